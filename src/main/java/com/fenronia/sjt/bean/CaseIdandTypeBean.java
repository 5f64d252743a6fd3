/*
 * Carries a case id and a case type between Android components as a Parcelable. A new instance
 * starts with id 0 and caseType "case". writeToParcel writes id as an int and then caseType as a
 * string, and the Parcel constructor reads them back in that same order.
 */
package com.fenronia.sjt.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 传阶段携带的案例ID和案例类型
 */

public class CaseIdandTypeBean implements Parcelable {

    public int id = 0;
    public String caseType = "case";

    public CaseIdandTypeBean() {
    }

    /**
     * The read order must match writeToParcel exactly. Swapping the two reads would read the
     * string slot as an int.
     */
    protected CaseIdandTypeBean(Parcel in) {
        this.id = in.readInt();
        this.caseType = in.readString();
    }

    /**
     * Parcelable factory; the platform calls createFromParcel to rebuild an instance from the
     * stream.
     */
    public static final Creator<CaseIdandTypeBean> CREATOR = new Creator<CaseIdandTypeBean>() {
        @Override
        public CaseIdandTypeBean createFromParcel(Parcel in) {
            return new CaseIdandTypeBean(in);
        }

        @Override
        public CaseIdandTypeBean[] newArray(int size) {
            return new CaseIdandTypeBean[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.id);
        dest.writeString(this.caseType);
    }
}
