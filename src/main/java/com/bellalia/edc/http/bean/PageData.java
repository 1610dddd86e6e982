/*
 * One order entry in the order-history page, made of public fields: ids, type codes, patient name,
 * price, duration, a path, a status, a message session and the user who placed the order.
 */
package com.bellalia.edc.http.bean;

import java.io.Serializable;

public class PageData implements Serializable
{

	private static final long serialVersionUID = 1L;
	public long createTime;
	public int diseaseId;
	public String doctorId;
	public int orderId;
	public int orderType;
	public int packId;
	public int packType;
	public int patientId;
	public String patientName;
	/**
	 * An int, so any fractional amount cannot be held here.
	 */
	public int price;
	public int timeLong;
	public String topPath;
	public int orderStatus;
	public OrderSession orderSession;

	public UserVo userVo;

	/**
	 * Nested user summary with a head picture path, an id and a name.
	 */
	public static class UserVo
	{
		public String headPriPath;
		public String userId;
		public String userName;
	}
	
	/**
	 * Nested session state: whether the patient can send, and the message group id.
	 */
	public static class OrderSession
	{
		public boolean patientCanSend;
		public String msgGroupId;
	}

}
