/*
 * Holds the app's server endpoint strings as public static fields and lets them be pointed at
 * another server while the app runs. Each endpoint is first built at class load by adding a path
 * to one of several base roots taken from IP. Java evaluates each concatenation once, so changing
 * a base later does not change the fields built from it. changeIp stores the new root, passes it
 * to two other Constants classes, then calls changeNetType. changeNetType picks ports, base paths
 * and a QiNiuUtils file domain from the scheme and from which AppConfig environment the address
 * contains. It then copies three roots into Cts, hands the address to ImSdk and reassigns the
 * derived endpoints one by one, so a new endpoint needs a matching assignment there to follow a
 * server switch.
 */
package com.bellalia.edc.utils;

import com.bellalia.common.AppConfig;
import com.bellalia.common.Cts;
import com.bellalia.common.utils.QiNiuUtils;
import com.bellalia.imsdk.ImSdk;

/**
 * Every field is public, static and not final, so any class can read or overwrite it, and
 * changeNetType relies on that to rewrite the endpoints in place. Field initializers run top to
 * bottom once at class load, so a field can only build on roots declared above it; moving a base
 * below its users would make them concatenate null.
 */
public class Constants {
	/**
	 * Shared log tag; nothing in this class reassigns it, so a server switch leaves it as it is.
	 */
	public static String TAG = "DebugInfo";
	/**
	 * Default server root read by the base initializers below at class load. changeIp stores the
	 * new root here, but changeNetType builds every root from its own ip parameter, so after load
	 * this field is only a record of the current address for other readers.
	 */
	public static String IP = "http://192.168.3.236";
	// 是否是调试模式
	public static boolean IS_DEBUG = true;
	/**
	 * Not built from IP and never assigned by changeIp or changeNetType, so it keeps this value
	 * whichever server is chosen.
	 */
	public static String WEIXIN_APP_ID = "YOUR_WEIXIN_APP_ID";

	/**
	 * 开发环境QCLOUD_SDK_APP_ID
	 */
	public static int QCLOUD_SDK_APP_ID = 0;

	/**
	 * 开发环境QCLOUD_SDK_ACCOUNT_TYPE
	 */
	public static String QCLOUD_SDK_ACCOUNT_TYPE = "YOUR_QCLOUD_ACCOUNT_TYPE";

	/**
	 * The three current-user markers are plain static fields that no method in this class assigns,
	 * so they keep their initial values unless another class writes them.
	 */
	public static String currentPackageName = "com.bellalia.dgroupdoctor";

	/**
	 * Starts as an empty string and is never assigned in this class.
	 */
	public static String currentServiceName = "";

	/**
	 * Starts at 3 and is never reassigned in this class.
	 */
	public static int currentUserType = 3;


	/**
	 * Separate root for the four SK_ endpoints below. changeIp never touches it or them, so they
	 * stay on this root after any server switch.
	 */
	public static String SK_BASE_URL = "http://www.im-cloud.example";
	/**
	 * Computed once from SK_BASE_URL at class load. Assigning SK_BASE_URL later would not change
	 * this field or the next three, because each one holds a finished string, not a link to the
	 * base.
	 */
	public static String SK_GET_FRIENDS_LIST = SK_BASE_URL + "/friends/list";
	public static String SK_USER_LOGIN = SK_BASE_URL + "/user/login";
	public static String SK_VERIFY_TELEPHONE = SK_BASE_URL + "/verify/telephone";
	public static String SK_SEND_AUTH_CODE = SK_BASE_URL + "/user/login";

	/**
	 * Web document root with no port. Every branch of changeNetType rebuilds it exactly like
	 * API_BASE_WEB_URL, as the address followed by "/health/web/".
	 */
	public static String DOCUMENT_URL = IP + "/health/web/";
	/**
	 * Main REST root that most endpoints below hang off. The plain-http branches of changeNetType
	 * keep the explicit :80 port, while the https branches drop every port and use the address
	 * followed by "/health/".
	 */
	public static String API_BASE_URL = IP + ":80/health/";
	/** 养身类的API **/
	public static String HEALTH_API_BASE_URL = IP + ":80/careplan/";
	/**
	 * Community root; DELETE_RECIPE_BY_ID and H5_CACHE_INFO build on it, and changeNetType copies
	 * it into Cts.API_BASE_COMMUNITY_URL after choosing it.
	 */
	public static String API_BASE_COMMUNITY_URL = IP + ":80/";
	// 企业的API
	public static String API_ENTERPRISE_URL = IP + ":80/drugorg/";
	/**
	 * Port 8090 root. No endpoint in this class is built on it, and ImSdk receives the raw address
	 * in changeNetType rather than this value.
	 */
	public static String IM_BASE_URL = IP + ":8090/";
	/**
	 * Root for the H5 pages further down. Unlike API_BASE_URL it never carries a port, in any
	 * branch of changeNetType.
	 */
	public static String API_BASE_WEB_URL = IP + "/health/web/";
	/**
	 * Avatar and download roots use port 8081 by default. The plain-http production branch moves
	 * both to 9000, the upload port, and the https branches drop the port.
	 */
	public static String DOWNLOAD_AVATAR_BASE_URL = IP + ":8081/";
	public static String DOWNLOAD_URL = IP + ":8081/";
	/**
	 * Upload root. UPLOAD_CERT, UPLOAD_DEL, DOWNLOAD_CERT, IM_FILE_UPLOAD and UploadArticleServlet
	 * are built on it, so each of them has to be rebuilt after it changes.
	 */
	public static String UPLOAD_URL = IP + ":9000/";
	/**
	 * Built on API_BASE_URL here. changeNetType rebuilds it right after updating Cts and ImSdk, so
	 * it follows a switch like the other endpoints.
	 */
	public static String GET_USER_DETAIL = API_BASE_URL + "user/getUserDetail";
	// 开药小处方
	public static String MEDIC_RUL = IP + ":9002/web/api";
	/**
	 * MEDIC_RUL and this field skip the bases and add port 9002 to the root directly.
	 * changeNetType rebuilds both from its ip parameter with the same port, even for https
	 * addresses where every other root loses its port.
	 */
	public static String MEDIC_RUL_CODE = IP + ":9002";

	/**
	 * Declared apart from the other cureRecord paths, but changeNetType rebuilds it together with
	 * them, right after UPDATE_TREATMENT_RECORD.
	 */
	public static String GET_TREATMENT_RECORD = API_BASE_URL + "cureRecord/findByPatientAndDoctor";

	// User
	// 注册
	public static String USER_REGISTER = API_BASE_URL + "user/register";
	// 手机号验证
	public static String VERIFY_TELEPHONE = API_BASE_URL + "sms/verify/telephone";
	// 获取验证码
	public static String SEND_AUTH_CODE = API_BASE_URL + "sms/randcode/getSMSCode";
	// 验证验证码
	public static String VERIFY_CODE = API_BASE_URL + "sms/randcode/verifyCode";
	// 验证重置密码的手机号与验证码是否正确
	public static String VERIFYRESETPASSWORD = API_BASE_URL + "user/verifyResetPassword";
	// 更新用户信息接口
	public static String USER_UPDATE = API_BASE_URL + "user/update";
	// 添加医院
	public static String addHospital = API_BASE_URL + "admin/check/addHospital";
	/**
	 * Shares the user/ prefix with the registration and login paths around it. changeNetType
	 * rebuilds all of them as one block just after the pending-task paths.
	 */
	public static String UPDATE_DOCTOR = API_BASE_URL + "user/updateDoctor";
	// 用户登录
	public static String USER_LORGIN = API_BASE_URL + "user/login";
	//群组通讯地址簿
	public static String GETDEPTSWITHDOC = API_BASE_URL + "groupSearch/getDeptsWithDoc";
	/**
	 * Like GETDEPTSWITHDOC above, these address-book and region paths are rebuilt together in
	 * changeNetType, right after addHospital.
	 */
	public static String GETGROUPADDRBOOK = API_BASE_URL + "group/doctor/getGroupAddrBook";
	public static String GETGROUPEXISTREGION = API_BASE_URL + "group/getGroupExistRegion";

	// 自动登录
	public static String USER_LORGIN_AUTO = API_BASE_URL + "user/login/auto";
	// 修改医生服务状态
	public static String UPDATE_STATUS = API_BASE_URL + "user/updateStatus";
	// 上传证书
	public static String UPLOAD_CERT = UPLOAD_URL + "upload/cert";
	// 删除证书
	public static String UPLOAD_DEL = UPLOAD_URL + "upload/delFile";
	// 获取专业证书的url（读取时用）
	public static String GET_CERT_PATH = API_BASE_URL + "user/getDoctorCheckImage";
	// 添加证件照
	public static String ADD_DOCTOR_CHECK_IMG = API_BASE_URL + "user/addDoctorCheckImage";
	// 更新证件照
	public static String UP_DOCTOR_CHECK_IMG = API_BASE_URL + "user/updateDoctorCheckImage";
	// 删除证件照
	public static String DEL_DOCTOR_CHECK_IMG = API_BASE_URL + "user/deleteDoctorCheckImage";

	/**
	 * Built on UPLOAD_URL rather than DOWNLOAD_URL, and changeNetType rebuilds it the same way. It
	 * therefore follows the upload port (9000 over plain http), not the download port.
	 */
	public static String DOWNLOAD_CERT = UPLOAD_URL + "upload/getCertPath";
	// 获取医生助手列表
	public static String GET_ASSISTANTS = API_BASE_URL + "doctor/getAssistants";
	// 获取二维码
	public static String GET_QRCODE = API_BASE_URL + "qr/createQRImage";
	// 登出
	public static String LOGOUT = API_BASE_URL + "user/logout";
	// 修改密码
	public static String MODIFY_PWD = API_BASE_URL + "user/updatePassword";
	// 获取个人信息
	public static String GET_PERSONAL_INFO = API_BASE_URL + "user/getSelfProfile";

	/**
	 * Same path as GET_SERV_PACKAGE. The two are separate fields with separate assignments in
	 * changeNetType, so editing the path of one leaves the other unchanged.
	 */
	public static String QUERY_PACK_BY_ID = API_BASE_URL + "pack/pack/get";
	public static String PACKDELETE = API_BASE_URL + "pack/pack/delPack";

	/**
	 * The three doctor profile setters share the doctor/ prefix and are rebuilt in the same order
	 * in changeNetType, just after PACKDELETE.
	 */
	public static String doctor_setIntro = API_BASE_URL + "doctor/setIntro";
	public static String doctor_setWork = API_BASE_URL + "doctor/setWork";
	public static String doctor_setSkill = API_BASE_URL + "doctor/setSkill";

	/**
	 * The tag endpoints mix doctor/ and patient/ prefixes on API_BASE_URL. The rebuild block in
	 * changeNetType lists them in this same order, which makes it easy to check that none was
	 * skipped.
	 */
	public static String doctor_updatePatientTag = API_BASE_URL + "doctor/updatePatientTag";
	public static String doctor_updateFriendTag = API_BASE_URL + "doctor/updateFriendTag";
	public static String patient_updateFriendTag = API_BASE_URL + "patient/updateFriendTag";
	public static String patient_addFriendTag = API_BASE_URL + "patient/addFriendTag";
	public static String doctor_getPatientTags = API_BASE_URL + "doctor/getPatientTags";
	public static String doctor_getFriendTags = API_BASE_URL + "doctor/getFriendTags";
	public static String patient_getFriendTags = API_BASE_URL + "patient/getFriendTags";
	public static String doctor_addFriendTag = API_BASE_URL + "doctor/addFriendTag";
	public static String doctor_addPatientTag = API_BASE_URL + "doctor/addPatientTag";
	// 医生添加一个患者
	public static String DOCTOR_ADDPATIENT = API_BASE_URL + "doctor/addOnePatient";

	// ----------------反馈意见----------------
	public static String feedback = API_BASE_URL + "feedback/save";

	/**
	 * user_get and GET_CONTACT_INFO point at the same user/get path through separate fields.
	 */
	public static String user_search = API_BASE_URL + "user/search";
	public static String user_get = API_BASE_URL + "user/get";

	// ------- 我的页面的信息
	public static String doctor_getCheckInfo = API_BASE_URL + "doctor/getCheckInfo";
	/**
	 * Read and update of the same check-info resource. Both are rebuilt as a pair right after
	 * user_get in changeNetType.
	 */
	public static String doctor_updateCheckInfo = API_BASE_URL + "doctor/updateCheckInfo";

	/**
	 * The four admin/check lookups (area, hospitals, departments, titles) share one prefix and are
	 * rebuilt as a group.
	 */
	public static String check_getArea = API_BASE_URL + "admin/check/getArea";
	public static String check_getHospitals = API_BASE_URL + "admin/check/getHospitals";
	public static String check_getDepts = API_BASE_URL + "admin/check/getDepts";
	public static String check_getTitles = API_BASE_URL + "admin/check/getTitles";

	// 常用语数据
	public static String getFastandReply = API_BASE_URL + "pack/fastandReply/getFastandReply";
	// 常用语添加数据
	public static String addFastandReply = API_BASE_URL + "pack/fastandReply/addFastandReply";
	/**
	 * Delete and update complete the quick-reply set started by the two paths above. All four sit
	 * under pack/fastandReply on API_BASE_URL.
	 */
	public static String deleteFastandReply = API_BASE_URL + "pack/fastandReply/deleteFastandReply";
	public static String updateFastandReply = API_BASE_URL + "pack/fastandReply/updateFastandReply";

	/**
	 * Offline schedule create, read, update and delete paths, plus the frequently used address
	 * list, all on API_BASE_URL.
	 */
	public static String DELETE_OFFLINE = API_BASE_URL + "schedule/deleteOffline";
	public static String UPDATE_OFFLINE = API_BASE_URL + "schedule/updateOffline";
	public static String ADD_OFFLINE = API_BASE_URL + "schedule/addOffline";
	public static String GET_OFFLINE = API_BASE_URL + "schedule/getOffline";
	public static String GET_OFFLINES = API_BASE_URL + "schedule/getOfflines";
	/**
	 * Uses base/getHospitals, a different server path from check_getHospitals under admin/check.
	 */
	public static String BASE_GETHOSPITAL = API_BASE_URL + "base/getHospitals";
	public static String GETOFTENADDRS = API_BASE_URL + "schedule/getOftenAddrs";
	public static String DELETEOFTENADDRS = API_BASE_URL + "schedule/deleteOftenAddr";
	public static String GET_ONLINES = API_BASE_URL + "schedule/getOnlines";
	// 是否是客服
	public static String PUB_ISCUSTOMER = API_BASE_URL + "pub/isCustomer";
	/**
	 * Rebuilt in changeNetType alongside PUB_ISCUSTOMER and GET_VERSION, in the same order as
	 * declared here.
	 */
	public static String GET_SIG = API_BASE_URL + "sig/getSig";
	// 检查更新
	public static String GET_VERSION = API_BASE_URL + "appService/getVersion";

	// 创建账单接口
	public static String SEND_FEE_BILL = API_BASE_URL + "pack/feebill/sendFeeBill";

	// 群邀请
	// 获取该订单下是否已经创建过邀请数据
	public static String GET_ORDER_DOCTOR_IDS = API_BASE_URL + "pack/order/getOrderDoctorIds";
	// 选择存储档案到云存储
	public static String SAVE_FILE = API_BASE_URL + "vpanfile/communitySaveFile";
	// 请求批量读取档案
	public static String IS_IN_MY_FILE_LIST = API_BASE_URL + "vpanfile/isInMyFileList";
	// 群建房时获取房间号
	public static String GET_ROOM_NUMBER = API_BASE_URL + "consultation/process/getRoomNumber";
	// 获取定时通知基础信息
	public static String GET_WORK = API_BASE_URL + "doctor/getWork";
	// 通知会诊医生
	public static String NOTIFYSPECIALIST = API_BASE_URL + "consultation/process/notifySpecialist";
	// 护理相关接口
	// 获取护理项
	public static String GETCAREITEMSTATUS = HEALTH_API_BASE_URL + "pack/carenew/getCareItemStatus";
	// 获取医生好友，组下患者，云市场，管理的基层医生
	public static String DOCTOR_GETFRIENDS = API_BASE_URL + "doctor/getFriends";
	/**
	 * patient_getFriends sits between the two doctor lookups here and is rebuilt between them in
	 * changeNetType as well.
	 */
	public static String patient_getFriends = API_BASE_URL + "patient/getFriends";
	public static String DOCTOR_GETPATIENTS = API_BASE_URL + "doctor/getPatients";

	/**
	 * Friend add, delete, profile and blacklist paths share the friends/ prefix and are rebuilt as
	 * one run.
	 */
	public static String ADD_FRIEND = API_BASE_URL + "friends/add";
	public static String DELETE_FRIEND = API_BASE_URL + "friends/delete";
	public static String FRIEND_SETPROFILE = API_BASE_URL + "friends/setProfile";
	public static String FRIEND_BLACKLIST = API_BASE_URL + "friends/blacklist";

	/**
	 * The room paths are plain API_BASE_URL endpoints; none of them uses IM_BASE_URL.
	 */
	public static String ADD_ROOM = API_BASE_URL + "room/add";
	public static String GET_ROOM_LIST = API_BASE_URL + "room/list";
	public static String JOIN_ROOM = API_BASE_URL + "room/join";
	/**
	 * The IM file upload goes to UPLOAD_URL, not IM_BASE_URL, so it uses the upload port (9000
	 * over plain http).
	 */
	public static String IM_FILE_UPLOAD = UPLOAD_URL + "upload/UploadServlet";

	/**
	 * The two reset paths share the user/ prefix and are rebuilt together in changeNetType, right
	 * after IM_FILE_UPLOAD.
	 */
	public static String PRE_RESET_PASSWD = API_BASE_URL + "user/preResetPassword";
	public static String RESET_PASSWD = API_BASE_URL + "user/resetPassword";

	/**
	 * Friend message history and the session list both sit under friends/ on API_BASE_URL.
	 */
	public static String FRIEND_MSGS = API_BASE_URL + "friends/userMsgs";

	public static String GET_SESSIONLIST = API_BASE_URL + "friends/sessionList";
	// 获取联系人信息
	public static String GET_CONTACT_INFO = API_BASE_URL + "user/get";

	/**
	 * Friend application endpoints. They are separate from applyFriends further down, which uses
	 * the consultation/friend prefix.
	 */
	public static String APPLY_ADD = API_BASE_URL + "friends/applyAdd";
	public static String SEND_APPLY = API_BASE_URL + "friends/sendApply";

	// 查询服务包
	public static String SEL_SERV_PACKAGE = API_BASE_URL + "pack/pack/query";
	// 添加服务包
	public static String ADD_SERV_PACKAGE = API_BASE_URL + "pack/pack/add";
	// 获取服务包详情
	public static String GET_SERV_PACKAGE = API_BASE_URL + "pack/pack/get";

	/**
	 * Declared among the service-package paths but rebuilt much later in changeNetType, next to
	 * PRE_TREAT_ORDER_SESS.
	 */
	public static String GET_GROUP_FEE = API_BASE_URL + "group/fee/get";

	/**
	 * Completes the pack/pack query, add, get and update set. All four are rebuilt together just
	 * before the bank-card paths.
	 */
	public static String UPDATE_SERV_PACKAGE = API_BASE_URL + "pack/pack/update";
	// 获取银行卡
	public static String GET_BANK_CARDS = API_BASE_URL + "pack/bank/getBankCards";
	// 获取银行卡名字列表
	public static String GET_BANK_INFO = API_BASE_URL + "pack/bank/getBanks";
	// 根据银行卡号查询银行名字
	public static String FIND_BANK_NAME = API_BASE_URL + "pack/bank/findBankName";
	// 添加银行卡
	public static String ADD_BANK_CARD = API_BASE_URL + "pack/bank/addBankCard";
	// 删除银行卡
	public static String DELET_EBANK_CARD = API_BASE_URL + "pack/bank/deleteBankCard";
	// 更新银行卡信息
	public static String UPDATE_BANK_CARD = API_BASE_URL + "pack/bank/updateBankCard";
	// 设置默认账户状态
	public static String SET_BANK_DEAULT = API_BASE_URL + "pack/bank/setBankStatus";
	// 获取收益信息
	public static String GET_INCOME = API_BASE_URL + "pack/income/getIncome";
	// 获取月份收益信息列表
	public static String GET_INCOMELIST = API_BASE_URL + "income/incomeList";
	// 获取月份收益
	public static String GET_INCOME_MONTH = API_BASE_URL + "pack/income/getIncomeMonth";
	// 获取单月收益详情
	public static String GET_INCOME_MDETAIL = API_BASE_URL + "income/incomeDetail";
	// 获取月份收益详情
	public static String GET_INCOME_MONTH_DETAIL = API_BASE_URL + "pack/income/getIncomeDetail";
	// 获取收益信息
	public static String GET_INCOME_INFO = API_BASE_URL + "income/info";
	// 获取历史收益记录列表
	public static String GET_INCOME_HISTORY_LIST = API_BASE_URL + "income/hList";
	// 获取历史月份详情
	public static String GET_INCOME_MONTH_LIST = API_BASE_URL + "income/hDetails";
	// 已结算列表
	public static String GET_INCOME_PAID_LIST = API_BASE_URL + "income/hsettleList";
	// 提现记录
	public static String GET_CASHDETAIL = API_BASE_URL + "income/cashDetail";
	// 结算单详情
	public static String GET_INCOME_PAID_ITEM_LIST = API_BASE_URL + "income/settleDetails";
	// 未结算详情
	public static String GET_UNBALANCE_DETAIL = API_BASE_URL + "income/unbalanceDetail";
	// 已结算详情
	public static String GET_BALANCE_DETAIL = API_BASE_URL + "income/balanceDetail";

	// 群组
	public static String CREATEGROUP = API_BASE_URL + "im/msg/createGroup";
	/**
	 * The group create and update paths use the im/msg prefix, while the invitation paths below
	 * use group/doctor; all of them are on API_BASE_URL.
	 */
	public static String UPDATEGROUP = API_BASE_URL + "im/msg/updateGroup";
	public static String HASPERMISSIONBYINVITE = API_BASE_URL + "group/doctor/HasPermissionByInvite";
	public static String SENDNOTEINVITE = API_BASE_URL + "group/doctor/sendNoteInvite";
	/**
	 * Last of the invitation paths; changeNetType rebuilds the same five group entries in this
	 * order.
	 */
	public static String GETMYINVITERELATIONLISTBYID = API_BASE_URL + "group/doctor/getMyInviteRelationListById";

	// 设置
	public static String GET_SETTING_INFO = API_BASE_URL + "user/settings";
	/**
	 * Settings read and update share the user/settings prefix. MODIFY_PUSH further down extends
	 * the same prefix.
	 */
	public static String UP_SETTING_INFO = API_BASE_URL + "user/settings/update";

	// 搜索
	public static String DOCTOR_SEARCH = API_BASE_URL + "doctor/search";
	/**
	 * doctor/search and doctor/searchs are different server paths held by separate fields.
	 */
	public static String DOCTOR_SEARCHS = API_BASE_URL + "doctor/searchs";
	public static String ADD_PHONE_FRIEND = API_BASE_URL + "friends/addPhoneFriend";
	/**
	 * Phone-contact friend adding and invite messages both sit under friends/, even though they
	 * are listed with the doctor search paths.
	 */
	public static String SEND_INVITE_MSG = API_BASE_URL + "friends/sendInviteMsg";

	// 推送
	public static String REGISTER_DEVICE_TOKEN = API_BASE_URL + "user/registerDeviceToken";
	/**
	 * Uses the user/settings prefix, so it moves with GET_SETTING_INFO whenever API_BASE_URL
	 * changes.
	 */
	public static String MODIFY_PUSH = API_BASE_URL + "user/settings/modifyPush";

	/**
	 * ORDER_HISTORY, PACK_ORDER_FINDORDERS and QUERY_ORDER_LIST all resolve to
	 * pack/order/findOrders. Each is reassigned separately in changeNetType.
	 */
	public static String ORDER_HISTORY = API_BASE_URL + "pack/order/findOrders";
	
	/**
	 * PACK_ORDER_DETAIL and GET_ORDER_DETAIL both resolve to pack/order/detail.
	 */
	public static String PACK_ORDER_DETAIL = API_BASE_URL + "pack/order/detail";
	public static String PACK_ORDER_FINDORDERS = API_BASE_URL + "pack/order/findOrders";
	// 服务包管理，签到修改服务包
	public static String PACK_CHECKIN_UPDATE = API_BASE_URL + "pack/checkIn/update";
	// 服务包管理，签到列表
	public static String PACK_CHECKIN_LIST = API_BASE_URL + "pack/checkIn/list";
	// 服务包管理，签到详情
	public static String PACK_CHECKIN_DETAIL = API_BASE_URL + "pack/checkIn/detail";
	// 获取每日签到与签到赠送红包设置状态
	public static String GET_CHECKIN_SETTING = API_BASE_URL + "pack/checkIn/getCheckInGiveStatus";
	// 修改每日签到与签到赠送红包状态
	public static String MODIFY_CHECKIN_SETTING = API_BASE_URL + "pack/checkIn/updateCheckInGiveStatus";

	// 查询服务包订单列表
	public static String QUERY_ORDER_LIST = API_BASE_URL + "pack/order/findOrders";
	// 服务包订单详情查询
	public static String GET_ORDER_DETAIL = API_BASE_URL + "pack/order/detail";
	// 更新医助的专长
	public static String UPDATE_DOCTOR_DISEASE = API_BASE_URL + "disease/updateDoctorDisease";
	// 接收订单
	public static String HANDEL_ORDER = API_BASE_URL + "pack/order/handelOrder";
	// 设置订单的服务时间
	public static String APPOINT_TIME = API_BASE_URL + "orderSession/appointTime";
	// 开始服务
	public static String BEGIN_SERVER = API_BASE_URL + "orderSession/beginService";
	// 护理项
	public static String BEGIN_SERVICE4PLAN = API_BASE_URL + "orderSession/beginService4Plan";
	// 修改护理时间
	public static String UPDATE_SCHEDULEDATE = HEALTH_API_BASE_URL + "pack/carenew/updateScheduleDate";
	/**
	 * The two care-time updates use HEALTH_API_BASE_URL (the careplan root), while the session
	 * start and finish paths around them use API_BASE_URL. A switch has to rebuild neighbouring
	 * fields from different bases.
	 */
	public static String UPDATE_STARTTIME = HEALTH_API_BASE_URL + "pack/carenew/updateStartTime";
	// 结束服务
	public static String OVER_SERVER = API_BASE_URL + "orderSession/finishService";
	// 推送信息
	public static String PUSH_MSG_TO_DOCTOR = API_BASE_URL + "cureRecord/pushMessageToDoctor";
	// 查看处置记录 通过订单号
	public static String QUERY_TREATMENT_RECORD_BY_ORDERID = API_BASE_URL + "cureRecord/findByOrder";
	/**
	 * Create and update of the same cure record resource. Both are rebuilt beside
	 * QUERY_TREATMENT_RECORD_BY_ORDERID and GET_TREATMENT_RECORD.
	 */
	public static String CREAT_TREATMENT_RECORD = API_BASE_URL + "cureRecord/createCurrecord";
	public static String UPDATE_TREATMENT_RECORD = API_BASE_URL + "cureRecord/updateCurrecord";

	/**
	 * The care summary create and lookup-by-order paths are rebuilt right after the cureRecord
	 * group in changeNetType.
	 */
	public static String CREATE_CARE_SUMMARY = API_BASE_URL + "careSummary/createCareSummary";
	public static String FIND_CARE_SUMMARY_BY_ORDER = API_BASE_URL + "careSummary/findByOrder";

	// 获取排班设置
	public static String GET_SCHEDULE = API_BASE_URL + "pack/orderExpand/getSchedule";
	/**
	 * Together with GET_SCHEDULE above, the three pack/orderExpand paths are rebuilt as a block
	 * before the expertise paths.
	 */
	public static String GET_SCHEDULES = API_BASE_URL + "pack/orderExpand/getSchedules";
	public static String SCHEDULE_TIME = API_BASE_URL + "pack/orderExpand/scheduleTime";

	/**
	 * Expertise delete, get and set share the doctor/ prefix on API_BASE_URL.
	 */
	public static String DELETEEXPERTISE = API_BASE_URL + "doctor/deleteExpertise";
	public static String GETEXPERTISE = API_BASE_URL + "doctor/getExpertise";
	public static String SETEXPERTISE = API_BASE_URL + "doctor/setExpertise";

	public static String DEPTFINDBYPARENT = API_BASE_URL + "/dept/findByParent";

	/**
	 * DISEASETYPEFINDBYNAME and SEARCH_DISEASE resolve to the same diseaseType/findByName path
	 * through separate fields.
	 */
	public static String DISEASETYPEFINDBYNAME = API_BASE_URL + "diseaseType/findByName";
	public static String DISEASETYPEFINDBYDEPT = API_BASE_URL + "diseaseType/findByDept";

	// 获取简介
	public static String GET_DOC_INTRO = API_BASE_URL + "doctor/getIntro";

	// 医生上线
	public static String SET_DOC_ONLINE = API_BASE_URL + "group/doctor/doctorOnline";
	// 医生下线
	public static String SET_DOC_OFFLINE = API_BASE_URL + "group/doctor/doctorOffline";

	// 修改自己的消息免打扰
	public static String UP_MSG_DISTURB = API_BASE_URL + "doctor/updateMsgDisturb";

	// 群用户详情
	public static String GET_GROUP_DOC_INFO = API_BASE_URL + "user/getGroupDoctorInfo";

	/**
	 * Sits between the message-disturb setting and the group lists, and is rebuilt in the same
	 * position in changeNetType.
	 */
	public static String GET_GROUP_BYID = API_BASE_URL + "group/getGroupById";

	// 获取自己所有的群
	public static String GET_GROUPS = API_BASE_URL + "group/doctor/getMyGroups";
	/**
	 * The normal-groups variant is a separate path from GET_GROUPS; the two are rebuilt as a pair.
	 */
	public static String GET_NORNALGROUPS = API_BASE_URL + "group/doctor/getMyNormalGroups";
	
	// 获取群介绍
	public static String GROUPINFO = API_BASE_URL + "group/groupInfo";
	/**
	 * Group quit, main-group, base-info search and QR generation are rebuilt in this order right
	 * after GROUPINFO.
	 */
	public static String QUIT_GROUP = API_BASE_URL + "group/doctor/quitGroup";
	// 设置自己的主群
	public static String SET_MAIN_GROUP = API_BASE_URL + "group/doctor/setMainGroup";
	// 搜索群
	public static String FIND_GROUP_BASEINFO = API_BASE_URL + "groupSearch/findGroupBaseInfo";
	// 生成群二维码
	public static String GENERATE_GROUP_QR = API_BASE_URL + "qr/generateQRImage";

	// 获取申请加群列表
	public static String GET_DOCTOR_GROUP_APPLY_BYGROUPID = API_BASE_URL + "group/doctor/getDoctorApplyByGroupId";
	// 获取加群申请详情
	public static String GET_DOCTOR_APPLY_BYAPPLYID = API_BASE_URL + "group/doctor/getDoctorApplyByApplyId";

	// 处理加群申请
	public static String CONFIRM_BY_DOCTOR_APPLY = API_BASE_URL + "group/doctor/confirmByDoctorApply";
	// 联系人-获取当前值班的群列表
	public static String GET_GROUPS_ONDUTY = API_BASE_URL + "group/doctor/getGroupsOnDuty";
	/**
	 * Same orderSession/finishService path as OVER_SERVER, held in a second field.
	 */
	public static String FINISH_SESSION_SERVICE = API_BASE_URL + "orderSession/finishService";

	/**
	 * Day-grouped order lookup on pack/order; rebuilt right after FINISH_SESSION_SERVICE.
	 */
	public static String FIND_ORDERS_GROUP_BY_DAY = API_BASE_URL + "pack/order/findOrdersGroupByDay";
	
	/**
	 * Prepare-treatment call on orderSession; changeNetType rebuilds it just before GET_GROUP_FEE.
	 */
	public static String PRE_TREAT_ORDER_SESS = API_BASE_URL + "orderSession/prepareTreat";
	
	//群头像
	public static String GET_HEADER_BYID = API_BASE_URL + "user/getHeaderByUserIds";

	//护理信息
	public static String GET_ORDERKEYINFO_BY_ORDERID = API_BASE_URL + "pack/order/getOrderKeyInfoByOrderId";
	
	//查看当前订单下执行的护理计划
	public static String QUERYCAREPLANBYORDER = HEALTH_API_BASE_URL + "pack/carePlan/queryCarePlanByOrder";
	//查看当前订单某个护理计划详情
	public static String QUERYCAREPLANBYONE = HEALTH_API_BASE_URL + "pack/carePlan/queryCarePlanByOne";
	/**
	 * In this care block, the pack/carePlan and pack/care paths use HEALTH_API_BASE_URL, while the
	 * pack/follow, pack/followReForm, pack/order, pack/pack and base paths mixed in use
	 * API_BASE_URL. changeNetType keeps each field on the base it uses here.
	 */
	public static String FINDCAREORDERGROUPBYDATE = HEALTH_API_BASE_URL + "pack/carePlan/findCareOrderGroupByDate";
	//查看护理、随访、到诊计划项详情
	public static String QUERYCARETEMPLATEDETAIL = HEALTH_API_BASE_URL + "pack/care/queryCareTemplateDetail";
	//查看护理、随访、到诊计划项详情
	public static String FINDCARETEMPLATEBYID = HEALTH_API_BASE_URL + "pack/care/findCareTemplateById";
	//根据护理计划类型、疾病等获取所有护理项
	public static String QUERYCAREPLANITEM = HEALTH_API_BASE_URL + "pack/care/queryCarePlanItem";
	//查看护理、随访、到诊计划项详情
	public static String QUERYCAREPLANITEMPREVIEW = HEALTH_API_BASE_URL + "pack/care/queryCarePlanItemPreview";
	//查看医生的护理计划库
	public static String QUERYCARETEMPLATESTORE = HEALTH_API_BASE_URL + "pack/care/queryCareTemplateStore";
	//查看当前医生下随访模板 
	public static String QUERYFOLLOWTEMPLATE = API_BASE_URL + "pack/follow/queryFollowTemplate";
	//查看医生的随访计划库
	public static String FINDFOLLOWUPTEMPLATES = HEALTH_API_BASE_URL + "pack/care/queryFollowStore";
	//保存医生护理计划库
	public static String SAVECARETEMPLATEBYCARE = API_BASE_URL + "pack/follow/saveCareTemplateByCare";
	//查询签约的基层医生
	public static String QUERYFOLLOWDOCTOR = API_BASE_URL + "pack/follow/queryFollowDoctor";
	//添加签约家庭医生
	public static String ADDFOLLOWDOCTOR = API_BASE_URL + "pack/follow/addFollowDoctor";
	//查询签约服务基层医生的患者
	public static String QUERYFOLLOWPATIENT = API_BASE_URL + "pack/follow/queryFollowPatient";
	//保存签约服务数据量
	public static String SAVEFOLLOWPATIENT = API_BASE_URL + "pack/follow/saveFollowPatient";
	//添加护理计划模板中产生的链接
	public static String APPENDCAREURL = API_BASE_URL + "pack/follow/appendCareUrl";
	//更新随访计划模板
	public static String UPDATEFOLLOWUP = API_BASE_URL + "pack/follow/updateFollowUp";
	
	//获取疾病列表
	public static String GETDISEASE = API_BASE_URL + "base/getOneLevelDisease";
	//保存服务包与医生的关系
	public static String SAVEPACKDOCTOR = API_BASE_URL + "pack/pack/savePackDoctor";
	
	//调整护理计划的时间
	public static String ADJUSTORDERCAREDATE = API_BASE_URL + "pack/order/adjustOrderCareDate";

	//生成护理计划链接
	public static String GENERATELINKBYCAREPLAN = HEALTH_API_BASE_URL + "pack/carePlan/generateLinkByCarePlan";
	//查看护理有关系的支付订单
	public static String SENDPAYORDERBYNOTICE = HEALTH_API_BASE_URL + "pack/carePlan/sendPayOrderByNotice";
	//查询家庭医生详情
	public static String FINDDOCTORINFOGROUP = API_BASE_URL + "pack/order/findDoctorInfoGroup";
	//发送订单通知
	public static String ADDSENDORDERNOTIFY = HEALTH_API_BASE_URL + "pack/carePlan/sendOrderNotify";
	//查看当前随访模板详情
	public static String FINDFOLLOWUPTEMPLATEDETAIL = API_BASE_URL + "pack/followReForm/findFollowUpTemplateDetail";
	//查看随访量表数据
	public static String FINDFOLLOWUPTEMPLATE = API_BASE_URL + "pack/followReForm/findFollowUpTemplate";
	//查看随访量表数据
	public static String FINDFOLLOWUPTEMPLATEDETAILBYORDERID = API_BASE_URL + "pack/followReForm/findFollowUpTemplateDetailByOrderId";
	
	//调整随访计划的时间
	public static String ADJUSTORDERFOLLOWDATE = API_BASE_URL + "pack/order/adjustOrderFollowDate";
	//保存服务包药品信息
	public static String SAVEPACKDRUG = API_BASE_URL + "pack/pack/savePackDrug";
	//查看服务包药品
	public static String FINDPACKDRUGVIEW = API_BASE_URL + "pack/pack/findPackDrugView";
	//添加护理订单中药品
	public static String ADDORDERDRUG = HEALTH_API_BASE_URL + "pack/carePlan/addOrderDrug";
	//查看添加护理视图中药品
	public static String FINDORDERDRUG = HEALTH_API_BASE_URL + "pack/carePlan/findOrderDrug";
	/**
	 * Sits with the other carePlan paths on HEALTH_API_BASE_URL but is rebuilt near the end of
	 * changeNetType, after GET_CHECK_PROJECT.
	 */
	public static String SENDPAYORDERBYNOTICE2 = HEALTH_API_BASE_URL + "pack/carePlan/sendPayOrderByNotice2";

	// 文章
	public static String SENDARTICLE = API_BASE_URL + "article/sendArticle";
	/**
	 * The article endpoints all use API_BASE_URL except UploadArticleServlet. The ...ForMoreGroup
	 * variants are separate paths beside each plain one.
	 */
	public static String ADDARTICLE = API_BASE_URL + "article/addArticle";
	public static String COLLECTARTICLE = API_BASE_URL + "article/collectArticle";
	public static String VIEWARTICLE = API_BASE_URL + "article/viewArticle";
	public static String FINDNEWARTICLE = API_BASE_URL + "article/findNewArticle";
	public static String FINDNEWARTICLEGROUP = API_BASE_URL + "article/findNewArticleForMoreGroup";
	public static String FINDHOTARTICLE = API_BASE_URL + "article/findAllHotArticle";
	public static String FINDHOTARTICLEGROUOP = API_BASE_URL + "article/findAllHotArticleForMoreGroup";
	public static String FINDWEEKHOTARTICLE = API_BASE_URL + "article/findWeekHotArticle";
	public static String FINDWEEKHOTARTICLEGROUP = API_BASE_URL + "article/findWeekHotArticleForMoreGroup";
	public static String FINDDISEASETREE = API_BASE_URL + "article/findDiseaseTreeForArticle";
	public static String FINDDISEASETREEGROUP = API_BASE_URL + "article/findDiseaseTreeForArticleForMoreGroup";
	public static String GETARTICLEBYDISEASE = API_BASE_URL + "article/getArticleByDisease";
	public static String GETARTICLEBYDISEASEGROUP = API_BASE_URL + "article/getArticleByDiseaseForMoreGroup";
	public static String ARTICLEBYDOCTOR = API_BASE_URL + "article/getArticleByDoctor";
	public static String FINDTOPARTICLE = API_BASE_URL + "article/findTopArticle";
	/**
	 * The article upload servlet is on UPLOAD_URL, unlike the other article paths.
	 */
	public static String UploadArticleServlet = UPLOAD_URL + "upload/CommonUploadServlet";
	public static String CANCELCOLLEAGE = API_BASE_URL + "article/collectArticleRemove";
	public static String ADD_ARTICLE_BYURL = API_BASE_URL + "article/addArticleByUrl";
	/**
	 * Same doctor/updateMsgDisturb path as UP_MSG_DISTURB, held in a second field.
	 */
	public static String updateMsgDisturb = API_BASE_URL + "doctor/updateMsgDisturb";
	public static String GETREMINDVOICE = API_BASE_URL + "/user/getRemindVoice";
	public static String SETREMINDVOICE = API_BASE_URL + "/user/setRemindVoice";
	public static String GETTYPEBYPARENT = API_BASE_URL + "article/getTypeByParent";
	/**
	 * Voip call path. callByOrderAndUserIdToUserId and CALL_BY_ORDER further down are separate
	 * voip endpoints.
	 */
	public static String telConsultativeCall = API_BASE_URL + "voip/callByOrderAndUserId";
	public static String UPDATEARTICLEUSE = API_BASE_URL + "article/updateArticleUse";
	public static String UPDATECONTACTWAY = API_BASE_URL + "/group/doctor/updateContactWay";
	public static String UPDATEDEPARTMENT = API_BASE_URL + "/department/doctor/updateDepartment";
	/**
	 * Contact-way, department and basic-info updates are rebuilt together in changeNetType, just
	 * before ADDGROUPFRIEND.
	 */
	public static String DOCBASICINFO = API_BASE_URL + "/doctor/basicInfo";
	//添加我的医生
	public static String ADDGROUPFRIEND = API_BASE_URL + "/friends/addGroupFriend";
	/**
	 * Pairs with ADDGROUPFRIEND above under friends/; both are rebuilt together.
	 */
	public static String DELGROUPFRIEND = API_BASE_URL + "/friends/delGroupFriend";
	//语音验证码
	public static String GETVOICECODE = API_BASE_URL + "/sms/randcode/getVoiceCode";
	// 修改密码语音验证码
	public static String PRERESETPASSWORDGETVOICECODE = API_BASE_URL + "user/preResetPasswordVoiceCode";
	/**
	 * The order-info lookup is rebuilt in changeNetType just before the certificate-image paths.
	 */
	public static String GETORDERINFOBYID = API_BASE_URL + "pack/order/getOrderInfoById";
	public static String SENDOVERTIME_MSG = API_BASE_URL + "im/msg/sendOvertimeMsg";
	public static String GETGROUP_INFO = API_BASE_URL + "im/msg/groupInfo";
	/**
	 * Check suggestion get and search share the base/ prefix.
	 */
	public static String GET_CHECKSUGGEST = API_BASE_URL + "base/getCheckSuggest";
	public static String SEARCH_CHECKSUGGEST = API_BASE_URL + "base/searchCheckSuggest";
	public static String Get_DISEASE_THREE = API_BASE_URL + "base/getDisease";
	public static String GET_COMMON_DISEASE = API_BASE_URL + "cureRecord/getCommonDisease";
	/**
	 * Resolves to the same path as DISEASETYPEFINDBYNAME.
	 */
	public static String SEARCH_DISEASE = API_BASE_URL + "diseaseType/findByName";
	public static String Get_USAGE_BYID = API_BASE_URL + "cureRecord/getUsageByDrugId";
	// H5页面
	public static String Pic_Introduction = API_BASE_WEB_URL + "query/pic.html";
	/**
	 * These H5 pages use API_BASE_WEB_URL, so they never carry a port, whatever scheme the server
	 * uses.
	 */
	public static String Tel_Introduction = API_BASE_WEB_URL + "query/photo.html";
	public static String SERVICE_ARTICEL = API_BASE_WEB_URL + "attachments/declaration/docteration.html";
	public static String Consult_Introduction = API_BASE_WEB_URL + "query/consultation.html";
	public static String CONSULT_INTRODUCE = API_BASE_WEB_URL + "attachments/consultation/statement.html";
	public static String INCOME_RULE = API_BASE_WEB_URL + "attachments/finance/account_regulation.html";
	public static String BALANCE_RULE = API_BASE_WEB_URL + "attachments/finance/balance_state.html";
	/**
	 * ASSISTANT_INFO is the only H5 page here built on API_ENTERPRISE_URL, so it follows the
	 * drugorg root instead of the health web root.
	 */
	public static String ASSISTANT_INFO = API_ENTERPRISE_URL + "web/dev/DGroupBusiness/documentation/doctorBusInfo.html";
	// 公众号
	public static String CREATE_PUB_MSG = API_BASE_URL + "pub/sendMsg";
	/**
	 * The pub/ paths for sending messages, fetching the user and sharing news are rebuilt
	 * together.
	 */
	public static String GET_PUB_USER_INFO = API_BASE_URL + "pub/get";
	public static String SEND_PUB_SHARE_MSG = API_BASE_URL + "pub/sendShareNews";
	//获取服务器时间
	public static String SERVER_TIME = API_BASE_URL + "common/getServerTime";
	//获取医生值班信息
	public static String GET_DUTY_INFO = API_BASE_URL + "group/doctor/getDoctorDutyInfo";
	//医生往非好友患者发送短信
	public static String SEND_MESSAGE_TO_PATIENT = API_BASE_URL + "doctor/sendSms";
	//搜索医生群
	public static String GET_DOCTOR_GROUP_LIST = API_BASE_URL + "groupSearch/findGroupByName";
	//发送加群信息
	public static String SEND_MSG_JOIN_DOCTOR_GROUP = API_BASE_URL + "group/doctor/saveByDoctorApply";
	/**
	 * Rebuilt right after FINDDOCOTRBYGRUOPID in changeNetType, ahead of GET_NEW_CHECKIN_COUNT.
	 */
	public static String FIND_GROUP_DOCTOR_STATUS = API_BASE_URL + "groupSearch/findGroupDoctorStatus";
	
	// 健康数据相关
	// 提交基础指标
	public static String SUBMITCAREORDER = API_BASE_URL + "pack/order/submitCareOrder";
	/**
	 * Hospital lookup by doctor under group/hospital; rebuilt next to the archive paths, not next
	 * to SUBMITCAREORDER.
	 */
	public static String GET_HOSPITAL_BY_DOCID = API_BASE_URL + "group/hospital/getGroupHospitalByDoctorId";
	/**
	 * Group doctor lookup under groupSearch; rebuilt beside FIND_GROUP_DOCTOR_STATUS.
	 */
	public static String FINDDOCOTRBYGRUOPID = API_BASE_URL + "/groupSearch/findDoctorByGroup";
	// 获取新的健康信息数量
	public static String GET_NEW_CHECKIN_COUNT = API_BASE_URL + "pack/checkIn/getNewCheckInCount";

	// 待办事项
	public static String GET_DOCTOR_UNFINISHED = HEALTH_API_BASE_URL + "pack/carenew/getDoctorUnfinished";
	/**
	 * These pending-task paths use HEALTH_API_BASE_URL, except HASILLCASE and ADD_DRUG_CASE below,
	 * which use API_BASE_URL even though they are listed with them.
	 */
	public static String GETMESSAGE = HEALTH_API_BASE_URL + "pack/carenew/getMessage";
	public static String GETANSWERDETAIL = HEALTH_API_BASE_URL + "pack/carenew/getAnswerDetail";
	public static String GETCAREITEMDETAIL = HEALTH_API_BASE_URL + "pack/carenew/getCareItemDetail";
	public static String GETMEDICALCAREDETAIL = HEALTH_API_BASE_URL + "pack/carenew/getMedicalCareDetail";
	public static String GETCHECKITEMDETAIL = HEALTH_API_BASE_URL + "pack/carenew/getCheckItemDetail";
	public static String HELPCONFIRM = HEALTH_API_BASE_URL + "pack/carenew/confirm";
	public static String CONFIRMDEALWARNING = HEALTH_API_BASE_URL + "pack/carenew/confirmDealWarning";
	public static String LEAVEMESSAGE = HEALTH_API_BASE_URL + "pack/carenew/leaveMessage2";
	/**
	 * On API_BASE_URL under pack/order, unlike the carenew paths on either side.
	 */
	public static String HASILLCASE = API_BASE_URL + "pack/order/hasIllCase";
	public static String GETHELPRECORD = HEALTH_API_BASE_URL + "pack/carenew/getHelpRecord";
	public static String ADD_DRUG_CASE = API_BASE_URL + "pack/illHistory/addDrugCaseAndSendMsg";
	
	/**
	 * A different path from ADD_DRUG_CASE (addDrugCase versus addDrugCaseAndSendMsg); both are
	 * rebuilt as a pair.
	 */
	public static String ADD_DRUG_CASE_NEW = API_BASE_URL + "/pack/illHistory/addDrugCase";

	// 疗效评价
	public static String EVALUATE_GETDETAIL = API_BASE_URL + "pack/evaluate/getEvaluationDetail";

	// 病历
	public static String GETILLCASEINFO = API_BASE_URL + "illcase/getIllCaseInfo";
	/**
	 * The illcase paths in this block are the first endpoints changeNetType rebuilds after the
	 * roots and medic fields.
	 */
	public static String GETILLCASEBYORDERID = API_BASE_URL + "illcase/getIllCaseByOrderId";
	public static String GETILLCASEPATIENT = API_BASE_URL + "illcase/getIllCasePatient";
	public static String UPDATEILLCASEPATIENT = API_BASE_URL + "illcase/updateIllCasePatient";
	public static String SAVEILLCASETYPECONTENT = API_BASE_URL + "illcase/saveIllCaseTypeContent";
	public static String GETSEEKILLINIT = API_BASE_URL + "illcase/getSeekIllInit";
	public static String ILLCASEISFINISHED = API_BASE_URL + "illcase/isFinished";
	// 档案
	public static String ARCHIVE_LIST = API_BASE_URL + "vpanfile/queryFile";
	/**
	 * The archive list and search share the vpanfile prefix with SAVE_FILE and IS_IN_MY_FILE_LIST.
	 */
	public static String ARCHIVE_SEARCH_ALL = API_BASE_URL + "vpanfile/searchUploadAndSendFile";

	// 是否是专家
	public static String IS_SPECIALIST = API_BASE_URL + "consultation/friend/isSpecialist";
	// 查询患者咨询会诊列表
	public static String getPatientIllcaseList = API_BASE_URL + "consultation/friend/getPatientIllcaseList";
	// 获取待办事项数量
	public static String getDoctorApplyNum = API_BASE_URL + "consultation/friend/getDoctorApplyNum";
	// 获取会诊医生好友数量
	public static String getConsultationDoctorNum = API_BASE_URL + "consultation/friend/getConsultationDoctorNum";
	// 获取联合诊疗医生好友数量
	public static String getUnionDoctorNum = API_BASE_URL + "consultation/friend/getUnionDoctorNum";
	// 搜索助理医生
	public static String searchAssistantDoctors = API_BASE_URL + "consultation/friend/searchAssistantDoctors";
	// 助理医生详情
	public static String doctorDetail = API_BASE_URL + "consultation/friend/doctorDetail";
	// 添加好友申请
	public static String applyFriends = API_BASE_URL + "consultation/friend/applyFriends";
	// 根据角色类型获取待办事项列表
	public static String getApplyFriendByRoleType = API_BASE_URL + "consultation/friend/getApplyFriendByRoleType";
	// 处理好友申请
	public static String processFriendsApply = API_BASE_URL + "consultation/friend/processFriendsApply";
	// 根据角色类型好友列表
	public static String getFriendsByRoleType = API_BASE_URL + "consultation/friend/getFriendsByRoleType";
	// 查询会诊医生好友列表
	public static String searchConsultationDoctors = API_BASE_URL + "consultation/doctor/searchConsultationDoctors";
	// 根据医生查询患者列表
	public static String findByCreateUserId = API_BASE_URL + "packpatient/findByCreateUserId";
	// 开通新咨询
	public static String takeConsultation = API_BASE_URL + "pack/order/takeNewConsultation";
	// 收藏操作
	public static String collectOperate = API_BASE_URL + "consultation/friend/collectOperate";
	// 会诊咨询订单列表
	public static String findExpiredOrder = API_BASE_URL + "pack/order/findExpiredOrder";
	// 获取会诊讨论组成员
	public static String getConsultationMember = API_BASE_URL + "consultation/process/getConsultationMember";
	// 患者取消会诊
	public static String cancelConsultation = API_BASE_URL + "pack/order/cancelConsultation";
	// 重新提交会诊
	public static String resubmitConsultation = API_BASE_URL + "pack/order/resubmitConsultation";
	// 医生确认会诊
	public static String confirmConsultation = API_BASE_URL + "pack/order/confirmConsultation";
	// 获取群内好友
	public static String getGroupList = API_BASE_URL + "consultation/process/getGroupList";
	// 搜索好友
	public static String searchConsultationDoctorsByKeyword = API_BASE_URL
			+ "consultation/friend/searchConsultationDoctorsByKeyword";
	// 修改为待私密化
	public static String updateIllCasetoSaved = API_BASE_URL + "illcase/updateIllCasetoSaved";
	// 根据id查询患者
	public static String findById = API_BASE_URL + "packpatient/findById";
	// 通知助理医生为患者拨打电话
	public static String callByOrderAndUserIdToUserId = API_BASE_URL + "voip/callByOrderAndUserIdToUserId";
	// 根据id查询群内是否存在该患者
	public static String getPatientsGid = API_BASE_URL + "pack/order/getPatientsGid";
	// 企业列表
	public static String GET_ENTERPRISE_LIST = API_ENTERPRISE_URL + "doctorFriend/getEnterpriseList";
	// 获取申请详情
	public static String GET_FRIEND_REQ_DETAIL = API_ENTERPRISE_URL + "doctorFriend/getFriendReqDetail";
	// 处理申请
	public static String UPDATE_FRIEND_REQ = API_ENTERPRISE_URL + "doctorFriend/updateFriendReq";
	// 获取病史
	public static String getIllRecordList = API_BASE_URL + "illcase/illRecords";
	// 新建病例
	public static String createIllCaseInfo = API_BASE_URL + "illcase/createIllCaseInfo";
	// 获取修改前数据
	public static String getIllcaseBaseContentById = API_BASE_URL + "illcase/getIllcaseBaseContentById";
	// 获取好友数量
	public static String getFriendsNum = API_BASE_URL + "consultation/doctor/getFriendsNum";
	/**
	 * Consultation record and friend list lookups under consultation/doctor; getFriendsNum above
	 * is rebuilt much later, near IS_CHECK_BILL_FINISH.
	 */
	public static String getConsultationRecordList = API_BASE_URL + "consultation/doctor/getConsultationRecordList";
	public static String getFriendList = API_BASE_URL + "consultation/doctor/getFriendList";
	// 获取病例详情
	public static String getIllCaseByOrderId = API_BASE_URL + "illcase/getIllCaseByOrderId";
	/**
	 * Pairs with getIllCaseByOrderId; the two look up case data by different keys and are rebuilt
	 * together.
	 */
	public static String getIllCaseById = API_BASE_URL + "illcase/getIllCaseById";
	// 获取订单详情
	public static String orderDetail = API_BASE_URL + "pack/order/orderDetail";
	/**
	 * Group name lookup by order under pack/order.
	 */
	public static String getGroupNameByOrderId = API_BASE_URL + "pack/order/getGroupNameByOrderId";
	// 获取病例信息
	public static String createOrGetInfoByOrderId = API_BASE_URL + "illcase/createOrGetInfoByOrderId";
	// 获取会诊讨论组成员
	public static String consultationMember = API_BASE_URL + "pack/order/consultationMember";
	/**
	 * Sits under the illcase prefix on API_BASE_URL, next to createOrGetInfoByOrderId.
	 */
	public static String toCreate = API_BASE_URL + "illcase/toCreate";
	// 获取病历基本信息
	public static String getIllcaseBaseById = API_BASE_URL + "illcase/getIllcaseBaseById";
	// 获取病历类型文案
	public static String getById = API_BASE_URL + "serviceCate/getById";

	// cloud API
	// 是否支付
	public static String QUERYFEEBILLBYORDER = API_BASE_URL + "pack/feebill/queryFeeBillByOrder";

	// 获取群医院
	public static String GETGROUPHOSPITAL = API_BASE_URL + "guide/getGroupHospital";
	// 推荐的医院
	public static String GET_OPERATION_HOSPITAL = API_BASE_URL + "group/serviceItem/getHospitals";
	// 获取服务项目
	public static String GET_GROUPSERVICE_ITEM = API_BASE_URL + "group/serviceItem/getGroupServiceItem";

	// 发送医生名片
	public static String SENDDOCTORCARDINFO = API_BASE_URL + "/pack/order/sendDoctorCardInfo";
	// 发送病历卡片
	public static String SENDILLCASECARDINFO = API_BASE_URL + "pack/order/sendIllCaseCardInfo";
	// 群预约参数
	public static String GETAPPOINTMENT = API_BASE_URL + "/pack/pack/getDoctorAppointment";

	// 病历补充信息相关接口
	// 获取病历补充信息
	public static String FINDMEDICALCARE = HEALTH_API_BASE_URL + "/pack/carenew/findMedicalCare";
	// 按服务包/订单保存病历补充信息
	public static String SAVEMEDICALBYPACK = HEALTH_API_BASE_URL + "/pack/carenew/saveMedicalByPack";
	/**
	 * Order-level medical save. SAVEMEDICALBYPACK is rebuilt with FINDMEDICALCARE, while this one
	 * is rebuilt earlier, after GETAPPOINTMENT.
	 */
	public static String SAVEMEDICALBYORDER = HEALTH_API_BASE_URL + "/pack/carenew/saveMedicalByOrder";

	// 设置手机号
	public static String SET_PHONE_GET_SMS_CODE = API_BASE_URL + "user/sendSMSCode"; // 获取短信验证码
	/**
	 * The phone-binding paths are rebuilt together in changeNetType with the same trailing notes.
	 */
	public static String SET_PHONE_GET_VOICE_CODE = API_BASE_URL + "user/sendVoiceCode"; // 获取语音验证码
	public static String SET_PHONE_VERIFY_CODE = API_BASE_URL + "user/verifyCode"; // 验证验证码
	public static String UPDATE_TEL = API_BASE_URL + "user/updateTel"; // 更换绑定手机号
	public static String USER_EXISTS_USER = API_BASE_URL + "user/existsUser"; // 绑定手机与换绑手机
	// 获取助理
	public static String GET_ASSISTANT_BYDOCTOR = API_BASE_URL + "feldsher/getFeldsherByDoctor";
	// 个人/他人 知识库
	public static String DOCTOR_KNOWLEDGE = API_BASE_URL + "knowledge/getDoctorMedicalKnowledgeList";
	// 置顶知识
	public static String SET_KNOWLEDGE_TOP = API_BASE_URL + "knowledge/setTop";
	// 取消置顶知识
	public static String CANCEL_KNOWLEDGE_TOP = API_BASE_URL + "knowledge/cancelTop";
	// 删除知识
	public static String DELETE_KNOWLEDGE = API_BASE_URL + "knowledge/delKnowledgeById";
	// 医学分类列表
	public static String GET_CATEGORY_LIST = API_BASE_URL + "knowledge/getCategoryList";
	// 添加知识
	public static String ADD_KNOWLEDGE = API_BASE_URL + "knowledge/addKnowledge";
	// 添加动态
	public static String ADD_DYNAMIC = API_BASE_URL + "dynamic/addDoctorDynamic";
	// 获取动态【轮播信息】
	public static String GET_DYNAMIC_LIST = API_BASE_URL + "dynamic/getDoctorDynamicList";
	// 删除动态
	public static String DELETE_DYNAMIC = API_BASE_URL + "dynamic/deleteDoctorDynamic";
	
	// 扫码
	public static String WX_QR_SCANNING = API_BASE_URL + "qr/wxQrScanning";
	// 添加分享次数
	public static String ADD_SHARE_COUNT = API_BASE_URL + "knowledge/addShareCount";
	// 根据用户id获取该用户信息
	public static String FIND_USER_INFO = API_BASE_URL + "community/findUserInfo";
	// 根据docId获取URL
	public static String GET_URL_BY_ID = API_BASE_URL + "knowledge/getUrlById";
	
	//暂存消息记录
	public static String CACHE_SEND_MSG = API_BASE_URL + "orderSession/cacheSessionMessageRecord";
	/**
	 * Pairs with CACHE_SEND_MSG under orderSession and is rebuilt right after it.
	 */
	public static String addFreeReplyCount = API_BASE_URL + "orderSession/addFreeMessageCount";

	/** 生活方式评测接口 **/
	public static String GETSCORECURVEBYPATIENT = HEALTH_API_BASE_URL + "pack/care/lifeScale/getScoreCurveByPatient";
	
	//验证码登陆、更换手机号相关
	//验证码登陆
	public static String IDENTIFYING_CODE_LOGIN =  API_BASE_URL + "user/loginByCaptcha";
	//设置密码
	public static String SET_PSD_CODE =  API_BASE_URL + "user/setPasswordWithoutCode";
	//换绑手机
	public static String RESET_PHONE_AND_PASSWORD =  API_BASE_URL + "user/resetPhoneAndPassword";
	//查询患者未读消息
	public static String UNREADER_MY_CARDS =  API_BASE_URL.replace("health/","") + "cards/cards/noReads";

	// 群 诊室 相关
	public static String GROUP_PATIENT_COUNT = API_BASE_URL + "group/stat/patient/count"; // 群患者问诊咨询总数
	/**
	 * The four group statistics paths share group/stat/patient on API_BASE_URL.
	 */
	public static String GROUP_PATIENT_REGIONS = API_BASE_URL + "group/stat/patient/regions"; // 群患者问诊咨询地域统计
	public static String GROUP_PATIENT_DISEASES = API_BASE_URL + "/group/stat/patient/diseases"; // 群患者问诊咨询疾病统计
	public static String GROUP_PATIENT_INFOS = API_BASE_URL + "group/stat/patient/infos"; // 群患者问诊咨询列表
	// 问诊录 相关
	public static String H5_CACHE_INFO = API_BASE_COMMUNITY_URL+ "community/web/zip/10001/bundle.json"; // 获取缓存信息

	/**
	 * Patient list and patient-info edit are rebuilt together, right before DELETE_RECIPE_BY_ID.
	 */
	public static String GET_ALL_MYPATIENTS = API_BASE_URL + "doctor/getAllMyPatients";// 获取全部我的患者
	public static String EDIT_PATIENT_INFO = API_BASE_URL + "pack/illHistory/editPatientInfo";// 调用修改患者信息
	/**
	 * Built on API_BASE_COMMUNITY_URL, not API_BASE_URL, so over plain http it uses port 80
	 * without the health/ segment.
	 */
	public static String DELETE_RECIPE_BY_ID=API_BASE_COMMUNITY_URL+"drug/recipe/deleteRecipeById";
	//获取患者信息

	public static String GET_PATIENT_BYID=API_BASE_URL+"patient/getPatientById";
	//新增检查项-检查指标
	public static String CHECK_TARGET=API_BASE_URL+"base/getCheckSuggestItemList";
	//提交检验申请单
	public static String COMMIT_CHECK_PROJECT = API_BASE_URL + "pack/illHistory/sendCheckItem";
	//检验单
	public static String GET_CHECK_PROJECT = API_BASE_URL + "checkbill/getCheckItem";
	//按订单拨打电话
	public static String CALL_BY_ORDER=API_BASE_URL+"voip/callByOrder";
	/**
	 * Classified check items under checkbill, rebuilt right after CALL_BY_ORDER.
	 */
	public static String GET_CHECKITEM_BYCLASSIFY=API_BASE_URL+"checkbill/getCheckItemByClassify";
	// 提交检查项
		public static String ADD_CHECK_ITEM = API_BASE_URL + "pack/illHistory/addCheckItem";
	// 检查单全部完成
		public static String IS_CHECK_BILL_FINISH = API_BASE_URL + "checkbill/isCheckItemFinish";
	
		/**
		 * Case history per patient; rebuilt near the end of changeNetType, after
		 * GET_CHECKITEM_BYCLASSIFY.
		 */
		public static String GET_ILL_RECORDS_BY_PATIENTID=API_BASE_URL+"illcase/getIllRecordsByPatientId";//获取某个患者所有病例信息
	/**
	 * Assistant chat group info on the doctorAssistant prefix.
	 */
	public static String FIND_ASSIST_CHAT=API_BASE_URL+"doctorAssistant/getMsgGroupInfo";
	
	/*处方相关*/
	//获取药品列表
	public static String GET_DRUG_LIST = API_BASE_URL + "drug/getDrugList";
	//护理列表中检查报告
	public static String GET_CHECKREPORT = API_BASE_URL + "pack/indicator/table";
	/**
	 * The indicator table and has-data check share pack/indicator and are among the last endpoints
	 * rebuilt.
	 */
	public static String HAS_DATA = API_BASE_URL + "pack/indicator/hasData";

/** 统一变换网络root地址 **/
	public static void changeIp(String ip) {
		// 设置当前为开发环境
		QCLOUD_SDK_APP_ID = 0;
		// QCLOUD_SDK_APP_ID above and this account type are reset to their initial values on every
		// call. Only the production branches of changeNetType overwrite them again, so moving from
		// production to another server restores the initial pair.
		QCLOUD_SDK_ACCOUNT_TYPE = "YOUR_QCLOUD_ACCOUNT_TYPE";
		// Records the new root. changeNetType does not read this field; it builds from its
		// parameter.
		IP = ip;
		// Passes the same address to the doctor-side Constants in healthplanlibrary before this
		// class recomputes its own roots.
		com.bellalia.healthplanlibrary.doctor.Constants.changeIp(ip);
		// So does the patient-side table that AddPatientActivity and TreatmentRecordActivity post
		// to; it runs before changeNetType below, which then sets Cts and the file domain last.
		com.bellalia.healthplanlibrary.patient.Constants.changeIp(ip);
		// Must come last. It reads only the ip parameter to choose the roots, and Cts, ImSdk and
		// every rebuilt endpoint take their values from those roots.
		changeNetType(ip);
	}

	/**
	 * Chooses the roots from the address text, then republishes them. The scheme test and the
	 * environment tests all use String.contains, so they match text anywhere in ip, and a null ip
	 * throws NullPointerException at the first check. Derived endpoints are reassigned only after
	 * the branch, because each concatenation reads whatever root values are current at that
	 * moment.
	 */
	private static void changeNetType(String ip) {
		// Any ip containing "https" anywhere takes this branch, where no root carries a port.
		// demoEnviIp is not tested in this branch.
		if (ip.contains("https")) {
			// dev, test and proTest share one set of https roots; the only difference between them
			// is the file domain passed to QiNiuUtils.
			if (ip.contains(AppConfig.devEnviIp) || ip.contains(AppConfig.testEnviIp) || ip.contains(AppConfig.proTestEnviIp)) {
				// The inner checks repeat the outer ones to pick the domain, and the first match
				// wins. An address containing both devEnviIp and testEnviIp gets the dev domain.
				if (ip.contains(AppConfig.devEnviIp)) {
					QiNiuUtils.changeEnv(".dev.file.app.example");
				} else if (ip.contains(AppConfig.testEnviIp)) {
					QiNiuUtils.changeEnv(".test.file.app.example");
				} else if (ip.contains(AppConfig.proTestEnviIp)) {
					// proTest gets the same domain string that the production branch passes.
					QiNiuUtils.changeEnv(".file.app.example");
				}
				// For example, API_BASE_URL becomes ip followed by "/health/", so USER_LORGIN
				// later becomes ip + "/health/user/login".
				API_BASE_URL = ip + "/health/";
				HEALTH_API_BASE_URL = ip + "/careplan/";
				API_ENTERPRISE_URL = ip + "/drugorg/";
				// The IM, avatar, download, upload and community roots all become ip + "/" here,
				// so only the paths added later tell them apart.
				IM_BASE_URL = ip + "/";
				API_BASE_WEB_URL = ip + "/health/web/";
				DOWNLOAD_AVATAR_BASE_URL = ip + "/";
				DOWNLOAD_URL = ip + "/";
				UPLOAD_URL = ip + "/";
				DOCUMENT_URL = ip + "/health/web/";
				API_BASE_COMMUNITY_URL = ip + "/";
			}else if (ip.contains(AppConfig.proEnviIp)) {
				// These are the only assignments to the QCLOUD values outside changeIp, so they
				// must stay inside the production branches.
				QCLOUD_SDK_APP_ID = 0;
				QCLOUD_SDK_ACCOUNT_TYPE = "YOUR_QCLOUD_PRO_ACCOUNT_TYPE";
				QiNiuUtils.changeEnv(".file.app.example");
				// Same roots as the https group above; only the QCLOUD values and the domain
				// differ.
				API_BASE_URL = ip + "/health/";
				HEALTH_API_BASE_URL = ip + "/careplan/";
				API_ENTERPRISE_URL = ip + "/drugorg/";
				IM_BASE_URL = ip + "/";
				API_BASE_WEB_URL = ip + "/health/web/";
				DOWNLOAD_AVATAR_BASE_URL = ip + "/";
				DOWNLOAD_URL = ip + "/";
				UPLOAD_URL = ip + "/";
				DOCUMENT_URL = ip + "/health/web/";
				API_BASE_COMMUNITY_URL = ip + "/";
			}
		} else {
			// The plain-http group adds demoEnviIp, which the https branch does not test.
			if (ip.contains(AppConfig.devEnviIp) || ip.contains(AppConfig.testEnviIp) || ip.contains(AppConfig.proTestEnviIp) || ip.contains(AppConfig.demoEnviIp)) {
				if (ip.contains(AppConfig.devEnviIp)) {
					QiNiuUtils.changeEnv(".dev.file.app.example");
				} else if (ip.contains(AppConfig.testEnviIp) || ip.contains(AppConfig.demoEnviIp)) {
					QiNiuUtils.changeEnv(".test.file.app.example");
				} else if (ip.contains(AppConfig.proTestEnviIp)) {
					QiNiuUtils.changeEnv(".file.app.example");
				}
				// Explicit ports: 80 for the REST and community roots, 8090 for IM, 8081 for
				// downloads and 9000 for uploads. With these, USER_LORGIN becomes ip +
				// ":80/health/user/login".
				API_BASE_URL = ip + ":80/health/";
				HEALTH_API_BASE_URL = ip + ":80/careplan/";
				API_ENTERPRISE_URL = ip + ":80/drugorg/";
				IM_BASE_URL = ip + ":8090/";
				// The web roots get no port even over plain http.
				API_BASE_WEB_URL = ip + "/health/web/";
				DOWNLOAD_AVATAR_BASE_URL = ip + ":8081/";
				DOWNLOAD_URL = ip + ":8081/";
				UPLOAD_URL = ip + ":9000/";
				DOCUMENT_URL = ip + "/health/web/";
				API_BASE_COMMUNITY_URL = ip + ":80/";
			}else if (ip.contains(AppConfig.proEnviIp)) {
				QCLOUD_SDK_APP_ID = 0;
				QCLOUD_SDK_ACCOUNT_TYPE = "YOUR_QCLOUD_PRO_ACCOUNT_TYPE";
				QiNiuUtils.changeEnv(".file.app.example");
				API_BASE_URL = ip + ":80/health/";
				HEALTH_API_BASE_URL = ip + ":80/careplan/";
				API_ENTERPRISE_URL = ip + ":80/drugorg/";
				IM_BASE_URL = ip + ":8090/";
				API_BASE_WEB_URL = ip + "/health/web/";
				// Avatars and downloads use port 9000, the upload port, instead of 8081 as in the
				// other plain-http branches.
				DOWNLOAD_AVATAR_BASE_URL = ip + ":9000/";
				DOWNLOAD_URL = ip + ":9000/";
				UPLOAD_URL = ip + ":9000/";
				DOCUMENT_URL = ip + "/health/web/";
				API_BASE_COMMUNITY_URL = ip + ":80/";
			} else {
				// 其他地址按开发环境处理
				QiNiuUtils.changeEnv(".dev.file.app.example");
				// The roots below match the first plain-http group port for port, so an unknown
				// plain-http server gets development addresses.
				API_BASE_URL = ip + ":80/health/";
				HEALTH_API_BASE_URL = ip + ":80/careplan/";
				API_ENTERPRISE_URL = ip + ":80/drugorg/";
				IM_BASE_URL = ip + ":8090/";
				API_BASE_WEB_URL = ip + "/health/web/";
				DOWNLOAD_AVATAR_BASE_URL = ip + ":8081/";
				DOWNLOAD_URL = ip + ":8081/";
				UPLOAD_URL = ip + ":9000/";
				DOCUMENT_URL = ip + "/health/web/";
				API_BASE_COMMUNITY_URL = ip + ":80/";
			}
		}
		// Runs after the branch so Cts receives the roots just chosen. Only these three roots are
		// copied into Cts.
		Cts.API_BASE_COMMUNITY_URL = API_BASE_COMMUNITY_URL;
		Cts.API_BASE_URL = API_BASE_URL;
		Cts.HEALTH_API_BASE_URL = HEALTH_API_BASE_URL;
		// ImSdk is handed the raw ip, not IM_BASE_URL, so the 8090 port chosen above is not passed
		// to it.
		ImSdk.getInstance().changeIp(ip);
		// The first derived endpoint rebuilt. It reads the API_BASE_URL just set, which is why it
		// cannot come before the branch.
		GET_USER_DETAIL = API_BASE_URL + "user/getUserDetail";
		// Built from the ip parameter rather than a root, so it gets port 9002 even when the https
		// branch removed every other port.
		MEDIC_RUL = ip + ":9002/web/api";
		MEDIC_RUL_CODE = ip + ":9002";

		// 病历
		GETILLCASEINFO = API_BASE_URL + "illcase/getIllCaseInfo";
		// From here on, each endpoint is reassigned from the new roots. A field declared above but
		// missing here keeps the address built at class load or at an earlier switch.
		GETILLCASEBYORDERID = API_BASE_URL + "illcase/getIllCaseByOrderId";
		GETILLCASEPATIENT = API_BASE_URL + "illcase/getIllCasePatient";
		UPDATEILLCASEPATIENT = API_BASE_URL + "illcase/updateIllCasePatient";
		SAVEILLCASETYPECONTENT = API_BASE_URL + "illcase/saveIllCaseTypeContent";
		GETSEEKILLINIT = API_BASE_URL + "illcase/getSeekIllInit";
		ILLCASEISFINISHED = API_BASE_URL + "illcase/isFinished";

		// Care plan reads on HEALTH_API_BASE_URL, rebuilt in the same order as declared.
		QUERYCAREPLANBYORDER = HEALTH_API_BASE_URL + "pack/carePlan/queryCarePlanByOrder";
		QUERYCAREPLANBYONE = HEALTH_API_BASE_URL + "pack/carePlan/queryCarePlanByOne";
		FINDCAREORDERGROUPBYDATE = HEALTH_API_BASE_URL + "pack/carePlan/findCareOrderGroupByDate";
		QUERYCARETEMPLATEDETAIL = HEALTH_API_BASE_URL + "pack/care/queryCareTemplateDetail";
		FINDCARETEMPLATEBYID = HEALTH_API_BASE_URL + "pack/care/findCareTemplateById";
		QUERYCAREPLANITEM = HEALTH_API_BASE_URL + "pack/care/queryCarePlanItem";
		QUERYCAREPLANITEMPREVIEW = HEALTH_API_BASE_URL + "pack/care/queryCarePlanItemPreview";
		QUERYCARETEMPLATESTORE = HEALTH_API_BASE_URL + "pack/care/queryCareTemplateStore";
		// Switches to API_BASE_URL for the pack/follow paths, then back to HEALTH_API_BASE_URL for
		// the follow store; each matches its declaration.
		QUERYFOLLOWTEMPLATE = API_BASE_URL + "pack/follow/queryFollowTemplate";
		FINDFOLLOWUPTEMPLATES = HEALTH_API_BASE_URL + "pack/care/queryFollowStore";
		SAVECARETEMPLATEBYCARE = API_BASE_URL + "pack/follow/saveCareTemplateByCare";
		QUERYFOLLOWDOCTOR = API_BASE_URL + "pack/follow/queryFollowDoctor";
		ADDFOLLOWDOCTOR = API_BASE_URL + "pack/follow/addFollowDoctor";
		QUERYFOLLOWPATIENT = API_BASE_URL + "pack/follow/queryFollowPatient";
		SAVEFOLLOWPATIENT = API_BASE_URL + "pack/follow/saveFollowPatient";
		APPENDCAREURL = API_BASE_URL + "pack/follow/appendCareUrl";
		UPDATEFOLLOWUP = API_BASE_URL + "pack/follow/updateFollowUp";
		GETDISEASE = API_BASE_URL + "base/getOneLevelDisease";
		SAVEPACKDOCTOR = API_BASE_URL + "pack/pack/savePackDoctor";
		ADJUSTORDERCAREDATE = API_BASE_URL + "pack/order/adjustOrderCareDate";
		GENERATELINKBYCAREPLAN = HEALTH_API_BASE_URL + "pack/carePlan/generateLinkByCarePlan";
		SENDPAYORDERBYNOTICE = HEALTH_API_BASE_URL + "pack/carePlan/sendPayOrderByNotice";
		FINDDOCTORINFOGROUP = API_BASE_URL + "pack/order/findDoctorInfoGroup";
		ADDSENDORDERNOTIFY = HEALTH_API_BASE_URL + "pack/carePlan/sendOrderNotify";
		FINDFOLLOWUPTEMPLATEDETAIL = API_BASE_URL + "pack/followReForm/findFollowUpTemplateDetail";
		FINDFOLLOWUPTEMPLATE = API_BASE_URL + "pack/followReForm/findFollowUpTemplate";
		FINDFOLLOWUPTEMPLATEDETAILBYORDERID = API_BASE_URL + "pack/followReForm/findFollowUpTemplateDetailByOrderId";
		ADJUSTORDERFOLLOWDATE = API_BASE_URL + "pack/order/adjustOrderFollowDate";
		SAVEPACKDRUG = API_BASE_URL + "/pack/pack/savePackDrug";
		FINDPACKDRUGVIEW = API_BASE_URL + "/pack/pack/findPackDrugView";
		ADDORDERDRUG = HEALTH_API_BASE_URL + "pack/carePlan/addOrderDrug";
		FINDORDERDRUG = HEALTH_API_BASE_URL + "pack/carePlan/findOrderDrug";

		// Care order submission on API_BASE_URL, rebuilt just before the pending-task block.
		SUBMITCAREORDER = API_BASE_URL + "pack/order/submitCareOrder";

		// 待办事项
		GET_DOCTOR_UNFINISHED = HEALTH_API_BASE_URL + "pack/carenew/getDoctorUnfinished";
		// The carenew pending-task paths all read HEALTH_API_BASE_URL.
		GETMESSAGE = HEALTH_API_BASE_URL + "pack/carenew/getMessage";
		GETANSWERDETAIL = HEALTH_API_BASE_URL + "pack/carenew/getAnswerDetail";
		GETCAREITEMDETAIL = HEALTH_API_BASE_URL + "pack/carenew/getCareItemDetail";
		GETMEDICALCAREDETAIL = HEALTH_API_BASE_URL + "pack/carenew/getMedicalCareDetail";// 随访详情
		GETCHECKITEMDETAIL = HEALTH_API_BASE_URL + "pack/carenew/getCheckItemDetail";// 复查详情
		HELPCONFIRM = HEALTH_API_BASE_URL + "pack/carenew/confirm";
		CONFIRMDEALWARNING = HEALTH_API_BASE_URL + "pack/carenew/confirmDealWarning";
		LEAVEMESSAGE = HEALTH_API_BASE_URL + "pack/carenew/leaveMessage2";
		// HASILLCASE and the two drug-case paths below read API_BASE_URL, as in their
		// declarations.
		HASILLCASE = API_BASE_URL + "pack/order/hasIllCase";
		GETHELPRECORD = HEALTH_API_BASE_URL + "pack/carenew/getHelpRecord";
		ADD_DRUG_CASE = API_BASE_URL + "pack/illHistory/addDrugCaseAndSendMsg";
		ADD_DRUG_CASE_NEW = API_BASE_URL + "/pack/illHistory/addDrugCase";

		// Registration, SMS verification, login and doctor-update paths are rebuilt as one block
		// on API_BASE_URL.
		USER_REGISTER = API_BASE_URL + "user/register";
		VERIFY_TELEPHONE = API_BASE_URL + "sms/verify/telephone";
		SEND_AUTH_CODE = API_BASE_URL + "sms/randcode/getSMSCode";
		VERIFY_CODE = API_BASE_URL + "sms/randcode/verifyCode";
		VERIFYRESETPASSWORD = API_BASE_URL + "user/verifyResetPassword";
		USER_UPDATE = API_BASE_URL + "user/update";
		UPDATE_DOCTOR = API_BASE_URL + "user/updateDoctor";
		USER_LORGIN = API_BASE_URL + "user/login";
		USER_LORGIN_AUTO = API_BASE_URL + "user/login/auto";
		UPDATE_STATUS = API_BASE_URL + "user/updateStatus";
		addHospital = API_BASE_URL + "admin/check/addHospital";
		
		// Address-book paths rebuilt after addHospital, as noted at their declarations.
		GETDEPTSWITHDOC = API_BASE_URL + "groupSearch/getDeptsWithDoc";
		GETGROUPADDRBOOK = API_BASE_URL + "group/doctor/getGroupAddrBook";
		GETGROUPEXISTREGION = API_BASE_URL + "group/getGroupExistRegion";

		// The three upload paths read UPLOAD_URL. Over https that is ip + "/", so UPLOAD_CERT
		// becomes ip + "/upload/cert".
		UPLOAD_CERT = UPLOAD_URL + "upload/cert";
		UPLOAD_DEL = UPLOAD_URL + "upload/delFile";
		DOWNLOAD_CERT = UPLOAD_URL + "upload/getCertPath";
		// Assistants, QR code, logout, password, profile and the pack get/delete paths follow on
		// API_BASE_URL.
		GET_ASSISTANTS = API_BASE_URL + "doctor/getAssistants";
		GET_QRCODE = API_BASE_URL + "qr/createQRImage";
		LOGOUT = API_BASE_URL + "user/logout";
		MODIFY_PWD = API_BASE_URL + "user/updatePassword";
		GET_PERSONAL_INFO = API_BASE_URL + "user/getSelfProfile";
		QUERY_PACK_BY_ID = API_BASE_URL + "pack/pack/get";
		PACKDELETE = API_BASE_URL + "pack/pack/delPack";
		// The profile setters are rebuilt together, matching their declarations.
		doctor_setIntro = API_BASE_URL + "doctor/setIntro";
		doctor_setWork = API_BASE_URL + "doctor/setWork";
		doctor_setSkill = API_BASE_URL + "doctor/setSkill";

		// Tag endpoints rebuilt in declaration order.
		doctor_updatePatientTag = API_BASE_URL + "doctor/updatePatientTag";
		doctor_updateFriendTag = API_BASE_URL + "doctor/updateFriendTag";
		patient_updateFriendTag = API_BASE_URL + "patient/updateFriendTag";
		patient_addFriendTag = API_BASE_URL + "patient/addFriendTag";
		doctor_getPatientTags = API_BASE_URL + "doctor/getPatientTags";
		doctor_getFriendTags = API_BASE_URL + "doctor/getFriendTags";
		patient_getFriendTags = API_BASE_URL + "patient/getFriendTags";
		doctor_addFriendTag = API_BASE_URL + "doctor/addFriendTag";
		doctor_addPatientTag = API_BASE_URL + "doctor/addPatientTag";

		// Feedback and the user search/get pair follow.
		feedback = API_BASE_URL + "feedback/save";

		// user_get here and GET_CONTACT_INFO later both receive user/get.
		user_search = API_BASE_URL + "user/search";
		user_get = API_BASE_URL + "user/get";

		// ------- 我的页面的信息
		doctor_getCheckInfo = API_BASE_URL + "doctor/getCheckInfo";
		// The check-info update path is rebuilt together with doctor_getCheckInfo just above.
		doctor_updateCheckInfo = API_BASE_URL + "doctor/updateCheckInfo";

		// The four admin/check lookups.
		check_getArea = API_BASE_URL + "admin/check/getArea";
		check_getHospitals = API_BASE_URL + "admin/check/getHospitals";
		check_getDepts = API_BASE_URL + "admin/check/getDepts";
		check_getTitles = API_BASE_URL + "admin/check/getTitles";

		// The four quick-reply paths.
		getFastandReply = API_BASE_URL + "pack/fastandReply/getFastandReply";
		addFastandReply = API_BASE_URL + "pack/fastandReply/addFastandReply";
		deleteFastandReply = API_BASE_URL + "pack/fastandReply/deleteFastandReply";
		updateFastandReply = API_BASE_URL + "pack/fastandReply/updateFastandReply";
		// Offline schedule paths and the frequent-address list.
		DELETE_OFFLINE = API_BASE_URL + "schedule/deleteOffline";
		UPDATE_OFFLINE = API_BASE_URL + "schedule/updateOffline";
		ADD_OFFLINE = API_BASE_URL + "schedule/addOffline";
		GET_OFFLINE = API_BASE_URL + "schedule/getOffline";
		GET_OFFLINES = API_BASE_URL + "schedule/getOfflines";
		BASE_GETHOSPITAL = API_BASE_URL + "base/getHospitals";
		GETOFTENADDRS = API_BASE_URL + "schedule/getOftenAddrs";
		DELETEOFTENADDRS = API_BASE_URL + "schedule/deleteOftenAddr";
		GET_ONLINES = API_BASE_URL + "schedule/getOnlines";
		// Customer check, GET_SIG and version check, in declaration order.
		PUB_ISCUSTOMER = API_BASE_URL + "pub/isCustomer";
		GET_SIG = API_BASE_URL + "sig/getSig";
		GET_VERSION = API_BASE_URL + "appService/getVersion";

		// 云平台
		SEND_FEE_BILL = API_BASE_URL + "pack/feebill/sendFeeBill";

		// Order-doctor ids, file saving and room-number lookups on API_BASE_URL.
		GET_ORDER_DOCTOR_IDS = API_BASE_URL + "pack/order/getOrderDoctorIds";
		SAVE_FILE = API_BASE_URL + "vpanfile/communitySaveFile";
		IS_IN_MY_FILE_LIST = API_BASE_URL + "vpanfile/isInMyFileList";
		GET_ROOM_NUMBER = API_BASE_URL + "consultation/process/getRoomNumber";
		GET_WORK = API_BASE_URL + "doctor/getWork";
		// 通知会诊医生
		NOTIFYSPECIALIST = API_BASE_URL + "consultation/process/notifySpecialist";
		// 护理项
		GETCAREITEMSTATUS = HEALTH_API_BASE_URL + "pack/carenew/getCareItemStatus";
		// Friend lookups for doctor and patient, with patient_getFriends between the two doctor
		// paths.
		DOCTOR_GETFRIENDS = API_BASE_URL + "doctor/getFriends";
		patient_getFriends = API_BASE_URL + "patient/getFriends";
		DOCTOR_GETPATIENTS = API_BASE_URL + "doctor/getPatients";

		// Friend management paths.
		ADD_FRIEND = API_BASE_URL + "friends/add";
		DELETE_FRIEND = API_BASE_URL + "friends/delete";
		FRIEND_SETPROFILE = API_BASE_URL + "friends/setProfile";
		FRIEND_BLACKLIST = API_BASE_URL + "friends/blacklist";
		// The room paths read API_BASE_URL.
		ADD_ROOM = API_BASE_URL + "room/add";
		GET_ROOM_LIST = API_BASE_URL + "room/list";
		JOIN_ROOM = API_BASE_URL + "room/join";
		// Reads UPLOAD_URL, matching its declaration.
		IM_FILE_UPLOAD = UPLOAD_URL + "upload/UploadServlet";
		// Password reset pair.
		PRE_RESET_PASSWD = API_BASE_URL + "user/preResetPassword";
		RESET_PASSWD = API_BASE_URL + "user/resetPassword";

		// Messages, sessions, contact info and friend applications.
		FRIEND_MSGS = API_BASE_URL + "friends/userMsgs";
		GET_SESSIONLIST = API_BASE_URL + "friends/sessionList";
		GET_CONTACT_INFO = API_BASE_URL + "user/get";
		APPLY_ADD = API_BASE_URL + "friends/applyAdd";
		SEND_APPLY = API_BASE_URL + "friends/sendApply";
		// Service-package query, add, get and update.
		SEL_SERV_PACKAGE = API_BASE_URL + "pack/pack/query";
		ADD_SERV_PACKAGE = API_BASE_URL + "pack/pack/add";
		GET_SERV_PACKAGE = API_BASE_URL + "pack/pack/get";
		UPDATE_SERV_PACKAGE = API_BASE_URL + "pack/pack/update";
		// The bank-card paths, all under pack/bank.
		GET_BANK_CARDS = API_BASE_URL + "pack/bank/getBankCards";
		GET_BANK_INFO = API_BASE_URL + "pack/bank/getBanks";
		FIND_BANK_NAME = API_BASE_URL + "pack/bank/findBankName";
		ADD_BANK_CARD = API_BASE_URL + "pack/bank/addBankCard";
		DELET_EBANK_CARD = API_BASE_URL + "pack/bank/deleteBankCard";
		UPDATE_BANK_CARD = API_BASE_URL + "pack/bank/updateBankCard";
		SET_BANK_DEAULT = API_BASE_URL + "pack/bank/setBankStatus";
		// The income paths mix the pack/income and income/ prefixes, both on API_BASE_URL, and are
		// rebuilt in declaration order.
		GET_INCOME = API_BASE_URL + "pack/income/getIncome";
		GET_INCOMELIST = API_BASE_URL + "income/incomeList";
		GET_INCOME_MONTH = API_BASE_URL + "pack/income/getIncomeMonth";
		GET_INCOME_MDETAIL = API_BASE_URL + "income/incomeDetail";
		GET_INCOME_MONTH_DETAIL = API_BASE_URL + "pack/income/getIncomeDetail";
		GET_INCOME_INFO = API_BASE_URL + "income/info";
		GET_INCOME_HISTORY_LIST = API_BASE_URL + "income/hList";
		GET_INCOME_MONTH_LIST = API_BASE_URL + "income/hDetails";
		GET_INCOME_PAID_LIST = API_BASE_URL + "income/hsettleList";
		GET_CASHDETAIL = API_BASE_URL + "income/cashDetail";
		GET_INCOME_PAID_ITEM_LIST = API_BASE_URL + "income/settleDetails";
		GET_UNBALANCE_DETAIL = API_BASE_URL + "income/unbalanceDetail";
		GET_BALANCE_DETAIL = API_BASE_URL + "income/balanceDetail";

		// Group create/update on im/msg, then the invitation paths on group/doctor.
		CREATEGROUP = API_BASE_URL + "im/msg/createGroup";
		UPDATEGROUP = API_BASE_URL + "im/msg/updateGroup";
		HASPERMISSIONBYINVITE = API_BASE_URL + "group/doctor/HasPermissionByInvite";
		SENDNOTEINVITE = API_BASE_URL + "group/doctor/sendNoteInvite";
		GETMYINVITERELATIONLISTBYID = API_BASE_URL + "group/doctor/getMyInviteRelationListById";

		// Settings read and update.
		GET_SETTING_INFO = API_BASE_URL + "user/settings";
		UP_SETTING_INFO = API_BASE_URL + "user/settings/update";

		// Doctor search pair and phone-friend paths.
		DOCTOR_SEARCH = API_BASE_URL + "doctor/search";
		DOCTOR_SEARCHS = API_BASE_URL + "doctor/searchs";
		ADD_PHONE_FRIEND = API_BASE_URL + "friends/addPhoneFriend";
		SEND_INVITE_MSG = API_BASE_URL + "friends/sendInviteMsg";

		// Device-token registration and push settings.
		REGISTER_DEVICE_TOKEN = API_BASE_URL + "user/registerDeviceToken";
		MODIFY_PUSH = API_BASE_URL + "user/settings/modifyPush";

		// The first of three fields that all receive pack/order/findOrders.
		ORDER_HISTORY = API_BASE_URL + "pack/order/findOrders";

		// Order detail, then the findOrders duplicate again.
		PACK_ORDER_DETAIL = API_BASE_URL + "pack/order/detail";
		PACK_ORDER_FINDORDERS = API_BASE_URL + "pack/order/findOrders";

		// Check-in paths under pack/checkIn.
		PACK_CHECKIN_UPDATE = API_BASE_URL + "pack/checkIn/update";

		PACK_CHECKIN_LIST = API_BASE_URL + "pack/checkIn/list";

		PACK_CHECKIN_DETAIL = API_BASE_URL + "pack/checkIn/detail";
		GET_CHECKIN_SETTING = API_BASE_URL + "pack/checkIn/getCheckInGiveStatus";
		MODIFY_CHECKIN_SETTING = API_BASE_URL + "pack/checkIn/updateCheckInGiveStatus";

		// The third findOrders field and the second order-detail field.
		QUERY_ORDER_LIST = API_BASE_URL + "pack/order/findOrders";
		GET_ORDER_DETAIL = API_BASE_URL + "pack/order/detail";
		UPDATE_DOCTOR_DISEASE = API_BASE_URL + "disease/updateDoctorDisease";
		// Order handling and session timing paths on API_BASE_URL.
		HANDEL_ORDER = API_BASE_URL + "pack/order/handelOrder";
		APPOINT_TIME = API_BASE_URL + "orderSession/appointTime";
		BEGIN_SERVER = API_BASE_URL + "orderSession/beginService";

		BEGIN_SERVICE4PLAN = API_BASE_URL + "orderSession/beginService4Plan";

		// These two care-time paths read HEALTH_API_BASE_URL while OVER_SERVER below reads
		// API_BASE_URL.
		UPDATE_SCHEDULEDATE = HEALTH_API_BASE_URL + "pack/carenew/updateScheduleDate";
		UPDATE_STARTTIME = HEALTH_API_BASE_URL + "pack/carenew/updateStartTime";
		// Finish-service path; FINISH_SESSION_SERVICE receives the same value further down.
		OVER_SERVER = API_BASE_URL + "orderSession/finishService";
		PUSH_MSG_TO_DOCTOR = API_BASE_URL + "cureRecord/pushMessageToDoctor";

		// 以下几条都是专家那边关于创建查看修改处置记录的接口
		QUERY_TREATMENT_RECORD_BY_ORDERID = API_BASE_URL + "cureRecord/findByOrder";
		CREAT_TREATMENT_RECORD = API_BASE_URL + "cureRecord/createCurrecord";
		UPDATE_TREATMENT_RECORD = API_BASE_URL + "cureRecord/updateCurrecord";
		GET_TREATMENT_RECORD = API_BASE_URL + "cureRecord/findByPatientAndDoctor";

		// Care summary paths.
		CREATE_CARE_SUMMARY = API_BASE_URL + "careSummary/createCareSummary";
		FIND_CARE_SUMMARY_BY_ORDER = API_BASE_URL + "careSummary/findByOrder";

		// 获取排班设置
		GET_SCHEDULE = API_BASE_URL + "pack/orderExpand/getSchedule";
		// Schedule list and timing paths under pack/orderExpand.
		GET_SCHEDULES = API_BASE_URL + "pack/orderExpand/getSchedules";
		SCHEDULE_TIME = API_BASE_URL + "pack/orderExpand/scheduleTime";
		// Expertise paths.
		DELETEEXPERTISE = API_BASE_URL + "doctor/deleteExpertise";
		GETEXPERTISE = API_BASE_URL + "doctor/getExpertise";
		SETEXPERTISE = API_BASE_URL + "doctor/setExpertise";

		// The department lookup, rebuilt exactly as declared.
		DEPTFINDBYPARENT = API_BASE_URL + "/dept/findByParent";

		// 按名称查询疾病类型
		DISEASETYPEFINDBYNAME = API_BASE_URL + "diseaseType/findByName";
		// 按科室查询疾病类型
		DISEASETYPEFINDBYDEPT = API_BASE_URL + "diseaseType/findByDept";

		// Intro and online/offline status paths.
		GET_DOC_INTRO = API_BASE_URL + "doctor/getIntro";
		SET_DOC_ONLINE = API_BASE_URL + "group/doctor/doctorOnline";
		SET_DOC_OFFLINE = API_BASE_URL + "group/doctor/doctorOffline";

		// Message-disturb setting; updateMsgDisturb later receives the same path.
		UP_MSG_DISTURB = API_BASE_URL + "doctor/updateMsgDisturb";

		GET_GROUP_DOC_INFO = API_BASE_URL + "user/getGroupDoctorInfo";

		// Group lookup by id.
		GET_GROUP_BYID = API_BASE_URL + "group/getGroupById";

		// Group lists and group info.
		GET_GROUPS = API_BASE_URL + "group/doctor/getMyGroups";
		GET_NORNALGROUPS = API_BASE_URL + "group/doctor/getMyNormalGroups";
		GROUPINFO = API_BASE_URL + "group/groupInfo";

		// Group quit, main group, search and QR.
		QUIT_GROUP = API_BASE_URL + "group/doctor/quitGroup";
		SET_MAIN_GROUP = API_BASE_URL + "group/doctor/setMainGroup";
		FIND_GROUP_BASEINFO = API_BASE_URL + "groupSearch/findGroupBaseInfo";
		GENERATE_GROUP_QR = API_BASE_URL + "qr/generateQRImage";

		// Join-application lists and details.
		GET_DOCTOR_GROUP_APPLY_BYGROUPID = API_BASE_URL + "group/doctor/getDoctorApplyByGroupId";
		GET_DOCTOR_APPLY_BYAPPLYID = API_BASE_URL + "group/doctor/getDoctorApplyByApplyId";

		// Application confirmation and on-duty groups.
		CONFIRM_BY_DOCTOR_APPLY = API_BASE_URL + "group/doctor/confirmByDoctorApply";
		GET_GROUPS_ONDUTY = API_BASE_URL + "group/doctor/getGroupsOnDuty";

		// Second field holding orderSession/finishService.
		FINISH_SESSION_SERVICE = API_BASE_URL + "orderSession/finishService";

		// Day-grouped orders.
		FIND_ORDERS_GROUP_BY_DAY = API_BASE_URL + "pack/order/findOrdersGroupByDay";
		
		// GET_GROUP_FEE is rebuilt here rather than with the service-package paths where it is
		// declared.
		PRE_TREAT_ORDER_SESS = API_BASE_URL + "orderSession/prepareTreat";
		GET_GROUP_FEE = API_BASE_URL + "group/fee/get";
		
		// Order key info lookup.
		GET_ORDERKEYINFO_BY_ORDERID = API_BASE_URL + "pack/order/getOrderKeyInfoByOrderId";

		// Article paths on API_BASE_URL, in pairs of plain and ForMoreGroup variants.
		SENDARTICLE=API_BASE_URL+"article/sendArticle";
		ADDARTICLE=API_BASE_URL+"article/addArticle";
		COLLECTARTICLE=API_BASE_URL+"article/collectArticle";
		VIEWARTICLE=API_BASE_URL+"article/viewArticle";

		// New-article list and its multi-group variant.
		FINDNEWARTICLE=API_BASE_URL+"article/findNewArticle";
		FINDNEWARTICLEGROUP=API_BASE_URL+"article/findNewArticleForMoreGroup";
		
		// Hot and weekly-hot article lists with their group variants.
		FINDHOTARTICLE=API_BASE_URL+"article/findAllHotArticle";
		FINDHOTARTICLEGROUOP=API_BASE_URL+"article/findAllHotArticleForMoreGroup";
		FINDWEEKHOTARTICLE=API_BASE_URL+"article/findWeekHotArticle";
		FINDWEEKHOTARTICLEGROUP=API_BASE_URL+"article/findWeekHotArticleForMoreGroup";

		// Disease tree and its group variant.
		FINDDISEASETREE=API_BASE_URL+"article/findDiseaseTreeForArticle";
		FINDDISEASETREEGROUP=API_BASE_URL+"article/findDiseaseTreeForArticleForMoreGroup";

		// Article by disease and its group variant.
		GETARTICLEBYDISEASE=API_BASE_URL+"article/getArticleByDisease";
		GETARTICLEBYDISEASEGROUP=API_BASE_URL+"article/getArticleByDiseaseForMoreGroup";

		// Doctor articles and top articles on API_BASE_URL.
		ARTICLEBYDOCTOR=API_BASE_URL+"article/getArticleByDoctor";
		FINDTOPARTICLE=API_BASE_URL+"article/findTopArticle";
		// Reads UPLOAD_URL, unlike its neighbours.
		UploadArticleServlet=UPLOAD_URL+"upload/CommonUploadServlet";
		ADD_ARTICLE_BYURL = API_BASE_URL + "article/addArticleByUrl";
		
		// Reminder voice and collect-removal paths.
		updateMsgDisturb = API_BASE_URL + "doctor/updateMsgDisturb";
		GETREMINDVOICE = API_BASE_URL + "/user/getRemindVoice";
		SETREMINDVOICE = API_BASE_URL + "/user/setRemindVoice";
		CANCELCOLLEAGE = API_BASE_URL + "article/collectArticleRemove";

		// Article type tree lookup.
		GETTYPEBYPARENT=API_BASE_URL + "article/getTypeByParent";

		// Voip call and article use update.
		telConsultativeCall = API_BASE_URL + "voip/callByOrderAndUserId";
		UPDATEARTICLEUSE = API_BASE_URL+"article/updateArticleUse";
		
		// Group header lookup, rebuilt here rather than near its declaration.
		GET_HEADER_BYID = API_BASE_URL + "user/getHeaderByUserIds";
		
		// Contact-way, department and basic-info paths, rebuilt as declared.
		UPDATECONTACTWAY = API_BASE_URL + "/group/doctor/updateContactWay";
		UPDATEDEPARTMENT = API_BASE_URL + "/department/doctor/updateDepartment";
		DOCBASICINFO = API_BASE_URL + "/doctor/basicInfo";
		ADDGROUPFRIEND = API_BASE_URL + "/friends/addGroupFriend";//添加我的医生
		DELGROUPFRIEND = API_BASE_URL + "/friends/delGroupFriend";
		
		GETVOICECODE = API_BASE_URL + "/sms/randcode/getVoiceCode"; //语音验证码
		PRERESETPASSWORDGETVOICECODE = API_BASE_URL + "user/preResetPasswordVoiceCode";// 修改密码语音验证码
		// Order info by id, then the certificate-image paths.
		GETORDERINFOBYID = API_BASE_URL + "pack/order/getOrderInfoById";
		// The certificate-image paths are declared next to the upload calls but rebuilt here,
		// after GETORDERINFOBYID.
		GET_CERT_PATH = API_BASE_URL + "user/getDoctorCheckImage";
		ADD_DOCTOR_CHECK_IMG = API_BASE_URL + "user/addDoctorCheckImage";
		UP_DOCTOR_CHECK_IMG = API_BASE_URL + "user/updateDoctorCheckImage";
		DEL_DOCTOR_CHECK_IMG = API_BASE_URL + "user/deleteDoctorCheckImage";
		
		// Overtime message and group info on im/msg.
		SENDOVERTIME_MSG = API_BASE_URL + "im/msg/sendOvertimeMsg";
		GETGROUP_INFO = API_BASE_URL + "im/msg/groupInfo";
		
		// Check suggestion pair.
		GET_CHECKSUGGEST = API_BASE_URL+"base/getCheckSuggest";
		SEARCH_CHECKSUGGEST=API_BASE_URL+"base/searchCheckSuggest";
		
		// Disease lookups; SEARCH_DISEASE repeats the diseaseType/findByName path.
		Get_DISEASE_THREE=API_BASE_URL+"base/getDisease";
		GET_COMMON_DISEASE=API_BASE_URL+"cureRecord/getCommonDisease";
		SEARCH_DISEASE=API_BASE_URL+"diseaseType/findByName";
		
		// Public-account paths.
		CREATE_PUB_MSG = API_BASE_URL + "pub/sendMsg";
		GET_PUB_USER_INFO = API_BASE_URL + "pub/get";
		SEND_PUB_SHARE_MSG = API_BASE_URL + "pub/sendShareNews";
		
		// Drug usage lookup.
		Get_USAGE_BYID = API_BASE_URL +"cureRecord/getUsageByDrugId";
		// Reads API_ENTERPRISE_URL, matching its declaration.
		ASSISTANT_INFO = API_ENTERPRISE_URL + "web/dev/DGroupBusiness/documentation/doctorBusInfo.html";
		// H5 pages read API_BASE_WEB_URL, which has no port.
		SERVICE_ARTICEL = API_BASE_WEB_URL + "attachments/declaration/docteration.html";
		INCOME_RULE = API_BASE_WEB_URL + "attachments/finance/account_regulation.html";
		BALANCE_RULE = API_BASE_WEB_URL + "attachments/finance/balance_state.html";
		
		// The remaining H5 introduction pages.
		Pic_Introduction = API_BASE_WEB_URL + "query/pic.html";
		Tel_Introduction = API_BASE_WEB_URL + "query/photo.html";
		Consult_Introduction = API_BASE_WEB_URL + "query/consultation.html";
		CONSULT_INTRODUCE =  API_BASE_WEB_URL + "attachments/consultation/statement.html";
		// Patient, server-time, duty, SMS and group-search paths, each carrying its note from the
		// declaration.
		DOCTOR_ADDPATIENT = API_BASE_URL + "doctor/addOnePatient";//新增患者
		SERVER_TIME = API_BASE_URL + "common/getServerTime"; //获取服务器时间
		GET_DUTY_INFO = API_BASE_URL + "group/doctor/getDoctorDutyInfo";//获取医生值班信息
		SEND_MESSAGE_TO_PATIENT = API_BASE_URL + "doctor/sendSms";//医生往非好友患者发送短信
		GET_DOCTOR_GROUP_LIST = API_BASE_URL + "groupSearch/findGroupByName";//搜索医生群
		SEND_MSG_JOIN_DOCTOR_GROUP = API_BASE_URL + "group/doctor/saveByDoctorApply";//发送加群信息
		// Group doctor lookup and status.
		FINDDOCOTRBYGRUOPID = API_BASE_URL + "/groupSearch/findDoctorByGroup";
		FIND_GROUP_DOCTOR_STATUS = API_BASE_URL + "groupSearch/findGroupDoctorStatus";
		// Just after this, UNREADER_MY_CARDS is derived by deleting "health/" from API_BASE_URL.
		// Over plain http, ip + ":80/health/" becomes ip + ":80/", giving ip +
		// ":80/cards/cards/noReads". String.replace removes every occurrence, so this relies on
		// "health/" appearing only in the path.
		GET_NEW_CHECKIN_COUNT = API_BASE_URL + "pack/checkIn/getNewCheckInCount";
		
		// 查询我的诊断卡
		UNREADER_MY_CARDS = API_BASE_URL.replace("health/", "") + "cards/cards/noReads";
		// 发送医生名片
		SENDDOCTORCARDINFO = API_BASE_URL + "/pack/order/sendDoctorCardInfo";
		// 发送病历卡片
		SENDILLCASECARDINFO = API_BASE_URL + "/pack/order/sendIllCaseCardInfo";
		// 群预约参数
		GETAPPOINTMENT = API_BASE_URL + "/pack/pack/getDoctorAppointment";
		// 保存病历补充信息
		SAVEMEDICALBYORDER = HEALTH_API_BASE_URL + "/pack/carenew/saveMedicalByOrder";

		// Archive list and search.
		ARCHIVE_LIST =API_BASE_URL + "vpanfile/queryFile";
		ARCHIVE_SEARCH_ALL=API_BASE_URL + "vpanfile/searchUploadAndSendFile";
		// Hospital-by-doctor and evaluation detail.
		GET_HOSPITAL_BY_DOCID = API_BASE_URL + "group/hospital/getGroupHospitalByDoctorId";
		EVALUATE_GETDETAIL = API_BASE_URL + "pack/evaluate/getEvaluationDetail";
		
		// Specialist check and patient case list on consultation/friend.
		IS_SPECIALIST = API_BASE_URL + "consultation/friend/isSpecialist";
		getPatientIllcaseList = API_BASE_URL + "consultation/friend/getPatientIllcaseList";
		// 查询患者病历
		getIllcaseBaseById = API_BASE_URL + "illcase/getIllcaseBaseById";
		// 根据id查询群内是否存在该患者
		getPatientsGid = API_BASE_URL + "pack/order/getPatientsGid";
		// 获取病历类型
		getById = API_BASE_URL + "serviceCate/getById";
		//获取结束会诊订单列表 
		findExpiredOrder = API_BASE_URL + "pack/order/findExpiredOrder";
		// 查询会诊医生好友列表
		searchConsultationDoctors = API_BASE_URL + "consultation/doctor/searchConsultationDoctors";
		// 获取待办事项数量
		getDoctorApplyNum = API_BASE_URL + "/consultation/friend/getDoctorApplyNum";
		// The consultation friend and order paths, rebuilt in an order different from their
		// declarations.
		searchAssistantDoctors = API_BASE_URL + "consultation/friend/searchAssistantDoctors";
		doctorDetail = API_BASE_URL + "consultation/friend/doctorDetail";
		applyFriends = API_BASE_URL + "consultation/friend/applyFriends";
		getApplyFriendByRoleType = API_BASE_URL + "consultation/friend/getApplyFriendByRoleType";
		processFriendsApply = API_BASE_URL + "consultation/friend/processFriendsApply";
		getFriendsByRoleType = API_BASE_URL + "consultation/friend/getFriendsByRoleType";
		findByCreateUserId = API_BASE_URL + "packpatient/findByCreateUserId";
		takeConsultation = API_BASE_URL + "pack/order/takeNewConsultation";
		collectOperate = API_BASE_URL + "consultation/friend/collectOperate";
		cancelConsultation = API_BASE_URL + "pack/order/cancelConsultation";
		resubmitConsultation = API_BASE_URL + "pack/order/resubmitConsultation";
		confirmConsultation = API_BASE_URL + "pack/order/confirmConsultation";
		getConsultationDoctorNum = API_BASE_URL + "consultation/friend/getConsultationDoctorNum";
		getUnionDoctorNum = API_BASE_URL + "consultation/friend/getUnionDoctorNum";
		getConsultationMember = API_BASE_URL + "consultation/process/getConsultationMember";
		getGroupList = API_BASE_URL + "consultation/process/getGroupList";
		searchConsultationDoctorsByKeyword = API_BASE_URL + "consultation/friend/searchConsultationDoctorsByKeyword";
		updateIllCasetoSaved = API_BASE_URL + "illcase/updateIllCasetoSaved";
		findById = API_BASE_URL + "packpatient/findById";
		callByOrderAndUserIdToUserId = API_BASE_URL + "voip/callByOrderAndUserIdToUserId";
		// The three doctorFriend paths read API_ENTERPRISE_URL.
		GET_ENTERPRISE_LIST = API_ENTERPRISE_URL + "doctorFriend/getEnterpriseList";
		GET_FRIEND_REQ_DETAIL = API_ENTERPRISE_URL + "doctorFriend/getFriendReqDetail";
		UPDATE_FRIEND_REQ = API_ENTERPRISE_URL + "doctorFriend/updateFriendReq";
		// Case content, consultation records and case lookups.
		getIllcaseBaseContentById = API_BASE_URL + "illcase/getIllcaseBaseContentById";
		getConsultationRecordList = API_BASE_URL + "consultation/doctor/getConsultationRecordList";
		getFriendList = API_BASE_URL + "consultation/doctor/getFriendList";
		getIllCaseByOrderId = API_BASE_URL + "illcase/getIllCaseByOrderId";
		getIllCaseById = API_BASE_URL + "illcase/getIllCaseById";
		orderDetail = API_BASE_URL + "pack/order/orderDetail";
		getIllRecordList = API_BASE_URL + "illcase/illRecords";
		createIllCaseInfo = API_BASE_URL + "illcase/createIllCaseInfo";
		getGroupNameByOrderId = API_BASE_URL + "pack/order/getGroupNameByOrderId";
		createOrGetInfoByOrderId = API_BASE_URL + "illcase/createOrGetInfoByOrderId";
		consultationMember = API_BASE_URL + "pack/order/consultationMember";
		// Last of the illcase block.
		toCreate = API_BASE_URL + "illcase/toCreate";
		
		// cloud API
		// 是否支付
		QUERYFEEBILLBYORDER = API_BASE_URL + "pack/feebill/queryFeeBillByOrder";
		// 获取群医院
		GETGROUPHOSPITAL = API_BASE_URL + "guide/getGroupHospital";
		// 推荐的医院
		GET_OPERATION_HOSPITAL = API_BASE_URL + "group/serviceItem/getHospitals";
		// 获取服务项目
		GET_GROUPSERVICE_ITEM = API_BASE_URL + "group/serviceItem/getGroupServiceItem";

		// cloud end
		
		// 病历补充信息相关接口
		// 获取病历补充信息
		FINDMEDICALCARE = HEALTH_API_BASE_URL + "/pack/carenew/findMedicalCare";
		// Pack-level medical save, rebuilt together with FINDMEDICALCARE.
		SAVEMEDICALBYPACK = HEALTH_API_BASE_URL + "/pack/carenew/saveMedicalByPack";

		// Phone-binding paths.
		SET_PHONE_GET_SMS_CODE = API_BASE_URL + "user/sendSMSCode"; //获取短信验证码
		SET_PHONE_GET_VOICE_CODE = API_BASE_URL + "user/sendVoiceCode"; //获取语音验证码
		SET_PHONE_VERIFY_CODE = API_BASE_URL + "user/verifyCode"; //验证验证码
		UPDATE_TEL = API_BASE_URL + "user/updateTel"; //更换绑定手机号
		USER_EXISTS_USER = API_BASE_URL + "user/existsUser"; //绑定手机与换绑手机

		// Assistant lookup by doctor.
		GET_ASSISTANT_BYDOCTOR = API_BASE_URL + "feldsher/getFeldsherByDoctor";

		// Knowledge paths.
		DOCTOR_KNOWLEDGE = API_BASE_URL + "knowledge/getDoctorMedicalKnowledgeList";
		SET_KNOWLEDGE_TOP = API_BASE_URL + "knowledge/setTop";
		CANCEL_KNOWLEDGE_TOP = API_BASE_URL + "knowledge/cancelTop";
		DELETE_KNOWLEDGE = API_BASE_URL + "knowledge/delKnowledgeById";
		GET_CATEGORY_LIST = API_BASE_URL + "knowledge/getCategoryList";
		ADD_KNOWLEDGE = API_BASE_URL + "knowledge/addKnowledge";
		
		// Dynamic paths.
		ADD_DYNAMIC = API_BASE_URL + "dynamic/addDoctorDynamic";
		GET_DYNAMIC_LIST = API_BASE_URL + "dynamic/getDoctorDynamicList";
		DELETE_DYNAMIC = API_BASE_URL + "dynamic/deleteDoctorDynamic";
		
		// QR scan, share count, user info and URL lookups.
		WX_QR_SCANNING = API_BASE_URL + "qr/wxQrScanning";
		ADD_SHARE_COUNT = API_BASE_URL + "knowledge/addShareCount";
		FIND_USER_INFO = API_BASE_URL + "community/findUserInfo";
		GET_URL_BY_ID = API_BASE_URL + "knowledge/getUrlById";
		
		// Message cache and free-reply count.
		CACHE_SEND_MSG = API_BASE_URL + "orderSession/cacheSessionMessageRecord";
		addFreeReplyCount = API_BASE_URL + "orderSession/addFreeMessageCount";
		
		// Reads HEALTH_API_BASE_URL, unlike the login paths after it.
		GETSCORECURVEBYPATIENT = HEALTH_API_BASE_URL + "pack/care/lifeScale/getScoreCurveByPatient";
		// Captcha login, password and phone-reset paths.
		IDENTIFYING_CODE_LOGIN = API_BASE_URL + "user/loginByCaptcha";
		SET_PSD_CODE = API_BASE_URL + "user/setPasswordWithoutCode";
		RESET_PHONE_AND_PASSWORD = API_BASE_URL + "user/resetPhoneAndPassword";
		
		// 群 诊室 相关
		GROUP_PATIENT_COUNT = API_BASE_URL+"group/stat/patient/count"; // 群患者问诊咨询总数
		// The statistics paths keep their trailing notes; H5_CACHE_INFO after them reads
		// API_BASE_COMMUNITY_URL.
		GROUP_PATIENT_REGIONS = API_BASE_URL+"group/stat/patient/regions";// 群患者问诊咨询地域统计 
		GROUP_PATIENT_DISEASES = API_BASE_URL+"/group/stat/patient/diseases";// 群患者问诊咨询疾病统计
		GROUP_PATIENT_INFOS = API_BASE_URL+"group/stat/patient/infos";// 群患者问诊咨询列表
		// 问诊录 相关
		H5_CACHE_INFO= API_BASE_COMMUNITY_URL+"community/web/zip/10001/bundle.json"; // 获取缓存信息
		// 检查单是否全部完成
		IS_CHECK_BILL_FINISH = API_BASE_URL + "checkbill/isCheckItemFinish";
		// 获取好友数量
		getFriendsNum = API_BASE_URL + "consultation/doctor/getFriendsNum";
		
		// Patient list and info edit.
		GET_ALL_MYPATIENTS = API_BASE_URL + "doctor/getAllMyPatients";// 获取全部我的患者
		EDIT_PATIENT_INFO = API_BASE_URL + "pack/illHistory/editPatientInfo";// 调用修改患者信息
		// Reads API_BASE_COMMUNITY_URL, like H5_CACHE_INFO above.
		DELETE_RECIPE_BY_ID=API_BASE_COMMUNITY_URL+"drug/recipe/deleteRecipeById";

		
		// Patient lookup and the check-item paths.
		GET_PATIENT_BYID=API_BASE_URL+"patient/getPatientById";
		//新增检查项-含关键字
		CHECK_TARGET=API_BASE_URL+"base/getCheckSuggestItemList";
		//提交检验申请单
		COMMIT_CHECK_PROJECT = API_BASE_URL + "pack/illHistory/sendCheckItem";
		//检验单
		GET_CHECK_PROJECT = API_BASE_URL + "checkbill/getCheckItem";

		// Rebuilt here instead of with the carePlan paths, as noted at its declaration.
		SENDPAYORDERBYNOTICE2 = HEALTH_API_BASE_URL + "pack/carePlan/sendPayOrderByNotice2";
		
		// Voip call by order, classified check items, case history and assistant chat.
		CALL_BY_ORDER=API_BASE_URL+"voip/callByOrder";
		GET_CHECKITEM_BYCLASSIFY=API_BASE_URL+"checkbill/getCheckItemByClassify";
		GET_ILL_RECORDS_BY_PATIENTID=API_BASE_URL+"illcase/getIllRecordsByPatientId";//获取某个患者所有病例信息
		FIND_ASSIST_CHAT=API_BASE_URL+"doctorAssistant/getMsgGroupInfo";
		
		// Drug list and indicator paths.
		GET_DRUG_LIST=API_BASE_URL+"drug/getDrugList";
		GET_CHECKREPORT = API_BASE_URL + "pack/indicator/table";
		HAS_DATA = API_BASE_URL + "pack/indicator/hasData";
		// The last rebuild. ADD_CHECK_ITEM is declared before GET_DRUG_LIST, so declaration order
		// and rebuild order differ and each endpoint has to be matched by name.
		ADD_CHECK_ITEM = API_BASE_URL + "pack/illHistory/addCheckItem";
	}

}
