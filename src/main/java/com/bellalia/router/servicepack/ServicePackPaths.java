/*
 * Declares the service pack module's router paths as string constants. Each screen path carries a
 * @DcPath listing the extra keys and value types that screen takes. One constant, marked
 * @DcServices, ties a service path to the ServicePackServices interface. A caller opening one of
 * these screens supplies extras under exactly these key names, with the listed types.
 */
package com.bellalia.router.servicepack;

import com.bellalia.annotation.DcPath;
import com.bellalia.annotation.DcServices;
import com.bellalia.annotation.Key;
import com.bellalia.annotation.Type;
import com.bellalia.router.servicepack.services.ServicePackServices;

/**
 * The class is package-private and final, so only code in this package can refer to these
 * constants directly.
 */
final class ServicePackPaths {

    /**
     * Pairs the service path with ServicePackServices as its target type, so the path and the
     * interface are declared together.
     */
    @DcServices(targetType = ServicePackServices.class)
    public static final String SERVICE_PACK_SERVICE = "/services/packService/provider";

    /**
     * An empty params array declares a screen that takes no extras.
     */
    @DcPath(params = {
    })
    public static final String ActivityMyServicePacksList = "/activity/MyServicePacksListActivity";


    /**
     * Senders must use these key strings as spelled, including "key_im_bussiness_po", which
     * carries a Serializable object rather than a string.
     */
    @DcPath(params = {
            @Key(key = "key_service_item_id", type = Type.STRING),
            @Key(key = "key_im_bussiness_po", type = Type.Serializable),
            @Key(key = "key_is_finish", type = Type.BOOLEAN)
    })
    public static final String ActivityFaceConfirmSheetList = "/activity/FaceConfirmSheetActivity";

    @DcPath(params = {
            @Key(key = "extras_id", type = Type.STRING),
            @Key(key = "extras_is_help", type = Type.BOOLEAN),


    })
    public static final String ActivityDServicePackDetail = "/activity/DServicePackDetailActivity";


    //患者关联服务包

    @DcPath(params = {
            @Key(key = "unionId", type = Type.STRING),
            @Key(key = "unionName", type = Type.STRING),
            @Key(key = "doctorId", type = Type.STRING),
            @Key(key = "titleName", type = Type.STRING),


    })
    public static final String ActivityPatientServicePacksList = "/activity/ActivityPatientServicePacksList";


    //企业 患者
    @DcPath(params = {
            @Key(key = "unionId", type = Type.STRING),
            @Key(key = "unionName", type = Type.STRING),


    })
    public static final String ActivityPatientTeamServicePacksList = "/activity/ActivityPatientTeamServicePacksList";


    //创建服务包第二步
    @DcPath(params = {
            @Key(key = "key_service_pack_body", type = Type.Serializable)

    })
    public static final String ActivityCreateServicePackageSecond = "/activity/CreateServicePackageSecondActivity";

    //创建服务包第一步
    @DcPath(params = {

    })
    public static final String ActivityCreateServicePack = "/activity/CreateServicePackFirstActivity";

}
