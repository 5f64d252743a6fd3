/*
 * Read-only set of six tag lists under rs, where each list element is an id and title pair in its
 * own nested class. The six classes share the same shape but are distinct types, so code written
 * for one list cannot take another without copying.
 */
package com.fenronia.sjt.bean;

import java.util.List;

public class WorksSearchItem_Bean {

    private RsBean rs;

    public RsBean getRs() {
        return rs;
    }

    public static class RsBean {

        /**
         * Each list is null, not empty, when absent, so check before iterating.
         */
        private List<TagCpczBean> tagCpcz;
        private List<TagGnxBean> tagGnx;
        private List<TagJgfwBean> tagJgfw;
        private List<TagSjfgBean> tagSjfg;
        private List<TagSyscBean> tagSysc;
        private List<TagZtysBean> tagZtys;

        /**
         * Getters return the stored list itself, so changes made through it alter this bean.
         */
        public List<TagCpczBean> getTagCpcz() {
            return tagCpcz;
        }

        public List<TagGnxBean> getTagGnx() {
            return tagGnx;
        }

        public List<TagJgfwBean> getTagJgfw() {
            return tagJgfw;
        }

        public List<TagSjfgBean> getTagSjfg() {
            return tagSjfg;
        }

        public List<TagSyscBean> getTagSysc() {
            return tagSysc;
        }

        public List<TagZtysBean> getTagZtys() {
            return tagZtys;
        }

        /**
         * id defaults to 0 and title to null when absent. The same holds in each of the five
         * sibling classes below.
         */
        public static class TagCpczBean {

            private int id;
            private String title;

            public int getId() {
                return id;
            }

            public String getTitle() {
                return title;
            }
        }

        public static class TagGnxBean {

            private int id;
            private String title;

            public int getId() {
                return id;
            }

            public String getTitle() {
                return title;
            }
        }

        public static class TagJgfwBean {

            private int id;
            private String title;

            public int getId() {
                return id;
            }

            public String getTitle() {
                return title;
            }
        }

        public static class TagSjfgBean {

            private int id;
            private String title;

            public int getId() {
                return id;
            }

            public String getTitle() {
                return title;
            }
        }

        public static class TagSyscBean {

            private int id;
            private String title;

            public int getId() {
                return id;
            }

            public String getTitle() {
                return title;
            }
        }

        /**
         * Last of the six id/title pairs. Like the others it has no equals override, so two
         * entries with the same id are different objects to collections.
         */
        public static class TagZtysBean {

            private int id;
            private String title;

            public int getId() {
                return id;
            }

            public String getTitle() {
                return title;
            }
        }
    }
}
