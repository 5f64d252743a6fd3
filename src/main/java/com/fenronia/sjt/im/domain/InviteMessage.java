/*
 * Holder for one friend invitation: who sent it, the message they attached, and the time in
 * milliseconds at which it was stored.
 */
package com.fenronia.sjt.im.domain;

/**
 * 收到的好友申请
 */
public class InviteMessage {
    private String from;
    private String reason;
    private long time;

    public String getFrom() {
        return from;
    }

    public void setFrom(String from) {
        this.from = from;
    }

    public String getReason() {
        return reason;
    }

    public void setReason(String reason) {
        this.reason = reason;
    }

    public long getTime() {
        return time;
    }

    public void setTime(long time) {
        this.time = time;
    }
}
