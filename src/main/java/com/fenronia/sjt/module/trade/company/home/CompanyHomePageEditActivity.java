/*
 * Lets a company user edit their company home page: it loads the stored profile from the server,
 * fills a form, hands the longer fields to separate editor screens and sends the edited values
 * back. initView registers for EventBus and calls getCompanyInfoData, and its success feeds
 * setCompanyDetail. That method fills the views and records a baseline copy of each value, which
 * checkIsChange compares with the form to decide whether back should prompt. Editors report back
 * through onActivityResult by request code. Saving runs checkInput, then saveEditCompanyInfo,
 * which on success resets the baseline through againToValue and opens the preview.
 */
package com.fenronia.sjt.module.trade.company.home;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.peldedor.loadhelplib.LoadHelpView;
import com.fenronia.sjt.R;
import com.fenronia.sjt.activity.me.CompanyScale_Activity;
import com.fenronia.sjt.activity.me.EditInfo_Activity;
import com.fenronia.sjt.base.BaseActivity;
import com.fenronia.sjt.bean.BasicInfo_Bean;
import com.fenronia.sjt.bean.CommonBean;
import com.fenronia.sjt.bean.CompanyHomeDetailBean;
import com.fenronia.sjt.bean.CompanyHomePageInfoBean;
import com.fenronia.sjt.config.TagConfig;
import com.fenronia.sjt.dialog.BaseDialog;
import com.fenronia.sjt.dialog.ShowMsgDialog;
import com.fenronia.sjt.module.recruitment.MultiEditInfoActivity;
import com.fenronia.sjt.module.trade.company.adapter.PhotoAlbumEditAdapter;
import com.fenronia.sjt.module.trade.company.home.related.ChooseBusinessTypeActivity;
import com.fenronia.sjt.module.trade.company.home.related.ClassifyTypeAdapter;
import com.fenronia.sjt.module.trade.company.home.related.CompanyAddressEditActivity;
import com.fenronia.sjt.module.trade.company.home.related.CompanyWebsiteEditActivity;
import com.fenronia.sjt.module.trade.company.home.related.MainMarketActivity;
import com.fenronia.sjt.module.trade.company.photo.PhotoEditActivity;
import com.fenronia.sjt.net.HttpTaskListener;
import com.fenronia.sjt.request.UserRequest;
import com.fenronia.sjt.utils.AppUtils;
import com.fenronia.sjt.utils.CommonUtil;
import com.fenronia.sjt.utils.EventObject;
import com.fenronia.sjt.utils.StringUtils;
import com.fenronia.sjt.utils.SystemUtil;
import com.fenronia.sjt.utils.ToastUtils;
import com.fenronia.sjt.utils.UserInfoManager;
import com.google.gson.Gson;
import com.prirara.cube.utils.KeyBoardUtils;
import com.prirara.cube.utils.SystemBarTintManager;
import com.prirara.cube.utils.SystemBarUtils;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

public class CompanyHomePageEditActivity extends BaseActivity {

    @Bind(R.id.rl_back)
    RelativeLayout rlBack;
    @Bind(R.id.tv_tiitle_text)
    TextView tvTiitleText;
    @Bind(R.id.rl_right)
    RelativeLayout rlRight;
    @Bind(R.id.tv_right_txt)
    TextView tvRightTxt;
    @Bind(R.id.tv_preview)
    TextView tvPreview;
    @Bind(R.id.imv_is_visible)
    ImageView imvIsVisible;
    @Bind(R.id.scroll_view)
    NestedScrollView scrollView;
    @Bind(R.id.rv_classify)
    RecyclerView mRvClassify;
    @Bind(R.id.tv_short_name)
    TextView tvShortName;
    @Bind(R.id.tv_company_scale)
    TextView tvCompanyScale;
    @Bind(R.id.et_year_value)
    EditText etYearValue;
    @Bind(R.id.tv_business_type)
    TextView tvBusinessType;
    @Bind(R.id.tv_main_market)
    TextView tvMainMarket;
    @Bind(R.id.tv_apply_msg)
    TextView tvApplyMsg;
    @Bind(R.id.tv_no_apply)
    TextView tvNoApply;
    @Bind(R.id.tv_apply)
    TextView tvApply;
    @Bind(R.id.et_factory_size)
    EditText etFactorySize;
    @Bind(R.id.tv_company_address)
    TextView tvCompanyAddress;
    @Bind(R.id.et_contact_name)
    EditText etContactName;
    @Bind(R.id.et_contact_phone)
    EditText etContactPhone;
    @Bind(R.id.et_contact_post)
    EditText etContactPost;
    @Bind(R.id.tv_company_intro)
    TextView tvCompanyIntro;
    @Bind(R.id.tv_company_website)
    TextView tvCompanyWebsite;
    @Bind(R.id.tv_together_customer)
    TextView tvTogetherCustomer;
    @Bind(R.id.tv_main_product)
    TextView tvMainProduct;
    @Bind(R.id.tv_main_material)
    TextView tvMainMaterial;
    @Bind(R.id.tv_manage_advantage)
    TextView tvManageAdvantage;
    @Bind(R.id.rv_photo_album)
    RecyclerView mRvPhotoAlbum;
    @Bind(R.id.tv_save)
    TextView tvSave;
    @Bind(R.id.ll_present)
    LinearLayout llPresent;

    /**
     * 行业分类
     */
    List<CompanyHomePageInfoBean.RsBean.CompTypBean> classifyList = new ArrayList<>();
    /**
     * Created in initView over the empty classifyList and replaced in setCompanyDetail whenever
     * the server returns classifications. The checks, the save request and checkIsChange all read
     * its selection or change flag, so it must be non-null before any of them run.
     */
    private ClassifyTypeAdapter classifyTypeAdapter;
    /**
     * Created in initView and used in initListerner, so initView has to run first. It also
     * supplies the album list for the preview bean.
     */
    private PhotoAlbumEditAdapter photoAlbumEditAdapter;
    /**
     * Given to photoAlbumEditAdapter when it is built; later content changes go through the
     * adapter's setItems and checkItems.
     */
    private List<CompanyHomePageInfoBean.RsBean.PhotoAlbumBean> photoList = new ArrayList<>();
    /**
     * 是否可以被查看
     */
    private boolean isPublic = false;



    /**
     * Factory certification state as used in setCompanyDetail: 0 pending, 1 approved, 2 not
     * chosen, 4 not applying. The two choice buttons set it locally to 0 or 4, and cacheData and
     * the preview read it.
     */
    private int plantCertifyState;
    /**
     * logo, licenseUrl and memberNewCate are copied from the server in setCompanyDetail and only
     * forwarded to the preview bean; no control on this form changes them.
     */
    private String logo = "";
    private String licenseUrl = "";
    private int memberNewCate = 0;
    private String compCityStr = "";//所在城市
    private String typeIdStr = "";//所属行业id
    private String marketIdStr = "";//主要市场id
    private String compWebSite = "";//公司网址
    /**
     * Source for the website display: webListToString derives both the shown text and compWebSite
     * from this list, so the list itself must be updated first.
     */
    private ArrayList<String> webList = new ArrayList<>();//公司网址(传给预览页面)
    /**
     * Scale code from 1 to 9, matching the labels chosen in setCompanyDetail. 0 means unset, and
     * checkIsPerfect and checkInput reject it.
     */
    private int companyScaleInt = 0;
    /**
     * Value sent on save. tv_apply sets 1, tv_no_apply sets 2, and 0 means no choice yet, which
     * validation refuses. setCompanyDetail derives it from plantCertifyState.
     */
    private int plantCertify = 0;//工厂认证 0 1 2
    /**
     * Snapshot of the on-screen values taken by cacheData() just before opening album editing.
     * A successful save clears it. Every later reload through setCompanyDetail lays these values
     * over the server data, so unsaved edits survive the refresh that EDIT_PHOTO_ALBUM_SUCCESS
     * triggers.
     */
    private CompanyHomePageInfoBean.RsBean cacheInfoBean;
    /**
     * Together with compCityStr and companyAddressStr, this is read by the address editor and
     * written back from its result. An empty cityCode fails validation.
     */
    private String cityCode = "";//城市编码
    private String companyAddressStr = "";//公司地址
    /**
     * 选中的分类
     */
    private List<Integer> classifyCacheList = new ArrayList<>();
    /**
     * isCanLook and the fields from nameStr to advantageStr, plus scaleInt and facCertify, are the
     * baseline of the last load or save. checkIsChange compares the live form against them, and
     * againToValue refreshes them after saving.
     */
    private boolean isCanLook = false;
    private String nameStr = "";
    private String introStr = "";
    private String cityStr = "";
    private String addressStr = "";
    private String yearValueStr = "";
    private String factorySizeStr = "";
    private String contactStr = "";
    private String phoneStr = "";
    private String postStr = "";
    /**
     * Baseline id lists for business types and markets. checkIsChange parses them and the live id
     * strings into integer lists before comparing them.
     */
    private String requestBusinessIdStr = "";
    private String requestMarketIdStr = "";
    private int facCertify = 0;
    private int scaleInt = 0;
    /**
     * Baseline of the joined website text. webListToString writes it only when called with true,
     * so the local variable of the same name there must not be confused with this field.
     */
    private String webStr = "";
    private String brandStr = "";
    private String productStr = "";
    private String materialStr = "";
    private String advantageStr = "";

    /**
     * Starts the editor instead of returning an instance. isScrollBottom makes setCompanyDetail
     * scroll to the end after every data load.
     */
    public static void getInstance(Context context, boolean isScrollBottom) {
        Intent intent = new Intent(context, CompanyHomePageEditActivity.class);
        intent.putExtra("isScrollBottom", isScrollBottom);
        context.startActivity(intent);
    }

    /**
     * 是否滑到底部
     */
    private boolean isScrollBottom = false;

    @Override
    protected int getView() {
        return R.layout.activity_company_home_page_edit;
    }

    @Override
    protected void initView() {
        EventBus.getDefault().register(this);
        tvTiitleText.setText("企业主页");

        if (getIntent() != null) {
            isScrollBottom = getIntent().getBooleanExtra("isScrollBottom", false);
        }

        //相册
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 2);
        // The album grid has two columns and nested scrolling turned off, so the outer
        // NestedScrollView scrolls the whole page as one unit.
        mRvPhotoAlbum.setLayoutManager(gridLayoutManager);
        mRvPhotoAlbum.setNestedScrollingEnabled(false);
        mRvPhotoAlbum.setHasFixedSize(true);
        photoAlbumEditAdapter = new PhotoAlbumEditAdapter(context, photoList);
        mRvPhotoAlbum.setAdapter(photoAlbumEditAdapter);


        // This first adapter is not attached to mRvClassify. It only keeps classifyTypeAdapter
        // non-null until setCompanyDetail builds one from server data, so the checks and the
        // change test have an object to query.
        classifyTypeAdapter = new ClassifyTypeAdapter(CompanyHomePageEditActivity.this, classifyList);
        mLoadHelpView = new LoadHelpView(llPresent);
        mLoadHelpView.showLoading("");
        //获取主页数据
        getCompanyInfoData();

    }

    /**
     * EventBus delivers this on the main thread. EDIT_PHOTO_ALBUM_SUCCESS reloads the page data
     * and FINISH_COMPANY_HOME_PAGE_EDIT_ACTIVITY closes the screen.
     */
    public void onEventMainThread(EventObject eventObject) {
        switch (eventObject.what) {
            case TagConfig.EventWhat.EDIT_PHOTO_ALBUM_SUCCESS://删除相册和相册编辑的时候更新该页面(重新获取主页数据)
                // The reload shows no loading view, because showLoading is only called in
                // initView; the form keeps its values until setCompanyDetail overwrites them.
                getCompanyInfoData();
                break;
            case TagConfig.EventWhat.FINISH_COMPANY_HOME_PAGE_EDIT_ACTIVITY:
                finish();
                break;
        }
    }

    @Override
    protected void initData() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {// 4.4以上有效
            setTranslucentStatus(true);
            // 创建状态栏的管理实例
            tintManager = new SystemBarTintManager(this);
            // 激活状态栏设置
            tintManager.setStatusBarTintEnabled(true);
            SystemBarUtils.StatusBarLightMode(this);//抽取工具类
        } else {
            setTranslucentStatus(false);
        }
        if (TextUtils.equals(SystemUtil.getDeviceBrand(), "Meizu")) {//特殊处理魅族:
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {//6.0以上
                Window window = getWindow();
                window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                window.setStatusBarColor(getResources().getColor(android.R.color.white));//状态栏背景改成白色
                window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);//设置黑色字体
            }
        }


    }

    @Override
    protected void initListerner() {
        // Registers callbacks on photoAlbumEditAdapter, so this must run after initView has
        // created the adapter.
        photoAlbumEditAdapter.setOnPhotoAlbumClickListener(new PhotoAlbumEditAdapter.OnPhotoAlbumClickListener() {

            @Override
            public void onAddAlbumListener(boolean isNoAlbum, String albumId) {
                //缓存
                if (classifyTypeAdapter != null) {
                    // Capture the current selection and field values before leaving. When album
                    // editing ends, EDIT_PHOTO_ALBUM_SUCCESS reloads the page, and
                    // setCompanyDetail would otherwise replace unsaved edits with the server copy.
                    classifyCacheList = classifyTypeAdapter.getSelectedData();
                }
                cacheInfoBean = cacheData();

                // When there is no album, the editor is opened with the literal id "0" in place of
                // a real album id.
                if (isNoAlbum) {
                    PhotoEditActivity.newInstance(CompanyHomePageEditActivity.this, "0");
                } else {
                    //跳转到相册编辑
                    PhotoEditActivity.newInstance(CompanyHomePageEditActivity.this, albumId);
                }
            }

            @Override
            public void onDeleteAlbumListener(final String albumId) {
                // Deletion runs only after confirmation; cancel does nothing. The dialog's
                // SubmitClickListner calls click for the confirm button.
                BaseDialog.showDialg(context, "确定删除相册？", "删除相册后，相册里面的图片将同步被删除", "删除", "取消", new
                        BaseDialog.SubmitClickListner() {

                            @Override
                            public void click() {
                                deletePhotoAlbum(albumId);
                            }

                            @Override
                            public void cancel() {

                            }
                        });
            }
        });
    }

    @OnClick({R.id.imv_is_visible,
            R.id.tv_short_name, R.id.tv_company_scale, R.id.tv_business_type, R.id.tv_main_market, R.id.tv_no_apply,
            R.id.tv_apply, R.id.tv_company_address, R.id.tv_company_intro, R.id.tv_company_website,
            R.id.tv_together_customer,
            R.id.tv_main_product, R.id.tv_main_material, R.id.tv_manage_advantage, R.id.tv_preview, R.id.tv_save})
    public void onViewClicked(View view) {
        Intent intent;
        switch (view.getId()) {

            case R.id.imv_is_visible://公司主页是否公开
                // Turning the page off needs only confirmation, but turning it on here needs
                // checkIsPerfect to pass. Either way only isPublic and the icon change; the server
                // learns of it on the next save.
                if (isPublic) {
                    BaseDialog.showDialg(this, "关闭主页后，别人将不能查看您的主页详情", "关闭", "取消", new BaseDialog.SubmitClickListner() {
                        @Override
                        public void click() {
                            imvIsVisible.setBackgroundResource(R.mipmap.icon_cb_close);
                            isPublic = false;
                        }

                        @Override
                        public void cancel() {

                        }
                    });
                } else {
                    if (checkIsPerfect()) {
                        imvIsVisible.setBackgroundResource(R.mipmap.icon_cb_open);
                        isPublic = true;
                    } else {//说明没有完善好资料
                        ShowMsgDialog.showDialg(context, "请先完善您的企业主页资料", "知道了");
                    }
                }

                break;
            case R.id.tv_preview://预览
                // The preview is built from the live form, so it shows unsaved edits. The same
                // page is opened after a successful save with the first flag set to true instead
                // of false.
                CompanyHomeDetailBean.RsBean rsBean = savePreviewData();
                String userID = UserInfoManager.getInstance(CompanyHomePageEditActivity.this).getUserId();
                CompanyHomePageDetailActivity.newInstance(CompanyHomePageEditActivity.this, userID, false, true, 0, rsBean);
                break;
            case R.id.tv_short_name://公司简称
                intent = new Intent(this, EditInfo_Activity.class);
                intent.putExtra("title", "公司简称");
                intent.putExtra("text", tvShortName.getText().toString());
                intent.putExtra("viewId", R.id.tv_short_name);
                // The short name is limited to 20 characters. The multi-line editors below use
                // 1000, except the partner brands, which use 300.
                intent.putExtra("maxLength", 20);
                startActivityForResult(intent, 200);
                break;
            case R.id.tv_company_scale://公司规模
                // The scale editor receives the current label. Its result under code 304 brings
                // back both the label and the numeric scale_int.
                startActivityForResult(new Intent(context, CompanyScale_Activity.class)
                        .putExtra("title", "公司规模")
                        .putExtra("viewId", R.id.tv_company_scale)
                        .putExtra("companyScale", tvCompanyScale.getText().toString()), 304);
                break;
            case R.id.tv_business_type://所属行业
                // typeIdStr is passed so the chooser can show the current selection. Code 300
                // replaces typeIdStr and the label as a whole.
                intent = new Intent(context, ChooseBusinessTypeActivity.class).putExtra("typeId", typeIdStr);
                startActivityForResult(intent, 300);
                break;
            case R.id.tv_main_market://主要市场      类型id 数据
                // The market chooser receives marketIdStr under the key typeId. Its result under
                // code 302 replaces marketIdStr and the label.
                intent = new Intent(context, MainMarketActivity.class)
                        .putExtra("typeId", marketIdStr);
                startActivityForResult(intent, 302);
                break;
            case R.id.tv_no_apply:
                // Each button sets both the value to save (plantCertify 2 or 1) and the matching
                // state code (plantCertifyState 4 or 0) and swaps the check icons. Keeping the
                // pair in step matters because cacheData stores the state and setCompanyDetail
                // replays it by calling this handler again.
                plantCertify = 2;
                plantCertifyState = 4;
                setDrawableLeft(tvNoApply, R.mipmap.icon_checked_green);
                setDrawableLeft(tvApply, R.mipmap.icon_checked_normal);

                break;
            case R.id.tv_apply:
                plantCertify = 1;
                plantCertifyState = 0;
                setDrawableLeft(tvNoApply, R.mipmap.icon_checked_normal);
                setDrawableLeft(tvApply, R.mipmap.icon_checked_green);
                break;
            case R.id.tv_company_address://公司地址
                // The address editor gets the city name, code and street separately; code 301
                // writes all three back and shows them joined.
                intent = new Intent(this, CompanyAddressEditActivity.class);
                intent.putExtra("areaName", compCityStr);
                intent.putExtra("areaCode", cityCode);
                intent.putExtra("address", companyAddressStr);
                startActivityForResult(intent, 301);
                break;
            case R.id.tv_company_intro://公司介绍
                // Each multi-line editor gets its TextView id as viewId. The shared request code
                // 200 can then write the result back into the same view without a separate code
                // per field.
                intent = new Intent(this, MultiEditInfoActivity.class);
                intent.putExtra("title", "公司介绍");
                intent.putExtra("remind", "公司介绍");
                intent.putExtra("textContent", tvCompanyIntro.getText().toString());
                intent.putExtra("viewId", R.id.tv_company_intro);
                intent.putExtra("maxLength", 1000);
                startActivityForResult(intent, 200);
                break;
            case R.id.tv_company_website://公司网址
                // Websites go to their editor as a string list, and code 303 returns the edited
                // list.
                intent = new Intent(this, CompanyWebsiteEditActivity.class);
                intent.putStringArrayListExtra("web_list", webList);
                startActivityForResult(intent, 303);
                break;
            case R.id.tv_together_customer://合作过
                intent = new Intent(this, MultiEditInfoActivity.class);
                intent.putExtra("title", "曾服务过的标杆品牌");
                intent.putExtra("remind", "曾服务过的标杆品牌");
                intent.putExtra("textContent", tvTogetherCustomer.getText().toString());
                intent.putExtra("viewId", R.id.tv_together_customer);
                intent.putExtra("maxLength", 300);
                startActivityForResult(intent, 200);
                break;
            case R.id.tv_main_product://主营产品
                intent = new Intent(this, MultiEditInfoActivity.class);
                intent.putExtra("title", "主营产品");
                intent.putExtra("remind", "主营产品");
                intent.putExtra("textContent", tvMainProduct.getText().toString());
                intent.putExtra("viewId", R.id.tv_main_product);
                intent.putExtra("maxLength", 1000);
                startActivityForResult(intent, 200);
                break;
            case R.id.tv_main_material://主营材质
                intent = new Intent(this, MultiEditInfoActivity.class);
                intent.putExtra("title", "主营材质");
                intent.putExtra("remind", "主营材质");
                intent.putExtra("textContent", tvMainMaterial.getText().toString());
                intent.putExtra("viewId", R.id.tv_main_material);
                intent.putExtra("maxLength", 1000);
                startActivityForResult(intent, 200);
                break;
            case R.id.tv_manage_advantage://经营优势
                intent = new Intent(this, MultiEditInfoActivity.class);
                intent.putExtra("title", "经营优势");
                intent.putExtra("remind", "经营优势");
                intent.putExtra("textContent", tvManageAdvantage.getText().toString());
                intent.putExtra("viewId", R.id.tv_manage_advantage);
                intent.putExtra("maxLength", 1000);
                startActivityForResult(intent, 200);
                break;
            case R.id.tv_save://保存
                // checkInput stops at the first missing field, shows a toast and scrolls to it.
                // The keyboard is closed only when the form passes, just before the request is
                // sent.
                if (checkInput()) {
                    KeyBoardUtils.closeKeybord(context, etContactName);
                    saveEditCompanyInfo();
                }
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // On Activity.RESULT_CANCELED nothing is applied. Other codes that are not RESULT_OK
        // only hide the keyboard.
        if (resultCode == Activity.RESULT_CANCELED) {


        } else {
            KeyBoardUtils.hideKeyboard(this);//键盘隐藏
            if (resultCode == Activity.RESULT_OK) {//说明是保存
                String value;
                switch (requestCode) {
                    case 200:
                        // Request 200 is shared by several editors, and the view to update comes
                        // from the returned viewId. For example, the short-name editor returns
                        // viewId R.id.tv_short_name and a value, and that value replaces
                        // tvShortName's text. A missing viewId reads as -1 and leaves every view
                        // unchanged.
                        value = data.getStringExtra("value");
                        int viewId = data.getIntExtra("viewId", -1);
                        if (viewId != -1) {//-1代表错误
                            TextView tvThis = (TextView) findViewById(viewId);
                            tvThis.setText(value);
                        }
                        break;
                    case 300:
                        // typeIdStr is the id string that gets saved, while tvBusinessType only
                        // shows the returned titles.
                        typeIdStr = data.getStringExtra("selectId");
                        String selectTitle = data.getStringExtra("selectTitle");
                        tvBusinessType.setText(selectTitle);
                        break;
                    case 302:

                        marketIdStr = data.getStringExtra("selectId");
                        String selectMarketTitle = data.getStringExtra("selectTitle");
                        tvMainMarket.setText(selectMarketTitle);

                        break;
                    case 301:
                        compCityStr = data.getStringExtra("areaName");
                        cityCode = data.getStringExtra("areaCode");
                        companyAddressStr = data.getStringExtra("address");
                        // Shown as city, a space, then street, the same form setCompanyDetail
                        // uses.
                        tvCompanyAddress.setText(String.format("%s %s", compCityStr, companyAddressStr));
                        break;

                    case 303:
                        //公司网址
                        webList = data.getStringArrayListExtra("web_list");
                        // Passing false updates the display and compWebSite but leaves the webStr
                        // baseline, so checkIsChange reports the edit.
                        webListToString(false);
                        break;
                    case 304:
                        value = data.getStringExtra("value");
                        viewId = data.getIntExtra("viewId", -1);
                        // companyScaleInt is the value sent on save. The label written into the
                        // view only serves display and the checks' emptiness test, and a missing
                        // scale_int reads as 0.
                        companyScaleInt = data.getIntExtra("scale_int", 0);
                        if (viewId != -1) {//-1代表错误
                            TextView tvThis = (TextView) findViewById(viewId);
                            tvThis.setText(value);
                        }

                        break;
                }
            }
        }
    }


    /**
     * 网址变成字符串
     */
    private void webListToString(boolean isFirstInto) {
        // Joins webList with ';' for display and with ',' for the request. For example, [a.com,
        // b.com] builds "a.com;b.com;", trimmed to "a.com;b.com" for tvCompanyWebsite, and
        // compWebSite becomes "a.com,b.com". A null or empty list gives "" for both. Only with
        // isFirstInto true does the result also become the baseline this.webStr.
        StringBuilder builder = new StringBuilder();
        String webStr = "";
        if (webList != null && webList.size() > 0) {
            for (String s : webList) {
                builder.append(s);
                builder.append(";");
            }
            if (builder.toString().length() > 1) {
                webStr = builder.substring(0, builder.length() - 1);
            } else {
                webStr = builder.toString();
            }
        }
        if (isFirstInto) {
            this.webStr = webStr;
        }
        tvCompanyWebsite.setText(webStr);

        //切割之后的字符串
        compWebSite = webStr.replace(";", ",");
    }


    private void setDrawableLeft(TextView textView, int drawableId) {
        // setCompoundDrawables draws nothing unless the drawable already has bounds, so they are
        // set to its minimum size first.
        Drawable drawable = getResources().getDrawable(drawableId);
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        textView.setCompoundDrawables(drawable, null, null, null);
    }

    /**
     * 储存公司主页内的数据
     */
    private CompanyHomeDetailBean.RsBean savePreviewData() {
        // Builds the preview bean from the live form rather than from server data. Several values
        // are reformatted only here: turnover gets "万" appended ("500" becomes "500万"), factory
        // area gets "m²", business types change from ',' to two spaces, markets change from '、' to
        // two spaces, and factory types are each followed by two spaces, the last one included.
        CompanyHomeDetailBean.RsBean rsBean = new CompanyHomeDetailBean.RsBean();
        rsBean.setUserId(UserInfoManager.getInstance(CompanyHomePageEditActivity.this).getUserId());
        rsBean.setPhone(etContactPhone.getText().toString());
        rsBean.setContactName(etContactName.getText().toString());
        rsBean.setLogo(logo);
        rsBean.setShortName(tvShortName.getText().toString());
        rsBean.setAdress(companyAddressStr);//地址
        rsBean.setIntro(tvCompanyIntro.getText().toString());
        rsBean.setProduct(tvMainProduct.getText().toString());
        rsBean.setMemberType(Integer.parseInt(UserInfoManager.getInstance(CompanyHomePageEditActivity.this).getMember()));
        rsBean.setCertified(CommonUtil.isVerifySucess(CompanyHomePageEditActivity.this));//是否已经认证
        rsBean.setCity(compCityStr);
        //选中的集合
        List<String> selectList = classifyTypeAdapter.getFactoryList();
        StringBuilder typeBuilder = new StringBuilder();
        if (selectList != null && selectList.size() > 0) {
            for (String type : selectList) {
                typeBuilder.append(type);
                typeBuilder.append("  ");
            }
        }

        rsBean.setPlantPropertys(typeBuilder.toString());//厂房属性
        rsBean.setLicenseUrl(licenseUrl);
        rsBean.setMemberNewCate(memberNewCate);
        rsBean.setCompanyScale(tvCompanyScale.getText().toString());
        rsBean.setLastTurnover(etYearValue.getText().toString() + "万");
        rsBean.setIndustryInvolveds(tvBusinessType.getText().toString().replace(",", "  "));
        rsBean.setMarkets(tvMainMarket.getText().toString().replace("、", "  "));//主要市场
        //plantCertifyState 为 1 表示审核通过
        rsBean.setPlant(plantCertifyState == 1);
        rsBean.setPlantArea(etFactorySize.getText().toString() + "m²");
        rsBean.setPosition(etContactPost.getText().toString());

        rsBean.setCompanyUrl(webList);
        rsBean.setPartners(tvTogetherCustomer.getText().toString());
        rsBean.setMaterials(tvMainMaterial.getText().toString());
        rsBean.setAdvantage(tvManageAdvantage.getText().toString());
        // Albums are copied field by field from the adapter's list into the preview's own photo
        // type, so the preview gets a separate list.
        ArrayList<CompanyHomePageInfoBean.RsBean.PhotoAlbumBean> photoBeanAdapterList = photoAlbumEditAdapter.getParcelData();
        List<CompanyHomeDetailBean.RsBean.PhotoBean> photoBeanList = new ArrayList<>();
        for (CompanyHomePageInfoBean.RsBean.PhotoAlbumBean photoAlbumBean : photoBeanAdapterList) {
            CompanyHomeDetailBean.RsBean.PhotoBean photoBean = new CompanyHomeDetailBean.RsBean.PhotoBean();
            photoBean.setAlbumId(photoAlbumBean.getAlbumId());
            photoBean.setCount(photoAlbumBean.getCount());
            photoBean.setImgUrl(photoAlbumBean.getImgUrl());
            photoBean.setName(photoAlbumBean.getName());
            photoBeanList.add(photoBean);
        }
        rsBean.setAlbumList(photoBeanList);
        return rsBean;
    }

    /**
     * 缓存数据（实时的） (主要是为了去相册编辑做准备)
     *
     * @return
     */
    private CompanyHomePageInfoBean.RsBean cacheData() {
        //缓存数据
        CompanyHomePageInfoBean.RsBean rsBean = new CompanyHomePageInfoBean.RsBean();
        rsBean.setPublic(isPublic);
        rsBean.setShortName(tvShortName.getText().toString());
        //公司介绍
        rsBean.setIntro(tvCompanyIntro.getText().toString());
        rsBean.setAreaName(compCityStr);
        rsBean.setAreaCode(cityCode);
        rsBean.setAddress(companyAddressStr);
        rsBean.setKeywords(typeIdStr);//所处行业id
        rsBean.setProduct(tvMainProduct.getText().toString());
        rsBean.setContact(etContactName.getText().toString());
        rsBean.setContactTel(etContactPhone.getText().toString());
        rsBean.setPosition(etContactPost.getText().toString());
        rsBean.setCompanyScale(companyScaleInt);
        rsBean.setLastTurnover(etYearValue.getText().toString());
        ArrayList<Integer> marketList = new ArrayList<>();
        if (!TextUtils.isEmpty(marketIdStr.trim())) {
            if (marketIdStr.trim().contains(",")) {
                String[] marketArr = marketIdStr.trim().split(",");
                for (String s : marketArr) {
                    marketList.add(Integer.valueOf(s));
                }
            } else {
                marketList.add(Integer.valueOf(marketIdStr));//单个直接添加
            }
            rsBean.setMarketList(marketList);
        }

        // The state code is cached rather than plantCertify, because setCompanyDetail replays a
        // choice from states 0 and 4.
        rsBean.setPlantCertifyState(plantCertifyState);
        rsBean.setPlantArea(etFactorySize.getText().toString());
        rsBean.setCompanyUrl(webList);
        rsBean.setPartners(tvTogetherCustomer.getText().toString());
        rsBean.setMaterials(tvMainMaterial.getText().toString());
        rsBean.setAdvantage(tvManageAdvantage.getText().toString());


        return rsBean;
    }


    //保存相关信息
    private void saveEditCompanyInfo() {
        // Sends every field in one request. Factory types go as the selected ids turned into
        // strings, business types and markets as the comma-separated id strings, and websites as
        // compWebSite. Text fields are read straight from the views, so any edit shown on screen
        // is what gets saved.
        List<Integer> selectList = classifyTypeAdapter.getSelectedData();
        List<String> idList = new ArrayList<>();
        for (Integer i : selectList) {
            String s = "" + i;
            idList.add(s);
        }
        UserRequest.EditEnterprise(CompanyHomePageEditActivity.this, UserInfoManager.getInstance
                (CompanyHomePageEditActivity.this)
                .getUserId(), isPublic, idList, tvShortName.getText().toString(), tvCompanyIntro.getText().toString()
                ,
                cityCode, companyAddressStr, tvMainProduct.getText().toString(), etContactName.getText().toString(),
                etContactPhone.getText().toString(), typeIdStr, etContactPost.getText().toString(),
                companyScaleInt, etYearValue.getText().toString(), marketIdStr, plantCertify, etFactorySize.getText()
                        .toString(),
                compWebSite, tvTogetherCustomer.getText().toString(), tvMainMaterial.getText().toString(),
                tvManageAdvantage.getText().toString(), true, new HttpTaskListener() {
                    @Override
                    public void dataSucceed(String data) {
                        CommonBean commonBean = new Gson().fromJson(data, CommonBean.class);
                        if (commonBean != null && commonBean.getFlag() == 1) {
                            ToastUtils.showBottomToast(commonBean.getMsg());
                            //更新数值
                            againToValue();
                            cacheInfoBean = null;
                            classifyCacheList = new ArrayList<>();

                            //企业主页预览页面
                            CompanyHomeDetailBean.RsBean rsBean = savePreviewData();
                            String userID = UserInfoManager.getInstance(CompanyHomePageEditActivity.this)
                                    .getUserId();
                            CompanyHomePageDetailActivity.newInstance(CompanyHomePageEditActivity.this, userID,
                                    true, true, 0, rsBean);
                        }
                    }

                    @Override
                    public void dataError(String error) {
                        ToastUtils.showBottomToast("保存失败，请重试");
                    }

                    @Override
                    public void dataSucceedFlag0(String data) {
                        CommonBean commonBean = new Gson().fromJson(data, CommonBean.class);
                        if (commonBean != null) {
                            ToastUtils.showBottomToast(commonBean.getMsg());
                        } else {
                            ToastUtils.showBottomToast("保存失败，请重试");
                        }

                    }
                });

    }


    /**
     * 删除相册
     */
    private void deletePhotoAlbum(String albumId) {
        // albumId comes from the adapter's delete callback. Failure and flag-0 responses only show
        // a toast and leave the album list as it is.
        UserRequest.DeleteEnterpriseAlbum(CompanyHomePageEditActivity.this, UserInfoManager.getInstance
                (CompanyHomePageEditActivity.this).getUserId(), albumId, true, new HttpTaskListener() {
            @Override
            public void dataSucceed(String data) {
                // A successful delete posts EDIT_PHOTO_ALBUM_SUCCESS, which this activity receives
                // itself and reloads the page.
                CommonBean commonBean = new Gson().fromJson(data, CommonBean.class);
                if (commonBean != null && commonBean.getFlag() == 1) {
                    ToastUtils.showBottomToast(commonBean.getMsg());
                    //重新刷新页面
                    EventBus.getDefault().post(new EventObject(TagConfig.EventWhat.EDIT_PHOTO_ALBUM_SUCCESS, null));
                }
            }

            @Override
            public void dataError(String error) {
                ToastUtils.showBottomToast("删除失败，请重试");
            }

            @Override
            public void dataSucceedFlag0(String data) {
                CommonBean commonBean = new Gson().fromJson(data, CommonBean.class);
                if (commonBean != null) {
                    ToastUtils.showBottomToast(commonBean.getMsg());
                } else {
                    ToastUtils.showBottomToast("删除失败，请重试");
                }

            }
        });

    }

    //获取相应信息
    private void getCompanyInfoData() {
        // Each callback dismisses the loading view. Only a parsed bean with a non-null rs reaches
        // setCompanyDetail, so a failed load leaves the form as it was.
        UserRequest.GetEnterpriseInfo(CompanyHomePageEditActivity.this, UserInfoManager.getInstance
                (CompanyHomePageEditActivity.this).getUserId(), false,
                new HttpTaskListener() {

                    @Override
                    public void dataSucceed(String data) {
                        mLoadHelpView.dismiss();
                        CompanyHomePageInfoBean bean = new Gson().fromJson(data, CompanyHomePageInfoBean.class);
                        if (bean != null && bean.getRs() != null) {
                            setCompanyDetail(bean.getRs());
                        }
                    }

                    @Override
                    public void dataError(String error) {
                        mLoadHelpView.dismiss();
                        ToastUtils.showBottomToast("获取主页数据失败，请重试");
                    }

                    @Override
                    public void dataSucceedFlag0(String data) {
                        mLoadHelpView.dismiss();
                        ToastUtils.showBottomToast("获取主页数据失败，请重试");

                    }
                });

    }

    //显示公司主页数据
    private void setCompanyDetail(CompanyHomePageInfoBean.RsBean rsBean) {
        //主要市场和公司属性的数据
        BasicInfo_Bean bean = new Gson().fromJson(AppUtils.getBasicInfo(context), BasicInfo_Bean.class);
        List<BasicInfo_Bean.RsBean.BusinessTypeBean> businessTypeList = new ArrayList<>();
        if (bean != null && bean.getRs() != null && bean.getRs().getIndustryInvolvedAll() != null) {
            businessTypeList.addAll(bean.getRs().getIndustryInvolvedAll());

        }
        List<BasicInfo_Bean.RsBean.AdaptMarketBean> marketList = new ArrayList<>();
        if (bean != null && bean.getRs() != null && bean.getRs().getAdaptMarket() != null) {
            marketList.addAll(bean.getRs().getAdaptMarket());

        }
        //分类
        List<CompanyHomePageInfoBean.RsBean.CompTypBean> companyInfoList = rsBean.getClassifyList();

        if (companyInfoList != null && companyInfoList.size() > 0) {
            // The adapter is rebuilt from the server's classifications and preselected with
            // classifyCacheList. When the list is null or empty, the previous adapter stays in
            // place.
            mRvClassify.setLayoutManager(new LinearLayoutManager(CompanyHomePageEditActivity.this));
            mRvClassify.setNestedScrollingEnabled(false);
            classifyTypeAdapter = new ClassifyTypeAdapter(CompanyHomePageEditActivity.this, companyInfoList);
            classifyTypeAdapter.setSelectedList(classifyCacheList);
            mRvClassify.setAdapter(classifyTypeAdapter);
        }

        //公司简称
        if (!TextUtils.isEmpty(rsBean.getShortName())) {
            nameStr = rsBean.getShortName();
            tvShortName.setText(rsBean.getShortName());
            // Visibility and its baseline are read only when the server sends a short name;
            // otherwise both keep their current values.
            isCanLook = rsBean.isPublic();
            isPublic = rsBean.isPublic();
        }
        //Logo
        logo = rsBean.getLogo();
        licenseUrl = rsBean.getLicenseUrl();
        memberNewCate = rsBean.getMemberNewCate();
        //是否可见(公开展示本页)
        if (cacheInfoBean != null) {
            isPublic = cacheInfoBean.isPublic();
            tvShortName.setText(cacheInfoBean.getShortName());
        }
        if (isPublic) {
            imvIsVisible.setBackgroundResource(R.mipmap.icon_cb_open);
        } else {
            imvIsVisible.setBackgroundResource(R.mipmap.icon_cb_close);
        }
        //公司介绍
        if (!TextUtils.isEmpty(rsBean.getIntro())) {
            introStr = rsBean.getIntro();
            tvCompanyIntro.setText(rsBean.getIntro());
        }
        //城市code
        if (!TextUtils.isEmpty(rsBean.getAreaCode())) {
            cityCode = rsBean.getAreaCode();
        }
        if (!TextUtils.isEmpty(rsBean.getAreaName())) {
            cityStr = rsBean.getAreaName();
            compCityStr = rsBean.getAreaName();
        }
        if (!TextUtils.isEmpty(rsBean.getAddress())) {
            addressStr = rsBean.getAddress();
            companyAddressStr = rsBean.getAddress();
        }

        // The address line is shown if either part is present. For example, city "X" with no
        // street shows "X " with a trailing space.
        if (!TextUtils.isEmpty(compCityStr) || !TextUtils.isEmpty(companyAddressStr)) {
            tvCompanyAddress.setText(compCityStr + " " + companyAddressStr);
        }
        //联系人
        if (!TextUtils.isEmpty(rsBean.getContact())) {
            contactStr = rsBean.getContact();
            etContactName.setText(rsBean.getContact());
        }
        //联系方式
        if (!TextUtils.isEmpty(rsBean.getContactTel())) {
            phoneStr = rsBean.getContactTel();
            etContactPhone.setText(rsBean.getContactTel());
        }
        if (!TextUtils.isEmpty(rsBean.getKeywords())) {
            typeIdStr = rsBean.getKeywords();
            //原始所属行业的ID
            requestBusinessIdStr = rsBean.getKeywords();
        }
        //公司规模
        companyScaleInt = rsBean.getCompanyScale();
        scaleInt = rsBean.getCompanyScale();

        //职位
        if (!TextUtils.isEmpty(rsBean.getPosition())) {
            postStr = rsBean.getPosition();
            etContactPost.setText(rsBean.getPosition());
        }
        if (!TextUtils.isEmpty(rsBean.getLastTurnover())) {
            yearValueStr = rsBean.getLastTurnover();
            etYearValue.setText(rsBean.getLastTurnover());
        }
        //主要市场
        marketListToString(marketList, rsBean.getMarketList(), true);
        //工厂认证状态 0 待审核  1 审核通过  2 未选择  4 不申请认证
        plantCertifyState = rsBean.getPlantCertifyState();

        if (!TextUtils.isEmpty(rsBean.getPlantArea())) {
            factorySizeStr = rsBean.getPlantArea();
            etFactorySize.setText(rsBean.getPlantArea());
        }

        //公司网址
        webList = rsBean.getCompanyUrl();
        // The server list becomes webList, and true makes the joined text the webStr baseline.
        webListToString(true);


        //曾合作过
        if (!TextUtils.isEmpty(rsBean.getPartners())) {
            brandStr = rsBean.getPartners();
            tvTogetherCustomer.setText(rsBean.getPartners());
        }
        //主营产品
        if (!TextUtils.isEmpty(rsBean.getProduct())) {
            productStr = rsBean.getProduct();
            tvMainProduct.setText(rsBean.getProduct());
        }
        //主营材质
        if (!TextUtils.isEmpty(rsBean.getMaterials())) {
            materialStr = rsBean.getMaterials();
            tvMainMaterial.setText(rsBean.getMaterials());
        }
        //经营优势
        if (!TextUtils.isEmpty(rsBean.getAdvantage())) {
            advantageStr = rsBean.getAdvantage();
            tvManageAdvantage.setText(rsBean.getAdvantage());
        }

        /**
         *  从相册编辑返回时，用缓存的数据回显
         */
        if (cacheInfoBean != null) {
            tvCompanyIntro.setText(cacheInfoBean.getIntro());
            // Cached values are written without emptiness checks, so an empty cached field clears
            // what the server sent. The baselines keep the server values, so every such difference
            // counts in checkIsChange.
            cityCode = cacheInfoBean.getAreaCode();
            compCityStr = cacheInfoBean.getAreaName();
            companyAddressStr = cacheInfoBean.getAddress();

            if (!TextUtils.isEmpty(compCityStr) || !TextUtils.isEmpty(companyAddressStr)) {
                tvCompanyAddress.setText(compCityStr + " " + companyAddressStr);
            }

            tvMainProduct.setText(cacheInfoBean.getProduct());
            etContactName.setText(cacheInfoBean.getContact());
            etContactPhone.setText(cacheInfoBean.getContactTel());

            typeIdStr = cacheInfoBean.getKeywords();
            companyScaleInt = cacheInfoBean.getCompanyScale();
            etContactPost.setText(cacheInfoBean.getPosition());
            etYearValue.setText(cacheInfoBean.getLastTurnover());
            // false updates marketIdStr and the label from the cached ids but keeps the server
            // baseline.
            marketListToString(marketList, cacheInfoBean.getMarketList(), false);

            // The cached certification choice is reapplied after the baseline is taken below.

            //公司网址
            webList = cacheInfoBean.getCompanyUrl();
            webListToString(false);

            tvTogetherCustomer.setText(cacheInfoBean.getPartners());
            tvMainMaterial.setText(cacheInfoBean.getMaterials());
            tvManageAdvantage.setText(cacheInfoBean.getAdvantage());

        }

        // Maps the server state to the controls and to plantCertify. States 0 and 1 hide both
        // buttons, show a status text and set plantCertify to 1. State 2 shows both buttons
        // unchecked with 0, and state 4 shows not-applying checked with 2. Any other state leaves
        // the views and plantCertify as they were.
        switch (plantCertifyState) {
            case 0://待审核
                tvNoApply.setVisibility(View.GONE);
                tvApply.setVisibility(View.GONE);
                tvApplyMsg.setVisibility(View.VISIBLE);
                tvApplyMsg.setText("待审核");
                plantCertify = 1;
                break;
            case 1://审核通过
                tvNoApply.setVisibility(View.GONE);
                tvApply.setVisibility(View.GONE);
                tvApplyMsg.setVisibility(View.VISIBLE);
                tvApplyMsg.setText("审核通过");
                plantCertify = 1;
                break;
            case 2://未选择
                tvNoApply.setVisibility(View.VISIBLE);
                tvApply.setVisibility(View.VISIBLE);
                tvApplyMsg.setVisibility(View.GONE);
                plantCertify = 0;
                setDrawableLeft(tvNoApply, R.mipmap.icon_checked_normal);
                setDrawableLeft(tvApply, R.mipmap.icon_checked_normal);
                break;
            case 4://不申请认证
                tvNoApply.setVisibility(View.VISIBLE);
                tvApply.setVisibility(View.VISIBLE);
                tvApplyMsg.setVisibility(View.GONE);
                plantCertify = 2;
                setDrawableLeft(tvNoApply, R.mipmap.icon_checked_green);
                setDrawableLeft(tvApply, R.mipmap.icon_checked_normal);
                break;
        }
        // The certification baseline is taken from the server state, before a cached
        // certification choice is reapplied, so that choice is reported as a change.
        facCertify = plantCertify;
        // A cached choice is replayed only while the server still allows one (state 2 or 4).
        // Calling onViewClicked sets plantCertify, plantCertifyState and the icons exactly as a
        // tap would; a cached 0 picks apply and a cached 4 picks not applying.
        if (cacheInfoBean != null && (plantCertifyState == 2 || plantCertifyState == 4)) {
            if (cacheInfoBean.getPlantCertifyState() == 0) {
                onViewClicked(tvApply);
            } else if (cacheInfoBean.getPlantCertifyState() == 4) {
                onViewClicked(tvNoApply);
            }
        }
        //公司规模
        String companyScaleStr = "";
        // Runs after the cache pass, so it labels the cached scale code when there is one. Codes
        // outside 1 to 9, 0 included, give an empty label, which checkInput then rejects.
        switch (companyScaleInt) {
            case 1:
                companyScaleStr = "20人以下";
                break;
            case 2:
                companyScaleStr = "20-50人";
                break;
            case 3:
                companyScaleStr = "50-100人";
                break;
            case 4:
                companyScaleStr = "100-200人";
                break;
            case 5:
                companyScaleStr = "200-500人";
                break;
            case 6:
                companyScaleStr = "500-1000人";
                break;
            case 7:
                companyScaleStr = "1000-5000人";
                break;
            case 8:
                companyScaleStr = "5000-1万人";
                break;
            case 9:
                companyScaleStr = "1万人以上";
                break;

        }
        tvCompanyScale.setText(companyScaleStr);

        //所属行业反选
        List<Integer> selectList = new ArrayList<>();
        // typeIdStr is split on ',' and each id is matched against the base list to build the
        // label. For example, "4,9", where only 4 has a title A, builds "A," and shows "A".
        // Unknown ids drop out of the label but stay in typeIdStr.
        if (!TextUtils.isEmpty(typeIdStr.trim())) {
            if (typeIdStr.trim().contains(",")) {
                String[] businessArr = typeIdStr.trim().split(",");
                for (String s : businessArr) {
                    selectList.add(Integer.valueOf(s));
                }
            } else {
                selectList.add(Integer.valueOf(typeIdStr));//单个直接添加
            }
            StringBuilder titleBuilder = new StringBuilder();
            for (Integer selectInt : selectList) {
                for (BasicInfo_Bean.RsBean.BusinessTypeBean typeBean : businessTypeList) {
                    if (selectInt.intValue() == typeBean.getID()) {//如果相等就添加
                        titleBuilder.append(typeBean.getTitle());
                        titleBuilder.append(",");
                        break;
                    }

                }
            }
            String businessTypeStr;
            if (titleBuilder.toString().length() > 1) {
                businessTypeStr = titleBuilder.substring(0, titleBuilder.toString().length() - 1);
            } else {
                businessTypeStr = titleBuilder.toString();
            }
            tvBusinessType.setText(businessTypeStr);
        } else {
            tvBusinessType.setText("");
        }

        //给相册赋值
        List<CompanyHomePageInfoBean.RsBean.PhotoAlbumBean> photoAlbumList = rsBean.getAlbumList();
        if (photoAlbumList != null && photoAlbumList.size() > 0) {
            // A non-empty album list replaces the adapter's items. Otherwise the adapter's
            // checkItems is called, and the previous items are not replaced with an empty list
            // here.
            photoAlbumEditAdapter.setItems(photoAlbumList);
        } else {
            photoAlbumEditAdapter.checkItems();

        }

        //是否滑到底部
        if (isScrollBottom) {
            // Posting with a 300 ms delay runs the scroll after this method returns and the new
            // content is in place. Because isScrollBottom never resets, every reload, including
            // those after album edits, scrolls to the end again.
            scrollView.postDelayed(new Runnable() {
                @Override
                public void run() {
                    scrollView.fullScroll(NestedScrollView.FOCUS_DOWN);
                }
            }, 300);

        }


    }

    /**
     * 选择市场
     */
    private void marketListToString(List<BasicInfo_Bean.RsBean.AdaptMarketBean> marketList, ArrayList<Integer>
            checkIdList, boolean isFirstInto) {
        // Builds the id string and the label from checkIdList: ids joined by ',' into marketIdStr,
        // and titles found in the base list joined by '、'. For example, ids [2, 5] where only 2
        // has the title East give marketIdStr "2,5" and the label "East". An empty id list gives
        // "" for both.
        StringBuilder idBuilder = new StringBuilder();
        StringBuilder titleBuilder = new StringBuilder();
        for (Integer checkId : checkIdList) {
            idBuilder.append(checkId);
            idBuilder.append(",");
            for (BasicInfo_Bean.RsBean.AdaptMarketBean marketBean : marketList) {
                if (checkId.intValue() == marketBean.getId()) {//如果相等就添加
                    titleBuilder.append(marketBean.getTitle());
                    titleBuilder.append("、");
                    break;
                }

            }
        }
        if (idBuilder.toString().length() > 1) {
            marketIdStr = idBuilder.substring(0, idBuilder.toString().length() - 1);
        } else {
            marketIdStr = idBuilder.toString();
        }
        String marketTitleStr;
        if (titleBuilder.toString().length() > 1) {
            marketTitleStr = titleBuilder.substring(0, titleBuilder.toString().length() - 1);
        } else {
            marketTitleStr = titleBuilder.toString();
        }

        tvMainMarket.setText(marketTitleStr);
        if (isFirstInto) {
            requestMarketIdStr = marketIdStr;
        }


    }


    /**
     * 检查是否填写后端需要的字段（如果没有填满说明不完整））
     *
     * @return
     */
    private boolean checkIsPerfect() {
        //简称
        if (TextUtils.isEmpty(tvShortName.getText().toString().trim())) {
            return false;
        }
        //公司规模
        if (companyScaleInt == 0 || TextUtils.isEmpty(tvCompanyScale.getText().toString().trim())) {
            return false;
        }

        //年产值
        if (TextUtils.isEmpty(etYearValue.getText().toString().trim())) {
            return false;
        }
        //所属行业
        if (TextUtils.isEmpty(typeIdStr)) {
            return false;
        }
        //主要市场
        if (TextUtils.isEmpty(marketIdStr)) {
            return false;
        }


        //厂房属性
        if (classifyTypeAdapter == null || classifyTypeAdapter.getSelectedData().size() == 0) {
            return false;
        }
        //工厂认证
        if (plantCertify == 0) {
            // Factory size is required only when applying for certification (plantCertify 1). Not
            // applying (2) skips it.
            return false;
        } else if (plantCertify == 1) {
            if (TextUtils.isEmpty(etFactorySize.getText().toString().trim())) {
                return false;
            }
        }

        if (TextUtils.isEmpty(cityCode)) {
            return false;
        }

        if (TextUtils.isEmpty(companyAddressStr.trim())) {
            return false;
        }

        if (TextUtils.isEmpty(etContactName.getText().toString().trim())) {
            return false;
        }

        if (TextUtils.isEmpty(etContactPhone.getText().toString().trim())) {
            return false;
        }
        //公司介绍
        if (TextUtils.isEmpty(tvCompanyIntro.getText().toString().trim())) {
            return false;
        }

        return true;
    }

    private void scrollToAssignPosition(final int position) {
        // scrollView is null after the ViewBinder's unbind, hence the check. position is a y
        // offset in the scroll content, taken from a section header's getTop() or 0 for the top.
        if (scrollView != null) {
            scrollView.fling(position);
            scrollView.smoothScrollTo(0, position);
        }

    }

    /**
     * 检查输入是否完整，不完整时提示并滚动到对应位置
     *
     * @return
     */
    private boolean checkInput() {
        //简称
        if (TextUtils.isEmpty(tvShortName.getText().toString().trim())) {
            ToastUtils.showBottomToast("请填写公司简称");
            scrollToAssignPosition(0);
            return false;
        }
        //公司规模
        if (companyScaleInt == 0 || TextUtils.isEmpty(tvCompanyScale.getText().toString().trim())) {
            ToastUtils.showBottomToast("请选择公司规模");
            scrollToAssignPosition(0);
            return false;
        }

        //年产值
        if (TextUtils.isEmpty(etYearValue.getText().toString().trim())) {
            ToastUtils.showBottomToast("请填写年产值");
            scrollToAssignPosition(0);
            return false;
        }
        if (StringUtils.isIllegalNumber(etYearValue.getText().toString().trim())) {
            ToastUtils.showBottomToast("年产值格式不正确，请重新填写");
            scrollToAssignPosition(0);
            return false;
        }
        //所属行业
        if (TextUtils.isEmpty(typeIdStr)) {
            ToastUtils.showBottomToast("请选择所属行业");
            scrollToAssignPosition(0);
            return false;
        }
        //主要市场
        if (TextUtils.isEmpty(marketIdStr)) {
            ToastUtils.showBottomToast("请选择主要市场");
            scrollToAssignPosition(0);
            return false;
        }


        //厂房属性
        if (classifyTypeAdapter == null || classifyTypeAdapter.getSelectedData().size() == 0) {
            ToastUtils.showBottomToast("请选择企业属性");
            scrollToAssignPosition(findViewById(R.id.ll_title_comp_attr).getTop());
            return false;
        }
        //工厂认证
        if (plantCertify == 0) {
            ToastUtils.showBottomToast("请选择是否认证工厂");
            scrollToAssignPosition(findViewById(R.id.ll_title_comp_certified).getTop());
            return false;
        } else if (plantCertify == 1) {
            if (TextUtils.isEmpty(etFactorySize.getText().toString().trim())) {
                ToastUtils.showBottomToast("请填写厂房面积");
                scrollToAssignPosition(findViewById(R.id.ll_title_comp_certified).getTop());
                return false;
            }
            if (StringUtils.isIllegalNumber(etFactorySize.getText().toString().trim())) {
                ToastUtils.showBottomToast("厂房面积格式不正确，请重新填写");
                scrollToAssignPosition(findViewById(R.id.ll_title_comp_certified).getTop());
                return false;
            }
        }
        //公司地址
        if (TextUtils.isEmpty(cityCode)) {
            ToastUtils.showBottomToast("公司地址-请选择公司所在地区");
            scrollToAssignPosition(findViewById(R.id.ll_title_comp_address).getTop());
            return false;
        }

        if (TextUtils.isEmpty(companyAddressStr.trim())) {
            ToastUtils.showBottomToast("请填写公司地址");
            scrollToAssignPosition(findViewById(R.id.ll_title_comp_address).getTop());
            return false;
        }

        if (TextUtils.isEmpty(etContactName.getText().toString().trim())) {
            ToastUtils.showBottomToast("请填写联系人");
            scrollToAssignPosition(findViewById(R.id.ll_title_comp_address).getTop());
            return false;
        }
        if (TextUtils.isEmpty(etContactPhone.getText().toString().trim())) {
            ToastUtils.showBottomToast("请填写联系电话");
            scrollToAssignPosition(findViewById(R.id.ll_title_comp_address).getTop());
            return false;
        }
        //公司介绍
        if (TextUtils.isEmpty(tvCompanyIntro.getText().toString().trim())) {
            ToastUtils.showBottomToast("请填写公司介绍");
            scrollToAssignPosition(findViewById(R.id.ll_title_comp_address).getTop());
            return false;
        }

        return true;
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // Hides the keyboard whenever the user comes back to this screen from another activity.
        KeyBoardUtils.hideKeyboard(this);//键盘隐藏
    }

    @Override
    public boolean onKeyBackClick() {
        if (checkIsChange()) {
            BaseDialog.showDialg(CompanyHomePageEditActivity.this, "您修改的资料还未保存，是否需要保存", "保存", "放弃", new
                    BaseDialog.SubmitClickListner() {
                        @Override
                        public void click() {
                            //点击保存
                            if (checkInput()) {
                                KeyBoardUtils.closeKeybord(context, etContactName);
                                saveEditCompanyInfo();
                            }

                        }

                        @Override
                        public void cancel() {
                            KeyBoardUtils.closeKeybord(context, etContactName);
                            finish();
                        }
                    });
            //有改变,拦截
            return true;
        } else {
            KeyBoardUtils.hideKeyboard(this);//键盘隐藏
            return super.onKeyBackClick();
        }
    }

    @Override
    public boolean onMyBackClick() {
        if (checkIsChange()) {
            BaseDialog.showDialg(CompanyHomePageEditActivity.this, "您修改的资料还未保存，是否需要保存", "保存", "放弃", new
                    BaseDialog.SubmitClickListner() {
                        @Override
                        public void click() {
                            //点击保存
                            if (checkInput()) {
                                KeyBoardUtils.closeKeybord(context, etContactName);
                                saveEditCompanyInfo();
                            }
                        }

                        @Override
                        public void cancel() {
                            KeyBoardUtils.closeKeybord(context, etContactName);
                            finish();
                        }
                    });
            //有改变,拦截
            return true;
        } else {
            KeyBoardUtils.hideKeyboard(this);//键盘隐藏
            return super.onMyBackClick();
        }
    }

    /**
     * 检测是否有改变
     *
     * @return
     */
    private boolean checkIsChange() {
        if (isCanLook != isPublic) {
            return true;
        }

        if (classifyTypeAdapter != null) {
            if (classifyTypeAdapter.isChangeType()) {
                return true;
            }

        }

        if (scaleInt != companyScaleInt) {
            return true;
        }
        //工厂认证
        if (facCertify != plantCertify) {
            return true;
        }

        //公司简称
        if (!TextUtils.equals(nameStr, tvShortName.getText().toString())) {
            return true;
        }

        //公司介绍
        if (!TextUtils.equals(introStr, tvCompanyIntro.getText().toString())) {
            return true;
        }

        //地区
        if (!TextUtils.equals(cityStr, compCityStr)) {
            return true;
        }

        //公司地址
        if (!TextUtils.equals(addressStr, companyAddressStr)) {
            return true;
        }

        //年产值
        if (!TextUtils.equals(yearValueStr, etYearValue.getText().toString())) {
            return true;
        }

        //厂房面积
        if (!TextUtils.equals(factorySizeStr, etFactorySize.getText().toString())) {
            return true;
        }

        //联系人
        if (!TextUtils.equals(contactStr, etContactName.getText().toString())) {
            return true;
        }

        //电话
        if (!TextUtils.equals(phoneStr, etContactPhone.getText().toString())) {
            return true;
        }

        //职位
        if (!TextUtils.equals(postStr, etContactPost.getText().toString())) {
            return true;
        }

        //所属行业比较
        if (!StringUtils.equalsList(StringUtils.StringToIntList(requestBusinessIdStr, ","), StringUtils.StringToIntList
                (typeIdStr, ","))) {
            return true;
        }
        //主要市场比较
        if (!StringUtils.equalsList(StringUtils.StringToIntList(requestMarketIdStr, ","), StringUtils.StringToIntList
                (marketIdStr, ","))) {
            return true;
        }
        //公司网址
        if (!TextUtils.equals(webStr, tvCompanyWebsite.getText().toString())) {
            return true;
        }
        //合作品牌
        if (!TextUtils.equals(brandStr, tvTogetherCustomer.getText().toString())) {
            return true;
        }
        //主营产品
        if (!TextUtils.equals(productStr, tvMainProduct.getText().toString())) {
            return true;
        }
        //主营材质
        if (!TextUtils.equals(materialStr, tvMainMaterial.getText().toString())) {
            return true;
        }
        // 经营优势
        if (!TextUtils.equals(advantageStr, tvManageAdvantage.getText().toString())) {
            return true;
        }


        return false;
    }

    private void againToValue() {
        // Copies the live form into every baseline field and clears the adapter's change flag, so
        // checkIsChange returns false right after a save. Baselines are taken from the views where
        // checkIsChange reads the views, keeping both sides in the same form.
        isCanLook = isPublic;
        classifyTypeAdapter.setChangeType(false);
        scaleInt = companyScaleInt;
        facCertify = plantCertify;
        nameStr = tvShortName.getText().toString();
        introStr = tvCompanyIntro.getText().toString();
        cityStr = compCityStr;
        addressStr = companyAddressStr;
        yearValueStr = etYearValue.getText().toString();
        factorySizeStr = etFactorySize.getText().toString();
        contactStr = etContactName.getText().toString();
        phoneStr = etContactPhone.getText().toString();
        postStr = etContactPost.getText().toString();
        requestBusinessIdStr = typeIdStr;
        requestMarketIdStr = marketIdStr;
        webStr = tvCompanyWebsite.getText().toString();
        brandStr = tvTogetherCustomer.getText().toString();
        productStr = tvMainProduct.getText().toString();
        materialStr = tvMainMaterial.getText().toString();
        advantageStr = tvManageAdvantage.getText().toString();


    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in initView, so events posted after the screen is gone are
        // not delivered here.
        EventBus.getDefault().unregister(this);
    }
}
