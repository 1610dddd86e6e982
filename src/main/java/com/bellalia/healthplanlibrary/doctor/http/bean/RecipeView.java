/*
 * A recipe id with its drug lines. The list is held as given and may be null or empty, so check it
 * before iterating.
 */
package com.bellalia.healthplanlibrary.doctor.http.bean;

import com.bellalia.common.http.BaseModel;
import java.util.List;

public class RecipeView extends BaseModel {
	private String recipeId;
	private List<RecipeDetailList> recipeDetailList;

	public String getRecipeId() {
		return recipeId;
	}

	public void setRecipeId(String recipeId) {
		this.recipeId = recipeId;
	}

	public List<RecipeDetailList> getRecipeDetailList() {
		return recipeDetailList;
	}

	public void setRecipeDetailList(List<RecipeDetailList> recipeDetailList) {
		this.recipeDetailList = recipeDetailList;
	}
}
