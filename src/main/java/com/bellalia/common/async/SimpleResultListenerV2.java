package com.bellalia.common.async;

/**
 * Result of a request: onSuccess gets the "data" part of the reply as JSON text, onError the
 * message; onDone follows either.
 */
public abstract class SimpleResultListenerV2 {

    public abstract void onSuccess(String data);

    public void onError(String msg) {
    }

    public void onDone() {
    }
}
