/*
 * Holds server endpoint addresses as public static final String constants, so request code can
 * name an endpoint instead of repeating its path. Most values are bare paths that start with a
 * slash and carry no scheme or host. A smaller set is built as ServerIP plus a path and so is
 * already a full URL. Every field is a compile-time constant, so javac copies its value into each
 * class that reads it, and an edit takes effect only in classes recompiled afterwards. A few
 * values appear under two names: getFindsList and GetHXUser, and GetUserCertify and
 * getUserCertify.
 */
package com.fenronia.sjt.config;

/**
 * Des：服务器地址配置
 */
public class UrlConfig {
	/**
	 * 请求前缀
	 */
	public static final String ServerIP = "https://api.fenronia.cn";
	/**
	 * 设计案例-获取案例列表
	 */
	public static final String GetThemeList = "/Theme/GetThemeList";
	/**
	 * 设计案例-案例详情
	 */
	public static final String GetThemeDetail = "/AT/GetDetail";

	/**
	 * 发现牛人
	 */
	public static final String getFindsList = "/Easemob/GetHXUser";
	/**
	 * 获取资讯列表
	 */
	public static final String GetArticleList = "/Article/GetArticleList";
	/* ------------------------- 平台型助力服务-start --------------------------- */
	public static final String Ads_GetAdsMicroknow = ServerIP + "/Ads/GetAdsMicroknow";
	public static final String Ads_GetMicroknows = ServerIP + "/Ads/GetMicroknows";
	/* -------------------------平台形助力服务-end --------------------------- */
	public static final String ChildAccountEdit = "/User/ChildAccountEdit";
	/**
	 * The three Enterprise album paths keep separate full strings: edit and delete are
	 * unversioned, while the read path below has a "/2.0.0" segment, so moving them to another
	 * version means editing each field.
	 */
	public static final String EditEnterpriseAlbum = "/Enterprise/EditEnterpriseAlbum";
	/**
	 * The "/2.0.0" segment sits between the leading slash and the controller name. It is part of
	 * the literal and is not added anywhere else in this class.
	 */
	public static final String GetEnterpriseAlbum = "/2.0.0/Enterprise/GetEnterpriseAlbum";
	public static final String DeleteEnterpriseAlbum = "/Enterprise/DeleteEnterpriseAlbum";
	/**
	 * 设计服务详情-简介
	 */
	public static final String CaseDesc = "/Theme/GetThemeDetail";
	/**
	 * 设计服务详情-定制产品
	 */
	public static final String CaseProduct = "/Theme/GetThemeCreation";
	/**
	 * 设计服务详情-平台型运营服务
	 */
	public static final String CaseYunyong = "/Theme/GetThemeServies";
	/**
	 * 设计服务详情-企业案例
	 */
	public static final String CaseInst = "/Theme/GetThemeInfo";
	/**
	 * This is a bare path with no host, like most fields here. It starts with a slash, so ServerIP
	 * plus this value gives exactly one slash before "Creation".
	 */
	public static final String CareCreation = "/Creation/CareCreation";
	/**
	 * 创意详情
	 */
	public static final String GetDetail = "/Creation/GetDetail";
	/**
	 * This value differs from GetDetail only by the "New" suffix in its last segment. The two are
	 * separate constants, so callers pick one by field name.
	 */
	public static final String GetDetailNew = "/Creation/GetDetailNew";
	/**
	 * 创意浏览记录
	 */
	public static final String Creation_ViewLog = "/Creation/ViewLog";
	/**
	 * 创意点赞
	 */
	public static final String AddLike = "/Creation/AddLike";
	/**
	 * 创意投诉
	 */
	public static final String AddComplain = "/Creation/AddComplain";
	/**
	 * 我的团队
	 */
	public static final String GetMyTeam = "/User/GetMyTeam";
	/**
	 * 获取微信带参数二维码
	 */
	public static final String GetQrCodeUrl = "/User/GetQrCodeUrl";
	/**
	 * 获取企业/品牌关系图谱
	 */
	public static final String GetUserRelaction = "/User/GetUserRelaction";
	/**
	 * 添加日志
	 */
	public static final String AddLog = "/AT/AddLog";
	/**
	 * 专业品类引用实例申请列表
	 */
	public static final String GetReferCateApply = "/AT/GetReferCateApply";
	/**
	 * 专业品类引用实例申请
	 */
	public static final String AddReferCateApply = "/AT/AddReferCateApply";
	/**
	 * 专业引用品类列表
	 */
	public static final String GetReferenceType = "/AT/GetReferCategory";
	/**
	 * 获取已购买创意
	 */
	public static final String getPurchaseCreations = "/Creation/GetPurchaseCreations";
	/**
	 * 广告
	 */
	public static final String bannerList = "/Discovery/BannerList";
	/**
	 * Coupon paths are spread through the class instead of grouped. All of them share the
	 * "/Coupons/" segment, and two of them, UseCouponse and IsUseCouponse, add the "/2.0.0"
	 * prefix.
	 */
	public static final String GetCouponReceiveLog = "/Coupons/GetCouponReceiveLog";
	/**
	 * Job paths appear here and further down. The value string, not the field name, is what goes
	 * into a request, so renaming a field leaves requests unchanged.
	 */
	public static final String CareResume = "/Job/CareResume";
	// 获取已申请的服务商
	public static final String GetApplySuppliers = "/ProcureDemand/GetApplySuppliers";
	// 获取采购信息
	public static final String GetProcureDemandInfo = "/ProcureDemand/GetProcureDemandInfo";
	// 获取优惠券详情
	public static final String GetCouponseDetail = "/Coupons/GetCouponseDetail";
	// 获取我的采购申请列表
	public static final String GetMyProcureApplyList = "/ProcureDemand/GetMyProcureApplyList";
	// 获取练习分数
	public static final String GetPracticeScore = "/Practice/GetPracticeScore";
	/**
	 * The field name starts in lower case while the path segments are capitalised. The string is
	 * used exactly as written, so letter case in the value is what counts.
	 */
	public static final String getThemes = "/Discovery/GetThemes";
	/**
	 * 刷新需求
	 */
	public static final String RefreshDemand = "/Demand/RefreshDemand";
	/**
	 * 获取服务商最新列表
	 */
	public static final String NewDemandUserList = "/Demand/NewDemandUserList";
	public static final String GetEnterpriseRecordList = "/User/GetEnterpriseRecordList";
	/**
	 * The field name lacks the "New" suffix that the path carries, so this constant already holds
	 * "/Job/ResumePreviewNew". A search by field name alone will not show that.
	 */
	public static final String ResumePreview = "/Job/ResumePreviewNew";
	public static final String RefuseDelivery = "/Job/RefuseDelivery";
	public static final String InviteInterview = "/Job/InviteInterview";
	/**
	 * 私享平台列表
	 */
	public static final String GetPrivateShopList = "/PrivateShop/GetPrivateShopList";
	/**
	 * This pairs with GetPrivateShopList above. The three PrivateShop_ fields further down differ
	 * from these two because they include ServerIP.
	 */
	public static final String GetPrivateShopDetail = "/PrivateShop/GetPrivateShopDetail";
	/**
	 * This is one of the "/2.0.0" paths under the AT controller. Other AT paths here are
	 * unversioned, so the controller does not tell you whether a path has a version.
	 */
	public static final String GetAllReference = "/2.0.0/AT/GetAllReference";
	/**
	 * 需求详情
	 */
	public static final String getDemandDetail = "/Demand/DemandDetail";
	/**
	 * 企业需求列表
	 */
	public static final String getDemandList = "/Demand/EnterpriaseDemandList";
	public static final String GetShortUrl = "/Support/GetShortUrl";
	/**
	 * 企业信息
	 */
	public static final String getUserInfoDetail = "/2.0.0/User/GetEnterpriseDetials";
	/**
	 * 优惠码使用
	 */
	public static final String UseCouponse = "/2.0.0/Coupons/UseCouponse";
	/**
	 * 获取个人优惠券信息
	 */
	public static final String GetCouponsList = "/Coupons/GetCouponsList";
	/* ------------------------- 私享平台-start --------------------------- */
	/**
	 * 获取私享平台详情
	 */
	public static final String PrivateShop_GetPrivateShopTrusteeship = ServerIP + "/PrivateShop/GetPrivateShopTrusteeship";
	/**
	 * 私享平台托管
	 */
	public static final String PrivateShop_PrivateShopTrusteeship = ServerIP + "/PrivateShop/PrivateShopTrusteeship";
	/**
	 * 私享平台服务预约
	 */
	public static final String PrivateShop_PostPrivateShop = ServerIP + "/PrivateShop/PostPrivateShop";
	/* ------------------------- 私享平台-end --------------------------- */
	/* ------------------------- 用户订阅-start --------------------------- */
	public static final String User_GetUserDesignSubscribe = ServerIP + "/User/GetUserDesignSubscribe";
	/**
	 * This subscription group, like the PrivateShop_ and Ads_ groups, is built from ServerIP, so
	 * each value already has the scheme and host. After recompilation, a change to ServerIP
	 * changes all five User_ fields at once.
	 */
	public static final String User_GetUserDesignSubscribeList = ServerIP + "/User/GetUserDesignSubscribeList";
	public static final String User_GetUserSubscribe = ServerIP + "/User/GetUserSubscribe";
	public static final String User_OperateUserSubscribe = ServerIP + "/User/OperateUserSubscribe";
	public static final String User_RecommendationViewLog = ServerIP + "/User/RecommendationViewLog";
	/* ------------------------- 用户订阅-end --------------------------- */
	/**
	 * 获取可用的优惠券列表
	 */
	public static final String IsUseCouponse = "/2.0.0/Coupons/IsUseCouponse";
	/**
	 * 领取优惠券
	 */
	public static final String CouponReceive = "/Coupons/CouponReceive";
	/**
	 * 获取优惠券海报
	 */
	public static final String GetCouponPoster = "/Coupons/GetCouponPoster";
	/**
	 * The field name says Exhibition, but the path is "/Promotion/IsAddWorkOrder". It is a
	 * different string from the "/Exhibition/AddWorkOrder" value held by AddWorkOrder further
	 * down.
	 */
	public static final String IsAddExhibitionOrder ="/Promotion/IsAddWorkOrder";
	/**
	 * This value shares its final segment with AddWorkOrder but not its controller segment, so the
	 * two constants cannot be swapped for each other.
	 */
	public static final String AddExhibitionOrder = "/Promotion/AddWorkOrder";
	public static final String GetContributeDesignerList = "/AT/GetContributeDesignerList";
	/**
	 * 设计报告详情
	 */
	public static final String GetReportDetail = "/Exhibition/GetReportDetail";
	/**
	 * 查看招聘职位
	 */
	public static final String GetRecruitList = "/Job/GetRecruitList";
	/**
	 * 获取子课程
	 */
	public static final String GetChildLesson = "/User/GetChildLesson";
	public static final String CouponseOrder = "/Coupons/CouponseOrder";
	/**
	 * 分享优惠券
	 */
	public static final String CouponShare = "/Coupons/CouponShare";
	/**
	 * 修改子管理员姓名
	 */
	public static final String UpdateChildRealName = "/User/UpdateChildRealName";
	/**
	 * 获取子管理员信息
	 */
	public static final String GetChildAccountInfo = "/User/GetChildAccountInfo";
	/**
	 * 获取设计报告图片
	 */
	public static final String GetReportImgs = "/Exhibition/GetReportImgs";

	/**
	 * GetMySubscribe and SubscribeAT sit under the AT controller. The User_ subscription fields
	 * above are full URLs while these two are bare paths, so the two kinds must be joined to a
	 * host differently.
	 */
	public static final String GetMySubscribe = "/AT/GetMySubscribe";

	public static final String SubscribeAT = "/AT/SubscribeAT";

	public static final String ApplyRestar = "/Project/ApplyRestar";
	/**
	 * 提交工单
	 */
	public static final String AddWorkOrder = "/Exhibition/AddWorkOrder";
	/**
	 * 设计报告列表
	 */
	public static final String GetDesignReportList = "/Exhibition/GetReportList";
	/**
	 * 预约报告
	 */
	public static final String BookReport = "/Exhibition/BookReport";
	/**
	 * 活动列表
	 */
	public static final String GetActivityList = "/AT/GetActivityList";
	/**
	 * This holds the same string as getUserCertify further down. The two fields differ only in the
	 * case of their first letter, and editing one leaves the other unchanged.
	 */
	public static final String GetUserCertify = "/User/GetUserCertify";
	/**
	 * The Theme controller has its own log path in ThemeAddLog, "/Theme/AddLog", which is a
	 * different string from AddLog's "/AT/AddLog".
	 */
	public static final String ThemeFollows = "/Theme/ThemeFollows";
	/**
	 * 点击数统计接口
	 */
	public static final String ThemeAddLog = "/Theme/AddLog";
	/**
	 * 获取已学课程列表
	 */
	public static final String GetLearnLessons = "/User/GetLearnLessons";
	/**
	 * 更新投递状态
	 */
	public static final String UpdDeliveryStatus = "/Job/UpdDeliveryStatus";
	/**
	 * 查看个人名片
	 */
	public static final String GetContact = "/Job/GetContact";
	/**
	 * 获取用户企业名片数
	 */
	public static final String GetContactCount = "/Job/GetContactCount";
	/**
	 * 关注的设计师列表
	 */
	public static final String GetCareDesignList = "/Designer/GetCareDesign";
	/**
	 * 编辑企业信息
	 */
	public static final String EditEnterprise = "/2.0.0/Enterprise/EditEnterprise";
	/**
	 * 获取简历列表
	 */
	public static final String GetResumeList = "/Job/GetResumeList";
	/**
	 * 关注设计师
	 */
	public static final String AddCareDesigner = "/Designer/AddCare";
	/**
	 * 设计师详情
	 */
	public static final String GetDesignerDetail = "/2.0.0/Designer/GetDesignerDetail";
	/**
	 * 获取简历详情
	 */
	public static final String GetApplyInfo = "/Job/GetApplyInfo";
	/**
	 * 获取投递列表
	 */
	public static final String GetApplyList = "/Job/GetApplyList";
	/**
	 * 取联系电话
	 */
	public static final String GetCallTel = "/Designer/GetCallTel";
	/**
	 * Unlike its neighbours, this value is built from ServerIP and also carries the "/2.0.0"
	 * segment. The result runs host, version, controller and action, in that order.
	 */
	public static final String UserDataRecommendationList = ServerIP + "/2.0.0/User/DataRecommendationList";
	/**
	 * 管理简历列表
	 */
	public static final String ManageResumeList = "/Job/ManageResumeList";
	/**
	 * 设计师岗位信息
	 */
	public static final String GetPositionDetail = "/Job/GetPositionDetail";
	/**
	 * 获取消息详情
	 */
	public static final String GetMsgDetail = "/Message/GetMsgDetail";
	/**
	 * 消息已读
	 */
	public static final String MessageRead = "/Message/MessageRead";
	/**
	 * 获取职位信息
	 */
	public static final String GetPositionInfo = "/Job/GetPositionInfo";
	/**
	 * LoginByPhone and login further down point to different actions under "/User/" and share no
	 * string.
	 */
	public static final String LoginByPhone = "/User/LoginByPhone";
	/**
	 * stopApply and checkResult belong to the Project controller, like pauseApply and
	 * projectStopCompensate further down. Their field names start in lower case, but their path
	 * segments are capitalised.
	 */
	public static final String stopApply = "/Project/StopApply";
	public static final String checkResult = "/Project/CheckResult";
	/**
	 * 开通会员接口
	 */
	public static final String VipOpenUnifiedOrder = "/User/VipOpenUnifiedOrder";
	/**
	 * VipOpenUnifiedOrder and this value share the "VipOpen" action prefix. vipRechargePay, just
	 * below, is a separate action, and rechargePay further down is a different path again.
	 */
	public static final String VipOpenConfirmPay = "/User/VipOpenConfirmPay";
	public static final String vipRechargePay = "/User/VipRechargePay";
	/**
	 * 获取创意或产品名字接口
	 */
	public static final String getBriefInfo = "/Creation/GetBriefInfo";
	/**
	 * 查看收藏
	 */
	public static final String myCollection = "/user/MyCollection";
	/**
	 * 获取视频播放凭证
	 */
	public static final String GetVideoAuth = "/Course/GetVideoAuth";
	/**
	 * 签订协议
	 */
	public static final String AddProtocolConfirm = "/User/AddProtocolConfirm";
	/**
	 * 记录互动
	 */
	public static final String SetInteractiveRecord = "/Message/SetInteractiveRecord";
	/**
	 * 获取更多评论
	 */
	public static final String getMoreComment = "/User/GetMoreComment";
	/**
	 * 重置企业信息
	 */
	public static final String resetUserInfo = "/User/EnterpriseInfoRest";
	/**
	 * 获取推荐案例
	 */
	public static final String getRecommendCase = "/Home/GetRecommendCase";
	/**
	 * 获取个人信息
	 */
	public static final String getUserInfo = "/User/GetUserInfo";
	/**
	 * 获取个人账户余额接口
	 */
	public static final String getUserBalance = "/User/GetUserBalance";
	/**
	 * The field name and the path differ: this constant holds "/User/LoginValidate".
	 */
	public static final String login = "/User/LoginValidate";
	/**
	 * 获取版本信息
	 */
	public static final String getVersionInfo = "/Support/GetVersionInfo";
	public static final String getServiceTime = "/Support/GetServiceTime";
	/**
	 * 验证验证码
	 */
	public static final String msgCodeValidate = "/User/MsgCodeValidate";
	/**
	 * 注册
	 */
	public static final String register = "/User/Register";
	/**
	 * 重置密码
	 */
	public static final String reSetPassw = "/User/FindPasswordReset";
	public static final String getEmailCode = "/User/GetEmailCode";
	public static final String bindingEmail = "/User/UpdateBindingEmail";
	public static final String getSmsCode = "/User/GetSmsCode";
	public static final String SetMsgIgnore = "/Message/SetMsgIgnore";
	/**
	 * The field name has no "New", but the value ends in "GetMsgCountNew". SetMsgIgnore, just
	 * above, shares the same Message controller.
	 */
	public static final String getMsgCount = "/Message/GetMsgCountNew";
	/**
	 * 强制绑定手机
	 */
	public static final String bandingPhone = "/User/BandingPhone";
	/**
	 * 上传头像
	 */
	public static final String UploadHeadImg = "/User/UploadHeadImg";
	/**
	 * 邀请联系人
	 */
	public static final String inviteContact = "/Contact/InviteContact";
	/**
	 * publishDemand and DemandAddNew further down point to different actions, "DemandAdd" and
	 * "DemandAddNew", under the same Demand controller.
	 */
	public static final String publishDemand = "/Demand/DemandAdd";
	public static final String UnAcceptHXFriend = "/Easemob/UnAcceptHXFriend";
	public static final String addContact = "/Easemob/AddHXFriend";
	public static final String demandClose = "/Demand/DemandClose";
	/**
	 * payResult and paymentPayResult end in similar words but sit under different controllers,
	 * Project and Payment, so they are two separate endpoints.
	 */
	public static final String payResult = "/Project/ProjectPayResult";
	public static final String paymentPayResult = "/Payment/PayResult";
	public static final String setFreeContact = "/Contact/SetFreeContact";
	public static final String courseSharedLog = "/Course/CourseSharedLog";
	/**
	 * 创意/产品列表
	 */
	public static final String getCreationList = "/Creation/GetCreationList";
	/**
	 * This shares the action name UnifiedOrder with unifiedOrder further down, which sits under
	 * Course instead of Creation.
	 */
	public static final String unifiedOrderWorks = "/Creation/UnifiedOrder";
	public static final String demandUserList = "/Demand/DemandUserList";
	public static final String searchContact = "/Contact/GetSearch";
	public static final String rechargePay = "/User/RechargePay";
	public static final String rechargePayResult = "/User/RechargePayResult";
	/**
	 * 获取搜索筛选项
	 */
	public static final String getSearchItem = "/Creation/GetSearchItem";
	/**
	 * 按类型获取课程
	 */
	public static final String getLessonsByType = "/Course/GetLessonsByType";
	public static final String evaluateDetail = "/Project/EvaluateDetail";
	/**
	 * 设计师搜索
	 */
	public static final String designerSearchList = "/Discovery/DesignerList";
	public static final String unifiedOrder = "/Course/UnifiedOrder";
	/**
	 * 获取课程列表
	 */
	public static final String getLessonList = "/Course/GetLessonList";
	/**
	 * These Course paths, together with unifiedOrder, getLessonList and getCourseInfo nearby,
	 * share the "/Course/" segment. None of them adds a version or a host.
	 */
	public static final String getLessonPlayInfo = "/Course/GetLessonPlayInfo";
	public static final String addPlayRecord = "/Course/AddPlayRecord";
	public static final String likeLesson = "/Course/LikeLesson";
	public static final String getCommentList = "/Course/GetCommentList";
	public static final String getEvaluateTag = "/Support/GetEvaluateTag";
	public static final String getProjectMessageList = "/Project/Message";
	public static final String seeResult = "/Project/ViewResult";
	public static final String addComment = "/Course/AddComment";
	public static final String likeComment = "/Course/LikeComment";
	/**
	 * 获取课程信息
	 */
	public static final String getCourseInfo = "/Course/GetCourseInfo";
	/**
	 * The field name says Info, but the value ends in "ProjectPay".
	 */
	public static final String getPayInfo = "/Project/ProjectPay";
	public static final String uploadFile = "/User/UploadFile";
	public static final String GetPushMsg = "/Message/GetPushMsg";
	public static final String ReadUserMsg = "/Message/ReadUserMsg";
	public static final String UntieWechatBindding = "/User/UntieWechatBindding";
	public static final String SetPassword = "/User/SetPassword";
	public static final String DemandAddNew = "/Demand/DemandAddNew";
	public static final String DesignerOrder = "/Designer/DesignerOrder";
	public static final String DesignerIntro = "/Designer/DesignerIntro";
	public static final String FinishInfo = "/User/FinishInfo";
	/**
	 * 获取订阅列表
	 */
	public static final String GetSubscribeList = "/Message/GetSubscribeList";
	/**
	 * 首页信息接口
	 */
	public static final String homeInfoTop = "/Home/GetHomeInfoTop";
	/**
	 * 企业主页接口
	 */
	public static final String getCompanyMainPage = "/User/GetEnterpriseIndex";
	public static final String DesignerIndex = "/Designer/DesignerIndex";
	public static final String changePasswordReset = "/User/ChangePasswordReset";
	/**
	 * Each Enterprise read path in this block has the "/2.0.0" segment. ProcureDemandRefresh and
	 * getRechargeLog, between them, do not.
	 */
	public static final String GetEnterpriseInfo = "/2.0.0/Enterprise/GetEnterpriseInfo";
	public static final String ProcureDemandRefresh = "/ProcureDemand/ProcureDemandRefresh";
	public static final String GetEnterpriseDetail = "/2.0.0/Enterprise/GetEnterpriseDetail";
	public static final String getRechargeLog = "/User/GetRechargeLog";
	public static final String GetEnterpriseList = "/2.0.0/Enterprise/GetEnterpriseList";
	/**
	 * 更新职位状态
	 */
	public static final String UpdPositionStatus = "/Job/UpdPositionStatusNew";
	/**
	 * 发布，取消需求
	 */
	public static final String AllowDemand = "/Demand/AllowDemand";
	/**
	 * 更新邀请状态
	 */
	public static final String UpdateInviteStatus = "/Demand/UpdateInviteStatus";
	public static final String GetEnterpriseFreeze = "/User/GetEnterpriseFreeze";
	public static final String SetResumeRead = "/Job/SetResumeRead";
	/**
	 * 获取环信用户
	 */
	public static final String GetHXUser = "/Easemob/GetHXUser";
	/**
	 * 发布招聘
	 */
	public static final String PublishRecruit = "/Job/PublishRecruit";
	/**
	 * 获取基础信息
	 */
	public static final String getBasicInfo = "/Support/GetBasicInfo";
	/**
	 * 提交认证申请
	 */
	public static final String subUserCertify = "/User/SubUserCertify";
	/**
	 * 删除本地跟环信的好友关系
	 */
	public static final String delFriend = "/Easemob/DeleteHXFriend";
	/**
	 * The first path in this Project block has a lower-case "publish" segment while the rest are
	 * capitalised. Each value is used exactly as written.
	 */
	public static final String projectPublish = "/Project/publish";
	public static final String projectDetail = "/Project/Detail";
	public static final String projectConfirm = "/Project/Confirm";
	public static final String projectEvaluate = "/Project/Evaluate";
	public static final String getProjectApplyDetail = "/Project/ApplyDetail";
	public static final String getProjectList = "/Project/GetProjectList";
	public static final String pauseApply = "/Project/PauseApply";
	public static final String projectStopCompensate = "/Project/StopCompensate";
	public static final String getProjectApplyHandle = "/Project/ApplyHandle";
	public static final String getUserCertify = "/User/GetUserCertify";
	public static final String RefreshPosition = "/Job/RefreshPosition";
	public static final String UserInteractiveList = "/Easemob/UserInteractiveList";
	/**
	 * These ProcureDemand paths continue the group that starts with GetApplySuppliers and
	 * GetProcureDemandInfo near the top. None of that group is versioned or built from ServerIP.
	 */
	public static final String GetProcureDemandList = "/ProcureDemand/GetProcureDemandList";
	public static final String ProcureDemandAdd = "/ProcureDemand/ProcureDemandAdd";
	public static final String ProcureApplyAdd = "/ProcureDemand/ProcureApplyAdd";
	public static final String ProcureDemandClose = "/ProcureDemand/ProcureDemandClose";
	public static final String GetMyProcureDemandList = "/ProcureDemand/GetMyProcureDemandList";
}
