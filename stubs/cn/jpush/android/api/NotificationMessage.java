// Stand-in for the push SDK (JPush): a notification as handed to the receiver.
package cn.jpush.android.api;

public class NotificationMessage {
    public String notificationTitle;
    public String notificationContent;
    /** 通知附带的 JSON */
    public String notificationExtras;

    @Override
    public String toString() {
        return "NotificationMessage{title=" + notificationTitle + ", content=" + notificationContent + ", extras=" + notificationExtras + "}";
    }
}
