package com.bellalia.edc.http.bean;

import java.io.Serializable;

/**
 * Payload bean (member doctor) carried by a reply; no caller reads its fields.
 */
public class MemberDoctor implements Serializable {

	private static final long serialVersionUID = 1L;
}
