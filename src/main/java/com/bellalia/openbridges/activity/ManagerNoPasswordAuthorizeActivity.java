/*
 * Lists the apps for which the current user has granted small-amount free-password authorization,
 * fetching them from the server each time the screen resumes. Results go into the infos list that
 * was handed to the adapter, and an empty result swaps the header description for an empty-view
 * message. Tapping a row opens AuthenticationDetailActivity with that entry under the "mode"
 * extra.
 */
package com.bellalia.openbridges.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.bellalia.common.media.config.UserInfo;
import com.bellalia.common.media.entity.Result;
import com.bellalia.common.media.net.HttpManager;
import com.bellalia.openbridges.R;
import com.bellalia.openbridges.adapter.AdapterAuthenticationApp;
import com.bellalia.openbridges.app.Constants;
import com.bellalia.openbridges.entity.AppInfos;
import com.bellalia.openbridges.entity.PayBridgeModel;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * 管理小额免密授权
 */
public class ManagerNoPasswordAuthorizeActivity extends PayBaseActivity {
	/**
	 * Passed to the adapter at creation and refilled in place rather than replaced, so
	 * notifyDataSetChanged picks up the new rows.
	 */
	ArrayList<PayBridgeModel> infos;
	AdapterAuthenticationApp adapterAuthenticationApp;
	ListView listview_authorize_litterapp;
	TextView tv_emptyview;
	View view;
	TextView tv_havedes;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.open_activity_managernopasswordauthorize);
		listview_authorize_litterapp = (ListView) findViewById(R.id.listview_authorize_litterapp);
		infos = new ArrayList<>();
		this.setTitle("管理免密授权");
		view = View.inflate(this, R.layout.open_authorizationlist_title, null);
		tv_havedes = (TextView) view.findViewById(R.id.tv_havedes);
		// The header is added before setAdapter, which older ListView versions require.
		listview_authorize_litterapp.addHeaderView(view);
		adapterAuthenticationApp = new AdapterAuthenticationApp(this, infos);
		listview_authorize_litterapp.setAdapter(adapterAuthenticationApp);
		listview_authorize_litterapp.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				Intent intent = new Intent(ManagerNoPasswordAuthorizeActivity.this,
						AuthenticationDetailActivity.class);
				// the list has a header view, so shift the position by one
				int index = position - 1;
				// index >= 0 also drops taps on the header itself, whose position is 0.
				if (index >= 0 && infos.get(index) != null) {
					intent.putExtra("mode", infos.get(index));
					startActivity(intent);
				}
			}
		});
		tv_emptyview = (TextView) findViewById(R.id.tv_emptyview);
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Reloading on every resume means the list is fetched again after returning from the
		// detail screen.
		getList();
	}
	
	public void getList() {
		showLoadingDialog();
		HashMap<String, String> paramsMy = new HashMap<String, String>();
		// User id and session token are each sent under two key spellings; the "" + concatenation
		// turns a null session into the text "null".
		paramsMy.put("usrId", UserInfo.getInstance(this).getId());
		paramsMy.put("userId", UserInfo.getInstance(this).getId());
		paramsMy.put("access-token", "" + UserInfo.getInstance(this).getSesstion());
		paramsMy.put("access_token", "" + UserInfo.getInstance(this).getSesstion());
		paramsMy.put("companyId", UserInfo.getInstance(this).getCompanyId());
		HttpManager<Result> httpManager = new HttpManager<Result>();
		httpManager.post(this, Constants.GET_NOPASSWORDLIST, AppInfos.class, paramsMy, new HttpManager.OnHttpListener<Result>() {
			@Override
			public void onSuccess(Result t) {
				closeLoadingDialog();
				// A result of another type leaves the list unchanged, but the empty-state check
				// below still runs on whatever it holds.
				if (t instanceof AppInfos) {
					AppInfos infosGet = (AppInfos) t;
					infos.clear();
					if (infosGet.data!=null) {
						infos.addAll(infosGet.data);
					}
					adapterAuthenticationApp.notifyDataSetChanged();
				}
				
				if (infos.size()==0) {
					tv_emptyview.setVisibility(View.VISIBLE);
					tv_havedes.setVisibility(View.GONE);
				}else {
					tv_emptyview.setVisibility(View.GONE);
					tv_havedes.setVisibility(View.VISIBLE);
				}
			}

			@Override
			public void onSuccess(ArrayList<Result> t) {
			}

			@Override
			public void onFailure(Exception e, String msg, int errorNo) {
				closeLoadingDialog();
				// On failure the list keeps its previous contents, and the PayBridgeActivity
				// callback, when set, is told false with an empty message.
				if (PayBridgeActivity.callback != null) {
					PayBridgeActivity.callback.callBack(false, "");
				}
			}
		}, false, 1);
	}
}
