/*
 * Holds recharge log entries nested under RsBean. Each entry has a time string, a CBalance string
 * and two int codes, curstate and payType. There are only getters, so an absent list reads as
 * null.
 */
package com.fenronia.sjt.bean;

import java.util.List;

public class RechargeDetail_Bean {

    private RsBean rs;

    public RsBean getRs() {
        return rs;
    }

    public static class RsBean {

        private List<RechargeLogListBean> rechargeLogList;

        public List<RechargeLogListBean> getRechargeLogList() {
            return rechargeLogList;
        }

        public static class RechargeLogListBean {

            private String addTime;
            /**
             * CBalance is a String, so it needs parsing before any numeric use.
             */
            private String CBalance;
            private int curstate;
            private int payType;

            public String getAddTime() {
                return addTime;
            }

            public String getCBalance() {
                return CBalance;
            }

            public int getCurstate() {
                return curstate;
            }

            public int getPayType() {
                return payType;
            }
        }
    }
}
