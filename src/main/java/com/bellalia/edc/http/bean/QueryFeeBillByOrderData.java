package com.bellalia.edc.http.bean;

import java.io.Serializable;

/**
 * Payload bean (query fee bill by order data) carried by a reply; no caller reads its fields.
 */
public class QueryFeeBillByOrderData implements Serializable {

	private static final long serialVersionUID = 1L;
}
