/*
 * Shows an adapter's cells two per row inside a ListView. setAdapter wraps the given adapter in
 * RowAdapter, which reports one list row per pair of cells and builds each row as a horizontal
 * LinearLayout with two equal-width slots. RowAdapter also forwards data changes from the inner
 * adapter so the list refreshes. A tap on a cell calls performItemClick with that cell's own
 * position and id, not the row's.
 */
package com.prirara.cube.widget.staggered;

import android.content.Context;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.ListView;

/**
 * Two-column grid on a ListView, so footers and scroll listeners work as in a list: each list
 * row holds two cells from the given adapter, and a tap on a cell reaches the item click
 * listener with the cell's own adapter position.
 */
public class StaggeredGridView extends ListView {

    private static final int COLUMNS = 2;

    public StaggeredGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void setAdapter(ListAdapter adapter) {
        // A null adapter is passed through as null, which clears the list.
        super.setAdapter(adapter == null ? null : new RowAdapter(adapter));
    }

    /**
     * Hook for subclasses that position the grid by index; nothing here calls it.
     */
    protected void setSelectionInt(int position) {
        // setSelection counts list entries, which here are rows of two cells.
        setSelection(position);
    }

    private class RowAdapter extends BaseAdapter {
        private final ListAdapter cells;

        RowAdapter(ListAdapter cells) {
            this.cells = cells;
            // Without this observer, the list would keep the old row count after the inner adapter
            // changes.
            cells.registerDataSetObserver(new DataSetObserver() {
                @Override
                public void onChanged() {
                    notifyDataSetChanged();
                }

                @Override
                public void onInvalidated() {
                    notifyDataSetInvalidated();
                }
            });
        }

        @Override
        public int getCount() {
            // The count rounds up: 5 cells give 3 rows, the last with one empty slot, and 0 cells
            // give 0.
            return (cells.getCount() + COLUMNS - 1) / COLUMNS;
        }

        @Override
        public Object getItem(int row) {
            return cells.getItem(row);
        }

        @Override
        public long getItemId(int row) {
            return row;
        }

        @Override
        public View getView(int row, View convertView, ViewGroup parent) {
            // A new row is built on every call, and each cell is requested with a null
            // convertView.
            LinearLayout rowLayout = new LinearLayout(parent.getContext());
            rowLayout.setOrientation(LinearLayout.HORIZONTAL);
            for (int column = 0; column < COLUMNS; column++) {
                // For example, row 2 holds cells 4 and 5.
                final int position = row * COLUMNS + column;
                // Zero width with weight 1 splits the row evenly; the row's height follows its
                // taller cell.
                LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1);
                if (position >= cells.getCount()) {
                    // A blank view keeps a lone last cell at half width instead of letting it
                    // stretch across the row.
                    rowLayout.addView(new View(parent.getContext()), lp);
                    continue;
                }
                final View cell = cells.getView(position, null, rowLayout);
                cell.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The cell's position is passed, so the listener sees the inner adapter's
                        // index and id.
                        performItemClick(cell, position, cells.getItemId(position));
                    }
                });
                rowLayout.addView(cell, lp);
            }
            return rowLayout;
        }
    }
}
