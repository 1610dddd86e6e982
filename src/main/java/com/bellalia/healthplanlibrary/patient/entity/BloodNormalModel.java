package com.bellalia.healthplanlibrary.patient.entity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Uploaded check records of one item (resultCode 1 is success).
 */
public class BloodNormalModel {
	private int resultCode;
	private String resultMsg;
	private List<DataBean> data;

	public int getResultCode() {
		return resultCode;
	}

	public void setResultCode(int resultCode) {
		this.resultCode = resultCode;
	}

	public String getResultMsg() {
		return resultMsg;
	}

	public void setResultMsg(String resultMsg) {
		this.resultMsg = resultMsg;
	}

	public List<DataBean> getData() {
		return data;
	}

	public void setData(List<DataBean> data) {
		this.data = data;
	}

	public static class DataBean implements Serializable {
		private String itemName;
		private String results;
		private long visitingTime;
		private long updateTime;
		private List<String> imageList;

		public String getItemName() {
			return itemName;
		}

		public void setItemName(String itemName) {
			this.itemName = itemName;
		}

		public String getResults() {
			return results;
		}

		public void setResults(String results) {
			this.results = results;
		}

		public long getVisitingTime() {
			return visitingTime;
		}

		public void setVisitingTime(long visitingTime) {
			this.visitingTime = visitingTime;
		}

		public long getUpdateTime() {
			return updateTime;
		}

		public void setUpdateTime(long updateTime) {
			this.updateTime = updateTime;
		}

		/**
		 * Never null: a record sent without images has an empty list (the adapter hides its image
		 * grid), and it is an ArrayList, as the image viewer's extra needs.
		 */
		public List<String> getImageList() {
			if (imageList == null) {
				imageList = new ArrayList<String>();
			}
			return imageList;
		}

		public void setImageList(List<String> imageList) {
			this.imageList = imageList;
		}

	}
}
