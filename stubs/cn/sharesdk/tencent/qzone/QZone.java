// Stand-in for the share SDK (ShareSDK): the QZone platform, known here by its name only.
package cn.sharesdk.tencent.qzone;

public class QZone {
    public static final String NAME = "QZone";
}
