/*
 * Static entry point to the stored user. Getters read from a weakly held in-memory copy shared
 * with UserOpHandle, and fall back to parsing the user file in the app's files directory.
 * getUserHandle hands out UserOpHandle instances for typed reads and edits, and their commits call
 * onUserChange to notify registered listeners. saveUserOutSide and readUserOutSize copy the raw
 * JSON to or from another file.
 */
package com.bellalia.dcuser.model.data;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.bellalia.common.utils.DcFileUtils;
import com.bellalia.dcuser.interfaces.UserListener;
import com.bellalia.dcuser.model.bean.DcUser;
import com.bellalia.dcuser.utils.UserPermission;
import com.bellalia.router.simpleImpl.DApplicationLike;

import java.io.File;
import java.util.concurrent.CopyOnWriteArraySet;
import java.util.Set;

public class DcUserDB {

    /**
     * Being a set, adding the same listener twice registers it only once.
     */
    private static final Set<UserListener> uslistener = new CopyOnWriteArraySet<>();
    private static Context context;

    /**
     * Lazily takes the application context from DApplicationLike the first time it is needed, so
     * no init call is required.
     */
    public static Context getContext() {
        if (context == null)
            context = DApplicationLike.app;
        return context;
    }

    @Deprecated
    public static final void init(Context context) {

    }

    /**
     * 获取用户操作接口
     *
     * @param tClass 泛型,必须继承于DcUser
     */
    public static <T extends DcUser> UserOpHandle<T> getUserHandle(Class<T> tClass) {
        return new UserOpHandle(tClass);
    }

    @Deprecated
    public static UserOpHandle getUserHandle() {
        return getUserHandle(DcUser.class);
    }


    /**
     * 获取常用的用户的字段,
     *
     * @return DcUser
     */
    public static DcUser getUser() {
        return getUser(DcUser.class);
    }

    /**
     * 获取用户，
     *
     * @param tClass 类型，需要继承DcUser
     * @return DcUser
     */
    public static <T extends DcUser> T getUser(Class<T> tClass) {
        // Copies the user by serializing to JSON and parsing it back as its runtime class, so
        // callers can change the result without touching the cached object.
        DcUser user = getRealUser(tClass);
        return (T) JSON.parseObject(JSON.toJSONString(user), user.getClass());
    }

    private static <T extends DcUser> T getRealUser(Class<T> tClass) {
        DcUser user = null;

        // The cached user is used only while its weak referent is alive and is an instance of
        // tClass or a subclass; otherwise the handle reparses the file.
        if (UserOpHandle.cacheUser != null && UserPermission.checkInstance(
                (user = UserOpHandle.cacheUser.get()), tClass)) {

        } else {
            user = null;
        }

        if (user == null)
            user = DcUserDB.getUserHandle(tClass).getUser();

        return (T) user;
    }

    public static String getToken() {
        getRealUser(DcUser.class);
        return getRealUser(DcUser.class).commonUser.token;
    }


    public static String getUserId() {
        return getRealUser(DcUser.class).commonUser.userId;
    }

    public static String getUserName() {
        return getRealUser(DcUser.class).commonUser.name;
    }

    public static String getUserPic() {
        return getRealUser(DcUser.class).commonUser.headPic;
    }


    public static String getUserStatus() {
        return getRealUser(DcUser.class).commonUser.status;
    }


    /**
     * Returns the cached CommonUser itself, not a copy; changing it alters what later getters see
     * in this process but writes nothing to the file.
     */
    public static DcUser.CommonUser getCommonUser() {
        return getRealUser(DcUser.class).commonUser;
    }

    public static void saveUserOutSide(File d_file) {
        // Copies the stored JSON text as-is, without going through the cache.
        File file = new File(getContext().getFilesDir(), UserOpHandle.FILE_NAME);
        String jsondata = DcFileUtils.readNIO(file);

        DcFileUtils.writeNIO(d_file, jsondata);
    }

    public static void readUserOutSize(File d_file) {
        String jsondata = DcFileUtils.readNIO(d_file);
        // Overwrites the stored file and drops the cached user so it is read again. Listeners
        // are not told.
        DcFileUtils.writeNIO(new File(getContext().getFilesDir(), UserOpHandle.FILE_NAME), jsondata);
        if (UserOpHandle.cacheUser != null)
            UserOpHandle.cacheUser.clear();
    }

    public static void addUserListener(UserListener us) {
        uslistener.add(us);
    }

    /**
     * Called after a commit with the object just cached, so listeners receive the same instance
     * the getters return until the weak reference is cleared.
     */
    static void onUserChange(DcUser newUser) {
        for (UserListener us : uslistener)
            us.onUserChange(newUser);
    }

    public static void removeUserListener(UserListener us) {
        uslistener.remove(us);
    }

}
