/*
 * Holds a single int state, 0 unless set.
 */
package com.bellalia.openbridges.entity;

public class SetOverFreePay {

    public int state;

}
