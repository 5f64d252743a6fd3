/*
 * Mutable tree of a parentTitle and a list of id/title items, all inside the nested RsBean. The
 * outer class declares no fields of its own.
 */
package com.fenronia.sjt.bean;

import java.util.List;

public class WorksSearchItem_Bean2 {

    public static class RsBean {

        private List<ItemBean> item;
        private String parentTitle;

        public List<ItemBean> getItem() {
            return item;
        }

        /**
         * Stores the given list reference, so later changes to that list show through getItem().
         */
        public void setItem(List<ItemBean> item) {
            this.item = item;
        }

        public String getParentTitle() {
            return parentTitle;
        }

        public void setParentTitle(String parentTitle) {
            this.parentTitle = parentTitle;
        }

        public static class ItemBean {

            private int id;
            private String title;

            public int getId() {
                return id;
            }

            /**
             * Setters accept any value without checks.
             */
            public void setId(int id) {
                this.id = id;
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
