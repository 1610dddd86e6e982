/*
 * Declares the route strings for the union screens and, through @DcPath, the typed extras each
 * route takes. Every constant is a String literal under "/activity/", and its annotation lists
 * @Key entries that pair an extra's name with a Type value; an empty params array declares no
 * extras. The class has no state and no methods, so no call order applies. Because the class is
 * package-private, its public constants can be reached only from code in
 * com.bellalia.router.union.
 */
package com.bellalia.router.union;

import com.bellalia.annotation.DcPath;
import com.bellalia.annotation.Key;
import com.bellalia.annotation.Type;

/**
 * Each field is a static final String set from a literal, which makes it a compile-time constant
 * that Java copies into every class referencing it. Changing a path value therefore means
 * recompiling those classes as well, or they keep the old string.
 */
final class UnionPaths {

    /**
     * Declares two STRING keys. The "joinId" key recurs with the same STRING type in
     * ActivityApplyAddUnion, ActivityCheckAddDetail and ActivityDoctorUnionHome, so a caller
     * moving between these routes can pass the same value under the same name.
     */
    @DcPath(params = {
            @Key(key = "unionId", type = Type.STRING),
            @Key(key = "joinId", type = Type.STRING)
    })
    public static final String ActivityAcceptInvitation = "/activity/AcceptInvitationActivity";
    /**
     * An empty params array declares no keys, so this route is listed with no extras at all. Six
     * other routes in this class are declared the same way.
     */
    @DcPath(params = {

    })
    public static final String ActivityAddressManagement = "/activity/AddressManagementActivity";
    /**
     * Declares the same three keys, with the same types and order, as ActivityDoctorUnionHome:
     * unionId STRING, type INT, joinId STRING. The path strings differ, so the two routes stay
     * distinct even though their extras match.
     */
    @DcPath(params = {
            @Key(key = "unionId", type = Type.STRING),
            @Key(key = "type", type = Type.INT),
            @Key(key = "joinId", type = Type.STRING)
    })
    public static final String ActivityApplyAddUnion = "/activity/applyAddUnionActivity";
    /**
     * These keys use a "key_" prefix rather than the camelCase names most routes use. Key names
     * are matched as exact strings, so "key_auth_id" here has no relation to any "id" key declared
     * elsewhere.
     */
    @DcPath(params = {
            @Key(key = "key_auth_id", type = Type.STRING),
            @Key(key = "key_order_id", type = Type.STRING),
            @Key(key = "key_from", type = Type.STRING)
    })
    public static final String ActivityAuthDetail = "/activity/AuthDetailActivity";
    @DcPath(params = {
            @Key(key = "joinId", type = Type.STRING)
    })
    public static final String ActivityCheckAddDetail = "/activity/checkAddDetailActivity";
    /**
     * Mixes scalar and object keys. "patientGroupInfo" is declared as Type.Serializable, spelled
     * in mixed case as the enum constant is written, while "type" is an INT as it is on most
     * routes that declare it.
     */
    @DcPath(params = {
            @Key(key = "type", type = Type.INT),
            @Key(key = "patientGroupInfo", type = Type.Serializable),
            @Key(key = "unionId", type = Type.STRING),
            @Key(key = "unionName", type = Type.STRING)
    })
    public static final String ActivityCreatePatientGroup = "/activity/CreatePatientGroupActivity";
    @DcPath(params = {

    })
    public static final String ActivityCreateSimplerUnion = "/activity/CreateSimplerUnionActivity";
    /**
     * Declares the same four keys and types as ActivityUnionListInCircle. Here "selfRole" is a
     * STRING, which is a separate key from the INT "myRole" used by the member-management routes,
     * so one name cannot stand in for the other.
     */
    @DcPath(params = {
            @Key(key = "circleId", type = Type.STRING),
            @Key(key = "circleName", type = Type.STRING),
            @Key(key = "charge", type = Type.INT),
            @Key(key = "selfRole", type = Type.STRING)
    })
    public static final String ActivityCreateUnionFirst = "/activity/CreateUnionFirstActivity";
    @DcPath(params = {
            @Key(key = "recordId", type = Type.STRING)
    })
    public static final String ActivityDoctorAuthRecord = "/activity/DoctorAuthRecordActivity";
    @DcPath(params = {
            @Key(key = "id", type = Type.STRING),
            @Key(key = "patientId", type = Type.STRING),
            @Key(key = "type", type = Type.INT)
    })
    public static final String ActivityDoctorPatientHome = "/activity/DoctorPatientHomeActivity";
    @DcPath(params = {
            @Key(key = "unionId", type = Type.STRING),
            @Key(key = "type", type = Type.INT),
            @Key(key = "joinId", type = Type.STRING)
    })
    public static final String ActivityDoctorUnionHome = "/activity/doctorUnionHomeActivity";
    /**
     * Has six keys. "freeJsonObject" and "expFee" are both declared STRING, so JSON and the fee
     * travel as text and any parsing happens outside this declaration. "isCreateUnion" is BOOLEAN,
     * as it also is in ActivitySearchUnionInvitation.
     */
    @DcPath(params = {
            @Key(key = "id", type = Type.STRING),
            @Key(key = "freeExperience", type = Type.INT),
            @Key(key = "recordId", type = Type.STRING),
            @Key(key = "freeJsonObject", type = Type.STRING),
            @Key(key = "expFee", type = Type.STRING),
            @Key(key = "isCreateUnion", type = Type.BOOLEAN)
    })
    public static final String ActivityFreeExperience = "/activity/freeExperienceActivity";
    /**
     * The key "data" is declared PARCELABLE here but Serializable for ActivityModifyUnionGoodAt,
     * and again PARCELABLE for ActivityRefuseApplyReason. Types are set per route, so the same key
     * name can expect different kinds of object depending on the path.
     */
    @DcPath(params = {
            @Key(key = "unionId", type = Type.STRING),
            @Key(key = "data", type = Type.PARCELABLE)
    })
    public static final String ActivityMembershipFeeSettings = "/activity/membershipFeeSettingsActivity";
    @DcPath(params = {
            @Key(key = "unionId", type = Type.STRING),
            @Key(key = "data", type = Type.Serializable)
    })
    public static final String ActivityModifyUnionGoodAt = "/activity/ModifyUnionGoodAtActivity";
    @DcPath(params = {

    })
    public static final String ActivityMoreUnion = "/activity/moreUnionActivity";
    @DcPath(params = {

    })
    public static final String ActivityMoreUnionAtFirst = "/activity/moreUnionAtFirstActivity";
    /**
     * Declares four keys: two STRING values describing the previous union, a STRING "packId", and
     * a BOOLEAN edit flag. None of them is shared with another route under the same name.
     */
    @DcPath(params = {
            @Key(key = "lastUnionId", type = Type.STRING),
            @Key(key = "lastUnionName", type = Type.STRING),
            @Key(key = "packId", type = Type.STRING),
            @Key(key = "isInEditMode", type = Type.BOOLEAN)
    })
    public static final String ActivityMyJoinedUnionList = "/activity/MyJoinedUnionListActivity";
    /**
     * Pairs an INT "packType" with a BOOLEAN "isOpen". The route takes no union identifier.
     */
    @DcPath(params = {
            @Key(key = "packType", type = Type.INT),
            @Key(key = "isOpen", type = Type.BOOLEAN)
    })
    public static final String ActivityPackOpenIntroduce = "/activity/PackOpenIntroduceActivity";
    @DcPath(params = {
            @Key(key = "id", type = Type.STRING)
    })
    public static final String ActivityPatientGroupDetail = "/activity/PatientGroupDetailActivity";
    /**
     * Repeats the "type", "unionId" and "unionName" keys of ActivityCreatePatientGroup with the
     * same types, and adds the BOOLEAN "isShowCreateBtn".
     */
    @DcPath(params = {
            @Key(key = "type", type = Type.INT),
            @Key(key = "unionId", type = Type.STRING),
            @Key(key = "unionName", type = Type.STRING),
            @Key(key = "isShowCreateBtn", type = Type.BOOLEAN)
    })
    public static final String ActivityPatientGroupList = "/activity/PatientGroupListActivity";
    @DcPath(params = {
            @Key(key = "unionId", type = Type.STRING),
            @Key(key = "doctorId", type = Type.STRING)
    })
    public static final String ActivityPatientUnionDoctor = "/activity/PatientUnionDoctorActivity";
    @DcPath(params = {
            @Key(key = "data", type = Type.PARCELABLE)
    })
    public static final String ActivityRefuseApplyReason = "/activity/refuseApplyReasonActivity";
    @DcPath(params = {

    })
    public static final String ActivitySearchMoreUnion = "/activity/searchMoreUnionActivity";
    @DcPath(params = {
            @Key(key = "unionId", type = Type.STRING),
            @Key(key = "isCreateUnion", type = Type.BOOLEAN),
            @Key(key = "circleId", type = Type.STRING),
            @Key(key = "circleName", type = Type.STRING)
    })
    public static final String ActivitySearchUnionInvitation = "/activity/searchUnionInvitationActivity";
    /**
     * Has six keys. "myRole" and "operationType" are INTs, and "circleId"/"circleName" are
     * STRINGs, which matches their declarations on the other member routes.
     */
    @DcPath(params = {
            @Key(key = "unionId", type = Type.STRING),
            @Key(key = "myRole", type = Type.INT),
            @Key(key = "isEditorMode", type = Type.BOOLEAN),
            @Key(key = "operationType", type = Type.INT),
            @Key(key = "circleId", type = Type.STRING),
            @Key(key = "circleName", type = Type.STRING)
    })
    public static final String ActivitySearchUnionMember = "/activity/searchUnionMemberActivity";
    /**
     * Uses "key_union_id" and "key_union_name", which are different names from the "unionId" and
     * "unionName" keys on most routes. A value passed under "unionId" does not match these keys.
     */
    @DcPath(params = {
            @Key(key = "key_union_id", type = Type.STRING),
            @Key(key = "key_union_name", type = Type.STRING)
    })
    public static final String ActivityServiceSettingForManager = "/activity/ServiceSettingForManagerActivity";
    /**
     * Declares two INT status keys alongside the circle and union identifiers. Both statuses are
     * INT rather than BOOLEAN, so they are not restricted to two values.
     */
    @DcPath(params = {
            @Key(key = "circleId", type = Type.STRING),
            @Key(key = "circleName", type = Type.STRING),
            @Key(key = "unionId", type = Type.STRING),
            @Key(key = "openApplyStatus", type = Type.INT),
            @Key(key = "onlyMemberApplyStatus", type = Type.INT)
    })
    public static final String ActivitySetPublicAttribute = "/activity/SetPublicAttributeActivity";
    @DcPath(params = {
            @Key(key = "unionId", type = Type.STRING),
            @Key(key = "patientId", type = Type.STRING)
    })
    public static final String ActivitySpecialDoctorHistory = "/activity/SpecialDoctorHistoryActivity";
    @DcPath(params = {
            @Key(key = "unionId", type = Type.STRING)
    })
    public static final String ActivityUnionAccounts = "/activity/UnionAccountsActivity";
    @DcPath(params = {
            @Key(key = "id", type = Type.STRING)
    })
    public static final String ActivityUnionAccountsDetail = "/activity/UnionAccountsDetailActivity";
    /**
     * Declares the same keys as ActivitySearchUnionMember except "isEditorMode". The types are
     * unchanged: unionId, circleId and circleName are STRING, while myRole and operationType are
     * INT.
     */
    @DcPath(params = {
            @Key(key = "unionId", type = Type.STRING),
            @Key(key = "myRole", type = Type.INT),
            @Key(key = "operationType", type = Type.INT),
            @Key(key = "circleId", type = Type.STRING),
            @Key(key = "circleName", type = Type.STRING)
    })
    public static final String ActivityUnionAddRoleMemberActivity = "/activity/unionAddRoleMemberActivity";
    /**
     * "doctorListJson" is a STRING, so the doctor list is passed as serialized text instead of as
     * a Serializable or PARCELABLE object.
     */
    @DcPath(params = {
            @Key(key = "doctorListJson", type = Type.STRING),
            @Key(key = "unionId", type = Type.STRING)
    })
    public static final String ActivityUnionCommendDoctor = "/activity/UnionCommendDoctorActivity";
    @DcPath(params = {

    })
    public static final String ActivityUnionDoctorInfo = "/activity/UnionDoctorInfoActivity";
    @DcPath(params = {
            @Key(key = "id", type = Type.STRING),
            @Key(key = "content", type = Type.STRING),
            @Key(key = "type", type = Type.INT),
            @Key(key = "unionId", type = Type.STRING)
    })
    public static final String ActivityUnionEditForNum = "/activity/UnionEditForNumActivity";
    @DcPath(params = {
            @Key(key = "id", type = Type.STRING),
            @Key(key = "description", type = Type.STRING),
            @Key(key = "type", type = Type.INT),
            @Key(key = "recordId", type = Type.STRING)
    })
    public static final String ActivityUnionEditIntroduce = "/activity/unionEditIntroduceActivity";
    @DcPath(params = {
            @Key(key = "id", type = Type.STRING),
            @Key(key = "name", type = Type.STRING),
            @Key(key = "type", type = Type.INT),
            @Key(key = "recordId", type = Type.STRING),
            @Key(key = "freeExp", type = Type.INT)
    })
    public static final String ActivityUnionEditName = "/activity/unionEditNameActivity";
    @DcPath(params = {
            @Key(key = "unionId", type = Type.STRING)
    })
    public static final String ActivityUnionGroupService = "/activity/UnionGroupServiceActivity";
    /**
     * "imageUrls" is Serializable while "position" and "type" are INT. This is the only route here
     * whose keys include neither a union nor a record identifier.
     */
    @DcPath(params = {
            @Key(key = "position", type = Type.INT),
            @Key(key = "imageUrls", type = Type.Serializable),
            @Key(key = "type", type = Type.INT)
    })
    public static final String ActivityUnionImgViewer = "/activity/UnionImgViewerActivity";
    @DcPath(params = {
            @Key(key = "circleId", type = Type.STRING),
            @Key(key = "circleName", type = Type.STRING),
            @Key(key = "unionId", type = Type.STRING)
    })
    public static final String ActivityUnionInvitation = "/activity/UnionInvitationActivity";
    @DcPath(params = {
            @Key(key = "unionId", type = Type.STRING)
    })
    public static final String ActivityUnionInvitationFriends = "/activity/unionInvitationFriendsActivity";
    @DcPath(params = {
            @Key(key = "circleId", type = Type.STRING),
            @Key(key = "circleName", type = Type.STRING),
            @Key(key = "charge", type = Type.INT),
            @Key(key = "selfRole", type = Type.STRING)
    })
    public static final String ActivityUnionListInCircle = "/activity/UnionListInCircleActivity";
    @DcPath(params = {
            @Key(key = "unionId", type = Type.STRING),
            @Key(key = "isCircleMaster", type = Type.BOOLEAN)
    })
    public static final String ActivityUnionManager = "/activity/unionManagerActivity";
    @DcPath(params = {
            @Key(key = "unionId", type = Type.STRING),
            @Key(key = "unionName", type = Type.STRING)
    })
    public static final String ActivityUnionMemberChooseDoctor = "/activity/UnionMemberChooseDoctorActivity";
    /**
     * Takes five STRING keys and no numeric or boolean ones. The path string is the value callers
     * actually use, independent of the constant's name.
     */
    @DcPath(params = {
            @Key(key = "unionId", type = Type.STRING),
            @Key(key = "unionName", type = Type.STRING),
            @Key(key = "patientId", type = Type.STRING),
            @Key(key = "doctorId", type = Type.STRING),
            @Key(key = "vipFrom", type = Type.STRING)
    })
    public static final String ActivityUnionMemberInstrument = "/activity/UnionMemberInstructionActivity";
    /**
     * Has six keys. It shares "isJoin" and "isCircleMaster" as BOOLEANs with
     * ActivityUnionMemberSetting.
     */
    @DcPath(params = {
            @Key(key = "unionId", type = Type.STRING),
            @Key(key = "isJoin", type = Type.BOOLEAN),
            @Key(key = "myRole", type = Type.INT),
            @Key(key = "circleId", type = Type.STRING),
            @Key(key = "circleName", type = Type.STRING),
            @Key(key = "isCircleMaster", type = Type.BOOLEAN)
    })
    public static final String ActivityUnionMemberManage = "/activity/unionMemberManageActivity";
    /**
     * With eight keys, this route declares the most of any in this class. It is a superset of
     * ActivityUnionMemberManage's keys except "isEditorMode", adding "operationType" as an INT and
     * "tipStr" as a STRING.
     */
    @DcPath(params = {
            @Key(key = "unionId", type = Type.STRING),
            @Key(key = "myRole", type = Type.INT),
            @Key(key = "operationType", type = Type.INT),
            @Key(key = "tipStr", type = Type.STRING),
            @Key(key = "circleId", type = Type.STRING),
            @Key(key = "circleName", type = Type.STRING),
            @Key(key = "isCircleMaster", type = Type.BOOLEAN),
            @Key(key = "isJoin", type = Type.BOOLEAN)
    })
    public static final String ActivityUnionMemberSetting = "/activity/unionMemberSettingActivity";
    @DcPath(params = {
            @Key(key = "unionId", type = Type.STRING),
            @Key(key = "isAllAudit", type = Type.BOOLEAN)
    })
    public static final String ActivityUnionNewMemberList = "/activity/unionNewMemberListActivity";
    /**
     * This path and the next several end without the "Activity" suffix. Paths are plain strings,
     * so their form is fixed only by these literals. "count" is an INT.
     */
    @DcPath(params = {
            @Key(key = "unionId", type = Type.STRING),
            @Key(key = "count", type = Type.INT)
    })
    public static final String ActivityUnionPatientFansList = "/activity/UnionPatientFansList";
    @DcPath(params = {
            @Key(key = "unionId", type = Type.STRING),
            @Key(key = "unionName", type = Type.STRING)
    })
    public static final String ActivityUnionPatientHome = "/activity/UnionPatientHome";
    @DcPath(params = {
            @Key(key = "unionId", type = Type.STRING)
    })
    public static final String ActivityUnionPatientList = "/activity/UnionPatientList";
    @DcPath(params = {
            @Key(key = "unionId", type = Type.STRING)
    })
    public static final String ActivityUnionPatientSearch = "/activity/UnionPatientSearch";
    @DcPath(params = {
            @Key(key = "unionId", type = Type.STRING),
            @Key(key = "count", type = Type.INT)
    })
    public static final String ActivityUnionPatientVipList = "/activity/UnionPatientVipList";
    /**
     * Declares three STRING keys. "unionPic" is passed as text rather than as an image object.
     */
    @DcPath(params = {
            @Key(key = "unionId", type = Type.STRING),
            @Key(key = "unionName", type = Type.STRING),
            @Key(key = "unionPic", type = Type.STRING)
    })
    public static final String ActivityUnionScanCode = "/activity/UnionScanCode";
    /**
     * Declares no keys, like the other empty-params routes. Its path literal orders the words
     * differently from the constant name, and the literal is the value that gets used.
     */
    @DcPath(params = {

    })
    public static final String ActivityUnionSelect = "/activity/SelectUnionActivity";
}
