/*
 * Maps a drug detail payload onto Result; each @SerializedName field reads the JSON key named in
 * its annotation instead of its own field name.
 */
package com.bellalia.mediecinelibraryrealizedoctor.entity;

import com.bellalia.common.media.entity.Result;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class GetMedieById extends Result {
    public String number;

    public String manual;

    public String specification;

    @SerializedName("packSpecification")
    @Expose
    public String pack_specification;

    /**
     * form is filled from the productTypeText key, while formText keeps its own key.
     */
    @SerializedName("productTypeText")
    @Expose
    public String form;

    @SerializedName("imageUrl")
    @Expose
    public String image;

    public String title;

    public String formText;

    @SerializedName("generalName")
    @Expose
    public String general_name;
}
