package com.bellalia.edc.http.bean;

import java.io.Serializable;

/**
 * Payload bean (group patient disease model) carried by a reply; no caller reads its fields.
 */
public class GroupPatientDiseaseModel implements Serializable {

	private static final long serialVersionUID = 1L;
}
