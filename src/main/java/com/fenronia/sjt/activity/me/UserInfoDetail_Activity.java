/*
 * Shows and edits the basic profile of the user whose id UserInfoManager holds. initData fetches
 * the details through getUserinfo, whose success callback turns numeric company type and scale
 * codes into display text. Each row tap in onClick either opens the year picker or starts an
 * editor activity with request code 200, and onActivityResult writes the returned value into
 * whichever TextView id comes back. Saving reverses the type and scale mapping and sends every
 * field through setUserinfo.
 */
package com.fenronia.sjt.activity.me;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bigkoo.pickerview.TimePickerView;
import com.fenronia.sjt.R;
import com.fenronia.sjt.base.BaseActivity;
import com.fenronia.sjt.bean.UserInfoDetail_Bean;
import com.fenronia.sjt.net.HttpTaskListener;
import com.fenronia.sjt.request.UserRequest;
import com.fenronia.sjt.utils.ToastUtils;
import com.fenronia.sjt.utils.UserInfoManager;
import com.google.gson.Gson;
import com.prirara.cube.utils.TimeUtil;

import java.util.Date;

/**
 * 用户基本信息
 */

public class UserInfoDetail_Activity extends BaseActivity {

    /**
     * These fields are filled by the ViewBinder during ButterKnife.bind; they are null before that
     * call and again after unbind.
     */
    @Bind(R.id.tv_right)
    TextView tvRight;
    @Bind(R.id.tv_tiitle_text)
    TextView tvTiitleText;
    @Bind(R.id.tv_userType)
    TextView tvUserType;
    @Bind(R.id.tv_company)
    TextView tvCompany;
    @Bind(R.id.tv_companyType)
    TextView tvCompanyType;
    @Bind(R.id.tv_companyScale)
    TextView tvCompanyScale;
    @Bind(R.id.textView9)
    TextView textView9;
    @Bind(R.id.tv_designTime)
    TextView tvDesignTime;
    @Bind(R.id.tv_enterpriseTel)
    TextView tvEnterpriseTel;
    @Bind(R.id.tv_enterpriseFax)
    TextView tvEnterpriseFax;
    @Bind(R.id.tv_enterpriseAddress)
    TextView tvEnterpriseAddress;
    @Bind(R.id.tv_enterpriseUrl)
    TextView tvEnterpriseUrl;
    @Bind(R.id.tv_enterpriseWeibo)
    TextView tvEnterpriseWeibo;
    @Bind(R.id.tv_enterpriseWetchat)
    TextView tvEnterpriseWetchat;
    @Bind(R.id.activity_user_info_detail_)
    RelativeLayout activityUserInfoDetail;

    @Override
    protected int getView() {
        return R.layout.activity_user_info_detail_;
    }

    /**
     * initView builds this year-only picker, initListerner attaches its selection callback, and
     * onClick shows it. The latter two therefore assume initView has already run.
     */
    TimePickerView pvTime1;
    @Override
    protected void initView() {
        tvTiitleText.setText("基本信息");
        tvRight.setText("保存");
        tvRight.setTextColor(Color.parseColor("#ffffff"));
        // The save action starts visible and is hidden only when loading the details fails.
        tvRight.setVisibility(View.VISIBLE);


        // User type "1" shows 设计师; any other value, including an empty string, shows 企业.
        if(UserInfoManager.getInstance(context).getUserType().equals("1")){
            tvUserType.setText("设计师");
        }else{
            tvUserType.setText("企业");
        }

        /*设计时间选择器*/
        pvTime1 = new TimePickerView(this, TimePickerView.Type.YEAR);
        pvTime1.setTime(new Date());
        pvTime1.setCyclic(false);
        pvTime1.setCancelable(true);
        // This second setTime replaces the current date set just above, so the picker opens on
        // whatever date TimeUtil.getFirstDayOfFrontMonthDate returns for the "yyyy" pattern.
        pvTime1.setTime(TimeUtil.getFirstDayOfFrontMonthDate("yyyy"));
    }



    @Override
    protected void initListerner() {
        pvTime1.setOnTimeSelectListener(new TimePickerView.OnTimeSelectListener() {

            @Override
            public void onTimeSelect(Date date) {
                // Only the year is kept, formatted with "yyyy". This is the same plain form that
                // getUserinfo writes from the server's numeric designTime and that save sends
                // back.
                tvDesignTime.setText(TimeUtil.getTime(date,"yyyy"));
            }
        });
    }

    /**
     * Loads the stored details for the current user id; the fields stay empty until the reply
     * arrives.
     */
    @Override
    protected void initData() {
//        标记，获取某一个用户信息

        getUserinfo(UserInfoManager.getInstance(context).getUserId());

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Attaches the Bind fields and the onClick handler to the views; before this line every
        // Bind field is null.
        ButterKnife.bind(this);
    }


    @OnClick({R.id.rl_company,R.id.rl_companyScale, R.id.rl_companyType, R.id.rl_designTime, R.id.tv_right,
            R.id.rl_enterpriseTel,R.id.rl_enterpriseFax,R.id.rl_enterpriseAddress,R.id.rl_enterpriseUrl,
            R.id.rl_enterpriseWeibo,R.id.rl_enterpriseWetchat,R.id.activity_user_info_detail_})
    public void onClick(View view) {
        // One handler serves every registered id. The root layout id is registered but has no
        // case, so its taps fall through the switch.
        switch (view.getId()) {
            case R.id.tv_right:
                // Maps the displayed type text back to the server code; for example "国有企业" becomes
                // 2 and is sent as "2". Empty or unknown text, as after a failed load, is sent as
                // 1.
                String companyType = tvCompanyType.getText().toString();
                int companyTypeCode = 1;
                if(companyType.equals("私有企业")){
                    companyTypeCode = 1;
                }else if(companyType.equals("国有企业")){
                    companyTypeCode = 2;
                }else if(companyType.equals("外企独资")){
                    companyTypeCode = 3;
                }else if(companyType.equals("中外合资")){
                    companyTypeCode = 4;
                }else{
                    companyTypeCode = 1;
                }

                String companyScale = tvCompanyScale.getText().toString();
                // Scale text maps to 1–7 in the same order getUserinfo decodes; for example
                // "50-100人" becomes 3. The starting 4 is always overwritten, and unmatched text,
                // including an empty field, ends as 1.
                int companyScaleCode = 4;

                if(companyScale.equals("20人以下")){
                    companyScaleCode = 1;
                }else if(companyScale.equals("20-50人")){
                    companyScaleCode = 2;
                }else if(companyScale.equals("50-100人")){
                    companyScaleCode = 3;
                }else if(companyScale.equals("100-200人")){
                    companyScaleCode = 4;
                }else if(companyScale.equals("200-500人")){
                    companyScaleCode = 5;
                }else if(companyScale.equals("500-1000人")){
                    companyScaleCode = 6;
                }else if(companyScale.equals("1000以上")){
                    companyScaleCode = 7;
                }else{
                    companyScaleCode = 1;
                }




                // Arguments follow setUserinfo's parameter order. userIcon and enterpriseManager
                // are sent as empty strings, and the two codes become strings by concatenation.
                // All other fields are sent exactly as displayed, so an empty field goes out as an
                // empty string.
                setUserinfo(UserInfoManager.getInstance(context).getUserId(),"",tvCompany.getText().toString(),
                        companyTypeCode+"",companyScaleCode+"",tvDesignTime.getText().toString(),tvEnterpriseAddress.getText().toString(),"",tvEnterpriseTel.getText().toString(),
                        tvEnterpriseFax.getText().toString(),tvEnterpriseUrl.getText().toString(),tvEnterpriseWeibo.getText().toString(),
                        tvEnterpriseWetchat.getText().toString());
                break;
            case R.id.rl_designTime:
                // Shows the year picker; a selection reaches tvDesignTime through the listener set
                // in initListerner.
                pvTime1.show();
                break;
            case R.id.rl_companyType:
                // Every editor is started with request code 200 and the target TextView id as
                // "viewId", so onActivityResult can route the answer without knowing which row was
                // tapped. The current text is passed along so the editor starts from it.
                startActivityForResult(new Intent(context, CompanyTypeSelect_Activity.class).
                        putExtra("viewId", R.id.tv_companyType).putExtra("companyType",tvCompanyType.getText().toString()), 200);
                break;
            case R.id.rl_company:
                startActivityForResult(new Intent(context, EditInfo_Activity.class).
                        putExtra("title", "公司名称").putExtra("text", tvCompany.getText().toString())
                        .putExtra("viewId", R.id.tv_company), 200);
                break;
            case R.id.rl_companyScale:
                startActivityForResult(new Intent(context, CompanyScale_Activity.class).
                        putExtra("title", "公司规模").putExtra("viewId", R.id.tv_companyScale)
                        .putExtra("companyScale", tvCompanyScale.getText().toString()), 200);
                break;
            case R.id.rl_enterpriseAddress:
                startActivityForResult(new Intent(context, EditInfo_Activity.class).
                        putExtra("title", "公司地址").putExtra("text", tvEnterpriseAddress.getText().toString())
                        .putExtra("viewId", R.id.tv_enterpriseAddress), 200);
                break;
            case R.id.rl_enterpriseFax:
                startActivityForResult(new Intent(context, EditInfo_Activity.class).
                        putExtra("title", "公司传真").putExtra("text", tvEnterpriseFax.getText().toString())
                        .putExtra("viewId", R.id.tv_enterpriseFax), 200);
                break;
            case R.id.rl_enterpriseTel:
                startActivityForResult(new Intent(context, EditInfo_Activity.class).
                        putExtra("title", "公司电话").putExtra("text", tvEnterpriseTel.getText().toString())
                        .putExtra("viewId", R.id.tv_enterpriseTel), 200);
                break;
            case R.id.rl_enterpriseUrl:
                startActivityForResult(new Intent(context, EditInfo_Activity.class).
                        putExtra("title", "公司网址").putExtra("text", tvEnterpriseUrl.getText().toString())
                        .putExtra("viewId", R.id.tv_enterpriseUrl), 200);
                break;
            case R.id.rl_enterpriseWeibo:
                startActivityForResult(new Intent(context, EditInfo_Activity.class).
                        putExtra("title", "官方微博").putExtra("text", tvEnterpriseWeibo.getText().toString())
                        .putExtra("viewId", R.id.tv_enterpriseWeibo), 200);
                break;
            case R.id.rl_enterpriseWetchat:
                startActivityForResult(new Intent(context, EditInfo_Activity.class).
                        putExtra("title", "官方微信").putExtra("text", tvEnterpriseWetchat.getText().toString())
                        .putExtra("viewId", R.id.tv_enterpriseWetchat), 200);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A resultCode of -100 returns before anything else and leaves the field unchanged, as
        // does any result other than RESULT_OK.
        if (resultCode == -100) return;
        if (resultCode == RESULT_OK) {
            // Only request code 200 is handled, and the editor must return both "value" and the
            // "viewId" it was given. For example, viewId R.id.tv_company with value X puts X into
            // tvCompany. A missing viewId defaults to -1 and is ignored.
            if (requestCode == 200) {
                String value = data.getStringExtra("value");
                int viewId = data.getIntExtra("viewId", -1);
                if (viewId != -1)
                    ((TextView) findViewById(viewId)).setText(value);
            }
        }
    }


    /*获取用户信息*/
    public void getUserinfo(String userId) {
        UserRequest.getUserInfoDetail(context, userId, new HttpTaskListener() {
            @Override
            public void dataSucceed(String s) {
                Gson gson=new Gson();
                // Parses the whole reply into UserInfoDetail_Bean and reads its rs part; each
                // value below is copied straight into its TextView.
                UserInfoDetail_Bean bean = gson.fromJson(s, UserInfoDetail_Bean.class);
                UserInfoDetail_Bean.RsBean rs=bean.getRs();

                tvCompany.setText(rs.getCompany());
                int companyType = rs.getCompanyType();
                String comType;
                // Codes 1–4 map to the four type labels. Any other code shows empty text, which
                // save later sends back as 1.
                switch (companyType){
                    case 1:
                        comType = "私有企业";
                        break;
                    case 2:
                        comType = "国有企业";
                        break;
                    case 3:
                        comType = "外企独资";
                        break;
                    case 4:
                        comType = "中外合资";
                        break;
                    default:
                        comType = "";
                        break;
                }
                tvCompanyType.setText(comType);

                String scale;
                // Codes 1–7 match the labels that save maps back; for example 5 shows "200-500人".
                // Any other code leaves the field empty.
                switch (rs.getCompanyScale()){
                    case 1:
                        scale = "20人以下";
                        break;
                    case 2:
                        scale = "20-50人";
                        break;
                    case 3:
                        scale = "50-100人";
                        break;
                    case 4:
                        scale = "100-200人";
                        break;
                    case 5:
                        scale = "200-500人";
                        break;
                    case 6:
                        scale = "500-1000人";
                        break;
                    case 7:
                        scale = "1000以上";
                        break;
                    default:
                        scale = "";
                        break;
                }
                tvCompanyScale.setText(scale);
                // A designTime of 0 shows an empty field instead of "0"; any other value is shown
                // as its decimal text.
                if(rs.getDesignTime() == 0){
                    tvDesignTime.setText("");
                }else{
                    tvDesignTime.setText(rs.getDesignTime()+"");
                }
                tvEnterpriseAddress.setText(rs.getEnterpriseAddress());
                tvEnterpriseTel.setText(rs.getEnterpriseTel());
                tvEnterpriseFax.setText(rs.getEnterpriseFax());
                tvEnterpriseUrl.setText(rs.getEnterpriseUrl());
                tvEnterpriseWeibo.setText(rs.getEnterpriseWeibo());
                tvEnterpriseWetchat.setText(rs.getEnterpriseWetchat());

            }

            // Neither an error nor dataSucceedFlag0 changes the fields; both hide the save button so
            // blank fields cannot overwrite the stored details.
            @Override
            public void dataError(String s) {
                ToastUtils.showBottomToast("获取信息失败");
                tvRight.setVisibility(View.GONE);
            }

            @Override
            public void dataSucceedFlag0(String s) {
                ToastUtils.showBottomToast("获取信息失败");
                tvRight.setVisibility(View.GONE);
            }
        });
    }

    /**
     * Passes all thirteen values unchanged to UserRequest.reSetUserInfo in the same order; the
     * outcome is reported only as a toast.
     */
    public void setUserinfo(String userId,String userIcon,String company,String companyType,String companyScale,String designTime,String enterpriseAddress,
    String enterpriseManager,String enterpriseTel,String enterpriseFax,String enterpriseUrl,String enterpriseWeibo,String EnterpriseWetchat) {
        UserRequest.reSetUserInfo(context, userId, userIcon, company, companyType, companyScale,designTime, enterpriseAddress, enterpriseManager,
                enterpriseTel, enterpriseFax, enterpriseUrl, enterpriseWeibo, EnterpriseWetchat,new HttpTaskListener() {
                    @Override
                    public void dataSucceed(String s) {
                        // Only shows a toast; the displayed fields are not reloaded from the
                        // server after saving.
                        ToastUtils.showBottomToast("保存成功");
                    }

                    @Override
                    public void dataError(String s) {
                        // Error and flag-0 replies show the same failure toast. The displayed
                        // values remain, so pressing save again resends them.
                        ToastUtils.showBottomToast("保存失败");
                    }

                    @Override
                    public void dataSucceedFlag0(String s) {
                        ToastUtils.showBottomToast("保存失败");
                    }
                });
    }


}
