/*
 * Declares three route paths as string constants. Each has a @DcPath annotation that lists the
 * extras the route accepts, by key and type. The proxy class of the same name uses the same keys
 * and route suffixes in its typed setters and getters.
 */
package com.bellalia.router.patientProfile;

import com.bellalia.annotation.DcPath;
import com.bellalia.annotation.Key;
import com.bellalia.annotation.Type;

final class PatientProfilePaths {

    @DcPath(
            params = {
                    @Key(key = "position", type = Type.INT),
                    @Key(key = "imageUrls", type = Type.Serializable)
            }
    )
    public static final String ActivityProfileImgViewer = "/activity/ProfileImgViewerActivity";


    /**
     * Here type is INT, while the create-profile route declares it as STRING. So setType takes an
     * int in one proxy builder and a String in the other.
     */
    @DcPath(
            params = {
                    @Key(key = "type", type = Type.INT),
                    @Key(key = "targetId", type = Type.STRING),
                    @Key(key = "appType", type = Type.INT)
            }
    )
    public static final String ActivityProfileInformation = "/activity/ProfileInformationActivity";



    @DcPath(
            params = {
                    @Key(key = "type", type = Type.STRING),
                    @Key(key = "targetId", type = Type.STRING)
            }
    )
    public static final String ActivityCreateProfile = "/activity/CreateProfileActivity";
    
    
}
