/*
 * Holds a consultation draft as private fields, each with its own getter and setter. The fields
 * cover patient identity and contact, disease classification, expert group, purpose, expected end
 * time, the history sections, body signs, treatment process and three examination texts, plus two
 * image lists. Every field is a String except the two List<ImageInfo> lists, so nothing here
 * parses or validates age, sex or time. Setters store the given reference as is, null included,
 * and getters return it unchanged. A caller that mutates a returned list therefore changes the
 * draft's own list.
 */
package com.bellalia.mdt.entity;

import com.bellalia.healthplanlibrary.entity.ImageInfo;

import java.io.Serializable;
import java.util.List;

public class DrafItem implements Serializable {
    /**
     * Kept as plain text like the other identity fields, so no format or length check happens when
     * it is set.
     */
    private String id_card;
    private String patient_name;
    private String patient_sex;
    /**
     * Age is text, so any arithmetic or comparison on it requires the caller to parse it first.
     */
    private String patient_age;
    private String patient_phone;
    private String patient_id;
    private String disease_type; // 病灶类型
    private String base_disease; // 基础病
    private String complication; // 并发症
    private String mdt_group; // MDT 专家团队
    private String purpose; // 专家讨论目标
    /**
     * End time is text here, while OrderParam keeps the expected end time as a Long, so moving a
     * value between the two requires a conversion.
     */
    private String end_time; // 期望结束时间

    private String chief_complaint; // 主诉
    private String present_history; // 现病史
    private String previous_history; // 既往史
    private String family_history; // 家族史
    private String personal_history; // 个人史

    private String body_sign; // 体征
    private String treat_process; // 诊疗过程

    /*检验检查*/
    private String examine_result; // 化验检测 [检验报告]
    private String image_examine; // 影像检查
    private String pathology_examine; // 病理检查

    /**
     * Starts null, because there is no initializer, until setExamineImages is called. After that
     * it holds the caller's list object itself.
     */
    private List<ImageInfo> examineImages; //----检验检测出的图片|添加的附件到检测报告
    /**
     * Capitalised, unlike every other field. getPathology and setPathology access it, and the
     * setter needs no this prefix because its parameter name differs in case.
     */
    private List<ImageInfo> Pathology; //---病理类型添加的图片到病理检查

    public String getPatient_name() {
        return patient_name;
    }

    public void setPatient_name(String patient_name) {
        this.patient_name = patient_name;
    }

    public String getId_card() {
        return id_card;
    }

    public void setId_card(String id_card) {
        this.id_card = id_card;
    }

    /**
     * Sex is a string here, while OrderItem and PatientDetail hold it as an int, so callers must
     * convert between the forms.
     */
    public String getPatient_sex() {
        return patient_sex;
    }

    public void setPatient_sex(String patient_sex) {
        this.patient_sex = patient_sex;
    }

    public String getPatient_age() {
        return patient_age;
    }

    public void setPatient_age(String patient_age) {
        this.patient_age = patient_age;
    }

    public String getPatient_phone() {
        return patient_phone;
    }

    public void setPatient_phone(String patient_phone) {
        this.patient_phone = patient_phone;
    }

    public String getPatient_id() {
        return patient_id;
    }

    public void setPatient_id(String patient_id) {
        this.patient_id = patient_id;
    }

    public String getDisease_type() {
        return disease_type;
    }

    public void setDisease_type(String disease_type) {
        this.disease_type = disease_type;
    }

    public String getBase_disease() {
        return base_disease;
    }

    public void setBase_disease(String base_disease) {
        this.base_disease = base_disease;
    }

    public String getComplication() {
        return complication;
    }

    public void setComplication(String complication) {
        this.complication = complication;
    }

    public String getMdt_group() {
        return mdt_group;
    }

    public void setMdt_group(String mdt_group) {
        this.mdt_group = mdt_group;
    }

    public String getPurpose() {
        return purpose;
    }

    public void setPurpose(String purpose) {
        this.purpose = purpose;
    }

    public String getEnd_time() {
        return end_time;
    }

    public void setEnd_time(String end_time) {
        this.end_time = end_time;
    }

    public String getChief_complaint() {
        return chief_complaint;
    }

    public void setChief_complaint(String chief_complaint) {
        this.chief_complaint = chief_complaint;
    }

    public String getPresent_history() {
        return present_history;
    }

    public void setPresent_history(String present_history) {
        this.present_history = present_history;
    }

    public String getPrevious_history() {
        return previous_history;
    }

    public void setPrevious_history(String previous_history) {
        this.previous_history = previous_history;
    }

    public String getFamily_history() {
        return family_history;
    }

    public void setFamily_history(String family_history) {
        this.family_history = family_history;
    }

    public String getPersonal_history() {
        return personal_history;
    }

    public void setPersonal_history(String personal_history) {
        this.personal_history = personal_history;
    }

    public String getBody_sign() {
        return body_sign;
    }

    public void setBody_sign(String body_sign) {
        this.body_sign = body_sign;
    }

    public String getTreat_process() {
        return treat_process;
    }

    public void setTreat_process(String treat_process) {
        this.treat_process = treat_process;
    }

    public String getExamine_result() {
        return examine_result;
    }

    public void setExamine_result(String examine_result) {
        this.examine_result = examine_result;
    }

    public String getImage_examine() {
        return image_examine;
    }

    public void setImage_examine(String image_examine) {
        this.image_examine = image_examine;
    }

    public String getPathology_examine() {
        return pathology_examine;
    }

    public void setPathology_examine(String pathology_examine) {
        this.pathology_examine = pathology_examine;
    }

    /**
     * Returns the stored list itself rather than a copy, so adding or removing items through it
     * changes this draft.
     */
    public List<ImageInfo> getExamineImages() {
        return examineImages;
    }

    /**
     * Replaces the list reference. Passing null clears it, and later getExamineImages calls then
     * return null.
     */
    public void setExamineImages(List<ImageInfo> examineImages) {
        this.examineImages = examineImages;
    }

    public List<ImageInfo> getPathology() {
        return Pathology;
    }

    /**
     * Uses the same reference semantics as setExamineImages.
     */
    public void setPathology(List<ImageInfo> pathology) {
        Pathology = pathology;
    }
}
