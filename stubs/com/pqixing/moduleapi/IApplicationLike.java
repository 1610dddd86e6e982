// Stand-in for com.pqixing.moduleapi.IApplicationLike (pqixing modularization plugin, not served here): a module's share of Application start-up.
package com.pqixing.moduleapi;

import android.app.Application;

/**
 * RouterDispatch builds each one with its no-argument constructor, then calls init and
 * onCreateOnUI on the main thread and onCreateOnThread on a worker thread.
 */
public interface IApplicationLike {

    /** Key of the module; several names may be joined by ':'. */
    String getModuleName();

    void init(Application application);

    void onCreateOnUI(Application application);

    void onCreateOnThread(Application application);
}
