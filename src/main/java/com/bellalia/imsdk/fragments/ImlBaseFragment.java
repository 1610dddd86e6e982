/*
 * Base fragment for the IM screens. In onCreate it builds a progress dialog that ignores outside
 * touches, inflates the layout from getLayoutResource, and offers show and dismiss helpers for
 * that dialog. Hide/show changes and user-visible-hint changes are forwarded as onPause and
 * onResume calls. Forwarding is skipped when the view does not exist yet, or when the last
 * onResume ran less than one second earlier. Every onResume, including the forwarded ones,
 * refreshes the timestamp that this one-second check reads.
 */
package com.bellalia.imsdk.fragments;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentManager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.bellalia.common.BellaliaBaseFragment;
import com.bellalia.common.widget.dialog.BellaliaProgressDialog;
import com.bellalia.imsdk.R;

public abstract class ImlBaseFragment extends BellaliaBaseFragment {


    /**
     * Created in onCreate and shared with subclasses, which pass it to their own show and dismiss
     * helpers.
     */
    public ProgressDialog mDialog;

    @Override
    public void onResume() {
        // Stamped before super.onResume, so a visibility callback arriving within the next second
        // is ignored.
        lastOnResume = System.currentTimeMillis();
        super.onResume();
        Log.d("MadicalBaseFragment", "onResume: name = " + this.getClass().getSimpleName() + " time = " + System.currentTimeMillis());
    }

    /**
     * Zero until the first onResume, so the one-second check never blocks a callback before then.
     */
    private long lastOnResume = 0;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Built during onCreate, so the dialog already exists when the view is created and
        // subclasses set it up.
        initProgressDialog();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated without attaching, as the fragment manager adds the returned view to the
        // container itself.
        return inflater.inflate(getLayoutResource(), container, false);
    }


    /**
     * provide layout for each Fragment
     *
     * @return int layout
     */
    public int getLayoutResource() {
        // Default layout; subclasses override this to supply their own.
        return R.layout.im_fragment_base_layout;
    }


    /**
     * hook for subclasses to initialize their views and data
     */
    public void initViews() {
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Before the view exists the change is not forwarded to onPause or onResume.
        if (getView() == null) {
            return;
        }

        // Example: onResume at 10000 ms and this callback at 10400 ms gives 400, which is under
        // 1000, so nothing is forwarded.
        if ((System.currentTimeMillis() - lastOnResume) < 1000) {
            return;
        }

        // Hiding maps to onPause and showing maps to onResume, so subclasses can put visibility
        // work in those two callbacks.
        if (hidden) {
            onPause();
        } else {
            onResume();
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (getView() == null) {
            return;
        }
        // Uses the same one-second window as onHiddenChanged.
        if ((System.currentTimeMillis() - lastOnResume) < 1000) {
            return;
        }
        if (isVisibleToUser) {
            onResume();
        } else {
            onPause();
        }
    }


    protected FragmentManager getSupportFragmentManager() {
        // getActivity() returns null once the fragment is detached, so call this only while
        // attached.
        return getActivity().getSupportFragmentManager();
    }


    public FragmentManager getChildrenFragmentManager() {
        return getChildFragmentManager();
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();

    }
    /**
     * 初始化加载对话框
     */
    private void initProgressDialog() {
        mDialog = new BellaliaProgressDialog(getContext());
        // Touches outside the dialog do not dismiss it.
        mDialog.setCanceledOnTouchOutside(false);
    }


    /**
     * Does nothing if the dialog is missing or already hidden, so repeated calls are harmless.
     */
    public void dismissDialog() {
        if (mDialog != null) {
            if (mDialog.isShowing()) {
                mDialog.dismiss();
            }
        }
    }

    /**
     * Shows the dialog only when it is not already showing, so repeated calls do not stack.
     */
    public void showDilog() {
        if (mDialog != null) {
            if (!mDialog.isShowing()) {
                mDialog.show();
            }
        }
    }
}
