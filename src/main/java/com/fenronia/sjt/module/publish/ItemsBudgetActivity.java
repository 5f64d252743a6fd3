/*
 * Lets the user edit a project budget (an item count, a unit, and a lowest and optional highest
 * unit price) and returns the values to the caller as a result Intent. initView seeds the fields
 * from the launching Intent's extras under the public key constants, and three TextWatchers keep
 * the int fields in step with the inputs. Each watcher then redraws the total budget through
 * showAllBudgetMoney. Saving runs checkInput, puts the same keys into the result and finishes.
 * Back first asks to save whenever isChangeInput shows something was edited.
 */
package com.fenronia.sjt.module.publish;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.fenronia.sjt.R;
import com.fenronia.sjt.base.BaseActivity;
import com.fenronia.sjt.bean.BottomItemBean;
import com.fenronia.sjt.dialog.BaseDialog;
import com.fenronia.sjt.dialog.BottomDesignUnitDialog2;
import com.fenronia.sjt.utils.CommonUtil;
import com.fenronia.sjt.utils.StringUtils;
import com.fenronia.sjt.utils.ToastUtils;
import com.prirara.cube.utils.KeyBoardUtils;

import java.util.List;

/**
 * 项目预算
 */
public class ItemsBudgetActivity extends BaseActivity {

    @Bind(R.id.rl_back)
    RelativeLayout rlBack;
    @Bind(R.id.tv_tiitle_text)
    TextView tvTiitleText;
    @Bind(R.id.tv_save)
    TextView tvSave;
    @Bind(R.id.tv_all_budget_money)
    TextView tvAllBudgetMoney;
    @Bind(R.id.et_works_count)
    EditText etWorksCount;
    @Bind(R.id.tv_choose_unit)
    TextView tvChooseUnit;
    @Bind(R.id.et_lowest_price)
    EditText etLowestPrice;
    @Bind(R.id.tv_after_unit1)
    TextView tvAfterUnit1;
    @Bind(R.id.et_highest_price)
    EditText etHighestPrice;
    @Bind(R.id.tv_after_unit2)
    TextView tvAfterUnit2;

    /**
     * These fields mirror the inputs and are what saveData returns; the watchers and the unit
     * dialog write them, not checkInput.
     */
    private int worksCount = 0;
    private String unitName = "";
    private int unitId = 0;
    private int lowestPrice;
    private int highestPrice;


    /**
     * The same key names are read in initView and written in saveData, so the caller uses them
     * both to seed and to read back the result.
     */
    public static final String WORKS_COUNT = "works_count";
    public static final String UNIT_NAME = "unit_name";
    public static final String UNIT_ID = "unit_id";
    public static final String LOW_PRICE = "low_price";
    public static final String HIGH_PRICE = "high_price";

    /**
     * Set by any watcher or unit selection and never cleared; while true, both back paths show the
     * save prompt instead of closing.
     */
    private boolean isChangeInput = false;

    @Override
    protected int getView() {
        return R.layout.activity_items_budget;
    }


    @Override
    protected void initView() {
        Intent intent = getIntent();
        if (intent != null) {
            worksCount = intent.getIntExtra(WORKS_COUNT, 0);
            // getStringExtra returns null when the extra is absent, which is why the check below
            // tests for null as well as "".
            unitName = intent.getStringExtra(UNIT_NAME);
            unitId = intent.getIntExtra(UNIT_ID, 0);
            lowestPrice = intent.getIntExtra(LOW_PRICE, 0);
            highestPrice = intent.getIntExtra(HIGH_PRICE, 0);
        }

        // The unit is shown in the picker and after both price inputs, for example "元/" followed
        // by the unit name.
        if (unitName != null && !unitName.equals("")) {
            tvChooseUnit.setText(unitName);
            tvAfterUnit1.setText("元/" + unitName);
            tvAfterUnit2.setText("元/" + unitName);
        }
        // Zero stands for "not set", so the input is left empty instead of showing 0; the same
        // holds for both prices.
        if (worksCount != 0) {
            etWorksCount.setText(String.valueOf(worksCount));
        }

        if (lowestPrice != 0) {
            etLowestPrice.setText(String.valueOf(lowestPrice));
        }

        if (highestPrice != 0) {
            etHighestPrice.setText(String.valueOf(highestPrice));
        }
        // Draws the initial total from the seeded values, before any watcher has fired.
        showAllBudgetMoney(worksCount, lowestPrice, highestPrice);
    }

    @Override
    protected void initData() {

    }


    /**
     * The total is count times price, computed as long so that two large ints do not wrap.
     */
    private void showAllBudgetMoney(int worksCount, int lowestPrice, int highestPrice) {
        // Without both a count and a lowest price there is nothing to show, so the total is
        // blanked.
        if (worksCount == 0 || lowestPrice == 0) {
            tvAllBudgetMoney.setText("");
        } else if (highestPrice == 0) {
            tvAllBudgetMoney.setText(String.format("%s元", Long.valueOf(worksCount) * lowestPrice));
        } else {
            // With both prices it shows a range: count 3, lowest 100 and highest 200 give
            // "300-600元".
            tvAllBudgetMoney.setText(worksCount * Long.valueOf(lowestPrice) + "-" + worksCount * Long.valueOf(highestPrice) + "元");
        }
    }

    @Override
    protected void initListerner() {
        etWorksCount.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Any edit counts as a change, including one that puts back the original text.
                isChangeInput = true;
                // Clearing the input resets the value to 0, which showAllBudgetMoney treats as
                // "not set".
                if (s.toString().trim().length() == 0) {
                    worksCount = 0;
                } else if (StringUtils.isNumeric(s.toString())) {
                    worksCount = Integer.parseInt(s.toString());
                }
                showAllBudgetMoney(worksCount, lowestPrice, highestPrice);

            }
        });

        etLowestPrice.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                isChangeInput = true;
                if (s.toString().trim().length() == 0) {
                    lowestPrice = 0;
                } else if (StringUtils.isNumeric(s.toString())) {
                    lowestPrice = Integer.parseInt(s.toString());
                }
                showAllBudgetMoney(worksCount, lowestPrice, highestPrice);
            }
        });

        etHighestPrice.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                isChangeInput = true;
                if (s.toString().trim().length() == 0) {
                    highestPrice = 0;
                } else if (StringUtils.isNumeric(s.toString())) {
                    highestPrice = Integer.parseInt(s.toString());
                }
                showAllBudgetMoney(worksCount, lowestPrice, highestPrice);
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding happens after super.onCreate returns, so the @Bind fields are filled only from
        // then on.
        ButterKnife.bind(this);
    }

    private BottomDesignUnitDialog2 unitDialog;

    @OnClick({R.id.rl_back, R.id.tv_choose_unit, R.id.tv_save})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_back:
                myBackClick();
                break;
            case R.id.tv_choose_unit:
                // Hides the keyboard before the bottom dialog opens so the two do not overlap.
                KeyBoardUtils.closeKeybord(context, etWorksCount);
                // Passes the current unit id as a string ("0" when none is chosen) so the dialog
                // can show the current selection.
                showUnitDialog("" + unitId);
                break;
            case R.id.tv_save:
                saveData();
                break;
        }
    }

    private void showUnitDialog(String id) {
        // The dialog and its listener are created once, on the first open, and reused for every
        // later open.
        if (unitDialog == null) {
            List<BottomItemBean> designUnitTypes = CommonUtil.getDesignUnitType();
            unitDialog = new BottomDesignUnitDialog2(context, designUnitTypes);
            unitDialog.setOnItemSelectListener(new BottomDesignUnitDialog2.OnItemSelectListener() {
                @Override
                public void onItemSelect(BottomItemBean bean) {
                    // A selection with an empty key is ignored, so the unit text never becomes
                    // blank through the dialog.
                    if (bean != null && !TextUtils.isEmpty(bean.getKey())) {
                        unitId = bean.getId();
                        unitName = bean.getKey();
                        tvChooseUnit.setText(bean.getKey());
                        tvAfterUnit1.setText("元/" + bean.getKey());
                        tvAfterUnit2.setText("元/" + bean.getKey());
                        isChangeInput = true;
                    }
                }

            });
        }

        unitDialog.show(id);
    }

    /**
     * Nothing is returned while any check fails; checkInput has already shown the reason.
     */
    private void saveData() {
        if (!checkInput()) {
            return;
        }
        Intent intent = new Intent();
        intent.putExtra(WORKS_COUNT, worksCount);
        intent.putExtra(UNIT_NAME, unitName);
        intent.putExtra(UNIT_ID, unitId);
        intent.putExtra(LOW_PRICE, lowestPrice);
        intent.putExtra(HIGH_PRICE, highestPrice);
        // RESULT_OK with these extras is the only result this screen sets; closing without saving
        // leaves the result at its default.
        setResult(RESULT_OK, intent);
        ToastUtils.showBottomToast("保存成功");
        closeOutAnimation();
    }

    private void myBackClick() {
        // When nothing was edited, back closes at once; otherwise the dialog lets the user save or
        // leave without saving.
        if (isChangeInput) {
            BaseDialog.showDialg(context, "您修改的内容还未保存", "保存", "不保存", new BaseDialog.SubmitClickListner() {
                @Override
                public void click() {
                    saveData();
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
        // The same prompt as myBackClick, for the hardware back key.
        if (isChangeInput) {
            BaseDialog.showDialg(context, "您修改的内容还未保存", "保存", "不保存", new BaseDialog.SubmitClickListner() {
                @Override
                public void click() {
                    saveData();
                }

                @Override
                public void cancel() {
                    closeOutAnimation();
                }
            });
            // Returning true consumes the key press so the base class does not also close the
            // screen while the dialog is open.
            return true;
        }
        return super.onKeyBackClick();
    }

    public void closeOutAnimation() {
        // Closes the keyboard while the input view is still attached, before the activity
        // finishes.
        KeyBoardUtils.closeKeybord(context, etWorksCount);
        finish();
        // Must follow finish() to replace the default exit transition with the horizontal slide.
        overridePendingTransition(R.anim.translate_horizontal_finish_in,
                R.anim.translate_horizontal_finish_out);
    }

    /**
     * Checks run in order and stop at the first failure, showing one toast per save attempt.
     */
    private boolean checkInput() {
        if (TextUtils.isEmpty(etWorksCount.getText().toString().trim())) {
            ToastUtils.showBottomToast("请填写数量");
            return false;
        }
        String count = etWorksCount.getText().toString().trim();
        // The count must be a positive number; text that StringUtils.isNumeric rejects skips this
        // check.
        if (StringUtils.isNumeric(count) && Integer.parseInt(count) <= 0) {
            ToastUtils.showBottomToast("数量必须大于0");
            return false;
        }
        if (TextUtils.isEmpty(tvChooseUnit.getText().toString().trim())) {
            ToastUtils.showBottomToast("请选择单位");
            return false;
        }

        if (TextUtils.isEmpty(etLowestPrice.getText().toString().trim())) {
            ToastUtils.showBottomToast("请填写最低预算");
            return false;
        }

        // Uses the field the watcher parsed rather than the text, so an input of "0" is rejected
        // here.
        if (lowestPrice == 0) {
            ToastUtils.showBottomToast("最低预算不能为0");
            return false;
        }

        // The highest price is optional; an empty input passes and is saved as 0.
        if (!TextUtils.isEmpty(etHighestPrice.getText().toString().trim())) {
            String highestPrice = etHighestPrice.getText().toString().trim();
            String lowPrice = etLowestPrice.getText().toString().trim();
            if (StringUtils.isNumeric(highestPrice) && StringUtils.isNumeric(lowPrice)) {
                int heighPrice = Integer.parseInt(highestPrice);
                int lPrice = Integer.parseInt(lowPrice);
                // Both prices are parsed again from the trimmed text for the range rules below.
                if (heighPrice <= lPrice) {
                    ToastUtils.showBottomToast("最高预算必须大于最低预算");
                    return false;
                }

                // With a lowest price of 100, an accepted highest price is 101 to 300.
                if (heighPrice > 3 * lPrice) {
                    ToastUtils.showBottomToast("最高预算不得超过最低预算的3倍");
                    return false;
                }
            }

        }

        return true;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clears the bound views after super.onDestroy so the activity keeps no view references.
        ButterKnife.unbind(this);
    }

}
