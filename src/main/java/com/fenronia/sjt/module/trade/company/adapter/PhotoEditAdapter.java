/*
 * Backs an editable photo grid whose list ends with a placeholder "add photo" entry while there is
 * room for more photos. The list given to the constructor is also handed to the base adapter, so
 * every edit here mutates it directly and then calls notifyDataSetChanged. Each edit is a remove,
 * clear, add or cover change. Each bound cell shows one of two things: the add tile, which reports
 * how many more photos may be added, or a real photo with delete and set-cover controls.
 * getParcelData and getPureCount give callers the real photos without the placeholder, and
 * hasCover and isChangeCover record cover state for the host to read.
 */
package com.fenronia.sjt.module.trade.company.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.fenronia.sjt.R;
import com.fenronia.sjt.adapter.holders.CustomerViewHold;
import com.fenronia.sjt.base.SampleApplicationLike;
import com.fenronia.sjt.bean.PhotoDetailBean;
import com.fenronia.sjt.dialog.BaseDialog;

import java.util.ArrayList;
import java.util.List;

public class PhotoEditAdapter extends BaseQuickAdapter<PhotoDetailBean.RsBean.PhotoBean, CustomerViewHold> {

    /**
     * Capacity that counts the placeholder slot too. checkItemsAdd appends the placeholder only
     * while the list holds fewer than this many entries.
     */
    public static int MAX_ITEM_COUNT = 50;
    private List<PhotoDetailBean.RsBean.PhotoBean> mData;
    private Context mContext;
    private OnAddPhotoClickListener onAddPhotoClickListener;
    private boolean hasCover = false;
    private boolean isChangeCover = false;
    /**
     * Placeholder with empty image and thumbnail URLs. Its object identity is used for contains
     * and remove, while convert recognises the add tile by the empty URLs instead.
     */
    private PhotoDetailBean.RsBean.PhotoBean addBean;

    public PhotoEditAdapter(Context context, List<PhotoDetailBean.RsBean.PhotoBean> data) {
        super(R.layout.item_photo_edit, data);
        this.mContext = context;
        this.mData = data;
        addBean = new PhotoDetailBean.RsBean.PhotoBean();
        addBean.setImgUrl("");
        addBean.setThumbnailImgUrl("");
        checkItemsAdd(mData);
    }

    @Override
    protected void convert(final CustomerViewHold helper, final PhotoDetailBean.RsBean.PhotoBean item) {
        // Subtracting the header views turns the holder position into an index into mData.
        int position = helper.getLayoutPosition() - this.getHeaderLayoutCount();
        boolean condition = isItemLastForAddPhoto(mData, position);
        ImageView iv = helper.getView(R.id.imv_photo);
        final TextView tvsetCover = helper.getView(R.id.tv_set_cover);
        if (condition) {
            iv.setImageResource(R.mipmap.ic_add_photo);
            helper.getView(R.id.imv_delete).setVisibility(View.GONE);
            tvsetCover.setVisibility(View.GONE);
            iv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Passes the remaining room. For example, with 3 real photos the host gets 50
                    // - 3 = 47.
                    if (onAddPhotoClickListener != null)
                        onAddPhotoClickListener.onAddPhotoListener(MAX_ITEM_COUNT - getPureCount());
                }
            });
        } else {
            helper.getView(R.id.imv_delete).setVisibility(View.VISIBLE);
            tvsetCover.setVisibility(View.VISIBLE);
            String thumbnailUrl = item.getThumbnailImgUrl();
            if (thumbnailUrl == null || thumbnailUrl.length() < 4 || !thumbnailUrl.substring(0, 4).equals("http"))
                thumbnailUrl = "file://" + thumbnailUrl;

            SampleApplicationLike.getApplicationLike().getImagerLoader().displayImage(thumbnailUrl, iv,
                    SampleApplicationLike.getApplicationLike().getOptions());

            // hasCover only turns true here, when a cover photo gets bound. It is cleared only by
            // the last-photo delete or by setHasCover.
            if (item.isMain()) {
                hasCover = true;
                tvsetCover.setText("封面");
                tvsetCover.setTextColor(mContext.getResources().getColor(R.color.theme_color));
            } else {
                tvsetCover.setText("设为封面");
                tvsetCover.setTextColor(mContext.getResources().getColor(R.color.white));
            }

            tvsetCover.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    BaseDialog.showDialg(mContext, "是否将该图片设为封面？", "确定", "取消", new BaseDialog.SubmitClickListner() {
                        @Override
                        public void click() {
                            isChangeCover = true;
                            // getParcelData returns a new list holding the same bean objects, so
                            // clearing isMain there also clears it on the adapter's own entries.
                            // Once item is set, exactly one cover remains.
                            for (PhotoDetailBean.RsBean.PhotoBean bean : getParcelData()) {
                                bean.setMain(false);
                            }
                            item.setMain(true);
                            notifyDataSetChanged();
                        }

                        @Override
                        public void cancel() {

                        }
                    });
                }
            });

            iv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The position is read at click time rather than taken from the value computed
                    // at bind time.
                    int pos = helper.getLayoutPosition() - getHeaderLayoutCount();
                    if (onAddPhotoClickListener != null)
                        onAddPhotoClickListener.onLookBigPhotoListener(pos);
                }
            });
        }

        helper.getView(R.id.fl_delete).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Deleting the only remaining real photo asks for confirmation and resets
                // hasCover. Otherwise the entry is removed at once.
                if (getPureCount() == 1) {
                    BaseDialog.showDialg(mContext, "相册至少要有一张照片，确定删除吗？", "删除", "取消", new BaseDialog.SubmitClickListner() {
                        @Override
                        public void click() {
                            hasCover = false;
                            removeItem(position);
                        }

                        @Override
                        public void cancel() {

                        }
                    });
                } else {
                    removeItem(position);
                }
            }
        });
    }

    public boolean isHasCover() {
        return hasCover;
    }

    public void setHasCover(boolean hasCover) {
        this.hasCover = hasCover;
    }

    public boolean isChangeCover() {
        return isChangeCover;
    }

    public void setChangeCover(boolean changeCover) {
        isChangeCover = changeCover;
    }

    public void setOnAddPhotoClickListener(OnAddPhotoClickListener onAddPhotoClickListener) {
        this.onAddPhotoClickListener = onAddPhotoClickListener;
    }

    /**
     * Identifies the placeholder by both URLs being empty rather than by identity. It returns
     * false for an index past the end of the list.
     */
    private boolean isItemLastForAddPhoto(List<PhotoDetailBean.RsBean.PhotoBean> list, int position) {
        return list != null && !list.isEmpty()
                && list.size() > position
                && TextUtils.isEmpty(list.get(position).getImgUrl()) && TextUtils.isEmpty(list.get(position).getThumbnailImgUrl());
    }

    /**
     * Appends the placeholder when there is room and it is absent, and removes it only when the
     * list has grown past MAX_ITEM_COUNT. With exactly MAX_ITEM_COUNT real photos the list carries
     * no placeholder, so the add tile is not shown.
     */
    private void checkItemsAdd(List<PhotoDetailBean.RsBean.PhotoBean> list) {
        if (list.size() < MAX_ITEM_COUNT && !list.contains(addBean))
            list.add(addBean);
        else if (list.size() > MAX_ITEM_COUNT && list.contains(addBean))
            list.remove(addBean);
    }

    public void removeItem(int position) {
        // When the cover photo is removed, the entry now at index 0 becomes the cover, provided
        // any real photo is left.
        if (mData.get(position).isMain()) {
            mData.remove(position);
            if (getPureCount() > 0) {
                mData.get(0).setMain(true);
            }
        } else
            mData.remove(position);

        // Re-checking brings the add tile back once a slot frees up in a list that was full.
        checkItemsAdd(mData);
        notifyDataSetChanged();
    }

    public void deleteItems() {
        mData.clear();
        checkItemsAdd(mData);
        notifyDataSetChanged();
    }

    public void setItems(List<PhotoDetailBean.RsBean.PhotoBean> list) {
        mData.clear();
        mData.addAll(list);
        checkItemsAdd(mData);
        notifyDataSetChanged();
    }

    public void addItems(List<PhotoDetailBean.RsBean.PhotoBean> list) {
        // New photos are appended only when the placeholder is present, that is, when the list
        // isn't full. They land after the existing photos, and the placeholder is re-added at the
        // end if room remains.
        if (mData.contains(addBean)) {
            mData.remove(addBean);
            mData.addAll(list);
        }
        checkItemsAdd(mData);
        notifyDataSetChanged();
    }

    /**
     * Counts the real photos: the list size minus one when the placeholder is in it, and 0 for a
     * null or empty list.
     */
    public int getPureCount() {
        int count = 0;
        if (mData == null || mData.isEmpty())
            return count;
        else {
            if (mData.contains(addBean))
                count = mData.size() - 1;
            else
                count = mData.size();
        }
        return count;
    }


    /**
     * Returns a shallow copy of mData without the placeholder, giving callers the real photos
     * without exposing the adapter's own list.
     */
    public ArrayList<PhotoDetailBean.RsBean.PhotoBean> getParcelData() {
        ArrayList<PhotoDetailBean.RsBean.PhotoBean> data = new ArrayList<>();
        data.addAll(mData);
        if (data.contains(addBean))
            data.remove(addBean);
        return data;
    }

    /**
     * Host callbacks. leftCount is how many more photos may be added, and position is the tapped
     * photo's index in the adapter data.
     */
    public interface OnAddPhotoClickListener {
        void onAddPhotoListener(int leftCount);

        void onLookBigPhotoListener(int position);
    }
}
