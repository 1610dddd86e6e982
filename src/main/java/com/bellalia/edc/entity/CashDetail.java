package com.bellalia.edc.entity;

import java.io.Serializable;

/**
 * Payload bean (cash detail) carried by a reply; no caller reads its fields.
 */
public class CashDetail implements Serializable {

	private static final long serialVersionUID = 1L;
}
