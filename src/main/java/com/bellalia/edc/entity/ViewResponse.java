/*
 * Response wrapper whose payload is a ViewModel carrying a message, a url, collect and isTop
 * values as text, and a status boolean.
 */
package com.bellalia.edc.entity;

import com.bellalia.common.http.BaseModel;
import com.bellalia.common.http.BaseResponse;

public class ViewResponse extends BaseResponse {
	private static final long serialVersionUID = 9025076782707596942L;
	private ViewModel data;

    public ViewModel getData() {
        return data;
    }

    public void setData(ViewModel data) {
        this.data = data;
    }
	
	/**
	 * Non-static inner class, so every instance is tied to an enclosing ViewResponse, and code
	 * outside must create one through an existing outer instance.
	 */
	public class ViewModel extends BaseModel{

		private static final long serialVersionUID = -8401676187917419896L;
		private String msg;
		private String url;
		private String collect;
		private String isTop;
		/**
		 * Starts as true, so status reads true until something sets it to false.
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
