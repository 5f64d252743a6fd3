/*
 * Renders reference categories as selectable chips labelled "title(count)". The chip at
 * currentPosition is highlighted in green with bold text, and the rest are drawn in gray. A tap
 * only forwards the item and its adapter position to onItemClickListener. The caller must call
 * setCurrentPosition to move the highlight, which rebinds every row.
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

public class ReferenceTypeAdapter extends BaseQuickAdapter<ReferenceTypeBean.RsBean, CustomerViewHold> {

    /**
     * Defaults to 0, so the first chip is highlighted until setCurrentPosition is called.
     */
    private int currentPosition = 0;

    public ReferenceTypeAdapter(Context context, List<ReferenceTypeBean.RsBean> data) {
        super(R.layout.item_reference_type, data);
    }

    public void setCurrentPosition(int position) {
        // notifyDataSetChanged rebinds all rows, so the old chip loses its highlight and the new
        // one gains it.
        currentPosition = position;
        notifyDataSetChanged();
    }

    public ReferenceTypeAdapter.OnItemClickListener onItemClickListener;

    @Override
    protected void convert(final CustomerViewHold holder, final ReferenceTypeBean.RsBean item) {
        TextView typeName = (TextView) holder.getView(R.id.tv_type_name);
        // For example, title "Kitchen" with image count 12 gives "Kitchen(12)".
        typeName.setText(String.format("%s(%s)", item.getTitle(), item.getImgCount()));

        if (currentPosition == holder.getAdapterPosition()) {
            // mContext is inherited from BaseQuickAdapter, because the constructor ignores its
            // context argument.
            typeName.setTextColor(mContext.getResources().getColor(R.color.color_green_text_choose));
            typeName.setBackgroundResource(R.drawable.shape_round_green3);
            typeName.getPaint().setFakeBoldText(true);
        } else {
            typeName.setTextColor(mContext.getResources().getColor(R.color.mainTextColor_333333));
            typeName.setBackgroundResource(R.drawable.shape_solid_corner_gray5);
            typeName.getPaint().setFakeBoldText(false);
        }
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickListener != null) {
                    // The position is read when the tap happens, not when the row was bound, so it
                    // reflects the row's current place in the list.
                    onItemClickListener.onItemClick(mData.get(holder.getAdapterPosition()), holder.getAdapterPosition());
                }
            }
        });

    }

    public void setOnItemClickListener(ReferenceTypeAdapter.OnItemClickListener listener) {
        onItemClickListener = listener;
    }

    public interface OnItemClickListener {
        void onItemClick(ReferenceTypeBean.RsBean rsBean,int position);
    }
}
