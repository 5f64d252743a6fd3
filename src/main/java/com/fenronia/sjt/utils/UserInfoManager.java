/*
 * Gives one process-wide object for the logged-in user's data. No user fields are held in memory;
 * every getter and setter reads or writes a single key in SharedPreferences through SpUtil.
 * savaUserInfo stores the fields a login response carries and sets the login flag. clearUserInfo
 * sets every listed string key to "" and every listed boolean key to false. Setters store null
 * strings as "".
 */
package com.fenronia.sjt.utils;

import android.content.Context;

import com.fenronia.sjt.bean.Login_Bean;
import com.fenronia.sjt.config.SharedPreferencesConfig;
import com.prirara.cube.utils.SpUtil;

/**
 * 当前登录用户的信息，存在 SpUtil 的 SharedPreferences 里
 */
public class UserInfoManager {

    /**
     * These names are the stored preference keys, so renaming one leaves the values saved under
     * the old name unreadable through this class.
     */
    private static final String USER_ID = "userId";
    private static final String USER_TYPE = "userType";
    private static final String HX_ID = "hxId";
    private static final String HEADER_IMG = "headerImg";
    private static final String USER_NAME = "userName";
    private static final String REAL_NAME = "realName";
    private static final String MOBILE = "mobile";
    private static final String EMAIL = "email";
    private static final String IS_VERIFY = "isVerify";
    private static final String VERIFY_STATE = "verifyState";
    private static final String MEMBER_TYPE = "memberType";
    private static final String MEMBER = "member";
    private static final String MEMBER_TYPE_NAME = "memberTypeName";
    private static final String END_TIME = "endTime";
    private static final String DEPART_MENT = "departMent";
    private static final String AUTH_CODE = "authCode";
    private static final String CAI_HONG_ID = "caiHongID";
    private static final String FRIEND_LIST = "friendList";
    private static final String IS_UPDATE_LESSON = "isUpdateLesson";
    private static final String IS_COMPLETE = "isComplete";
    private static final String HAS_PASSWORD = "hasPassword";
    private static final String HAS_SUBSCRIBE = "hasSubscribe";
    private static final String HAS_TRUSTEESHIP = "hasTrusteeship";
    private static final String HAS_WECHAT_BINDING = "hasWeChatBinding";

    /**
     * These are all the string keys that clearUserInfo blanks. A new string key has to be added
     * here, or its value will outlive logout.
     */
    private static final String[] STRING_KEYS = {USER_ID, USER_TYPE, HX_ID, HEADER_IMG, USER_NAME, REAL_NAME,
            MOBILE, EMAIL, IS_VERIFY, VERIFY_STATE, MEMBER_TYPE, MEMBER, MEMBER_TYPE_NAME, END_TIME, DEPART_MENT,
            AUTH_CODE, CAI_HONG_ID, FRIEND_LIST, SharedPreferencesConfig.password, SharedPreferencesConfig.nickname,
            SharedPreferencesConfig.access_token};
    /**
     * These are all the boolean keys that logout resets to false, and they include the login flag.
     */
    private static final String[] BOOLEAN_KEYS = {SharedPreferencesConfig.isLogin, IS_UPDATE_LESSON, IS_COMPLETE,
            HAS_PASSWORD, HAS_SUBSCRIBE, HAS_TRUSTEESHIP, HAS_WECHAT_BINDING};

    /**
     * Only the Context is held; the user data itself always lives in SharedPreferences.
     */
    private static UserInfoManager instance;
    private Context context;

    /** 每次取实例时换成传入的 Application，数据都在 SharedPreferences 里 **/
    public static synchronized UserInfoManager getInstance(Context context) {
        if (instance == null) {
            instance = new UserInfoManager();
        }
        // The context is replaced on every call, and any caller's context is reduced to its
        // application context.
        instance.context = context.getApplicationContext();
        return instance;
    }

    /**
     * 保存登录返回的用户信息并标记为已登录；没有 rs 时不保存
     */
    public void savaUserInfo(Login_Bean bean) {
        // A null bean or a missing rs returns early, leaving the stored values and the login flag
        // unchanged.
        if (bean == null || bean.getRs() == null) {
            return;
        }
        Login_Bean.RsBean rs = bean.getRs();
        // Only six values come from rs. Keys such as user name, mobile or nickname keep whatever
        // was stored before until their own setters run.
        put(USER_ID, rs.getUserId());
        put(USER_TYPE, rs.getUserType());
        put(HX_ID, rs.getHxId());
        put(HEADER_IMG, rs.getHeaderImg());
        put(SharedPreferencesConfig.password, rs.getPassword());
        put(SharedPreferencesConfig.access_token, rs.getAccessToken());
        // The login flag is written after all six strings.
        SpUtil.setBoolean(context, SharedPreferencesConfig.isLogin, true);
    }

    /**
     * 退出登录：清空用户信息
     */
    public void clearUserInfo() {
        // Values are overwritten with "" rather than removed.
        for (String key : STRING_KEYS) {
            SpUtil.setString(context, key, "");
        }
        for (String key : BOOLEAN_KEYS) {
            SpUtil.setBoolean(context, key, false);
        }
    }

    public boolean isLogin() {
        // This returns false when the flag has never been saved.
        return SpUtil.getBoolean(context, SharedPreferencesConfig.isLogin, false);
    }

    private void put(String key, String value) {
        // A null value is stored as an empty string.
        SpUtil.setString(context, key, value == null ? "" : value);
    }

    /**
     * This is a direct SpUtil read with no default passed from here.
     */
    private String get(String key) {
        return SpUtil.getString(context, key);
    }

    public String getUserId() {
        return get(USER_ID);
    }

    public String getUserType() {
        return get(USER_TYPE);
    }

    public String getHxId() {
        return get(HX_ID);
    }

    public String getPassword() {
        return get(SharedPreferencesConfig.password);
    }

    public String getAccessToken() {
        return get(SharedPreferencesConfig.access_token);
    }

    public String getHeaderImg() {
        return get(HEADER_IMG);
    }

    public void setHeaderImg(String headerImg) {
        put(HEADER_IMG, headerImg);
    }

    public String getNickname() {
        return get(SharedPreferencesConfig.nickname);
    }

    public void setNickname(String nickname) {
        put(SharedPreferencesConfig.nickname, nickname);
    }

    public String getUserName() {
        return get(USER_NAME);
    }

    public void setUserName(String userName) {
        put(USER_NAME, userName);
    }

    public String getRealName() {
        return get(REAL_NAME);
    }

    public void setRealName(String realName) {
        put(REAL_NAME, realName);
    }

    public String getMobile() {
        return get(MOBILE);
    }

    public void setMobile(String mobile) {
        put(MOBILE, mobile);
    }

    public String getEmail() {
        return get(EMAIL);
    }

    /**
     * This writes the same EMAIL key that getEmail reads.
     */
    public void setEnail(String email) {
        put(EMAIL, email);
    }

    /**
     * This stores the value under IS_VERIFY, which clearUserInfo also resets.
     */
    public void setIsVerify(String isVerify) {
        put(IS_VERIFY, isVerify);
    }

    public String getVerifyState() {
        return get(VERIFY_STATE);
    }

    public void setVerifyState(String verifyState) {
        put(VERIFY_STATE, verifyState);
    }

    /**
     * This reads the MEMBER_TYPE key that setMemberType writes.
     */
    public String getMeberType() {
        return get(MEMBER_TYPE);
    }

    public void setMemberType(String memberType) {
        put(MEMBER_TYPE, memberType);
    }

    public String getMember() {
        return get(MEMBER);
    }

    public void setMember(String member) {
        put(MEMBER, member);
    }

    public String getMemberTypeName() {
        return get(MEMBER_TYPE_NAME);
    }

    public void setMemberTypeName(String memberTypeName) {
        put(MEMBER_TYPE_NAME, memberTypeName);
    }

    public String getEndTime() {
        return get(END_TIME);
    }

    public void setEndTime(String endTime) {
        put(END_TIME, endTime);
    }

    public String getDepartMent() {
        return get(DEPART_MENT);
    }

    public void setDepartMent(String departMent) {
        put(DEPART_MENT, departMent);
    }

    public String getAuthCode() {
        return get(AUTH_CODE);
    }

    public void setAuthCode(String authCode) {
        put(AUTH_CODE, authCode);
    }

    public String getCaiHongID() {
        return get(CAI_HONG_ID);
    }

    public void setCaiHongID(String caiHongID) {
        put(CAI_HONG_ID, caiHongID);
    }

    /**
     * The friend list is kept as one string value.
     */
    public String getFriendList() {
        return get(FRIEND_LIST);
    }

    public void setFriendList(String friendList) {
        put(FRIEND_LIST, friendList);
    }

    /**
     * Every boolean getter here returns false when its key is absent.
     */
    public boolean getIsUpdateLesson() {
        return SpUtil.getBoolean(context, IS_UPDATE_LESSON, false);
    }

    public void setIsUpdateLesson(boolean isUpdateLesson) {
        SpUtil.setBoolean(context, IS_UPDATE_LESSON, isUpdateLesson);
    }

    public boolean isComplete() {
        return SpUtil.getBoolean(context, IS_COMPLETE, false);
    }

    public void setIsComplete(boolean isComplete) {
        SpUtil.setBoolean(context, IS_COMPLETE, isComplete);
    }

    public boolean isHasPassword() {
        return SpUtil.getBoolean(context, HAS_PASSWORD, false);
    }

    public void setHasPassword(boolean hasPassword) {
        SpUtil.setBoolean(context, HAS_PASSWORD, hasPassword);
    }

    public boolean isHasSubscribe() {
        return SpUtil.getBoolean(context, HAS_SUBSCRIBE, false);
    }

    public void setHasSubscribe(boolean hasSubscribe) {
        SpUtil.setBoolean(context, HAS_SUBSCRIBE, hasSubscribe);
    }

    public boolean isHasTrusteeship() {
        return SpUtil.getBoolean(context, HAS_TRUSTEESHIP, false);
    }

    public void setHasTrusteeship(boolean hasTrusteeship) {
        SpUtil.setBoolean(context, HAS_TRUSTEESHIP, hasTrusteeship);
    }

    public boolean isHasWeChatBinding() {
        return SpUtil.getBoolean(context, HAS_WECHAT_BINDING, false);
    }

    public void setHasWeChatBinding(boolean hasWeChatBinding) {
        SpUtil.setBoolean(context, HAS_WECHAT_BINDING, hasWeChatBinding);
    }
}
