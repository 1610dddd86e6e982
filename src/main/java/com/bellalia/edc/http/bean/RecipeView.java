package com.bellalia.edc.http.bean;

import java.io.Serializable;

/**
 * Payload bean (recipe view) carried by a reply; no caller reads its fields.
 */
public class RecipeView implements Serializable {

	private static final long serialVersionUID = 1L;
}
