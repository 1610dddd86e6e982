package com.bellalia.edc.entity;

import java.io.Serializable;

/**
 * Payload bean (income detail) carried by a reply; no caller reads its fields.
 */
public class IncomeDetail implements Serializable {

	private static final long serialVersionUID = 1L;
}
