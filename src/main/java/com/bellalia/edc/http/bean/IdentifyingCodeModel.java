package com.bellalia.edc.http.bean;

import java.io.Serializable;

/**
 * Payload bean (identifying code model) carried by a reply; no caller reads its fields.
 */
public class IdentifyingCodeModel implements Serializable {

	private static final long serialVersionUID = 1L;
}
