/*
 * Sends one mail through JavaMail, as plain text or as HTML, using the properties, addresses,
 * subject and content in a MailSenderInfo. Both methods build a session and authenticate with the
 * user name and password only when isValidate is true. They fill a MimeMessage with one TO
 * recipient and the current date, then send it with Transport.send. Each returns true on success;
 * on a MessagingException it prints the stack trace and returns false.
 */
package com.bellalia.common.mail;

import java.util.Date;

import javax.mail.Address;
import javax.mail.BodyPart;
import javax.mail.Message;
import javax.mail.MessagingException;
import javax.mail.Multipart;
import javax.mail.Session;
import javax.mail.Transport;
import javax.mail.internet.InternetAddress;
import javax.mail.internet.MimeBodyPart;
import javax.mail.internet.MimeMessage;
import javax.mail.internet.MimeMultipart;

/**
 * 发送邮件
 */
public class SimpleMailSender {
	/**
	 * 以文本格式发送邮件
	 * 
	 * @param mailInfo
	 *            待发送的邮件的信息
	 */
	public boolean sendTextMail(MailSenderInfo mailInfo) {
		
		// getInstance creates a new session for each call, so every send uses its own properties
		// and authenticator.
		Session sendMailSession = Session.getInstance(mailInfo.getProperties(),
				mailInfo.isValidate() ? new MyAuthenticator(mailInfo.getUserName(),
						mailInfo.getPassword()) : null);
		try {
			Message mailMessage = new MimeMessage(sendMailSession);
			// A malformed from or to address throws AddressException, which is a
			// MessagingException, so it also ends in false.
			Address from = new InternetAddress(mailInfo.getFromAddress());
			mailMessage.setFrom(from);
			Address to = new InternetAddress(mailInfo.getToAddress());
			mailMessage.setRecipient(Message.RecipientType.TO, to);
			mailMessage.setSubject(mailInfo.getSubject());
			mailMessage.setSentDate(new Date());
			mailMessage.setText(mailInfo.getContent());
			Transport.send(mailMessage);
			return true;
		} catch (MessagingException ex) {
			ex.printStackTrace();
			return false;
		}
	}
	/**
	 * 以HTML格式发送邮件
	 * 
	 * @param mailInfo
	 *            待发送的邮件信息
	 */
	public static boolean sendHtmlMail(MailSenderInfo mailInfo) {
		Session sendMailSession = Session.getInstance(mailInfo.getProperties(),
				mailInfo.isValidate() ? new MyAuthenticator(mailInfo.getUserName(),
						mailInfo.getPassword()) : null);
		try {
			Message mailMessage = new MimeMessage(sendMailSession);
			Address from = new InternetAddress(mailInfo.getFromAddress());
			mailMessage.setFrom(from);
			Address to = new InternetAddress(mailInfo.getToAddress());
			mailMessage.setRecipient(Message.RecipientType.TO, to);
			mailMessage.setSubject(mailInfo.getSubject());
			mailMessage.setSentDate(new Date());

			// The HTML body goes in a one-part multipart with an explicit UTF-8 charset, so
			// non-ASCII content is encoded correctly.
			Multipart mainPart = new MimeMultipart();
			BodyPart html = new MimeBodyPart();
			html.setContent(mailInfo.getContent(), "text/html; charset=utf-8");
			mainPart.addBodyPart(html);
			mailMessage.setContent(mainPart);
			Transport.send(mailMessage);
			return true;
		} catch (MessagingException ex) {
			ex.printStackTrace();
		}
		return false;
	}
}
