/*
 * Declares this module's routes as static string constants read by an annotation processor:
 * @DcPath marks an activity path and lists each extra's key and type, while @DcServices binds a
 * service path to the interface its provider implements.
 */
package com.bellalia.router.dcrouter;

import com.bellalia.annotation.DcPath;
import com.bellalia.annotation.DcServices;
import com.bellalia.annotation.Key;
import com.bellalia.annotation.Type;
import com.bellalia.router.dcrouter.services.RouterMainLoginService;
import com.bellalia.router.dcrouter.services.RouterMainRegisterServie;
import com.bellalia.router.dcrouter.services.RouterMainSaveUserServie;

/**
 * 定义本module的路由表
 * 注意static(包括常量)，否则apt编译时会有异常
 */
final class RoutePaths {

    /**
     * 第一步：定义 字符串常量， Activity 以Activity开头
     * 第二步：增加注解@DcPath(params={@Key(key="name",type=Type.STRING)})，Service 以 Service开头 如 @DcServices(targetType =com.alibaba.android.arouter.facade.template.IProvider.class)
     * 第三步；编译工程, 会在本目录下看到 生成的 RoutePaths.java
     */
    @DcPath(params= {
            @Key(key="name",type=Type.STRING),
            @Key(key="age",type=Type.INT),
            @Key(key="user",type=Type.PARCELABLE)
    })
    public static final String TEST_PATH = "/path/test";

    @DcPath(params= {
            @Key(key="to_page_tag",type=Type.STRING),
            @Key(key="id",type=Type.STRING)
    })
    public static final String MainActivity = "/activity/main";

    /**
     * Of these four extras only open is a boolean; unionId, price and packId are passed as
     * strings.
     */
    @DcPath(params= {@Key(key="unionId",type=Type.STRING),@Key(key="price",type=Type.STRING),@Key(key="open",type=Type.BOOLEAN),
            @Key(key="packId",type=Type.STRING)})
    public static final String ActivityDoctorTelConsult = "/activity/doctorTelConsult";

    @DcPath(params= {@Key(key="packType",type=Type.STRING)})
    public static final String ActivityOpenTeamGraphic = "/activity/doctorOpenTeamGraphic";

    /**
     * isMulti and maxNum are declared BOOLEAN and INT, so they travel as those types, not as
     * strings.
     */
    @DcPath(params= {@Key(key="isMulti",type=Type.BOOLEAN),@Key(key="maxNum",type=Type.INT)})
    public static final String CustomGalleryActivity = "/activity/customGallery";

    /**
     * The trailing comma in the params array is legal Java and adds no key.
     */
    @DcPath(params= {
            @Key(key="position",type=Type.INT),
    })
    public static final String ActivityMultiImageViewer = "/activity/MultiImageViewerActivity";

    @DcServices(targetType = RouterMainRegisterServie.class)
    public static final String RouterMainRegisterModel = "/service/main/register";

    @DcServices(targetType = RouterMainSaveUserServie.class)
    public static final String RegisterUserBasicInfoModel = "/service/main/saveuser";

    /**
     * This path and LoginRouterModel both declare RouterMainLoginService, so one interface is
     * looked up under two distinct paths.
     */
    @DcServices(targetType = RouterMainLoginService.class)
    public static final String IdentifyingCodeLoginModel = "/service/main/codelogin";

    @DcServices(targetType = RouterMainLoginService.class)
    public static final String LoginRouterModel = "/service/main/login";
}
