/*
 * Declares the promotion scene route. Its @DcPath lists three string ids, an int platform and a
 * boolean action, matching the setters of the proxy ActivityScene builder.
 */
package com.bellalia.router.promotionsdk;

import com.bellalia.annotation.DcPath;
import com.bellalia.annotation.Key;
import com.bellalia.annotation.Type;

final class PromotionPaths {

    @DcPath(
            params = {
                    @Key(key = "promotionId", type = Type.STRING),
                    @Key(key = "activityId", type = Type.STRING),
                    @Key(key = "meetingId", type = Type.STRING),
                    @Key(key = "platform", type = Type.INT),
                    @Key(key = "action", type = Type.BOOLEAN)
            }
    )
    public static final String ActivityScene = "/activity/scene";
}
