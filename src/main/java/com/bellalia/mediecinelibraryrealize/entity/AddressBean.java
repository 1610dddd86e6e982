/*
 * Serializable tree node for an address region, with children holding nested regions and isHot
 * stored as an int flag.
 */
package com.bellalia.mediecinelibraryrealize.entity;

import java.io.Serializable;
import java.util.List;

public class AddressBean implements Serializable {

	private static final long serialVersionUID = 8097894580956428832L;

	public String id;
	public String name;
	public String code;
	public int isHot;
	
	public List<AddressBean> children;
	
}
