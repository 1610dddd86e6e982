/*
 * Hashes a string with MD5 and renders the 16 digest bytes as 32 lowercase hex characters.
 */
package com.bellalia.common.utils;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class Md5Util {
	/**
	 * 将字符串转换成md5
	 * @param message
	 * @return
	 */
	public static String toMD5(String message)
	{
		StringBuffer md5Str = new StringBuffer();
		try
		{
			MessageDigest messageDigest = MessageDigest.getInstance("MD5");
			// getBytes uses the platform default charset. A null message throws
			// NullPointerException.
			messageDigest.update(message.getBytes());
			byte[] b = messageDigest.digest();
			for(int i = 0; i < b.length; i++)
			{
				int intDigestByte = b[i];
				// Example: byte -1 becomes 255 and prints as ff, while byte 10 gets a leading 0
				// and prints as 0a.
				if(intDigestByte < 0)intDigestByte += 256;
				if(intDigestByte < 16)md5Str.append("0");
				md5Str.append(Integer.toHexString(intDigestByte));
			}
		}
		catch (NoSuchAlgorithmException e)
		{
			e.printStackTrace();
			return null;
		}
		return md5Str.toString();
	}
}
