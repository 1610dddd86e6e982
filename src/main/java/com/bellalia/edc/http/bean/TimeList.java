package com.bellalia.edc.http.bean;

import java.io.Serializable;

/**
 * Payload bean (time list) carried by a reply; no caller reads its fields.
 */
public class TimeList implements Serializable {

	private static final long serialVersionUID = 1L;
}
