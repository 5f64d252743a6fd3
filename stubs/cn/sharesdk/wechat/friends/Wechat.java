// Stand-in for the share SDK (ShareSDK): the WeChat friends platform, known here by its name only.
package cn.sharesdk.wechat.friends;

public class Wechat {
    public static final String NAME = "Wechat";
}
