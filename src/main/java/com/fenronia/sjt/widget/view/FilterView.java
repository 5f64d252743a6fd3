/*
 * Filter bar of up to four tabs, each a container with a title text and an arrow icon, inflated
 * from layout_filter and bound by Butterknife in initView. fillData sets the titles and shows or
 * hides the third and fourth tabs. A tap, only when a Callback is set, reports the tab index 0 to
 * 3, stores it in selectionPosition and highlights that tab. onDismiss() later resets every tab
 * and marks the stored one, while onDismiss(boolean) reapplies the flag saved for it by
 * setTextViewType.
 */
package com.fenronia.sjt.widget.view;

import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.support.annotation.AttrRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.annotation.RequiresApi;
import android.support.annotation.StyleRes;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.fenronia.sjt.R;

public class FilterView extends FrameLayout {

    public Callback mCallback;
    @Bind(R.id.iv_first)
    ImageView mIvFirst;
    @Bind(R.id.iv_four)
    ImageView mIvFour;
    @Bind(R.id.iv_second)
    ImageView mIvSecond;
    @Bind(R.id.iv_third)
    ImageView mIvThird;
    @Bind(R.id.layout_four)
    LinearLayout mLayoutFour;
    @Bind(R.id.layout_third)
    LinearLayout mLayoutThird;
    @Bind(R.id.tv_first)
    TextView mTvFirst;
    @Bind(R.id.tv_four)
    TextView mTvFour;
    @Bind(R.id.tv_second)
    TextView mTvSecond;
    @Bind(R.id.tv_third)
    TextView mTvThird;
    /**
     * Index of the last tapped tab, -1 until the first tap; only onClickView assigns it, so it is
     * never set back to -1.
     */
    private int selectionPosition = -1;
    /**
     * Per-tab flags saved by setTextViewType and read back by onDismiss(boolean).
     */
    private boolean firstSelect = false;
    private boolean secondSelect = false;
    private boolean thirdSelect = false;
    private boolean fourSelect = false;

    public FilterView(@NonNull Context context) {
        super(context);
        initView();
    }

    public FilterView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public FilterView(@NonNull Context context, @Nullable AttributeSet attrs, @AttrRes int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public FilterView(@NonNull Context context, @Nullable AttributeSet attrs, @AttrRes int defStyleAttr, @StyleRes int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initView();
    }

    /**
     * Inflates into this view before binding, since the binder throws if any required view is not
     * found.
     */
    private void initView() {
        LayoutInflater.from(getContext()).inflate(R.layout.layout_filter, this);
        ButterKnife.bind(this, this);
    }

    public void fillData(String[] titleList) {
        if (titleList == null) {
            return;
        }
        // Needs at least two titles; a shorter array throws ArrayIndexOutOfBoundsException.
        mTvFirst.setText(titleList[0]);
        mTvSecond.setText(titleList[1]);
        // A 4-title array shows both extra tabs, a 3-title array shows the third and leaves the
        // fourth's visibility as it was, and more than 4 titles changes neither.
        if (titleList.length == 4) {
            mTvThird.setText(titleList[2]);
            mLayoutThird.setVisibility(VISIBLE);
            mTvFour.setText(titleList[3]);
            mLayoutFour.setVisibility(VISIBLE);
        }
        if (titleList.length == 3) {
            mTvThird.setText(titleList[2]);
            mLayoutThird.setVisibility(VISIBLE);
        }
        if (titleList.length < 3) {
            mLayoutThird.setVisibility(GONE);
            mLayoutFour.setVisibility(GONE);
        }
    }

    /**
     * 如果某项需要处理文字过长的情况下，需要调用以下方法截取字符串--替换
     * @param position
     * @param title
     */
    public void setFilterText(int position,String title) {
        if (TextUtils.isEmpty(title)) {
            return;
        }
        StringBuilder sb = new StringBuilder();
        // Titles of 5 or more characters keep the first 3 plus an ellipsis: "abcdef" becomes
        // "abc...", while "abcd" is shown whole.
        if (title.length() >= 5) {
            sb.append(title.substring(0,3));
            sb.append("...");
        }else {
            sb.append(title);
        }
        // A position outside 0 to 3 leaves every tab unchanged.
        switch (position) {
            case 0:
                mTvFirst.setText(sb.toString());
                break;
            case 1:
                mTvSecond.setText(sb.toString());
                break;
            case 2:
                mTvThird.setText(sb.toString());
                break;
            case 3:
                mTvFour.setText(sb.toString());
                break;
        }
    }

    /**
     * 关闭窗口
     */
    public void onDismiss(boolean isDismiss) {
        // Reapplies the flag stored for the last tapped tab, giving theme color and the click_dowm
        // icon when that flag is true and the default look otherwise; other tabs keep their
        // current look.
        if (selectionPosition > -1) {
            switch (selectionPosition) {
                case 0:
                    setTextAfterChoose(mTvFirst,mIvFirst,firstSelect);
                    break;
                case 1:
                    setTextAfterChoose(mTvSecond,mIvSecond,secondSelect);
                    break;
                case 2:
                    setTextAfterChoose(mTvThird,mIvThird,thirdSelect);
                    break;
                case 3:
                    setTextAfterChoose(mTvFour,mIvFour,fourSelect);
                    break;
            }
        }

    }

    /**
     * 关闭窗口
     */
    public void onDismiss() {
        // Resets all four tabs, hidden ones included, so only the last tapped tab ends up marked.
        setTextView(mTvFirst, mIvFirst, false);
        setTextView(mTvSecond, mIvSecond, false);
        setTextView(mTvThird, mIvThird, false);
        setTextView(mTvFour, mIvFour, false);
        if (selectionPosition > -1) {
            switch (selectionPosition) {
                case 0:
                    // Same theme color as the open state but with the click_dowm icon instead of
                    // click.
                    mTvFirst.setTextColor(getResources().getColor(R.color.theme_color));
                    mIvFirst.setBackgroundResource(R.drawable.click_dowm);
                    break;
                case 1:
                    mTvSecond.setTextColor(getResources().getColor(R.color.theme_color));
                    mIvSecond.setBackgroundResource(R.drawable.click_dowm);
                    break;
                case 2:
                    mTvThird.setTextColor(getResources().getColor(R.color.theme_color));
                    mIvThird.setBackgroundResource(R.drawable.click_dowm);
                    break;
                case 3:
                    mTvFour.setTextColor(getResources().getColor(R.color.theme_color));
                    mIvFour.setBackgroundResource(R.drawable.click_dowm);
                    break;
            }
        }
    }

    @OnClick({R.id.layout_first, R.id.layout_second, R.id.layout_third, R.id.layout_four})
    public void onClickView(View view) {
        // Without a callback a tap neither records the selection nor highlights the tab.
        if (mCallback == null) {
            return;
        }
        switch (view.getId()) {
            case R.id.layout_first:
                mCallback.onItem(0);
                selectionPosition = 0;
                // Only the tapped tab is highlighted here; a previously highlighted tab keeps its
                // look until onDismiss resets it.
                setTextView(mTvFirst, mIvFirst, true);
                break;
            case R.id.layout_second:
                mCallback.onItem(1);
                selectionPosition = 1;
                setTextView(mTvSecond, mIvSecond, true);
                break;
            case R.id.layout_third:
                mCallback.onItem(2);
                selectionPosition = 2;
                setTextView(mTvThird, mIvThird, true);
                break;
            case R.id.layout_four:
                mCallback.onItem(3);
                selectionPosition = 3;
                setTextView(mTvFour, mIvFour, true);
                break;
        }
    }

    public void setOnCallBack(Callback callback) {
        this.mCallback = callback;
    }

    /**
     * Open state uses the theme color with the click icon; closed uses #333333 text with the def
     * icon.
     */
    public void setTextView(TextView textView, ImageView iconView, boolean isOpen) {
        if (isOpen) {
            textView.setTextColor(getResources().getColor(R.color.theme_color));
            iconView.setBackgroundResource(R.drawable.click);
        } else {
            textView.setTextColor(Color.parseColor("#333333"));
            iconView.setBackgroundResource(R.drawable.def);
        }
    }

    /**
     * Saves the flag before styling so a later onDismiss(boolean) can restore it; an index outside
     * 0 to 3 is ignored.
     */
    public void setTextViewType(int index,boolean isOpen) {
        switch (index) {
            case 0:
                firstSelect = isOpen;
                setTextAfterChoose(mTvFirst,mIvFirst,isOpen);
                break;
            case 1:
                secondSelect = isOpen;
                setTextAfterChoose(mTvSecond,mIvSecond,isOpen);
                break;
            case 2:
                thirdSelect = isOpen;
                setTextAfterChoose(mTvThird,mIvThird,isOpen);
                break;
            case 3:
                fourSelect = isOpen;
                setTextAfterChoose(mTvFour,mIvFour,isOpen);
                break;
        }
    }

    /**
     * Differs from setTextView only in the open icon, click_dowm instead of click.
     */
    public void setTextAfterChoose(TextView textView, ImageView iconView, boolean isOpen) {
        if (isOpen) {
            textView.setTextColor(getResources().getColor(R.color.theme_color));
            iconView.setBackgroundResource(R.drawable.click_dowm);
        } else {
            textView.setTextColor(Color.parseColor("#333333"));
            iconView.setBackgroundResource(R.drawable.def);
        }
    }

    /**
     * onItem receives the tapped tab's index, 0 for the first through 3 for the fourth, before the
     * tab is highlighted.
     */
    public interface Callback {
        void onItem(int position);
    }


}
