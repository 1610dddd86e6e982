package com.bellalia.healthplanlibrary.doctor.utils.volley;

import com.bellalia.common.media.entity.Result;

/**
 * Server answer whose data is one object (resultCode 1 is success).
 */
public class ObjectResult<T> extends Result {
	private static final long serialVersionUID = 1L;

	private T data;

	public T getData() {
		return data;
	}

	public void setData(T data) {
		this.data = data;
	}
}
