/*
 * Main screen that hosts three fragments in a ViewPager behind three tab views, and keeps the tab
 * selection in step with the page whether the user swipes or taps. On create it also registers the
 * device for push with a token from shared preferences, refreshes chat groups through
 * OrderDataManager, and asks the server for the latest app version. When a valid response reports
 * a newer version, a dialog appears after a one-second delay. Its confirm button starts
 * VersionUpdateService with the download details.
 */
package com.bellalia.mdt.activity.main;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;
import com.android.volley.AuthFailureError;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.bellalia.common.toolbox.DCommonRequest;
import com.bellalia.common.utils.Logger;
import com.bellalia.common.utils.VersionUtils;
import com.bellalia.common.utils.VolleyUtil;
import com.bellalia.common.widget.dialog.MessageDialog;
import com.bellalia.edc.utils.Constants;
import com.bellalia.healthplanlibrary.activity.BaseActivity;
import com.bellalia.healthplanlibrary.doctor.utils.volley.ObjectResult;
import com.bellalia.imsdk.utils.PushUtils;
import com.bellalia.mdt.R;
import com.bellalia.mdt.entity.VersionInfo;
import com.bellalia.mdt.fragment.HomeFragment;
import com.bellalia.mdt.fragment.MeFragment;
import com.bellalia.mdt.fragment.PatientFragment;
import com.bellalia.mdt.listener.DefaultPageChangeListener;
import com.bellalia.mdt.tools.OrderDataManager;
import com.bellalia.mdt.util.SpUtils;
import com.bellalia.mdt.util.VersionUpdateService;

import java.util.HashMap;
import java.util.Map;

public class MainActivity extends BaseActivity{

    private ViewPager mPager;
    /**
     * Tab view ids in page order; tabIds[i], mFragments[i] and pager position i must all refer to
     * the same page.
     */
    private int[] tabIds = {R.id.rl_tab_order, R.id.rl_tab_patient, R.id.rl_tab_me};
    /**
     * Created once in onCreate and returned by MainAdapter.getItem; its length of 3 matches
     * getCount.
     */
    private Fragment[] mFragments = new Fragment[3];
    /**
     * Created while the activity is being built, so it is bound to the main looper and its posted
     * runnables run on the main thread.
     */
    private Handler mHandler = new Handler();
    private static final String TAG = MainActivity.class.getSimpleName();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        setTheme(R.style.ActionSheetStyleiOS7);

        mFragments[0] = new HomeFragment();
        mFragments[1] = new PatientFragment();
        mFragments[2] = new MeFragment();

        mPager = (ViewPager) findViewById(R.id.view_pager);
        mPager.setAdapter(new MainAdapter(getSupportFragmentManager()));
        // Swipes reach selectTab through this listener. Tab taps call setCurrentItem, which also
        // fires onPageSelected, so taps update the selection through the same path.
        mPager.setOnPageChangeListener(new DefaultPageChangeListener() {
            @Override public void onPageSelected(int position) {
                selectTab(position);
            }
        });

        for (int i = 0; i < tabIds.length; i++) {
            // Copied into a final local so each anonymous listener captures its own index.
            final int tabIndex = i;
            findViewById(tabIds[i]).setOnClickListener(new View.OnClickListener() {
                @Override public void onClick(View v) {
                    // Tapping the current tab does nothing; any other tab switches pages without
                    // animation.
                    if (tabIndex == mPager.getCurrentItem()) {
                        return;
                    }
                    mPager.setCurrentItem(tabIndex, false);
                }
            });
        }
        // Selects the first tab by hand, because setting the adapter does not fire onPageSelected
        // for the starting page.
        selectTab(0);

        // Push registration with type 3 and the token stored under "xiaomiTOken"; an empty string
        // is sent when no token has been saved.
        PushUtils.registerDevice(3, SpUtils.getSp().getString("xiaomiTOken", ""), null);
        getVersion();

        OrderDataManager.getInstance().refreshChatGroup();
    }

    /**
     * FragmentPagerAdapter keeps the fragments it has added in the FragmentManager, so getItem is
     * called only when a position has no fragment there yet, and the prebuilt array answers that
     * call.
     */
    private class MainAdapter extends FragmentPagerAdapter {

        public MainAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            return mFragments[position];
        }

        @Override
        public int getCount() {
            // A fixed count that must equal both mFragments.length and tabIds.length.
            return 3;
        }
    }

    /**
     * Marks exactly one tab view as selected and clears the others, so state-based drawables show
     * the current page.
     */
    private void selectTab(int position) {
        for (int i = 0; i < tabIds.length; i++) {
            findViewById(tabIds[i]).setSelected(i == position);
        }
    }

    private void getVersion() {
        RequestQueue queue = VolleyUtil.getQueue(mThis);
        // Cancels any earlier version request still queued under the same tag, so a new check
        // replaces a pending one. Request errors go to an empty listener, so a failed check shows
        // nothing.
        queue.cancelAll("getVersion");
        StringRequest request = new DCommonRequest(Request.Method.POST, Constants.GET_VERSION,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        handleResponse(response);
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
            }
        }) {
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                Map<String, String> params = new HashMap<>();
                // The app's own package name is sent as the code to look up.
                params.put("appCode", getPackageName());
                Logger.d(TAG, params.toString());
                return params;
            }
        };
        // 20,000 ms timeout, 0 retries and a backoff multiplier of 0.
        request.setRetryPolicy(new DefaultRetryPolicy(20000, 0, 0));
        // This tag must match the cancelAll key used above.
        request.setTag("getVersion");
        queue.add(request);
    }

    private void handleResponse(String response) {
        Logger.d(TAG, "response=" + response);
        ObjectResult<VersionInfo> result = null;
        // A parse failure is caught and leaves result null. The method then returns early just as
        // it does for a resultCode other than 1 or missing data.
        try {
            result = JSON.parseObject(response, new TypeReference<ObjectResult<VersionInfo>>() {
            });
        } catch (RuntimeException e) {
            e.printStackTrace();
        }
        if (result == null || result.getResultCode() != 1 || result.getData() == null) {
            return;
        }
        final VersionInfo versionInfo = result.getData();
        // The server's version string is compared with the installed app by VersionUtils.
        if (VersionUtils.hasNewVersion(this, versionInfo.version)) {
            // The update dialog appears 1 s after the response arrives, unless the screen has been
            // left by then.
            mHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (isFinishing() || isDestroyed()) {
                        return;
                    }
                    final MessageDialog messageDialog =
                            new MessageDialog(MainActivity.this, "取消", "马上更新",
                                    versionInfo.info);
                    messageDialog.setBtn1ClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            messageDialog.dismiss();
                        }
                    });
                    messageDialog.setBtn2ClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            messageDialog.dismiss();
                            // The service gets the app name as its description, a file name built
                            // from the version (version 2.1 gives doctor_release_v2.1.apk), and
                            // the download URL.
                            Intent intent =
                                    new Intent(MainActivity.this, VersionUpdateService.class);
                            intent.putExtra("desc", getString(R.string.app_name));
                            intent.putExtra("fileName",
                                    "doctor_release_v" + versionInfo.version + ".apk");
                            intent.putExtra("url", versionInfo.downloadUrl);
                            startService(intent);
                        }
                    });
                    messageDialog.show();
                }
            }, 1000);
        }
    }

    public static boolean isUpdateFlag = false;
}
