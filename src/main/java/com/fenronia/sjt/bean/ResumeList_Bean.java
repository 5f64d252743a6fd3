/*
 * Holds a list of resume summaries plus a totalCount that is stored separately, so it need not
 * equal rs.size(). Each RsBean keeps education, salary range, sex, work age and area as Strings,
 * along with a keywords list of Strings and two booleans, master and view.
 */
package com.fenronia.sjt.bean;

import java.util.List;

public class ResumeList_Bean {

    private List<RsBean> rs;
    private int totalCount;

    public List<RsBean> getRs() {
        return rs;
    }

    public int getTotalCount() {
        return totalCount;
    }

    public static class RsBean {

        private String education;
        /**
         * keywords may be null rather than empty when unset, so check it before iterating.
         */
        private List<String> keywords;
        private String realImg;
        private String realName;
        private String salaryRange;
        private String sex;
        /**
         * urid is a String id, so compare it with equals, not ==.
         */
        private String urid;
        private String workAge;
        private String workArea;
        private boolean master;
        private boolean view;

        public String getEducation() {
            return education;
        }

        public List<String> getKeywords() {
            return keywords;
        }

        public String getRealImg() {
            return realImg;
        }

        public String getRealName() {
            return realName;
        }

        public String getSalaryRange() {
            return salaryRange;
        }

        public String getSex() {
            return sex;
        }

        public String getUrid() {
            return urid;
        }

        public String getWorkAge() {
            return workAge;
        }

        public String getWorkArea() {
            return workArea;
        }

        public boolean isMaster() {
            return master;
        }

        public boolean isView() {
            return view;
        }
    }
}
