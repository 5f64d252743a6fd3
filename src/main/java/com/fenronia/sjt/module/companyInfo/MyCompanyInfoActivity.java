/*
 * Shows and edits a company member's profile. initView puts the cached avatar and a loading view
 * on screen, and initData fires a basic user-info request and a detail request. Their callbacks
 * fill the fields, refresh the cached account in UserInfoManager and record baseline strings. Row
 * clicks open edit screens, a year picker or an image-crop flow; results come back through
 * onActivityResult and are written straight into the text views. Save maps the shown labels back
 * to numeric codes and posts everything, while back navigation compares five fields with the
 * baselines and asks before discarding edits.
 */
package com.fenronia.sjt.module.companyInfo;

import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.peldedor.loadhelplib.LoadHelpView;
import com.fenronia.sjt.R;
import com.fenronia.sjt.activity.me.CompanyTypeSelect_Activity;
import com.fenronia.sjt.activity.me.EditInfo_Activity;
import com.fenronia.sjt.base.BaseActivity;
import com.fenronia.sjt.base.SampleApplicationLike;
import com.fenronia.sjt.bean.GetUserInfo_Bean;
import com.fenronia.sjt.bean.UserInfoDetail_Bean;
import com.fenronia.sjt.dialog.BaseDialog;
import com.fenronia.sjt.im.db.UserDao;
import com.fenronia.sjt.module.auth.AuthActivity;
import com.fenronia.sjt.module.auth.DiscernLicenseActivity;
import com.fenronia.sjt.module.trade.company.home.CompanyHomePageEditActivity;
import com.fenronia.sjt.net.HttpTaskListener;
import com.fenronia.sjt.net.UpLoadListener;
import com.fenronia.sjt.request.UserRequest;
import com.fenronia.sjt.utils.CommonUtil;
import com.fenronia.sjt.utils.DateUtil;
import com.fenronia.sjt.utils.StringUtils;
import com.fenronia.sjt.utils.ToastUtils;
import com.fenronia.sjt.utils.UserInfoManager;
import com.fenronia.sjt.widget.TimePickerDialog.TimePickerDialog;
import com.fenronia.sjt.widget.TimePickerDialog.data.Type;
import com.google.gson.Gson;
import com.hyphenate.chat.EMClient;
import com.hyphenate.easeui.domain.EaseUser;
import com.hyphenate.easeui.utils.EaseUserUtils;
import com.prirara.cube.utils.MyBitmapUtils;
import com.prirara.cube.utils.TimeUtil;
import com.nostra13.universalimageloader.core.display.RoundedBitmapDisplayer;
import com.soundcloud.android.crop.Crop;

import java.io.File;
import java.util.ArrayList;

/**
 * 企业-我的资料
 */
public class MyCompanyInfoActivity extends BaseActivity {


    /**
     * The fields below are filled from these ids by the generated view binder and stay null until
     * binding happens. Every handler in this class assumes they are bound.
     */
    @Bind(R.id.tv_tiitle_text)
    TextView tvTiitleText;
    @Bind(R.id.rl_right)
    RelativeLayout rlRight;
    @Bind(R.id.ll_save)
    LinearLayout llSave;
    @Bind(R.id.scroll_present)
    ScrollView scrollPresent;
    @Bind(R.id.tv_user_name)
    TextView tvUserName;
    @Bind(R.id.imv_tip1)
    ImageView imvTip1;
    @Bind(R.id.ll_user_name)
    LinearLayout llUserName;
    @Bind(R.id.tv_name_msg)
    TextView tvNameMsg;
    @Bind(R.id.iv_avatar)
    ImageView ivAvatar;
    @Bind(R.id.ll_avatar)
    LinearLayout llAvatar;
    @Bind(R.id.tv_company_name)
    TextView tvCompanyName;
    @Bind(R.id.ll_company_name)
    LinearLayout llCompanyName;
    @Bind(R.id.tv_company_certify)
    TextView tvCompanyCertify;
    @Bind(R.id.ll_company_certify)
    LinearLayout llCompanyCertify;
    @Bind(R.id.tv_home_msg)
    TextView tvHomeMsg;
    @Bind(R.id.tv_album_msg)
    TextView tvAlbumMsg;
    @Bind(R.id.tv_company_type)
    TextView tvCompanyType;
    @Bind(R.id.ll_company_type)
    LinearLayout llCompanyType;
    @Bind(R.id.tv_company_scale)
    TextView tvCompanyScale;
    @Bind(R.id.tv_start_year)
    TextView tvStartYear;
    @Bind(R.id.ll_start_year)
    LinearLayout llStartYear;
    @Bind(R.id.tv_company_address)
    TextView tvCompanyAddress;
    @Bind(R.id.ll_company_address)
    LinearLayout llCompanyAddress;
    @Bind(R.id.tv_company_introduce)
    TextView tvCompanyIntroduce;
    @Bind(R.id.ll_company_introduce)
    LinearLayout llCompanyIntroduce;
    @Bind(R.id.tv_company_website)
    TextView tvCompanyWebsite;
    @Bind(R.id.ll_company_website)
    LinearLayout llCompanyWebsite;
    @Bind(R.id.tv_company_phone)
    TextView tvCompanyPhone;
    @Bind(R.id.ll_company_phone)
    LinearLayout llCompanyPhone;
    @Bind(R.id.tv_company_fax)
    TextView tvCompanyFax;
    @Bind(R.id.ll_company_fax)
    LinearLayout llCompanyFax;

    /**
     * Only a click on the certification row sets this to true, and each of the other edit rows
     * resets it to false. While it is true, onResume refetches the basic user info. The refetch
     * does not clear it, so later resumes keep refetching until another edit row is tapped.
     */
    private boolean isRefreshInfo = false;     // 是否刷新信息
    /**
     * Album count from the detail response; only a positive count changes the album row text.
     */
    private int photoAlbumNum = 0;            // 作品相册数量

    /**
     * Baselines for isInputChanged, covering this field and the four below. Each is taken from a
     * server response and stays null until that response arrives with data.
     */
    private String userNameStr;  // 用户名
    private String comNameStr;   // 公司名称
    private String comTypeStr;   // 公司类型
    private String comScaleStr;  // 公司规模
    private String startYearStr; // 成立年份


    /**
     * Layout to inflate. It must contain every id the binder requires, or binding fails.
     */
    @Override
    protected int getView() {
        return R.layout.activity_my_company_info;
    }

    @Override
    protected void initView() {
        tvTiitleText.setText("我的资料");
        // A null or empty cached header image falls back to a fixed drawable URI; otherwise the
        // cached image is shown. Both paths round the corners with a radius of 10 pixels.
        String avart = UserInfoManager.getInstance(context).getHeaderImg();
        if (avart == null || avart.equals("")) {
            SampleApplicationLike.getApplicationLike().getImagerLoader().displayImage("drawable://2131624148", ivAvatar, SampleApplicationLike.getApplicationLike().getOptions(new RoundedBitmapDisplayer(10)));
        } else {
            SampleApplicationLike.getApplicationLike().getImagerLoader().displayImage(UserInfoManager.getInstance(context).getHeaderImg(), ivAvatar, SampleApplicationLike.getApplicationLike().getOptions(new RoundedBitmapDisplayer(10)));
        }
        // Whichever of the two requests succeeds first dismisses this loading view. A failed
        // detail request dismisses it too.
        mLoadHelpView = new LoadHelpView(scrollPresent);
        mLoadHelpView.showLoading("");

    }

    @Override
    protected void initListerner() {

    }

    /**
     * Hides the right-hand title action, then sends both requests with the cached user id without
     * waiting for either. The detail reply fills the company fields and their baselines; the basic
     * reply fills the user name and the certification state.
     */
    @Override
    protected void initData() {
        rlRight.setVisibility(View.GONE);
        getUserInfo(UserInfoManager.getInstance(context).getUserId());
        getUserInfoDetail(UserInfoManager.getInstance(context).getUserId());
    }

    /**
     * Runs on every return to the screen, so the certification label picks up changes made in the
     * auth screens.
     */
    @Override
    protected void onResume() {
        super.onResume();
        // True only after the certification row was tapped (see isRefreshInfo), so ordinary
        // resumes do not refetch.
        if (isRefreshInfo) {
            getUserInfo(UserInfoManager.getInstance(context).getUserId());
        }

        // 刷新认证状态
        if (tvCompanyCertify != null) {
            // verifyState returns a state code. "1" (verified) and "2" (under review) both lock
            // the company-name row. Any other value, including null, shows the red unverified
            // label and unlocks the row.
            String state = CommonUtil.verifyState(this);
            if ("1".equals(state)) {    //  已认证
                tvCompanyCertify.setText("已认证");
                tvCompanyCertify.setTextColor(Color.parseColor("#333333"));
                llCompanyName.setEnabled(false);
            } else if ("2".equals(state)) {    // 审核中
                tvCompanyCertify.setText("审核中");
                tvCompanyCertify.setTextColor(Color.parseColor("#333333"));
                llCompanyName.setEnabled(false);
            } else {
                tvCompanyCertify.setText("未认证");
                tvCompanyCertify.setTextColor(Color.parseColor("#df321e"));
                llCompanyName.setEnabled(true);
            }
        }
    }

    /**
     * One handler serves all nine clickable rows, branching on the view id. The three edit screens
     * share request code 200 and pass along the id of the target view, so one case in
     * onActivityResult can route every reply.
     */
    @OnClick({R.id.ll_save, R.id.ll_company_home_page, R.id.ll_company_photo_album, R.id.ll_user_name, R.id.ll_avatar,
            R.id.ll_company_name, R.id.ll_company_type, R.id.ll_start_year, R.id.ll_company_certify})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_save:
                // Counts the characters of the shown name. "ab" (2) or a 17-character name shows
                // the toast and nothing is sent, while lengths 3 to 16 pass. The user name is the
                // only field checked before saving.
                int nameLength = tvUserName.getText().length();
                if (nameLength > 16 || nameLength < 3) {
                    ToastUtils.showBottomToast("请输入3-16位的用户名");
                    return;
                }
                // Labels map back to codes 1-4 in the same order getUserInfoDetail uses to show
                // them. An empty or unknown label is sent as 1.
                String compType = tvCompanyType.getText().toString();
                int companyType = 0;
                if (compType.equals("私有企业")) {
                    companyType = 1;
                } else if (compType.equals("国有企业")) {
                    companyType = 2;
                } else if (compType.equals("外企独资")) {
                    companyType = 3;
                } else if (compType.equals("中外合资")) {
                    companyType = 4;
                } else {
                    companyType = 1;
                }

                // Scale labels map to codes 1-7. Any other text keeps the initial value, so an
                // empty label is sent as "1".
                String compScale = tvCompanyScale.getText().toString();
                int companyScale = 1;
                if (compScale.equals("20人以下")) {
                    companyScale = 1;
                } else if (compScale.equals("20-50人")) {
                    companyScale = 2;
                } else if (compScale.equals("50-100人")) {
                    companyScale = 3;
                } else if (compScale.equals("100-200人")) {
                    companyScale = 4;
                } else if (compScale.equals("200-500人")) {
                    companyScale = 5;
                } else if (compScale.equals("500-1000人")) {
                    companyScale = 6;
                } else if (compScale.equals("1000以上")) {
                    companyScale = 7;
                }

                // The codes go out as strings, e.g. "2" for 国有企业, and the last two arguments are
                // empty at this call site.
                saveUserInfoDetail(UserInfoManager.getInstance(context).getUserId(),
                        tvUserName.getText().toString(),
                        tvCompanyName.getText().toString(),
                        "" + companyType,
                        "" + companyScale,
                        tvStartYear.getText().toString(),
                        tvCompanyAddress.getText().toString(),
                        tvCompanyIntroduce.getText().toString(),
                        tvCompanyPhone.getText().toString(),
                        tvCompanyFax.getText().toString(),
                        tvCompanyWebsite.getText().toString(),
                        "", "");
                break;
            // The home-page row opens the editor with a plain intent. The album row below goes
            // through CompanyHomePageEditActivity.getInstance with true instead.
            case R.id.ll_company_home_page:
                // 公司主页
                startNewActicty(new Intent(context, CompanyHomePageEditActivity.class));
                break;
            case R.id.ll_company_photo_album:
                // 公司相册
                CompanyHomePageEditActivity.getInstance(context, true);
                break;
            // This row is disabled while the company is verified or under review. When enabled, it
            // opens the shared text editor with a 100-character limit.
            case R.id.ll_company_name:
                isRefreshInfo = false;
                // 修改公司名字
                startActivityForResult(new Intent(context, EditInfo_Activity.class)
                        .putExtra("title", "公司名称")
                        .putExtra("text", tvCompanyName.getText().toString())
                        .putExtra("maxLength", 100)
                        .putExtra("viewId", R.id.tv_company_name), 200);

                break;
            // The user-name editor shows a notice text. Whether this row is clickable at all is
            // decided by canEditName in getUserInfo.
            case R.id.ll_user_name:
                isRefreshInfo = false;
                // 修改用户名
                startActivityForResult(new Intent(context, EditInfo_Activity.class)
                        .putExtra("title", "修改用户名")
                        .putExtra("text", tvUserName.getText().toString())
                        .putExtra("isShowRemand", true)
                        .putExtra("remand", "用户名每年最多修改2次，请认真填写\n用户名是您在彩虹设计网上的唯一公开标识")
                        .putExtra("viewId", R.id.tv_user_name), 200);
                break;
            // Passes the current label so the selection screen has it. Whatever text the reply
            // carries lands in tv_company_type and is mapped to a code only at save time.
            case R.id.ll_company_type:
                isRefreshInfo = false;
                // 选择公司类型
                startActivityForResult(new Intent(context, CompanyTypeSelect_Activity.class)
                        .putExtra("viewId", R.id.tv_company_type)
                        .putExtra("companyType", tvCompanyType.getText().toString()), 200);
                break;
            // Starts the pick step of the crop flow; the picked image comes back under
            // Crop.REQUEST_PICK.
            case R.id.ll_avatar:
                isRefreshInfo = false;
                // 修改头像(裁剪)
                Crop.pickImage(this);
                break;
            // Year-only picker bounded from 1900-01-01 to the present moment, opening at the
            // present.
            case R.id.ll_start_year:
                isRefreshInfo = false;
                // 成立日期
                TimePickerDialog mDialogYearMonth =
                        new TimePickerDialog.Builder()
                                .setType(Type.YEAR)
                                .setMinMillseconds(DateUtil.getStringToDate("1900-01-01", "yyyy-MM-dd"))
                                .setCurrentMillseconds(System.currentTimeMillis())
                                .setMaxMillseconds(System.currentTimeMillis())
                                .setThemeColor(getResources().getColor(R.color.theme_color))
                                .setTitleStringId("请选择年份")
                                .build();

                mDialogYearMonth.setOnDateSetListener(new TimePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(long millseconds) {
                        // Turns the picked millis into a date string, parses it back and formats
                        // only the year, so a pick in 2015 gives "2015". An empty result falls
                        // back to "1900", the picker's lower bound.
                        String year = TimeUtil.getTime(DateUtil.getStrToDate(DateUtil.getDateTo3String(millseconds), "yyyy-MM-dd"), "yyyy");
                        if (TextUtils.isEmpty(year)) {
                            year = "1900";
                        }
                        tvStartYear.setText(year);
                    }
                });
                mDialogYearMonth.show(getSupportFragmentManager(), "year_month");
                break;
            // This is the only row that sets isRefreshInfo, since the certification screens can
            // change data that onResume then reloads.
            case R.id.ll_company_certify:
                isRefreshInfo = true;
                // 点击去认证或者查看认证状态
                String state = CommonUtil.verifyState(this);
                // Verified or pending opens the status screen; any other state starts license
                // recognition.
                if ("1".equals(state) || "2".equals(state)) {   // 已认证/审核中
                    startNewActicty(new Intent(context, AuthActivity.class));
                } else {    // 未提交认证申请/未审核通过
                    startNewActicty(new Intent(context, DiscernLicenseActivity.class));
                }
                break;
        }
    }

    /**
     * Cancelled results return at once, so a cancelled pick or crop leaves the avatar unchanged.
     * OK results are routed by request code. A crop result that is neither OK nor cancelled still
     * reaches handleCrop, so its error can be shown.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent result) {
        super.onActivityResult(requestCode, resultCode, result);
        if (resultCode == RESULT_CANCELED)
            return;
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case Crop.REQUEST_PICK:
                    // 重新选择图片
                    beginCrop(result.getData());
                    break;
                case Crop.REQUEST_CROP:
                    // 裁剪图片
                    handleCrop(resultCode, result);
                    break;
                // Reply from any of the three editors. "value" is written into the TextView whose
                // id came back as "viewId"; a missing id reads as -1 and skips the write.
                case 200:
                    // 把带回的值写到对应的控件上
                    String stringExtra = result.getStringExtra("value");
                    int viewId = result.getIntExtra("viewId", -1);
                    if (viewId != -1)
                        ((TextView) findViewById(viewId)).setText(stringExtra);
                    break;
            }
        } else if (requestCode == Crop.REQUEST_CROP) {
            handleCrop(resultCode, result);
        }
    }

    /**
     * Writes the crop output to a new cache file named cropped<millis>.jpg, so repeated crops
     * never overwrite each other. asSquare forces a 1:1 crop, and the result returns under
     * Crop.REQUEST_CROP.
     */
    private void beginCrop(Uri source) {
        Uri destination = Uri.fromFile(new File(this.getCacheDir(), "cropped" + System.currentTimeMillis() + ".jpg"));

        Crop.of(source, destination).asSquare().start(this);
    }

    /**
     * On OK, shows the cropped image locally at once, then uploads it from its file path.
     * Crop.RESULT_ERROR shows the crop error as a toast, and any other code does nothing.
     */
    private void handleCrop(int resultCode, Intent result) {
        if (resultCode == RESULT_OK) {
            ivAvatar.setImageURI(Crop.getOutput(result));
            //头像上传至服务器
            ArrayList<String> path = new ArrayList<>();
            path.add(Crop.getOutput(result).getPath());
            uploadHeadImg(UserInfoManager.getInstance(context).getUserId(), path, true);
        } else if (resultCode == Crop.RESULT_ERROR) {
            ToastUtils.showBottomToast(Crop.getError(result).getMessage());
        }
    }

    /**
     * 上传头像
     *
     * @param userId
     */
    public void uploadHeadImg(final String userId, final ArrayList<String> path, boolean isCut) {
        // Progress callbacks are ignored. On success, a "RefreshUserInfo" broadcast lets other
        // screens reload and the first path, the cropped cache file, is deleted. On failure the
        // file is kept and only a toast appears.
        UserRequest.uploadHeadImg(context, userId, path, isCut, new UpLoadListener() {

            @Override
            public void onLoading(long count, long current, boolean isUploading) {
            }

            @Override
            public void dataSucceed(String json) {
                sendBroadcast(new Intent("RefreshUserInfo"));
                ToastUtils.showBottomToast("上传成功");
                MyBitmapUtils.delFile(path.get(0));
            }

            @Override
            public void dataError(String error) {
                ToastUtils.showBottomToast("上传失败");
            }
        });
    }

    /**
     * 获取用户信息
     */
    public void getUserInfo(final String userId) {
        // Parses the reply with Gson and copies the account fields into UserInfoManager before
        // updating this screen. A reply without rs still dismisses loading but changes nothing
        // else, and error and flag-0 replies are ignored.
        UserRequest.getUserInfo(context, userId, new HttpTaskListener() {
            @Override
            public void dataSucceed(String json) {
                if (mLoadHelpView != null)
                    mLoadHelpView.dismiss();
                GetUserInfo_Bean bean = new Gson().fromJson(json, GetUserInfo_Bean.class);
                if (bean.getRs() != null) {
                    GetUserInfo_Bean.RsBean rs = bean.getRs();
                    UserInfoManager userInfoManager = UserInfoManager.getInstance(context);
                    userInfoManager.setHeaderImg(rs.getHeaderImg());
                    userInfoManager.setUserName(rs.getUserName());
                    userInfoManager.setRealName(rs.getRealName());
                    userInfoManager.setNickname(rs.getNickName());
                    userInfoManager.setMobile(rs.getMobile());
                    userInfoManager.setIsVerify("" + rs.getIsVerify());
                    userInfoManager.setVerifyState("" + rs.getVerifyState());
                    userInfoManager.setMemberType("" + rs.getMemberType());    // 是否是会员
                    userInfoManager.setMemberTypeName(rs.getMemberTypeName());    // 会员类型名字
                    userInfoManager.setMember("" + rs.getMember());            // 会员等级
                    userInfoManager.setIsUpdateLesson(rs.isUpdateLesson());
                    userInfoManager.setEndTime(rs.getEndTime());
                    userInfoManager.setDepartMent(rs.getDepartMent());
                    userInfoManager.setHasPassword(rs.isHasPassword());
                    userInfoManager.setIsComplete(rs.isComplete());
                    userInfoManager.setHasWeChatBinding(rs.isHasWechatBindding()); //判断是否绑定微信
                    userInfoManager.setHasTrusteeship(rs.isHasTrusteeship());   // 是否托管
                    userInfoManager.setHasSubscribe(rs.isHasSubscribe()); // 是否关注公众号
                    userInfoManager.setAuthCode(rs.getAuthCode());
                    userInfoManager.setCaiHongID(rs.getCaiHongID());

                    // canEditName enables the user-name row and shows its tip icon and message;
                    // otherwise the row is disabled and both are hidden.
                    if (rs.isCanEditName()) {
                        llUserName.setEnabled(true);
                        imvTip1.setVisibility(View.VISIBLE);
                        tvNameMsg.setVisibility(View.VISIBLE);
                    } else {
                        llUserName.setEnabled(false);
                        imvTip1.setVisibility(View.GONE);
                        tvNameMsg.setVisibility(View.GONE);
                    }
                    // Stored just before the text is set, so the two match and an untouched name
                    // counts as unchanged in isInputChanged.
                    userNameStr = rs.getUserName();  // 保存用户名，用于判断用户名是否做了修改，需要给出提示
                    tvUserName.setText(rs.getUserName());
                    // Updates the chat library's record of the current user with the newly stored
                    // avatar and nickname, then saves it to the local contact table. This keeps
                    // chat screens showing the same profile.
                    EaseUser easeUser = EaseUserUtils.getUserInfo(EMClient.getInstance().getCurrentUser());
                    if (easeUser != null) {
                        easeUser.setAvatar(userInfoManager.getHeaderImg());
                        easeUser.setNickname(userInfoManager.getNickname());
                        new UserDao(context).saveContact(easeUser);
                    }

                    // 刷新认证状态
                    String state = CommonUtil.verifyState(MyCompanyInfoActivity.this);
                    // Same three-way mapping as in onResume, run again once the fresh user data
                    // has been stored.
                    if ("1".equals(state)) {    //  已认证
                        tvCompanyCertify.setText("已认证");
                        tvCompanyCertify.setTextColor(Color.parseColor("#333333"));
                        llCompanyName.setEnabled(false);
                    } else if ("2".equals(state)) {    // 审核中
                        tvCompanyCertify.setText("审核中");
                        tvCompanyCertify.setTextColor(Color.parseColor("#333333"));
                        llCompanyName.setEnabled(false);
                    } else {
                        tvCompanyCertify.setText("未认证");
                        tvCompanyCertify.setTextColor(Color.parseColor("#df321e"));
                        llCompanyName.setEnabled(true);
                    }
                }
            }

            @Override
            public void dataSucceedFlag0(String data) {
            }

            @Override
            public void dataError(String error) {
            }
        });
    }


    /**
     * 获取用户信息详情
     *
     * @param userId 用户ID
     */
    public void getUserInfoDetail(String userId) {
        // Fills the company fields and sets their baselines. A failed request dismisses loading
        // and shows a toast; a flag-0 reply does nothing.
        UserRequest.getUserInfoDetail(context, userId, new HttpTaskListener() {

            @Override
            public void dataSucceed(String data) {
                if (mLoadHelpView != null)
                    mLoadHelpView.dismiss();
                UserInfoDetail_Bean returnBean = new Gson().fromJson(data, UserInfoDetail_Bean.class);

                UserInfoDetail_Bean.RsBean rs = returnBean.getRs();

                // A missing rs leaves the fields and baselines untouched, so the baselines stay
                // null.
                if (rs == null) {
                    return;
                }

                comNameStr = rs.getCompany();
                tvCompanyName.setText(rs.getCompany());

                // Codes 1-4 become labels. Any other code yields an empty label, which save would
                // send back as 1.
                String compType = "";
                switch (rs.getCompanyType()) {
                    case 1:
                        compType = "私有企业";
                        break;
                    case 2:
                        compType = "国有企业";
                        break;
                    case 3:
                        compType = "外企独资";
                        break;
                    case 4:
                        compType = "中外合资";
                        break;
                }
                // Baselines store the mapped labels rather than the raw codes, because
                // isInputChanged compares them with the shown text.
                comTypeStr = compType;
                tvCompanyType.setText(compType);

                String compScale = "";
                switch (rs.getCompanyScale()) {
                    case 1:
                        compScale = "20人以下";
                        break;
                    case 2:
                        compScale = "20-50人";
                        break;
                    case 3:
                        compScale = "50-100人";
                        break;
                    case 4:
                        compScale = "100-200人";
                        break;
                    case 5:
                        compScale = "200-500人";
                        break;
                    case 6:
                        compScale = "500-1000人";
                        break;
                    case 7:
                        compScale = "1000以上";
                        break;
                }
                comScaleStr = compScale;
                tvCompanyScale.setText(compScale);

                // A design time of 0 is shown as blank and stored as an empty baseline, while e.g.
                // 2010 shows as "2010".
                if (rs.getDesignTime() == 0) {
                    tvStartYear.setText("");
                    startYearStr = "";
                } else {
                    tvStartYear.setText(String.valueOf(rs.getDesignTime()));
                    startYearStr = rs.getDesignTime() + "";
                }

                // Only true overwrites the home-page row text; false keeps whatever the layout
                // shows.
                if (rs.isPerfect()) {
                    tvHomeMsg.setText("已完善");
                }

                // For example, 3 albums shows "3个相册", while 0 leaves the row's existing text.
                photoAlbumNum = rs.getAlbumnum();
                if (photoAlbumNum > 0) {
                    tvAlbumMsg.setText(String.format("%s个相册", photoAlbumNum));
                }

                // These five rows have no click handler here. Their values are shown as received
                // and sent back unchanged on save.
                tvCompanyAddress.setText(rs.getEnterpriseAddress());
                tvCompanyIntroduce.setText(rs.getIntro());
                tvCompanyPhone.setText(rs.getEnterpriseTel());
                tvCompanyFax.setText(rs.getEnterpriseFax());
                tvCompanyWebsite.setText(rs.getEnterpriseUrl());

            }

            @Override
            public void dataSucceedFlag0(String data) {
            }

            @Override
            public void dataError(String error) {
                if (mLoadHelpView != null)
                    mLoadHelpView.dismiss();
                ToastUtils.showBottomToast("加载失败");
            }
        });
    }


    /**
     * 保存基本资料
     */
    public void saveUserInfoDetail(
            String userId,
            final String userName,
            String company,
            String companyType,
            String companyScale,
            String designTime,
            String enterpriseAddress,
            String intro,
            String enterpriseTel,
            String enterpriseFax,
            String enterpriseUrl,
            String enterpriseNatureOfResearch,
            String enterpriseName) {

        // On success, stores the new user name in UserInfoManager and closes the screen. Flag-0
        // and error replies show a failure toast and keep the screen open, so the edits stay on
        // screen.
        UserRequest.reSetUserInfo(context, userId, userName, company, companyType, companyScale, designTime, enterpriseAddress, intro, enterpriseTel, enterpriseFax, enterpriseUrl, enterpriseNatureOfResearch, enterpriseName, new HttpTaskListener() {
            @Override
            public void dataSucceed(String data) {
                UserInfoManager.getInstance(context).setUserName(userName);

                ToastUtils.showBottomToast("保存成功");
                finish();
            }

            @Override
            public void dataSucceedFlag0(String data) {
                ToastUtils.showBottomToast("保存失败");
            }

            @Override
            public void dataError(String error) {
                ToastUtils.showBottomToast("保存失败");
            }

        });
    }


    /**
     * 检查用户信息
     *
     * @return false 检查不通过
     */
    private boolean checkInput() {
        // Checks the four company fields in order and shows a toast for the first empty one.
        // Returns true only when all four have text.
        if (TextUtils.isEmpty(tvCompanyName.getText())) {
            ToastUtils.showBottomToast("公司名称不能为空");
            return false;
        } else if (TextUtils.isEmpty(tvCompanyType.getText())) {
            ToastUtils.showBottomToast("公司类型不能为空");
            return false;
        } else if (TextUtils.isEmpty(tvCompanyScale.getText())) {
            ToastUtils.showBottomToast("公司规模不能为空");
            return false;
        } else if (TextUtils.isEmpty(tvStartYear.getText())) {
            ToastUtils.showBottomToast("成立年份不能为空");
            return false;
        }
        return true;
    }


    /**
     * Both back handlers run the same check. Returning true consumes the event and leaves the
     * choice to the dialog; with no changes, both fall through to BaseActivity's onMyBackClick.
     */
    @Override
    public boolean onKeyBackClick() {
        if (isInputChanged()) {
            showIsExitDialog();
            return true;
        } else {
            return super.onMyBackClick();
        }
    }

    @Override
    public boolean onMyBackClick() {
        if (isInputChanged()) {
            showIsExitDialog();
            return true;
        } else {
            return super.onMyBackClick();
        }
    }

    /**
     * 显示是否退出对话框
     */
    private void showIsExitDialog() {
        // click() does nothing, so the user stays on the form; cancel() finishes without saving.
        BaseDialog.showDialg(context,
                "直接退出，您修改的资料将不会保存，是否继续编辑"
                , "继续编辑"
                , "直接退出",
                new BaseDialog.SubmitClickListner() {
                    @Override
                    public void click() {
                    }

                    @Override
                    public void cancel() {
                        finish();
                    }
                });
    }

    /**
     * 判断公司页内容是否有改变
     *
     * @return
     */
    private boolean isInputChanged() {
        // Compares five editable fields with their baselines, and address, introduction, phone,
        // fax and website are not compared. For example, picking a new year makes tvStartYear
        // differ from startYearStr, so this returns true.
        if (!StringUtils.equals(tvUserName.getText().toString(), userNameStr)) {
            return true;
        }
        if (!StringUtils.equals(tvCompanyName.getText().toString(), comNameStr)) {
            return true;
        }
        if (!StringUtils.equals(tvCompanyType.getText().toString(), comTypeStr)) {
            return true;
        }
        if (!StringUtils.equals(tvCompanyScale.getText().toString(), comScaleStr)) {
            return true;
        }
        if (!StringUtils.equals(tvStartYear.getText().toString(), startYearStr)) {
            return true;
        }
        return false;
    }

}
