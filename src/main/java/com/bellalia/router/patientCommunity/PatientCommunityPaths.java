/*
 * Lists the community route paths as constants, each annotated with @DcPath naming the parameter
 * keys and value types the route takes. The proxy PatientCommunityPaths class has one builder per
 * constant, with the same key strings and a typed setter and getter per listed key. Its THIS paths
 * put an extra leading segment before these paths.
 */
package com.bellalia.router.patientCommunity;

import com.bellalia.annotation.DcPath;
import com.bellalia.annotation.Key;
import com.bellalia.annotation.Type;

final class PatientCommunityPaths {


    /**
     * No parameters, so the matching builder has no setters.
     */
    @DcPath(params = {})
    public static final String PATIENT_COMMUNITY_SEND_SET_ACVITITY = "/activity/patient_community_send_set";


    @DcPath(
            params = {
                    @Key(key = "communityId", type = Type.STRING),
                    @Key(key = "unionId", type = Type.STRING)
            }
    )
    public static final String AllGroupChatActivity = "/activity/AllGroupChatActivity";

    @DcPath(
            params = {
                    @Key(key = "id", type = Type.STRING),
                    @Key(key = "type", type = Type.INT),
                    @Key(key = "unionId", type = Type.STRING),
            }
    )
    public static final String DoctorArticleFragment = "/fragment/DoctorArticleFragment";


    @DcPath(
            params = {
                    @Key(key = "id", type = Type.STRING),
                    @Key(key = "type", type = Type.INT),
                    @Key(key = "columnType", type = Type.INT),
            }
    )
    public static final String DetailColumnFragment = "/fragment/DetailColumnFragment";

    @DcPath(
            params = {
                    @Key(key = "gid", type = Type.STRING),
                    @Key(key = "type", type = Type.INT)
            }
    )
    public static final String CommunityGroupDetailActivity = "/activity/CommunityGroupDetailActivity";

    @DcPath(params = @Key(key = "id", type = Type.STRING))
    public static final String ArticleActivity = "/activity/article/articleActivity";

}
