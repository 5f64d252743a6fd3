/*
 * Screen for editing a project demand: a free-text description plus twelve attribute texts such as
 * market, client, scene and material. initView fills the fields from intent extras, or falls back
 * to drafts stored through SpUtil. Clicking an attribute row opens an input dialog that writes its
 * result back into that TextView. Saving copies every TextView into extendBean and returns it with
 * the description as the activity result. onStop writes drafts while the screen is only stopped.
 * closeOutAnimation clears isSaveToLocal first, so closing the screen by any of its paths wipes
 * the drafts instead.
 */
package com.fenronia.sjt.module.publish;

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
import com.fenronia.sjt.bean.DemandDetail_Bean2;
import com.fenronia.sjt.dialog.AddDemandContentDialog;
import com.fenronia.sjt.dialog.BaseDialog;
import com.fenronia.sjt.utils.ToastUtils;
import com.google.gson.Gson;
import com.prirara.cube.utils.KeyBoardUtils;
import com.prirara.cube.utils.SpUtil;

/**
 * 创建项目的需求页面
 */
public class PerfectDemandInfoActivity extends BaseActivity {

    /**
     * Bound by ButterKnife in onCreate and cleared in onDestroy. They are package-private so the
     * generated binder in this package can assign them.
     */
    @Bind(R.id.iv_back)
    ImageView ivBack;
    @Bind(R.id.rl_back)
    RelativeLayout rlBack;
    @Bind(R.id.tv_tiitle_text)
    TextView tvTiitleText;
    @Bind(R.id.tv_save)
    TextView tvSave;
    @Bind(R.id.ll_present)
    LinearLayout llPresent;
    @Bind(R.id.et_demand_desc)
    EditText etDemandDesc;
    @Bind(R.id.tv_num_msg)
    TextView tvNumMsg;
    @Bind(R.id.tv_aim_market)
    TextView tvAimMarket;
    @Bind(R.id.tv_aim_client)
    TextView tvAimClient;
    @Bind(R.id.tv_use_scene)
    TextView tvUseScene;
    @Bind(R.id.tv_sales_path)
    TextView tvSalesPath;
    @Bind(R.id.tv_material)
    TextView tvMaterial;
    @Bind(R.id.tv_function)
    TextView tvFunction;
    @Bind(R.id.tv_style)
    TextView tvStyle;
    @Bind(R.id.tv_theme)
    TextView tvTheme;
    @Bind(R.id.tv_cost_grade)
    TextView tvCostGrade;
    @Bind(R.id.tv_craft)
    TextView tvCraft;
    @Bind(R.id.tv_pack)
    TextView tvPack;
    @Bind(R.id.tv_other_requirement)
    TextView tvOtherRequirement;
    /**
     * Dialog holders per attribute row; each is handed to initAddDialog by onViewClicked.
     */
    private AddDemandContentDialog addMarketDialog;//添加市场弹窗
    private AddDemandContentDialog addClientDialog;//添加客户属性弹窗
    private AddDemandContentDialog addSceneDialog;//添加使用场景弹窗
    private AddDemandContentDialog addSalesPathDialog;//添加销售渠道弹窗
    private AddDemandContentDialog addMaterialDialog;//添加材质弹窗
    private AddDemandContentDialog addFunctionDialog;//添加功能弹窗
    private AddDemandContentDialog addStyleDialog;//添加风格弹窗
    private AddDemandContentDialog addThemeDialog;//添加主题弹窗
    private AddDemandContentDialog addCostGradeDialog;//添加成本及档次弹窗
    private AddDemandContentDialog addCraftDialog;//添加生产工艺弹窗
    private AddDemandContentDialog addPackDialog;//添加包装说明弹窗
    private AddDemandContentDialog addOtherRequirementDialog;//添加其他要求弹窗
    /**
     * Holds the attribute bean received from the intent or a draft. It stays null if neither
     * supplied one, in which case saveData creates it. It is both the result extra and the draft
     * source.
     */
    private DemandDetail_Bean2.RsBean.ExtendModelBean extendBean;

    /**
     * Shared extra keys: the caller sends data under them, and this screen returns the edited
     * values under the same keys.
     */
    public static final String INFO_BEAN = "info_bean";
    public static final String TASK_DETAIL = "task_detail";
    /**
     * Set when a draft is restored, when the description text changes or when a dialog fills a
     * row. The back paths use it to decide whether to ask before leaving.
     */
    private boolean isChangeInput = false;//是否修改过输入
    /**
     * True while drafts should be written on stop. closeOutAnimation turns it off, so onStop then
     * clears the stored drafts.
     */
    private boolean isSaveToLocal = true;//是否保存到本地json数据

    @Override
    protected int getView() {
        return R.layout.activity_perfect_demand_info;
    }

    /**
     * Description and attributes are restored independently: intent data wins for each, and the
     * stored draft is used only when the intent carries none for that part.
     */
    @Override
    protected void initView() {
        //接收传递过来的需求描述和扩展属性
        Intent intent = getIntent();
        if (intent != null) {
            DemandDetail_Bean2.RsBean.ExtendModelBean bean = intent.getParcelableExtra(INFO_BEAN);
            String taskContent = intent.getStringExtra(TASK_DETAIL);
            // An empty extra counts as absent, so an empty task detail falls through to the draft.
            if (taskContent != null && !"".equals(taskContent)) {
                setTvTaskDetail(taskContent);
            } else {
                //获取本地保存的内容
                String localJson = SpUtil.getString(this, "demand_desc_str_json");
                // Restoring a draft marks the input as changed, so leaving without saving prompts
                // the user even if nothing was typed.
                if (localJson != null && !"".equals(localJson)) {
                    isChangeInput = true;
                    setTvTaskDetail(localJson);
                }
            }
            if (bean != null) {
                setDemandInputDetail(bean);
            } else {
                //获取本地保存的内容
                String localJson = SpUtil.getString(this, "demand_extend_json");
                // The attribute draft is stored as Gson JSON of the bean class, so it is parsed
                // back into that same class here.
                if (!TextUtils.isEmpty(localJson)) {
                    DemandDetail_Bean2.RsBean.ExtendModelBean localBean = new Gson().fromJson(localJson, DemandDetail_Bean2.RsBean.ExtendModelBean.class);
                    if (localBean != null) {
                        setDemandInputDetail(localBean);
                    }
                }
            }
        }
    }

    //设置需求描述内容
    private void setTvTaskDetail(String demandDesc) {
        // The cursor is placed at the end of the text, and the counter shows the length against
        // 500; for example, a 12-character text gives "12/500". The counter is only displayed and
        // does not cut the text.
        etDemandDesc.setText(demandDesc);
        etDemandDesc.setSelection(demandDesc.length());
        tvNumMsg.setText(demandDesc.length() + "/500");
    }

    //设置扩展属性
    private void setDemandInputDetail(DemandDetail_Bean2.RsBean.ExtendModelBean bean) {
        // Keeps the bean itself, so saveData later overwrites this same object rather than a copy.
        extendBean = bean;
        tvAimMarket.setText(bean.getMarket());
        tvAimClient.setText(bean.getClient());
        tvUseScene.setText(bean.getScene());
        tvSalesPath.setText(bean.getSales());
        tvMaterial.setText(bean.getMaterial());
        tvFunction.setText(bean.getFunctional());
        tvStyle.setText(bean.getStyle());
        tvTheme.setText(bean.getDesignTheme());
        tvCostGrade.setText(bean.getCost());
        tvCraft.setText(bean.getCraft());
        tvPack.setText(bean.getPack());
        tvOtherRequirement.setText(bean.getOther());
    }

    //初始化添加内容弹窗
    private void initAddDialog(AddDemandContentDialog addContentDialog, int viewId, String dialogTitle, String DialogMsg) {
        // Only acts when the passed reference is null: it builds a dialog for the row's id,
        // registers a listener that writes the entered content into that row's TextView, and shows
        // it.
        if (addContentDialog == null) {
            addContentDialog = new AddDemandContentDialog(context, viewId, dialogTitle, DialogMsg);
            addContentDialog.setOnAddContentListener(new AddDemandContentDialog.OnAddContentListener() {
                @Override
                public void onAddContent(int viewId, String content) {
                    // The dialog reports back the view id it was created with; a zero id is
                    // ignored rather than looked up.
                    if (viewId != 0) {
                        TextView tvContent = (TextView) findViewById(viewId);
                        tvContent.setText(content);
                        isChangeInput = true;
                    }
                }
            });
            addContentDialog.showDialog();
        }
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initListerner() {
        // The counter tracks the live length, so typing "hello" shows "5/500". Any edit, including
        // clearing the field, marks the input as changed.
        etDemandDesc.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                isChangeInput = true;
                if (editable.length() > 0) {
                    tvNumMsg.setText(editable.length() + "/500");
                } else {
                    tvNumMsg.setText("0/500");
                }
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding happens after super.onCreate, so the layout this activity supplies through
        // getView is expected to be set by then.
        ButterKnife.bind(this);
    }

    @OnClick({R.id.rl_back, R.id.tv_save, R.id.et_demand_desc, R.id.tv_aim_market, R.id.tv_aim_client, R.id.tv_use_scene, R.id.tv_sales_path
            , R.id.tv_material, R.id.tv_function, R.id.tv_style, R.id.tv_theme, R.id.tv_cost_grade, R.id.tv_craft, R.id.tv_pack, R.id.tv_other_requirement})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_back:
                myBackClick();
                break;
            // Saving requires a non-blank description. The bean is refreshed from the TextViews
            // first, so the result reflects what is on screen; the description is returned
            // untrimmed.
            case R.id.tv_save:
                if (checkInput()) {
                    saveData();
                    Intent intent = new Intent();
                    intent.putExtra(INFO_BEAN, extendBean);
                    intent.putExtra(TASK_DETAIL, etDemandDesc.getText().toString());
                    setResult(RESULT_OK, intent);
                    closeOutAnimation();
                }
                break;
            // Clicking the field restores focus and the keyboard that a row click took away.
            case R.id.et_demand_desc:
                etGetFocusable();
                break;
            // Each attribute row follows this pattern. It drops focus from the description first
            // so the keyboard does not stay attached to it. Its current text is passed as the
            // dialog's third argument and a hint string as the fourth.
            case R.id.tv_aim_market:
                loseFocus();
                initAddDialog(addMarketDialog, R.id.tv_aim_market, tvAimMarket.getText().toString(), "产品的目标市场");
                if (addMarketDialog != null) {
                    addMarketDialog.showDialog();
                }
                break;
            case R.id.tv_aim_client:
                loseFocus();
                initAddDialog(addClientDialog, R.id.tv_aim_client, tvAimClient.getText().toString(), "目标客户属性，如年龄、性别、工作、城市等");
                if (addClientDialog != null) {
                    addClientDialog.showDialog();
                }
                break;
            case R.id.tv_use_scene:
                loseFocus();
                initAddDialog(addSceneDialog, R.id.tv_use_scene, tvUseScene.getText().toString(), "产品的使用场景说明");
                if (addSceneDialog != null) {
                    addSceneDialog.showDialog();
                }
                break;
            case R.id.tv_sales_path:
                loseFocus();
                initAddDialog(addSalesPathDialog, R.id.tv_sales_path, tvSalesPath.getText().toString(), "产品的销售渠道说明");
                if (addSalesPathDialog != null) {
                    addSalesPathDialog.showDialog();
                }
                break;
            case R.id.tv_material:
                loseFocus();
                initAddDialog(addMaterialDialog, R.id.tv_material, tvMaterial.getText().toString(), "产品的材质说明");
                if (addMaterialDialog != null) {
                    addMaterialDialog.showDialog();
                }
                break;
            case R.id.tv_function:
                loseFocus();
                initAddDialog(addFunctionDialog, R.id.tv_function, tvFunction.getText().toString(), "产品的功能说明");
                if (addFunctionDialog != null) {
                    addFunctionDialog.showDialog();
                }
                break;
            case R.id.tv_style:
                loseFocus();
                initAddDialog(addStyleDialog, R.id.tv_style, tvStyle.getText().toString(), "产品的设计风格说明");
                if (addStyleDialog != null) {
                    addStyleDialog.showDialog();
                }
                break;
            case R.id.tv_theme:
                loseFocus();
                initAddDialog(addThemeDialog, R.id.tv_theme, tvTheme.getText().toString(), "产品的主题元素说明");
                if (addThemeDialog != null) {
                    addThemeDialog.showDialog();
                }
                break;
            case R.id.tv_cost_grade:
                loseFocus();
                initAddDialog(addCostGradeDialog, R.id.tv_cost_grade, tvCostGrade.getText().toString(), "产品的成本及档次说明");
                if (addCostGradeDialog != null) {
                    addCostGradeDialog.showDialog();
                }
                break;
            case R.id.tv_craft:
                loseFocus();
                initAddDialog(addCraftDialog, R.id.tv_craft, tvCraft.getText().toString(), "产品的生产工艺说明");
                if (addCraftDialog != null) {
                    addCraftDialog.showDialog();
                }
                break;
            case R.id.tv_pack:
                loseFocus();
                initAddDialog(addPackDialog, R.id.tv_pack, tvPack.getText().toString(), "产品的包装说明");
                if (addPackDialog != null) {
                    addPackDialog.showDialog();
                }
                break;
            case R.id.tv_other_requirement:
                loseFocus();
                initAddDialog(addOtherRequirementDialog, R.id.tv_other_requirement, tvOtherRequirement.getText().toString(), "如软件要求、作品格式要求等");
                if (addOtherRequirementDialog != null) {
                    addOtherRequirementDialog.showDialog();
                }
                break;
        }
    }

    //保存tv中获取的信息
    private void saveData() {
        // Creates the bean on first save when no intent extra or draft provided one. Every field
        // is then overwritten from the TextViews, including empty ones.
        if (extendBean == null) {
            extendBean = new DemandDetail_Bean2.RsBean.ExtendModelBean();
        }
        extendBean.setMarket(tvAimMarket.getText().toString());
        extendBean.setClient(tvAimClient.getText().toString());
        extendBean.setScene(tvUseScene.getText().toString());
        extendBean.setSales(tvSalesPath.getText().toString());
        extendBean.setMaterial(tvMaterial.getText().toString());
        extendBean.setFunctional(tvFunction.getText().toString());
        extendBean.setStyle(tvStyle.getText().toString());
        extendBean.setDesignTheme(tvTheme.getText().toString());
        extendBean.setCost(tvCostGrade.getText().toString());
        extendBean.setCraft(tvCraft.getText().toString());
        extendBean.setPack(tvPack.getText().toString());
        extendBean.setOther(tvOtherRequirement.getText().toString());
    }

    @Override
    protected void onStop() {
        super.onStop();
        // onStop runs both when the screen is merely hidden and after finish, so this one call
        // either keeps a draft or clears it, depending on isSaveToLocal.
        saveToLocalJson();
    }

    //需求描述内容和扩展属性分别保存json到本地
    private void saveToLocalJson() {
        saveData();
        // saveData has just run, so extendBean is non-null here. A blank description is not
        // written, which leaves any earlier stored description in place.
        if (isSaveToLocal) {
            String extendJson = new Gson().toJson(extendBean);
            if (!TextUtils.isEmpty(extendJson)) {
                SpUtil.setString(this, "demand_extend_json", extendJson);
            }
            if (!TextUtils.isEmpty(etDemandDesc.getText().toString().trim())) {
                SpUtil.setString(this, "demand_desc_str_json", etDemandDesc.getText().toString().trim());
            }
        } else {
            // Clearing both keys to empty strings makes initView treat them as absent the next
            // time the screen opens.
            SpUtil.setString(this, "demand_extend_json", "");
            SpUtil.setString(this, "demand_desc_str_json", "");
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ButterKnife.unbind(this);
    }

    /**
     * 失去焦点
     */
    private void loseFocus() {
        // Making the field non-focusable also stops it from taking focus back while a dialog is
        // open.
        etDemandDesc.setFocusable(false);
    }

    /**
     * 获取焦点
     */
    private void etGetFocusable() {
        // Both focus flags must be restored before requestFocus, because the field was made
        // non-focusable by loseFocus.
        etDemandDesc.setFocusable(true);
        etDemandDesc.setFocusableInTouchMode(true);
        etDemandDesc.requestFocus();
        etDemandDesc.findFocus();
        KeyBoardUtils.openKeybord(context, etDemandDesc);
    }

    /**
     * 检查输入
     */
    private boolean checkInput() {
        // Whitespace-only text counts as empty, so "   " is rejected with a toast and the caller
        // does not close the screen.
        if (TextUtils.isEmpty(etDemandDesc.getText().toString().trim())) {
            ToastUtils.showBottomToast("请填写需求描述");
            return false;
        }
        return true;
    }

    private void myBackClick() {
        // With unsaved changes, the user chooses between saving and discarding. Saving with a
        // blank description shows the toast and leaves the activity open. Discarding closes it,
        // and onStop then clears the drafts.
        if (isChangeInput) {
            BaseDialog.showDialg(context, "您修改的内容还未保存", "保存", "不保存", new BaseDialog.SubmitClickListner() {
                @Override
                public void click() {
                    if (checkInput()) {
                        saveData();
                        Intent intent = new Intent();
                        intent.putExtra(INFO_BEAN, extendBean);
                        intent.putExtra(TASK_DETAIL, etDemandDesc.getText().toString());
                        setResult(RESULT_OK, intent);
                        closeOutAnimation();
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

    @Override
    public boolean onKeyBackClick() {
        if (isChangeInput) {
            // Same save-or-discard choice as the on-screen back button. Returning true reports the
            // key as handled so the base class does not close the screen as well.
            BaseDialog.showDialg(context, "您修改的内容还未保存", "保存", "不保存", new BaseDialog.SubmitClickListner() {
                @Override
                public void click() {
                    if (checkInput()) {
                        saveData();
                        Intent intent = new Intent();
                        intent.putExtra(INFO_BEAN, extendBean);
                        intent.putExtra(TASK_DETAIL, etDemandDesc.getText().toString());
                        setResult(RESULT_OK, intent);
                        closeOutAnimation();
                    }
                }

                @Override
                public void cancel() {
                    closeOutAnimation();
                }
            });
            return true;
        } else {
            return super.onKeyBackClick();
        }
    }

    public void closeOutAnimation() {
        // Must be cleared before finish, so that the onStop that follows wipes the drafts instead
        // of saving them.
        isSaveToLocal = false;
        KeyBoardUtils.closeKeybord(context, etDemandDesc);
        finish();
        // Called right after finish so the horizontal exit animation replaces the default
        // transition.
        overridePendingTransition(R.anim.translate_horizontal_finish_in, R.anim.translate_horizontal_finish_out);
    }
}
