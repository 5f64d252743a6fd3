/*
 * Holds a coupon result: an int flag, a message string and a list of RsBean records, each a plain
 * set of coupon fields with getters and setters. Both classes implement Serializable, so an
 * instance and its whole list can go through Java object serialization, which needs every object
 * reachable from it to be serializable too; that includes the RsBean elements and the List
 * implementation handed to setRs.
 */
package com.fenronia.sjt.bean;

import java.io.Serializable;
import java.util.List;

/**
 * The setters store exactly what they receive and check nothing, so flag and msg keep any value
 * set, and rs may be null or empty.
 */
public class CouponsDetailBean implements Serializable{

    private int flag;
    private String msg;
    /**
     * Holds the list reference that setRs received, so changes made through one reference are seen
     * through getRs.
     */
    private List<RsBean> rs;

    public int getFlag() {
        return flag;
    }

    public void setFlag(int flag) {
        this.flag = flag;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public List<RsBean> getRs() {
        return rs;
    }

    public void setRs(List<RsBean> rs) {
        this.rs = rs;
    }

    /**
     * Static nested, so a record can be built and serialized without an outer CouponsDetailBean
     * instance.
     */
    public static class RsBean implements Serializable {

        private int couponsID;
        private String couponsTitle;
        private String couponsDetials;
        private int couponsType;
        private int money;
        /**
         * These capitalised fields are assigned without this. in their setters, because the
         * lower-case parameter names do not shadow them.
         */
        private int IsDiscount;
        private int DiscountPrice;
        /**
         * DiscountTime is the only long in the record; every other field is an int or a String.
         */
        private long DiscountTime;

        public int getCouponsID() {
            return couponsID;
        }

        public void setCouponsID(int couponsID) {
            this.couponsID = couponsID;
        }

        public String getCouponsTitle() {
            return couponsTitle;
        }

        public void setCouponsTitle(String couponsTitle) {
            this.couponsTitle = couponsTitle;
        }

        public String getCouponsDetials() {
            return couponsDetials;
        }

        public void setCouponsDetials(String couponsDetials) {
            this.couponsDetials = couponsDetials;
        }

        public int getCouponsType() {
            return couponsType;
        }

        public void setCouponsType(int couponsType) {
            this.couponsType = couponsType;
        }

        public int getMoney() {
            return money;
        }

        public void setMoney(int money) {
            this.money = money;
        }

        public int getIsDiscount() {
            return IsDiscount;
        }

        public void setIsDiscount(int isDiscount) {
            IsDiscount = isDiscount;
        }

        public int getDiscountPrice() {
            return DiscountPrice;
        }

        public void setDiscountPrice(int discountPrice) {
            DiscountPrice = discountPrice;
        }

        public long getDiscountTime() {
            return DiscountTime;
        }

        public void setDiscountTime(long discountTime) {
            DiscountTime = discountTime;
        }
    }
}
