/*
 * Holds the settings of one outgoing mail as plain getters and setters, and turns the server part
 * into SMTP Properties. Only getProperties has logic. The address, subject, content, attachment
 * and login fields are carried unchanged for the code that builds and sends the message.
 */
package com.bellalia.common.mail;

import java.util.Properties;

/**
 * What is needed to send one mail: SMTP server, login and the message.
 */
public class MailSenderInfo {
    // 发送邮件的服务器的IP和端口
    private String mailServerHost;
    /**
     * Defaults to the standard SMTP port 25. It is kept as text and copied into the properties as
     * given.
     */
    private String mailServerPort = "25";
    // 邮件发送者的地址
    private String fromAddress;
    // 邮件接收者的地址
    private String toAddress;
    // 登陆邮件发送服务器的用户名和密码
    private String userName;
    private String password;
    // 是否需要身份验证
    private boolean validate = false;
    // 邮件主题
    private String subject;
    // 邮件的文本内容
    private String content;
    // 邮件附件的文件名
    private String[] attachFileNames;

    /**
     * 获得邮件会话属性
     */
    public Properties getProperties() {
        Properties p = new Properties();
        // A null host or port is left out rather than put, because Properties, being a Hashtable,
        // throws on a null value.
        if (mailServerHost != null) {
            p.put("mail.smtp.host", this.mailServerHost);
        }
        if (mailServerPort != null) {
            p.put("mail.smtp.port", this.mailServerPort);
        }
        // The auth key is always present. With only the defaults the result is {mail.smtp.port=25,
        // mail.smtp.auth=false}.
        p.put("mail.smtp.auth", validate ? "true" : "false");
        return p;
    }

    public String getMailServerHost() {
        return mailServerHost;
    }

    public void setMailServerHost(String mailServerHost) {
        this.mailServerHost = mailServerHost;
    }

    public String getMailServerPort() {
        return mailServerPort;
    }

    public void setMailServerPort(String mailServerPort) {
        this.mailServerPort = mailServerPort;
    }

    public boolean isValidate() {
        return validate;
    }

    public void setValidate(boolean validate) {
        this.validate = validate;
    }

    public String[] getAttachFileNames() {
        return attachFileNames;
    }

    /**
     * Stores the array itself, not a copy, so later changes to it show through the getter.
     */
    public void setAttachFileNames(String[] fileNames) {
        this.attachFileNames = fileNames;
    }

    public String getFromAddress() {
        return fromAddress;
    }

    public void setFromAddress(String fromAddress) {
        this.fromAddress = fromAddress;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public String getToAddress() {
        return toAddress;
    }

    public void setToAddress(String toAddress) {
        this.toAddress = toAddress;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getSubject() {
        return subject;
    }

    public void setSubject(String subject) {
        this.subject = subject;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String textContent) {
        this.content = textContent;
    }
}
