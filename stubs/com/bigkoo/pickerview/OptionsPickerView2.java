// Stand-in for the picker library com.bigkoo:pickerview (not served by Maven Central): options picker variant with a label and an optional cancel button.
package com.bigkoo.pickerview;

import android.content.Context;
import android.view.View;

/**
 * OptionsPickerView whose cancel button is hidden until setBtnCancelIsVisible(true), and whose
 * left wheel can carry a label after its centre item (e.g. "9:").
 */
public class OptionsPickerView2<T> extends OptionsPickerView<T> {

    public OptionsPickerView2(Context context) {
        super(context);
        btnCancel.setVisibility(View.INVISIBLE);
    }

    public void setLabels(String label) {
        wheel1.setLabel(label);
    }

    /**
     * Selects the left wheel only; the right row follows it.
     */
    public void setSelectOptions(int option1) {
        setSelectOptions(option1, wheel2.getCurrentItem());
    }

    public void setBtnCancelIsVisible(boolean visible) {
        btnCancel.setVisibility(visible ? View.VISIBLE : View.INVISIBLE);
    }
}
