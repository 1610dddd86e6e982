/*
 * Runs request tasks for OnDataListener callers. request can first check connectivity; it then
 * runs doInBackground on a cached thread pool and posts the outcome to a main-thread Handler. With
 * a result, onIntercept is asked first and onSuccess runs only when it returns false. An
 * HttpException maps to HTTP_ERROR_CODE, any other Exception to REQUEST_ERROR_CODE, and no
 * connection to HTTP_NULL_CODE before any background work. One instance is shared process-wide
 * through getInstance.
 */
package com.bellalia.common.async;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.bellalia.common.http.HttpException;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Runs OnDataListener tasks: doInBackground on a worker pool, then onIntercept and onSuccess (or
 * onFailure) on the main thread.
 */
public class AsyncTaskManager {
    private static final String TAG = "AsyncTaskManager";

    /** 网络不可用 */
    public static final int HTTP_NULL_CODE = -400;
    /** 网络请求出错（HttpException） */
    public static final int HTTP_ERROR_CODE = -200;
    /** 其它异常 */
    public static final int REQUEST_ERROR_CODE = -999;

    /**
     * volatile so that the double-checked creation in getInstance publishes a fully built object.
     */
    private static volatile AsyncTaskManager instance;

    private final Context mContext;
    private final ExecutorService mExecutor;
    private final Handler mHandler;

    private AsyncTaskManager(Context context) {
        // Keeps the application context so the long-lived instance holds no Activity; falls back
        // to the given context when that is null.
        Context app = context.getApplicationContext();
        mContext = app != null ? app : context;
        // Cached pool: threads are created as needed and reused, with no cap on how many tasks run
        // at once.
        mExecutor = Executors.newCachedThreadPool();
        mHandler = new Handler(Looper.getMainLooper());
    }

    /**
     * Only the first call's context is used; contexts passed to later calls are ignored.
     */
    public static AsyncTaskManager getInstance(Context context) {
        if (instance == null) {
            synchronized (AsyncTaskManager.class) {
                if (instance == null) {
                    instance = new AsyncTaskManager(context);
                }
            }
        }
        return instance;
    }

    /**
     * 发送请求（先检查网络）
     */
    public void request(int requestCode, OnDataListener listener) {
        request(requestCode, true, listener);
    }

    /**
     * @param isCheckNetwork true 时无网络直接回调 onFailure(HTTP_NULL_CODE)
     */
    @SuppressWarnings("unchecked")
    public void request(final int requestCode, boolean isCheckNetwork, final OnDataListener listener) {
        // A null listener drops the request without any callback.
        if (listener == null) {
            return;
        }
        if (isCheckNetwork && !isNetworkConnected()) {
            // Posted rather than called directly, so this failure also arrives on the main thread
            // and only after request has returned.
            mHandler.post(new Runnable() {
                @Override
                public void run() {
                    deliverFailure(listener, requestCode, HTTP_NULL_CODE, null);
                }
            });
            return;
        }
        mExecutor.execute(new Runnable() {
            @Override
            public void run() {
                try {
                    // A null result is passed unchanged to onIntercept and onSuccess.
                    final Object result = listener.doInBackground(requestCode);
                    mHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            if (listener.onIntercept(requestCode, result)) {
                                return;
                            }
                            listener.onSuccess(requestCode, result);
                        }
                    });
                } catch (final HttpException e) {
                    // This clause comes before the general Exception clause, so HttpException maps
                    // to HTTP_ERROR_CODE and every other exception to REQUEST_ERROR_CODE.
                    Log.e(TAG, "request " + requestCode + " failed", e);
                    mHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            deliverFailure(listener, requestCode, HTTP_ERROR_CODE, e);
                        }
                    });
                } catch (final Exception e) {
                    Log.e(TAG, "request " + requestCode + " failed", e);
                    mHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            deliverFailure(listener, requestCode, REQUEST_ERROR_CODE, e);
                        }
                    });
                }
            }
        });
    }

    /**
     * The failure reason goes to listeners typed on Object; a listener typed on its own result
     * class gets null instead.
     */
    @SuppressWarnings("unchecked")
    private void deliverFailure(OnDataListener listener, int requestCode, int state, Object reason) {
        if (reason == null) {
            listener.onFailure(requestCode, state, null);
            return;
        }
        try {
            // The raw listener receives the exception as T. If a listener typed on another class
            // fails its cast, or any ClassCastException escapes onFailure, onFailure is called
            // again with null.
            listener.onFailure(requestCode, state, reason);
        } catch (ClassCastException e) {
            listener.onFailure(requestCode, state, null);
        }
    }

    private boolean isNetworkConnected() {
        try {
            ConnectivityManager cm = (ConnectivityManager) mContext.getSystemService(Context.CONNECTIVITY_SERVICE);
            // A missing ConnectivityManager, or any error while querying it, counts as connected,
            // so the request still runs.
            if (cm == null) {
                return true;
            }
            NetworkInfo ni = cm.getActiveNetworkInfo();
            // A link that is still connecting counts as connected as well.
            return ni != null && ni.isConnectedOrConnecting();
        } catch (Exception e) {
            return true;
        }
    }
}
