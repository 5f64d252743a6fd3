/*
 * Carries one detail record for a case: design ID and name, title, type, area, market, publish
 * time, reference text, avatar and a list of image pairs. Every field is private with a getter
 * only and no constructor sets them, so outside this class they can only be filled reflectively
 * and otherwise read as null, 0 or false.
 */
package com.fenronia.sjt.bean;

import java.util.List;

public class CaseInstBean {

    private RsBean rs;

    public RsBean getRs() {
        return rs;
    }

    public static class RsBean {

        private int designId;
        private String designName;
        /**
         * isCollection and isLike are ints rather than booleans, so callers test their numeric
         * value.
         */
        private int isCollection;
        private int isLike;
        private List<ReferImgsBean> referImgs;
        private String themeOrigin;
        private String title;
        /**
         * The getter for this field is isPublic(), not isIsPublic() as in the list beans.
         */
        private boolean isPublic;
        private String area;
        private String avatar;
        private String market;
        private String publishTime;
        private String reference;
        private String type;

        public int getDesignId() {
            return designId;
        }

        public String getDesignName() {
            return designName;
        }

        public int getIsCollection() {
            return isCollection;
        }

        public int getIsLike() {
            return isLike;
        }

        public List<ReferImgsBean> getReferImgs() {
            return referImgs;
        }

        public String getThemeOrigin() {
            return themeOrigin;
        }

        public String getTitle() {
            return title;
        }

        public boolean isPublic() {
            return isPublic;
        }

        public String getArea() {
            return area;
        }

        public String getAvatar() {
            return avatar;
        }

        public String getMarket() {
            return market;
        }

        public String getPublishTime() {
            return publishTime;
        }

        public String getReference() {
            return reference;
        }

        public String getType() {
            return type;
        }

        /**
         * Each image entry holds a full image URL and a separate thumbnail URL.
         */
        public static class ReferImgsBean {

            private String imgUrl;
            private String thumbnailImg;

            public String getImgUrl() {
                return imgUrl;
            }

            public String getThumbnailImg() {
                return thumbnailImg;
            }
        }
    }
}
