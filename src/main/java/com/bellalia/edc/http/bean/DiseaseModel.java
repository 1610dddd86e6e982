package com.bellalia.edc.http.bean;

import java.io.Serializable;

/**
 * Payload bean (disease model) carried by a reply; no caller reads its fields.
 */
public class DiseaseModel implements Serializable {

	private static final long serialVersionUID = 1L;
}
