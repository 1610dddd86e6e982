/*
 * Incrementally syncs the logged-in user's tagged patient list from the server into the local
 * patient table. execute posts the stored last-update timestamp. The success listener parses the
 * reply on a new thread, saves each patient, posts an update event per patient, and stores the
 * returned timestamp for the next call. A volatile inWork flag, set in execute and cleared after
 * success or error, keeps requests from overlapping. One instance is kept per login user id.
 */
package com.bellalia.mdt.net;

import android.content.SharedPreferences;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.android.volley.RequestQueue;
import com.bellalia.common.utils.VolleyUtil;
import com.bellalia.imsdk.ImSdk;
import com.bellalia.imsdk.net.ImCommonRequest;
import com.bellalia.imsdk.utils.ImSpUtils;
import com.bellalia.imsdk.utils.ImUtils;
import com.bellalia.mdt.MyApplication;
import com.bellalia.mdt.UrlConstants;
import com.bellalia.mdt.db.dao.PatientInfoDao;
import com.bellalia.mdt.entity.PatientInfo;
import com.bellalia.mdt.entity.PatientListResult;
import com.bellalia.mdt.entity.event.PatientUpdateEvent;
import com.bellalia.mdt.listener.RequestHelperListener;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class PatientUpdater {
    /**
     * Keyed by login user id, so each user has their own busy flag and token; entries are only
     * ever added.
     */
    private static Map<String, PatientUpdater> instanceMap = new HashMap<>();
    /**
     * Volatile because execute reads it on the caller's thread while the parsing thread or the
     * error callback clears it.
     */
    private volatile boolean inWork;
    private PatientInfoDao dao;
    private SharedPreferences sp = ImSpUtils.spCommon();
    /**
     * Captured once in the constructor, so a token issued later is not seen by an existing
     * instance.
     */
    private String accessToken;

    private RequestHelperListener listener = new RequestHelperListener() {
        @Override
        public void onSuccess(final String result) {
            // Parsing and database writes run on a fresh thread rather than the response
            // callback's thread.
            new Thread() {
                @Override
                public void run() {
                    try {
                        PatientListResult plResult = JSON.parseObject(result, PatientListResult.class);
                        if (plResult == null)
                            return;
                        if (plResult.result != null && plResult.result.size() > 0) {
                            for (PatientInfo pi : plResult.result) {
                                dao.savePatient(pi);
                                // One event per saved patient, so subscribers can receive several
                                // in a row for one response.
                                EventBus.getDefault().post(new PatientUpdateEvent());
                            }
                        }
                        // Stored even when the list is empty, so the next request asks only for
                        // changes after this server timestamp; a parse failure skips it.
                        sp.edit().putLong("patientTs", plResult.ts).apply();
                    } catch (RuntimeException e) {
                        // An unreadable body is dropped; the next execute retries.
                    } finally {
                        // Cleared in finally so an exception or the early return on a null result
                        // still lets the next execute run.
                        inWork = false;
                    }
                }
            }.start();
        }

        @Override
        public void onError(String errMsg) {
            inWork = false;
        }
    };

    /**
     * Synchronized so concurrent callers for the same user id share one instance; the id is read
     * on every call.
     */
    public synchronized static PatientUpdater getInstance() {
        String userId = ImUtils.getLoginUserId();
        PatientUpdater instance = instanceMap.get(userId);
        if (instance == null) {
            instance = new PatientUpdater();
            instanceMap.put(userId, instance);
        }
        return instance;
    }

    private PatientUpdater() {
        dao = new PatientInfoDao();
        accessToken = ImSdk.getInstance().accessToken;
    }

    public void execute() {
        // Without a token nothing is sent and inWork stays false.
        if (TextUtils.isEmpty(accessToken))
            return;
        if (inWork)
            return;
        inWork = true;
        String api = "/mdt/patient/getTagPatients";
        String url = UrlConstants.getUrl(api);

        // Defaults to 0 when no sync has been stored yet.
        long ts = ImSpUtils.spCommon().getLong("patientTs", 0);
        Map<String, Object> params = new HashMap<>();
        params.put("lastUpdateTime", ts);

        ImCommonRequest request = new ImCommonRequest(
                url,
                params,
                RequestHelper.makeSucListener(false, listener),
                RequestHelper.makeErrorListener(listener)
        );
        request.setAccessToken(accessToken);
        RequestQueue queue = VolleyUtil.getQueue(MyApplication.getInstance());
        queue.add(request);
    }
}
