/*
 * Models a parent entry with an ID, title and parent ID that owns a list of child entries, each of
 * which can be marked selected. Only the nested child type implements Parcelable, so only children
 * can travel through an Android Parcel; the outer object has to be carried some other way.
 */
package com.fenronia.sjt.bean;

import android.os.Parcel;
import android.os.Parcelable;
import java.util.ArrayList;
import java.util.List;

public class BusinessAfterPackageBean {

    private List<ChildBusinessBean> childBusinessList;
    private int ID;
    private String title;
    private int parentID;

    public List<ChildBusinessBean> getChildBusinessList() {
        return childBusinessList;
    }

    /**
     * Accepts only an ArrayList even though the getter returns List, so a caller holding another
     * List type must copy it into an ArrayList first.
     */
    public void setChildBusinessList(ArrayList<ChildBusinessBean> childBusinessList) {
        this.childBusinessList = childBusinessList;
    }

    public int getID() {
        return ID;
    }

    public void setID(int ID) {
        this.ID = ID;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setParentID(int parentID) {
        this.parentID = parentID;
    }

    public static class ChildBusinessBean implements Parcelable {

        private int ID;
        private String title;
        private boolean selected;
        private int parentID;

        public ChildBusinessBean() {
        }

        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * Writes ID, title, selected as one byte, then parentID, in that order; the private Parcel
         * constructor reads them back in the same order, so adding or moving a field means
         * changing both methods together.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeInt(this.ID);
            dest.writeString(this.title);
            dest.writeByte(this.selected ? (byte) 1 : (byte) 0);
            dest.writeInt(this.parentID);
        }

        private ChildBusinessBean(Parcel in) {
            this.ID = in.readInt();
            this.title = in.readString();
            // Any nonzero byte reads back as true; writeToParcel only ever writes 1 or 0.
            this.selected = in.readByte() != 0;
            this.parentID = in.readInt();
        }

        public static final Creator<ChildBusinessBean> CREATOR = new Creator<ChildBusinessBean>() {
            @Override
            public ChildBusinessBean createFromParcel(Parcel source) {
                return new ChildBusinessBean(source);
            }

            @Override
            public ChildBusinessBean[] newArray(int size) {
                return new ChildBusinessBean[size];
            }
        };

        public int getID() {
            return ID;
        }

        public void setID(int ID) {
            this.ID = ID;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public boolean isSelected() {
            return selected;
        }

        public void setSelected(boolean selected) {
            this.selected = selected;
        }

        public void setParentID(int parentID) {
            this.parentID = parentID;
        }
    }
}
