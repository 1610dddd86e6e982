/*
 * Declares the native operations a light-app page can call through the bridge, each taking the
 * request and the response it answers through; extending IProvider lets ARouter supply the
 * implementation.
 */
package com.bellalia.common.lightbridge.callback;

import com.alibaba.android.arouter.facade.template.IProvider;
import com.bellalia.common.lightbridge.LightAppNativeRequest;
import com.bellalia.common.lightbridge.LightAppNativeResponse;

public interface IDcBridge extends LightJSBridge, IProvider {

    void getLocation(LightAppNativeRequest request, LightAppNativeResponse response);
    void gotoIM(LightAppNativeRequest request, LightAppNativeResponse response);
    void gotoCheckCourse(LightAppNativeRequest request, LightAppNativeResponse response);
    void closeWebView(LightAppNativeRequest request, LightAppNativeResponse response);
    void updateApp(LightAppNativeRequest request, LightAppNativeResponse response);
    void toChooseImage(LightAppNativeRequest request, LightAppNativeResponse response);
}
