/*
 * Shows a designer's service prices. It requests the designer profile through
 * UserRequest.DesignerIntro and reads only its rs.serviceOffers array. Gson parses that array into
 * ServiceOfferBean items, and addOffer inflates one price row per item into llList. Errors and
 * flag-0 replies leave the list empty and show no message.
 */
package com.fenronia.sjt.module.designer.homePage.servicePage;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.fenronia.sjt.R;
import com.fenronia.sjt.base.BaseFragment;
import com.fenronia.sjt.bean.DesignerSearchList_Bean;
import com.fenronia.sjt.net.HttpTaskListener;
import com.fenronia.sjt.request.UserRequest;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.List;

/**
 * 设计师主页“服务报价”页：设计师介绍中的各项服务报价
 */
public class OfferServiceFragment extends BaseFragment {
    /**
     * Bundle key for the designer id; newInstance writes it and initView reads it.
     */
    private static String DESIGNERID = "designer_id";

    @Bind(R.id.ll_list)
    LinearLayout llList;

    private String mDesignerId = "0";

    public static Fragment newInstance(String designerId) {
        Fragment fragment = new OfferServiceFragment();
        Bundle bundle = new Bundle();
        bundle.putString(DESIGNERID, designerId);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int getLayoudID() {
        return R.layout.fragment_offer_service;
    }

    @Override
    protected void initView() {
        mDesignerId = getArguments().getString(DESIGNERID);
    }

    @Override
    protected void initData() {
        UserRequest.DesignerIntro(context, mDesignerId, false, new HttpTaskListener() {
            @Override
            public void dataSucceed(String json) {
                // After onDestroyView, ButterKnife has nulled llList, so a late reply is dropped.
                if (llList == null) {
                    return;
                }
                try {
                    // optJSONObject and optJSONArray return null rather than throwing, so a reply
                    // without rs or serviceOffers shows nothing. Only malformed JSON reaches the
                    // catch.
                    JSONObject rs = new JSONObject(json).optJSONObject("rs");
                    JSONArray offers = rs == null ? null : rs.optJSONArray("serviceOffers");
                    if (offers == null) {
                        return;
                    }
                    // 报价项与设计师列表中的 serviceOffers 相同
                    List<DesignerSearchList_Bean.RsBean.ServiceOfferBean> list = new Gson().fromJson(offers.toString(),
                            new TypeToken<List<DesignerSearchList_Bean.RsBean.ServiceOfferBean>>() {
                            }.getType());
                    // An empty array gives an empty list and adds no rows.
                    for (DesignerSearchList_Bean.RsBean.ServiceOfferBean item : list) {
                        addOffer(item);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void dataError(String json) {
            }

            @Override
            public void dataSucceedFlag0(String json) {
            }
        });
    }

    /**
     * 最高价为0时显示“起”价，例如 100元/件  起
     */
    private void addOffer(DesignerSearchList_Bean.RsBean.ServiceOfferBean item) {
        // The row is inflated with a null parent, so its root layout params are not applied.
        // addView then gives it the LinearLayout's default params.
        View row = View.inflate(context, R.layout.item_item_service_price, null);
        ((TextView) row.findViewById(R.id.tv_service_name)).setText(item.getKwName());
        // A non-zero maxPrice gives a range: price 100, maxPrice 300 and unit 件 show "100-300元/件".
        if (item.getMaxPrice() == 0) {
            ((TextView) row.findViewById(R.id.tv_price)).setText(item.getPrice() + "元/" + item.getUnit() + "  起");
        } else {
            ((TextView) row.findViewById(R.id.tv_price)).setText(item.getPrice() + "-" + item.getMaxPrice() + "元/" + item.getUnit());
        }
        ((TextView) row.findViewById(R.id.tv_service_remark)).setText(item.getRemark());
        llList.addView(row);
    }

    @Override
    protected void initListerne() {
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }
}
