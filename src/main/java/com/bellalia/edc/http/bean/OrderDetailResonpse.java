/*
 * Adds nothing to BaseResponse; it only gives this reply its own type name.
 */
package com.bellalia.edc.http.bean;

import com.bellalia.common.http.BaseResponse;

public class OrderDetailResonpse extends BaseResponse {
}
