/*
 * Holds the users list of CircleFriend, a type of this package since it is not imported, as a
 * BaseModel payload.
 */
package com.bellalia.edc.http.bean;

import java.util.List;

public class GetFriendsData extends BaseModel {
    private static final long serialVersionUID = -2916885678126420237L;
    private List<CircleFriend> users;

    public List<CircleFriend> getUsers() {
        return users;
    }

    public void setUsers(List<CircleFriend> users) {
        this.users = users;
    }

}
