/*
 * Holds the query for a paged list of cases or products as a Parcelable, so one object can be
 * handed between components. It carries the type, a paging position, a keyword, a set of string
 * filter codes that default to "0", a sort key and a user id. writeToParcel and the Parcel
 * constructor walk all 14 fields in one fixed order.
 */
package com.fenronia.sjt.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * @category: 案例/产品 类别
 */

public class CaseProductTypeBean implements Parcelable {

    /**
     * Defaults make a fresh object a valid first query: type "case", first page, 20 per page,
     * empty keyword, and every filter at "0".
     */
    public String type = "case";
    public int paramsType = -1;
    /**
     * Pages count from 1, so the first request uses pageIndex 1 and the next uses 2.
     */
    public int pageIndex = 1;//默认第一页
    public int pageSize = 20;//分页大小20个
    public String keyword = "";
    public String sjlx = "0";
    public String sysc = "0";
    public String jgfw = "0";
    public String ztys = "0";
    public String gnx = "0";
    public String cpcz = "0";
    public String sjfg = "0";
    public String orderby = "zhpx";
    public String duserId = "0";



    public CaseProductTypeBean() {
    }

    /**
     * Reads the 14 fields in the same order writeToParcel writes them: a string, three ints, then
     * ten strings. Adding a field means adding it at the same position in both methods.
     */
    protected CaseProductTypeBean(Parcel in) {
        this.type = in.readString();
        this.paramsType = in.readInt();
        this.pageIndex = in.readInt();
        this.pageSize = in.readInt();
        this.keyword = in.readString();
        this.sjlx = in.readString();
        this.sysc = in.readString();
        this.jgfw = in.readString();
        this.ztys = in.readString();
        this.gnx = in.readString();
        this.cpcz = in.readString();
        this.sjfg = in.readString();
        this.orderby = in.readString();
        this.duserId = in.readString();
    }

    public static final Creator<CaseProductTypeBean> CREATOR = new Creator<CaseProductTypeBean>() {
        @Override
        public CaseProductTypeBean createFromParcel(Parcel in) {
            return new CaseProductTypeBean(in);
        }

        @Override
        public CaseProductTypeBean[] newArray(int size) {
            return new CaseProductTypeBean[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The write order here defines the parcel layout that the Parcel constructor expects.
     * Reordering one side breaks every field after the change.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.type);
        dest.writeInt(this.paramsType);
        dest.writeInt(this.pageIndex);
        dest.writeInt(this.pageSize);
        dest.writeString(this.keyword);
        dest.writeString(this.sjlx);
        dest.writeString(this.sysc);
        dest.writeString(this.jgfw);
        dest.writeString(this.ztys);
        dest.writeString(this.gnx);
        dest.writeString(this.cpcz);
        dest.writeString(this.sjfg);
        dest.writeString(this.orderby);
        dest.writeString(this.duserId);
    }
}
