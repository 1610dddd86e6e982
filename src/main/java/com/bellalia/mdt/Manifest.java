package com.bellalia.mdt;

/**
 * Explicitly declare the permissions for which you'd like to enforce security
 * policies. Other apps must request these permissions in order to interact with
 * your app.
 */
public final class Manifest {

  /**
   * Permissions
   */
  public static final class permission {
    public static final String MIPUSH_RECEIVE = "com.bellalia.mdtdoctor.permission.MIPUSH_RECEIVE";
  }
}
