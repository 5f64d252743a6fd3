/*
 * Models a three-level tree: the root's citylist holds CitylistBean entries, each with a code, a p
 * string and a list c of CBean; each CBean has a code, an n string and a list a of ABean, which
 * hold a code and an s string.
 */
package com.fenronia.sjt.bean;

import java.util.List;

public class CityJsonBean {

    private List<CitylistBean> citylist;

    public List<CitylistBean> getCitylist() {
        return citylist;
    }

    public static class CitylistBean {

        /**
         * The top two levels have setters for code and their name strings, and CitylistBean can
         * replace its child list; CBean's a list has no setter and ABean is read-only.
         */
        private List<CBean> c;
        private String code;
        private String p;

        public List<CBean> getC() {
            return c;
        }

        public void setC(List<CBean> c) {
            this.c = c;
        }

        public String getCode() {
            return code;
        }

        public void setCode(String code) {
            this.code = code;
        }

        public String getP() {
            return p;
        }

        public void setP(String p) {
            this.p = p;
        }

        public static class CBean {

            private List<ABean> a;
            private String code;
            private String n;

            public List<ABean> getA() {
                return a;
            }

            public String getCode() {
                return code;
            }

            public void setCode(String code) {
                this.code = code;
            }

            public String getN() {
                return n;
            }

            public void setN(String n) {
                this.n = n;
            }

            public static class ABean {

                private String code;
                private String s;

                public String getCode() {
                    return code;
                }

                public String getS() {
                    return s;
                }
            }
        }
    }
}
