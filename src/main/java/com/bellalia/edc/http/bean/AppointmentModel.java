/*
 * Payload model pairing an isOpen value, kept as text, with the PackageItem it refers to.
 */
package com.bellalia.edc.http.bean;

public class AppointmentModel extends BaseModel {
	private String isOpen;
	private PackageItem pack;

	public String getIsOpen() {
		return isOpen;
	}

	public void setIsOpen(String isOpen) {
		this.isOpen = isOpen;
	}

	public PackageItem getPack() {
		return pack;
	}

	public void setPack(PackageItem pack) {
		this.pack = pack;
	}
}
