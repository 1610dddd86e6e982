/*
 * Keeps the app's server endpoint URLs as public static, non-final strings that other code reads
 * when it sends a request. At class load each field is built once, in declaration order, from IP
 * and the base URLs derived from it. changeIp stores a new address and then calls changeNetType.
 * changeNetType rebuilds the bases in one of two shapes, chosen by whether the address holds
 * https. It then picks a media environment through QiNiuUtils, copies three bases into Cts, passes
 * the address to ImSdk and rebuilds the endpoint fields from the new bases. A string a caller
 * copied before changeIp keeps the old address.
 */
package com.bellalia.healthplanlibrary.patient;

import com.bellalia.common.AppConfig;
import com.bellalia.common.Cts;
import com.bellalia.common.utils.QiNiuUtils;
import com.bellalia.imsdk.ImSdk;

/**
 * Has only static members, so every reader shares one copy of each URL. Concatenation runs at
 * assignment time, so a field keeps the text it was built with until something assigns it again;
 * changing a base alone does not move the endpoints built from it.
 */
public class Constants {
	
    public static boolean IS_DEBUG = true;
    //各个环境 ip
    public static String IP = "http://192.168.3.7";

    /**
     * Fixed text; changeIp leaves this, currentPackageName and PATIENT_SP_NAME untouched.
     */
    public static String TAG = "DebugInfo";
    public static String currentPackageName = "com.bellalia.dgrouppatient";
    public static String PATIENT_SP_NAME = "patient_sp";

    /**
     * Base for the SK_ fields below. It does not derive from IP, and changeNetType reassigns none
     * of the SK_ fields, so they keep their load-time values after changeIp.
     */
    public static String SK_BASE_URL = "http://www.im-service.example";
    public static String SK_GET_FRIENDS_LIST = SK_BASE_URL + "/friends/list";
    public static String SK_USER_LOGIN = SK_BASE_URL + "/user/login";
    public static String SK_VERIFY_TELEPHONE = SK_BASE_URL + "/verify/telephone";
    public static String SK_SEND_AUTH_CODE = SK_BASE_URL + "/user/login";
    /**
     * XMPP_HOST and XMPP_DOMAIN take IP whole, scheme included. changeIp sets both again before
     * changeNetType runs, and changeNetType itself never touches them.
     */
    public static String XMPP_HOST = IP;
    public static String XMPP_DOMAIN = IP;
    public static String API_URL = IP + ":80/health/";
    /**
     * Second API base, used by the care-plan endpoints such as GENERATELINKBYCAREPLAN and
     * FINDORDERDRUG. changeNetType also copies it into Cts.HEALTH_API_BASE_URL.
     */
    public static String HEALTH_API_BASE_URL = IP + ":80/careplan/";
        
    /**
     * Has its own port in the http shape; in the https shape it becomes IP plus a slash. No other
     * field in this class is built from it.
     */
    public static String IM_BASE_URL = IP + ":8090/";
    /**
     * In the http branch of changeNetType the port depends on which AppConfig marker IP contains:
     * 9000 for a proEnviIp match and 8081 for every other case. The https branch uses IP plus a
     * slash.
     */
    public static String DOWNLOAD_AVATAR_BASE_URL = IP + ":8081/";// 头像
    /**
     * Alias of API_URL. It takes API_URL's string here, and changeNetType assigns it from API_URL
     * again right after rebuilding API_URL in both branches, so the two hold the same text after
     * load and after changeIp. Fields built from either base therefore get the same prefix.
     */
    public static String API_BASE_URL = API_URL;
    
    /**
     * Copied into Cts.API_BASE_COMMUNITY_URL by changeNetType. No endpoint field in this class is
     * built from it.
     */
    public static String API_BASE_COMMUNITY_URL = IP + ":80/";
    
    /**
     * Built the same way in both branches of changeNetType, with no port and the /health/web/
     * path, so anything built from it differs only by IP. SERVICE_ARTICEL depends on it.
     */
    public static String API_BASE_WEB_URL = IP + "/health/web/";
    /**
     * Starts with the same value as DOWNLOAD_AVATAR_BASE_URL. changeNetType sets the pair together
     * in every branch, so they stay equal after changeIp.
     */
    public static String DOWNLOAD_URL = IP + ":8081/";
    /**
     * Prefix for UPLOAD_CERT, DOWNLOAD_CERT, IM_FILE_UPLOAD and UPLOAD_PATIENT_AVATAR in place of
     * the API base. It is :9000 in the http shape and IP plus a slash in the https shape.
     */
    public static String UPLOAD_URL = IP + ":9000/";
    /**
     * changeNetType rebuilds these two from IP.
     */
    public static String MEDIC_RUL = IP + ":9002/web/api";
    public static String MEDIC_RUL_CODE = IP + ":9002/";

    /**
     * From here on, each endpoint is a base plus a path. Java rejects a plain forward reference in
     * a static initializer, so a base must be declared above the fields that use it. changeNetType
     * keeps the same rule by setting the bases before any endpoint.
     */
    public static String GET_CHECKREPORT = API_BASE_URL + "pack/indicator/table";
    /**
     * With the default http shape this is IP + ":80/health/pack/indicator/patientInfo".
     * changeNetType rebuilds it near its end together with GET_CHECKREPORT and SUBMIT_INSTRUCT.
     */
    public static String GET_PATIENTINFO = API_BASE_URL + "pack/indicator/patientInfo";
    public static String SUBMIT_INSTRUCT= API_BASE_URL + "pack/illHistory/createInstruct";
    public static String PUB_ISCUSTOMER = API_BASE_URL + "pub/isCustomer";
    
    /**
     * Built from API_URL rather than API_BASE_URL. Since the two hold the same string, the prefix
     * is the same either way; in the default shape this gives IP +
     * ":80/health/patient/getDoctors".
     */
    public static String GET_DOCTORS = API_URL + "patient/getDoctors";
    public static String GET_PATIENT_DOCTOR = API_URL + "groupSearch/getPatientDoctor";
    
    public static String GET_HOSPITALS = API_URL + "assistant/getHospitals";
    public static String GET_HOSPITALS_DOCTORS = API_URL + "assistant/getHospitalDoctors";
    public static String USER_REGISTER = API_URL + "user/register";
    public static String VERIFY_TELEPHONE = API_URL + "sms/verify/telephone";
    public static String SEND_AUTH_CODE = API_URL + "sms/randcode/getSMSCode";
    public static String VERIFY_CODE = API_URL + "sms/randcode/verifyCode";
    public static String VERIFYRESETPASSWORD = API_URL + "user/verifyResetPassword";
    public static String USER_UPDATE = API_URL + "user/update";
    public static String UPDATE_DOCTOR = API_BASE_URL + "user/updateDoctor";
    public static String USER_LORGIN = API_BASE_URL + "user/login";
    public static String USER_LORGIN_AUTO = API_BASE_URL + "user/login/auto";
    /**
     * Follows UPLOAD_URL, so an http address gives IP + ":9000/upload/cert" and an https address
     * gives IP + "/upload/cert".
     */
    public static String UPLOAD_CERT = UPLOAD_URL + "upload/cert";
    public static String DOWNLOAD_CERT = UPLOAD_URL + "upload/getCertPath";
    
    public static String GET_ASSISTANTS = API_BASE_URL + "doctor/getAssistants";
    public static String GET_QRCODE = API_BASE_URL + "qr/createQRImage";
    public static String GET_SETTING_INFO = API_BASE_URL + "user/settings";
    public static String UP_SETTING_INFO = API_BASE_URL + "user/settings/update";
    /**
     * Like the other user/ fields, this moves with API_BASE_URL. A caller that kept the string
     * from before changeIp still posts to the old address.
     */
    public static String LOGOUT = API_BASE_URL + "user/logout";
    public static String GET_VERSION = API_BASE_URL + "appService/getVersion";
    public static String MODIFY_PWD = API_BASE_URL + "user/updatePassword";
    public static String QUERY_PACK_BY_ID = API_BASE_URL + "pack/pack/get";

    
    public static String GET_PERSONAL_INFO = API_BASE_URL + "user/getSelfProfile";
    /**
     * changeNetType rebuilds the doctor_, patient_ and check_ fields under the same names. A new
     * field added here needs a matching assignment there, or it keeps the load-time address after
     * changeIp.
     */
    public static String doctor_setIntro = API_BASE_URL + "doctor/setIntro";
    public static String doctor_setWork = API_BASE_URL + "doctor/setWork";
    public static String doctor_setSkill = API_BASE_URL + "doctor/setSkill";
    public static String doctor_updatePatientTag = API_BASE_URL + "doctor/updatePatientTag";
    public static String doctor_updateFriendTag = API_BASE_URL + "doctor/updateFriendTag";
    
    public static String patient_updateFriendTag = API_BASE_URL + "patient/updateFriendTag";
    public static String patient_addFriendTag = API_BASE_URL + "patient/addFriendTag";
    
    public static String doctor_getPatientTags = API_BASE_URL + "doctor/getPatientTags";
    public static String doctor_getFriendTags = API_BASE_URL + "doctor/getFriendTags";
    public static String patient_getFriendTags = API_BASE_URL + "patient/getFriendTags";
    public static String doctor_addFriendTag = API_BASE_URL + "doctor/addFriendTag";
    public static String doctor_addPatientTag = API_BASE_URL + "doctor/addPatientTag";
    public static String feedback = API_BASE_URL + "feedback/save";
    public static String user_search = API_BASE_URL + "user/search";
    public static String user_get = API_BASE_URL + "user/get";
    public static String doctor_getCheckInfo = API_BASE_URL + "doctor/getCheckInfo";
    public static String doctor_updateCheckInfo = API_BASE_URL + "doctor/updateCheckInfo";
    public static String check_getArea = API_BASE_URL + "admin/check/getArea";
    public static String check_getHospitals = API_BASE_URL + "admin/check/getHospitals";
    public static String check_getDepts = API_BASE_URL + "admin/check/getDepts";
    public static String check_getTitles = API_BASE_URL + "admin/check/getTitles";
    
    public static String GET_OFFLINES = API_BASE_URL + "schedule/getOfflines";
    
    public static String DOCTOR_GETFRIENDS = API_BASE_URL + "doctor/getFriends";
    /**
     * Uses API_URL, while patient_getFriends uses API_BASE_URL with the same path. Because the two
     * bases are equal, both fields hold one URL.
     */
    public static String PATIENT_GETFRIENDS = API_URL + "patient/getFriends";
    
    /**
     * The illcase group is the first set of endpoints that changeNetType rebuilds after
     * APPENDCAREURL and the follow-up fields. Among endpoints the order does not matter; only the
     * bases must be set first.
     */
    public static String GETILLCASEINFO = API_BASE_URL + "illcase/getIllCaseInfo";
    public static String GETILLCASEBYORDERID = API_BASE_URL + "illcase/getIllCaseByOrderId";
    public static String GETILLCASEPATIENT = API_BASE_URL + "illcase/getIllCasePatient";
    public static String UPDATEILLCASEPATIENT = API_BASE_URL + "illcase/updateIllCasePatient";
    public static String SAVEILLCASETYPECONTENT = API_BASE_URL + "illcase/saveIllCaseTypeContent";
    public static String GETSEEKILLINIT = API_BASE_URL + "illcase/getSeekIllInit";
    public static String ILLCASEISFINISHED = API_BASE_URL + "illcase/isFinished";
    
    public static String HASILLCASE = API_BASE_URL + "pack/order/hasIllCase";
    
    public static String DOCTOR_GETPATIENTS = API_BASE_URL + "doctor/getPatients";
    public static String patient_getFriends = API_BASE_URL + "patient/getFriends";
    public static String ADD_FRIEND = API_BASE_URL + "friends/add";
    public static String DELETE_FRIEND = API_BASE_URL + "friends/delete";
    public static String FRIEND_SETPROFILE = API_BASE_URL + "friends/setProfile";
    public static String FRIEND_BLACKLIST = API_BASE_URL + "friends/blacklist";
    public static String ADD_ROOM = API_BASE_URL + "room/add";
    public static String GET_ROOM_LIST = API_BASE_URL + "room/list";
    public static String JOIN_ROOM = API_BASE_URL + "room/join";
    /**
     * Uses UPLOAD_URL, like the certificate fields, so it follows the upload prefix and not the
     * API base.
     */
    public static String IM_FILE_UPLOAD = UPLOAD_URL + "upload/UploadServlet";
    public static String GETVOICECODE = API_BASE_URL + "/sms/randcode/getVoiceCode";

    public static String PRERESETPASSWORDGETVOICECODE = API_BASE_URL + "user/preResetPasswordVoiceCode";
    /***************************************密码部分start*************************************************************/
    public static String PRE_RESET_PASSWD = API_BASE_URL + "user/preResetPassword";
    /**
     * changeNetType rebuilds PRE_RESET_PASSWD, RESET_PASSWD and SET_PASSWD in its password block
     * with the same paths.
     */
    public static String RESET_PASSWD = API_BASE_URL + "user/resetPassword";
    public static String SET_PASSWD_AUTH_CODE = API_BASE_URL + "user/sendSMSCode";
    /**
     * Same path as PRERESETPASSWORDGETVOICECODE, so the two fields hold one URL, both before and
     * after changeIp.
     */
    public static String SET_PASSWD_VOICE_CODE = API_BASE_URL + "user/preResetPasswordVoiceCode";//设置密码语音验证码
    public static String SET_PASSWD = API_BASE_URL + "user/setPassword";

    /***************************************密码部分end***************************************************************/

    /**************************************好友信息部分MessageList********************************************/
    public static String FRIEND_MSGS = API_BASE_URL + "friends/userMsgs";
    public static String GET_SESSIONLIST = API_BASE_URL + "friends/sessionList";
    /**
     * Same path as user_get, so both fields hold one URL.
     */
    public static String GET_CONTACT_INFO = API_BASE_URL + "user/get";
    public static String APPLY_ADD = API_BASE_URL + "friends/applyAdd";
    /**************************************好友信息部分end********************************************************/

    /**************************************管理联系人部分********************************************************/
    public static String CREATE_PATIENT = API_BASE_URL + "packpatient/create";
    /**
     * The packpatient fields share one prefix with EXISTS_BIZDATA further down. Each is rebuilt in
     * changeNetType's contact-management block.
     */
    public static String GET_PACKPATIENT = API_BASE_URL + "packpatient/findByCreateUser";
    public static String FIND_PATIENT = API_BASE_URL + "packpatient/findById";
    public static String DELETE_PATIENT = API_BASE_URL + "packpatient/deleteByPk";
    public static String UPDATE_PATIENT = API_BASE_URL + "packpatient/update";
    /**************************************管理联系人部分end*******************************************************/
    public static String CREATEGROUP = API_BASE_URL + "im/msg/createGroup";

    /*********************************************user start*******************************/
    public static String REGISTER_DEVICE_TOKEN = API_BASE_URL + "/user/registerDeviceToken";
    public static String MODIFY_PUSH = API_BASE_URL + "user/settings/modifyPush";
    /*********************************************user end********************************/

    /****************************************order start**********************************/
    public static String QUERY_ORDER_LIST = API_BASE_URL + "pack/order/findOrders";
    
    public static String GET_ORDER_DISEASE_DATA = API_BASE_URL + "pack/order/orderDisease";
    public static String UP_ORDER_DISEASE_DATA = API_BASE_URL + "disease/update";
    public static String UP_REPORT_DISEASE_DATA = API_BASE_URL + "pack/checkIn/updateCase";
 
    public static String GET_ORDER_DETAIL = API_BASE_URL + "pack/order/detail";
    public static String CANCEL_ORDER = API_BASE_URL + "pack/order/cancel";
    public static String GET_TREATMENT_RECORD = API_BASE_URL + "cureRecord/findByPatientAndDoctor";
    
    /**
     * Follows UPLOAD_URL rather than the API base, like IM_FILE_UPLOAD.
     */
    public static String UPLOAD_PATIENT_AVATAR = UPLOAD_URL + "upload/CommonUploadServlet";
    
    //部门查询
    public static String DEPTFINDBYPARENT =API_BASE_URL + "/dept/findByParent";
    /**
     * Same path and base as SEARCH_DISEASE, so the two fields are equal.
     */
    public static String DISEASETYPEFINDBYNAME = API_BASE_URL + "diseaseType/findByName";
    public static String DISEASETYPEFINDBYDEPT = API_BASE_URL + "diseaseType/findByDept";
    
    public static String GETDISEASE = API_BASE_URL + "/base/getOneLevelDisease";
    public static String FINDRECOMMDISEASE = API_BASE_URL + "/groupSearch/findRecommDisease";
    public static String FINDDISEASEBYGROUP = API_BASE_URL + "/groupSearch/findDiseaseByGroup";
    public static String FINDALLGROUP = API_BASE_URL + "/groupSearch/findAllGroup";
    public static String FINDGROUPBYKEYWORD = API_BASE_URL + "/groupSearch/findGroupByKeyWord";
    public static String FINDDOCTORBYKEYWORD = API_BASE_URL + "/groupSearch/findDoctoreByKeyWord";
    public static String FINDGROUPBYDISEASE = API_BASE_URL + "/groupSearch/findGroupByDisease";
    public static String FINDDOCTORBYDISEASE = API_BASE_URL + "/groupSearch/findDoctorByDisease";
    public static String FINDGROUPBASEINFO = API_BASE_URL + "/groupSearch/findGroupBaseInfo";
    /**
     * Sits under group/doctor rather than groupSearch, unlike the fields around it.
     */
    public static String FINDONLINEDOCTOR = API_BASE_URL + "/group/doctor/listOnlineDoctorGroupByDept";
    public static String FINDDOCTORONLINEBYGROUP = API_BASE_URL + "/groupSearch/findDoctorOnlineByGroup";
    public static String FINDDOCTORONLINEBYGROUPDEPT = API_BASE_URL + "/groupSearch/findDoctorOnlineByGroupAndDept";
    public static String FINDDOCOTRBYGRUOPID = API_BASE_URL + "/groupSearch/findProDoctorByGroupId";
    public static String FINDDOCTORBYGROUP = API_BASE_URL + "/groupSearch/findDoctorByGroup";
    public static String FINDDOCTORBYGROUPFORP = API_BASE_URL + "groupSearch/findDoctorByGroupForPatient";
    //开始服务
    public static String BEGINSERVICE = API_BASE_URL + "/orderSession/beginService";
    public static String ABANDONADVISORY = API_BASE_URL + "/orderSession/abandonAdvisory";

    //取消
    public static String CANCELORDERBYSYS = API_BASE_URL + "/pack/order/cancelOrderBySystem";

    /****************************************order end**********************************/

    /****************************************im start***************************************/
    public static String QUERY_USER_INFO = API_BASE_URL + "/user/getHeaderByUserIds";
    public static String GUIDE_END_SERVICE = API_BASE_URL + "/guide/endService";
    public static String GUIDE_EXIST = API_BASE_URL + "/guide/exist";
    public static String GUIDE_ORDER_DISEASE = API_BASE_URL + "/guide/orderDisease";
    public static String GUIDE_UPDATE_ORDERDISEASE = API_BASE_URL + "/guide/updateOrderDisease";

    /****************************************im**************************************/

     public static String APPENDCAREURL = API_BASE_URL + "pack/follow/appendCareUrl";
     /**
      * One of the five fields built on HEALTH_API_BASE_URL. The others are FINDORDERDRUG,
      * GETCHECKITEMDETAIL, UPLOADCHECKITEM and GETCAREITEMSTATUS, and all of them get /careplan/
      * rather than /health/.
      */
     public static String GENERATELINKBYCAREPLAN = HEALTH_API_BASE_URL + "pack/carePlan/generateLinkByCarePlan";
     public static String GET_SCHEDULE = API_BASE_URL + "pack/orderExpand/getSchedule";
     public static String GET_SCHEDULES = API_BASE_URL + "pack/orderExpand/getSchedules";
     public static String SCHEDULE_TIME = API_BASE_URL + "pack/orderExpand/scheduleTime";
 
     public static String GETREMINDVOICE = API_BASE_URL + "/user/getRemindVoice";
     public static String SETREMINDVOICE = API_BASE_URL + "/user/setRemindVoice";
     
      public static String SENDOVERTIME_MSG = API_BASE_URL + "im/msg/sendOvertimeMsg";
 
     public static String FINDFOLLOWUPTEMPLATEDETAIL = API_BASE_URL + "pack/followReForm/findFollowUpTemplateDetail";
     public static String FINDFOLLOWUPTEMPLATE = API_BASE_URL + "pack/followReForm/findFollowUpTemplate";
     public static String FINDFOLLOWUPTEMPLATEDETAILBYORDERID = API_BASE_URL + "pack/followReForm/findFollowUpTemplateDetailByOrderId";
 
     public static String FINDPACKDRUGVIEW = API_BASE_URL +"pack/pack/findPackDrugView";
     public static String FINDORDERDRUG = HEALTH_API_BASE_URL + "pack/carePlan/findOrderDrug";
     /**
      * Built from API_BASE_WEB_URL, which has the same form in both shapes, so this is IP +
      * "/health/web/attachments/declaration/declaration.html" whatever the scheme.
      */
     public static String SERVICE_ARTICEL = API_BASE_WEB_URL + "attachments/declaration/declaration.html";

     public static String GET_PUB_USER_INFO = API_BASE_URL + "pub/get";
     public static String GET_3_SCHEDULE = API_BASE_URL + "pack/orderExpand/get3Schedule";

     public static String SERVER_TIME = API_BASE_URL + "common/getServerTime";

     public static String GETCHECKBILLLIST = API_BASE_URL + "checkbill/getCheckbillList";
     public static String GETCHECKBILLDETAIL = API_BASE_URL + "checkbill/getCheckBillDetail";
     public static String GETCHECKITEMDETAIL = HEALTH_API_BASE_URL + "pack/carenew/getCheckItemDetail";

     public static String GETCHECKITEMCOUNT = API_BASE_URL + "checkbill/getCheckItemCount";
     /**
      * Same path and base as GET_CHECKITEM_BYCLASSIFY further down, so the two fields hold one
      * URL.
      */
     public static String GETCHECKITEMBYCLASSIFY = API_BASE_URL + "checkbill/getCheckItemByClassify";
     public static String GETCHECKITEMDETAILBYID = API_BASE_URL + "checkbill/getCheckItemDetailById";
     public static String UPLOADCHECKITEM = HEALTH_API_BASE_URL + "pack/carenew/uploadCheckItem";
     public static String UPDATECHECKITEM = API_BASE_URL + "checkbill/updateCheckItem";

    public static String QUERY_PACK = API_BASE_URL + "pack/pack/queryPack";
    /*********************************pack***************************/
     public static String PACKINFO = API_BASE_URL + "pack/pack/packInfo";

    /***********************************pack end********************/

    /***************************************Evaluate*****************************/
     public static String EVALUATE_ISEVALUATED = API_BASE_URL + "pack/evaluate/isEvaluated";
     /**
      * The evaluate fields all sit under pack/evaluate/. changeNetType rebuilds them together in
      * its Evaluate block.
      */
     public static String EVALUATE_ADDEVALUATION = API_BASE_URL + "pack/evaluate/addEvaluation";
     public static String EVALUATE_GETTOPSIX = API_BASE_URL + "pack/evaluate/getTopSix";
     public static String EVALUATE_GETDETAIL = API_BASE_URL + "pack/evaluate/getEvaluationDetail";
     public static String EVALUATE_GETITEM = API_BASE_URL + "pack/evaluate/getEvaluationItem";


     /*****************************************Evaluate end****************************/

     public static String EXISTS_BIZDATA = API_BASE_URL + "packpatient/existsBizData";

    /*****************************************archive  start**************************/
     public static String ARCHIVE_LIST = API_BASE_URL + "vpanfile/searchFile";
     /**
      * The archive fields share the vpanfile/ prefix and are rebuilt as a group in changeNetType.
      */
     public static String ARCHIVE_SEARCH_ALL = API_BASE_URL + "vpanfile/searchUploadAndSendFile";
     public static String SAVE_FILE = API_BASE_URL + "vpanfile/communitySaveFile";
     public static String IS_IN_MY_FILE_LIST = API_BASE_URL + "vpanfile/isInMyFileList";
    /*****************************************archive end**************************/

    /*****************************************guideList start**************************/
     public static String FIND_DOCTORS = API_BASE_URL + "guide/findDoctors";
     public static String CONTINUE_WAIT = API_BASE_URL + "guide/sendOnWaiterMsg";
     public static String DOCTOR_GUIDE_HELP = API_BASE_URL + "guide/sendCommendMsg";
     public static String SEND_NEW_DOCTOR = API_BASE_URL + "guide/sendDoctorCard";
     public static String addDialogueImg = API_BASE_URL + "guide/addDialogueImg";
     public static String DOCTOR_ASSISTANT_IS_OVER_PAY_TIME_TWO_DAYS = API_BASE_URL + "/doctorAssistant/isOverPayTimeTwoDays";
     public static String DOCTOR_ASSISTANT_CANCEL_ORDER = API_BASE_URL + "/doctorAssistant/cancelOrder";

     public static String GET_GUEST_TOKEN = API_BASE_URL + "user/getGuestToken";   //获取游客Token

     //获取病例
     public static String getIllRecordList = API_BASE_URL + "illcase/illRecords";
     public static String getIllcaseBaseContentById = API_BASE_URL + "illcase/getIllcaseBaseContentById";
     public static String createIllCaseInfo = API_BASE_URL + "illcase/createIllCaseInfo";
     //获取订单信息
     public static String orderDetail = API_BASE_URL + "pack/order/orderDetail";

     //文章访问统计
     public static String VISIT_ARTICLE = API_BASE_URL + "article/statisticsArticleVisit";

     //获取当前状态是否可以使用干预措施，检测项目
     public static String GETCAREITEMSTATUS = HEALTH_API_BASE_URL + "pack/carenew/getCareItemStatus";

     //查询服务包信息
     public static String getById = API_BASE_URL + "serviceCate/getById";

    //查询支付列表
     public static String QUERYFEEBILLBYORDER = API_BASE_URL + "pack/feebill/queryFeeBillByOrder";

    /**
     * changeNetType reassigns the captcha, WeChat and phone-verification fields from here with the
     * same paths, near its end.
     */
    public static String GET_IDENTIFYING_CODE = API_BASE_URL + "user/sendCaptcha";

    public static String GET_VOICE_CODE = API_BASE_URL + "user/sendVoiceCaptcha";

    public static String IDENTIFYING_CODE_LOGIN = API_BASE_URL + "user/loginByCaptcha";

    /**
     * GET_WECHAT_STATUS, WECHAT_LOGIN and IS_BIND_WECHAT are rebuilt one after another in
     * changeNetType.
     */
    public static String GET_WECHAT_STATUS = API_BASE_URL + "user/getWeChatStatus";

    public static String WECHAT_LOGIN = API_BASE_URL + "user/loginByWeChat";

    public static String IS_BIND_WECHAT = API_BASE_URL + "user/isBindWechat";

    public static String GET_COMMON_DISEASES = API_BASE_URL + "diseaseType/getCommonDiseases";

    public static String GET_GROUP_RECOMMENDED = API_BASE_URL + "group/getGroupRecommendedList";

    /**
     * Same path and base as SET_PASSWD_AUTH_CODE, so the two fields are equal.
     */
    public static String SET_PHONE_GET_SMS_CODE = API_BASE_URL + "user/sendSMSCode";

    public static String SET_PHONE_GET_VOICE_CODE = API_BASE_URL + "user/sendVoiceCode";

    public static String SET_PHONE_VERIFY_CODE = API_BASE_URL + "user/verifyCode";



    //获取医生服务列表-图文服务
    public static String GET_RECOMMEND_DOCTOR = API_BASE_URL + "recommend/getRecommendDocList";
    //获取医生列表-电话服务
    public static String GET_INTEGRAL_DOCTOR = API_BASE_URL + "integralDoctor/getIntegralDoctorList";
    //获取医生服务列表-电话服务
    public static String GET_DOCTOR_INTEGRAL_SERVICE = API_BASE_URL + "integralDoctor/getIntegralPackByDoctorId";

    // 更新手机号
    public static String UPDATE_TEL = API_BASE_URL + "user/updateTel";


    //用户唯一性校验:
    public static String USER_EXISTS_USER = API_BASE_URL + "user/existsUser";


    //我的动态 - 最新动态
    public static String DOCTOR_DYNAMIC = API_BASE_URL + "dynamic/getPatientRelatedDynamicList";

    //本组医学知识
    public static String GROUP_KNOWLEDGE = API_BASE_URL + "knowledge/getGroupMedicalKnowledgeList";


    //医生医学知识
    public static String DOCTOR_KNOWLEDGE = API_BASE_URL + "knowledge/getDoctorMedicalKnowledgeList";

    //(根据疾病id搜索所有信息)
    public static String SEARCH_DISEASE_BY_ID = API_BASE_URL + "diseaseType/findById";


    //自诊
    public static String AUTO_DIAGNOSE_GET_DISEASE_LIST = API_BASE_URL + "autoDiagnose/getDiseaseList";

    //自诊 搜索
    public static String SEARCH_DISEASE_BY_KEY = API_BASE_URL + "diseaseType/findByKeyword";

    //根据疾病id获取医生
    public static String GET_DOCTOR_BY_DISEASEID = API_BASE_URL + "groupSearch/getDoctorsByDiseaseId";

    //-----------聊天相关
    //促请缓存被服务者接口
    public static String CACHEBESERVICEDUSER= API_BASE_URL + "orderSession/cacheBeServicedUser";

    public static String GET_DOCTOR_INTRO = API_BASE_URL + "doctor/getIntro";
    //医生动态
    public static String DOCTOR_DYNAMIC_LIST_BY_ID = API_BASE_URL + "dynamic/getDoctorDynamicListByDoctorId";
//微信扫描
    public static String WX_QR_SCANNING = API_BASE_URL + "qr/wxQrScanning";

     //h5 健康知识
    public static String GET_URL_BY_ID = API_BASE_URL + "knowledge/getUrlById";


    /********************免费问医生*********************/
    public static String CACHE_SEND_MSG = API_BASE_URL + "orderSession/cacheSessionMessageRecord";

    //根据经纬度查询医生
    public static String GET_NEARBY_DOCTOR = API_BASE_URL + "geoNear/findDoctorByLocation";
    //按条件搜索医生
    public static String SEARCH_DOC_RESULT_LIST = API_BASE_URL + "geoNear/findDoctorByCondition";
    //获取所有科室
    public static String GET_ALL_GEODEPTS = API_BASE_URL + "geoNear/getAllGeoDepts";
    //获取常见检查/查化验
    public static String GET_CHECKSUGGEST = API_BASE_URL + "base/getCheckSuggest";
    //搜索检查检验项目
    public static String SEARCH_CHECKSUGGEST = API_BASE_URL + "base/searchCheckSuggest";
    //根据检查类型，查询可添加检查项
    public static String GET_CHECKITEM_BYCLASSIFY = API_BASE_URL + "checkbill/getCheckItemByClassify";

    /****************************************找医生*********************************/
    public static String FINDGROUPBYDISEASEIDS = API_BASE_URL + "/groupSearch/findGroupByDiseaseIds";
    public static String GETDOCTORBYDISEASEIDS = API_BASE_URL + "/groupSearch/getDoctorsByDiseaseIds";

    /****************************************录入病历添加疾病*********************************/
    public static String Get_DISEASE_THREE = API_BASE_URL + "base/getDisease";
    public static String GET_COMMON_DISEASE = API_BASE_URL + "cureRecord/getCommonDisease";
    public static String GETDOCRECOMENDDIS = API_BASE_URL + "pack/checkIn/getDocRecomendDis";
    public static String SEARCH_DISEASE = API_BASE_URL + "diseaseType/findByName";//按名称搜索疾病
    public static String CHOICE_PATIENT_LIST = API_BASE_URL + "pack/checkIn/getPatientsWithStatus";
    //添加用药并发送消息
    public static String COMMIT_USE_DRUG = API_BASE_URL + "pack/illHistory/addDrugCaseAndSendMsg";
    //添加自己的检查项录入
    public static String COMMIT_CHECK_PROJECT = API_BASE_URL + "pack/illHistory/addCheckItemBySelf";
    //+疾病标签--查询疾病标签
    public static String DISEASELABER_USER_CHECK = API_BASE_URL + "diseaseLaber/user/check";
    public static String DISEASELABER_USER_LABERS = API_BASE_URL + "diseaseLaber/user/labers";

    public static String ADD_CHECK_ITEM = API_BASE_URL + "pack/illHistory/addCheckItem";
    /******************************查看检查单***********************************/
    public static String GET_CHECK_BILL = API_BASE_URL + "checkbill/getCheckItem";
    public static String IS_CHECK_BILL_FINISH = API_BASE_URL + "checkbill/isCheckItemFinish";

    /**
     * Last endpoint field declared. changeNetType reassigns it as its final step.
     */
    public static String GET_VIDEOGRAPHY = API_BASE_URL + "pack/indicator/videoGraphy";//视频

    /**
     * Rebuilds the bases and endpoints for the address already stored in IP. It is private, and
     * its only caller is changeIp, which assigns IP = ip first, so ip and IP hold the same string
     * here. The steps run in a fixed order: bases for the chosen shape, media environment, Cts
     * mirrors, ImSdk, then endpoints. Each endpoint concatenates the base value current at that
     * moment. A null ip throws NullPointerException at the https test before any base changes, but
     * by then changeIp has already stored null in IP and the XMPP fields.
     */
    private static void changeNetType(String ip) {
        // http
        if (!ip.contains("https")) {
             // This is the http shape, taken when ip lacks the substring https anywhere, so the
             // test is not limited to the scheme. This if only settles the download port and, for
             // the last two cases, a first QiNiuUtils environment. An address containing
             // devEnviIp, testEnviIp, proTestEnviIp or demoEnviIp gets port 8081, and one
             // containing proEnviIp gets 9000. The first contains match in this order wins.
             if (IP.contains(AppConfig.devEnviIp) ||
                    IP.contains(AppConfig.testEnviIp) || IP.contains(AppConfig.proTestEnviIp) || IP.contains(AppConfig.demoEnviIp)) {
                 DOWNLOAD_AVATAR_BASE_URL = IP + ":8081/";
                 DOWNLOAD_URL = IP + ":8081/";
            } else if (IP.contains(AppConfig.proEnviIp)) {
                 // Another changeEnv call in the chain below follows, and that chain runs for
                 // every address.
                 QiNiuUtils.changeEnv(".file.media-host.example");
                 DOWNLOAD_URL = IP + ":9000/";
                 DOWNLOAD_AVATAR_BASE_URL = IP + ":9000/";
            } else {//dev = 开发
                 // For example, an address that matches no AppConfig marker lands here and gets
                 // port 8081. The chain below then passes the same .dev. suffix again.
                 QiNiuUtils.changeEnv(".dev.file.media-host.example");
                 DOWNLOAD_URL = IP + ":8081/";
                 DOWNLOAD_AVATAR_BASE_URL = IP + ":8081/";
            }
             API_URL = IP + ":80/health/";
             IM_BASE_URL = IP + ":8090/";
             API_BASE_WEB_URL = IP + "/health/web/";
             // Must follow the API_URL assignment above. If the two were swapped, API_BASE_URL
             // would keep the previous address while API_URL moved, and the two endpoint groups
             // would split across servers.
             API_BASE_URL = API_URL;
             HEALTH_API_BASE_URL = IP + ":80/careplan/";
              UPLOAD_URL = IP + ":9000/";
              API_BASE_COMMUNITY_URL = IP + ":80/";

        } else {// https
             API_URL = IP + "/health/";
             IM_BASE_URL = IP + "/";
             DOWNLOAD_AVATAR_BASE_URL = IP + "/";// 头像
             API_BASE_WEB_URL = IP + "/health/web/";
             // Again taken from the API_URL just set, so the alias stays equal in this shape too.
             API_BASE_URL = API_URL;
             HEALTH_API_BASE_URL = IP + "/careplan/";
             DOWNLOAD_URL = IP + "/";
             UPLOAD_URL = IP + "/";
             API_BASE_COMMUNITY_URL = IP + "/";

        }
        // Picks the QiNiuUtils environment for every address in both shapes. It tests markers in
        // this order and stops at the first contains match: devEnviIp, then testEnviIp or
        // demoEnviIp, then proTestEnviIp, then proEnviIp. An address that matches none falls to
        // the .dev. suffix, and if one address contains two markers, the earlier test decides.
        if (IP.contains(AppConfig.devEnviIp)) {//开发
            QiNiuUtils.changeEnv(".dev.file.media-host.example");
        } else if (IP.contains(AppConfig.testEnviIp) || IP.contains(AppConfig.demoEnviIp)) {//测试
            QiNiuUtils.changeEnv(".test.file.media-host.example");
        } else if (IP.contains(AppConfig.proTestEnviIp)) {
            // proTestEnviIp and proEnviIp get the same suffix, so the two cases differ only in the
            // http download port chosen above.
            QiNiuUtils.changeEnv(".file.media-host.example");
        } else if (IP.contains(AppConfig.proEnviIp)) {//正式
            QiNiuUtils.changeEnv(".file.media-host.example");
        } else {//dev = 开发
            QiNiuUtils.changeEnv(".dev.file.media-host.example");
        }
        // Mirrors the three new bases into Cts's static fields. This runs after both branches, so
        // the copied values are the new ones. Code that reads Cts rather than Constants sees the
        // new address only from this point.
        Cts.API_BASE_COMMUNITY_URL = API_BASE_COMMUNITY_URL;
        Cts.API_BASE_URL = API_BASE_URL;
        Cts.HEALTH_API_BASE_URL = HEALTH_API_BASE_URL;

        // Passes IP itself, scheme included, to the ImSdk singleton, not a built base such as
        // IM_BASE_URL.
        ImSdk.getInstance().changeIp(IP);
        // From here, each endpoint is rebuilt from the new bases. Each line must use the same base
        // and path as its initializer above, or the field would differ between its load-time value
        // and its value after changeIp.
        APPENDCAREURL = API_BASE_URL + "pack/follow/appendCareUrl";
        GENERATELINKBYCAREPLAN = HEALTH_API_BASE_URL + "pack/carePlan/generateLinkByCarePlan";
        FINDFOLLOWUPTEMPLATEDETAIL = API_BASE_URL + "pack/followReForm/findFollowUpTemplateDetail";
        FINDFOLLOWUPTEMPLATE = API_BASE_URL + "pack/followReForm/findFollowUpTemplate";
        FINDFOLLOWUPTEMPLATEDETAILBYORDERID = API_BASE_URL + "pack/followReForm/findFollowUpTemplateDetailByOrderId";

        FINDPACKDRUGVIEW = API_BASE_URL +"pack/pack/findPackDrugView";
        FINDORDERDRUG = HEALTH_API_BASE_URL + "pack/carePlan/findOrderDrug";

        GETILLCASEINFO = API_BASE_URL + "illcase/getIllCaseInfo";
        GETILLCASEBYORDERID = API_BASE_URL + "illcase/getIllCaseByOrderId";
        GETILLCASEPATIENT = API_BASE_URL + "illcase/getIllCasePatient";
        UPDATEILLCASEPATIENT = API_BASE_URL + "illcase/updateIllCasePatient";
        SAVEILLCASETYPECONTENT = API_BASE_URL + "illcase/saveIllCaseTypeContent";
        GETSEEKILLINIT = API_BASE_URL + "illcase/getSeekIllInit";
        ILLCASEISFINISHED = API_BASE_URL + "illcase/isFinished";
        PUB_ISCUSTOMER = API_BASE_URL + "pub/isCustomer";

        // These use API_URL and most of the rest use API_BASE_URL. Both were set above to the same
        // string, so the choice does not change the result.
        GET_DOCTORS = API_URL + "patient/getDoctors";
        GET_PATIENT_DOCTOR = API_URL + "groupSearch/getPatientDoctor";

        GET_HOSPITALS = API_URL + "assistant/getHospitals";
        GET_HOSPITALS_DOCTORS = API_URL + "assistant/getHospitalDoctors";
        USER_REGISTER = API_URL + "user/register";
        VERIFY_TELEPHONE = API_URL + "sms/verify/telephone";
        SEND_AUTH_CODE = API_URL + "sms/randcode/getSMSCode";
        VERIFY_CODE = API_URL + "sms/randcode/verifyCode";
        VERIFYRESETPASSWORD = API_URL + "user/verifyResetPassword";
        USER_UPDATE = API_URL + "user/update";
        // The prefix switches back to API_BASE_URL here; it is the same text as API_URL.
        UPDATE_DOCTOR = API_BASE_URL + "user/updateDoctor";
        USER_LORGIN = API_BASE_URL + "user/login";
        USER_LORGIN_AUTO = API_BASE_URL + "user/login/auto";
        // Upload endpoints follow UPLOAD_URL, so an http IP gives IP + ":9000/upload/cert" and an
        // https IP gives IP + "/upload/cert".
        UPLOAD_CERT = UPLOAD_URL + "upload/cert";
        DOWNLOAD_CERT = UPLOAD_URL + "upload/getCertPath";

        GET_ASSISTANTS = API_BASE_URL + "doctor/getAssistants";
        GET_QRCODE = API_BASE_URL + "qr/createQRImage";
        GET_SETTING_INFO = API_BASE_URL + "user/settings";
        UP_SETTING_INFO = API_BASE_URL + "user/settings/update";
        LOGOUT = API_BASE_URL + "user/logout";
        GET_VERSION = API_BASE_URL + "appService/getVersion";
        MODIFY_PWD = API_BASE_URL + "user/updatePassword";
        GET_PERSONAL_INFO = API_BASE_URL + "user/getSelfProfile";
        QUERY_PACK_BY_ID = API_BASE_URL + "pack/pack/get";

        HASILLCASE = API_BASE_URL + "pack/order/hasIllCase";
        doctor_setIntro = API_BASE_URL + "doctor/setIntro";
        doctor_setWork = API_BASE_URL + "doctor/setWork";
        doctor_setSkill = API_BASE_URL + "doctor/setSkill";
        doctor_updatePatientTag = API_BASE_URL + "doctor/updatePatientTag";
        doctor_updateFriendTag = API_BASE_URL + "doctor/updateFriendTag";
        patient_updateFriendTag = API_BASE_URL + "patient/updateFriendTag";
        patient_addFriendTag = API_BASE_URL + "patient/addFriendTag";
        doctor_getPatientTags = API_BASE_URL + "doctor/getPatientTags";
        doctor_getFriendTags = API_BASE_URL + "doctor/getFriendTags";
        patient_getFriendTags = API_BASE_URL + "patient/getFriendTags";
        doctor_addFriendTag = API_BASE_URL + "doctor/addFriendTag";
        doctor_addPatientTag = API_BASE_URL + "doctor/addPatientTag";
        feedback = API_BASE_URL + "feedback/save";
        user_search = API_BASE_URL + "user/search";
        user_get = API_BASE_URL + "user/get";
        doctor_getCheckInfo = API_BASE_URL + "doctor/getCheckInfo";
        doctor_updateCheckInfo = API_BASE_URL + "doctor/updateCheckInfo";
        check_getArea = API_BASE_URL + "admin/check/getArea";
        check_getHospitals = API_BASE_URL + "admin/check/getHospitals";
        check_getDepts = API_BASE_URL + "admin/check/getDepts";
        check_getTitles = API_BASE_URL + "admin/check/getTitles";
        GET_OFFLINES = API_BASE_URL + "schedule/getOfflines";
        DOCTOR_GETFRIENDS = API_BASE_URL + "doctor/getFriends";
        // Built from API_URL like its declaration, and equal to patient_getFriends rebuilt a few
        // lines below.
        PATIENT_GETFRIENDS = API_URL + "patient/getFriends";

        DOCTOR_GETPATIENTS = API_BASE_URL + "doctor/getPatients";
        patient_getFriends = API_BASE_URL + "patient/getFriends";
        ADD_FRIEND = API_BASE_URL + "friends/add";
        DELETE_FRIEND = API_BASE_URL + "friends/delete";
        FRIEND_SETPROFILE = API_BASE_URL + "friends/setProfile";
        FRIEND_BLACKLIST = API_BASE_URL + "friends/blacklist";
        ADD_ROOM = API_BASE_URL + "room/add";
        GET_ROOM_LIST = API_BASE_URL + "room/list";
        JOIN_ROOM = API_BASE_URL + "room/join";
        IM_FILE_UPLOAD = UPLOAD_URL + "upload/UploadServlet";
        GETVOICECODE = API_BASE_URL + "/sms/randcode/getVoiceCode";

        PRERESETPASSWORDGETVOICECODE = API_BASE_URL + "user/preResetPasswordVoiceCode";
        /***************************************密码部分start*************************************************************/
        PRE_RESET_PASSWD = API_BASE_URL + "user/preResetPassword";
        RESET_PASSWD = API_BASE_URL + "user/resetPassword";
        SET_PASSWD_AUTH_CODE = API_BASE_URL + "user/sendSMSCode";
        SET_PASSWD_VOICE_CODE = API_BASE_URL + "user/preResetPasswordVoiceCode";//设置密码语音验证码

        SET_PASSWD = API_BASE_URL + "user/setPassword";

        /***************************************密码部分end***************************************************************/

        /**************************************好友信息部分********************************************/
        FRIEND_MSGS = API_BASE_URL + "friends/userMsgs";
        GET_SESSIONLIST = API_BASE_URL + "friends/sessionList";
        GET_CONTACT_INFO = API_BASE_URL + "user/get";
        APPLY_ADD = API_BASE_URL + "friends/applyAdd";
        /**************************************好友信息部分end********************************************/

        /**************************************管理联系人部分********************************************/
        CREATE_PATIENT = API_BASE_URL + "packpatient/create";
        GET_PACKPATIENT = API_BASE_URL + "packpatient/findByCreateUser";
        FIND_PATIENT = API_BASE_URL + "packpatient/findById";
        DELETE_PATIENT = API_BASE_URL + "packpatient/deleteByPk";
        UPDATE_PATIENT = API_BASE_URL + "packpatient/update";
        /**************************************管理联系人部分end*******************************************************/
        CREATEGROUP = API_BASE_URL + "im/msg/createGroup";

        /*********************************************user  start*******************************/
        REGISTER_DEVICE_TOKEN = API_BASE_URL + "/user/registerDeviceToken";
        MODIFY_PUSH = API_BASE_URL + "user/settings/modifyPush";
        /*********************************************user  end********************************/

        /****************************************order  start**********************************/
        QUERY_ORDER_LIST = API_BASE_URL + "pack/order/findOrders";
        GET_ORDER_DETAIL = API_BASE_URL + "pack/order/detail";

        GET_ORDER_DISEASE_DATA = API_BASE_URL + "pack/order/orderDisease";
        UP_ORDER_DISEASE_DATA = API_BASE_URL + "disease/update";
        UP_REPORT_DISEASE_DATA = API_BASE_URL + "pack/checkIn/updateCase";

        CANCEL_ORDER = API_BASE_URL + "pack/order/cancel";
        GET_TREATMENT_RECORD = API_BASE_URL + "cureRecord/findByPatientAndDoctor";

        UPLOAD_PATIENT_AVATAR = UPLOAD_URL + "upload/CommonUploadServlet";

        DEPTFINDBYPARENT = API_BASE_URL + "/dept/findByParent";
        DISEASETYPEFINDBYNAME = API_BASE_URL + "diseaseType/findByName";
        DISEASETYPEFINDBYDEPT = API_BASE_URL + "diseaseType/findByDept";

        GETDISEASE = API_BASE_URL + "/base/getOneLevelDisease";
        FINDRECOMMDISEASE = API_BASE_URL + "/groupSearch/findRecommDisease";
        FINDDISEASEBYGROUP = API_BASE_URL + "/groupSearch/findDiseaseByGroup";
        FINDALLGROUP = API_BASE_URL + "/groupSearch/findAllGroup";
        FINDGROUPBYKEYWORD = API_BASE_URL + "/groupSearch/findGroupByKeyWord";
        FINDDOCTORBYKEYWORD = API_BASE_URL + "/groupSearch/findDoctoreByKeyWord";
        FINDGROUPBYDISEASE = API_BASE_URL + "/groupSearch/findGroupByDisease";
        FINDDOCTORBYDISEASE = API_BASE_URL + "/groupSearch/findDoctorByDisease";
        FINDGROUPBASEINFO = API_BASE_URL + "/groupSearch/findGroupBaseInfo";

        FINDONLINEDOCTOR = API_BASE_URL + "/group/doctor/listOnlineDoctorGroupByDept";
        FINDDOCTORONLINEBYGROUP = API_BASE_URL + "/groupSearch/findDoctorOnlineByGroup";
        FINDDOCTORONLINEBYGROUPDEPT = API_BASE_URL + "/groupSearch/findDoctorOnlineByGroupAndDept";
        FINDDOCOTRBYGRUOPID = API_BASE_URL + "/groupSearch/findProDoctorByGroupId";
        FINDDOCTORBYGROUP = API_BASE_URL + "/groupSearch/findDoctorByGroup";
        FINDDOCTORBYGROUPFORP = API_BASE_URL + "groupSearch/findDoctorByGroupForPatient";
        //开始服务
        BEGINSERVICE = API_BASE_URL + "/orderSession/beginService";

        ABANDONADVISORY = API_BASE_URL + "/orderSession/abandonAdvisory";
        //取消
        CANCELORDERBYSYS = API_BASE_URL + "/pack/order/cancelOrderBySystem";

        /****************************************order end**********************************/

        /****************************************im**************************************/

        QUERY_USER_INFO = API_BASE_URL + "/user/getHeaderByUserIds";
        GUIDE_END_SERVICE = API_BASE_URL + "/guide/endService";
        GUIDE_EXIST = API_BASE_URL + "/guide/exist";
        GUIDE_ORDER_DISEASE = API_BASE_URL + "/guide/orderDisease";
        GUIDE_UPDATE_ORDERDISEASE = API_BASE_URL + "/guide/updateOrderDisease";

        GET_SCHEDULE = API_BASE_URL + "pack/orderExpand/getSchedule";
        GET_SCHEDULES = API_BASE_URL + "pack/orderExpand/getSchedules";
        SCHEDULE_TIME = API_BASE_URL + "pack/orderExpand/scheduleTime";

        GETREMINDVOICE = API_BASE_URL + "/user/getRemindVoice";
        SETREMINDVOICE = API_BASE_URL + "/user/setRemindVoice";

        SENDOVERTIME_MSG = API_BASE_URL + "im/msg/sendOvertimeMsg";
         // Depends on API_BASE_WEB_URL rather than the API base, so its path is the same in both
         // shapes.
         SERVICE_ARTICEL = API_BASE_WEB_URL + "attachments/declaration/declaration.html";

        GET_PUB_USER_INFO = API_BASE_URL + "pub/get";

        GET_3_SCHEDULE = API_BASE_URL + "pack/orderExpand/get3Schedule";

        SERVER_TIME = API_BASE_URL + "common/getServerTime";

        GETCHECKBILLLIST = API_BASE_URL + "checkbill/getCheckbillList";
        GETCHECKBILLDETAIL = API_BASE_URL + "checkbill/getCheckBillDetail";
        // The HEALTH_API_BASE_URL endpoints pick up the /careplan/ base, with :80 in the http
        // shape and no port in the https shape.
        GETCHECKITEMDETAIL = HEALTH_API_BASE_URL + "pack/carenew/getCheckItemDetail";

        GETCHECKITEMCOUNT = API_BASE_URL + "checkbill/getCheckItemCount";
        GETCHECKITEMBYCLASSIFY = API_BASE_URL + "checkbill/getCheckItemByClassify";
        GETCHECKITEMDETAILBYID = API_BASE_URL + "checkbill/getCheckItemDetailById";
        UPLOADCHECKITEM = HEALTH_API_BASE_URL + "pack/carenew/uploadCheckItem";
        UPDATECHECKITEM = API_BASE_URL + "checkbill/updateCheckItem";

        QUERY_PACK = API_BASE_URL + "pack/pack/queryPack";

        /*****************************************pack**************************************/
        PACKINFO = API_BASE_URL + "pack/pack/packInfo";
        /*****************************************pack end**********************************/

        /*****************************************Evaluate start****************************/
        EVALUATE_ISEVALUATED = API_BASE_URL + "pack/evaluate/isEvaluated";
        EVALUATE_ADDEVALUATION = API_BASE_URL + "pack/evaluate/addEvaluation";
        EVALUATE_GETTOPSIX = API_BASE_URL + "pack/evaluate/getTopSix";
        EVALUATE_GETDETAIL = API_BASE_URL + "pack/evaluate/getEvaluationDetail";
        EVALUATE_GETITEM = API_BASE_URL + "pack/evaluate/getEvaluationItem";
        /*****************************************Evaluate end******************************/

        EXISTS_BIZDATA = API_BASE_URL + "packpatient/existsBizData";

        /*****************************************archive  start****************************/
        ARCHIVE_LIST = API_BASE_URL + "vpanfile/searchFile";
        ARCHIVE_SEARCH_ALL = API_BASE_URL + "vpanfile/searchUploadAndSendFile";
        SAVE_FILE = API_BASE_URL + "vpanfile/communitySaveFile";
        IS_IN_MY_FILE_LIST = API_BASE_URL + "vpanfile/isInMyFileList";
        /*****************************************archive  end******************************/

        /*****************************************guideList  start**************************/
        FIND_DOCTORS = API_BASE_URL + "guide/findDoctors";
        CONTINUE_WAIT = API_BASE_URL + "guide/sendOnWaiterMsg";
        DOCTOR_GUIDE_HELP = API_BASE_URL + "guide/sendCommendMsg";
        SEND_NEW_DOCTOR = API_BASE_URL + "guide/sendDoctorCard";
        addDialogueImg = API_BASE_URL + "guide/addDialogueImg";
        DOCTOR_ASSISTANT_IS_OVER_PAY_TIME_TWO_DAYS = API_BASE_URL + "/doctorAssistant/isOverPayTimeTwoDays";
        DOCTOR_ASSISTANT_CANCEL_ORDER = API_BASE_URL + "/doctorAssistant/cancelOrder";

        //获取游客Token
        GET_GUEST_TOKEN = API_BASE_URL + "user/getGuestToken";

        //获取病例
        getIllRecordList = API_BASE_URL + "illcase/illRecords";
        getIllcaseBaseContentById = API_BASE_URL + "illcase/getIllcaseBaseContentById";
        createIllCaseInfo = API_BASE_URL + "illcase/createIllCaseInfo";
        //获取订单信息
        orderDetail = API_BASE_URL + "pack/order/orderDetail";
        //文章访问统计
        VISIT_ARTICLE = API_BASE_URL + "article/statisticsArticleVisit";

        //获取当前状态是否可以使用干预措施，检测项目
        GETCAREITEMSTATUS = HEALTH_API_BASE_URL + "pack/carenew/getCareItemStatus";

        //查询服务包信息
        getById = API_BASE_URL + "serviceCate/getById";
        //查询支付单据
        QUERYFEEBILLBYORDER = API_BASE_URL + "pack/feebill/queryFeeBillByOrder";

        GET_IDENTIFYING_CODE = API_BASE_URL + "user/sendCaptcha";

        GET_VOICE_CODE = API_BASE_URL + "user/sendVoiceCaptcha";

        IDENTIFYING_CODE_LOGIN = API_BASE_URL + "user/loginByCaptcha";

        GET_WECHAT_STATUS = API_BASE_URL + "user/getWeChatStatus";

        WECHAT_LOGIN = API_BASE_URL + "user/loginByWeChat";

        IS_BIND_WECHAT = API_BASE_URL + "user/isBindWechat";

        GET_COMMON_DISEASES = API_BASE_URL + "diseaseType/getCommonDiseases";
        MEDIC_RUL = IP + ":9002/web/api";
        MEDIC_RUL_CODE = IP + ":9002/";
        AUTO_DIAGNOSE_GET_DISEASE_LIST = API_BASE_URL + "autoDiagnose/getDiseaseList";
        Get_DISEASE_THREE = API_BASE_URL + "base/getDisease";
        GET_COMMON_DISEASE = API_BASE_URL + "cureRecord/getCommonDisease";

        GET_GROUP_RECOMMENDED = API_BASE_URL + "group/getGroupRecommendedList";

        SET_PHONE_GET_SMS_CODE = API_BASE_URL + "user/sendSMSCode";

        SET_PHONE_GET_VOICE_CODE = API_BASE_URL + "user/sendVoiceCode";

        SET_PHONE_VERIFY_CODE = API_BASE_URL + "user/verifyCode";

        //获取医生服务列表-图文服务
        GET_RECOMMEND_DOCTOR = API_BASE_URL + "recommend/getRecommendDocList";
        //获取医生列表-电话服务
        GET_INTEGRAL_DOCTOR = API_BASE_URL + "integralDoctor/getIntegralDoctorList";
        //获取医生服务列表-电话服务
        GET_DOCTOR_INTEGRAL_SERVICE = API_BASE_URL + "integralDoctor/getIntegralPackByDoctorId";
        // 更新手机号
        UPDATE_TEL = API_BASE_URL + "user/updateTel";

        //用户唯一性校验:
        USER_EXISTS_USER = API_BASE_URL + "user/existsUser";

        //我的动态 - 最新动态
        DOCTOR_DYNAMIC = API_BASE_URL + "dynamic/getPatientRelatedDynamicList";

        //本组医学知识
        GROUP_KNOWLEDGE = API_BASE_URL + "knowledge/getGroupMedicalKnowledgeList";

        //医生医学知识
        DOCTOR_KNOWLEDGE = API_BASE_URL + "knowledge/getDoctorMedicalKnowledgeList";

        //(根据疾病id搜索所有信息)
        SEARCH_DISEASE_BY_ID = API_BASE_URL + "diseaseType/findById";

        //自诊
        AUTO_DIAGNOSE_GET_DISEASE_LIST = API_BASE_URL + "autoDiagnose/getDiseaseList";

        //自诊 搜索
        SEARCH_DISEASE_BY_KEY = API_BASE_URL + "diseaseType/findByKeyword";

        //根据疾病id获取医生
        GET_DOCTOR_BY_DISEASEID = API_BASE_URL + "groupSearch/getDoctorsByDiseaseId";

        //-----------聊天相关
        //促请缓存被服务者接口
        CACHEBESERVICEDUSER= API_BASE_URL + "orderSession/cacheBeServicedUser";

        GET_DOCTOR_INTRO = API_BASE_URL + "doctor/getIntro";
        //医生动态
        DOCTOR_DYNAMIC_LIST_BY_ID = API_BASE_URL + "dynamic/getDoctorDynamicListByDoctorId";
        //微信扫描
        WX_QR_SCANNING = API_BASE_URL + "qr/wxQrScanning";

        //h5 健康知识
        GET_URL_BY_ID = API_BASE_URL + "knowledge/getUrlById";
        /********************免费问医生*********************/
        CACHE_SEND_MSG = API_BASE_URL + "orderSession/cacheSessionMessageRecord";

        //根据经纬度查询医生
        GET_NEARBY_DOCTOR = API_BASE_URL + "geoNear/findDoctorByLocation";
        //按条件搜索医生
        SEARCH_DOC_RESULT_LIST = API_BASE_URL + "geoNear/findDoctorByCondition";
        //获取所有科室
        GET_ALL_GEODEPTS = API_BASE_URL + "geoNear/getAllGeoDepts";
        //获取常见检查/查化验
        GET_CHECKSUGGEST = API_BASE_URL + "base/getCheckSuggest";
        //搜索检查检验项目
        SEARCH_CHECKSUGGEST = API_BASE_URL + "base/searchCheckSuggest";
        //根据检查类型，查询可添加检查项
        GET_CHECKITEM_BYCLASSIFY = API_BASE_URL + "checkbill/getCheckItemByClassify";

        /****************************************找医生*********************************/
        FINDGROUPBYDISEASEIDS = API_BASE_URL + "/groupSearch/findGroupByDiseaseIds";
        GETDOCTORBYDISEASEIDS = API_BASE_URL + "/groupSearch/getDoctorsByDiseaseIds";

        /****************************************录入病历添加疾病*********************************/
        CHOICE_PATIENT_LIST = API_BASE_URL + "pack/checkIn/getPatientsWithStatus";
        COMMIT_USE_DRUG = API_BASE_URL + "pack/illHistory/addDrugCaseAndSendMsg";
        COMMIT_CHECK_PROJECT = API_BASE_URL + "pack/illHistory/addCheckItemBySelf";

        Get_DISEASE_THREE = API_BASE_URL + "base/getDisease";
        GET_COMMON_DISEASE = API_BASE_URL + "cureRecord/getCommonDisease";
        GETDOCRECOMENDDIS = API_BASE_URL + "pack/checkIn/getDocRecomendDis";
        SEARCH_DISEASE = API_BASE_URL + "diseaseType/findByName";
        /****************************************录入病历添加疾病*********************************/
        DISEASELABER_USER_CHECK = API_BASE_URL + "diseaseLaber/user/check";
        DISEASELABER_USER_LABERS = API_BASE_URL + "diseaseLaber/user/labers";
        ADD_CHECK_ITEM = API_BASE_URL + "pack/illHistory/addCheckItem";
        /******************************查看检查单***********************************/
        GET_CHECK_BILL = API_BASE_URL + "checkbill/getCheckItem";
        IS_CHECK_BILL_FINISH = API_BASE_URL + "checkbill/isCheckItemFinish";

        // These three are declared near the top but rebuilt here at the end. Their position in
        // this method does not matter once API_BASE_URL is set.
        GET_CHECKREPORT = API_BASE_URL + "pack/indicator/table";
        GET_PATIENTINFO = API_BASE_URL + "pack/indicator/patientInfo";
        SUBMIT_INSTRUCT =  API_BASE_URL + "pack/illHistory/createInstruct";
        GET_VIDEOGRAPHY = API_BASE_URL + "pack/indicator/videoGraphy";//视频
    }

    public static void changeIp(String ip) {
        // Assigned before changeNetType runs, because that method reads IP rather than its
        // parameter everywhere except the https test.
        IP = ip;
        XMPP_HOST = IP;
        XMPP_DOMAIN = IP;
        changeNetType(ip);
    }
}
