package com.bellalia.common.async;

import com.bellalia.common.http.HttpException;

/**
 * Callbacks of a task run by AsyncTaskManager. doInBackground runs on a worker thread, the others
 * on the main thread.
 */
public interface OnDataListener<T> {

    /**
     * 异步耗时方法（工作线程）
     */
    T doInBackground(int requestCode) throws HttpException;

    /**
     * @return true 表示结果已被拦截处理，不再回调 onSuccess
     */
    boolean onIntercept(int requestCode, T result);

    /**
     * 成功方法（主线程）
     */
    void onSuccess(int requestCode, T result);

    /**
     * 失败方法（主线程）
     *
     * @param state AsyncTaskManager 的状态码
     */
    void onFailure(int requestCode, int state, T result);
}
