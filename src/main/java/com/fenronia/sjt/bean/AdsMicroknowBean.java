/*
 * Holds a flag and one entry with id, image URL, name, type and link URL, all readable only
 * through getters.
 */
package com.fenronia.sjt.bean;

public class AdsMicroknowBean {

    private int flag;
    private RsBean rs;

    public int getFlag() {
        return flag;
    }

    public RsBean getRs() {
        return rs;
    }

    /**
     * A single entry, unlike the displayList that AdsMicroknowsBean holds.
     */
    public static class RsBean {

        private int id;
        private String img;
        private String name;
        private int type;
        private String url;

        public int getId() {
            return id;
        }

        public String getImg() {
            return img;
        }

        public String getName() {
            return name;
        }

        public int getType() {
            return type;
        }

        public String getUrl() {
            return url;
        }
    }
}
