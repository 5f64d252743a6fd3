/*
 * Shows the designers who contributed to one theme as a four-column avatar grid with
 * pull-to-refresh. newInstance puts the theme id in the launch intent, and initView reads it back.
 * initView builds the grid around the shared rsBeanList, shows a loading state and fires the first
 * request. Each request goes through getContributeDesignerList. Its callbacks stop the refresh
 * animation, then either replace the list contents through setItems or show an empty view whose
 * click runs the request again.
 */
package com.fenronia.sjt.module.theme.detail;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;

import com.peldedor.loadhelplib.LoadHelpView;
import com.fenronia.sjt.R;
import com.fenronia.sjt.base.BaseActivity;
import com.fenronia.sjt.bean.ContributeDesignerBean;
import com.fenronia.sjt.net.HttpTaskListener;
import com.fenronia.sjt.request.UserRequest;
import com.fenronia.sjt.utils.UserInfoManager;
import com.fenronia.sjt.utils.ViewUtil;
import com.google.gson.Gson;

import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;
import in.srain.cube.views.ptr.header.MaterialHeader;

import java.util.ArrayList;
import java.util.List;

public class MoreContributeDesignerListActivity extends BaseActivity {
    /**
     * Extra key written by newInstance and read back in initView.
     */
    public static final String THEME_ID = "themeId";
    private int themeId;
    private List<ContributeDesignerBean.RsBean> rsBeanList = new ArrayList<>();
    /**
     * Starts at 1 and is only ever decremented when above 1, so requests from this class always
     * ask for page 1.
     */
    private int pageIndex = 1;
    private int pageSize = 60;
    private MoreDesignerAvatarAdapter moreDesignerAvatarAdapter;
    @Bind(R.id.tv_tiitle_text)
    TextView tvTiitleText;
    @Bind(R.id.ptr_layout)
    PtrFrameLayout ptrLayout;
    @Bind(R.id.rv_contribute_designer)
    RecyclerView mRvContributeDesigner;

    public static void newInstance(Context context, int themeId) {
        Intent intent = new Intent(context, MoreContributeDesignerListActivity.class);
        intent.putExtra(THEME_ID, themeId);
        context.startActivity(intent);
    }

    @Override
    protected void initView() {
        tvTiitleText.setText("贡献的设计师");
        // Falls back to 0 when the intent carries no theme id, and that 0 is then sent as the
        // theme id.
        themeId = getIntent().getIntExtra(THEME_ID, 0);

        MaterialHeader header = new MaterialHeader(context);
        ptrLayout.setHeaderView(header);
        ptrLayout.addPtrUIHandler(header);
        GridLayoutManager gridLayoutManager = new GridLayoutManager(MoreContributeDesignerListActivity.this, 4);
        mRvContributeDesigner.setLayoutManager(gridLayoutManager);
        // The adapter is given this exact list instance, so setItems changes its contents in place
        // rather than assigning a new list, which the adapter would not see.
        moreDesignerAvatarAdapter = new MoreDesignerAvatarAdapter(MoreContributeDesignerListActivity.this, rsBeanList);
        mRvContributeDesigner.setAdapter(moreDesignerAvatarAdapter);
        // mLoadHelpView is declared outside this class. Wrapping ptrLayout lets it overlay the
        // loading and empty states on the grid area.
        mLoadHelpView = new LoadHelpView(ptrLayout);

        mLoadHelpView.showLoading("");
        updateData();
    }

    private void updateData() {
        // The user id comes from the UserInfoManager singleton; the theme id comes from the field
        // set in initView.
        getContributeDesignerList(UserInfoManager.getInstance(this).getUserId());
    }

    @Override
    protected void initListerner() {
        ptrLayout.setPtrHandler(new PtrHandler() {
            @Override
            public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
                // Pull-to-refresh is disabled while the grid is empty, so an empty result can only
                // be retried through the empty view's click handler.
                if (rsBeanList.size() <= 0) {
                    return false;
                } else {
                    // With items present, whether a pull starts a refresh is left to
                    // ViewUtil.booleanRefresh on the grid.
                    return mRvContributeDesigner != null && ViewUtil.booleanRefresh(mRvContributeDesigner);

                }

            }

            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                updateData();
            }
        });
    }


    /**
     * 获取贡献的设计师列表信息，通过主题id获取贡献的设计师列表
     *
     * @param userId
     */
    private void getContributeDesignerList(String userId) {
        final Gson gson = new Gson();
        UserRequest.GetContributeDesignerList(this, userId,
                themeId, pageIndex, pageSize, false,
                new HttpTaskListener() {
                    @Override
                    public void dataSucceed(String result) {

                        // The refresh animation is stopped first in every callback, so the spinner
                        // ends whether the request succeeded, failed or returned flag 0.
                        stopLoadData();
                        mLoadHelpView.dismiss();
                        // A response with a null rs list and one with an empty list both lead to
                        // the empty view.
                        List<ContributeDesignerBean.RsBean> rs = gson.fromJson(result, ContributeDesignerBean.class).getRs();
                        if (rs == null || rs.size() == 0) {
                            setEmpty();
                        } else {
                            setItems(rs);
                        }
                    }

                    @Override
                    public void dataError(String result) {
                        stopLoadData();
                        // On the first page a failure shows the empty view. On a later page it
                        // steps pageIndex back, so a retry asks for the page that failed.
                        if (pageIndex == 1) {
                            setEmpty();
                        } else {
                            if (pageIndex > 1)
                                pageIndex--;
                        }

                    }

                    @Override
                    public void dataSucceedFlag0(String result) {
                        // A flag-0 response is handled exactly like dataError.
                        stopLoadData();
                        if (pageIndex == 1) {
                            setEmpty();
                        } else {
                            if (pageIndex > 1)
                                pageIndex--;
                        }
                    }
                }

        );

    }

    private void setItems(List<ContributeDesignerBean.RsBean> rsBeanList) {
        // Replaces rather than appends. For example, 8 shown designers followed by a result of 5
        // leaves 5 in the grid.
        this.rsBeanList.clear();
        this.rsBeanList.addAll(rsBeanList);
        moreDesignerAvatarAdapter.notifyDataSetChanged();
    }

    private void setEmpty() {
        // The empty view's click shows loading again and refetches. While the list is empty, this
        // is the only retry path because pull-to-refresh is blocked.
        mLoadHelpView.showEmpty(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mLoadHelpView.showLoading("");
                updateData();

            }
        });
    }

    /**
     * 停止加载动画
     */
    public void stopLoadData() {
        ptrLayout.refreshComplete();
    }

    @Override
    protected void initData() {

    }

    @Override
    protected int getView() {
        return R.layout.activity_more_contribute_designer_list;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
