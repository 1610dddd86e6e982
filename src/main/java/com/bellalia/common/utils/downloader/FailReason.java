package com.bellalia.common.utils.downloader;

/**
 * Why a download failed.
 */
public class FailReason {

    public enum FailType {
        /** Reading from the network or writing the file failed. */
        IO_ERROR,
        /** The server answered with an error status. */
        NETWORK_DENIED,
        /** No folder to save into, or a bad URL. */
        INVALID,
        UNKNOWN
    }

    private final FailType type;
    private final Throwable cause;

    public FailReason(FailType type, Throwable cause) {
        this.type = type;
        this.cause = cause;
    }

    public FailType getType() {
        return type;
    }

    public Throwable getCause() {
        return cause;
    }

    @Override
    public String toString() {
        return type + (cause == null ? "" : ": " + cause.getMessage());
    }
}
