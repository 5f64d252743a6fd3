/*
 * Shows a single-choice list of nine company-size ranges, marks the range passed in through the
 * intent, and returns the range the user taps. initView reads the "viewId" and "companyScale"
 * extras and shows the matching marker. onClick maps the tapped row to its label and a rank from 1
 * to 9, and returns both with RESULT_OK along with viewId unchanged. Both back paths instead
 * finish with result code -100 and no data. companyScale and viewId are also written to the
 * saved-instance bundle and read back from it.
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

public class CompanyScale_Activity extends BaseActivity{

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
    @Bind(R.id.iv5)
    ImageView iv5;
    @Bind(R.id.iv6)
    ImageView iv6;
    @Bind(R.id.iv7)
    ImageView iv7;
    @Bind(R.id.iv8)
    ImageView iv8;
    @Bind(R.id.iv9)
    ImageView iv9;

    String companyScale;
    int viewId;
    /**
     * Rank of the chosen size, from 1 to 9 in list order. It stays 0 until a label or a tap
     * matches, and it is returned as "scale_int".
     */
    private int scaleInt=0;

    @Override
    protected int getView() {
        return R.layout.activity_company_scale_;
    }

    @Override
    protected void initView() {
        tvTiitleText.setText("公司规模");
        // Defaults to 0 when the caller sent no "viewId". This class does not use the value except
        // to echo it back in the result.
        viewId = getIntent().getIntExtra("viewId",0);
        companyScale = getIntent().getStringExtra("companyScale");

        // Only an exact label match makes a marker visible, and at most one marker is shown. An
        // empty, null or unknown label leaves every marker as laid out and scaleInt at 0. Example:
        // "50-100人" shows iv3 and sets scaleInt to 3.
        if (companyScale != null && !companyScale.equals("")) {
            if (companyScale.equals("20人以下")) {
                iv1.setVisibility(View.VISIBLE);
                scaleInt=1;
            } else if (companyScale.equals("20-50人")) {
                iv2.setVisibility(View.VISIBLE);
                scaleInt=2;
            }else if (companyScale.equals("50-100人")) {
                iv3.setVisibility(View.VISIBLE);
                scaleInt=3;
            }else if (companyScale.equals("100-200人")) {
                iv4.setVisibility(View.VISIBLE);
                scaleInt=4;
            }else if (companyScale.equals("200-500人")) {
                iv5.setVisibility(View.VISIBLE);
                scaleInt=5;
            }else if (companyScale.equals("500-1000人")) {
                iv6.setVisibility(View.VISIBLE);
                scaleInt=6;
            }else if (companyScale.equals("1000-5000人")) {
                iv7.setVisibility(View.VISIBLE);
                scaleInt=7;
            }else if (companyScale.equals("5000-1万人")) {
                iv8.setVisibility(View.VISIBLE);
                scaleInt=8;
            }else if (companyScale.equals("1万人以上")) {
                iv9.setVisibility(View.VISIBLE);
                scaleInt=9;
            }
        }
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initListerner() {

    }
    @OnClick({R.id.fl1, R.id.fl2, R.id.fl3, R.id.fl4, R.id.fl5, R.id.fl6, R.id.fl7, R.id.fl8, R.id.fl9})
    public void onClick(View view) {
        // If the clicked id matches no case, value stays empty and scaleInt keeps its previous
        // value, which may be the rank preselected in initView.
        String value="";

        switch (view.getId()) {
            case R.id.fl1:
                value="20人以下";
                scaleInt=1;
                break;
            case R.id.fl2:
                value="20-50人";
                scaleInt=2;
                break;
            case R.id.fl3:
                value="50-100人";
                scaleInt=3;
                break;
            case R.id.fl4:
                value="100-200人";
                scaleInt=4;
                break;
            case R.id.fl5:
                value="200-500人";
                scaleInt=5;
                break;
            case R.id.fl6:
                value="500-1000人";
                scaleInt=6;
                break;
            case R.id.fl7:
                value="1000-5000人";
                scaleInt=7;
                break;
            case R.id.fl8:
                value="5000-1万人";
                scaleInt=8;
                break;
            case R.id.fl9:
                value="1万人以上";
                scaleInt=9;
                break;
        }
        // The caller reads "value", "viewId" and "scale_int" from this intent. For a tap on the
        // fourth row it gets "100-200人", the viewId it sent, and 4.
        Intent intent = new Intent();
        intent.putExtra("value", value);
        intent.putExtra("viewId",viewId);
        intent.putExtra("scale_int", scaleInt);
        setResult(RESULT_OK, intent);
        finish();
    }

    /**
     * 返回键：取消选择并关闭页面
     */
    @Override
    public boolean onKeyBackClick(){
        // Result code -100 with no intent carries no "value" extra, so the caller receives no
        // selection. The method returns true to the base class.
        setResult(-100);
        finish();
        return true;

    }

    @Override
    public boolean onMyBackClick() {
        // Sends the same cancel result as the back key, for the second back hook the base class
        // defines.
        setResult(-100);
        finish();
        return true;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Restores companyScale and viewId when the activity is recreated. The bundle is null on
        // first launch, when only the intent extras supply these values.
        if (savedInstanceState != null) {
            companyScale=savedInstanceState.getString("companyScale");
            viewId=savedInstanceState.getInt("viewId");

        }
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clears the view references that the binder set, after the base class's own teardown has
        // run.
        ButterKnife.unbind(this);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Stored under the same keys that onCreate reads back.
        outState.putString("companyScale", companyScale);
        outState.putInt("viewId", viewId);
    }
}
