/*
 * Binds designer search results to list rows for a plain ListView-style adapter, reusing each
 * row's inflated views through a Hold cache. getView fills the avatar, name, shortened area,
 * counters and badges, then shows or hides the work-state, offer, industry and service-price
 * sections depending on whether each value is present. Service prices go into a nested
 * RecyclerView driven by the inner ItemServicePriceAdapter. Clicks on the add-or-send view are
 * handed to whichever OnTvAddOrSendListener is registered at the time of the click. setData swaps
 * the backing list.
 */
package com.fenronia.sjt.adapter;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.fenronia.sjt.R;
import com.fenronia.sjt.adapter.holders.CustomerViewHold;
import com.fenronia.sjt.base.SampleApplicationLike;
import com.fenronia.sjt.bean.DesignerSearchList_Bean;
import com.fenronia.sjt.utils.DimenUtil;
import com.fenronia.sjt.widget.fluidLayout.FluidLayout;
import com.nostra13.universalimageloader.core.display.RoundedBitmapDisplayer;

import java.util.List;

/**
 * 首页-搜索结果-设计师列表
 */

public class DesignerSearchResultList_Adapter extends BaseAdapter {


    /**
     * Context used for inflating rows, building the nested layout manager and creating tag views.
     */
    Context context;
    /**
     * Backing list; getCount and getView read it directly, so it must not be null when the list
     * asks for rows.
     */
    List<DesignerSearchList_Bean.RsBean> designerSearchList_beanRs;

    public DesignerSearchResultList_Adapter(Context context, List<DesignerSearchList_Bean.RsBean> designerSearchList_beanRs) {
        this.context = context;
        this.designerSearchList_beanRs = designerSearchList_beanRs;
    }

    @Override
    public int getCount() {
        return designerSearchList_beanRs.size();
    }

    @Override
    public Object getItem(int position) {
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        Hold hold;
        if (convertView == null) {
            hold = new Hold();
            // Inflated with no parent, and only when there is no recycled row; the Hold below is
            // stored as the tag so later binds skip every findViewById lookup.
            convertView = View.inflate(context, R.layout.item_designer_list, null);
            hold.iv_avatar = (ImageView) convertView.findViewById(R.id.iv_avatar);
            hold.tv_name = (TextView) convertView.findViewById(R.id.tv_name);
            hold.tv_address = (TextView) convertView.findViewById(R.id.tv_address);
            hold.tv_works = (TextView) convertView.findViewById(R.id.tv_works);
            hold.tv_cases = (TextView) convertView.findViewById(R.id.tv_cases);
            hold.tv_power = (TextView) convertView.findViewById(R.id.tv_power);
            hold.tv_lable1 = (TextView) convertView.findViewById(R.id.tv_lable1);
            hold.tv_lable2 = (TextView) convertView.findViewById(R.id.tv_lable2);
            hold.tv_lable3 = (TextView) convertView.findViewById(R.id.tv_lable3);
            hold.tv_lable4 = (TextView) convertView.findViewById(R.id.tv_lable4);
            hold.tv_lable5 = (TextView) convertView.findViewById(R.id.tv_lable5);

            hold.tvAddOrSend = (TextView) convertView.findViewById(R.id.tv_add_or_send);
            hold.tvWorkState= (TextView) convertView.findViewById(R.id.tv_work_state);
            hold.mLayoutJob = (LinearLayout) convertView.findViewById(R.id.layout_job);
            hold.llOfferPrice = (LinearLayout) convertView.findViewById(R.id.ll_offer_price);
            hold.tvOfferPrice = (TextView) convertView.findViewById(R.id.tv_offer_price);
            hold.imvIsSign = (ImageView) convertView.findViewById(R.id.imv_is_sign);
            hold.llBusiness = (LinearLayout) convertView.findViewById(R.id.ll_business);
            hold.tvBusiness = (TextView) convertView.findViewById(R.id.tv_business);
            hold.llServicePrice = (LinearLayout) convertView.findViewById(R.id.ll_service_price);
            hold.priceRecyclerView = (RecyclerView) convertView.findViewById(R.id.price_recycler_view);
            convertView.setTag(hold);
        } else {
            hold = (Hold) convertView.getTag();
        }
        final DesignerSearchList_Bean.RsBean rsBean = designerSearchList_beanRs.get(position);
        // A non-empty avatar URL is loaded with rounded corners. Otherwise a fixed drawable URI is
        // loaded, which also replaces any avatar left on a recycled row.
        if (rsBean.getUserImg() != null && !rsBean.getUserImg().equals(""))
            SampleApplicationLike.getApplicationLike().getImagerLoader().displayImage(rsBean.getUserImg(), hold.iv_avatar, SampleApplicationLike.getApplicationLike().getOptions(new RoundedBitmapDisplayer(120)));
        else {
            SampleApplicationLike.getApplicationLike().getImagerLoader().displayImage("drawable://2131623942", hold.iv_avatar, SampleApplicationLike.getApplicationLike().getOptions(new RoundedBitmapDisplayer(120)));
        }

        hold.tv_name.setText(rsBean.getUserNm());
        // 设计师地址超过8个字符进行截取
        if(rsBean.getArea()!=null&&rsBean.getArea().length()>8){
            hold.tv_address.setText(rsBean.getArea().substring(0,8)+"...");
        }else {
            hold.tv_address.setText(rsBean.getArea());
        }
        hold.tv_works.setText(String.valueOf(rsBean.getCreation()));
        hold.tv_cases.setText(String.valueOf(rsBean.getCases()));
        hold.tv_power.setText(String.valueOf(rsBean.getStrength()));
        // The grade is shown with a "v." prefix, so a grade of 3 displays as "v.3".
        hold.tv_lable1.setText(String.format("v.%s",rsBean.getGrade()));

        // Every badge and section sets both VISIBLE and GONE explicitly, because a recycled row
        // still carries the visibility left by the item it showed before.
        if (rsBean.isSign()){
            hold.imvIsSign.setVisibility(View.VISIBLE);
        }else {
            hold.imvIsSign.setVisibility(View.GONE);
        }

        if (rsBean.getIsMaster() == 1) {
            hold.tv_lable3.setVisibility(View.VISIBLE);
        } else {
            hold.tv_lable3.setVisibility(View.GONE);
        }
        if (rsBean.getIsForeign() == 1) {
            hold.tv_lable4.setVisibility(View.VISIBLE);
        } else {
            hold.tv_lable4.setVisibility(View.GONE);
        }
        if (rsBean.isEnsure()) {
            hold.tv_lable5.setVisibility(View.VISIBLE);
        } else {
            hold.tv_lable5.setVisibility(View.GONE);
        }

        //我的发展状态
        if (TextUtils.isEmpty(rsBean.getWorkAge())) {
            hold.mLayoutJob.setVisibility(View.GONE);
        } else {
            hold.mLayoutJob.setVisibility(View.VISIBLE);
            hold.tvWorkState.setText(rsBean.getWorkAge());
        }
        //提供服务报价
        if (TextUtils.isEmpty(rsBean.getProvideService())) {
            hold.llOfferPrice.setVisibility(View.GONE);
            hold.tvOfferPrice.setText("");
        } else {
            hold.llOfferPrice.setVisibility(View.VISIBLE);
            hold.tvOfferPrice.setText(rsBean.getProvideService());
        }
        //擅长行业
        if (TextUtils.isEmpty(rsBean.getIndustry())) {
            hold.llBusiness.setVisibility(View.GONE);
            hold.tvBusiness.setText("");
        } else {
            hold.llBusiness.setVisibility(View.VISIBLE);
            hold.tvBusiness.setText(rsBean.getIndustry());
        }
        //服务报价
        hold.priceRecyclerView.setLayoutManager(new LinearLayoutManager(context));
        hold.priceRecyclerView.setNestedScrollingEnabled(false);
        List<DesignerSearchList_Bean.RsBean.ServiceOfferBean> serviceOfferBeans = rsBean.getServiceOffers();
        // A null or empty offer list hides the whole price block. In that case the RecyclerView
        // keeps whatever adapter a recycled row already had, but it stays hidden.
        if (serviceOfferBeans == null || serviceOfferBeans.size() == 0) {
            hold.llServicePrice.setVisibility(View.GONE);
        } else {
            hold.llServicePrice.setVisibility(View.VISIBLE);
            hold.priceRecyclerView.setEnabled(false);
            hold.priceRecyclerView.setClickable(false);
            // A fresh inner adapter is built for each bind from this row's offers, so the prices
            // shown always match the current item.
            ItemServicePriceAdapter itemServicePriceAdapter = new ItemServicePriceAdapter(serviceOfferBeans);
            hold.priceRecyclerView.setAdapter(itemServicePriceAdapter);
        }
        // The listener is set again on every bind, because the captured rsBean has to be this
        // row's item and not the one a recycled view last showed. The registered callback is read
        // at click time, so a listener set after binding still receives clicks.
        hold.tvAddOrSend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onTvAddOrSendListener != null) {
                    onTvAddOrSendListener.onAddOrSend(rsBean);
                }
            }
        });


        return convertView;
    }

    /**
     * 设置数据
     *
     * @param designerSearchList_beanRs
     */
    public void setData(List<DesignerSearchList_Bean.RsBean> designerSearchList_beanRs) {
        this.designerSearchList_beanRs = designerSearchList_beanRs;
    }

    /**
     * Caches the child views of one inflated row and travels with it as the view tag.
     */
    class Hold {
        ImageView iv_avatar, imvIsSign;
        TextView tv_name, tv_address, tv_works, tv_cases, tv_power,
                tv_lable1, tv_lable2, tv_lable3, tv_lable4, tv_lable5;
        TextView tvAddOrSend;
        TextView tvWorkState;
        LinearLayout mLayoutJob, llOfferPrice,llBusiness,llServicePrice;
        TextView tvOfferPrice, tvBusiness;
        RecyclerView priceRecyclerView;
    }

    /**
     * Empties the given FluidLayout, then adds one grey outlined TextView per entry. Each view is
     * 23dp high (converted to pixels) and has 5/6 pixel margins. An entry with an empty keyword
     * title still gets a blank tag view.
     */
    private void genTag(FluidLayout FlowLayout, List<DesignerSearchList_Bean.RsBean.SjfwBean> list) {
        FlowLayout.removeAllViews();
        for (int i = 0; i < list.size(); i++) {
            TextView tv = new TextView(context);// 动态生成textView
            if (!TextUtils.isEmpty(list.get(i).getKeywordTitle())) {
                tv.setText(list.get(i).getKeywordTitle());
            }
            tv.setTextSize(13);
            tv.setGravity(Gravity.CENTER);
            tv.setBackgroundResource(R.drawable.shape_corners_gray_line);// 动态设置背景
            tv.setTextColor(Color.parseColor("#737373"));
            FluidLayout.LayoutParams params = new FluidLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                    DimenUtil.dip2px(23));
            params.setMargins(5, 6, 5, 6);// 设置TextView的布局参数，包括外边距。
            FlowLayout.addView(tv, params);// tv表示需要添加的TextView，params参数表示TextView的布局参数
        }
    }

    /**
     * Optional callback. If it is null, add-or-send clicks are ignored.
     */
    private OnTvAddOrSendListener onTvAddOrSendListener;

    public void setOnTvAddOrSendListener(OnTvAddOrSendListener onTvAddOrSendListener) {
        this.onTvAddOrSendListener = onTvAddOrSendListener;
    }

    public interface OnTvAddOrSendListener {
        void onAddOrSend(DesignerSearchList_Bean.RsBean rsBean);
    }

    /**
     * Row adapter for one designer's service offers, showing name, price range and remark, with a
     * dashed divider under every row except the last.
     */
    public class ItemServicePriceAdapter extends BaseQuickAdapter<DesignerSearchList_Bean.RsBean.ServiceOfferBean, CustomerViewHold> {


        public ItemServicePriceAdapter(List<DesignerSearchList_Bean.RsBean.ServiceOfferBean> list) {
            super(R.layout.item_item_service_price, list);
        }


        @Override
        protected void convert(CustomerViewHold helper, DesignerSearchList_Bean.RsBean.ServiceOfferBean item) {
            helper.setText(R.id.tv_service_name, item.getKwName());
            // A maximum price of 0 means there is no upper bound, so the text reads as a starting
            // price. For example, price 100 and unit "次" give "100元/次  起". Otherwise, a max price
            // of 300 gives "100-300元/次".
            if (item.getMaxPrice() == 0 || TextUtils.isEmpty(item.getMaxPrice() + "")) {
                helper.setText(R.id.tv_price, item.getPrice() + "元/" + item.getUnit() + "  起");
            } else {
                helper.setText(R.id.tv_price, item.getPrice() + "-" + item.getMaxPrice() + "元/" + item.getUnit());
            }
            helper.setText(R.id.tv_service_remark, item.getRemark());
            // The layout position includes any header rows, so the header count is subtracted to
            // get the data index. With 3 offers and no header, only the row at index 2 hides its
            // divider.
            if (helper.getLayoutPosition() - getHeaderLayoutCount() == getData().size() - 1) {
                helper.setVisiable(R.id.dashed_line_view, false);
            } else {
                helper.setVisiable(R.id.dashed_line_view, true);
            }
        }
    }
}
