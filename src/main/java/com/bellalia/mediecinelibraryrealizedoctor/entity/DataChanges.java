package com.bellalia.mediecinelibraryrealizedoctor.entity;

/**
 * The listener of the medicine choice now running (null when the choice was not started by a
 * caller that wants the result).
 */
public class DataChanges {
    public static DateChangeInterface info;
}
