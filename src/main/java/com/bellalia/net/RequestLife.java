/*
 * Ties HTTP requests to the lifetime of a fragment, activity or plain context. Each constructor
 * keeps the owner behind a weak reference together with its application context, and wraps it in a
 * DcHttpContext, which is a SimpleHttpContext unless one is passed in. Each request method creates
 * an HttpRequestTask bound to this object. When the context's task key is non-empty, the task is
 * registered with HttpTaskManager under that key before it runs. alive() reports whether the owner
 * can still take a result.
 */
package com.bellalia.net;

import android.app.Activity;
import android.content.Context;
import android.support.v4.app.Fragment;
import android.text.TextUtils;

import com.bellalia.net.bean.RequestBean;
import com.bellalia.net.bean.ResponseBean;
import com.bellalia.net.https.HttpTaskManager;
import com.bellalia.net.response.ResponseCallBack;

import java.lang.ref.WeakReference;

public class RequestLife {
    /**
     * Weak, so the reference alone does not keep the owner from being collected. Stays null when
     * the owner given through a DcHttpContext is not a fragment, activity or context.
     */
    private WeakReference<Object> target;
    /**
     * Held strongly, since it is the application context rather than a screen object.
     */
    private Context appContext;

    private DcHttpContext httpContext;

    RequestLife(Fragment fragment) {
        initFragmentContext(fragment);
        httpContext = new SimpleHttpContext(fragment);
    }

    private void initFragmentContext(Fragment fragment) {
        // Prefers the host activity and falls back to getContext() when getActivity() gives null.
        if (fragment.getActivity() != null) {
            appContext = fragment.getActivity().getApplicationContext();
        } else {
            appContext = fragment.getContext().getApplicationContext();
        }
        target = new WeakReference<Object>(fragment);
    }

    RequestLife(Activity activity) {
        initActivityContext(activity);
        httpContext = new SimpleHttpContext(activity);
    }

    private void initActivityContext(Activity activity) {
        initContext(activity);
    }

    RequestLife(Context context) {
        initContext(context);
        httpContext = new SimpleHttpContext(context);
    }

    private void initContext(Context context) {
        appContext = context.getApplicationContext();
        target = new WeakReference<Object>(context);
    }

    /**
     * The owner is taken from the given context. If it is none of the three types, target and
     * appContext stay null, so alive() returns false and getAppContext() returns null.
     */
    RequestLife(DcHttpContext httpContext) {
        this.httpContext = httpContext;
        Object owner = httpContext.getHttpContext();
        if (owner instanceof Fragment) {
            initFragmentContext((Fragment) owner);
        } else if (owner instanceof Activity) {
            initActivityContext((Activity) owner);
        } else if (owner instanceof Context) {
            initContext((Context) owner);
        }
    }

    /**********************************
     * 代理WeakReference
     **************************************/

    public boolean alive() {
        // Returns false when there is no target or it has been collected. An activity counts as
        // alive until it starts finishing, a fragment while it is added and not detached, and any
        // other context for as long as it is still reachable.
        if (target != null) {
            Object obj = target.get();
            if (obj != null) {
                if (obj instanceof Activity) {
                    Activity act = (Activity) obj;
                    return !(act.isFinishing());
                } else if (obj instanceof Fragment) {
                    Fragment frag = (Fragment) obj;
                    return frag.isAdded() && !frag.isDetached();
                } else {
                    return true;
                }
            }
        }
        return false;
    }

    public Context getAppContext() {
        return appContext;
    }

    public Object getHttpContext() {
        if (httpContext != null) {
            return httpContext.getHttpContext();
        }
        return null;
    }

    /**
     * 异步请求
     */
    public <T> HttpRequestTask<T> doAsynRequest(final RequestBean.Builder requestBuilder, final ResponseCallBack<T> responseCallBack) {
        HttpRequestTask<T> task = new HttpRequestTask<>(this, requestBuilder);
        // The task is registered under the context's key before it starts; with no context or an
        // empty key it runs unregistered.
        if (this.httpContext != null) {
            if (!TextUtils.isEmpty(this.httpContext.getHttpTaskKey())) {
                HttpTaskManager.getInstance().addTaskbyKey(this.httpContext.getHttpTaskKey(), task);
            }
        }
        task.asynExecute(responseCallBack);
        return task;
    }

    /**
     * 同步请求，按tpl解析返回数据
     */
    public <T> ResponseBean<T> doSynRequest(final RequestBean.Builder requestBuilder, final RequestBean.TypeAdapter<T> tpl) {
        HttpRequestTask<T> task = new HttpRequestTask<>(this, requestBuilder);

        if (this.httpContext != null) {
            if (!TextUtils.isEmpty(this.httpContext.getHttpTaskKey())) {
                HttpTaskManager.getInstance().addTaskbyKey(this.httpContext.getHttpTaskKey(), task);
            }
        }
        // The adapter carries the captured generic type used to parse the reply into ResponseBean
        // data.
        return task.synExecute(tpl);
    }


    /**
     * 同步请求
     * 返回原始json数据
     */
    public String doSynRequest(final RequestBean.Builder requestBuilder) {
        HttpRequestTask<String> task = new HttpRequestTask<>(this, requestBuilder);
        if (this.httpContext != null) {
            if (!TextUtils.isEmpty(this.httpContext.getHttpTaskKey())) {
                HttpTaskManager.getInstance().addTaskbyKey(this.httpContext.getHttpTaskKey(), task);
            }
        }
        return task.synExecute();
    }
}
