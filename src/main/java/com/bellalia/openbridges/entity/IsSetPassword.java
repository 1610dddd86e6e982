/*
 * Result whose boolean data stays false when the payload omits it.
 */
package com.bellalia.openbridges.entity;

import com.bellalia.common.media.entity.Result;

public class IsSetPassword extends Result {
    public boolean data;
}
