package com.bellalia.edc.http.bean;

import java.io.Serializable;

/**
 * Payload bean (get new friends data) carried by a reply; no caller reads its fields.
 */
public class GetNewFriendsData implements Serializable {

	private static final long serialVersionUID = 1L;
}
