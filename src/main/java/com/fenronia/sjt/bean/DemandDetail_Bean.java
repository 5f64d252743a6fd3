/*
 * Holds a single demand-detail result: an int flag, a message and one RsBean record, where
 * CouponsDetailBean holds a list. The record nests two lists, NeedUserListBean entries and
 * ReferImgBean entries, so the data forms a three-level tree that serializes as one object graph.
 * Every class here implements Serializable; if a nested type lacked it, serializing the tree would
 * throw NotSerializableException.
 */
package com.fenronia.sjt.bean;

import java.io.Serializable;
import java.util.List;

public class DemandDetail_Bean implements Serializable {

    private int flag;
    private String msg;
    /**
     * A single record, not a list; it stays null until setRs is called.
     */
    private RsBean rs;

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

    public RsBean getRs() {
        return rs;
    }

    public void setRs(RsBean rs) {
        this.rs = rs;
    }

    /**
     * Static, so records can be created and serialized without an outer DemandDetail_Bean
     * instance.
     */
    public static class RsBean implements Serializable {

        private int demandStatus;
        private String title;
        private String duserName;
        /**
         * pushTime is kept as a String and viewTime as an int; no parsing or formatting takes
         * place in this class.
         */
        private String pushTime;
        private int viewTime;
        private String descript;
        /**
         * needNum is stored apart from needUserList, and nothing here keeps it equal to that
         * list's size.
         */
        private int needNum;
        /**
         * Both lists are held by reference exactly as given: the setters do not copy them, and
         * either may be null.
         */
        private List<NeedUserListBean> needUserList;
        private List<ReferImgBean> referImg;

        public int getDemandStatus() {
            return demandStatus;
        }

        public void setDemandStatus(int demandStatus) {
            this.demandStatus = demandStatus;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getDuserName() {
            return duserName;
        }

        public void setDuserName(String duserName) {
            this.duserName = duserName;
        }

        public String getPushTime() {
            return pushTime;
        }

        public void setPushTime(String pushTime) {
            this.pushTime = pushTime;
        }

        public int getViewTime() {
            return viewTime;
        }

        public void setViewTime(int viewTime) {
            this.viewTime = viewTime;
        }

        public String getDescript() {
            return descript;
        }

        public void setDescript(String descript) {
            this.descript = descript;
        }

        public int getNeedNum() {
            return needNum;
        }

        public void setNeedNum(int needNum) {
            this.needNum = needNum;
        }

        public List<NeedUserListBean> getNeedUserList() {
            return needUserList;
        }

        public void setNeedUserList(List<NeedUserListBean> needUserList) {
            this.needUserList = needUserList;
        }

        public List<ReferImgBean> getReferImg() {
            return referImg;
        }

        public void setReferImg(List<ReferImgBean> referImg) {
            this.referImg = referImg;
        }

        /**
         * One entry of needUserList, with an int id, a name, an image URL string and an int
         * isRelation value, each kept exactly as set.
         */
        public static class NeedUserListBean implements Serializable {

            private int needUserId;
            private String needUserName;
            private String needUserImgUrl;
            private int isRelation;

            public int getNeedUserId() {
                return needUserId;
            }

            public void setNeedUserId(int needUserId) {
                this.needUserId = needUserId;
            }

            public String getNeedUserName() {
                return needUserName;
            }

            public void setNeedUserName(String needUserName) {
                this.needUserName = needUserName;
            }

            public String getNeedUserImgUrl() {
                return needUserImgUrl;
            }

            public void setNeedUserImgUrl(String needUserImgUrl) {
                this.needUserImgUrl = needUserImgUrl;
            }

            public int getIsRelation() {
                return isRelation;
            }

            public void setIsRelation(int isRelation) {
                this.isRelation = isRelation;
            }
        }

        /**
         * Wraps a single image URL string; a list of these lets referImg hold any number of
         * images, including none.
         */
        public static class ReferImgBean implements Serializable {

            /**
             * Field and parameter share the name ImgUrl, so setImgUrl has to use this. to reach
             * the field.
             */
            private String ImgUrl;

            public String getImgUrl() {
                return ImgUrl;
            }

            public void setImgUrl(String ImgUrl) {
                this.ImgUrl = ImgUrl;
            }
        }
    }
}
