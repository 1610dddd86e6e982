/*
 * Result subtype that carries a single is_success string field.
 */
package com.bellalia.mediecinelibraryrealize.entity;

import com.bellalia.common.media.entity.Result;

public class AlarmStop extends Result {

	public AlarmStop() {
	}

	public String is_success;
}
