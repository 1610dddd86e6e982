/*
 * Integer codes for session kinds, with -1 for unknown and 0 for notifications. The numbering has
 * gaps, and BIZ_SUB_CIRCLE is a separate string tag.
 */
package com.bellalia.imsdk.consts;

/**会话类型*/
public class SessionType { 
	public static final int not_know = -1;
	public static final int session_double = 1;
	public static final int session_multi = 2;
	public static final int session_customer = 3;
	public static final int session_guide=5;
	public static final int session_group=8;
	public static final int notification = 0;
	
	public static final String BIZ_SUB_CIRCLE = "circle";
}
