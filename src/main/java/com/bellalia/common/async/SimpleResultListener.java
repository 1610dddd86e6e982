package com.bellalia.common.async;

/**
 * Result of a request that returns no data.
 */
public interface SimpleResultListener {
    void onSuccess();

    void onError(String error);
}
