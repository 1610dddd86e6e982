/*
 * Serializable record of a rejected call; reason holds one of the two constants, normal or
 * timeout.
 */
package com.bellalia.imsdk.entity;

import java.io.Serializable;

public class VChatRejectParam implements Serializable {
    public static final int REASON_NORMAL = 0;
    public static final int REASON_TIMEOUT = 1;
    public String gid;
    public String rejectId;
    public int roomId;
    public int reason;
}
