/*
 * Shows a bottom sheet listing the user's coupons, fetched page by page through
 * UserRequest.GetCouponsList, and returns the coupon the user picks. showDialog opens the sheet
 * and requests the first page, and scrolling to the footer requests the next one. mPage and mData
 * are shared between the paging callback and the adapter, which displays the same list. Each row
 * styles itself from its coupon type and the couponType passed in. Its use button reaches
 * OnChooseCouponDialog through the adapter's listener, after which the sheet closes.
 */
package com.fenronia.sjt.dialog;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.fenronia.sjt.R;
import com.fenronia.sjt.adapter.holders.CustomerViewHold;
import com.fenronia.sjt.bean.CouponsListBean;
import com.fenronia.sjt.net.HttpTaskListener;
import com.fenronia.sjt.request.UserRequest;
import com.fenronia.sjt.utils.DateUtil;
import com.fenronia.sjt.utils.UserInfoManager;
import com.fenronia.sjt.widget.recyclerviewwithfooter.OnLoadMoreListener;
import com.fenronia.sjt.widget.recyclerviewwithfooter.RecyclerViewWithFooter;
import com.flyco.dialog.widget.base.BottomBaseDialog;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

public class ChooseCouponsTypeDialog extends BottomBaseDialog<ChooseCouponsTypeDialog> {

    private RecyclerViewWithFooter mRecyclerView;
    private List<CouponsListBean.RsBean.CouponsList> mData = new ArrayList<>();
    private CouponListAdapter couponListAdapter;
    /**
     * Page number of the last request. It starts at 1 and moves with each request, with pageSize 8
     * rows per page.
     */
    private int mPage = 1;
    private int pageSize = 8;
    /**
     * Passed through to the adapter. A value of 2 makes ordinary coupons (type 1) render as
     * unusable.
     */
    private int couponType = 0;
    private OnChooseCouponDialog onChooseCouponDialog;

    public ChooseCouponsTypeDialog(Context context,int couponType) {
        super(context);
        this.couponType = couponType;
    }

    @Override
    public View onCreateView() {
        View inflate = View.inflate(mContext, R.layout.dialog_choose_coupons_type, null);

        inflate.findViewById(R.id.imv_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        mRecyclerView = (RecyclerViewWithFooter) inflate.findViewById(R.id.recycler);
        return inflate;
    }

    @Override
    public void setUiBeforShow() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(linearLayoutManager);
        couponListAdapter = new CouponListAdapter(mData,couponType);
        mRecyclerView.setAdapter(couponListAdapter);

        mRecyclerView.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                initData(false);
            }
        });

        couponListAdapter.setOnChooseCouponListener(new CouponListAdapter.OnChooseCouponListener() {
            @Override
            public void chooseCouponType(int userCouponId,String couponTitle) {
                // The sheet closes only when a receiver is set. Without one, tapping use does
                // nothing.
                if(onChooseCouponDialog !=null){
                    onChooseCouponDialog.resultCouponData(userCouponId,couponTitle);
                    dismiss();
                }
            }
        });
    }

    public void showDialog() {
        show();
        // initData is called after show() because its success callback notifies couponListAdapter,
        // which setUiBeforShow creates.
        initData(true);
    }

    /**
     * A refresh resets to page 1 and replaces mData; a load more advances the page first and
     * appends the result. With pageSize 8, a refresh returning 5 rows shows the end text at once.
     * A load more that moves mPage to 2 and gets 3 rows appends them and shows the end text. A
     * full page of 8 leaves loading open.
     */
    private void initData(final boolean isRefresh) {
        if (isRefresh) {
            mPage = 1;
        } else {
            mPage++;
        }

        String userID = UserInfoManager.getInstance(mContext).getUserId();

        UserRequest.GetCouponsList(mContext, userID, "", 0, mPage, pageSize, false, new HttpTaskListener() {
            @Override
            public void dataSucceed(String str) {
                CouponsListBean couponsListBean = new Gson().fromJson(str, CouponsListBean.class);
                // An unparsable or empty response leaves both the list and mPage as they were.
                if (couponsListBean == null || couponsListBean.getRs() == null) {
                    return;
                }

                List<CouponsListBean.RsBean.CouponsList> couponsList = couponsListBean.getRs().getCouponsList();
                if (isRefresh) {
                    mData.clear();
                    mData.addAll(couponsList);
                    couponListAdapter.notifyDataSetChanged();
                    // An empty first page shows the empty-state message instead of the end footer.
                    if (mData.size() == 0) {
                        mRecyclerView.setEmpty("暂无人脉卡", 0);
                    } else if (couponsList.size() < pageSize){
                        mRecyclerView.setEnd("没有更多数据了");
                        mRecyclerView.setEndTextPadding();
                    }
                } else {
                    mData.addAll(couponsList);
                    couponListAdapter.notifyDataSetChanged();
                    if (couponsList.size() < pageSize && mPage > 1) {
                        mRecyclerView.setEnd("没有更多数据了");
                        mRecyclerView.setEndTextPadding();
                    }else if (couponsList.size() < pageSize){
                        mRecyclerView.setEnd("");
                    }
                }
            }

            @Override
            public void dataError(String strResult) {
                // A failed load more rolls mPage back so the next scroll asks for the same page
                // again. A failed refresh leaves it at 1.
                if (!isRefresh) {
                    mPage--;
                }
            }

            @Override
            public void dataSucceedFlag0(String strResult) {
            }
        });
    }

    public void setOnChooseCouponDialog(OnChooseCouponDialog onChooseCouponDialog) {
        this.onChooseCouponDialog = onChooseCouponDialog;
    }

    public interface OnChooseCouponDialog {
        void resultCouponData(int userCouponId, String couponTitle);
    }

    /**
     * Static, so it holds no reference to the dialog. Choices leave it only through
     * OnChooseCouponListener.
     */
    public static class CouponListAdapter extends BaseQuickAdapter<CouponsListBean.RsBean.CouponsList, CustomerViewHold> {

        private int mType;
        private OnChooseCouponListener onChooseCouponListener;

        public CouponListAdapter(List<CouponsListBean.RsBean.CouponsList> data,int type) {
            super(R.layout.item_my_coupon_list, data);
            mType = type;
        }

        @Override
        protected void convert(CustomerViewHold helper, final CouponsListBean.RsBean.CouponsList item) {
            // Concatenating with an empty string turns the amount into text whatever its numeric
            // type.
            String price = item.getMoney() + "";
            helper.setText(R.id.tv_price, price);
            helper.setText(R.id.tv_name, item.getCouponsTitle());
            // Start and end times are scaled by 1000 before formatting, so they are read as
            // seconds. They are shown as start-end in yyyy.MM.dd.
            helper.setText(R.id.tv_valid_date, DateUtil.getDateToString(item.getStarTime() * 1000L, "yyyy.MM.dd") + "-" + DateUtil.getDateToString(item.getEndTime() * 1000L, "yyyy.MM.dd"));

            // Type 2 is always styled as usable, and type 1 is usable unless mType is 2. Any other
            // type gets no style call and keeps the row's current colours and backgrounds.
            if (item.getCouponsType() == 2) {//高级总监优惠券
                couponDirectorCanUse(helper);
            } else if (item.getCouponsType() == 1) {//普通优惠券
                if (mType == 2) {
                    couponCommonNotUsed(helper);
                } else {
                    couponCommonCanUse(helper);
                }
            }

            // The listener field is read at tap time, so a listener set after binding still
            // receives the choice.
            helper.getView(R.id.tv_use).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(onChooseCouponListener!=null){
                        onChooseCouponListener.chooseCouponType(item.getUserCouponsID(),item.getCouponsTitle());
                    }
                }
            });

            // Each bind collapses the details text and shows the down arrow, so a reused row never
            // opens expanded. For types 1 and 2 the bottom background has already been reset by
            // the style calls above.
            final TextView tv_info = (TextView) helper.getView(R.id.tv_info);
            tv_info.setVisibility(View.GONE);
            helper.setBackgroundRes(R.id.imv_up_down, R.mipmap.icon_down);
            // Tapping the lower part toggles the details: the arrow flips and the bottom
            // background switches between its collapsed image (down1 or high_down) and its
            // expanded image (down2 or high_down2). The image is picked by the same type and mType
            // test used for the initial style.
            helper.getView(R.id.ll_bottom_content).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (tv_info.getVisibility() == View.VISIBLE) {
                        tv_info.setVisibility(View.GONE);
                        helper.setBackgroundRes(R.id.imv_up_down, R.mipmap.icon_down);
                        if (item.getCouponsType() == 1 && mType == 2) {
                            helper.setBackgroundRes(R.id.ll_bottom_content, R.mipmap.ic_coupon_bg_not_used_down1);
                        } else if (item.getCouponsType() == 1) {
                            helper.setBackgroundRes(R.id.ll_bottom_content, R.mipmap.ic_coupon_bg_common_down1);
                        } else if (item.getCouponsType() == 2) {
                            helper.setBackgroundRes(R.id.ll_bottom_content, R.mipmap.ic_coupon_bg_high_down);
                        }
                    } else {
                        tv_info.setVisibility(View.VISIBLE);
                        helper.setBackgroundRes(R.id.imv_up_down, R.mipmap.icon_up);
                        if (item.getCouponsType() == 1 && mType == 2) {
                            helper.setBackgroundRes(R.id.ll_bottom_content, R.mipmap.ic_coupon_bg_not_used_down2);
                        } else if (item.getCouponsType() == 1) {
                            helper.setBackgroundRes(R.id.ll_bottom_content, R.mipmap.ic_coupon_bg_common_down2);
                        } else if (item.getCouponsType() == 2) {
                            helper.setBackgroundRes(R.id.ll_bottom_content, R.mipmap.ic_coupon_bg_high_down2);
                        }
                    }
                }
            });
        }

        //可用普通优惠券
        private void couponCommonCanUse(CustomerViewHold helper) {
            canUseCouponStyle(helper);
            helper.setText(R.id.tv_contract, "联系平台国内非总监设计师");
            helper.setText(R.id.tv_info, "1.非会员用户可用于与平台上的设计师发起联系\n2.适用范围：普通设计师\n3.不适用范围：总监设计师、海外设计师");

            helper.setBackgroundRes(R.id.ll_coupon_up, R.mipmap.ic_coupon_bg_common_up);
            helper.setBackgroundRes(R.id.ll_bottom_content, R.mipmap.ic_coupon_bg_common_down1);
        }

        //可用高级优惠券
        private void couponDirectorCanUse(CustomerViewHold helper) {
            canUseCouponStyle(helper);
            helper.setText(R.id.tv_contract, "联系平台普通和总监设计师");
            helper.setText(R.id.tv_info, "1.非会员用户可用于与平台上的设计师发起联系\n2.适用范围：普通设计师、总监设计师\n3.不适用范围：海外设计师");

            helper.setBackgroundRes(R.id.ll_coupon_up, R.mipmap.ic_coupon_bg_high_up);
            helper.setBackgroundRes(R.id.ll_bottom_content, R.mipmap.ic_coupon_bg_high_down);
        }

        //不可用普通优惠券
        private void couponCommonNotUsed(CustomerViewHold helper) {
            // unusableCouponStyle hides tv_use, so this row cannot be picked even though convert
            // still attaches the click listener.
            unusableCouponStyle(helper);
            helper.setText(R.id.tv_contract, "联系平台国内非总监设计师");
            helper.setVisiable(R.id.imv_used, false);
            helper.setText(R.id.tv_info, "1.非会员用户可用于与平台上的设计师发起联系\n2.适用范围：普通设计师\n3.不适用范围：总监设计师、海外设计师");
        }

        /**
         * Shared by both usable styles: bright price and action colours, the use button shown and
         * imv_used hidden. Each caller then sets its own texts and backgrounds.
         */
        private void canUseCouponStyle(CustomerViewHold helper) {
            helper.setTextColor(R.id.tv_unit, Color.parseColor("#F96650"));
            helper.setTextColor(R.id.tv_price, Color.parseColor("#F96650"));
            helper.setTextColor(R.id.tv_name, Color.parseColor("#666666"));
            helper.setTextColor(R.id.tv_contract, Color.parseColor("#999999"));
            helper.setTextColor(R.id.tv_valid_date, Color.parseColor("#999999"));
            helper.setTextColor(R.id.tv_use, Color.parseColor("#F96650"));
            helper.setVisiable(R.id.tv_use, true);
            helper.setVisiable(R.id.imv_used, false);

            helper.setTextColor(R.id.tv_info, Color.parseColor("#999999"));
        }

        /**
         * Greys every text and hides the use button. It also sets the collapsed not-used
         * backgrounds, which the toggle in convert swaps for their expanded versions when mType is
         * 2.
         */
        private void unusableCouponStyle(CustomerViewHold helper) {
            helper.setTextColor(R.id.tv_unit, Color.parseColor("#CCCCCC"));
            helper.setTextColor(R.id.tv_price, Color.parseColor("#CCCCCC"));
            helper.setTextColor(R.id.tv_name, Color.parseColor("#CCCCCC"));
            helper.setTextColor(R.id.tv_contract, Color.parseColor("#CCCCCC"));
            helper.setTextColor(R.id.tv_valid_date, Color.parseColor("#CCCCCC"));
            helper.setTextColor(R.id.tv_info, Color.parseColor("#CCCCCC"));
            helper.setVisiable(R.id.tv_use, false);

            helper.setBackgroundRes(R.id.ll_coupon_up, R.mipmap.ic_coupon_bg_not_used_up);
            helper.setBackgroundRes(R.id.ll_bottom_content, R.mipmap.ic_coupon_bg_not_used_down1);
        }

        public void setOnChooseCouponListener(OnChooseCouponListener onChooseCouponListener) {
            this.onChooseCouponListener = onChooseCouponListener;
        }

        public interface OnChooseCouponListener{
            void chooseCouponType(int userCouponId, String couponTitle);
        }
    }
}
