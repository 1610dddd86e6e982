package com.bellalia.healthplanlibrary.doctor.http;

import java.io.UnsupportedEncodingException;

/**
 * RC4 stream cipher for response bodies sent encrypted (GsonHttpResponseHandler with isDecode):
 * the body is the cipher bytes as hex text, the key is used as its UTF-8 bytes.
 */
public class RC4 {

	/**
	 * Deciphers hex text data with key; null when either is null or data is no hex text.
	 */
	public static String decryptionRC4(String data, String key) {
		if (data == null || key == null) {
			return null;
		}
		byte[] bytes = hexToBytes(data.trim());
		if (bytes == null) {
			return null;
		}
		try {
			return new String(rc4(bytes, key.getBytes("UTF-8")), "UTF-8");
		} catch (UnsupportedEncodingException e) {
			return null;
		}
	}

	private static byte[] rc4(byte[] input, byte[] key) {
		int[] s = new int[256];
		for (int i = 0; i < 256; i++) {
			s[i] = i;
		}
		if (key.length > 0) {
			int j = 0;
			for (int i = 0; i < 256; i++) {
				j = (j + s[i] + (key[i % key.length] & 0xFF)) & 0xFF;
				int t = s[i];
				s[i] = s[j];
				s[j] = t;
			}
		}
		byte[] out = new byte[input.length];
		int i = 0;
		int j = 0;
		for (int n = 0; n < input.length; n++) {
			i = (i + 1) & 0xFF;
			j = (j + s[i]) & 0xFF;
			int t = s[i];
			s[i] = s[j];
			s[j] = t;
			out[n] = (byte) (input[n] ^ s[(s[i] + s[j]) & 0xFF]);
		}
		return out;
	}

	private static byte[] hexToBytes(String hex) {
		if (hex.length() % 2 != 0) {
			return null;
		}
		byte[] out = new byte[hex.length() / 2];
		for (int n = 0; n < out.length; n++) {
			int hi = Character.digit(hex.charAt(2 * n), 16);
			int lo = Character.digit(hex.charAt(2 * n + 1), 16);
			if (hi < 0 || lo < 0) {
				return null;
			}
			out[n] = (byte) ((hi << 4) | lo);
		}
		return out;
	}
}
