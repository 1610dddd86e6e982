/*
 * Holds one conversation reply: sender name and icon, creation time, and content as text, an image
 * list or a voice clip with its duration. Nothing here says which content field is filled; any of
 * them may be null, and the accessors store and return values unchanged.
 */
package com.bellalia.healthplanlibrary.doctor.http.bean;

import com.bellalia.common.http.BaseModel;
import java.util.List;

/**
 * One reply in a plan conversation: text, images or a voice clip.
 */
public class GetMessageData extends BaseModel {
	private String userName;
	private String userIcon;
	private String createTimeStr;
	private String message;
	/**
	 * The getter returns the list itself, not a copy.
	 */
	private List<String> images;
	private String voice;
	/**
	 * Duration is a String, so timing math needs parsing first; its unit is not fixed here.
	 */
	private String voiceDuration;

	public String getUserName() {
		return userName;
	}

	public void setUserName(String userName) {
		this.userName = userName;
	}

	public String getUserIcon() {
		return userIcon;
	}

	public void setUserIcon(String userIcon) {
		this.userIcon = userIcon;
	}

	public String getCreateTimeStr() {
		return createTimeStr;
	}

	public void setCreateTimeStr(String createTimeStr) {
		this.createTimeStr = createTimeStr;
	}

	public String getMessage() {
		return message;
	}

	public void setMessage(String message) {
		this.message = message;
	}

	public List<String> getImages() {
		return images;
	}

	public void setImages(List<String> images) {
		this.images = images;
	}

	public String getVoice() {
		return voice;
	}

	public void setVoice(String voice) {
		this.voice = voice;
	}

	public String getVoiceDuration() {
		return voiceDuration;
	}

	public void setVoiceDuration(String voiceDuration) {
		this.voiceDuration = voiceDuration;
	}
}
