/*
 * Binds PopModel options as single-select buttons. The option at the remembered position is drawn
 * with the pressed background and green text, and every other option is drawn with the normal
 * background and grey text.
 */
package com.fenronia.sjt.widget.pop.pop_list;

import android.graphics.Color;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.fenronia.sjt.R;
import com.fenronia.sjt.adapter.holders.CustomerViewHold;
import com.fenronia.sjt.widget.pop.PopModel;

import java.util.List;

public class PopRvAdapter extends BaseQuickAdapter<PopModel, CustomerViewHold> {
    /**
     * -1 matches no adapter position, so no option starts highlighted.
     */
    private int currentPosition=-1;
    public PopRvAdapter( List<PopModel> data) {
        super(R.layout.item_pop_list, data);
    }
    @Override
    protected void convert(CustomerViewHold holder, PopModel hotTags) {

        TextView radio=holder.getView(R.id.rb_radio);
        radio.setText(hotTags.title);
        if(currentPosition==holder.getAdapterPosition()){
            radio.setBackgroundResource(R.drawable.shape_case_btn_press);
            radio.setTextColor(Color.parseColor("#00B062"));
        } else {
            radio.setBackgroundResource(R.drawable.shape_case_btn_normal);
            radio.setTextColor(Color.parseColor("#666666"));
        }
    }
    /**
     * Redraws every row rather than just the old and new positions, so the previously chosen
     * option goes back to the normal style.
     */
    public void setCurrentPosition(int position){
        currentPosition=position;
        notifyDataSetChanged();
    }
}
