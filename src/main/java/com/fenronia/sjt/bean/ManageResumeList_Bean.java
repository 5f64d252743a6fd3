/*
 * Wraps a list of resume summaries. Each has a name, photo, sex, education, work age and area as
 * strings, a keyword list, a mobile number, an int telSetting and a string urid.
 */
package com.fenronia.sjt.bean;

import java.util.List;

public class ManageResumeList_Bean {

    private List<RsBean> rs;

    public List<RsBean> getRs() {
        return rs;
    }

    public static class RsBean {

        private String education;
        /**
         * keywords may be null when absent, so check it before iterating.
         */
        private List<String> keywords;
        private String mobile;
        private String realImg;
        private String realName;
        private String sex;
        /**
         * telSetting is an int code stored beside mobile; this class applies no rule tying the two
         * together, so whether to show the number is left to callers.
         */
        private int telSetting;
        private String urid;
        private String workAge;
        private String workArea;

        public String getEducation() {
            return education;
        }

        public List<String> getKeywords() {
            return keywords;
        }

        public String getMobile() {
            return mobile;
        }

        public String getRealImg() {
            return realImg;
        }

        public String getRealName() {
            return realName;
        }

        public String getSex() {
            return sex;
        }

        public int getTelSetting() {
            return telSetting;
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
    }
}
