/*
 * Carries the current user's profile in a nested CommonUser and a flag marking a placeholder user;
 * save writes the whole object back as a replacement through the edit handle.
 */
package com.bellalia.dcuser.model.bean;

import com.bellalia.dcuser.model.data.DcUserDB;

import java.io.Serializable;

public class DcUser implements Serializable{
    private static final long serialVersionUID = 1L;

    public CommonUser commonUser = new CommonUser();

    public boolean emptyUser;

    public static class CommonUser implements Serializable{
        public String token, userId;
        public String headPic;
        public String name;
        public String status;
        public String sex, telephone, age;
        public String userType;//用户类型
        public String email;

        {
            // Token and userId start as empty strings, not null.
            token = "";
            userId = "";
        }
    }

    public void save(long flag) {
        DcUserDB.getUserHandle((Class<DcUser>) getClass()).edit(flag).resetUser(this).commit();
    }
}
