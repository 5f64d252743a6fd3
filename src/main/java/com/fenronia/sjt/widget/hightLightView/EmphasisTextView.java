/*
 * highlight works on whatever text is shown when it is called, so setText and the setters must
 * come before it; the setters only store values and change nothing on screen. It finds each match
 * in a plain copy of the text, lower-cased when case is ignored, and sets spans at those offsets
 * on a SpannableString built from the shown text.
 */
package com.fenronia.sjt.widget.hightLightView;

import android.content.Context;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.BackgroundColorSpan;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.widget.TextView;

import java.util.Locale;

/**
 * TextView that marks every occurrence of a search word in its text, either in a text colour or
 * as a background colour.
 */
public class EmphasisTextView extends TextView implements Emphasis {

    private String textToHighlight;
    private int textHighlightColor = Color.RED;
    private boolean caseInsensitive = false;
    private HighlightMode highlightMode = HighlightMode.TEXT;

    public EmphasisTextView(Context context) {
        super(context);
    }

    public EmphasisTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void highlight() {
        CharSequence text = getText();
        // Empty text or no search word leaves the view unchanged.
        if (TextUtils.isEmpty(text) || TextUtils.isEmpty(textToHighlight)) {
            return;
        }
        String source = text.toString();
        String word = textToHighlight;
        if (caseInsensitive) {
            source = source.toLowerCase(Locale.getDefault());
            word = word.toLowerCase(Locale.getDefault());
        }
        // SpannableString copies the current text together with its spans, so spans from an
        // earlier call stay in place.
        SpannableString spannable = new SpannableString(text);
        // Matches never overlap, because the search resumes at the end of the last one: "aaa"
        // searched for "aa" marks only 0 to 2.
        int start = source.indexOf(word);
        while (start >= 0) {
            int end = start + word.length();
            Object span = highlightMode == HighlightMode.BACKGROUND
                    ? new BackgroundColorSpan(textHighlightColor)
                    : new ForegroundColorSpan(textHighlightColor);
            spannable.setSpan(span, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            start = source.indexOf(word, end);
        }
        setText(spannable);
    }

    @Override
    public void setTextToHighlight(String text) {
        this.textToHighlight = text;
    }

    @Override
    public void setTextHighlightColor(String textHighlightColor) {
        // Accepts strings that Color.parseColor understands, such as "#FF0000" or "red"; any other
        // string throws IllegalArgumentException.
        this.textHighlightColor = Color.parseColor(textHighlightColor);
    }

    /**
     * Takes a colour resource id, e.g. android.R.color.holo_red_light.
     */
    @Override
    public void setTextHighlightColor(int textHighlightColor) {
        this.textHighlightColor = getResources().getColor(textHighlightColor);
    }

    @Override
    public void setCaseInsensitive(boolean caseInsensitive) {
        this.caseInsensitive = caseInsensitive;
    }

    @Override
    public void setHighlightMode(HighlightMode mode) {
        this.highlightMode = mode;
    }
}
