package com.bellalia.edc.http.bean;

import java.io.Serializable;

/**
 * Payload bean (charge service item data) carried by a reply; no caller reads its fields.
 */
public class ChargeServiceItemData implements Serializable {

	private static final long serialVersionUID = 1L;
}
