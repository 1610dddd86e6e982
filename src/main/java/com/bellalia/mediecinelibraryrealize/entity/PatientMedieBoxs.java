package com.bellalia.mediecinelibraryrealize.entity;

import com.bellalia.common.media.entity.Result;

import java.io.Serializable;
import java.util.List;

/**
 * The recipes of a patient's medicine box.
 */
public class PatientMedieBoxs extends Result implements Serializable {
    public List<Info> data;

    /**
     * A recipe and its medicines.
     */
    public static class Info implements Serializable {
        public String id;
        public String recipeId;
        public long createTime;
        public List<RecipeDetailList> recipeDetailList;

        /**
         * A medicine of the recipe.
         */
        public static class RecipeDetailList implements Serializable {
            public String id;
            public String goodsId;
            public String goodsTitle;
            public String goodsTradeName;
            public String goodsGeneralName;
            public String goodsImageUrl;
        }
    }
}
