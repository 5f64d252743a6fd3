/*
 * Holds a response made of an int flag and a nested RsBean with a double amount and an order
 * number, readable only through getters.
 */
package com.fenronia.sjt.bean;

public class OpenMemberOrderBean {

    private int flag;
    private RsBean rs;

    public int getFlag() {
        return flag;
    }

    public RsBean getRs() {
        return rs;
    }

    public static class RsBean {

        private double amount;
        private String orderNO;

        public double getAmount() {
            return amount;
        }

        public String getOrderNO() {
            return orderNO;
        }
    }
}
