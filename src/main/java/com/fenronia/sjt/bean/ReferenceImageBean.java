/*
 * Holds a reference string and a list of DesignerImage entries. Each entry gives designer profile
 * strings, four booleans and a nested list of ImgInfoBean items, each with an image URL and a
 * remark. Data runs three levels deep, from getRs() to getdList() to getImgInfos(). Since nothing
 * here assigns fields, any level may be null when unset.
 */
package com.fenronia.sjt.bean;

import java.util.List;

public class ReferenceImageBean {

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

        private String reference;
        private List<DesignerImage> dList;

        public String getReference() {
            return reference;
        }

        /**
         * The getter is getdList with a lower-case d, matching the field dList, so callers must
         * use that exact name.
         */
        public List<DesignerImage> getdList() {
            return dList;
        }

        public static class DesignerImage {

            private String area;
            /**
             * duserId is a String, unlike the int ids in some other records here, so compare it
             * with equals rather than ==.
             */
            private String duserId;
            private String duserName;
            private String headimg;
            private List<ImgInfoBean> imgInfos;
            private String opinion;
            private String serviceTitle;
            /**
             * ensure, foreign, master and sign are primitive booleans, so an absent value reads as
             * false and cannot be told apart from an explicit false.
             */
            private boolean ensure;
            private boolean foreign;
            private boolean master;
            private boolean sign;

            public String getArea() {
                return area;
            }

            public String getDuserId() {
                return duserId;
            }

            public String getDuserName() {
                return duserName;
            }

            public String getHeadimg() {
                return headimg;
            }

            public List<ImgInfoBean> getImgInfos() {
                return imgInfos;
            }

            public String getOpinion() {
                return opinion;
            }

            public String getServiceTitle() {
                return serviceTitle;
            }

            public boolean isEnsure() {
                return ensure;
            }

            public boolean isForeign() {
                return foreign;
            }

            public boolean isMaster() {
                return master;
            }

            public boolean isSign() {
                return sign;
            }

            public static class ImgInfoBean {

                private String imgUrl;
                private String remark;

                public String getImgUrl() {
                    return imgUrl;
                }

                public String getRemark() {
                    return remark;
                }
            }
        }
    }
}
