/*
 * Caches user profiles by id in a 100-entry LRU map and fetches missing ones from the server in
 * batches. checkUserInfoForId skips ids that are cached or already being fetched and hands the
 * rest to a pooled task. That task claims each id in the shared WORK_STATE set and sends one POST
 * request for the whole batch. Results fill the cache through addNewInfo, and the listener's
 * onDone releases the claimed ids. getUserInfoForId only reads the cache and starts no fetch.
 */
package com.bellalia.imsdk.service;

import android.util.LruCache;

import com.alibaba.fastjson.JSON;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.bellalia.common.async.SimpleResultListenerV2;
import com.bellalia.common.toolbox.DCommonRequestV2;
import com.bellalia.common.utils.VolleyUtil;
import com.bellalia.imsdk.ImSdk;
import com.bellalia.imsdk.db.po.CommonUserPo;
import com.bellalia.imsdk.entity.GroupInfo2Bean;
import com.bellalia.imsdk.entity.event.CommonUserUpdate;
import com.bellalia.imsdk.net.PollingURLs;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.greenrobot.eventbus.EventBus;

public class CommonUserInfoManager {
    private static final String TAG = "ImGroupUserInfoManager";

    private static CommonUserInfoManager instance;

    private ExecutorService poolExecutor;

    /**
     * Ids claimed by a pending request. Callers and pool threads both touch this set, so every
     * access synchronizes on the set itself.
     */
    private HashSet<String> WORK_STATE = new HashSet<>();

    /**
     * Evicts the least recently used entry past 100, after which lookups return null and the id
     * can be fetched again.
     */
    public LruCache<String, GroupInfo2Bean.Data.UserInfo> userMap = new LruCache<>(100);

    /**
     * The class lock ensures only one instance and one 10-thread pool are ever created.
     */
    public synchronized static CommonUserInfoManager getInstance() {
        if (instance == null) {
            instance = new CommonUserInfoManager();
            instance.poolExecutor = Executors.newFixedThreadPool(10);
        }
        return instance;
    }

    private boolean inWork(String userId) {
        synchronized (WORK_STATE) {
            return WORK_STATE.contains(userId);
        }
    }

    public GroupInfo2Bean.Data.UserInfo getUserInfoForId(String userId) {
        GroupInfo2Bean.Data.UserInfo result = userMap.get(userId);
        if (result != null)
        {
            return result;
        }
        // Both branches return null, so an id with a fetch in flight looks the same to callers as
        // an unknown one.
        if (inWork(userId)) {
            return null;
        }
        return null;
    }


    public void checkUserInfoForId(List<String> list) {
        List<String> fetchList = new ArrayList<>();
        for (String id : list) {
            GroupInfo2Bean.Data.UserInfo result = userMap.get(id);
            // This check is not atomic with the claim in FetchInfoThread. If two calls both pass
            // for "a", the second task's add fails and only one request goes out.
            if (result != null || inWork(id)) {
                continue;
            }
            fetchList.add(id);
        }
        if (fetchList.size() > 0)
            poolExecutor.submit(new FetchInfoThread(fetchList));
    }

    private void fetchGroupUserInfo(final List<String> userIdList) {
        SimpleResultListenerV2 listener = new SimpleResultListenerV2() {

            @Override
            public void onSuccess(String result) {
                List<CommonUserPo> list = JSON.parseArray(result, CommonUserPo.class);
                if (list != null && list.size() != 0) {
                    for (CommonUserPo user : list) {
                        addNewInfo(user.toUserInfo());
                    }
                }
            }

            @Override
            public void onDone() {
                // Releases every id in the batch, including ids missing from the response, so a
                // later check can request them again.
                synchronized (WORK_STATE) {
                    WORK_STATE.removeAll(userIdList);
                }
            }
        };
        Map<String, List<String>> param = new HashMap<>();
        // The request body is a JSON object whose "userId" key holds the id array.
        param.put("userId", userIdList);
        String url = PollingURLs.authUserInfo();
        DCommonRequestV2 request = new DCommonRequestV2(
                Request.Method.POST, url, listener);
        request.setJsonObject(param);
        RequestQueue queue = VolleyUtil.getQueue(ImSdk
                .getInstance().context);
        queue.add(request);
    }

    private class FetchInfoThread implements Runnable {
        List<String> userIdList;

        public FetchInfoThread(List<String> userIdList) {
            this.userIdList = userIdList;
        }

        @Override
        public void run() {
            List<String> fetchIds = new ArrayList<>();
            synchronized (WORK_STATE) {
                for (String id : userIdList) {
                    // add returns false when another task already holds the id, so that id is
                    // dropped from this batch.
                    if (!WORK_STATE.add(id)) continue;
                    fetchIds.add(id);
                }
            }
            if (fetchIds.size() > 0) fetchGroupUserInfo(fetchIds);
        }
    }

    public void addNewInfo(GroupInfo2Bean.Data.UserInfo user) {
        // Overwrites any cached entry for the same id, then notifies subscribers.
        userMap.put(user.id, user);
        EventBus.getDefault().post(new CommonUserUpdate(user));
    }
}
