/*
 * Serializable payee details; PayBridgeModel holds one, so it has to stay Serializable.
 */
package com.bellalia.openbridges.entity;

import java.io.Serializable;

public class PayeeInfo implements Serializable {

	public String name;
	public String department;
	public String title,headPic,userId;
}
