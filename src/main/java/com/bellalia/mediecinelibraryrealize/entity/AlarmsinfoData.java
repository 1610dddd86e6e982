/*
 * Result subtype that carries a single AlarmInfo in its data field.
 */
package com.bellalia.mediecinelibraryrealize.entity;

import com.bellalia.common.media.entity.Result;

public class AlarmsinfoData extends Result {

	public AlarmsinfoData() {
	}

	public AlarmInfo data;

}
