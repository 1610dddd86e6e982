package com.bellalia.edc.http.bean;

import java.io.Serializable;

/**
 * Payload bean (follow doctor) carried by a reply; no caller reads its fields.
 */
public class FollowDoctor implements Serializable {

	private static final long serialVersionUID = 1L;
}
