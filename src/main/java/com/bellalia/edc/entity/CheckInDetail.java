package com.bellalia.edc.entity;

import java.io.Serializable;

/**
 * Payload bean (check in detail) carried by a reply; no caller reads its fields.
 */
public class CheckInDetail implements Serializable {

	private static final long serialVersionUID = 1L;
}
