/*
 * Read-only purchase record under rs: artId, title, img and the four double amounts buyerPrice,
 * CBalance, discountPrice and orderPrice.
 */
package com.fenronia.sjt.bean;

public class WorksBuyInfo_Bean {

    private RsBean rs;

    public RsBean getRs() {
        return rs;
    }

    public static class RsBean {

        private int artId;
        /**
         * Amounts are binary doubles, so a value like 0.1 is not exact. Round to two places before
         * display or comparison.
         */
        private double buyerPrice;
        private double CBalance;
        private double discountPrice;
        private String img;
        private double orderPrice;
        private String title;

        public int getArtId() {
            return artId;
        }

        public double getBuyerPrice() {
            return buyerPrice;
        }

        public double getCBalance() {
            return CBalance;
        }

        public double getDiscountPrice() {
            return discountPrice;
        }

        public String getImg() {
            return img;
        }

        public double getOrderPrice() {
            return orderPrice;
        }

        public String getTitle() {
            return title;
        }
    }
}
