package com.fenronia.sjt.fragment.curri;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.widget.LinearLayout;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.fenronia.sjt.R;
import com.fenronia.sjt.base.BaseFragment;
import com.peldedor.loadhelplib.LoadHelpView;

/**
 * 课程播放页“文件”页：课时播放信息里没有附带文件，收到数据后显示无文件
 */
public class CurriPlay_item2_Fragment extends BaseFragment {

    @Bind(R.id.ll_list)
    LinearLayout llList;

    String courseId;
    boolean isFee;

    public static Fragment newInstance(String courseId, boolean isFee) {
        Bundle bundle = new Bundle();
        bundle.putString("courseId", courseId);
        bundle.putBoolean("isFee", isFee);
        Fragment fragment = new CurriPlay_item2_Fragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int getLayoudID() {
        return R.layout.fragment_curriplay_item2;
    }

    @Override
    protected void initView() {
        courseId = getArguments().getString("courseId");
        isFee = getArguments().getBoolean("isFee");
        mLoadHelpView = new LoadHelpView(llList);
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void initListerne() {
    }

    /**
     * 课时播放信息（与简介页相同的json）
     */
    public void setData(String jsonString) {
        if (mLoadHelpView != null && llList != null) {
            mLoadHelpView.showEmpty("暂无文件", null);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }
}
