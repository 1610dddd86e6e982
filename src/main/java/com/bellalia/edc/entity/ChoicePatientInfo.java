package com.bellalia.edc.entity;

import java.io.Serializable;

/**
 * Payload bean (choice patient info) carried by a reply; no caller reads its fields.
 */
public class ChoicePatientInfo implements Serializable {

	private static final long serialVersionUID = 1L;
}
