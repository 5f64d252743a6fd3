/*
 * Wraps one RsBean with cumulative, frozen and available amounts, each held as text.
 */
package com.fenronia.sjt.bean;

public class GetUserBlance_Bean {

    private RsBean rs;

    public RsBean getRs() {
        return rs;
    }

    public static class RsBean {

        private String cumulative;
        private String freezeMoney;
        private String userBalacne;

        public String getCumulative() {
            return cumulative;
        }

        public String getFreezeMoney() {
            return freezeMoney;
        }

        public String getUserBalacne() {
            return userBalacne;
        }

        /**
         * userBalacne is the only field here with a setter, so callers can replace the balance
         * text after the object is built.
         */
        public void setUserBalacne(String userBalacne) {
            this.userBalacne = userBalacne;
        }
    }
}
