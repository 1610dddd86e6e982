package com.bellalia.edc.http.bean;

import java.io.Serializable;

/**
 * Payload bean (operation hospital data) carried by a reply; no caller reads its fields.
 */
public class OperationHospitalData implements Serializable {

	private static final long serialVersionUID = 1L;
}
