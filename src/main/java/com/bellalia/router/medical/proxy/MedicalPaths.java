/*
 * Typed launchers for routed screens and lookups for routed services. Each nested activity class
 * keeps one Bundle of extras. A sender fills it through chained setters keyed by the class's
 * public string constants, then hands it with the route path to DcRouter to get a Postcard, start
 * the screen, or start it for a result. A receiver wraps its incoming Activity, Intent or Bundle
 * the same way and reads the extras back with the matching getters; a null source at any step
 * yields an empty Bundle. The SERVICES_ classes hold no extras; they resolve a path to a service
 * interface by casting what the router returns.
 */
package com.bellalia.router.medical.proxy;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.alibaba.android.arouter.facade.Postcard;
import com.bellalia.router.DcRouter;
import com.bellalia.router.medical.services.IMedicalCommonServices;
import com.bellalia.router.medical.services.IMedicalLightAppServices;
import com.bellalia.router.medical.services.IMedicalRecommendServices;
import com.bellalia.router.medical.services.IMedicalSurveyServices;

import java.io.Serializable;

/**
 * Only a namespace: it has no fields or methods of its own, and each nested class works on its own
 * with no state shared between them.
 */
public final class MedicalPaths {
  /**
   * Launcher and reader for the service list route. It carries the union id and union name as
   * Strings, the service type and service status type as ints, and the manager flag as a boolean,
   * all in one Bundle.
   */
  public static final class ActivityDoctorPatientServiceList {
    /**
     * 医联体id
     */
    public static final String KEY_UNION_ID = "key_union_id";

    /**
     * 服务类型
     */
    public static final String KEY_SERVICE_TYPE = "key_service_type";

    /**
     * 是否是管理
     */
    public static final String KEY_IS_MANAGER = "key_is_manager";

    /**
     * 服务状态类型
     */
    public static final String KEY_SERVICE_STATUS_TYPE = "key_service_status_type";

    /**
     * 医联体名字
     */
    public static final String KEY_UNION_NAME = "key_union_name";

    /**
     * Route path for this screen. build(), start() and startForResult() each repeat this exact
     * literal instead of reading THIS, so a path change has to be made in all four strings
     * together or callers that route by THIS will reach a different target than the launcher
     * methods.
     */
    public static final String THIS = "/activitydoctorpatientservicelist_1359404420/activity/DoctorPatientServiceListActivity";

    public static final String THIS2 = "/activitydoctorpatientservicelist_1359404420/activity/DoctorPatientServiceListActivity2";

    /**
     * The one store for every extra of this route. Setters write into it and getters read from it,
     * so the same instance can prepare a launch on the sending side or decode one on the receiving
     * side. After construction it is never null.
     */
    private Bundle bundle = null;

    /**
     * Private, so instances come only from create() and the with overloads. Every one of those
     * paths ends here, which is what makes the null-to-empty rule below hold for all of them.
     */
    private ActivityDoctorPatientServiceList(Bundle bundle) {
      // A null argument becomes a fresh empty Bundle, so getters can run without null checks. A
      // non-null Bundle is stored as the same object, so setter calls on this wrapper also change
      // the caller's Bundle.
      this.bundle = bundle == null? new Bundle(): bundle;
    }

    /**
     * Sending-side entry: starts from an empty bundle that the setters fill before one of the
     * launch methods is called.
     */
    public static ActivityDoctorPatientServiceList create() {
      return new ActivityDoctorPatientServiceList(null);
    }

    /**
     * Wraps the given Bundle as it stands; a null argument reaches the constructor and is replaced
     * by an empty one.
     */
    public static ActivityDoctorPatientServiceList with(Bundle bundle) {
      return new ActivityDoctorPatientServiceList(bundle);
    }

    /**
     * Reads the intent's extras. Both a null intent and an intent that carries no extras
     * (getExtras() then gives null) reach the constructor as null and end up as an empty bundle.
     */
    public static ActivityDoctorPatientServiceList with(Intent intent) {
      return with(intent == null? null: intent.getExtras());
    }

    /**
     * Receiving-side entry that chains activity to getIntent() to getExtras(). Trace for a null
     * activity: with((Activity) null) calls with((Intent) null), which calls with((Bundle) null),
     * and the constructor stores a new Bundle. getKey_union_id() then returns null and
     * getKey_service_type() returns 0.
     */
    public static ActivityDoctorPatientServiceList with(Activity activity) {
      return with(activity == null? null: activity.getIntent());
    }

    /**
     * Returns the Postcard for this path with the bundle attached, without navigating, for callers
     * that set further Postcard options or navigate later themselves.
     */
    public final Postcard build() {
      return DcRouter.build("/activitydoctorpatientservicelist_1359404420/activity/DoctorPatientServiceListActivity").with(bundle);
    }

    /**
     * Builds the same Postcard as build() and navigates from the given context at once. The Object
     * result is whatever the Postcard's navigation returns, passed back unchanged.
     */
    public final Object start(Context context) {
      return DcRouter.build("/activitydoctorpatientservicelist_1359404420/activity/DoctorPatientServiceListActivity").with(bundle).navigation(context);
    }

    /**
     * Navigates from the activity with requestCode, so the target's result is delivered back to
     * that activity under the same code. Unlike start(), nothing is returned.
     */
    public final void startForResult(Activity activity, int requestCode) {
      DcRouter.build("/activitydoctorpatientservicelist_1359404420/activity/DoctorPatientServiceListActivity").with(bundle).navigation(activity,requestCode);
    }

    /**
     * 医联体id
     */
    public final ActivityDoctorPatientServiceList setKey_union_id(String key_union_id) {
      // putString replaces any earlier value under this key, so the last call before launching
      // wins. A null argument is stored as a null value for the key.
      bundle.putString(KEY_UNION_ID, key_union_id);
      // Returning this lets calls chain, e.g.
      // create().setKey_union_id(id).setKey_is_manager(true).start(context). Setters may be called
      // in any order because each writes its own key.
      return this;
    }

    /**
     * 医联体id
     */
    public final String getKey_union_id() {
      // Null both when the key was never written and when it was written as null; the two cases
      // can't be told apart here.
      return bundle.getString(KEY_UNION_ID);
    }

    /**
     * 服务类型
     */
    public final ActivityDoctorPatientServiceList setKey_service_type(int key_service_type) {
      // Stored with putInt. Reading this key through a getter of another type yields that getter's
      // default rather than this number, so the receiver must use getKey_service_type().
      bundle.putInt(KEY_SERVICE_TYPE, key_service_type);
      return this;
    }

    /**
     * 服务类型
     */
    public final int getKey_service_type() {
      // 0 when the key is absent, so a sender that skipped the setter and one that passed 0 look
      // the same to the receiver.
      return bundle.getInt(KEY_SERVICE_TYPE);
    }

    /**
     * 是否是管理
     */
    public final ActivityDoctorPatientServiceList setKey_is_manager(boolean key_is_manager) {
      // Stored with putBoolean under its own key; it doesn't interact with the int keys beside it.
      bundle.putBoolean(KEY_IS_MANAGER, key_is_manager);
      return this;
    }

    /**
     * 是否是管理
     */
    public final boolean getKey_is_manager() {
      // false when the key is absent, so a launch that never called the setter reads the same as
      // one that passed false.
      return bundle.getBoolean(KEY_IS_MANAGER);
    }

    /**
     * 服务状态类型
     */
    public final ActivityDoctorPatientServiceList setKey_service_status_type(int key_service_status_type) {
      // Kept under a different key from the service type, so both ints travel side by side;
      // setting one never touches the other.
      bundle.putInt(KEY_SERVICE_STATUS_TYPE, key_service_status_type);
      return this;
    }

    /**
     * 服务状态类型
     */
    public final int getKey_service_status_type() {
      // Also 0 when unset. A receiver that needs to tell "not passed" from a real 0 has to check
      // the bundle for the key itself.
      return bundle.getInt(KEY_SERVICE_STATUS_TYPE);
    }

    /**
     * 医联体名字
     */
    public final ActivityDoctorPatientServiceList setKey_union_name(String key_union_name) {
      // The union name travels next to the union id but nothing ties them together; a sender can
      // set either one alone.
      bundle.putString(KEY_UNION_NAME, key_union_name);
      return this;
    }

    /**
     * 医联体名字
     */
    public final String getKey_union_name() {
      // Null when unset, like every String getter in this file.
      return bundle.getString(KEY_UNION_NAME);
    }
  }

  /**
   * Launcher and reader for the new-friends route, carrying one String under key_groupId. That key
   * keeps its mixed case, and Bundle keys match case-sensitively, so only that exact spelling
   * finds the value.
   */
  public static final class ActivityNewFriends {
    /**
     * 群组id
     */
    public static final String KEY_GROUPID = "key_groupId";

    /**
     * Path literal repeated in build(), start() and startForResult() below; the four must stay
     * identical.
     */
    public static final String THIS = "/activitynewfriends1860331620/activity/NewFriendsActivity";

    public static final String THIS2 = "/activitynewfriends1860331620/activity/NewFriendsActivity2";

    private Bundle bundle = null;

    private ActivityNewFriends(Bundle bundle) {
      // Same null-to-empty rule as every activity wrapper here: after construction the bundle is
      // non-null.
      this.bundle = bundle == null? new Bundle(): bundle;
    }

    public static ActivityNewFriends create() {
      return new ActivityNewFriends(null);
    }

    public static ActivityNewFriends with(Bundle bundle) {
      return new ActivityNewFriends(bundle);
    }

    public static ActivityNewFriends with(Intent intent) {
      // A null intent or one without extras both give an empty bundle, so getKey_groupId() then
      // returns null rather than throwing.
      return with(intent == null? null: intent.getExtras());
    }

    public static ActivityNewFriends with(Activity activity) {
      return with(activity == null? null: activity.getIntent());
    }

    public final Postcard build() {
      // Attaches the bundle even when it is empty, so the Postcard always carries a Bundle.
      return DcRouter.build("/activitynewfriends1860331620/activity/NewFriendsActivity").with(bundle);
    }

    public final Object start(Context context) {
      return DcRouter.build("/activitynewfriends1860331620/activity/NewFriendsActivity").with(bundle).navigation(context);
    }

    public final void startForResult(Activity activity, int requestCode) {
      DcRouter.build("/activitynewfriends1860331620/activity/NewFriendsActivity").with(bundle).navigation(activity,requestCode);
    }

    /**
     * 群组id
     */
    public final ActivityNewFriends setKey_groupId(String key_groupId) {
      // Overwrites any earlier group id. Passing null stores the key with a null value, which
      // getKey_groupId() reads back as null.
      bundle.putString(KEY_GROUPID, key_groupId);
      return this;
    }

    /**
     * 群组id
     */
    public final String getKey_groupId() {
      // Returns exactly what the sender stored under key_groupId, or null when nothing was stored.
      return bundle.getString(KEY_GROUPID);
    }
  }

  /**
   * Launcher and reader for the graphic open-settings route. It carries a String union id under
   * unionId and an arbitrary Serializable under extra_data.
   */
  public static final class ActivityUnionGraphicOpenSet {
    /**
     * Key for an opaque Serializable payload whose concrete type is set by the sender; this class
     * neither checks nor converts it.
     */
    public static final String EXTRA_DATA = "extra_data";

    /**
     * 医联体id
     */
    public static final String UNIONID = "unionId";

    /**
     * Path literal also written out in the three launch methods; keep them equal.
     */
    public static final String THIS = "/activityuniongraphicopenset_1824372048/activity/UnionGraphicOpenSetActivity";

    public static final String THIS2 = "/activityuniongraphicopenset_1824372048/activity/UnionGraphicOpenSetActivity2";

    private Bundle bundle = null;

    private ActivityUnionGraphicOpenSet(Bundle bundle) {
      // A wrapper built from a received intent holds that intent's extras, so getUnionId() and
      // getExtra_data() read what the sender stored.
      this.bundle = bundle == null? new Bundle(): bundle;
    }

    public static ActivityUnionGraphicOpenSet create() {
      return new ActivityUnionGraphicOpenSet(null);
    }

    public static ActivityUnionGraphicOpenSet with(Bundle bundle) {
      return new ActivityUnionGraphicOpenSet(bundle);
    }

    public static ActivityUnionGraphicOpenSet with(Intent intent) {
      return with(intent == null? null: intent.getExtras());
    }

    public static ActivityUnionGraphicOpenSet with(Activity activity) {
      return with(activity == null? null: activity.getIntent());
    }

    /**
     * Returns the Postcard with both extras attached, for callers that navigate it themselves.
     */
    public final Postcard build() {
      return DcRouter.build("/activityuniongraphicopenset_1824372048/activity/UnionGraphicOpenSetActivity").with(bundle);
    }

    public final Object start(Context context) {
      return DcRouter.build("/activityuniongraphicopenset_1824372048/activity/UnionGraphicOpenSetActivity").with(bundle).navigation(context);
    }

    public final void startForResult(Activity activity, int requestCode) {
      DcRouter.build("/activityuniongraphicopenset_1824372048/activity/UnionGraphicOpenSetActivity").with(bundle).navigation(activity,requestCode);
    }

    /**
     * The key string unionId is the same one ActivityAuthApplyList and
     * ActivityNewDoctorInfoActivity use, so a bundle filled here can be read by their getUnionId
     * as well.
     */
    public final ActivityUnionGraphicOpenSet setUnionId(String unionId) {
      bundle.putString(UNIONID, unionId);
      return this;
    }

    public final String getUnionId() {
      // Null when unset.
      return bundle.getString(UNIONID);
    }

    public final ActivityUnionGraphicOpenSet setExtra_data(Serializable extra_data) {
      // Accepts any Serializable, null included. The receiver has to cast getExtra_data() back to
      // the sender's type, and a wrong cast fails with ClassCastException at the receiver.
      bundle.putSerializable(EXTRA_DATA, extra_data);
      return this;
    }

    public final Serializable getExtra_data() {
      // Returns the stored object typed only as Serializable, or null when the key is absent.
      return bundle.getSerializable(EXTRA_DATA);
    }
  }

  /**
   * Launcher and reader for the video discussion route, carrying three String extras: from,
   * userName and video_Id.
   */
  public static final class ActivityGreatVideoDiscuss {
    /**
     * 来自
     */
    public static final String FROM = "from";

    /**
     * 用户名
     */
    public static final String USERNAME = "userName";

    /**
     * 视频Id
     */
    public static final String VIDEO_ID = "video_Id";

    /**
     * Route path; the same literal is spelled out in the launch methods below.
     */
    public static final String THIS = "/activitygreatvideodiscuss216722083/activity/GreatVideoDiscuss";

    public static final String THIS2 = "/activitygreatvideodiscuss216722083/activity/GreatVideoDiscuss2";

    private Bundle bundle = null;

    private ActivityGreatVideoDiscuss(Bundle bundle) {
      // Holds the bundle that the three String setters write into and the three getters read from.
      this.bundle = bundle == null? new Bundle(): bundle;
    }

    public static ActivityGreatVideoDiscuss create() {
      return new ActivityGreatVideoDiscuss(null);
    }

    public static ActivityGreatVideoDiscuss with(Bundle bundle) {
      return new ActivityGreatVideoDiscuss(bundle);
    }

    public static ActivityGreatVideoDiscuss with(Intent intent) {
      return with(intent == null? null: intent.getExtras());
    }

    public static ActivityGreatVideoDiscuss with(Activity activity) {
      return with(activity == null? null: activity.getIntent());
    }

    public final Postcard build() {
      // The Postcard carries whichever of the three extras were set; any that were skipped are
      // simply absent.
      return DcRouter.build("/activitygreatvideodiscuss216722083/activity/GreatVideoDiscuss").with(bundle);
    }

    public final Object start(Context context) {
      return DcRouter.build("/activitygreatvideodiscuss216722083/activity/GreatVideoDiscuss").with(bundle).navigation(context);
    }

    public final void startForResult(Activity activity, int requestCode) {
      DcRouter.build("/activitygreatvideodiscuss216722083/activity/GreatVideoDiscuss").with(bundle).navigation(activity,requestCode);
    }

    /**
     * 来自
     */
    public final ActivityGreatVideoDiscuss setFrom(String from) {
      // The key string "from" is also used by GetMyFile, OpenCutOverActivity and
      // ActivityCallPatient, so their bundles read each other's value under that key.
      bundle.putString(FROM, from);
      return this;
    }

    /**
     * 来自
     */
    public final String getFrom() {
      // Null when the sender did not set it.
      return bundle.getString(FROM);
    }

    /**
     * 用户名
     */
    public final ActivityGreatVideoDiscuss setUserName(String userName) {
      // Stored under userName with that exact casing.
      bundle.putString(USERNAME, userName);
      return this;
    }

    /**
     * 用户名
     */
    public final String getUserName() {
      return bundle.getString(USERNAME);
    }

    /**
     * 视频Id
     */
    public final ActivityGreatVideoDiscuss setVideo_Id(String video_Id) {
      // The key is video_Id with a capital I, and getVideo_Id() reads the same spelling; any
      // reader using another casing gets null.
      bundle.putString(VIDEO_ID, video_Id);
      return this;
    }

    /**
     * 视频Id
     */
    public final String getVideo_Id() {
      // Null when unset.
      return bundle.getString(VIDEO_ID);
    }
  }

  /**
   * 网页翻译
   */
  public static final class ActivityWebPageTranslate {
    /**
     * 网页URL
     */
    public static final String URL = "url";

    /**
     * Route path for the web page translate screen, duplicated in the three launch methods.
     */
    public static final String THIS = "/activitywebpagetranslate608496090/activity/WebPageTranslate";

    public static final String THIS2 = "/activitywebpagetranslate608496090/activity/WebPageTranslate2";

    private Bundle bundle = null;

    private ActivityWebPageTranslate(Bundle bundle) {
      // Same null-to-empty rule as every other wrapper, so getUrl() on a wrapper built from
      // nothing returns null rather than throwing.
      this.bundle = bundle == null? new Bundle(): bundle;
    }

    public static ActivityWebPageTranslate create() {
      return new ActivityWebPageTranslate(null);
    }

    public static ActivityWebPageTranslate with(Bundle bundle) {
      return new ActivityWebPageTranslate(bundle);
    }

    public static ActivityWebPageTranslate with(Intent intent) {
      return with(intent == null? null: intent.getExtras());
    }

    public static ActivityWebPageTranslate with(Activity activity) {
      return with(activity == null? null: activity.getIntent());
    }

    public final Postcard build() {
      // The url travels only inside the attached bundle; the route path itself is fixed and does
      // not change with the url.
      return DcRouter.build("/activitywebpagetranslate608496090/activity/WebPageTranslate").with(bundle);
    }

    public final Object start(Context context) {
      return DcRouter.build("/activitywebpagetranslate608496090/activity/WebPageTranslate").with(bundle).navigation(context);
    }

    public final void startForResult(Activity activity, int requestCode) {
      DcRouter.build("/activitywebpagetranslate608496090/activity/WebPageTranslate").with(bundle).navigation(activity,requestCode);
    }

    /**
     * 网页URL
     */
    public final ActivityWebPageTranslate setUrl(String url) {
      // Stores the url as given, without parsing or encoding. The key string "url" is shared with
      // ConferenceHomeActivity and ConferenceActivity.
      bundle.putString(URL, url);
      return this;
    }

    /**
     * 网页URL
     */
    public final String getUrl() {
      // Returns the text exactly as the sender stored it, or null when absent.
      return bundle.getString(URL);
    }
  }

  /**
   * Launcher and reader for the drug template list route, carrying one int that picks the template
   * type.
   */
  public static final class ActivityDrugTemplateList {
    /**
     * 处方单  1，门诊处方单，2急诊处方单，3住院处方单，4会诊处方单，ROLE_DOCTOR，ROLE_PATIENT为医生认证用户与病人认证用户
     */
    public static final String KEY_TYPE_DRUG_TEMPLATE = "key_type_drug_template";

    /**
     * Path literal, repeated in the launch methods.
     */
    public static final String THIS = "/activitydrugtemplatelist233608519/activity/DrugTemplateListActivity";

    public static final String THIS2 = "/activitydrugtemplatelist233608519/activity/DrugTemplateListActivity2";

    private Bundle bundle = null;

    private ActivityDrugTemplateList(Bundle bundle) {
      // Wrapping a received bundle lets the receiver decode the type code with
      // getKey_type_drug_template().
      this.bundle = bundle == null? new Bundle(): bundle;
    }

    public static ActivityDrugTemplateList create() {
      return new ActivityDrugTemplateList(null);
    }

    public static ActivityDrugTemplateList with(Bundle bundle) {
      return new ActivityDrugTemplateList(bundle);
    }

    public static ActivityDrugTemplateList with(Intent intent) {
      return with(intent == null? null: intent.getExtras());
    }

    public static ActivityDrugTemplateList with(Activity activity) {
      return with(activity == null? null: activity.getIntent());
    }

    public final Postcard build() {
      return DcRouter.build("/activitydrugtemplatelist233608519/activity/DrugTemplateListActivity").with(bundle);
    }

    public final Object start(Context context) {
      return DcRouter.build("/activitydrugtemplatelist233608519/activity/DrugTemplateListActivity").with(bundle).navigation(context);
    }

    public final void startForResult(Activity activity, int requestCode) {
      DcRouter.build("/activitydrugtemplatelist233608519/activity/DrugTemplateListActivity").with(bundle).navigation(activity,requestCode);
    }

    /**
     * 处方单  1，门诊处方单，2急诊处方单，3住院处方单，4会诊处方单，ROLE_DOCTOR，ROLE_PATIENT为医生认证用户与病人认证用户
     */
    public final ActivityDrugTemplateList setKey_type_drug_template(int key_type_drug_template) {
      // putInt stores the code as given. No range check is made here, so codes outside those the
      // field doc lists reach the receiver unchanged.
      bundle.putInt(KEY_TYPE_DRUG_TEMPLATE, key_type_drug_template);
      // Chaining return; this class has only the one setter, so a typical launch is
      // create().setKey_type_drug_template(code).start(context).
      return this;
    }

    /**
     * 处方单  1，门诊处方单，2急诊处方单，3住院处方单，4会诊处方单，ROLE_DOCTOR，ROLE_PATIENT为医生认证用户与病人认证用户
     */
    public final int getKey_type_drug_template() {
      // Returns 0 when the key is absent; compare the result against the codes the field doc lists
      // rather than treating 0 as one of them.
      return bundle.getInt(KEY_TYPE_DRUG_TEMPLATE);
    }
  }

  /**
   * Launcher and reader for the delete-tip route. It carries a business type and a plain type as
   * ints, and a business id as a String.
   */
  public static final class ActivityDeleteTip {
    /**
     * 业务类型 1 直播
     */
    public static final String BIZTYPE = "bizType";

    /**
     * 业务id
     */
    public static final String BIZID = "bizId";

    /**
     * A second int key next to bizType. The two are stored under different keys, so setting one
     * never changes the other.
     */
    public static final String TYPE = "type";

    /**
     * Route path, repeated literally in the launch methods.
     */
    public static final String THIS = "/activitydeletetip2056768641/activity/DeleteTipActivity";

    public static final String THIS2 = "/activitydeletetip2056768641/activity/DeleteTipActivity2";

    private Bundle bundle = null;

    private ActivityDeleteTip(Bundle bundle) {
      // A bundle taken from an incoming intent keeps all three keys as the sender wrote them.
      this.bundle = bundle == null? new Bundle(): bundle;
    }

    public static ActivityDeleteTip create() {
      return new ActivityDeleteTip(null);
    }

    public static ActivityDeleteTip with(Bundle bundle) {
      return new ActivityDeleteTip(bundle);
    }

    public static ActivityDeleteTip with(Intent intent) {
      return with(intent == null? null: intent.getExtras());
    }

    public static ActivityDeleteTip with(Activity activity) {
      return with(activity == null? null: activity.getIntent());
    }

    public final Postcard build() {
      // The Postcard gets whichever of the three keys were set; unset ints read as 0 on the
      // receiving side.
      return DcRouter.build("/activitydeletetip2056768641/activity/DeleteTipActivity").with(bundle);
    }

    public final Object start(Context context) {
      return DcRouter.build("/activitydeletetip2056768641/activity/DeleteTipActivity").with(bundle).navigation(context);
    }

    public final void startForResult(Activity activity, int requestCode) {
      DcRouter.build("/activitydeletetip2056768641/activity/DeleteTipActivity").with(bundle).navigation(activity,requestCode);
    }

    /**
     * 业务类型 1 直播
     */
    public final ActivityDeleteTip setBizType(int bizType) {
      // The field doc names only the value 1; any other int is passed through unchecked.
      bundle.putInt(BIZTYPE, bizType);
      return this;
    }

    /**
     * 业务类型 1 直播
     */
    public final int getBizType() {
      // 0 when unset, which the field doc does not list as a business type.
      return bundle.getInt(BIZTYPE);
    }

    /**
     * 业务id
     */
    public final ActivityDeleteTip setBizId(String bizId) {
      // Stored as a String, so a numeric id must be converted to text by the caller first.
      bundle.putString(BIZID, bizId);
      return this;
    }

    /**
     * 业务id
     */
    public final String getBizId() {
      // Null when unset.
      return bundle.getString(BIZID);
    }

    public final ActivityDeleteTip setType(int type) {
      // No field doc describes this key; its meaning is decided by the receiving screen.
      bundle.putInt(TYPE, type);
      return this;
    }

    public final int getType() {
      // 0 when unset, the same as an explicit 0.
      return bundle.getInt(TYPE);
    }
  }

  /**
   * 云盘 get my file
   */
  public static final class GetMyFile {
    /**
     * 群组id
     */
    public static final String GID = "gid";

    /**
     * 来源
     */
    public static final String FROM = "from";

    /**
     * Route path for the my-file screen; the launch methods repeat it literally.
     */
    public static final String THIS = "/getmyfile_1655438306/activity/GetMyFile";

    public static final String THIS2 = "/getmyfile_1655438306/activity/GetMyFile2";

    private Bundle bundle = null;

    private GetMyFile(Bundle bundle) {
      // A null source gives an empty bundle, so both getters then return null.
      this.bundle = bundle == null? new Bundle(): bundle;
    }

    public static GetMyFile create() {
      return new GetMyFile(null);
    }

    public static GetMyFile with(Bundle bundle) {
      // Wraps the given Bundle without copying, so setter calls change the caller's Bundle too.
      return new GetMyFile(bundle);
    }

    public static GetMyFile with(Intent intent) {
      return with(intent == null? null: intent.getExtras());
    }

    public static GetMyFile with(Activity activity) {
      return with(activity == null? null: activity.getIntent());
    }

    public final Postcard build() {
      // The Postcard carries the gid and from strings if they were set.
      return DcRouter.build("/getmyfile_1655438306/activity/GetMyFile").with(bundle);
    }

    public final Object start(Context context) {
      return DcRouter.build("/getmyfile_1655438306/activity/GetMyFile").with(bundle).navigation(context);
    }

    public final void startForResult(Activity activity, int requestCode) {
      DcRouter.build("/getmyfile_1655438306/activity/GetMyFile").with(bundle).navigation(activity,requestCode);
    }

    /**
     * 群组id
     */
    public final GetMyFile setGid(String gid) {
      // Key gid is specific to this class; other wrappers here store group ids under groupId,
      // key_groupId or intent_extra_group_id, so the keys are not interchangeable.
      bundle.putString(GID, gid);
      return this;
    }

    /**
     * 群组id
     */
    public final String getGid() {
      // Null when unset.
      return bundle.getString(GID);
    }

    /**
     * 来源
     */
    public final GetMyFile setFrom(String from) {
      // Same key string "from" as the video discussion, cut-over and call-patient wrappers.
      bundle.putString(FROM, from);
      return this;
    }

    /**
     * 来源
     */
    public final String getFrom() {
      // Null when the sender did not set it.
      return bundle.getString(FROM);
    }
  }

  /**
   * Launcher for the ticket route with no extras of its own. create().start(context) opens it with
   * an empty bundle, while with(...) still lets a received Bundle be forwarded unchanged.
   */
  public static final class ActivityTicket {
    /**
     * Path literal, repeated in the launch methods.
     */
    public static final String THIS = "/activityticket911953691/activity/TicketActivity";

    public static final String THIS2 = "/activityticket911953691/activity/TicketActivity2";

    private Bundle bundle = null;

    private ActivityTicket(Bundle bundle) {
      // Even without setters, the bundle can still carry whatever a wrapped source already held,
      // and build() passes that on.
      this.bundle = bundle == null? new Bundle(): bundle;
    }

    public static ActivityTicket create() {
      return new ActivityTicket(null);
    }

    public static ActivityTicket with(Bundle bundle) {
      return new ActivityTicket(bundle);
    }

    public static ActivityTicket with(Intent intent) {
      return with(intent == null? null: intent.getExtras());
    }

    public static ActivityTicket with(Activity activity) {
      return with(activity == null? null: activity.getIntent());
    }

    public final Postcard build() {
      return DcRouter.build("/activityticket911953691/activity/TicketActivity").with(bundle);
    }

    public final Object start(Context context) {
      // The Object result is passed through from the Postcard's navigation.
      return DcRouter.build("/activityticket911953691/activity/TicketActivity").with(bundle).navigation(context);
    }

    public final void startForResult(Activity activity, int requestCode) {
      DcRouter.build("/activityticket911953691/activity/TicketActivity").with(bundle).navigation(activity,requestCode);
    }
  }

  /**
   * Launcher and reader for the conference home route. It carries a name and a url as Strings
   * under the same key strings as ConferenceActivity, so either wrapper can read extras written by
   * the other even though their paths differ.
   */
  public static final class ConferenceHomeActivity {
    /**
     * 会议名称
     */
    public static final String NAME = "name";

    /**
     * 会议url
     */
    public static final String URL = "url";

    /**
     * Route path, distinct from ConferenceActivity's path although the extras match.
     */
    public static final String THIS = "/conferencehomeactivity_2016905110/activity/ConferenceHomeActivity";

    public static final String THIS2 = "/conferencehomeactivity_2016905110/activity/ConferenceHomeActivity2";

    private Bundle bundle = null;

    private ConferenceHomeActivity(Bundle bundle) {
      // Same null-to-empty rule; getName() and getUrl() return null on an empty bundle.
      this.bundle = bundle == null? new Bundle(): bundle;
    }

    public static ConferenceHomeActivity create() {
      return new ConferenceHomeActivity(null);
    }

    public static ConferenceHomeActivity with(Bundle bundle) {
      return new ConferenceHomeActivity(bundle);
    }

    public static ConferenceHomeActivity with(Intent intent) {
      return with(intent == null? null: intent.getExtras());
    }

    public static ConferenceHomeActivity with(Activity activity) {
      return with(activity == null? null: activity.getIntent());
    }

    public final Postcard build() {
      // Attaches both strings when set; a missing url reaches the receiver as an absent key.
      return DcRouter.build("/conferencehomeactivity_2016905110/activity/ConferenceHomeActivity").with(bundle);
    }

    public final Object start(Context context) {
      return DcRouter.build("/conferencehomeactivity_2016905110/activity/ConferenceHomeActivity").with(bundle).navigation(context);
    }

    public final void startForResult(Activity activity, int requestCode) {
      DcRouter.build("/conferencehomeactivity_2016905110/activity/ConferenceHomeActivity").with(bundle).navigation(activity,requestCode);
    }

    /**
     * 会议名称
     */
    public final ConferenceHomeActivity setName(String name) {
      // The key string "name" is also used by ActivityAssistantProgress and ConferenceActivity.
      bundle.putString(NAME, name);
      return this;
    }

    /**
     * 会议名称
     */
    public final String getName() {
      return bundle.getString(NAME);
    }

    /**
     * 会议url
     */
    public final ConferenceHomeActivity setUrl(String url) {
      // Stored as given; nothing here validates the url.
      bundle.putString(URL, url);
      return this;
    }

    /**
     * 会议url
     */
    public final String getUrl() {
      // Null when unset.
      return bundle.getString(URL);
    }
  }

  /**
   * Launcher and reader for the conference route itself, with the same name and url keys as
   * ConferenceHomeActivity.
   */
  public static final class ConferenceActivity {
    /**
     * 会议名称
     */
    public static final String NAME = "name";

    /**
     * 会议url
     */
    public static final String URL = "url";

    /**
     * Route path; only this path, not the extras, tells this route apart from the conference home
     * route.
     */
    public static final String THIS = "/conferenceactivity347110507/activity/ConferenceActivity";

    public static final String THIS2 = "/conferenceactivity347110507/activity/ConferenceActivity2";

    private Bundle bundle = null;

    private ConferenceActivity(Bundle bundle) {
      // Wrapping a ConferenceHomeActivity bundle here works, since the key strings are identical.
      this.bundle = bundle == null? new Bundle(): bundle;
    }

    public static ConferenceActivity create() {
      return new ConferenceActivity(null);
    }

    public static ConferenceActivity with(Bundle bundle) {
      return new ConferenceActivity(bundle);
    }

    public static ConferenceActivity with(Intent intent) {
      return with(intent == null? null: intent.getExtras());
    }

    public static ConferenceActivity with(Activity activity) {
      return with(activity == null? null: activity.getIntent());
    }

    public final Postcard build() {
      // Same extras as the home route, different target path.
      return DcRouter.build("/conferenceactivity347110507/activity/ConferenceActivity").with(bundle);
    }

    public final Object start(Context context) {
      return DcRouter.build("/conferenceactivity347110507/activity/ConferenceActivity").with(bundle).navigation(context);
    }

    public final void startForResult(Activity activity, int requestCode) {
      DcRouter.build("/conferenceactivity347110507/activity/ConferenceActivity").with(bundle).navigation(activity,requestCode);
    }

    /**
     * 会议名称
     */
    public final ConferenceActivity setName(String name) {
      // Overwrites any earlier name.
      bundle.putString(NAME, name);
      return this;
    }

    /**
     * 会议名称
     */
    public final String getName() {
      return bundle.getString(NAME);
    }

    /**
     * 会议url
     */
    public final ConferenceActivity setUrl(String url) {
      // Overwrites any earlier url; the last setter call before navigating wins.
      bundle.putString(URL, url);
      return this;
    }

    /**
     * 会议url
     */
    public final String getUrl() {
      // Null when unset.
      return bundle.getString(URL);
    }
  }

  /**
   * Launcher for the quality course route with no extras; its launch methods send the bundle as it
   * stands, empty when made by create().
   */
  public static final class ActivityQualityCourse {
    /**
     * Path literal, repeated in the launch methods.
     */
    public static final String THIS = "/activityqualitycourse_1800155381/activity/QualityCourseActivity";

    public static final String THIS2 = "/activityqualitycourse_1800155381/activity/QualityCourseActivity2";

    private Bundle bundle = null;

    private ActivityQualityCourse(Bundle bundle) {
      // A received bundle can still be wrapped and forwarded by with(...) even though no getters
      // exist here.
      this.bundle = bundle == null? new Bundle(): bundle;
    }

    public static ActivityQualityCourse create() {
      return new ActivityQualityCourse(null);
    }

    public static ActivityQualityCourse with(Bundle bundle) {
      return new ActivityQualityCourse(bundle);
    }

    public static ActivityQualityCourse with(Intent intent) {
      return with(intent == null? null: intent.getExtras());
    }

    public static ActivityQualityCourse with(Activity activity) {
      return with(activity == null? null: activity.getIntent());
    }

    public final Postcard build() {
      return DcRouter.build("/activityqualitycourse_1800155381/activity/QualityCourseActivity").with(bundle);
    }

    public final Object start(Context context) {
      // Navigates from the given context and passes the router's return value back.
      return DcRouter.build("/activityqualitycourse_1800155381/activity/QualityCourseActivity").with(bundle).navigation(context);
    }

    public final void startForResult(Activity activity, int requestCode) {
      DcRouter.build("/activityqualitycourse_1800155381/activity/QualityCourseActivity").with(bundle).navigation(activity,requestCode);
    }
  }

  /**
   * 课程界面：
   * 参数：courseId，课程ID
   */
  public static final class ActivityCourse {
    /**
     * Key for the course id; it is read and written only as a String.
     */
    public static final String COURSEID = "courseId";

    /**
     * Route path for the course screen, repeated in the launch methods.
     */
    public static final String THIS = "/activitycourse431342634/activity/CourseActivity";

    public static final String THIS2 = "/activitycourse431342634/activity/CourseActivity2";

    private Bundle bundle = null;

    private ActivityCourse(Bundle bundle) {
      // After this the bundle is non-null, so getCourseId() can't throw even when the screen was
      // opened without extras.
      this.bundle = bundle == null? new Bundle(): bundle;
    }

    public static ActivityCourse create() {
      return new ActivityCourse(null);
    }

    public static ActivityCourse with(Bundle bundle) {
      return new ActivityCourse(bundle);
    }

    public static ActivityCourse with(Intent intent) {
      return with(intent == null? null: intent.getExtras());
    }

    public static ActivityCourse with(Activity activity) {
      return with(activity == null? null: activity.getIntent());
    }

    public final Postcard build() {
      // The course id is carried only if setCourseId was called before this.
      return DcRouter.build("/activitycourse431342634/activity/CourseActivity").with(bundle);
    }

    public final Object start(Context context) {
      return DcRouter.build("/activitycourse431342634/activity/CourseActivity").with(bundle).navigation(context);
    }

    public final void startForResult(Activity activity, int requestCode) {
      DcRouter.build("/activitycourse431342634/activity/CourseActivity").with(bundle).navigation(activity,requestCode);
    }

    /**
     * 课程ID
     */
    public final ActivityCourse setCourseId(String courseId) {
      // Overwrites any earlier course id; a null argument is stored as null.
      bundle.putString(COURSEID, courseId);
      return this;
    }

    /**
     * 课程ID
     */
    public final String getCourseId() {
      // Null both when the key is missing and when null was stored.
      return bundle.getString(COURSEID);
    }
  }

  /**
   * 打开切换到手机号码创建账号界面
   * 参数：from 为当前页的名字
   */
  public static final class OpenCutOverActivity {
    /**
     * 来源页面
     */
    public static final String FROM = "from";

    /**
     * Route path for the cut-over screen, repeated in the launch methods.
     */
    public static final String THIS = "/opencutoveractivity320323483/activity/OpenCutOver";

    public static final String THIS2 = "/opencutoveractivity320323483/activity/OpenCutOver2";

    private Bundle bundle = null;

    private OpenCutOverActivity(Bundle bundle) {
      // Same null-to-empty rule, so getFrom() returns null rather than throwing on an empty
      // launch.
      this.bundle = bundle == null? new Bundle(): bundle;
    }

    public static OpenCutOverActivity create() {
      return new OpenCutOverActivity(null);
    }

    public static OpenCutOverActivity with(Bundle bundle) {
      return new OpenCutOverActivity(bundle);
    }

    public static OpenCutOverActivity with(Intent intent) {
      return with(intent == null? null: intent.getExtras());
    }

    public static OpenCutOverActivity with(Activity activity) {
      return with(activity == null? null: activity.getIntent());
    }

    public final Postcard build() {
      // Carries the from string, if set, to the target.
      return DcRouter.build("/opencutoveractivity320323483/activity/OpenCutOver").with(bundle);
    }

    public final Object start(Context context) {
      return DcRouter.build("/opencutoveractivity320323483/activity/OpenCutOver").with(bundle).navigation(context);
    }

    public final void startForResult(Activity activity, int requestCode) {
      DcRouter.build("/opencutoveractivity320323483/activity/OpenCutOver").with(bundle).navigation(activity,requestCode);
    }

    /**
     * 来源页面
     */
    public final OpenCutOverActivity setFrom(String from) {
      // The class doc asks for the current page's name here; nothing checks the text, and an unset
      // value reads back as null.
      bundle.putString(FROM, from);
      return this;
    }

    /**
     * 来源页面
     */
    public final String getFrom() {
      // Returns the sender's page name as stored, or null.
      return bundle.getString(FROM);
    }
  }

  /**
   * Launcher and reader for the health-plan chat route. It carries four Strings under lower-case
   * intent_extra_ keys: group name, order id, group id and patient user id.
   */
  public static final class ActivityDoctor2PatientHealthPlanChat {
    /**
     * 群名称
     */
    public static final String INTENT_EXTRA_GROUP_NAME = "intent_extra_group_name";

    /**
     * 订单id
     */
    public static final String INTENT_EXTRA_ORDER_ID = "intent_extra_order_id";

    /**
     * Its value, intent_extra_group_id, is the same string used by
     * ActivityDoctor2PatientGraphicConsultChat and ActivityDoctorServicePack, so group ids pass
     * between those bundles under one key.
     */
    public static final String INTENT_EXTRA_GROUP_ID = "intent_extra_group_id";

    /**
     * 患者id
     */
    public static final String INTENT_EXTRA_USER_ID = "intent_extra_user_id";

    /**
     * Route path, repeated literally in the launch methods.
     */
    public static final String THIS = "/activitydoctor2patienthealthplanchat_2090816354/activity/Doctor2PatientHealthPlanChatActivity";

    public static final String THIS2 = "/activitydoctor2patienthealthplanchat_2090816354/activity/Doctor2PatientHealthPlanChatActivity2";

    private Bundle bundle = null;

    private ActivityDoctor2PatientHealthPlanChat(Bundle bundle) {
      // Wrapping a received intent gives the chat screen all four ids through the getters.
      this.bundle = bundle == null? new Bundle(): bundle;
    }

    public static ActivityDoctor2PatientHealthPlanChat create() {
      return new ActivityDoctor2PatientHealthPlanChat(null);
    }

    public static ActivityDoctor2PatientHealthPlanChat with(Bundle bundle) {
      return new ActivityDoctor2PatientHealthPlanChat(bundle);
    }

    public static ActivityDoctor2PatientHealthPlanChat with(Intent intent) {
      return with(intent == null? null: intent.getExtras());
    }

    public static ActivityDoctor2PatientHealthPlanChat with(Activity activity) {
      return with(activity == null? null: activity.getIntent());
    }

    public final Postcard build() {
      // Any of the four strings that were not set are absent in the attached bundle.
      return DcRouter.build("/activitydoctor2patienthealthplanchat_2090816354/activity/Doctor2PatientHealthPlanChatActivity").with(bundle);
    }

    public final Object start(Context context) {
      return DcRouter.build("/activitydoctor2patienthealthplanchat_2090816354/activity/Doctor2PatientHealthPlanChatActivity").with(bundle).navigation(context);
    }

    public final void startForResult(Activity activity, int requestCode) {
      DcRouter.build("/activitydoctor2patienthealthplanchat_2090816354/activity/Doctor2PatientHealthPlanChatActivity").with(bundle).navigation(activity,requestCode);
    }

    /**
     * 群名称
     */
    public final ActivityDoctor2PatientHealthPlanChat setIntent_extra_group_name(
        String intent_extra_group_name) {
      // Overwrites any earlier group name.
      bundle.putString(INTENT_EXTRA_GROUP_NAME, intent_extra_group_name);
      return this;
    }

    /**
     * 群名称
     */
    public final String getIntent_extra_group_name() {
      // Null when unset.
      return bundle.getString(INTENT_EXTRA_GROUP_NAME);
    }

    /**
     * 订单id
     */
    public final ActivityDoctor2PatientHealthPlanChat setIntent_extra_order_id(
        String intent_extra_order_id) {
      // This key is lower case, while the graphic consult chat stores its order id under the
      // upper-case INTENT_EXTRA_ORDER_ID. Because Bundle keys are case-sensitive, an order id
      // written by one wrapper is read as null by the other.
      bundle.putString(INTENT_EXTRA_ORDER_ID, intent_extra_order_id);
      return this;
    }

    /**
     * 订单id
     */
    public final String getIntent_extra_order_id() {
      // Reads only the lower-case key.
      return bundle.getString(INTENT_EXTRA_ORDER_ID);
    }

    public final ActivityDoctor2PatientHealthPlanChat setIntent_extra_group_id(
        String intent_extra_group_id) {
      // Stored under the group-id key shared with the graphic consult chat and the service pack
      // wrapper.
      bundle.putString(INTENT_EXTRA_GROUP_ID, intent_extra_group_id);
      return this;
    }

    public final String getIntent_extra_group_id() {
      // Null when unset.
      return bundle.getString(INTENT_EXTRA_GROUP_ID);
    }

    /**
     * 患者id
     */
    public final ActivityDoctor2PatientHealthPlanChat setIntent_extra_user_id(
        String intent_extra_user_id) {
      // The field doc describes this as the patient id, though the key says user id; it is a plain
      // String either way.
      bundle.putString(INTENT_EXTRA_USER_ID, intent_extra_user_id);
      return this;
    }

    /**
     * 患者id
     */
    public final String getIntent_extra_user_id() {
      // Null when unset.
      return bundle.getString(INTENT_EXTRA_USER_ID);
    }
  }

  /**
   * Launcher and reader for the graphic consult chat route, with the same four kinds of String
   * extra as the health-plan chat but its own key for the order id.
   */
  public static final class ActivityDoctor2PatientGraphicConsultChat {
    /**
     * 群名称
     */
    public static final String INTENT_EXTRA_GROUP_NAME = "intent_extra_group_name";

    /**
     * 订单id
     */
    public static final String INTENT_EXTRA_ORDER_ID = "INTENT_EXTRA_ORDER_ID";

    /**
     * Same key string as the health-plan chat's group-id key.
     */
    public static final String INTENT_EXTRA_GROUP_ID = "intent_extra_group_id";

    /**
     * 患者id
     */
    public static final String INTENT_EXTRA_USER_ID = "intent_extra_user_id";

    /**
     * Route path, repeated in the launch methods.
     */
    public static final String THIS = "/activitydoctor2patientgraphicconsultchat_1177000739/activity/Doctor2PatientGraphicConsultChatActivity";

    public static final String THIS2 = "/activitydoctor2patientgraphicconsultchat_1177000739/activity/Doctor2PatientGraphicConsultChatActivity2";

    private Bundle bundle = null;

    private ActivityDoctor2PatientGraphicConsultChat(Bundle bundle) {
      // Same null-to-empty rule as the other wrappers.
      this.bundle = bundle == null? new Bundle(): bundle;
    }

    public static ActivityDoctor2PatientGraphicConsultChat create() {
      return new ActivityDoctor2PatientGraphicConsultChat(null);
    }

    public static ActivityDoctor2PatientGraphicConsultChat with(Bundle bundle) {
      return new ActivityDoctor2PatientGraphicConsultChat(bundle);
    }

    public static ActivityDoctor2PatientGraphicConsultChat with(Intent intent) {
      return with(intent == null? null: intent.getExtras());
    }

    public static ActivityDoctor2PatientGraphicConsultChat with(Activity activity) {
      return with(activity == null? null: activity.getIntent());
    }

    public final Postcard build() {
      // The attached bundle carries the upper-case order-id key when that setter was used.
      return DcRouter.build("/activitydoctor2patientgraphicconsultchat_1177000739/activity/Doctor2PatientGraphicConsultChatActivity").with(bundle);
    }

    public final Object start(Context context) {
      return DcRouter.build("/activitydoctor2patientgraphicconsultchat_1177000739/activity/Doctor2PatientGraphicConsultChatActivity").with(bundle).navigation(context);
    }

    public final void startForResult(Activity activity, int requestCode) {
      DcRouter.build("/activitydoctor2patientgraphicconsultchat_1177000739/activity/Doctor2PatientGraphicConsultChatActivity").with(bundle).navigation(activity,requestCode);
    }

    /**
     * 群名称
     */
    public final ActivityDoctor2PatientGraphicConsultChat setIntent_extra_group_name(
        String intent_extra_group_name) {
      // Same lower-case key as the health-plan chat's group name.
      bundle.putString(INTENT_EXTRA_GROUP_NAME, intent_extra_group_name);
      return this;
    }

    /**
     * 群名称
     */
    public final String getIntent_extra_group_name() {
      // Null when unset.
      return bundle.getString(INTENT_EXTRA_GROUP_NAME);
    }

    public final ActivityDoctor2PatientGraphicConsultChat setIntent_extra_group_id(
        String intent_extra_group_id) {
      // Overwrites any earlier group id.
      bundle.putString(INTENT_EXTRA_GROUP_ID, intent_extra_group_id);
      return this;
    }

    public final String getIntent_extra_group_id() {
      // Null when unset.
      return bundle.getString(INTENT_EXTRA_GROUP_ID);
    }

    /**
     * 订单id
     */
    public final ActivityDoctor2PatientGraphicConsultChat setINTENT_EXTRA_ORDER_ID(
        String intentExtraOrderId) {
      // Writes under the upper-case key string INTENT_EXTRA_ORDER_ID. A receiver reading the
      // lower-case intent_extra_order_id key finds nothing there.
      bundle.putString(INTENT_EXTRA_ORDER_ID, intentExtraOrderId);
      return this;
    }

    /**
     * 订单id
     */
    public final String getINTENT_EXTRA_ORDER_ID() {
      // Reads only the upper-case key, so a bundle filled by the health-plan chat's setter returns
      // null here.
      return bundle.getString(INTENT_EXTRA_ORDER_ID);
    }

    /**
     * 患者id
     */
    public final ActivityDoctor2PatientGraphicConsultChat setIntent_extra_user_id(
        String intent_extra_user_id) {
      // Same key as the health-plan chat's patient id.
      bundle.putString(INTENT_EXTRA_USER_ID, intent_extra_user_id);
      return this;
    }

    /**
     * 患者id
     */
    public final String getIntent_extra_user_id() {
      // Null when unset.
      return bundle.getString(INTENT_EXTRA_USER_ID);
    }
  }

  /**
   * Launcher and reader for the circle weekly detail route, carrying one String under circleId.
   */
  public static final class ActivityCircleWeeklyDetail {
    /**
     * 专栏主键
     */
    public static final String CIRCLEID = "circleId";

    /**
     * Route path, repeated in the launch methods.
     */
    public static final String THIS = "/activitycircleweeklydetail_1377829199/activity/CircleWeeklyDetailActivity";

    public static final String THIS2 = "/activitycircleweeklydetail_1377829199/activity/CircleWeeklyDetailActivity2";

    private Bundle bundle = null;

    private ActivityCircleWeeklyDetail(Bundle bundle) {
      // Same null-to-empty rule; getCircleId() returns null when nothing was passed.
      this.bundle = bundle == null? new Bundle(): bundle;
    }

    public static ActivityCircleWeeklyDetail create() {
      return new ActivityCircleWeeklyDetail(null);
    }

    public static ActivityCircleWeeklyDetail with(Bundle bundle) {
      return new ActivityCircleWeeklyDetail(bundle);
    }

    public static ActivityCircleWeeklyDetail with(Intent intent) {
      return with(intent == null? null: intent.getExtras());
    }

    public static ActivityCircleWeeklyDetail with(Activity activity) {
      return with(activity == null? null: activity.getIntent());
    }

    public final Postcard build() {
      // Carries the circle id when it was set.
      return DcRouter.build("/activitycircleweeklydetail_1377829199/activity/CircleWeeklyDetailActivity").with(bundle);
    }

    public final Object start(Context context) {
      return DcRouter.build("/activitycircleweeklydetail_1377829199/activity/CircleWeeklyDetailActivity").with(bundle).navigation(context);
    }

    public final void startForResult(Activity activity, int requestCode) {
      DcRouter.build("/activitycircleweeklydetail_1377829199/activity/CircleWeeklyDetailActivity").with(bundle).navigation(activity,requestCode);
    }

    /**
     * 专栏主键
     */
    public final ActivityCircleWeeklyDetail setCircleId(String circleId) {
      // Same key string as ActivityCircleAdd, so one bundle serves either route.
      bundle.putString(CIRCLEID, circleId);
      return this;
    }

    /**
     * 专栏主键
     */
    public final String getCircleId() {
      // Null when unset.
      return bundle.getString(CIRCLEID);
    }
  }

  /**
   * Launcher and reader for the circle add route. It uses the same circleId key as the weekly
   * detail wrapper, but its path ends in a different screen segment.
   */
  public static final class ActivityCircleAdd {
    /**
     * 专栏主键
     */
    public static final String CIRCLEID = "circleId";

    /**
     * Route path, repeated in the launch methods.
     */
    public static final String THIS = "/activitycircleadd_1084047550/activity/medicalHomeAddActivity";

    public static final String THIS2 = "/activitycircleadd_1084047550/activity/medicalHomeAddActivity2";

    private Bundle bundle = null;

    private ActivityCircleAdd(Bundle bundle) {
      // A bundle received by the weekly detail screen can be wrapped here and forwarded with its
      // circle id intact.
      this.bundle = bundle == null? new Bundle(): bundle;
    }

    public static ActivityCircleAdd create() {
      return new ActivityCircleAdd(null);
    }

    public static ActivityCircleAdd with(Bundle bundle) {
      return new ActivityCircleAdd(bundle);
    }

    public static ActivityCircleAdd with(Intent intent) {
      return with(intent == null? null: intent.getExtras());
    }

    public static ActivityCircleAdd with(Activity activity) {
      return with(activity == null? null: activity.getIntent());
    }

    public final Postcard build() {
      // The Postcard carries the circle id when it was set.
      return DcRouter.build("/activitycircleadd_1084047550/activity/medicalHomeAddActivity").with(bundle);
    }

    public final Object start(Context context) {
      return DcRouter.build("/activitycircleadd_1084047550/activity/medicalHomeAddActivity").with(bundle).navigation(context);
    }

    public final void startForResult(Activity activity, int requestCode) {
      DcRouter.build("/activitycircleadd_1084047550/activity/medicalHomeAddActivity").with(bundle).navigation(activity,requestCode);
    }

    /**
     * 专栏主键
     */
    public final ActivityCircleAdd setCircleId(String circleId) {
      // Overwrites any earlier circle id.
      bundle.putString(CIRCLEID, circleId);
      return this;
    }

    /**
     * 专栏主键
     */
    public final String getCircleId() {
      // Null when unset.
      return bundle.getString(CIRCLEID);
    }
  }

  /**
   * Launcher and reader for the create-group route. It carries two booleans, three Strings and one
   * Serializable list under six keys shared exactly with ActivityEducationChatHistory.
   */
  public static final class ActivityCreateGroupActivity {
    /**
     * 是否从我的文件跳转到当前页面的
     */
    public static final String ISMYFILESJUMP = "isMyFilesJump";

    /**
     * 文件名称
     */
    public static final String FILENAME = "fileName";

    /**
     * 发送的本地文件，列表
     */
    public static final String LOCALFILES = "localFiles";

    /**
     * 是否返回我的文件夹
     */
    public static final String ISRETURNTOCLOUDDISK = "isReturnToCloudDisk";

    /**
     * 发送的文件路径名称
     */
    public static final String FILEPATH = "filePath";

    /**
     * 发送过来的网络文件，是个 HashMap<String,String> 结构
     */
    public static final String FILES = "files";

    /**
     * Route path, repeated in the launch methods.
     */
    public static final String THIS = "/activitycreategroupactivity_625814685/activity/createGroupActivity";

    public static final String THIS2 = "/activitycreategroupactivity_625814685/activity/createGroupActivity2";

    private Bundle bundle = null;

    private ActivityCreateGroupActivity(Bundle bundle) {
      // A received bundle keeps all six keys; the absent booleans read as false.
      this.bundle = bundle == null? new Bundle(): bundle;
    }

    public static ActivityCreateGroupActivity create() {
      return new ActivityCreateGroupActivity(null);
    }

    public static ActivityCreateGroupActivity with(Bundle bundle) {
      return new ActivityCreateGroupActivity(bundle);
    }

    public static ActivityCreateGroupActivity with(Intent intent) {
      return with(intent == null? null: intent.getExtras());
    }

    public static ActivityCreateGroupActivity with(Activity activity) {
      return with(activity == null? null: activity.getIntent());
    }

    public final Postcard build() {
      // Whatever subset of the six extras was set goes with the Postcard.
      return DcRouter.build("/activitycreategroupactivity_625814685/activity/createGroupActivity").with(bundle);
    }

    public final Object start(Context context) {
      return DcRouter.build("/activitycreategroupactivity_625814685/activity/createGroupActivity").with(bundle).navigation(context);
    }

    public final void startForResult(Activity activity, int requestCode) {
      DcRouter.build("/activitycreategroupactivity_625814685/activity/createGroupActivity").with(bundle).navigation(activity,requestCode);
    }

    /**
     * 是否从我的文件跳转到当前页面的
     */
    public final ActivityCreateGroupActivity setIsMyFilesJump(boolean isMyFilesJump) {
      // Stored with putBoolean; this and isReturnToCloudDisk are independent keys, so any mix of
      // the two is possible.
      bundle.putBoolean(ISMYFILESJUMP, isMyFilesJump);
      return this;
    }

    /**
     * 是否从我的文件跳转到当前页面的
     */
    public final boolean getIsMyFilesJump() {
      // false when unset.
      return bundle.getBoolean(ISMYFILESJUMP);
    }

    /**
     * 文件名称
     */
    public final ActivityCreateGroupActivity setFileName(String fileName) {
      // Overwrites any earlier file name.
      bundle.putString(FILENAME, fileName);
      return this;
    }

    /**
     * 文件名称
     */
    public final String getFileName() {
      // Null when unset.
      return bundle.getString(FILENAME);
    }

    /**
     * 发送的本地文件，列表
     */
    public final ActivityCreateGroupActivity setLocalFiles(Serializable localFiles) {
      // The field doc calls this a list, but the setter accepts any Serializable; the receiver
      // casts it back to the type the sender used.
      bundle.putSerializable(LOCALFILES, localFiles);
      return this;
    }

    /**
     * 发送的本地文件，列表
     */
    public final Serializable getLocalFiles() {
      // Returned only as Serializable, or null when absent.
      return bundle.getSerializable(LOCALFILES);
    }

    /**
     * 是否返回我的文件夹
     */
    public final ActivityCreateGroupActivity setIsReturnToCloudDisk(boolean isReturnToCloudDisk) {
      // Independent of isMyFilesJump.
      bundle.putBoolean(ISRETURNTOCLOUDDISK, isReturnToCloudDisk);
      return this;
    }

    /**
     * 是否返回我的文件夹
     */
    public final boolean getIsReturnToCloudDisk() {
      // false when unset.
      return bundle.getBoolean(ISRETURNTOCLOUDDISK);
    }

    /**
     * 发送的文件路径名称
     */
    public final ActivityCreateGroupActivity setFilePath(String filePath) {
      // Stored as text; nothing here checks that the path exists.
      bundle.putString(FILEPATH, filePath);
      return this;
    }

    /**
     * 发送的文件路径名称
     */
    public final String getFilePath() {
      // Null when unset.
      return bundle.getString(FILEPATH);
    }

    /**
     * 发送过来的网络文件，是个 HashMap<String,String> 结构
     */
    public final ActivityCreateGroupActivity setFiles(String files) {
      // Takes and stores a String, so any map the field doc describes has to be encoded into that
      // text by the sender.
      bundle.putString(FILES, files);
      return this;
    }

    /**
     * 发送过来的网络文件，是个 HashMap<String,String> 结构
     */
    public final String getFiles() {
      // Returns the text unparsed; decoding it is up to the receiver.
      return bundle.getString(FILES);
    }
  }

  /**
   * Launcher and reader for the education chat history route. Its six keys and value types match
   * ActivityCreateGroupActivity exactly, so one bundle can be wrapped by either class; only the
   * route path differs.
   */
  public static final class ActivityEducationChatHistory {
    /**
     * 是否从我的文件跳转到当前页面的
     */
    public static final String ISMYFILESJUMP = "isMyFilesJump";

    /**
     * 文件名称
     */
    public static final String FILENAME = "fileName";

    /**
     * 发送的本地文件，列表
     */
    public static final String LOCALFILES = "localFiles";

    /**
     * 是否返回我的文件夹
     */
    public static final String ISRETURNTOCLOUDDISK = "isReturnToCloudDisk";

    /**
     * 发送的文件路径名称
     */
    public static final String FILEPATH = "filePath";

    /**
     * 发送过来的网络文件，是个 HashMap<String,String> 结构
     */
    public static final String FILES = "files";

    /**
     * Route path, repeated in the launch methods.
     */
    public static final String THIS = "/activityeducationchathistory1210153763/activity/educationChatHistoryActivity";

    public static final String THIS2 = "/activityeducationchathistory1210153763/activity/educationChatHistoryActivity2";

    private Bundle bundle = null;

    private ActivityEducationChatHistory(Bundle bundle) {
      // Same null-to-empty rule; the boolean getters return false and the rest return null on an
      // empty bundle.
      this.bundle = bundle == null? new Bundle(): bundle;
    }

    public static ActivityEducationChatHistory create() {
      return new ActivityEducationChatHistory(null);
    }

    public static ActivityEducationChatHistory with(Bundle bundle) {
      return new ActivityEducationChatHistory(bundle);
    }

    public static ActivityEducationChatHistory with(Intent intent) {
      return with(intent == null? null: intent.getExtras());
    }

    public static ActivityEducationChatHistory with(Activity activity) {
      return with(activity == null? null: activity.getIntent());
    }

    public final Postcard build() {
      // Carries whichever of the six extras were set.
      return DcRouter.build("/activityeducationchathistory1210153763/activity/educationChatHistoryActivity").with(bundle);
    }

    public final Object start(Context context) {
      return DcRouter.build("/activityeducationchathistory1210153763/activity/educationChatHistoryActivity").with(bundle).navigation(context);
    }

    public final void startForResult(Activity activity, int requestCode) {
      DcRouter.build("/activityeducationchathistory1210153763/activity/educationChatHistoryActivity").with(bundle).navigation(activity,requestCode);
    }

    /**
     * 是否从我的文件跳转到当前页面的
     */
    public final ActivityEducationChatHistory setIsMyFilesJump(boolean isMyFilesJump) {
      // Same key string as the create-group wrapper's flag.
      bundle.putBoolean(ISMYFILESJUMP, isMyFilesJump);
      return this;
    }

    /**
     * 是否从我的文件跳转到当前页面的
     */
    public final boolean getIsMyFilesJump() {
      // false when unset.
      return bundle.getBoolean(ISMYFILESJUMP);
    }

    /**
     * 文件名称
     */
    public final ActivityEducationChatHistory setFileName(String fileName) {
      // Overwrites any earlier file name.
      bundle.putString(FILENAME, fileName);
      return this;
    }

    /**
     * 文件名称
     */
    public final String getFileName() {
      // Null when unset.
      return bundle.getString(FILENAME);
    }

    /**
     * 发送的本地文件，列表
     */
    public final ActivityEducationChatHistory setLocalFiles(Serializable localFiles) {
      // Any Serializable is accepted; the concrete type is agreed between sender and receiver, not
      // checked here.
      bundle.putSerializable(LOCALFILES, localFiles);
      return this;
    }

    /**
     * 发送的本地文件，列表
     */
    public final Serializable getLocalFiles() {
      // Null when unset; the caller casts the result.
      return bundle.getSerializable(LOCALFILES);
    }

    /**
     * 是否返回我的文件夹
     */
    public final ActivityEducationChatHistory setIsReturnToCloudDisk(boolean isReturnToCloudDisk) {
      // Stored independently of isMyFilesJump.
      bundle.putBoolean(ISRETURNTOCLOUDDISK, isReturnToCloudDisk);
      return this;
    }

    /**
     * 是否返回我的文件夹
     */
    public final boolean getIsReturnToCloudDisk() {
      // false when unset.
      return bundle.getBoolean(ISRETURNTOCLOUDDISK);
    }

    /**
     * 发送的文件路径名称
     */
    public final ActivityEducationChatHistory setFilePath(String filePath) {
      // Stored as given.
      bundle.putString(FILEPATH, filePath);
      return this;
    }

    /**
     * 发送的文件路径名称
     */
    public final String getFilePath() {
      // Null when unset.
      return bundle.getString(FILEPATH);
    }

    /**
     * 发送过来的网络文件，是个 HashMap<String,String> 结构
     */
    public final ActivityEducationChatHistory setFiles(String files) {
      // Text only; structure inside it is the caller's to encode.
      bundle.putString(FILES, files);
      return this;
    }

    /**
     * 发送过来的网络文件，是个 HashMap<String,String> 结构
     */
    public final String getFiles() {
      // Returns the text unparsed, or null.
      return bundle.getString(FILES);
    }
  }

  /**
   * Launcher and reader for the assistant progress route, carrying two Strings: a name and an
   * image.
   */
  public static final class ActivityAssistantProgress {
    /**
     * 医生姓名
     */
    public static final String NAME = "name";

    /**
     * 医生头像
     */
    public static final String IMAGE = "image";

    /**
     * Route path, repeated in the launch methods.
     */
    public static final String THIS = "/activityassistantprogress_2043795524/activity/AssistantProgressActivity";

    public static final String THIS2 = "/activityassistantprogress_2043795524/activity/AssistantProgressActivity2";

    private Bundle bundle = null;

    private ActivityAssistantProgress(Bundle bundle) {
      // Same null-to-empty rule.
      this.bundle = bundle == null? new Bundle(): bundle;
    }

    public static ActivityAssistantProgress create() {
      return new ActivityAssistantProgress(null);
    }

    public static ActivityAssistantProgress with(Bundle bundle) {
      return new ActivityAssistantProgress(bundle);
    }

    public static ActivityAssistantProgress with(Intent intent) {
      return with(intent == null? null: intent.getExtras());
    }

    public static ActivityAssistantProgress with(Activity activity) {
      return with(activity == null? null: activity.getIntent());
    }

    public final Postcard build() {
      // Carries name and image when they were set.
      return DcRouter.build("/activityassistantprogress_2043795524/activity/AssistantProgressActivity").with(bundle);
    }

    public final Object start(Context context) {
      return DcRouter.build("/activityassistantprogress_2043795524/activity/AssistantProgressActivity").with(bundle).navigation(context);
    }

    public final void startForResult(Activity activity, int requestCode) {
      DcRouter.build("/activityassistantprogress_2043795524/activity/AssistantProgressActivity").with(bundle).navigation(activity,requestCode);
    }

    /**
     * 医生头像
     */
    public final ActivityAssistantProgress setImage(String image) {
      // Stored as a String under image; whether it is a link or a path is left to the receiver.
      bundle.putString(IMAGE, image);
      return this;
    }

    /**
     * 医生头像
     */
    public final String getImage() {
      // Null when unset.
      return bundle.getString(IMAGE);
    }

    /**
     * 医生姓名
     */
    public final ActivityAssistantProgress setName(String name) {
      // The key string "name" is the same one the two conference wrappers use.
      bundle.putString(NAME, name);
      return this;
    }

    /**
     * 医生姓名
     */
    public final String getName() {
      // Null when unset.
      return bundle.getString(NAME);
    }
  }

  /**
   * Launcher for the add-assistant route with no extras; create().start(context) opens it with an
   * empty bundle.
   */
  public static final class ActivityAddAssistant {
    /**
     * Path literal, repeated in the launch methods.
     */
    public static final String THIS = "/activityaddassistant_1070162932/activity/AddAssistantActivity";

    public static final String THIS2 = "/activityaddassistant_1070162932/activity/AddAssistantActivity2";

    private Bundle bundle = null;

    private ActivityAddAssistant(Bundle bundle) {
      // Kept so the with overloads can forward a received bundle.
      this.bundle = bundle == null? new Bundle(): bundle;
    }

    public static ActivityAddAssistant create() {
      return new ActivityAddAssistant(null);
    }

    public static ActivityAddAssistant with(Bundle bundle) {
      return new ActivityAddAssistant(bundle);
    }

    public static ActivityAddAssistant with(Intent intent) {
      return with(intent == null? null: intent.getExtras());
    }

    public static ActivityAddAssistant with(Activity activity) {
      return with(activity == null? null: activity.getIntent());
    }

    public final Postcard build() {
      return DcRouter.build("/activityaddassistant_1070162932/activity/AddAssistantActivity").with(bundle);
    }

    public final Object start(Context context) {
      return DcRouter.build("/activityaddassistant_1070162932/activity/AddAssistantActivity").with(bundle).navigation(context);
    }

    public final void startForResult(Activity activity, int requestCode) {
      // Use this form when the caller needs the screen's result under requestCode.
      DcRouter.build("/activityaddassistant_1070162932/activity/AddAssistantActivity").with(bundle).navigation(activity,requestCode);
    }
  }

  /**
   * Launcher and reader for the doctor order detail route, carrying one String under orderId.
   */
  public static final class ActivityDoctorOrderDetail {
    /**
     * 订单id
     */
    public static final String ORDERID = "orderId";

    /**
     * Route path, repeated in the launch methods.
     */
    public static final String THIS = "/activitydoctororderdetail_1878187215/activity/DoctorOrderDetailActivity";

    public static final String THIS2 = "/activitydoctororderdetail_1878187215/activity/DoctorOrderDetailActivity2";

    private Bundle bundle = null;

    private ActivityDoctorOrderDetail(Bundle bundle) {
      // Same null-to-empty rule, so getOrderId() returns null on an empty launch.
      this.bundle = bundle == null? new Bundle(): bundle;
    }

    public static ActivityDoctorOrderDetail create() {
      return new ActivityDoctorOrderDetail(null);
    }

    public static ActivityDoctorOrderDetail with(Bundle bundle) {
      return new ActivityDoctorOrderDetail(bundle);
    }

    public static ActivityDoctorOrderDetail with(Intent intent) {
      return with(intent == null? null: intent.getExtras());
    }

    public static ActivityDoctorOrderDetail with(Activity activity) {
      return with(activity == null? null: activity.getIntent());
    }

    public final Postcard build() {
      // Carries the order id when it was set.
      return DcRouter.build("/activitydoctororderdetail_1878187215/activity/DoctorOrderDetailActivity").with(bundle);
    }

    public final Object start(Context context) {
      return DcRouter.build("/activitydoctororderdetail_1878187215/activity/DoctorOrderDetailActivity").with(bundle).navigation(context);
    }

    public final void startForResult(Activity activity, int requestCode) {
      DcRouter.build("/activitydoctororderdetail_1878187215/activity/DoctorOrderDetailActivity").with(bundle).navigation(activity,requestCode);
    }

    /**
     * 订单id
     */
    public final ActivityDoctorOrderDetail setOrderId(String orderId) {
      // The key string orderId is shared with ActivityCallPatient and
      // ActivityCreateTreatementRecord, but not with the chat wrappers, whose order-id keys are
      // spelled differently.
      bundle.putString(ORDERID, orderId);
      return this;
    }

    /**
     * 订单id
     */
    public final String getOrderId() {
      // Null when unset.
      return bundle.getString(ORDERID);
    }
  }

  /**
   * Launcher and reader for the my-doctor-orders route, carrying two ints: the order type and the
   * starting tab index.
   */
  public static final class ActivityMyDoctorOrders {
    /**
     * 订单类型, 1=转诊， 2=会诊, 3=加号
     */
    public static final String ORDERTYPE = "orderType";

    /**
     * 跳转到标签类型 1=未执行， 2=已执行
     */
    public static final String INDEX = "index";

    /**
     * Route path, repeated in the launch methods.
     */
    public static final String THIS = "/activitymydoctororders_891424321/activity/MyDoctorOrdersActivity";

    public static final String THIS2 = "/activitymydoctororders_891424321/activity/MyDoctorOrdersActivity2";

    private Bundle bundle = null;

    private ActivityMyDoctorOrders(Bundle bundle) {
      // A bundle without these keys gives 0 from both getters.
      this.bundle = bundle == null? new Bundle(): bundle;
    }

    public static ActivityMyDoctorOrders create() {
      return new ActivityMyDoctorOrders(null);
    }

    public static ActivityMyDoctorOrders with(Bundle bundle) {
      return new ActivityMyDoctorOrders(bundle);
    }

    public static ActivityMyDoctorOrders with(Intent intent) {
      return with(intent == null? null: intent.getExtras());
    }

    public static ActivityMyDoctorOrders with(Activity activity) {
      return with(activity == null? null: activity.getIntent());
    }

    public final Postcard build() {
      // Carries both ints when they were set.
      return DcRouter.build("/activitymydoctororders_891424321/activity/MyDoctorOrdersActivity").with(bundle);
    }

    public final Object start(Context context) {
      return DcRouter.build("/activitymydoctororders_891424321/activity/MyDoctorOrdersActivity").with(bundle).navigation(context);
    }

    public final void startForResult(Activity activity, int requestCode) {
      DcRouter.build("/activitymydoctororders_891424321/activity/MyDoctorOrdersActivity").with(bundle).navigation(activity,requestCode);
    }

    /**
     * 订单类型, 1=转诊， 2=会诊, 3=加号
     */
    public final ActivityMyDoctorOrders setOrderType(int orderType) {
      // Stored as given; codes outside the three listed are not rejected.
      bundle.putInt(ORDERTYPE, orderType);
      return this;
    }

    /**
     * 订单类型, 1=转诊， 2=会诊, 3=加号
     */
    public final int getOrderType() {
      // 0 when unset, which is none of the listed order types, so a receiver can treat 0 as "not
      // passed".
      return bundle.getInt(ORDERTYPE);
    }

    /**
     * 跳转到标签类型 1=未执行， 2=已执行
     */
    public final ActivityMyDoctorOrders setIndex(int index) {
      // Despite the name, the documented values start at 1, not 0.
      bundle.putInt(INDEX, index);
      return this;
    }

    /**
     * 跳转到标签类型 1=未执行， 2=已执行
     */
    public final int getIndex() {
      // 0 when unset, which matches neither listed tab value.
      return bundle.getInt(INDEX);
    }
  }

  /**
   * Launcher and reader for the doctor service pack route, carrying one group id String.
   */
  public static final class ActivityDoctorServicePack {
    /**
     * 现在跳转到医生服务包设置界面都是需要传group_id的服务包必须属于该group_id
     */
    public static final String INTENT_EXTRA_GROUP_ID = "intent_extra_group_id";

    /**
     * Route path, repeated in the launch methods.
     */
    public static final String THIS = "/activitydoctorservicepack_699071392/activity/DoctorServicePackActivity";

    public static final String THIS2 = "/activitydoctorservicepack_699071392/activity/DoctorServicePackActivity2";

    private Bundle bundle = null;

    private ActivityDoctorServicePack(Bundle bundle) {
      // Same null-to-empty rule.
      this.bundle = bundle == null? new Bundle(): bundle;
    }

    public static ActivityDoctorServicePack create() {
      return new ActivityDoctorServicePack(null);
    }

    public static ActivityDoctorServicePack with(Bundle bundle) {
      return new ActivityDoctorServicePack(bundle);
    }

    public static ActivityDoctorServicePack with(Intent intent) {
      return with(intent == null? null: intent.getExtras());
    }

    public static ActivityDoctorServicePack with(Activity activity) {
      return with(activity == null? null: activity.getIntent());
    }

    public final Postcard build() {
      // The group id goes with the Postcard only when the setter was called first.
      return DcRouter.build("/activitydoctorservicepack_699071392/activity/DoctorServicePackActivity").with(bundle);
    }

    public final Object start(Context context) {
      return DcRouter.build("/activitydoctorservicepack_699071392/activity/DoctorServicePackActivity").with(bundle).navigation(context);
    }

    public final void startForResult(Activity activity, int requestCode) {
      DcRouter.build("/activitydoctorservicepack_699071392/activity/DoctorServicePackActivity").with(bundle).navigation(activity,requestCode);
    }

    /**
     * 现在跳转到医生服务包设置界面都是需要传group_id的服务包必须属于该group_id
     */
    public final ActivityDoctorServicePack setIntent_extra_group_id(String intent_extra_group_id) {
      // The field doc says a group id is required, but this setter does not enforce it. A launch
      // that skips this call sends no such key, and the receiver's getter returns null.
      bundle.putString(INTENT_EXTRA_GROUP_ID, intent_extra_group_id);
      return this;
    }

    /**
     * 现在跳转到医生服务包设置界面都是需要传group_id的服务包必须属于该group_id
     */
    public final String getIntent_extra_group_id() {
      // Null when unset; uses the same key string as the two chat wrappers.
      return bundle.getString(INTENT_EXTRA_GROUP_ID);
    }
  }

  /**
   * Launcher for the basic info route with no extras of its own.
   */
  public static final class ActivityBasicInfo {
    /**
     * Path literal, repeated in the launch methods.
     */
    public static final String THIS = "/activitybasicinfo716002189/activity/BasicInfoActivity";

    public static final String THIS2 = "/activitybasicinfo716002189/activity/BasicInfoActivity2";

    private Bundle bundle = null;

    private ActivityBasicInfo(Bundle bundle) {
      // Kept so with(...) can forward any received Bundle.
      this.bundle = bundle == null? new Bundle(): bundle;
    }

    public static ActivityBasicInfo create() {
      return new ActivityBasicInfo(null);
    }

    public static ActivityBasicInfo with(Bundle bundle) {
      return new ActivityBasicInfo(bundle);
    }

    public static ActivityBasicInfo with(Intent intent) {
      return with(intent == null? null: intent.getExtras());
    }

    public static ActivityBasicInfo with(Activity activity) {
      return with(activity == null? null: activity.getIntent());
    }

    public final Postcard build() {
      return DcRouter.build("/activitybasicinfo716002189/activity/BasicInfoActivity").with(bundle);
    }

    public final Object start(Context context) {
      // Opens the route with whatever the bundle holds, empty when made by create().
      return DcRouter.build("/activitybasicinfo716002189/activity/BasicInfoActivity").with(bundle).navigation(context);
    }

    public final void startForResult(Activity activity, int requestCode) {
      DcRouter.build("/activitybasicinfo716002189/activity/BasicInfoActivity").with(bundle).navigation(activity,requestCode);
    }
  }

  /**
   * Launcher for the auth UI route with no extras of its own.
   */
  public static final class ActivityMyAuthUI {
    /**
     * Path literal, repeated in the launch methods.
     */
    public static final String THIS = "/activitymyauthui1250837335/activity/MyAuthUI";

    public static final String THIS2 = "/activitymyauthui1250837335/activity/MyAuthUI2";

    private Bundle bundle = null;

    private ActivityMyAuthUI(Bundle bundle) {
      // Same null-to-empty rule as every other wrapper.
      this.bundle = bundle == null? new Bundle(): bundle;
    }

    public static ActivityMyAuthUI create() {
      return new ActivityMyAuthUI(null);
    }

    public static ActivityMyAuthUI with(Bundle bundle) {
      return new ActivityMyAuthUI(bundle);
    }

    public static ActivityMyAuthUI with(Intent intent) {
      return with(intent == null? null: intent.getExtras());
    }

    public static ActivityMyAuthUI with(Activity activity) {
      return with(activity == null? null: activity.getIntent());
    }

    public final Postcard build() {
      return DcRouter.build("/activitymyauthui1250837335/activity/MyAuthUI").with(bundle);
    }

    public final Object start(Context context) {
      // Navigates from the given context; the return value is passed through.
      return DcRouter.build("/activitymyauthui1250837335/activity/MyAuthUI").with(bundle).navigation(context);
    }

    public final void startForResult(Activity activity, int requestCode) {
      DcRouter.build("/activitymyauthui1250837335/activity/MyAuthUI").with(bundle).navigation(activity,requestCode);
    }
  }

  /**
   * Launcher and reader for the choose-union-doctor route. It carries a union id String and a
   * Serializable collection of user ids already present.
   */
  public static final class ActivityChooseUnionDoctor {
    /**
     * Same key string as ActivityDoctorPatientServiceList's union id, so that bundle's id is
     * readable here.
     */
    public static final String KEY_UNION_ID = "key_union_id";

    /**
     * Key for a Serializable holding existing user ids, whose concrete type is agreed between
     * sender and receiver.
     */
    public static final String KEY_EXIST_USER_IDS = "key_exist_user_ids";

    /**
     * Route path, repeated in the launch methods.
     */
    public static final String THIS = "/activitychooseuniondoctor77977288/activity/ChooseUnionDoctorActivity";

    public static final String THIS2 = "/activitychooseuniondoctor77977288/activity/ChooseUnionDoctorActivity2";

    private Bundle bundle = null;

    private ActivityChooseUnionDoctor(Bundle bundle) {
      // A received bundle keeps both keys as sent.
      this.bundle = bundle == null? new Bundle(): bundle;
    }

    public static ActivityChooseUnionDoctor create() {
      return new ActivityChooseUnionDoctor(null);
    }

    public static ActivityChooseUnionDoctor with(Bundle bundle) {
      return new ActivityChooseUnionDoctor(bundle);
    }

    public static ActivityChooseUnionDoctor with(Intent intent) {
      return with(intent == null? null: intent.getExtras());
    }

    public static ActivityChooseUnionDoctor with(Activity activity) {
      return with(activity == null? null: activity.getIntent());
    }

    public final Postcard build() {
      // Carries both extras when they were set.
      return DcRouter.build("/activitychooseuniondoctor77977288/activity/ChooseUnionDoctorActivity").with(bundle);
    }

    public final Object start(Context context) {
      return DcRouter.build("/activitychooseuniondoctor77977288/activity/ChooseUnionDoctorActivity").with(bundle).navigation(context);
    }

    public final void startForResult(Activity activity, int requestCode) {
      DcRouter.build("/activitychooseuniondoctor77977288/activity/ChooseUnionDoctorActivity").with(bundle).navigation(activity,requestCode);
    }

    public final ActivityChooseUnionDoctor setKey_union_id(String key_union_id) {
      // Overwrites any earlier union id.
      bundle.putString(KEY_UNION_ID, key_union_id);
      return this;
    }

    public final String getKey_union_id() {
      // Null when unset.
      return bundle.getString(KEY_UNION_ID);
    }

    public final ActivityChooseUnionDoctor setKey_exist_user_ids(Serializable key_exist_user_ids) {
      // Any Serializable is accepted here; passing a collection such as an ArrayList of ids lets
      // the receiver cast it back to that same type.
      bundle.putSerializable(KEY_EXIST_USER_IDS, key_exist_user_ids);
      return this;
    }

    public final Serializable getKey_exist_user_ids() {
      // Returned uncast, or null when absent; a receiver casting to a different type than was sent
      // gets ClassCastException.
      return bundle.getSerializable(KEY_EXIST_USER_IDS);
    }
  }

  /**
   * 认证申请列表
   */
  public static final class ActivityAuthApplyList {
    /**
     * 医联体id
     */
    public static final String UNIONID = "unionId";

    /**
     * Route path for the auth apply list, repeated in the launch methods.
     */
    public static final String THIS = "/activityauthapplylist_2005295755/activity/AuthApplyList";

    public static final String THIS2 = "/activityauthapplylist_2005295755/activity/AuthApplyList2";

    private Bundle bundle = null;

    private ActivityAuthApplyList(Bundle bundle) {
      // Same null-to-empty rule.
      this.bundle = bundle == null? new Bundle(): bundle;
    }

    public static ActivityAuthApplyList create() {
      return new ActivityAuthApplyList(null);
    }

    public static ActivityAuthApplyList with(Bundle bundle) {
      return new ActivityAuthApplyList(bundle);
    }

    public static ActivityAuthApplyList with(Intent intent) {
      return with(intent == null? null: intent.getExtras());
    }

    public static ActivityAuthApplyList with(Activity activity) {
      return with(activity == null? null: activity.getIntent());
    }

    public final Postcard build() {
      // Carries the union id when it was set.
      return DcRouter.build("/activityauthapplylist_2005295755/activity/AuthApplyList").with(bundle);
    }

    public final Object start(Context context) {
      return DcRouter.build("/activityauthapplylist_2005295755/activity/AuthApplyList").with(bundle).navigation(context);
    }

    public final void startForResult(Activity activity, int requestCode) {
      DcRouter.build("/activityauthapplylist_2005295755/activity/AuthApplyList").with(bundle).navigation(activity,requestCode);
    }

    /**
     * 医联体id
     */
    public final ActivityAuthApplyList setUnionId(String unionId) {
      // The key string unionId is shared with the graphic open-set and new doctor info wrappers.
      bundle.putString(UNIONID, unionId);
      return this;
    }

    /**
     * 医联体id
     */
    public final String getUnionId() {
      // Null when unset.
      return bundle.getString(UNIONID);
    }
  }

  /**
   * 新的医生信息页面
   */
  public static final class ActivityNewDoctorInfoActivity {
    /**
     * 医联体id
     */
    public static final String UNIONID = "unionId";

    /**
     * 医生用户id
     */
    public static final String FRIENDID = "friendId";

    /**
     * Route path for the new doctor info screen, repeated in the launch methods.
     */
    public static final String THIS = "/activitynewdoctorinfoactivity1610430061/activity/newDoctorInfoActivity";

    public static final String THIS2 = "/activitynewdoctorinfoactivity1610430061/activity/newDoctorInfoActivity2";

    private Bundle bundle = null;

    private ActivityNewDoctorInfoActivity(Bundle bundle) {
      // Same null-to-empty rule; both getters return null on an empty bundle.
      this.bundle = bundle == null? new Bundle(): bundle;
    }

    public static ActivityNewDoctorInfoActivity create() {
      return new ActivityNewDoctorInfoActivity(null);
    }

    public static ActivityNewDoctorInfoActivity with(Bundle bundle) {
      return new ActivityNewDoctorInfoActivity(bundle);
    }

    public static ActivityNewDoctorInfoActivity with(Intent intent) {
      return with(intent == null? null: intent.getExtras());
    }

    public static ActivityNewDoctorInfoActivity with(Activity activity) {
      return with(activity == null? null: activity.getIntent());
    }

    public final Postcard build() {
      // Carries the union id and friend id when set.
      return DcRouter.build("/activitynewdoctorinfoactivity1610430061/activity/newDoctorInfoActivity").with(bundle);
    }

    public final Object start(Context context) {
      return DcRouter.build("/activitynewdoctorinfoactivity1610430061/activity/newDoctorInfoActivity").with(bundle).navigation(context);
    }

    public final void startForResult(Activity activity, int requestCode) {
      DcRouter.build("/activitynewdoctorinfoactivity1610430061/activity/newDoctorInfoActivity").with(bundle).navigation(activity,requestCode);
    }

    /**
     * 医联体id
     */
    public final ActivityNewDoctorInfoActivity setUnionId(String unionId) {
      // Shared unionId key, as in ActivityAuthApplyList.
      bundle.putString(UNIONID, unionId);
      return this;
    }

    /**
     * 医联体id
     */
    public final String getUnionId() {
      // Null when unset.
      return bundle.getString(UNIONID);
    }

    /**
     * 医生用户id
     */
    public final ActivityNewDoctorInfoActivity setFriendId(String friendId) {
      // Stored under friendId; the field doc describes it as the doctor's user id.
      bundle.putString(FRIENDID, friendId);
      return this;
    }

    /**
     * 医生用户id
     */
    public final String getFriendId() {
      // Null when unset.
      return bundle.getString(FRIENDID);
    }
  }

  /**
   * 选择关注
   */
  public static final class ActivityAttentionSelect {
    /**
     * Route path for the attention selection screen, which takes no extras of its own.
     */
    public static final String THIS = "/activityattentionselect1149546635/activity/attentionSelect";

    public static final String THIS2 = "/activityattentionselect1149546635/activity/attentionSelect2";

    private Bundle bundle = null;

    private ActivityAttentionSelect(Bundle bundle) {
      // Kept so with(...) can forward any received Bundle.
      this.bundle = bundle == null? new Bundle(): bundle;
    }

    public static ActivityAttentionSelect create() {
      return new ActivityAttentionSelect(null);
    }

    public static ActivityAttentionSelect with(Bundle bundle) {
      return new ActivityAttentionSelect(bundle);
    }

    public static ActivityAttentionSelect with(Intent intent) {
      return with(intent == null? null: intent.getExtras());
    }

    public static ActivityAttentionSelect with(Activity activity) {
      return with(activity == null? null: activity.getIntent());
    }

    public final Postcard build() {
      return DcRouter.build("/activityattentionselect1149546635/activity/attentionSelect").with(bundle);
    }

    public final Object start(Context context) {
      return DcRouter.build("/activityattentionselect1149546635/activity/attentionSelect").with(bundle).navigation(context);
    }

    public final void startForResult(Activity activity, int requestCode) {
      // Starting for a result returns the selection outcome to the calling activity under
      // requestCode.
      DcRouter.build("/activityattentionselect1149546635/activity/attentionSelect").with(bundle).navigation(activity,requestCode);
    }
  }

  /**
   * 选择症状
   */
  public static final class ActivityDiseaseSelect {
    /**
     * Route path for the disease selection screen, which takes no extras of its own.
     */
    public static final String THIS = "/activitydiseaseselect_729398615/activity/diseaseSelect";

    public static final String THIS2 = "/activitydiseaseselect_729398615/activity/diseaseSelect2";

    private Bundle bundle = null;

    private ActivityDiseaseSelect(Bundle bundle) {
      // Same null-to-empty rule.
      this.bundle = bundle == null? new Bundle(): bundle;
    }

    public static ActivityDiseaseSelect create() {
      return new ActivityDiseaseSelect(null);
    }

    public static ActivityDiseaseSelect with(Bundle bundle) {
      return new ActivityDiseaseSelect(bundle);
    }

    public static ActivityDiseaseSelect with(Intent intent) {
      return with(intent == null? null: intent.getExtras());
    }

    public static ActivityDiseaseSelect with(Activity activity) {
      return with(activity == null? null: activity.getIntent());
    }

    public final Postcard build() {
      return DcRouter.build("/activitydiseaseselect_729398615/activity/diseaseSelect").with(bundle);
    }

    public final Object start(Context context) {
      return DcRouter.build("/activitydiseaseselect_729398615/activity/diseaseSelect").with(bundle).navigation(context);
    }

    public final void startForResult(Activity activity, int requestCode) {
      // Starting for a result returns the outcome to the calling activity under requestCode.
      DcRouter.build("/activitydiseaseselect_729398615/activity/diseaseSelect").with(bundle).navigation(activity,requestCode);
    }
  }

  /**
   * Launcher and reader for the call-patient route, carrying six Strings: patient id, order id,
   * group id, source, care item id and help message.
   */
  public static final class ActivityCallPatient {
    /**
     * 患者id
     */
    public static final String PATIENTID = "patientId";

    /**
     * 订单id
     */
    public static final String ORDERID = "orderId";

    /**
     * 群Id
     */
    public static final String GROUPID = "groupId";

    /**
     * 消息来源
     */
    public static final String FROM = "from";

    /**
     * Key for the care item id, which has no field doc; it is read and written as a String.
     */
    public static final String CAREITEMID = "careItemId";

    /**
     * 求助消息
     */
    public static final String HELPMESSAGE = "helpMessage";

    /**
     * Route path, repeated in the launch methods.
     */
    public static final String THIS = "/activitycallpatient797151256/activity/callPatient";

    public static final String THIS2 = "/activitycallpatient797151256/activity/callPatient2";

    private Bundle bundle = null;

    private ActivityCallPatient(Bundle bundle) {
      // A received bundle keeps all six keys; any that were not sent read as null.
      this.bundle = bundle == null? new Bundle(): bundle;
    }

    public static ActivityCallPatient create() {
      return new ActivityCallPatient(null);
    }

    public static ActivityCallPatient with(Bundle bundle) {
      return new ActivityCallPatient(bundle);
    }

    public static ActivityCallPatient with(Intent intent) {
      return with(intent == null? null: intent.getExtras());
    }

    public static ActivityCallPatient with(Activity activity) {
      return with(activity == null? null: activity.getIntent());
    }

    public final Postcard build() {
      // Carries whichever of the six strings were set.
      return DcRouter.build("/activitycallpatient797151256/activity/callPatient").with(bundle);
    }

    public final Object start(Context context) {
      return DcRouter.build("/activitycallpatient797151256/activity/callPatient").with(bundle).navigation(context);
    }

    public final void startForResult(Activity activity, int requestCode) {
      DcRouter.build("/activitycallpatient797151256/activity/callPatient").with(bundle).navigation(activity,requestCode);
    }

    /**
     * 患者id
     */
    public final ActivityCallPatient setPatientId(String patientId) {
      // Same key string patientId as ActivityPatientCourse.
      bundle.putString(PATIENTID, patientId);
      return this;
    }

    /**
     * 患者id
     */
    public final String getPatientId() {
      // Null when unset.
      return bundle.getString(PATIENTID);
    }

    /**
     * 订单id
     */
    public final ActivityCallPatient setOrderId(String orderId) {
      // Shared orderId key with the order detail and treatment record wrappers.
      bundle.putString(ORDERID, orderId);
      return this;
    }

    /**
     * 订单id
     */
    public final String getOrderId() {
      // Null when unset.
      return bundle.getString(ORDERID);
    }

    /**
     * 群Id
     */
    public final ActivityCallPatient setGroupId(String groupId) {
      // The key is groupId, not the intent_extra_group_id used by the chat wrappers.
      bundle.putString(GROUPID, groupId);
      return this;
    }

    /**
     * 群Id
     */
    public final String getGroupId() {
      // Null when unset.
      return bundle.getString(GROUPID);
    }

    /**
     * 消息来源
     */
    public final ActivityCallPatient setFrom(String from) {
      // Shared "from" key with the other wrappers that carry a source.
      bundle.putString(FROM, from);
      return this;
    }

    /**
     * 消息来源
     */
    public final String getFrom() {
      // Null when unset.
      return bundle.getString(FROM);
    }

    public final ActivityCallPatient setCareItemId(String careItemId) {
      // Overwrites any earlier care item id.
      bundle.putString(CAREITEMID, careItemId);
      return this;
    }

    public final String getCareItemId() {
      // Null when unset.
      return bundle.getString(CAREITEMID);
    }

    /**
     * 求助消息
     */
    public final ActivityCallPatient setHelpMessage(String helpMessage) {
      // Stored as given; nothing here limits its length or content.
      bundle.putString(HELPMESSAGE, helpMessage);
      return this;
    }

    /**
     * 求助消息
     */
    public final String getHelpMessage() {
      // Null when unset.
      return bundle.getString(HELPMESSAGE);
    }
  }

  /**
   * Launcher and reader for the treatment record route. It carries order id, group id and group
   * name as Strings, and pack type and record status as ints.
   */
  public static final class ActivityCreateTreatementRecord {
    public static final String ORDERID = "orderId";

    public static final String GROUPID = "groupId";

    public static final String GROUPNAME = "groupName";

    /**
     * Key for an int pack type that has no field doc.
     */
    public static final String PACKTYPE = "packType";

    /**
     * 根据状态判断要做什么操作
     * 0:编辑,1:可提交、可修改、可补充随访总结,2:可补充、修改随访总结,3:分享到群组,4:签字申请
     */
    public static final String RECORDSTATUS = "recordStatus";

    /**
     * Route path, repeated in the launch methods.
     */
    public static final String THIS = "/activitycreatetreatementrecord_1896803259/activity/createTreatementRecord";

    public static final String THIS2 = "/activitycreatetreatementrecord_1896803259/activity/createTreatementRecord2";

    private Bundle bundle = null;

    private ActivityCreateTreatementRecord(Bundle bundle) {
      // Same null-to-empty rule; the two int getters return 0 on an empty bundle.
      this.bundle = bundle == null? new Bundle(): bundle;
    }

    public static ActivityCreateTreatementRecord create() {
      return new ActivityCreateTreatementRecord(null);
    }

    public static ActivityCreateTreatementRecord with(Bundle bundle) {
      return new ActivityCreateTreatementRecord(bundle);
    }

    public static ActivityCreateTreatementRecord with(Intent intent) {
      return with(intent == null? null: intent.getExtras());
    }

    public static ActivityCreateTreatementRecord with(Activity activity) {
      return with(activity == null? null: activity.getIntent());
    }

    public final Postcard build() {
      // Carries whichever of the five extras were set.
      return DcRouter.build("/activitycreatetreatementrecord_1896803259/activity/createTreatementRecord").with(bundle);
    }

    public final Object start(Context context) {
      return DcRouter.build("/activitycreatetreatementrecord_1896803259/activity/createTreatementRecord").with(bundle).navigation(context);
    }

    public final void startForResult(Activity activity, int requestCode) {
      DcRouter.build("/activitycreatetreatementrecord_1896803259/activity/createTreatementRecord").with(bundle).navigation(activity,requestCode);
    }

    public final ActivityCreateTreatementRecord setGroupName(String groupName) {
      // Overwrites any earlier group name.
      bundle.putString(GROUPNAME, groupName);
      return this;
    }

    public final String getGroupName() {
      // Null when unset.
      return bundle.getString(GROUPNAME);
    }

    /**
     * 根据状态判断要做什么操作
     * 0:编辑,1:可提交、可修改、可补充随访总结,2:可补充、修改随访总结,3:分享到群组,4:签字申请
     */
    public final ActivityCreateTreatementRecord setRecordStatus(int recordStatus) {
      // Stored as given; codes outside the five listed are not rejected.
      bundle.putInt(RECORDSTATUS, recordStatus);
      return this;
    }

    /**
     * 根据状态判断要做什么操作
     * 0:编辑,1:可提交、可修改、可补充随访总结,2:可补充、修改随访总结,3:分享到群组,4:签字申请
     */
    public final int getRecordStatus() {
      // Returns 0 when unset, the same as an explicit setRecordStatus(0). For example,
      // create().setOrderId(id).start(context) gives the receiver status 0, the first state the
      // field doc lists.
      return bundle.getInt(RECORDSTATUS);
    }

    public final ActivityCreateTreatementRecord setOrderId(String orderId) {
      // Shared orderId key with the order detail and call-patient wrappers.
      bundle.putString(ORDERID, orderId);
      return this;
    }

    public final String getOrderId() {
      // Null when unset.
      return bundle.getString(ORDERID);
    }

    public final ActivityCreateTreatementRecord setGroupId(String groupId) {
      // Key groupId, as in ActivityCallPatient.
      bundle.putString(GROUPID, groupId);
      return this;
    }

    public final String getGroupId() {
      // Null when unset.
      return bundle.getString(GROUPID);
    }

    public final ActivityCreateTreatementRecord setPackType(int packType) {
      // Stored under packType with no range check.
      bundle.putInt(PACKTYPE, packType);
      return this;
    }

    public final int getPackType() {
      // 0 when unset.
      return bundle.getInt(PACKTYPE);
    }
  }

  /**
   * Launcher and reader for the check project detail route, carrying one String under checkItemId.
   */
  public static final class ActivityCheckProjectDetail {
    public static final String CHECKITEMID = "checkItemId";

    /**
     * Route path, repeated in the launch methods.
     */
    public static final String THIS = "/activitycheckprojectdetail_1287203279/activity/checkProjectDetail";

    public static final String THIS2 = "/activitycheckprojectdetail_1287203279/activity/checkProjectDetail2";

    private Bundle bundle = null;

    private ActivityCheckProjectDetail(Bundle bundle) {
      // Same null-to-empty rule.
      this.bundle = bundle == null? new Bundle(): bundle;
    }

    public static ActivityCheckProjectDetail create() {
      return new ActivityCheckProjectDetail(null);
    }

    public static ActivityCheckProjectDetail with(Bundle bundle) {
      return new ActivityCheckProjectDetail(bundle);
    }

    public static ActivityCheckProjectDetail with(Intent intent) {
      return with(intent == null? null: intent.getExtras());
    }

    public static ActivityCheckProjectDetail with(Activity activity) {
      return with(activity == null? null: activity.getIntent());
    }

    public final Postcard build() {
      // Carries the check item id when it was set.
      return DcRouter.build("/activitycheckprojectdetail_1287203279/activity/checkProjectDetail").with(bundle);
    }

    public final Object start(Context context) {
      return DcRouter.build("/activitycheckprojectdetail_1287203279/activity/checkProjectDetail").with(bundle).navigation(context);
    }

    public final void startForResult(Activity activity, int requestCode) {
      DcRouter.build("/activitycheckprojectdetail_1287203279/activity/checkProjectDetail").with(bundle).navigation(activity,requestCode);
    }

    public final ActivityCheckProjectDetail setCheckItemId(String checkItemId) {
      // Overwrites any earlier id.
      bundle.putString(CHECKITEMID, checkItemId);
      return this;
    }

    public final String getCheckItemId() {
      // Null when unset.
      return bundle.getString(CHECKITEMID);
    }
  }

  /**
   * Launcher and reader for the patient course route, carrying three Strings: doctor id, patient
   * id and mIllHistoryInfoId.
   */
  public static final class ActivityPatientCourse {
    /**
     * 当前医生id
     */
    public static final String DOCTORID = "doctorId";

    /**
     * 患者id
     */
    public static final String PATIENTID = "patientId";

    /**
     * The key string keeps the leading lower-case m, and the setter and getter use it as written.
     */
    public static final String MILLHISTORYINFOID = "mIllHistoryInfoId";

    /**
     * Route path, repeated in the launch methods.
     */
    public static final String THIS = "/activitypatientcourse1939135633/activity/patientcourse";

    public static final String THIS2 = "/activitypatientcourse1939135633/activity/patientcourse2";

    private Bundle bundle = null;

    private ActivityPatientCourse(Bundle bundle) {
      // Same null-to-empty rule.
      this.bundle = bundle == null? new Bundle(): bundle;
    }

    public static ActivityPatientCourse create() {
      return new ActivityPatientCourse(null);
    }

    public static ActivityPatientCourse with(Bundle bundle) {
      return new ActivityPatientCourse(bundle);
    }

    public static ActivityPatientCourse with(Intent intent) {
      return with(intent == null? null: intent.getExtras());
    }

    public static ActivityPatientCourse with(Activity activity) {
      return with(activity == null? null: activity.getIntent());
    }

    public final Postcard build() {
      // Carries the three ids that were set.
      return DcRouter.build("/activitypatientcourse1939135633/activity/patientcourse").with(bundle);
    }

    public final Object start(Context context) {
      return DcRouter.build("/activitypatientcourse1939135633/activity/patientcourse").with(bundle).navigation(context);
    }

    public final void startForResult(Activity activity, int requestCode) {
      DcRouter.build("/activitypatientcourse1939135633/activity/patientcourse").with(bundle).navigation(activity,requestCode);
    }

    /**
     * 当前医生id
     */
    public final ActivityPatientCourse setDoctorId(String doctorId) {
      // Overwrites any earlier doctor id.
      bundle.putString(DOCTORID, doctorId);
      return this;
    }

    /**
     * 当前医生id
     */
    public final String getDoctorId() {
      // Null when unset.
      return bundle.getString(DOCTORID);
    }

    /**
     * 患者id
     */
    public final ActivityPatientCourse setPatientId(String patientId) {
      // Same key string as ActivityCallPatient's patient id.
      bundle.putString(PATIENTID, patientId);
      return this;
    }

    /**
     * 患者id
     */
    public final String getPatientId() {
      // Null when unset.
      return bundle.getString(PATIENTID);
    }

    public final ActivityPatientCourse setMIllHistoryInfoId(String mIllHistoryInfoId) {
      // Stored under mIllHistoryInfoId exactly.
      bundle.putString(MILLHISTORYINFOID, mIllHistoryInfoId);
      return this;
    }

    public final String getMIllHistoryInfoId() {
      // Null when unset.
      return bundle.getString(MILLHISTORYINFOID);
    }
  }

  /**
   * Launcher and reader for the circle home route, carrying one String under extra_id.
   */
  public static final class ActivityCircleHome {
    public static final String EXTRA_ID = "extra_id";

    /**
     * This path has an extra segment (circle/home) after activity, unlike most paths here; the
     * launch methods repeat it literally.
     */
    public static final String THIS = "/activitycirclehome754483806/activity/circle/home";

    public static final String THIS2 = "/activitycirclehome754483806/activity/circle/home2";

    private Bundle bundle = null;

    private ActivityCircleHome(Bundle bundle) {
      // Same null-to-empty rule.
      this.bundle = bundle == null? new Bundle(): bundle;
    }

    public static ActivityCircleHome create() {
      return new ActivityCircleHome(null);
    }

    public static ActivityCircleHome with(Bundle bundle) {
      return new ActivityCircleHome(bundle);
    }

    public static ActivityCircleHome with(Intent intent) {
      return with(intent == null? null: intent.getExtras());
    }

    public static ActivityCircleHome with(Activity activity) {
      return with(activity == null? null: activity.getIntent());
    }

    public final Postcard build() {
      // Carries the id when it was set.
      return DcRouter.build("/activitycirclehome754483806/activity/circle/home").with(bundle);
    }

    public final Object start(Context context) {
      return DcRouter.build("/activitycirclehome754483806/activity/circle/home").with(bundle).navigation(context);
    }

    public final void startForResult(Activity activity, int requestCode) {
      DcRouter.build("/activitycirclehome754483806/activity/circle/home").with(bundle).navigation(activity,requestCode);
    }

    public final ActivityCircleHome setExtra_id(String extra_id) {
      // The key is extra_id, not circleId, so a bundle from the circle detail or add wrappers does
      // not fill it.
      bundle.putString(EXTRA_ID, extra_id);
      return this;
    }

    public final String getExtra_id() {
      // Null when unset.
      return bundle.getString(EXTRA_ID);
    }
  }

  /**
   * Launcher for the auth route with no extras of its own.
   */
  public static final class ActivityAuth {
    /**
     * Path literal, repeated in the launch methods.
     */
    public static final String THIS = "/activityauth1792571767/activity/auth";

    public static final String THIS2 = "/activityauth1792571767/activity/auth2";

    private Bundle bundle = null;

    private ActivityAuth(Bundle bundle) {
      // Kept so with(...) can forward any received Bundle.
      this.bundle = bundle == null? new Bundle(): bundle;
    }

    public static ActivityAuth create() {
      return new ActivityAuth(null);
    }

    public static ActivityAuth with(Bundle bundle) {
      return new ActivityAuth(bundle);
    }

    public static ActivityAuth with(Intent intent) {
      return with(intent == null? null: intent.getExtras());
    }

    public static ActivityAuth with(Activity activity) {
      return with(activity == null? null: activity.getIntent());
    }

    public final Postcard build() {
      return DcRouter.build("/activityauth1792571767/activity/auth").with(bundle);
    }

    public final Object start(Context context) {
      // Navigates from the given context and passes the router's return value back.
      return DcRouter.build("/activityauth1792571767/activity/auth").with(bundle).navigation(context);
    }

    public final void startForResult(Activity activity, int requestCode) {
      DcRouter.build("/activityauth1792571767/activity/auth").with(bundle).navigation(activity,requestCode);
    }
  }

  /**
   * Resolves the survey service rather than a screen. There are no factories or setters, only
   * static navigation() and targetClass().
   */
  public static final class SERVICES_MEDICAL_SURVEY {
    /**
     * Service path, the same string navigation() passes to DcRouter.build.
     */
    public static final String THIS = "/services_medical_survey_762910999/service/medical/survey";

    public static final String THIS2 = "/services_medical_survey_762910999/service/medical/survey2";

    private Bundle bundle = null;

    public static IMedicalSurveyServices navigation() {
      // Navigates the Postcard for this path with no context and casts the result to
      // IMedicalSurveyServices. A null result passes the cast and comes back as null, while an
      // object of another type throws ClassCastException here. Nothing is cached, so every call
      // goes through the router again.
      return (com.bellalia.router.medical.services.IMedicalSurveyServices)DcRouter.build("/services_medical_survey_762910999/service/medical/survey").navigation();
    }

    public static Class targetClass() {
      // Returns the interface that navigation() casts to, as a raw Class, for callers that need
      // the type rather than the path.
      return com.bellalia.router.medical.services.IMedicalSurveyServices.class;
    }
  }

  /**
   * Resolves the recommend service; same shape as the survey service class.
   */
  public static final class SERVICES_MEDICAL_RECOMMEND {
    /**
     * Service path, matching the literal navigation() builds.
     */
    public static final String THIS = "/services_medical_recommend156694189/service/medical/recommend";

    public static final String THIS2 = "/services_medical_recommend156694189/service/medical/recommend2";

    private Bundle bundle = null;

    public static IMedicalRecommendServices navigation() {
      // Casts the router's result to IMedicalRecommendServices. Null is returned as is, and a
      // result of another type throws ClassCastException; each call routes again.
      return (com.bellalia.router.medical.services.IMedicalRecommendServices)DcRouter.build("/services_medical_recommend156694189/service/medical/recommend").navigation();
    }

    public static Class targetClass() {
      // The interface type the cast above targets.
      return com.bellalia.router.medical.services.IMedicalRecommendServices.class;
    }
  }

  /**
   * Resolves the common service; same shape as the other service classes.
   */
  public static final class SERVICES_MEDICAL_COMMON {
    /**
     * Service path, matching the literal navigation() builds.
     */
    public static final String THIS = "/services_medical_common_1226675846/service/medical/common";

    public static final String THIS2 = "/services_medical_common_1226675846/service/medical/common2";

    private Bundle bundle = null;

    public static IMedicalCommonServices navigation() {
      // Casts the router's result to IMedicalCommonServices, with the same null and
      // ClassCastException behavior as the other service lookups.
      return (com.bellalia.router.medical.services.IMedicalCommonServices)DcRouter.build("/services_medical_common_1226675846/service/medical/common").navigation();
    }

    public static Class targetClass() {
      // The interface type the cast above targets.
      return com.bellalia.router.medical.services.IMedicalCommonServices.class;
    }
  }

  /**
   * Resolves the light-app service; same shape as the other service classes.
   */
  public static final class SERVICES_MEDICAL_LIGHTAPP {
    /**
     * Service path, matching the literal navigation() builds.
     */
    public static final String THIS = "/services_medical_lightapp_420366054/service/medical/lightapp";

    public static final String THIS2 = "/services_medical_lightapp_420366054/service/medical/lightapp2";

    private Bundle bundle = null;

    public static IMedicalLightAppServices navigation() {
      // Casts the router's result to IMedicalLightAppServices. A null result is returned as null,
      // and a mismatched type throws ClassCastException at this cast.
      return (com.bellalia.router.medical.services.IMedicalLightAppServices)DcRouter.build("/services_medical_lightapp_420366054/service/medical/lightapp").navigation();
    }

    public static Class targetClass() {
      // The interface type the cast above targets, given as a raw Class.
      return com.bellalia.router.medical.services.IMedicalLightAppServices.class;
    }
  }
}
