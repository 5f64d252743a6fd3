/*
 * Holds one full resume: an RsBean with personal and contact strings, job wishes, keywords and
 * four nested lists for education, projects, training and work history. Each list item is its own
 * small bean of strings. Every class here has only getters, so this code never changes a value
 * after it is set. Callers read getRs() and then the list getters, and any level may be null when
 * unset.
 */
package com.fenronia.sjt.bean;

import java.util.List;

public class ResumePreviewBean {

    private RsBean rs;

    public RsBean getRs() {
        return rs;
    }

    public static class RsBean {

        /**
         * birthday, workAge and the various time fields are Strings, so no date parsing or
         * validation happens in this class.
         */
        private String birthday;
        private List<EduListBean> eduList;
        private String education;
        private String email;
        private String evaluation;
        private String expertise;
        private String jobStatus;
        private List<String> keywords;
        /**
         * marry, sex and jobStatus are text here, unlike the int sex in RecruitDetails_Bean, so a
         * value from one cannot be copied to the other without conversion.
         */
        private String marry;
        /**
         * mobile and email sit beside telSetting and viewContact, but nothing in this class hides
         * them based on those values, so getMobile returns the stored string in every case.
         */
        private String mobile;
        private List<ProjectListBean> projectList;
        private String realImg;
        private String realName;
        private String salaryRange;
        private String sex;
        /**
         * telSetting is an int with no named values here, so any int passes through.
         */
        private int telSetting;
        private List<TrainListBean> trainList;
        private String userId;
        private String wantLocation;
        private String wantPosition;
        private String workAge;
        private List<WorkListBean> workList;
        /**
         * care, foreign, permission and viewContact are primitive booleans that default to false
         * when unset, so a missing value reads the same as an explicit false.
         */
        private boolean care;
        private boolean foreign;
        private boolean permission;
        private boolean viewContact;

        public String getBirthday() {
            return birthday;
        }

        public List<EduListBean> getEduList() {
            return eduList;
        }

        public String getEducation() {
            return education;
        }

        public String getEmail() {
            return email;
        }

        public String getEvaluation() {
            return evaluation;
        }

        public String getExpertise() {
            return expertise;
        }

        public String getJobStatus() {
            return jobStatus;
        }

        public List<String> getKeywords() {
            return keywords;
        }

        public String getMarry() {
            return marry;
        }

        public String getMobile() {
            return mobile;
        }

        public List<ProjectListBean> getProjectList() {
            return projectList;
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

        public int getTelSetting() {
            return telSetting;
        }

        public List<TrainListBean> getTrainList() {
            return trainList;
        }

        public String getUserId() {
            return userId;
        }

        public String getWantLocation() {
            return wantLocation;
        }

        public String getWantPosition() {
            return wantPosition;
        }

        public String getWorkAge() {
            return workAge;
        }

        public List<WorkListBean> getWorkList() {
            return workList;
        }

        public boolean isCare() {
            return care;
        }

        public boolean isForeign() {
            return foreign;
        }

        public boolean isPermission() {
            return permission;
        }

        public boolean isViewContact() {
            return viewContact;
        }

        /**
         * Each EduListBean is one education entry: a level, major, school and study time, all
         * stored as strings.
         */
        public static class EduListBean {

            private String education;
            private String major;
            private String school;
            private String studyTime;

            public String getEducation() {
                return education;
            }

            public String getMajor() {
                return major;
            }

            public String getSchool() {
                return school;
            }

            public String getStudyTime() {
                return studyTime;
            }
        }

        /**
         * Each ProjectListBean gives a company, content, time, project name and role, all as
         * strings with no ordering key, so list order is the only order.
         */
        public static class ProjectListBean {

            private String company;
            private String content;
            private String proTime;
            private String project;
            private String role;

            public String getCompany() {
                return company;
            }

            public String getContent() {
                return content;
            }

            public String getProTime() {
                return proTime;
            }

            public String getProject() {
                return project;
            }

            public String getRole() {
                return role;
            }
        }

        /**
         * TrainListBean holds certificate, jigou, subject and trainTime strings, and nothing ties
         * certificate to subject beyond sitting in the same entry.
         */
        public static class TrainListBean {

            private String certificate;
            private String jigou;
            private String subject;
            private String trainTime;

            public String getCertificate() {
                return certificate;
            }

            public String getJigou() {
                return jigou;
            }

            public String getSubject() {
                return subject;
            }

            public String getTrainTime() {
                return trainTime;
            }
        }

        /**
         * WorkListBean shares company and content with ProjectListBean but has position and
         * workTime in place of role, project and proTime. The two are separate types, so one
         * cannot stand in for the other.
         */
        public static class WorkListBean {

            private String company;
            private String content;
            private String position;
            private String workTime;

            public String getCompany() {
                return company;
            }

            public String getContent() {
                return content;
            }

            public String getPosition() {
                return position;
            }

            public String getWorkTime() {
                return workTime;
            }
        }
    }
}
