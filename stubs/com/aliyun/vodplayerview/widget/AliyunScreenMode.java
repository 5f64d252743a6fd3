// Stand-in for the video player view (Aliyun VOD player demo UI): small or full-screen.
package com.aliyun.vodplayerview.widget;

public enum AliyunScreenMode {
    Small, Full
}
