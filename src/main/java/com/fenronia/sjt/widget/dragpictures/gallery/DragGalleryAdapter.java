/*
 * Keeps the picked picture paths in mData and, while fewer than MAX_COUNT are held, shows one
 * extra trailing tile, so adapter positions equal list indices and the add tile sits at
 * mData.size(). An ItemTouchHelper, attached along with the RecyclerView, reorders mData on drag
 * through onItemMove and enlarges the held cell through the ViewHolder. The add tile asks the
 * hosting Activity, found by testing mContext against five screen types, to pick more pictures.
 */
package com.fenronia.sjt.widget.dragpictures.gallery;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.helper.ItemTouchHelper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.fenronia.sjt.R;
import com.fenronia.sjt.activity.project.PublishDemand_Activity;
import com.fenronia.sjt.module.copyright.CopyRightActivity;
import com.fenronia.sjt.module.procurement.ConfirmSignUpDemandActivity;
import com.fenronia.sjt.module.procurement.PublishProcurementDemandActivity;
import com.fenronia.sjt.module.publish.PublishDesignDemandActivity;
import com.fenronia.sjt.widget.dragpictures.helper.ItemTouchHelperAdapter;
import com.fenronia.sjt.widget.dragpictures.helper.ItemTouchHelperViewHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * 发布页的图片墙：已选图片（本地路径或网址）后面跟一个“添加”格（满 9 张时不显示）。
 * 点添加格让所在页面选图（最多补足到 9 张），点删除图标移除该图，长按拖动可调整顺序。
 */
public class DragGalleryAdapter extends RecyclerView.Adapter<DragGalleryAdapter.ViewHolder>
        implements ItemTouchHelperAdapter {

    /**
     * Upper bound for mData, and also the count at which the add tile disappears.
     */
    public static final int MAX_COUNT = 9;

    private final Context mContext;
    private final ArrayList<String> mData = new ArrayList<>();

    public DragGalleryAdapter(Context context) {
        this.mContext = context;
    }

    public void addItems(List<String> items) {
        for (String item : items) {
            // Items past the cap are dropped: with 7 held and 4 given, only the first 2 are kept.
            if (mData.size() < MAX_COUNT) {
                mData.add(item);
            }
        }
        // A full refresh also adds or removes the add tile as the count crosses 9.
        notifyDataSetChanged();
    }

    public void deleteItems() {
        mData.clear();
        notifyDataSetChanged();
    }

    /**
     * The chosen pictures in their current order (the add tile is not part of it).
     */
    public ArrayList<String> getParcelData() {
        // A copy, so callers can change it without touching the adapter.
        return new ArrayList<>(mData);
    }

    private boolean isAddTile(int position) {
        return position == mData.size();
    }

    @Override
    public int getItemCount() {
        // 5 pictures give 6 rows with the add tile at position 5; 9 give 9 rows and no tile.
        return mData.size() < MAX_COUNT ? mData.size() + 1 : mData.size();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_drag_gallery, parent, false));
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        if (isAddTile(position)) {
            // Cancels any load still bound to a recycled photo cell, so it cannot replace the add
            // icon.
            Glide.clear(holder.imvPhoto);
            holder.imvPhoto.setImageResource(R.mipmap.ic_add_album);
            holder.imvDelete.setVisibility(View.GONE);
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Asks only for the remaining room: with 4 held, up to 5 more.
                    choosePictures(MAX_COUNT - mData.size());
                }
            });
        } else {
            Glide.with(mContext).load(mData.get(position)).into(holder.imvPhoto);
            holder.imvDelete.setVisibility(View.VISIBLE);
            // Clears the add-tile click that a recycled holder may still carry.
            holder.itemView.setOnClickListener(null);
            holder.imvDelete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The position is read at click time because drags move cells without
                    // rebinding them. The range check skips NO_POSITION and the add tile.
                    int index = holder.getAdapterPosition();
                    if (index >= 0 && index < mData.size()) {
                        onItemDismiss(index);
                    }
                }
            });
        }
    }

    /**
     * Asks the hosting publish screen to open its picture picker for up to count pictures.
     */
    private void choosePictures(int count) {
        // Any context other than these five screens makes the add tile do nothing.
        if (mContext instanceof PublishDemand_Activity) {
            ((PublishDemand_Activity) mContext).choosePictures(count);
        } else if (mContext instanceof CopyRightActivity) {
            ((CopyRightActivity) mContext).choosePictures(count);
        } else if (mContext instanceof PublishDesignDemandActivity) {
            ((PublishDesignDemandActivity) mContext).choosePictures(count);
        } else if (mContext instanceof PublishProcurementDemandActivity) {
            ((PublishProcurementDemandActivity) mContext).choosePictures(count);
        } else if (mContext instanceof ConfirmSignUpDemandActivity) {
            ((ConfirmSignUpDemandActivity) mContext).choosePictures(count);
        }
    }

    @Override
    public void onItemDismiss(int position) {
        mData.remove(position);
        // Refreshes every row so the add tile reappears once the count drops below 9.
        notifyDataSetChanged();
    }

    @Override
    public boolean onItemMove(int fromPosition, int toPosition) {
        if (isAddTile(fromPosition) || isAddTile(toPosition)) {
            // Returning false leaves both the list and the dragged cell where they are.
            return false;
        }
        // Shifts the others instead of swapping: [A,B,C] moving from 0 to 2 becomes [B,C,A].
        mData.add(toPosition, mData.remove(fromPosition));
        notifyItemMoved(fromPosition, toPosition);
        return true;
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        // Drag handling starts only once the adapter is set on a RecyclerView.
        new ItemTouchHelper(new DragCallback()).attachToRecyclerView(recyclerView);
    }

    /**
     * Long-press drag in all four directions; the add tile neither moves nor takes a drop.
     */
    private class DragCallback extends ItemTouchHelper.Callback {
        @Override
        public int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
            if (isAddTile(viewHolder.getAdapterPosition())) {
                // With no flags, the helper never picks up the add tile.
                return 0;
            }
            int dragFlags = ItemTouchHelper.UP | ItemTouchHelper.DOWN | ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT;
            // Swipe flags are 0, so onSwiped is never reached.
            return makeMovementFlags(dragFlags, 0);
        }

        @Override
        public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder source, RecyclerView.ViewHolder target) {
            return onItemMove(source.getAdapterPosition(), target.getAdapterPosition());
        }

        @Override
        public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {
        }

        @Override
        public void onSelectedChanged(RecyclerView.ViewHolder viewHolder, int actionState) {
            // Only the start of a drag enlarges the cell; the return to idle goes through
            // clearView instead.
            if (actionState != ItemTouchHelper.ACTION_STATE_IDLE && viewHolder instanceof ItemTouchHelperViewHolder) {
                ((ItemTouchHelperViewHolder) viewHolder).onItemSelected();
            }
            super.onSelectedChanged(viewHolder, actionState);
        }

        @Override
        public void clearView(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
            super.clearView(recyclerView, viewHolder);
            // Resets the cell size after a drop or cancel.
            if (viewHolder instanceof ItemTouchHelperViewHolder) {
                ((ItemTouchHelperViewHolder) viewHolder).onItemClear();
            }
        }
    }

    static class ViewHolder extends RecyclerView.ViewHolder implements ItemTouchHelperViewHolder {
        final ImageView imvPhoto;
        final ImageView imvDelete;

        ViewHolder(View itemView) {
            super(itemView);
            imvPhoto = (ImageView) itemView.findViewById(R.id.imv_photo);
            imvDelete = (ImageView) itemView.findViewById(R.id.imv_delete);
        }

        @Override
        public void onItemSelected() {
            // 10% larger while held.
            itemView.setScaleX(1.1f);
            itemView.setScaleY(1.1f);
        }

        @Override
        public void onItemClear() {
            itemView.setScaleX(1f);
            itemView.setScaleY(1f);
        }
    }
}
