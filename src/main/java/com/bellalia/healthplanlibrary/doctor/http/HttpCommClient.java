package com.bellalia.healthplanlibrary.doctor.http;

/**
 * Entry point for the doctor-side requests: one shared HttpCommImpl, built on first use.
 */
public class HttpCommClient {

	private static volatile HttpCommImpl mInstance;

	private HttpCommClient() {
	}

	public static HttpCommImpl getInstance() {
		if (mInstance == null) {
			synchronized (HttpCommClient.class) {
				if (mInstance == null) {
					mInstance = new HttpCommImpl();
				}
			}
		}
		return mInstance;
	}
}
