package com.bellalia.edc.http;

/**
 * Hands out the one HttpComm the edc screens talk to the server through.
 */
public class HttpCommClient {

	private static HttpComm instance;

	private HttpCommClient() {
	}

	public static synchronized HttpComm getInstance() {
		if (instance == null) {
			instance = new HttpCommImpl();
		}
		return instance;
	}
}
