/*
 * Serializable summary of a group found by scanning: id, picture, name, member count, expiry and
 * whether the user has already joined.
 */
package com.bellalia.imsdk.entity;

import java.io.Serializable;

public class GroupForScan implements Serializable {


    /**
     * gid : 55c603a7ead33aba6f3c5120
     * userCount : 4
     * expireTime : 1439371545000
     * isExpire : false
     * isJoin:true
     */

    public String gid;
    public String gpic;
    public String gname;
    public int userCount;
    public long expireTime;
    public boolean isExpire;
    public boolean isJoin;//是否已经加入



}
