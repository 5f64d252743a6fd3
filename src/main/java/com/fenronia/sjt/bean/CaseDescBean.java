/*
 * Holds a list of sections, each with a title, a description and an image list, plus a flag that
 * callers assign directly.
 */
package com.fenronia.sjt.bean;

import java.util.List;

public class CaseDescBean {

    private List<RsBean> rs;
    // 由 CasesDetActivity 设置（案例是否公开），不来自接口
    public boolean isPublic;

    public List<RsBean> getRs() {
        return rs;
    }

    public static class RsBean {

        private String desc;
        /**
         * ImgsBean is neither nested here nor imported, so it resolves from this same package.
         */
        private List<ImgsBean> imgs;
        private String title;

        public String getDesc() {
            return desc;
        }

        public List<ImgsBean> getImgs() {
            return imgs;
        }

        public String getTitle() {
            return title;
        }
    }
}
