// Stand-in for the picker library com.bigkoo:pickerview (not served by Maven Central): the two-column options picker.
package com.bigkoo.pickerview;

import android.content.Context;

import com.bigkoo.pickerview.lib2.WheelView2;

import java.util.ArrayList;
import java.util.List;

/**
 * Two wheels: the left shows options1; the right shows the row of options2 for the left
 * choice when linkage is on (otherwise row 0). Confirm reports both indexes (the third is 0).
 */
public class OptionsPickerView<T> extends BasePickerView {

    protected final WheelView2 wheel1;
    protected final WheelView2 wheel2;
    private ArrayList<T> options1Items;
    private ArrayList<ArrayList<T>> options2Items;
    private boolean linkage;
    private OnOptionsSelectListener optionsSelectListener;

    public OptionsPickerView(Context context) {
        super(context);
        wheel1 = addWheel();
        wheel2 = addWheel();
        wheel1.setOnItemSelectedListener(new WheelView2.OnItemSelectedListener() {
            @Override
            public void onItemSelected(int index) {
                if (linkage) {
                    showRightRow(index);
                }
            }
        });
    }

    public void setPicker(ArrayList<T> options1Items, ArrayList<ArrayList<T>> options2Items, boolean linkage) {
        this.options1Items = options1Items;
        this.options2Items = options2Items;
        this.linkage = linkage;
        wheel1.setItems(toStrings(options1Items));
        showRightRow(wheel1.getCurrentItem());
    }

    /**
     * The right wheel keeps its index when the new row is long enough, else moves to its end.
     */
    private void showRightRow(int leftIndex) {
        if (options2Items == null || options2Items.isEmpty()) {
            wheel2.setItems(null);
            return;
        }
        int row = linkage ? Math.min(leftIndex, options2Items.size() - 1) : 0;
        wheel2.setItems(toStrings(options2Items.get(row)));
    }

    public void setSelectOptions(int option1, int option2) {
        wheel1.setCurrentItem(option1);
        showRightRow(wheel1.getCurrentItem());
        wheel2.setCurrentItem(option2);
    }

    public void setTitle(String title) {
        tvTitle.setText(title);
    }

    public void setCyclic(boolean cyclic) {
        wheel1.setCyclic(cyclic);
        wheel2.setCyclic(cyclic);
    }

    public void setOnoptionsSelectListener(OnOptionsSelectListener listener) {
        this.optionsSelectListener = listener;
    }

    @Override
    protected void onSubmit() {
        if (optionsSelectListener != null) {
            optionsSelectListener.onOptionsSelect(wheel1.getCurrentItem(), wheel2.getCurrentItem(), 0);
        }
    }

    private static <E> List<String> toStrings(List<E> list) {
        List<String> strings = new ArrayList<>();
        if (list != null) {
            for (E item : list) {
                strings.add(String.valueOf(item));
            }
        }
        return strings;
    }

    public interface OnOptionsSelectListener {
        void onOptionsSelect(int options1, int option2, int options3);
    }
}
