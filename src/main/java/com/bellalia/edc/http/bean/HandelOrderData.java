package com.bellalia.edc.http.bean;

import java.io.Serializable;

/**
 * Payload bean (handel order data) carried by a reply; no caller reads its fields.
 */
public class HandelOrderData implements Serializable {

	private static final long serialVersionUID = 1L;
}
