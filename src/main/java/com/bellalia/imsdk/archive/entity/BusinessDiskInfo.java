/*
 * Holds one user's cloud-disk account in a business: its id, owner user id, name and the used and
 * total sizes, as plain get/set fields that Java serialization can carry.
 */
package com.bellalia.imsdk.archive.entity;

import java.io.Serializable;

/**
 * The cloud-disk account of a user in a business.
 */
public class BusinessDiskInfo implements Serializable {
    private String id;
    private String userId;
    private String name;
    /**
     * Kept apart from totalSize; nothing here checks that it stays within it.
     */
    private long usedSize;
    private long totalSize;

    public String getId() { return id; }
    public void setId(String id) { this.id = id; }
    public String getUserId() { return userId; }
    public void setUserId(String userId) { this.userId = userId; }
    public String getName() { return name; }
    public void setName(String name) { this.name = name; }
    public long getUsedSize() { return usedSize; }
    public void setUsedSize(long usedSize) { this.usedSize = usedSize; }
    public long getTotalSize() { return totalSize; }
    public void setTotalSize(long totalSize) { this.totalSize = totalSize; }
}
