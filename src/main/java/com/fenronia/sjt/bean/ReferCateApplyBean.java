/*
 * Holds an int flag and an RsBean describing one category application: its add time, an int
 * applyId, a categorys string and a remark. There are only getters, so unset values read null or
 * 0.
 */
package com.fenronia.sjt.bean;

public class ReferCateApplyBean {

    private int flag;
    private RsBean rs;

    public int getFlag() {
        return flag;
    }

    public RsBean getRs() {
        return rs;
    }

    public static class RsBean {

        private String addTime;
        private int applyId;
        private String categorys;
        private String remark;

        public String getAddTime() {
            return addTime;
        }

        public int getApplyId() {
            return applyId;
        }

        public String getCategorys() {
            return categorys;
        }

        public String getRemark() {
            return remark;
        }
    }
}
