package com.bellalia.edc.http.bean;

import java.io.Serializable;

/**
 * Payload bean (patient order info) carried by a reply; no caller reads its fields.
 */
public class PatientOrderInfo implements Serializable {

	private static final long serialVersionUID = 1L;
}
