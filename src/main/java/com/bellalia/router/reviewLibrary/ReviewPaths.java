/*
 * Declares the case review route with its extras: the strings circleId, contractId, from and
 * diseaseId, and a boolean isPrivate. Each extra is named by a @Key with its type.
 */
package com.bellalia.router.reviewLibrary;

import com.bellalia.annotation.DcPath;
import com.bellalia.annotation.Key;
import com.bellalia.annotation.Type;

final class ReviewPaths {

    @DcPath(
            params = {
                    @Key(key = "circleId", type = Type.STRING),
                    @Key(key = "isPrivate", type = Type.BOOLEAN),
                    @Key(key = "contractId", type = Type.STRING),
                    @Key(key = "from", type = Type.STRING),
                    @Key(key = "diseaseId", type = Type.STRING)
            }
    )
    public static final String CASE_REVIEW_ACTIVITY = "/activity/reviewActivity";
}
