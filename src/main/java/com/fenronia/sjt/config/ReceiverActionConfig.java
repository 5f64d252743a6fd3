/*
 * String action identifiers whose values each equal their own constant's name, so a sender and a
 * receiver agree on an event by sharing one constant. The class holds no state and no methods. As
 * compile-time constants, the values are copied into any code that uses them, so changing one
 * needs that code rebuilt.
 */
package com.fenronia.sjt.config;

/**
 * 广播接收器表示
 */

public class ReceiverActionConfig
{
    /**
     * 微信支付结果receiver表示
     */
    public static final String WinXinPayStatusReciver = "WinXinPayStatusReciver";
    /**
     * 更新设计师相关库表示
     */
    public static final String RefreshCurriDataReceiver = "RefreshCurriDataReceiver";
    /**
     * 更新作品相关库表示
     */
    public static final String RefreshWorksDataReceiver = "RefreshWorksDataReceiver";
    /**
     * 注册成功的表示
     */
    public static final String RegistSuccessReceiver = "RegistSuccessReceiver";
    /**
     * 登录成功之后发送的表示
     */
    public static final String LoginSuccessReceiver = "LoginSuccessReceiver";
    /**
     * 公司主页那边刷新用户信息使用的表示
     */
    public static final String RefreshUserInfo = "RefreshUserInfo";
    /**
     * 收到新通知的表示
     */
    public static final String NewMsgTipReceiver = "NewMsgTipReceiver";
    /**
     * 收到新联系人申请的表示
     */
    public static final String NewContactReceive = "NewContactReceive";
    /**
     * 创建项目收到刷新上个界面的表示
     */
    public static final String FinishCreateProjectPageReceive = "FinishCreateProjectPageReceive";
    /**
     * The value matches the constant's name character for character, spelling included, so every
     * use must go through this constant rather than a retyped literal.
     */
    public static final String RefresProjectListhReciver = "RefresProjectListhReciver";
    /**
     * 刷新聊天头像
     */
    public static final String RefreshConversationAvatar = "RefreshConversationAvatar";
    /**
     * 刷新通讯录
     */
    public static final String RefreshContactList = "RefreshContactList";
    /**
     * 刷新课程结果
     */
    public static final String RefreshCourseResult = "RefreshCourseResult";
    /**
     * 刷新我创建分组界面
     */
    public static final String RefreshMyGroupReceiver = "RefreshMyGroupReceiver";
    /**
     * 开通会籍支付成功的回调接受
     */
    public static final String OPENMEMBER_PAYSUCCESS = "OPENMEMBER_PAYSUCCESS";
}
