/*
 * Gives each target screen a typed launcher. Each nested class pairs a fixed route path with a
 * Bundle of extras. A caller builds the arguments through chained setters and then navigates. The
 * opened screen can wrap its own Intent or Bundle in the same class and read the values back
 * through the matching getters. Every nested class follows one pattern: a private constructor that
 * turns null into an empty Bundle, static create and with factories, setters that write one key
 * and return this, getters that read that key, and build, start and startForResult, each passing
 * THIS to DcRouter.build and attaching the held Bundle. Sender and receiver agree only through the
 * string keys declared beside each setter.
 */
package com.bellalia.router.mutual.proxy;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.alibaba.android.arouter.facade.Postcard;
import com.bellalia.router.DcRouter;

import java.io.Serializable;

/**
 * Covers the outer class and every nested route class below it, so no warnings are reported for
 * any of them.
 */
@SuppressWarnings("ALL")
public final class MutualPaths {
    /**
     * 选择身份或专栏或圈子
     */
    public static final class ACTIVITY_SELECT_PUBLISH_IDENTIFY {
        /**
         * The route path that build, start and startForResult pass to DcRouter.build. It must
         * match the path the target screen is registered under, so it cannot be renamed on this
         * side alone.
         */
        public static final String THIS = "/activity_select_publish_identify_717930481/activity/select_publish_identify";
        public static final String THIS2 = "/activity_select_publish_identify_717930481/activity/select_publish_identify2";
        /**
         * Holds every extra for this launch. Setters write into it and getters read from it. The
         * constructor guarantees it is never null, which is why no accessor checks it.
         */
        private Bundle bundle;
        private ACTIVITY_SELECT_PUBLISH_IDENTIFY(Bundle bundle) {
            // Null input, as from create or from an Intent without extras, becomes a new empty
            // Bundle. A non-null Bundle is kept as the same instance, so later setter calls also
            // change the caller's Bundle.
            this.bundle = bundle == null ? new Bundle() : bundle;
        }

        /**
         * Starting point for the sending side, for example
         * create().setPublisherId(id).setFromType(1).start(context).
         */
        public static ACTIVITY_SELECT_PUBLISH_IDENTIFY create() {
            return new ACTIVITY_SELECT_PUBLISH_IDENTIFY(null);
        }
        /**
         * Wraps the given Bundle without copying it here, so reads see what the caller put there
         * and writes go straight into it.
         */
        public static ACTIVITY_SELECT_PUBLISH_IDENTIFY with(Bundle bundle) {
            return new ACTIVITY_SELECT_PUBLISH_IDENTIFY(bundle);
        }
        /**
         * Entry point for the receiving side. A null Intent, or one whose getExtras returns null,
         * ends in an empty Bundle, where getters return false, 0 or null.
         */
        public static ACTIVITY_SELECT_PUBLISH_IDENTIFY with(Intent intent) {
            return with(intent == null ? null : intent.getExtras());
        }
        /**
         * Shortcut for a screen that reads its own launch arguments, for example
         * with(this).getCircleId() inside the opened Activity. A null Activity falls through the
         * Intent overload to an empty Bundle.
         */
        public static ACTIVITY_SELECT_PUBLISH_IDENTIFY with(Activity activity) {
            return with(activity == null ? null : activity.getIntent());
        }

        /**
         * Returns the Postcard without navigating, for a caller that wants to add to it before
         * calling navigation itself. Each call gets a new Postcard from DcRouter.build, but all of
         * them receive the same held Bundle.
         */
        public final Postcard build() {
            return DcRouter.build(THIS).with(bundle);
        }

        /**
         * Navigates with the held Bundle as extras and returns whatever navigation produces. The
         * wrapper can be kept and started again, and each start sends the same Bundle instance,
         * including any values set in between.
         */
        public final Object start(Context context) {
            return DcRouter.build(THIS).with(bundle).navigation(context);
        }

        /**
         * Needs an Activity rather than any Context because the result comes back to that Activity
         * under requestCode. Nothing is returned here; the caller reads the result in its own
         * onActivityResult.
         */
        public final void startForResult(Activity context, int requestCode) {
            DcRouter.build(THIS).with(bundle).navigation(context, requestCode);
        }
        /**
         * 代表在个人其他列表中发表
         */
        public static final String INPERSONALNAME = "inPersonalName";
        public final ACTIVITY_SELECT_PUBLISH_IDENTIFY setInPersonalName(boolean value) {
            // Stored as a boolean. The getter returns false both when false was set and when
            // nothing was set, so a receiver cannot tell the two apart.
            bundle.putBoolean(INPERSONALNAME, value);
            return this;
        }
        public final boolean getInPersonalName() {
            // ACTIVITY_PUBLISHER_SELECT uses the same key string. A Bundle filled here and handed
            // to that class through with(Bundle) returns this flag from its getInPersonalName.
            return bundle.getBoolean(INPERSONALNAME);
        }
        /**
         * 专栏id
         */
        public static final String PUBLISHERID = "publisherId";
        public final ACTIVITY_SELECT_PUBLISH_IDENTIFY setPublisherId(String value) {
            // A null value is stored as null and read back as null, the same as a key that was
            // never set.
            bundle.putString(PUBLISHERID, value);
            return this;
        }
        public final String getPublisherId() {
            return bundle.getString(PUBLISHERID);
        }
        /**
         * 来自哪里
         */
        public static final String FROMTYPE = "fromType";
        public final ACTIVITY_SELECT_PUBLISH_IDENTIFY setFromType(int value) {
            // A missing int reads as 0, so a receiver cannot tell an explicit setFromType(0) from
            // no value at all.
            bundle.putInt(FROMTYPE, value);
            return this;
        }
        public final int getFromType() {
            return bundle.getInt(FROMTYPE);
        }
        /**
         * 文章类型
         */
        public static final String ARTICLETYPE = "articleType";
        public final ACTIVITY_SELECT_PUBLISH_IDENTIFY setArticleType(int value) {
            // Written and read only through the int methods. If other code puts a different type
            // under articleType, Bundle returns 0 on the type mismatch instead of throwing.
            bundle.putInt(ARTICLETYPE, value);
            return this;
        }
        public final int getArticleType() {
            return bundle.getInt(ARTICLETYPE);
        }
        /**
         * 是否单选
         */
        public static final String ISSINGLECHECK = "isSingleCheck";
        public final ACTIVITY_SELECT_PUBLISH_IDENTIFY setIsSingleCheck(boolean value) {
            // Setting the same key twice keeps only the last value. For example,
            // setIsSingleCheck(true).setIsSingleCheck(false) sends false.
            bundle.putBoolean(ISSINGLECHECK, value);
            return this;
        }
        public final boolean getIsSingleCheck() {
            return bundle.getBoolean(ISSINGLECHECK);
        }
        /**
         * 圈子id
         */
        public static final String CIRCLEID = "circleId";
        public final ACTIVITY_SELECT_PUBLISH_IDENTIFY setCircleId(String value) {
            // Each setter writes its own key and returns this, so the order of setters in a chain
            // does not change what is sent.
            bundle.putString(CIRCLEID, value);
            return this;
        }
        public final String getCircleId() {
            return bundle.getString(CIRCLEID);
        }
        /**
         * 平台类型
         */
        public static final String PLATEFORMTYPE = "plateformType";
        public final ACTIVITY_SELECT_PUBLISH_IDENTIFY setPlateformType(int value) {
            // The key is spelled plateformType, as in MULTI_IMAGEVIEWER_ACTIVITY and
            // UNION_SEND_SET_ACTIVITY. The receiving side must use this exact spelling for the
            // value to be found.
            bundle.putInt(PLATEFORMTYPE, value);
            return this;
        }
        public final int getPlateformType() {
            return bundle.getInt(PLATEFORMTYPE);
        }
    }
    /**
     * 发布身份选择投稿
     */
    public static final class ACTIVITY_PUBLISHER_SELECT {
        public static final String THIS = "/activity_publisher_select1020527599/activity/publisher_select";
        public static final String THIS2 = "/activity_publisher_select1020527599/activity/publisher_select2";
        private Bundle bundle;
        private ACTIVITY_PUBLISHER_SELECT(Bundle bundle) {
            // The same null-to-empty rule as every other wrapper here, so each setter below can
            // write without a null check.
            this.bundle = bundle == null ? new Bundle() : bundle;
        }

        public static ACTIVITY_PUBLISHER_SELECT create() {
            return new ACTIVITY_PUBLISHER_SELECT(null);
        }
        public static ACTIVITY_PUBLISHER_SELECT with(Bundle bundle) {
            return new ACTIVITY_PUBLISHER_SELECT(bundle);
        }
        public static ACTIVITY_PUBLISHER_SELECT with(Intent intent) {
            return with(intent == null ? null : intent.getExtras());
        }
        public static ACTIVITY_PUBLISHER_SELECT with(Activity activity) {
            return with(activity == null ? null : activity.getIntent());
        }

        public final Postcard build() {
            return DcRouter.build(THIS).with(bundle);
        }

        public final Object start(Context context) {
            // Accepts any Context, while startForResult needs an Activity. Use this method when no
            // result is expected back.
            return DcRouter.build(THIS).with(bundle).navigation(context);
        }

        public final void startForResult(Activity context, int requestCode) {
            DcRouter.build(THIS).with(bundle).navigation(context, requestCode);
        }
        /**
         * 是否从个人其他列表发表过来
         */
        public static final String INPERSONALNAME = "inPersonalName";
        public final ACTIVITY_PUBLISHER_SELECT setInPersonalName(boolean value) {
            // Writes under inPersonalName, the key ACTIVITY_SELECT_PUBLISH_IDENTIFY also uses.
            // Forwarding that screen's Bundle here through with(Bundle) keeps the flag unchanged.
            bundle.putBoolean(INPERSONALNAME, value);
            return this;
        }
        public final boolean getInPersonalName() {
            return bundle.getBoolean(INPERSONALNAME);
        }
        /**
         * 是否单选
         */
        public static final String ISSINGLECHECK = "isSingleCheck";
        public final ACTIVITY_PUBLISHER_SELECT setIsSingleCheck(boolean value) {
            bundle.putBoolean(ISSINGLECHECK, value);
            return this;
        }
        public final boolean getIsSingleCheck() {
            return bundle.getBoolean(ISSINGLECHECK);
        }
        /**
         * 内容
         */
        public static final String CONTENT = "content";
        public final ACTIVITY_PUBLISHER_SELECT setContent(String value) {
            // Any String, including an empty one, is stored as given. getContent returns null only
            // when the key is missing or null was set.
            bundle.putString(CONTENT, value);
            return this;
        }
        public final String getContent() {
            return bundle.getString(CONTENT);
        }
        /**
         * 投稿人信息，没有的话就传null
         */
        public static final String INFO = "info";
        public final ACTIVITY_PUBLISHER_SELECT setInfo(Serializable info) {
            // As the field note says, pass null when there is no contributor. putSerializable then
            // stores the key with a null value, and getInfo returns null both in that case and
            // when setInfo was never called.
            bundle.putSerializable(INFO, info);
            return this;
        }
        public final Serializable getInfo() {
            // Returns the declared Serializable type, so the receiver casts it to the concrete
            // class it expects. A wrong cast fails in the caller with ClassCastException, not
            // here.
            return bundle.getSerializable(INFO);
        }

    }
    /**
     * 医生问答链接详情
     */
    public static final class DoctorArticleFragment2 {
        /**
         * The path has a fragment segment. ARouter's navigation returns the created instance for a
         * route registered as a fragment, and start passes that on as its Object result.
         */
        public static final String THIS = "/doctorarticlefragment21289179883/fragment/DoctorArticleFragment2";
        public static final String THIS2 = "/doctorarticlefragment21289179883/fragment/DoctorArticleFragment22";
        private Bundle bundle;
        private DoctorArticleFragment2(Bundle bundle) {
            this.bundle = bundle == null ? new Bundle() : bundle;
        }

        public static DoctorArticleFragment2 create() {
            return new DoctorArticleFragment2(null);
        }
        public static DoctorArticleFragment2 with(Bundle bundle) {
            return new DoctorArticleFragment2(bundle);
        }
        public static DoctorArticleFragment2 with(Intent intent) {
            return with(intent == null ? null : intent.getExtras());
        }
        public static DoctorArticleFragment2 with(Activity activity) {
            return with(activity == null ? null : activity.getIntent());
        }

        public final Postcard build() {
            return DcRouter.build(THIS).with(bundle);
        }

        public final Object start(Context context) {
            // For a fragment route the caller keeps the returned Object and casts it to the
            // registered type before adding it to a view.
            return DcRouter.build(THIS).with(bundle).navigation(context);
        }

        public final void startForResult(Activity context, int requestCode) {
            DcRouter.build(THIS).with(bundle).navigation(context, requestCode);
        }
        /**
         * The bare key id is also used by UNION_MUTUAL_LIST_FRAGMENT and UNION_ARTICLE_ACTIVITY. A
         * Bundle passed from one of them to another through with(Bundle) keeps its id readable.
         */
        public static final String ID = "id";
        public final DoctorArticleFragment2 setId(String value) {
            bundle.putString(ID, value);
            return this;
        }
        public final String getId() {
            return bundle.getString(ID);
        }

    }
    /**
     * 联盟互动列表
     */
    public static final class UNION_MUTUAL_LIST_FRAGMENT {
        /**
         * Another path with a fragment segment, like DoctorArticleFragment2. build returns a
         * Postcard the caller can finish and navigate itself.
         */
        public static final String THIS = "/union_mutual_list_fragment_1851996298/fragment/unionMutualListFragment";
        public static final String THIS2 = "/union_mutual_list_fragment_1851996298/fragment/unionMutualListFragment2";
        private Bundle bundle;
        private UNION_MUTUAL_LIST_FRAGMENT(Bundle bundle) {
            this.bundle = bundle == null ? new Bundle() : bundle;
        }

        public static UNION_MUTUAL_LIST_FRAGMENT create() {
            return new UNION_MUTUAL_LIST_FRAGMENT(null);
        }
        public static UNION_MUTUAL_LIST_FRAGMENT with(Bundle bundle) {
            return new UNION_MUTUAL_LIST_FRAGMENT(bundle);
        }
        public static UNION_MUTUAL_LIST_FRAGMENT with(Intent intent) {
            return with(intent == null ? null : intent.getExtras());
        }
        public static UNION_MUTUAL_LIST_FRAGMENT with(Activity activity) {
            return with(activity == null ? null : activity.getIntent());
        }

        public final Postcard build() {
            return DcRouter.build(THIS).with(bundle);
        }

        public final Object start(Context context) {
            return DcRouter.build(THIS).with(bundle).navigation(context);
        }

        public final void startForResult(Activity context, int requestCode) {
            DcRouter.build(THIS).with(bundle).navigation(context, requestCode);
        }
        public static final String ID = "id";
        public final UNION_MUTUAL_LIST_FRAGMENT setId(String value) {
            // This is the only extra defined for the route. Other keys already in a Bundle given
            // to with(Bundle) stay in it and travel along on navigation.
            bundle.putString(ID, value);
            return this;
        }
        public final String getId() {
            return bundle.getString(ID);
        }

    }
    /**
     * 文章界面
     */
    public static final class ARTICLE_ACTIVITY {
        /**
         * The article, ask-detail and reward-detail wrappers declare the same four keys with the
         * same types. One filled Bundle can be given to any of them through with(Bundle) and read
         * back with the same getters.
         */
        public static final String THIS = "/article_activity251284568/activity/articleActivity";
        public static final String THIS2 = "/article_activity251284568/activity/articleActivity2";
        private Bundle bundle;
        private ARTICLE_ACTIVITY(Bundle bundle) {
            this.bundle = bundle == null ? new Bundle() : bundle;
        }

        public static ARTICLE_ACTIVITY create() {
            return new ARTICLE_ACTIVITY(null);
        }
        public static ARTICLE_ACTIVITY with(Bundle bundle) {
            return new ARTICLE_ACTIVITY(bundle);
        }
        public static ARTICLE_ACTIVITY with(Intent intent) {
            return with(intent == null ? null : intent.getExtras());
        }
        public static ARTICLE_ACTIVITY with(Activity activity) {
            return with(activity == null ? null : activity.getIntent());
        }

        public final Postcard build() {
            return DcRouter.build(THIS).with(bundle);
        }

        public final Object start(Context context) {
            return DcRouter.build(THIS).with(bundle).navigation(context);
        }

        public final void startForResult(Activity context, int requestCode) {
            DcRouter.build(THIS).with(bundle).navigation(context, requestCode);
        }
        /**
         * 动态ID
         */
        public static final String TOPICID = "topicId";
        public final ARTICLE_ACTIVITY setTopicId(String value) {
            // A missing topicId reads back as null. Nothing here requires it to be set before
            // start.
            bundle.putString(TOPICID, value);
            return this;
        }
        public final String getTopicId() {
            return bundle.getString(TOPICID);
        }
        /**
         * 专栏ID
         */
        public static final String COLUMNID = "columnId";
        public final ARTICLE_ACTIVITY setColumnId(String value) {
            bundle.putString(COLUMNID, value);
            return this;
        }
        public final String getColumnId() {
            return bundle.getString(COLUMNID);
        }
        /**
         * 是否是圈子专栏
         */
        public static final String ISCIRCLECOLUMNOPEN = "isCircleColumnOpen";
        public final ARTICLE_ACTIVITY setIsCircleColumnOpen(boolean value) {
            // Reads as false when absent, so the opened screen treats a missing flag the same as
            // an explicit false.
            bundle.putBoolean(ISCIRCLECOLUMNOPEN, value);
            return this;
        }
        public final boolean getIsCircleColumnOpen() {
            return bundle.getBoolean(ISCIRCLECOLUMNOPEN);
        }
        /**
         * 是否有置顶权限
         */
        public static final String HASSETTOPAUTH = "hasSetTopAuth";
        public final ARTICLE_ACTIVITY setHasSetTopAuth(boolean value) {
            // Only the boolean travels in the Bundle. This class does not check it against
            // anything before navigating.
            bundle.putBoolean(HASSETTOPAUTH, value);
            return this;
        }
        public final boolean getHasSetTopAuth() {
            return bundle.getBoolean(HASSETTOPAUTH);
        }

    }
    /**
     * 问答界面
     */
    public static final class ASK_DETAIL_ACTIVITY {
        public static final String THIS = "/ask_detail_activity217634135/activity/askDetailActivity";
        public static final String THIS2 = "/ask_detail_activity217634135/activity/askDetailActivity2";
        private Bundle bundle;
        private ASK_DETAIL_ACTIVITY(Bundle bundle) {
            this.bundle = bundle == null ? new Bundle() : bundle;
        }

        public static ASK_DETAIL_ACTIVITY create() {
            return new ASK_DETAIL_ACTIVITY(null);
        }
        public static ASK_DETAIL_ACTIVITY with(Bundle bundle) {
            return new ASK_DETAIL_ACTIVITY(bundle);
        }
        public static ASK_DETAIL_ACTIVITY with(Intent intent) {
            return with(intent == null ? null : intent.getExtras());
        }
        public static ASK_DETAIL_ACTIVITY with(Activity activity) {
            return with(activity == null ? null : activity.getIntent());
        }

        public final Postcard build() {
            return DcRouter.build(THIS).with(bundle);
        }

        public final Object start(Context context) {
            // Each call builds a new Postcard. Calling start twice navigates twice with the same
            // Bundle instance.
            return DcRouter.build(THIS).with(bundle).navigation(context);
        }

        public final void startForResult(Activity context, int requestCode) {
            DcRouter.build(THIS).with(bundle).navigation(context, requestCode);
        }
        /**
         * 动态ID
         */
        public static final String TOPICID = "topicId";
        public final ASK_DETAIL_ACTIVITY setTopicId(String value) {
            // topicId and columnId are independent String keys. The wrapper requires neither, so
            // an unset one reads back as null on the receiving side.
            bundle.putString(TOPICID, value);
            return this;
        }
        public final String getTopicId() {
            return bundle.getString(TOPICID);
        }
        /**
         * 专栏ID
         */
        public static final String COLUMNID = "columnId";
        public final ASK_DETAIL_ACTIVITY setColumnId(String value) {
            bundle.putString(COLUMNID, value);
            return this;
        }
        public final String getColumnId() {
            return bundle.getString(COLUMNID);
        }
        /**
         * 是否是圈子专栏
         */
        public static final String ISCIRCLECOLUMNOPEN = "isCircleColumnOpen";
        public final ASK_DETAIL_ACTIVITY setIsCircleColumnOpen(boolean value) {
            bundle.putBoolean(ISCIRCLECOLUMNOPEN, value);
            return this;
        }
        public final boolean getIsCircleColumnOpen() {
            return bundle.getBoolean(ISCIRCLECOLUMNOPEN);
        }
        /**
         * 是否有置顶权限
         */
        public static final String HASSETTOPAUTH = "hasSetTopAuth";
        public final ASK_DETAIL_ACTIVITY setHasSetTopAuth(boolean value) {
            bundle.putBoolean(HASSETTOPAUTH, value);
            return this;
        }
        public final boolean getHasSetTopAuth() {
            return bundle.getBoolean(HASSETTOPAUTH);
        }

    }
    /**
     * 悬赏详情
     */
    public static final class REWARD_DETAIL_ACTIVITY {
        public static final String THIS = "/reward_detail_activity1204923949/activity/rewardDetailActivity";
        public static final String THIS2 = "/reward_detail_activity1204923949/activity/rewardDetailActivity2";
        private Bundle bundle;
        private REWARD_DETAIL_ACTIVITY(Bundle bundle) {
            this.bundle = bundle == null ? new Bundle() : bundle;
        }

        public static REWARD_DETAIL_ACTIVITY create() {
            return new REWARD_DETAIL_ACTIVITY(null);
        }
        public static REWARD_DETAIL_ACTIVITY with(Bundle bundle) {
            return new REWARD_DETAIL_ACTIVITY(bundle);
        }
        public static REWARD_DETAIL_ACTIVITY with(Intent intent) {
            return with(intent == null ? null : intent.getExtras());
        }
        public static REWARD_DETAIL_ACTIVITY with(Activity activity) {
            return with(activity == null ? null : activity.getIntent());
        }

        public final Postcard build() {
            return DcRouter.build(THIS).with(bundle);
        }

        public final Object start(Context context) {
            return DcRouter.build(THIS).with(bundle).navigation(context);
        }

        public final void startForResult(Activity context, int requestCode) {
            DcRouter.build(THIS).with(bundle).navigation(context, requestCode);
        }
        /**
         * 动态ID
         */
        public static final String TOPICID = "topicId";
        public final REWARD_DETAIL_ACTIVITY setTopicId(String value) {
            // Uses the same key names as ARTICLE_ACTIVITY and ASK_DETAIL_ACTIVITY.
            // REWARD_DETAIL_ACTIVITY.with(activity) therefore exposes values written through
            // either of them.
            bundle.putString(TOPICID, value);
            return this;
        }
        public final String getTopicId() {
            return bundle.getString(TOPICID);
        }
        /**
         * 专栏ID
         */
        public static final String COLUMNID = "columnId";
        public final REWARD_DETAIL_ACTIVITY setColumnId(String value) {
            bundle.putString(COLUMNID, value);
            return this;
        }
        public final String getColumnId() {
            return bundle.getString(COLUMNID);
        }
        /**
         * 是否是圈子专栏
         */
        public static final String ISCIRCLECOLUMNOPEN = "isCircleColumnOpen";
        public final REWARD_DETAIL_ACTIVITY setIsCircleColumnOpen(boolean value) {
            bundle.putBoolean(ISCIRCLECOLUMNOPEN, value);
            return this;
        }
        public final boolean getIsCircleColumnOpen() {
            return bundle.getBoolean(ISCIRCLECOLUMNOPEN);
        }
        /**
         * 是否有置顶权限
         */
        public static final String HASSETTOPAUTH = "hasSetTopAuth";
        public final REWARD_DETAIL_ACTIVITY setHasSetTopAuth(boolean value) {
            bundle.putBoolean(HASSETTOPAUTH, value);
            return this;
        }
        public final boolean getHasSetTopAuth() {
            return bundle.getBoolean(HASSETTOPAUTH);
        }

    }
    /**
     * 转载的文章
     */
    public static final class UNION_REPRINT_ARTICLE_WEB_ACTIVITY {
        public static final String THIS = "/union_reprint_article_web_activity360646392/activity/unionReprintArticleWebActivity";
        public static final String THIS2 = "/union_reprint_article_web_activity360646392/activity/unionReprintArticleWebActivity2";
        private Bundle bundle;
        private UNION_REPRINT_ARTICLE_WEB_ACTIVITY(Bundle bundle) {
            this.bundle = bundle == null ? new Bundle() : bundle;
        }

        public static UNION_REPRINT_ARTICLE_WEB_ACTIVITY create() {
            return new UNION_REPRINT_ARTICLE_WEB_ACTIVITY(null);
        }
        public static UNION_REPRINT_ARTICLE_WEB_ACTIVITY with(Bundle bundle) {
            return new UNION_REPRINT_ARTICLE_WEB_ACTIVITY(bundle);
        }
        public static UNION_REPRINT_ARTICLE_WEB_ACTIVITY with(Intent intent) {
            return with(intent == null ? null : intent.getExtras());
        }
        public static UNION_REPRINT_ARTICLE_WEB_ACTIVITY with(Activity activity) {
            return with(activity == null ? null : activity.getIntent());
        }

        public final Postcard build() {
            return DcRouter.build(THIS).with(bundle);
        }

        public final Object start(Context context) {
            return DcRouter.build(THIS).with(bundle).navigation(context);
        }

        public final void startForResult(Activity context, int requestCode) {
            DcRouter.build(THIS).with(bundle).navigation(context, requestCode);
        }
        /**
         * 是否预览
         */
        public static final String PREVIEW = "preview";
        public final UNION_REPRINT_ARTICLE_WEB_ACTIVITY setPreview(boolean value) {
            // preview here and isPreview in UNION_ARTICLE_ACTIVITY are different keys. A flag set
            // through one wrapper is not seen by the other's getter.
            bundle.putBoolean(PREVIEW, value);
            return this;
        }
        public final boolean getPreview() {
            return bundle.getBoolean(PREVIEW);
        }
        /**
         * 欲加载的文章
         */
        public static final String ARTICLEDETAIL = "ArticleDetail";
        public final UNION_REPRINT_ARTICLE_WEB_ACTIVITY setArticleDetail(Serializable value) {
            // Carries the article object itself rather than an id. The object has to serialize as
            // a whole, including its fields, or writing the Bundle into an Intent fails.
            bundle.putSerializable(ARTICLEDETAIL, value);
            return this;
        }
        public final Serializable getArticleDetail() {
            return bundle.getSerializable(ARTICLEDETAIL);
        }
        /**
         * 加载的网页
         */
        public static final String URL = "url";
        public final UNION_REPRINT_ARTICLE_WEB_ACTIVITY setUrl(String value) {
            // Uses the same url key as WEB_ACTIVITY, so a Bundle built for one can be reused for
            // the other with the url intact.
            bundle.putString(URL, value);
            return this;
        }
        public final String getUrl() {
            return bundle.getString(URL);
        }

    }
    /**
     * web页面
     */
    public static final class WEB_ACTIVITY {
        public static final String THIS = "/web_activity_1958109254/activity/webActivity";
        public static final String THIS2 = "/web_activity_1958109254/activity/webActivity2";
        private Bundle bundle;
        private WEB_ACTIVITY(Bundle bundle) {
            this.bundle = bundle == null ? new Bundle() : bundle;
        }

        public static WEB_ACTIVITY create() {
            return new WEB_ACTIVITY(null);
        }
        public static WEB_ACTIVITY with(Bundle bundle) {
            return new WEB_ACTIVITY(bundle);
        }
        public static WEB_ACTIVITY with(Intent intent) {
            return with(intent == null ? null : intent.getExtras());
        }
        public static WEB_ACTIVITY with(Activity activity) {
            return with(activity == null ? null : activity.getIntent());
        }

        public final Postcard build() {
            return DcRouter.build(THIS).with(bundle);
        }

        public final Object start(Context context) {
            return DcRouter.build(THIS).with(bundle).navigation(context);
        }

        public final void startForResult(Activity context, int requestCode) {
            DcRouter.build(THIS).with(bundle).navigation(context, requestCode);
        }
        /**
         * js桥被禁用
         */
        public static final String JSBRIDGEDISABLE = "jsBridgeDisable";
        public final WEB_ACTIVITY setJsBridgeDisable(boolean value) {
            // Reads as false unless set. A caller that wants the bridge off must call
            // setJsBridgeDisable(true); create() alone leaves getJsBridgeDisable returning false.
            bundle.putBoolean(JSBRIDGEDISABLE, value);
            return this;
        }
        public final boolean getJsBridgeDisable() {
            return bundle.getBoolean(JSBRIDGEDISABLE);
        }
        /**
         * 加载的网页
         */
        public static final String URL = "url";
        public final WEB_ACTIVITY setUrl(String value) {
            // The url is stored exactly as given. No check or normalisation happens before
            // navigation.
            bundle.putString(URL, value);
            return this;
        }
        public final String getUrl() {
            return bundle.getString(URL);
        }

    }
    /**
     * 话题
     */
    public static final class TOPIC_ATTENTION_ACTIVITY {
        public static final String THIS = "/topic_attention_activity1041957472/activity/topicAttentionActivity";
        public static final String THIS2 = "/topic_attention_activity1041957472/activity/topicAttentionActivity2";
        private Bundle bundle;
        private TOPIC_ATTENTION_ACTIVITY(Bundle bundle) {
            this.bundle = bundle == null ? new Bundle() : bundle;
        }

        public static TOPIC_ATTENTION_ACTIVITY create() {
            return new TOPIC_ATTENTION_ACTIVITY(null);
        }
        public static TOPIC_ATTENTION_ACTIVITY with(Bundle bundle) {
            return new TOPIC_ATTENTION_ACTIVITY(bundle);
        }
        public static TOPIC_ATTENTION_ACTIVITY with(Intent intent) {
            return with(intent == null ? null : intent.getExtras());
        }
        public static TOPIC_ATTENTION_ACTIVITY with(Activity activity) {
            return with(activity == null ? null : activity.getIntent());
        }

        public final Postcard build() {
            return DcRouter.build(THIS).with(bundle);
        }

        public final Object start(Context context) {
            return DcRouter.build(THIS).with(bundle).navigation(context);
        }

        public final void startForResult(Activity context, int requestCode) {
            DcRouter.build(THIS).with(bundle).navigation(context, requestCode);
        }
        /**
         * 话题的名称
         */
        public static final String LABELNAME = "labelName";
        public final TOPIC_ATTENTION_ACTIVITY setLabelName(String value) {
            // A null or missing label reads back as null. getLabelName does not substitute an
            // empty string.
            bundle.putString(LABELNAME, value);
            return this;
        }
        public final String getLabelName() {
            return bundle.getString(LABELNAME);
        }
        /**
         * Here type is a String, but UNION_ARTICLE_ACTIVITY stores type as an int under the same
         * key. Reading this Bundle through that wrapper's getType returns 0, and the reverse read
         * returns null, because Bundle falls back to the default on a type mismatch.
         */
        public static final String TYPE = "type";
        public final TOPIC_ATTENTION_ACTIVITY setType(String value) {
            bundle.putString(TYPE, value);
            return this;
        }
        public final String getType() {
            return bundle.getString(TYPE);
        }

    }
    /**
     * 联盟话题
     */
    public static final class UNION_TOPIC_ATTENTION_ACTIVITY {
        public static final String THIS = "/union_topic_attention_activity126536176/activity/unionTopicAttentionActivity";
        public static final String THIS2 = "/union_topic_attention_activity126536176/activity/unionTopicAttentionActivity2";
        private Bundle bundle;
        private UNION_TOPIC_ATTENTION_ACTIVITY(Bundle bundle) {
            this.bundle = bundle == null ? new Bundle() : bundle;
        }

        public static UNION_TOPIC_ATTENTION_ACTIVITY create() {
            return new UNION_TOPIC_ATTENTION_ACTIVITY(null);
        }
        public static UNION_TOPIC_ATTENTION_ACTIVITY with(Bundle bundle) {
            return new UNION_TOPIC_ATTENTION_ACTIVITY(bundle);
        }
        public static UNION_TOPIC_ATTENTION_ACTIVITY with(Intent intent) {
            return with(intent == null ? null : intent.getExtras());
        }
        public static UNION_TOPIC_ATTENTION_ACTIVITY with(Activity activity) {
            return with(activity == null ? null : activity.getIntent());
        }

        public final Postcard build() {
            return DcRouter.build(THIS).with(bundle);
        }

        public final Object start(Context context) {
            return DcRouter.build(THIS).with(bundle).navigation(context);
        }

        public final void startForResult(Activity context, int requestCode) {
            DcRouter.build(THIS).with(bundle).navigation(context, requestCode);
        }
        /**
         * 话题的名称
         */
        public static final String LABELNAME = "labelName";
        public final UNION_TOPIC_ATTENTION_ACTIVITY setLabelName(String value) {
            bundle.putString(LABELNAME, value);
            return this;
        }
        public final String getLabelName() {
            return bundle.getString(LABELNAME);
        }
        /**
         * Same key and String type as TOPIC_ATTENTION_ACTIVITY.TYPE, so these two wrappers read
         * each other's values without conversion.
         */
        public static final String TYPE = "type";
        public final UNION_TOPIC_ATTENTION_ACTIVITY setType(String value) {
            bundle.putString(TYPE, value);
            return this;
        }
        public final String getType() {
            return bundle.getString(TYPE);
        }

    }
    /**
     * 图片查看器
     */
    public static final class MULTI_IMAGEVIEWER_ACTIVITY {
        public static final String THIS = "/multi_imageviewer_activity1393331047/activity/multiImageViewerActivity";
        public static final String THIS2 = "/multi_imageviewer_activity1393331047/activity/multiImageViewerActivity2";
        private Bundle bundle;
        private MULTI_IMAGEVIEWER_ACTIVITY(Bundle bundle) {
            this.bundle = bundle == null ? new Bundle() : bundle;
        }

        public static MULTI_IMAGEVIEWER_ACTIVITY create() {
            return new MULTI_IMAGEVIEWER_ACTIVITY(null);
        }
        public static MULTI_IMAGEVIEWER_ACTIVITY with(Bundle bundle) {
            return new MULTI_IMAGEVIEWER_ACTIVITY(bundle);
        }
        public static MULTI_IMAGEVIEWER_ACTIVITY with(Intent intent) {
            return with(intent == null ? null : intent.getExtras());
        }
        public static MULTI_IMAGEVIEWER_ACTIVITY with(Activity activity) {
            return with(activity == null ? null : activity.getIntent());
        }

        public final Postcard build() {
            return DcRouter.build(THIS).with(bundle);
        }

        public final Object start(Context context) {
            return DcRouter.build(THIS).with(bundle).navigation(context);
        }

        public final void startForResult(Activity context, int requestCode) {
            DcRouter.build(THIS).with(bundle).navigation(context, requestCode);
        }
        /**
         * 图片地址
         */
        public static final String IMAGEURLS = "imageUrls";
        /**
         * Typed as Serializable, so any serializable collection of addresses fits, for example an
         * ArrayList of String. The receiver casts getImageUrls to the same type, and a null or
         * missing value reads back as null.
         */
        public final MULTI_IMAGEVIEWER_ACTIVITY setImageUrls(Serializable value) {
            bundle.putSerializable(IMAGEURLS, value);
            return this;
        }
        public final Serializable getImageUrls() {
            return bundle.getSerializable(IMAGEURLS);
        }
        /**
         * 平台
         */
        public static final String PLATEFORMTYPE = "plateformType";
        public final MULTI_IMAGEVIEWER_ACTIVITY setPlateformType(int value) {
            // Returns 0 when no platform was set, the same as an explicit setPlateformType(0).
            bundle.putInt(PLATEFORMTYPE, value);
            return this;
        }
        public final int getPlateformType() {
            return bundle.getInt(PLATEFORMTYPE);
        }

    }
    /**
     * 设置发文
     */
    public static final class UNION_SEND_SET_ACTIVITY {
        public static final String THIS = "/union_send_set_activity_1119438797/activity/unionSendSetActivity";
        public static final String THIS2 = "/union_send_set_activity_1119438797/activity/unionSendSetActivity2";
        private Bundle bundle;
        private UNION_SEND_SET_ACTIVITY(Bundle bundle) {
            this.bundle = bundle == null ? new Bundle() : bundle;
        }

        public static UNION_SEND_SET_ACTIVITY create() {
            return new UNION_SEND_SET_ACTIVITY(null);
        }
        public static UNION_SEND_SET_ACTIVITY with(Bundle bundle) {
            return new UNION_SEND_SET_ACTIVITY(bundle);
        }
        public static UNION_SEND_SET_ACTIVITY with(Intent intent) {
            return with(intent == null ? null : intent.getExtras());
        }
        public static UNION_SEND_SET_ACTIVITY with(Activity activity) {
            return with(activity == null ? null : activity.getIntent());
        }

        public final Postcard build() {
            return DcRouter.build(THIS).with(bundle);
        }

        public final Object start(Context context) {
            return DcRouter.build(THIS).with(bundle).navigation(context);
        }

        public final void startForResult(Activity context, int requestCode) {
            // requestCode is passed through unchanged. The caller matches it in onActivityResult
            // to tell this launch apart from others started by the same Activity.
            DcRouter.build(THIS).with(bundle).navigation(context, requestCode);
        }
        /**
         * 平台id
         */
        public static final String PLATEFORMID = "plateformId";
        public final UNION_SEND_SET_ACTIVITY setPlateformId(String value) {
            // plateformId, plateformName and plateformType are three separate keys. Setting one
            // leaves the others unset, and each unset one reads as null or 0.
            bundle.putString(PLATEFORMID, value);
            return this;
        }
        public final String getPlateformId() {
            return bundle.getString(PLATEFORMID);
        }
        /**
         * 平台名称
         */
        public static final String PLATEFORMNAME = "plateformName";
        public final UNION_SEND_SET_ACTIVITY setPlateformName(String value) {
            bundle.putString(PLATEFORMNAME, value);
            return this;
        }
        public final String getPlateformName() {
            return bundle.getString(PLATEFORMNAME);
        }
        /**
         * 平台类型
         */
        public static final String PLATEFORMTYPE = "plateformType";
        public final UNION_SEND_SET_ACTIVITY setPlateformType(int value) {
            bundle.putInt(PLATEFORMTYPE, value);
            return this;
        }
        public final int getPlateformType() {
            return bundle.getInt(PLATEFORMTYPE);
        }

    }
    /**
     * 回复列表
     */
    public static final class UNION_REPLYLIST_ACTIVITY {
        public static final String THIS = "/union_replylist_activity301739670/activity/unionReplyListActivity";
        public static final String THIS2 = "/union_replylist_activity301739670/activity/unionReplyListActivity2";
        private Bundle bundle;
        private UNION_REPLYLIST_ACTIVITY(Bundle bundle) {
            this.bundle = bundle == null ? new Bundle() : bundle;
        }

        public static UNION_REPLYLIST_ACTIVITY create() {
            return new UNION_REPLYLIST_ACTIVITY(null);
        }
        public static UNION_REPLYLIST_ACTIVITY with(Bundle bundle) {
            return new UNION_REPLYLIST_ACTIVITY(bundle);
        }
        public static UNION_REPLYLIST_ACTIVITY with(Intent intent) {
            return with(intent == null ? null : intent.getExtras());
        }
        public static UNION_REPLYLIST_ACTIVITY with(Activity activity) {
            return with(activity == null ? null : activity.getIntent());
        }

        public final Postcard build() {
            return DcRouter.build(THIS).with(bundle);
        }

        public final Object start(Context context) {
            return DcRouter.build(THIS).with(bundle).navigation(context);
        }

        public final void startForResult(Activity context, int requestCode) {
            DcRouter.build(THIS).with(bundle).navigation(context, requestCode);
        }
        /**
         * 评论的id
         */
        public static final String COMMENTID = "commentId";
        public final UNION_REPLYLIST_ACTIVITY setCommentId(String value) {
            // The only extra for this route. After create() with no setCommentId, the receiver's
            // getCommentId returns null.
            bundle.putString(COMMENTID, value);
            return this;
        }
        public final String getCommentId() {
            return bundle.getString(COMMENTID);
        }

    }
    /**
     * 动态界面
     */
    public static final class UNION_ARTICLE_ACTIVITY {
        public static final String THIS = "/union_article_activity_399334424/activity/unionArticleActivity";
        public static final String THIS2 = "/union_article_activity_399334424/activity/unionArticleActivity2";
        private Bundle bundle;
        private UNION_ARTICLE_ACTIVITY(Bundle bundle) {
            this.bundle = bundle == null ? new Bundle() : bundle;
        }

        public static UNION_ARTICLE_ACTIVITY create() {
            return new UNION_ARTICLE_ACTIVITY(null);
        }
        public static UNION_ARTICLE_ACTIVITY with(Bundle bundle) {
            return new UNION_ARTICLE_ACTIVITY(bundle);
        }
        public static UNION_ARTICLE_ACTIVITY with(Intent intent) {
            return with(intent == null ? null : intent.getExtras());
        }
        public static UNION_ARTICLE_ACTIVITY with(Activity activity) {
            return with(activity == null ? null : activity.getIntent());
        }

        public final Postcard build() {
            return DcRouter.build(THIS).with(bundle);
        }

        public final Object start(Context context) {
            return DcRouter.build(THIS).with(bundle).navigation(context);
        }

        public final void startForResult(Activity context, int requestCode) {
            DcRouter.build(THIS).with(bundle).navigation(context, requestCode);
        }
        /**
         * 预览
         */
        public static final String ISPREVIEW = "isPreview";
        public final UNION_ARTICLE_ACTIVITY setIsPreview(boolean value) {
            // Stored under isPreview, not the preview key of UNION_REPRINT_ARTICLE_WEB_ACTIVITY. A
            // missing value reads as false.
            bundle.putBoolean(ISPREVIEW, value);
            return this;
        }
        public final boolean getIsPreview() {
            return bundle.getBoolean(ISPREVIEW);
        }
        /**
         * 专栏id
         */
        public static final String COLUMNID = "columnId";
        public final UNION_ARTICLE_ACTIVITY setColumnId(String value) {
            bundle.putString(COLUMNID, value);
            return this;
        }
        public final String getColumnId() {
            return bundle.getString(COLUMNID);
        }
        /**
         * 动态id
         */
        public static final String ID = "id";
        public final UNION_ARTICLE_ACTIVITY setId(String value) {
            // The id is stored under the bare key id, the same string as DoctorArticleFragment2.ID
            // and UNION_MUTUAL_LIST_FRAGMENT.ID.
            bundle.putString(ID, value);
            return this;
        }
        public final String getId() {
            return bundle.getString(ID);
        }
        /**
         * 内容类型
         */
        public static final String TYPE = "type";
        public final UNION_ARTICLE_ACTIVITY setType(int value) {
            // Stored as an int, unlike the String type of the two topic wrappers. For example,
            // setType(2) makes getType() return 2, while a missing key returns 0.
            bundle.putInt(TYPE, value);
            return this;
        }
        public final int getType() {
            return bundle.getInt(TYPE);
        }

    }

}
