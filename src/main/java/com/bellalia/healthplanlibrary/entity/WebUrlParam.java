/*
 * Parameter object carrying a single URL string.
 */
package com.bellalia.healthplanlibrary.entity;

public class WebUrlParam {

    public String url;
}
