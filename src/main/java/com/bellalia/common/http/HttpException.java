package com.bellalia.common.http;

/**
 * A request could not be made or its reply could not be read.
 */
public class HttpException extends Exception {
    private static final long serialVersionUID = 1L;

    public HttpException() {
        super();
    }

    public HttpException(String message) {
        super(message);
    }

    public HttpException(Throwable cause) {
        super(cause);
    }

    public HttpException(String message, Throwable cause) {
        super(message, cause);
    }
}
