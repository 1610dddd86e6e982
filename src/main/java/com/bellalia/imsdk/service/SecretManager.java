/*
 * Schedules the deletion of timed "secret" chat messages for one user, one instance per user. A
 * message is registered with addTask and its countdown starts when startCd is called. A check on
 * the main thread then runs about once a second while any countdown is active. When a countdown
 * ends, the check removes the message from the message store and from the task store and posts a
 * delete event. Task records are also saved to the task store, so clearOldTask can restore
 * unfinished countdowns later.
 */
package com.bellalia.imsdk.service;

import android.os.Handler;
import android.os.Message;

import com.alibaba.fastjson.JSON;
import com.bellalia.common.utils.Logger;
import com.bellalia.imsdk.ImSdk;
import com.bellalia.imsdk.db.dao.ChatMessageDao;
import com.bellalia.imsdk.db.dao.ImSecretTaskDao;
import com.bellalia.imsdk.db.po.ImSecretTask;
import com.bellalia.imsdk.entity.event.SecretEvent;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class SecretManager {
    /**
     * Holds the in-memory tasks keyed by message id; the main-thread check rebuilds it to keep
     * only unfinished tasks.
     */
    public Map<String, ImSecretTask> taskMap = new HashMap<>();
    private static Map<String,SecretManager> managerMap = new HashMap<>();

    /**
     * Time the last delayed check was scheduled, or 0 once a check has run, which lets the next
     * scheduling request through.
     */
    private long checkTs;
    private ImSecretTaskDao mTaskDao;
    private ChatMessageDao mMsgDao;

    private static final int MSG_CHECK = 1;
    public String userId;

    public SecretManager(String userId) {
        super();
        this.userId = userId;
        mTaskDao = new ImSecretTaskDao(userId);
        mMsgDao = new ChatMessageDao(ImSdk.getInstance().context, userId);
    }

    /**
     * Synchronized so two callers asking for the same user id get one shared instance rather than
     * two.
     */
    public static synchronized SecretManager getManager(String userId) {
        SecretManager manager = managerMap.get(userId);
        if ( manager == null ) {
            manager = new SecretManager(userId);
            managerMap.put(userId,manager);
        }
        return manager;
    }

    /**
     * A repeated message id returns the existing task unchanged and does not save it again, but
     * still asks for a check.
     */
    public ImSecretTask addTask(String msgId,String groupId,int cd) {
        ImSecretTask task = taskMap.get(msgId);
        if ( task == null ) {
            task = new ImSecretTask(msgId,groupId,cd,System.currentTimeMillis(),0);
            taskMap.put(msgId,task);
            runSaveTask(task);
        }
        sendNextCheck();
        return task;
    }

    /**
     * An unknown message id is ignored; a countdown that has already started keeps its original
     * start time.
     */
    public void startCd(String msgId) {
        if ( taskMap.get(msgId) == null ) {
            return;
        }
        ImSecretTask task = taskMap.get(msgId);
        if ( task.cdStartTime == 0 ) {
            task.cdStartTime = System.currentTimeMillis();
            runSaveTask(task);
        }
        // Runs a check right away instead of waiting up to a second, so the new countdown is seen
        // at once.
        mHandler.sendEmptyMessage(MSG_CHECK);
    }

    private void runSaveTask(final ImSecretTask task) {
        new Thread(){
            @Override
            public void run() {
                mTaskDao.save(task);
            }
        }.start();
    }

    private void runDelTask(final ImSecretTask task) {
        new Thread(){
            @Override
            public void run() {
                mTaskDao.delete(task.msgId);
            }
        }.start();
    }

    /**
     * Throttles scheduling: a request made within 1000 ms of the last scheduled check is dropped,
     * because that check is still pending.
     */
    private synchronized void sendNextCheck() {
        if ( System.currentTimeMillis() - checkTs < 1000 ) {
            return;
        }
        checkTs = System.currentTimeMillis();
        mHandler.sendEmptyMessageDelayed(MSG_CHECK,1000);
    }

    private Handler mHandler = new Handler(ImSdk.getInstance().context.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            if ( msg.what == MSG_CHECK ) {
                // Clearing the timestamp here lets the sendNextCheck call at the end of this pass
                // schedule the next check.
                checkTs = 0;
                if ( taskMap.size() == 0 ) {
                    return;
                }
                Map<String,ImSecretTask> remaining = new HashMap<>();
                int activeCount = 0;
                for (String msgId : taskMap.keySet()) {
                    ImSecretTask task = taskMap.get(msgId);
                    if ( task == null ) {
                        continue;
                    }
                    // not start cd
                    if ( task.cdStartTime == 0 ) {
                        remaining.put(msgId,task);
                    } else if ( task.cdStartTime + task.expire * 1000 < System.currentTimeMillis() ) {
                        // end cd
                        mMsgDao.deleteMsg(task.msgId);
                        runDelTask(task);
                        EventBus.getDefault().post(SecretEvent.makeDeleteEvent(task.msgId,task.groupId));
                    } else {
                        activeCount ++;
                        remaining.put(msgId,task);
                        EventBus.getDefault().post(SecretEvent.makeUpdateEvent());
                    }
                }
                taskMap.clear();
                taskMap.putAll(remaining);
                // Polling stops when no countdown is running; a later startCd or addTask starts it
                // again.
                if (activeCount > 0 ) {
                    sendNextCheck();
                }
            }
        }
    };

    public void clearOldTask() {
        new Thread(){
            @Override
            public void run() {
                // Runs on a background thread so the store reads and deletes stay off the main
                // thread.
                List<ImSecretTask> tasks = mTaskDao.findAll();
                Logger.e(SecretManager.class.getName(),mTaskDao.userId + " + "+tasks.size());
                Logger.e(SecretManager.class.getName(),JSON.toJSONString(tasks));
                for (ImSecretTask task : tasks) {
                    // Tasks whose countdown never started are always restored, however old they
                    // are.
                    if ( task.cdStartTime != 0 && task.cdStartTime + task.expire * 1000 < System.currentTimeMillis() ) {
                        mTaskDao.delete(task.msgId);
                        mMsgDao.deleteMsg(task.msgId);
                    } else {
                        taskMap.put(task.msgId,task);
                    }
                }
                sendNextCheck();
            }
        }.start();
    }

}
