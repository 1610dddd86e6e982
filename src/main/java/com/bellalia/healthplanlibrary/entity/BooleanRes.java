/*
 * Response body carrying a single boolean success flag.
 */
package com.bellalia.healthplanlibrary.entity;

public class BooleanRes {
    /**
     * success : true
     */

    public boolean success;
}
