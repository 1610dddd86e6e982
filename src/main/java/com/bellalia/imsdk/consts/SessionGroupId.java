/*
 * Session group identifiers held as string constants. Most are full GROUP_ values, while
 * PUBLIC_REPORT holds the shorter value pub_.
 */
package com.bellalia.imsdk.consts;

/**
 * 会话组分配
 */
public class SessionGroupId {
    public static final String 
    	auth_request_doctor = "GROUP_0001",
    	system_notification = "GROUP_002",//通知
    	auth_request_patient = "GROUP_0003",//认证
    	community_notification = "GROUP_004",//社区通知
    	qa_notification = "GROUP_005",//问证通知
    	mutual_notification = "GROUP_007",//互助通知
	health_beans = "GROUP_008",//健康豆
	PUBLIC_REPORT = "pub_";//公众号报到
}
