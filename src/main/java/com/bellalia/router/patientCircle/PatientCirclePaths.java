/*
 * Lists the patient circle routes and, through DcPath, the extras each one takes, plus one service
 * path. Key names follow no single scheme. Some routes use bare names such as unionId, others a
 * key_ or extra_ prefix, and the chat routes use intent_extra_.
 */
package com.bellalia.router.patientCircle;

import com.bellalia.annotation.DcPath;
import com.bellalia.annotation.DcServices;
import com.bellalia.annotation.Key;
import com.bellalia.annotation.Type;
import com.bellalia.router.patientCircle.services.PatientCircleService;

final class PatientCirclePaths {

    /**
     * DcServices binds this path to PatientCircleService rather than to a screen, so it declares
     * no extras.
     */
    @DcServices(targetType = PatientCircleService.class)
    public static final String SERVICE_PATIENT_CIRCLE = "/service/patientCircle";

    /**
     * Takes only unionId; ActivityDoctorService adds an int type to the same key.
     */
    @DcPath(params = @Key(key = "unionId", type = Type.STRING))
    public static final String ActivityChoiceConsultType = "/activity/ChoiceConsultTypeActivity";

    @DcPath(params = {
            @Key(key = "columnId", type = Type.STRING)
    })
    public static final String ActivityDoctorUnions = "/activity/doctorUnionList";

    @DcPath(params = {
            @Key(key = "unionId", type = Type.STRING),
            @Key(key = "type", type = Type.INT)
    })
    public static final String ActivityDoctorService = "/activity/doctorServiceActivity";

    /**
     * doctorId and unionId are bare names here, while later routes use key_doctor_id and
     * key_union_id.
     */
    @DcPath(params = {
            @Key(key = "doctorId", type = Type.STRING),
            @Key(key = "unionId", type = Type.STRING)
    })
    public static final String ActivityPicText = "/activity/picTextActivity";

    /**
     * Takes five String extras, patientNum among them, so that number is passed as text.
     */
    @DcPath(params = {
            @Key(key = "unionId", type = Type.STRING),
            @Key(key = "unionName", type = Type.STRING),
            @Key(key = "patientId", type = Type.STRING),
            @Key(key = "patientName", type = Type.STRING),
            @Key(key = "patientNum", type = Type.STRING)
    })
    public static final String ActivityChooseDoctor = "/activity/ChooseDoctor";

    /**
     * Takes eight extras, three of them ints: order type, pack price and source type. from is the
     * only key here without the key_ prefix. The trailing comma in the array is legal Java.
     */
    @DcPath(params = {
            @Key(key = "key_union_id", type = Type.STRING),
            @Key(key = "key_union_name", type = Type.STRING),
            @Key(key = "key_doctor_id", type = Type.STRING),
            @Key(key = "from", type = Type.STRING),
            @Key(key = "key_pack_id", type = Type.STRING),
            @Key(key = "key_order_type", type = Type.INT),
            @Key(key = "key_pack_price", type = Type.INT),
            @Key(key = "key_source_type", type = Type.INT),
    })
    public static final String ActivityChoosePatient = "/activity/ChoosePatient";

    /**
     * Shares intent_extra_group_id with the two chat routes below; ActivityCommunityGroupChat also
     * adds a group name.
     */
    @DcPath(params = {
            @Key(key = "intent_extra_group_id", type = Type.STRING)})
    public static final String ActivityPatientServicePack = "/activity/PatientServicePackChatActivity";

    @DcPath(params = {
            @Key(key = "intent_extra_group_id", type = Type.STRING)})
    public static final String ActivityPatient2AssistantServicePack = "/activity/Patient2AssistantServicePackChatActivity";

    @DcPath(params = {
            @Key(key = "intent_extra_group_id", type = Type.STRING),
            @Key(key = "intent_extra_group_name", type = Type.STRING)})
    public static final String ActivityCommunityGroupChat = "/activity/CommunityGroupChatActivity";

    /**
     * Takes the union, doctor and pack keys; ActivityCaseInfoOrder adds key_order_type as an int.
     */
    @DcPath(params = {
            @Key(key = "key_union_id", type = Type.STRING),
            @Key(key = "key_doctor_id", type = Type.STRING),
            @Key(key = "key_pack_id", type = Type.STRING)
    })
    public static final String ActivityGraphicConfirm = "/activity/GraphicConfirmActivity";

    @DcPath(params = {
            @Key(key = "key_union_id", type = Type.STRING),
            @Key(key = "key_doctor_id", type = Type.STRING),
            @Key(key = "key_pack_id", type = Type.STRING),
            @Key(key = "key_order_type", type = Type.INT)
    })
    public static final String ActivityCaseInfoOrder = "/activity/CaseInfoOrder";

    /**
     * Adds key_patient_id to the union and doctor keys, and is the only route here with that key.
     */
    @DcPath(params = {
            @Key(key = "key_union_id", type = Type.STRING),
            @Key(key = "key_doctor_id", type = Type.STRING),
            @Key(key = "key_patient_id", type = Type.STRING)
    })
    public static final String ActivityCaseInfoAuth = "/activity/CaseInfoAuth";

    /**
     * An empty params array declares a route that takes no extras, as ActivityHealthCareAd does
     * too.
     */
    @DcPath(params = {})
    public static final String ActivityMsg = "/activity/msg";

    /**
     * Uses an extra_ prefix, unlike the key_ names on the other union and doctor routes.
     */
    @DcPath(params = {
            @Key(key = "extra_id", type = Type.STRING),
            @Key(key = "extra_doctor_id", type = Type.STRING),
            @Key(key = "extra_union_id", type = Type.STRING)
    })
    public static final String ActivityHealthCareDetail = "/activity/HealthCareDetailActivity";

    @DcPath(params = {})
    public static final String ActivityHealthCareAd = "/activity/HealthCareAdActivity";

    /**
     * key_is_from_twzx is a boolean beside two String keys; the trailing comma is legal Java.
     */
    @DcPath(params = {
            @Key(key = "search", type = Type.STRING),
            @Key(key = "department", type = Type.STRING),
            @Key(key = "key_is_from_twzx", type = Type.BOOLEAN),
    })
    public static final String ActivitySearchDoctor = "/activity/SearchDoctorActivity";

    /**
     * Takes an id and an int type.
     */
    @DcPath(params = {
            @Key(key = "id", type = Type.STRING),
            @Key(key = "type", type = Type.INT)
    })
    public static final String ActivityMembershipList = "/activity/MembershipListActivity";

    /**
     * Takes only the union and doctor keys.
     */
    @DcPath(params = {
            @Key(key = "key_union_id", type = Type.STRING),
            @Key(key = "key_doctor_id", type = Type.STRING)
    })
    public static final String ActivityHealthPlanList = "/activity/HealthPlanList";

    /**
     * Each drug order route takes one String key: a prescription id here, and an order id for
     * ActivityDrugOrderDetail.
     */
    @DcPath(params = @Key(key = "key_prescription_id", type = Type.STRING))
    public static final String ActivityDrugOrderCommit = "/activity/DrugOrderCommitActivity";
    //药品订单数据标识
    @DcPath(params = @Key(key = "key_drug_order_id", type = Type.STRING))
    public static final String ActivityDrugOrderDetail = "/activity/DrugOrderDetailActivity";
}
