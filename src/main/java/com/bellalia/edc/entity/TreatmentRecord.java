/*
 * Serializable record of one treatment. It holds ids, group data, a creation time string, a recipe
 * view, advice text, media arrays, and two DiseaseType lists. Serializing it also serializes
 * RecipeView and every DiseaseType in the lists.
 */
package com.bellalia.edc.entity;

import com.bellalia.healthplanlibrary.doctor.http.bean.DiseaseType;
import com.bellalia.edc.http.bean.RecipeView;

import java.io.Serializable;
import java.util.List;

public class TreatmentRecord implements Serializable {
	private static final long serialVersionUID = 1L;
    public int    		id;
    public int    		recordStatus;		// 医助代录病历：status, 0, 未录入, 1,已录入;
    public String 		groupId;
    public String 		groupName;
    public String 		createTime;
    public RecipeView 	recipeView;
    public String	  	orderId;        	//如果可以全部聊天，可以通过orderId来跳转
    public String 		consultAdvise;
    public String 		attention;
    public String[] 	images;
    public String[] 	voices;
    public List<DiseaseType> 	consultAdviseDiseaseList;
    public List<DiseaseType> 	checkSuggestList;
    
}
