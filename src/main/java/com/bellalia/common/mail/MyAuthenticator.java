/*
 * Hands a fixed user name and password to the mail session each time it asks for credentials.
 */
package com.bellalia.common.mail;

import javax.mail.Authenticator;
import javax.mail.PasswordAuthentication;

/**
 * SMTP login with a user name and password.
 */
public class MyAuthenticator extends Authenticator {
    private String userName;
    private String password;

    /**
     * Leaves both fields null, so the credentials it supplies are null.
     */
    public MyAuthenticator() {
    }

    public MyAuthenticator(String username, String password) {
        this.userName = username;
        this.password = password;
    }

    @Override
    protected PasswordAuthentication getPasswordAuthentication() {
        return new PasswordAuthentication(userName, password);
    }
}
