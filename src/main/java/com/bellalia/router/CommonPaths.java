/*
 * Holds route strings for the login and QR scanner screens, a light-app activity and two service
 * providers. The annotations declare the string extras each screen takes and the service type each
 * service path maps to.
 */
package com.bellalia.router;

import com.bellalia.annotation.DcPath;
import com.bellalia.annotation.DcServices;
import com.bellalia.annotation.Key;
import com.bellalia.annotation.Type;
import com.bellalia.router.services.CommonServices;
import com.bellalia.router.services.LoginServices;

 final class CommonPaths {
    //登录模块
    @DcPath(params = {})
    public static final String Activity_Login = "/ui/login";
    @DcServices(targetType = LoginServices.class)
    public static final String Services_Login = "/services/common/Login";

    /**
     * The scanner screen takes the string extras "userTpye" and "litterApp", and callers must use
     * these keys exactly as spelled.
     */
    @DcPath(params = {@Key(key = "userTpye", type = Type.STRING), @Key(key = "litterApp", type = Type.STRING)})
    public static final String ActivityQRCodeScannerUI = "/ui/QRCodeScannerUI";

    @DcServices(targetType = CommonServices.class)
    public static final String SERVICES_COMMON = "/services/common/provider";

    @DcPath(params = {@Key(key = "url",type = Type.STRING), @Key(key = "name",type = Type.STRING), @Key(key = "title",type = Type.STRING)})
    public static final String ActivityLightApp = "/activity/LightApp";
}
