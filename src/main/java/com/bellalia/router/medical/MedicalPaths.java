/*
 * Declares the medical module's routes as annotated string constants. Each @DcServices constant
 * pairs a /service path with a service interface. Each @DcPath constant names an activity route
 * and lists every extra it accepts, with its key and value type. The class is final,
 * package-private and holds only constants, so the annotations and strings are its whole content.
 * Keys are matched exactly, so callers must put extras under the spelling written here.
 */
package com.bellalia.router.medical;

import com.bellalia.annotation.DcPath;
import com.bellalia.annotation.DcServices;
import com.bellalia.annotation.Key;
import com.bellalia.annotation.Type;
import com.bellalia.router.medical.services.IMedicalCommonServices;
import com.bellalia.router.medical.services.IMedicalLightAppServices;
import com.bellalia.router.medical.services.IMedicalRecommendServices;
import com.bellalia.router.medical.services.IMedicalSurveyServices;

final class MedicalPaths {

    /**
     * The four service routes share the /service/medical prefix, and each pairs its path with one
     * of the four imported interfaces.
     */
    @DcServices(targetType = IMedicalCommonServices.class)
    public static final String SERVICES_MEDICAL_COMMON = "/service/medical/common";

    @DcServices(targetType = IMedicalRecommendServices.class)
    public static final String SERVICES_MEDICAL_RECOMMEND = "/service/medical/recommend";

    @DcServices(targetType = IMedicalLightAppServices.class)
    public static final String SERVICES_MEDICAL_LIGHTAPP = "/service/medical/lightapp";

    @DcServices(targetType = IMedicalSurveyServices.class)
    public static final String SERVICES_MEDICAL_SURVEY = "/service/medical/survey";

    /**
     * Takes its single String extra under extra_id, while the two circle routes below use circleId
     * instead.
     */
    @DcPath(params = {
            @Key(key = "extra_id", type = Type.STRING)
    })
    public static final String ActivityCircleHome = "/activity/circle/home";

    @DcPath(params = {
            @Key(key = "circleId", type = Type.STRING),
    })
    public static final String ActivityCircleWeeklyDetail = "/activity/CircleWeeklyDetailActivity";

    /**
     * The constant name and the path differ; routing matches the path string
     * /activity/medicalHomeAddActivity, so callers should use this constant rather than build a
     * path from the name.
     */
    @DcPath(params = {
            @Key(key = "circleId", type = Type.STRING),
    })
    public static final String ActivityCircleAdd = "/activity/medicalHomeAddActivity";

    @DcPath(params = {
            @Key(key = "checkItemId", type = Type.STRING),
    })
    public static final String ActivityCheckProjectDetail = "/activity/checkProjectDetail";

    @DcPath(params = {
            @Key(key = "courseId", type = Type.STRING),
    })
    public static final String ActivityCourse = "/activity/CourseActivity";

    /**
     * An empty params array declares a route that takes no extras, as do the next four routes.
     */
    @DcPath(params = {})
    public static final String ActivityQualityCourse = "/activity/QualityCourseActivity";

    @DcPath(params = {})
    public static final String ActivityBasicInfo = "/activity/BasicInfoActivity";

    @DcPath(params = {})
    public static final String ActivityMyAuthUI = "/activity/MyAuthUI";

    @DcPath(params = {})
    public static final String ActivityAuth = "/activity/auth";

    @DcPath(params = {})
    public static final String ActivityAddAssistant = "/activity/AddAssistantActivity";

    @DcPath(params = {
            @Key(key = "image", type = Type.STRING),
            @Key(key = "name", type = Type.STRING),
    })
    public static final String ActivityAssistantProgress = "/activity/AssistantProgressActivity";

    @DcPath(params = {})
    public static final String ActivityAttentionSelect = "/activity/attentionSelect";

    /**
     * Declares six String extras; Bundle keys are case-sensitive, so careItemId and helpMessage
     * must keep their camel case.
     */
    @DcPath(params = {
            @Key(key = "patientId", type = Type.STRING),
            @Key(key = "orderId", type = Type.STRING),
            @Key(key = "careItemId", type = Type.STRING),
            @Key(key = "groupId", type = Type.STRING),
            @Key(key = "helpMessage", type = Type.STRING),
            @Key(key = "from", type = Type.STRING),
    })
    public static final String ActivityCallPatient = "/activity/callPatient";

    /**
     * key_exist_user_ids is declared Serializable, so the value passed must implement
     * java.io.Serializable to be put into the Bundle.
     */
    @DcPath(params = {
            @Key(key = "key_union_id", type = Type.STRING),
            @Key(key = "key_exist_user_ids", type = Type.Serializable),
    })
    public static final String ActivityChooseUnionDoctor = "/activity/ChooseUnionDoctorActivity";

    /**
     * Mixes one String and two INT extras; bizType and type must be put as ints to match their
     * declared type.
     */
    @DcPath(params = {
            @Key(key = "bizId", type = Type.STRING),
            @Key(key = "bizType", type = Type.INT),
            @Key(key = "type", type = Type.INT)
    })
    public static final String ActivityDeleteTip = "/activity/DeleteTipActivity";

    @DcPath(params = {})
    public static final String ActivityDiseaseSelect = "/activity/diseaseSelect";

    /**
     * The order key is written in upper case as INTENT_EXTRA_ORDER_ID while the other three are
     * lower case, and since Bundle keys are case-sensitive it must be used exactly as written.
     */
    @DcPath(params = {
            @Key(key = "intent_extra_group_name", type = Type.STRING),
            @Key(key = "intent_extra_group_id", type = Type.STRING),
            @Key(key = "intent_extra_user_id", type = Type.STRING),
            @Key(key = "INTENT_EXTRA_ORDER_ID", type = Type.STRING),
    })
    public static final String ActivityDoctor2PatientGraphicConsultChat = "/activity/Doctor2PatientGraphicConsultChatActivity";

    /**
     * Same four extras as the graphic consult chat route, except that the order key here is the
     * lower-case intent_extra_order_id.
     */
    @DcPath(params = {
            @Key(key = "intent_extra_group_name", type = Type.STRING),
            @Key(key = "intent_extra_group_id", type = Type.STRING),
            @Key(key = "intent_extra_user_id", type = Type.STRING),
            @Key(key = "intent_extra_order_id", type = Type.STRING),
    })
    public static final String ActivityDoctor2PatientHealthPlanChat = "/activity/Doctor2PatientHealthPlanChatActivity";

    /**
     * Five extras of three types: two Strings, two INTs and a BOOLEAN for key_is_manager.
     */
    @DcPath(params = {
            @Key(key = "key_union_id", type = Type.STRING),
            @Key(key = "key_union_name", type = Type.STRING),
            @Key(key = "key_service_type", type = Type.INT),
            @Key(key = "key_service_status_type", type = Type.INT),
            @Key(key = "key_is_manager", type = Type.BOOLEAN),
    })
    public static final String ActivityDoctorPatientServiceList = "/activity/DoctorPatientServiceListActivity";

    @DcPath(params = {
            @Key(key = "orderId", type = Type.STRING),
    })
    public static final String ActivityDoctorOrderDetail = "/activity/DoctorOrderDetailActivity";

    @DcPath(params = {
            @Key(key = "intent_extra_group_id", type = Type.STRING),
    })
    public static final String ActivityDoctorServicePack = "/activity/DoctorServicePackActivity";

    @DcPath(params = {
            @Key(key = "key_type_drug_template", type = Type.INT),
    })
    public static final String ActivityDrugTemplateList = "/activity/DrugTemplateListActivity";

    /**
     * Declares three String, one Serializable (localFiles) and two BOOLEAN extras; the
     * create-group route below declares the identical key set.
     */
    @DcPath(params = {
            @Key(key = "files", type = Type.STRING),
            @Key(key = "isMyFilesJump", type = Type.BOOLEAN),
            @Key(key = "localFiles", type = Type.Serializable),
            @Key(key = "filePath", type = Type.STRING),
            @Key(key = "fileName", type = Type.STRING),
            @Key(key = "isReturnToCloudDisk", type = Type.BOOLEAN),

    })
    public static final String ActivityEducationChatHistory = "/activity/educationChatHistoryActivity";

    /**
     * This constant and the next lack the Activity prefix in their names but are ordinary
     * /activity routes declared the same way.
     */
    @DcPath(params = {
            @Key(key = "gid", type = Type.STRING),
            @Key(key = "from", type = Type.STRING),
    })
    public static final String GetMyFile = "/activity/GetMyFile";

    @DcPath(params = {
            @Key(key = "from", type = Type.STRING),
    })
    public static final String OpenCutOverActivity = "/activity/OpenCutOver";

    /**
     * index and orderType are INT extras, so callers must put them with int values.
     */
    @DcPath(params = {
            @Key(key = "index", type = Type.INT),
            @Key(key = "orderType", type = Type.INT),
    })
    public static final String ActivityMyDoctorOrders = "/activity/MyDoctorOrdersActivity";

    /**
     * extra_data is Serializable and unionId is a String; the declaration constrains only the
     * value types.
     */
    @DcPath(params = {
            @Key(key = "unionId", type = Type.STRING),
            @Key(key = "extra_data", type = Type.Serializable),
    })
    public static final String ActivityUnionGraphicOpenSet = "/activity/UnionGraphicOpenSetActivity";

    /**
     * Declares three String ids and names plus two INT fields; packType and recordStatus must be
     * put as ints.
     */
    @DcPath(params = {
            @Key(key = "orderId", type = Type.STRING),
            @Key(key = "groupId", type = Type.STRING),
            @Key(key = "groupName", type = Type.STRING),
            @Key(key = "packType", type = Type.INT),
            @Key(key = "recordStatus", type = Type.INT),
    })
    public static final String ActivityCreateTreatementRecord = "/activity/createTreatementRecord";

    @DcPath(params = {})
    public static final String ActivityTicket = "/activity/TicketActivity";

    /**
     * Declares the same url and name String extras as the conference home route that follows.
     */
    @DcPath(params = {
            @Key(key = "url", type = Type.STRING),
            @Key(key = "name", type = Type.STRING),
    })
    public static final String ConferenceActivity = "/activity/ConferenceActivity";

    @DcPath(params = {
            @Key(key = "url", type = Type.STRING),
            @Key(key = "name", type = Type.STRING),
    })
    public static final String ConferenceHomeActivity = "/activity/ConferenceHomeActivity";

    /**
     * Has the same key list and types as the education chat history route, so the two screens take
     * extras of the same shape.
     */
    @DcPath(params = {
            @Key(key = "files", type = Type.STRING),
            @Key(key = "isMyFilesJump", type = Type.BOOLEAN),
            @Key(key = "localFiles", type = Type.Serializable),
            @Key(key = "filePath", type = Type.STRING),
            @Key(key = "fileName", type = Type.STRING),
            @Key(key = "isReturnToCloudDisk", type = Type.BOOLEAN),
    })
    public static final String ActivityCreateGroupActivity = "/activity/createGroupActivity";

    @DcPath(params = {
            @Key(key = "unionId", type = Type.STRING),
    })
    public static final String ActivityAuthApplyList = "/activity/AuthApplyList";

    /**
     * video_Id mixes letter case, and because Bundle lookup is case-sensitive the key must be
     * spelled exactly.
     */
    @DcPath(params = {
            @Key(key = "video_Id", type = Type.STRING),
            @Key(key = "from", type = Type.STRING),
            @Key(key = "userName", type = Type.STRING),
    })
    public static final String ActivityGreatVideoDiscuss = "/activity/GreatVideoDiscuss";

    @DcPath(params = {
            @Key(key = "url", type = Type.STRING),
    })
    public static final String ActivityWebPageTranslate = "/activity/WebPageTranslate";

    @DcPath(params = {
            @Key(key = "key_groupId", type = Type.STRING),
    })
    public static final String ActivityNewFriends = "/activity/NewFriendsActivity";

    /**
     * The third key keeps its m prefix, so the extra's exact name is mIllHistoryInfoId.
     */
    @DcPath(params = {
            @Key(key = "doctorId", type = Type.STRING),
            @Key(key = "patientId", type = Type.STRING),
            @Key(key = "mIllHistoryInfoId", type = Type.STRING),
    })
    public static final String ActivityPatientCourse = "/activity/patientcourse";

    /**
     * Uses the plain unionId key spelling of the open-set and auth-apply routes, not the
     * key_union_id form used by the union doctor routes.
     */
    @DcPath(params = {
            @Key(key = "friendId", type = Type.STRING),
            @Key(key = "unionId", type = Type.STRING),
    })
    public static final String ActivityNewDoctorInfoActivity = "/activity/newDoctorInfoActivity";
}
