package com.bellalia.edc.http.bean;

import java.io.Serializable;

/**
 * Payload bean (sick tree data) carried by a reply; no caller reads its fields.
 */
public class SickTreeData implements Serializable {

	private static final long serialVersionUID = 1L;
}
