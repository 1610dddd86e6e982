package com.bellalia.openbridges.utils;

import android.util.Base64;

import java.io.ByteArrayOutputStream;
import java.io.UnsupportedEncodingException;
import java.security.GeneralSecurityException;
import java.security.KeyFactory;
import java.security.NoSuchAlgorithmException;
import java.security.spec.InvalidKeySpecException;
import java.security.interfaces.RSAPublicKey;
import java.security.spec.X509EncodedKeySpec;

import javax.crypto.Cipher;

/**
 * RSA with the server's public key: pay passwords and sign strings are encrypted with it before
 * they are sent.
 */
public class RSAUtils {
    private static final String RSA = "RSA";
    private static final String TRANSFORMATION = "RSA/ECB/PKCS1Padding";

    /**
     * The public key from its Base64 (X.509) text.
     */
    public static RSAPublicKey getPublicKey(String publicKey)
            throws NoSuchAlgorithmException, InvalidKeySpecException {
        if (publicKey == null) {
            throw new InvalidKeySpecException("no public key");
        }
        String clean = publicKey.replace("-----BEGIN PUBLIC KEY-----", "")
                .replace("-----END PUBLIC KEY-----", "").replaceAll("\\s", "");
        byte[] bytes = Base64.decode(clean, Base64.DEFAULT);
        KeyFactory factory = KeyFactory.getInstance(RSA);
        return (RSAPublicKey) factory.generatePublic(new X509EncodedKeySpec(bytes));
    }

    /**
     * Encrypts the UTF-8 text with the public key, block by block, and returns it as Base64. A
     * failure of the cipher is reported as an InvalidKeySpecException carrying the cause.
     */
    public static String publicEncrypt(String data, RSAPublicKey publicKey)
            throws NoSuchAlgorithmException, InvalidKeySpecException {
        try {
            Cipher cipher = Cipher.getInstance(TRANSFORMATION);
            cipher.init(Cipher.ENCRYPT_MODE, publicKey);
            byte[] input = data.getBytes("UTF-8");
            int blockSize = publicKey.getModulus().bitLength() / 8 - 11;
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            for (int offset = 0; offset < input.length; offset += blockSize) {
                int len = Math.min(blockSize, input.length - offset);
                byte[] block = cipher.doFinal(input, offset, len);
                out.write(block, 0, block.length);
            }
            return Base64.encodeToString(out.toByteArray(), Base64.NO_WRAP);
        } catch (NoSuchAlgorithmException e) {
            throw e;
        } catch (GeneralSecurityException e) {
            throw new InvalidKeySpecException("RSA encrypt failed", e);
        } catch (UnsupportedEncodingException e) {
            throw new InvalidKeySpecException("RSA encrypt failed", e);
        }
    }
}
