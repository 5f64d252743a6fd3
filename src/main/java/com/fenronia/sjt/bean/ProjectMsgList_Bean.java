/*
 * Holds a list of project messages, each with a title, a text, a time string and the int values
 * dataId, msgId, state and type. Only getters exist, so every value stays as it was set, and unset
 * ints read 0.
 */
package com.fenronia.sjt.bean;

import java.util.List;

public class ProjectMsgList_Bean {

    private List<RsBean> rs;

    public List<RsBean> getRs() {
        return rs;
    }

    public static class RsBean {

        private String addTime;
        private int dataId;
        private String msg;
        private int msgId;
        private int state;
        private String title;
        /**
         * type has no named constants here, so any int passes through unchecked.
         */
        private int type;

        public String getAddTime() {
            return addTime;
        }

        public int getDataId() {
            return dataId;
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

        public String getTitle() {
            return title;
        }

        public int getType() {
            return type;
        }
    }
}
