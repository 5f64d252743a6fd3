/*
 * Represents a detailed product response: a numeric flag and message, and under rs the product's
 * prices, texts, images, tags, author details, counters, honors, yearbook entries, linked elements
 * and a set of boolean states. Nested types describe honors with big and small image pairs, intro
 * items, and elements carrying an actId. Only userId can be changed after construction; every
 * other field has a getter alone, so outside this class it is set only reflectively and otherwise
 * stays null, 0 or false.
 */
package com.fenronia.sjt.bean;

import java.util.List;

public class CaseProductDetBean {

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

        /**
         * buyPrice, buyerPrice and servicePrice are Strings, so any arithmetic on them needs
         * parsing first, which fails on null or non-numeric text.
         */
        private String buyPrice;
        private String buyerPrice;
        private int careNum;
        private String caseType;
        private String cityName;
        private String createYear;
        private String dciNum;
        private String description;
        private String designService;
        /**
         * elements uses this class's own ThemeListBean with actId, img and title, which differs
         * from CaseProductBean.RsBean.ThemeListBean.
         */
        private List<ThemeListBean> elements;
        private String headImg;
        /**
         * honorList and yearbookList share HonorListBean, so both are read the same way.
         */
        private List<HonorListBean> honorList;
        private int hot;
        /**
         * imgs and tags are plain string lists; like the other lists here they stay null if never
         * assigned, so check before iterating.
         */
        private List<String> imgs;
        private int likeNum;
        private List<ProListBean> proList;
        private String sampleState;
        private String servicePrice;
        private String serviceType;
        private int shopId;
        private List<String> tags;
        private String title;
        private String userName;
        /**
         * viewAuth, hot, likeNum, careNum and shopId are primitive ints and read as 0 when never
         * assigned.
         */
        private int viewAuth;
        private List<HonorListBean> yearbookList;
        private boolean canBuy;
        private boolean ensure;
        /**
         * The boolean getters for isCare, isLike and isMaster are named isIsCare, isIsLike and
         * isIsMaster.
         */
        private boolean isCare;
        private boolean isLike;
        private boolean isMaster;
        private boolean sign;
        /**
         * userId is the only field with a setter, letting a caller fill or overwrite it after the
         * object is built.
         */
        private String userId;

        public String getBuyPrice() {
            return buyPrice;
        }

        public String getBuyerPrice() {
            return buyerPrice;
        }

        public int getCareNum() {
            return careNum;
        }

        public String getCaseType() {
            return caseType;
        }

        public String getCityName() {
            return cityName;
        }

        public String getCreateYear() {
            return createYear;
        }

        public String getDciNum() {
            return dciNum;
        }

        public String getDescription() {
            return description;
        }

        public String getDesignService() {
            return designService;
        }

        public List<ThemeListBean> getElements() {
            return elements;
        }

        public String getHeadImg() {
            return headImg;
        }

        public List<HonorListBean> getHonorList() {
            return honorList;
        }

        public int getHot() {
            return hot;
        }

        public List<String> getImgs() {
            return imgs;
        }

        public int getLikeNum() {
            return likeNum;
        }

        public List<ProListBean> getProList() {
            return proList;
        }

        public String getSampleState() {
            return sampleState;
        }

        public String getServicePrice() {
            return servicePrice;
        }

        public String getServiceType() {
            return serviceType;
        }

        public int getShopId() {
            return shopId;
        }

        public List<String> getTags() {
            return tags;
        }

        public String getTitle() {
            return title;
        }

        public String getUserName() {
            return userName;
        }

        public int getViewAuth() {
            return viewAuth;
        }

        public List<HonorListBean> getYearbookList() {
            return yearbookList;
        }

        public boolean isCanBuy() {
            return canBuy;
        }

        public boolean isEnsure() {
            return ensure;
        }

        public boolean isIsCare() {
            return isCare;
        }

        public boolean isIsLike() {
            return isLike;
        }

        public boolean isIsMaster() {
            return isMaster;
        }

        public boolean isSign() {
            return sign;
        }

        public String getUserId() {
            return userId;
        }

        public void setUserId(String userId) {
            this.userId = userId;
        }

        /**
         * Each entry has name, time, match and jigou strings plus a list of honor image pairs.
         */
        public static class HonorListBean {

            private List<HonorBean> honor;
            private String jigou;
            private String match;
            private String name;
            private String time;

            public List<HonorBean> getHonor() {
                return honor;
            }

            public String getJigou() {
                return jigou;
            }

            public String getMatch() {
                return match;
            }

            public String getName() {
                return name;
            }

            public String getTime() {
                return time;
            }

            /**
             * Holds two independent strings, big and small; neither is derived from the other.
             */
            public static class HonorBean {

                private String big;
                private String small;

                public String getBig() {
                    return big;
                }

                public String getSmall() {
                    return small;
                }
            }
        }

        /**
         * Each item pairs one image string with an intro text.
         */
        public static class ProListBean {

            private String img;
            private String intro;

            public String getImg() {
                return img;
            }

            public String getIntro() {
                return intro;
            }
        }

        public static class ThemeListBean {

            private int actId;
            private String img;
            private String title;

            public int getActId() {
                return actId;
            }

            public String getImg() {
                return img;
            }

            public String getTitle() {
                return title;
            }
        }
    }
}
