/*
 * Shows a mixed home feed in a RecyclerView. Each RsBean's type value, from 1 to 9, picks an item
 * layout and holder class in onCreateViewHolder, and onBindViewHolder switches on the same value
 * to fill that holder. Binding stores the position as each item view's tag, and the adapter's own
 * click handler reads it back to report item taps to an optional listener, while type labels and
 * ad images get their own handlers that open other screens. Ad taps dispatch on the item's url
 * value, and some routes first make a network request through getServiceTime or getCourseInfo,
 * whose success callbacks start the next activity. The list is shared with the caller by reference
 * and is replaced or extended through setDatas and addDatas.
 */
package com.fenronia.sjt.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.fenronia.sjt.R;
import com.fenronia.sjt.activity.MainActivity;
import com.fenronia.sjt.activity.cases.CaseListActivity;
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
import com.fenronia.sjt.module.gank.GankActivity;
import com.fenronia.sjt.module.pavilion.OriginalPavilionActivity;
import com.fenronia.sjt.module.pavilion.PavilionInfoActivity;
import com.fenronia.sjt.module.publish.PublishDesignDemandActivity;
import com.fenronia.sjt.module.sms_login.SmsLoginActivity;
import com.fenronia.sjt.module.subscribe.MyEditSubscribeActivity;
import com.fenronia.sjt.net.HttpTaskListener;
import com.fenronia.sjt.request.UserRequest;
import com.fenronia.sjt.utils.UserInfoManager;
import com.fenronia.sjt.widget.hightLightView.EmphasisTextView;
import com.google.gson.Gson;
import com.prirara.cube.utils.SpUtil;
import com.nostra13.universalimageloader.core.display.RoundedBitmapDisplayer;

import java.util.ArrayList;
import java.util.List;

/**
 * Implements View.OnClickListener itself, so this one instance is the click handler for every item
 * view it inflates.
 */
public class TabHome3Adapter extends
        RecyclerView.Adapter<RecyclerView.ViewHolder> implements
        View.OnClickListener {

    /**
     * Items in display order; the constructor and setDatas replace this with the caller's list
     * object, so changes made through addDatas are visible to that caller and the caller's changes
     * are visible here.
     */
    private List<TabHomeBean.RsBean> mList = new ArrayList<>();
    /**
     * Used to inflate layouts, start activities and reach user and preference data; taps on the
     * type label of types 1 and 2 cast it to MainActivity, so those taps require a MainActivity
     * context.
     */
    private Context mContext;//上下文
    /**
     * Null until setOnItemClickListener is called; while it is null, whole-item taps are ignored.
     */
    private OnItemClickListener onItemClickListener;

    /**
     * Keeps the list reference as given, without copying it.
     */
    public TabHome3Adapter(Context context, List<TabHomeBean.RsBean> list) {
        this.mContext = context;
        this.mList = list;
    }

    /**
     * A null argument keeps the current list but still refreshes the view, and passing the list
     * already held only refreshes.
     */
    public void setDatas(List<TabHomeBean.RsBean> list) {
        if (list != null) {
            // A different old list object is emptied before it is replaced, so any other holder of
            // that same object sees it empty afterwards.
            if (mList != list) {
                mList.clear();
            }
            this.mList = list;
        }
        notifyDataSetChanged();
    }

    /**
     * 添加到最后
     */
    public void addDatas(List<TabHomeBean.RsBean> list) {
        if (list != null) {
            // Appends to the held list object itself, which is the caller's list when one was
            // passed in, then refreshes the whole view rather than notifying an inserted range.
            mList.addAll(list);
        }
        notifyDataSetChanged();
    }

    /**
     * The new empty bean is returned only when no list is held; with a list, a position out of
     * range still throws from List.get.
     */
    public TabHomeBean.RsBean getData(int position) {
        if (mList != null) {
            return mList.get(position);
        }
        return new TabHomeBean.RsBean();
    }

    @Override
    public int getItemCount() {
        // Gives the held list's size; for an empty list the check returns the same zero that size
        // would.
        return mList.isEmpty() ? 0 : mList.size();
    }

    @Override
    public int getItemViewType(int position) {
        // The bean's own type code is the view type, so onCreateViewHolder and onBindViewHolder
        // both switch on the same values 1 to 9.
        int viewType = mList.get(position).getType();
        return viewType;
    }


    @Override
    public void onClick(View v) {
        // Reports a whole-item tap using the position stored as the tag at the last bind; for
        // example, an item bound at position 3 reports 3 together with the adapter's context.
        if (onItemClickListener != null) {
            onItemClickListener.onItemClick(mContext, (Integer) v.getTag());
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view;
        switch (viewType) {
            //设计作品
            case 1:
                // Inflating with the parent but attachToRoot false takes layout params from the
                // parent and leaves attaching the view to the RecyclerView.
                view = LayoutInflater.from(mContext).inflate(R.layout.item_tabhome_recycler_merge_works, parent, false);
                view.setOnClickListener(this);
                return new ViewHolderWorks(view);
            //设计案例
            case 2:
                view = LayoutInflater.from(mContext).inflate(R.layout.item_tabhome_recycler_merge_design_case, parent, false);
                view.setOnClickListener(this);
                return new ViewHolderDesignCase(view);
            //设计师/简历
            case 3:
                view = LayoutInflater.from(mContext).inflate(R.layout.item_tabhome_recycler_merge_designer, parent, false);
                view.setOnClickListener(this);
                return new ViewHolderDesign(view);
            //干货分享
            case 4:
                view = LayoutInflater.from(mContext).inflate(R.layout.item_tabhome_recycler_merge_gank, parent, false);
                view.setOnClickListener(this);
                return new ViewHolderGank(view);
            case 5:
                view = LayoutInflater.from(mContext).inflate(R.layout.item_tabhome_recycler_merge_case, parent, false);
                view.setOnClickListener(this);
                return new ViewHolderCase(view);
            //思官
            case 6:
                view = LayoutInflater.from(mContext).inflate(R.layout.item_tabhome_recycler_merge_pavilion, parent, false);
                view.setOnClickListener(this);
                return new ViewHolderPavilion(view);
            //课程
            case 7:
                view = LayoutInflater.from(mContext).inflate(R.layout.item_tabhome_recycler_merge_course, parent, false);
                view.setOnClickListener(this);
                return new ViewHolderCourse(view);
            //广告
            case 8:
                view = LayoutInflater.from(mContext).inflate(R.layout.item_tabhome_recycler_merge_ad, parent, false);
                view.setOnClickListener(this);
                return new ViewHolderAD(view);
            case 9:
                view = LayoutInflater.from(mContext).inflate(R.layout.item_tabhome_recycler_merge_ad, parent, false);
                view.setOnClickListener(this);
                return new ViewHolderAD(view);

            default:
                // Any type outside 1 to 9 yields no holder.
                return null;
        }
    }

    /**
     * Fills the holder for the item at position and attaches per-type click handlers; each branch
     * sets the position tag first so the adapter's onClick can report it.
     */
    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        // The type is switched on again, and the holder class is checked before casting, so a
        // holder of another class is left as it is. Type 9 shares the ad holder and is bound the
        // same way as type 8.
        final TabHomeBean.RsBean tabHomeBean = mList.get(position);
        switch (tabHomeBean.getType()) {
            //设计作品
            case 1:
                if (holder instanceof ViewHolderWorks) {
                    ViewHolderWorks works_holder = (ViewHolderWorks) holder;
                    works_holder.itemView.setTag(position);
                    works_holder.tvTitle.setText(tabHomeBean.getTitle());
                    works_holder.worksIv.setVisibility(View.VISIBLE);
                    // Images in this adapter load through the application's shared image loader
                    // with its shared display options, using the URL taken from the bean.
                    SampleApplicationLike.getApplicationLike().getImagerLoader().displayImage(tabHomeBean.getBigImg(), works_holder.worksIv, SampleApplicationLike.getApplicationLike().getOptions());

                    // A new listener is set on each bind, replacing the one left from the holder's
                    // previous item; switchWorksFragment(0) needs mContext to be a MainActivity.
                    works_holder.typeTv.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            ((MainActivity) mContext).switchWorksFragment(0);
                        }
                    });
                }
                break;
            //设计案例
            case 2:
                if (holder instanceof ViewHolderDesignCase) {
                    ViewHolderDesignCase vhdc = (ViewHolderDesignCase) holder;
                    vhdc.itemView.setTag(position);
                    vhdc.tvTitle.setText(tabHomeBean.getTitle());
                    vhdc.worksIv.setVisibility(View.VISIBLE);
                    SampleApplicationLike.getApplicationLike().getImagerLoader().displayImage(tabHomeBean.getBigImg(), vhdc.worksIv, SampleApplicationLike.getApplicationLike().getOptions());


                    // Mirrors type 1 but passes 1 instead of 0 to switchWorksFragment, with the
                    // same MainActivity requirement.
                    vhdc.typeTv.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            ((MainActivity) mContext).switchWorksFragment(1);
                        }
                    });
                }

                break;
            //设计师
            case 3:
                if (holder instanceof ViewHolderDesign) {
                    ViewHolderDesign design = (ViewHolderDesign) holder;


                    design.itemView.setTag(position);

                    // The three-thumbnail row needs at least three entries, and only the first
                    // three are shown. With fewer, the row is hidden and the divider line shown
                    // instead.
                    if (tabHomeBean.getListImg() != null && tabHomeBean.getListImg().size() >= 3) {
                        // Both views have their visibility set in each branch because a recycled
                        // holder can still show the state left by its previous item.
                        design.line_v.setVisibility(View.GONE);
                        design.picMoreLl.setVisibility(View.VISIBLE);
                        SampleApplicationLike.getApplicationLike().getImagerLoader().displayImage(tabHomeBean.getListImg().get(0), design.worksMore1Iv, SampleApplicationLike.getApplicationLike().getOptions());
                        SampleApplicationLike.getApplicationLike().getImagerLoader().displayImage(tabHomeBean.getListImg().get(1), design.worksMore2Iv, SampleApplicationLike.getApplicationLike().getOptions());
                        SampleApplicationLike.getApplicationLike().getImagerLoader().displayImage(tabHomeBean.getListImg().get(2), design.worksMore3Iv, SampleApplicationLike.getApplicationLike().getOptions());
                    } else {
                        design.line_v.setVisibility(View.VISIBLE);
                        design.picMoreLl.setVisibility(View.GONE);
                    }


                    // The avatar uses options built with a RoundedBitmapDisplayer of corner radius
                    // 90 pixels instead of the shared default options.
                    SampleApplicationLike.getApplicationLike().getImagerLoader().displayImage(tabHomeBean.getHeadImage(), design.ivItemAvatar,
                            SampleApplicationLike.getApplicationLike().getOptions(new RoundedBitmapDisplayer(90)));

                    design.designUsernameTv.setText(tabHomeBean.getUserName());
                    design.cityTv.setText(tabHomeBean.getCity());
                    // The price value and its label are hidden or shown together, and a null price
                    // is treated the same as an empty one, so neither view is visible then.
                    if (TextUtils.isEmpty(tabHomeBean.getPriceUnit())) {
                        design.priceUnitLblTv.setVisibility(View.GONE);
                        design.priceUnitTv.setVisibility(View.GONE);
                    } else {
                        design.priceUnitTv.setText(tabHomeBean.getPriceUnit());
                        design.priceUnitLblTv.setVisibility(View.VISIBLE);
                        design.priceUnitTv.setVisibility(View.VISIBLE);
                    }
                    //标题下面副标题
                    if (TextUtils.isEmpty(tabHomeBean.getMostFields())) {
                        design.titleSubTv.setVisibility(View.GONE);
                    } else {
                        design.titleSubTv.setVisibility(View.VISIBLE);
                        design.titleSubTv.setText(tabHomeBean.getMostFields());
                    }

                    // The label tap opens DesignerAndResumeListActivity without passing any of
                    // this item's data.
                    design.typeTv.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            mContext.startActivity(new Intent(mContext, DesignerAndResumeListActivity.class));
                        }
                    });
                }
                break;
            //干货
            case 4:
                if (holder instanceof ViewHolderGank) {
                    ViewHolderGank gank = (ViewHolderGank) holder;
                    gank.itemView.setTag(position);
                    gank.tvTitle.setText(tabHomeBean.getTitle());
                    // The gank item shows the category name in the content view and the hit count
                    // in the hits view.
                    gank.contentTv.setText(tabHomeBean.getCateName());
                    gank.hitsTv.setText(tabHomeBean.getHits());
                    SampleApplicationLike.getApplicationLike().getImagerLoader().displayImage(tabHomeBean.getBigImg(), gank.photoIv, SampleApplicationLike.getApplicationLike().getOptions());

                    // The label tap opens GankActivity with no extras.
                    gank.typeTv.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            mContext.startActivity(new Intent(mContext, GankActivity.class));
                        }
                    });

                }
                break;
            case 5:
                if (holder instanceof ViewHolderCase) {
                    ViewHolderCase vhc = (ViewHolderCase) holder;
                    vhc.itemView.setTag(position);
                    // Unlike types 1 and 2, the image view's visibility is not set here, so it
                    // keeps the layout's setting.
                    vhc.tvTitle.setText(tabHomeBean.getTitle());

                    SampleApplicationLike.getApplicationLike().getImagerLoader().displayImage(tabHomeBean.getBigImg(), vhc.caseIv, SampleApplicationLike.getApplicationLike().getOptions());

                    // The label tap opens CaseListActivity with no extras.
                    vhc.typeTv.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            mContext.startActivity(new Intent(mContext, CaseListActivity.class));
                        }
                    });
                }
                break;


            //思官
            case 6:
                if (holder instanceof ViewHolderPavilion) {
                    ViewHolderPavilion pavilion = (ViewHolderPavilion) holder;
                    pavilion.itemView.setTag(position);
                    pavilion.tvTitle.setText(tabHomeBean.getTitle());
                    // The pavilion subtitle shows the bean's content field.
                    pavilion.titleSubTv.setText(tabHomeBean.getContent());
                    SampleApplicationLike.getApplicationLike().getImagerLoader().displayImage(tabHomeBean.getBigImg(), pavilion.pavilionIv, SampleApplicationLike.getApplicationLike().getOptions());

                    pavilion.typeTv.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            mContext.startActivity(new Intent(mContext, OriginalPavilionActivity.class));
                        }
                    });
                }
                break;


            //课程
            case 7:
                // Course items get only the position tag and image; no label handler is attached,
                // so only the adapter-wide item tap responds.
                if (holder instanceof ViewHolderCourse) {
                    ViewHolderCourse course = (ViewHolderCourse) holder;
                    course.itemView.setTag(position);
                    SampleApplicationLike.getApplicationLike().getImagerLoader().displayImage(tabHomeBean.getBigImg(), course.courseIv, SampleApplicationLike.getApplicationLike().getOptions());
                }
                break;

            case 8:
            case 9:
                if (holder instanceof ViewHolderAD) {
                    ViewHolderAD ad = (ViewHolderAD) holder;
                    ad.itemView.setTag(position);
                    SampleApplicationLike.getApplicationLike().getImagerLoader().displayImage(tabHomeBean.getBigImg(), ad.adIv, SampleApplicationLike.getApplicationLike().getOptions());

                    // The handler captures this position's bean and reads getUrl on every tap, so
                    // the URL is taken at click time.
                    ad.adIv.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // A null or empty URL makes the tap do nothing.
                            if (TextUtils.isEmpty(tabHomeBean.getUrl())) {
                                return;
                            }

                            // Branches are tested top to bottom and the first match wins. faxuqiu
                            // opens the publish screen, shejitong fetches server time and then
                            // opens membership, exact kecheng caches course info and opens the
                            // course list, and a value starting with http fetches server time and
                            // then opens it as a web page titled with the item title. Any other
                            // value containing kecheng opens a lesson, for example kecheng:45
                            // plays lesson 45. Because the http test comes first, an http URL that
                            // contains kecheng opens as a web page. A value that matches no branch
                            // is ignored.
                            if (tabHomeBean.getUrl().equals("faxuqiu")) {
                                mContext.startActivity(new Intent(mContext, PublishDesignDemandActivity.class));
                            } else if (tabHomeBean.getUrl().equals("shejitong")) {
                                //开通会员
                                getServiceTime("开通会员", "");
                            } else if (tabHomeBean.getUrl().equals("kecheng")) {
                                //课程
                                getCourseInfo(UserInfoManager.getInstance(mContext).getUserId(), true, true, "");
                            } else if (tabHomeBean.getUrl().length() >= 4 && tabHomeBean.getUrl().substring(0, 4).equals("http")) {
                                //跳转网页
                                getServiceTime(tabHomeBean.getUrl(), tabHomeBean.getTitle());
                            } else if (tabHomeBean.getUrl().contains("kecheng")) {
                                //课程详情
                                getCourseInfo(UserInfoManager.getInstance(mContext).getUserId(), true, true,tabHomeBean.getUrl());
                            } else if (tabHomeBean.getUrl().equals("zhuce")) {
                                 //注册
                                SmsLoginActivity.newInstance(mContext,false);
                            } else if (tabHomeBean.getUrl().equals("dingyue")) {
                                //订阅
                                if (!UserInfoManager.getInstance(mContext).isLogin()) {
                                    // For dingyue, a logged-out user is sent to SmsLoginActivity,
                                    // launched from the tapped view's context rather than
                                    // mContext; a logged-in user goes to MyEditSubscribeActivity.
                                    SmsLoginActivity.newInstance(v.getContext(), false);
                                } else {
                                    mContext.startActivity(new Intent(mContext, MyEditSubscribeActivity.class));
                                }
                            } else if (tabHomeBean.getUrl().startsWith("shejishi")) {
                                //设计师
                                String[] ss = tabHomeBean.getUrl().split(":");
                                // The id is the text after the first colon: shejishi:88 passes 88
                                // to DesignerHomePageActivity, a value with no colon does nothing,
                                // and only ss[1] is used when more colons follow.
                                if (ss.length > 1) {
                                    DesignerHomePageActivity.newInstance(mContext, "" + ss[1]);
                                }
                            } else if (tabHomeBean.getUrl().startsWith("cehuaan")) {
                                //设计案例
                                String[] ss = tabHomeBean.getUrl().split(":");
                                // Same split rule as the shejishi branch: cehuaan:7 passes 7 and
                                // false to CasesDetActivity, and a value with no colon does
                                // nothing.
                                if (ss.length > 1) {
                                    CasesDetActivity.newInstance(mContext, "" + ss[1], false);
                                }
                            }
                            else if (tabHomeBean.getUrl().startsWith("siguan")) {
                                //思官
                                String[] ss = tabHomeBean.getUrl().split(":");
                                // siguan values follow the same split and pass the second part and
                                // false to PavilionInfoActivity.
                                if (ss.length > 1) {
                                    PavilionInfoActivity.newInstance(mContext, "" + ss[1], false);
                                }
                            }


                        }
                    });


                }

        }

    }

    /**
     * 获取课程信息
     *
     * @param userId
     */
    private void getCourseInfo(String userId, final boolean isDialog, final boolean isJump, final String linkUrl) {
        // isDialog is passed straight to the request, and isJump decides whether a screen opens
        // after caching; both callers here pass true for both. Results arrive only through this
        // listener.
        UserRequest.getCourseInfo(mContext, userId, isDialog, new HttpTaskListener() {

            @Override
            public void dataSucceed(String s) {
                // The reply is parsed as CurriInfo_bean, and work continues only when rs exists
                // and lists at least one type, so a course with no types stores and opens nothing.
                Gson gson = new Gson();
                CurriInfo_bean courseInfo = gson.fromJson(s, CurriInfo_bean.class);
                if (courseInfo != null && courseInfo.getRs() != null) {
                    final CurriInfo_bean.RsBean rs = courseInfo.getRs();
                    if (rs.getTypes() != null && rs.getTypes().size() > 0) {
                        // Caches course state in preferences under keys that begin with the ids:
                        // user 12 and course 5 give 125isBuy, and course 5 gives 5courseImg,
                        // 5courseTitle and 5courseFee.
                        SpUtil.setBoolean(mContext, UserInfoManager.getInstance(mContext).getUserId() + rs.getCourseId() + "isBuy", rs.isIsBuy());
                        SpUtil.setString(mContext, rs.getCourseId() + "courseImg", rs.getCourseImg());
                        SpUtil.setString(mContext, rs.getCourseId() + "courseTitle", rs.getCourseTitle());
                        SpUtil.setString(mContext, rs.getCourseId() + "courseFee", "" + rs.getCourseFee());
                        // The broadcast is sent after the values are written, so a receiver for
                        // this action can read the new cache.
                        mContext.sendBroadcast(new Intent("RefreshCurriDataReceiver"));

                        if (isJump) {
                            if (TextUtils.isEmpty(linkUrl)) {
                                //课程列表
                                ArrayList<String> typeIds = new ArrayList<>();
                                ArrayList<String> typeNames = new ArrayList<>();
                                // Ids and names are gathered into two parallel lists in reply
                                // order, so index i of each list describes the same type.
                                for (CurriInfo_bean.RsBean.TypesBean studyCourseTypesList : rs.getTypes()) {
                                    typeIds.add(studyCourseTypesList.getTypeId() + "");
                                    typeNames.add(studyCourseTypesList.getTypeName());
                                }

                                // The list screen gets courseId and isBuy as strings, for example
                                // true becomes "true", while courseFee keeps its own type.
                                mContext.startActivity(new Intent(mContext, CurriList_Activity2.class)
                                        .putExtra("courseId", rs.getCourseId() + "")
                                        .putExtra("isBuy", rs.isIsBuy() + "")
                                        .putExtra("courseFee", rs.getCourseFee())
                                        .putStringArrayListExtra("typeIds", typeIds)
                                        .putStringArrayListExtra("typeNames", typeNames));
                            } else {
                                //课程详情
                                String[] ss = linkUrl.split(":");
                                // The lesson id is the text after the first colon of linkUrl, so
                                // kecheng:45 gives lessonId 45; with no colon nothing opens.
                                if (ss.length > 1) {
                                    Intent intent = new Intent(mContext, CurriPlay_Activity.class);
                                    // Unlike the list route, this intent adds
                                    // FLAG_ACTIVITY_NEW_TASK and passes isBuy as a boolean rather
                                    // than a string.
                                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                    intent.putExtra("isBuy", rs.isIsBuy());
                                    intent.putExtra("courseFee", rs.getCourseFee());
                                    intent.putExtra("lessonId", ss[1]);
                                    intent.putExtra("courseId", rs.getCourseId() + "");
                                    mContext.startActivity(intent);
                                }
                            }
                        }
                    }
                }
            }

            // A failed request or a flag-0 reply leaves the cache unchanged and opens nothing.
            @Override
            public void dataError(String s) {

            }

            @Override
            public void dataSucceedFlag0(String s) {
            }
        });
    }


    /**
     * 获取服务器时间
     */
    private void getServiceTime(final String json, final String title) {
        // Each route through this method waits for the server-time reply, and only a success reply
        // opens a screen.
        UserRequest.getServiceTime(mContext, false, new HttpTaskListener() {
            @Override
            public void dataSucceed(String str) {
                Gson gson = new Gson();
                GetServiceTime_Bean getServiceTime = gson.fromJson(str, GetServiceTime_Bean.class);
                // The server timestamp string is passed on to whichever screen opens next.
                String serviceTimeStamp = getServiceTime.getRs().getUnixServiceTimeStamp();
                // json serves both as a mode marker and as the page address: the literal that the
                // shejitong ad branch passes opens membership, and any other value is treated as a
                // URL.
                if (json.equals("开通会员")) {
                    mContext.startActivity(new Intent(mContext, OpenMember_Activity2.class).putExtra("serviceTimeStamp", serviceTimeStamp));
                } else {
                    // For web pages the URL is sent as both url and suffix, together with the
                    // title, the timestamp and isShare set to true.
                    mContext.startActivity(new Intent(mContext, BaseWebActivity.class).putExtra("title", title).putExtra("url", json).putExtra("suffix", json).putExtra("serviceTimeStamp", serviceTimeStamp).putExtra("isShare", true));
                }
            }

            // Flag-0 and error replies open nothing.
            @Override
            public void dataSucceedFlag0(String jsonStr) {
            }

            @Override
            public void dataError(String code) {
            }
        });
    }

    /**
     * Replaces any earlier listener; passing null turns off item tap reporting.
     */
    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    /**
     * Receives the adapter's context and the item position stored on the tapped view.
     */
    public interface OnItemClickListener {
        void onItemClick(Context context, int pos);
    }

    //设计作品
    class ViewHolderWorks extends RecyclerView.ViewHolder {
        /**
         * ButterKnife.bind in the constructor fills these fields through the matching view binder,
         * so they are set before onBindViewHolder runs.
         */
        @Bind(R.id.works_iv)
        ImageView worksIv;
        @Bind(R.id.tv_title)
        EmphasisTextView tvTitle;
        @Bind(R.id.type_tv)
        TextView typeTv;

        ViewHolderWorks(View convertView) {
            super(convertView);
            ButterKnife.bind(this, convertView);
        }
    }

    //设计案例
    static class ViewHolderDesignCase extends RecyclerView.ViewHolder {
        /**
         * Uses the same ids as ViewHolderWorks; a separate class lets the instanceof check in
         * onBindViewHolder tell type 2 holders from type 1 holders.
         */
        @Bind(R.id.works_iv)
        ImageView worksIv;
        @Bind(R.id.tv_title)
        EmphasisTextView tvTitle;
        @Bind(R.id.type_tv)
        TextView typeTv;

        ViewHolderDesignCase(View convertView) {
            super(convertView);
            ButterKnife.bind(this, convertView);
        }
    }

    //设计师
    static class ViewHolderDesign extends RecyclerView.ViewHolder {
        /**
         * Holder for type 3; the three thumbnails and their row are shown only together, and
         * line_v is shown whenever the row is hidden.
         */
        @Bind(R.id.iv_itemAvatar)
        ImageView ivItemAvatar;//用户头像
        @Bind(R.id.design_username_tv)
        TextView designUsernameTv;//用户 名称
        @Bind(R.id.works_more1_iv)
        ImageView worksMore1Iv;//作品1
        @Bind(R.id.works_more2_iv)
        ImageView worksMore2Iv;//作品2
        @Bind(R.id.works_more3_iv)
        ImageView worksMore3Iv;//作品3
        @Bind(R.id.pic_more_ll)
        LinearLayout picMoreLl;//作品样例
        @Bind(R.id.title_sub_tv)
        TextView titleSubTv;
        @Bind(R.id.type_tv)
        TextView typeTv;
        @Bind(R.id.layout_content)
        LinearLayout layoutContent;
        @Bind(R.id.city_tv)
        TextView cityTv;
        @Bind(R.id.priceUnit_tv)
        TextView priceUnitTv;
        @Bind(R.id.line_v)
        View line_v;
        @Bind(R.id.priceUnitLbl_tv)
        TextView priceUnitLblTv;

        ViewHolderDesign(View convertView) {
            super(convertView);
            ButterKnife.bind(this, convertView);
        }
    }

    //干货分享
    static class ViewHolderGank extends RecyclerView.ViewHolder {

        /**
         * Holder for type 4; onBindViewHolder fills the title, category name, hit count and photo.
         */
        @Bind(R.id.tv_title)
        EmphasisTextView tvTitle;
        @Bind(R.id.content_tv)
        TextView contentTv;
        @Bind(R.id.hits_tv)
        TextView hitsTv;
        @Bind(R.id.type_tv)
        TextView typeTv;
        @Bind(R.id.photo_iv)
        ImageView photoIv;
        @Bind(R.id.layout_content)
        LinearLayout layoutContent;

        ViewHolderGank(View convertView) {
            super(convertView);
            ButterKnife.bind(this, convertView);
        }
    }

    /**
     * Holder for type 5; bind sets only the title, the image and the label's tap handler.
     */
    static class ViewHolderCase extends RecyclerView.ViewHolder {
        @Bind(R.id.case_iv)
        ImageView caseIv;
        @Bind(R.id.tv_title)
        EmphasisTextView tvTitle;
        @Bind(R.id.type_tv)
        TextView typeTv;

        ViewHolderCase(View convertView) {
            super(convertView);
            ButterKnife.bind(this, convertView);
        }
    }

    //思官
    static class ViewHolderPavilion extends RecyclerView.ViewHolder {
        /**
         * Holder for type 6; the subtitle view shows the bean's content text.
         */
        @Bind(R.id.tv_title)
        EmphasisTextView tvTitle;
        @Bind(R.id.title_sub_tv)
        TextView titleSubTv;
        @Bind(R.id.type_tv)
        TextView typeTv;
        @Bind(R.id.pavilion_iv)
        ImageView pavilionIv;

        ViewHolderPavilion(View convertView) {
            super(convertView);
            ButterKnife.bind(this, convertView);
        }
    }

    //课程
    static class ViewHolderCourse extends RecyclerView.ViewHolder {
        /**
         * Holder for type 7; only courseIv is filled, and typeTv gets no handler.
         */
        @Bind(R.id.course_iv)
        ImageView courseIv;
        @Bind(R.id.type_tv)
        TextView typeTv;

        ViewHolderCourse(View convertView) {
            super(convertView);
            ButterKnife.bind(this, convertView);
        }
    }

    /**
     * Shared by types 8 and 9; adIv gets the URL-based tap handler, while the item view keeps the
     * adapter-wide tap handler.
     */
    static class ViewHolderAD extends RecyclerView.ViewHolder {
        @Bind(R.id.ad_iv)
        ImageView adIv;

        ViewHolderAD(View convertView) {
            super(convertView);
            ButterKnife.bind(this, convertView);
        }
    }

}
