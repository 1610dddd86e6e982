/*
 * Extends BaseResponse with data, a ViewModel that holds a message, a URL, a collect value, a top
 * marker and a boolean status, each behind a plain getter and setter.
 */
package com.bellalia.edc.http.bean;

import com.bellalia.common.http.BaseResponse;

public class ViewResponse extends BaseResponse{

	private static final long serialVersionUID = 9025076782707596942L;
	
	private ViewModel data;

	public ViewModel getData() {
		return data;
	}

	public void setData(ViewModel data) {
		this.data = data;
	}
	
	/**
	 * A non-static inner class, so creating one in code needs an enclosing ViewResponse instance.
	 */
	public class ViewModel extends BaseModel{
		
		private static final long serialVersionUID = -8401676187917419896L;

		
		private String msg;

		private String url;
		
		private String collect;
		
		//置顶标识
		private String isTop;
		
		/**
		 * Starts as true when an instance is built, unlike Java's false default, so a ViewModel
		 * whose status is never set reads true.
		 */
		private boolean status = true;

		public String getMsg() {
			return msg;
		}

		public void setMsg(String msg) {
			this.msg = msg;
		}

		public String getUrl() {
			return url;
		}

		public void setUrl(String url) {
			this.url = url;
		}

		public String getCollect() {
			return collect;
		}

		public void setCollect(String collect) {
			this.collect = collect;
		}

		public String getIsTop() {
			return isTop;
		}

		public void setIsTop(String isTop) {
			this.isTop = isTop;
		}

		public boolean isStatus() {
			return status;
		}

		public void setStatus(boolean status) {
			this.status = status;
		}
		
	}
	
}
