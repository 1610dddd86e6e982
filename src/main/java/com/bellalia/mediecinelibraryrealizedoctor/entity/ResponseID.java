/*
 * Result whose only added field is a single id string.
 */
package com.bellalia.mediecinelibraryrealizedoctor.entity;

import com.bellalia.common.media.entity.Result;

public class ResponseID extends Result {
    public String id;
}
