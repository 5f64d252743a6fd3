/*
 * Holds procurement demand entries under rs, with code, flag and totalCount at the top level.
 * totalCount is stored separately from rs, and nothing here ties it to rs.size(). Each RsBean is
 * read-only except read, whose setter lets a caller mark an entry in place.
 */
package com.fenronia.sjt.bean;

import java.util.List;

public class ProcureDemandListBean {

    private int code;
    private int flag;
    private List<RsBean> rs;
    private int totalCount;

    public int getCode() {
        return code;
    }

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
         * The times, budget and countUnit are kept as Strings, so no parsing, unit or date check
         * happens in this class.
         */
        private String addTime;
        private String budget;
        private String countUnit;
        private String desc;
        private String endTime;
        private String img2;
        private String industry;
        private String kwName;
        private String procureId;
        private String receiveTime;
        private String staDesc;
        private int status;
        private String statusName;
        private String title;
        private boolean read;
        private boolean refresh;

        public String getAddTime() {
            return addTime;
        }

        public String getBudget() {
            return budget;
        }

        public String getCountUnit() {
            return countUnit;
        }

        public String getDesc() {
            return desc;
        }

        public String getEndTime() {
            return endTime;
        }

        public String getImg2() {
            return img2;
        }

        public String getIndustry() {
            return industry;
        }

        public String getKwName() {
            return kwName;
        }

        public String getProcureId() {
            return procureId;
        }

        public String getReceiveTime() {
            return receiveTime;
        }

        public String getStaDesc() {
            return staDesc;
        }

        public int getStatus() {
            return status;
        }

        public String getStatusName() {
            return statusName;
        }

        public String getTitle() {
            return title;
        }

        public boolean isRead() {
            return read;
        }

        /**
         * This is the only setter in the file. Changing read alters the shared RsBean, so every
         * holder of that same object sees the new value.
         */
        public void setRead(boolean read) {
            this.read = read;
        }

        public boolean isRefresh() {
            return refresh;
        }
    }
}
