/*
 * Holds one file seen in chats and adapts it for display and for the archive views. getSuffix
 * derives a lower-case suffix that getSuffixIcon and toArchiveItem reuse, while getFileSize and
 * isSender format the size and check the sender. toArchiveItem turns the file, plus an optional
 * sibling list set through setItems, into an ArchiveItem whose items list keeps the siblings'
 * order.
 */
package com.bellalia.imsdk.archive.entity;

import com.bellalia.common.bean.FileSizeBean;
import com.bellalia.imsdk.archive.ArchiveUtils;
import com.bellalia.imsdk.ImSdk;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * A file recently sent or received in chats.
 */
public class CloudDiskRecentFileInfo implements Serializable {
    private String fileId;
    private String name;
    private String url;
    private String suffix;
    private long size;
    private long sendTime;
    private String sourceName;
    private String targetName;
    private String senderId;
    private String msgId;
    /**
     * Transient, so Java serialization does not write it and it reads back as null, in which case
     * toArchiveItem builds no items list.
     */
    private transient List<CloudDiskRecentFileInfo> items;

    public String getFileId() { return fileId; }
    public void setFileId(String fileId) { this.fileId = fileId; }
    public String getName() { return name; }
    public void setName(String name) { this.name = name; }
    public String getUrl() { return url; }
    public void setUrl(String url) { this.url = url; }
    public long getSize() { return size; }
    public void setSize(long size) { this.size = size; }
    public long getSendTime() { return sendTime; }
    public void setSendTime(long sendTime) { this.sendTime = sendTime; }
    public String getSourceName() { return sourceName; }
    public void setSourceName(String sourceName) { this.sourceName = sourceName; }
    public String getTargetName() { return targetName; }
    public void setTargetName(String targetName) { this.targetName = targetName; }
    public String getSenderId() { return senderId; }
    public void setSenderId(String senderId) { this.senderId = senderId; }
    public String getMsgId() { return msgId; }
    public void setMsgId(String msgId) { this.msgId = msgId; }

    public void setSuffix(String suffix) { this.suffix = suffix; }

    /**
     * The suffix as given, or taken from the name ("a.PDF" gives "pdf").
     */
    public String getSuffix() {
        // An explicit suffix wins, lower-cased: "PDF" gives "pdf"; an empty one falls through to
        // the name.
        if (suffix != null && suffix.length() > 0) {
            return suffix.toLowerCase();
        }
        if (name == null) return "";
        int i = name.lastIndexOf('.');
        // Takes the text after the last dot: "report.tar.gz" gives "gz", "README" gives "", and
        // "notes." gives "" as well.
        return i < 0 ? "" : name.substring(i + 1).toLowerCase();
    }

    public int getSuffixIcon() {
        return ArchiveUtils.getCommonFileIcon(getSuffix());
    }

    /** readable size, e.g. "2.0MB" */
    public String getFileSize() {
        return new FileSizeBean((int) size).getSizeStr();
    }

    /** whether the signed-in user sent it */
    public boolean isSender() {
        // A null senderId never counts as the signed-in user.
        return senderId != null && senderId.equals(ImSdk.getInstance().userId);
    }

    public void setItems(List<CloudDiskRecentFileInfo> items) {
        this.items = items;
    }

    public ArchiveItem toArchiveItem() {
        ArchiveItem item = new ArchiveItem(fileId, url, name, getSuffix(), String.valueOf(size));
        item.sendDate = sendTime;
        item.uploadDate = sendTime;
        item.sourceName = sourceName;
        item.targetName = targetName;
        item.msgId = msgId;
        // Rebuilds the sibling list in the given order; identity, not equals, picks out this
        // object so its fully filled item sits at its own position, while every other entry gets
        // only id, url, name, suffix, size and its send time as both dates.
        if (items != null) {
            List<ArchiveItem> list = new ArrayList<>();
            for (CloudDiskRecentFileInfo info : items) {
                if (info == this) {
                    list.add(item);
                } else {
                    ArchiveItem other = new ArchiveItem(info.fileId, info.url, info.name, info.getSuffix(), String.valueOf(info.size));
                    other.sendDate = info.sendTime;
                    other.uploadDate = info.sendTime;
                    list.add(other);
                }
            }
            item.items = list;
        }
        return item;
    }
}
