/*
 * Holds a designer's introduction under rs. It has text fields for intro, fields, clients,
 * companies and trade tag, plus three history lists of education, training and work entries. Each
 * entry type keeps its own start and end time as Strings, with no parsing or ordering. Each list
 * getter returns the stored list itself, which reads null when unfilled.
 */
package com.fenronia.sjt.bean;

import java.util.List;

public class DesignerInstBean {

    private RsBean rs;

    public RsBean getRs() {
        return rs;
    }

    public static class RsBean {

        /**
         * The three lists are independent; any one may be null or empty while the others hold
         * entries.
         */
        private List<EducationExpBean> educationExp;
        private String intro;
        private String mostFields;
        private String serviceClient;
        private String serviceCompany;
        private String tradeTag;
        private List<TrainExpBean> trainExp;
        private List<WorkExpBean> workExp;

        /**
         * Returns the list itself, not a copy, so a caller that sorts or edits it changes what
         * later calls see; getTrainExp and getWorkExp behave the same.
         */
        public List<EducationExpBean> getEducationExp() {
            return educationExp;
        }

        public String getIntro() {
            return intro;
        }

        public String getMostFields() {
            return mostFields;
        }

        public String getServiceClient() {
            return serviceClient;
        }

        public String getServiceCompany() {
            return serviceCompany;
        }

        public String getTradeTag() {
            return tradeTag;
        }

        public List<TrainExpBean> getTrainExp() {
            return trainExp;
        }

        public List<WorkExpBean> getWorkExp() {
            return workExp;
        }

        public static class EducationExpBean {

            private String education;
            /**
             * endTime and startTime are kept as given; nothing checks that one precedes the other
             * or that either is present.
             */
            private String endTime;
            private String profession;
            private String school;
            private String startTime;

            public String getEducation() {
                return education;
            }

            public String getEndTime() {
                return endTime;
            }

            public String getProfession() {
                return profession;
            }

            public String getSchool() {
                return school;
            }

            public String getStartTime() {
                return startTime;
            }
        }

        public static class TrainExpBean {

            /**
             * jigou, subject and certificate are plain Strings that read null when unfilled.
             */
            private String jigou;
            private String subject;
            private String certificate;
            private String startTime;
            private String endTime;

            public String getJigou() {
                return jigou;
            }

            public String getSubject() {
                return subject;
            }

            public String getCertificate() {
                return certificate;
            }

            public String getStartTime() {
                return startTime;
            }

            public String getEndTime() {
                return endTime;
            }
        }

        public static class WorkExpBean {

            /**
             * content is free text beside company and position; startTime and endTime are Strings,
             * as in the other two entry types.
             */
            private String company;
            private String position;
            private String content;
            private String startTime;
            private String endTime;

            public String getCompany() {
                return company;
            }

            public String getPosition() {
                return position;
            }

            public String getContent() {
                return content;
            }

            public String getStartTime() {
                return startTime;
            }

            public String getEndTime() {
                return endTime;
            }
        }
    }
}
