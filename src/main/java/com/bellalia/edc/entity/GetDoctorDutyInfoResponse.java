package com.bellalia.edc.entity;

import com.bellalia.common.http.BaseResponse;
import java.io.Serializable;

/**
 * Reply with a doctor's duty settings; troubleFree tells whether the doctor waives the fee.
 */
public class GetDoctorDutyInfoResponse extends BaseResponse {

	private static final long serialVersionUID = 1L;

	private Data data;

	public Data getData() {
		return data;
	}

	public void setData(Data data) {
		this.data = data;
	}

	/** The duty settings */
	public static class Data implements Serializable {

		private static final long serialVersionUID = 1L;

		private String troubleFree;

		public String getTroubleFree() {
			return troubleFree;
		}

		public void setTroubleFree(String troubleFree) {
			this.troubleFree = troubleFree;
		}
	}
}
