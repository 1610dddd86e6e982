/*
 * Declares the two activity routes of the helper module, each taking one String extra; the proxy
 * HelperPaths wraps them in typed launchers that use the same key names.
 */
package com.bellalia.router.helper;

import com.bellalia.annotation.DcPath;
import com.bellalia.annotation.Key;
import com.bellalia.annotation.Type;

final class HelperPaths {

    @DcPath(params = {
            @Key(key = "orderId", type = Type.STRING),
    })
    public static final String ActivityServicePackOrderDetail = "/activity/ServicePackOrderDetailActivity";

    @DcPath(params = {
            @Key(key = "doctorId", type = Type.STRING),
    })
    public static final String ActivityOrderList = "/activity/OrderListActivity";

}
