/*
 * Lets the user edit the detailed requirements of a procurement demand and returns them to the
 * calling screen. initView fills a free-text description, a tender area and seven requirement text
 * views from intent extras. Each requirement is edited in its own text dialog, and the area in a
 * city picker. The flag isChangeInput is set by the description watcher and by dialog results, and
 * decides whether back asks to save first. Saving needs a non-blank description; it then writes
 * the views into the extend bean and returns everything with RESULT_OK under the same four extra
 * keys used for input.
 */
package com.fenronia.sjt.module.procurement;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.fenronia.sjt.R;
import com.fenronia.sjt.base.BaseActivity;
import com.fenronia.sjt.bean.ProcureDemandDetailBean;
import com.fenronia.sjt.dialog.AddDemandContentDialog;
import com.fenronia.sjt.dialog.BaseDialog;
import com.fenronia.sjt.dialog.CityChooseDialog;
import com.fenronia.sjt.utils.ToastUtils;
import com.prirara.cube.utils.KeyBoardUtils;

/**
 * Description：采购项目详细需求编辑页面
 */

public class PerfectProcurementInfoActivity extends BaseActivity {

    @Bind(R.id.iv_back)
    ImageView ivBack;
    @Bind(R.id.rl_back)
    RelativeLayout rlBack;
    @Bind(R.id.tv_tiitle_text)
    TextView tvTiitleText;
    @Bind(R.id.tv_save)
    TextView tvSave;
    @Bind(R.id.et_demand_desc)
    EditText etDemandDesc;
    @Bind(R.id.tv_num_msg)
    TextView tvNumMsg;
    @Bind(R.id.tv_aim_market)
    TextView tvAimMarket;
    @Bind(R.id.tv_procure_use)
    TextView tvProcureUse;
    @Bind(R.id.tv_material)
    TextView tvMaterial;
    @Bind(R.id.tv_tend_area)
    TextView tvTendArea;
    @Bind(R.id.tv_cost_grade)
    TextView tvCostGrade;
    @Bind(R.id.tv_craft)
    TextView tvCraft;
    @Bind(R.id.tv_pack)
    TextView tvPack;
    @Bind(R.id.tv_other_requirement)
    TextView tvOtherRequirement;
    @Bind(R.id.ll_present)
    LinearLayout llPresent;

    private AddDemandContentDialog addAimMarketDialog;
    private AddDemandContentDialog addProcureUseDialog;
    private AddDemandContentDialog addMaterialDialog;
    private AddDemandContentDialog addCostGradeDialog;
    private AddDemandContentDialog addCraftDialog;
    private AddDemandContentDialog addPackDialog;
    private AddDemandContentDialog addOtherRequirementDialog;
    /**
     * Holds the bean that setDemandInputDetail received, or stays null until saveData creates one;
     * its seven values are rewritten from the text views on every save.
     */
    private ProcureDemandDetailBean.RsBean.ExtendModelBean extendBean;
    /**
     * Area name and code start empty. initView replaces them with the intent extras, which are
     * null when absent, and the city picker replaces them again.
     */
    private String workCityStr = "";
    private String cityCode = "";
    /**
     * The same keys are read in initView and written in saveData, so the caller reads its result
     * under the names it sent.
     */
    public static final String INFO_BEAN = "info_bean";
    public static final String PROCUREMENT_DETAIL = "procurement_detail";
    public static final String CITY_CODE = "city_code";
    public static final String CITY_NAME = "city_name";

    //投标地区 采购用途 产品的目标市场 成本及档次说明 产品的包装说明  产品的材质说明 产品的生产工艺说明 其他要求
    private boolean isChangeInput = false; //判断用户是否有修改过Input输入框

    @Override
    protected void initView() {
        Intent intent = getIntent();
        if (intent != null) {
            // This local shadows the field; the field is only set once setDemandInputDetail runs.
            ProcureDemandDetailBean.RsBean.ExtendModelBean extendBean = intent.getParcelableExtra(INFO_BEAN);
            String detailStr = intent.getStringExtra(PROCUREMENT_DETAIL);
            cityCode = intent.getStringExtra(CITY_CODE);
            workCityStr = intent.getStringExtra(CITY_NAME);
            // Restores the description with the cursor at its end; the counter shows its length
            // over 500, so a 12-character text shows "12/500".
            if (detailStr != null && !"".equals(detailStr)) {
                etDemandDesc.setText(detailStr);
                etDemandDesc.setSelection(detailStr.length());
                tvNumMsg.setText(detailStr.length() + "/500");
            }
            // The area is shown only when both code and name are non-empty; otherwise the view
            // keeps its layout text while workCityStr still holds whatever name arrived.
            if (cityCode != null && !"".equals(cityCode) && workCityStr != null && !"".equals(workCityStr)) {
                tvTendArea.setText(workCityStr);
            }
            if (extendBean != null) {
                setDemandInputDetail(extendBean);
            }
        }
    }

    /**
     * When the passed reference is null, builds a dialog from the field's id, its current text and
     * its label, wires the result back, and shows it; a non-null reference makes this do nothing.
     */
    private void initAddDialog(AddDemandContentDialog dialog, int id, String title, String hint) {
        if (dialog == null) {
            dialog = new AddDemandContentDialog(context, id, title, hint);
            dialog.setOnAddContentListener(new AddDemandContentDialog.OnAddContentListener() {
                @Override
                public void onAddContent(int textViewId, String title) {
                    // The dialog reports the view id it was built with. Id 0 is ignored; otherwise
                    // the view with that id gets the new text and the screen is marked changed,
                    // even if the text is the same as before.
                    if (textViewId != 0) {
                        TextView textView = (TextView) findViewById(textViewId);
                        textView.setText(title);
                        isChangeInput = true;
                    }
                }
            });
            dialog.showDialog();
        }
    }

    /**
     * Copies the bean's seven values into their views and keeps the bean, so saveData updates this
     * same object.
     */
    private void setDemandInputDetail(ProcureDemandDetailBean.RsBean.ExtendModelBean extendBean) {
        this.extendBean = extendBean;
        tvAimMarket.setText(extendBean.getMarket());
        tvProcureUse.setText(extendBean.getPurpose());
        tvMaterial.setText(extendBean.getMaterial());
        tvCostGrade.setText(extendBean.getCost());
        tvCraft.setText(extendBean.getCraft());
        tvPack.setText(extendBean.getPack());
        tvOtherRequirement.setText(extendBean.getOther());
    }

    @Override
    protected void initListerner() {
        etDemandDesc.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            // Any edit, deleting all text included, marks the screen changed. The counter tracks
            // the current length, so an empty field shows "0/500".
            @Override
            public void afterTextChanged(Editable s) {
                isChangeInput = true;
                if (s.length() > 0) {
                    tvNumMsg.setText(s.length() + "/500");
                } else {
                    tvNumMsg.setText("0/500");
                }
            }
        });
    }

    /**
     * Nothing is loaded here; all input arrives through the intent in initView.
     */
    @Override
    protected void initData() {
    }

    @Override
    protected int getView() {
        return R.layout.activity_perfect_procurement_info;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fields are bound only after the base class's onCreate; onDestroy unbinds them to drop
        // the view references.
        ButterKnife.bind(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ButterKnife.unbind(this);
    }


    /**
     * One handler serves every tappable view, dispatching on its id. Each requirement field first
     * makes the description unfocusable, then opens its dialog with the field's current text. The
     * area field instead closes the keyboard and opens the city picker.
     */
    @OnClick({R.id.rl_back, R.id.tv_save, R.id.et_demand_desc, R.id.tv_aim_market,
            R.id.tv_procure_use, R.id.tv_material, R.id.tv_tend_area, R.id.tv_cost_grade,
            R.id.tv_craft, R.id.tv_pack, R.id.tv_other_requirement})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_back:
                myBackClick();
                break;
            case R.id.tv_save:
                // Save goes ahead only with a non-blank description; otherwise checkInput shows a
                // toast and the screen stays open.
                if (checkInput()) {
                    saveData();
                }
                break;
            case R.id.et_demand_desc:
                // Tapping the description reverses what loseFocus did when a dialog field was
                // tapped.
                etGetFocusable();
                break;
            //产品的目标市场
            case R.id.tv_aim_market:
                loseFocus();
                initAddDialog(addAimMarketDialog, R.id.tv_aim_market, tvAimMarket.getText().toString(), "产品的目标市场");
                if (addAimMarketDialog != null) {
                    addAimMarketDialog.showDialog();
                }
                break;
            //采购用途
            case R.id.tv_procure_use:
                loseFocus();
                initAddDialog(addProcureUseDialog, R.id.tv_procure_use, tvProcureUse.getText().toString(), "产品的采购用途说明");
                if (addProcureUseDialog != null) {
                    addProcureUseDialog.showDialog();
                }
                break;
            //产品的材质说明
            case R.id.tv_material:
                loseFocus();
                initAddDialog(addMaterialDialog, R.id.tv_material, tvMaterial.getText().toString(), "产品的材质说明");
                if (addMaterialDialog != null) {
                    addMaterialDialog.showDialog();
                }
                break;
            //投标地区
            case R.id.tv_tend_area:
                KeyBoardUtils.closeKeybord(this, etDemandDesc);
                showChooseArea();
                break;
            //成本及档次说明
            case R.id.tv_cost_grade:
                loseFocus();
                initAddDialog(addCostGradeDialog, R.id.tv_cost_grade, tvCostGrade.getText().toString(), "产品的成本及档次说明");
                if (addCostGradeDialog != null) {
                    addCostGradeDialog.showDialog();
                }
                break;
            //产品的生产工艺说明
            case R.id.tv_craft:
                loseFocus();
                initAddDialog(addCraftDialog, R.id.tv_craft, tvCraft.getText().toString(), "产品的生产工艺说明");
                if (addCraftDialog != null) {
                    addCraftDialog.showDialog();
                }
                break;
            //产品的包装说明
            case R.id.tv_pack:
                loseFocus();
                initAddDialog(addPackDialog, R.id.tv_pack, tvPack.getText().toString(), "产品的包装说明");
                if (addPackDialog != null) {
                    addPackDialog.showDialog();
                }
                break;
            //其他要求
            case R.id.tv_other_requirement:
                loseFocus();
                initAddDialog(addOtherRequirementDialog, R.id.tv_other_requirement, tvOtherRequirement.getText().toString(), "其他要求");
                if (addOtherRequirementDialog != null) {
                    addOtherRequirementDialog.showDialog();
                }
                break;
        }
    }

    private void showChooseArea() {
        CityChooseDialog dialog = new CityChooseDialog(this, false, true);
        dialog.setOnItemChoose(new CityChooseDialog.OnItemChoose() {
            @Override
            public void onItemChoose(String province, String city, String region, String town,
                                     String village, String cityCode) {
                // Builds the display name from the chosen levels, dropping any level equal to "全部"
                // or repeating the province. With province A, city A and region B it gives "A B";
                // with A, C, "全部" it gives "A C"; with A, C, B it gives "A C B". Town and village
                // are ignored.
                if (TextUtils.equals(province, city)) {
                    if (TextUtils.equals(region, "全部"))
                        workCityStr = province;
                    else
                        workCityStr = province + " " + region;
                } else if (TextUtils.equals(city, "全部"))
                    workCityStr = province;
                else if (TextUtils.equals(region, "全部"))
                    workCityStr = province + " " + city;
                else
                    workCityStr = province + " " + city + " " + region;
                tvTendArea.setText(workCityStr);
                // The qualified name is needed because the callback parameter cityCode shadows the
                // field.
                PerfectProcurementInfoActivity.this.cityCode = cityCode;
            }
        });
        dialog.show();
    }

    /**
     * With unsaved changes, asks whether to save. "Save" still needs a valid description, so an
     * empty one only shows the toast and the screen stays. "Don't save" closes without setting a
     * result.
     */
    private void myBackClick() {
        if (isChangeInput) {
            BaseDialog.showDialg(context, "您修改的内容还未保存", "保存", "不保存",
                    new BaseDialog.SubmitClickListner() {
                        @Override
                        public void click() {
                            if (checkInput()) {
                                saveData();
                            }
                        }

                        @Override
                        public void cancel() {
                            closeOutAnimation();
                        }
                    });
        } else {
            closeOutAnimation();
        }
    }

    /**
     * Creates a bean when none came in, overwrites its seven values from the views, and returns
     * them together with the description, area code and area name before closing.
     */
    private void saveData() {
        if (extendBean == null) {
            extendBean = new ProcureDemandDetailBean.RsBean.ExtendModelBean();
        }
        extendBean.setMarket(tvAimMarket.getText().toString());
        extendBean.setPurpose(tvProcureUse.getText().toString());
        extendBean.setMaterial(tvMaterial.getText().toString());
        extendBean.setCost(tvCostGrade.getText().toString());
        extendBean.setCraft(tvCraft.getText().toString());
        extendBean.setPack(tvPack.getText().toString());
        extendBean.setOther(tvOtherRequirement.getText().toString());
        Intent intent = new Intent();
        intent.putExtra(INFO_BEAN, extendBean);
        intent.putExtra(PROCUREMENT_DETAIL, etDemandDesc.getText().toString());
        intent.putExtra(CITY_CODE, cityCode);
        intent.putExtra(CITY_NAME, workCityStr);
        setResult(RESULT_OK, intent);
        closeOutAnimation();
    }

    /**
     * Only turns off focusability; etGetFocusable must set both focus flags back before the field
     * can take focus again.
     */
    private void loseFocus() {
        etDemandDesc.setFocusable(false);
    }

    private void etGetFocusable() {
        etDemandDesc.setFocusable(true);
        // Focusable-in-touch-mode is set back as well, because turning focusability off also
        // clears it.
        etDemandDesc.setFocusableInTouchMode(true);
        etDemandDesc.requestFocus();
        etDemandDesc.findFocus();
        KeyBoardUtils.openKeybord(context, etDemandDesc);
    }

    private boolean checkInput() {
        // The text is trimmed first, so a description of only spaces counts as empty.
        String problemDesc = etDemandDesc.getText().toString().trim();
        if (TextUtils.isEmpty(problemDesc)) {
            ToastUtils.showBottomToast("请填写需求描述");
            return false;
        }
        return true;
    }

    /**
     * Shows the same prompt as myBackClick. Returning true tells the base class the key is
     * handled, so it does not close the screen itself; without changes, the base behaviour
     * applies.
     */
    @Override
    public boolean onKeyBackClick() {
        if (isChangeInput) {
            BaseDialog.showDialg(context, "您修改的内容还未保存", "保存", "不保存",
                    new BaseDialog.SubmitClickListner() {
                        @Override
                        public void click() {
                            if (checkInput()) {
                                saveData();
                            }
                        }

                        @Override
                        public void cancel() {
                            closeOutAnimation();
                        }
                    });
            return true;
        }
        return super.onKeyBackClick();
    }

    /**
     * Hides the keyboard before finishing, then replaces the exit transition with the two slide
     * animations; the save path and the back-button path both close through here.
     */
    public void closeOutAnimation() {
        KeyBoardUtils.closeKeybord(context, etDemandDesc);
        finish();
        overridePendingTransition(R.anim.translate_horizontal_finish_in, R.anim.translate_horizontal_finish_out);
    }
}
