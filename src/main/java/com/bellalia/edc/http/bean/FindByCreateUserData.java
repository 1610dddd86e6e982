package com.bellalia.edc.http.bean;

import java.io.Serializable;

/**
 * Payload bean (find by create user data) carried by a reply; no caller reads its fields.
 */
public class FindByCreateUserData implements Serializable {

	private static final long serialVersionUID = 1L;
}
