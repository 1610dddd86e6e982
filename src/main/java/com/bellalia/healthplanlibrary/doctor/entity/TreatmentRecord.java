/*
 * Serializable record of one consultation: group, order and status ids, voice and image URL
 * arrays, advice, cautions, disease and check suggestions, and a prescription.
 */
package com.bellalia.healthplanlibrary.doctor.entity;

import com.bellalia.healthplanlibrary.doctor.http.bean.DiseaseType;
import com.bellalia.healthplanlibrary.doctor.http.bean.RecipeView;

import java.io.Serializable;
import java.util.List;

/** 就诊记录 */
public class TreatmentRecord implements Serializable {

	private static final long serialVersionUID = 1L;
	
	public int id;//就诊记录ID

	public String groupId;//群id

	public int recordStatus;
	
	public String groupName;//群名称
	
	public String createTime;//创建时间

	public String orderId;//订单id
	
	public String[] voices;//录音url列表

	public String[] images;//图片url列表

	public String consultAdvise;//会诊意见
	
	public String attention;//注意事项
	
	/**
	 * Java serialization of this record succeeds only if the DiseaseType and RecipeView objects
	 * held here are themselves Serializable.
	 */
	public List<DiseaseType> consultAdviseDiseaseList;//会诊建议症状列表
	
	public List<DiseaseType> checkSuggestList;//建议检查项目
	
	public RecipeView recipeView;//处方信息

}
