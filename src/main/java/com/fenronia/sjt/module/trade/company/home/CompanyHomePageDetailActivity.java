/*
 * Shows one company's detail screen: a header with logo, ID, badge icons and keyword chips, and
 * three fragments in a ViewPager selected by header titles. Callers start it through newInstance,
 * and initView reads those extras, builds the fragments, picks the start page, and then either
 * uses the passed detail or fetches it through UserRequest and parses it with Gson.
 * setCompanyDetail fills the header and hands the detail to each fragment as arguments.
 * switchCurrentPage keeps title colours, underlines and the pager in step, whether the change came
 * from a swipe or a header tap. EventBus registration lets other screens close this one, and
 * leaving it after a save posts an event that closes the edit screen.
 */
package com.fenronia.sjt.module.trade.company.home;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.peldedor.loadhelplib.LoadHelpView;
import com.fenronia.sjt.R;
import com.fenronia.sjt.adapter.CommonViewPagerAdapter;
import com.fenronia.sjt.base.BaseActivity;
import com.fenronia.sjt.base.SampleApplicationLike;
import com.fenronia.sjt.bean.CompanyHomeDetailBean;
import com.fenronia.sjt.config.TagConfig;
import com.fenronia.sjt.dialog.CompanyStarSignDialog;
import com.fenronia.sjt.net.HttpTaskListener;
import com.fenronia.sjt.request.UserRequest;
import com.fenronia.sjt.utils.EventObject;
import com.fenronia.sjt.utils.StringUtils;
import com.fenronia.sjt.utils.ToastUtils;
import com.fenronia.sjt.widget.fluidLayout.FluidLayout;
import com.google.gson.Gson;
import com.prirara.cube.utils.SystemBarTintManager;
import com.prirara.cube.utils.SystemBarUtils;
import com.nostra13.universalimageloader.core.display.RoundedBitmapDisplayer;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

public class CompanyHomePageDetailActivity extends BaseActivity {


    /**
     * These fields are filled by the binder's bind and nulled by its unbind, so they must not be
     * used outside that window.
     */
    @Bind(R.id.rl_back)
    RelativeLayout rlBack;
    @Bind(R.id.tv_tiitle_text)
    TextView tvTiitleText;
    @Bind(R.id.cl_present)
    CoordinatorLayout clPresent;
    @Bind(R.id.app_bar_layout)
    AppBarLayout appBarLayout;
    @Bind(R.id.iv_avatar)
    ImageView ivAvatar;
    @Bind(R.id.tv_company_id)
    TextView tvCompanyId;
    @Bind(R.id.imv_is_sign)
    ImageView imvIsSign;
    @Bind(R.id.imv_is_vip)
    ImageView imvIsVip;
    @Bind(R.id.imv_is_license)
    ImageView imvIsLicense;
    @Bind(R.id.imv_is_certified)
    ImageView imvIsCertified;
    @Bind(R.id.fl_comp_type)
    FluidLayout flCompType;
    @Bind(R.id.tv_title_info)
    TextView tvTitleInfo;
    @Bind(R.id.view_title_line1)
    View viewTitleLine1;
    @Bind(R.id.tv_title_album)
    TextView tvTitleAlbum;
    @Bind(R.id.view_title_line2)
    View viewTitleLine2;
    @Bind(R.id.tv_title_contact_way)
    TextView tvTitleContactWay;
    @Bind(R.id.view_title_line3)
    View viewTitleLine3;
    @Bind(R.id.vp_index)
    ViewPager mViewPager;
    /**
     * The fragment references are kept so setCompanyDetail can set their arguments after the
     * detail arrives.
     */
    private CompanyInfoFragment companyInfoFragment;
    private CompanyPhotoAlbumFragment photoAlbumFragment;
    private CompanyContactWayFragment contactWayFragment;

    /**
     * Shared key for the company id, written by newInstance and read back in initView.
     */
    public static final String COMPANY_ID = "company_id";
    /**
     * Holds the passed detail, or the fetched one once setCompanyDetail stores it; null until
     * then.
     */
    private CompanyHomeDetailBean.RsBean detailBean;

    /**
     * The "0" default is replaced in initView by the extra, which is null when the caller supplied
     * none.
     */
    private String companyId = "0";
    private CompanyStarSignDialog companyStarSignDialog;
    private boolean isPreview = false;
    private boolean fromSave = false;
    private int currentPage = 0;

    /**
     * Starts the activity instead of returning one; every argument travels as an intent extra
     * under keys initView reads back, and a null detailBean makes the screen fetch the detail by
     * compId.
     */
    public static void newInstance(Context context, String compId, boolean fromSave,
                                   boolean isPreview, int currentPage, CompanyHomeDetailBean.RsBean detailBean) {
        Intent intent = new Intent(context, CompanyHomePageDetailActivity.class);
        intent.putExtra(COMPANY_ID, compId);
        intent.putExtra("fromSave", fromSave);
        intent.putExtra("isPreview", isPreview);
        intent.putExtra("currentPage", currentPage);
        intent.putExtra("bean", detailBean);
        context.startActivity(intent);
    }

    @Override
    protected void initView() {
        // Registration here pairs with unregister in onDestroy; without it onEventMainThread never
        // receives the finish event.
        EventBus.getDefault().register(this);
        tvTiitleText.setText("企业详情");
        companyId = getIntent().getStringExtra(COMPANY_ID);
        fromSave = getIntent().getBooleanExtra("fromSave", false);
        isPreview = getIntent().getBooleanExtra("isPreview", false);
        currentPage = getIntent().getIntExtra("currentPage", 0);
        // A null here decides below between the network fetch and the passed detail.
        detailBean = getIntent().getParcelableExtra("bean");

        String[] tabTitle = {"企业信息", "企业相册", "联系方式"};
        ArrayList<Fragment> fragmentList = new ArrayList<>();
        companyInfoFragment = new CompanyInfoFragment();
        fragmentList.add(companyInfoFragment);
        photoAlbumFragment = new CompanyPhotoAlbumFragment();
        fragmentList.add(photoAlbumFragment);
        contactWayFragment = new CompanyContactWayFragment();
        fragmentList.add(contactWayFragment);
        CommonViewPagerAdapter commonViewPagerAdapter = new CommonViewPagerAdapter(
                getSupportFragmentManager(), tabTitle, fragmentList);
        mViewPager.setAdapter(commonViewPagerAdapter);
        // Only the upper bound is clamped to the last of the three pages, so a requested page of 5
        // opens page 2.
        if (currentPage > 2) {
            currentPage = 2;
        }
        mViewPager.setCurrentItem(currentPage);
        // switchCurrentPage colours the header for the start page and sets the pager to the same
        // index again.
        switchCurrentPage(currentPage);

        // The loading helper wraps the coordinator layout; each network callback dismisses it.
        mLoadHelpView = new LoadHelpView(clPresent);
        if (detailBean == null) {
            mLoadHelpView.showLoading("");
            getCompanyHomeDetail(companyId);
        } else {
            setCompanyDetail(detailBean);
        }
    }

    @Override
    protected void initData() {
        // Status bar tinting is only enabled on KitKat and later; older versions just switch
        // translucency off.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.KITKAT) {
            setTranslucentStatus(true);
            tintManager = new SystemBarTintManager(this);
            tintManager.setStatusBarTintEnabled(true);
            SystemBarUtils.StatusBarLightMode(this);
        } else {
            setTranslucentStatus(false);
        }
    }

    @Override
    protected int getView() {
        return R.layout.activity_company_home_page_detail;
    }

    @Override
    protected void initListerner() {
        // Swipes reach switchCurrentPage through onPageSelected, so the header follows the pager
        // as well as taps.
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                switchCurrentPage(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    /**
     * Fetches the detail for compId; every callback dismisses the loading view first, and a
     * success with a null body or null rs leaves the header unfilled without a toast.
     */
    private void getCompanyHomeDetail(String compId) {
        UserRequest.GetEnterpriseDetail(CompanyHomePageDetailActivity.this, compId, false, new HttpTaskListener() {
            @Override
            public void dataSucceed(String jsonStr) {
                mLoadHelpView.dismiss();
                Gson gson = new Gson();
                // Gson throws on malformed JSON here, and that exception is not caught inside this
                // callback.
                CompanyHomeDetailBean bean = gson.fromJson(jsonStr, CompanyHomeDetailBean.class);
                if (bean != null && bean.getRs() != null) {
                    setCompanyDetail(bean.getRs());
                }
            }

            @Override
            public void dataError(String jsonStr) {
                mLoadHelpView.dismiss();
                ToastUtils.showBottomToast("获取企业详情失败，请重试");
            }

            // The flag-0 success path is treated like dataError and shows the same retry toast.
            @Override
            public void dataSucceedFlag0(String jsonStr) {
                mLoadHelpView.dismiss();
                ToastUtils.showBottomToast("获取企业详情失败，请重试");
            }
        });
    }

    /**
     * Stores the detail, fills every header view from it, and sets arguments on the fragments, so
     * it must run after initView has created them.
     */
    private void setCompanyDetail(CompanyHomeDetailBean.RsBean detailBean ) {
        this.detailBean = detailBean;
        // An empty logo falls back to a fixed drawable URI shown with the default options instead
        // of the rounded ones.
        if (!TextUtils.isEmpty(detailBean.getLogo())) {
            SampleApplicationLike.getApplicationLike().getImagerLoader().displayImage(detailBean.getLogo(), ivAvatar,
                    SampleApplicationLike.getApplicationLike().getOptions(new RoundedBitmapDisplayer(5)));
        } else {
            SampleApplicationLike.getApplicationLike().getImagerLoader().displayImage("drawable://2131624148", ivAvatar,
                    SampleApplicationLike.getApplicationLike().getOptions());
        }
        // The ID label is a fixed prefix followed by getUserId.
        tvCompanyId.setText(String.format("企业ID：%s", detailBean.getUserId()));
        if (detailBean.isSign()) {
            imvIsSign.setVisibility(View.VISIBLE);
        } else {
            imvIsSign.setVisibility(View.GONE);
        }
        // Category 1 and 2 each show the icon with its own image; any other value, for example 0,
        // hides it.
        switch (detailBean.getMemberNewCate()) {
            case 1: // 普通会员
                imvIsVip.setVisibility(View.VISIBLE);
                imvIsVip.setImageResource(R.mipmap.icon_common_vip);
                break;
            case 2: // Vip 会员
                imvIsVip.setVisibility(View.VISIBLE);
                imvIsVip.setImageResource(R.mipmap.icon_is_vip);
                break;
            default:
                imvIsVip.setVisibility(View.GONE);
                break;
        }
        // The license icon follows isCertified and the certified icon follows isPlant; each shows
        // a has or no image, never hidden.
        if (detailBean.isCertified()) { // 是否有营业执照
            imvIsLicense.setImageResource(R.mipmap.icon_has_license);
        } else {
            imvIsLicense.setImageResource(R.mipmap.icon_no_license);
        }
        if (detailBean.isPlant()) { // 是否厂家认证
            imvIsCertified.setImageResource(R.mipmap.icon_has_certified);
        } else {
            imvIsCertified.setImageResource(R.mipmap.icon_no_certified);
        }

        // Keywords come from splitting the property string on single spaces, so "A B" yields two
        // chips.
        ArrayList<String> keyWords = StringUtils.StringToStrList(detailBean.getPlantPropertys(), " ");
        showKeyWords(flCompType, keyWords);

        // One bundle is shared by the info and contact fragments, each receiving the detail,
        // preview flag and company id.
        Bundle bundle = new Bundle();
        bundle.putParcelable("detailBean", detailBean);
        bundle.putBoolean("isPreview", isPreview);
        bundle.putString("companyId", companyId);
        if (companyInfoFragment != null) companyInfoFragment.setArguments(bundle);
        if (contactWayFragment != null) contactWayFragment.setArguments(bundle);
        // The album fragment gets its own bundle holding a copy of the album list, the preview
        // flag, the company id and the sign flag.
        Bundle photoBundle = new Bundle();
        ArrayList list = new ArrayList<>();
        list.addAll(detailBean.getAlbumList());
        photoBundle.putParcelableArrayList("albumList", list);
        photoBundle.putBoolean("isPreview", isPreview);
        photoBundle.putString("companyId", companyId);
        photoBundle.putBoolean("isSign", detailBean.isSign());
        if (photoAlbumFragment != null) photoAlbumFragment.setArguments(photoBundle);
    }

    /**
     * Clears earlier chips, so repeated calls do not stack, then adds one chip per non-empty
     * keyword; each tag is the index in the original list, so ["A", "", "B"] gives tags 0 and 2.
     */
    private void showKeyWords(FluidLayout mFluidLayout, List<String> keyWords) {
        mFluidLayout.removeAllViews();
        for (int i = 0; i < keyWords.size(); i++) {
            if (!TextUtils.isEmpty(keyWords.get(i))) {
                TextView tv = createTextView();
                tv.setTag(i);
                tv.setText(keyWords.get(i));
                FluidLayout.LayoutParams params = new FluidLayout.LayoutParams(
                        LinearLayout.LayoutParams.WRAP_CONTENT,
                        LinearLayout.LayoutParams.WRAP_CONTENT);
                // setMargins takes pixels, so the chip spacing is not scaled by screen density.
                params.setMargins(10, 5, 10, 10);
                mFluidLayout.addView(tv, params);
            }
        }
    }

    /**
     * Builds one keyword chip: text size 12 is in sp, while the padding values are raw pixels.
     */
    private TextView createTextView() {
        TextView view = new TextView(this);
        view.setTextSize(12);
        view.setGravity(Gravity.CENTER);
        view.setTextColor(Color.parseColor("#666666"));
        view.setBackgroundResource(R.drawable.shape_corners_gray6);
        view.setPadding(16, 8, 16, 8);
        return view;
    }

    /**
     * The three titles select pages 0 to 2; the sign icon opens a new dialog each time, kept in a
     * field so onDestroy can dismiss it.
     */
    @OnClick({R.id.tv_title_info, R.id.tv_title_album, R.id.tv_title_contact_way, R.id.imv_is_sign})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_title_info: // 企业信息
                switchCurrentPage(0);
                break;
            case R.id.tv_title_album: // 企业相册
                switchCurrentPage(1);
                break;
            case R.id.tv_title_contact_way: // 联系方式
                switchCurrentPage(2);
                break;
            case R.id.imv_is_sign:
                companyStarSignDialog = new CompanyStarSignDialog(this);
                companyStarSignDialog.showDialog();
                break;
        }
    }

    /**
     * Colours the selected title green and the others gray, shows only its underline and moves the
     * pager; positions outside 0 to 2 change nothing.
     */
    private void switchCurrentPage(int position) {
        if (position == 0) {
            tvTitleInfo.setTextColor(Color.parseColor("#00B161"));
            tvTitleAlbum.setTextColor(Color.parseColor("#999999"));
            tvTitleContactWay.setTextColor(Color.parseColor("#999999"));
            viewTitleLine1.setVisibility(View.VISIBLE);
            viewTitleLine2.setVisibility(View.INVISIBLE);
            viewTitleLine3.setVisibility(View.INVISIBLE);
            mViewPager.setCurrentItem(0);
        } else if (position == 1) {
            tvTitleInfo.setTextColor(Color.parseColor("#999999"));
            tvTitleAlbum.setTextColor(Color.parseColor("#00B161"));
            tvTitleContactWay.setTextColor(Color.parseColor("#999999"));
            viewTitleLine1.setVisibility(View.INVISIBLE);
            viewTitleLine2.setVisibility(View.VISIBLE);
            viewTitleLine3.setVisibility(View.INVISIBLE);
            mViewPager.setCurrentItem(1);
        } else if (position == 2) {
            tvTitleInfo.setTextColor(Color.parseColor("#999999"));
            tvTitleAlbum.setTextColor(Color.parseColor("#999999"));
            tvTitleContactWay.setTextColor(Color.parseColor("#00B161"));
            viewTitleLine1.setVisibility(View.INVISIBLE);
            viewTitleLine2.setVisibility(View.INVISIBLE);
            viewTitleLine3.setVisibility(View.VISIBLE);
            mViewPager.setCurrentItem(2);
        }
    }

    /**
     * EventBus delivers this on the main thread. FINISH_COMPANY_HOME_PAGE_DETAIL_ACTIVITY closes
     * the screen, and all other codes are ignored.
     */
    public void onEventMainThread(EventObject eventObject) {
        switch (eventObject.what) {
            case TagConfig.EventWhat.FINISH_COMPANY_HOME_PAGE_DETAIL_ACTIVITY:
                finish();
                break;
        }
    }


    @Override
    public boolean onKeyBackClick() {
        // When opened from the save flow, both back paths post
        // FINISH_COMPANY_HOME_PAGE_EDIT_ACTIVITY before leaving.
        if (fromSave) EventBus.getDefault().post(new EventObject(TagConfig.EventWhat.FINISH_COMPANY_HOME_PAGE_EDIT_ACTIVITY, null));
        return super.onKeyBackClick();
    }

    @Override
    public boolean onMyBackClick() {
        if (fromSave) EventBus.getDefault().post(new EventObject(TagConfig.EventWhat.FINISH_COMPANY_HOME_PAGE_EDIT_ACTIVITY, null));
        return super.onMyBackClick();
    }

    /**
     * Unregisters from EventBus and dismisses a still-showing sign dialog so its window does not
     * outlive the activity.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        if (companyStarSignDialog != null && companyStarSignDialog.isShowing())
            companyStarSignDialog.dismiss();
    }
}
