/*
 * Keeps, per message, a countdown record for an expiring group message: the expire length in
 * seconds, the read time and the countdown start time, stored as an ORMLite row keyed by message
 * id.
 */
package com.bellalia.imsdk.db.po;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

@DatabaseTable
public class ImSecretTask {
    /**
     * Column names that match the msgId and groupId field names.
     */
    public static final String _msgId = "msgId";
    public static final String _groupId = "groupId";

    @DatabaseField(id = true)
    public String msgId;
    @DatabaseField
    public String groupId;
    //秒
    @DatabaseField
    public int expire;
    @DatabaseField
    public long readTime;
    @DatabaseField
    public long cdStartTime;

    /**
     * ORMLite needs a no-argument constructor to build rows by reflection.
     */
    public ImSecretTask() {
    }

    public ImSecretTask(String msgId, String groupId, int expire, long readTime, long cdStartTime) {
        this.msgId = msgId;
        this.groupId = groupId;
        this.expire = expire;
        this.readTime = readTime;
        this.cdStartTime = cdStartTime;
    }
}
