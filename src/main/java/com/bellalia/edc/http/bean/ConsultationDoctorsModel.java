package com.bellalia.edc.http.bean;

import java.io.Serializable;

/**
 * Payload bean (consultation doctors model) carried by a reply; no caller reads its fields.
 */
public class ConsultationDoctorsModel implements Serializable {

	private static final long serialVersionUID = 1L;
}
