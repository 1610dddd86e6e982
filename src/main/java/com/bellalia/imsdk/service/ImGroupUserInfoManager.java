/*
 * Resolves a group member's info, keyed by groupId and userId, through a single process-wide
 * instance in three tiers: the in-memory map, then GroupUserInfoDao, then a Volley request. A
 * fetched answer is stored in both the map and the database. The listener is then called on the
 * main thread so views can look again with getUserInfoForId, which by then hits memory. mInWork
 * holds keys with a request in flight, so repeated lookups for the same miss send one request
 * until it finishes.
 */
package com.bellalia.imsdk.service;

import android.os.Handler;
import android.os.Looper;

import com.alibaba.fastjson.JSON;
import com.bellalia.common.async.SimpleResultListenerV2;
import com.bellalia.common.utils.VolleyUtil;
import com.bellalia.imsdk.ImSdk;
import com.bellalia.imsdk.db.dao.GroupUserInfoDao;
import com.bellalia.imsdk.db.po.GroupUserPo;
import com.bellalia.imsdk.entity.GroupInfo2Bean.Data.UserInfo;
import com.bellalia.imsdk.lisener.UserInfoChangeListener;
import com.bellalia.imsdk.net.ImCommonRequest;
import com.bellalia.imsdk.net.PollingURLs;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

/**
 * Member info within groups for senders missing from a group's stored member list: served from
 * memory, then the database; a miss is fetched from the server once and the listener is told when
 * it arrives.
 */
public class ImGroupUserInfoManager {
    /**
     * Created lazily inside the synchronized getInstance, so every caller shares one cache.
     */
    private static ImGroupUserInfoManager instance;

    private final Map<String, UserInfo> mCache = new HashMap<>();
    /**
     * Keys with a request in flight; onDone removes a key after success or failure, so a later
     * miss can fetch it again.
     */
    private final Set<String> mInWork = new HashSet<>();
    /**
     * Only one listener is held, and setting a new one replaces the old.
     */
    private UserInfoChangeListener mListener;
    /**
     * Bound to the main looper, so onUserChange runs on the UI thread.
     */
    private final Handler mHandler = new Handler(Looper.getMainLooper());

    public static synchronized ImGroupUserInfoManager getInstance() {
        if (instance == null) {
            instance = new ImGroupUserInfoManager();
        }
        return instance;
    }

    public void setListener(UserInfoChangeListener listener) {
        mListener = listener;
    }

    private static String key(String groupId, String userId) {
        // For example, group "g1" and user "u7" give "g1_u7"; a null groupId gives "null_u7".
        return groupId + "_" + userId;
    }

    /**
     * Returns the known info or null (then a fetch starts and the listener hears of the result).
     */
    public UserInfo getUserInfoForId(String groupId, String userId) {
        // A null user returns null and starts no fetch.
        if (userId == null) {
            return null;
        }
        String key = key(groupId, userId);
        UserInfo info = mCache.get(key);
        if (info != null) {
            return info;
        }
        GroupUserPo po = GroupUserInfoDao.query(groupId, userId);
        // A database hit is copied into memory, so the next lookup for this key skips the query.
        if (po != null) {
            info = toUserInfo(po);
            mCache.put(key, info);
            return info;
        }
        // On a full miss the caller gets null now and learns of the answer later through the
        // listener.
        fetch(groupId, userId);
        return null;
    }

    private static UserInfo toUserInfo(GroupUserPo po) {
        UserInfo info = new UserInfo();
        info.id = po.userId;
        info.name = po.name;
        info.pic = po.pic;
        info.userType = po.userType;
        info.role = po.role;
        return info;
    }

    private void fetch(final String groupId, final String userId) {
        final String key = key(groupId, userId);
        // A second lookup for a key whose request is still pending returns without sending another
        // request.
        if (mInWork.contains(key)) {
            return;
        }
        mInWork.add(key);
        SimpleResultListenerV2 listener = new SimpleResultListenerV2() {
            @Override
            public void onSuccess(String data) {
                UserInfo info = null;
                try {
                    info = JSON.parseObject(data, UserInfo.class);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // An empty or unparsable reply caches nothing and does not call the listener;
                // onDone still clears the key, so a later lookup retries.
                if (info == null) {
                    return;
                }
                // A reply without an id takes the requested userId, so the cached info and the
                // saved row name a user.
                if (info.id == null) info.id = userId;
                // The answer is cached before saving and notifying, so a re-read triggered by the
                // listener finds it in memory.
                mCache.put(key, info);
                GroupUserPo po = new GroupUserPo();
                po.groupId = groupId;
                po.userId = info.id;
                po.name = info.name;
                po.pic = info.pic;
                po.userType = info.userType;
                po.role = info.role;
                GroupUserInfoDao.saveUser(po);
                // The listener is read at run time on the main thread, so it is the one set when
                // the post runs.
                mHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (mListener != null) mListener.onUserChange();
                    }
                });
            }

            @Override
            public void onDone() {
                mInWork.remove(key);
            }
        };
        Map<String, Object> params = new HashMap<>();
        params.put("gid", groupId);
        params.put("userId", userId);
        // Both the success and the error path go through ImRequestManager's wrappers, which end in
        // onDone.
        ImCommonRequest request = new ImCommonRequest(PollingURLs.groupUserInfo(), params,
                ImRequestManager.makeSucListener(listener), ImRequestManager.makeErrListener(listener));
        VolleyUtil.getQueue(ImSdk.getInstance().context).add(request);
    }
}
