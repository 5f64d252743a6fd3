/*
 * A push-notification payload that is Serializable, so it can go into an Intent extra or a Bundle.
 * Every field is a string, including isUrl and dataId, which MsgListBean holds as ints; compare or
 * parse them with that in mind.
 */
package com.fenronia.sjt.bean;

import java.io.Serializable;

public class JPushNotifyBean implements Serializable {

    private String contentType;
    private String dataId;
    private String isUrl;
    private String messageId;
    private String messageTitle;
    private String messageType;
    private String url;

    public String getContentType() {
        return contentType;
    }

    public String getDataId() {
        return dataId;
    }

    /**
     * dataId is the only field with a setter.
     */
    public void setDataId(String dataId) {
        this.dataId = dataId;
    }

    public String getIsUrl() {
        return isUrl;
    }

    public String getMessageId() {
        return messageId;
    }

    public String getMessageTitle() {
        return messageTitle;
    }

    public String getMessageType() {
        return messageType;
    }

    public String getUrl() {
        return url;
    }
}
