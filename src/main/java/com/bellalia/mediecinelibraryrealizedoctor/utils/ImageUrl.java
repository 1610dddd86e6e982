/*
 * Builds a full image URL from the ip and session entries of the app config map. It then passes
 * the result through ImageUtil.getEncodeUrl.
 */
package com.bellalia.mediecinelibraryrealizedoctor.utils;

import com.bellalia.common.media.utils.ImageUtil;
import com.bellalia.common.media.utils.MedicineApplication;

import java.util.HashMap;

public class ImageUrl {
    public static String getUrl(String url) {
        HashMap userInfo = MedicineApplication.getMapConfig();
        String ip = (String) userInfo.get("ip");

        String session = (String) userInfo.get("session");

        String mImagUrl;
        // Example: "x.png" becomes ip + "/web/files/x.png?a=" + session; a url already containing
        // /web/files/ only gets ip and "/" prefixed.
        if (!url.contains("/web/files/"))// 判断url中是否包含/web/files/
            mImagUrl = ip + "/web/files/" + url + "?a=" + session;
        else
            mImagUrl = ip + "/" + url + "?a=" + session;

        return ImageUtil.getEncodeUrl(mImagUrl);
    }
}
