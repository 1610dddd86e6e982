/*
 * Decides whether a server version string is newer than a local one by comparing dot-separated
 * numeric segments left to right. One overload reads the local versionName from the package
 * manager and the other takes it as an argument. Both report false on an empty input or any parse
 * error.
 */
package com.bellalia.common.utils;

import android.content.Context;
import android.text.TextUtils;

public class VersionUtils {

	public static boolean hasNewVersion(Context context, String serVer) {
		if(TextUtils.isEmpty(serVer)){
			return false;
		}
		boolean hasNewVer = false;
		String versionName;
		try {
			versionName = context.getPackageManager().getPackageInfo(
					context.getPackageName(), 0).versionName;
			if (!TextUtils.isEmpty(versionName)) {
				// The -1 limit keeps empty segments, so "1.2." fails to parse and returns false.
				String[] server = serVer.split("\\.", -1);
				String[] local = versionName.split("\\.", -1);
				// The first unequal segment decides, so "1.2.10" against "1.2.9" is newer and
				// "1.3" against "1.4" is not. If all shared segments match, a longer server
				// version wins, so "1.2.1" beats "1.2" but "1.2" does not beat "1.2.0".
				for (int i = 0, l = Math.min(server.length, local.length); i < l; i++) {
					int sv = Integer.parseInt(server[i]);
					int lv = Integer.parseInt(local[i]);
					if (sv > lv) {
						hasNewVer = true;
						break;
					} else if (sv < lv) {
						return false;
					}
				}
				if(!hasNewVer && server.length > local.length){
					hasNewVer = true;
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
			hasNewVer = false;
		}
		return hasNewVer;
	}
	
	public static boolean hasNewVersion(Context context, String serVer, String versionName) {
		if(TextUtils.isEmpty(serVer)){
			return false;
		}
		boolean hasNewVer = false;
		try {
			if (!TextUtils.isEmpty(versionName)) {
				String[] server = serVer.split("\\.", -1);
				String[] local = versionName.split("\\.", -1);
				for (int i = 0, l = Math.min(server.length, local.length); i < l; i++) {
					int sv = Integer.parseInt(server[i]);
					int lv = Integer.parseInt(local[i]);
					if (sv > lv) {
						hasNewVer = true;
						break;
					} else if (sv < lv) {
						return false;
					}
				}
				if(!hasNewVer && server.length > local.length){
					hasNewVer = true;
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
			hasNewVer = false;
		}
		return hasNewVer;
	}
	
}
