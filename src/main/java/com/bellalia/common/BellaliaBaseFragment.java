package com.bellalia.common;

import android.app.Activity;
import android.content.Context;
import android.support.v4.app.Fragment;

/**
 * Base fragment of the modules: keeps the Activity it is attached to.
 */
public class BellaliaBaseFragment extends Fragment {

    protected Activity mThis;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof Activity) {
            mThis = (Activity) context;
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        mThis = null;
    }
}
