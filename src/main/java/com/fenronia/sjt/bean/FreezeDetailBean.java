/*
 * A flat record for one entry, with an amount, times, a type name and a first flag. amount,
 * createTime, date, typeName and first can be both read and written through accessors. createDt,
 * month, payUserName, remark, type and year can only be set from here.
 */
package com.fenronia.sjt.bean;

public class FreezeDetailBean {

    /**
     * amount is kept as text, so any sum or comparison needs parsing first.
     */
    private String amount;
    private String createTime;
    private String date;
    private String typeName;
    /**
     * first defaults to false and changes only through setFirst.
     */
    private boolean first;
    private String createDt;
    private int month;
    private String payUserName;
    private String remark;
    private int type;
    private int year;

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getTypeName() {
        return typeName;
    }

    public void setTypeName(String typeName) {
        this.typeName = typeName;
    }

    public boolean isFirst() {
        return first;
    }

    public void setFirst(boolean first) {
        this.first = first;
    }

    /**
     * From createDt onward the fields have setters but no getters in this class.
     */
    public void setCreateDt(String createDt) {
        this.createDt = createDt;
    }

    public void setMonth(int month) {
        this.month = month;
    }

    public void setPayUserName(String payUserName) {
        this.payUserName = payUserName;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setYear(int year) {
        this.year = year;
    }
}
