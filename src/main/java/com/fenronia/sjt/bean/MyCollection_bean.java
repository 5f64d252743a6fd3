/*
 * Wraps a list of collected items, each with a head image, an image source, an int themeId, a
 * title and a type name; rs and every string are null unless filled from outside.
 */
package com.fenronia.sjt.bean;

import java.util.List;

public class MyCollection_bean {

    private List<RsBean> rs;

    public List<RsBean> getRs() {
        return rs;
    }

    public static class RsBean {

        private String headImg;
        private String imgSrc;
        private int themeId;
        private String title;
        private String typeName;

        public String getHeadImg() {
            return headImg;
        }

        public String getImgSrc() {
            return imgSrc;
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
    }
}
