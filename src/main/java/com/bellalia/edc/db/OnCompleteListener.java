/*
 * Callback with one no-argument method that signals some work has finished.
 */
package com.bellalia.edc.db;

public interface OnCompleteListener {
    void onCompleted();
}
