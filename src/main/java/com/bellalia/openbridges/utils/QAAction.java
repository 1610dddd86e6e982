package com.bellalia.openbridges.utils;

import android.content.Context;

import com.bellalia.common.http.BaseAction;

/**
 * HTTP action of the pay screens; it carries the shared client with the app's user agent.
 */
public class QAAction extends BaseAction {

    public QAAction(Context context) {
        super(context);
    }
}
