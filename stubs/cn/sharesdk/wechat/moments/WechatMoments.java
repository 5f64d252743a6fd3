// Stand-in for the share SDK (ShareSDK): the WeChat moments platform, known here by its name only.
package cn.sharesdk.wechat.moments;

public class WechatMoments {
    public static final String NAME = "WechatMoments";
}
