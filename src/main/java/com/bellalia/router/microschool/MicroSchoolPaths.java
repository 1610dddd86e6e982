/*
 * Lists the micro school routes and, through DcPath, the extras each one takes. Every key is a
 * String except use_url, which is a boolean.
 */
package com.bellalia.router.microschool;

import com.bellalia.annotation.DcPath;
import com.bellalia.annotation.Key;
import com.bellalia.annotation.Type;

final class MicroSchoolPaths {

    @DcPath(params = {
            @Key(key = "file_url", type = Type.STRING),
            @Key(key = "suffix", type = Type.STRING),
            @Key(key = "file_name", type = Type.STRING)})
    public static final String COMMON_FILE_OPEN_ACTIVITY = "/activity/micro_school/open_file";
    /**
     * This is a fragment route, not an activity route. image_paths is a single String, and use_url
     * is the only boolean extra in this list.
     */
    @DcPath(params = {@Key(key = "image_paths", type = Type.STRING),@Key(key = "use_url", type = Type.BOOLEAN) })
    public static final String COMMON_IMAGE_PREVIEW      = "/fragment/micro_school/image_preview";


    /**
     * Unlike the other paths here, this one has no micro_school segment.
     */
    @DcPath(params = @Key(key = "courseId", type = Type.STRING))
    public static final String MICRO_SCHOOL_COURSE_PREVIEW      = "/activity/course_preview";

    /**
     * contract_id also appears on PUBLISH_COURSE, with the same String type.
     */
    @DcPath(params = @Key(key = "contract_id", type = Type.STRING))
    public static final String MICRO_SCHOOL_MY_LESSON      = "/activity/micro_school/my_lesson";

    //发布课程
    @DcPath(params = {@Key(key = "teacherId", type = Type.STRING),@Key(key = "courseDetailJson", type = Type.STRING),
            @Key(key = "contract_id", type = Type.STRING)})
    public static final String PUBLISH_COURSE      = "/activity/micro_school/publish_course";

}
