/*
 * Static request builders for the platform's HTTP API, with no state of their own. Most methods
 * copy their arguments into a HashMap and run user ids, phone numbers, passwords, amounts and many
 * other ids through MyRsaUtils.encryptByPublic. They then pass the map, a fixed endpoint URL, a
 * loading flag and the caller's listener to the HttpDataTask returned by getInstance(context). A
 * few take a JSONObject instead, and uploads go through upLoadImage with an UpLoadListener. Four
 * methods return the Callback.Cancelable from post, so the caller can cancel that request. Shared
 * inputs come from SpUtil (the stored "instaill" value), Utils (phone model and device id) and
 * UserInfoManager (the signed-in user's id).
 */
package com.fenronia.sjt.request;

import android.content.Context;
import android.text.TextUtils;

import com.fenronia.sjt.net.HttpDataTask;
import com.fenronia.sjt.net.HttpTaskListener;
import com.fenronia.sjt.net.UpLoadListener;
import com.fenronia.sjt.utils.UserInfoManager;
import com.fenronia.sjt.utils.Utils;
import com.prirara.cube.utils.SpUtil;
import com.prirara.cube.utils.rsaUtils.MyRsaUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;
import org.xutils.common.Callback;

/**
 * Has only static methods and no fields, so each call is independent of every other. The Context
 * is used only for HttpDataTask.getInstance and, in some methods, for SpUtil, Utils.getDeviceId
 * and UserInfoManager. An encrypted argument is written back into the method's own parameter
 * variable, which Java passes by value, so the caller's string keeps its plain value. A HashMap
 * has no fixed key order, so nothing may depend on the order of the put calls.
 */
public class UserRequest {

    /**
     * 前台首页信息接口
     *
     * @param context
     * @param userType 用户类型
     * @param requestBackLiestener
     */
    public static void homeInfoTop(Context context, String userType, boolean isShowLoading, HttpTaskListener requestBackLiestener) {
        // Only userType is sent, as the caller's plain string; nothing is encrypted in this
        // request.
        HashMap<String, Object> params = new HashMap<>();
        params.put("userType",userType);
        HttpDataTask.getInstance(context).post("https://api.platform.example/Home/GetHomeInfoTop", params,false, requestBackLiestener);
    }

    /**
     * 查询推荐设计信息接口
     *
     * @param context
     * @param isShowLoading
     * @param requestBackLiestener
     */
    public static void getRecommendCase(Context context, boolean isShowLoading, HttpTaskListener requestBackLiestener) {
        // An empty map is built and passed, so the post carries no parameters and the reply
        // depends only on the endpoint. Passing a map rather than null keeps the call shape the
        // same as every other post here.
        HashMap<String, Object> params = new HashMap<>();
        HttpDataTask.getInstance(context).post("https://api.platform.example/Home/GetRecommendCase", params,false, requestBackLiestener);
    }

    /**
     * 获取短信验证码
     *
     * @param context
     * @param phone          手机号
     * @param codeTypeStr    　0=注册验证码；1=登录验证码；3=修改密码；6=修改手机号获取旧手机验证码 ；7=修改手机号验证新手机；8=后台用户登录短信除验证码
     * @param codeWay        0=用于肉身验证；　1=用于语音验证
     * @param requestBackLiestener
     */
    public static void getVcode(Context context, String phone, String codeTypeStr, int codeWay, HttpTaskListener requestBackLiestener) {
        // The phone number is the only encrypted value. smsType goes out as the caller's string
        // and codeWay as an Integer, so a call with codeTypeStr "1" and codeWay 0 produces three
        // keys: the encrypted phone, the string "1" and the number 0.
        HashMap<String, Object> params = new HashMap<>();
        phone =  MyRsaUtils.encryptByPublic(phone);
        params.put("phone",phone);
        params.put("smsType",codeTypeStr);
        params.put("codeWay",codeWay);
        // The third argument to post is the flag that other methods here name isShowLoading; this
        // method always passes true.
        HttpDataTask.getInstance(context).post("https://api.platform.example/User/GetSmsCode", params,true, requestBackLiestener);
    }

    /**
     * 用户注册
     *
     * @param context
     * @param account              登录名
     * @param phone                手机号
     * @param validateCode         短信验证码
     * @param key                  短信验证码key
     * @param psw                  密码
     * @param ip                   用户登录IP
     * @param requestBackLiestener
     */
    public static void regist(Context context, String account, String phone, String validateCode, String key, String psw, String ip, HttpTaskListener requestBackLiestener) {
        // The stored "instaill" value is read from SpUtil and sent as inviteCode without any
        // emptiness check. Whatever SpUtil returns when nothing is stored is put into the map as
        // it is. LoginByPhone, by contrast, leaves the key out when the value is empty.
        String instaill = SpUtil.getString(context, "instaill");
        HashMap<String, Object> params = new HashMap<>();
        // Account, phone and password are encrypted. validateCode, key and ip go plain, so the SMS
        // code and its key must be passed exactly as they were received.
        account = MyRsaUtils.encryptByPublic(account);
        phone = MyRsaUtils.encryptByPublic(phone);
        psw = MyRsaUtils.encryptByPublic(psw);
        params.put("account", account);
        params.put("phone", phone);
        params.put("validateCode", validateCode);
        params.put("key", key);
        params.put("inviteCode", instaill);
        params.put("password", psw);
        // userType and registerSource are the fixed strings "2" and "2". The password login
        // overloads send userType "1", so registration and login do not share a userType value.
        params.put("userType","2");
        params.put("registerSource","2");
        params.put("ip",ip);

        HttpDataTask.getInstance(context).post("https://api.platform.example/User/Register", params,true, requestBackLiestener);
    }

    /**
     * 重设密码
     *
     * @param context
     * @param account 账号（未使用）
     * @param phone 手机号
     * @param validateCode 短息验证码
     * @param key 短信验证码key
     * @param psw 新密码- 加密
     * @param requestBackLiestener
     */
    public static void reSetPassw(Context context, String account, String phone, String validateCode, String key, String psw, HttpTaskListener requestBackLiestener) {
        HashMap<String, Object> params = new HashMap<>();
        // userId is the fixed string "0". The request therefore identifies the user only through
        // the encrypted phone together with the plain validateCode and key.
        params.put("userId","0");
        phone =  MyRsaUtils.encryptByPublic(phone);
        params.put("phone",phone);
        params.put("validateCode",validateCode);
        params.put("key",key);
        // The new password is encrypted just before it is put under password. The reset has no
        // separate old-password key, unlike changePasswordReset.
        psw = MyRsaUtils.encryptByPublic(psw);
        params.put("password",psw);
        HttpDataTask.getInstance(context).post("https://api.platform.example/User/FindPasswordReset", params,true, requestBackLiestener);

    }


    /**
     * 用户登录
     *
     * @param context
     * @param account              账号(手机号或邮箱号)
     * @param psw                  登陆密码
     * @param requestBackLiestener
     */
    public static void login(Context context, String account, String psw, HttpTaskListener requestBackLiestener) {
        // This overload always reads the stored "instaill" value for inviteCode and always asks
        // for loading. The other login overload sends an accessToken instead, reads no invite code
        // and lets the caller choose the flag; both post to LoginValidate.
        String instaill = SpUtil.getString(context, "instaill");
        HashMap<String, Object> params = new HashMap<>();
        account = MyRsaUtils.encryptByPublic(account);
        psw = MyRsaUtils.encryptByPublic(psw);
        params.put("account", account);
        params.put("password", psw);
        params.put("userType", "1");
        params.put("inviteCode", instaill);
        params.put("registerSource", "2");
        // userAgent and userAgentId come from Utils: the phone model, and the device id for this
        // Context. Both go plain, so every login carries the device's identity alongside the
        // encrypted credentials.
        params.put("userAgent", Utils.getPhoneModel());
        params.put("userAgentId", Utils.getDeviceId(context));
        HttpDataTask.getInstance(context).post("https://api.platform.example/User/LoginValidate", params, true, requestBackLiestener);
    }

    /**
     * 用户登录
     *
     * @param context
     * @param account              账号(手机号或邮箱号)
     * @param authCode             accessToken
     * @param psw                  登陆密码
     * @param requestBackLiestener
     */
    public static void login(Context context, String account, String authCode, String psw, boolean isShowLoading, HttpTaskListener requestBackLiestener) {
        // This overload never reads SpUtil, so a login through it sends no inviteCode, whatever is
        // stored under "instaill".
        HashMap<String, Object> params = new HashMap<>();
        account = MyRsaUtils.encryptByPublic(account);
        params.put("account", account);
        // The token goes out as passed; the account and password are encrypted here.
        params.put("accessToken", authCode);
        psw = MyRsaUtils.encryptByPublic(psw);
        params.put("password", psw);
        // userType "1" and registerSource "2" match the first overload, so the two differ only in
        // accessToken, inviteCode and the loading flag.
        params.put("userType", "1");
        params.put("registerSource", "2");
        params.put("userAgent", Utils.getPhoneModel());
        params.put("userAgentId", Utils.getDeviceId(context));
        HttpDataTask.getInstance(context).post("https://api.platform.example/User/LoginValidate", params, isShowLoading, requestBackLiestener);
    }

    /**
     * 使用验证码登录
     *
     * @param context
     * @param phone
     * @param code
     * @param key
     * @param requestBackLiestener
     */
    public static void LoginByPhone(Context context, String phone, String code, String key, String ip, boolean isShowLoading, HttpTaskListener requestBackLiestener) {
        // Login by SMS code: the phone is the only encrypted value. userType here is "2", where
        // both password logins send "1".
        HashMap<String, Object> params = new HashMap<>();
        phone = MyRsaUtils.encryptByPublic(phone);
        params.put("phone", phone);
        params.put("userType", "2");
        params.put("validateCode", code);
        params.put("key", key);
        params.put("ip", ip);
        // registerSource is put as the Integer 2 here, whereas regist and both login overloads put
        // the String "2". The map therefore holds a different value type for this key in this
        // method.
        params.put("registerSource", 2);
        params.put("userAgent", Utils.getPhoneModel());
        params.put("userAgentId", Utils.getDeviceId(context));

        // inviteCode is added only when the stored value is non-empty. TextUtils.isEmpty treats
        // null and "" alike, so when SpUtil returns either one the key is left out entirely rather
        // than sent empty.
        String instaill = SpUtil.getString(context, "instaill");
        if (!TextUtils.isEmpty(instaill)) {
            params.put("inviteCode", instaill);
        }

        HttpDataTask.getInstance(context).post("https://api.platform.example/User/LoginByPhone", params, isShowLoading, requestBackLiestener);
    }

    /**
     * 完善资料接口
     *
     * @param context
     * @param userId               用户id
     * @param nick                 用户昵称
     * @param head                 用户头像url
     * @param recommendPsn         推荐人，为空时不传
     * @param isShowLoading
     * @param requestBackLiestener
     */
    public static void FinishInfo(Context context, String userId, String nick, String head, String recommendPsn, boolean isShowLoading, HttpTaskListener requestBackLiestener) {
        // userId is encrypted; the nickname and the head-image URL go plain under userName and
        // headImg.
        HashMap<String, Object> params = new HashMap<>();
        userId = MyRsaUtils.encryptByPublic(userId);
        params.put("userId", userId);
        params.put("userName", nick);
        params.put("headImg", head);
        // Encryption happens only inside this check. A null or empty recommendPsn is neither
        // encrypted nor added, while a non-empty one is replaced by its encrypted form before it
        // is put.
        if (!TextUtils.isEmpty(recommendPsn)) {
            recommendPsn = MyRsaUtils.encryptByPublic(recommendPsn);
            params.put("recommendPsn", recommendPsn);
        }
        HttpDataTask.getInstance(context).post("https://api.platform.example/User/FinishInfo", params, isShowLoading, requestBackLiestener);
    }

    /**
     * 发现页 Banner 列表
     *
     * @param context
     * @param userType             用户身份
     * @param requestBackLiestener
     */
    public static void bannerList(Context context, String userType, HttpTaskListener requestBackLiestener) {
        // The caller's userType goes plain as the only key, and the loading flag is always true.
        HashMap<String, Object> params = new HashMap<>();
        params.put("userType", userType);
        HttpDataTask.getInstance(context).post("https://api.platform.example/Discovery/BannerList", params, true, requestBackLiestener);
    }

    /**
     * 查询发现页主题
     *
     * @param context
     * @param requestBackLiestener
     */
    public static void getThemes(Context context, HttpTaskListener requestBackLiestener) {
        // No parameters are sent; an empty map is posted with the loading flag on.
        HashMap<String, Object> params = new HashMap<>();
        HttpDataTask.getInstance(context).post("https://api.platform.example/Discovery/GetThemes", params, true, requestBackLiestener);
    }

    /**
     * 添加/查询 联系人详细信息
     *
     * @param context
     * @param userId               当前用户ID
     * @param useId                搜索名称
     * @param requestBackLiestener
     */
    public static void searchContact(Context context, String userId, String useId, HttpTaskListener requestBackLiestener) {
        // Only the current user's id is encrypted. The searched value in useId goes out plain
        // under searchName, so the two similar-looking parameters are treated differently.
        HashMap<String, Object> params = new HashMap<>();
        userId = MyRsaUtils.encryptByPublic(userId);
        params.put("userId", userId);
        params.put("searchName", useId);
        HttpDataTask.getInstance(context).post("https://api.platform.example/Contact/GetSearch", params, true, requestBackLiestener);
    }

    /**
     * 发布项目
     *
     * @param context
     * @param userId               创建人
     * @param title                标题
     * @param description          描述
     * @param referImg             参考图 图片key
     * @param designerId           设计师id
     * @param isHost               是否托管
     * @param itemAmount           项目总金额
     * @param isStage              是否分阶段
     * @param companyId            企业ID
     * @param stages               项目阶段
     * @param isShowLoading
     * @param requestBackLiestener
     */
    public static void projectPublish(Context context, String userId, String title, String description, JSONArray referImg,
                                      String designerId, String isHost, String itemAmount, String isStage,
                                      String companyId, JSONArray stages, boolean isShowLoading, HttpTaskListener requestBackLiestener) {
        // Builds an org.json JSONObject rather than a HashMap, because referImgs and stages are
        // JSONArrays that nest inside it. The JSONObject is handed to the post overload that takes
        // one.
        JSONObject params = new JSONObject();
        // JSONObject.put declares JSONException, hence the try. If a step throws partway, the keys
        // already put stay in the object, the catch only prints the trace, and the post below
        // still runs with that partial object. In org.json a null value removes the key, so a null
        // companyId, for example, produces no companyID key at all.
        try {
            userId = MyRsaUtils.encryptByPublic(userId);
            params.put("createUserID", userId);
            params.put("title", title);
            params.put("description", description);
            params.put("referImgs", referImg);
            params.put("designerID", designerId);
            params.put("isHost", isHost);
            params.put("itemAmount", itemAmount);
            // JSON keys are case-sensitive. IsStages starts with a capital and the id keys end in
            // upper-case ID (createUserID, designerID, companyID), unlike the userId style of the
            // map-based methods.
            params.put("IsStages", isStage);
            params.put("companyID", companyId);
            params.put("stages", stages);
        } catch (Exception e) {
            e.printStackTrace();
        }
        HttpDataTask.getInstance(context).post("https://api.platform.example/Project/publish", params, isShowLoading, requestBackLiestener);
    }

    /**
     * /// 查询项目列表
     *
     * @param context
     * @param userId               用户ID
     * @param state                项目状态 -1=查询全部；0=待确定；1=待支付；2=设计中；3=已完成；4=已终止；5=异常中断；6=已暂停；
     * @param pageIndex            页码 >0
     * @param pager                页大小
     * @param requestBackLiestener
     */
    public static void getProjectList(Context context, String userId, String state, String pageIndex, String pager, HttpTaskListener requestBackLiestener) {
        // Paging goes out under pageNo and pageSize as the caller's strings, where several other
        // list methods use pageIndex. For example, state "-1" with pageIndex "1" and pager "10"
        // asks for the first ten projects of every state.
        HashMap<String, Object> params = new HashMap<>();
        userId = MyRsaUtils.encryptByPublic(userId);
        params.put("userId", userId);
        params.put("state", state);
        params.put("pageNo", pageIndex);
        params.put("pageSize", pager);
        HttpDataTask.getInstance(context).post("https://api.platform.example/Project/GetProjectList", params, false, requestBackLiestener);
    }

    /**
     * 项目详情
     *
     * @param context
     * @param userId               当前用户ID
     * @param projectID            项目ID
     * @param requestBackLiestener
     */
    public static void projectDetail(Context context, String userId, String projectID, HttpTaskListener requestBackLiestener) {
        // Both ids are encrypted. The project id goes under the short key pID, the key the pay,
        // stop, pause, confirm and evaluate calls also use.
        HashMap<String, Object> params = new HashMap<>();
        userId = MyRsaUtils.encryptByPublic(userId);
        projectID = MyRsaUtils.encryptByPublic(projectID);
        params.put("userId", userId);
        params.put("pID", projectID);
        HttpDataTask.getInstance(context).post("https://api.platform.example/Project/Detail", params, false, requestBackLiestener);
    }

    /**
     * 查询 企业用户信息    点击了详细信息
     *
     * @param context
     * @param ruserId              查询的 用户ID
     * @param requestBackLiestener
     */
    public static void getUserInfoDetail(Context context, String ruserId, HttpTaskListener requestBackLiestener) {
        // The queried user's id, not the caller's own, is encrypted and sent as userId. This
        // endpoint has a 2.0.0 path segment, unlike getUserInfo.
        HashMap<String, Object> params = new HashMap<>();
        ruserId = MyRsaUtils.encryptByPublic(ruserId);
        params.put("userId", ruserId);
        HttpDataTask.getInstance(context).post("https://api.platform.example/2.0.0/User/GetEnterpriseDetials", params, true, requestBackLiestener);
    }

    /**
     * 获取用户信息
     *
     * @param context
     * @param ruserId
     * @param requestBackLiestener
     */
    public static void getUserInfo(Context context, String ruserId, HttpTaskListener requestBackLiestener) {
        // Same endpoint and body as getUserInfoFalse. This method always asks for loading and
        // returns nothing; the other turns loading off and returns the Cancelable.
        HashMap<String, Object> params = new HashMap<>();
        ruserId = MyRsaUtils.encryptByPublic(ruserId);
        params.put("userId", ruserId);
        HttpDataTask.getInstance(context).post("https://api.platform.example/User/GetUserInfo", params, true, requestBackLiestener);
    }

    /**
     * 查询主账号
     *
     * @param context
     * @param userId
     * @param requestBackLiestener
     */
    public static void GetChildAccountInfo(Context context, String userId, HttpTaskListener requestBackLiestener) {
        // Only the encrypted user id is sent, with the loading flag on.
        HashMap<String, Object> params = new HashMap<>();
        userId = MyRsaUtils.encryptByPublic(userId);
        params.put("userId", userId);
        HttpDataTask.getInstance(context).post("https://api.platform.example/User/GetChildAccountInfo", params, true, requestBackLiestener);
    }

    /**
     * 获取用户信息
     *
     * @param context
     * @param ruserId
     * @param requestBackLiestener
     */
    public static Callback.Cancelable getUserInfoFalse(Context context, String ruserId, HttpTaskListener requestBackLiestener) {
        // Returns whatever post returns, so the caller can keep the Callback.Cancelable and cancel
        // this lookup. The loading flag is always false, which suits background refreshes of the
        // same data getUserInfo fetches.
        HashMap<String, Object> params = new HashMap<>();
        ruserId = MyRsaUtils.encryptByPublic(ruserId);
        params.put("userId", ruserId);
        return HttpDataTask.getInstance(context).post("https://api.platform.example/User/GetUserInfo", params, false, requestBackLiestener);
    }

    /**
     * 修改企业信息
     *
     * @param context
     * @param userId
     * @param userName
     * @param userIcon
     * @param enterpriseType
     * @param companyScale
     * @param builtDate
     * @param enterpriseAddress
     * @param enterpriseInfo
     * @param enterpriseTel
     * @param enterpriseFax
     * @param enterpriseUrl
     * @param enterpriseWeibo
     * @param enterpriseWetChat
     * @param requestBackLiestener
     */
    public static void reSetUserInfo(Context context, String userId, String userName, String userIcon, String enterpriseType, String companyScale, String builtDate, String enterpriseAddress, String enterpriseInfo,
                                     String enterpriseTel, String enterpriseFax, String enterpriseUrl, String enterpriseWeibo, String enterpriseWetChat,
                                     HttpTaskListener requestBackLiestener) {
        // Only userId is encrypted. Several arguments go under keys that differ from their names:
        // userIcon as company, enterpriseType as companyType, builtDate as designTime,
        // enterpriseInfo as intro, and enterpriseWetChat as enterpriseWetchat with a lower-case c.
        // Renaming a parameter does not change what the server receives; only the key strings do.
        HashMap<String, Object> params = new HashMap<>();
        userId = MyRsaUtils.encryptByPublic(userId);
        params.put("userId", userId);
        params.put("userName", userName);
        params.put("company", userIcon);
        params.put("companyType", enterpriseType);
        params.put("companyScale", companyScale);
        params.put("designTime", builtDate);
        params.put("enterpriseAddress", enterpriseAddress);
        params.put("intro", enterpriseInfo);
        params.put("enterpriseTel", enterpriseTel);
        params.put("enterpriseFax", enterpriseFax);
        params.put("enterpriseUrl", enterpriseUrl);
        params.put("enterpriseWeibo", enterpriseWeibo);
        params.put("enterpriseWetchat", enterpriseWetChat);

        HttpDataTask.getInstance(context).post("https://api.platform.example/User/EnterpriseInfoRest", params, true, requestBackLiestener);
    }

    /**
     * 企业用户绑定手机号
     *
     * @param context
     * @param userId
     * @param phone
     * @param key
     * @param validCode
     * @param requestBackLiestener
     */
    public static void bandingPhone(Context context, String userId, String phone, String key, String validCode, HttpTaskListener requestBackLiestener) {
        // userId and the new phone are encrypted, while key and validateCode go plain. The
        // signature takes key before the code, the reverse of reSetPassw, so positional callers
        // must pass them in this order.
        HashMap<String, Object> params = new HashMap<>();
        userId = MyRsaUtils.encryptByPublic(userId);
        phone = MyRsaUtils.encryptByPublic(phone);
        params.put("userId", userId);
        params.put("phone", phone);
        params.put("key", key);
        params.put("validateCode", validCode);
        HttpDataTask.getInstance(context).post("https://api.platform.example/User/BandingPhone", params, true, requestBackLiestener);
    }

    /**
     * 修改绑定邮箱
     *
     * @param context
     * @param userId
     * @param newEmail
     * @param emailKey
     * @param codeStr
     * @param requestBackLiestener
     */
    public static void bindingEmail(Context context, String userId, String newEmail, String emailKey, String codeStr, HttpTaskListener requestBackLiestener) {
        // Mirrors bandingPhone for email: the id and the new address are encrypted, the key and
        // the code go plain. emailKey comes before codeStr in the signature.
        HashMap<String, Object> params = new HashMap<>();
        userId = MyRsaUtils.encryptByPublic(userId);
        newEmail = MyRsaUtils.encryptByPublic(newEmail);
        params.put("userId", userId);
        params.put("email", newEmail);
        params.put("key", emailKey);
        params.put("validateCode", codeStr);
        HttpDataTask.getInstance(context).post("https://api.platform.example/User/UpdateBindingEmail", params, true, requestBackLiestener);
    }

    /**
     * 获取邮箱验证码
     *
     * @param context
     * @param emailStr
     * @param emailType 0=创建账户  1=忘记密码  2=绑定邮箱
     * @param requestBackLiestener
     */
    public static void getEmailCode(Context context, String emailStr, String emailType, HttpTaskListener requestBackLiestener) {
        // The address is encrypted and emailType goes as the caller's string. No user id is sent,
        // so this request can be made before an account exists.
        HashMap<String, Object> params = new HashMap<>();
        emailStr = MyRsaUtils.encryptByPublic(emailStr);
        params.put("email", emailStr);
        params.put("emailType", emailType);
        HttpDataTask.getInstance(context).post("https://api.platform.example/User/GetEmailCode", params, true, requestBackLiestener);
    }

    /**
     * 获取跳转支付的URL
     *
     * @param context
     * @param userId               当前用户ID
     * @param projectId            项目ID
     * @param payWay               　0=支付宝；1=微信
     * @param requestBackLiestener
     */
    public static void getPayInfo(Context context, String userId, String projectId, String payWay, HttpTaskListener requestBackLiestener) {
        // Both ids are encrypted. payWay goes plain under the key payType, the same key the
        // recharge and VIP payment calls use.
        HashMap<String, Object> params = new HashMap<>();
        userId = MyRsaUtils.encryptByPublic(userId);
        projectId = MyRsaUtils.encryptByPublic(projectId);
        params.put("userId", userId);
        params.put("pID", projectId);
        params.put("payType", payWay);
        HttpDataTask.getInstance(context).post("https://api.platform.example/Project/ProjectPay", params, true, requestBackLiestener);
    }

    /**
     * 开通VIP接口
     *
     * @param context
     * @param userId
     * @param pwyWay               0=支付宝；1=微信
     * @param openType             开通VIP时长类型 00=赠送1月；0=1月；1=1季度；2=1半年；3=1年；4=2年；5=3年
     * @param requestBackLiestener
     */
    public static void vipRechargePay(Context context, String userId, String pwyWay, String openType, HttpTaskListener requestBackLiestener) {
        // openType is a String so the listed "00" value survives intact. As an integer it would
        // collapse to 0, which the list gives a different meaning (one paid month instead of a
        // free one).
        HashMap<String, Object> params = new HashMap<>();
        userId = MyRsaUtils.encryptByPublic(userId);
        params.put("userId", userId);
        params.put("payType", pwyWay);
        params.put("openType", openType);
        HttpDataTask.getInstance(context).post("https://api.platform.example/User/VipRechargePay", params, true, requestBackLiestener);
    }

    /**
     * 上传公司营业执照接口
     *
     * @param context
     * @param userId
     * @param imagPath
     * @param requestBackLiestener
     */
    public static void upLoadImag(Context context, String userId, ArrayList<String> imagPath, UpLoadListener requestBackLiestener) {
        // Uses upLoadImage rather than post, passing the list of local paths beside the parameter
        // map and an UpLoadListener. This overload calls the four-argument upLoadImage with no
        // loading flag; the other two overloads pass one.
        HashMap<String, Object> params = new HashMap<>();
        userId = MyRsaUtils.encryptByPublic(userId);
        params.put("userId", userId);
        HttpDataTask.getInstance(context).upLoadImage("https://api.platform.example/User/UploadFile", params, imagPath, requestBackLiestener);

    }

    //显示Loading
    public static void upLoadImag(Context context, String userId, ArrayList<String> imagPath, boolean isShowLoading, UpLoadListener requestBackLiestener) {
        // Same endpoint and body as the first overload. The only difference is the loading flag,
        // which goes as the last argument of upLoadImage.
        HashMap<String, Object> params = new HashMap<>();
        userId = MyRsaUtils.encryptByPublic(userId);
        params.put("userId", userId);
        HttpDataTask.getInstance(context).upLoadImage("https://api.platform.example/User/UploadFile", params, imagPath, requestBackLiestener, isShowLoading);
    }

    /**
     * 上传文件，带上传类型，显示Loading
     *
     * @param context
     * @param userId               用户ID
     * @param upLoadType           上传类型
     * @param piclist              文件数组
     * @param requestBackLiestener
     */
    public static void upLoadImag(Context context, String userId, int upLoadType, ArrayList<String> piclist, UpLoadListener requestBackLiestener) {
        // Adds uploadType as an Integer and always passes true for loading. All three overloads
        // send the encrypted userId to the same UploadFile endpoint, so only this one lets the
        // server tell upload kinds apart.
        HashMap<String, Object> params = new HashMap<>();
        userId = MyRsaUtils.encryptByPublic(userId);
        params.put("userId", userId);
        params.put("uploadType", upLoadType);
        HttpDataTask.getInstance(context).upLoadImage("https://api.platform.example/User/UploadFile", params, piclist, requestBackLiestener, true);
    }

    /**
     * 终止前发送申请
     *
     * @param context
     * @param userId               操作用户ID
     * @param projectId            项目ID
     * @param reason               终止原因
     * @param payWay               补偿金额
     * @param requestBackLiestener
     */
    public static void stopApply(Context context, String userId, String projectId, String reason, String payWay, HttpTaskListener requestBackLiestener) {
        // The compensation amount, held in the parameter named payWay, is encrypted together with
        // both ids and sent under amount. reason stays plain.
        HashMap<String, Object> params = new HashMap<>();
        userId = MyRsaUtils.encryptByPublic(userId);
        projectId = MyRsaUtils.encryptByPublic(projectId);
        payWay = MyRsaUtils.encryptByPublic(payWay);
        params.put("userId", userId);
        params.put("pID", projectId);
        params.put("reason", reason);
        params.put("amount", payWay);
        HttpDataTask.getInstance(context).post("https://api.platform.example/Project/StopApply", params, true, requestBackLiestener);
    }

    /**
     * 申请暂停
     *
     * @param context
     * @param userId               操作用户ID
     * @param projectId            项目ID
     * @param reason               原因
     * @param requestBackLiestener
     */
    public static void pauseApply(Context context, String userId, String projectId, String reason, HttpTaskListener requestBackLiestener) {
        // Like stopApply without an amount: encrypted userId and pID, plain reason.
        HashMap<String, Object> params = new HashMap<>();
        userId = MyRsaUtils.encryptByPublic(userId);
        projectId = MyRsaUtils.encryptByPublic(projectId);
        params.put("userId", userId);
        params.put("pID", projectId);
        params.put("reason", reason);
        HttpDataTask.getInstance(context).post("https://api.platform.example/Project/PauseApply", params, true, requestBackLiestener);
    }

    /**
     * @param context
     * @param phaseID
     * @param requestBackLiestener
     */
    public static void seeResult(Context context, String phaseID, HttpTaskListener requestBackLiestener) {
        // Only the encrypted phase id is sent, under phaseId; no user id goes with it.
        HashMap<String, Object> params = new HashMap<>();
        phaseID = MyRsaUtils.encryptByPublic(phaseID);
        params.put("phaseId", phaseID);
        HttpDataTask.getInstance(context).post("https://api.platform.example/Project/ViewResult", params, false, requestBackLiestener);
    }


    /**
     * @param context
     * @param phaseID
     * @param requestBackLiestener
     */
    public static void checkResult(Context context, String phaseID, String result, HttpTaskListener requestBackLiestener) {
        // Adds the caller's result string as checkState to the same encrypted phaseId, and asks
        // for loading, which seeResult does not.
        HashMap<String, Object> params = new HashMap<>();
        phaseID = MyRsaUtils.encryptByPublic(phaseID);
        params.put("phaseId", phaseID);
        params.put("checkState", result);
        HttpDataTask.getInstance(context).post("https://api.platform.example/Project/CheckResult", params, true, requestBackLiestener);
    }

    /**
     * APP项目支付成功回调用  查看核实订单状态
     *
     * @param context
     * @param orderNo
     * @param peyType              0=支付宝；1=微信
     * @param requestBackLiestener
     */
    public static void payResult(Context context, String orderNo, String peyType, HttpTaskListener requestBackLiestener) {
        // The order number and the pay type go plain, with no user id. The key is orderNO with
        // upper-case NO, while rechargePayResult and paymentPayResult send OrderNO, so the two
        // spellings are not interchangeable.
        HashMap<String, Object> params = new HashMap<>();
        params.put("orderNO", orderNo);
        params.put("payType", peyType);
        HttpDataTask.getInstance(context).post("https://api.platform.example/Project/ProjectPayResult", params, true, requestBackLiestener);
    }

    /**
     * 项目确认
     *
     * @param context
     * @param userId
     * @param projectId
     * @param requestBackLiestener
     */
    public static void projectConfirm(Context context, String userId, String projectId, HttpTaskListener requestBackLiestener) {
        // Both ids are encrypted; the project id goes under pID as in projectDetail.
        HashMap<String, Object> params = new HashMap<>();
        userId = MyRsaUtils.encryptByPublic(userId);
        projectId = MyRsaUtils.encryptByPublic(projectId);
        params.put("userId", userId);
        params.put("pID", projectId);
        HttpDataTask.getInstance(context).post("https://api.platform.example/Project/Confirm", params, true, requestBackLiestener);
    }


    /**
     * 客服聊天基本接口
     *
     * @param context
     * @param requestBackLiestener
     */
    public static void getBasicInfo(Context context, String userId, HttpTaskListener requestBackLiestener) {
        // The two overloads build the same body. This one always asks for loading; the one below
        // forwards the caller's flag.
        HashMap<String, Object> params = new HashMap<>();
        userId = MyRsaUtils.encryptByPublic(userId);
        params.put("userId", userId);
        HttpDataTask.getInstance(context).post("https://api.platform.example/Support/GetBasicInfo", params, true, requestBackLiestener);
    }

    /**
     * Overload that forwards isShowLoading to post and is otherwise identical to the one above.
     */
    public static void getBasicInfo(Context context, String userId, boolean isShowLoading, HttpTaskListener requestBackLiestener) {
        HashMap<String, Object> params = new HashMap<>();
        userId = MyRsaUtils.encryptByPublic(userId);
        params.put("userId", userId);
        HttpDataTask.getInstance(context).post("https://api.platform.example/Support/GetBasicInfo", params, isShowLoading, requestBackLiestener);
    }

    /**
     * 获取评价 标签
     *
     * @param context
     * @param userId
     * @param requestBackLiestener
     */
    public static void getEvaluateTag(Context context, String userId, HttpTaskListener requestBackLiestener) {
        // Only the encrypted user id is sent.
        HashMap<String, Object> params = new HashMap<>();
        userId = MyRsaUtils.encryptByPublic(userId);
        params.put("userId", userId);
        HttpDataTask.getInstance(context).post("https://api.platform.example/Support/GetEvaluateTag", params, false, requestBackLiestener);
    }

    /**
     * 　　提交项目评价
     *
     * @param context
     * @param userId               用户id
     * @param projectId            项目id
     * @param score                　　总评分
     * @param tag                  评价标签 标签id 逗号分隔
     * @param content              　评价内容
     * @param isAnonymous          是否匿名
     * @param requestBackLiestener
     */
    public static void projectEvaluate(Context context, String userId, String projectId, String score, String tag, String content, boolean isAnonymous, HttpTaskListener requestBackLiestener) {
        // Both ids are encrypted. score and tag stay the caller's strings, and tag is the
        // comma-joined id list, e.g. "3,7" for two tags. isAnonymous is boxed into a Boolean under
        // anonymous.
        HashMap<String, Object> params = new HashMap<>();
        userId = MyRsaUtils.encryptByPublic(userId);
        projectId = MyRsaUtils.encryptByPublic(projectId);
        params.put("userId", userId);
        params.put("pID", projectId);
        params.put("star", score);
        params.put("tags", tag);
        params.put("message", content);
        params.put("anonymous", isAnonymous);
        HttpDataTask.getInstance(context).post("https://api.platform.example/Project/Evaluate", params, true, requestBackLiestener);
    }

    /**
     * 上传头像接口
     *
     * @param context
     * @param userId
     * @param imagPath
     * @param requestBackLiestener
     */
    public static void uploadHeadImg(Context context, String userId, ArrayList<String> imagPath, UpLoadListener requestBackLiestener) {
        // Posts through upLoadImage to UploadHeadImg with the encrypted user id and the path list.
        // This overload passes no loading flag.
        HashMap<String, Object> params = new HashMap<>();
        userId = MyRsaUtils.encryptByPublic(userId);
        params.put("userId", userId);
        HttpDataTask.getInstance(context).upLoadImage("https://api.platform.example/User/UploadHeadImg", params, imagPath, requestBackLiestener);
    }

    /**
     * Same as the overload above but forwards isShowLoading as the last argument of upLoadImage.
     */
    public static void uploadHeadImg(Context context, String userId, ArrayList<String> imagPath, boolean isShowLoading, UpLoadListener requestBackLiestener) {
        HashMap<String, Object> params = new HashMap<>();
        userId = MyRsaUtils.encryptByPublic(userId);
        params.put("userId", userId);
        HttpDataTask.getInstance(context).upLoadImage("https://api.platform.example/User/UploadHeadImg", params, imagPath, requestBackLiestener, isShowLoading);
    }

    /**
     * 查询充值流水
     *
     * @param context
     * @param userId               用户ID
     * @param pageIndex
     * @param pageSize
     * @param requestBackLiestener
     */
    public static void getRechargeLog(Context context, String userId, String pageIndex, String pageSize, boolean showDialog, HttpTaskListener requestBackLiestener) {
        // Paging goes under pageIndex and pageSize as the caller's strings, unlike getProjectList
        // and getEnterpriseRecordList, which use pageNo.
        HashMap<String, Object> params = new HashMap<>();
        userId = MyRsaUtils.encryptByPublic(userId);
        params.put("userId", userId);
        params.put("pageIndex", pageIndex);
        params.put("pageSize", pageSize);
        HttpDataTask.getInstance(context).post("https://api.platform.example/User/GetRechargeLog", params, false, requestBackLiestener);
    }

    /**
     * 获取用户余额
     *
     * @param context
     * @param userId
     * @param type                 2=零钱包 ；3=钻石；4=代金券
     * @param requestBackLiestener
     */
    public static void getUserBalance(Context context, String userId, String type, HttpTaskListener requestBackLiestener) {
        // The balance type goes plain under type, e.g. "3" for the diamonds balance. The overload
        // below builds the same body and forwards its own loading flag.
        HashMap<String, Object> params = new HashMap<>();
        userId = MyRsaUtils.encryptByPublic(userId);
        params.put("userId", userId);
        params.put("type", type);
        HttpDataTask.getInstance(context).post("https://api.platform.example/User/GetUserBalance", params, false, requestBackLiestener);
    }

    /**
     * Identical body to the overload above; only the loading flag comes from the caller.
     */
    public static void getUserBalance(Context context, String userId, String type, boolean isShowDialog, HttpTaskListener requestBackLiestener) {
        HashMap<String, Object> params = new HashMap<>();
        userId = MyRsaUtils.encryptByPublic(userId);
        params.put("userId", userId);
        params.put("type", type);
        HttpDataTask.getInstance(context).post("https://api.platform.example/User/GetUserBalance", params, isShowDialog, requestBackLiestener);
    }

    /**
     * 查询消费流水／查询充值流水明细
     *
     * @param context
     * @param userId               用户ID
     * @param orderBy              　0=按消费时间；1=按充值时间
     * @param requestBackLiestener
     */
    public static void getEnterpriseRecordList(Context context, String userId, String orderBy, String pageIndex, String pager, boolean showDialog, HttpTaskListener requestBackLiestener) {
        // The orderBy argument goes out under the key type, and paging uses pageNo and pageSize as
        // in getProjectList. For example, orderBy "1" with pageIndex "1" asks for the first page
        // ordered by recharge time.
        HashMap<String, Object> params = new HashMap<>();
        userId = MyRsaUtils.encryptByPublic(userId);
        params.put("userId", userId);
        params.put("type", orderBy);
        params.put("pageNo", pageIndex);
        params.put("pageSize", pager);
        HttpDataTask.getInstance(context).post("https://api.platform.example/User/GetEnterpriseRecordList", params, false, requestBackLiestener);

    }

    /**
     * 查询冻结流水
     *
     * @param context
     * @param userId               用户ID
     * @param orderBy              冻结类型
     * @param requestBackLiestener
     */
    public static void getEnterpriseFreezeList(Context context, String userId, String orderBy, String pageIndex, String pager, boolean isShowLoading, HttpTaskListener requestBackLiestener) {
        // orderBy is sent under freezeType here, not type. Paging uses pageNo, and only the user
        // id is encrypted.
        HashMap<String, Object> params = new HashMap<>();
        userId = MyRsaUtils.encryptByPublic(userId);
        params.put("userId", userId);
        params.put("freezeType", orderBy);
        params.put("pageNo", pageIndex);
        params.put("pageSize", pager);
        HttpDataTask.getInstance(context).post("https://api.platform.example/User/GetEnterpriseFreeze", params, false, requestBackLiestener);
    }

    /**
     * 余额充值
     *
     * @param context
     * @param userId               用户ID
     * @param payType              　0=支付宝；1=微信
     * @param amount               　充值金额
     * @param requestBackLiestener
     */
    public static void rechargePay(Context context, String userId, String payType, String amount, HttpTaskListener requestBackLiestener) {
        // Both userId and amount are encrypted while payType stays plain, so an amount such as
        // "100" reaches the map only in encrypted form.
        HashMap<String, Object> params = new HashMap<>();
        userId = MyRsaUtils.encryptByPublic(userId);
        params.put("userId", userId);
        params.put("payType", payType);
        amount = MyRsaUtils.encryptByPublic(amount);
        params.put("amount", amount);
        HttpDataTask.getInstance(context).post("https://api.platform.example/User/RechargePay", params, true, requestBackLiestener);

    }

    /**
     * 用户充值回调通知接口（APP微信回调）
     *
     * @param context
     * @param orderNo              订单号
     * @param requestBackLiestener
     */
    public static void rechargePayResult(Context context, String orderNo, HttpTaskListener requestBackLiestener) {
        // Only the plain order number is sent, under OrderNO with a capital O.
        HashMap<String, Object> params = new HashMap<>();

        params.put("OrderNO", orderNo);
        HttpDataTask.getInstance(context).post("https://api.platform.example/User/RechargePayResult", params, true, requestBackLiestener);
    }

    /**
     * 用户修改密码接口
     *
     * @param requestBackLiestener
     * @param userId               用户ID
     * @param oldPassword          原始密码 - 加密
     * @param newPassword          新密码	- 加密
     */
    public static void changePasswordReset(Context context, String userId, String oldPassword, String newPassword, HttpTaskListener requestBackLiestener) {
        // The old password goes under password and the new one under newPassword. Both, and the
        // user id, are encrypted, so the map holds no plain secret.
        HashMap<String, Object> params = new HashMap<>();
        userId = MyRsaUtils.encryptByPublic(userId);
        params.put("userId", userId);
        oldPassword = MyRsaUtils.encryptByPublic(oldPassword);
        params.put("password", oldPassword);
        newPassword = MyRsaUtils.encryptByPublic(newPassword);
        params.put("newPassword", newPassword);
        HttpDataTask.getInstance(context).post("https://api.platform.example/User/ChangePasswordReset", params, true, requestBackLiestener);
    }


    /**
     * 查询联系人
     *
     * @param context
     * @param userId               当前用户ID
     * @param searchId             搜索用户ID
     * @param requestBackLiestener
     */
    public static void GetUserRelaction(Context context, String userId, String searchId, HttpTaskListener requestBackLiestener) {
        // The user id is encrypted before the map even exists; the order does not matter because
        // only the reassigned local is read. Unlike searchContact, the searched id is encrypted as
        // well.
        userId = MyRsaUtils.encryptByPublic(userId);
        HashMap<String, Object> params = new HashMap<>();
        params.put("userId", userId);
        searchId = MyRsaUtils.encryptByPublic(searchId);
        params.put("searchId", searchId);
        HttpDataTask.getInstance(context).post("https://api.platform.example/User/GetUserRelaction", params, true, requestBackLiestener);
    }

    /**
     * 企业资料认证提交
     *
     * @param context
     * @param userId
     * @param img
     * @param companyName
     * @param path
     * @param content
     * @param requestBackLiestener
     */
    public static void subUserCertify(Context context, String userId, String img, String companyName, String path, String content, HttpTaskListener requestBackLiestener) {
        // type is the Integer 1. img goes under businessImg, companyName under company, path under
        // saveJson and content under recognitionJson, all plain; only userId is encrypted.
        HashMap<String, Object> params = new HashMap<>();
        userId = MyRsaUtils.encryptByPublic(userId);
        params.put("userId", userId);
        params.put("businessImg", img);
        params.put("type", 1);
        params.put("company", companyName);
        params.put("saveJson", path);
        params.put("recognitionJson", content);
        HttpDataTask.getInstance(context).post("https://api.platform.example/User/SubUserCertify", params, false, requestBackLiestener);
    }

    /**
     * 	查询用户认证信息（type 固定为 1）
     *
     * @param context
     * @param userId               用户ID
     * @param requestBackLiestener
     */
    public static void GetUserCertify(Context context, String userId, HttpTaskListener requestBackLiestener) {
        // Always asks for loading and always sends type as the Integer 1. getUserCertify further
        // down reaches the same endpoint with a caller-chosen type string and loading flag.
        HashMap<String, Object> params = new HashMap<>();
        userId = MyRsaUtils.encryptByPublic(userId);
        params.put("userId", userId);
        int type = 1;
        params.put("type", type);
        HttpDataTask.getInstance(context).post("https://api.platform.example/User/GetUserCertify", params, true, requestBackLiestener);
    }

    /**
     * 企业首页
     *
     * @param context
     * @param userId               用户ID
     * @param ruserId              首页的用户ID
     * @param requestBackLiestener
     */
    public static void getCompanyMainPage(Context context, String userId, String ruserId, HttpTaskListener requestBackLiestener) {
        // The viewer's id goes under userId and the page owner's id under ruserId, both encrypted.
        HashMap<String, Object> params = new HashMap<>();
        userId = MyRsaUtils.encryptByPublic(userId);
        params.put("userId", userId);
        ruserId = MyRsaUtils.encryptByPublic(ruserId);
        params.put("ruserId", ruserId);
        HttpDataTask.getInstance(context).post("https://api.platform.example/User/GetEnterpriseIndex", params, true, requestBackLiestener);
    }

    /**
     * 查询更多评价
     *
     * @param context
     * @param userId               用户ID
     * @param pageSize             大小
     * @param pageIndex            页码
     * @param requestBackLiestener
     */
    public static void getMoreComment(Context context, String userId, String pageSize, String pageIndex, HttpTaskListener requestBackLiestener) {
        // The signature takes pageSize before pageIndex, the reverse of most list methods here, so
        // positional callers must watch the order.
        HashMap<String, Object> params = new HashMap<>();
        userId = MyRsaUtils.encryptByPublic(userId);
        params.put("userId", userId);
        params.put("pageSize", pageSize);
        params.put("pageIndex", pageIndex);
        HttpDataTask.getInstance(context).post("https://api.platform.example/User/GetMoreComment", params, false, requestBackLiestener);
    }

    /**
     * 搜索设计师
     *
     * @param context
     * @param userId               用户ID
     * @param cateId               分类
     * @param area                 地区
     * @param orderBy              排序
     * @param keywords             关键字
     * @param pageSize             页大小
     * @param pageIndex            页码
     * @param isSign               是否入驻
     * @param isEnsure             是否平台保障
     * @param isMaster             大师团队
     * @param isForeign            海外设计师
     * @param isNameSearch         是否按名称搜索
     * @param serviceId            服务
     * @param industryId           领域
     * @param requestBackLiestener
     */
    public static void designerSearchList(Context context, String userId, String cateId, String area
            , String orderBy, String keywords, String pageSize, String pageIndex, int isSign, int isEnsure, int isMaster, int isForeign, int isNameSearch, int serviceId, int industryId, boolean showDialog, HttpTaskListener requestBackLiestener) {
        // Only userId is encrypted. The six string arguments (category, area, order, keywords and
        // the two paging values) go plain, and the seven int filters go in as Integers, so the map
        // always has fourteen keys.
        HashMap<String, Object> params = new HashMap<>();
        userId = MyRsaUtils.encryptByPublic(userId);
        params.put("userId", userId);
        params.put("cateId", cateId);
        params.put("area", area);
        params.put("orderBy", orderBy);
        params.put("keywords", keywords);
        params.put("pageSize", pageSize);
        params.put("pageIndex", pageIndex);
        params.put("isSign", isSign); //入驻
        params.put("isEnsure", isEnsure); //平台保障
        params.put("isMaster", isMaster);//大师团队
        params.put("isForeign", isForeign);//海外设计师
        params.put("isNameSearch", isNameSearch);
        params.put("serviceId", serviceId);
        params.put("industryId", industryId);
        HttpDataTask.getInstance(context).post("https://api.platform.example/Discovery/DesignerList", params, false, requestBackLiestener);
    }

    /**
     * 发布项目需求
     *
     * @param context
     * @param params
     * @param isShowLoading
     * @param requestBackLiestener
     */
    public static void publishDemand(Context context, JSONObject params, boolean isShowLoading, HttpTaskListener requestBackLiestener) {
        // Posts the caller-built JSONObject unchanged. Nothing is encrypted here, so the object
        // already holds every field in the form the request needs.
        HttpDataTask.getInstance(context).post("https://api.platform.example/Demand/DemandAdd", params, isShowLoading, requestBackLiestener);
    }

    /**
     * Same pass-through as publishDemand, aimed at the DemandAddNew endpoint.
     */
    public static void DemandAddNew(Context context, JSONObject params, boolean isShowLoading, HttpTaskListener requestBackLiestener) {
        HttpDataTask.getInstance(context).post("https://api.platform.example/Demand/DemandAddNew", params, isShowLoading, requestBackLiestener);
    }

    /**
     * 邀请好友
     *
     * @param context
     * @param phone                手机号
     * @param userId               当前用户ID
     * @param requestBackLiestener 请求结果回调接口
     */
    public static void inviteContact(Context context, String phone, String userId, HttpTaskListener requestBackLiestener) {
        // The invitee's phone and the inviting user's id are both encrypted; the user id goes
        // under inviteUserId rather than userId.
        HashMap<String, Object> params = new HashMap<>();
        phone = MyRsaUtils.encryptByPublic(phone);
        params.put("phone", phone);
        userId = MyRsaUtils.encryptByPublic(userId);
        params.put("inviteUserId", userId);
        HttpDataTask.getInstance(context).post("https://api.platform.example/Contact/InviteContact", params, true, requestBackLiestener);
    }

    /**
     * 需求列表
     *
     * @param context
     * @param userId               当前用户ID
     * @param curstate             需求状态
     * @param pageIndex
     * @param pageSize
     * @param requestBackLiestener
     */
    public static void getDemandList(Context context, String userId, int curstate, String pageIndex, String pageSize, boolean showDialog, HttpTaskListener requestBackLiestener) {
        // curstate is put as an Integer, while pageIndex and pageSize are the caller's strings.
        HashMap<String, Object> params = new HashMap<>();
        userId = MyRsaUtils.encryptByPublic(userId);

        params.put("userId", userId);
        params.put("curstate", curstate);
        params.put("pageIndex", pageIndex);
        params.put("pageSize", pageSize);

        HttpDataTask.getInstance(context).post("https://api.platform.example/Demand/EnterpriaseDemandList", params, false, requestBackLiestener);
    }

    /**
     * 需求详情
     *
     * @param context              上下文,调用对象
     * @param id                   需求ID
     * @param requestBackLiestener 请求结果回调接口
     */
    public static void getDemandDetail(Context context, String id, HttpTaskListener requestBackLiestener) {
        // The demand id goes plain under id, and no user id is sent.
        HashMap<String, Object> params = new HashMap<>();
        params.put("id", id);
        HttpDataTask.getInstance(context).post("https://api.platform.example/Demand/DemandDetail", params, false, requestBackLiestener);
    }


    /**
     * 申请/投标设计师列表
     *
     * @param context              上下文,调用对象
     * @param id                   需求ID
     * @param requestBackLiestener 请求结果回调接口
     */
    public static void NewDemandUserList(Context context, String id, HttpTaskListener requestBackLiestener) {
        // The user id is not a parameter: it is read from UserInfoManager for this Context and
        // encrypted, so the call acts for whoever is signed in when it runs. The demand id stays
        // plain.
        HashMap<String, Object> params = new HashMap<>();
        params.put("id", id);
        params.put("userId", MyRsaUtils.encryptByPublic(UserInfoManager.getInstance(context).getUserId()));
        HttpDataTask.getInstance(context).post("https://api.platform.example/Demand/NewDemandUserList", params, false, requestBackLiestener);
    }

    /**
     * 刷新需求
     *
     * @param context              上下文,调用对象
     * @param id                   需求ID
     * @param requestBackLiestener 请求结果回调接口
     */
    public static void RefreshDemand(Context context, String id, HttpTaskListener requestBackLiestener) {
        // Uses the same implicit signed-in user id. The demand id goes under Id with a capital I,
        // unlike the lower-case id in the detail and list calls.
        HashMap<String, Object> params = new HashMap<>();
        params.put("userId", MyRsaUtils.encryptByPublic(UserInfoManager.getInstance(context).getUserId()));
        params.put("Id", id);
        HttpDataTask.getInstance(context).post("https://api.platform.example/Demand/RefreshDemand", params, true, requestBackLiestener);
    }

    /**
     * 改变申请状态
     *
     * @param context              上下文,调用对象
     * @param id                   需求ID
     * @param restId               设计师ID
     * @param status               状态
     * @param requestBackLiestener 请求结果回调接口
     */
    public static void UpdateInviteStatus(Context context, String id, String restId, final int status, HttpTaskListener requestBackLiestener) {
        // Three ids get three treatments. The signed-in user's id is read from UserInfoManager and
        // encrypted, the designer's restId is encrypted under duserId, and the demand id goes
        // plain. status is boxed into an Integer.
        HashMap<String, Object> params = new HashMap<>();
        params.put("userId", MyRsaUtils.encryptByPublic(UserInfoManager.getInstance(context).getUserId()));
        params.put("duserId", MyRsaUtils.encryptByPublic(restId));
        params.put("id", id);
        params.put("status", status);
        HttpDataTask.getInstance(context).post("https://api.platform.example/Demand/UpdateInviteStatus", params, true, requestBackLiestener);
    }

    /**
     * 选择设计师
     *
     * @param context              上下文,调用对象
     * @param userId               用户ID
     * @param duserId              作为 demandId 提交
     * @param requestBackLiestener 请求结果回调接口
     */
    public static void AllowDemand(Context context, String userId, String duserId, HttpTaskListener requestBackLiestener) {
        // Both values are encrypted before they are put.
        HashMap<String, Object> params = new HashMap<>();
        userId = MyRsaUtils.encryptByPublic(userId);
        params.put("userId", userId);
        duserId = MyRsaUtils.encryptByPublic(duserId);
        params.put("demandId", duserId);
        HttpDataTask.getInstance(context).post("https://api.platform.example/Demand/AllowDemand", params, true, requestBackLiestener);
    }

    /**
     * 项目动态列表
     *
     * @param context
     * @param useId
     * @param page
     * @param pageCout
     * @param requestBackLiestener
     */
    public static void getProjectMessageList(Context context, String useId, String page, String pageCout, boolean showDialog, HttpTaskListener requestBackLiestener) {
        // The user id is encrypted; page and pageCout go plain under pageIndex and pageSize.
        HashMap<String, Object> params = new HashMap<>();
        useId = MyRsaUtils.encryptByPublic(useId);
        params.put("userId", useId);
        params.put("pageIndex", page);
        params.put("pageSize", pageCout);
        HttpDataTask.getInstance(context).post("https://api.platform.example/Project/Message", params, false, requestBackLiestener);
    }

    /**
     * 项目动态详情
     *
     * @param context
     * @param userId
     * @param applyId              项目动态id
     * @param requestBackLiestener
     */
    public static void getProjectApplyDetail(Context context, String userId, String applyId, HttpTaskListener requestBackLiestener) {
        HashMap<String, Object> params = new HashMap<>();
        // Both the user id and the apply id are encrypted, the latter under applyID with
        // upper-case ID.
        userId = MyRsaUtils.encryptByPublic(userId);
        params.put("userId", userId);
        applyId = MyRsaUtils.encryptByPublic(applyId);
        params.put("applyID", applyId); // 项目动态id
        HttpDataTask.getInstance(context).post("https://api.platform.example/Project/ApplyDetail", params, true, requestBackLiestener);
    }


    /**
     * 动态处理
     *
     * @param context              上下
     * @param userId               用户id
     * @param applyId              动态id
     * @param replyContent         回复内容
     * @param handleState          处理状态
     * @param requestBackLiestener
     */
    public static void getProjectApplyHandle(Context context, String userId, String applyId, String replyContent, String handleState, HttpTaskListener requestBackLiestener) {
        // Same two encrypted ids as getProjectApplyDetail; the reply text and the handle state go
        // plain.
        HashMap<String, Object> params = new HashMap<>();
        userId = MyRsaUtils.encryptByPublic(userId);
        params.put("userId", userId);
        applyId = MyRsaUtils.encryptByPublic(applyId);
        params.put("applyID", applyId); // 项目动态id
        params.put("replyContent", replyContent); // 回复内容
        params.put("handleState", handleState); // 处理状态
        HttpDataTask.getInstance(context).post("https://api.platform.example/Project/ApplyHandle", params, true, requestBackLiestener);
    }

    /**
     * 项目终止-补偿审核
     *
     * @param context              上下
     * @param userId               用户id
     * @param applyId              动态id
     * @param replyContent         回复内容
     * @param amount               金额
     * @param requestBackLiestener
     */
    public static void projectStopCompensate(Context context, String userId, String applyId, String replyContent, String amount, HttpTaskListener requestBackLiestener) {
        // Same shape as getProjectApplyHandle, but sends an encrypted replyAmount instead of a
        // handleState.
        HashMap<String, Object> params = new HashMap<>();
        userId = MyRsaUtils.encryptByPublic(userId);
        params.put("userId", userId);
        applyId = MyRsaUtils.encryptByPublic(applyId);
        params.put("applyID", applyId); // 项目动态id
        params.put("replyContent", replyContent); // 回复内容
        amount = MyRsaUtils.encryptByPublic(amount);
        params.put("replyAmount", amount); // 补偿金额
        HttpDataTask.getInstance(context).post("https://api.platform.example/Project/StopCompensate", params, true, requestBackLiestener);
    }

    /**
     * 添加联系人
     *
     * @param context              上下文
     * @param useId                用户ID
     * @param ruserId              添加的用户id
     * @param requestBackLiestener 回调
     */
    public static void addContact(Context context, String useId, String ruserId, HttpTaskListener requestBackLiestener) {
        // Posts under the Easemob path. Both the caller's id and the added user's id are
        // encrypted, under userId and ruserId.
        HashMap<String, Object> params = new HashMap<>();
        useId = MyRsaUtils.encryptByPublic(useId);
        params.put("userId", useId);
        ruserId = MyRsaUtils.encryptByPublic(ruserId);
        params.put("ruserId", ruserId);
        HttpDataTask.getInstance(context).post("https://api.platform.example/Easemob/AddHXFriend", params, true, requestBackLiestener);
    }

    /**
     * 获取用户
     *
     * @param context
     * @param useId
     * @param requestBackLiestener
     */
    public static void getHXUser(Context context, String useId, boolean showDialog, HttpTaskListener requestBackLiestener) {
        // Only the encrypted user id is sent; the caller's showDialog is forwarded as the loading
        // flag.
        HashMap<String, Object> params = new HashMap<>();
        useId = MyRsaUtils.encryptByPublic(useId);
        params.put("userId", useId);
        HttpDataTask.getInstance(context).post("https://api.platform.example/Easemob/GetHXUser", params, showDialog, requestBackLiestener);
    }

    /**
     * 删除好友
     *
     * @param context
     * @param useId
     * @param ruserId
     * @param requestBackLiestener
     */
    public static void delFriend(Context context, String useId, String ruserId, boolean showDialog, HttpTaskListener requestBackLiestener) {
        // Same id pair as addContact, posted to DeleteHXFriend with the caller's loading flag.
        HashMap<String, Object> params = new HashMap<>();
        useId = MyRsaUtils.encryptByPublic(useId);
        params.put("userId", useId);
        ruserId = MyRsaUtils.encryptByPublic(ruserId);
        params.put("ruserId", ruserId);
        HttpDataTask.getInstance(context).post("https://api.platform.example/Easemob/DeleteHXFriend", params, showDialog, requestBackLiestener);
    }

    /**
     * 用户互动列表
     *
     * @param context
     * @param pageIndex
     * @param pageSize
     * @param requestBackLiestener
     */
    public static void UserInteractiveList(Context context, int pageIndex, int pageSize, boolean isShowLoading, HttpTaskListener requestBackLiestener) {
        // The user id comes from UserInfoManager, not from the caller. The int page values are
        // boxed into Integers.
        HashMap<String, Object> params = new HashMap<>();
        String userid = UserInfoManager.getInstance(context).getUserId();
        userid = MyRsaUtils.encryptByPublic(userid);
        params.put("userId", userid);
        params.put("pageSize", pageSize);
        params.put("pageIndex", pageIndex);
        HttpDataTask.getInstance(context).post("https://api.platform.example/Easemob/UserInteractiveList", params, isShowLoading, requestBackLiestener);
    }

    /**
     * 设置免费联系
     *
     * @param context
     * @param ruserId
     * @param requestBackLiestener
     */
    public static void setFreeContact(Context context, String userId, String ruserId, boolean showLoading, HttpTaskListener requestBackLiestener) {
        // The encrypted id is held in a new local, useId, leaving userId unchanged. The other
        // user's encrypted id goes under setUserId.
        HashMap<String, Object> params = new HashMap<>();
        String useId = MyRsaUtils.encryptByPublic(userId);
        params.put("userId", useId);
        ruserId = MyRsaUtils.encryptByPublic(ruserId);
        params.put("setUserId", ruserId);
        HttpDataTask.getInstance(context).post("https://api.platform.example/Contact/SetFreeContact", params, showLoading, requestBackLiestener);
    }

    /**
     * 验证验证码是否正确
     *
     * @param context
     * @param key
     * @param validateCode
     * @param requestBackLiestener
     */
    public static void msgCodeValidate(Context context, String key, String validateCode, boolean showLoading, HttpTaskListener requestBackLiestener) {
        // Sends only the key and the code, both plain, with no phone or user id.
        HashMap<String, Object> params = new HashMap<>();
        params.put("key", key);
        params.put("validateCode", validateCode);
        HttpDataTask.getInstance(context).post("https://api.platform.example/User/MsgCodeValidate", params, showLoading, requestBackLiestener);
    }

    /**
     * 查看用户认证信息
     *
     * @param context
     * @param userId               用户id
     * @param inquireType          认证类型
     * @param requestBackLiestener
     */
    public static void getUserCertify(Context context, String userId, String inquireType, boolean showLoading, HttpTaskListener requestBackLiestener) {
        // Encrypts the user id into a new local and sends inquireType as the caller's string, so
        // any certification type can be queried, not only the 1 that GetUserCertify fixes.
        HashMap<String, Object> params = new HashMap<>();
        String useId = MyRsaUtils.encryptByPublic(userId);
        params.put("userId", useId);
        params.put("type", inquireType);
        HttpDataTask.getInstance(context).post("https://api.platform.example/User/GetUserCertify", params, showLoading, requestBackLiestener);
    }

    /**
     * 查询我的团队
     *
     * @param context
     * @param requestBackLiestener
     */
    public static void GetMyTeam(Context context, String userID, boolean showLoading, HttpTaskListener requestBackLiestener) {
        // Only the encrypted user id is sent.
        HashMap<String, Object> params = new HashMap<>();
        String useId = MyRsaUtils.encryptByPublic(userID);
        params.put("userId", useId);
        HttpDataTask.getInstance(context).post("https://api.platform.example/User/GetMyTeam", params, showLoading, requestBackLiestener);
    }

    /**
     * 修改员工真实姓名
     *
     * @param context
     * @param realName
     * @param requestBackLiestener
     */
    public static void UpdateChildRealName(Context context, String userId, String realName, boolean showLoading, HttpTaskListener requestBackLiestener) {
        // The user id is encrypted and the new real name goes plain.
        HashMap<String, Object> params = new HashMap<>();
        String useId = MyRsaUtils.encryptByPublic(userId);
        params.put("userId", useId);
        params.put("realName", realName);
        HttpDataTask.getInstance(context).post("https://api.platform.example/User/UpdateChildRealName", params, showLoading, requestBackLiestener);
    }

    /**
     * /// 获取课程下课程(视频.图文.作业) 列表
     *
     * @param context
     * @param userId               用户ID
     * @param courseId             课程ID
     * @param lessonType           课程类型 0=所有类型 1=视频;2=文章;3=作业;
     * @param studyType            观看状态 0=所有状态;1=我看过的;2=我没看的;3=我喜欢的;4=我不喜欢的;
     * @param pageIndex            页码 >0
     * @param pager                页大小
     * @param isShowLoading
     * @param requestBackLiestener
     */
    public static void GetLearnLessons(Context context, String userId, String courseId, int lessonType, int studyType, int pageIndex, int pager, boolean isShowLoading, HttpTaskListener requestBackLiestener) {
        // lessonType and studyType are boxed into Integers, and pager goes out as pageSize. For
        // example, lessonType 1 with studyType 0 asks for videos in every watch state.
        HashMap<String, Object> params = new HashMap<>();
        String useId = MyRsaUtils.encryptByPublic(userId);
        params.put("userId", useId);
        params.put("courseId", courseId);
        params.put("lessonType", lessonType);
        params.put("studyType", studyType);
        params.put("pageIndex", pageIndex);
        params.put("pageSize", pager);
        HttpDataTask.getInstance(context).post("https://api.platform.example/User/GetLearnLessons", params, isShowLoading, requestBackLiestener);
    }

    /**
     * 查询子账号学习任务接口
     *
     * @param context
     * @param userId               用户ID
     * @param lessonType           课程类型 0=所有类型;1=视频;2=文章;3=作业;
     * @param pageIndex            页码>0
     * @param pgaeSize             页大小
     * @param isShowLoading
     * @param requestBackLiestener
     */
    public static void GetChildLesson(Context context, String userId, int lessonType, int pageIndex, int pgaeSize, boolean isShowLoading, HttpTaskListener requestBackLiestener) {
        // courseId is the fixed string "0" and pgaeSize goes out as pageSize. Unlike
        // GetLearnLessons there is no studyType key.
        HashMap<String, Object> params = new HashMap<>();
        String useId = MyRsaUtils.encryptByPublic(userId);
        params.put("userId", useId);
        params.put("courseId", "0");
        params.put("lessonType", lessonType);
        params.put("pageIndex", pageIndex);
        params.put("pageSize", pgaeSize);
        HttpDataTask.getInstance(context).post("https://api.platform.example/User/GetChildLesson", params, isShowLoading, requestBackLiestener);
    }

    /**
     * 创建/编辑/重置 子账号
     *
     * @param context
     * @param userId               用户ID
     * @param childUserId          子账号 ID
     * @param editType             编辑类型 0=创建;1=编辑;2=重置;
     * @param sonIphone            子账号电话
     * @param password             密码
     * @param headImg              头像
     * @param realName             名字
     * @param department           部门
     * @param isShowLoading
     * @param requestBackLiestener
     */
    public static void ChildAccountEdit(Context context, String userId, String childUserId, int editType, String sonIphone, String password, String headImg, String realName, int department, boolean isReSetHard, boolean isShowLoading, HttpTaskListener requestBackLiestener) {
        // The owner's id, the child account's id and the password are encrypted. The phone in
        // sonIphone goes plain under userName, department as an Integer, and isReSetHard as a
        // Boolean under isReset.
        HashMap<String, Object> params = new HashMap<>();
        String useId = MyRsaUtils.encryptByPublic(userId);
        params.put("userId", useId);
        params.put("editUserId", MyRsaUtils.encryptByPublic(childUserId));
        params.put("editType", editType);
        params.put("userName", sonIphone);
        password = MyRsaUtils.encryptByPublic(password);
        params.put("password", password);
        params.put("headImg", headImg);
        params.put("realName", realName);
        params.put("department", department);
        params.put("isReset", isReSetHard);
        HttpDataTask.getInstance(context).post("https://api.platform.example/User/ChildAccountEdit", params, isShowLoading, requestBackLiestener);
    }

    /**
     * APP版本
     *
     * @param context
     * @param requestBackLiestener
     */
    public static void getVersionInfo(Context context, String packageName, String versionNo, boolean isShowLoading, HttpTaskListener requestBackLiestener) {
        // No user id is sent; the package name and the version text go plain, so the check works
        // before login.
        HashMap<String, Object> params = new HashMap<>();
        params.put("packageName", packageName);
        params.put("versionNo", versionNo);
        HttpDataTask.getInstance(context).post("https://api.platform.example/Support/GetVersionInfo", params, isShowLoading, requestBackLiestener);
    }

    /**
     * 项目评价详情
     *
     * @param context
     * @param userId               用户id
     * @param evaluateId           评价id
     * @param requestBackLiestener
     */
    public static void evaluateDetail(Context context, String userId, String evaluateId, boolean isShowLoading, HttpTaskListener requestBackLiestener) {
        // Both the user id and the evaluation id are encrypted.
        HashMap<String, Object> params = new HashMap<>();
        params.put("userId", MyRsaUtils.encryptByPublic(userId));
        params.put("evaluateId", MyRsaUtils.encryptByPublic(evaluateId));
        HttpDataTask.getInstance(context).post("https://api.platform.example/Project/EvaluateDetail", params, false, requestBackLiestener);
    }

    /**
     * 再次申请
     *
     * @param context
     * @param userId               用户id
     * @param evaluateId           项目id
     * @param requestBackLiestener
     */
    public static void ApplyRestar(Context context, String userId, String evaluateId, boolean isShowLoading, HttpTaskListener requestBackLiestener) {
        // The second id goes under pID, encrypted, as in the other project calls.
        HashMap<String, Object> params = new HashMap<>();
        params.put("userId", MyRsaUtils.encryptByPublic(userId));
        params.put("pID", MyRsaUtils.encryptByPublic(evaluateId));
        HttpDataTask.getInstance(context).post("https://api.platform.example/Project/ApplyRestar", params, isShowLoading, requestBackLiestener);
    }

    /**
     * 设置已读
     *
     * @param context
     * @param userId               用户ID
     * @param evaluateId           信息ID
     * @param requestBackLiestener
     */
    public static void MessageRead(Context context, String userId, String evaluateId, boolean isShowLoading, HttpTaskListener requestBackLiestener) {
        // This String overload encrypts the message id exactly as given. The int overload further
        // down converts its id to text first and posts to the same endpoint.
        HashMap<String, Object> params = new HashMap<>();
        params.put("userId", MyRsaUtils.encryptByPublic(userId));
        params.put("mID", MyRsaUtils.encryptByPublic(evaluateId));
        HttpDataTask.getInstance(context).post("https://api.platform.example/Message/MessageRead", params, isShowLoading, requestBackLiestener);
    }

    /**
     * 获取云课堂课程基本信息
     *
     * @param context              上下文
     * @param userId               用户ID
     * @param requestBackLiestener 回调
     */
    public static void getCourseInfo(Context context, String userId, boolean isShowLoading, HttpTaskListener requestBackLiestener) {
        // Only the encrypted user id is sent.
        HashMap<String, Object> params = new HashMap<>();
        params.put("userId", MyRsaUtils.encryptByPublic(userId));
        HttpDataTask.getInstance(context).post("https://api.platform.example/Course/GetCourseInfo", params, isShowLoading, requestBackLiestener);
    }

    /**
     * 获取云课堂课程下课程(视频.图文.作业) 列表
     *
     * @param context              上下文
     * @param userId               用户ID
     * @param courseId             课程ID
     * @param requestBackLiestener 回调
     */
    public static void getLessonList(Context context, String userId, String courseId, boolean isShowLoading, HttpTaskListener requestBackLiestener) {
        // Two overloads reach GetLessonList. This one sends no paging keys; the next adds pageSize
        // and pageIndex as Integers. courseId is plain in both.
        HashMap<String, Object> params = new HashMap<>();
        params.put("userId", MyRsaUtils.encryptByPublic(userId));
        params.put("courseId", courseId);
        HttpDataTask.getInstance(context).post("https://api.platform.example/Course/GetLessonList", params, isShowLoading, requestBackLiestener);
    }

    /**
     * /// 获取课程下课程(视频.图文.作业) 列表
     *
     * @param context              上下文
     * @param userId               用户ID
     * @param courseId             课程ID
     * @param pageIndex            页码 >0
     * @param pager                页大小
     * @param isShowLoading        是否显示加账框
     * @param requestBackLiestener
     */
    public static void getLessonList(Context context, String userId, String courseId, int pageIndex, int pager, boolean isShowLoading, HttpTaskListener requestBackLiestener) {
        // The paging version of the call above: pager becomes pageSize, and both ints are boxed.
        HashMap<String, Object> params = new HashMap<>();
        params.put("userId", MyRsaUtils.encryptByPublic(userId));
        params.put("courseId", courseId);
        params.put("pageSize", pager);
        params.put("pageIndex", pageIndex);
        HttpDataTask.getInstance(context).post("https://api.platform.example/Course/GetLessonList", params, isShowLoading, requestBackLiestener);
    }

    /**
     * 按类型获取课程
     * @param context
     * @param typeId
     * @param courseId
     * @param requestBackLiestener
     */
    public static void getLessonsByType(Context context, String typeId,String courseId, boolean isShowLoading, HttpTaskListener requestBackLiestener) {
        // No user id is sent; typeId and courseId both go plain.
        HashMap<String, Object> params = new HashMap<>();
        params.put("typeId", typeId);
        params.put("courseId", courseId);
        HttpDataTask.getInstance(context).post("https://api.platform.example/Course/GetLessonsByType", params, isShowLoading, requestBackLiestener);
    }

    /**
     * ///获取课程(视频.图文.作业) 播放信息
     *
     * @param context
     * @param userId               用户ID
     * @param lessonId             课程ID
     * @param requestBackLiestener 回调
     */
    public static void getLessonPlayInfo(Context context, String userId, String lessonId, boolean isShowLoading, HttpTaskListener requestBackLiestener) {
        // The user id is encrypted and lessonId is plain, as in the other Course calls.
        HashMap<String, Object> params = new HashMap<>();
        params.put("userId", MyRsaUtils.encryptByPublic(userId));
        params.put("lessonId", lessonId);
        HttpDataTask.getInstance(context).post("https://api.platform.example/Course/GetLessonPlayInfo", params, isShowLoading, requestBackLiestener);
    }

    /**
     * 喜欢课程(视频.图文.作业)
     *
     * @param context              上下文
     * @param userId               用户ID
     * @param lessonId             课程ID
     * @param doLike               对应LikeLessonEnum ,1.喜欢2.取消喜欢 3.不喜欢4.取消不喜欢
     * @param requestBackLiestener 回调
     */
    public static void likeLesson(Context context, String userId, String lessonId, int doLike, boolean isShowLoading, HttpTaskListener requestBackLiestener) {
        // doLike goes under the key lvid, which in GetVideoAuth carries the content-type code
        // instead, so the meaning of a value depends on the endpoint. Here, for example, 2 cancels
        // a like.
        HashMap<String, Object> params = new HashMap<>();
        params.put("userId", MyRsaUtils.encryptByPublic(userId));
        params.put("lessonId", lessonId);
        params.put("lvid", doLike);
        HttpDataTask.getInstance(context).post("https://api.platform.example/Course/LikeLesson", params, isShowLoading, requestBackLiestener);
    }

    /**
     * ///获取课程评论列表
     *
     * @param context              上下文
     * @param userId               用户ID
     * @param lessonId             课程ID
     * @param type                 type返回条数1.40条,其他.6条
     * @param page                 第几页1.第一页,其他.第n页
     * @param requestBackLiestener 回调
     */
    public static void getCommentList(Context context, String userId, String lessonId, String type, String page, boolean isShowLoading, HttpTaskListener requestBackLiestener) {
        // type and page are strings. For example, type "1" with page "1" asks for the first page
        // of 40 comments, and any other type value asks for 6 per page.
        HashMap<String, Object> params = new HashMap<>();
        params.put("userId", MyRsaUtils.encryptByPublic(userId));
        params.put("lessonId", lessonId);
        params.put("type", type);
        params.put("page", page);
        HttpDataTask.getInstance(context).post("https://api.platform.example/Course/GetCommentList", params, isShowLoading, requestBackLiestener);
    }

    /**
     * 添加课程评论
     *
     * @param context              上下文
     * @param userId               用户ID
     * @param lessonId             课程ID
     * @param content
     * @param commentId            评论Id --评论一级评论传0
     * @param level                1-一级评论 2-二级评论
     * @param actionType           操作类型 0=评论;1=回复
     * @param requestBackLiestener 回调
     */
    public static void addComment(Context context, String userId, String lessonId, String content, String commentId, String level, String actionType, boolean isShowLoading, HttpTaskListener requestBackLiestener) {
        // For a top-level comment pass commentId "0" with level "1" and actionType "0". A reply
        // pairs a real commentId with level "2" and actionType "1".
        HashMap<String, Object> params = new HashMap<>();
        params.put("userId", MyRsaUtils.encryptByPublic(userId));
        params.put("lessonId", lessonId);
        params.put("content", content);
        params.put("commentId", commentId);
        params.put("level", level);
        params.put("actionType", actionType);
        HttpDataTask.getInstance(context).post("https://api.platform.example/Course/AddComment", params, isShowLoading, requestBackLiestener);
    }

    /**
     * 课程评论点赞
     *
     * @param context              上下文
     * @param userId               用户ID
     * @param commentId            评论Id
     * @param requestBackLiestener 回调
     */
    public static void likeComment(Context context, String userId, String commentId, boolean isShowLoading, HttpTaskListener requestBackLiestener) {
        // The user id is encrypted and commentId is plain.
        HashMap<String, Object> params = new HashMap<>();
        params.put("userId", MyRsaUtils.encryptByPublic(userId));
        params.put("commentId", commentId);
        HttpDataTask.getInstance(context).post("https://api.platform.example/Course/LikeComment", params, isShowLoading, requestBackLiestener);
    }

    /**
     * 更新课程播放记录,播放时长、观看状态
     *
     * @param context              上下文
     * @param userId               用户ID
     * @param type                 0=视频;1=图文;2=作业 ;
     * @param lessonId             课程ID
     * @param lvid
     * @param playTime             播放时长秒
     * @param studyTime            学习时长秒
     * @param studyStatus          观看状态 0=我看过的;1=我不喜欢的;2=我喜欢的;3=我没看的;
     * @param requestBackLiestener 回调
     */
    public static void addPlayRecord(Context context, String userId, String type, String lessonId, int lvid, String playTime, String studyTime, String studyStatus, boolean isShowLoading, HttpTaskListener requestBackLiestener) {
        // playTime and studyTime are second counts passed as strings, e.g. "90" for a minute and a
        // half. lvid is the only Integer in the map.
        HashMap<String, Object> params = new HashMap<>();
        params.put("userId", MyRsaUtils.encryptByPublic(userId));
        params.put("type", type);
        params.put("lessonId", lessonId);
        params.put("lvid", lvid);
        params.put("playTime", playTime);
        params.put("studyTime", studyTime);
        params.put("studyStatus", studyStatus);
        HttpDataTask.getInstance(context).post("https://api.platform.example/Course/AddPlayRecord", params, isShowLoading, requestBackLiestener);
    }

    /**
     * 获取视频播放凭证
     *
     * @param context
     * @param userId               用户id
     * @param lessonId             课程Id
     * @param videoId              视频Id
     * @param LVID                 1-视频 2-作业 3-文章
     * @param isShowLoading
     * @param requestBackLiestener
     */
    public static void GetVideoAuth(Context context, String userId, String lessonId, String videoId, int LVID, boolean isShowLoading, HttpTaskListener requestBackLiestener) {
        // LVID goes under lower-case lvid as an Integer. videoId and lessonId go plain beside the
        // encrypted user id.
        HashMap<String, Object> params = new HashMap<>();
        params.put("userId", MyRsaUtils.encryptByPublic(userId));
        params.put("lessonId", lessonId);
        params.put("lvid", LVID);
        params.put("videoId", videoId);
        HttpDataTask.getInstance(context).post("https://api.platform.example/Course/GetVideoAuth", params, isShowLoading, requestBackLiestener);
    }

    /**
     * 获取作业分数
     *
     * @param context
     * @param userId               用户id
     * @param lessonId             课程Id
     * @param isShowLoading
     * @param requestBackLiestener
     */
    public static void GetPracticeScore(Context context, String userId, String lessonId, boolean isShowLoading, HttpTaskListener requestBackLiestener) {
        // Unlike the Course calls, the lesson id is encrypted here as well as the user id.
        HashMap<String, Object> params = new HashMap<>();
        params.put("userId", MyRsaUtils.encryptByPublic(userId));
        params.put("lessonId", MyRsaUtils.encryptByPublic(lessonId));
        HttpDataTask.getInstance(context).post("https://api.platform.example/Practice/GetPracticeScore", params, isShowLoading, requestBackLiestener);
    }

    /**
     * 小程序/APP下课程订单接口
     *
     * @param context
     * @param userId               用户ID
     * @param payType              　0=支付宝；1=微信；2=零钱
     * @param goodId               商品ID
     * @param requestBackLiestener
     */
    public static void unifiedOrder(Context context, String userId, String payType, String goodId, HttpTaskListener requestBackLiestener) {
        // The user id and the good id are encrypted and payType stays plain. unifiedOrderWorks
        // builds the same body for the Creation path.
        HashMap<String, Object> params = new HashMap<>();
        userId = MyRsaUtils.encryptByPublic(userId);
        params.put("userId", userId);
        goodId = MyRsaUtils.encryptByPublic(goodId);
        params.put("goodId", goodId);
        params.put("payType", payType);
        HttpDataTask.getInstance(context).post("https://api.platform.example/Course/UnifiedOrder", params, true, requestBackLiestener);
    }

    /**
     * 小程序/APP下作品订单接口
     *
     * @param context
     * @param userId               用户ID
     * @param payType              　0=支付宝；1=微信；2=零钱
     * @param goodId               作品ID
     * @param requestBackLiestener
     */
    public static void unifiedOrderWorks(Context context, String userId, String payType, String goodId, HttpTaskListener requestBackLiestener) {
        // Same body as unifiedOrder, posted to Creation/UnifiedOrder for a work rather than a
        // course.
        HashMap<String, Object> params = new HashMap<>();
        userId = MyRsaUtils.encryptByPublic(userId);
        params.put("userId", userId);
        goodId = MyRsaUtils.encryptByPublic(goodId);
        params.put("goodId", goodId);
        params.put("payType", payType);
        HttpDataTask.getInstance(context).post("https://api.platform.example/Creation/UnifiedOrder", params, true, requestBackLiestener);
    }

    //投诉作品
    public static void AddComplain(Context context, String userid, int artid, String conter, String complainName, String complainPhone, String complainEmail, List<String> params2, boolean isShowLoading, HttpTaskListener requestBackLiestener){
        // artid is boxed into an Integer under artId. The complainant's name, phone and email go
        // plain; only the user id is encrypted.
        HashMap<String, Object> params = new HashMap<>();
        params.put("userId", MyRsaUtils.encryptByPublic(userid));
        params.put("artId",artid);
        params.put("description",conter);
        params.put("complainName",complainName);
        params.put("complainPhone",complainPhone);
        params.put("complainEmail",complainEmail);
        // photos is added only for a non-null, non-empty list, so a complaint without pictures
        // carries no photos key at all. The list object itself goes into the map.
        if (params2!=null&&params2.size()>0){
            params.put("photos", params2);
        }
        HttpDataTask.getInstance(context).post("https://api.platform.example/Creation/AddComplain", params, isShowLoading, requestBackLiestener);

    }
    /**
     * APP支付成功回调用  查看核实订单状态
     *
     * @param context
     * @param orderNo              订单号
     * @param requestBackLiestener
     */
    public static void paymentPayResult(Context context, String orderNo, HttpTaskListener requestBackLiestener) {
        // Only the order number is sent, plain, under OrderNO.
        HashMap<String, Object> params = new HashMap<>();
        params.put("OrderNO", orderNo);
        HttpDataTask.getInstance(context).post("https://api.platform.example/Payment/PayResult", params, true, requestBackLiestener);
    }

    /**
     * 申请设计列表
     *
     * @param context              上下文,调用对象
     * @param id                   需求ID
     * @param requestBackLiestener 请求结果回调接口
     */
    public static void demandUserList(Context context, String id, boolean isShowLoading, HttpTaskListener requestBackLiestener) {
        // Unlike NewDemandUserList, no user id is sent here, only the plain demand id.
        HashMap<String, Object> params = new HashMap<>();
        params.put("id", id);
        HttpDataTask.getInstance(context).post("https://api.platform.example/Demand/DemandUserList", params, isShowLoading, requestBackLiestener);
    }

    /**
     * 关闭需求
     *
     * @param context              上下文
     * @param userId               用户ID
     * @param id                   需求Id
     * @param requestBackLiestener 请求结果回调接口
     */
    public static void demandClose(Context context, String userId, String id, boolean isShowLoading, HttpTaskListener requestBackLiestener) {
        // The user id is encrypted and the demand id goes plain.
        HashMap<String, Object> params = new HashMap<>();
        userId = MyRsaUtils.encryptByPublic(userId);
        params.put("userId", userId);
        params.put("id", id);
        HttpDataTask.getInstance(context).post("https://api.platform.example/Demand/DemandClose", params, isShowLoading, requestBackLiestener);
    }

    /**
     * 查询购买的作品列表
     *
     * @param context              上下文
     * @param userId               用户ID
     * @param pageIndex            页码 >0
     * @param requestBackLiestener 回调
     */
    public static void getPurchaseCreations(Context context, String userId, String pageIndex,boolean isShowLoading, HttpTaskListener requestBackLiestener) {
        // The user id is encrypted; pageIndex is the caller's string.
        HashMap<String, Object> params = new HashMap<>();
        params.put("userId", MyRsaUtils.encryptByPublic(userId));
        params.put("pageIndex", pageIndex);
        HttpDataTask.getInstance(context).post("https://api.platform.example/Creation/GetPurchaseCreations", params, isShowLoading, requestBackLiestener);
    }

    /**
     * 获取作品列表
     *
     * @param context              上下文,调用对象
     * @param userID               用户Id
     * @param type                 类型 zpydall = 栏目下的所有作品、zpcollect = 设计师的推荐作品、zpjx = 推荐精选、zpzx = 最新作品、zpvip = vip作品
     * @param pageIndex            页码
     * @param pageSize             每页大小
     * @param requestBackLiestener 回调
     */
    public static void getCreationList(Context context, String userID, String type, String pageIndex, String pageSize, String keyword, String sjlx, String sysc, String jgfw, String ztys, String gnx, String cpcz, String sjfg, String orderby, int creationsType, boolean isShowLoading, HttpTaskListener requestBackLiestener) {
        // Every filter string is put as given, including null or "", since a HashMap accepts null
        // values. Only the user id is encrypted, and creationsType is boxed into an Integer.
        HashMap<String, Object> params = new HashMap<>();
        userID = MyRsaUtils.encryptByPublic(userID);
        params.put("userId", userID);
        params.put("type", type);
        params.put("pageIndex", pageIndex);
        params.put("pageSize", pageSize);
        params.put("keyword", keyword);
        params.put("sjlx", sjlx);
        params.put("sysc", sysc);
        params.put("jgfw", jgfw);
        params.put("ztys", ztys);
        params.put("gnx", gnx);
        params.put("cpcz", cpcz);
        params.put("sjfg", sjfg);
        params.put("orderby", orderby);//最热cpzf 最新zxzp 降序DESC 倒序ASC
        params.put("creationsType", creationsType);

        HttpDataTask.getInstance(context).post("https://api.platform.example/Creation/GetCreationList", params, isShowLoading, requestBackLiestener);
    }

    /**
     * 获取设计师作品列表
     *
     * @param context              上下文,调用对象
     * @param duserId              设计师Id
     * @param userId               用户Id
     * @param type                 类型 zpydall = 栏目下的所有作品、zpcollect = 设计师的推荐作品、zpjx = 推荐精选、zpzx = 最新作品、zpvip = vip作品
     * @param shopId
     * @param pageIndex            页码
     * @param pageSize             每页大小
     * @param requestBackLiestener 回调
     */
    public static void getDesignerCreationList(Context context, String duserId, String userId, String type, String shopId, int pageIndex, int pageSize, boolean isShowLoading, HttpTaskListener requestBackLiestener) {
        // Reaches the same GetCreationList endpoint as getCreationList but pins the free filters:
        // keyword "", the seven codes sjlx to sjfg as the Integer 0, orderby "zxzp" and
        // creationsType 0. The shop, designer and user ids are all encrypted.
        HashMap<String, Object> params = new HashMap<>();
        params.put("userId", MyRsaUtils.encryptByPublic(userId));
        params.put("pageIndex", pageIndex);
        params.put("pageSize", pageSize);
        params.put("type", type);
        params.put("shopId", MyRsaUtils.encryptByPublic(shopId));
        params.put("keyword", "");
        params.put("sjlx", 0);
        params.put("sysc", 0);
        params.put("jgfw", 0);
        params.put("ztys", 0);
        params.put("gnx", 0);
        params.put("cpcz", 0);
        params.put("sjfg", 0);
        params.put("orderby", "zxzp");
        params.put("duserId", MyRsaUtils.encryptByPublic(duserId));
        params.put("creationsType", 0);
        HttpDataTask.getInstance(context).post("https://api.platform.example/Creation/GetCreationList", params, isShowLoading, requestBackLiestener);
    }

    /**
     * 获取作品详情接口
     *
     * @param context   上下文,调用对象
     * @param userID    用户Id
     * @param ruserID   作品ID
     * @param requestBackLiestener 回调
     */
    public static void GetDetail(Context context, String userID, String ruserID, boolean isShowLoading, HttpTaskListener requestBackLiestener) {
        // The user id is encrypted, and the work id goes plain under artId to GetDetailNew.
        HashMap<String, Object> params = new HashMap<>();
        userID = MyRsaUtils.encryptByPublic(userID);
        params.put("userId", userID);
        params.put("artId", ruserID);
        HttpDataTask.getInstance(context).post("https://api.platform.example/Creation/GetDetailNew", params, isShowLoading, requestBackLiestener);
    }

    /**
     * 记录访问日志
     *
     * @param context  上下文,调用对象
     * @param userID   用户Id
     * @param creatID 作品ID
     * @param requestBackLiestener 回调
     */
    public static Callback.Cancelable creationViewLog(Context context, String userID, String creatID,
                                                      String type, HttpTaskListener requestBackLiestener) {
        // Returns post's Callback.Cancelable so the view-log request can be cancelled. equipment
        // is the fixed string "2", and type is the caller's string.
        HashMap<String, Object> params = new HashMap<>();
        params.put("userId", MyRsaUtils.encryptByPublic(userID));
        params.put("artId", creatID);
        if (!TextUtils.isEmpty(userID)) {
            params.put("touristID", Utils.getDeviceId(context));
        }
        params.put("equipment", "2");
        params.put("type", type);
       return HttpDataTask.getInstance(context).post("https://api.platform.example/Creation/ViewLog", params, false, requestBackLiestener);
    }

    /**
     * 关注作品
     *
     * @param context 上下文,调用对象
     * @param userID 用户Id
     * @param creatID 作品ID
     * @param requestBackLiestener 回调
     */
    public static void CareCreation(Context context, String userID, String creatID, boolean isShowLoading, HttpTaskListener requestBackLiestener) {
        // The user id is encrypted and the work id goes plain under artId; AddLike sends the same
        // body to a different endpoint.
        HashMap<String, Object> params = new HashMap<>();
        params.put("userId", MyRsaUtils.encryptByPublic(userID));
        params.put("artId", creatID);
        HttpDataTask.getInstance(context).post("https://api.platform.example/Creation/CareCreation", params, isShowLoading, requestBackLiestener);
    }

    /**
     * 喜欢作品
     *
     * @param context 上下文,调用对象
     * @param userID 用户Id
     * @param creatID 作品ID
     * @param requestBackLiestener 回调
     */
    public static void AddLike(Context context, String userID, String creatID, boolean isShowLoading, HttpTaskListener requestBackLiestener) {
        // Same body as CareCreation, posted to AddLike.
        HashMap<String, Object> params = new HashMap<>();
        params.put("userId", MyRsaUtils.encryptByPublic(userID));
        params.put("artId", creatID);
        HttpDataTask.getInstance(context).post("https://api.platform.example/Creation/AddLike", params, isShowLoading, requestBackLiestener);
    }

    /**
     * 获取作品简要信息
     *
     * @param context  上下文,调用对象
     * @param userID   用户Id
     * @param creatID 作品ID
     * @param requestBackLiestener 回调
     */
    public static void getBriefInfo(Context context, String userID, String creatID, boolean isShowLoading, HttpTaskListener requestBackLiestener) {
        // Here the work id is encrypted, unlike the plain artId in GetDetail, CareCreation and
        // AddLike.
        HashMap<String, Object> params = new HashMap<>();
        params.put("userId", MyRsaUtils.encryptByPublic(userID));
        params.put("artId", MyRsaUtils.encryptByPublic(creatID));
        HttpDataTask.getInstance(context).post("https://api.platform.example/Creation/GetBriefInfo", params, isShowLoading, requestBackLiestener);
    }

    /**
     * 查询设计客户端 筛选项目
     *
     * @param context  上下文,调用对象
     * @param Type     类型
     * @param keyWords 关键字
     * @param creatID  设计类型
     * @param requestBackLiestener 回调
     */
    public static void getSearchItem(Context context, String Type, String keyWords, String creatID, boolean isShowLoading, HttpTaskListener requestBackLiestener) {
        // No user id is sent. Type, keyWords and creatID go plain under type, keyword and sjlx.
        HashMap<String, Object> params = new HashMap<>();
        params.put("type", Type);
        params.put("keyword", keyWords);
        params.put("sjlx", creatID);
        HttpDataTask.getInstance(context).post("https://api.platform.example/Creation/GetSearchItem", params, isShowLoading, requestBackLiestener);
    }

    /**
     * 获取服务时间
     *
     * @param context  上下文,调用对象
     * @param requestBackLiestener 回调
     */
    public static void getServiceTime(Context context, boolean isShowLoading, HttpTaskListener requestBackLiestener) {
        // Posts an empty map, so the request has no parameters.
        HashMap<String, Object> params = new HashMap<>();
        HttpDataTask.getInstance(context).post("https://api.platform.example/Support/GetServiceTime", params, isShowLoading, requestBackLiestener);
    }

    /**
     * 分享课程日志
     *
     * @param context
     * @param userID     用户ID
     * @param classID    分享的课程ID
     * @param courseID   分享的课时ID
     * @param requestBackLiestener
     */
    public static void courseSharedLog(Context context, String userID, String classID, String courseID, boolean isShowLoading, HttpTaskListener requestBackLiestener) {
        // classID goes under courseId and courseID under lessonId, so the key names do not follow
        // the parameter names. Only the user id is encrypted.
        HashMap<String, Object> params = new HashMap<>();
        params.put("userId", MyRsaUtils.encryptByPublic(userID));
        params.put("courseId", classID);
        params.put("lessonId", courseID);
        HttpDataTask.getInstance(context).post("https://api.platform.example/Course/CourseSharedLog", params, isShowLoading, requestBackLiestener);
    }

    /**
     * 我的收藏
     *
     * @param context
     * @param useId                用户ID
     * @param pageIndex            页码 >0
     * @param Type                 0 作品 1设计师
     * @param isShowLoading
     * @param requestBackLiestener
     */
    public static void myCollection(Context context, String useId, String pageIndex, String Type, boolean isShowLoading, HttpTaskListener requestBackLiestener) {
        // The path segment here is lower-case user. Type goes as the caller's string under type,
        // beside the encrypted user id and a plain pageIndex.
        HashMap<String, Object> params = new HashMap<>();
        useId = MyRsaUtils.encryptByPublic(useId);
        params.put("userId", useId);
        params.put("pageIndex", pageIndex);
        params.put("type", Type);
        HttpDataTask.getInstance(context).post("https://api.platform.example/user/MyCollection", params, isShowLoading, requestBackLiestener);
    }

    /**
     * 查询设计师首页信息
     *
     * @param context
     * @param duserId              当前用户ID
     * @param ruserId              设计师ID
     * @param isShowLoading
     * @param requestBackLiestener
     */
    public static void DesignerIndex(Context context, String duserId, String ruserId, boolean isShowLoading, HttpTaskListener requestBackLiestener) {
        // duserId holds the viewer and goes under userId; ruserId holds the designer and goes
        // under duserId. Both are encrypted.
        HashMap<String, Object> params = new HashMap<>();
        duserId = MyRsaUtils.encryptByPublic(duserId);
        params.put("userId", duserId);
        ruserId = MyRsaUtils.encryptByPublic(ruserId);
        params.put("duserId", ruserId);
        HttpDataTask.getInstance(context).post("https://api.platform.example/Designer/DesignerIndex", params, isShowLoading, requestBackLiestener);
    }

    /**
     * 查询设计师团队订单
     * @param context
     * @param duserId
     * @param pageIndex
     * @param pageSize
     * @param isShowLoading
     * @param requestBackLiestener
     */
    public static void DesignerOrder(Context context, String duserId, int pageIndex, int pageSize, boolean isShowLoading, HttpTaskListener requestBackLiestener){
        // Only the designer id is sent, encrypted, under duserId; the paging ints are boxed.
        HashMap<String, Object> params = new HashMap<>();
        params.put("duserId", MyRsaUtils.encryptByPublic(duserId));
        params.put("pageIndex", pageIndex);
        params.put("pageSize", pageSize);

        HttpDataTask.getInstance(context).post("https://api.platform.example/Designer/DesignerOrder", params, isShowLoading, requestBackLiestener);
    }

    /**
     * 查询设计师介绍
     * @param context
     * @param duserId
     * @param isShowLoading
     * @param requestBackLiestener
     */
    public static void DesignerIntro(Context context, String duserId, boolean isShowLoading, HttpTaskListener requestBackLiestener){
        // Only the encrypted designer id is sent.
        HashMap<String, Object> params = new HashMap<>();
        params.put("duserId", MyRsaUtils.encryptByPublic(duserId));
        HttpDataTask.getInstance(context).post("https://api.platform.example/Designer/DesignerIntro", params, isShowLoading, requestBackLiestener);
    }

    /**
     * 购买VIP下单接口(生成订单)
     *
     * @param context
     * @param useId      用户ID
     * @param openType   开通类型
     * @param vipType    VIP类型
     * @param duration   时长
     * @param isShowLoading
     * @param requestBackLiestener
     */
    public static void VipOpenUnifiedOrder(Context context, String useId, int openType, int vipType, int duration, boolean isShowLoading, HttpTaskListener requestBackLiestener) {
        // Creates the VIP order; VipOpenConfirmPay later pays an order by its number. All three
        // type values are boxed into Integers.
        HashMap<String, Object> params = new HashMap<>();
        params.put("userId", MyRsaUtils.encryptByPublic(useId));
        params.put("openType", openType);
        params.put("vipType", vipType);
        params.put("duration", duration);
        HttpDataTask.getInstance(context).post("https://api.platform.example/User/VipOpenUnifiedOrder", params, isShowLoading, requestBackLiestener);

    }

    /**
     * 购买VIP确认支付
     *
     * @param context
     * @param useId      用户ID
     * @param payType    支付方式
     * @param orderId    订单号
     * @param isShowLoading
     * @param requestBackLiestener
     */
    public static void VipOpenConfirmPay(Context context, String useId, int payType, String orderId, boolean isShowLoading,HttpTaskListener requestBackLiestener) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("userId", MyRsaUtils.encryptByPublic(useId));
        // payType is an int turned into text by concatenation, e.g. 1 becomes "1", so the map
        // holds a String. orderNo stays plain.
        params.put("payType", payType+"");
        params.put("orderNo", orderId);
        HttpDataTask.getInstance(context).post("https://api.platform.example/User/VipOpenConfirmPay", params, isShowLoading, requestBackLiestener);

    }

    /**
     * 查询设计消息推送列表
     * @param context
     * @param useId
     * @param Type
     * @param pageIndex
     * @param pageSize
     * @param isShowLoading
     * @param requestBackLiestener
     */
    public static void GetPushMsg(Context context, String useId,int Type, int pageIndex, int pageSize, boolean isShowLoading, HttpTaskListener requestBackLiestener) {
        // UserType is the Integer 2, and the Type argument goes under MsgType. These two keys
        // start with capitals while the paging keys do not.
        HashMap<String, Object> params = new HashMap<>();
        params.put("userId", MyRsaUtils.encryptByPublic(useId));
        params.put("UserType", 2);
        params.put("MsgType", Type);
        params.put("pageIndex",pageIndex);
        params.put("pageSize",pageSize);
        HttpDataTask.getInstance(context).post("https://api.platform.example/Message/GetPushMsg", params, false, requestBackLiestener);
    }

    /**
     * 设置阅读消息
     * @param context
     * @param useId
     * @param mId
     * @param isShowLoading
     * @param requestBackLiestener
     */
    public static void MessageRead(Context context, String useId,int mId, boolean isShowLoading, HttpTaskListener requestBackLiestener) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("userId", MyRsaUtils.encryptByPublic(useId));
        // The int id becomes text through mId+"" before encryption, e.g. 42 becomes "42". The
        // String overload above encrypts the text it is given.
        params.put("mID", MyRsaUtils.encryptByPublic(mId+""));
        HttpDataTask.getInstance(context).post("https://api.platform.example/Message/MessageRead", params, isShowLoading, requestBackLiestener);
    }

    /**
     * 提醒
     * @param context
     * @param useId
     * @param isShowLoading
     * @param requestBackLiestener
     */
    public static void getMsgCount(Context context, String  useId, boolean isShowLoading, HttpTaskListener requestBackLiestener) {
        // UserType is capitalised here, while SetMsgIgnore sends userType in lower case; both
        // carry the Integer 2.
        HashMap<String, Object> params = new HashMap<>();
        params.put("userId", MyRsaUtils.encryptByPublic(useId));
        params.put("UserType", 2);
        HttpDataTask.getInstance(context).post("https://api.platform.example/Message/GetMsgCountNew", params, isShowLoading, requestBackLiestener);
    }

    /**
     * 忽略消息
     * @param context
     * @param useId
     * @param isShowLoading
     * @param requestBackLiestener
     */
    public static void SetMsgIgnore(Context context, String  useId, boolean isShowLoading, HttpTaskListener requestBackLiestener) {
        // Only the encrypted user id and the Integer 2 under lower-case userType are sent.
        HashMap<String, Object> params = new HashMap<>();
        params.put("userId", MyRsaUtils.encryptByPublic(useId));
        params.put("userType", 2);
        HttpDataTask.getInstance(context).post("https://api.platform.example/Message/SetMsgIgnore", params, isShowLoading, requestBackLiestener);
    }

    /**
     * 查询订阅消息列表
     * @param context
     * @param useId
     * @param Type
     * @param isShowLoading
     * @param requestBackLiestener
     */
    public static void GetSubscribeList(Context context, String  useId, String  Type, boolean isShowLoading, HttpTaskListener requestBackLiestener) {
        // Only SubId is sent, taken from the Type argument.
        HashMap<String, Object> params = new HashMap<>();
        params.put("SubId", Type);
        HttpDataTask.getInstance(context).post("https://api.platform.example/Message/GetSubscribeList", params, isShowLoading, requestBackLiestener);
    }

    /**
     * 消息详情
     * @param context
     * @param MsgId
     * @param isShowLoading
     * @param requestBackLiestener
     */
    public static void GetMsgDetail(Context context, String  MsgId, boolean isShowLoading, HttpTaskListener requestBackLiestener) {
        // The message id goes plain under MsgId.
        HashMap<String, Object> params = new HashMap<>();
        params.put("MsgId", MsgId);
        HttpDataTask.getInstance(context).post("https://api.platform.example/Message/GetMsgDetail", params, isShowLoading, requestBackLiestener);
    }

    /**
     * 请求主题信息
     * @param context
     * @param themeId
     * @param isShowLoading
     * @param requestBackLiestener
     */
    public static void CaseInst(Context context, String themeId, boolean isShowLoading, HttpTaskListener requestBackLiestener) {
        // The four theme calls below share this shape: the signed-in user's id from
        // UserInfoManager, encrypted, plus the plain themeId. Only the endpoint differs between
        // them.
        HashMap<String, Object> params = new HashMap<>();
        params.put("userId", MyRsaUtils.encryptByPublic(UserInfoManager.getInstance(context).getUserId()));
        params.put("themeId", themeId);
        HttpDataTask.getInstance(context).post("https://api.platform.example/Theme/GetThemeInfo", params, isShowLoading, requestBackLiestener);
    }

    /**
     * 请求主题设计概要
     * @param context
     * @param themeId
     * @param isShowLoading
     * @param requestBackLiestener
     */
    public static void CaseDesc(Context context, String themeId, boolean isShowLoading, HttpTaskListener requestBackLiestener) {
        // Same body as CaseInst, posted to GetThemeDetail.
        HashMap<String, Object> params = new HashMap<>();
        params.put("userId", MyRsaUtils.encryptByPublic(UserInfoManager.getInstance(context).getUserId()));
        params.put("themeId", themeId);
        HttpDataTask.getInstance(context).post("https://api.platform.example/Theme/GetThemeDetail", params, isShowLoading, requestBackLiestener);
    }

    /**
     * 请求主题服务
     * @param context
     * @param themeId
     * @param isShowLoading
     * @param requestBackLiestener
     */
    public static void CaseYunyong(Context context, String themeId, boolean isShowLoading, HttpTaskListener requestBackLiestener) {
        // Same body as CaseInst, posted to GetThemeServies.
        HashMap<String, Object> params = new HashMap<>();
        params.put("userId", MyRsaUtils.encryptByPublic(UserInfoManager.getInstance(context).getUserId()));
        params.put("themeId", themeId);
        HttpDataTask.getInstance(context).post("https://api.platform.example/Theme/GetThemeServies", params, isShowLoading, requestBackLiestener);
    }

    /**
     * 主题作品
     * @param context
     * @param themeId
     * @param isShowLoading
     * @param requestBackLiestener
     */
    public static void CaseProduct(Context context, String themeId, boolean isShowLoading, HttpTaskListener requestBackLiestener) {
        // Same body as CaseInst, posted to GetThemeCreation.
        HashMap<String, Object> params = new HashMap<>();
        params.put("userId", MyRsaUtils.encryptByPublic(UserInfoManager.getInstance(context).getUserId()));
        params.put("themeId", themeId);
        HttpDataTask.getInstance(context).post("https://api.platform.example/Theme/GetThemeCreation", params, isShowLoading, requestBackLiestener);
    }

    /**
     * 知识库/案例
     * @param context
     * @param userId
     * @param cataId 栏目id 10=知识库 20=案例库
     * @param keywords 搜索标题
     * @param pageIndex
     * @param pageSize
     * @param isShowLoading
     * @param requestBackLiestener
     */
    public static void GetArticleList(Context context, String userId,int cataId, String keywords, int pageIndex, int pageSize,  boolean isShowLoading, HttpTaskListener requestBackLiestener) {
        // cataId and the paging values are boxed into Integers. For example, cataId 20 with
        // pageIndex 1 asks for the first page of the case library.
        HashMap<String, Object> params = new HashMap<>();
        params.put("userId", MyRsaUtils.encryptByPublic(userId));
        params.put("cataId", cataId);
        params.put("keyword", keywords);
        params.put("pageIndex", pageIndex);
        params.put("pageSize", pageSize);
        HttpDataTask.getInstance(context).post("https://api.platform.example/Article/GetArticleList", params, isShowLoading, requestBackLiestener);
    }

    /**
     * 查询设计师主题列表接口
     * @param context
     * @param duserId
     * @param designType
     * @param designArea
     * @param adaptMark
     * @param pageIndex
     * @param pageSize
     * @param isShowLoading
     * @param requestBackLiestener
     */
    public static void GetDesignerThemeList(Context context, String duserId, String designType,String designArea, String adaptMark, int pageIndex, int pageSize,  boolean isShowLoading, HttpTaskListener requestBackLiestener) {
        // titleInput is always sent as "". The designer id is encrypted under duserId, and no
        // viewer id is sent.
        HashMap<String, Object> params = new HashMap<>();
        params.put("type", designType);
        params.put("designArea", designArea);
        params.put("adaptMark", adaptMark);
        params.put("titleInput", "");
        params.put("pageIndex", pageIndex);
        params.put("pageSize", pageSize);
        params.put("duserId", MyRsaUtils.encryptByPublic(duserId));
        HttpDataTask.getInstance(context).post("https://api.platform.example/Theme/GetThemeList", params, isShowLoading, requestBackLiestener);
    }

    /**
     * 获取主题列表接口
     * @param context
     * @param isPublic
     * @param designType
     * @param designArea
     * @param adaptMark
     * @param pageIndex
     * @param pageSize
     * @param titleInput
     * @param isShowLoading
     * @param requestBackLiestener
     */
    public static void GetThemeList(Context context, int isPublic,String designType,String designArea, String adaptMark, int pageIndex, int pageSize,  String titleInput,  boolean isShowLoading, HttpTaskListener requestBackLiestener) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("isPublic", isPublic);
        params.put("type", designType);
        params.put("designArea", designArea);
        params.put("adaptMark", adaptMark);
        // The titleInput key is always ""; the caller's titleInput argument goes out under keyword
        // instead, a few puts further down.
        params.put("titleInput", "");
        params.put("pageIndex", pageIndex);
        params.put("pageSize", pageSize);
        params.put("keyword", titleInput);
        HttpDataTask.getInstance(context).post("https://api.platform.example/Theme/GetThemeList", params, isShowLoading, requestBackLiestener);
    }

    /**
     * 保存/取消 主题关注
     * @param context
     * @param type
     * @param themeId
     * @param isShowLoading
     * @param requestBackLiestener
     */
    public static void ThemeFollows(Context context, int type,String themeId, boolean isShowLoading, HttpTaskListener requestBackLiestener) {
        // type is boxed into an Integer and the user id comes from UserInfoManager, so the follow
        // is recorded for whoever is signed in.
        HashMap<String, Object> params = new HashMap<>();
        params.put("type", type);
        params.put("userId", MyRsaUtils.encryptByPublic(UserInfoManager.getInstance(context).getUserId()));
        params.put("themeId", themeId);
        HttpDataTask.getInstance(context).post("https://api.platform.example/Theme/ThemeFollows", params, isShowLoading, requestBackLiestener);
    }

    /**
     * 服务动态接口
     * @param context
     * @param duserId 用户id
     * @param interactiveType 操作类型  0=取消;1=任务;2=关注;
     * @param interactiveMsg 关注标识(1=关注 操作类型为：2)
     * @param isShowLoading
     * @param requestBackLiestener
     */
    public static void SetInteractiveRecord(Context context, String duserId,int interactiveType,String interactiveMsg, boolean isShowLoading, HttpTaskListener requestBackLiestener) {
        // The signed-in user goes under userId and the target, duserId here, under ruserId; both
        // are encrypted. interactiveMsg stays plain, e.g. "1" with interactiveType 2 for a follow.
        HashMap<String, Object> params = new HashMap<>();
        params.put("userId", MyRsaUtils.encryptByPublic(UserInfoManager.getInstance(context).getUserId()));
        params.put("ruserId", MyRsaUtils.encryptByPublic(duserId));
        params.put("interactiveType", interactiveType);
        params.put("interactiveMsg", interactiveMsg);
        HttpDataTask.getInstance(context).post("https://api.platform.example/Message/SetInteractiveRecord", params, isShowLoading, requestBackLiestener);
    }

    /**
     * 进入聊天窗口，消息置为已读
     * @param context
     * @param ruserId
     * @param isShowLoading
     * @param requestBackLiestener
     */
    public static void ReadUserMsg(Context context, String ruserId, boolean isShowLoading, HttpTaskListener requestBackLiestener) {
        // The ruserId argument is encrypted into userId, and the signed-in user's id from
        // UserInfoManager into ruserId.
        HashMap<String, Object> params = new HashMap<>();
        params.put("userId", MyRsaUtils.encryptByPublic(ruserId));
        params.put("ruserId", MyRsaUtils.encryptByPublic(UserInfoManager.getInstance(context).getUserId()));
        HttpDataTask.getInstance(context).post("https://api.platform.example/Message/ReadUserMsg", params, isShowLoading, requestBackLiestener);
    }

    /**
     * 拒绝好友申请
     * @param context
     * @param ruserId
     * @param isShowLoading
     * @param requestBackLiestener
     */
    public static void UnAcceptHXFriend(Context context, String ruserId, boolean isShowLoading, HttpTaskListener requestBackLiestener) {
        // The signed-in user's id and the rejected user's id are both encrypted, as in addContact.
        HashMap<String, Object> params = new HashMap<>();
        params.put("userId", MyRsaUtils.encryptByPublic(UserInfoManager.getInstance(context).getUserId()));
        params.put("ruserId", MyRsaUtils.encryptByPublic(ruserId));
        HttpDataTask.getInstance(context).post("https://api.platform.example/Easemob/UnAcceptHXFriend", params, isShowLoading, requestBackLiestener);
    }

    /**
     * 发布职位
     * @param context
     * @param pid
     * @param postName
     * @param areaCode
     * @param areaCodeNew
     * @param workAddress
     * @param minSalary
     * @param maxSalary
     * @param validTime
     * @param superior
     * @param recruitmentNum
     * @param education
     * @param sex
     * @param workExperience
     * @param ageMin
     * @param ageMax
     * @param description
     * @param treatment
     * @param kwidStr
     * @param isShowLoading
     * @param requestBackLiestener
     */
    public static void PublishRecruit(Context context, int  pid,String postName,String areaCode, String areaCodeNew, String workAddress, int minSalary, int maxSalary, String validTime, String superior, int recruitmentNum, int  education, int sex, int workExperience, int  ageMin, int ageMax, String description, String treatment, String kwidStr,boolean isShowLoading, HttpTaskListener requestBackLiestener) {
        // The user id comes from UserInfoManager and is the only encrypted value. The eighteen
        // other fields go as given, with the ints boxed into Integers.
        HashMap<String, Object> params = new HashMap<>();
        params.put("pid", pid);
        params.put("userId", MyRsaUtils.encryptByPublic(UserInfoManager.getInstance(context).getUserId()));
        params.put("postName", postName);
        params.put("areaCode", areaCode);
        params.put("areaCodeNew", areaCodeNew);
        params.put("workAddress", workAddress);
        params.put("minSalary", minSalary);
        params.put("maxSalary", maxSalary);
        params.put("validTime", validTime);
        params.put("superior", superior);
        params.put("recruitmentNum", recruitmentNum);
        params.put("education", education);
        params.put("sex", sex);
        params.put("workExperience", workExperience);
        params.put("ageMin", ageMin);
        params.put("ageMax", ageMax);
        params.put("description", description);
        params.put("treatment", treatment);//福利待遇
        params.put("kwidStr", kwidStr);
        HttpDataTask.getInstance(context).post("https://api.platform.example/Job/PublishRecruit", params, isShowLoading, requestBackLiestener);
    }

    /**
     * 查询招聘列表
     * @param context
     * @param userId
     * @param  curstate 上下架 1-上架 2-下架
     * @param pageIndex
     * @param pageSize
     * @param requestBackLiestener
     */
    public static void GetRecruitList(Context context, String userId, int curstate, String pageIndex, String pageSize, boolean isShowLoading, HttpTaskListener requestBackLiestener) {
        // curstate is boxed into an Integer, while pageIndex and pageSize are the caller's
        // strings.
        HashMap<String, Object> params = new HashMap<>();
        userId = MyRsaUtils.encryptByPublic(userId);
        params.put("userId", userId);
        params.put("curstate", curstate);
        params.put("pageIndex", pageIndex);
        params.put("pageSize", pageSize);
        HttpDataTask.getInstance(context).post("https://api.platform.example/Job/GetRecruitList", params, isShowLoading, requestBackLiestener);
    }

    /**
     * 查询单个职位信息
     * @param context
     * @param pid
     * @param userId
     * @param requestBackLiestener
     * @param isShowLoading
     */
    public static void GetPositionInfo(Context context, String pid,String userId, boolean isShowLoading, HttpTaskListener requestBackLiestener) {
        // pid is encrypted here, as in getPositionDetail and GetApplyList, whereas
        // updPositionStatus and RefreshPosition send it plain.
        HashMap<String, Object> params = new HashMap<>();
        params.put("pid", MyRsaUtils.encryptByPublic(pid));
        params.put("userId", MyRsaUtils.encryptByPublic(userId));
        HttpDataTask.getInstance(context).post("https://api.platform.example/Job/GetPositionInfo", params, isShowLoading, requestBackLiestener);
    }

    /**
     * 修改招聘状态
     * @param context
     * @param userId
     * @param pid
     * @param curstate 上下架 1-上架 2-下架
     * @param isShowLoading
     * @param requestBackLiestener
     */
    public static void updPositionStatus(Context context, String userId,String pid,String curstate, boolean isShowLoading, HttpTaskListener requestBackLiestener) {
        // curstate is a String here, while GetRecruitList takes the same 1/2 values as an int.
        HashMap<String, Object> params = new HashMap<>();
        params.put("userId", MyRsaUtils.encryptByPublic(userId));
        params.put("pid", pid);
        params.put("curstate", curstate);
        HttpDataTask.getInstance(context).post("https://api.platform.example/Job/UpdPositionStatusNew", params, isShowLoading, requestBackLiestener);
    }

    /**
     * 查询职位详情
     * @param context
     * @param pid
     * @param type 1查看 2申请查看
     * @param isShowLoading
     * @param requestBackLiestener
     */
    public static void getPositionDetail(Context context, String pid,String type, boolean isShowLoading, HttpTaskListener requestBackLiestener) {
        // Only the encrypted pid and the caller's type string are sent, with no user id.
        HashMap<String, Object> params = new HashMap<>();
        params.put("pid", MyRsaUtils.encryptByPublic(pid));
        params.put("type", type);
        HttpDataTask.getInstance(context).post("https://api.platform.example/Job/GetPositionDetail", params, isShowLoading, requestBackLiestener);
    }

    /**
     * 浏览完整简历
     * @param context
     * @param urid
     * @param userId
     * @param isShowLoading
     * @param requestBackLiestener
     */
    public static void ResumePreview(Context context, String urid,String userId, boolean isShowLoading, HttpTaskListener requestBackLiestener) {
        // urid goes plain here, whereas CareResume and GetContact encrypt it.
        HashMap<String, Object> params = new HashMap<>();
        params.put("urid", urid);
        params.put("userId", MyRsaUtils.encryptByPublic(userId));
        HttpDataTask.getInstance(context).post("https://api.platform.example/Job/ResumePreviewNew", params, isShowLoading, requestBackLiestener);
    }

    /**
     * 获取申请列表
     * @param context
     * @param pid 招聘信息 id
     * @param userId 招聘发布者
     * @param page 分页页码
     * @param isShowLoading
     * @param requestBackLiestener
     */
    public static void GetApplyList(Context context, String pid,String userId,int page, boolean isShowLoading, HttpTaskListener requestBackLiestener) {
        // Both ids are encrypted, and page is boxed into an Integer.
        HashMap<String, Object> params = new HashMap<>();
        params.put("pid", MyRsaUtils.encryptByPublic(pid));
        params.put("userId", MyRsaUtils.encryptByPublic(userId));
        params.put("page", page);
        HttpDataTask.getInstance(context).post("https://api.platform.example/Job/GetApplyList", params, isShowLoading, requestBackLiestener);
    }

    /**
     * 获取热线客服电话
     * @param context
     * @param isShowLoading
     * @param requestBackLiestener
     */
    public static void getCallTel(Context context, String userID, boolean isShowLoading, HttpTaskListener requestBackLiestener) {
        // Only the encrypted user id is sent.
        HashMap<String, Object> params = new HashMap<>();
        params.put("userId", MyRsaUtils.encryptByPublic(userID));
        HttpDataTask.getInstance(context).post("https://api.platform.example/Designer/GetCallTel", params, isShowLoading, requestBackLiestener);
    }

    /**
     * 简历置为已读
     * @param context
     * @param userID
     * @param upid
     * @param isShowLoading
     * @param requestBackLiestener
     */
    public static void SetResumeRead(Context context,String userID, String upid, boolean isShowLoading, HttpTaskListener requestBackLiestener) {
        // The user id is encrypted and upid goes plain, unlike the encrypted upid in the interview
        // and delivery calls.
        HashMap<String, Object> params = new HashMap<>();
        params.put("userId", MyRsaUtils.encryptByPublic(userID));
        params.put("upid",upid);
        HttpDataTask.getInstance(context).post("https://api.platform.example/Job/SetResumeRead", params, isShowLoading, requestBackLiestener);
    }

    /**
     * 获取简历列表
     * @param context
     * @param userID
     * @param workArea 期望工作地(传入areaCode)
     * @param salaryMin 期望薪资下限
     * @param salaryMax 期望薪资上限
     * @param education 学历
     * @param workAgeMin 期望工作年限 下限
     * @param workAgeMax 期望工作年限 上限
     * @param jobState 求职状态 0离职 1在职，看机会 2在职，月内到岗
     * @param kwids 期望职位 逗号分隔
     * @param keyword 关键字(可以是期望职位、期望工作地、专业等)
     * @param page 页码
     * @param isShowLoading
     * @param requestBackLiestener
     */
    public static void GetResumeList(Context context, String userID, String workArea, int salaryMin, int salaryMax, int education, int workAgeMin, int workAgeMax, int jobState, String kwids, String keyword, int page, boolean isShowLoading, HttpTaskListener requestBackLiestener) {
        // Seven int filters are boxed into Integers. workArea is an areaCode string and kwids a
        // comma-joined string, e.g. "12,15" for two positions.
        HashMap<String, Object> params = new HashMap<>();
        params.put("userId", MyRsaUtils.encryptByPublic(userID));
        params.put("workArea", workArea);
        params.put("salaryMin", salaryMin);
        params.put("salaryMax",salaryMax);
        params.put("education",education);
        params.put("workAgeMin",workAgeMin);
        params.put("workAgeMax",workAgeMax);
        params.put("jobState",jobState);
        params.put("kwids",kwids);
        params.put("keyword",keyword);
        params.put("page",page);
        HttpDataTask.getInstance(context).post("https://api.platform.example/Job/GetResumeList", params, isShowLoading, requestBackLiestener);
    }

    /**
     * 简历收藏
     * @param context
     * @param userID
     * @param urid 收藏的简历id
     * @param ip 客户端IP
     * @param isShowLoading
     * @param requestBackLiestener
     */
    public static void CareResume(Context context, String userID, String urid,String ip, boolean isShowLoading, HttpTaskListener requestBackLiestener) {
        // Both ids are encrypted, and the client ip goes plain.
        HashMap<String, Object> params = new HashMap<>();
        params.put("userId", MyRsaUtils.encryptByPublic(userID));
        params.put("urid", MyRsaUtils.encryptByPublic(urid));
        params.put("ip", ip);
        HttpDataTask.getInstance(context).post("https://api.platform.example/Job/CareResume", params, isShowLoading, requestBackLiestener);
    }
    /**
     * 查询获取简历/查看联系方式次数
     * @param context
     * @param userID
     * @param isShowLoading
     * @param requestBackLiestener
     */
    public static void GetContactCount(Context context, String userID, boolean isShowLoading, HttpTaskListener requestBackLiestener) {
        // Only the encrypted user id is sent.
        HashMap<String, Object> params = new HashMap<>();
        params.put("userId", MyRsaUtils.encryptByPublic(userID));
        HttpDataTask.getInstance(context).post("https://api.platform.example/Job/GetContactCount", params, isShowLoading, requestBackLiestener);
    }

    /**
     * 获取方式查看联系方式
     * @param context
     * @param userID
     * @param urid 简历id
     * @param isShowLoading
     * @param requestBackLiestener
     */
    public static void GetContact(Context context, String userID,String urid, boolean isShowLoading, HttpTaskListener requestBackLiestener) {
        // Both the user id and the resume id are encrypted.
        HashMap<String, Object> params = new HashMap<>();
        params.put("userId", MyRsaUtils.encryptByPublic(userID));
        params.put("urid", MyRsaUtils.encryptByPublic(urid));
        HttpDataTask.getInstance(context).post("https://api.platform.example/Job/GetContact", params, isShowLoading, requestBackLiestener);
    }

    /**
     * 获取简历管理列表
     * @param context
     * @param userID
     * @param type 1已申请简历 2邀请面试 3不合适 4待面试 5已收藏
     * @param page
     * @param isShowLoading
     * @param requestBackLiestener
     */
    public static void ManageResumeList(Context context, String userID,int type, int page,  boolean isShowLoading, HttpTaskListener requestBackLiestener) {
        // type and page are boxed into Integers. For example, type 2 with page 1 asks for the
        // first page of interview invitations.
        HashMap<String, Object> params = new HashMap<>();
        params.put("userId", MyRsaUtils.encryptByPublic(userID));
        params.put("type", type);
        params.put("page",page);
        HttpDataTask.getInstance(context).post("https://api.platform.example/Job/ManageResumeList", params, isShowLoading, requestBackLiestener);
    }

    /**
     * 刷新招聘
     * @param context
     * @param userId
     * @param pid 职位id
     * @param isShowLoading
     * @param requestBackLiestener
     */
    public static void RefreshPosition(Context context, String userId,String pid, boolean isShowLoading, HttpTaskListener requestBackLiestener) {
        // The user id is encrypted and pid goes plain.
        HashMap<String, Object> params = new HashMap<>();
        params.put("userId", MyRsaUtils.encryptByPublic(userId));
        params.put("pid", pid);
        HttpDataTask.getInstance(context).post("https://api.platform.example/Job/RefreshPosition", params, isShowLoading, requestBackLiestener);
    }

    /**
     * 发送面试邀请
     * @param context
     * @param upid
     * @param userId
     * @param interviewTime
     * @param contact
     * @param sex
     * @param contactTel
     * @param areaCode
     * @param address
     * @param isShowLoading
     * @param requestBackLiestener
     */
    public static void InviteInterview(Context context, String upid,String userId,String interviewTime,String contact,int sex,String contactTel,String areaCode,String address,  boolean isShowLoading, HttpTaskListener requestBackLiestener) {
        // upid and userId are encrypted. The interview time, the contact details and the address
        // go plain, and sex is boxed into an Integer.
        HashMap<String, Object> params = new HashMap<>();
        params.put("upid", MyRsaUtils.encryptByPublic(upid));
        params.put("userId", MyRsaUtils.encryptByPublic(userId));
        params.put("interviewTime", interviewTime);
        params.put("contact", contact);
        params.put("sex", sex);
        params.put("contactTel", contactTel);
        params.put("areaCode", areaCode);
        params.put("address", address);
        HttpDataTask.getInstance(context).post("https://api.platform.example/Job/InviteInterview", params, isShowLoading, requestBackLiestener);
    }

    /**
     * 拒绝投递
     * @param context
     * @param upid
     * @param userId
     * @param isShowLoading
     * @param requestBackLiestener
     */
    public static void RefuseDelivery(Context context, String upid,String userId,String reason,  boolean isShowLoading, HttpTaskListener requestBackLiestener) {
        // Both ids are encrypted and the refusal reason goes plain.
        HashMap<String, Object> params = new HashMap<>();
        params.put("upid", MyRsaUtils.encryptByPublic(upid));
        params.put("userId", MyRsaUtils.encryptByPublic(userId));
        params.put("reason", reason);
        HttpDataTask.getInstance(context).post("https://api.platform.example/Job/RefuseDelivery", params, isShowLoading, requestBackLiestener);
    }

    /**
     * 获取投递信息
     * @param context
     * @param upid
     * @param userId
     * @param isShowLoading
     * @param requestBackLiestener
     */
    public static void GetApplyInfo(Context context, String upid,String userId,  boolean isShowLoading, HttpTaskListener requestBackLiestener) {
        // Only the two encrypted ids are sent; UpdDeliveryStatus posts the same body to its own
        // endpoint.
        HashMap<String, Object> params = new HashMap<>();
        params.put("upid", MyRsaUtils.encryptByPublic(upid));
        params.put("userId", MyRsaUtils.encryptByPublic(userId));
        HttpDataTask.getInstance(context).post("https://api.platform.example/Job/GetApplyInfo", params, isShowLoading, requestBackLiestener);
    }

    /**
     * 修改投递状态
     * @param context
     * @param upid
     * @param userId
     * @param isShowLoading
     * @param requestBackLiestener
     */
    public static void UpdDeliveryStatus(Context context, String upid,String userId,  boolean isShowLoading, HttpTaskListener requestBackLiestener) {
        // Same body as GetApplyInfo: encrypted upid and userId.
        HashMap<String, Object> params = new HashMap<>();
        params.put("upid", MyRsaUtils.encryptByPublic(upid));
        params.put("userId", MyRsaUtils.encryptByPublic(userId));
        HttpDataTask.getInstance(context).post("https://api.platform.example/Job/UpdDeliveryStatus", params, isShowLoading, requestBackLiestener);
    }

    /**
     * 获取我的优惠券接口
     * @param context
     * @param userId
     * @param useType
     * @param state
     * @param pageIndex
     * @param pageSize
     * @param isShowLoading
     * @param requestBackLiestener
     */
    public static void GetCouponsList(Context context, String  userId,String  useType,int  state,int  pageIndex,int  pageSize, boolean isShowLoading, HttpTaskListener requestBackLiestener) {
        // useType goes under type; state and the paging ints are boxed.
        HashMap<String, Object> params = new HashMap<>();
        params.put("userId", MyRsaUtils.encryptByPublic(userId));
        params.put("type", useType);
        params.put("state", state);
        params.put("pageIndex", pageIndex);
        params.put("pageSize", pageSize);
        HttpDataTask.getInstance(context).post("https://api.platform.example/Coupons/GetCouponsList", params, isShowLoading, requestBackLiestener);
    }

    /**
     * 查询该用户是否有使用优惠券
     * @param context
     * @param userId
     * @param relationId
     * @param designId
     * @param type
     * @param isShowLoading
     * @param requestBackLiestener
     */
    public static void IsUseCouponse(Context context, String  userId,String  relationId,String designId,int type, boolean isShowLoading, HttpTaskListener requestBackLiestener) {
        // The user, relation and design ids are all encrypted, and type is boxed into an Integer.
        HashMap<String, Object> params = new HashMap<>();
        params.put("userId", MyRsaUtils.encryptByPublic(userId));
        params.put("relationId", MyRsaUtils.encryptByPublic(relationId));
        params.put("designId", MyRsaUtils.encryptByPublic(designId));
        params.put("type", type);
        HttpDataTask.getInstance(context).post("https://api.platform.example/2.0.0/Coupons/IsUseCouponse", params, isShowLoading, requestBackLiestener);
    }

    /**
     * 下单时使用优惠券接口
     * @param context
     * @param userId
     * @param relationId
     * @param useType
     * @param recordId
     * @param designId
     * @param isShowLoading
     * @param requestBackLiestener
     */
    public static void UseCouponse(Context context, String  userId,String  relationId,int  useType,int  recordId,String  designId, boolean isShowLoading, HttpTaskListener requestBackLiestener) {
        // recordId is boxed into an Integer under userCouponseId and goes plain, while the
        // relation and design ids are encrypted.
        HashMap<String, Object> params = new HashMap<>();
        params.put("userId", MyRsaUtils.encryptByPublic(userId));
        params.put("relationId", MyRsaUtils.encryptByPublic(relationId));
        params.put("type", useType);
        params.put("userCouponseId", recordId);
        params.put("designId", MyRsaUtils.encryptByPublic(designId));
        HttpDataTask.getInstance(context).post("https://api.platform.example/2.0.0/Coupons/UseCouponse", params, isShowLoading, requestBackLiestener);
    }

    /**
     * 获取邀请码和优惠券信息接口
     * @param isShowLoading
     * @param requestBackLiestener
     */
    public static void GetCouponseDetail(Context context, boolean isShowLoading, HttpTaskListener requestBackLiestener) {
        HashMap<String, Object> params = new HashMap<>();
        // The user id comes from UserInfoManager. type is the fixed comma-joined string "1,2",
        // which asks for both type codes in a single call.
        params.put("userId", MyRsaUtils.encryptByPublic(UserInfoManager.getInstance(context).getUserId()));
        params.put("type", "1,2");
        HttpDataTask.getInstance(context).post("https://api.platform.example/Coupons/GetCouponseDetail", params, isShowLoading, requestBackLiestener);
    }

    /**
     * 生成优惠券订单
     * @param context
     * @param goodId
     * @param payType
     * @param count
     * @param isShowLoading
     * @param requestBackLiestener
     */
    public static void CouponseOrder(Context context, String goodId,int payType,int count, boolean isShowLoading, HttpTaskListener requestBackLiestener) {
        // The signed-in user's id and the good id are encrypted; payType and count are boxed into
        // Integers.
        HashMap<String, Object> params = new HashMap<>();
        params.put("userId", MyRsaUtils.encryptByPublic(UserInfoManager.getInstance(context).getUserId()));
        params.put("goodId", MyRsaUtils.encryptByPublic(goodId));
        params.put("payType", payType);
        params.put("count", count);
        HttpDataTask.getInstance(context).post("https://api.platform.example/Coupons/CouponseOrder", params, isShowLoading, requestBackLiestener);
    }

    /**
     * 获取优惠券接收记录
     * @param context
     * @param ruserId
     * @param isShowLoading
     * @param requestBackLiestener
     */
    public static void GetCouponReceiveLog(Context context, String  ruserId, boolean isShowLoading, HttpTaskListener requestBackLiestener) {
        // The ruserId argument is encrypted and sent as userId.
        HashMap<String, Object> params = new HashMap<>();
        params.put("userId", MyRsaUtils.encryptByPublic(ruserId));
        HttpDataTask.getInstance(context).post("https://api.platform.example/Coupons/GetCouponReceiveLog", params, isShowLoading, requestBackLiestener);
    }

    /**
     * 新用户领取优惠券
     * @param context
     * @param userId
     * @param type
     * @param invitationUserId
     * @param isShowLoading
     * @param requestBackLiestener
     */
    public static void CouponReceive(Context context, String  userId,int type,int  invitationUserId, boolean isShowLoading, HttpTaskListener requestBackLiestener) {
        // invitationUserId is an int and goes plain, unlike the encrypted userId.
        HashMap<String, Object> params = new HashMap<>();
        params.put("userId", MyRsaUtils.encryptByPublic(userId));
        params.put("type", type);
        params.put("invitationUserId", invitationUserId);
        HttpDataTask.getInstance(context).post("https://api.platform.example/Coupons/CouponReceive", params, isShowLoading, requestBackLiestener);
    }

    /**
     * 优惠券分享
     * @param context
     * @param userId
     * @param isShowLoading
     * @param requestBackLiestener
     */
    public static void CouponShare(Context context, String  userId,  boolean isShowLoading, HttpTaskListener requestBackLiestener) {
        // Only the encrypted user id is sent.
        HashMap<String, Object> params = new HashMap<>();
        params.put("userId", MyRsaUtils.encryptByPublic(userId));
        HttpDataTask.getInstance(context).post("https://api.platform.example/Coupons/CouponShare", params, isShowLoading, requestBackLiestener);
    }

    /**
     * 设置 /修改密码
     * @param context
     * @param userID
     * @param password1
     * @param password2
     * @param isShowLoading
     * @param requestBackLiestener
     */
    public static void SetPassword(Context context, String  userID,  String  password1,  String  password2, boolean isShowLoading, HttpTaskListener requestBackLiestener) {
        // Each password field is encrypted separately, along with the user id.
        HashMap<String, Object> params = new HashMap<>();
        params.put("userId", MyRsaUtils.encryptByPublic(userID));
        params.put("password1", MyRsaUtils.encryptByPublic(password1));
        params.put("password2", MyRsaUtils.encryptByPublic(password2));
        HttpDataTask.getInstance(context).post("https://api.platform.example/User/SetPassword", params, isShowLoading, requestBackLiestener);
    }

    /**
     * 获取/查看作品更多广告
     * @param context
     * @param isShowLoading
     * @param requestBackLiestener
     */
    public static Callback.Cancelable getAdsMicroknow(Context context, boolean isShowLoading, HttpTaskListener requestBackLiestener) {
        // appType is the Integer 2. The Cancelable from post is returned so the caller can stop
        // the request.
        HashMap<String, Object> params = new HashMap<>();
        params.put("appType", 2);
        return HttpDataTask.getInstance(context).post("https://api.platform.example/Ads/GetAdsMicroknow", params, isShowLoading, requestBackLiestener);
    }

    //查看微知识
    public static void getMicroknows(Context context, int  id,  int   page, boolean isShowLoading, HttpTaskListener requestBackLiestener) {
        // id, page and appType 2 are all boxed into Integers; no user id is sent.
        HashMap<String, Object> params = new HashMap<>();
        params.put("id", id);
        params.put("page", page);
        params.put("appType", 2);
        HttpDataTask.getInstance(context).post("https://api.platform.example/Ads/GetMicroknows", params, isShowLoading, requestBackLiestener);

    }


    /**
     * 获取私享会列表
     * @param context
     * @param userId
     * @param areaCode
     * @param areaName
     * @param keyWords
     * @param orderBy
     * @param shopType
     * @param searchContent
     * @param pageIndex
     * @param pageSize
     * @param isShowLoading
     * @param requestBackLiestener
     */
    public static void GetPrivateShopList(Context context, String  userId,  String  areaCode,  String  areaName,
                                          String  keyWords,  int  orderBy,  int  shopType,  String  searchContent ,
                                          int  pageIndex,  int  pageSize,  boolean isShowLoading, HttpTaskListener requestBackLiestener) {
        // Only the user id is encrypted. orderBy, shopType and the paging ints are boxed, and
        // keyWords goes under keyword.
        HashMap<String, Object> params = new HashMap<>();
        params.put("userId", MyRsaUtils.encryptByPublic(userId));
        params.put("areaCode", areaCode);
        params.put("areaName", areaName);
        params.put("keyword", keyWords);
        params.put("orderBy", orderBy);
        params.put("shopType", shopType);
        params.put("searchContent", searchContent);
        params.put("pageIndex", pageIndex);
        params.put("pageSize", pageSize);
        HttpDataTask.getInstance(context).post("https://api.platform.example/PrivateShop/GetPrivateShopList", params, isShowLoading, requestBackLiestener);
    }

    /**
     * 获取私享会详情
     * @param context
     * @param userId
     * @param shopId
     * @param isShowLoading
     * @param requestBackLiestener
     */
    public static void GetPrivateShopDetail(Context context, String  userId, String  shopId,   boolean isShowLoading, HttpTaskListener requestBackLiestener) {
        // The user id is encrypted and shopId goes plain.
        HashMap<String, Object> params = new HashMap<>();
        params.put("userId", MyRsaUtils.encryptByPublic(userId));
        params.put("shopId", shopId);
        HttpDataTask.getInstance(context).post("https://api.platform.example/PrivateShop/GetPrivateShopDetail", params, isShowLoading, requestBackLiestener);

    }

    /**
     * 报名私享会或提交意见
     * @param context
     * @param userId
     * @param shopId
     * @param isShowLoading
     * @param requestBackLiestener
     */
    public static void postPrivateShop(Context context, String  userId, String  shopId,String applyType,String content,   boolean isShowLoading, HttpTaskListener requestBackLiestener) {
        // ApplyType and Content start with capitals, unlike the other keys in this body.
        HashMap<String, Object> params = new HashMap<>();
        params.put("userId", MyRsaUtils.encryptByPublic(userId));
        params.put("shopId", shopId);
        params.put("ApplyType", applyType);
        params.put("Content", content);
        HttpDataTask.getInstance(context).post("https://api.platform.example/PrivateShop/PostPrivateShop", params, isShowLoading, requestBackLiestener);
    }

    /**
     * 服务/托管申请
     * @param context
     * @param userId
     * @param designScope
     * @param applyReason
     * @param status
     * @param isShowLoading
     * @param requestBackLiestener
     */
    public static void privateShopPrivateShopTrusteeship(Context context, String  userId, String  designScope,  String  applyReason,  String  status,   boolean isShowLoading, HttpTaskListener requestBackLiestener) {
        // Only the user id is encrypted; the scope, reason and status strings go plain.
        HashMap<String, Object> params = new HashMap<>();
        params.put("userId", MyRsaUtils.encryptByPublic(userId));
        params.put("designScope", designScope);
        params.put("applyReason", applyReason);
        params.put("status", status);
        HttpDataTask.getInstance(context).post("https://api.platform.example/PrivateShop/PrivateShopTrusteeship", params, isShowLoading, requestBackLiestener);
    }

    /**
     * 查询服务/托管信息
     * @param context
     * @param userId
     * @param isShowLoading
     * @param requestBackLiestener
     */
    public static void privateShopGetPrivateShopTrusteeship(Context context, String  userId, boolean isShowLoading, HttpTaskListener requestBackLiestener) {
        // Only the encrypted user id is sent.
        HashMap<String, Object> params = new HashMap<>();
        params.put("userId", MyRsaUtils.encryptByPublic(userId));
        HttpDataTask.getInstance(context).post("https://api.platform.example/PrivateShop/GetPrivateShopTrusteeship", params, isShowLoading, requestBackLiestener);
    }

    /**
     * Posts only the encrypted user id to GetQrCodeUrl.
     */
    public static void GetQrCodeUrl(Context context, String userId, boolean isShowLoading, HttpTaskListener requestBackLiestener) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("userId", MyRsaUtils.encryptByPublic(userId));
        HttpDataTask.getInstance(context).post("https://api.platform.example/User/GetQrCodeUrl", params, isShowLoading, requestBackLiestener);
    }

    /**
     * Posts only the encrypted user id; the endpoint path is spelled differently from the method
     * name, and it is the path string that the request uses.
     */
    public static void UntieWechatBinding(Context context, String userId, boolean isShowLoading, HttpTaskListener requestBackLiestener) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("userId", MyRsaUtils.encryptByPublic(userId));
        HttpDataTask.getInstance(context).post("https://api.platform.example/User/UntieWechatBindding", params, isShowLoading, requestBackLiestener);
    }

    /**
     * 查询订阅列表接口
     * @param context
     * @param userId
     * @param type
     * @param pageIndex
     * @param pageSzie
     * @param isShowLoading
     * @param requestBackLiestener
     */
    public static void GetUserSubscribe(Context context, String  userId,  int  type,  int  pageIndex,  int  pageSzie,   boolean isShowLoading, HttpTaskListener requestBackLiestener) {
        // The pageSzie argument goes out as pageSize; type and the paging ints are boxed.
        HashMap<String, Object> params = new HashMap<>();
        params.put("userId", MyRsaUtils.encryptByPublic(userId));
        params.put("type",type);
        params.put("pageIndex", pageIndex);
        params.put("pageSize", pageSzie);
        HttpDataTask.getInstance(context).post("https://api.platform.example/User/GetUserSubscribe", params, isShowLoading, requestBackLiestener);
    }

    /**
     * 操作用户订阅
     * @param context
     * @param userId
     * @param type
     * @param tags
     * @param customTag
     * @param keyword
     * @param isShowLoading
     * @param requestBackLiestener
     */
    public static void OperateUserSubscribe(Context context, String  userId,  int  type,  String  tags,String  customTag,String  keyword,boolean isShowLoading, HttpTaskListener requestBackLiestener) {
        // type is boxed into an Integer, and the tags, customTag and keyword strings go plain.
        HashMap<String, Object> params = new HashMap<>();
        params.put("userId", MyRsaUtils.encryptByPublic(userId));
        params.put("type",type);
        params.put("tags", tags);
        params.put("customTag", customTag);
        params.put("keyword", keyword);
        HttpDataTask.getInstance(context).post("https://api.platform.example/User/OperateUserSubscribe", params, isShowLoading, requestBackLiestener);
    }

    /**
     * 查询用户订阅信息接口
     * @param context
     * @param userId
     * @param isShowLoading
     * @param requestBackLiestener
     */
    public static void GetUserDesignSubscribe(Context context, String  userId,boolean isShowLoading, HttpTaskListener requestBackLiestener) {
        // Only the encrypted user id is sent.
        HashMap<String, Object> params = new HashMap<>();
        params.put("userId", MyRsaUtils.encryptByPublic(userId));
        HttpDataTask.getInstance(context).post("https://api.platform.example/User/GetUserDesignSubscribe", params, isShowLoading, requestBackLiestener);
    }

    /**
     * 查询用户定阅信息列表
     * @param context
     * @param userId
     * @param ishowloading
     * @param requestbackliestener
     */
    public static void GetUserDesignSubscribeList(Context context, String  userId, boolean ishowloading, HttpTaskListener requestbackliestener) {
        // Only the encrypted user id is sent, with the caller's loading flag.
        HashMap<String, Object> params = new HashMap<>();
        params.put("userId", MyRsaUtils.encryptByPublic(userId));
        HttpDataTask.getInstance(context).post("https://api.platform.example/User/GetUserDesignSubscribeList", params, ishowloading, requestbackliestener);
    }

    /**
     * 获取设计师详情
     * @param context
     * @param userId
     * @param ishowloading
     * @param requestbackliestener
     */
    public static void GetDesignerDetail(Context context, String  userId, boolean ishowloading, HttpTaskListener requestbackliestener) {
        // The encrypted id goes to the 2.0.0 designer detail endpoint.
        HashMap<String, Object> params = new HashMap<>();
        params.put("userId", MyRsaUtils.encryptByPublic(userId));
        HttpDataTask.getInstance(context).post("https://api.platform.example/2.0.0/Designer/GetDesignerDetail", params, ishowloading, requestbackliestener);
    }

    /**
     * 猜你喜欢 数据推荐
     * @param context
     * @param useId
     * @param pageIndex
     * @param requestbackliestener
     */
    public static void UserDataRecommendationList(Context context, String  useId, String pageIndex, HttpTaskListener requestbackliestener) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("pageindex",pageIndex);
        // An empty id or the string "0" marks a visitor: only touristID, the device id from Utils,
        // is sent, with no userId key. Any other id is encrypted into userId, with no touristID.
        // So "0" yields the keys pageindex and touristID, while "57" yields pageindex and userId.
        if(TextUtils.isEmpty(useId)||useId.equals("0")){
            params.put("touristID", Utils.getDeviceId(context));
        }else {
            params.put("userId", MyRsaUtils.encryptByPublic(useId));
        }
        HttpDataTask.getInstance(context).post("https://api.platform.example/2.0.0/User/DataRecommendationList", params, false, requestbackliestener);
    }

    /**
     * 查看记录
     * @param context
     * @param useId
     * @param dataId
     * @param type
     * @param requestbackliestener
     */
    public static void UserRecommendationViewLog(Context context, String  useId, String dataId,String type, HttpTaskListener requestbackliestener) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("userId", MyRsaUtils.encryptByPublic(useId));
        params.put("dataId",dataId);
        if(!TextUtils.isEmpty(useId)){
            params.put("touristID", Utils.getDeviceId(context));
        }
        // equipment is the fixed string "2", as in creationViewLog, and dataId and type go plain.
        params.put("equipment", "2");
        params.put("type", type);
        HttpDataTask.getInstance(context).post("https://api.platform.example/User/RecommendationViewLog", params, false, requestbackliestener);
    }

    /**
     * 发布采购需求
     * @param context
     * @param procureId
     * @param title
     * @param kwid
     * @param endTime
     * @param receiveTime
     * @param description
     * @param count
     * @param unitName
     * @param budget
     * @param buyer
     * @param tel
     * @param market
     * @param purpose
     * @param Material
     * @param areaCode
     * @param marketIds
     * @param detailJson
     * @param imgPath
     * @param isShowLoading
     * @param requestbackliestener
     */
    public static void ProcureDemandAdd(Context context, int  procureId, String title, int  kwid,String endTime,String receiveTime,String description,String count,String unitName,String budget,String buyer,String tel,String market,String purpose,String Material,String areaCode,String marketIds,String detailJson,List<String> imgPath, boolean isShowLoading, HttpTaskListener requestbackliestener) {
        // The user id is read from UserInfoManager and encrypted. kwid goes under upper-case KWID,
        // buyer and tel under buyerName and buyerPhone, and the image list object itself under
        // imgItem.
        HashMap<String, Object> params = new HashMap<>();
        params.put("procureId",procureId);
        params.put("userId", MyRsaUtils.encryptByPublic(UserInfoManager.getInstance(context).getUserId()));
        params.put("title",title);
        params.put("KWID",kwid);
        params.put("endTime",endTime);
        params.put("receiveTime",receiveTime);
        params.put("description",description);
        params.put("count",count);
        params.put("unitName",unitName);
        params.put("budget",budget);
        params.put("buyerName",buyer);
        params.put("buyerPhone",tel);
        params.put("market",market);
        params.put("purpose",purpose);
        params.put("material",Material);
        params.put("areaCode",areaCode);
        params.put("marketIds",marketIds);
        params.put("detailJson",detailJson);
        params.put("imgItem",imgPath);
        HttpDataTask.getInstance(context).post("https://api.platform.example/ProcureDemand/ProcureDemandAdd", params, isShowLoading, requestbackliestener);
    }

    //查询需求详情
    public static void GetProcureDemandInfo(Context context, String  procureId, String userId, boolean isShowLoading, HttpTaskListener requestbackliestener) {
        // procureId goes plain and the user id is encrypted.
        HashMap<String, Object> params = new HashMap<>();
        params.put("procureId",procureId);
        params.put("userId", MyRsaUtils.encryptByPublic(userId));
        HttpDataTask.getInstance(context).post("https://api.platform.example/ProcureDemand/GetProcureDemandInfo", params, isShowLoading, requestbackliestener);
    }

    //查询需求列表
    public static void GetProcureDemandList(Context context, String  useId, String localkwId, int paixu,int pageIndex,int  pageSize,String searchName, boolean isShowLoading, HttpTaskListener requestbackliestener) {
        // localkwId goes under kwId, paixu under orderType as an Integer, and searchName under
        // keyword.
        HashMap<String, Object> params = new HashMap<>();
        params.put("userId", MyRsaUtils.encryptByPublic(useId));
        params.put("kwId",localkwId);
        params.put("orderType",paixu);
        params.put("pageIndex",pageIndex);
        params.put("pageSize",pageSize);
        params.put("keyword",searchName);
        HttpDataTask.getInstance(context).post("https://api.platform.example/ProcureDemand/GetProcureDemandList", params, isShowLoading, requestbackliestener);
    }

    //申请需求
    public static void ProcureApplyAdd(Context context, String  userId, String procureId, String supName,String supTel,String description,List<String> params2, boolean isShowLoading, HttpTaskListener requestbackliestener) {
        // params2 is put as imgItem unconditionally, so a null list leaves a null value in the
        // map.
        HashMap<String, Object> params = new HashMap<>();
        params.put("userId",MyRsaUtils.encryptByPublic(userId));
        params.put("procureId",procureId);
        params.put("supplierName",supName);
        params.put("supplierPhone",supTel);
        params.put("description",description);
        params.put("imgItem",params2);
        HttpDataTask.getInstance(context).post("https://api.platform.example/ProcureDemand/ProcureApplyAdd", params, isShowLoading, requestbackliestener);
    }

    //获取我的申请列表
    public static void GetMyProcureApplyList(Context context, String  userID, int pageindex, int pageSize, boolean isShowLoading, HttpTaskListener requestbackliestener) {
        // The user id is encrypted; the paging ints are boxed.
        HashMap<String, Object> params = new HashMap<>();
        params.put("userId", MyRsaUtils.encryptByPublic(userID));
        params.put("pageIndex",pageindex);
        params.put("pageSize",pageSize);
        HttpDataTask.getInstance(context).post("https://api.platform.example/ProcureDemand/GetMyProcureApplyList", params, isShowLoading, requestbackliestener);
    }

    //获取我的需求列表
    public static void GetMyProcureDemandList(Context context, String  userId, int pageIndex,int pageSize, boolean isShowLoading, HttpTaskListener requestbackliestener) {
        // Same body as GetMyProcureApplyList, posted to the demand list endpoint.
        HashMap<String, Object> params = new HashMap<>();
        params.put("userId",MyRsaUtils.encryptByPublic(userId));
        params.put("pageIndex",pageIndex);
        params.put("pageSize",pageSize);
        HttpDataTask.getInstance(context).post("https://api.platform.example/ProcureDemand/GetMyProcureDemandList", params, isShowLoading, requestbackliestener);
    }

    //关闭需求
    public static void ProcureDemandClose(Context context, String  procureId, String useId, boolean isShowLoading, HttpTaskListener requestbackliestener) {
        // procureId goes plain and the user id is encrypted.
        HashMap<String, Object> params = new HashMap<>();
        params.put("procureId", procureId);
        params.put("userId",MyRsaUtils.encryptByPublic(useId));
        HttpDataTask.getInstance(context).post("https://api.platform.example/ProcureDemand/ProcureDemandClose", params, isShowLoading, requestbackliestener);
    }

    //刷新需求
    public static void ProcureDemandRefresh(Context context, String  procureId, String useId, boolean isShowLoading, HttpTaskListener requestbackliestener) {
        // Same body as ProcureDemandClose, posted to ProcureDemandRefresh.
        HashMap<String, Object> params = new HashMap<>();
        params.put("procureId",procureId);
        params.put("userId",MyRsaUtils.encryptByPublic(useId));
        HttpDataTask.getInstance(context).post("https://api.platform.example/ProcureDemand/ProcureDemandRefresh", params, isShowLoading, requestbackliestener);
    }

    //查询投标供应商
    public static void GetApplySuppliers(Context context, String  userId, String procureId, int pageindex, boolean isShowLoading, HttpTaskListener requestbackliestener) {
        // The demand id goes under procureID with upper-case ID here, unlike procureId elsewhere.
        HashMap<String, Object> params = new HashMap<>();
        params.put("userId",MyRsaUtils.encryptByPublic(userId));
        params.put("procureID",procureId);
        params.put("pageIndex",pageindex);
        HttpDataTask.getInstance(context).post("https://api.platform.example/ProcureDemand/GetApplySuppliers", params, isShowLoading, requestbackliestener);
    }

    /**
     * 获取活动推荐列表
     * @param context
     * @param userId
     * @param marketCycle
     * @param trendType
     * @param kwid
     * @param content
     * @param pageIndex
     * @param pageSize
     * @param isShowLoading
     * @param requestbackliestener
     */
    public static void GetActivityList(Context context, String  userId,int marketCycle,int trendType,int kwid,String content,int pageIndex,int pageSize, boolean isShowLoading, HttpTaskListener requestbackliestener) {
        // Only the user id is encrypted; the four ints and the paging values are boxed.
        HashMap<String, Object> params = new HashMap<>();
        params.put("userId",MyRsaUtils.encryptByPublic(userId));
        params.put("marketCycle",marketCycle);
        params.put("trendType",trendType);
        params.put("kwid",kwid);
        params.put("content",content);
        params.put("pageIndex",pageIndex);
        params.put("pageSize",pageSize);
        HttpDataTask.getInstance(context).post("https://api.platform.example/AT/GetActivityList", params, isShowLoading, requestbackliestener);
    }

    /**
     * 获取活动详情
     * @param context
     * @param userId
     * @param id
     * @param isShowLoading
     * @param requestbackliestener
     */
    public static void GetThemeDetail(Context context, String  userId,int id, boolean isShowLoading, HttpTaskListener requestbackliestener) {
        // Despite the method name it posts to AT/GetDetail, the activity path. id is boxed into an
        // Integer.
        HashMap<String, Object> params = new HashMap<>();
        params.put("userId",MyRsaUtils.encryptByPublic(userId));
        params.put("id",id);
        HttpDataTask.getInstance(context).post("https://api.platform.example/AT/GetDetail", params, isShowLoading, requestbackliestener);
    }

    /**
     * 获取所有参考(案例 知识)
     * @param context
     * @param userId
     * @param activityID
     * @param page
     * @param categoryTID
     * @param isShowLoading
     * @param requestbackliestener
     */
    public static void GetAllReference(Context context, String  userId,int activityID,int page,int categoryTID, boolean isShowLoading, HttpTaskListener requestbackliestener) {
        // activityID, page and categoryTID are boxed; the user id is encrypted.
        HashMap<String, Object> params = new HashMap<>();
        params.put("userId",MyRsaUtils.encryptByPublic(userId));
        params.put("activityID",activityID);
        params.put("page",page);
        params.put("categoryTID",categoryTID);
        HttpDataTask.getInstance(context).post("https://api.platform.example/2.0.0/AT/GetAllReference", params, isShowLoading, requestbackliestener);
    }

    /**
     * 记录活动访问日志
     * @param context
     * @param userId
     * @param activityID
     * @param touristID
     * @param isShowLoading
     * @param requestbackliestener
     */
    public static void AddLog(Context context, String  userId,String activityID,String touristID, boolean isShowLoading, HttpTaskListener requestbackliestener) {
        // The user id key is lower-case userid here. touristID comes from the caller rather than
        // from Utils, and equipment is the fixed string "2".
        HashMap<String, Object> params = new HashMap<>();
        params.put("userid",MyRsaUtils.encryptByPublic(userId));
        params.put("activityID",activityID);
        params.put("touristID",touristID);
        params.put("equipment","2");
        HttpDataTask.getInstance(context).post("https://api.platform.example/AT/AddLog", params, isShowLoading, requestbackliestener);
    }

    /**
     * 订阅活动 关注活动
     * @param context
     * @param userId
     * @param activityId
     * @param isShowLoading
     * @param requestbackliestener
     */
    public static void SubscribeAT(Context context, String  userId,int activityId, boolean isShowLoading, HttpTaskListener requestbackliestener) {
        // activityId is boxed into an Integer beside the encrypted user id.
        HashMap<String, Object> params = new HashMap<>();
        params.put("userId",MyRsaUtils.encryptByPublic(userId));
        params.put("activityId",activityId);
        HttpDataTask.getInstance(context).post("https://api.platform.example/AT/SubscribeAT", params, isShowLoading, requestbackliestener);
    }

    /**
     * 获取申请资格 参考类型
     * @param context
     * @param userId
     * @param activityID
     * @param isDesigner
     * @param isShowLoading
     * @param requestbackliestener
     */
    public static void getReferenceType(Context context, String  userId,int activityID,int isDesigner, boolean isShowLoading, HttpTaskListener requestbackliestener) {
        // Posts to GetReferCategory; isDesigner is an Integer flag.
        HashMap<String, Object> params = new HashMap<>();
        params.put("userId",MyRsaUtils.encryptByPublic(userId));
        params.put("activityID",activityID);
        params.put("isDesigner",isDesigner);
        HttpDataTask.getInstance(context).post("https://api.platform.example/AT/GetReferCategory", params, isShowLoading, requestbackliestener);
    }

    /**
     * 获取申请资格记录
     * @param context
     * @param userId
     * @param activityID
     * @param isShowLoading
     * @param requestbackliestener
     */
    public static void GetReferCateApply(Context context, String  userId,int activityID,  boolean isShowLoading, HttpTaskListener requestbackliestener) {
        // activityID is boxed beside the encrypted user id.
        HashMap<String, Object> params = new HashMap<>();
        params.put("userId",MyRsaUtils.encryptByPublic(userId));
        params.put("activityID",activityID);
        HttpDataTask.getInstance(context).post("https://api.platform.example/AT/GetReferCateApply", params, isShowLoading, requestbackliestener);
    }

    /**
     * 添加资格申请
     * @param context
     * @param userId
     * @param activityID
     * @param applyID
     * @param categorys
     * @param remark
     * @param isShowLoading
     * @param requestbackliestener
     */
    public static void AddReferCateApply(Context context, String  userId,int activityID,int applyID, String categorys,String remark, boolean isShowLoading, HttpTaskListener requestbackliestener) {
        // categorys and remark go plain, and the two ids are boxed into Integers.
        HashMap<String, Object> params = new HashMap<>();
        params.put("userId",MyRsaUtils.encryptByPublic(userId));
        params.put("activityID",activityID);
        params.put("applyID",applyID);
        params.put("categorys",categorys);
        params.put("remark",remark);
        HttpDataTask.getInstance(context).post("https://api.platform.example/AT/AddReferCateApply", params, isShowLoading, requestbackliestener);
    }

    /**
     * 获取订阅列表
     * @param context
     * @param userid
     * @param pageIndex
     * @param oageSize
     * @param isShowLoading
     * @param requestbackliestener
     */
    public static void GetMySubscribe(Context context, String  userid,int  pageIndex,int  oageSize, boolean isShowLoading, HttpTaskListener requestbackliestener) {
        // The user id key is lower-case userid, and oageSize goes out as pageSize.
        HashMap<String, Object> params = new HashMap<>();
        params.put("userid",MyRsaUtils.encryptByPublic(userid));
        params.put("pageIndex",pageIndex);
        params.put("pageSize",oageSize);
        HttpDataTask.getInstance(context).post("https://api.platform.example/AT/GetMySubscribe", params, isShowLoading, requestbackliestener);
    }

    /**
     * 查询活动主题作品列表
     * @param context
     * @param userid
     * @param activityId
     * @param pageIndex
     * @param oageSize
     * @param isShowLoading
     * @param requestbackliestener
     */
    public static void GetThemeWorksList(Context context, String  userid,int  activityId,int  pageIndex,int  oageSize, boolean isShowLoading, HttpTaskListener requestbackliestener) {
        // Reuses GetCreationList with type "allAndPrivate", orderby "zxzp" and an Integer
        // activityId. It sends none of the seven filter keys that the other two callers of that
        // endpoint set.
        HashMap<String, Object> params = new HashMap<>();
        params.put("userId",MyRsaUtils.encryptByPublic(userid));
        params.put("pageIndex",pageIndex);
        params.put("pageSize",oageSize);
        params.put("type","allAndPrivate");
        params.put("orderby","zxzp");
        params.put("activityId", activityId);
        HttpDataTask.getInstance(context).post("https://api.platform.example/Creation/GetCreationList", params, isShowLoading, requestbackliestener);
    }

    /**
     * 查询企业认证信息
     * @param context
     * @param useID 用户id
     * @param ishowloading
     * @param requestbackliestener
     */
    public static void GetEnterpriseInfo(Context context, String  useID, boolean ishowloading, HttpTaskListener requestbackliestener) {
        // Only the encrypted user id is sent.
        HashMap<String, Object> params = new HashMap<>();
        params.put("userId",MyRsaUtils.encryptByPublic(useID));
        HttpDataTask.getInstance(context).post("https://api.platform.example/2.0.0/Enterprise/GetEnterpriseInfo", params, ishowloading, requestbackliestener);
    }

    /**
     * 编辑企业认证
     * @param context
     * @param useID 用户id
     * @param ispublic
     * @param kwids
     * @param shortname
     * @param inst
     * @param areacode
     * @param address
     * @param product
     * @param contact
     * @param contactTel
     * @param keywords
     * @param position
     * @param companyscale
     * @param lastTurnover
     * @param markets
     * @param plantCertify
     * @param plantArea
     * @param companyurl
     * @param partners
     * @param materials
     * @param advantage
     * @param isShowLoading
     * @param requestbackliestener
     */
    public static void EditEnterprise(Context context, String  useID,boolean ispublic,List<String> kwids,String shortname,String inst,String areacode,String address
            ,String product,String contact,String contactTel,String keywords,String position
            ,int companyscale,String lastTurnover,String markets,int plantCertify
            ,String plantArea,String companyurl,String partners,String materials
            ,String advantage, boolean isShowLoading, HttpTaskListener requestbackliestener) {
        // Only the user id is encrypted. The kwids List goes under classifyIds as the list object,
        // isPublic as a Boolean, companyScale and plantCertify as Integers, and inst under intro.
        HashMap<String, Object> params = new HashMap<>();
        params.put("userId",MyRsaUtils.encryptByPublic(useID));
        params.put("isPublic",ispublic);
        params.put("classifyIds",kwids);
        params.put("shortName",shortname);
        params.put("intro",inst);
        params.put("areaCode",areacode);
        params.put("address",address);
        params.put("product",product);
        params.put("contact",contact);
        params.put("contactTel",contactTel);
        params.put("keywords",keywords);
        params.put("position",position);
        params.put("companyScale",companyscale);
        params.put("lastTurnover",lastTurnover);
        params.put("markets",markets);
        params.put("plantCertify",plantCertify);
        params.put("plantArea",plantArea);
        params.put("companyUrl",companyurl);
        params.put("partners",partners);
        params.put("materials",materials);
        params.put("advantage",advantage);
        HttpDataTask.getInstance(context).post("https://api.platform.example/2.0.0/Enterprise/EditEnterprise", params, isShowLoading, requestbackliestener);
    }

    /**
     * 查询作品集数据
     * @param context
     * @param userID
     * @param imgkey
     * @param isShowLoading
     * @param requestBackLiestener
     */
    public static void GetEnterpriseAlbum(Context context, String  userID,String imgkey, boolean isShowLoading, HttpTaskListener requestBackLiestener) {
        // The user id is encrypted and the album key goes plain under albumId.
        HashMap<String, Object> params = new HashMap<>();
        params.put("userId",MyRsaUtils.encryptByPublic(userID));
        params.put("albumId",imgkey);
        HttpDataTask.getInstance(context).post("https://api.platform.example/2.0.0/Enterprise/GetEnterpriseAlbum", params, isShowLoading, requestBackLiestener);
    }

    /**
     * 增加/修改作品集
     * @param context
     * @param jsonObject
     * @param isShowLoading
     * @param requestBackLiestener
     */
    public static void EditEnterpriseAlbum(Context context, JSONObject jsonObject, boolean isShowLoading, HttpTaskListener requestBackLiestener) {
        // Posts the caller's JSONObject untouched, with nothing encrypted here and without the
        // 2.0.0 segment that the album query uses.
        HttpDataTask.getInstance(context).post("https://api.platform.example/Enterprise/EditEnterpriseAlbum", jsonObject, isShowLoading, requestBackLiestener);
    }

    /**
     * 删除作品集
     * @param context
     * @param useID
     * @param imgKey
     * @param isShowLoading
     * @param requestBackLiestener
     */
    public static void DeleteEnterpriseAlbum(Context context, String  useID,String imgKey, boolean isShowLoading, HttpTaskListener requestBackLiestener) {
        // The user id is encrypted and the album key goes plain under albumId.
        HashMap<String, Object> params = new HashMap<>();
        params.put("userId",MyRsaUtils.encryptByPublic(useID));
        params.put("albumId",imgKey);
        HttpDataTask.getInstance(context).post("https://api.platform.example/Enterprise/DeleteEnterpriseAlbum", params, isShowLoading, requestBackLiestener);
    }

    /**
     * 搜索企业
     * @param context
     * @param adder
     * @param kwid
     * @param parentID
     * @param keyword
     * @param pageIndex
     * @param pageSize
     * @param isShowLoading
     * @param requestBackLiestener
     */
    public static void GetEnterpriseList(Context context, String  adder,int kwid,int parentID,String keyword,int pageIndex,int pageSize, boolean isShowLoading, HttpTaskListener requestBackLiestener) {
        // No user id is sent. adder goes under areaName, parentID under enterpriseTypeId and
        // keyword under content, and the paging keys are lower-case pageindex and pagesize.
        HashMap<String, Object> params = new HashMap<>();
        params.put("areaName",adder);
        params.put("kwid",kwid);
        params.put("enterpriseTypeId",parentID);
        params.put("content",keyword);
        params.put("pageindex",pageIndex);
        params.put("pagesize",pageSize);
        HttpDataTask.getInstance(context).post("https://api.platform.example/2.0.0/Enterprise/GetEnterpriseList", params, isShowLoading, requestBackLiestener);
    }

    /**
     * 查询企业信息
     * @param context
     * @param userID
     * @param isShowLoading
     * @param requestBackLiestener
     */
    public static void GetEnterpriseDetail(Context context, String  userID, boolean isShowLoading, HttpTaskListener requestBackLiestener) {
        // Only the encrypted user id is sent.
        HashMap<String, Object> params = new HashMap<>();
        params.put("userId",MyRsaUtils.encryptByPublic(userID));
        HttpDataTask.getInstance(context).post("https://api.platform.example/2.0.0/Enterprise/GetEnterpriseDetail", params, isShowLoading, requestBackLiestener);
    }

    /**
     * 获取短链接
     * @param context
     * @param textByCommit
     * @param isShowLoading
     * @param requestBackLiestener
     */
    public static Callback.Cancelable GetShortUrl(Context context, String  textByCommit, boolean isShowLoading, HttpTaskListener requestBackLiestener) {
        // The long URL goes plain under longUrl, and the Cancelable is returned so the caller can
        // drop the request.
        HashMap<String, Object> params = new HashMap<>();
        params.put("longUrl",textByCommit);
        return HttpDataTask.getInstance(context).post("https://api.platform.example/Support/GetShortUrl", params, isShowLoading, requestBackLiestener);
    }

    //获取优惠券海报
    public static void GetCouponPoster(Context context, String  userID, boolean isShowLoading, HttpTaskListener requestBackLiestener) {
        // Only the encrypted user id is sent.
        HashMap<String, Object> params = new HashMap<>();
        params.put("userId",MyRsaUtils.encryptByPublic(userID));
        HttpDataTask.getInstance(context).post("https://api.platform.example/Coupons/GetCouponPoster", params, isShowLoading, requestBackLiestener);
    }

    //添加协议确认
    public static void AddProtocolConfirm(Context context, String  userID,int  changeId, String  equipment,String edition, boolean isShowLoading, HttpTaskListener requestBackLiestener) {
        // changeId is boxed into an Integer under ProtocolChangeId; equipment and edition are the
        // caller's strings.
        HashMap<String, Object> params = new HashMap<>();
        params.put("userId",MyRsaUtils.encryptByPublic(userID));
        params.put("ProtocolChangeId",changeId);
        params.put("equipment",equipment);
        params.put("edition",edition);
        HttpDataTask.getInstance(context).post("https://api.platform.example/User/AddProtocolConfirm", params, isShowLoading, requestBackLiestener);
    }

    /**
     * 主题日志
     * @param context
     * @param userID
     * @param themeId
     * @param isShowLoading
     * @param requestBackLiestener
     */
    public static void AddThemeLog(Context context, String  userID,int  themeId, boolean isShowLoading, HttpTaskListener requestBackLiestener) {
        // themeId is boxed beside the encrypted user id.
        HashMap<String, Object> params = new HashMap<>();
        params.put("userId",MyRsaUtils.encryptByPublic(userID));
        params.put("themeId",themeId);
        HttpDataTask.getInstance(context).post("https://api.platform.example/Theme/AddLog", params, isShowLoading, requestBackLiestener);
    }

    /**
     * 查看线上展会列表
     * @param context
     * @param keywords
     * @param onLineState
     * @param exhibitionType
     * @param exhibitionArea
     * @param exhibitionYear
     * @param pageIndex
     * @param pageSize
     * @param isShowLoading
     * @param requestBackLiestener
     */
    public static void GetDesignReportList(Context context, String  keywords,
                                           int  onLineState, int  exhibitionType, int  exhibitionArea, int  exhibitionYear,
                                           int  pageIndex,  int  pageSize, boolean isShowLoading, HttpTaskListener requestBackLiestener) {
        // No user id is sent. The five filter ints and the paging values are boxed, and keywords
        // goes plain.
        HashMap<String, Object> params = new HashMap<>();
        params.put("keywords",keywords);
        params.put("onLineState",onLineState);
        params.put("exhibitionType",exhibitionType);
        params.put("exhibitionArea",exhibitionArea);
        params.put("exhibitionYear",exhibitionYear);
        params.put("pageIndex",pageIndex);
        params.put("pageSize",pageSize);
        HttpDataTask.getInstance(context).post("https://api.platform.example/Exhibition/GetReportList", params, isShowLoading, requestBackLiestener);
    }

    /**
     * 查询报告详情
     * @param context
     * @param userID
     * @param reportId
     * @param isShowLoading
     * @param requestBackLiestener
     */
    public static void GetReportDetail(Context context, String  userID, int  reportId, boolean isShowLoading, HttpTaskListener requestBackLiestener) {
        // reportId is boxed beside the encrypted user id.
        HashMap<String, Object> params = new HashMap<>();
        params.put("userId",MyRsaUtils.encryptByPublic(userID));
        params.put("reportId",reportId);
        HttpDataTask.getInstance(context).post("https://api.platform.example/Exhibition/GetReportDetail", params, isShowLoading, requestBackLiestener);
    }

    /**
     * 订阅资讯
     * @param context
     * @param userID
     * @param reportTitle
     * @param isShowLoading
     * @param requestBackLiestener
     */
    public static void BookReport(Context context, String  userID, String  reportTitle, boolean isShowLoading, HttpTaskListener requestBackLiestener) {
        // The report title goes plain beside the encrypted user id.
        HashMap<String, Object> params = new HashMap<>();
        params.put("userId",MyRsaUtils.encryptByPublic(userID));
        params.put("reportTitle",reportTitle);
        HttpDataTask.getInstance(context).post("https://api.platform.example/Exhibition/BookReport", params, isShowLoading, requestBackLiestener);
    }

    /**
     * 查询报告图
     * @param context
     * @param useID
     * @param reportId
     * @param type
     * @param pageIndex
     * @param pageSize
     * @param isShowLoading
     * @param requestBackLiestener
     */
    public static void GetFullReportList(Context context, String  useID, int  reportId, int  type,
                                         int  pageIndex, int  pageSize, boolean isShowLoading, HttpTaskListener requestBackLiestener) {
        // Posts to GetReportImgs; reportId, type and the paging ints are boxed.
        HashMap<String, Object> params = new HashMap<>();
        params.put("userId",MyRsaUtils.encryptByPublic(useID));
        params.put("reportId",reportId);
        params.put("type",type);
        params.put("pageIndex",pageIndex);
        params.put("pageSize",pageSize);
        HttpDataTask.getInstance(context).post("https://api.platform.example/Exhibition/GetReportImgs", params, isShowLoading, requestBackLiestener);
    }

    /**
     * 关注某个设计师
     * @param context
     * @param userID
     * @param borrowId 设计师ID
     * @param isShowLoading
     * @param requestBackLiestener
     */
    public static void AddCareDesigner(Context context, String  userID, String  borrowId, boolean isShowLoading, HttpTaskListener requestBackLiestener) {
        // borrowId holds the designer id and is encrypted under duserId.
        HashMap<String, Object> params = new HashMap<>();
        params.put("userId",MyRsaUtils.encryptByPublic(userID));
        params.put("duserId",MyRsaUtils.encryptByPublic(borrowId));
        HttpDataTask.getInstance(context).post("https://api.platform.example/Designer/AddCare", params, isShowLoading, requestBackLiestener);
    }

    /**
     * 获取关注的设计师
     * @param context
     * @param userID
     * @param pageIndex
     * @param pageSize
     * @param isShowLoading
     * @param requestBackLiestener
     */
    public static void GetCareDesignList(Context context, String  userID, int  pageIndex, int  pageSize, boolean isShowLoading, HttpTaskListener requestBackLiestener) {
        // The user id is encrypted; the paging ints are boxed.
        HashMap<String, Object> params = new HashMap<>();
        params.put("userId",MyRsaUtils.encryptByPublic(userID));
        params.put("pageIndex",pageIndex);
        params.put("pageSize",pageSize);
        HttpDataTask.getInstance(context).post("https://api.platform.example/Designer/GetCareDesign", params, isShowLoading, requestBackLiestener);
    }

    /**
     * 查询活动贡献设计师
     * @param context
     * @param userID
     * @param activityId
     * @param pageIndex
     * @param pageSize
     * @param isShowLoading
     * @param requestBackLiestener
     */
    public static void GetContributeDesignerList(Context context, String  userID, int  activityId, int  pageIndex, int  pageSize, boolean isShowLoading, HttpTaskListener requestBackLiestener) {
        // activityId and the paging ints are boxed beside the encrypted user id.
        HashMap<String, Object> params = new HashMap<>();
        params.put("userId",MyRsaUtils.encryptByPublic(userID));
        params.put("activityId",activityId);
        params.put("pageIndex",pageIndex);
        params.put("pageSize",pageSize);
        HttpDataTask.getInstance(context).post("https://api.platform.example/AT/GetContributeDesignerList", params, isShowLoading, requestBackLiestener);
    }

    //添加展会预约单
    public static void AddWorkOrder(Context context, String  userId,String  name,String  phone,String  platFrom,String  dataTitle,String  remark, boolean isShowLoading, HttpTaskListener requestBackLiestener) {
        // Here userId goes plain without MyRsaUtils, as do the name, phone and other fields.
        HashMap<String, Object> params = new HashMap<>();
        params.put("userId",userId);
        params.put("name",name);
        params.put("phone",phone);
        params.put("platFrom",platFrom);
        params.put("dataTitle",dataTitle);
        params.put("remark",remark);
        HttpDataTask.getInstance(context).post("https://api.platform.example/Exhibition/AddWorkOrder", params, isShowLoading, requestBackLiestener);
    }

    /**
     * 提交推广
     * @param context
     * @param user_id
     * @param trueName
     * @param phone
     * @param companyName
     * @param remark
     * @param isShowLoading
     * @param requestBackLiestener
     */
    public static void AddExhibitionOrder(Context context, String  user_id,String trueName,String phone,String companyName,String remark, boolean isShowLoading, HttpTaskListener requestBackLiestener){
        // type is the Integer 2 and companyName goes under platFrom. userId is plain, as in
        // AddWorkOrder, and the path is Promotion rather than Exhibition.
        HashMap<String, Object> params = new HashMap<>();
        params.put("userId",user_id);
        params.put("type",2);
        params.put("name",trueName);
        params.put("phone",phone);
        params.put("platFrom",companyName);
        params.put("remark",remark);
        HttpDataTask.getInstance(context).post("https://api.platform.example/Promotion/AddWorkOrder", params, isShowLoading, requestBackLiestener);
    }

    /**
     * 判断报告是否已申请
     * @param context
     * @param user_id
     * @param reportId
     * @param peykey
     * @param isShowLoading
     * @param requestBackLiestener
     */
    public static void IsAddExhibitionOrder(Context context, String  user_id,int reportId,String peykey, boolean isShowLoading, HttpTaskListener requestBackLiestener){
        // peykey goes under platFrom and reportId is boxed into an Integer; userId goes plain.
        HashMap<String, Object> params = new HashMap<>();
        params.put("userId",user_id);
        params.put("reportId",reportId);
        params.put("platFrom",peykey);
        HttpDataTask.getInstance(context).post("https://api.platform.example/Promotion/IsAddWorkOrder", params, isShowLoading, requestBackLiestener);
    }
}
