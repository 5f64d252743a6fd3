/*
 * Holds a page of demand entries under rs, each a DemandInfoListBean, plus an unRead boolean for
 * the whole list. Most entry fields are read-only, but unRead and refresh on each entry have
 * setters. Because getDemandInfoList returns the list itself, values set through those setters
 * stay in the bean for later readers.
 */
package com.fenronia.sjt.bean;

import java.util.List;

public class DemandList_Bean {

    private RsBean rs;

    public RsBean getRs() {
        return rs;
    }

    public static class RsBean {

        private List<DemandInfoListBean> demandInfoList;
        /**
         * This unRead is a single boolean for the whole list, while each entry keeps its own int
         * unRead; nothing here derives one from the other.
         */
        private boolean unRead;

        public List<DemandInfoListBean> getDemandInfoList() {
            return demandInfoList;
        }

        public boolean isUnRead() {
            return unRead;
        }

        public static class DemandInfoListBean {

            private int applyNum;
            private String duserName;
            private int id;
            private String inviteStatusDes;
            private String taskAddTime;
            /**
             * taskBudget and taskCount are Strings, so numeric use needs parsing by the caller.
             */
            private String taskBudget;
            private String taskCount;
            private String taskDesignType;
            private String taskDetail;
            /**
             * taskEndTime and taskProjectTime are longs that read 0 when unfilled, while
             * taskAddTime and taskTime are Strings; the class converts none of them.
             */
            private long taskEndTime;
            private long taskProjectTime;
            private int taskStatus;
            private String taskTime;
            private String taskTitle;
            private int unRead;
            private boolean enrol;
            private boolean refresh;

            public int getApplyNum() {
                return applyNum;
            }

            public String getDuserName() {
                return duserName;
            }

            public int getId() {
                return id;
            }

            public String getInviteStatusDes() {
                return inviteStatusDes;
            }

            public String getTaskAddTime() {
                return taskAddTime;
            }

            public String getTaskBudget() {
                return taskBudget;
            }

            public String getTaskCount() {
                return taskCount;
            }

            public String getTaskDesignType() {
                return taskDesignType;
            }

            public String getTaskDetail() {
                return taskDetail;
            }

            public long getTaskEndTime() {
                return taskEndTime;
            }

            public long getTaskProjectTime() {
                return taskProjectTime;
            }

            public int getTaskStatus() {
                return taskStatus;
            }

            public String getTaskTime() {
                return taskTime;
            }

            public String getTaskTitle() {
                return taskTitle;
            }

            public int getUnRead() {
                return unRead;
            }

            /**
             * One of only two setters on an entry; the int is stored as given, with no range
             * check.
             */
            public void setUnRead(int unRead) {
                this.unRead = unRead;
            }

            public boolean isEnrol() {
                return enrol;
            }

            public boolean isRefresh() {
                return refresh;
            }

            /**
             * Stores the flag as given; unlike enrol, which has only a getter, refresh can be
             * changed by callers after the entry is read.
             */
            public void setRefresh(boolean refresh) {
                this.refresh = refresh;
            }
        }
    }
}
