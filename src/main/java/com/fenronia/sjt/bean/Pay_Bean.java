/*
 * Models a payment response as a three-level tree: an int flag, an RsBean and, inside it, one
 * AliPayBean and one WeixinPayBean, each carrying its own order number. Only getters exist, so the
 * class never assigns any field itself, and anything left unset stays null or 0.
 */
package com.fenronia.sjt.bean;

public class Pay_Bean {

    private int flag;
    private RsBean rs;

    public int getFlag() {
        return flag;
    }

    public RsBean getRs() {
        return rs;
    }

    public static class RsBean {

        /**
         * Either payment branch may be null when it was not filled in, so a caller reading one
         * kind should check it before calling its getters.
         */
        private AliPayBean aliPay;
        private WeixinPayBean weixinPay;

        public AliPayBean getAliPay() {
            return aliPay;
        }

        public WeixinPayBean getWeixinPay() {
            return weixinPay;
        }

        public static class AliPayBean {

            private String orderNum;
            private String orderString;

            public String getOrderNum() {
                return orderNum;
            }

            public String getOrderString() {
                return orderString;
            }
        }

        public static class WeixinPayBean {

            private String nonceStr;
            private String orderNum;
            private String partnerId;
            private String prepayId;
            private String sign;
            /**
             * The timestamp is stored as a String, so no numeric parsing or range check happens
             * here.
             */
            private String timestamp;

            public String getNonceStr() {
                return nonceStr;
            }

            public String getOrderNum() {
                return orderNum;
            }

            public String getPartnerId() {
                return partnerId;
            }

            public String getPrepayId() {
                return prepayId;
            }

            public String getSign() {
                return sign;
            }

            public String getTimestamp() {
                return timestamp;
            }
        }
    }
}
