package com.bellalia.edc.http.bean;

import java.io.Serializable;

/**
 * Payload bean (take consult model) carried by a reply; no caller reads its fields.
 */
public class TakeConsultModel implements Serializable {

	private static final long serialVersionUID = 1L;
}
