package com.bellalia.common.media.utils;

import android.graphics.Bitmap;
import android.text.TextUtils;

import java.io.ByteArrayOutputStream;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

/**
 * Image URL helpers: builds download URLs of server images and falls back to a drawable for image
 * loaders.
 */
public class ImageUtil {

    /** Path of the file download action, relative to the server address. */
    public static final String DOWNLOAD_PATH = "/file/download?fileName=";

    /**
     * An http(s) or file URL is returned as it is; an empty one becomes "drawable://resId", which
     * Universal Image Loader shows as that drawable.
     */
    public static String checkUrlForLoader(String url, int resId) {
        if (TextUtils.isEmpty(url)) {
            return "drawable://" + resId;
        }
        return url;
    }

    /**
     * The download path put between the server address and a file name.
     */
    public static String getUrl(String fileName) {
        return DOWNLOAD_PATH + (fileName == null ? "" : fileName);
    }

    /**
     * Full URL of a server image. A URL that already starts with http(s) is kept; otherwise the
     * file name is joined to ip with the session. type 1 is the original, any other value is taken
     * as the wanted thumbnail width.
     */
    public static String getUrl(String fileName, String ip, String session, int type) {
        if (TextUtils.isEmpty(fileName)) {
            return "";
        }
        if (fileName.startsWith("http://") || fileName.startsWith("https://")) {
            return fileName;
        }
        StringBuilder sb = new StringBuilder();
        sb.append(ip == null ? "" : ip).append(getUrl(encode(fileName)));
        if (!TextUtils.isEmpty(session)) {
            sb.append("&session=").append(encode(session));
        }
        if (type != 1) {
            sb.append("&width=").append(type);
        }
        return sb.toString();
    }

    /**
     * Percent-encodes the characters of a URL that are not allowed in it, keeping its separators.
     */
    public static String getEncodeUrl(String url) {
        if (TextUtils.isEmpty(url)) {
            return url;
        }
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < url.length(); i++) {
            char c = url.charAt(i);
            int n = Character.charCount(url.codePointAt(i));
            if (c > 127 || c == ' ') {
                sb.append(encode(url.substring(i, i + n)).replace("+", "%20"));
                i += n - 1;
            } else {
                sb.append(c);
            }
        }
        return sb.toString();
    }

    private static String encode(String s) {
        try {
            return URLEncoder.encode(s, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            return s;
        }
    }

    /**
     * PNG bytes of bmp (for WeChat thumbnails); with needRecycle the bitmap is recycled after.
     */
    public static byte[] bmpToByteArray(final Bitmap bmp, final boolean needRecycle) {
        ByteArrayOutputStream output = new ByteArrayOutputStream();
        bmp.compress(Bitmap.CompressFormat.PNG, 100, output);
        if (needRecycle) {
            bmp.recycle();
        }
        byte[] result = output.toByteArray();
        try {
            output.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }
}
