/*
 * Reads and edits the user kept as JSON in one file, with a static weak reference caching the last
 * user read or committed, shared by all handles and types. getRealUser serves from that cache or
 * reparses the file, and getUser returns a JSON copy of it. edit seeds an UpdateHandle with such a
 * copy; its update calls only queue records, and commit applies them, writes the file, replaces
 * the cache and notifies DcUserDB listeners.
 */
package com.bellalia.dcuser.model.data;

import android.util.Log;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.bellalia.common.bean.SingleMap;
import com.bellalia.common.utils.CheckUtils;
import com.bellalia.common.utils.DcFileUtils;
import com.bellalia.common.utils.ObjectUtils;
import com.bellalia.dcuser.model.bean.DcUser;
import com.bellalia.dcuser.utils.UserPermission;

import java.io.File;
import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

public class UserOpHandle<T extends DcUser> implements IUserOpHandle<T> {
    static final String FILE_NAME = "dcuser.us";
    static final String TAG = "UserOpHandle";
    static WeakReference<? extends DcUser> cacheUser;
    private Class<T> tClass;
    private File userDataFile;

    /**
     * Collects pending changes while operator is true; operator is set once from the flag check,
     * so a handle made with a failing flag ignores every change and never writes.
     */
    static class UpdateHandle<M extends DcUser> implements IUpdateHandle<M> {
        boolean operator;
        M oldUser;
        //文件
        private File outFile;
        private LinkedList<SingleMap<String, Object>> records;
        private Class<M> tClass;

        UpdateHandle(long flag, File file, M oldUser, Class<M> tClass) {
            this.operator = UserPermission.checkPermission(flag);
            this.oldUser = oldUser;
            this.outFile = file;
            this.tClass = tClass;
            records = new LinkedList<>();
        }

        @Override
        public IUpdateHandle<M> updateUser(M newUser, String... fieldName) {
            // Values CheckUtils treats as empty are skipped, so updateUser cannot clear a field;
            // updateValues applies entries without that check.
            if (operator && !CheckUtils.isEmpty(newUser)) {
                List<SingleMap<String, Object>> nr = ObjectUtils.getProperties(newUser, fieldName);
                for (SingleMap<String, Object> sm : nr) {
                    if (CheckUtils.isEmpty(sm.value))
                        continue;
                    records.add(sm);
                }
            }
            return this;
        }

        @Override
        public IUpdateHandle<M> resetUser(M newUser) {
            if (operator && !CheckUtils.isEmpty(newUser)) {
                // Starts from a fresh instance of newUser's class and replaces all queued records,
                // so commit writes newUser's properties instead of merging into the old user.
                oldUser = (M) ObjectUtils.newInstance(newUser.getClass());
                records.clear();
                records.addAll(ObjectUtils.getProperties(newUser));
            }
            return this;
        }

        @Override
        public IUserOpHandle.IUpdateHandle<M> updateValue(String k, Object v) {
            if (operator && !CheckUtils.isEmpty(v)) {
                records.add(new SingleMap<String, Object>(k, v));
            }
            return this;
        }

        @Override
        public IUpdateHandle<M> delete() {
            records.clear();
            oldUser = null;
            return this;
        }

        @Override
        public IUpdateHandle<M> updateValues(HashMap<String, Object> params) {
            if (operator && !CheckUtils.isEmpty(params)) {
                for (Map.Entry<String, Object> entry : params.entrySet()) {
                    records.add(new SingleMap<String, Object>(entry.getKey(), entry.getValue()));
                }
            }
            return this;
        }

        @Override
        public synchronized void commit() {
            if (!operator) {
                return;
            }
            M oldUser = this.oldUser;
            if (oldUser == null) {
                oldUser = (M) ObjectUtils.newInstance(tClass);
            }
            for (SingleMap<String, Object> entry : records) {
                ObjectUtils.setFieldValue(oldUser, entry.key, entry.value);
            }
            // emptyUser stays true only when it was already true and no records were applied; any
            // applied record marks the user as real.
            oldUser.emptyUser &= records.isEmpty();
            DcFileUtils.writeNIO(outFile, JSON.toJSONString(oldUser));
            cacheUser = new WeakReference<>(oldUser);
            DcUserDB.onUserChange(oldUser);
            // Disables the handle after one commit, so calling commit again does nothing.
            operator = false;
        }
    }

    UserOpHandle(Class<T> tClass) {
        this.tClass = tClass;
        userDataFile = new File(DcUserDB.getContext().getFilesDir(), FILE_NAME);
    }

    T getRealUser() {
        DcUser user = null;
        if (cacheUser != null)
            user = cacheUser.get();

        // A cached user of another type counts as a miss, and the reparsed user then replaces the
        // shared cache for every handle.
        if (user == null || !UserPermission.checkInstance(user, tClass)) {
            String jsonData = DcFileUtils.readNIO(userDataFile);
            try {
                user = JSON.parseObject(jsonData, tClass);
            } catch (Exception e) {
                Log.w(TAG, "getRealUser: ", e);
            }
            // When parsing fails or yields an empty user, a new tClass instance flagged emptyUser
            // is cached instead.
            if (CheckUtils.isEmpty(user)) {
                Log.w(TAG, "getRealUser: user parse to json fail,please check format" + jsonData);
                user = (DcUser) ObjectUtils.newInstance(tClass);
                if (user != null) {//手动标识为空
                    user.emptyUser = true;
                }
            }
            cacheUser = new WeakReference<>(user);
        }
        return (T) user;
    }

    @Override
    public T getUser() {
        T user = getRealUser();
        if (user == null) {
            try {
                user = tClass.newInstance();
            } catch (Exception e) {
                Log.w(TAG, "getUser: ", e);
            }
        }
        // Returns a JSON round-trip copy typed by the user's runtime class, so the cached object
        // is not handed out.
        return (T) JSON.parseObject(JSON.toJSONString(user), user.getClass());
    }

    @Override
    public String getValue(String key) {
        return getValue(key, String.class);
    }

    @Override
    public <V> V getValue(String name, Class<V> vclass) {
        // Reads the file directly, bypassing the cache. The named entry is fetched with
        // getObject.
        String jsonData = DcFileUtils.readNIO(userDataFile);
        JSONObject jobj = JSON.parseObject(jsonData);
        if (jobj == null || !jobj.containsKey(name))
            return null;
        return jobj.getObject(name, vclass);
    }

    @Override
    public IUpdateHandle<T> edit(long flag) {
        // The seed is a copy from getUser, so queued edits do not show in the cache until commit
        // replaces it.
        return new UpdateHandle<>(flag, userDataFile, getUser(), tClass);
    }
}
