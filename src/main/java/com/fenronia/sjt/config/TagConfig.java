/*
 * Defines shared constants as interface fields, which Java makes implicitly public, static and
 * final. As compile-time constants they are copied into the code that uses them, so a changed
 * value needs that code rebuilt. Top-level fields are mostly string keys whose values repeat their
 * names, plus a few display texts and paired type values. Nested interfaces group lower-case
 * permission names, integer message-type codes with some string twins, integer event codes and
 * statistics event ids. Equal names or numbers in different groups do not clash, since each is
 * reached through its own group.
 */
package com.fenronia.sjt.config;

public interface TagConfig
{
    public static final String APP_ID = "YOUR_WECHAT_APP_ID";
    /**
     * Like most top-level keys, the value repeats the name exactly, and string keys are
     * case-sensitive.
     */
    public static final String SEARCH_KEY = "SEARCH_KEY";
    //EventBus标记
    public static final String EXTRA_BUNDLE = "EXTRA_BUNDLE";
    //定义是否显示过安全弹窗提示
    public static final String SHOW_CHAT_WARN = "SHOW_CHAT_WARN";
    //定义是否显示过消息中心/通知/帖子页面的引导页
    public static final String SHOW_MSG_GUIDE = "show_msg_guide";
    /**
     * Not the same constant as EventWhat.SHOWGUIDE, which is the int 9. Inside EventWhat the bare
     * name means that int, so this String must be written TagConfig.SHOWGUIDE there. It is also a
     * different key from SHOW_MSG_GUIDE, whose value is lower case.
     */
    public static final String SHOWGUIDE = "SHOWGUIDE";
    //定义发布需求成功之后返回的id
    public static final String DEMAND_SIGN_ID = "DEMAND_SIGN_ID";
    //定义发布需求的数据json
    public static final String DEMAND_JSON = "DEMAND_JSON";
    //招募： 定义采购需求执行成功和失败
    public static final String RECRUIT_JSON_SUCCESS = "RECRUIT_JSON_SUCCESS";
    /**
     * Differs from RECRUIT_JSON_SUCCESS only in its last word, so mixing the two up still
     * compiles.
     */
    public static final String RECRUIT_JSON_FAIL = "RECRUIT_JSON_FAIL";
    //定义设计需求明细
    public static final String DEMAND_DESC_STR_JSON = "demand_desc_str_json";
    //定义设计需求的价格列表
    public static final String DEMAND_EXTEND_JSON = "demand_extend_json";
    //定义采购需求存储的json
    public static final String PROCURE_DEMAND_JSON = "procure_demand_json";
    //主页tab导航首页数据list
    public static final String MAIN_TAB_HOME_LIST_DATA = "main_tabHome_list_data";
    // 是否查看过订阅
    public static final String IS_VIEW_SUBSCRIBE = "is_view_subscribe";
    // 是否跳转查看过订阅
    public static final String IS_JUMP_VIEW_SUBSCRIBE = "is_jump_view_subscribe";
    // 是否查看过主题订阅
    public static final String IS_LOOK_THEME_SUBSCRIBE = "is_look_theme_subscribe";
    // 是否点击过新版本
    public static final String IS_CLICK_NEW_VERSION = "is_click_new_version";
    /**
     * 第一次安装app标记
     */
    public static final String firstInstall = "firstInstall";
    /**
     * 是否有引导页图片的
     */
    public static final String pictureReference = "pictureReference";

    /************************************** 权限配置 *******************************************************/
    public interface Permission
    {
        /**
         * 子账号管理
         */
        public static final String CHILD_ACCOUNT = "childaccount";
        /**
         * 课程相关
         */
        public static final String COURSE = "course";

        /**
         * 星选配置
         */
        public static final String XING_XUAN = "xingxuan";
        /**
         * Values in this group are lower case. DCI and CREATION simply lower-case their names.
         * Names with an underscore sometimes keep it (DESIGNER_INTERNAL gives designer_internal)
         * and sometimes drop it (CHILD_ACCOUNT gives childaccount), so match on the value, not the
         * name.
         */
        public static final String DCI = "dci";
        public static final String CREATION = "creation";

        /**
         * 设计师
         */
        public static final String DESIGNER = "designer";
        /**
         * 内部
         */
        public static final String DESIGNER_INTERNAL = "designer_internal";
        /**
         * 国外
         */
        public static final String DESIGNER_OVERSEAS = "designer_overseas";

        public static final String THEME = "theme";

        public static final String ENTERPRISE_DETAIL = "enterprise_detail";
        /**
         * 趋势
         */
        public static final String TREND = "trend";
        /**
         * 私官
         */
        public static final String SI_GUAN = "siguan";

        /**
         * 报告
         */
        public static final String REPORT = "report";

    }

    /************************************** 消息类型 *******************************************************/
    public interface MESSAGE_TYPE
    {
        /**
         * SUB and DEMAND both equal 16, so an incoming 16 cannot tell them apart, and a switch
         * cannot list both as case labels.
         */
        public static final int SUB = 16; //通知的数据的type标记
        public static final int JOP = 17; //通知的数据的type标记
        public static final int TASK = 15; //通知的数据的type标记
        /**
         * Each *STR constant is the decimal text of its int twin: String.valueOf(SUB) gives "16",
         * which equals SUBSTR. JOPSTR, TASKSTR and SYSSTR follow JOP, TASK and SYS in the same
         * way, so a change to one side needs the matching change on the other.
         */
        public static final String SUBSTR = "16"; //通知的数据的type字符串标记
        public static final String JOPSTR = "17"; //通知的数据的type字符串标记
        public static final String TASKSTR = "15"; //通知的数据的type字符串标记
        public static final int LESSION = 47; //通知的数据的type标记
        public static final int CASE = 48;
        public static final int DEMAND = 16; //通知的数据的type标记
        public static final int NEW_RESUME = 35;
        public static final int APPLY_ADD_FRIENDS = 51; //通知的数据的type标记
        public static final int CHAT_LIST = 52; //私聊列表的数据的type标识
        public static final int JOPEXAM = 56;
        public static final int DEMANDEXAM = 57; //通知的数据的type标记
        /**
         * SYS, at 0, is the lowest code except ALL, which is -1; every other code in this group is
         * positive.
         */
        public static final int SYS = 0; //通知的数据的type标记
        public static final String SYSSTR = "0"; //通知的数据的type标记
        /**
         * Codes here are neither sequential nor in declaration order (61 precedes 59, and 78
         * precedes 77), so check the whole list before picking a new one.
         */
        public static final int DEMAN_INVI_REFUSE = 61; //通知的数据的type标记
        //需求的类型
        public static final int ALL = -1; //通知的数据的type标记
        //收到需求邀约指令，用户授权或者拒绝后发送的消息类型
        public static final int DEMAN_INVI_ACCEPT = 59; //通知的数据的type标记
        /**
         * EventWhat also uses 24, for PAY_BLACNCE_SUCC. The groups are separate, so equal numbers
         * across them do not clash.
         */
        public static final int PRODUCR = 24;
        public static final int COUPONS_RETURN = 64;//优惠券退回type
        public static final int COUPONS_TAKE = 65;//优惠券领取type
        public static final int APPLY_ADD_REFUSE = 66;//拒绝添加好友
        public static final int ADD_FRIENDS_SUCCESS = 68;//添加好友成功
        public static final int LICENSE_CERTIFY_SUCCESS = 69;//名片认证成功
        public static final int LICENSE_CERTIFY_FAIL = 70;//名片认证失败
        public static final int COPYRIGHT_CHECK_SUCCESS = 71;//审查成功
        public static final int COPYRIGHT_CHECK_FAIL = 72;//审查失败
        //邀请查看内部设计师作品
        public static final int INVITE_CHECK_PRIVATE_WORKS = 78;
        //通过查看内部设计师作品的申请
        public static final int PASS_APPLY_CHECK_PRIVATE_WORKS = 77;
        //拒绝查看内部设计师作品的申请
        public static final int REFUSE_APPLY_CHECK_PRIVATE_WORKS = 76;
        //报名采购需求
        public static final int SIGN_UP_PROCURE_DEMAND = 101;
        //开通7天体验会籍
        public static final int SEVEN_DATE_EXPERIENCE_MEMBER = 111;
        //主题作品更新通知
        public static final int THEME_WORKS_HAS_UPDATED = 100;

    }

    /*************************************
     * EventBus消息what标记
     *******************************************************/
    public interface EventWhat
    {
        /**
         * Codes in this group are all distinct and run from 1 to 39, with 12 unassigned.
         * Declaration order is not numeric order, so check a new code against the whole list to
         * keep it unique.
         */
        public static final int openMemberSuccess = 1; //开通会籍成功后发广播通知修改会籍状态
        public static final int LOGINSUCCESS = 2; //登陆成功后需要刷新数据
        public static final int LOGINOUT = 6; //注销后需要动态处理Menu
        public static final int ADDLINK_SUCCESS = 3; //添加好友
        public static final int PUBLISH_DEMAND = 4; //发布需求成功后通知刷新招募和自己发布的需求
        public static final int REFRESH_RECRUIT_LIST = 5; //刷新招募列表
        public static final int CURRENT_CASE = 7;
        public static final int COPY_RIGHT = 8;
        public static final int SHOWGUIDE = 9;
        public static final int REFRESH_RESUME_STATUS = 10; //刷新简历状态
        public static final int REFRESH_DEMAND_STATUS = 11; //设计需求是否报价状态
        public static final int COUPONS_PAY_SUCCESS = 13; //优惠券购买成功
        public static final int LICENSE_VERIFY_SUCCESS = 14; //名片认证成功
        public static final int USE_COUPONS_SUCCESS = 15; //使用优惠券成功
        public static final int LOOK_COUPON = 16; //进入到优惠券
        public static final int REFRESH_UNREAD_LABEL = 17; //刷新未读标记
        public static final int HAS_NEW_VERSION = 18; //检测有新版本
        public static final int LOOK_NEW_VERSION = 19; //点击现在升级
        public static final int FINISH_ONE_ACTIVITY = 20; //关闭"启动页 加载页 欢迎页"
        public static final int FINISH_LOGIN_ACTIVITY = 21; //用户登陆注册页
        public static final int FINISH_SETTING_ACTIVITY = 22; //我的界面
        public static final int FINISH_FINDPASS_ACTIVITY = 23; //找回密码界面
        public static final int PAY_BLACNCE_SUCC = 24; //余额支付成功
        public static final int EDIT_SUBSCRIBE_SUCC = 25; //编辑定制报告成功
        public static final int SETTING_PASSWORD_SUCCESS = 27; //设置密码成功
        public static final int SIGN_UP_PROCURE_DEMAND_SUCCESS = 28; //报名成功刷新采购列表
        public static final int PUBLISH_PROCURE_DEMAND_SUCCESS = 29; //发布需求成功刷新采购需求
        public static final int EDIT_PHOTO_ALBUM_SUCCESS = 30; //点击"编辑"相册
        public static final int FINISH_COMPANY_HOME_PAGE_DETAIL_ACTIVITY = 31; //关闭公司主页详情activity
        public static final int FINISH_COMPANY_HOME_PAGE_EDIT_ACTIVITY = 32; //关闭公司主页编辑activity
        public static final int REFRESH_PROCURE_DEMAND_SUCCESS = 33;//刷新采购数量
        public static final int OPEN_WORKS_MEMBER_SUCCESS = 34;//开通作品会籍成功
        public static final int TAB_DESIGN_DEMAND_RED_POINT = 35;//设计需求tab红点
        public static final int TAB_PROCUREMENT_RED_POINT = 36;//采购tab红点
        public static final int FINISH_VIP_INTRO_ACTIVITY = 38;//关闭vip的二级引导页面
        /**
         * MAIN_BOTTOM_RED_POINT (26) and MY_DEMAND_RED_POINT (37) fill the gaps left earlier
         * between 25 and 27 and between 36 and 38.
         */
        public static final int MAIN_BOTTOM_RED_POINT = 26;//主页底部我的发布红点
        public static final int MY_DEMAND_RED_POINT = 37;//首页需求底部筛选框红点
        /**
         * 39 is the highest code in this group; 40 is free.
         */
        public static final int CARE_DESIGNER_SUCCESS_OR_CANCEL = 39;//关注老师成功或者取消

    }

    /***********************************************
     * 友盟统计事件
     *********************************************/
    public interface UMENG_EVENT
    {
        /**
         * Every id in this group is lower case and ends in _qy_and. The ids are plain strings, so
         * any edit yields a different id.
         */
        public static final String REGISTER = "zhuce_qy_and"; //注册标示
        public static final String KECHENG_HOME = "kechenghome_qy_and"; //主页进入课程标示
        // 课程
        public static final String KECHENG_LIST = "kechenglist_qy_and"; //课程列表进入次数标示
        /**
         * The id reads kechengshare, so the constant's name and its value do not match word for
         * word.
         */
        public static final String KECHENG_WARN_SHARE = "kechengshare_qy_and"; //分享
        public static final String KECHENG_PAGE = "kechengpage_qy_and"; //课程页面点击次数标示
        public static final String KECHENG_PLAY = "kechengplay_qy_and"; //播放点击次数标示
    }
    /**
     * 获取验证码的type标志
     */
    public static final String getVcode_register = "regist";

    /**
     * Paired with getVcode_register, whose value is "regist"; neither value repeats its constant's
     * name.
     */
    public static final String getVcode_forget = "forget";

    /**************************
     * 作品列表使用的标记
     *****************************************/
    public static final String WORKS_LIST_DESIGN_TYPE_TITLE = "works_list_design_type_title";//作品列表工业设计标题

    /**
     * Each of the seven WORKS_LIST_* keys has its name in lower case as its value, which keeps
     * them distinct strings.
     */
    public static final String WORKS_LIST_DESIGN_TYPE_POSITION = "works_list_design_type_position";//作品列表设计类型position

    public static final String WORKS_LIST_DESIGN_TYPE_ID = "works_list_design_type_id";//作品列表工业设计id

    public static final String WORKS_LIST_CREATION_TYPE_TITLE = "works_list_creation_type_title";//作品列表创意类型标题

    public static final String WORKS_LIST_CREATION_TYPE_ID = "works_list_creation_type_id";//作品列表创意类型id

    public static final String WORKS_LIST_SORT_TITLE = "works_list_sort_title";//作品列表排序标题

    public static final String WORKS_LIST_SORT_ID = "works_list_sort_id";//作品列表排序id

    /**
     * 定义是否在主页弹出过优惠券引导框
     */
    public static final String IS_VIEW_COUPON = "IS_VIEW_COUPON"; //是否有优惠券一级引导
    /**
     * 定义是否有采购需求弹出过引导框
     */
    public static final String HAS_SHOW_PROCURE_REMAND = "_has_show_procure_remand"; //是否有采购需求一级引导
    /**
     * 定义是否显示过首页招募和采购的引导层
     */
    public static final String IS_MAIN_GUIDE = "is_main_guide"; //是否有适配的首页弹出框

    /**
     * A separate key from IS_MAIN_GUIDE; its value is that key's value with _procure appended.
     */
    public static final String IS_MAIN_GUIDE_PROCURE = "is_main_guide_procure"; //是否有采购的首页弹出框

    /**
     * 报告列表那边使用,点击报告列表text，使用筛选是否有字的,添加自己的空格
     */
    public static final String REPORT_LIST_IS_ONLINE_TEXT = "report_list_is_online_text";//报告列表是否是在线的标题

    public static final String REPORT_LIST_TYPE_TEXT = "report_list_type_text";//报告列表报告类型的标题

    /**
     * 定义是否显示过关注设计师的引导页面
     */
    public static final String IS_SHOW_GUIDE_CARE_DESIGNER = "is_show_guide_care_designer";

    /************************************** 为了界面空数据时候显示文字   ************************************************/
    public static final String EMPTYDATA = "暂无数据";
    /**
     * EMPTYDATA and LOAD_MORE_NO_DATA are literal Chinese text rather than keys, so editing them
     * changes wording, not a lookup.
     */
    public static final String LOAD_MORE_NO_DATA = "没有更多数据了";

    /************************************** 为了界面空数据时候显示文字   ************************************************/

    /************************************** 设计报告联系人及展会信息  ************************************************/
    public static final String DESIGN_REPORT_CONTACT_PHONE = "design_report_contact_phone";

    /**
     * The four DESIGN_REPORT_* values are their names in lower case, which keeps the keys
     * distinct.
     */
    public static final String DESIGN_REPORT_CONTACT_NAME = "design_report_contact_name";

    public static final String DESIGN_REPORT_EXHIBITION_NAME = "design_report_exhibition_name";

    public static final String DESIGN_REPORT_EXHIBITION_REMARK = "design_report_exhibition_remark";
    /**************  采购需求保存采购商联系人和电话   **************/
    public static final String SAVE_PROCURE_PROVIDER_PHONE= "save_procure_provider_phone";
    /**
     * Follows the same pattern as SAVE_PROCURE_PROVIDER_PHONE: the value is the name in lower
     * case.
     */
    public static final String SAVE_PROCURE_PROVIDER_NAME = "save_procure_provider_name";

}
