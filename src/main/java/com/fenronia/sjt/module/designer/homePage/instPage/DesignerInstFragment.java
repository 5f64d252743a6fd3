/*
 * Shows a designer's profile: five text sections plus lists of education, training and work
 * entries. newInstance stores the designer id in the arguments. initView reads it back, creates
 * the presenter, and sets up the three lists over member lists the adapters share. initData then
 * asks the presenter for the items. getInstSuccess shows each text section only when its text is
 * non-empty, and each list section only when its list has entries, adding those entries to the
 * shared lists and notifying the matching adapter.
 */
package com.fenronia.sjt.module.designer.homePage.instPage;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.fenronia.sjt.R;
import com.fenronia.sjt.base.BaseFragment;
import com.fenronia.sjt.bean.DesignerInstBean;

import java.util.ArrayList;
import java.util.List;

public class DesignerInstFragment extends BaseFragment implements DesignerInstContract.View {
    @Bind(R.id.ll_good_design)
    LinearLayout llGoodDesign;
    @Bind(R.id.tv_good_design)
    TextView mTvGoodDesign;
    @Bind(R.id.ll_company)
    LinearLayout llCompany;
    @Bind(R.id.tv_company)
    TextView mTvCompany;
    @Bind(R.id.ll_service)
    LinearLayout llService;
    @Bind(R.id.tv_service)
    TextView mTvService;
    @Bind(R.id.ll_big_data)
    LinearLayout llBigData;
    @Bind(R.id.tv_big_data)
    TextView mTvBigData;
    @Bind(R.id.ll_inst)
    LinearLayout llInst;
    @Bind(R.id.tv_inst)
    TextView mTvInst;
    @Bind(R.id.rv_edu)
    RecyclerView mRvEdu;
    @Bind(R.id.rv_train)
    RecyclerView mRvTrain;
    @Bind(R.id.rv_work)
    RecyclerView mRvWork;
    @Bind(R.id.layout_edu)
    LinearLayout mLayoutEdu;
    @Bind(R.id.layout_train)
    LinearLayout mLayoutTrain;
    @Bind(R.id.layout_work)
    LinearLayout mLayoutWork;
    /**
     * Argument key written by newInstance and read by initView; the two must agree.
     */
    private static String DESIGNERID = "designer_id";
    /**
     * Holds "0" until initView replaces it with the value stored under DESIGNERID.
     */
    private String mDesignerId="0";

    DesignerInstContract.Presenter mPresenter;

    DesignerInstEduAdapter eduAdapter;
    DesignerInstTrainAdapter trainAdapter;
    DesignerInstWorkAdapter workAdapter;
    /**
     * Created once and handed to the adapters in initView; getInstSuccess fills them in place and
     * then notifies the matching adapter instead of supplying new lists.
     */
    List<DesignerInstBean.RsBean.WorkExpBean> mDataWork = new ArrayList<>();
    List<DesignerInstBean.RsBean.TrainExpBean> mDataTrain = new ArrayList<>();
    List<DesignerInstBean.RsBean.EducationExpBean> mDataEdu = new ArrayList<>();

    /**
     * The designer id travels in the arguments bundle so that initView can read it back.
     */
    public static Fragment newInstance(String designer) {
        DesignerInstFragment fragment = new DesignerInstFragment();
        Bundle bundle = new Bundle();
        bundle.putString(DESIGNERID, designer);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int getLayoudID() {
        return R.layout.fragment_designer_inst;
    }

    @Override
    protected void initView() {
        // Only newInstance sets these arguments, so the fragment must be created through it.
        mDesignerId = getArguments().getString(DESIGNERID);
        mPresenter = new DesignerInstPresenter(this);

        LinearLayoutManager managerEdu = new LinearLayoutManager(getActivity());
        managerEdu.setOrientation(LinearLayoutManager.VERTICAL);
        // Auto-measure lets the list take the height of its rows, and with nested scrolling turned
        // off the list does not scroll on its own; the same three settings are repeated for the
        // training and work lists.
        managerEdu.setAutoMeasureEnabled(true);
        mRvEdu.setLayoutManager(managerEdu);
        // Declares that changes to the adapter's contents do not change the RecyclerView's own
        // size.
        mRvEdu.setHasFixedSize(true);
        mRvEdu.setNestedScrollingEnabled(false);

        LinearLayoutManager managerTrain = new LinearLayoutManager(getActivity());
        managerTrain.setOrientation(LinearLayoutManager.VERTICAL);
        managerTrain.setAutoMeasureEnabled(true);
        mRvTrain.setLayoutManager(managerTrain);
        mRvTrain.setHasFixedSize(true);
        mRvTrain.setNestedScrollingEnabled(false);

        LinearLayoutManager managerWork = new LinearLayoutManager(getActivity());
        managerWork.setOrientation(LinearLayoutManager.VERTICAL);
        managerWork.setAutoMeasureEnabled(true);
        mRvWork.setLayoutManager(managerWork);
        mRvWork.setHasFixedSize(true);
        mRvWork.setNestedScrollingEnabled(false);

        eduAdapter = new DesignerInstEduAdapter(mDataEdu);
        mRvEdu.setAdapter(eduAdapter);

        trainAdapter = new DesignerInstTrainAdapter(mDataTrain);
        mRvTrain.setAdapter(trainAdapter);

        workAdapter = new DesignerInstWorkAdapter(mDataWork);
        mRvWork.setAdapter(workAdapter);
    }

    @Override
    protected void initData() {
        // mPresenter is created in initView, so initView must run before this; the result comes
        // back through getInstSuccess or geInstfFail.
        mPresenter.getItems( mDesignerId);
    }

    @Override
    protected void initListerne() {

    }

    @Override
    public void getInstSuccess(DesignerInstBean bean) {
        // All five text rows follow the same rule: set the text and show the row when the value is
        // non-empty, otherwise hide the row; e.g. a null or "" intro hides llInst.
        if (!TextUtils.isEmpty(bean.getRs().getMostFields())){
            mTvGoodDesign.setText(bean.getRs().getMostFields());
            llGoodDesign.setVisibility(View.VISIBLE);
        }else {
            llGoodDesign.setVisibility(View.GONE);
        }

        // The service-client value goes to the service row and the service-company value to the
        // company row; keep these pairings when editing.
        if (!TextUtils.isEmpty(bean.getRs().getServiceClient())){
            mTvService.setText(bean.getRs().getServiceClient());
            llService.setVisibility(View.VISIBLE);
        }else {
            llService.setVisibility(View.GONE);
        }

        if (!TextUtils.isEmpty(bean.getRs().getServiceCompany())){
            mTvCompany.setText(bean.getRs().getServiceCompany());
            llCompany.setVisibility(View.VISIBLE);
        }else {
            llCompany.setVisibility(View.GONE);
        }

        if (!TextUtils.isEmpty(bean.getRs().getTradeTag())){
            mTvBigData.setText(bean.getRs().getTradeTag());
            llBigData.setVisibility(View.VISIBLE);
        }else {
            llBigData.setVisibility(View.GONE);
        }

        if (!TextUtils.isEmpty(bean.getRs().getIntro())){
            mTvInst.setText(bean.getRs().getIntro());
            llInst.setVisibility(View.VISIBLE);
        }else {
            llInst.setVisibility(View.GONE);
        }

        // A null or empty list hides its section; otherwise the entries are appended to the list
        // the adapter shares and the adapter is told to redraw, e.g. two education entries give
        // two rows.
        if (bean.getRs().getEducationExp() == null || bean.getRs().getEducationExp().size()==0){
            mLayoutEdu.setVisibility(View.GONE);
        }else {
            mLayoutEdu.setVisibility(View.VISIBLE);
            mDataEdu.addAll(bean.getRs().getEducationExp());
            eduAdapter.notifyDataSetChanged();
        }
        if (bean.getRs().getTrainExp() == null || bean.getRs().getTrainExp().size()==0){
            mLayoutTrain.setVisibility(View.GONE);
        }else {
            mLayoutTrain.setVisibility(View.VISIBLE);
            mDataTrain.addAll(bean.getRs().getTrainExp());
            trainAdapter.notifyDataSetChanged();
        }

        if (bean.getRs().getWorkExp() == null || bean.getRs().getWorkExp().size()==0){
            mLayoutWork.setVisibility(View.GONE);
        }else {
            mLayoutWork.setVisibility(View.VISIBLE);
            mDataWork.addAll(bean.getRs().getWorkExp());
            workAdapter.notifyDataSetChanged();
        }
    }

    /**
     * A failed load leaves every view exactly as it was.
     */
    @Override
    public void geInstfFail() {

    }
}
