/*
 * Relative request paths for the group-info and recipe-by-id endpoints.
 */
package com.bellalia.mediecinelibraryrealize.utils;

public class Constants {
    public static String GET_GROUP_INFO = "drug/pubAcct/getGroupInfo";
    public static String GET_RECIPE_BY_ID = "drug/recipe/getRecipeById";
}
