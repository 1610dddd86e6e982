/*
 * Carries companyId, userId and sign strings together in one object.
 */
package com.bellalia.openbridges.entity;

public class SetPassWord {
    public String companyId;
    public String userId;
    public String sign;
}
