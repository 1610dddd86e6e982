package com.bellalia.edc.http.bean;

import java.io.Serializable;

/**
 * Payload bean (medical representative list data) carried by a reply; no caller reads its fields.
 */
public class MedicalRepresentativeListData implements Serializable {

	private static final long serialVersionUID = 1L;
}
