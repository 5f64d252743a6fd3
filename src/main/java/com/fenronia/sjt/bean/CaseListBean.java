/*
 * Holds a list of case summaries and a separate totalCount, which is not derived from the list and
 * so need not equal rs.size().
 */
package com.fenronia.sjt.bean;

import java.util.List;

public class CaseListBean {

    private List<RsBean> rs;
    private int totalCount;

    public List<RsBean> getRs() {
        return rs;
    }

    public int getTotalCount() {
        return totalCount;
    }

    public static class RsBean {

        private String designArea;
        private String imgUrl;
        /**
         * themeId is the only numeric field; the others are strings apart from isPublic.
         */
        private int themeId;
        private String title;
        private String typeName;
        private String userImg;
        /**
         * The accessor is named isIsPublic(), so code calling isPublic() on this type will not
         * compile.
         */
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
