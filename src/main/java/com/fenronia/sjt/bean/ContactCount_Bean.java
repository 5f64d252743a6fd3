/*
 * Holds two integer counters, count and total, wrapped in rs; either reads 0 when unfilled, and rs
 * reads null.
 */
package com.fenronia.sjt.bean;

public class ContactCount_Bean {

    private RsBean rs;

    public RsBean getRs() {
        return rs;
    }

    public static class RsBean {

        private int count;
        private int total;

        public int getCount() {
            return count;
        }

        public int getTotal() {
            return total;
        }
    }
}
