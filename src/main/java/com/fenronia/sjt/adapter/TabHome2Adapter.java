/*
 * Feeds a home-tab list whose rows use eleven holder types, chosen per item by its numeric type.
 * getView inflates or recycles a row, keeps a typed holder in the row's tag, fills it from the
 * item and installs click handlers that open other screens. Images load in two steps: setImageView
 * shows a memory-cached bitmap or a placeholder on a view already tagged with its URL, and
 * loadBitmaps starts BitmapWorkerTask loads whose results are matched back to views by that tag.
 * The ad row's click handler dispatches on its url string, and some branches first fetch server
 * time or course data.
 */
package com.fenronia.sjt.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.AsyncTask;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.fenronia.sjt.R;
import com.fenronia.sjt.activity.MainActivity;
import com.fenronia.sjt.activity.cases.CasesDetActivity;
import com.fenronia.sjt.activity.curri.CurriList_Activity2;
import com.fenronia.sjt.activity.curri.CurriPlay_Activity;
import com.fenronia.sjt.activity.me.OpenMember_Activity2;
import com.fenronia.sjt.base.BaseWebActivity;
import com.fenronia.sjt.base.SampleApplicationLike;
import com.fenronia.sjt.bean.CurriInfo_bean;
import com.fenronia.sjt.bean.GetServiceTime_Bean;
import com.fenronia.sjt.bean.TabHomeBean;
import com.fenronia.sjt.module.designer.homePage.home.DesignerHomePageActivity;
import com.fenronia.sjt.module.designer.list.DesignerAndResumeListActivity;
import com.fenronia.sjt.module.gank.DesignUsefulCaseListActivity;
import com.fenronia.sjt.module.pavilion.OriginalPavilionActivity;
import com.fenronia.sjt.module.pavilion.PavilionInfoActivity;
import com.fenronia.sjt.module.publish.PublishDesignDemandActivity;
import com.fenronia.sjt.module.report.DesignReportListActivity;
import com.fenronia.sjt.module.sms_login.SmsLoginActivity;
import com.fenronia.sjt.module.subscribe.MyEditSubscribeActivity;
import com.fenronia.sjt.module.theme.list.ThemeElementListActivity;
import com.fenronia.sjt.module.trade.ProcureAndFindCompanyActivity;
import com.fenronia.sjt.net.HttpTaskListener;
import com.fenronia.sjt.request.UserRequest;
import com.fenronia.sjt.utils.FilesUtil;
import com.fenronia.sjt.utils.ImageUtil;
import com.fenronia.sjt.utils.UserInfoManager;
import com.example.loadmorelistview.EListView;
import com.google.gson.Gson;
import com.prirara.cube.utils.SpUtil;
import com.nostra13.universalimageloader.core.display.RoundedBitmapDisplayer;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.ref.WeakReference;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.Set;

public class TabHome2Adapter extends BaseAdapter {
    /**
     * The caller's list, kept by reference rather than copied. getCount, getItem, getItemViewType,
     * getView and loadBitmaps all index it directly, so it must be non-null and every index they
     * receive must lie within its size.
     */
    ArrayList<TabHomeBean.RsBean> list;
    /**
     * Used to inflate rows, start activities and read display metrics; clicks on type 1 and 2 rows
     * cast it to MainActivity.
     */
    Context context;
    private LayoutInflater inflater;
    /**
     * The list the rows live in. loadBitmaps and finished worker tasks search it by tag for the
     * ImageView showing a URL. If it is null at construction, getView fills it from the parent.
     */
    private EListView mListView;
    /**
     * Bitmap memory cache keyed by image URL; setImageView and loadBitmaps read it, and the worker
     * tasks add decoded images to it.
     */
    private ImageUtil imageUtil;
    // 记录所有正在下载或等待下载的任务
    private Set<BitmapWorkerTask> taskCollection;
    /**
     * ListView requires getItemViewType to return 0 to 11 for this count, so item types must stay
     * in that range. Types 1 to 11 get their own holders, and 0 falls through to the default
     * layout.
     */
    private final int TYPE_COUNT = 12;

    /**
     * Holder for type 1 rows. Its constructor binds the three annotated fields to views inside the
     * given row, so the row layout must define works_iv, tv_title and type_tv.
     */
    static class ViewHolderWorks {
        @Bind(R.id.works_iv)
        ImageView worksIv;
        @Bind(R.id.tv_title)
        TextView tvTitle;
        @Bind(R.id.type_tv)
        TextView typeTv;

        ViewHolderWorks(View view) {
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Holder for type 2 rows. It binds the same three ids as ViewHolderWorks, but getView builds
     * it from a different layout and routes its type-label click to a different tab.
     */
    static class ViewHolderDesignCase {
        @Bind(R.id.works_iv)
        ImageView worksIv;
        @Bind(R.id.tv_title)
        TextView tvTitle;
        @Bind(R.id.type_tv)
        TextView typeTv;

        ViewHolderDesignCase(View view) {
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Holder for type 4 rows: a title, a content line, a read-count text, a type label and a
     * photo, bound from the row when the holder is constructed.
     */
    static class ViewHolderGank {
        @Bind(R.id.tv_title)
        TextView tvTitle;
        @Bind(R.id.content_tv)
        TextView contentTv;
        @Bind(R.id.type_tv)
        TextView typeTv;
        @Bind(R.id.photo_iv)
        ImageView photoIv;
        @Bind(R.id.hits_tv)
        TextView hitsTv;

        ViewHolderGank(View view) {
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Holder for type 5 rows; its image comes from case_iv rather than works_iv.
     */
    static class ViewHolderCase {
        @Bind(R.id.case_iv)
        ImageView caseIv;
        @Bind(R.id.tv_title)
        TextView tvTitle;
        @Bind(R.id.type_tv)
        TextView typeTv;

        ViewHolderCase(View view) {
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Holder for type 6 rows; the subtitle field carries the item's content text.
     */
    static class ViewHolderPavilion {
        @Bind(R.id.pavilion_iv)
        ImageView pavilionIv;
        @Bind(R.id.tv_title)
        TextView tvTitle;
        @Bind(R.id.title_sub_tv)
        TextView titleSubTv;
        @Bind(R.id.type_tv)
        TextView typeTv;

        ViewHolderPavilion(View view) {
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Holder for type 7 rows. getView only sets the image, so typeTv and layoutContent are bound
     * but not touched there.
     */
    static class ViewHolderCourse {
        @Bind(R.id.course_iv)
        ImageView courseIv;
        @Bind(R.id.type_tv)
        TextView typeTv;
        @Bind(R.id.layout_content)
        LinearLayout layoutContent;

        ViewHolderCourse(View view) {
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Holder for type 8 rows. It holds just the image, whose click runs the url dispatch in
     * getView.
     */
    static class ViewHolderAD {
        @Bind(R.id.ad_iv)
        ImageView adIv;

        ViewHolderAD(View view) {
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Holder for type 3 rows and the largest one. It holds an avatar with a sign badge and its
     * circle background, a name, a city, a price with its label, a subtitle, a type label, a
     * three-image strip in picMoreLl, and a divider line_v that is shown only when that strip is
     * hidden.
     */
    static class ViewHolderDesign {


        @Bind(R.id.iv_itemAvatar)
        ImageView ivItemAvatar;
        @Bind(R.id.iv_circle_bg)
        ImageView ivCircleBg;
        @Bind(R.id.imv_is_sign)
        ImageView imvIsSign;
        @Bind(R.id.design_username_tv)
        TextView designUsernameTv;
        @Bind(R.id.works_more1_iv)
        ImageView worksMore1Iv;
        @Bind(R.id.works_more2_iv)
        ImageView worksMore2Iv;
        @Bind(R.id.works_more3_iv)
        ImageView worksMore3Iv;
        @Bind(R.id.pic_more_ll)
        LinearLayout picMoreLl;
        @Bind(R.id.title_sub_tv)
        TextView titleSubTv;
        @Bind(R.id.type_tv)
        TextView typeTv;
        @Bind(R.id.city_tv)
        TextView cityTv;
        @Bind(R.id.priceUnit_tv)
        TextView priceUnitTv;
        @Bind(R.id.line_v)
        View line_v;
        @Bind(R.id.priceUnitLbl_tv)
        TextView priceUnitLblTv;

        ViewHolderDesign(View view) {
            ButterKnife.bind(this, view);
        }
    }


    /**
     * Holder for type 9 rows; it keeps two date views because getView shows one or the other
     * depending on whether an image is present.
     */
    static class ViewHolderProcure {
        @Bind(R.id.image)
        ImageView image;
        @Bind(R.id.tv_demand_title)
        TextView tvDemandTitle;
        @Bind(R.id.tv_budget_money)
        TextView tvBudgetMoney;
        @Bind(R.id.tv_sign_up_date1)
        TextView tvSignUpDate1;
        @Bind(R.id.type_tv)
        TextView tvType;
        @Bind(R.id.tv_sign_up_date2)
        TextView tvSignUpDate2;

        ViewHolderProcure(View view) {
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Holder for type 10 rows; theme_iv is exposed under the field name image.
     */
    static class ViewHolderThemeElement {
        @Bind(R.id.theme_iv)
        ImageView image;
        @Bind(R.id.tv_title)
        TextView tvTitle;
        @Bind(R.id.type_tv)
        TextView tvType;

        ViewHolderThemeElement(View view) {
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Holder for type 11 rows; report_iv is exposed under the field name image.
     */
    static class ViewHolderDesignReport {
        @Bind(R.id.report_iv)
        ImageView image;
        @Bind(R.id.tv_title)
        TextView tvTitle;
        @Bind(R.id.type_tv)
        TextView tvType;

        ViewHolderDesignReport(View view) {
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Keeps the context for inflating rows and starting activities; for type 1 and 2 clicks it
     * must be a MainActivity. mListView may be null here, because getView replaces it with the
     * parent on first use.
     */
    public TabHome2Adapter(Context context, ArrayList<TabHomeBean.RsBean> list, EListView mListView) {
        this.context = context;
        this.list = list;
        inflater = LayoutInflater.from(context);
        this.mListView = mListView;
        imageUtil = ImageUtil.getInstance();
        taskCollection = new HashSet<>();
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public TabHomeBean.RsBean getItem(int position) {
        // Throws for an index outside the list rather than returning null.
        return list.get(position);
    }

    @Override
    public int getItemViewType(int position) {
        // Returns the item's raw type unchanged, and getView uses it both as the ListView view
        // type and as its switch key.
        return list.get(position).getType();
    }


    /**
     * Works in three steps: get or create the row and its holder, pick the holder for the item's
     * type, then fill it from list.get(position). All holder locals start null and only the one
     * matching the type is set, so the fill step touches only that one.
     */
    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        // Falls back to the parent when no list was given, which assumes the parent is an
        // EListView.
        if (null == mListView) {
            mListView = (EListView) parent;
        }
        int type = getItemViewType(position);
        View view = convertView;
        ViewHolderWorks holderWork = null;
        ViewHolderDesign holderDesign = null;
        ViewHolderCase holderCase = null;
        ViewHolderGank holderGank = null;
        ViewHolderPavilion holderPavilion = null;
        ViewHolderCourse holderCourse = null;
        ViewHolderAD holderAD = null;
        ViewHolderProcure holderProcure = null;
        ViewHolderThemeElement holderThemeElement = null;
        ViewHolderDesignReport holderDesignReport = null;
        ViewHolderDesignCase holderDesignCase = null;
        // For a fresh row, inflate the layout for the type, build its holder and store it in the
        // tag for later reuse. Inflating with a null root means the layout params declared on the
        // item's root are not applied against the list.
        if (null == view) {
            switch (type) {
                case 1:
                    view = inflater.inflate(R.layout.item_tabhome_recycler_merge_works, null);
                    holderWork = new ViewHolderWorks(view);
                    view.setTag(holderWork);
                    break;
                case 2:
                    view = inflater.inflate(R.layout.item_tabhome_recycler_merge_design_case, null);
                    holderDesignCase = new ViewHolderDesignCase(view);
                    view.setTag(holderDesignCase);
                    break;
                case 3:
                    view = inflater.inflate(R.layout.item_tabhome_recycler_merge_designer, null);
                    holderDesign = new ViewHolderDesign(view);
                    view.setTag(holderDesign);
                    break;
                case 4:
                    view = inflater.inflate(R.layout.item_tabhome_recycler_merge_gank, null);
                    holderGank = new ViewHolderGank(view);
                    view.setTag(holderGank);
                    break;
                case 5:
                    view = inflater.inflate(R.layout.item_tabhome_recycler_merge_case, null);
                    holderCase = new ViewHolderCase(view);
                    view.setTag(holderCase);
                    break;
                case 6:
                    view = inflater.inflate(R.layout.item_tabhome_recycler_merge_pavilion, null);
                    holderPavilion = new ViewHolderPavilion(view);
                    view.setTag(holderPavilion);
                    break;
                case 7:
                    view = inflater.inflate(R.layout.item_tabhome_recycler_merge_course, null);
                    holderCourse = new ViewHolderCourse(view);
                    view.setTag(holderCourse);
                    break;
                case 8:
                    view = inflater.inflate(R.layout.item_tabhome_recycler_merge_ad, null);
                    holderAD = new ViewHolderAD(view);
                    view.setTag(holderAD);
                    break;
                case 9:
                    view = inflater.inflate(R.layout.item_tabhome_recycler_procure_demand, null);
                    holderProcure = new ViewHolderProcure(view);
                    view.setTag(holderProcure);
                    break;
                case 10:
                    view = inflater.inflate(R.layout.item_tabhome_recycler_theme_element, null);
                    holderThemeElement = new ViewHolderThemeElement(view);
                    view.setTag(holderThemeElement);
                    break;
                case 11:
                    view = inflater.inflate(R.layout.item_tabhome_recycler_design_report, null);
                    holderDesignReport = new ViewHolderDesignReport(view);
                    view.setTag(holderDesignReport);
                    break;
                // Any other type, including 0, gets the works layout with no holder and no tag,
                // and the fill step below does nothing for it.
                default:
                    view = inflater.inflate(R.layout.item_tabhome_recycler_merge_works, null);
                    break;
            }
        } else {
            // For a recycled row, ListView only hands back a view created for the same view type,
            // so the tag can be cast to this type's holder.
            switch (type) {
                case 1:
                    holderWork = (ViewHolderWorks) view.getTag();
                    break;
                case 2:
                    holderDesignCase = (ViewHolderDesignCase) view.getTag();
                    break;
                case 3:
                    holderDesign = (ViewHolderDesign) view.getTag();
                    break;
                case 4:
                    holderGank = (ViewHolderGank) view.getTag();
                    break;
                case 5:
                    holderCase = (ViewHolderCase) view.getTag();
                    break;
                case 6:
                    holderPavilion = (ViewHolderPavilion) view.getTag();
                    break;
                case 7:
                    holderCourse = (ViewHolderCourse) view.getTag();
                    break;
                case 8:
                    holderAD = (ViewHolderAD) view.getTag();
                    break;
                case 9:
                    holderProcure = (ViewHolderProcure) view.getTag();
                    break;
                case 10:
                    holderThemeElement = (ViewHolderThemeElement) view.getTag();
                    break;
                case 11:
                    holderDesignReport = (ViewHolderDesignReport) view.getTag();
                    break;
            }
        }
        // In the fill step, each visibility toggle is set both ways, because a recycled row may
        // still show the previous item's state.
        final TabHomeBean.RsBean info = list.get(position);
        switch (type) {
            case 1:
                holderWork.tvTitle.setText(info.getTitle());
                // An empty big-image URL hides the image view instead of showing a placeholder.
                if (!TextUtils.isEmpty(info.getBigImg())) {
                    holderWork.worksIv.setVisibility(View.VISIBLE);
                    // The URL tag is what loadBitmaps and BitmapWorkerTask later search for to put
                    // the loaded bitmap on this view, so it must be set before any load completes.
                    holderWork.worksIv.setTag(info.getBigImg());
                    setImageView(info.getBigImg(), holderWork.worksIv, 1);
                } else {
                    holderWork.worksIv.setVisibility(View.GONE);
                }
                // Listeners are replaced on every bind, so a recycled row never keeps a handler
                // for an earlier item. This one requires context to be a MainActivity.
                holderWork.typeTv.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ((MainActivity) context).switchWorksFragment(0);
                    }
                });
                break;
            case 2:
                holderDesignCase.tvTitle.setText(info.getTitle());
                if (!TextUtils.isEmpty(info.getBigImg())) {
                    holderDesignCase.worksIv.setVisibility(View.VISIBLE);
                    holderDesignCase.worksIv.setTag(info.getBigImg());
                    setImageView(info.getBigImg(), holderDesignCase.worksIv, 1);
                } else {
                    holderDesignCase.worksIv.setVisibility(View.GONE);
                }

                // Same pattern as type 1, but the type label switches to tab index 1 instead of 0.
                holderDesignCase.typeTv.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ((MainActivity) context).switchWorksFragment(1);
                    }
                });
                break;
            case 3:
                // Thumbnails appear only when there are at least three URLs, and only the first
                // three are shown; otherwise the strip is hidden and the divider line is shown
                // instead. Flag 0 selects the small placeholder.
                if (info.getListImg() != null && info.getListImg().size() >= 3) {
                    holderDesign.line_v.setVisibility(View.GONE);
                    holderDesign.picMoreLl.setVisibility(View.VISIBLE);
                    holderDesign.worksMore1Iv.setTag(info.getListImg().get(0));
                    setImageView(info.getListImg().get(0), holderDesign.worksMore1Iv, 0);
                    holderDesign.worksMore2Iv.setTag(info.getListImg().get(1));
                    setImageView(info.getListImg().get(1), holderDesign.worksMore2Iv, 0);
                    holderDesign.worksMore3Iv.setTag(info.getListImg().get(2));
                    setImageView(info.getListImg().get(2), holderDesign.worksMore3Iv, 0);
                } else {
                    holderDesign.line_v.setVisibility(View.VISIBLE);
                    holderDesign.picMoreLl.setVisibility(View.GONE);
                }
                // The avatar bypasses the tag-based loader and goes through the application's
                // image loader with a rounded displayer of radius 90.
                SampleApplicationLike.getApplicationLike().getImagerLoader().displayImage(info.getHeadImage(), holderDesign.ivItemAvatar, SampleApplicationLike.getApplicationLike().getOptions(new RoundedBitmapDisplayer(90)));
                // The sign badge and its circle background are toggled together from isSign.
                if (info.isSign()) {
                    holderDesign.ivCircleBg.setVisibility(View.VISIBLE);
                    holderDesign.imvIsSign.setVisibility(View.VISIBLE);
                } else {
                    holderDesign.ivCircleBg.setVisibility(View.GONE);
                    holderDesign.imvIsSign.setVisibility(View.GONE);
                }
                holderDesign.designUsernameTv.setText(info.getUserName());
                // Cities longer than ten characters are cut, so a 12-character name shows its
                // first 10 characters followed by three dots; a null city is passed to setText as
                // is.
                if (null != info.getCity() && info.getCity().length() > 10) {
                    holderDesign.cityTv.setText(info.getCity().substring(0, 10) + "...");
                } else {
                    holderDesign.cityTv.setText(info.getCity());
                }
                // The price value and its label are shown or hidden together, depending on whether
                // a price unit is present.
                if (TextUtils.isEmpty(info.getPriceUnit())) {
                    holderDesign.priceUnitLblTv.setVisibility(View.GONE);
                    holderDesign.priceUnitTv.setVisibility(View.GONE);
                } else {
                    holderDesign.priceUnitTv.setText(info.getPriceUnit());
                    holderDesign.priceUnitLblTv.setVisibility(View.VISIBLE);
                    holderDesign.priceUnitTv.setVisibility(View.VISIBLE);
                }
                // The subtitle is hidden when mostFields is empty, so no blank line takes up
                // space.
                if (TextUtils.isEmpty(info.getMostFields())) {
                    holderDesign.titleSubTv.setVisibility(View.GONE);
                } else {
                    holderDesign.titleSubTv.setVisibility(View.VISIBLE);
                    holderDesign.titleSubTv.setText(info.getMostFields());
                }

                // The type label opens the designer list screen, using the context directly
                // without a cast.
                holderDesign.typeTv.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        context.startActivity(new Intent(context, DesignerAndResumeListActivity.class));
                    }
                });
                break;
            case 4:
                holderGank.tvTitle.setText(info.getTitle());
                holderGank.contentTv.setText(info.getCateName());
                holderGank.hitsTv.setText("阅读：" + info.getHits());
                // Unlike types 1 and 2, there is no empty check here, so the tag and the
                // placeholder are set even when the URL is empty.
                holderGank.photoIv.setTag(info.getBigImg());
                setImageView(info.getBigImg(), holderGank.photoIv, 1);
                holderGank.typeTv.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Opens the case list with argument 1; the type 5 row below uses 0 for the
                        // same screen.
                        DesignUsefulCaseListActivity.newInstance(context, 1);
                    }
                });
                break;
            case 5:
                holderCase.tvTitle.setText(info.getTitle());
                holderCase.caseIv.setTag(info.getBigImg());
                setImageView(info.getBigImg(), holderCase.caseIv, 1);
                holderCase.typeTv.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        DesignUsefulCaseListActivity.newInstance(context, 0);
                    }
                });
                break;
            case 6:
                holderPavilion.tvTitle.setText(info.getTitle());
                holderPavilion.titleSubTv.setText(info.getContent());
                holderPavilion.pavilionIv.setTag(info.getBigImg());
                setImageView(info.getBigImg(), holderPavilion.pavilionIv, 1);
                holderPavilion.typeTv.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        context.startActivity(new Intent(context, OriginalPavilionActivity.class));
                    }
                });
                break;
            case 7:
                // Course rows get only the image; no click handler is set here.
                holderCourse.courseIv.setTag(info.getBigImg());
                setImageView(info.getBigImg(), holderCourse.courseIv, 1);
                break;
            case 8:
                holderAD.adIv.setTag(info.getBigImg());
                setImageView(info.getBigImg(), holderAD.adIv, 1);
                // The url field picks the action. Checks run in order: exact markers come first,
                // then any url starting with http opens the web page even if it also contains a
                // later marker such as kecheng, and the remaining contains-checks try their
                // markers in sequence. A url matching none of them does nothing.
                holderAD.adIv.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Checked first, so the equals calls below never see an empty string; a
                        // null url is caught here too.
                        if (TextUtils.isEmpty(info.getUrl())) {
                            return;
                        }
                        if (info.getUrl().equals("faxuqiu")) { //点击发布需求
                            context.startActivity(new Intent(context, PublishDesignDemandActivity.class));
                        } else if (info.getUrl().equals("shejitong")) { //点击开通会员
                            getServiceTime("开通会员", "");
                        } else if (info.getUrl().equals("kecheng")) { //跳转到课程列表页面
                            getCourseInfo(UserInfoManager.getInstance(context).getUserId(), true, true, "");
                        } else if (info.getUrl().length() >= 4 && info.getUrl().substring(0, 4).equals("http")) { //跳转链接
                            getServiceTime(info.getUrl(), info.getTitle());
                        } else if (info.getUrl().contains("kecheng")) { //跳转到课程播放页
                            getCourseInfo(UserInfoManager.getInstance(context).getUserId(), true, true, info.getUrl());
                        } else if (info.getUrl().equals("zhuce")) { //跳转注册页面
                            SmsLoginActivity.newInstance(context, false);
                        } else if (info.getUrl().equals("dingyue")) { //跳转我的资讯订阅页面
                            if (!UserInfoManager.getInstance(context).isLogin()) {
                                SmsLoginActivity.newInstance(v.getContext(), false);
                            } else {
                                context.startActivity(new Intent(context, MyEditSubscribeActivity.class));
                            }
                        } else if (info.getUrl().contains("shejishi")) {
                            // Markers that carry an id take the second colon-separated piece, so a
                            // url of shejishi:15 opens the designer page with id 15. Without a
                            // colon, nothing happens.
                            String[] strs = info.getUrl().split(":");
                            if (strs.length > 1) {
                                DesignerHomePageActivity.newInstance(context, "" + strs[1]);
                            }
                        } else if (info.getUrl().contains("cehuaan")) {
                            String[] strs = info.getUrl().split(":");
                            if (strs.length > 1) {
                                CasesDetActivity.newInstance(context, "" + strs[1], false);
                            }
                        } else if (info.getUrl().contains("siguan")) {
                            String[] strs = info.getUrl().split(":");
                            if (strs.length > 1) { //私馆
                                PavilionInfoActivity.newInstance(context, strs[1] + "",false);
                            }
                        }
                    }
                });
                break;
            case 9:
                holderProcure.tvDemandTitle.setText(info.getTitle());
                // The budget and deadline texts are built by appending fixed suffixes to the raw
                // values.
                holderProcure.tvBudgetMoney.setText(info.getBudget() + "元左右");
                holderProcure.tvSignUpDate1.setText(info.getTime() + "截止报名");
                holderProcure.tvSignUpDate2.setText(info.getTime() + "截止报名");
                // With an image, the row shows the first date view and allows two title lines.
                // Without one, it shows the second date view and a one-line title. Both date views
                // carry the same text.
                if (!TextUtils.isEmpty(info.getBigImg())) {
                    holderProcure.image.setTag(info.getBigImg());
                    setImageView(info.getBigImg(), holderProcure.image, 1);
                    holderProcure.image.setVisibility(View.VISIBLE);
                    holderProcure.tvSignUpDate1.setVisibility(View.VISIBLE);
                    holderProcure.tvSignUpDate2.setVisibility(View.GONE);
                    holderProcure.tvDemandTitle.setMaxLines(2);
                } else {
                    holderProcure.image.setVisibility(View.GONE);
                    holderProcure.tvSignUpDate1.setVisibility(View.GONE);
                    holderProcure.tvSignUpDate2.setVisibility(View.VISIBLE);
                    holderProcure.tvDemandTitle.setMaxLines(1);
                }
                holderProcure.tvType.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        context.startActivity(new Intent(context, ProcureAndFindCompanyActivity.class));
                    }
                });
                break;
            case 10:
                holderThemeElement.tvTitle.setText(info.getTitle());
                // When the URL is empty the image is hidden and no tag is set, and loadBitmaps
                // also skips the big-image path for such items.
                if (!TextUtils.isEmpty(info.getBigImg())) {
                    holderThemeElement.image.setTag(info.getBigImg());
                    setImageView(info.getBigImg(), holderThemeElement.image, 1);
                    holderThemeElement.image.setVisibility(View.VISIBLE);
                } else {
                    holderThemeElement.image.setVisibility(View.GONE);
                }
                holderThemeElement.tvType.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        context.startActivity(new Intent(context, ThemeElementListActivity.class));
                    }
                });
                break;
            case 11:
                holderDesignReport.tvTitle.setText(info.getTitle());
                // Same visibility rule as type 10.
                if (!TextUtils.isEmpty(info.getBigImg())) {
                    holderDesignReport.image.setTag(info.getBigImg());
                    setImageView(info.getBigImg(), holderDesignReport.image, 1);
                    holderDesignReport.image.setVisibility(View.VISIBLE);
                } else {
                    holderDesignReport.image.setVisibility(View.GONE);
                }
                holderDesignReport.tvType.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        context.startActivity(new Intent(context, DesignReportListActivity.class));
                    }
                });
                break;
        }
        return view;
    }

    /**
     * Only paints what is available now: the cached bitmap for imageUrl, or else a placeholder,
     * large when flag is above 0 and small when flag is 0. It starts no load; loadBitmaps does
     * that and finds the view again through the URL tag set before this call.
     */
    private void setImageView(String imageUrl, ImageView imageView, int flag) {
        Bitmap bitmap = imageUtil.getBitmapFromMemoryCache(imageUrl);
        // The passed view is always the one updated, even when another row shares this URL.
        ImageView imageViewByTag = imageView;
        if (bitmap != null) {// 缓存中有缓存，直接用就行了
            imageViewByTag.setImageBitmap(bitmap);
        } else {
            if (flag > 0) {
                imageViewByTag.setImageResource(R.mipmap.imgloadfiad_xxh);
            } else {
                imageViewByTag.setImageResource(R.mipmap.imgloadfiad_l);
            }
        }
    }

    /**
     * 加载Bitmap对象。此方法会在内存缓存中检查指定范围内条目的Bitmap对象，
     * 如果发现任何一个Bitmap对象不在缓存中，就会开启异步线程去下载图片。
     *
     * @param firstVisibleItem 起始条目的下标
     * @param endItem          结束条目的下标（不包含）
     */
    @SuppressWarnings("unchecked")
    public void loadBitmaps(int firstVisibleItem, int endItem) {
        // Items with a big image load only that image; other items load every URL in their image
        // list when it has at least three entries. An index past the list size throws and is
        // caught, so an endItem beyond list.size() processes every item up to the end and then
        // prints a trace.
        try {
            for (int i = firstVisibleItem; i < endItem; i++) {
                // 有大图时加载大图
                if (!TextUtils.isEmpty(list.get(i).getBigImg())) {
                    String imageUrl = list.get(i).getBigImg();
                    Bitmap bitmap = imageUtil.getBitmapFromMemoryCache(imageUrl);
                    if (bitmap == null) {
                        BitmapWorkerTask task = new BitmapWorkerTask(TabHome2Adapter.this, imageUrl);
                        // The task is tracked so cancelAllTasks can reach it; it removes itself
                        // again in onPostExecute.
                        taskCollection.add(task);
                        task.execute();
                    } else {
                        // On a cache hit, paint the first view in the list whose tag equals this
                        // URL; only views currently attached to the list can be found.
                        ImageView imageView = (ImageView) mListView.findViewWithTag(imageUrl);
                        if (imageView != null && bitmap != null) {
                            imageView.setImageBitmap(bitmap);
                        }
                    }
                } else {
                    // 否则加载列表中的多张图片
                    if (list.get(i).getListImg() != null && list.get(i).getListImg().size() >= 3) {
                        // Every URL in the list is loaded here, not just the three that the
                        // designer row displays.
                        for (String imageUrl : list.get(i).getListImg()) {
                            Bitmap bitmap = imageUtil.getBitmapFromMemoryCache(imageUrl);
                            if (bitmap == null) {
                                BitmapWorkerTask task = new BitmapWorkerTask(TabHome2Adapter.this, imageUrl);
                                taskCollection.add(task);
                                task.execute();
                            } else {
                                ImageView imageView = (ImageView) mListView.findViewWithTag(imageUrl);
                                if (imageView != null) {
                                    imageView.setImageBitmap(bitmap);
                                }
                            }
                        }
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 取消所有正在下载或等待下载的任务。
     */
    public void cancelAllTasks() {
        // cancel(false) does not interrupt a load already running. A task that has not yet reached
        // its isCancelled check skips the loading. A cancelled task receives onCancelled instead
        // of onPostExecute, so it paints nothing.
        if (null != taskCollection) {
            for (BitmapWorkerTask task : taskCollection) {
                task.cancel(false);
            }
        }
    }

    /**
     * 异步下载图片的任务。
     */
    static class BitmapWorkerTask extends AsyncTask<String, Void, Bitmap> {
        /**
         * 图片的URL地址
         */
        private String imageUrl;
        /**
         * Weak, so a pending task does not keep the adapter, its context and its list alive; every
         * step returns early once the adapter is gone.
         */
        private WeakReference<TabHome2Adapter> reference;

        /**
         * Leaves reference null, which doInBackground, onPostExecute and the load helpers treat as
         * nothing to do.
         */
        private BitmapWorkerTask() {
        }

        @SuppressWarnings("unchecked")
        private BitmapWorkerTask(TabHome2Adapter activity, String imageUrl) {
            reference = new WeakReference<>(activity);
            this.imageUrl = imageUrl;
        }

        @Override
        protected Bitmap doInBackground(String... params) {
            // params is not read; the URL comes from the constructor.
            if (null == reference) {
                return null;
            }
            TabHome2Adapter activity = reference.get();
            if (null == activity) {
                return null;
            }
            // 在后台开始下载图片
            Bitmap bitmap = activity.imageUtil.getBitmapFromMemoryCache(imageUrl);
            // The cache is checked again on the worker thread, since another task may have stored
            // this URL in the meantime. A cancelled task skips the disk and network work.
            if (bitmap == null && !isCancelled()) {
                bitmap = loadImage(imageUrl);
            }
            return bitmap;
        }

        @SuppressWarnings("unchecked")
        @Override
        protected void onPostExecute(Bitmap bitmap) {
            super.onPostExecute(bitmap);
            if (null == reference) {
                return;
            }
            TabHome2Adapter activity = reference.get();
            if (null == activity) {
                return;
            }
            // 根据Tag找到相应的ImageView控件，将下载好的图片显示出来。
            ImageView imageView = (ImageView) activity.mListView.findViewWithTag(imageUrl);
            if (imageView != null && bitmap != null) {
                imageView.setImageBitmap(bitmap);
            }
            // Removes itself so that taskCollection holds only unfinished tasks.
            activity.taskCollection.remove(this);
            cancel(false);
        }

        /**
         * 优先从本地读取图片，如果本地不存在该图片，则将其下载，
         * 并把图片缓存到本地。
         */
        private Bitmap loadImage(String url) {
            // The disk path comes from FilesUtil.getHomeImagePath for this URL, and downloadImage
            // writes to the same path, so once a download succeeds, later loads read the file
            // instead of the network.
            File imageFile = new File(FilesUtil.getHomeImagePath(url));
            if (!imageFile.exists()) {
                return downloadImage(url);
            }
            if (null != url) {
                if (null == reference) {
                    return null;
                }
                TabHome2Adapter activity = reference.get();
                if (null == activity) {
                    return null;
                }
                // Decodes sampled to the screen width in pixels, then caches the bitmap under the
                // URL; a failed decode returns null and caches nothing.
                DisplayMetrics displayMetrics = activity.context.getResources().getDisplayMetrics();
                int reqWidth = displayMetrics.widthPixels;
                Bitmap bitmap = ImageUtil.decodeSampledBitmapFromResource(imageFile.getPath(), reqWidth);
                if (bitmap != null) {
                    activity.imageUtil.addBitmapToMemoryCache(url, bitmap);
                    return bitmap;
                }
            }
            return null;
        }

        /**
         * 从网络上下载图片缓存
         */
        private Bitmap downloadImage(String url) {
            // Streams the response straight into the disk cache file, then decodes that file the
            // same way loadImage does. A failure after the file is opened deletes the partial file
            // and returns null, so a later call downloads again.
            HttpURLConnection con = null;
            File imageFile = null;
            FileOutputStream fos = null;
            BufferedOutputStream bos = null;
            BufferedInputStream bis = null;
            try {
                URL objUrl = new URL(url);
                con = (HttpURLConnection) objUrl.openConnection();
                // Connect and read each give up after 10 seconds.
                con.setConnectTimeout(10 * 1000);
                con.setReadTimeout(10 * 1000);
                con.setRequestMethod("GET");
                bis = new BufferedInputStream(con.getInputStream());
                // The file is opened only after the response stream exists, so a connection
                // failure leaves no file to delete.
                imageFile = new File(FilesUtil.getHomeImagePath(url));
                fos = new FileOutputStream(imageFile);
                bos = new BufferedOutputStream(fos);
                // Copies in 1024-byte chunks and flushes after each chunk.
                byte[] b = new byte[1024];
                int length;
                while ((length = bis.read(b)) != -1) {
                    bos.write(b, 0, length);
                    bos.flush();
                }
            } catch (Exception e) {
                e.printStackTrace();
                if (imageFile != null) {
                    imageFile.delete();
                    imageFile = null;
                }
            } finally {
                // Closes the input first, then the buffered output, which flushes into fos, then
                // fos and the connection; an IOException while closing is only printed.
                try {
                    if (bis != null) {
                        bis.close();
                    }
                    if (bos != null) {
                        bos.close();
                    }
                    if (fos != null) {
                        fos.close();
                    }
                    if (con != null) {
                        con.disconnect();
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            // Reached with a file only when the copy finished without an exception.
            if (null != imageFile) {
                if (null == reference) {
                    return null;
                }
                TabHome2Adapter activity = reference.get();
                if (null == activity) {
                    return null;
                }
                DisplayMetrics displayMetrics = activity.context.getResources().getDisplayMetrics();
                int reqWidth = displayMetrics.widthPixels;
                Bitmap bitmap;
                bitmap = ImageUtil.decodeSampledBitmapFromResource(imageFile.getPath(), reqWidth);
                if (bitmap != null) {
                    activity.imageUtil.addBitmapToMemoryCache(url, bitmap);
                }
                return bitmap;
            }
            return null;
        }
    }

    @Override
    public long getItemId(int position) {
        // Uses the position as the id, so ids shift when items are inserted or removed above a
        // row.
        return position;
    }

    @Override
    public int getViewTypeCount() {
        // The declared view-type count, which ListView uses to keep separate recycling pools.
        return TYPE_COUNT;
    }

    /**
     * Fetches course data, stores parts of it through SpUtil, broadcasts a refresh and, when
     * isJump is set, opens the course list or player. The isShow flag is passed straight to the
     * request.
     */
    private void getCourseInfo(String userId, boolean isShow, final boolean isJump, final String linkUrl) {
        UserRequest.getCourseInfo(context, userId, isShow, new HttpTaskListener() {
            @Override
            public void dataSucceed(String result) {
                Gson gson = new Gson();
                CurriInfo_bean curriInfo_bean = gson.fromJson(result, CurriInfo_bean.class);
                // Nothing is stored, broadcast or opened unless the parsed result has an rs object
                // with at least one type.
                if (null != curriInfo_bean && null != curriInfo_bean.getRs()) {
                    CurriInfo_bean.RsBean rsBean = curriInfo_bean.getRs();
                    if (null != rsBean.getTypes() && rsBean.getTypes().size() > 0) {
                        // Keys are plain concatenations: user 7 with course 3 gives the key
                        // 73isBuy, while the course fields use only the course id, as in
                        // 3courseImg.
                        SpUtil.setBoolean(context, UserInfoManager.getInstance(context).getUserId() + rsBean.getCourseId() + "isBuy", rsBean.isIsBuy());
                        SpUtil.setString(context, rsBean.getCourseId() + "courseImg", rsBean.getCourseImg());
                        SpUtil.setString(context, rsBean.getCourseId() + "courseTitle", rsBean.getCourseTitle());
                        SpUtil.setString(context, rsBean.getCourseId() + "courseFee", rsBean.getCourseFee() + "");
                        // Sent before any navigation, whatever the value of isJump.
                        context.sendBroadcast(new Intent("RefreshCurriDataReceiver"));
                        if (isJump) {
                            if (TextUtils.isEmpty(linkUrl)) { //如果跳转到课程列表页面
                                // typeIds and typeNames are filled in step, so index i in both
                                // lists describes the same type.
                                ArrayList<String> typeIds = new ArrayList<>();//所有二级列表页的ids
                                ArrayList<String> typeNames = new ArrayList<>();//所有二级列表页的names
                                for (CurriInfo_bean.RsBean.TypesBean rs : rsBean.getTypes()) {
                                    typeIds.add(rs.getTypeId() + "");
                                    typeNames.add(rs.getTypeName());
                                }
                                // isBuy is sent as a string here but as a boolean to the player
                                // screen below, while courseFee keeps its original type.
                                context.startActivity(new Intent(context, CurriList_Activity2.class)
                                        .putExtra("courseId", rsBean.getCourseId() + "")
                                        .putExtra("isBuy", rsBean.isIsBuy() + "")
                                        .putExtra("courseFee", rsBean.getCourseFee())
                                        .putStringArrayListExtra("typeIds", typeIds)
                                        .putStringArrayListExtra("typeNames", typeNames));
                            } else {  //如果直接跳转到课程播放页面
                                // A linkUrl such as kecheng:42 yields lessonId 42, and without a
                                // colon nothing opens. The NEW_TASK flag lets the activity start
                                // from a context that is not an activity.
                                String[] split = linkUrl.split(":");
                                if (split.length > 1) {
                                    Intent intent = new Intent(context, CurriPlay_Activity.class);
                                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                    intent.putExtra("isBuy", rsBean.isIsBuy());
                                    intent.putExtra("courseFee", rsBean.getCourseFee());
                                    intent.putExtra("lessonId", split[1]);
                                    intent.putExtra("courseId", rsBean.getCourseId() + "");
                                    context.startActivity(intent);
                                }
                            }
                        }
                    }
                }
            }

            // Zero-flag results and errors are ignored, so a failed request leaves the user on the
            // current screen.
            @Override
            public void dataSucceedFlag0(String arg0) {
            }

            @Override
            public void dataError(String arg0) {
            }
        });
    }

    /**
     * Fetches the server timestamp first and passes it to whichever screen it opens. A url equal
     * to the membership marker passed by the ad handler opens OpenMember_Activity2; any other
     * value is treated as a web address and opened in BaseWebActivity with sharing enabled.
     */
    private void getServiceTime(final String url, final String title) {
        UserRequest.getServiceTime(context, false, new HttpTaskListener() {
            @Override
            public void dataSucceed(String result) {
                String serviceTime;
                Gson gson = new Gson();
                GetServiceTime_Bean serviceTime_bean = gson.fromJson(result, GetServiceTime_Bean.class);
                serviceTime = serviceTime_bean.getRs().getUnixServiceTimeStamp();
                // Compared against the exact marker that the ad handler's membership branch passes
                // in.
                if (url.equals("开通会员")) {
                    context.startActivity(new Intent(context, OpenMember_Activity2.class)
                            .putExtra("serviceTimeStamp", serviceTime));
                } else {
                    // The same url fills both the url and suffix extras.
                    context.startActivity(new Intent(context, BaseWebActivity.class)
                            .putExtra("title", title)
                            .putExtra("url", url)
                            .putExtra("suffix", url)
                            .putExtra("serviceTimeStamp", serviceTime)
                            .putExtra("isShare", true));
                }
            }

            // As in getCourseInfo, zero-flag results and errors are dropped without a message.
            @Override
            public void dataSucceedFlag0(String arg0) {
            }

            @Override
            public void dataError(String arg0) {
            }
        });
    }
}
