package com.bellalia.common.inter;

/**
 * Drives a dialog's custom loading animation.
 */
public interface IDialogCallback {
    void showDialogAnim();

    void dismissDialogAnim();
}
