/*
 * Abstract, empty base that makes every subclass Serializable.
 */
package com.bellalia.edc.http.bean;

import java.io.Serializable;

public abstract class BaseModel implements Serializable {

	private static final long serialVersionUID = 2085645529977627985L;

}
