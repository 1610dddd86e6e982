/*
 * Keeps one process-wide registry from action name to receiver over LocalBroadcastManager. It is
 * built from the application context, so it does not hold an activity. Each action maps to at most
 * one receiver, while one receiver may serve several actions. addAction and destroy keep the map
 * and the LocalBroadcastManager registrations in step.
 */
package com.bellalia.common.utils;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.support.v4.content.LocalBroadcastManager;

import java.util.HashMap;
import java.util.Map;

/**
 * In-app broadcasts by action name: addAction registers a receiver for an action, sendBroadcast
 * fires it, destroy unregisters it.
 */
public class BroadcastManager {
    private static BroadcastManager instance;
    private final Context mContext;
    private final Map<String, BroadcastReceiver> receivers = new HashMap<>();

    private BroadcastManager(Context context) {
        mContext = context.getApplicationContext();
    }

    public static synchronized BroadcastManager getInstance(Context context) {
        if (instance == null) {
            instance = new BroadcastManager(context);
        }
        return instance;
    }

    /**
     * A receiver already registered for action is replaced.
     */
    public void addAction(String action, BroadcastReceiver receiver) {
        // Drops any earlier receiver for this action, so only the new one hears it.
        destroy(action);
        LocalBroadcastManager.getInstance(mContext).registerReceiver(receiver, new IntentFilter(action));
        receivers.put(action, receiver);
    }

    public void addAction(String[] actions, BroadcastReceiver receiver) {
        for (String action : actions) {
            addAction(action, receiver);
        }
    }

    public void sendBroadcast(String action) {
        sendBroadcast(action, null);
    }

    /**
     * data, if given, travels as the string extra "result".
     */
    public void sendBroadcast(String action, String data) {
        Intent intent = new Intent(action);
        if (data != null) {
            intent.putExtra("result", data);
        }
        LocalBroadcastManager.getInstance(mContext).sendBroadcast(intent);
    }

    public void destroy(String... actions) {
        for (String action : actions) {
            BroadcastReceiver receiver = receivers.remove(action);
            if (receiver != null) {
                LocalBroadcastManager.getInstance(mContext).unregisterReceiver(receiver);
                // unregisterReceiver removes the receiver from all its actions, so it is
                // registered again for each action still mapped to it. For example, with receiver
                // R on "a" and "b", destroy("a") unregisters R and then re-registers it for "b"
                // only.
                for (Map.Entry<String, BroadcastReceiver> entry : receivers.entrySet()) {
                    if (entry.getValue() == receiver) {
                        LocalBroadcastManager.getInstance(mContext).registerReceiver(receiver, new IntentFilter(entry.getKey()));
                    }
                }
            }
        }
    }
}
