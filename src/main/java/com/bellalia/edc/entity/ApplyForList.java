package com.bellalia.edc.entity;

import java.io.Serializable;

/**
 * Payload bean (apply for list) carried by a reply; no caller reads its fields.
 */
public class ApplyForList implements Serializable {

	private static final long serialVersionUID = 1L;
}
