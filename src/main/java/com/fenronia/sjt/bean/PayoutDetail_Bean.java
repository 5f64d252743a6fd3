/*
 * Holds a list of enterprise payout records nested one level under RsBean, so callers walk
 * getRs(), then getEnterpriseRecordList(), then each EnterpriseRecordListBean. Nothing in these
 * classes assigns a field, so an absent list reads as null rather than empty.
 */
package com.fenronia.sjt.bean;

import java.util.List;

public class PayoutDetail_Bean {

    private RsBean rs;

    public RsBean getRs() {
        return rs;
    }

    public static class RsBean {

        private List<EnterpriseRecordListBean> enterpriseRecordList;

        public List<EnterpriseRecordListBean> getEnterpriseRecordList() {
            return enterpriseRecordList;
        }

        public static class EnterpriseRecordListBean {

            /**
             * The amount is stored as a String, so any arithmetic needs the caller to parse it
             * first, and no format is enforced here.
             */
            private String amount;
            private String createDt;
            private String createTime;
            /**
             * Month and year are plain ints kept apart from the createDt and createTime strings,
             * and nothing here checks that they agree.
             */
            private int month;
            private String payUserName;
            private String remark;
            private int type;
            private String typeName;
            private int year;

            public String getAmount() {
                return amount;
            }

            public String getCreateDt() {
                return createDt;
            }

            public String getCreateTime() {
                return createTime;
            }

            public int getMonth() {
                return month;
            }

            public String getPayUserName() {
                return payUserName;
            }

            public String getRemark() {
                return remark;
            }

            public int getType() {
                return type;
            }

            public String getTypeName() {
                return typeName;
            }

            public int getYear() {
                return year;
            }
        }
    }
}
