/*
 * Lets the user list up to five reference-image categories for a theme, add a remark and submit
 * both. On start it loads the user's earlier application for the theme, fills in the remark and
 * turns its comma-joined categories into removable chips. typeList mirrors those chips and is
 * joined with commas again on submit, together with the loaded applyID. A successful submit closes
 * the host activity. Network callbacks can arrive after onDestroyView has unbound the views, so
 * the load callbacks stop early when a bound view is null.
 */
package com.fenronia.sjt.module.theme.detail;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.fenronia.sjt.R;
import com.fenronia.sjt.base.BaseFragment;
import com.fenronia.sjt.bean.CommonRsBean;
import com.fenronia.sjt.bean.ReferCateApplyBean;
import com.fenronia.sjt.net.HttpTaskListener;
import com.fenronia.sjt.request.UserRequest;
import com.fenronia.sjt.utils.StringUtils;
import com.fenronia.sjt.utils.ToastUtils;
import com.fenronia.sjt.utils.UserInfoManager;
import com.fenronia.sjt.widget.fluidLayout.FluidLayout;
import com.google.gson.Gson;

import java.util.ArrayList;

/**
 * 申请参考图品类页面
 */

public class ApplyReferenceTypeFragment extends BaseFragment {

    private static final String TAG = ApplyReferenceTypeFragment.class.getSimpleName();
    @Bind(R.id.tv_has_submit_msg)
    TextView tvHasSubmitMsg;
    @Bind(R.id.et_input_type)
    EditText etInputType;
    @Bind(R.id.tv_add_type)
    TextView tvAddType;
    @Bind(R.id.fl_show_type)
    FluidLayout flShowType;
    @Bind(R.id.et_apply_mark)
    EditText etApplyMark;
    @Bind(R.id.tv_content_num)
    TextView tvContentNum;
    @Bind(R.id.tv_submit_demand)
    TextView tvSubmitDemand;

    /**
     * One drawable instance, loaded in initView, serves as the right-hand icon of every chip.
     */
    private Drawable drawable;
    private ApplyReferenceTypeActivity typeActivity;
    /**
     * Holds the chip texts in the order they were added. addTypeView and each chip's click
     * listener keep it in step with flShowType's children.
     */
    private ArrayList<String> typeList = new ArrayList<>();
    // 主题ID
    private int themeId = 0;
    /**
     * Stays 0 until an earlier application loads; setData copies its id here and submitDemand
     * sends it.
     */
    private int applyID = 0;
    private ReferCateApplyBean.RsBean rsBean;


    /**
     * The theme id goes into the arguments Bundle, which survives fragment recreation, and
     * initView reads it back from there.
     */
    public static Fragment newInstance(int themeId) {
        ApplyReferenceTypeFragment applyReferenceTypeFragment = new ApplyReferenceTypeFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("themeId", themeId);
        applyReferenceTypeFragment.setArguments(bundle);
        return applyReferenceTypeFragment;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The cast assumes the host is ApplyReferenceTypeActivity; submitDemand uses this
        // reference to finish the host on success.
        typeActivity = (ApplyReferenceTypeActivity) getActivity();
    }

    @Override
    protected void initView() {
        // This must be set before any addTypeView call, because every chip uses this drawable.
        drawable = getResources().getDrawable(R.mipmap.item_del2);
        if (getArguments() != null) {
            // Without arguments, themeId keeps its initial 0.
            themeId = getArguments().getInt("themeId");
        }
    }

    @Override
    protected void initData() {
        getReferCateApply();
    }

    // 获取用户申请参考图品类详细
    private void getReferCateApply() {
        UserRequest.GetReferCateApply(context, UserInfoManager.getInstance(context).getUserId(), themeId, false, new HttpTaskListener() {
            @Override
            public void dataSucceed(String request) {
                // Null here means onDestroyView has already unbound the views, so the response is
                // dropped.
                if (tvHasSubmitMsg == null) {
                    return;
                }
                ReferCateApplyBean referCateApplyBean = new Gson().fromJson(request, ReferCateApplyBean.class);
                // Only flag 1 with a non-null rs counts as an existing application. Anything else
                // hides the submitted message and leaves the form empty.
                if (referCateApplyBean != null && referCateApplyBean.getFlag() == 1 && referCateApplyBean.getRs() != null) {
                    rsBean = referCateApplyBean.getRs();
                    setData();
                } else {
                    tvHasSubmitMsg.setVisibility(View.GONE);
                }
            }

            @Override
            public void dataError(String error) {
                if (tvHasSubmitMsg == null) {
                    return;
                }
                tvHasSubmitMsg.setVisibility(View.GONE);
            }

            // Handled exactly like dataSucceed, and the body must still carry flag 1 before it is
            // used.
            @Override
            public void dataSucceedFlag0(String request) {
                if (tvHasSubmitMsg == null) {
                    return;
                }
                ReferCateApplyBean referCateApplyBean = new Gson().fromJson(request, ReferCateApplyBean.class);
                if (referCateApplyBean != null && referCateApplyBean.getFlag() == 1 && referCateApplyBean.getRs() != null) {
                    rsBean = referCateApplyBean.getRs();
                    setData();
                } else {
                    tvHasSubmitMsg.setVisibility(View.GONE);
                }
            }
        });
    }

    // 设置数据
    private void setData() {
        // Callers set rsBean to a non-null value before calling this method.
        applyID = rsBean.getApplyId();
        tvHasSubmitMsg.setVisibility(View.VISIBLE);
        // The add time fills the format placeholder of the string resource.
        tvHasSubmitMsg.setText(String.format(getString(R.string.string_type_explain_has_submit), rsBean.getAddTime()));
        addViewTypeList();
        etApplyMark.setText(rsBean.getRemark());

        // A remark "hello" shows 5; a null or blank remark shows 0.
        if (StringUtils.isNullOrBlank(rsBean.getRemark())) {
            tvContentNum.setText("0");
        } else {
            tvContentNum.setText(String.valueOf(rsBean.getRemark().length()));
        }
    }


    private void addViewTypeList() {
        // Old chips and list entries are cleared first, so a repeat call replaces them instead of
        // appending. Categories from the server go straight to addTypeView, without the blank and
        // five-item checks of the add button.
        flShowType.removeAllViews();
        typeList.clear();
        if (!StringUtils.isNullOrBlank(rsBean.getCategorys())) {
            String categorys = rsBean.getCategorys();
            // Example: "sofa,lamp" gives two chips and typeList [sofa, lamp], while "sofa" takes
            // the else branch and gives one chip.
            if (categorys.contains(",")) {
                String[] category = rsBean.getCategorys().split(",");
                for (String s : category) {
                    addTypeView(s);
                }
            } else {
                addTypeView(categorys);
            }
        }
    }

    /**
     * Resets the input, remark, counter and chips. applyID and themeId are kept, so a later submit
     * still carries the loaded application id.
     */
    public void clearData() {
        etInputType.setText("");
        etApplyMark.setText("");
        tvContentNum.setText("0");
        flShowType.removeAllViews();
        typeList.clear();
    }

    @Override
    protected void initListerne() {
        etApplyMark.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // The counter shows the current remark length, so a 12-character remark shows
                // "12".
                if (s.length() > 0) {
                    tvContentNum.setText(String.valueOf(s.length()));
                } else {
                    tvContentNum.setText("0");
                }
            }
        });
        etInputType.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // The add button gets one background and text colour while the input has text, and
                // another once it is empty.
                if (s.length() > 0) {
                    tvAddType.setBackgroundResource(R.drawable.shape_corners_green5);
                    tvAddType.setTextColor(getResources().getColor(R.color.color_white_text));
                } else {
                    tvAddType.setBackgroundResource(R.drawable.shape_corners_green4);
                    tvAddType.setTextColor(getResources().getColor(R.color.color_green_text_choose));
                }
            }
        });
    }

    @Override
    protected int getLayoudID() {
        return R.layout.fragment_apply_reference_type;
    }


    @OnClick({R.id.tv_add_type, R.id.tv_submit_demand})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_add_type:
                // Blank input, as judged by StringUtils, shows a prompt toast and adds nothing.
                if (StringUtils.isNullOrBlank(etInputType.getText().toString())) {
                    ToastUtils.showMidToast("请输入您要的参考图品类");
                    return;
                }
                // The limit counts chips in the layout, so with five present the add is refused
                // and a sixth cannot be added here.
                if (flShowType.getChildCount() >= 5) {
                    ToastUtils.showMidToast("最多提交5个参考图品类");
                    return;
                }
                addTypeView(etInputType.getText().toString());
                // Clearing the input also resets the add button's style through the input watcher.
                etInputType.setText("");
                break;
            case R.id.tv_submit_demand:
                // A submit needs at least one chip.
                if (typeList.size() == 0) {
                    ToastUtils.showMidToast("请输入您的参考图品类");
                    return;
                }
                String category;
                StringBuilder categorys = new StringBuilder();
                for (String s : typeList) {
                    categorys.append(s).append(",");
                }
                // The join turns ["sofa","lamp"] into "sofa,lamp," and then drops the last
                // character to give "sofa,lamp". The check above keeps the list non-empty, so at
                // least one comma is there to drop.
                category = categorys.toString().substring(0, categorys.toString().length() - 1);
                Log.d(TAG, "remark = " + etApplyMark.getText().toString() + " ,categorys = " + category);
                submitDemand(category);
                break;
        }
    }

    // 提交需求
    private void submitDemand(String category) {
        // Sends the user id, themeId, applyID (0 when no application was loaded), the joined
        // categories and the current remark text.
        UserRequest.AddReferCateApply(getContext(), UserInfoManager.getInstance(getContext()).getUserId(), themeId, applyID, category, etApplyMark.getText().toString(), true, new HttpTaskListener() {
            @Override
            public void dataSucceed(String request) {
                CommonRsBean commonRsBean = new Gson().fromJson(request, CommonRsBean.class);
                // Only flag 1 shows the response message and finishes the host activity.
                if (commonRsBean != null && commonRsBean.getFlag() == 1) {
                    ToastUtils.showBottomToast(commonRsBean.getMsg());
                    typeActivity.finish();
                }
            }

            @Override
            public void dataError(String error) {
                // Error and flag-0 bodies are also parsed as CommonRsBean and only their message
                // is shown, so the form stays open and unchanged.
                CommonRsBean commonRsBean = new Gson().fromJson(error, CommonRsBean.class);
                if (commonRsBean != null) {
                    ToastUtils.showBottomToast(commonRsBean.getMsg());
                }
            }

            @Override
            public void dataSucceedFlag0(String error) {
                CommonRsBean commonRsBean = new Gson().fromJson(error, CommonRsBean.class);
                if (commonRsBean != null) {
                    ToastUtils.showBottomToast(commonRsBean.getMsg());
                }
            }
        });
    }


    // 创建TextView
    private TextView createTextView() {
        // setTextSize(12) is in sp, while the padding here and the margins in addTypeView are raw
        // pixels.
        TextView textView = new TextView(context);
        textView.setTextSize(12);
        textView.setGravity(Gravity.CENTER);
        textView.setPadding(25, 10, 25, 10);
        textView.setBackgroundResource(R.drawable.shape_corners_gray7);
        return textView;
    }

    // 添加类别到FluidLayout中
    private void addTypeView(String text) {
        typeList.add(text);
        TextView textView = createTextView();
        textView.setText(text);
        // The text goes into the tag so the click handler knows which list entry to remove.
        textView.setTag(text);
        // Bounds are needed because setCompoundDrawables, unlike the WithIntrinsicBounds variant,
        // draws nothing without them.
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        textView.setCompoundDrawables(null, null, drawable, null);
        textView.setCompoundDrawablePadding(5);
        // A tap anywhere on the chip removes it. typeList.remove drops the first equal string, so
        // with duplicate texts each tap removes one entry.
        textView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String s = (String) v.getTag();
                typeList.remove(s);
                flShowType.removeView(v);
            }
        });
        FluidLayout.LayoutParams layoutParams = new FluidLayout.LayoutParams(FluidLayout.LayoutParams.WRAP_CONTENT, FluidLayout.LayoutParams.WRAP_CONTENT);
        // Leaves a 20-pixel gap to the right of and below each chip.
        layoutParams.setMargins(0, 0, 20, 20);
        flShowType.addView(textView, layoutParams);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // unbind nulls the bound fields, which the network callbacks then test.
        ButterKnife.unbind(this);
    }
}
