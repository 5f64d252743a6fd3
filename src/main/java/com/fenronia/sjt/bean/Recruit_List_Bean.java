/*
 * Models a list response: an envelope of flag, msg, totalCount and a list of RsBean rows, each
 * holding its own counts, times and text labels. Every type is Serializable, so the whole response
 * or a single row can be written as one serialized object, provided the list assigned to rs is
 * itself serializable; the accessors only store and return values.
 */
package com.fenronia.sjt.bean;

import java.io.Serializable;
import java.util.List;

public class Recruit_List_Bean implements Serializable {

    private int flag;
    private String msg;
    /**
     * totalCount is stored separately from rs, so it need not equal rs.size(), and nothing here
     * keeps the two in step.
     */
    private int totalCount;
    private List<RsBean> rs;

    public int getFlag() {
        return flag;
    }

    public void setFlag(int flag) {
        this.flag = flag;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public int getTotalCount() {
        return totalCount;
    }

    public void setTotalCount(int totalCount) {
        this.totalCount = totalCount;
    }

    public List<RsBean> getRs() {
        return rs;
    }

    public void setRs(List<RsBean> rs) {
        this.rs = rs;
    }

    /**
     * Single row; addTime and validTime are longs, while salaryRange, education, stateName and
     * curstate are free text that nothing in this class parses or compares.
     */
    public static class RsBean implements Serializable {

        private int pid;
        private long addTime;
        private String stateName;
        private String curstate;
        private String postName;
        private int recruitmentNum;
        private int applyNum;
        private String salaryRange;
        private long validTime;
        /**
         * Any int is accepted here, negatives included, since no lower bound is enforced.
         */
        private int unRead;
        private String education;
        /**
         * The accessors drop the is prefix for the setter, giving isFresh and setFresh, so the
         * boolean round-trips under those names.
         */
        private boolean isFresh;

        public int getPid() {
            return pid;
        }

        public void setPid(int pid) {
            this.pid = pid;
        }

        public long getAddTime() {
            return addTime;
        }

        public void setAddTime(long addTime) {
            this.addTime = addTime;
        }

        public String getStateName() {
            return stateName;
        }

        public void setStateName(String stateName) {
            this.stateName = stateName;
        }

        public String getCurstate() {
            return curstate;
        }

        public void setCurstate(String curstate) {
            this.curstate = curstate;
        }

        public String getPostName() {
            return postName;
        }

        public void setPostName(String postName) {
            this.postName = postName;
        }

        public int getRecruitmentNum() {
            return recruitmentNum;
        }

        public void setRecruitmentNum(int recruitmentNum) {
            this.recruitmentNum = recruitmentNum;
        }

        public int getApplyNum() {
            return applyNum;
        }

        public void setApplyNum(int applyNum) {
            this.applyNum = applyNum;
        }

        public String getSalaryRange() {
            return salaryRange;
        }

        public void setSalaryRange(String salaryRange) {
            this.salaryRange = salaryRange;
        }

        public long getValidTime() {
            return validTime;
        }

        public void setValidTime(long validTime) {
            this.validTime = validTime;
        }

        public int getUnRead() {
            return unRead;
        }

        public void setUnRead(int unRead) {
            this.unRead = unRead;
        }

        public String getEducation() {
            return education;
        }

        public void setEducation(String education) {
            this.education = education;
        }

        public boolean isFresh() {
            return isFresh;
        }

        public void setFresh(boolean fresh) {
            isFresh = fresh;
        }
    }
}
