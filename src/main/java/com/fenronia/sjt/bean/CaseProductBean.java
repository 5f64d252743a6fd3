/*
 * Groups two lists under rs: creaitonList entries with an art ID, images, price, author and view
 * count, and themeList entries with the same fields as CaseListBean.RsBean. The two theme types
 * are separate classes, so values cannot be passed between them without copying field by field.
 */
package com.fenronia.sjt.bean;

import java.util.List;

public class CaseProductBean {

    private RsBean rs;

    public RsBean getRs() {
        return rs;
    }

    public static class RsBean {

        private List<CreaitonListBean> creaitonList;
        private List<ThemeListBean> themeList;

        public List<CreaitonListBean> getCreaitonList() {
            return creaitonList;
        }

        public List<ThemeListBean> getThemeList() {
            return themeList;
        }

        public static class CreaitonListBean {

            /**
             * artId is a boxed Integer and may be null, while the other numbers are primitives
             * that default to 0; unboxing a null artId into an int throws NullPointerException.
             */
            private Integer artId;
            private String bigImg;
            /**
             * buyPrice is an int here, unlike the String price fields in CaseProductDetBean.
             */
            private int buyPrice;
            private String headImg;
            private String title;
            private String userName;
            private int viewTimes;

            public Integer getArtId() {
                return artId;
            }

            public String getBigImg() {
                return bigImg;
            }

            public int getBuyPrice() {
                return buyPrice;
            }

            public String getHeadImg() {
                return headImg;
            }

            public String getTitle() {
                return title;
            }

            public String getUserName() {
                return userName;
            }

            public int getViewTimes() {
                return viewTimes;
            }
        }

        /**
         * Same field set and accessor names, including isIsPublic(), as CaseListBean.RsBean, yet
         * an unrelated type.
         */
        public static class ThemeListBean {

            private String designArea;
            private String imgUrl;
            private int themeId;
            private String title;
            private String typeName;
            private String userImg;
            private boolean isPublic;

            public String getDesignArea() {
                return designArea;
            }

            public String getImgUrl() {
                return imgUrl;
            }

            public int getThemeId() {
                return themeId;
            }

            public String getTitle() {
                return title;
            }

            public String getTypeName() {
                return typeName;
            }

            public String getUserImg() {
                return userImg;
            }

            public boolean isIsPublic() {
                return isPublic;
            }
        }
    }
}
