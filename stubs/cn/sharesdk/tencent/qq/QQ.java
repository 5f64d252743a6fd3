// Stand-in for the share SDK (ShareSDK): the QQ platform, known here by its name only.
package cn.sharesdk.tencent.qq;

public class QQ {
    public static final String NAME = "QQ";
}
