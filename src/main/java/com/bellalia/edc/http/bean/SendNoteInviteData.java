package com.bellalia.edc.http.bean;

import java.io.Serializable;

/**
 * The invitation text and the short link to send to an invited doctor.
 */
public class SendNoteInviteData implements Serializable {

	private static final long serialVersionUID = 1L;

	private String note;

	private String shortUrl;

	public String getNote() {
		return note;
	}

	public void setNote(String note) {
		this.note = note;
	}

	public String getShortUrl() {
		return shortUrl;
	}

	public void setShortUrl(String shortUrl) {
		this.shortUrl = shortUrl;
	}
}
