/*
 * Holds the tracking event names for community screens and taps. Each name is chosen once, when
 * the class loads, between a patient-app variant and another variant, based on the app type from
 * JumpHelper.
 */
package com.bellalia.community.http.action;

import com.bellalia.common.CommonClick;
import com.bellalia.common.utils.JumpHelper;

public class CommunityClick extends CommonClick {
	/**
	 * Evaluated once during class initialization, and every field below reads it then. A later
	 * change of app type does not update any of these strings.
	 */
	public static boolean isPatient = (JumpHelper.method.getAppType()== JumpHelper.AppType.PATEIN);
	
	/**
	 * Each ternary picks the hz_-prefixed name for the patient app and the ys_sy_-prefixed name
	 * otherwise. The fields are public and not final, so any code can reassign them.
	 */
	public static String pg_tuijian = isPatient?"hz_jksq_tjlm_open":"ys_sy_jksq_tjlm_open";
	public static String pg_cdjk = isPatient?"hz_jksq_cdjklm_open":"ys_sy_jksq_cdjklm_open";
	public static String pg_gxy = isPatient?"hz_jksq_gxylm_open":"ys_sy_jksq_gxylm_open";
	public static String pg_yyyjl = isPatient?"hz_jksq_yyyjllm_open":"ys_sy_jksq_yyyjllm_open";
	public static String pg_qtjb = isPatient?"hz_jksq_qtlm_open":"ys_sy_jksq_qtlm_open";
	public static String pg_banner = isPatient?"hz_jksq_banner_open":"ys_sy_jksq_banner_open";
	public static String pg_lxdy = isPatient?"hz_jksq_zdt_lxdy_open":"ys_sy_jksq_zdt_lxdy_open";
	public static String pg_yszy = isPatient?"hz_jksq_zdt_lxys_open":"ys_sy_jksq_zdt_lxys_open";
	public static String pg_fxcg =isPatient?"hz_jksq_zdt_fx_open":"ys_sy_jksq_zdt_fx_open";
	public static String pg_ftdj = isPatient?"hz_jksq_ftan_djcs_click":"ys_sy_jksq_ftan_djcs_click";
	public static String pg_ftfs = isPatient?"hz_jksq_fatie_fs_click":"ys_sy_jksq_fatie_fs";
	public static String pg_jksq = isPatient?"":"ys_sy_jksq_click";
	
	
	
	
}
