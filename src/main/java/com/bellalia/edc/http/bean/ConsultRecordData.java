package com.bellalia.edc.http.bean;

import java.io.Serializable;

/**
 * Payload bean (consult record data) carried by a reply; no caller reads its fields.
 */
public class ConsultRecordData implements Serializable {

	private static final long serialVersionUID = 1L;
}
