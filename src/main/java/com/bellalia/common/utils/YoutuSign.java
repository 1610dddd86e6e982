/*
 * Produces a Base64 signature: a query-style text carrying the app id, secret id, expiry, current
 * time and a random number is HMAC-SHA1 signed with the secret key.
 */
package com.bellalia.common.utils;

import java.util.Random;

public class YoutuSign {
	private static byte[] hmacSha1(final String data, final String key) {
		try {
			return HMACSHA1.getSignature(data, key);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}

	public static String getSign(final String appid, final String secretId,
			final String secretKey) {
		long now = System.currentTimeMillis() / 1000;
		// Expiry is ten minutes ahead, in seconds: now 1000 gives 1600.
		long expired = now + 60 * 10;
		String original = "a=" + appid + "&b=default" + "&k=" + secretId + "&e="
				+ expired + "&t=" + now + "&r=" + Math.abs(new Random().nextInt()) + "&u=0";
		byte[] hmaced = hmacSha1(original, secretKey);
		// Output layout is the digest bytes first, then the plain text bytes.
		byte[] signContent = new byte[hmaced.length + original.getBytes().length];
		System.arraycopy(hmaced, 0, signContent, 0, hmaced.length);
		System.arraycopy(original.getBytes(), 0, signContent, hmaced.length,
				original.getBytes().length);
		return Base64Util.encode(signContent);

	}

}
