package com.bellalia.edc.http.bean;

import java.io.Serializable;

/**
 * Payload bean (patient disease data) carried by a reply; no caller reads its fields.
 */
public class PatientDiseaseData implements Serializable {

	private static final long serialVersionUID = 1L;
}
