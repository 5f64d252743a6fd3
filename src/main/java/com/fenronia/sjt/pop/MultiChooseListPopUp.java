/*
 * Shows a two-column multi-select popup over a list of MultiChooseItemBean and reports the chosen
 * ids to Callback as a comma-separated string. The selection lives in selectedMap, keyed by item
 * id. The click listener updates the map, and the adapter's convert reads it to decide each cell's
 * highlight, so every change is followed by a full rebind. Position 0 acts as an exclusive choice
 * that clears all others, and choosing any other item drops the entry keyed 0. Callback is
 * attached through setCallback after construction, and onShow and onDismiss follow the content
 * view's attach and detach events.
 */
package com.fenronia.sjt.pop;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.fenronia.sjt.R;
import com.fenronia.sjt.adapter.holders.CustomerViewHold;
import com.fenronia.sjt.bean.MultiChooseItemBean;

import java.util.HashMap;
import java.util.List;
import java.util.Set;

public class MultiChooseListPopUp extends PopupWindow implements View.OnAttachStateChangeListener {

    private RecyclerView mRv;
    private Callback mCallback;
    private List<MultiChooseItemBean> mData;
    private   MultiChooseAdapter multiChooseAdapter;
    private TextView  tvSmallTitle;
    public  interface Callback{
        void onShow();
        void onDismiss();
        void getTypeIds(String typeIds);//返回选择的typeIds
    }

    /**
     * Set this before showing the popup; onShow is reported only if a callback is present when the
     * view attaches.
     */
    public void setCallback(Callback callback) {
        mCallback = callback;
    }

    /**
     * Current selection, keyed by item id, with at most one entry per id. Enter builds its result
     * in this map's iteration order.
     */
    private  HashMap<Integer,MultiChooseItemBean>  selectedMap=new HashMap<>();


    public  MultiChooseListPopUp(final Context context, List<MultiChooseItemBean> data){
        super(LayoutInflater.from(context).inflate(R.layout.pop_multi_choose_list,null), ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        setAnimationStyle(R.style.popup_anim_style_alpha);
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        setOutsideTouchable(true);
        View contentView = getContentView();
        contentView.addOnAttachStateChangeListener(this);
        setFocusable(true);
        // The view with id tv_salary serves as the optional small title that setTitle reveals.
        tvSmallTitle = contentView.findViewById(R.id.tv_salary);
        mRv = contentView.findViewById(R.id.mrv);
        mRv.setLayoutManager(new GridLayoutManager(context, 2));
        multiChooseAdapter = new MultiChooseAdapter(data);
        mRv.setAdapter(multiChooseAdapter);

        multiChooseAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                MultiChooseItemBean  item= multiChooseAdapter.getItem(position);
                // The item at position 0 replaces the whole selection with just itself, even when
                // it is already selected.
                if (position==0) {
                    selectedMap.clear();
                    selectedMap.put(item.getId(), item);
                }else{
                    // Any other item toggles, so a second tap removes it.
                    if (selectedMap.containsKey(item.getId())) {
                        selectedMap.remove(item.getId());

                    }else{
                            selectedMap.put(item.getId(), item);
                            // Adding a specific item drops any entry keyed 0. For example, with
                            // {0} selected, tapping an item whose id is 5 leaves {5}.
                            if (selectedMap.containsKey(0)){
                                selectedMap.remove(0);
                            }
                        }
                    }
                // convert reads selectedMap directly, so every row is rebound to show the new
                // state.
                multiChooseAdapter.notifyData();
            }
        });

        contentView.findViewById(R.id.tv_reset).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectedMap.clear();
                multiChooseAdapter.notifyData();
            }
        });

        contentView.findViewById(R.id.tv_enter).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Appends each key followed by a comma, then cuts off the final comma. Keys 3 and
                // 8 give "3,8," and then "3,8", in whatever order HashMap iterates them.
                if(selectedMap.size()>0){
                    Set<Integer> keys=selectedMap.keySet();
                    StringBuffer  typeids=new StringBuffer();
                    for(Integer key:keys){
                        typeids.append(key).append(",");
                    }
                    String str=typeids.toString();
                    if (mCallback!=null){
                        mCallback.getTypeIds(str.substring(0,str.length()-1));
                        // onDismiss is reported by the attach listener when the popup detaches.
                        // With a null callback, enter leaves the popup open.
                        dismiss();
                    }

                }else{
                    // With nothing selected, the callback receives the string "0".
                    if(mCallback!=null){
                        mCallback.getTypeIds("0");
                        dismiss();
                    }
                }
            }
        });

        contentView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }


    /**
     * On API 24 and above, the height becomes the display height minus the anchor's visible
     * bottom, e.g. 1280 - 300 = 980 pixels; older versions keep wrap content.
     */
    @Override
    public void showAsDropDown(View anchor) {
        // On API 24+ limit the height to the screen space below the anchor
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            Rect rect = new Rect();
            anchor.getGlobalVisibleRect(rect);
            int h = anchor.getResources().getDisplayMetrics().heightPixels - rect.bottom;
            setHeight(h);
        }
        super.showAsDropDown(anchor);
    }

    @Override
    public void onViewAttachedToWindow(View v) {
        if(mCallback!=null){
            mCallback.onShow();
        }
    }

    @Override
    public void onViewDetachedFromWindow(View v) {
        if (mCallback!=null){
            mCallback.onDismiss();
        }
    }


    /**
     * Highlights cells whose id is in selectedMap with the pressed background and green text, and
     * shows the rest with the normal background and dark grey text. notifyData only rebinds all
     * rows.
     */
    public class MultiChooseAdapter extends BaseQuickAdapter<MultiChooseItemBean, CustomerViewHold> {

        public MultiChooseAdapter(List<MultiChooseItemBean> data) {
            super(R.layout.item_multi_choose, data);
        }

        @Override
        protected void convert(CustomerViewHold helper, MultiChooseItemBean item) {
            // Resets each row's height to wrap content on every bind.
            helper.itemView.getLayoutParams().height = ViewGroup.LayoutParams.WRAP_CONTENT;
            TextView tvText = helper.getView(R.id.tv_text);
            tvText.setText(item.getTitle());
            if (selectedMap.containsKey(item.getId())) {
                helper.getView(R.id.tv_text).setBackgroundResource(R.drawable.gv_bg_pressed);
                tvText.setTextColor(Color.parseColor("#00B062"));
            }else {

                tvText.setBackgroundResource(R.drawable.gv_bg_normal);
                tvText.setTextColor(Color.parseColor("#333333"));
            }

        }
        public  void  notifyData(){
            notifyDataSetChanged();
        }
    }

    /**
     * Makes the small title visible and sets its text. It works any time after construction,
     * because the title view is looked up in the constructor.
     */
    public  void  setTitle(String  title){
        tvSmallTitle.setVisibility(View.VISIBLE);
        tvSmallTitle.setText(title);
    }
}
