/*
 * Deprecated static holder for a process-wide Context, some base-URL strings and jump-type name
 * constants. setContext stores the context both here and in MedicineApplication.context.
 * getContext falls back to DApplicationLike.app when no context was set, and it throws a
 * RuntimeException if both are null.
 */
package com.bellalia.common;

import android.content.Context;

import com.bellalia.common.media.utils.MedicineApplication;
import com.bellalia.router.simpleImpl.DApplicationLike;

@Deprecated
public class Cts {
    private static Context mContext;
    /**
     * These public mutable fields start empty, and this class never assigns them.
     */
    public static String API_BASE_URL = "";

    public static String HEALTH_API_BASE_URL ="";

    public static String QA_API_BASE_URL = "";
    public static String API_COMMON_BASE_URL = "";

    public static String API_BASE_IP = "";
    public static String API_BASE_COMMUNITY_URL = "";
    public static String API_BASE_CASEDISCUSS_URL = "";

    /**
     * Plain string keys. Most equal an Activity class name, but TYPE_JUMP_ACTIVITY and
     * TYPE_JUMP_COMMUNUTY do not.
     */
    public static final String TYPE_JUMP_LOGIN = "LoginActivity";
    public static final String TYPE_JUMP_ACTIVITY = "type_jump_activity";
    public static final String TYPE_JUMP_GUIDACTIVITY = "Patient2GuideChatActivity";
    public static final String TYPE_JUMP_NOTIFY = "HomeNotificationActivity";
    public static final String TYPE_JUMP_SY_PATH = "SYPathListActivity";
    public static final String TYPE_JUMP_GROUP = "DoctorGroupDetailActivity";
    public static final String TYPE_JUMP_CIRCLE_FRIEND = "SelectCircleDoctorActivity";
    public static final String TYPE_JUMP_CREAT_GROUP = "CreateGroupActivity";
    public static final String TYPE_JUMP_CIRCLE_HOME = "MedicalCircleHomeActivity";
    public static final String TYPE_JUMP_DOCTOR = "DoctorInfoActivity";
    public static final String TYPE_JUMP_MY_PUBLIC = "MyPublicActivity";
    public static final String TYPE_JUMP_MY_GOOD = "MyGoodSelectActivity";
    public static final String TYPE_JUMP_FAQ_DETAIL = "MedicalFaqDetailActivity";
    public static final String TYPE_JUMP_TREAT_PATH_DETAIL = "TreatPathDetailActivity";
    public static final String TYPE_JUMP_PATH_REVIEW = "PathPreviewActivity";
    public static final String TYPE_JUMP_QA_NOTIFY = "QANotificationActivity";
    public static final String TYPE_JUMP_MUTUAL_NOTIFY = "MutualNotificationActivity";
    public static final String TYPE_JUMP_MUTUAL_DEPARTMENT = "DepartmentHomeActivity";
    public static final String TYPE_JUMP_COMMUNUTY="Community";//患者社群

    public static void setContext(Context context) {
        mContext = context;
        //同时保存到到medicinecommon的模块中
        MedicineApplication.context = context;
    }

    public static Context getContext() {
        // A non-null fallback is cached, so later calls skip it. If DApplicationLike.app is still
        // null, the next check throws, and a later call tries again.
        if (mContext == null) {
            mContext = DApplicationLike.app;
        }
        if (null == mContext) {
            throw new RuntimeException("请先初始化公共库中的context对象");
        }

        return mContext;
    }

}
