/*
 * Holds the response for one theme. It carries a status part (flag and msg) and a single RsBean
 * with the theme id, owner id, title and a list of development entries. Each development entry in
 * turn holds portfolio items, reference images and desk entries, all as plain nested beans with
 * getters and setters. In the sample, a desk entry's ThemeID 11022, DeveID 8 and UserID 111115
 * match the theme's themeId, the development's DeveID and the theme's duserId. No code here
 * enforces that link.
 */
package com.fenronia.sjt.bean;

import java.util.List;

/**
 * 案例 云用
 */

public class CaseYunYongBean {


    /**
     * flag : 1
     * msg : 获取成功
     */

    private int flag;
    private String msg;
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

    public static class RsBean {
        /**
         * themeId : 11022
         * duserId : 111115
         * themeTitle : 测试2
         */
        public boolean isPublic;

        /**
         * themeId and duserId are ints here, while other beans hold user ids as strings.
         */
        private int themeId;
        private int duserId;
        private String themeTitle;
        /**
         * Development entries of this theme. The field is null until set and is returned by
         * reference.
         */
        private List<ThemeDevelopmentListBean> themeDevelopmentList;

        public int getThemeId() {
            return themeId;
        }

        public void setThemeId(int themeId) {
            this.themeId = themeId;
        }

        public int getDuserId() {
            return duserId;
        }

        public void setDuserId(int duserId) {
            this.duserId = duserId;
        }

        public String getThemeTitle() {
            return themeTitle;
        }

        public void setThemeTitle(String themeTitle) {
            this.themeTitle = themeTitle;
        }

        public List<ThemeDevelopmentListBean> getThemeDevelopmentList() {
            return themeDevelopmentList;
        }

        public void setThemeDevelopmentList(List<ThemeDevelopmentListBean> themeDevelopmentList) {
            this.themeDevelopmentList = themeDevelopmentList;
        }

        /**
         * One development entry. Its fields start with a capital letter, so the setters assign
         * without this because the parameter names differ only in case, such as deveID versus
         * DeveID.
         */
        public static class ThemeDevelopmentListBean {
            /**
             * DeveID : 8
             * DevelopmentTitle : 水墨建筑
             * TypeTitle : 饰品定制
             * Introduction : 水墨建筑描述
             * CreationNum : 8
             * NumUnit : 9
             * BuyerPrice : 3232
             * Status : 0
             * ProPortfolioList : [{"DeveProductName":"名字11","DeveProductNum":11,"DeveProductNote":"说明1"}]
             */

            private int DeveID;
            private String DevelopmentTitle;
            private String TypeTitle;
            private String Introduction;
            private int CreationNum;
            private int NumUnit;
            /**
             * Held as an int, so no fractional amount fits. The sample shows 3232.
             */
            private int BuyerPrice;
            private int Status;
            /**
             * Portfolio items, reference images and desk entries are three separate lists on each
             * development. Any of them stays null until set.
             */
            private List<ProPortfolioListBean> ProPortfolioList;
            private List<ReferImgsBean> ReferImgs;
            private List<ThemeDeskListBean> themeDeskList;

            public int getDeveID() {
                return DeveID;
            }

            public void setDeveID(int deveID) {
                DeveID = deveID;
            }

            public String getDevelopmentTitle() {
                return DevelopmentTitle;
            }

            public void setDevelopmentTitle(String developmentTitle) {
                DevelopmentTitle = developmentTitle;
            }

            public String getTypeTitle() {
                return TypeTitle;
            }

            public void setTypeTitle(String typeTitle) {
                TypeTitle = typeTitle;
            }

            public String getIntroduction() {
                return Introduction;
            }

            public void setIntroduction(String introduction) {
                Introduction = introduction;
            }

            public int getCreationNum() {
                return CreationNum;
            }

            public void setCreationNum(int creationNum) {
                CreationNum = creationNum;
            }

            public int getNumUnit() {
                return NumUnit;
            }

            public void setNumUnit(int numUnit) {
                NumUnit = numUnit;
            }

            public int getBuyerPrice() {
                return BuyerPrice;
            }

            public void setBuyerPrice(int buyerPrice) {
                BuyerPrice = buyerPrice;
            }

            public int getStatus() {
                return Status;
            }

            public void setStatus(int status) {
                Status = status;
            }

            public List<ProPortfolioListBean> getProPortfolioList() {
                return ProPortfolioList;
            }

            public void setProPortfolioList(List<ProPortfolioListBean> proPortfolioList) {
                ProPortfolioList = proPortfolioList;
            }

            public List<ReferImgsBean> getReferImgs() {
                return ReferImgs;
            }

            public void setReferImgs(List<ReferImgsBean> referImgs) {
                ReferImgs = referImgs;
            }

            public List<ThemeDeskListBean> getThemeDeskList() {
                return themeDeskList;
            }

            public void setThemeDeskList(List<ThemeDeskListBean> themeDeskList) {
                this.themeDeskList = themeDeskList;
            }

            /**
             * One portfolio item, holding a name, an int count and a note. The sample shows name
             * "名字11" with count 11.
             */
            public static class ProPortfolioListBean {
                /**
                 * DeveProductName : 名字11
                 * DeveProductNum : 11
                 * DeveProductNote : 说明1
                 */

                private String DeveProductName;
                private int DeveProductNum;
                private String DeveProductNote;

                public String getDeveProductName() {
                    return DeveProductName;
                }

                public void setDeveProductName(String deveProductName) {
                    DeveProductName = deveProductName;
                }

                public int getDeveProductNum() {
                    return DeveProductNum;
                }

                public void setDeveProductNum(int deveProductNum) {
                    DeveProductNum = deveProductNum;
                }

                public String getDeveProductNote() {
                    return DeveProductNote;
                }

                public void setDeveProductNote(String deveProductNote) {
                    DeveProductNote = deveProductNote;
                }
            }

            /**
             * One reference image. It holds a full image address and a thumbnail address, both
             * with no sample value.
             */
            public static class ReferImgsBean {

                private String Img;
                private String ThumbnailImg;

                public String getImg() {
                    return Img;
                }

                public void setImg(String img) {
                    Img = img;
                }

                public String getThumbnailImg() {
                    return ThumbnailImg;
                }

                public void setThumbnailImg(String thumbnailImg) {
                    ThumbnailImg = thumbnailImg;
                }
            }

            /**
             * One desk entry. It links back to its development, theme and user through DeveID,
             * ThemeID and UserID, as the sample values show.
             */
            public static class ThemeDeskListBean {
                /**
                 * ArtID : 66
                 * DeveID : 8
                 * ThemeID : 11022
                 * UserID : 111115
                 * AddTime : /Date(1481603811220)/
                 * IsSale : true
                 * SalePrice : ¥0
                 */

                private int ArtID;
                private int DeveID;
                private int ThemeID;
                private int UserID;
                /**
                 * Kept as the raw text the server sends, like "/Date(...)/" in the sample. Nothing
                 * here parses it.
                 */
                private String AddTime;
                private boolean IsSale;
                private String CreationImg;
                /**
                 * Sale price as text with a currency sign, as in the sample "¥0", unlike
                 * BuyerPrice, which is an int.
                 */
                private String SalePrice;

                /**
                 * isSale/setSale and the later isIsSale/setIsSale pairs both act on the same
                 * IsSale field. A value set through either pair reads back through the other.
                 */
                public boolean isSale() {
                    return IsSale;
                }

                public void setSale(boolean sale) {
                    IsSale = sale;
                }

                public String getSalePrice() {
                    return SalePrice;
                }

                public void setSalePrice(String salePrice) {
                    SalePrice = salePrice;
                }

                public int getArtID() {
                    return ArtID;
                }

                public void setArtID(int artID) {
                    ArtID = artID;
                }

                public int getDeveID() {
                    return DeveID;
                }

                public void setDeveID(int deveID) {
                    DeveID = deveID;
                }

                public int getThemeID() {
                    return ThemeID;
                }

                public void setThemeID(int themeID) {
                    ThemeID = themeID;
                }

                public int getUserID() {
                    return UserID;
                }

                public void setUserID(int userID) {
                    UserID = userID;
                }

                public String getAddTime() {
                    return AddTime;
                }

                public void setAddTime(String addTime) {
                    AddTime = addTime;
                }

                public boolean isIsSale() {
                    return IsSale;
                }

                public void setIsSale(boolean isSale) {
                    IsSale = isSale;
                }

                public String getCreationImg() {
                    return CreationImg;
                }

                public void setCreationImg(String creationImg) {
                    CreationImg = creationImg;
                }
            }
        }
    }
}
