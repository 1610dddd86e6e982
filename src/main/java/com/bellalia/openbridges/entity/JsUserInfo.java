/*
 * Carries a single openId string for one user.
 */
package com.bellalia.openbridges.entity;

public class JsUserInfo {

    public String openId;
}
