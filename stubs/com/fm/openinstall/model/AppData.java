// Stand-in for the install-attribution SDK (OpenInstall): attribution data of an install.
package com.fm.openinstall.model;

public class AppData {
    private String channel;

    public String getChannel() {
        return channel;
    }

    /** 测试用：渠道号 */
    public void setChannel(String channel) {
        this.channel = channel;
    }
}
