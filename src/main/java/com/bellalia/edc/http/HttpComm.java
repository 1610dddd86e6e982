/*
 * Declares the requests the app can make to its server, one void method per operation. By their
 * own notes they cover sign-in and verification codes, groups and patients, orders and service
 * packages, check reports, articles, bank cards and income, friends, and case records. Each method
 * takes an Android Context, a Handler and an int before its own arguments, and returns nothing. A
 * caller therefore gets no result from the call itself; anything an implementation produces must
 * reach the caller another way, and the Handler and int are the per-call values it has for that.
 * Nearly every other argument is a String, so ids, prices, dates and page numbers mostly travel as
 * text.
 */
package com.bellalia.edc.http;

import android.content.Context;
import android.os.Handler;

import com.bellalia.edc.http.bean.AddKnowModel;
import com.bellalia.edc.http.bean.GetIllCasePatientData;

/**
 * An implementing class must supply every method here, overloads included, because the interface
 * has no default bodies. Adding or changing a signature forces a matching change in each
 * implementation. It also affects every caller, and since most arguments are Strings in a row, a
 * reordering would still compile at call sites while passing values into the wrong slots.
 */
public interface HttpComm {
    //1.token 成员体系相关

    void login(Context context, Handler handler, int answerReq, String account, String device, String password, String msgCode);

    /**
     * 校验版本号
     */
    void verifyCode(Context context, Handler handler, int answerReq, String versionStr, String os, String mType);

    /**
     * 检查用户手机号
     */
    void verifyTelephone(Context context, Handler handler, int answerReq, String mobile, String token);

    /**
     * 手机号校验
     */
    void verifyTelephoneNumber(Context context, Handler handler, int answerReq, String mobile, String device);

    /**
     * 获取验证码
     */
    void getIdentifyingCode(Context context, Handler handler, int answerReq, String mobile, String method);

    /**
     * 获取语音验证码
     */
    void getVoiceCode(Context context, Handler handler, int answerReq, String mobile, String method);

    /**
     * Overload of getIdentifyingCode without the trailing method String. Java picks between the
     * two by argument count, so passing one String after the int reaches this declaration and
     * passing two reaches the one above.
     */
    void getIdentifyingCode(Context context, Handler handler, int answerReq, String mobile);

    /**
     * Overload of getVoiceCode without the trailing method String, chosen by argument count just
     * as with the getIdentifyingCode pair.
     */
    void getVoiceCode(Context context, Handler handler, int answerReq, String mobile);

    /**
     * 由微信登录确认进入验证码校验
     */
    void identifyingCodeLogin(Context context, Handler handler, int answerReq, String device, String devType, String mobile, String idcode);

    /**
     * 扫码登录 通知服务器 网页成功登陆
     */
    void wxQrScanning(Context context, Handler handler, int answerReq, String uuId);

    /**
     * 自动登录
     */
    void autoLogin(Context context, Handler handler, int answerReq, String getClientId, String getLoginToken);

    /**
     * 退出 登录
     */
    void logOut(Context context, Handler handler, int answerReq);

    /**
     * Like logOut and connectBaidu above, nothing in the arguments identifies the user. Whose
     * information is fetched has to come from outside these parameters, for example from state
     * reachable through the Context.
     */
    void findUserInfo(Context context, Handler handler, int answerReq);

    /**
     * 绑定百度推送
     */
    void connectBaidu(Context context, Handler handler, int answerReq);

    //常用功能列表接口:
    void findWeekHotArticle(Context context, Handler mHandler, int statusCode, String tagId, String catalog, String pageIndex, String pageSize);

    /**
     * Takes the same arguments in the same order as findWeekHotArticle, plus hospitalLevel at the
     * end. Paging values are Strings here, whereas methods such as getBalanceDetails take
     * pageIndex and pageSize as ints, so callers must convert depending on which method they use.
     */
    void findAllHotArticle(Context context, Handler mHandler, int statusCode, String tagId, String catalog, String pageIndex, String pageSize, String hospitalLevel);

    void getCertPath(Context context, Handler mHandler, int statusCode);

    void submitCareOrder(Context context, Handler mHandler, int statusCode, String productId, String patientId);

    /**
     * Mixes types in one call: patientId is a String while curPage is an int.
     */
    void queryFollowPatient(Context context, Handler mHandler, int statusCode, String patientId, int curPage);

    /**
     * 获取成员信息gid与相关信息
     */
    void getGroupPatientInfos(Context context, Handler mHandler, int statusCode, String ids, String keywords, String hospitalId, String deptId, String sorts, String tags);

    void DoctorGetPatients(Context context, Handler mHandler, int statusCode);

    void DoctorGetPatientTags(Context context, Handler mHandler, int statusCode);

    void FindGroupBaseInfo(Context context, Handler mHandler, int statusCode, String master);

    /**
     * 获取群被数和科室
     */
    void getGroupPatientCount(Context context, Handler mHandler, int statusCode, String gid);

    /**
     * Shares getGroupPatientCount's single gid argument. Together with getGroupPatientDiseases
     * below, these three take the same input and differ only in the operation requested.
     */
    void getGroupPatientRegions(Context context, Handler mHandler, int statusCode, String gid);

    /**
     * Same shape as getGroupPatientRegions: one gid String after the shared three parameters.
     */
    void getGroupPatientDiseases(Context context, Handler mHandler, int statusCode, String gid);

    /**
     * 获取群列表
     */
    void getGroupList(Context context, Handler mHandler, int statusCode, String gid, String doc);

    /**
     * 评估信息
     */
    void evaluateGetEvaluationDetail(Context context, Handler mHandler, int statusCode, String id);

    /**
     * 保存病历
     */
    void savePackDoctor(Context context, Handler mHandler, int statusCode, String dataStr);

    /**
     * 生成订单
     *
     * @param orderTemplate 订单生成模板ID
     * @param amount        此病历单需要支付的金额
     */
    void toCreate(Context context, Handler handler, int uid, String orderTemplate, String orderTarget, String amount);

    /**
     * 获取医生擅长
     */
    void getDoctorSkill(Context context, Handler mHandler, int statusCode, String uid);

    void getNormalGroups(Context context, Handler mHandler, int statusCode);

    /**
     * 获取邀请记录
     */
    void getMyInviteListById(Context context, Handler mHandler, int statusCode, String orderId, String uid);

    /**
     * 生成群二维码
     */
    void generateGroupQR(Context context, Handler mHandler, int statusCode, String gid, String doctor);

    // 订单
    void getPatientById(Context context, Handler mHandler, int statusCode, String orderId);

    /**
     * getOrderInfo, getAllDataById and orderDetail each take a single orderId String. Which one a
     * caller uses is decided by the method name alone, since the compiler cannot tell them apart
     * by arguments.
     */
    void getOrderInfo(Context context, Handler mHandler, int statusCode, String orderId);

    void getServPackage(Context context, Handler mHandler, int statusCode, String sid);

    /**
     * The name, price, days, description and services values are all Strings, so price and days go
     * to the implementation as text. Any two of them can be swapped at a call site without a
     * compile error.
     */
    void newServPackage(Context context, Handler mHandler, int statusCode, String name, String price, String days, String des, String services);

    /**
     * Takes newServPackage's five values in the same order, with an id placed in front. Callers
     * moving from create to update must insert the id first rather than append it.
     */
    void upServPackage(Context context, Handler mHandler, int statusCode, String id, String name, String price, String days, String des, String sevices);

    void packDelete(Context context, Handler mHandler, int statusCode, String sid);

    /**
     * The fee, days and pats values are Strings, while isServ is an int, unlike the all-String
     * package methods above.
     */
    void updateServicePackage(Context context, Handler mHandler, int statusCode, String id, String fee, String days, String pats, int isServ);

    void getAllDataById(Context context, Handler mHandler, int statusCode, String orderId);

    void queryFollowTemplate(Context context, Handler mHandler, int statusCode, String uid, String did);

    void getCareItemDetail(Context context, Handler mHandler, int statusCode, String itemId);

    void queryCarePlanItemPreview(Context context, Handler mHandler, int statusCode, String orderId, String optime);

    void queryFollowDoctor(Context context, Handler mHandler, int statusCode, String orderId, String bizType);

    void pushMsg(Context context, Handler mHandler, int statusCode, String orderId);

    /**
     * Extends callByOrder's orderId with userId and toUserId. Both ids are adjacent Strings, so
     * the caller's order alone decides which user is which.
     */
    void callByOrderAndUserIdToUserId(Context context, Handler mHandler, int statusCode, String orderId, String userId, String toUserId);

    void callByOrder(Context context, Handler mHandler, int statusCode, String orderId);

    void sendOvertimeMsg(Context context, Handler mHandler, int statusCode, String orderId);

    void updateScheduleDate(Context context, Handler mHandler, int statusCode, String id, String startTime, String endTime);

    /**
     * Takes mobile before code, the reverse of setPhoneVerifyCode below, which takes code before
     * phone.
     */
    void resetPhoneAndPassword(Context context, Handler mHandler, int statusCode, String mobile, String code, String password);

    void setPasswordWithoutCode(Context context, Handler mHandler, int statusCode, String uid, String pwd, String oldPwd, String type);

    void setPhoneGetVoiceCode(Context context, Handler mHandler, int statusCode, String phone, String type);

    void setPhoneGetSMSCode(Context context, Handler mHandler, int statusCode, String phone, String type);

    /**
     * The code comes before phone here, unlike resetPhoneAndPassword, which takes mobile then
     * code. All four arguments are Strings, so a swap compiles silently.
     */
    void setPhoneVerifyCode(Context context, Handler mHandler, int statusCode, String code, String phone, String uid, String push);

    void setPhoneUpdate(Context context, Handler mHandler, int statusCode, String phone, String verifyId);

    void getTypeByParent(Context context, Handler mHandler, int statusCode, String id);

    void getSeekIllInit(Context context, Handler mHandler, int statusCode);

    void getCheckItemDetail(Context context, Handler mHandler, int statusCode, String id, String dealId);

    void getCheckItemByClassify(Context context, Handler mHandler, int statusCode, String orderId, String refType);

    void getCheckSuggest(Context context, Handler mHandler, int statusCode, String classify);

    /**
     * The setting is passed as an int switchType rather than as the String used by most other
     * methods.
     */
    void modifyCheckInSetting(Context context, Handler mHandler, int statusCode, int switchType);

    /**
     * Takes dealId, the same name used by getCheckItemDetail and commitCheckProject, along with an
     * optype String.
     */
    void handelOrder(Context context, Handler mHandler, int statusCode, String dealId, String optype);

    void orderDetail(Context context, Handler mHandler, int statusCode, String orderId);

    void getPatients(Context context, Handler mHandler, int statusCode);

    void searchCheckSuggest(Context context, Handler mHandler, int statusCode, String keyword);

    void getUrlById(Context context, Handler mHandler, int statusCode, String id);

    void searchDisease(Context context, Handler mHandler, int statusCode, String keyword);

    /**
     * getDisease, getCommonDisease and getDiseaseThree all take only a bizType String, so only the
     * method name selects among them.
     */
    void getDisease(Context context, Handler mHandler, int statusCode, String bizType);

    /**
     * 获取常用疾病列表
     */
    void getCommonDisease(Context context, Handler mHandler, int statusCode, String bizType);

    /**
     * The bizType is a String here, while getPatientCaseList takes bizType as an int. Callers
     * holding one form must convert for the other.
     */
    void getDiseaseThree(Context context, Handler mHandler, int statusCode, String bizType);

    /**
     * Places typeId before bizType. Both are Strings, so the order at the call site is the only
     * thing keeping them apart.
     */
    void orderDisease(Context context, Handler mHandler, int statusCode, String typeId, String bizType);

    /**
     * The whole drug list goes in as one drugs String. Any list a caller holds must be encoded
     * into that single String before the call. saveMedicalByPack and savePackDrug use the same
     * orderId-or-packId-plus-drugs shape.
     */
    void saveMedicalByOrder(Context context, Handler mHandler, int statusCode, String orderId, String drugs);

    /**
     * Same two-String shape as saveMedicalByOrder, with a packId in place of the orderId.
     */
    void saveMedicalByPack(Context context, Handler mHandler, int statusCode, String packId, String drugs);

    void findOrderDrug(Context context, Handler mHandler, int statusCode, String orderId);

    /**
     * Same parameter list as saveMedicalByPack. Which operation runs depends only on the method
     * name.
     */
    void savePackDrug(Context context, Handler mHandler, int statusCode, String packId, String drugs);

    void findPackDrugView(Context context, Handler mHandler, int statusCode, String packId);

    void updateStartTime(Context context, Handler mHandler, int statusCode, String orderId, String optime);

    /**
     * getUsageByDrugId1 below has an identical parameter list but a different name. This is not an
     * overload: each is reached only by calling it by name.
     */
    void getUsageByDrugId(Context context, Handler mHandler, int statusCode, String drugId);

    void getUsageByDrugId1(Context context, Handler mHandler, int statusCode, String drugId);

    /**
     * 上传关于病历的数据
     */
    void sendPayOrderByNotice(Context context, Handler mHandler, int req, String orderId, String notice, String msgFile);

    /**
     * 检查单管理：检查单基础列表
     *
     * @param orderId  订单id
     */
    void getCheckReport(Context context, Handler mHandler, int req, String orderId);

    /**
     * 填报检查单
     */
    void commitCheckProject(Context context, Handler mHandler, int req, String classify, String quotaId, String dealId, String ranges, String value, long time, String photoIds);

    /**
     * Takes bizType as a String, matching the disease lookups above and differing from
     * getPatientCaseList's int bizType.
     */
    void getCheckProject(Context context, Handler mHandler, int req, String bizType);


    /**
     * 获取指标数据列表
     *
     * @param orderId  订单id
     * @param quotaId  指标ID
     */
    void getCheckTargetList(Context context, Handler mHandler, int req, String orderId, String quotaId);

    /**
     * Takes an orderCode rather than the orderId used by most order methods, plus a groupId.
     */
    void preTreat(Context context, Handler mHandler, int req, String orderCode, String groupId);

    /**
     * 全局医生智库
     */
    void getDoctorMedicalKnowledgeList(Context context, Handler mHandler, int req, String userId, String pageIndex, String pageSize);

    /**
     * 群组智库数据列表
     */
    void getGroupServiceItem(Context context, Handler mHandler, int req, String userId, String groupId);

    /**
     * 评分曲线
     */
    void getScoreCurveByPatient(Context context, Handler mHandler, int req, String orderId, String quotaId, String propose);

    /**
     * 病人信息列表
     *
     * @param orderId  订单id
     */
    void getPatientInfo(Context context, Handler mHandler, int req, String orderId);

    /**
     * 体征录入
     */
    void getPatientCheckIn(Context context, Handler mHandler, int req, int orderId);

    /**
     * 体征数据详情
     *
     * @param checkInId 体征录入Id
     */
    void getPatientCheckInDetail(Context context, Handler mHandler, int req, String checkInId);

    /**
     * 体征数据首页
     */
    void getNewCheckInCount(Context context, Handler mHandler, int req, String orderId);

    /**
     * 体征数据首页
     */
    void getPatientCaseList(Context context, Handler mHandler, int req, int bizType);

    /**
     * 服务下的会诊患者列表
     */
    void beginServer(Context context, Handler mHandler, int req, int state);

    /**
     * 病历咨询服务
     */
    void overServer(Context context, Handler mHandler, int req, int state);


    /**
     * 基础记录得到问诊详情
     */
    void getAnswerDetail(Context context, Handler handler, int req, String keywords, String type);

    /***
     * 发送修改时间的推送
     */
    void findCareOrderGroupByDate(Context context, Handler handler, int req, String orderId, String time);

    /**
     * Takes mobile and authcode as separate Strings, in that order.
     */
    void sendAuthcode(Context context, Handler handler, int req, String mobile, String authcode);

    /**
     * One orderId String after the shared three parameters.
     */
    void getCategoryList(Context context, Handler handler, int req, String orderId);

    //获得门诊记录信息

    void getClinicOrders(Context context, Handler handler, int req, String groupId, String title, int isLocal, int role, long endTime);


    /**
     * 搜索大川推荐
     */
    void searchConsultationDoctors(Context context, Handler handler, int req, String userId, String mylat, String mylng, int andOrOr, int expertiseGroup);


    /**
     *搜索大川推荐
     */
    void searchConsultationDoctorsByKeyword(Context context, Handler handler, int req, String userId, int andOrOr, int expertiseGroup);


    /**
     * 搜索助理医生
     */
    void searchAssistantDoctors(Context context, Handler handler, int req, String keyword);

    /**
     * 咨询中的大川医生
     */

    void getConsultationMember(Context context, Handler mHandler, int req, String curOrderId);


    /**
     * 选择预约医生
     */

    void appointTime(Context context, Handler mHandler, int req, String doctorUserId, String doctorName, long ordTime, String nowOrderId);

    /**
     * 查询已邀请的主管医生
     */

    void getConsultationDoctorNum(Context context, Handler handler, int req);


    /**
     * 查询已邀请的助理
     */

    void getAssistantByDoctor(Context context, Handler handler, int req);


    /**
     * Takes doctorId before orderId. Both are Strings, so their order at the call site matters.
     */
    void getDoctorInfo(Context context, Handler handler, int req, String doctorId, String orderId);

    /**
     * 搜索团队申请记录
     */


    void searchDoctorGroupList(Context context, Handler mHandler, int req, int status, String keywords);

    /**
     * 获取团队信息
     **/

    void getGroupById(Context context, Handler handler, int req, String groupId);


    /**
     * 检查团队结算价 和 是否有指定医生
     */
    void getGroupFee(Context context, Handler handler, int req, String groupId);

    /**
     * 检查团队某个医生 是否可被指定
     */

    void getGroupDocInfo(Context context, Handler handler, int req, String docUID);


    /**
     * 获取某个团队的可购买区域列表
     */
    void getGroupExistRegion(Context context, Handler handler, int req, String groupId);

    /**
     * 获取某个团队的可购买区域医院
     */

    void getGroupHospital(Context context, Handler handler, int req, String kid);


    /**
     * 申请加入团队
     */

    void sendJoinDoctorGroup(Context context, Handler handler, int req, String groupId, String remark, String bank);

    /**
     * 生成订单（申请加入团队）
     */

    void addPatient(Context context, Handler mHandler, int req, String groupId);


    /**
     * 查询某个人的助理申请链接
     */

    void generateLinkByCarePlan(Context context, Handler handler, int req, String id, String doctorId, String doctorName, String hosName);


    /***
     * 1个医生全部的云诊室病人  不分组
     */
    void getAllMyPatients(Context context, Handler mHandler, int req);

    /**
     * 某个医生的云诊室病人分组
     */
    void getAllMyPatientsBySelect(Context context, Handler mHandler, int req);

    /**
     * 搜年月日有工作的团队
     */
    void getGroupsOnDuty(Context context, Handler mHandler, int req);


    /**
     * 某年月日
     */
    void hasData(Context context, Handler mHandler, int req, String date);


    /**
     * 获取首页图文个数
     */

    void getMyHospital(Context context, Handler handler, int req, String date);


    /**
     * 推荐关注，推荐给我关注的，为人点赞
     */

    void appendCareUrl(Context context, Handler handler, int req, String userId, String publishUserId, String commentId);


    /**
     * 文章置顶
     */
    void setTop(Context context, Handler handler, int req, String userId, String publishId);


    /**
     * 文章取消置顶
     */
    void cancelTop(Context context, Handler handler, int req, String userId, String publishId);

    /**
     * 查询我自己置顶的文章
     */
    void findTopArticle(Context context, Handler handler, int req);


    /**
     * 获取公共圈集合
     */

    void findNewArticleForMoreGroup(Context context, Handler handler, int req, String tagId, String catalog, String pageIndex, String pageSize);


    /**
     * 获取某个群下本周热点
     */

    void findWeekHotArticleForMoreGroup(Context context, Handler handler, int req, String gid, String pageIndex, String pageSize);


    /**
     * 获取某个群下热点
     */

    void findAllHotArticleForMoreGroup(Context context, Handler handler, int req, String gid, String catalog, String pageIndex, String pageSize);

    /**
     * 获取某个医生的发文记录
     */

    void getArticleByDoctor(Context context, Handler handler, int req, String groupId, String userId);

    /**
     * 云心得文章列表
     */
    void findArticle(Context context, Handler handler, int req, String groupId, String keywords, String tagId, String pageIndex, String pageSize);

    /**
     * 获取分享的文章列表
     */

    void getArticleByDisease(Context context, Handler handler, int req, String groupId, String catalog);

    /**
     * Overload of getArticleByDisease that adds diseaseId after catalog. Passing two Strings after
     * the int reaches the declaration above, and passing three reaches this one.
     */
    void getArticleByDisease(Context context, Handler handler, int req, String groupId, String catalog, String diseaseId);

    /**
     * Same parameter list as the two-String getArticleByDisease, but a separate name, so it is
     * chosen by name rather than by overload resolution.
     */
    void getArticleByDiseaseForMoreGroup(Context context, Handler handler, int req, String groupId, String catalog);


    /**
     * 发布文章
     */
    void addArticle(Context context, Handler handler, int req, String title, String content, String groupIds, String type, String gid, String lng, String lat, String sendCheck);


    /**
     * The name and levels values are both Strings, with levels carried as text.
     */
    void findDiseaseTreeForArticle(Context context, Handler handler, int req, String name, String levels);


    /**
     * Takes docName, svg, orderId and hospitalId as four Strings in that order.
     */
    void createGroup(Context context, Handler handler, int req, String docName, String svg, String orderId, String hospitalId);

    /**
     * The seven Strings come grouped by kind rather than by party. First come the two names
     * (f_name, s_name), then the two images, then the two user ids (firUserId, secUserId). A
     * caller must keep the first and second parties in the same position in every group.
     */
    void leaveMessage(Context context, Handler handler, int req, String uuid, String f_name, String s_name, String f_image,
                      String s_image, String firUserId, String secUserId);

    /**
     * The times, oldestMsgTime and pageSize values are all Strings, so time values and page sizes
     * are passed as text, unlike the int paging in the income methods.
     */
    void getMESSAGE(Context context, Handler handler, int req, String keywords, String times, String oldestMsgTime, String pageSize, String orders);

    void getHelpRecord(Context context, Handler handler, int req, String keywords);


    /**
     * Capitalised name used as it stands. It takes a single userId.
     */
    void HasPermissionByInvite(Context context, Handler handler, int req, String userId);

    void sendArticle(Context context, Handler handler, int req, String content, String cardUrl);

    /**
     * Takes creditorid, debitorid, describe and from as four Strings, in that order.
     */
    void createPubMsg(Context context, Handler handler, int req, String creditorid, String debitorid, String describe, String from);

    void sendDoctorCardInfo(Context context, Handler handler, int req, String orderId, String doctorUserId);

    void sendIllCaseCardInfo(Context context, Handler handler, int req, String groupId, String caseName, String caseId);

    void findExpiredOrder(Context context, Handler handler, int req);

    void finishSessServ(Context context, Handler handler, int req, String orderId, String userId);

    void addArticleByUrl(Context context, Handler handler, int req, String url);


    /**
     * Takes orderId and cycle. The related methods below each take one id: packId, tempId or
     * orderId.
     */
    void findFollowUpTemplate(Context context, Handler handler, int req, String orderId, String cycle);

    /**
     * queryCarePlanByOne and queryCarePlanByOrder both take a single packId String. Only the
     * method name distinguishes them.
     */
    void queryCarePlanByOne(Context context, Handler handler, int req, String packId);

    void findFollowUpTemplateDetail(Context context, Handler handler, int req, String tempId);

    void findFollowUpTemplateDetailByOrderId(Context context, Handler handler, int req, String orderId);

    void queryCarePlanByOrder(Context context, Handler handler, int req, String packId);

    /**
     * The isIncrease value is a String while status is an int, so the two flag-like values use
     * different types in one call.
     */
    void updateRepresentativeFriendReq(Context context, Handler handler, int req, String parentId, String isIncrease, int status);

    void updateFollowUp(Context context, Handler handler, int req, String followId);

    void resubmitConsultation(Context context, Handler handler, int req, String followId);

    void takeConsultation(Context context, Handler handler, int req, String followId, String orderId);

    void findDoctorByGroup(Context context, Handler handler, int req, String orderId, int mode);

    /**
     * Takes no arguments beyond the shared three. It is the read counterpart by name to
     * modifyCheckInSetting, which takes an int switchType.
     */
    void getCheckInSetting(Context context, Handler handler, int req);

    void    findCareTemplateById(Context context, Handler handler, int req, String packdoctorId, String orderId);

    void    queryCareTemplateDetail(Context context, Handler handler, int req, String id);

    void updateArticleUse(Context context, Handler handler, int req, String articleId);

    /**
     * Takes packdoctorId and orderId, as findCareTemplateById does, then adds newTemplate and
     * name.
     */
    void saveCareTemplateByCare(Context context, Handler handler, int req, String packdoctorId, String orderId, String newTemplate, String name);

    void    queryCareTemplateStore(Context context, Handler handler, int req, String pageindex, String pagesize);

    void queryBankInfo(Context context, Handler mHandler, int status, String bankCard);

    /**
     * All six values, including cardNo and rates, are Strings. The order accountId, ownerName,
     * openBankId, openBankNumId, cardNo, rates has to be matched exactly at each call.
     */
    void addBankCard(Context context, Handler mHandler, int status, String accountId, String ownerName, String openBankId,
                     String openBankNumId, String cardNo, String rates);

    /**
     * The card is named by accountId, and flag is an int.
     */
    void setBankStatus(Context context, Handler mHandler, int status, String accountId, int flag);


    /**
     * Overload of appendCareUrl that takes four Strings (url, doctorName, mobi, publis). The
     * earlier declaration takes three (userId, publishUserId, commentId). Java chooses between
     * them by argument count.
     */
    void appendCareUrl(Context context, Handler mHandler, int status, String url, String doctorName, String mobi, String publis);

    /**
     * Paging here uses ints in pageIndex-then-pageSize order. getMedicalRepresentativeList takes
     * pageSize before pageIndex, so int arguments copied between these calls can swap without a
     * compile error.
     */
    void getBalanceDetails(Context context, Handler handler, int req, String bankId, int pageIndex, int pageSize);

    /**
     * Takes a from and to range as Strings, then bankId, then int paging.
     */
    void getInComeMonthList(Context context, Handler handler, int req, String from, String to, String bankId, int pageIndex, int pageSize);

    void getIncomeDetail(Context context, Handler handler, int req, String bankId, String date);

    /**
     * The month is a String, while isPers is an int.
     */
    void getIncomeList(Context context, Handler handler, int req, String groupId, String month, int isPers);

    /**
     * Overload of getIncomeDetail with packOrderId, flag, group and an int memPers. The earlier
     * form takes only bankId and date, so the two are told apart by argument count and by the
     * trailing int.
     */
    void getIncomeDetail(Context context, Handler handler, int req, String packOrderId, String flag, String group, int memPers);

    void findBankName(Context context, Handler handler, int req, String subdistrict, String level);

    void queryBindBankAccount(Context context, Handler handler, int req, String cardNo);

    void getCashDetail(Context context, Handler handler, int req, String key);

    /**
     * Same shape as getBalanceDetails: bankId, then pageIndex and pageSize as ints.
     */
    void getUnBalanceDetail(Context context, Handler handler, int req, String bankId, int pageIndex, int pageSize);

    void getIncomePaidList(Context context, Handler handler, int req, String groupId, String month, int pageIndex, int pageSize);

    /**
     * The fromDate and toDate values are Strings, followed by int paging.
     */
    void getIncomePaidItemList(Context context, Handler handler, int req, String groupId, String fromDate, String toDate, int pageIndex, int pageSize);

    /**
     * getIncome and getIncomeMonth both take only groupId, so only the method name selects between
     * them.
     */
    void getIncome( Context context , Handler handler, int req, String groupId);

    void getIncomeMonth( Context context , Handler handler, int req, String groupId);

    void getIncomeHistoryList(Context context, Handler handler, int req, String from, String to, int pageIndex, int pageSize);

    /**
     * 发送消息设置
     */
    void setRemindVoice(Context context, Handler mHandler, int requestCode_FINALLY_AND_VOICE, String str);

    /**
     * The two notify values are passed as separate Strings.
     */
    void telConsultativeCall(Context context, Handler mHandler, int requestCode_NOTIFY_1, String notify1, String notify2);

    /**
     * Takes doImage and remark as Strings. deleteDoctorCheckImage below takes a caseId instead.
     */
    void updateDoctorCheckImage(Context context,Handler mHandler, int requestCode_DO_IMAGEU, String doImage, String remark);

    /**
     * 查询自己的卡
     */
    void unReaderMyCards(Context context, Handler handler, int req);

    /**
     * Receives a whole GetIllCasePatientData object instead of flat String arguments, so the
     * values it carries come from that object's fields rather than from separate parameters.
     */
    void updateIllCasePatient(Context context, Handler handler, int req, GetIllCasePatientData dataPatient);

    /**
     * 请为他诊治
     */
    void helpConfirm(Context context, Handler handler, int req, String orderId);

    /**
     * 专业客服
     */
    void beginService4Plan(Context context, Handler handler, int req, String kef_id, String orderId);

    /**
     * 全部群组
     */
    void getGroups(Context context, Handler handler, int req);

    /**
     * 全部互为好友
     */
    void getFriends(Context context, Handler handler, int req);

    /**
     * 关注我的医生列表
     */
    void getDoctorFriend(Context context, Handler handler, int req, String status, String keyword);

    /**
     * 关注我的患者列表
     */
    void getPatientsGid(Context context, Handler handler, int req, String status, String keyword);

    /**
     * 接诊病历
     */
    void getIllRecordList(Context context, Handler handler, int req, String status, String keyword);

    /**
     * A single status String after the shared three parameters.
     */
    void updateIllCasetoSaved(Context context, Handler handler, int req, String status);

    /**
     * 获取病历详情
     */
    void getIllCaseByOrderId(Context context, Handler handler, int req, String orderId, String caseType);

    /**
     * Overload of getIllCaseByOrderId taking one id String. The form above takes orderId plus
     * caseType, so the argument count picks the declaration.
     */
    void getIllCaseByOrderId(Context context, Handler handler, int req, String id);
    /**
     * 设置主群
     */
    void setMainGroup(Context context, Handler handler, int req, String addGroupId);

    /**
     * 创建病历
     */
    void createIllCaseInfoByOrderId(Context context, Handler handler, int req, String orderId);

    /**
     * The docId is an int while orderId is a String, unlike most methods, which pass ids as
     * Strings.
     */
    void sendMessageToPatient(Context context, Handler handler, int req, String msg, int docId, String orderId);

    /**
     * Takes cureOrderId before userid, both Strings.
     */
    void consultationMember(Context context, Handler handler, int req, String cureOrderId, String userid);

    // 接诊分组
    void getMedicalRepresentativeList(Context context, Handler handler, int req, String gid, int pageSize, int pageIndex);

    // 接诊新分组

    void getRepresentativeFriendReqDetail(Context context, Handler handler, int req, String gid);


    //判断订单是否关闭
    void illcaseIsFinished(Context context, Handler handler, int req, String orderId);

    // 转诊理由
    void sendNoteInvite(Context context, Handler handler, int req, String tagId, String content);

    /**
     * Paging comes as int pageno and pagesize, after the curgroudId and sikllType Strings.
     */
    void getConsultationRecordList(Context context, Handler handler, int req, String curgroudId, String sikllType, int pageno, int pagesize);

    //取消会诊
    void cancelConsultation(Context context, Handler handler, int req, String curOrderId,String optype);

    //确定会诊
    void confirmConsultation(Context context, Handler handler, int req, String curOrderId,String optype,long ordTime);

    //发推送
    void sendPayOrderByNotice2(Context context, Handler handler, int req, String curOrderId,String types,String doc);

    /**
     * Takes name and hospital as two Strings.
     */
    void userSearch(Context context, Handler mHandler, int req, String name,String hospital);

    void findGroupDoctorStatus(Context context, Handler mHandler, int req, String idType);


    /**
     * getDoctorUnfinished, getIllCaseById and getUserGet all take one String named content, so the
     * parameter name does not distinguish them.
     */
    void getDoctorUnfinished(Context context, Handler mHandler, int req, String content);

    /**
     * 获取临时新用户的信息
     */
    void getIllCaseById(Context context, Handler mHandler, int req, String content);

    /**
     * 获取默认呼叫中心组
     */
    void getUserGet(Context context, Handler mHandler, int req, String content);

    /**
     * 关注邀请
     */
    void getDoctorFriends(Context context, Handler mHandler, int req);

    /**
     * 申请加成员
     */
    void sendApply(Context context, Handler mHandler, int req, String doctor, String remark);

    /**
     * getReplyAdd and replyAddGetUserInfo take the same single doctor String.
     */
    void getReplyAdd(Context context, Handler mHandler, int req, String doctor);

    void replyAddGetUserInfo(Context context, Handler mHandler, int req, String doctor);

    /**
     * 删除自己的图片
     */
    void deleteDoctorCheckImage(Context context, Handler mHandler, int req, String caseId);

    /**彻底删除好友*/
    void deleteFriend(Context context, Handler mHandler, int req, String caseId);

    /**用户同意申请*/
    void applyFriends(Context context, Handler mHandler, int req, String friendsId, String userName, int statuCode, String remark);

    /**用户申请*/
    void applyAdd(Context context, Handler mHandler, int req, String patient_id);

    /**获得好友列表.*/
    void getFriendReq(Context context, Handler mHandler, int searchValue, int pageSize, int pageIndex, String keyword);
    /*获得申请验证*/
    void getApplyFriendByRoleType(Context context, Handler mHandler, int req, String roleType, String userName, int pageSize, int pageIndex);
    /*获得好友列表*/
    void getFriendsByRoleType(Context context, Handler mHandler, int req, String roleType, String userName, String keyword);
    /*设置取消消息免打扰*/
    void setMsgDisturb(Context context, Handler mHandler, int req, String userId, String gid, int i);
    /*根据会诊单id修改就诊开始时间*/
    void adjustOrderCareDate(Context context, Handler mHandler, int req, String orderId, String remarks, String packId, String orgName);
    /*取消随访计划并修改会员回访时间*/
    void adjustOrderFollowDate(Context context, Handler mHandler, int req, String orderId, String cancelType, String reasonId);

    /**
     * The type, userId and custom values are Strings, while status and firstBuy are ints
     * interleaved with them, so argument positions must be matched one by one.
     */
    void queryOrders(Context context, Handler mHandler, int req, String type, String userId, int status, String custom, int firstBuy);

    void queryFeeBillByOrder(Context context, Handler mHandler, int req, String packetOrderId);

    void getMedicalCareDetail(Context context, Handler mHandler, int req, String id);

    /**
     * Takes deviceId, token and types, all as Strings.
     */
    void registerDeviceToken(Context context, Handler mHandler, int req, String deviceId, String token, String types);

    /**
     * Takes two String arrays, fileSelectIds and fileNames, side by side. The signature does not
     * tie their lengths or ordering together, so callers must keep them aligned.
     */
    void createCurrecord(Context context, Handler mHandler, int req, int type, String disease, String title, String content, String fileSelectIds[], String fileNames[]);

    /**
     * Repeats createCurrecord's arguments in the same order, with an int currecordId added in
     * front.
     */
    void updateCurrecord(Context context, Handler mHandler, int req, int currecordId, int type, String disease, String title, String content, String fileSelectIds[], String fileNames[]);

    /**
     * The proId and cityId values are Strings, followed by int pageIndex and pageSize.
     */
    void getGroupAddrBook(Context context, Handler mHandler, int req, String userId, String proId, String cityId, int pageIndex, int pageSize);

    void upLoadPicture(Context context, Handler mHandler, int req, String message, String receiverId);
    void addHospital(Context context, Handler mHandler, int req, String hospitalName, String hospitalLevel, String hospitalLocation, String hospitalMobile);


    /**
     * addDocTime and removeDocTime below take the same doctorId and token pair, so only the method
     * name decides which runs.
     */
    void addDocTime(Context context, Handler mHandler, int req, String doctorId, String token);

    void removeDocTime(Context context, Handler mHandler, int req, String doctorId, String token);

    /**
     * The two time lists are passed as Strings, so any list must be encoded into text by the
     * caller. They come before token.
     */
    void setDocOnOrOffline(Context context, Handler mHandler, int req, String doctorId, String timeList1, String timeList2, String token);

    /**
     * The decision is passed as a boolean agree, whereas processFriendsApply takes its decision as
     * a String status.
     */
    void confirmByDoctorApply(Context context, Handler mHandler, int req, String groupId, boolean agree);

    void getDoctorGroupInfo(Context context, Handler mHandler, int req, int summary);

    void findDiseaseTreeForArticleForMoreGroup(Context context, Handler mHandler, int req, String tagId);


    /**
     * The searchType and onlineSign values are both ints and follow the requestCode, so the three
     * int positions must not be swapped.
     */
    void getFriendList(Context context, Handler mHandler, int requestCode, int searchType, int onlineSign);

    void sendPuSharebMsg(Context context, Handler mHandler, int req, String orderId, String userId, String title, String msg, String content);

    void addOrderDrug(Context context, Handler mHandler, int req, String packOrderId, String drugs);

    void deleteExpertise(Context context, Handler handler, int req, String code);

    void getDoctorIntro(Context context, Handler handler, int req, String doctorId);

    /**
     * deptfindByParent and diseaseTypeFindByName both take a String named fatherId, while
     * diseaseTypeFindByDept takes a deptId.
     */
    void deptfindByParent(Context context, Handler handler, int req, String fatherId);

    void diseaseTypeFindByDept(Context context, Handler handler, int req, String deptId);

    void diseaseTypeFindByName(Context context, Handler handler, int req, String fatherId);

    void setExpertise(Context context, Handler handler, int req, String disease);

    void deleteRepresentative(Context context, Handler mHandler, int req, String doctorId);

    void setSkill(Context context, Handler mHandler, int req, String ids);

    void deleteRecipeById(Context context, Handler mHandler, int req, String recipeId);

    /**
     * The count is an int, while doctorUserId is a String.
     */
    void addFreeReplyCount(Context context, Handler mHandler, int req, String doctorUserId, int count);

    void confirmDealWarning(Context context, Handler mHandler, int req, String caseId, String warningContext);

    /**
     * 点赞
     */
    void addShareCount(Context context, Handler mHandler, int req, String userId);

    void getGroupNameByOrderId(Context context, Handler mHandler, int req, String caseId);

    void getIllcaseBaseById(Context context, Handler mHandler, int req, String caseId);

    void getIllcaseBaseContentById(Context context, Handler mHandler, int req, String caseId);


    /**
     * Takes a keyStr, a value and a remark as three Strings.
     */
    void createIllCaseInfo(Context context, Handler mHandler, int req, String keyStr, String value, String remark);

    /**
     * 订阅某个医生
     */
    void addFollowDoctor(Context context, Handler mHandler, int req, String orderId, String followDoctorPatientId, String followDoctorId);

    void GetContactInfo(Context context, Handler mHandler, int req, String userId);

    void addDoctorCheckImage(Context context, Handler mHandler, int req, String imageUrl);

    void addDoctorDynamic(Context context, Handler mHandler, int req, String title, String content);

    /**
     * Takes orderId, patientId and drugs, with the drugs packed into one String.
     */
    void addDrugCase(Context context, Handler mHandler, int req, String orderId, String patientId, String drugs);

    /**
     * Not a simple extension of addDrugCase. Here doctorId sits between patientId and drugs, and
     * title and content follow, so argument lists cannot be reused by appending values.
     */
    void addDrugCaseAndSendMsg(Context context, Handler mHandler, int req, String orderId, String patientId, String doctorId, String drugs, String title, String content);

    void addGroupFriend(Context context, Handler mHandler, int req, String groupId, String userIds);

    /**
     * Takes five Strings: groupId, doctorId, inviterId, telephone and name.
     */
    void addGroupUser(Context context, Handler mHandler, int req, String groupId, String doctorId, String inviterId, String telephone, String name);

    /**
     * Receives an AddKnowModel object instead of separate fields.
     */
    void addKnowledge(Context context, Handler mHandler, int req, AddKnowModel model);

    void addSendOrderNotify(Context context, Handler mHandler, int req, String orderId, String doctorId, String message);

    void changePatientCheckInState(Context context, Handler mHandler, int req, String checkInId, int state);

    void chooseOperationHospital(Context context, Handler mHandler, int req, String hospitalId);

    void collectArticle(Context context, Handler mHandler, int req, String articleId, String userId);

    void collectArticleRemove(Context context, Handler mHandler, int req, String articleId, String userId);

    /**
     * Takes an int operate plus a type String, alongside the separate collectArticle and
     * collectArticleRemove methods.
     */
    void collectOperate(Context context, Handler mHandler, int req, String articleId, String type, int operate);

    void delKnowledgeById(Context context, Handler mHandler, int req, String knowledgeId);

    void deleteBankCard(Context context, Handler mHandler, int req, String cardId, String userId);

    void deleteDoctorDynamic(Context context, Handler mHandler, int req, String dynamicId);

    void doctorDetail(Context context, Handler mHandler, int req, String doctorId, int type);

    /**
     * The sex and age values are passed as Strings.
     */
    void editPatientInfo(Context context, Handler mHandler, int req, String patientId, String name, String sex, String age, String remark);

    void findByCreateUser(Context context, Handler mHandler, int req, String userId);

    void findDoctorInfoGroup(Context context, Handler mHandler, int req, String groupId, String doctorId);

    void findMedicalCare(Context context, Handler mHandler, int req, String orderId);

    void getById(Context context, Handler mHandler, int req, String id);

    void getDeptsWithDoc(Context context, Handler mHandler, int req, String groupId);

    void getDoctorApplyByApplyId(Context context, Handler mHandler, int req, String applyId);

    /**
     * Takes an int status, as getDoctorApplyNum does.
     */
    void getDoctorApplyByGroupId(Context context, Handler mHandler, int req, String groupId, int status);

    void getDoctorApplyNum(Context context, Handler mHandler, int req, int status);

    void getDoctorAppointment(Context context, Handler mHandler, int req, String doctorId, String date);

    void getDoctorDutyInfo(Context context, Handler mHandler, int req, String doctorId);

    void getDoctorDynamicList(Context context, Handler mHandler, int req, String doctorId, String pageIndex);

    void getDrugList(Context context, Handler mHandler, int req);

    void getExpertise(Context context, Handler mHandler, int req);

    void getFriendsNum(Context context, Handler mHandler, int req);

    /**
     * Takes four Strings: orderId, patientId, doctorId and caseType.
     */
    void getIllCaseInfo(Context context, Handler mHandler, int req, String orderId, String patientId, String doctorId, String caseType);

    void getIllCasePatient(Context context, Handler mHandler, int req, String caseId);

    void getIllRecordsByPatientId(Context context, Handler mHandler, int req, String patientId, String doctorId);

    void getIncomeInfo(Context context, Handler mHandler, int req, String groupId, String month);

    void getOrderDetail(Context context, Handler mHandler, int req, String orderId);

    void getPlanMessage(Context context, Handler mHandler, int req, String orderId, String planId);

    void getServicePackage(Context context, Handler mHandler, int req, String doctorId);

    void getUnionDoctorNum(Context context, Handler mHandler, int req);

    void groupInfo(Context context, Handler mHandler, int req, String groupId);

    void hasIllCase(Context context, Handler mHandler, int req, String orderId);

    void isSpecialist(Context context, Handler mHandler, int req);

    /**
     * The key is a String while value is an int.
     */
    void modifyPush(Context context, Handler mHandler, int req, String userId, String key, int value);

    void packCareAdd(Context context, Handler mHandler, int req, String packId, String careTemplateId, String followTemplateId);

    void packCareQuery(Context context, Handler mHandler, int req, String packId, String doctorId, String groupId);

    /**
     * Twelve Strings in a fixed order, including price, days and status as text. Unlike
     * packCareAdd, it carries the package fields as well as the two template ids.
     */
    void packCareUpdate(Context context, Handler mHandler, int req, String id, String packId, String name, String price, String days,
                        String description, String services, String careTemplateId, String followTemplateId, String status);

    void processFriendsApply(Context context, Handler mHandler, int req, String applyId, String status);

    void queryCarePlanItem(Context context, Handler mHandler, int req, String orderId, String optime);

    void quitGroup(Context context, Handler mHandler, int req, String groupId);

    void saveFollowPatient(Context context, Handler mHandler, int req, String orderId, String patientId, String templateId);

    void saveIllCaseTypeContent(Context context, Handler mHandler, int req, String caseId, String typeId, String content, String imagePaths);

    void updateBankCard(Context context, Handler mHandler, int req, String cardId, String bankId, String cardNo);

    /**
     * Twenty Strings followed by one long visitTime and a final imagePaths String. Every slot
     * other than visitTime is a String, so a misplaced argument anywhere in the list still
     * compiles.
     */
    void updateDoctorDisease(Context context, Handler mHandler, int req, String orderId, String patientName, String sex, String age,
                             String telephone, String area, String diseaseId, String diseaseName, String mainCase, String currentCase,
                             String historyCase, String familyCase, String treatCase, String marriage, String job, String height,
                             String weight, long visitTime, String imagePaths);

    /**
     * Takes one articleId String, as updateArticleUse does.
     */
    void viewArticle(Context context, Handler mHandler, int req, String articleId);
}
