/*
 * Holds the type strings for groups and hospitals.
 */
package com.bellalia.edc.utils;

public class EdcConstants {

	public static final String TYPE_GROUP="group";//圈子or项目组
	public static final String TYPE_HOSPITAL="hospital";//医院

}
