/*
 * Keeps a user's id, head picture, name, telephone and user type as one row of an ORMLite table,
 * and copies those values into a group user-info bean.
 */
package com.bellalia.imsdk.db.po;

import com.bellalia.imsdk.entity.GroupInfo2Bean;
import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

@DatabaseTable
public class CommonUserPo {
    /**
     * Same text as the id field's name, so it can name that column in queries.
     */
    public static final String _id = "id";

    @DatabaseField(id = true)
    public String id;
    @DatabaseField
    public String headPic;
    @DatabaseField
    public String name;
    @DatabaseField
    public String telephone;
    @DatabaseField
    public int userType;

    /**
     * telephone is not copied, and each call builds a new UserInfo.
     */
    public GroupInfo2Bean.Data.UserInfo toUserInfo() {
        GroupInfo2Bean.Data.UserInfo user = new GroupInfo2Bean.Data.UserInfo();
        user.id = id;
        user.pic = headPic;
        user.name = name;
        user.userType = userType;
        return user;
    }

}
