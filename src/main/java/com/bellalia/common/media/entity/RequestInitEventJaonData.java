/*
 * Request body for an init event: time, app key, sign, nonce and code, plus nested app and
 * business ids.
 */
package com.bellalia.common.media.entity;

public class RequestInitEventJaonData {
	public String time;
	public String appKey;
	public String sign;
	public String code;
	public String nonce;
	public Data data;
	
	public static class Data{
		public String appId;
		public String bizId;
	}
}
