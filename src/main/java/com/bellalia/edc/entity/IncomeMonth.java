package com.bellalia.edc.entity;

import java.io.Serializable;

/**
 * Payload bean (income month) carried by a reply; no caller reads its fields.
 */
public class IncomeMonth implements Serializable {

	private static final long serialVersionUID = 1L;
}
