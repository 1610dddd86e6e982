package com.bellalia.edc.http.bean;

import java.io.Serializable;

/**
 * Payload bean (get group addr book data) carried by a reply; no caller reads its fields.
 */
public class GetGroupAddrBookData implements Serializable {

	private static final long serialVersionUID = 1L;
}
