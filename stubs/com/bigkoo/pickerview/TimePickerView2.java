// Stand-in for the picker library com.bigkoo:pickerview (not served by Maven Central): date picker variant with an optional cancel button.
package com.bigkoo.pickerview;

import android.content.Context;
import android.view.View;

/**
 * TimePickerView whose cancel button is hidden until setBtnCancelIsVisible(true).
 */
public class TimePickerView2 extends TimePickerView {

    public TimePickerView2(Context context, Type type) {
        super(context, type);
        btnCancel.setVisibility(View.INVISIBLE);
    }

    public void setBtnCancelIsVisible(boolean visible) {
        btnCancel.setVisibility(visible ? View.VISIBLE : View.INVISIBLE);
    }
}
