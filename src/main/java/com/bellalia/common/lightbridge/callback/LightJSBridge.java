package com.bellalia.common.lightbridge.callback;

import com.bellalia.common.lightbridge.LightAppNativeRequest;
import com.bellalia.common.lightbridge.LightAppNativeResponse;

/**
 * Native side of the light-app JS bridge. A page call names a method; the web view client looks
 * it up on the bridge by name with (request, response) parameters.
 */
public interface LightJSBridge {
    void setTitle(LightAppNativeRequest request, LightAppNativeResponse response);
}
