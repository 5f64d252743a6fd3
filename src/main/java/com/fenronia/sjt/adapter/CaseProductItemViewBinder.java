/*
 * Binds one case-products entry into an item_case_products row holding two nested lists. The works
 * list becomes a two-column staggered grid whose taps open the works detail pager, and the theme
 * list becomes a vertical list whose taps open the case detail page. A list that is null or empty
 * hides its RecyclerView. Each bind builds fresh adapters from the bound entry, so a recycled row
 * never keeps another entry's lists.
 */
package com.fenronia.sjt.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.fenronia.sjt.R;
import com.fenronia.sjt.activity.cases.CasesDetActivity;
import com.fenronia.sjt.activity.me.OpenMember_Activity2;
import com.fenronia.sjt.bean.CaseProductBean;
import com.fenronia.sjt.bean.CaseProductTypeBean;
import com.fenronia.sjt.bean.GetServiceTime_Bean;
import com.fenronia.sjt.module.caseProduct.CaseProductDetActivity;
import com.fenronia.sjt.net.HttpTaskListener;
import com.fenronia.sjt.request.UserRequest;
import com.fenronia.sjt.utils.CommonUtil;
import com.fenronia.sjt.utils.ToastUtils;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import me.drakeet.multitype.ItemViewBinder;

public class CaseProductItemViewBinder extends ItemViewBinder<CaseProductBean.RsBean, CaseProductItemViewBinder.CaseHolder> {

    @Override
    @NonNull
    protected CaseHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        View root = inflater.inflate(R.layout.item_case_products, parent, false);
        return new CaseHolder(root);
    }

    @Override
    protected void onBindViewHolder(@NonNull final CaseHolder holder, @NonNull final CaseProductBean.RsBean textItem) {
        if (textItem == null) {
            return;
        }
        // Null and empty are handled the same way: the grid is hidden and no adapter is set.
        if (textItem.getCreaitonList() != null && textItem.getCreaitonList().size() > 0) {
            holder.mRv.setVisibility(View.VISIBLE);
            // Two columns of uneven height, so cells keep their own heights.
            holder.mRv.setLayoutManager(new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL));
            CaseProductAdapter adapter = new CaseProductAdapter(textItem.getCreaitonList());
            holder.mRv.setAdapter(adapter);

            adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

                    // Child accounts are stopped with a toast before any detail page opens.
                    if (CommonUtil.isChildAccount()) {
                        ToastUtils.showBottomToast("您暂无权限浏览作品");
                        return;
                    }
                    CaseProductTypeBean productTypeBean = new CaseProductTypeBean();
                    productTypeBean.type = "creation";
                    // Every work's artId is collected in list order, so the tapped position
                    // indexes the same item in the id list the detail pager receives.
                    List<Integer> list = new ArrayList<>();
                    for (CaseProductBean.RsBean.CreaitonListBean bean : textItem.getCreaitonList()) {
                        list.add(bean.getArtId());
                    }
                    CaseProductDetActivity.newInstance(view.getContext(), 2, list, position, productTypeBean);
                }
            });

        } else {
            holder.mRv.setVisibility(View.GONE);
        }

        if (textItem.getThemeList() != null && textItem.getThemeList().size() > 0) {
            holder.mRvRecomend.setVisibility(View.VISIBLE);
            // reverseLayout is true, so the first theme is laid out at the bottom and later ones
            // above it.
            LinearLayoutManager layoutManager = new LinearLayoutManager(holder.mRvRecomend.getContext(), LinearLayoutManager.VERTICAL, true);
            holder.mRvRecomend.setLayoutManager(layoutManager);
            CasesProductListAdapter adapter = new CasesProductListAdapter(textItem.getThemeList());
            holder.mRvRecomend.setAdapter(adapter);
            adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    // The tapped theme's id is passed as a string, together with its public flag.
                    CasesDetActivity.newInstance(view.getContext(), "" + textItem.getThemeList().get(position).getThemeId(), textItem.getThemeList().get(position).isIsPublic());
                }
            });
        } else {
            holder.mRvRecomend.setVisibility(View.GONE);
        }
    }

    /**
     * Holds the row's two nested RecyclerViews and the context of the inflated row.
     */
    static class CaseHolder extends RecyclerView.ViewHolder {

        Context context;
        RecyclerView mRv;
        RecyclerView mRvRecomend;

        CaseHolder(@NonNull View itemView) {
            super(itemView);
            context = itemView.getContext();
            mRv = itemView.findViewById(R.id.rv);
            mRvRecomend = itemView.findViewById(R.id.rv_recomend);

        }

    }

    /**
     * Asks the server for its time and, when json equals the member-opening label, starts the
     * membership screen for result with request code 200, passing the server's unix timestamp. Any
     * other json value does nothing after the request, and both failure callbacks are empty.
     */
    private void getServiceTime(final Activity context, final String json) {
        UserRequest.getServiceTime(context, false, new HttpTaskListener() {
            @Override
            public void dataSucceed(String response) {
                // The response is parsed with Gson into GetServiceTime_Bean, and only the unix
                // timestamp under rs is kept.
                String unixServiceTimeStamp = new Gson().fromJson(response, GetServiceTime_Bean.class).getRs().getUnixServiceTimeStamp();

                if (json.equals("开通会员")) {
                    context.startActivityForResult(new Intent(context, OpenMember_Activity2.class).putExtra("serviceTimeStamp", unixServiceTimeStamp), 200);
                }

            }

            @Override
            public void dataError(String error) {

            }

            @Override
            public void dataSucceedFlag0(String error) {

            }
        });

    }
}
