/*
 * Turns a relative path into a full server URL by prefixing the address from
 * MedicineApplication.getIP() and, for some type codes, a fixed sub-path; it also holds
 * package-name constants.
 */
package com.bellalia.common.media.config;

import android.text.TextUtils;

import com.bellalia.common.media.utils.MedicineApplication;

import java.io.File;

public class AppConfig {
	
	/*android*/
	public final static String PACKAGENAME_DOCTOR_XUANGUAN="com.bellalia.dgroupdoctor";
	public final static String PACKAGENAME_PACIENT_XUANGUAN="com.bellalia.dgrouppatient";
	public final static String PACKAGENAME_DOCTOR_BOGE="com.bestunimed.dgroupdoctor";
	public final static String PACKAGENAME_PACIENT_BOGE="com.bestunimed.dgrouppatient";
    public final static String PACKAGENAME_DOCTOR_LIBRARY="com.bellalia.mediecinelibraryrealizedoctor";
    public final static String PACKAGENAME_PACIENT_LIBRAY="com.bellalia.mediecinelibraryrealize";

	/**
	 * Absolute http or https URLs come back unchanged. Otherwise type picks the prefix: 1 adds
	 * none, 3 health, 4 sign, 5 careplan and 6 eda, and any other type returns "". On Android
	 * File.separator is "/", so type 3 with "a/b.html" gives IP + "/health/a/b.html".
	 */
	public static String getUrl(String orignUrl,int type) {
		String url = "";
		
		if (!TextUtils.isEmpty(orignUrl) && (orignUrl.startsWith("http://") || orignUrl.startsWith("https://"))) {
			return orignUrl;
		}
		
		if (type == 1) {
			// getUserType must be non-null here, since equals is called on its result.
			if (MedicineApplication.getUserType().equals("1") || MedicineApplication.getUserType().equals("3") || MedicineApplication.getUserType().equals("10")) {
				url = MedicineApplication.getIP() + File.separator + orignUrl;
			} else {
				url = MedicineApplication.getIP() + File.separator + orignUrl;
			}

		}   else if (type == 3) {
				url = MedicineApplication.getIP() + File.separator + "health" + File.separator + orignUrl;
		}else if (type == 4) {
			url = MedicineApplication.getIP() + File.separator + "sign" + File.separator + orignUrl;
		}else if (type == 6) {
				url = MedicineApplication.getIP() + File.separator + "eda" + File.separator + orignUrl;
		}else if (type == 5) {
			url = MedicineApplication.getIP() + File.separator + "careplan" + File.separator + orignUrl;
		}

		
		return url;
	}
	
	public static String getUrl(String orignUrl, int type, String port, boolean isDev) {
		String url = "";
		String url_port = "";
		if (!TextUtils.isEmpty(port) && MedicineApplication.getIP() != null && MedicineApplication.getIP().startsWith("http://")) {
			url_port = ":" + port;
		}
		
		if (type == 1) {
			url = MedicineApplication.getIP() + url_port + File.separator + orignUrl;
		}   else if (type == 3) {
			url = MedicineApplication.getIP() + url_port + File.separator + "health" + File.separator + orignUrl;
		}else if (type == 4) {
			url = MedicineApplication.getIP() + url_port + File.separator + "sign" + File.separator + orignUrl;
		}else if (type == 6) {
			url = MedicineApplication.getIP() + url_port + File.separator + "eda" + File.separator + orignUrl;
		}
		
		return url;
	}
}
