package com.bellalia.edc.entity;

import java.io.Serializable;

/**
 * Payload bean (income detail model) carried by a reply; no caller reads its fields.
 */
public class IncomeDetailModel implements Serializable {

	private static final long serialVersionUID = 1L;
}
