/*
 * Lets the user pick one of four company types, showing the marker for the type passed in and
 * returning the tapped type to the caller. initView reads "viewId" and "companyType" from the
 * intent. onClick sends back "value" and the unchanged viewId with RESULT_OK, then closes the
 * screen. Unlike the size picker, it returns no numeric rank. Both back paths finish with result
 * code -100 and no data.
 */
package com.fenronia.sjt.activity.me;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.fenronia.sjt.R;
import com.fenronia.sjt.base.BaseActivity;

public class CompanyTypeSelect_Activity extends BaseActivity {



    @Bind(R.id.tv_tiitle_text)
    TextView tvTiitleText;
    @Bind(R.id.iv1)
    ImageView iv1;
    @Bind(R.id.iv2)
    ImageView iv2;
    @Bind(R.id.iv3)
    ImageView iv3;
    @Bind(R.id.iv4)
    ImageView iv4;

    String companyType;
    int viewId;

    @Override
    protected int getView() {
        return R.layout.activity_company_type_select_;
    }

    @Override
    protected void initView() {
        tvTiitleText.setText("公司类型");
        // Falls back to 0 when the caller sent no "viewId". The value is only echoed back in the
        // result.
        viewId = getIntent().getIntExtra("viewId",0);
        companyType = getIntent().getStringExtra("companyType");

        // Only an exact label match shows a marker: "国有企业", for example, shows iv2. An empty, null
        // or unknown type leaves all markers as laid out.
        if (companyType != null && !companyType.equals("")) {
            if (companyType.equals("私有企业")) {
                iv1.setVisibility(View.VISIBLE);
            } else if (companyType.equals("国有企业")) {
                iv2.setVisibility(View.VISIBLE);
            }else if (companyType.equals("外企独资")) {
                iv3.setVisibility(View.VISIBLE);
            }else if (companyType.equals("中外合资")) {
                iv4.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initListerner() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the @Bind fields and attaches the @OnClick handler for this activity through its
        // view binder.
        ButterKnife.bind(this);
        // The bundle is non-null only when the activity is being recreated. It then supplies the
        // values saved in onSaveInstanceState.
        if (savedInstanceState != null) {
            companyType=savedInstanceState.getString("companyType");
            viewId=savedInstanceState.getInt("viewId");
        }
    }
    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("companyType", companyType);
        outState.putInt("viewId", viewId);
    }

    @OnClick({R.id.rl1, R.id.rl2, R.id.rl3, R.id.rl4})
    public void onClick(View view) {
        // A click on an id outside the four cases still returns RESULT_OK, with an empty value
        // string.
        String value="";
        switch (view.getId()) {
            case R.id.rl1:
                value="私有企业";
                break;
            case R.id.rl2:
                value="国有企业";
                break;
            case R.id.rl3:
                value="外企独资";
                break;
            case R.id.rl4:
                value="中外合资";
                break;
        }
        Intent intent = new Intent();
        intent.putExtra("value", value);
        intent.putExtra("viewId",viewId);
        setResult(RESULT_OK, intent);
        finish();
    }

    /**
     * 返回键：取消选择并关闭页面
     */
    @Override
    public boolean onKeyBackClick(){
        // Ends with result code -100 and no intent, so the caller receives no "value" extra.
        setResult(-100);
        finish();
        return true;

    }

    @Override
    public boolean onMyBackClick() {
        setResult(-100);
        finish();
        return true;
    }
}
