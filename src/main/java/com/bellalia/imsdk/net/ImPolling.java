/*
 * Runs a repeating main-thread loop that asks the IM server for sessions and events changed since
 * stored time stamps, once every ten seconds while started and not paused. start and stop switch
 * the loop on and off; onPause and onResume only skip or resume the fetches. pollNow does one
 * round for the signed-in user. Each fetch has its own in-work flag so two requests of the same
 * kind never overlap, and each success writes back the server's ts so the next request asks only
 * for newer changes.
 */
package com.bellalia.imsdk.net;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.bellalia.common.async.SimpleResultListenerV2;
import com.bellalia.common.utils.VolleyUtil;
import com.bellalia.imsdk.ImSdk;
import com.bellalia.imsdk.db.dao.ChatGroupDao;
import com.bellalia.imsdk.db.po.ChatGroupPo;
import com.bellalia.imsdk.entity.EventPL;
import com.bellalia.imsdk.entity.EventPollingBean;
import com.bellalia.imsdk.entity.event.NewMsgEvent;
import com.bellalia.imsdk.out.ImObserverManager;
import com.bellalia.imsdk.service.ImRequestManager;
import com.bellalia.imsdk.utils.ImSpUtils;

import org.greenrobot.eventbus.EventBus;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Polls the IM server for changed sessions (groups with their last message and unread count) and
 * for events, while a user is signed in. Changed groups are stored and handed to the app
 * (ImObserverManager.handleChatGroup, NewMsgEvent); events go to ImObserverManager.notifyEvent.
 */
public class ImPolling {
    /**
     * 10 * 1000 = 10 000 ms between the end of one round's scheduling and the next run.
     */
    public static final long INTERVAL = 10 * 1000L;
    /**
     * Keys under which ImSpUtils keeps the last server ts of each feed, so sessions and events
     * advance independently.
     */
    private static final String KEY_GROUP_TS = "im_poll_group_ts";
    private static final String KEY_EVENT_TS = "im_poll_event_ts";

    private static ImPolling instance;
    /**
     * Bound to the main looper, so mTask always runs on the main thread.
     */
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private boolean mStarted;
    private boolean mPaused;
    /**
     * Set while a request of that kind is out and cleared only in the listener's onDone; a fetch
     * started meanwhile returns at once.
     */
    private boolean mGroupInWork;
    private boolean mEventInWork;

    private final Runnable mTask = new Runnable() {
        @Override
        public void run() {
            // Ends the chain without rescheduling if stop was called before this run fired.
            if (!mStarted) return;
            // While paused the timer keeps rescheduling itself but sends nothing.
            if (!mPaused) {
                pollNow();
            }
            // Removing first leaves exactly one pending copy of the task, even if start or
            // onResume posted another in the meantime.
            mHandler.removeCallbacks(this);
            mHandler.postDelayed(this, INTERVAL);
        }
    };

    public static synchronized ImPolling getInstance() {
        if (instance == null) {
            instance = new ImPolling();
        }
        return instance;
    }

    public void start() {
        mStarted = true;
        mPaused = false;
        // Dropping any queued run stops repeated start calls from creating parallel loops; the
        // post fires the first round immediately.
        mHandler.removeCallbacks(mTask);
        mHandler.post(mTask);
    }

    public void stop() {
        mStarted = false;
        mHandler.removeCallbacks(mTask);
    }

    /** requests stop until onResume (the screen is hidden) */
    public void onPause() {
        // Only a flag: the pending task still fires and reschedules, but skips pollNow.
        mPaused = true;
    }

    public void onResume() {
        mPaused = false;
        // Polls right away instead of waiting out the rest of the interval; does nothing after
        // stop.
        if (mStarted) {
            mHandler.removeCallbacks(mTask);
            mHandler.post(mTask);
        }
    }

    public boolean isStarted() {
        return mStarted;
    }

    /**
     * Polls sessions and events once.
     */
    public void pollNow() {
        // With no signed-in user neither request is sent.
        if (TextUtils.isEmpty(ImSdk.getInstance().userId)) {
            return;
        }
        fetchGroups();
        fetchEvents();
    }

    /**
     * Fetches the groups changed since the last poll.
     */
    public void fetchGroups() {
        if (mGroupInWork) return;
        mGroupInWork = true;
        SimpleResultListenerV2 listener = new SimpleResultListenerV2() {
            @Override
            public void onSuccess(String data) {
                JSONObject obj = null;
                try {
                    obj = JSON.parseObject(data);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // An unparsable reply stores nothing and leaves ts unchanged, so the same window
                // is asked for again next round.
                if (obj == null) return;
                List<ChatGroupPo> list = null;
                try {
                    list = JSON.parseArray(obj.getString("list"), ChatGroupPo.class);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // The ts is saved even when the list is empty or failed to parse; e.g. a reply
                // {ts: 1700, list: []} stores 1700 and returns before touching the database.
                Long ts = obj.getLong("ts");
                if (ts != null) {
                    ImSpUtils.setLastPollTime(KEY_GROUP_TS, ts);
                }
                if (list == null || list.isEmpty()) return;
                ChatGroupDao dao = new ChatGroupDao();
                // The changed groups are saved, then the whole local table, not only the changes,
                // goes to ImObserverManager, and a NewMsgEvent tells subscribers to refresh.
                dao.saveGroups(list);
                ImObserverManager.handleChatGroup(dao.queryAll());
                EventBus.getDefault().post(new NewMsgEvent(ImPolling.this));
            }

            @Override
            public void onDone() {
                mGroupInWork = false;
            }
        };
        Map<String, Object> params = new HashMap<>();
        // Sends the ts stored by the previous successful group poll.
        params.put("ts", ImSpUtils.getLastPollTime(KEY_GROUP_TS));
        ImCommonRequest request = new ImCommonRequest(PollingURLs.groupList(), params,
                ImRequestManager.makeSucListener(listener), ImRequestManager.makeErrListener(listener));
        VolleyUtil.getQueue(ImSdk.getInstance().context).add(request);
    }

    private void fetchEvents() {
        if (mEventInWork) return;
        mEventInWork = true;
        SimpleResultListenerV2 listener = new SimpleResultListenerV2() {
            @Override
            public void onSuccess(String data) {
                EventPollingBean bean = null;
                try {
                    bean = JSON.parseObject(data, EventPollingBean.class);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                if (bean == null) return;
                // Unlike the group feed, a ts of 0 or less is not stored, so the previous stamp
                // stays.
                if (bean.ts > 0) {
                    ImSpUtils.setLastPollTime(KEY_EVENT_TS, bean.ts);
                }
                if (bean.list == null) return;
                // Events are passed on one at a time in the order the server listed them.
                for (EventPL event : bean.list) {
                    ImObserverManager.notifyEvent(event);
                }
            }

            @Override
            public void onDone() {
                mEventInWork = false;
            }
        };
        Map<String, Object> params = new HashMap<>();
        params.put("ts", ImSpUtils.getLastPollTime(KEY_EVENT_TS));
        ImCommonRequest request = new ImCommonRequest(PollingURLs.pollEvent(), params,
                ImRequestManager.makeSucListener(listener), ImRequestManager.makeErrListener(listener));
        VolleyUtil.getQueue(ImSdk.getInstance().context).add(request);
    }
}
