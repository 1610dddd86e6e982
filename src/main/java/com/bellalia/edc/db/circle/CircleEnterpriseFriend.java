package com.bellalia.edc.db.circle;

import java.io.Serializable;

/**
 * Payload bean (circle enterprise friend) carried by a reply; no caller reads its fields.
 */
public class CircleEnterpriseFriend implements Serializable {

	private static final long serialVersionUID = 1L;
}
