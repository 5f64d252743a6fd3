/*
 * Shares SubscribeBean's top-level shape (flag, code, allowCount, totalCount, rs), but its payload
 * splits tags into five lists, market, product, style, material and brand, plus a keyword list.
 * All five tag lists hold the same SubscribeItemBean type, so code written for one category works
 * on any of them. These nested types are distinct from SubscribeBean's types of the same names, so
 * code using both classes must refer to them through their outer classes.
 */
package com.fenronia.sjt.bean;

import java.util.List;

public class SubscribeListBean {

    private int flag;

    private RsBean rs;
    /**
     * Each of these ints reads 0 when never set, which cannot be told apart from a value of 0 that
     * was set.
     */
    private int allowCount;
    private int totalCount;
    private int code;

    public int getFlag() {
        return flag;
    }

    public void setFlag(int flag) {
        this.flag = flag;
    }

    public RsBean getRs() {
        return rs;
    }

    public void setRs(RsBean rs) {
        this.rs = rs;
    }

    public int getAllowCount() {
        return allowCount;
    }

    public void setAllowCount(int allowCount) {
        this.allowCount = allowCount;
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
     * Every list here is null until its setter runs, and each setter stores the caller's reference
     * without copying, so changes made through that reference are visible here.
     */
    public static class RsBean {

        private List<SubscribeKeywordListBean> subscribeKeywordList;

        private List<SubscribeItemBean> marketTagsList;

        private List<SubscribeItemBean> productTagsList;

        private List<SubscribeItemBean> styleTagsList;

        private List<SubscribeItemBean> materialTagsList;

        private List<SubscribeItemBean> brandTagsList;

        public List<SubscribeKeywordListBean> getSubscribeKeywordList() {
            return subscribeKeywordList;
        }

        public void setSubscribeKeywordList(List<SubscribeKeywordListBean> subscribeKeywordList) {
            this.subscribeKeywordList = subscribeKeywordList;
        }

        public List<SubscribeItemBean> getMarketTagsList() {
            return marketTagsList;
        }

        public void setMarketTagsList(List<SubscribeItemBean> marketTagsList) {
            this.marketTagsList = marketTagsList;
        }

        public List<SubscribeItemBean> getProductTagsList() {
            return productTagsList;
        }

        public void setProductTagsList(List<SubscribeItemBean> productTagsList) {
            this.productTagsList = productTagsList;
        }

        public List<SubscribeItemBean> getStyleTagsList() {
            return styleTagsList;
        }

        public void setStyleTagsList(List<SubscribeItemBean> styleTagsList) {
            this.styleTagsList = styleTagsList;
        }

        public List<SubscribeItemBean> getMaterialTagsList() {
            return materialTagsList;
        }

        public void setMaterialTagsList(List<SubscribeItemBean> materialTagsList) {
            this.materialTagsList = materialTagsList;
        }

        public List<SubscribeItemBean> getBrandTagsList() {
            return brandTagsList;
        }

        public void setBrandTagsList(List<SubscribeItemBean> brandTagsList) {
            this.brandTagsList = brandTagsList;
        }

        /**
         * SubscribeKeywordListBean holds the same two fields as SubscribeBean's
         * SubscribeKeywordBean, but it is a separate type, so instances of one cannot be assigned
         * to the other.
         */
        public static class SubscribeKeywordListBean {
            private int kwid;
            private String keyword;

            public int getKwid() {
                return kwid;
            }

            public void setKwid(int kwid) {
                this.kwid = kwid;
            }

            public String getKeyword() {
                return keyword;
            }

            public void setKeyword(String keyword) {
                this.keyword = keyword;
            }
        }

        /**
         * Unlike SubscribeBean's item of the same name, this SubscribeItemBean has no isChecked
         * field, so moving items between the two classes means copying tid and title by hand.
         */
        public static class SubscribeItemBean {
            private int tid;
            private String title;

            public int getTid() {
                return tid;
            }

            public void setTid(int tid) {
                this.tid = tid;
            }

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }
        }
    }
}
