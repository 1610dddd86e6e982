package com.bellalia.edc.http.bean;

import java.io.Serializable;

/**
 * Payload bean (charge service item children data) carried by a reply; no caller reads its fields.
 */
public class ChargeServiceItemChildrenData implements Serializable {

	private static final long serialVersionUID = 1L;
}
