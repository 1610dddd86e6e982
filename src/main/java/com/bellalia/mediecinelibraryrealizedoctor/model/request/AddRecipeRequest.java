/*
 * Public fields for a recipe submission. MediecDoctorAction.addRecipe posts the result of
 * getRequestParams, which is inherited from BaseRequest, so every field needed must be set before
 * that call.
 */
package com.bellalia.mediecinelibraryrealizedoctor.model.request;

import com.bellalia.common.http.BaseRequest;

public class AddRecipeRequest extends BaseRequest {
    public String patientId;
    public String userId;
    public String doctorId;
    public String orderId;
    public String groupId;    //团队ID
    public String type;
    public String detailJson;
}
