package com.bellalia.edc.http.bean;

import com.bellalia.common.http.BaseResponse;
import java.io.Serializable;

/**
 * Reply with the address of a doctor group's invitation QR code picture.
 */
public class GetGroupQRResponse extends BaseResponse {

	private static final long serialVersionUID = 1L;

	private Data data;

	public Data getData() {
		return data;
	}

	public void setData(Data data) {
		this.data = data;
	}

	/** The QR code picture */
	public static class Data implements Serializable {

		private static final long serialVersionUID = 1L;

		private String url;

		public String getUrl() {
			return url;
		}

		public void setUrl(String url) {
			this.url = url;
		}
	}
}
