/*
 * Response wrapper whose data holds a list of UpLoadDatas entries inside the inner
 * CommonUploadData class.
 */
package com.bellalia.edc.http.bean;

import com.bellalia.common.http.BaseResponse;

import java.util.List;

public class CommonUploadResponse extends BaseResponse {

	private static final long serialVersionUID = -6126762696023326121L;

	private CommonUploadData data;

	public CommonUploadData getData() {
		return data;
	}

	public void setData(CommonUploadData data) {
		this.data = data;
	}

	/**
	 * Non-static inner class extending this package's BaseModel, so instances need an enclosing
	 * CommonUploadResponse.
	 */
	public class CommonUploadData extends BaseModel {

		private static final long serialVersionUID = 5577144493279217553L;
		private List<UpLoadDatas> datas;

		public List<UpLoadDatas> getDatas() {
			return datas;
		}

		public void setDatas(List<UpLoadDatas> datas) {
			this.datas = datas;
		}

	}

}
