/*
 * Describes one job posting response. The top level holds an int flag and a msg. The RsBean holds
 * the posting's text details, a keyword list, a status code with its name and remark, and a
 * refresh flag. Most values, including age, salary and recruitmentNum, are strings, so numeric
 * filtering or sorting requires parsing. Nothing here assigns fields, so absent strings and
 * keyWords are null.
 */
package com.fenronia.sjt.bean;

import java.util.ArrayList;

public class JobDetails_Bean {

    private int flag;
    private String msg;
    private RsBean rs;

    public int getFlag() {
        return flag;
    }

    public String getMsg() {
        return msg;
    }

    public RsBean getRs() {
        return rs;
    }

    public static class RsBean {

        private String address;
        private String age;
        private String area;
        private String curStateRemark;
        /**
         * curstate is the numeric status; curstateName and curStateRemark travel beside it as text
         * and are not computed from it here.
         */
        private int curstate;
        private String curstateName;
        private String description;
        private String education;
        /**
         * getKeyWords returns the concrete ArrayList type, so callers get ArrayList methods
         * without a cast.
         */
        private ArrayList<String> keyWords;
        private String postName;
        private String recruitmentNum;
        private String salary;
        private String sex;
        private String superior;
        private String treatment;
        private String workExp;
        /**
         * refresh defaults to false when not provided.
         */
        private boolean refresh;

        public String getAddress() {
            return address;
        }

        public String getAge() {
            return age;
        }

        public String getArea() {
            return area;
        }

        public String getCurStateRemark() {
            return curStateRemark;
        }

        public int getCurstate() {
            return curstate;
        }

        public String getCurstateName() {
            return curstateName;
        }

        public String getDescription() {
            return description;
        }

        public String getEducation() {
            return education;
        }

        public ArrayList<String> getKeyWords() {
            return keyWords;
        }

        public String getPostName() {
            return postName;
        }

        public String getRecruitmentNum() {
            return recruitmentNum;
        }

        public String getSalary() {
            return salary;
        }

        public String getSex() {
            return sex;
        }

        public String getSuperior() {
            return superior;
        }

        public String getTreatment() {
            return treatment;
        }

        public String getWorkExp() {
            return workExp;
        }

        public boolean isRefresh() {
            return refresh;
        }
    }
}
