/*
 * Result subtype with a public id and an inner Data class holding a package-private id.
 */
package com.bellalia.mediecinelibraryrealize.entity;

import com.bellalia.common.media.entity.Result;

public class DeteAlarm extends Result {

	public DeteAlarm() {
	}

	public String id;

	public class Data {

		String id;

	}
}
