/*
 * ListView adapter that shows a list of strings, one TextView row each, and reports a tap on a
 * row's text to a registered listener with that string and its position. Rows are reused through
 * the convertView and a Hold tag. setData swaps the list without notifying, so the change appears
 * only once notifyDataSetChanged is called.
 */
package com.fenronia.sjt.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.fenronia.sjt.R;

import java.util.List;

public class CityList_Adapter extends BaseAdapter {

    Context context;
    List<String> texts;


    public CityList_Adapter(Context context, List<String> texts) {
        this.context = context;
        this.texts = texts;
    }

    @Override
    public int getCount() {
        // The count comes straight from texts.size(), so the list passed in must not be null.
        return texts.size();
    }

    @Override
    public Object getItem(int i) {
        return i;
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(final int position, View view, ViewGroup viewGroup) {
        Hold h;
        // A new row is inflated and its Hold stored as the tag. A recycled row gets its Hold back
        // from the tag, which avoids another findViewById.
        if (view==null){
            h=new Hold();
            view=View.inflate(context, R.layout.item_city_lv,null);
            h.tv_text=(TextView)view.findViewById(R.id.tv_text);
            view.setTag(h);
        }else{
            h=(Hold)view.getTag();
            }
        h.tv_text.setText(texts.get(position));
        // The click listener is set again on each getView so its captured position matches the row
        // now shown. It reads texts at click time and does nothing when no listener is registered.
        h.tv_text.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (onTextItemClickListner!=null){
                    onTextItemClickListner.click(texts.get(position),position);
                }

            }
        });




        return view;
    }

     public void setData(List<String> texts){
        this.texts=texts;
     }

     OnTextItemClickListner onTextItemClickListner;
     public void setOnTextItemClickListner(OnTextItemClickListner onTextItemClickListner){
        this.onTextItemClickListner=onTextItemClickListner;
     }

    /**
     * Receives the tapped string and its position in the list.
     */
    public interface OnTextItemClickListner{
        void click(String text,int position);

    }

    private class Hold{
        TextView tv_text;
    }
}
