/*
 * Declares a coupon check by user, demand and type, and a coupon-use call.
 */
package com.fenronia.sjt.module.coupon.use;

public interface UseCouponContract{
    void isUseCouponse(String userId, String demandId, int type);

    void UseCouponse( String userId, String couponNo,int serviceId ,int id);
}
