/*
 * Holds an album title and its list of photos, where each PhotoBean implements Android's
 * Parcelable so it can be written into a Parcel and rebuilt from one. writeToParcel and the
 * private Parcel constructor must stay in step: four strings and then one byte are written and
 * read in the same order. Adding, removing or reordering a field in only one of them shifts every
 * later value.
 */
package com.fenronia.sjt.bean;

import android.os.Parcel;
import android.os.Parcelable;
import java.util.List;

public class PhotoDetailBean {

    private RsBean rs;

    public RsBean getRs() {
        return rs;
    }

    public static class RsBean {

        private String albumTitle;
        private List<PhotoBean> photoList;

        public String getAlbumTitle() {
            return albumTitle;
        }

        public List<PhotoBean> getPhotoList() {
            return photoList;
        }

        public static class PhotoBean implements Parcelable {

            private String imgUrl;
            private String photoId;
            private String remark;
            private String thumbnailImgUrl;
            private boolean main;

            /**
             * The public no-arg constructor leaves every string null and main false, to be filled
             * in through the setters.
             */
            public PhotoBean() {
            }

            @Override
            public int describeContents() {
                // Returns 0 because no field is a file descriptor that needs special marshalling.
                return 0;
            }

            @Override
            public void writeToParcel(Parcel dest, int flags) {
                dest.writeString(this.imgUrl);
                dest.writeString(this.photoId);
                dest.writeString(this.remark);
                dest.writeString(this.thumbnailImgUrl);
                // main is packed as one byte: 1 for true and 0 for false.
                dest.writeByte(this.main ? (byte) 1 : (byte) 0);
            }

            private PhotoBean(Parcel in) {
                this.imgUrl = in.readString();
                this.photoId = in.readString();
                this.remark = in.readString();
                this.thumbnailImgUrl = in.readString();
                // Any nonzero byte reads back as true, so a written 1 returns as true and a
                // written 0 as false.
                this.main = in.readByte() != 0;
            }

            /**
             * Parcelable requires this static CREATOR, which rebuilds a PhotoBean through the
             * private constructor and sizes arrays through newArray.
             */
            public static final Creator<PhotoBean> CREATOR = new Creator<PhotoBean>() {
                @Override
                public PhotoBean createFromParcel(Parcel source) {
                    return new PhotoBean(source);
                }

                @Override
                public PhotoBean[] newArray(int size) {
                    return new PhotoBean[size];
                }
            };

            public String getImgUrl() {
                return imgUrl;
            }

            public void setImgUrl(String imgUrl) {
                this.imgUrl = imgUrl;
            }

            public String getPhotoId() {
                return photoId;
            }

            public void setPhotoId(String photoId) {
                this.photoId = photoId;
            }

            public String getRemark() {
                return remark;
            }

            public void setRemark(String remark) {
                this.remark = remark;
            }

            public String getThumbnailImgUrl() {
                return thumbnailImgUrl;
            }

            public void setThumbnailImgUrl(String thumbnailImgUrl) {
                this.thumbnailImgUrl = thumbnailImgUrl;
            }

            public boolean isMain() {
                return main;
            }

            public void setMain(boolean main) {
                this.main = main;
            }
        }
    }
}
