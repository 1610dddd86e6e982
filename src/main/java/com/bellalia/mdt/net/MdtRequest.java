/*
 * Thin subclass that only forwards the method, URL and result listener to DCommonRequestV2.
 */
package com.bellalia.mdt.net;

import com.bellalia.common.async.SimpleResultListenerV2;
import com.bellalia.common.toolbox.DCommonRequestV2;

public class MdtRequest extends DCommonRequestV2 {
    public MdtRequest(int method, String url, SimpleResultListenerV2 listener) {
        super(method, url, listener);
    }
}
