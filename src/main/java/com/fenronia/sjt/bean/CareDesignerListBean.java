/*
 * Holds the response for a list of followed designers. It carries a status part (flag, code and
 * msg), a totalCount and a list of RsBean entries, one per designer. Every value is only stored
 * and handed back through plain getters and setters, and nothing is checked or derived here. The
 * sample in the comments shows flag 1 with a success message. It also shows an entry whose name
 * text says the saved designer has deregistered, with every other field empty, zero or a flag
 * value.
 */
package com.fenronia.sjt.bean;

import java.util.List;

/**
 * @category: 关注的设计师
 */

public class CareDesignerListBean {

    /**
     * totalCount : 2
     * msg : 获取成功
     * flag : 1
     */

    private int totalCount;
    /**
     * Status text from the server. The sample shows a success message alongside flag 1, but this
     * class does not tie msg to flag.
     */
    private String msg;
    private int flag;
    /**
     * Status value held beside flag. The sample lists only flag, and nothing here combines or
     * compares the two.
     */
    private int code;
    /**
     * Designer entries for this response. totalCount is stored separately and is never set from
     * rs.size(), so a caller must not assume the two agree.
     */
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

    /**
     * Returns the stored list reference itself, so adding to or removing from it changes this
     * bean. The result is null until setRs is called or the field is filled.
     */
    public List<RsBean> getRs() {
        return rs;
    }

    public void setRs(List<RsBean> rs) {
        this.rs = rs;
    }

    public int getTotalCount() {
        return totalCount;
    }

    public void setTotalCount(int totalCount) {
        this.totalCount = totalCount;
    }

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    /**
     * One followed designer. Its fields follow the sample keys. A deregistered designer still
     * arrives as an entry, with placeholder text in userNm and zeroed or empty fields.
     */
    public static class RsBean {
        /**
         * userId : 40503
         * isAppUser : 0
         * isContact : 0
         * userNm : 您收藏的设计师已经注销
         * isForeign : 0
         * isMaster : 0
         * area :
         * cases : 0
         * creation : 0
         * strength : 0
         * url :
         * mostFields :
         * isOrder : false
         * slogan :
         * isEnsure : false
         * Service :
         * isSign : true
         */

        private String userId;
        /**
         * isAppUser, isContact, isForeign and isMaster are ints rather than booleans, so any
         * number is kept as given. The sample shows 0 for each.
         */
        private int isAppUser;
        private int isContact;
        /**
         * userImg and grade have no sample value and stay null and 0 until set.
         */
        private String userImg;
        private String userNm;
        private int grade;
        private int isForeign;
        private int isMaster;
        private String area;
        private int cases;
        private int creation;
        private int strength;
        private String url;
        private String mostFields;
        private String isOrder;
        private String slogan;
        /**
         * isEnsure and isSign are real booleans, unlike the int flags above, and default to false.
         */
        private boolean isEnsure;
        /**
         * Capitalised field name, kept as is. Its accessors are getService and setService.
         */
        private String Service;
        private boolean isSign;

        public String getUserId() {
            return userId;
        }

        public void setUserId(String userId) {
            this.userId = userId;
        }

        public int getIsAppUser() {
            return isAppUser;
        }

        public void setIsAppUser(int isAppUser) {
            this.isAppUser = isAppUser;
        }

        public int getIsContact() {
            return isContact;
        }

        public void setIsContact(int isContact) {
            this.isContact = isContact;
        }

        public String getUserImg() {
            return userImg;
        }

        public void setUserImg(String userImg) {
            this.userImg = userImg;
        }

        public String getUserNm() {
            return userNm;
        }

        public void setUserNm(String userNm) {
            this.userNm = userNm;
        }

        public int getGrade() {
            return grade;
        }

        public void setGrade(int grade) {
            this.grade = grade;
        }

        public int getIsForeign() {
            return isForeign;
        }

        public void setIsForeign(int isForeign) {
            this.isForeign = isForeign;
        }

        public int getIsMaster() {
            return isMaster;
        }

        public void setIsMaster(int isMaster) {
            this.isMaster = isMaster;
        }

        public String getArea() {
            return area;
        }

        public void setArea(String area) {
            this.area = area;
        }

        public int getCases() {
            return cases;
        }

        public void setCases(int cases) {
            this.cases = cases;
        }

        public int getCreation() {
            return creation;
        }

        public void setCreation(int creation) {
            this.creation = creation;
        }

        public int getStrength() {
            return strength;
        }

        public void setStrength(int strength) {
            this.strength = strength;
        }

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public String getMostFields() {
            return mostFields;
        }

        public void setMostFields(String mostFields) {
            this.mostFields = mostFields;
        }

        public String getIsOrder() {
            return isOrder;
        }

        public void setIsOrder(String isOrder) {
            this.isOrder = isOrder;
        }

        public String getSlogan() {
            return slogan;
        }

        public void setSlogan(String slogan) {
            this.slogan = slogan;
        }

        /**
         * Getter and setter drop the "is" prefix: isEnsure() reads the field and setEnsure writes
         * it. The parameter is named ensure, so the assignment needs no this.
         */
        public boolean isEnsure() {
            return isEnsure;
        }

        public void setEnsure(boolean ensure) {
            isEnsure = ensure;
        }

        public String getService() {
            return Service;
        }

        public void setService(String Service) {
            this.Service = Service;
        }

        /**
         * Same pattern as isEnsure: isSign() reads the field and setSign(boolean) writes it.
         */
        public boolean isSign() {
            return isSign;
        }

        public void setSign(boolean sign) {
            isSign = sign;
        }
    }
}
