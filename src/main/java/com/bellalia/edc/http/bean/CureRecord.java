package com.bellalia.edc.http.bean;

import java.io.Serializable;

/**
 * Payload bean (cure record) carried by a reply; no caller reads its fields.
 */
public class CureRecord implements Serializable {

	private static final long serialVersionUID = 1L;
}
