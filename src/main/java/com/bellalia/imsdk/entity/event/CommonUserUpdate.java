/*
 * Wraps a single user record from the group-info bean. The field is public and can be changed
 * after construction.
 */
package com.bellalia.imsdk.entity.event;

import com.bellalia.imsdk.entity.GroupInfo2Bean;

public class CommonUserUpdate {
    public GroupInfo2Bean.Data.UserInfo user;

    public CommonUserUpdate(GroupInfo2Bean.Data.UserInfo user) {
        this.user = user;
    }
}
