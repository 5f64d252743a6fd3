/*
 * Holds the entries shown by MicroknowAdapter: rs wraps displayList, and each DisplayBean carries
 * only the img URL that the adapter loads.
 */
package com.fenronia.sjt.bean;

import java.util.List;

public class AdsMicroknowsBean {

    private RsBean rs;

    public RsBean getRs() {
        return rs;
    }

    public static class RsBean {

        private List<DisplayBean> displayList;

        public List<DisplayBean> getDisplayList() {
            return displayList;
        }

        public static class DisplayBean {

            private String img;

            public String getImg() {
                return img;
            }
        }
    }
}
