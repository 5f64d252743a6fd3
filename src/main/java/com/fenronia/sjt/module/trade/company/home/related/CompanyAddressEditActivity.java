/*
 * Lets the user choose a region and type a detailed company address, then returns both to the
 * calling screen. newInstance starts the screen for a result with the area name, area code and
 * address as extras, and initView fills the views from them. Picking in CityChooseDialog updates
 * areaName and areaCode. The system back key and the title-bar back both call saveData, which
 * returns the three values with RESULT_OK and closes the screen.
 */
package com.fenronia.sjt.module.trade.company.home.related;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.fenronia.sjt.R;
import com.fenronia.sjt.base.BaseActivity;
import com.fenronia.sjt.dialog.CityChooseDialog;
import com.fenronia.sjt.utils.SystemUtil;
import com.fenronia.sjt.utils.ToastUtils;
import com.prirara.cube.utils.KeyBoardUtils;
import com.prirara.cube.utils.SystemBarTintManager;
import com.prirara.cube.utils.SystemBarUtils;

/**
 * 公司地址编辑
 */
public class CompanyAddressEditActivity extends BaseActivity {
    /**
     * These fields are filled by CompanyAddressEditActivity$$ViewBinder, so they are
     * package-private and usable only after binding.
     */
    @Bind(R.id.rl_back)
    RelativeLayout rlBack;
    @Bind(R.id.tv_tiitle_text)
    TextView tvTiitleText;
    @Bind(R.id.rl_right)
    RelativeLayout rlRight;
    @Bind(R.id.tv_right_txt)
    TextView tvRightTxt;
    @Bind(R.id.title)
    RelativeLayout title;
    @Bind(R.id.tv_comp_area)
    TextView tvCompArea;
    @Bind(R.id.et_address)
    EditText etAddress;

    /**
     * Current values. areaName is the text shown for the region, while areaCode holds the district
     * code from the dialog.
     */
    private String areaName = "";
    private String areaCode = "";
    private String address = "";

    /**
     * These extra keys match those read in initView and returned by saveData. The result comes
     * back to the activity's onActivityResult under requestCode.
     */
    public static void newInstance(Activity activity, String areaName, String areaCode, String address, int requestCode) {
        Intent starter = new Intent(activity, CompanyAddressEditActivity.class);
        starter.putExtra("areaName", areaName);
        starter.putExtra("areaCode", areaCode);
        starter.putExtra("address", address);
        // The result reaches the given activity's onActivityResult, not a fragment's.
        activity.startActivityForResult(starter, requestCode);
    }

    @Override
    protected int getView() {
        return R.layout.activity_company_address_edit;
    }

    @Override
    protected void initView() {
        tvTiitleText.setText("公司地址");
        // Each extra is null when the caller left it out; TextUtils.isEmpty below treats null and
        // "" alike, so the views keep their layout text.
        areaName = getIntent().getStringExtra("areaName");
        areaCode = getIntent().getStringExtra("areaCode");
        address = getIntent().getStringExtra("address");
        if (!TextUtils.isEmpty(areaName)) {
            tvCompArea.setText(areaName);
        }
        if (!TextUtils.isEmpty(address)) {
            etAddress.setText(address);
        }

    }

    @Override
    protected void initListerner() {

    }

    @Override
    protected void initData() {
        // From KitKat on, the status bar is made translucent and tinted with dark icons;
        // tintManager is an inherited field, as it is not declared here.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            // 创建状态栏的管理实例
            setTranslucentStatus(true);//如果要修改文字颜色就要这个
            tintManager = new SystemBarTintManager(this);
            tintManager.setStatusBarTintEnabled(true);
            SystemBarUtils.StatusBarLightMode(this);
        } else {
            setTranslucentStatus(false);
        }

        // On Meizu devices at API 23 or higher, the bar is set to white with dark icons.
        // FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS must be set for setStatusBarColor to take effect, and
        // SYSTEM_UI_FLAG_LIGHT_STATUS_BAR requires API 23.
        if (TextUtils.equals(SystemUtil.getDeviceBrand(), "Meizu") && Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            Window window = getWindow();
            //设置Flag_不需要适配statusbar
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            //设置状态栏颜色
            window.setStatusBarColor(getResources().getColor(android.R.color.white));
            //设置Flag_需要适配statusbar
            window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }
    }

    @OnClick(R.id.tv_comp_area)
    public void onViewClicked(View view) {
        if (view.getId() == R.id.tv_comp_area) {
            // The keyboard is closed first so it does not cover the area dialog.
            KeyBoardUtils.closeKeybord(this, etAddress);
            showChooseArea();
        }
    }

    private void showChooseArea() {
        CityChooseDialog dialog = new CityChooseDialog(this, false, false);
        dialog.setOnItemChoose(new CityChooseDialog.OnItemChoose() {
            @Override
            public void onItemChoose(String province, String city, String district, String provinceCode, String cityCode, String districtCode) {
                // The name drops a repeated city and never includes the district. Example:
                // province "A", city "A" gives "A"; province "A", city "B" gives "A B". The stored
                // code is still the district code.
                if (TextUtils.equals(province, city)){
                    areaName = province;
                }else {
                    areaName = province + " " + city;
                }
                tvCompArea.setText(areaName);
                areaCode = districtCode;
            }
        });
        dialog.show();
    }


    // 检查输入项
    private boolean checkInput() {
        // The check relies on the code, not on the shown name, so a region counts as chosen only
        // after a pick has set a district code.
        if (TextUtils.isEmpty(areaCode)) {
            ToastUtils.showBottomToast("请选择所在地区");
            return false;
        }
        if (TextUtils.isEmpty(etAddress.getText().toString())) {
            ToastUtils.showBottomToast("请填写详细地址");
            return false;
        }
        return true;
    }


    /**
     * The address comes from the live EditText, not from the address field. The result is set
     * before finish so the caller receives it, and outAnimation runs after finish to play the exit
     * transition.
     */
    private void saveData() {
        KeyBoardUtils.hideKeyboard(this);
        Intent intent = new Intent();
        intent.putExtra("areaName", areaName);
        intent.putExtra("areaCode", areaCode);
        intent.putExtra("address", etAddress.getText().toString());
        setResult(RESULT_OK, intent);
        finish();
        outAnimation();

    }

    @Override
    public boolean onKeyBackClick() {
        saveData();
        return true;
    }

    @Override
    public boolean onMyBackClick() {
        saveData();
        return true;
    }
}
