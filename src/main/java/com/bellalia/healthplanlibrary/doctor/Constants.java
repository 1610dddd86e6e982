/*
 * Holds the app's server addresses as mutable static strings, each made by joining a base address
 * to an endpoint path. At class load, the bases are derived from IP and the endpoints from the
 * bases, in declaration order. changeIp is the public method for switching servers. It stores the
 * new address, resets the cloud SDK identifiers and hands off to changeNetType. That method picks
 * an environment from the address, reassigns the bases, pushes three of them to Cts and the new IP
 * to ImSdk, and then recomputes the endpoint strings from the new bases. A string copied elsewhere
 * before a switch keeps its old value.
 */
package com.bellalia.healthplanlibrary.doctor;

import com.bellalia.common.AppConfig;
import com.bellalia.common.Cts;
import com.bellalia.common.utils.QiNiuUtils;
import com.bellalia.imsdk.ImSdk;

/**
 * All fields are public, static and non-final, so any code can overwrite them. Readers see a
 * switch only if they read the field after changeIp has returned. A caller that stored, for
 * example, Constants.API_BASE_URL in its own variable still holds the previous String object.
 */
public class Constants {
	/**
	 * This base does not derive from IP, and changeIp never touches it. Both it and
	 * SK_GET_FRIENDS_LIST therefore keep their load-time values after a server switch.
	 */
	public static String SK_BASE_URL = "http://www.im-service.example";
	public static String SK_GET_FRIENDS_LIST = SK_BASE_URL + "/friends/list";

	public static boolean IS_DEBUG = true;// 是否调试模式
	public static String TAG = "DebugInfo";

	/**
	 * A plain int initialised to 3. Nothing in this class reads or changes it.
	 */
	public static int currentUserType = 3;// 用户类型

	public static String currentPackageName = "com.bellalia.dgroupdoctor";// 当前应用包名
	/**
	 * Starts empty. Nothing in this class reads or changes it.
	 */
	public static String currentServiceName = "";

	/**
	 * These are the default cloud SDK identifiers. changeIp restores them before every switch, and
	 * only the two production branches of changeNetType replace them with their own pair.
	 */
	public static String QCLOUD_SDK_ACCOUNT_TYPE = "2550";
	public static int QCLOUD_SDK_APP_ID = 1400004103;

	/**
	 * Static initialisers run in textual order, so IP must stay declared above every field built
	 * from it. A field built from a base that is declared later would be built from null, giving a
	 * string that starts with "null".
	 */
	public static String IP = "http://192.168.3.7";

	public static String DOCUMENT_URL = IP + "/health/web/";

	/**
	 * The plain-address layout puts each service on its own port: 80 for the health, careplan and
	 * drugorg APIs, 8090 for IM, 8081 for downloads and 9000 for uploads. changeNetType keeps this
	 * layout for non-https addresses, except that production downloads move to port 9000.
	 */
	public static String API_BASE_URL = IP + ":80/health/";
	public static String HEALTH_API_BASE_URL = IP + ":80/careplan/";
	public static String API_BASE_COMMUNITY_URL = IP + ":80/";
	public static String API_ENTERPRISE_URL = IP + ":80/drugorg/";
	public static String IM_BASE_URL = IP + ":8090/";
	public static String API_BASE_WEB_URL = IP + "/health/web/";
	/**
	 * Avatar and general downloads share one base. Every branch of changeNetType assigns them the
	 * same value.
	 */
	public static String DOWNLOAD_AVATAR_BASE_URL = IP +":8081/";
	public static String DOWNLOAD_URL = IP + ":8081/";
	public static String UPLOAD_URL = IP +":9000/";
	/**
	 * This endpoint is declared well before its neighbours but is still rebuilt near the end of
	 * changeNetType. Its position here only matters because API_BASE_URL must already be set when
	 * it is built.
	 */
	public static String GET_CHECKSUGGEST = API_BASE_URL + "base/getCheckSuggest";
	public static String GET_USER_DETAIL = API_BASE_URL + "user/getUserDetail";

	/**
	 * changeNetType rebuilds these two from IP.
	 */
	public static String MEDIC_RUL = IP+ ":9002/web/api";
	public static String MEDIC_RUL_CODE = IP+ ":9002";
	
	/**
	 * The indicator and instruct endpoints hang off API_BASE_URL. GET_FOLLOWPLANLIST, two lines
	 * below, uses HEALTH_API_BASE_URL instead, so the two groups follow different bases after a
	 * switch.
	 */
	public static String GET_CHECKREPORT =API_BASE_URL+"pack/indicator/table";
	/** 得到患者信息 */
	public static String GET_PATIENTINFO =API_BASE_URL+"pack/indicator/patientInfo";
	/***提交medicant*命令*/
	public  static String SUBMIT_INSTRUCT=API_BASE_URL+"pack/illHistory/createInstruct";
	public  static String GET_VIDEOGRAPHY=API_BASE_URL+"pack/indicator/videoGraphy";
	/**得到随访计划列表*/
	public static String GET_FOLLOWPLANLIST=HEALTH_API_BASE_URL+"m/carePlan/findGroupFollowPlanListByCarePlan";
	
	/***************************** 套餐相关 ***********************************************/
	// 查询服务包
	public static String SEL_SERV_PACKAGE = API_BASE_URL + "pack/pack/query";
	// 更新套餐
	public static String UPDATE_SERV_PACKAGE = API_BASE_URL + "pack/pack/update";
	// 增加套餐
	public  static String ADD_SERV_PACKAGE = API_BASE_URL + "pack/pack/add";
	// 删除套餐
	public static String PACKDELETE = API_BASE_URL + "pack/pack/delPack";
	/***************************** 套餐相关 ***********************************************/
	/*****************************对单个订单的操作 ***********************************************/
	/** 确认是否服务该订单 */
	public static String HANDEL_ORDER = API_BASE_URL + "pack/order/handelOrder";
	/** 预约服务时间 */
	public static String APPOINT_TIME = API_BASE_URL
			+ "orderSession/appointTime";
	/** 开始服务 */
	public static String BEGIN_SERVER = API_BASE_URL
			+ "orderSession/beginService";

	/** 创建治疗记录 */
	public static String CREAT_TREATMENT_RECORD = API_BASE_URL + "cureRecord/createCurrecord";
	/** 创建照护小结 */
	public static String CREATE_CARE_SUMMARY = API_BASE_URL + "careSummary/createCareSummary";
	/** 根据药品id获取用法 */
	public static String Get_USAGE_BYID = API_BASE_URL + "cureRecord/getUsageByDrugId";
	/** 根据订单查询照护小结 */
	public static String FIND_CARE_SUMMARY_BY_ORDER = API_BASE_URL + "careSummary/findByOrder";

	/**
	 * The carenew endpoints use the careplan base rather than the health base. After a switch they
	 * follow HEALTH_API_BASE_URL, which changeNetType sets in every branch.
	 */
	public static String GET_DOCTOR_UNFINISHED = HEALTH_API_BASE_URL + "pack/carenew/getDoctorUnfinished";
	public static String GETMESSAGE = HEALTH_API_BASE_URL + "pack/carenew/getMessage";
	public static String GETANSWERDETAIL = HEALTH_API_BASE_URL + "pack/carenew/getAnswerDetail";
	public static String LEAVEMESSAGE = HEALTH_API_BASE_URL + "pack/carenew/leaveMessage2";
	public static String GETCAREITEMDETAIL = HEALTH_API_BASE_URL + "pack/carenew/getCareItemDetail";
	public static String GETMEDICALCAREDETAIL = HEALTH_API_BASE_URL + "pack/carenew/getMedicalCareDetail";
	public static String GETCHECKITEMDETAIL = HEALTH_API_BASE_URL + "pack/carenew/getCheckItemDetail";
	public static String HELPCONFIRM = HEALTH_API_BASE_URL + "pack/carenew/confirm";
	public static String CONFIRMDEALWARNING = HEALTH_API_BASE_URL + "pack/carenew/confirmDealWarning";
	
	/**复查,医生询问已建的病历信息*/
	public static String HASILLCASE=API_BASE_URL+"pack/order/hasIllCase";
	public static String GETHELPRECORD=HEALTH_API_BASE_URL+"pack/carenew/getHelpRecord";
	/** 根据随访计划开始服务 */
	public static String BEGIN_SERVICE4PLAN = API_BASE_URL
			+ "orderSession/beginService4Plan";
	

	/** 修改随访计划的服务开始时间 */
	public static String UPDATE_SCHEDULEDATE =HEALTH_API_BASE_URL+"pack/carenew/updateScheduleDate";
	/**修改服务开始时间**/
	public static String UPDATE_STARTTIME =HEALTH_API_BASE_URL+"pack/carenew/updateStartTime";
	/** 结束服务 */
	public static String OVER_SERVER = API_BASE_URL
			+ "orderSession/finishService";
	/** 添加检验 */
	public static String ADD_CHECK_ITEM = API_BASE_URL
			+ "pack/illHistory/addCheckItem";
	/** 是否检验结束 */
	public static String IS_CHECK_BILL_FINISH = API_BASE_URL
			+ "checkbill/isCheckItemFinish";

	/**根据检验分类名称获取检验目标名称列表*/
	public static String CHECK_TARGET = API_BASE_URL + "base/getCheckSuggestItemList";

	/**提交检验项目到患者*/
	public static String COMMIT_CHECK_PROJECT = API_BASE_URL + "pack/illHistory/sendCheckItem";
	/** 获取检验列表 */
	public static String GET_CHECK_PROJECT = API_BASE_URL + "checkbill/getCheckItem";
	/** 医生回电接口 */
	public static String CALL_BY_ORDER = API_BASE_URL + "voip/callByOrder";
	/**
	 * The numbered notice endpoints sit on the careplan base. The unnumbered SENDPAYORDERBYNOTICE,
	 * declared further down, uses the same base.
	 */
	public static String SENDPAYORDERBYNOTICE2 = HEALTH_API_BASE_URL
			+ "pack/carePlan/sendPayOrderByNotice2";
	public static String SENDPAYORDERBYNOTICE3 = HEALTH_API_BASE_URL
			+ "pack/carePlan/sendPayOrderByNotice3";
	/** 获取检验分类列表 */
	public static String GET_CHECKITEM_BYCLASSIFY = API_BASE_URL
			+ "checkbill/getCheckItemByClassify";
	/**获取订单详情*/
	public static String GET_ORDER_DETAIL=API_BASE_URL
	+ "pack/order/detail";
	
	
	/**复查获取病例数据*/
	public static String GET_ILL_RECORDS_BY_PATIENTID=API_BASE_URL+"illcase/getIllRecordsByPatientId";


	/**
	 * This field and getGroupNameByOrderId are rebuilt by changeNetType.
	 */
	public static String createOrGetInfoByOrderId=API_BASE_URL+"illcase/createOrGetInfoByOrderId";
	/** 获取小组名字 */
	public static String getGroupNameByOrderId = API_BASE_URL
			+ "pack/order/getGroupNameByOrderId";
	
	
	
	
	

	/** 获取我的所有患者 */
	public static String GET_ALL_MYPATIENTS=API_BASE_URL+ "doctor/getAllMyPatients";


	/**
	 * These three medical-care endpoints join a path that starts with a slash onto a base that
	 * ends with one. changeNetType rebuilds them the same way, so the joined form stays identical
	 * before and after a switch.
	 */
	public static String FINDMEDICALCARE = HEALTH_API_BASE_URL+"/pack/carenew/findMedicalCare";
	public static String SAVEMEDICALBYPACK = HEALTH_API_BASE_URL+"/pack/carenew/saveMedicalByPack";

	/** 创建病历 */
	public static String SAVEMEDICALBYORDER = HEALTH_API_BASE_URL+"/pack/carenew/saveMedicalByOrder";
	
	
	/**疾病（一级）*/
	public static String GETDISEASE = API_BASE_URL
			+ "base/getOneLevelDisease";
	
	// 新的照护计划
	public static String QUERYCAREPLANBYORDER = HEALTH_API_BASE_URL
			+ "pack/carePlan/queryCarePlanByOrder";
	/**
	 * Care-plan queries use HEALTH_API_BASE_URL, while the follow and template saves further down
	 * use API_BASE_URL. A switch must reassign both bases before these are rebuilt.
	 */
	public static String QUERYCAREPLANBYONE = HEALTH_API_BASE_URL
			+ "pack/carePlan/queryCarePlanByOne";
	// 原随访计划
	public static String FINDCAREORDERGROUPBYDATE = HEALTH_API_BASE_URL
			+ "pack/carePlan/findCareOrderGroupByDate";
	public static String QUERYCARETEMPLATEDETAIL = HEALTH_API_BASE_URL
			+ "pack/care/queryCareTemplateDetail";
	/** 查询照护计划详情 */
	public static String FINDCARETEMPLATEBYID = HEALTH_API_BASE_URL
			+ "pack/care/findCareTemplateById";
	/** 查询空的照护计划 */
	public static String QUERYCAREPLANITEM = HEALTH_API_BASE_URL
			+ "pack/care/queryCarePlanItem";
	/** 查询所有有效的随访表 */
	public static String QUERYFOLLOWTEMPLATE = API_BASE_URL
			+ "pack/follow/queryFollowTemplate";
	public static String QUERYCAREPLANITEMPREVIEW = HEALTH_API_BASE_URL
			+ "pack/care/queryCarePlanItemPreview";
	public static String QUERYCARETEMPLATESTORE = HEALTH_API_BASE_URL
			+ "pack/care/queryCareTemplateStore";
	/** 查询所有有效的随访表 */
	public static String FINDFOLLOWUPTEMPLATES = HEALTH_API_BASE_URL
			+ "pack/care/queryFollowStore";
	/** 保存新建的照护计划模板 */
	public static String SAVECARETEMPLATEBYCARE = API_BASE_URL
			+ "pack/follow/saveCareTemplateByCare";
	/** 获取配置项:查询随访设置项 */
	public static String QUERYFOLLOWDOCTOR = API_BASE_URL
			+ "pack/follow/queryFollowDoctor";
	/** 添加一个配置项:保存每一个随访模块设置项<增加跟新用的> */
	public static String ADDFOLLOWDOCTOR = API_BASE_URL
			+ "pack/follow/addFollowDoctor";
	/** 查询特殊需求信息:根据用户id 获取随访计划配置信息 */
	public static String QUERYFOLLOWPATIENT = API_BASE_URL
			+ "pack/follow/queryFollowPatient";
	/** 确定保存定制计划:保存新建的随访计划 */
	public static String SAVEFOLLOWPATIENT = API_BASE_URL
			+ "pack/follow/saveFollowPatient";
	/** 追加照护地址 */
	public static String APPENDCAREURL = API_BASE_URL + "pack/follow/appendCareUrl";
	/** 医生删除随访模块 */
	public static String UPDATEFOLLOWUP = API_BASE_URL + "pack/follow/updateFollowUp";
	//追加服务包
	public static String SAVEPACKDOCTOR=API_BASE_URL + "pack/pack/savePackDoctor";
	//调整照护时间
	public static String ADJUSTORDERCAREDATE=API_BASE_URL + "pack/order/adjustOrderCareDate";
	//根据订单生成链接
	public static String GENERATELINKBYCAREPLAN=HEALTH_API_BASE_URL +"pack/carePlan/generateLinkByCarePlan";
	//根据订单发送支付
	public static String SENDPAYORDERBYNOTICE=HEALTH_API_BASE_URL +"pack/carePlan/sendPayOrderByNotice";
	//查询订单中医生和小组
	public static String FINDDOCTORINFOGROUP=HEALTH_API_BASE_URL +"pack/carePlan/findDoctorInfoGroup";
	//添加消息
	public static String ADDSENDORDERNOTIFY=HEALTH_API_BASE_URL +"pack/carePlan/sendOrderNotify";
	//根据id查询随访表单详情
	public static String FINDFOLLOWUPTEMPLATEDETAIL=API_BASE_URL +"pack/followReForm/findFollowUpTemplateDetail";
	//查询表单模板
	public static String FINDFOLLOWUPTEMPLATE=API_BASE_URL +"pack/followReForm/findFollowUpTemplate";
	//根据订单id查询随访表详情
	public static String FINDFOLLOWUPTEMPLATEDETAILBYORDERID=API_BASE_URL +"pack/followReForm/findFollowUpTemplateDetailByOrderId";
	//修改随访时间
	public static String ADJUSTORDERFOLLOWDATE=API_BASE_URL +"pack/order/adjustOrderFollowDate";
	//保存套餐药品
	public static String SAVEPACKDRUG=API_BASE_URL +"pack/pack/savePackDrug";
	//查看套餐包下所有药品
	public static String FINDPACKDRUGVIEW=API_BASE_URL +"pack/pack/findPackDrugView";
	//双方确认是否有添加药品权限
	public static String ADDORDERDRUG=HEALTH_API_BASE_URL +"pack/carePlan/addOrderDrug";
	//查询订单中是否有添加药品权限
	public static String FINDORDERDRUG=HEALTH_API_BASE_URL +"pack/carePlan/findOrderDrug";

	/**
	 * This block of doctor, patient, order and drug endpoints is rebuilt near the end of
	 * changeNetType. Any field added to Constants needs a matching line there, or it keeps its
	 * load-time address after a switch.
	 */
	public static String GET_NORNALGROUPS = API_BASE_URL + "group/doctor/getMyNormalGroups";
	public static String GETSCORECURVEBYPATIENT = HEALTH_API_BASE_URL + "pack/care/lifeScale/getScoreCurveByPatient";
	public static String GET_GROUP_FEE = API_BASE_URL + "group/fee/get";
	public static String SEND_MESSAGE_TO_PATIENT = API_BASE_URL + "doctor/sendSms";
	public static String SEND_FEE_BILL = API_BASE_URL + "pack/feebill/sendFeeBill";
	public static String doctor_getPatientTags = API_BASE_URL + "doctor/getPatientTags";
	public static String GET_CONTACT_INFO = API_BASE_URL + "user/get";
	public static String QUERY_TREATMENT_RECORD_BY_ORDERID = API_BASE_URL + "cureRecord/findByOrder";
	public static String GET_PATIENT_BYID = API_BASE_URL + "patient/getPatientById";
	public static String callByOrderAndUserIdToUserId = API_BASE_URL + "voip/callByOrderAndUserIdToUserId";
	public static String CACHE_SEND_MSG = API_BASE_URL + "orderSession/cacheSessionMessageRecord";
	public static String addFreeReplyCount = API_BASE_URL + "orderSession/addFreeMessageCount";
	public static String GET_ORDER_DOCTOR_IDS = API_BASE_URL + "pack/order/getOrderDoctorIds";
	public static String HAS_DATA = API_BASE_URL + "pack/indicator/hasData";
	public static String orderDetail = API_BASE_URL + "pack/order/orderDetail";
	public static String EVALUATE_GETDETAIL = API_BASE_URL + "pack/evaluate/getEvaluationDetail";
	public static String GET_DOC_INTRO = API_BASE_URL + "doctor/getIntro";
	public static String DELETEEXPERTISE = API_BASE_URL + "doctor/deleteExpertise";
	public static String GETEXPERTISE = API_BASE_URL + "doctor/getExpertise";
	public static String SETEXPERTISE = API_BASE_URL + "doctor/setExpertise";
	public static String doctor_setSkill = API_BASE_URL + "doctor/setSkill";
	public static String DISEASETYPEFINDBYNAME = API_BASE_URL + "diseaseType/findByName";
	public static String GET_COMMON_DISEASE = API_BASE_URL + "cureRecord/getCommonDisease";
	public static String doctor_setIntro = API_BASE_URL + "doctor/setIntro";
	public static String GET_URL_BY_ID = API_BASE_URL + "knowledge/getUrlById";
	public static String ADD_DRUG_CASE_NEW = API_BASE_URL + "/pack/illHistory/addDrugCase3";
	public static String GET_DRUG_LIST = API_BASE_URL + "drug/getDrugList";
	//删除已创建照护/复测项
	public static String DEL_CARE_ITEM = HEALTH_API_BASE_URL + "m/careItem/remove";
	//计划中加入随访项
	public static String APPEND_CARE_ITEMS=HEALTH_API_BASE_URL +"m/carePlan/appendCareItemsByFollowPlanWhenRunning";

	/***************************** 套餐相关 ***********************************************/


	/**
	 * 切换服务器地址
	 * 
	 * @param ip
	 *            服务器地址
	 */
	public static void changeIp(String ip) {
		// Resetting the identifiers first means that a switch from a production address to any
		// other address brings back the defaults. Without this reset, the production pair set by
		// changeNetType would carry over.
		QCLOUD_SDK_APP_ID = 1400004103;
		QCLOUD_SDK_ACCOUNT_TYPE = "2550";
		// IP is assigned before the hand-off because changeNetType tests IP, not ip, when choosing
		// the environment. It also reads IP for ImSdk and the MEDIC_RUL fields. A null ip reaches
		// this point and then fails in changeNetType, at the first call to ip.contains.
		IP = ip;
		// Set here before the branch logic. Every branch of changeNetType then sets it again.
		HEALTH_API_BASE_URL = ip + ":80/careplan/";
		// changeNetType is private, so this is the only route into it. It runs on the calling
		// thread and takes no lock, so a reader on another thread may see some fields updated and
		// others not.
		changeNetType(ip);
	}

	/**
	 * 更改网络环境地址接口
	 *
	 * @param ip 服务器地址
	 */
	private static void changeNetType(String ip){
		// The scheme test looks for the text "https" anywhere in ip. The environment tests then
		// check which AppConfig string IP contains, in a fixed order. An address containing both
		// the dev string and the production string takes the first block, because that block is
		// tested before proEnviIp.
		if(!ip.contains("https")){//不是https协议
			if(IP.contains(AppConfig.devEnviIp)||IP.contains(AppConfig.testEnviIp)||IP.contains(AppConfig.proTestEnviIp)
					||IP.contains(AppConfig.demoEnviIp)){
				// The order of checks decides the file-host suffix passed to QiNiuUtils. Dev is
				// checked first, then test or demo, which share a suffix, then production-test.
				// Production-test gets the production suffix but keeps the default SDK identifiers
				// reset in changeIp.
				if(IP.contains(AppConfig.devEnviIp)){
					QiNiuUtils.changeEnv(".dev.file.vendor.example");
				} else if(IP.contains(AppConfig.testEnviIp)||IP.contains(AppConfig.demoEnviIp)){
					QiNiuUtils.changeEnv(".test.file.vendor.example");
				} else if(IP.contains(AppConfig.proTestEnviIp)){
					QiNiuUtils.changeEnv(".file.vendor.example");
				}
				API_BASE_URL = ip + ":80/health/";
				HEALTH_API_BASE_URL = ip + ":80/careplan/";
				API_ENTERPRISE_URL = ip + ":80/drugorg/";
				IM_BASE_URL = ip + ":8090/";
				API_BASE_WEB_URL = ip + "/health/web/";
				DOWNLOAD_AVATAR_BASE_URL = ip +":8081/";
				DOWNLOAD_URL = ip + ":8081/";
				UPLOAD_URL = ip +":9000/";
				DOCUMENT_URL = ip + "/health/web/";
				API_BASE_COMMUNITY_URL = ip + ":80/";
			}else if(IP.contains(AppConfig.proEnviIp)){//生产
				// This and the production https branch are the only places that set the production
				// SDK identifiers. Here, unlike the other plain branches, downloads and avatars
				// use port 9000, the same port as uploads.
				QCLOUD_SDK_APP_ID = 1400008056;
				QCLOUD_SDK_ACCOUNT_TYPE = "4091";
				QiNiuUtils.changeEnv(".file.vendor.example");
				API_BASE_URL = ip + ":80/health/";
				HEALTH_API_BASE_URL = ip + ":80/careplan/";
				API_ENTERPRISE_URL = ip + ":80/drugorg/";
				IM_BASE_URL = ip + ":8090/";
				API_BASE_WEB_URL = ip + "/health/web/";
				DOWNLOAD_AVATAR_BASE_URL = ip +":9000/";
				DOWNLOAD_URL = ip + ":9000/";
				UPLOAD_URL = ip +":9000/";
				DOCUMENT_URL = ip + "/health/web/";
				API_BASE_COMMUNITY_URL = ip + ":80/";
			}else{//其他环境
				// A plain address matching no AppConfig string falls here. It gets the dev
				// file-host suffix and the same port layout as the dev and test block.
				QiNiuUtils.changeEnv(".dev.file.vendor.example");
				API_BASE_URL = ip + ":80/health/";
				HEALTH_API_BASE_URL = ip + ":80/careplan/";
				API_ENTERPRISE_URL = ip + ":80/drugorg/";
				IM_BASE_URL = ip + ":8090/";
				API_BASE_WEB_URL = ip + "/health/web/";
				DOWNLOAD_AVATAR_BASE_URL = ip +":8081/";
				DOWNLOAD_URL = ip + ":8081/";
				UPLOAD_URL = ip +":9000/";
				DOCUMENT_URL = ip + "/health/web/";
				API_BASE_COMMUNITY_URL = ip + ":80/";
			}
		}else{
			// The demo environment is not checked on this side. As on the plain branch, a final
			// else handles an https address matching none of these strings.
			if(IP.contains(AppConfig.devEnviIp)||IP.contains(AppConfig.testEnviIp)||IP.contains(AppConfig.proTestEnviIp)){
				// Among the https blocks, only this one chooses its suffix by environment, in the
				// order dev, then test, then production-test.
				if(IP.contains(AppConfig.devEnviIp)){
					QiNiuUtils.changeEnv(".dev.file.vendor.example");
				}else if(IP.contains(AppConfig.testEnviIp)){
					QiNiuUtils.changeEnv(".test.file.vendor.example");
				}else if(IP.contains(AppConfig.proTestEnviIp)){
					QiNiuUtils.changeEnv(".file.vendor.example");
				}
				API_BASE_URL = ip + "/health/";
				HEALTH_API_BASE_URL = ip + "/careplan/";
				API_ENTERPRISE_URL = ip + "/drugorg/";
				IM_BASE_URL = ip + "/";
				API_BASE_WEB_URL = ip + "/health/web/";
				DOWNLOAD_AVATAR_BASE_URL = ip +"/";
				DOWNLOAD_URL = ip + "/";
				UPLOAD_URL = ip +"/";
				DOCUMENT_URL = ip + "/health/web/";
				API_BASE_COMMUNITY_URL = ip + "/";
			}else if(IP.contains(AppConfig.proEnviIp)){
				// The https production branch sets the same SDK identifiers and file-host suffix
				// as its plain counterpart. It differs only in the portless address layout.
				QCLOUD_SDK_APP_ID = 1400008056;
				QCLOUD_SDK_ACCOUNT_TYPE = "4091";
				QiNiuUtils.changeEnv(".file.vendor.example");
				API_BASE_URL = ip + "/health/";
				HEALTH_API_BASE_URL = ip + "/careplan/";
				API_ENTERPRISE_URL = ip + "/drugorg/";
				IM_BASE_URL = ip + "/";
				API_BASE_WEB_URL = ip + "/health/web/";
				DOWNLOAD_AVATAR_BASE_URL = ip +"/";
				// As on the other branches, DOWNLOAD_URL gets a trailing slash.
				DOWNLOAD_URL = ip + "/";
				UPLOAD_URL = ip +"/";
				DOCUMENT_URL = ip + "/health/web/";
				API_BASE_COMMUNITY_URL = ip + "/";
			}else{//其他环境
				// An https address matching no AppConfig string gets the dev file-host suffix and
				// the portless layout.
				QiNiuUtils.changeEnv(".dev.file.vendor.example");
				API_BASE_URL = ip + "/health/";
				HEALTH_API_BASE_URL = ip + "/careplan/";
				API_ENTERPRISE_URL = ip + "/drugorg/";
				IM_BASE_URL = ip + "/";
				API_BASE_WEB_URL = ip + "/health/web/";
				DOWNLOAD_AVATAR_BASE_URL = ip +"/";
				DOWNLOAD_URL = ip + "/";
				UPLOAD_URL = ip +"/";
				DOCUMENT_URL = ip + "/health/web/";
				API_BASE_COMMUNITY_URL = ip + "/";
			}
		}
		// These copies run after the branch, so Cts receives the new bases. Only these three bases
		// are shared with Cts; the download, upload, IM and document bases stay in this class.
		Cts.API_BASE_COMMUNITY_URL = API_BASE_COMMUNITY_URL;
		Cts.API_BASE_URL = API_BASE_URL;
		Cts.HEALTH_API_BASE_URL = HEALTH_API_BASE_URL;
		// ImSdk receives the raw address rather than IM_BASE_URL, so it forms its own URLs from
		// IP.
		ImSdk.getInstance().changeIp(IP);
		// The endpoint rebuild must come after the branch and the Cts copies. Each endpoint reads
		// API_BASE_URL or HEALTH_API_BASE_URL, and running it earlier would join the paths to the
		// previous server's bases.
		GET_USER_DETAIL = API_BASE_URL + "user/getUserDetail";
		MEDIC_RUL = IP+ ":9002/web/api";
		MEDIC_RUL_CODE = IP+ ":9002";
		createOrGetInfoByOrderId=API_BASE_URL+"illcase/createOrGetInfoByOrderId";
		getGroupNameByOrderId = API_BASE_URL + "pack/order/getGroupNameByOrderId";
		
		// Care-plan and care-template queries are rebuilt on the careplan base, matching their
		// initialisers.
		QUERYCAREPLANBYORDER = HEALTH_API_BASE_URL
				+ "pack/carePlan/queryCarePlanByOrder";
		QUERYCAREPLANBYONE = HEALTH_API_BASE_URL
				+ "pack/carePlan/queryCarePlanByOne";
		FINDCAREORDERGROUPBYDATE = HEALTH_API_BASE_URL
				+ "pack/carePlan/findCareOrderGroupByDate";
		QUERYCARETEMPLATEDETAIL = HEALTH_API_BASE_URL
				+ "pack/care/queryCareTemplateDetail";
		FINDCARETEMPLATEBYID = HEALTH_API_BASE_URL
				+ "pack/care/findCareTemplateById";
		QUERYCAREPLANITEM = HEALTH_API_BASE_URL + "pack/care/queryCarePlanItem";
		QUERYCAREPLANITEMPREVIEW = HEALTH_API_BASE_URL
				+ "pack/care/queryCarePlanItemPreview";
		QUERYCARETEMPLATESTORE = HEALTH_API_BASE_URL
				+ "pack/care/queryCareTemplateStore";
		// From here the follow-template, follow-doctor and follow-patient endpoints switch to the
		// health base. The base each field uses follows its initialiser.
		QUERYFOLLOWTEMPLATE = API_BASE_URL + "pack/follow/queryFollowTemplate";
		FINDFOLLOWUPTEMPLATES=  HEALTH_API_BASE_URL
				+ "pack/care/queryFollowStore";
		SAVECARETEMPLATEBYCARE = API_BASE_URL+ "pack/follow/saveCareTemplateByCare";
		QUERYFOLLOWDOCTOR = API_BASE_URL + "pack/follow/queryFollowDoctor";
		ADDFOLLOWDOCTOR = API_BASE_URL + "pack/follow/addFollowDoctor";
		QUERYFOLLOWPATIENT = API_BASE_URL + "pack/follow/queryFollowPatient";
		SAVEFOLLOWPATIENT = API_BASE_URL + "pack/follow/saveFollowPatient";
		APPENDCAREURL = API_BASE_URL + "pack/follow/appendCareUrl";
		UPDATEFOLLOWUP = API_BASE_URL + "pack/follow/updateFollowUp";
		GETDISEASE = API_BASE_URL + "base/getOneLevelDisease";
		SAVEPACKDOCTOR =API_BASE_URL + "pack/pack/savePackDoctor" ;
		ADJUSTORDERCAREDATE = API_BASE_URL + "pack/order/adjustOrderCareDate" ;
		GENERATELINKBYCAREPLAN=HEALTH_API_BASE_URL +"pack/carePlan/generateLinkByCarePlan";
		SENDPAYORDERBYNOTICE=HEALTH_API_BASE_URL +"pack/carePlan/sendPayOrderByNotice";
		FINDDOCTORINFOGROUP=HEALTH_API_BASE_URL +"pack/carePlan/findDoctorInfoGroup";
		ADDSENDORDERNOTIFY=HEALTH_API_BASE_URL +"pack/carePlan/sendOrderNotify";
		//根据id查询随访表单详情
		FINDFOLLOWUPTEMPLATEDETAIL=API_BASE_URL +"pack/followReForm/findFollowUpTemplateDetail";
		//查询表单模板
		FINDFOLLOWUPTEMPLATE=API_BASE_URL +"pack/followReForm/findFollowUpTemplate";
		//根据订单id查询随访表详情
		FINDFOLLOWUPTEMPLATEDETAILBYORDERID=API_BASE_URL +"pack/followReForm/findFollowUpTemplateDetailByOrderId";
		//修改随访时间
		ADJUSTORDERFOLLOWDATE=API_BASE_URL +"pack/order/adjustOrderFollowDate";
		//保存套餐药品
		SAVEPACKDRUG=API_BASE_URL +"/pack/pack/savePackDrug";
		//查看套餐包下所有药品
		FINDPACKDRUGVIEW=API_BASE_URL +"/pack/pack/findPackDrugView";
		//双方确认是否有添加药品权限
		ADDORDERDRUG=HEALTH_API_BASE_URL +"pack/carePlan/addOrderDrug";
		//查询订单中是否有添加药品权限
		FINDORDERDRUG=HEALTH_API_BASE_URL +"pack/carePlan/findOrderDrug";
		
		
		// These are the carenew endpoints, all on the careplan base. HASILLCASE, in the same
		// group, uses the health base.
		GET_DOCTOR_UNFINISHED=HEALTH_API_BASE_URL + "pack/carenew/getDoctorUnfinished";
		GETMESSAGE=HEALTH_API_BASE_URL + "pack/carenew/getMessage";
		GETANSWERDETAIL=HEALTH_API_BASE_URL + "pack/carenew/getAnswerDetail";
		GETCAREITEMDETAIL=HEALTH_API_BASE_URL + "pack/carenew/getCareItemDetail";
		GETMEDICALCAREDETAIL=HEALTH_API_BASE_URL + "pack/carenew/getMedicalCareDetail";
		GETCHECKITEMDETAIL=HEALTH_API_BASE_URL + "pack/carenew/getCheckItemDetail";
		HELPCONFIRM=HEALTH_API_BASE_URL + "pack/carenew/confirm";
		CONFIRMDEALWARNING=HEALTH_API_BASE_URL + "pack/carenew/confirmDealWarning";
		LEAVEMESSAGE=HEALTH_API_BASE_URL + "pack/carenew/leaveMessage2";
		HASILLCASE=API_BASE_URL+ "pack/order/hasIllCase";
		GETHELPRECORD=HEALTH_API_BASE_URL+ "pack/carenew/getHelpRecord";
		
		
		
		// The package and order-session endpoints are rebuilt from API_BASE_URL, matching their
		// declarations near the top.
		ADD_SERV_PACKAGE = API_BASE_URL + "pack/pack/add";
		UPDATE_SERV_PACKAGE = API_BASE_URL + "pack/pack/update";
		SEL_SERV_PACKAGE = API_BASE_URL + "pack/pack/query";

		HANDEL_ORDER = API_BASE_URL + "pack/order/handelOrder";
		APPOINT_TIME = API_BASE_URL + "orderSession/appointTime";
		BEGIN_SERVER = API_BASE_URL + "orderSession/beginService";
		BEGIN_SERVICE4PLAN = API_BASE_URL + "orderSession/beginService4Plan";

		UPDATE_SCHEDULEDATE = HEALTH_API_BASE_URL + "pack/carenew/updateScheduleDate";
		UPDATE_STARTTIME = HEALTH_API_BASE_URL + "pack/carenew/updateStartTime";

		OVER_SERVER = API_BASE_URL + "orderSession/finishService";
		ADD_CHECK_ITEM = API_BASE_URL + "pack/illHistory/addCheckItem";
		IS_CHECK_BILL_FINISH = API_BASE_URL + "checkbill/isCheckItemFinish";

		CHECK_TARGET = API_BASE_URL + "base/getCheckSuggestItemList";

		COMMIT_CHECK_PROJECT = API_BASE_URL + "pack/illHistory/sendCheckItem";
		GET_CHECK_PROJECT = API_BASE_URL + "checkbill/getCheckItem";

		// The numbered payment-notice endpoints follow HEALTH_API_BASE_URL, like the unnumbered
		// one rebuilt earlier in this method.
		SENDPAYORDERBYNOTICE2 = HEALTH_API_BASE_URL + "pack/carePlan/sendPayOrderByNotice2";
		SENDPAYORDERBYNOTICE3 = HEALTH_API_BASE_URL + "pack/carePlan/sendPayOrderByNotice3";
		CALL_BY_ORDER = API_BASE_URL + "voip/callByOrder";
		GET_CHECKITEM_BYCLASSIFY = API_BASE_URL
				+ "checkbill/getCheckItemByClassify";
		GET_ILL_RECORDS_BY_PATIENTID=API_BASE_URL+"illcase/getIllRecordsByPatientId";
		PACKDELETE = API_BASE_URL + "pack/pack/delPack";
		CREAT_TREATMENT_RECORD = API_BASE_URL + "cureRecord/createCurrecord";
		GET_ALL_MYPATIENTS = API_BASE_URL + "doctor/getAllMyPatients";

		// These are rebuilt with the same leading-slash paths as their initialisers, so their
		// joined form matches the load-time form.
		FINDMEDICALCARE =	HEALTH_API_BASE_URL+"/pack/carenew/findMedicalCare";
		SAVEMEDICALBYPACK =	HEALTH_API_BASE_URL+"/pack/carenew/saveMedicalByPack";
		SAVEMEDICALBYORDER = HEALTH_API_BASE_URL+"/pack/carenew/saveMedicalByOrder";
		GET_ORDER_DETAIL=API_BASE_URL+ "pack/order/detail";
		GET_NORNALGROUPS = API_BASE_URL + "group/doctor/getMyNormalGroups";
		CREATE_CARE_SUMMARY = API_BASE_URL + "careSummary/createCareSummary";
		FIND_CARE_SUMMARY_BY_ORDER = API_BASE_URL + "careSummary/findByOrder";
		Get_USAGE_BYID = API_BASE_URL+ "cureRecord/getUsageByDrugId";
		GET_CHECKSUGGEST = API_BASE_URL + "base/getCheckSuggest";
		GETSCORECURVEBYPATIENT=HEALTH_API_BASE_URL+ "pack/care/lifeScale/getScoreCurveByPatient";
		GET_GROUP_FEE=API_BASE_URL+"group/fee/get";
		SEND_MESSAGE_TO_PATIENT =  API_BASE_URL + "doctor/sendSms";
		SEND_FEE_BILL = API_BASE_URL + "pack/feebill/sendFeeBill";
		// The indicator, instruct and follow-plan list endpoints are reassigned here, each on the
		// same base as its declaration.
		GET_CHECKREPORT =API_BASE_URL+"pack/indicator/table";
	/** 得到患者信息 */
	GET_PATIENTINFO =API_BASE_URL+"pack/indicator/patientInfo";
	/***提交medicant*命令*/
	SUBMIT_INSTRUCT=API_BASE_URL+"pack/illHistory/createInstruct";
	GET_VIDEOGRAPHY=API_BASE_URL+"pack/indicator/videoGraphy";
	/**得到随访计划列表*/
	GET_FOLLOWPLANLIST=HEALTH_API_BASE_URL+"m/carePlan/findGroupFollowPlanListByCarePlan";
		// The remaining doctor, patient, order, evaluation and drug endpoints follow API_BASE_URL.
		// ADD_DRUG_CASE_NEW keeps the same leading-slash path as its initialiser.
		doctor_getPatientTags = API_BASE_URL + "doctor/getPatientTags";
		GET_CONTACT_INFO = API_BASE_URL + "user/get";
		QUERY_TREATMENT_RECORD_BY_ORDERID = API_BASE_URL + "cureRecord/findByOrder";
		GET_PATIENT_BYID = API_BASE_URL + "patient/getPatientById";
		callByOrderAndUserIdToUserId = API_BASE_URL + "voip/callByOrderAndUserIdToUserId";
		CACHE_SEND_MSG = API_BASE_URL + "orderSession/cacheSessionMessageRecord";
		addFreeReplyCount  = API_BASE_URL + "orderSession/addFreeMessageCount";
		GET_ORDER_DOCTOR_IDS = API_BASE_URL + "pack/order/getOrderDoctorIds";
		HAS_DATA = API_BASE_URL +"pack/indicator/hasData";
		orderDetail = API_BASE_URL + "pack/order/orderDetail";
		EVALUATE_GETDETAIL = API_BASE_URL + "pack/evaluate/getEvaluationDetail";
		GET_DOC_INTRO = API_BASE_URL+ "doctor/getIntro";
		DELETEEXPERTISE = API_BASE_URL+"doctor/deleteExpertise";
		GETEXPERTISE = API_BASE_URL+"doctor/getExpertise";
		SETEXPERTISE = API_BASE_URL+"doctor/setExpertise";
		doctor_setSkill = API_BASE_URL+"doctor/setSkill";
		DISEASETYPEFINDBYNAME = API_BASE_URL+"diseaseType/findByName";
		GET_COMMON_DISEASE = API_BASE_URL+"cureRecord/getCommonDisease";
		doctor_setIntro =  API_BASE_URL+"doctor/setIntro";
		GET_URL_BY_ID = API_BASE_URL + "knowledge/getUrlById";
		ADD_DRUG_CASE_NEW = API_BASE_URL + "/pack/illHistory/addDrugCase3";
		GET_DRUG_LIST = API_BASE_URL + "drug/getDrugList";
		DEL_CARE_ITEM = HEALTH_API_BASE_URL + "m/careItem/remove";//删除已创建照护/复测项
		// This is the last reassignment. Once the method returns, fields read from Constants
		// reflect the new server, and the QiNiuUtils environment and ImSdk address have already
		// been switched.
		APPEND_CARE_ITEMS = HEALTH_API_BASE_URL+"m/carePlan/appendCareItemsByFollowPlanWhenRunning";
	}
}
