package com.bellalia.edc.http.bean;

import java.io.Serializable;

/**
 * Payload bean (consult friend model) carried by a reply; no caller reads its fields.
 */
public class ConsultFriendModel implements Serializable {

	private static final long serialVersionUID = 1L;
}
