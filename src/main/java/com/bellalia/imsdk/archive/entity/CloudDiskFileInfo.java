/*
 * Holds one cloud-disk entry, file or folder, as the server lists it, and turns it into an
 * ArchiveItem through toArchiveItem so the archive code can work with it. The conversion passes
 * id, address, name, suffix and size to the ArchiveItem constructor, then sets type, both dates
 * and source name on the result.
 */
package com.bellalia.imsdk.archive.entity;

import java.io.Serializable;

/**
 * A file or folder of the cloud disk as the server lists it.
 */
public class CloudDiskFileInfo implements Serializable {
    private String id;
    private String name;
    private String url;
    private String suffix;
    private long size;
    /** 1 folder, other values file */
    private int type;
    private long createTime;
    private String parentId;
    private String sourceName;

    public String getId() { return id; }
    public void setId(String id) { this.id = id; }
    public String getName() { return name; }
    public void setName(String name) { this.name = name; }
    public String getUrl() { return url; }
    public void setUrl(String url) { this.url = url; }
    public String getSuffix() { return suffix; }
    public void setSuffix(String suffix) { this.suffix = suffix; }
    public long getSize() { return size; }
    public void setSize(long size) { this.size = size; }
    public int getType() { return type; }
    public void setType(int type) { this.type = type; }
    public long getCreateTime() { return createTime; }
    public void setCreateTime(long createTime) { this.createTime = createTime; }
    public String getParentId() { return parentId; }
    public void setParentId(String parentId) { this.parentId = parentId; }
    public String getSourceName() { return sourceName; }
    public void setSourceName(String sourceName) { this.sourceName = sourceName; }

    public ArchiveItem toArchiveItem() {
        // The size goes in as decimal text, so 2048 becomes "2048"; the suffix is passed as
        // stored, with no fallback to the name.
        ArchiveItem item = new ArchiveItem(id, url, name, suffix, String.valueOf(size));
        item.type = type;
        // The entry has only one time, so createTime fills both the upload and the send date.
        item.uploadDate = createTime;
        item.sendDate = createTime;
        item.sourceName = sourceName;
        return item;
    }
}
