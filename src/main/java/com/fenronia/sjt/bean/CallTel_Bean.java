/*
 * Wraps a message string and a nested result holding one boolean call result; nothing in this
 * class assigns either value.
 */
package com.fenronia.sjt.bean;

public class CallTel_Bean {

    private String msg;
    private RsBean rs;

    public String getMsg() {
        return msg;
    }

    public RsBean getRs() {
        return rs;
    }

    public static class RsBean {

        private boolean callResult;

        public boolean isCallResult() {
            return callResult;
        }
    }
}
