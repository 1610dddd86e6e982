/*
 * Public fields that carry an integer error code and a message string.
 */
package com.bellalia.edc.cordova;

public class JResult{
    public int errorCode ;
    public String errormsg;
}
