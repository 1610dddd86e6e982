/*
 * Parsed reply from addRecipe; data carries an id plus the patient's id and name.
 */
package com.bellalia.mediecinelibraryrealizedoctor.model.results;

import com.bellalia.common.http.BaseResponse;

public class AddRecipeResponse extends BaseResponse {

    public Data data;

    public class Data {

        public String id;
        public String patientId;
        public String patientName;

    }

}
