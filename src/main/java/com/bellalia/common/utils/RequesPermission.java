/*
 * Checks which of the requested permissions are missing and, below Android M or when none are
 * missing, answers the callback immediately. Otherwise it attaches one headless fragment to the
 * activity under a fixed tag, reuses it on later calls and hands it the missing permissions with a
 * fresh request code. The fragment keeps a callback per request code. When the result arrives, it
 * counts grants, detects "don't ask again" and calls the wrapped callback, which corrects
 * allRefused for permissions granted before asking.
 */
package com.bellalia.common.utils;

import android.Manifest;
import android.app.Activity;
import android.app.Fragment;
import android.app.FragmentManager;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.support.v4.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;

/**
 * Runtime permission requests. Each request asks only for what is not granted yet and answers
 * through RequestPermissionCallback (on the main thread), so callers need not forward
 * onRequestPermissionsResult: a hidden fragment receives it.
 */
public class RequesPermission {
    private static final String FRAGMENT_TAG = "RequesPermission";
    /**
     * Counter for request codes: each request takes the next value, masked to 16 bits, starting at
     * 0x5A00, so pending requests get separate slots in the fragment.
     */
    private static int nextRequestCode = 0x5A00;

    public interface RequestPermissionCallback {
        /**
         * @param granted     every permission asked for is granted
         * @param allRefused  none of them was granted
         * @param neverAskAgain the user chose "don't ask again" for one of them, so only the
         *                    app settings can grant it now
         */
        void onResultPermission(boolean granted, boolean allRefused, boolean neverAskAgain);
    }

    public static String getPackageName(Context context) {
        return context.getPackageName();
    }

    public static void requsetFileRW(Activity activity, RequestPermissionCallback callback) {
        request(activity, callback, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    public static void requsetCamera(Activity activity, RequestPermissionCallback callback) {
        request(activity, callback, Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    public static void requsetCameraAndMic(Activity activity, RequestPermissionCallback callback) {
        request(activity, callback, Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO);
    }

    public static void requestCallPhone(Activity activity, RequestPermissionCallback callback) {
        request(activity, callback, Manifest.permission.CALL_PHONE);
    }

    /**
     * Asks for the permissions not granted yet; answers at once when all are granted.
     */
    public static void request(Activity activity, RequestPermissionCallback callback, String... permissions) {
        if (activity == null) {
            return;
        }
        List<String> missing = new ArrayList<>();
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED) {
                missing.add(permission);
            }
        }
        // Below M, permissions are granted at install and no dialog is shown, so the answer comes
        // straight from the check above.
        if (missing.isEmpty() || Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            if (callback != null) {
                // allRefused needs every asked permission missing: 2 asked, 2 missing gives true;
                // 2 asked, 1 missing gives false.
                callback.onResultPermission(missing.isEmpty(), !missing.isEmpty() && missing.size() == permissions.length, false);
            }
            return;
        }
        FragmentManager fm = activity.getFragmentManager();
        PermissionFragment fragment = (PermissionFragment) fm.findFragmentByTag(FRAGMENT_TAG);
        if (fragment == null) {
            fragment = new PermissionFragment();
            // executePendingTransactions attaches the fragment right away, so ask can call
            // requestPermissions on it within this call.
            fm.beginTransaction().add(fragment, FRAGMENT_TAG).commitAllowingStateLoss();
            fm.executePendingTransactions();
        }
        final RequestPermissionCallback target = callback;
        // Permissions already granted are left out of the request, so the fragment would report
        // allRefused when it refuses the rest; this flag corrects that.
        final boolean someGranted = missing.size() < permissions.length;
        fragment.ask(missing.toArray(new String[0]), nextRequestCode++ & 0xFFFF, target == null ? null
                : new RequestPermissionCallback() {
                    @Override
                    public void onResultPermission(boolean granted, boolean allRefused, boolean neverAskAgain) {
                        // E.g. 3 asked, 1 already granted, 2 refused: the fragment reports
                        // allRefused true, but the caller gets false.
                        target.onResultPermission(granted, allRefused && !someGranted, neverAskAgain);
                    }
                });
    }

    /**
     * Headless fragment that receives the permission answer.
     */
    public static class PermissionFragment extends Fragment {
        private final android.util.SparseArray<RequestPermissionCallback> callbacks = new android.util.SparseArray<>();

        void ask(String[] permissions, int requestCode, RequestPermissionCallback callback) {
            callbacks.put(requestCode, callback);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                requestPermissions(permissions, requestCode);
            }
        }

        @Override
        public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
            RequestPermissionCallback callback = callbacks.get(requestCode);
            // Removed before use, so each request code is answered once.
            callbacks.remove(requestCode);
            if (callback == null) {
                return;
            }
            int granted = 0;
            boolean neverAsk = false;
            // A denial counts as never-ask-again when the system no longer offers a rationale for
            // that permission.
            for (int i = 0; i < grantResults.length; i++) {
                if (grantResults[i] == PackageManager.PERMISSION_GRANTED) {
                    granted++;
                } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M
                        && !shouldShowRequestPermissionRationale(permissions[i])) {
                    neverAsk = true;
                }
            }
            // An empty result, as when the request is interrupted, is not a grant, and with
            // granted at 0 it reports allRefused.
            boolean all = grantResults.length > 0 && granted == grantResults.length;
            callback.onResultPermission(all, granted == 0, neverAsk);
        }
    }
}
