/*
 * Extends the quick-adapter view holder with setters for text, text color, background, visibility
 * and Glide image loading. Each one finds the child by id through getView and returns this, so
 * calls can be chained on one row. MicroknowAdapter uses it as its holder type.
 */
package com.fenronia.sjt.adapter.holders;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fenronia.sjt.utils.ImageUtil;

/**
 * 项目里所有 BaseQuickAdapter 共用的 ViewHolder，补充显示/隐藏、文字颜色、背景和 Glide 加载图片
 */
public class CustomerViewHold extends BaseViewHolder {

    public CustomerViewHold(View view) {
        super(view);
    }

    public View getConvertView() {
        return itemView;
    }

    @Override
    public CustomerViewHold setText(int viewId, CharSequence value) {
        TextView view = getView(viewId);
        view.setText(value);
        return this;
    }

    public CustomerViewHold setTextColor(int viewId, int textColor) {
        TextView view = getView(viewId);
        view.setTextColor(textColor);
        return this;
    }

    public CustomerViewHold setBackgroundRes(int viewId, int backgroundRes) {
        View view = getView(viewId);
        view.setBackgroundResource(backgroundRes);
        return this;
    }

    /**
     * 显示或隐藏（GONE）
     */
    public CustomerViewHold setVisiable(int viewId, boolean visible) {
        View view = getView(viewId);
        view.setVisibility(visible ? View.VISIBLE : View.GONE);
        return this;
    }

    /**
     * INVISIBLE and GONE both report false here.
     */
    public boolean getVisiable(int viewId) {
        View view = getView(viewId);
        return view.getVisibility() == View.VISIBLE;
    }

    public CustomerViewHold setGlideImage(int viewId, String url) {
        ImageView view = getView(viewId);
        // Glide.with the view's context ties the request to that context's lifecycle, and into
        // replaces any earlier request on the same ImageView, which keeps a recycled row from
        // showing a late image.
        Glide.with(view.getContext()).load(url).into(view);
        return this;
    }

    public CustomerViewHold setGlideCircleImage(int viewId, String url) {
        ImageView view = getView(viewId);
        ImageUtil.loadGlideCircleImage(view, url);
        return this;
    }
}
