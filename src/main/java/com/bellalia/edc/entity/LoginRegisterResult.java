package com.bellalia.edc.entity;

import java.io.Serializable;

/**
 * What login and registration answer: the token, the user id, the user and the login record.
 * The application keeps it as the signed-in user's info.
 */
public class LoginRegisterResult implements Serializable {

	private static final long serialVersionUID = 1L;

	public String access_token;
	public String userId;
	public User user;
	public Login login;

	/** The login record; loginTime is in milliseconds. */
	public static class Login implements Serializable {

		private static final long serialVersionUID = 1L;

		public long loginTime;

		public long getLoginTime() {
			return loginTime;
		}
	}

	public User getUser() {
		return user;
	}

	public Login getLogin() {
		return login;
	}
}
