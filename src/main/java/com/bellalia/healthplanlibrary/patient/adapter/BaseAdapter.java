package com.bellalia.healthplanlibrary.patient.adapter;

import android.content.Context;

/**
 * The patient-side name of the shared list adapter base (dataSet, mInflater, mContext and the
 * fill helpers live in the doctor-side class).
 */
public abstract class BaseAdapter<T> extends com.bellalia.healthplanlibrary.doctor.adapter.BaseAdapter<T> {

	public BaseAdapter(Context context) {
		super(context);
	}
}
