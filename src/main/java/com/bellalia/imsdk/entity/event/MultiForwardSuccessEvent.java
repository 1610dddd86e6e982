/*
 * Has no fields, so only its class tells instances apart.
 */
package com.bellalia.imsdk.entity.event;

public class MultiForwardSuccessEvent {

}
