package com.bellalia.common.http;

import java.io.Serializable;

/**
 * Base of the data models parsed from server replies.
 */
public class BaseModel implements Serializable {
    private static final long serialVersionUID = 1L;
}
