/*
 * Gives access to a stored user of some DcUser subtype. Reads return the whole user or one value
 * by key, optionally typed by a class. Writes go through the handle that edit returns.
 */
package com.bellalia.dcuser.model.data;

import com.bellalia.dcuser.model.bean.DcUser;

import java.util.HashMap;

/**
 * 用户读写接口
 */
public interface IUserOpHandle<T extends DcUser> {

    T getUser();

    String getValue(String key);

    <V> V getValue(String name, Class<V> vclass);

    /**
     * 开始编辑，flag 需通过权限校验，否则所有修改都会被忽略
     */
    IUpdateHandle<T> edit(long flag);

    /**
     * Every change method returns the handle, so calls can be chained and then ended with commit.
     */
    interface IUpdateHandle<M extends DcUser> {
        IUpdateHandle<M> updateUser(M newUser, String... fieldName);

        IUpdateHandle<M> resetUser(M newUser);

        IUpdateHandle<M> updateValue(String k, Object v);

        IUpdateHandle<M> delete();

        IUpdateHandle<M> updateValues(HashMap<String, Object> params);

        void commit();
    }
}
