/*
 * Shows the installed app version and, when the update entry is tapped, asks the server for the
 * latest version of this package. onCreate wires the click and fills the version label, and
 * onClick starts getVersion. The Volley response from getVersion goes to handleResponse, which
 * parses the JSON envelope. Only for result code 1 with data and a version VersionUtils judges
 * newer does handleResponse post a delayed dialog through mHandler. Accepting that dialog hands
 * the download to VersionUpdateService through intent extras.
 */
package com.bellalia.mdt.activity.me;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.TextView;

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
import com.bellalia.mdt.R;
import com.bellalia.mdt.entity.VersionInfo;
import com.bellalia.mdt.util.VersionUpdateService;

import java.util.HashMap;
import java.util.Map;

/**
 * 关于界面
 *
 */
public class AboutActivity extends BaseActivity {

	/**
	 * Log tag, also used when logging the request params and the raw response.
	 */
	private static final String TAG = "AboutActivity";

	private TextView tv_version;

	/**
	 * Created with the activity, so it is bound to the main thread's looper; handleResponse posts
	 * the delayed update dialog through it.
	 */
	private Handler mHandler = new Handler();
	/**
	 * Tappable update entry; its clicks arrive in onClick because this activity is set as the
	 * listener.
	 */
	private TextView tvCheckVersion;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_about);
		tv_version = (TextView) findViewById(R.id.version);
		tvCheckVersion = (TextView) findViewById(R.id.versionUpdate);
		tvCheckVersion.setOnClickListener(this);

		showVersion();
	}

	
	/**
	 * Reads versionName of this package from PackageManager and shows it with a V prefix, e.g.
	 * 1.0.3 becomes V1.0.3. If the lookup throws, packageInfo stays null and the label keeps
	 * whatever the layout set.
	 */
	protected void showVersion() {

		PackageManager packageManager = getPackageManager();

		PackageInfo packageInfo = null;

		try {

			packageInfo = packageManager.getPackageInfo(getPackageName(), 0);

		} catch (PackageManager.NameNotFoundException e) {

			e.printStackTrace();

		}
		
		if(packageInfo != null) {
			String version = packageInfo.versionName;
			version = "V" + version;
			tv_version.setText(version);
		}
	}

	@Override
	public void onClick(View v) {
		super.onClick(v);
		int viewId = v.getId();

		// Only the update entry is handled here; other ids are left to the base class call above.
		if (viewId == R.id.versionUpdate) {
			getVersion();
		}
	}
	
	/**
	 * Posts appCode, the package name, to the version endpoint. Cancelling by the same tag first
	 * means repeated taps leave only the newest request pending.
	 */
	private void getVersion() {
		RequestQueue queue = VolleyUtil.getQueue(mThis);
		queue.cancelAll("getVersion");
		StringRequest request = new DCommonRequest(Request.Method.POST, Constants.GET_VERSION, new Response.Listener<String>() {
			@Override
			public void onResponse(String response) {
				AboutActivity.this.handleResponse(response);
			}
		}, new Response.ErrorListener() {
			@Override
			public void onErrorResponse(VolleyError error) {
			}
		}){
			@Override
			protected Map<String, String> getParams() throws AuthFailureError {
				Map<String, String> map = new HashMap<String, String>();
				map.put("appCode", getPackageName());
				Logger.d(TAG,map.toString());
				return map;
			}
		};
		// 20 second timeout, zero retries and no backoff, so each tap yields a single attempt.
		request.setRetryPolicy(new DefaultRetryPolicy(20000, 0 ,0f));
		request.setTag("getVersion");
		queue.add(request);
	}
	
	/**
	 * A parse failure leaves result null. A null result, a result code other than 1 or missing
	 * data all end here with nothing shown. Only a server version that VersionUtils reports as
	 * newer than the installed one leads to the dialog.
	 */
	private void handleResponse(String response) {
		Logger.d(TAG,"response=" + response);
		ObjectResult<VersionInfo> result = null;
		try {
			result = JSON.parseObject(response, new TypeReference<ObjectResult<VersionInfo>>(){});
		} catch (RuntimeException e) {
			e.printStackTrace();
		}
		if(result != null && result.getResultCode() == 1 && result.getData() != null) {
			final VersionInfo versionInfo = result.getData();
			if (VersionUtils.hasNewVersion(this, versionInfo.version)) {
				// The update dialog opens one second after the response, on the handler's thread,
				// unless the screen has been left by then.
				mHandler.postDelayed(new Runnable() {

					@Override
					public void run() {
						if (isFinishing() || isDestroyed()) {
							return;
						}
						// Button 1 only closes the dialog; button 2 closes it and starts the
						// download service.
						final MessageDialog dialog = new MessageDialog(mThis, "取消", "马上更新", versionInfo.info);
						dialog.setBtn1ClickListener(new View.OnClickListener() {

							@Override
							public void onClick(View v) {
								dialog.dismiss();
							}
						});
						dialog.setBtn2ClickListener(new View.OnClickListener() {
							
							@Override
							public void onClick(View v) {
								dialog.dismiss();
								Intent intent = new Intent(mThis, VersionUpdateService.class);
								intent.putExtra("desc", getString(R.string.app_name));
								// The APK name embeds the server version, e.g. version 2.1.0 gives
								// doctor_release_v2.1.0.apk; desc carries the app name and url the
								// server's download link.
								intent.putExtra("fileName", "doctor_release_v"+versionInfo.version+".apk");
								intent.putExtra("url", versionInfo.downloadUrl);
								startService(intent);
							}
						});
						dialog.show();
					}

				}, 1000);
			}
		}
	}
	
}
