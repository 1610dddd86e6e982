/*
 * Declares the login module's routes: one service path bound to the RouterLoginService interface
 * through @DcServices, and three activity paths whose @DcPath params list the String extras each
 * screen takes.
 */
package com.bellalia.router.mdclogin;

import com.bellalia.annotation.DcPath;
import com.bellalia.annotation.DcServices;
import com.bellalia.annotation.Key;
import com.bellalia.annotation.Type;
import com.bellalia.router.mdclogin.services.RouterLoginService;

final class MdcLoginPaths {

    @DcServices(targetType = RouterLoginService.class)
    public static final String RouterLoginRouter = "/service/login";

    /**
     * An empty params array means the login screen route declares no extras at all.
     */
    @DcPath(params = {})
    public static final String LoginActivity = "/activity/login";

    @DcPath(params = {
            @Key(key = "from", type = Type.STRING),
            @Key(key = "phone", type = Type.STRING),
            @Key(key = "pwd", type = Type.STRING)
    })
    public static final String RegisterUserBasicInfoActivity = "/activity/registeruserinfo";

    @DcPath(params = {
            @Key(key = "phone", type = Type.STRING),
    })
    public static final String BindThirdAccountActivity = "/activity/BindThirdAccountActivity";
}
