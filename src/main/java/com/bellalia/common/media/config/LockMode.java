package com.bellalia.common.media.config;

/**
 * What the gesture lock screen is opened for (intent extra "lock_mode").
 */
public enum LockMode {
    /** Draw a new pattern twice. */
    SETUP_PASSWORD,
    /** Draw the saved pattern to get in. */
    VERIFY_PASSWORD,
    /** Draw the old pattern, then a new one. */
    EDIT_PASSWORD,
    /** Draw the saved pattern to switch the lock off. */
    CLEAR_PASSWORD,
    /** Unlock with the fingerprint, the pattern as fallback. */
    TOUCHID
}
