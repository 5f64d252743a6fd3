/*
 * Wraps a list of messages. Each RsBean has int ids, int codes for content type and message type,
 * an int isUrl flag, the text, title, URL, add time and a state.
 */
package com.fenronia.sjt.bean;

import java.util.List;

public class MsgListBean {

    private List<RsBean> rs;

    public List<RsBean> getRs() {
        return rs;
    }

    public static class RsBean {

        private String addTime;
        private int contentType;
        private int dataId;
        /**
         * isUrl here is an int, unlike the string isUrl in JPushNotifyBean, so the two cannot be
         * compared directly.
         */
        private int isUrl;
        private int messageType;
        private String msg;
        private int msgId;
        private int state;
        private String title;
        private String url;

        public String getAddTime() {
            return addTime;
        }

        public int getContentType() {
            return contentType;
        }

        public int getDataId() {
            return dataId;
        }

        public int getIsUrl() {
            return isUrl;
        }

        public int getMessageType() {
            return messageType;
        }

        public String getMsg() {
            return msg;
        }

        public int getMsgId() {
            return msgId;
        }

        public int getState() {
            return state;
        }

        /**
         * state is the only field with a setter, so a caller can update an item in an already
         * loaded list without rebuilding it.
         */
        public void setState(int state) {
            this.state = state;
        }

        public String getTitle() {
            return title;
        }

        public String getUrl() {
            return url;
        }
    }
}
