package com.bellalia.router.healthPlanLib;

import com.bellalia.annotation.DcPath;
import com.bellalia.annotation.Key;
import com.bellalia.annotation.Type;

/**
 * 健康计划路由 表
 */
final class HealthPlanPaths {

    /**
     * 订单预约设置页
     */
    @DcPath(params = {
            @Key(key = "key_bill_id", type = Type.STRING),
            @Key(key = "key_patient_name", type = Type.STRING),
            @Key(key = "key_source_type", type = Type.INT),
            @Key(key = "key_from", type = Type.STRING)
    })
    public static final String ActivityAppointmentSetting = "/activity/AppointmentSettingActivity";

    /**
     * 健康检测单列表页
     */
    @DcPath(params = {
            @Key(key = "parentId", type = Type.STRING),
            @Key(key = "cacheKey", type = Type.STRING)
    })
    public static final String ActivityCheckItem = "/activity/CheckItemActivity";

    /**
     * 健康计划订单页/订单预约列表页(带详情)
     */
    @DcPath(params = {
            @Key(key = "key_order_type", type = Type.INT)
    })
    public static final String ActivityHealthCareHome = "/activity/HealthCareHomeActivity";

    /**
     * 健康计划主页(未登录)--- Switch
     */
    @DcPath(
            params = {

            }
    )
    public static final String ActivityHealthCareMain = "/activity/healthCareMain";

    /**
     * 健康计划匹配动画页
     */
    @DcPath(params = {
            @Key(key = "key_order_id", type = Type.STRING),
            @Key(key = "key_recordId", type = Type.STRING),
            @Key(key = "key_from", type = Type.STRING)
    })
    public static final String ActivityPlanMatchAnim = "/activity/PlanMatchAnimActivity";

    /**
     * 计划管理方案选择页
     */
    @DcPath(params = {
            @Key(key = "key_medicine_info", type = Type.Serializable)
    })
    public static final String ActivityPlanMedicineSet = "/activity/PlanMedicineSetActivity";

    /**
     * 方案模板清单页   计划管理模板清单页
     */
    @DcPath(params = {
            @Key(key = "key_order_id", type = Type.STRING),
            @Key(key = "KEY_IS_PREVIEW", type = Type.BOOLEAN),
            @Key(key = "key_is_update_template", type = Type.BOOLEAN),
            @Key(key = "key_origin_template_id", type = Type.STRING),
            @Key(key = "key_revert", type = Type.STRING),
            @Key(key = "key_from", type = Type.STRING)
    })
    public static final String ActivityPlanTemplateList = "/activity/PlanTemplateListActivity";

    /**
     * 服务设置确认页
     */
    @DcPath(params = {
            @Key(key = "key_pack_id", type = Type.STRING),
            @Key(key = "key_is_close_service", type = Type.BOOLEAN),
            @Key(key = "KEY_IS_IN_OPEN_PROCESS", type = Type.BOOLEAN)
    })
    public static final String ActivityServiceSettingConfirm = "/activity/ServiceSettingConfirmActivity";

    /**
     * 服务设置引导页
     */
    @DcPath(params = {
    })
    public static final String ActivityServiceSettingIntroduce = "/activity/ServiceSettingIntroduceActivity";

    /**
     * 健康管家  管家服务
     */
    @DcPath(params = {
            @Key(key = "key_order_id", type = Type.STRING),
            @Key(key = "key_target_id", type = Type.STRING),
            @Key(key = "key_create_time", type = Type.LONG),
            @Key(key = "key_revert", type = Type.STRING),
            @Key(key = "key_from", type = Type.STRING)
    })
    public static final String ActivityTemplateSetting = "/activity/TemplateSettingActivity";

    /**
     * 添加面对面确认单
     */
    @DcPath(params = {
            @Key(key = "key_confirm_sheet_id", type = Type.STRING),
            @Key(key = "key_patient_name", type = Type.STRING),
            @Key(key = "key_from", type = Type.STRING)
    })
    public static final String ActivityAddFaceConfirmSheet = "/activity/AddFaceConfirmSheetActivity";

}
