/*
 * Runtime type check and write-permission flag check for the user data layer.
 */
package com.bellalia.dcuser.utils;

public class UserPermission {
    /**
     * Only superclass links are followed: a subclass of tgt passes, an interface tgt never does.
     */
    public static boolean checkInstance(Object src, Class tgt) {
        if (src == null || tgt == null)
            return false;
        Class clz = src.getClass();
        while (clz != null && clz != tgt) {
            clz = clz.getSuperclass();
        }
        return clz != null;
    }

    public static boolean checkPermission(long flag) {
        return flag == 123456L;
    }
}
