/*
 * Holds the request-lifecycle handle that subclasses use for network calls, and forwards
 * cancellation to the shared HttpTaskManager, either for tasks grouped under one tag or for all
 * pending tasks.
 */
package com.bellalia.common.model;

import android.content.Context;

import com.bellalia.common.constract.BaseContract;
import com.bellalia.net.DcHttpContext;
import com.bellalia.net.DcNet;
import com.bellalia.net.RequestLife;
import com.bellalia.net.https.HttpTaskManager;

public class BaseModel implements BaseContract.IModel {
    /**
     * Null until one of the initRequestLife overloads sets it, so it must be set before a request
     * is made.
     */
    protected RequestLife reqLife;

    public void initRequestLife(Context context){
        reqLife = DcNet.with(context);
    }

    @Override
    public void initRequestLife(DcHttpContext context) {
        reqLife = DcNet.with(context);
    }

    @Override
    public void cancelRequest(String tag) {
        HttpTaskManager.getInstance().cancelTaskList(tag);
    }

    @Override
    public void cancelAllReq() {
        HttpTaskManager.getInstance().cancelAll();
    }
}
