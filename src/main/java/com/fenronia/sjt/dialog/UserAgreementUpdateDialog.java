/*
 * Shows a modal dialog about a changed user agreement. It displays the change text and a list of
 * agreement titles taken from a ProtocolBean, and reports agree or decline to an
 * OnAgreementUpdateListener. Back and outside taps are disabled, and neither button dismisses the
 * dialog by itself, so the listener must close it. Tapping a title first asks the server for its
 * time, then opens BaseWebActivity on that agreement's page. The page address is built from the
 * cached H5 site URL and the item id, and the server timestamp is passed along.
 */
package com.fenronia.sjt.dialog;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.fenronia.sjt.R;
import com.fenronia.sjt.adapter.holders.CustomerViewHold;
import com.fenronia.sjt.base.BaseWebActivity;
import com.fenronia.sjt.bean.BasicInfo_Bean;
import com.fenronia.sjt.bean.GetServiceTime_Bean;
import com.fenronia.sjt.net.HttpTaskListener;
import com.fenronia.sjt.request.UserRequest;
import com.fenronia.sjt.utils.AppUtils;
import com.fenronia.sjt.utils.BounceTopRightOut;
import com.flyco.animation.BounceEnter.BounceTopEnter;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

public class UserAgreementUpdateDialog extends com.flyco.dialog.widget.base.BaseDialog<UserAgreementUpdateDialog> implements View.OnClickListener {
    /**
     * Supplies the content text, the list items and the change id sent on agree; setUiBeforShow
     * reads it without a null check, so it must be set.
     */
    private BasicInfo_Bean.RsBean.ProtocolBean protocolBean;
    private TextView tvContent;
    private RecyclerView rvAgreement;
    private OnAgreementUpdateListener onAgreementUpdateListener;
    /**
     * setUiBeforShow replaces this with the bean's list and gives that same list to the adapter,
     * so a clicked position indexes the rows on screen.
     */
    private List<BasicInfo_Bean.RsBean.ProtocolBean.NewsListBean> list = new ArrayList<>();

    public UserAgreementUpdateDialog(Context context, BasicInfo_Bean.RsBean.ProtocolBean protocolBean) {
        super(context);
        this.protocolBean = protocolBean;
    }

    @Override
    public View onCreateView() {
        widthScale(0.85f);
        showAnim(new BounceTopEnter());
        dismissAnim(new BounceTopRightOut());
        View inflate = View.inflate(mContext, R.layout.dialog_user_agreement_update, null);
        tvContent = (TextView) inflate.findViewById(R.id.tv_content);
        rvAgreement = (RecyclerView) inflate.findViewById(R.id.rv_agreement);
        TextView btnAgree = (TextView) inflate.findViewById(R.id.btn_agree);
        TextView btnNoAgree = (TextView) inflate.findViewById(R.id.btn_no_agree);
        btnAgree.setOnClickListener(this);
        btnNoAgree.setOnClickListener(this);
        return inflate;
    }

    @Override
    public void setUiBeforShow() {
        // The user can only leave through the two buttons, which hand the decision to the
        // listener.
        setCancelable(false);
        setCanceledOnTouchOutside(false);
        String content = protocolBean.getContent();
        tvContent.setText(content);


        // A vertical LinearLayoutManager stacks the agreement titles one per row.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
        linearLayoutManager.setOrientation(RecyclerView.VERTICAL);
        rvAgreement.setLayoutManager(linearLayoutManager);
        //让RecyclerView具有确定的尺寸
        rvAgreement.setHasFixedSize(true);
        rvAgreement.setNestedScrollingEnabled(false);
        list = protocolBean.getProtocolNewsList();
        AgreementAdapter mAdapter = new AgreementAdapter(list);
        rvAgreement.setAdapter(mAdapter);
        // Tapping a row does not open the page directly; getServiceTime must finish first.
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                BasicInfo_Bean.RsBean.ProtocolBean.NewsListBean newsListBean = list.get(position);
                getServiceTime(newsListBean.getTitle(), newsListBean.getId());
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_agree:
                if (onAgreementUpdateListener != null) {
                    // Passes this dialog so the listener can dismiss it, along with the protocol
                    // change id being accepted.
                    onAgreementUpdateListener.agree(UserAgreementUpdateDialog.this, protocolBean.getProtocolChangeId());
                }

                break;
            case R.id.btn_no_agree:
                if (onAgreementUpdateListener != null) {
                    // Declining also leaves closing the dialog to the listener.
                    onAgreementUpdateListener.close(UserAgreementUpdateDialog.this);
                }
                break;

        }

    }

    public void setOnAgreementUpdateListener(OnAgreementUpdateListener onAgreementUpdateListener) {
        this.onAgreementUpdateListener = onAgreementUpdateListener;
    }

    /**
     * 展示dialog
     */
    public void onShowDialog() {
        show();
    }


    /**
     * Binds only each item's title into tv_text of an item_agreement row.
     */
    public class AgreementAdapter extends BaseQuickAdapter<BasicInfo_Bean.RsBean.ProtocolBean.NewsListBean, CustomerViewHold> {
        public AgreementAdapter(List<BasicInfo_Bean.RsBean.ProtocolBean.NewsListBean> data) {
            super(R.layout.item_agreement, data);

        }

        @Override
        protected void convert(CustomerViewHold helper, BasicInfo_Bean.RsBean.ProtocolBean.NewsListBean item) {
            helper.setText(R.id.tv_text, item.getTitle());
        }
    }

    /**
     * Both methods receive the dialog, because the dialog never closes itself on these buttons.
     */
    public interface OnAgreementUpdateListener {
        void agree(UserAgreementUpdateDialog userAgreementUpdateDialog, int agreementUpdateId);

        void close(UserAgreementUpdateDialog userAgreementUpdateDialog);
    }

    /**
     * On success, parses the server time, re-parses the cached basic info for the H5 site URL and
     * starts the web page with the item's title and id. If any level of the basic info is missing,
     * the site URL stays "", so id 7 yields the relative "/Account/Agreement?id=7&type=app".
     */
    private void getServiceTime(final String title, final int id) {
        UserRequest.getServiceTime(mContext,false, new HttpTaskListener() {
            @Override
            public void dataSucceed(String s) {
                GetServiceTime_Bean getServiceTime_bean = new Gson().fromJson(s, GetServiceTime_Bean.class);

                String serviceTimeStamp = getServiceTime_bean.getRs().getUnixServiceTimeStamp();
                BasicInfo_Bean basicInfo_bean = new Gson().fromJson(AppUtils.getBasicInfo(mContext), BasicInfo_Bean.class);
                String h5SiteUrl = "";
                if (basicInfo_bean != null && basicInfo_bean.getRs() != null && basicInfo_bean.getRs().getBdConfig() != null) {
                    h5SiteUrl = basicInfo_bean.getRs().getBdConfig().getH5SiteUrl();
                }
                // The url and suffix extras carry the same address.
                mContext.startActivity(new Intent(mContext, BaseWebActivity.class)
                        .putExtra("title", title)
                        .putExtra("url", h5SiteUrl + "/Account/Agreement?id=" + id + "&type=app")
                        .putExtra("suffix", h5SiteUrl + "/Account/Agreement?id=" + id + "&type=app")
                        .putExtra("serviceTimeStamp", serviceTimeStamp)
                );

            }

            // Flag-0 and error responses are ignored, so no page opens and no message appears.
            @Override
            public void dataSucceedFlag0(String s) {

            }

            @Override
            public void dataError(String s) {

            }
        });

    }
}
