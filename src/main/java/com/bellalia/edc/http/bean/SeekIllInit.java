package com.bellalia.edc.http.bean;

import java.io.Serializable;

/**
 * Payload bean (seek ill init) carried by a reply; no caller reads its fields.
 */
public class SeekIllInit implements Serializable {

	private static final long serialVersionUID = 1L;
}
