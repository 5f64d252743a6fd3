/*
 * Replaces a target view with a status layout (an error view, several empty-state variants or a
 * loading view) and hides it again. Each show method inflates its layout through the
 * IReplaceViewHelper, fills in the image, tip and button text, attaches the click listener and
 * passes the layout to showLayout. Some variants fall back to load_no_data when the image id is 0
 * and to a default tip when the text is empty. The helper is the only state used; the View
 * constructor wraps the view in a ReplaceViewHelper, while the other constructor accepts any
 * implementation.
 */
package com.peldedor.loadhelplib;

import android.graphics.drawable.AnimationDrawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.peldedor.loadhelplib.ReplaceInterface.IReplaceViewHelper;
import com.peldedor.loadhelplib.ReplaceInterface.ReplaceViewHelper;

/**
 * Description : 全局加载显示布局
 */
public class LoadHelpView {

    /**
     * Does all the inflating and swapping; every show method and dismiss goes through it.
     */
    private IReplaceViewHelper helper;
    private AnimationDrawable animationDrawable;

    public LoadHelpView(final View view) {
        // Wraps the given view in a ReplaceViewHelper, which then receives every later show and
        // dismiss call.
        this(new ReplaceViewHelper(view));
    }

    public LoadHelpView(IReplaceViewHelper helper) {
        this.helper = helper;
    }

    /**
     * 显示异常界面
     *
     * @param bText   原因提示语
     * @param btnText 按钮文字
     * @param imgRec  占位图
     * @param l       按钮点击事件
     */
    public void showError(String bText, String btnText, int imgRec, View.OnClickListener l) {
        View layout = helper.inflate(R.layout.load_error);
        ImageView iv = layout.findViewById(R.id.mIvShowPic);
        // The image is set as the background with no fallback, so an id of 0 clears the background
        // rather than using load_no_data.
        iv.setBackgroundResource(imgRec);
        TextView tipTv = layout.findViewById(R.id.mTvTip);
        tipTv.setText(bText);
        TextView clickTv = layout.findViewById(R.id.mTvBtn);
        clickTv.setText(btnText);
        // The listener goes on the whole layout, so a tap anywhere on the error view fires it, not
        // only on the button text.
        layout.setOnClickListener(l);
        helper.showLayout(layout);
    }

    /**
     * 显示异常界面
     *
     * @param l 按钮点击事件
     */
    public void showError(View.OnClickListener l) {
        // Leaves every image and text from the load_error layout as inflated and only attaches the
        // listener to the whole layout.
        View layout = helper.inflate(R.layout.load_error);
        TextView clickTv = layout.findViewById(R.id.mTvBtn);
        layout.setOnClickListener(l);
        helper.showLayout(layout);
    }

    /**
     * 显示顶部无数据的界面
     *
     * @param bText      提示语
     * @param imgResouce 占位图
     * @param l          按钮点击事件
     */
    public void showTopEmpty(String bText, int imgResouce, View.OnClickListener l) {
        View layout = helper.inflate(R.layout.load_top_empty);
        ImageView mIvShowPic = (ImageView) layout.findViewById(R.id.mIvShowPic);
        // An id of 0 means no image was given and falls back to load_no_data; any other id is used
        // as it is.
        if (imgResouce != 0) {
            mIvShowPic.setImageResource(imgResouce);
        } else {
            mIvShowPic.setImageResource(R.drawable.load_no_data);
        }
        TextView tipTv = layout.findViewById(R.id.mTvTip);
        // A null or empty tip keeps whatever text the layout defines.
        if (!TextUtils.isEmpty(bText)) {
            tipTv.setText(bText);
        }
        layout.setOnClickListener(l);
        helper.showLayout(layout);
    }

    /**
     * 显示无数据的界面
     *
     * @param tipText     提示语
     * @param btnText     按钮文字
     * @param drawableRes 占位图
     * @param l           按钮点击事件
     */
    public void showEmpty(String tipText, String btnText, int drawableRes, View.OnClickListener l) {
        View layout = helper.inflate(R.layout.load_empty);
        ImageView iv = layout.findViewById(R.id.mIvShowPic);
        // No fallbacks here: drawableRes and both texts are applied as given, so a null tipText
        // shows as empty text.
        iv.setImageResource(drawableRes);
        TextView tipTv = layout.findViewById(R.id.mTvTip);
        tipTv.setText(tipText);
        TextView clickTv = layout.findViewById(R.id.mTvBtn);
        clickTv.setText(btnText);
        layout.setOnClickListener(l);
        helper.showLayout(layout);
    }

    /**
     * 显示无数据的界面
     *
     * @param l 按钮点击事件
     */
    public void showEmpty(View.OnClickListener l) {
        // Keeps the image and texts of load_empty as inflated and makes the whole layout clickable
        // through l.
        View layout = helper.inflate(R.layout.load_empty);
        TextView clickTv = layout.findViewById(R.id.mTvBtn);
        layout.setOnClickListener(l);
        helper.showLayout(layout);
    }

    /**
     * 显示无数据的界面
     *
     * @param tipText 提示语文字
     * @param l       按钮点击事件
     */
    public void showEmpty(String tipText, View.OnClickListener l) {
        View layout = helper.inflate(R.layout.load_empty);

        TextView tipTv = layout.findViewById(R.id.mTvTip);
        // A null or empty tip falls back to the fixed default text; showTopEmpty keeps the
        // layout's own text in that case.
        if (TextUtils.isEmpty(tipText)) {
            String tip = "暂无数据";
            tipTv.setText(tip);
        } else {
            tipTv.setText(tipText);
        }

        layout.setOnClickListener(l);
        helper.showLayout(layout);
    }

    /**
     * 显示无数据的界面
     *
     * @param imgResouce 占位图
     * @param tipText    提示语文字
     * @param l          按钮点击事件
     */
    public void showEmpty(int imgResouce, String tipText, View.OnClickListener l) {
        // Applies both fallbacks: an image id of 0 uses load_no_data and an empty tip uses the
        // default text.
        View layout = helper.inflate(R.layout.load_empty);
        ImageView mIvShowPic = (ImageView) layout.findViewById(R.id.mIvShowPic);
        if (imgResouce != 0) {
            mIvShowPic.setImageResource(imgResouce);
        } else {
            mIvShowPic.setImageResource(R.drawable.load_no_data);
        }
        TextView tipTv = layout.findViewById(R.id.mTvTip);
        if (TextUtils.isEmpty(tipText)) {
            String tip = "暂无数据";
            tipTv.setText(tip);
        } else {
            tipTv.setText(tipText);
        }

        layout.setOnClickListener(l);
        helper.showLayout(layout);
    }

    /**
     * 显示无数据的界面
     *
     * @param imgResouce 占位图
     * @param tipText    提示语文字
     * @param textBtn    按钮文字
     * @param l          按钮点击事件
     */
    public void showSpecificEmpty(int imgResouce, String tipText, String textBtn, View.OnClickListener l) {
        View layout = helper.inflate(R.layout.load_specific_empty);
        ImageView mIvShowPic = (ImageView) layout.findViewById(R.id.mIvShowPic);
        if (imgResouce != 0) {
            // Unlike showEmpty, the image is set as the background and the listener goes only on
            // the button, so taps elsewhere on the layout do not reach l.
            mIvShowPic.setBackgroundResource(imgResouce);
        } else {
            mIvShowPic.setBackgroundResource(R.drawable.load_no_data);
        }
        TextView tipTv = layout.findViewById(R.id.mTvTip);
        // Tip and button text are applied as given with no fallback.
        tipTv.setText(tipText);
        TextView clickTv = layout.findViewById(R.id.mTvBtn);
        clickTv.setText(textBtn);
        clickTv.setOnClickListener(l);
        helper.showLayout(layout);
    }

    /**
     * 显示无数据的界面
     *
     * @param imgResouce 占位图
     * @param tipText    提示语文字
     * @param textBtn    按钮文字
     * @param l          按钮点击事件
     */
    public void showNoDataEmpty(int imgResouce, String tipText, String textBtn, View.OnClickListener l) {
        // Same steps as showSpecificEmpty on the load_nodata_empty layout, plus the default text
        // when the tip is empty.
        View layout = helper.inflate(R.layout.load_nodata_empty);

        ImageView mIvShowPic = (ImageView) layout.findViewById(R.id.mIvShowPic);
        if (imgResouce != 0) {
            mIvShowPic.setBackgroundResource(imgResouce);
        } else {
            mIvShowPic.setBackgroundResource(R.drawable.load_no_data);
        }

        TextView tipTv = layout.findViewById(R.id.mTvTip);
        if (TextUtils.isEmpty(tipText)) {
            String tip = "暂无数据";
            tipTv.setText(tip);
        } else {
            tipTv.setText(tipText);
        }

        TextView clickTv = layout.findViewById(R.id.mTvBtn);
        clickTv.setText(textBtn);
        clickTv.setOnClickListener(l);
        helper.showLayout(layout);
    }

    /**
     * 显示无数据的界面
     *
     * @param imgResouce 占位图
     * @param tipText    提示语文字
     * @param textBtn    按钮文字
     * @param l          按钮点击事件
     */
    public void showSearchNoDataEmpty(int imgResouce, String tipText, String textBtn, View.OnClickListener l) {
        // Same steps as showNoDataEmpty but inflates load_search_no_data_empty.
        View layout = helper.inflate(R.layout.load_search_no_data_empty);

        ImageView mIvShowPic = (ImageView) layout.findViewById(R.id.mIvShowPic);
        if (imgResouce != 0) {
            mIvShowPic.setBackgroundResource(imgResouce);
        } else {
            mIvShowPic.setBackgroundResource(R.drawable.load_no_data);
        }

        TextView tipTv = layout.findViewById(R.id.mTvTip);
        if (TextUtils.isEmpty(tipText)) {
            String tip = "暂无数据";
            tipTv.setText(tip);
        } else {
            tipTv.setText(tipText);
        }

        TextView clickTv = layout.findViewById(R.id.mTvBtn);
        clickTv.setText(textBtn);
        clickTv.setOnClickListener(l);
        helper.showLayout(layout);
    }

    /**
     * 显示无优惠券的界面
     *
     * @param imgResouce 占位图
     * @param tipText    提示语文字
     * @param textBtn    按钮文字
     * @param l          按钮点击事件
     */
    public void showCouponEmpty(int imgResouce, String tipText, String textBtn, View.OnClickListener l) {
        // Same steps as showSpecificEmpty but inflates load_specific_empty2; tip and button text
        // are applied as given with no fallback.
        View layout = helper.inflate(R.layout.load_specific_empty2);
        ImageView mIvShowPic = (ImageView) layout.findViewById(R.id.mIvShowPic);
        if (imgResouce != 0) {
            mIvShowPic.setBackgroundResource(imgResouce);
        } else {
            mIvShowPic.setBackgroundResource(R.drawable.load_no_data);
        }
        TextView tipTv = layout.findViewById(R.id.mTvTip);
        tipTv.setText(tipText);
        TextView clickTv = layout.findViewById(R.id.mTvBtn);
        clickTv.setText(textBtn);
        clickTv.setOnClickListener(l);
        helper.showLayout(layout);
    }

    /**
     * 显示无数据的界面
     *
     * @param imgResouce 占位图
     * @param tipText1   提示语文字
     * @param tipText2   提示语文字
     * @param textBtn    按钮文字
     * @param l          按钮点击事件
     */
    public void showThemeWorksEmpty(int imgResouce, String tipText1, String tipText2, String textBtn, View.OnClickListener l) {
        // Each of the two tip lines and the button text keeps the layout's text when its argument
        // is null or empty; an image id of 0 falls back to load_no_data.
        View layout = helper.inflate(R.layout.load_no_theme_works_empty);

        ImageView mIvShowPic = (ImageView) layout.findViewById(R.id.mIvShowPic);
        if (imgResouce != 0) {
            mIvShowPic.setBackgroundResource(imgResouce);
        } else {
            mIvShowPic.setBackgroundResource(R.drawable.load_no_data);
        }

        TextView tipTv1 = layout.findViewById(R.id.mTvTip1);
        if (!TextUtils.isEmpty(tipText1)) {
            tipTv1.setText(tipText1);
        }

        TextView tipTv2 = layout.findViewById(R.id.mTvTip2);
        if (!TextUtils.isEmpty(tipText2)) {
            tipTv2.setText(tipText2);
        }

        TextView clickTv = layout.findViewById(R.id.mTvBtn);
        if (!TextUtils.isEmpty(textBtn)) {
            clickTv.setText(textBtn);
        }
        // The listener is attached even when textBtn is empty, so the layout's own button text
        // still responds to taps.
        clickTv.setOnClickListener(l);
        helper.showLayout(layout);
    }

    /**
     * 显示加载弹窗
     *
     * @param tipText 提示语文字
     */
    public void showLoading(String tipText) {
        View loadingView = helper.inflate(R.layout.load_ing);
        TextView tipTv = loadingView.findViewById(R.id.mTvTip);
        // A null or empty tip shows the default loading text; this written-out check gives the
        // same result as TextUtils.isEmpty.
        if (tipText == null || tipText.equals("")) {
            tipTv.setText("正在为您拼命加载");
        } else {
            tipTv.setText(tipText);
        }
        helper.showLayout(loadingView);
    }

    /**
     * 关闭全局加载
     */
    public void dismiss() {
        // Delegates to the helper's dismissView; this class keeps no record of which layout was
        // last shown.
        helper.dismissView();
    }
}
