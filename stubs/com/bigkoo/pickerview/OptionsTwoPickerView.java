// Stand-in for the picker library com.bigkoo:pickerview (not served by Maven Central): the same two-column options picker under another name.
package com.bigkoo.pickerview;

import android.content.Context;

/**
 * Same picker as OptionsPickerView (its listener type included).
 */
public class OptionsTwoPickerView<T> extends OptionsPickerView<T> {

    public OptionsTwoPickerView(Context context) {
        super(context);
    }
}
