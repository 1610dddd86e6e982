/*
 * Sends three check-plan requests through the shared HttpComm client and turns their asynchronous
 * replies into listener callbacks. Each public request method hands the client this helper's
 * handler plus a what code. handleMessage switches on that code and treats arg1 == 1 as a reply
 * object in obj and any other arg1 as an error String in obj. CHECK_TARGET and
 * COMMIT_CHECK_PROJECT report to the SetCheckProject listener, and GET_CHECK_PROJECT reports to
 * the CheckProject listener, so each instance serves the requests that match the listener it was
 * built with. getHelper caches one static instance per context and listener pair, and onDestory
 * detaches the listeners and drops that cache.
 */
package com.bellalia.healthplanlibrary.doctor.utils.helper;

import android.app.Activity;
import android.os.Handler;
import android.os.Message;

import com.bellalia.common.http.BaseResponse;
import com.bellalia.community.R;
import com.bellalia.healthplanlibrary.doctor.http.HttpComm;
import com.bellalia.healthplanlibrary.doctor.http.HttpCommClient;
import com.bellalia.healthplanlibrary.doctor.http.bean.CheckSuggestItemResponse;
import com.bellalia.healthplanlibrary.doctor.http.bean.PateintDetailBean;
import com.bellalia.healthplanlibrary.doctor.utils.CheckProjectListener;

import java.util.ArrayList;
import java.util.List;

/**
 * function:检查方案的操作
 * 参数：CheckProjectListener.SetCheckProject  设置检查项目的回调
 * 参数：CheckProjectListener.CheckProject 检查项目的回调
 */
public class CheckProjectHelper {

    /**
     * Message what codes: each request method passes its own code to the client, and handleMessage
     * switches on it to pick the reply type and the callback.
     */
    public static final int CHECK_TARGET = 1;
    public static final int COMMIT_CHECK_PROJECT = 2;
    public static final int GET_CHECK_PROJECT = 3;
    /**
     * Shared instance returned by getHelper. It is kept until onDestory clears it or a call with
     * another context or listener replaces it.
     */
    public static volatile CheckProjectHelper helper;
    /**
     * Used by the client calls and for reading the failure text; getHelper also compares it by
     * reference to decide whether the cached instance can be reused.
     */
    private Activity context;
    /**
     * Each constructor sets only one of the two listener fields, and the other stays null.
     */
    private CheckProjectListener.SetCheckProject listener;
    private CheckProjectListener.CheckProject checkProjectListener;
    private HttpComm client;
    /**
     * Copy of the last non-empty check-target list; a reply with null or empty data leaves it as
     * it was.
     */
    private List<CheckSuggestItemResponse.DataBean> list;

    public CheckProjectHelper(Activity context, CheckProjectListener.CheckProject checkProjectListener) {
        this.context = context;
        this.checkProjectListener = checkProjectListener;
        client = HttpCommClient.getInstance();
    }
    public CheckProjectHelper(Activity context, CheckProjectListener.SetCheckProject listener) {
        this.context = context;
        this.listener = listener;
        client = HttpCommClient.getInstance();
    }

    /**
     * Returns the shared instance. An existing one is returned only when it was built with the
     * same context and listener; otherwise a new one replaces it.
     */
    public static CheckProjectHelper getHelper(Activity context,  CheckProjectListener.CheckProject listener) {
        // The first check runs without the lock for the common case. It is repeated inside the
        // lock so that two threads arriving together do not both build an instance. Matching is by
        // reference, so the same listener object must be passed to get the cached helper back.
        if (helper  == null || helper.context != context || helper.checkProjectListener != listener){
            synchronized (CheckProjectHelper.class){
                if (helper == null || helper.context != context || helper.checkProjectListener != listener){
                    helper = new CheckProjectHelper(context, listener);
                }
            }
        }
        return helper;
    }
    public static CheckProjectHelper getHelper(Activity context,  CheckProjectListener.SetCheckProject listener) {
        // Compares listener, not checkProjectListener. A cached helper built with a CheckProject
        // listener has listener null, so passing a non-null listener here replaces it with a new
        // instance.
        if (helper  == null || helper.context != context || helper.listener != listener){
            synchronized (CheckProjectHelper.class){
                if (helper == null || helper.context != context || helper.listener != listener){
                    helper = new CheckProjectHelper(context, listener);
                }
            }
        }
        return helper;
    }
    /**
     * Created with the no-argument constructor, so it is bound to the Looper of the thread that
     * builds the helper, and replies are handled on that thread.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // After onDestory both listeners are null, so late replies are dropped here.
            if (listener == null && checkProjectListener == null) {
                return;
            }
            switch (msg.what){
                case CHECK_TARGET:
                    // arg1 == 1 means obj should hold the reply bean; any other arg1 means obj is
                    // an error message passed straight to onFailed.
                    if (msg.arg1 == 1) {
                        if (msg.obj != null && msg.obj instanceof CheckSuggestItemResponse) {
                            CheckSuggestItemResponse pateintDetailBean = (CheckSuggestItemResponse) msg.obj;
                            if (pateintDetailBean.isSuccess()) {
                                // Only non-empty data refreshes the cached list, but the callback
                                // below runs for any successful reply, even one with null or empty
                                // data.
                                if (pateintDetailBean.getData() != null && !pateintDetailBean.getData().isEmpty()){
                                    if (list == null){
                                        list = new ArrayList<>();
                                    }else if (!list.isEmpty()){
                                        list.clear();
                                    }
                                    list.addAll(pateintDetailBean.getData());
                                }
                                listener.loadCheckTarget(pateintDetailBean.getData());
                                return;
                            }
                        }
                        // Reached when obj is null, is of another type, or reports isSuccess
                        // false.
                        listener.onFailed(context.getResources().getString(R.string.data_failed));
                    } else {
                        listener.onFailed((String) msg.obj);
                    }
                    break;
                case COMMIT_CHECK_PROJECT:
                    if (msg.arg1 == 1) {
                        if (msg.obj != null && msg.obj instanceof BaseResponse) {
                            BaseResponse base = (BaseResponse) msg.obj;
                            if (base != null) {
                                // A reply with isSuccess false still arrives here as
                                // commitCheckProject(false), not through onFailed.
                                listener.commitCheckProject(base.isSuccess());
                                return;
                            }
                        }
                        listener.onFailed(context.getResources().getString(R.string.data_failed));
                    } else {
                        listener.onFailed((String) msg.obj);
                    }
                    break;
                case GET_CHECK_PROJECT:
                    if (msg.arg1 == 1) {
                        if (msg.obj != null && msg.obj instanceof PateintDetailBean) {
                            PateintDetailBean pateintDetailBean = (PateintDetailBean) msg.obj;
                            // A successful reply with null data is treated like a failure and
                            // falls through to onFailed.
                            if (pateintDetailBean.isSuccess() && pateintDetailBean.getData() != null) {
                                checkProjectListener.getCheckProject(pateintDetailBean.getData());
                                return;
                            }
                        }
                        checkProjectListener.onFailed(context.getResources().getString(R.string.data_failed));
                    } else {
                        checkProjectListener.onFailed((String) msg.obj);
                    }
                    break;
                default:
                    break;
            }
        }
    };


    /* function：获取检查目标
     * param : planId 方案计划Id
     * param : taskId 任务Id
     */
    public void getCheckTarget(String planId, String taskId) {
        // The result comes back later through handler as a CHECK_TARGET message and is reported
        // through loadCheckTarget or onFailed.
        client.getCheckTargetList(context, handler, CHECK_TARGET, planId, taskId);
    }


    /**
     * @param patientId 患者Id
     * @param taskId 任务 id
     * @param planId 计划id
     * @param defectClassifyJson 检测报告描述结构
     * @param groupId 计划组id
     * @param treatType 治疗方式
     * @return void
     * @function 设置检查项目
     */
    public void commitCheckProject(String patientId, String taskId, String planId, String defectClassifyJson, String groupId, long checkeTime, String treatType) {
        // All arguments go to the client unchanged; the outcome is reported through
        // commitCheckProject or onFailed.
        client.commitCheckProject(context,handler, COMMIT_CHECK_PROJECT, patientId,taskId,planId,defectClassifyJson, groupId, checkeTime, treatType);
    }

    /* function：获取检查项目
     * param : planId 方案计划Id
     */
    public void getCheckProject(String planId) {
        // Reported through getCheckProject or onFailed of the CheckProject listener.
        client.getCheckProject(context, handler, GET_CHECK_PROJECT, planId);
    }

    /**
     * @return void
     * @funciton 销毁
     */
    public void onDestory() {
        // Clearing both listeners makes handleMessage ignore replies still in flight. The static
        // helper is cleared too, whichever instance it holds, so the next getHelper call builds a
        // new one.
        if (this.listener != null) {
            this.listener = null;
        }
        if (this.checkProjectListener != null){
            this.checkProjectListener = null;
        }
        if (helper != null) {
            helper = null;
        }

    }
}
