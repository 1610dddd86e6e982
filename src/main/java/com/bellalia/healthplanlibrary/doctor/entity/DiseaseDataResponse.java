/*
 * Response wrapper whose data field holds a disease description, image path strings and an
 * OrderVo. Its accessors are plain getters and setters with no validation.
 */
package com.bellalia.healthplanlibrary.doctor.entity;

import com.bellalia.common.http.BaseModel;
import com.bellalia.common.http.BaseResponse;

public class DiseaseDataResponse extends BaseResponse{

	private static final long serialVersionUID = -4987641001175362971L;

	private DiseaseDataModel data;

	public DiseaseDataModel getData() {
		return data;
	}

	public void setData(DiseaseDataModel data) {
		this.data = data;
	}
	
	/**
	 * Non-static inner class, so each instance needs an enclosing DiseaseDataResponse to be
	 * created. Its fields are public as well as exposed through accessors.
	 */
	public class DiseaseDataModel extends BaseModel {

		private static final long serialVersionUID = 8943021555422913638L;

		public String diseaseDesc;

		public String[] imgStringPath;

		public OrderVo orderVo;

		public String getDiseaseDesc() {
			return diseaseDesc;
		}

		public void setDiseaseDesc(String diseaseDesc) {
			this.diseaseDesc = diseaseDesc;
		}

		public String[] getImgStringPath() {
			return imgStringPath;
		}

		public void setImgStringPath(String[] imgStringPath) {
			this.imgStringPath = imgStringPath;
		}

		public OrderVo getOrderVo() {
			return orderVo;
		}

		public void setOrderVo(OrderVo orderVo) {
			this.orderVo = orderVo;
		}
		
	}
	
}
