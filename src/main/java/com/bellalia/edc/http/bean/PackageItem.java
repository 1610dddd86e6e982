package com.bellalia.edc.http.bean;

import java.io.Serializable;

/**
 * Payload bean (package item) carried by a reply; no caller reads its fields.
 */
public class PackageItem implements Serializable {

	private static final long serialVersionUID = 1L;
}
