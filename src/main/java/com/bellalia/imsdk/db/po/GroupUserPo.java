package com.bellalia.imsdk.db.po;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

/**
 * A member's info within one group (one row per group and user).
 */
@DatabaseTable(tableName = "group_user")
public class GroupUserPo {
    @DatabaseField(generatedId = true)
    public int fid;
    @DatabaseField
    public String groupId;
    @DatabaseField
    public String userId;
    @DatabaseField
    public String name;
    @DatabaseField
    public String pic;
    @DatabaseField
    public int userType;
    @DatabaseField
    public int role;
}
