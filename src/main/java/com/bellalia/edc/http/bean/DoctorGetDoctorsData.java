package com.bellalia.edc.http.bean;

import java.io.Serializable;

/**
 * Payload bean (doctor get doctors data) carried by a reply; no caller reads its fields.
 */
public class DoctorGetDoctorsData implements Serializable {

	private static final long serialVersionUID = 1L;
}
