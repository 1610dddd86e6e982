package com.bellalia.edc.http.bean;

import java.io.Serializable;

/**
 * Payload bean (medical representative list response data) carried by a reply; no caller reads its fields.
 */
public class MedicalRepresentativeListResponseData implements Serializable {

	private static final long serialVersionUID = 1L;
}
