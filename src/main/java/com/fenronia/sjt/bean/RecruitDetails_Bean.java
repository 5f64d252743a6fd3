/*
 * Holds one recruitment post: a message string and an RsBean with age and salary bounds, area
 * codes, text fields, counts and a long validTime. Every RsBean field has both a getter and a
 * setter, so callers can build or edit the post one field at a time, and no setter checks its
 * value against any other field.
 */
package com.fenronia.sjt.bean;

public class RecruitDetails_Bean {

    private String msg;
    private RsBean rs;

    public String getMsg() {
        return msg;
    }

    public RsBean getRs() {
        return rs;
    }

    public static class RsBean {

        /**
         * ageMax and ageMin are set independently, and nothing here keeps min at or below max, so
         * a caller must keep the pair ordered.
         */
        private int ageMax;
        private int ageMin;
        /**
         * areaCode and areaCodeNew are two separate strings, and setting one does not update the
         * other.
         */
        private String areaCode;
        private String areaCodeNew;
        private String description;
        /**
         * education, sex and workExperience are plain ints with no range or named values here, so
         * any int is stored as given.
         */
        private int education;
        private String kwidStr;
        /**
         * Like the age pair, maxSalary and minSalary are independent ints. For example, calling
         * setMaxSalary(5000) and then setMinSalary(8000) leaves min above max without any error.
         */
        private int maxSalary;
        private int minSalary;
        private int pid;
        private String postName;
        /**
         * recruitmentNum accepts any int, including 0 or negative values, without a check.
         */
        private int recruitmentNum;
        private int sex;
        private String superior;
        private String treatment;
        /**
         * validTime is the only long field, so values above Integer.MAX_VALUE (2147483647) fit
         * without overflow. The class does not fix its unit.
         */
        private long validTime;
        private String workAddress;
        private int workExperience;

        public int getAgeMax() {
            return ageMax;
        }

        public void setAgeMax(int ageMax) {
            this.ageMax = ageMax;
        }

        public int getAgeMin() {
            return ageMin;
        }

        public void setAgeMin(int ageMin) {
            this.ageMin = ageMin;
        }

        public String getAreaCode() {
            return areaCode;
        }

        public void setAreaCode(String areaCode) {
            this.areaCode = areaCode;
        }

        public String getAreaCodeNew() {
            return areaCodeNew;
        }

        public void setAreaCodeNew(String areaCodeNew) {
            this.areaCodeNew = areaCodeNew;
        }

        public String getDescription() {
            return description;
        }

        public void setDescription(String description) {
            this.description = description;
        }

        public int getEducation() {
            return education;
        }

        public void setEducation(int education) {
            this.education = education;
        }

        public String getKwidStr() {
            return kwidStr;
        }

        public void setKwidStr(String kwidStr) {
            this.kwidStr = kwidStr;
        }

        public int getMaxSalary() {
            return maxSalary;
        }

        public void setMaxSalary(int maxSalary) {
            this.maxSalary = maxSalary;
        }

        public int getMinSalary() {
            return minSalary;
        }

        public void setMinSalary(int minSalary) {
            this.minSalary = minSalary;
        }

        public int getPid() {
            return pid;
        }

        /**
         * setPid can replace pid at any time, so the id is not fixed once the object exists.
         */
        public void setPid(int pid) {
            this.pid = pid;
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

        public int getSex() {
            return sex;
        }

        public void setSex(int sex) {
            this.sex = sex;
        }

        public String getSuperior() {
            return superior;
        }

        public void setSuperior(String superior) {
            this.superior = superior;
        }

        public String getTreatment() {
            return treatment;
        }

        public void setTreatment(String treatment) {
            this.treatment = treatment;
        }

        public long getValidTime() {
            return validTime;
        }

        public void setValidTime(long validTime) {
            this.validTime = validTime;
        }

        public String getWorkAddress() {
            return workAddress;
        }

        public void setWorkAddress(String workAddress) {
            this.workAddress = workAddress;
        }

        public int getWorkExperience() {
            return workExperience;
        }

        public void setWorkExperience(int workExperience) {
            this.workExperience = workExperience;
        }
    }
}
