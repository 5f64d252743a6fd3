/*
 * Wraps one RsBean with three ints: a coupon type code, an isUse flag and a userCouponId, each 0
 * when absent.
 */
package com.fenronia.sjt.bean;

public class IsUseCouponsBean {

    private RsBean rs;

    public RsBean getRs() {
        return rs;
    }

    public static class RsBean {

        private int couponType;
        private int isUse;
        private int userCouponId;

        public int getCouponType() {
            return couponType;
        }

        public int getIsUse() {
            return isUse;
        }

        public int getUserCouponId() {
            return userCouponId;
        }
    }
}
