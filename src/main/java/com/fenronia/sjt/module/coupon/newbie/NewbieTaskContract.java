/*
 * Defines how the new-user task screen and its presenter talk: the presenter loads the claim
 * record, claims a coupon and records a share for a user id, and the view receives the record,
 * each success, or a failure message.
 */
package com.fenronia.sjt.module.coupon.newbie;

import com.fenronia.sjt.base.BaseView;
import com.fenronia.sjt.bean.CommonBean;
import com.fenronia.sjt.bean.GetCouponRecordBean;

public interface NewbieTaskContract {
    interface View extends BaseView {
        void getCouponRecordSuccess(GetCouponRecordBean bean);

        void couponReceiveSuccess(CommonBean bean);

        void couponShareSuccess(CommonBean bean);

        /**
         * Receives the server message from a failed claim or a failed record load.
         */
        void couponReceiveFail(String message);
    }

    interface Presenter {

        void getCouponReceiveLog(String userId);

        /**
         * type selects which coupon is claimed (the activity passes 1 or 2). Platform is forwarded
         * unchanged.
         */
        void couponReceive(String userId,int type,int Platform);

        void couponShare(String userId);
    }

}
