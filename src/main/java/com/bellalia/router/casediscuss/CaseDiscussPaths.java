package com.bellalia.router.casediscuss;

import com.bellalia.annotation.DcPath;
import com.bellalia.annotation.DcServices;
import com.bellalia.annotation.Key;
import com.bellalia.annotation.Type;
import com.bellalia.router.casediscuss.services.CaseDiscussService;

/**
 * Module casediscuss 的路由表
 *
 */
final class CaseDiscussPaths {

    /**
     * 选择病历 界面  android
     */
    @DcPath(params = {
            @Key(key = "hall",type = Type.BOOLEAN),
            @Key(key = "circleId",type = Type.STRING),
            @Key(key = "isPrivate",type = Type.BOOLEAN),
            @Key(key = "contractId",type = Type.STRING)
    })
    public static final String CASE_CREATE_SET_ACTIVITY = "/activity/chooseCaseActivity";


    /**
     * 提供给别的模块的病例讨论的一些交互 service
     */
    @DcServices(targetType = CaseDiscussService.class)
    public static final String SERVICE_CASE_DISCUSS = "/service/caseDiscuss";

    /**
     * 病例查看界面
     */
    @DcPath(params = {
            @Key(key = "hall",type = Type.BOOLEAN),
            @Key(key = "circleId",type = Type.STRING),
            @Key(key = "isPrivate",type = Type.BOOLEAN),
            @Key(key = "contractId",type = Type.STRING),
            @Key(key = "from",type = Type.STRING),
            @Key(key = "diseaseId",type = Type.STRING),
    })
    public static final String CASE_REVIEW_ACTIVITY = "/activity/reviewActivity";
}
