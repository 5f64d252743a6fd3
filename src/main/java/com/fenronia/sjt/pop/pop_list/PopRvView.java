/*
 * Shows a full-width popup holding a vertical list of PopModel options and reports user actions
 * through Callback. The constructor inflates the layout and sets up the list, but initData must be
 * called afterwards to install a PopRvAdapter before any items appear. Tapping an item passes its
 * id and title to the callback and closes the popup. Attach and detach of the content view are
 * forwarded as onShow and onDismiss.
 */
package com.fenronia.sjt.pop.pop_list;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.OrientationHelper;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.fenronia.sjt.R;
import com.fenronia.sjt.adapter.holders.RecycleViewDivider;
import com.fenronia.sjt.utils.DimenUtil;

import java.util.List;

public class PopRvView extends PopupWindow implements View.OnAttachStateChangeListener {


    PopRvAdapter adapter;
    RecyclerView mRv;

    @SuppressLint("InflateParams")
    public PopRvView(Context context,  Callback callback) {

        // Width matches the parent and height wraps content; on 7.0 and above showAsDropDown
        // replaces the height.
        super(LayoutInflater.from(context).inflate(R.layout.pop_rv, null), ViewGroup.LayoutParams.MATCH_PARENT
                , ViewGroup.LayoutParams.WRAP_CONTENT);
        this.mCallback = callback;

        //设置动画风格
        this.setAnimationStyle(R.style.popup_anim_style_alpha);

        // 设置背景透明
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // 设置点击外部关闭
        setOutsideTouchable(true);
        // 设置成获取焦点
        setFocusable(true);

        View popView = getContentView();

        // Taps on the content view that the list rows do not consume close the popup.
        popView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        // The content view is attached when the popup shows and detached when it closes, which is
        // what drives onShow and onDismiss.
        popView.addOnAttachStateChangeListener(this);
        mRv = popView.findViewById(R.id.recycler_view);

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
        linearLayoutManager.setOrientation(OrientationHelper.VERTICAL);
        mRv.addItemDecoration(new RecycleViewDivider(context, LinearLayoutManager.HORIZONTAL, DimenUtil.dip2px(1.0F)));
        mRv.setLayoutManager(linearLayoutManager);

    }

    @Override
    public void showAsDropDown(View anchor) {
        // 7.0 及以上需手动设置高度以铺满锚点下方区域
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            Rect location = new Rect();
            anchor.getGlobalVisibleRect(location);
            // Height is the screen height below the anchor's visible bottom edge, e.g. a 1920 px
            // screen with the anchor bottom at 300 gives 1620.
            int height = anchor.getResources().getDisplayMetrics().heightPixels - location.bottom;
            setHeight(height);
        }
        super.showAsDropDown(anchor);
    }

    /**
     * Replaces any earlier adapter; with no title given, no row is highlighted.
     */
    public void initData(List<PopModel> list) {

        adapter = new PopRvAdapter(list);
        //设置点击事件
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                if (mCallback != null) {
                    // The tapped model is looked up in the adapter's data by position; with no
                    // callback set, the tap neither reports nor dismisses.
                    mCallback.onItem(((PopModel) adapter.getData().get(position)).id,
                            ((PopModel) adapter.getData().get(position)).title);
                    dismiss();
                }

            }
        });
        mRv.setAdapter(adapter);

    }

    /**
     * Same as the single-argument form, but the row whose title equals title is highlighted.
     */
    public void initData(List<PopModel> list, String title) {

        adapter = new PopRvAdapter(list, title);
        //设置点击事件
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                if (mCallback != null) {
                    mCallback.onItem(((PopModel) adapter.getData().get(position)).id,
                            ((PopModel) adapter.getData().get(position)).title);
                    dismiss();
                }

            }
        });
        mRv.setAdapter(adapter);

    }


    @Override
    public void onViewAttachedToWindow(View v) {

        if (mCallback != null)
            mCallback.onShow();

    }

    @Override
    public void onViewDetachedFromWindow(View v) {

        if (mCallback != null)
            mCallback.onDismiss();
    }


    /**
     * Receiver of selection, show and dismiss events; every use is null-checked, so it may be left
     * null.
     */
    public Callback mCallback;

    public interface Callback {
        void onItem(int stoId, String stoName);

        void onShow();

        void onDismiss();
    }

}
