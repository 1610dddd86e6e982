/*
 * Wraps one PayState in its state field so it travels as a single object.
 */
package com.bellalia.openbridges.entity;

public class EventPay {
    public PayState state;
}
