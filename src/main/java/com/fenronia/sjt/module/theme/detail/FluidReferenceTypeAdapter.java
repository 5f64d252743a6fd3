/*
 * Adapter for a list of reference categories in which one row at a time is highlighted. Each row
 * shows the title followed by the image count in parentheses. The row at currentPosition gets the
 * chosen text colour, background and bold text, and the other rows get the plain style. A tap
 * reports the row's bean and position to an optional listener. The highlight moves only when the
 * caller passes a position to setCurrentPosition, which redraws every row.
 */
package com.fenronia.sjt.module.theme.detail;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.fenronia.sjt.R;
import com.fenronia.sjt.adapter.holders.CustomerViewHold;
import com.fenronia.sjt.bean.ReferenceTypeBean;

import java.util.List;

public class FluidReferenceTypeAdapter extends BaseQuickAdapter<ReferenceTypeBean.RsBean, CustomerViewHold> {

    /**
     * Starts at 0, so the first row stays highlighted until setCurrentPosition is called.
     */
    private int currentPosition = 0;
    public OnItemClickListener onItemClickListener;

    public FluidReferenceTypeAdapter(Context context, List<ReferenceTypeBean.RsBean> datas) {
        super(R.layout.item_fluid_reference_type, datas);
    }

    public void setCurrentPosition(int currentPosition) {
        this.currentPosition = currentPosition;
        notifyDataSetChanged();
    }

    @Override
    protected void convert(CustomerViewHold holder, ReferenceTypeBean.RsBean rsBean) {
        TextView textView = holder.getView(R.id.tv_type_name);
        // A title "Sofa" with an image count of 12 shows "Sofa(12)".
        textView.setText(String.format("%s(%s)", rsBean.getTitle(), rsBean.getImgCount()));

        // Every field is set in both branches, so a recycled row never keeps the style of its
        // previous position.
        if (currentPosition == holder.getAdapterPosition()) {
            textView.setTextColor(mContext.getResources().getColor(R.color.color_green_text_choose));
            textView.setBackgroundResource(R.drawable.shape_round_green4);
            textView.getPaint().setFakeBoldText(true);
        } else {
            textView.setTextColor(mContext.getResources().getColor(R.color.mainTextColor_333333));
            textView.setBackgroundResource(R.drawable.shape_solid_corner_gray6);
            textView.getPaint().setFakeBoldText(false);
        }


        // The position is read at tap time rather than bind time, so it reflects where the row is
        // now.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClick(mData.get(holder.getAdapterPosition()), holder.getAdapterPosition());
                }
            }
        });
    }


    /**
     * With no listener set, taps on rows do nothing.
     */
    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public interface OnItemClickListener {
        void onItemClick(ReferenceTypeBean.RsBean rsBean, int position);
    }
}
