package com.bellalia.edc.http.bean;

import java.io.Serializable;

/**
 * Payload bean (friend list consult data) carried by a reply; no caller reads its fields.
 */
public class FriendListConsultData implements Serializable {

	private static final long serialVersionUID = 1L;
}
