package com.bellalia.edc.entity;

import java.io.Serializable;

/**
 * Payload bean (group hospital) carried by a reply; no caller reads its fields.
 */
public class GroupHospital implements Serializable {

	private static final long serialVersionUID = 1L;
}
