/*
 * Holds a flag, a list of supplier applications and a separate totalCount; each application
 * carries its images, a description, a member value, supplier name and phone, a user id and two
 * flags.
 */
package com.fenronia.sjt.bean;

import java.util.List;

public class ApplySuppliersListBean {

    private int flag;
    private List<RsBean> rs;
    /**
     * totalCount is its own field and is not computed from the size of rs.
     */
    private int totalCount;

    public int getFlag() {
        return flag;
    }

    public List<RsBean> getRs() {
        return rs;
    }

    public int getTotalCount() {
        return totalCount;
    }

    public static class RsBean {

        /**
         * Each list element is a whole String array, not a single string.
         */
        private List<String[]> applyImgs;
        private String description;
        private int member;
        private String supplierName;
        private String supplierPhone;
        private int sUserId;
        private boolean certify;
        private boolean read;

        public List<String[]> getApplyImgs() {
            return applyImgs;
        }

        public String getDescription() {
            return description;
        }

        public int getMember() {
            return member;
        }

        public String getSupplierName() {
            return supplierName;
        }

        public String getSupplierPhone() {
            return supplierPhone;
        }

        /**
         * The getter name follows the field sUserId, a lower-case s followed by UserId.
         */
        public int getsUserId() {
            return sUserId;
        }

        public boolean isCertify() {
            return certify;
        }

        public boolean isRead() {
            return read;
        }
    }
}
