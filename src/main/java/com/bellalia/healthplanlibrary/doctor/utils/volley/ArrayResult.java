package com.bellalia.healthplanlibrary.doctor.utils.volley;

import com.bellalia.common.media.entity.Result;

import java.util.List;

/**
 * Server answer whose data is a list (resultCode 1 is success).
 */
public class ArrayResult<T> extends Result {
	private static final long serialVersionUID = 1L;

	private List<T> data;

	public List<T> getData() {
		return data;
	}

	public void setData(List<T> data) {
		this.data = data;
	}
}
