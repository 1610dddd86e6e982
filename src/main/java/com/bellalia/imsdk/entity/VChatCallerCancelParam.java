/*
 * Serializable record of a caller cancelling a call: group, numeric room id and caller.
 */
package com.bellalia.imsdk.entity;

import java.io.Serializable;

public class VChatCallerCancelParam implements Serializable {
    public String gid;
    public int roomId;
    public String fromUSerId;
}
