package com.bellalia.edc.http.bean;

import java.io.Serializable;

/**
 * Payload bean (check bill) carried by a reply; no caller reads its fields.
 */
public class CheckBill implements Serializable {

	private static final long serialVersionUID = 1L;
}
