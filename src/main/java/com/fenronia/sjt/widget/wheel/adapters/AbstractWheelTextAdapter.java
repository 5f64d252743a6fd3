/*
 * Builds wheel rows from the subclass's getItemText, inflating a row only when no convert view is
 * given and otherwise rewriting the given one. Every text view it fills is kept in a list exposed
 * by getTestViews. Subclasses supply getItemText and the item count that bounds getItem.
 */
package com.fenronia.sjt.widget.wheel.adapters;

import android.content.Context;
import android.database.DataSetObserver;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * 文字滚轮的适配器：条目由 itemResource 布局生成，文字写入其中 id 为 itemTextResource 的 TextView
 * （NO_RESOURCE 时布局本身就是 TextView）；currentItem 处的条目用大字号 maxsize，其余用 minsize。
 */
public abstract class AbstractWheelTextAdapter implements WheelViewAdapter {

    /** No resource constant. */
    public static final int NO_RESOURCE = 0;

    protected Context context;
    protected LayoutInflater inflater;
    protected int itemResourceId;
    protected int itemTextResourceId;
    /**
     * Set only in the constructor, so the large size always goes to this index.
     */
    private int currentItem;
    private int maxsize;
    private int minsize;
    /**
     * Grows by each distinct text view filled; the contains check stops reused convert views from
     * being added twice.
     */
    private final ArrayList<View> arrayList = new ArrayList<>();
    private List<DataSetObserver> datasetObservers;

    protected AbstractWheelTextAdapter(Context context, int itemResource, int itemTextResource,
                                       int currentItem, int maxsize, int minsize) {
        this.context = context;
        this.itemResourceId = itemResource;
        this.itemTextResourceId = itemTextResource;
        this.currentItem = currentItem;
        this.maxsize = maxsize;
        this.minsize = minsize;
        inflater = LayoutInflater.from(context);
    }

    public void setItemTextResource(int itemTextResourceId) {
        this.itemTextResourceId = itemTextResourceId;
    }

    /**
     * Every text view made so far, for restyling the centred item.
     */
    public ArrayList<View> getTestViews() {
        return arrayList;
    }

    protected abstract CharSequence getItemText(int index);

    @Override
    public View getItem(int index, View convertView, ViewGroup parent) {
        // Out-of-range indexes give null instead of a view.
        if (index < 0 || index >= getItemsCount()) {
            return null;
        }
        if (convertView == null) {
            convertView = inflater.inflate(itemResourceId, parent, false);
        }
        TextView textView = getTextView(convertView);
        if (textView != null) {
            CharSequence text = getItemText(index);
            textView.setText(text == null ? "" : text);
            // Example: with currentItem 3, maxsize 24 and minsize 14, item 3 gets size 24 and
            // every other item 14, in sp units.
            textView.setTextSize(index == currentItem ? maxsize : minsize);
            if (!arrayList.contains(textView)) {
                arrayList.add(textView);
            }
        }
        return convertView;
    }

    @Override
    public View getEmptyItem(View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = inflater.inflate(itemResourceId, parent, false);
        }
        TextView textView = getTextView(convertView);
        if (textView != null) {
            // Clears the text so a reused row shows nothing; its old text size stays.
            textView.setText("");
        }
        return convertView;
    }

    private TextView getTextView(View view) {
        // Under NO_RESOURCE, a row that is itself a TextView is used directly; otherwise the id is
        // looked up, and a result that is not a TextView gives null, so the caller skips the text.
        if (itemTextResourceId == NO_RESOURCE && view instanceof TextView) {
            return (TextView) view;
        }
        View text = view.findViewById(itemTextResourceId);
        return text instanceof TextView ? (TextView) text : null;
    }

    @Override
    public void registerDataSetObserver(DataSetObserver observer) {
        // Created on first registration; unregistering before that does nothing.
        if (datasetObservers == null) {
            datasetObservers = new ArrayList<>();
        }
        datasetObservers.add(observer);
    }

    @Override
    public void unregisterDataSetObserver(DataSetObserver observer) {
        if (datasetObservers != null) {
            datasetObservers.remove(observer);
        }
    }
}
