/*
 * Wraps a flag and a single comment record with its creation time, evaluator name, message, star
 * value and tags.
 */
package com.fenronia.sjt.bean;

public class CommentDetail_Bean {

    private int flag;
    private RsBean rs;

    public int getFlag() {
        return flag;
    }

    public RsBean getRs() {
        return rs;
    }

    public static class RsBean {

        /**
         * createTime is a long, so narrowing it to int would truncate it; tags is one String, not
         * a list.
         */
        private long createTime;
        private String evaluateName;
        private String message;
        private int star;
        private String tags;

        public long getCreateTime() {
            return createTime;
        }

        public String getEvaluateName() {
            return evaluateName;
        }

        public String getMessage() {
            return message;
        }

        public int getStar() {
            return star;
        }

        public String getTags() {
            return tags;
        }
    }
}
