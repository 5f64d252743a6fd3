/*
 * Models a subscription response: top-level flag, code, allowCount and totalCount ints sit next to
 * an rs payload holding a keyword list and two lists of tag items. Unlike the sign-up bean, none
 * of these classes implements Serializable. Each accessor only reads or writes its field, so unset
 * ints read 0 and unset lists read null.
 */
package com.fenronia.sjt.bean;

import java.util.List;

public class SubscribeBean {

    private int flag;

    private RsBean rs;
    /**
     * allowCount and totalCount are stored independently, and nothing here checks that one stays
     * within the other.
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
     * tagsList and userSubscribeList share the SubscribeItemBean type, including its checked
     * state, but they are separate list references and nothing here keeps them in step.
     */
    public static class RsBean {

        private List<SubscribeKeywordBean> subscribeKeyword;

        public List<SubscribeKeywordBean> getSubscribeKeyword() {
            return subscribeKeyword;
        }

        public void setSubscribeKeyword(List<SubscribeKeywordBean> subscribeKeyword) {
            this.subscribeKeyword = subscribeKeyword;
        }

        public List<SubscribeItemBean> getTagsList() {
            return tagsList;
        }

        public void setTagsList(List<SubscribeItemBean> tagsList) {
            this.tagsList = tagsList;
        }

        public List<SubscribeItemBean> getUserSubscribeList() {
            return userSubscribeList;
        }

        public void setUserSubscribeList(List<SubscribeItemBean> userSubscribeList) {
            this.userSubscribeList = userSubscribeList;
        }

        private List<SubscribeItemBean> tagsList;
        private List<SubscribeItemBean> userSubscribeList;

        /**
         * Each keyword entry pairs a kwid number with its keyword text; an unset kwid reads 0.
         */
        public static class SubscribeKeywordBean {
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
         * isChecked starts false on every new item and changes only through setChecked, giving
         * each item a boolean that sits alongside tid and title.
         */
        public static class SubscribeItemBean {
            private int tid;
            private String title;

            public boolean isChecked() {
                return isChecked;
            }

            public void setChecked(boolean checked) {
                isChecked = checked;
            }

            private boolean isChecked;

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
