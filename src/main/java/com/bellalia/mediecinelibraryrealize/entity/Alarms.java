/*
 * Result subtype that can be serialized and carries a list of AlarmInfo entries in its data field.
 */
package com.bellalia.mediecinelibraryrealize.entity;

import com.bellalia.common.media.entity.Result;

import java.io.Serializable;
import java.util.List;

public class Alarms extends Result implements Serializable {

	public Alarms() {
	}

	private static final long serialVersionUID = -7657477345319836281L;


	public List<AlarmInfo> data;


}
