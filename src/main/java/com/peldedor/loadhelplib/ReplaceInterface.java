package com.peldedor.loadhelplib;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * How LoadHelpView puts its loading / empty / error layouts on screen.
 */
public class ReplaceInterface {

    public interface IReplaceViewHelper {
        /** Inflates a state layout (not yet on screen). */
        View inflate(int layoutId);

        /** Shows the layout in place of the content view. */
        void showLayout(View layout);

        /** Puts the content view back. */
        void dismissView();
    }

    /**
     * Swaps the content view for the state layout in the content view's parent, at the same
     * index and with the same layout params, and swaps it back on dismiss.
     */
    public static class ReplaceViewHelper implements IReplaceViewHelper {

        private final View contentView;
        private ViewGroup parentView;
        private int viewIndex;
        private View currentView;

        public ReplaceViewHelper(View contentView) {
            this.contentView = contentView;
            this.currentView = contentView;
        }

        @Override
        public View inflate(int layoutId) {
            return LayoutInflater.from(contentView.getContext()).inflate(layoutId, null, false);
        }

        @Override
        public void showLayout(View layout) {
            if (currentView == layout) {
                return;
            }
            if (parentView == null) {
                parentView = (ViewGroup) contentView.getParent();
                if (parentView == null) {
                    return;
                }
                viewIndex = parentView.indexOfChild(contentView);
            }
            parentView.removeView(currentView);
            if (layout.getParent() != null) {
                ((ViewGroup) layout.getParent()).removeView(layout);
            }
            parentView.addView(layout, viewIndex, contentView.getLayoutParams());
            currentView = layout;
        }

        @Override
        public void dismissView() {
            showLayout(contentView);
        }
    }
}
