/*
 * Response wrapper whose data holds a doctor id and a list of TimeList entries.
 */
package com.bellalia.edc.http.bean;

import com.bellalia.common.http.BaseResponse;

import java.util.List;

public class AddDocTimeResponse extends BaseResponse{



	private static final long serialVersionUID = 4773806086698895068L;

	
	private AddDocTimeData data;
	

	public AddDocTimeData getData() {
		return data;
	}

	public void setData(AddDocTimeData data) {
		this.data = data;
	}
	
	
	/**
	 * Non-static inner class extending this package's BaseModel, not the common one. Code outside
	 * can create an instance directly only through an enclosing AddDocTimeResponse.
	 */
	public class AddDocTimeData extends BaseModel{


		private static final long serialVersionUID = -2955576820300232677L;
		private String doctorId;
		private List<TimeList> timeList; 
       
		public String getDoctorId() {
			return doctorId;
		}

		public void setDoctorId(String doctorId) {
			this.doctorId = doctorId;
		}

		public List<TimeList> getTimeList() {
			return timeList;
		}

		public void setTimeList(List<TimeList> timeList) {
			this.timeList = timeList;
		}
	
	}
	

}
