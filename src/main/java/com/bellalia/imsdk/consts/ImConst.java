/*
 * Shared IM constants: a token error code, an intent extra key, a QR join-group URL, a temp folder
 * name and the system message ID.
 */
package com.bellalia.imsdk.consts;

public class ImConst {
	public static int IM_ERROR_TOKEN_ERROR = 30000;
	
	/**
	 * 对应intent传递参数的key,传递对象为MessagePO
	 */
	public final static String INTENT_MESSAGE_PO = "message_po";

	public static final String QR_URL_JOIN_GROUP = "app://joinChatGroup";
	public static final String TEMP_DIR_NAME = "temp";
	
	/**系统消息的ID*/
	public static final String ID_SYSTEM_MESSAGE = "10000";
}
