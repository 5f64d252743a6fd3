// Stand-in for the install-attribution SDK (OpenInstall): attribution data of an install.
package com.fm.openinstall.model;

public class AppData {
    private String channel;

    public String getChannel() {
        return channel;
    }
}
