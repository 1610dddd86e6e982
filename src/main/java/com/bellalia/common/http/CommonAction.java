/*
 * Fetches an H5 cache description by GET from a caller-supplied URL and keeps the raw JSON next to
 * the parsed bean.
 */
package com.bellalia.common.http;

import android.content.Context;
import android.text.TextUtils;

import com.bellalia.common.bean.H5CacheBean;
import com.bellalia.common.utils.Logger;

public class CommonAction  extends BaseAction {

    public CommonAction(Context context) {
        super(context);
    }

    public CommonAction(Context context, String programName) {
        super(context, programName);
    }

    private static final String TAG = CommonAction.class.getSimpleName();

    /**
     * 下载缓存列表
     */
    public H5CacheBean getH5Cache(String url) {
        try {
            RequestParams requestParams = new RequestParams();
            // The current millisecond time is appended after "?", so the URL differs on every
            // call; this assumes url carries no query string yet.
            url = url + "?timeStamp=" + System.currentTimeMillis();
            String result = httpManager.get(mContext, url, requestParams);
            Logger.d(TAG, "getH5Cache result = " + result);
            if (!TextUtils.isEmpty(result)) {
                H5CacheBean cacheBean = jsonToBean(result, H5CacheBean.class);
                cacheBean.sourceJson = result;
                return cacheBean;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Null covers an empty reply and any exception, including a parse that yields no bean.
        return null;
    }

}
