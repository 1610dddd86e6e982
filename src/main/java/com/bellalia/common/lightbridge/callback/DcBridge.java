/*
 * Supplies default handlers for some of the JavaScript bridge calls that IDcBridge declares,
 * leaving the others to subclasses. Each handler reads parameters from the request and acts on the
 * page's activity. Image picking answers later instead of at once: it clears needLoadResult, opens
 * a proxy activity that asks for camera permission, and launches the gallery with request code
 * 100. When the result returns, it encodes the chosen images on a pool thread, sets them as the
 * response data and calls loadResult.
 */
package com.bellalia.common.lightbridge.callback;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Base64;

import com.bellalia.common.lightbridge.LightAppActivity;
import com.bellalia.common.lightbridge.LightAppNativeRequest;
import com.bellalia.common.lightbridge.LightAppNativeResponse;
import com.bellalia.common.media.utils.FileUtil;
import com.bellalia.common.toolbox.CommonUiTools;
import com.bellalia.common.ui.DialogAlertActivity;
import com.bellalia.common.ui.ProxyActivityLife;
import com.bellalia.common.utils.CommonUtils;
import com.bellalia.common.utils.DcThreadPool;
import com.bellalia.common.utils.RequesPermission;
import com.bellalia.router.dcrouter.proxy.RoutePaths;

import java.io.File;
import java.io.FileNotFoundException;
import java.util.ArrayList;
import java.util.List;

public abstract class DcBridge implements IDcBridge {

    /**
     * Intent extra keys shared with the gallery screen; processResultFromGallery reads allPath and
     * isOrigin from the returned intent.
     */
    public static final String INTENT_MULTI_PICK = "isMulti";
    public static final String INTENT_MAX_NUM = "maxNum";
    public static final String INTENT_ALL_PATH = "allPath";
    public static final String INTENT_IS_ORIGIN = "isOrigin";

    @Override
    public void setTitle(final LightAppNativeRequest request, LightAppNativeResponse response) {
        final String title = request.getParams().getString("title");
        final LightAppActivity activity = request.getActivity();
        // post queues the title change on the web view's UI thread.
        activity.getWebview().post(new Runnable() {
            @Override
            public void run() {
                activity.setTitle(title);
            }
        });
    }

    @Override
    public void toChooseImage(final LightAppNativeRequest request, final LightAppNativeResponse response) {
        // Cleared because this handler calls loadResult itself once the gallery returns.
        response.needLoadResult = false;
        CommonUiTools.startActivityForProxy(new ProxyActivityLife() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                super.onActivityCreated(activity, savedInstanceState);
                RequesPermission.requsetCamera(activity, new RequesPermission.RequestPermissionCallback() {
                    @Override
                    public void onResultPermission(boolean granted, boolean allRefused, boolean neverAskAgain) {
                        if(granted) {
                            // max stays 2 when the parameter is missing or empty; otherwise it is
                            // parsed, so "5" allows five images.
                            String maxStr = request.getString("max");
                            int max = 2;
                            if(!TextUtils.isEmpty(maxStr)) {
                                max = CommonUtils.parseInt(maxStr);
                            }
                            RoutePaths.CustomGalleryActivity.create()
                                    .setMaxNum(max)
                                    .setIsMulti(true)
                                    .startForResult(activity, 100);
                        } else {
                            // Without permission the proxy activity is closed and no result is
                            // loaded.
                            activity.finish();
                        }
                    }
                });
            }

            @Override
            public boolean onActivityResult(Activity activity, int requestCode, int resultCode, final Intent data) {
                // Only the gallery result (code 100) that carries data is handled here. Encoding
                // runs on a pool thread, then loadResult sends the array string; any other result
                // falls through to the default handling.
                if(requestCode == 100 && data != null) {
                    DcThreadPool.excute(new Runnable() {
                        @Override
                        public void run() {
                            response.setData(processResultFromGallery(data));
                            response.loadResult();
                        }
                    });

                    return true;
                } else {
                    return super.onActivityResult(activity, requestCode, resultCode, data);
                }
            }
        });
    }

    @Override
    public void closeWebView(LightAppNativeRequest request, LightAppNativeResponse response) {
        request.getActivity().finish();
    }

    @Override
    public void updateApp(LightAppNativeRequest request, LightAppNativeResponse response) {
        // Opens the dialog activity with the request's info text, the argument 2 and its
        // downloadUrl.
        DialogAlertActivity.openDialog(request.getParams().getString("info"),2,request.getParams().getString("downloadUrl"));
    }

    @Override
    public void init(Context context) {

    }

    /**
     * Builds a JavaScript array literal of data URLs from the picked paths. It returns "" when the
     * allPath extra is absent and "[]" when no file could be encoded. Two files give
     * ['data:image/png;base64,AAA','data:image/png;base64,BBB'].
     */
    private String processResultFromGallery(Intent data) {
        String[] paths = data.getStringArrayExtra(INTENT_ALL_PATH);

        if(paths == null) {
            return "";
        }
        List<String> jsStrings = new ArrayList<>();
        boolean isOriginal = data.getBooleanExtra(INTENT_IS_ORIGIN, false);
        for (String currentPath : paths) {
            File file = null;
            // Unless the original was requested, each image is compressed with argument 50 first.
            // Files that fail compression or reading are logged and skipped.
            if (!isOriginal) {
                try {
                    file = FileUtil.compressImageToFile2(currentPath, 50);
                } catch (FileNotFoundException e) {
                    e.printStackTrace();
                }
            } else {
                file = new File(currentPath);
            }
            if (file != null && file.exists()) {
                try {
                    byte[] bytes = Base64.encode(FileUtil.getFileByteCode(file), Base64.NO_WRAP);
                    String base64 = "data:image/png;base64," + new String(bytes);
                    jsStrings.add(base64);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        if(jsStrings.isEmpty()) return "[]";
        StringBuilder sb = new StringBuilder("[");
        for (String s : jsStrings) {
            // Each entry gets single quotes and a trailing comma; the substring below drops the
            // last comma before the closing bracket.
            sb.append("'").append(s).append("',");
        }
        return sb.substring(0, sb.length() - 1) + "]";
    }
}
