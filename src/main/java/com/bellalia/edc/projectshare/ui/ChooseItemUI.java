/*
 * Shows a titled list of items loaded by one POST request, then reports the tapped item to
 * observers and closes. onCreate binds views, runs the initActivity hook, builds the adapter in
 * initView, and in init reads the intent extras and starts the request. The response handler
 * clears mItems, lets Override_handlerHttpData refill it, and refreshes the adapter that reads the
 * same list. Subclasses change the url, parameters, parsing, click handling and message id by
 * overriding the Override_ methods.
 */
package com.bellalia.edc.projectshare.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.volley.AuthFailureError;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.bellalia.common.json.GJson;
import com.bellalia.common.utils.ToastUtil;
import com.bellalia.common.utils.VolleyUtil;
import com.bellalia.edc.activity.InputChooseAreaActivity;
import com.bellalia.edc.http.bean.ChooseOrganization2Bean;
import com.bellalia.edc.utils.Constants;
import com.bellalia.healthplanlibrary.doctor.common.BaseActivity;
import com.bellalia.healthplanlibrary.doctor.utils.ExitSelHospital;
import com.bellalia.imsdk.ImSdk;
import com.bellalia.mdt.R;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ChooseItemUI extends BaseActivity {

	private static final String TAG = ChooseItemUI.class.getSimpleName();

	/**
	 * Read from the EXTRA_ID intent extra in init and sent as the "id" request parameter.
	 */
	protected String extra_id = null;
	protected String extra_title = "";
	protected boolean extra_next = false;

	/**
	 * Any non-empty value passed as the "from" extra shows the bottom button that leads to free
	 * text input.
	 */
	protected String from;

	/**
	 * Shared by the adapter and the response handler, and cleared at each successful response
	 * before it is refilled.
	 */
	protected List<Item> mItems = new ArrayList<Item>();

	/*********************************************************************************************************************/

	@Nullable
	@BindView(R.id.ui_choose_item_title)
    TextView ui_choose_item_title;
	@Nullable
	@BindView(R.id.ui_choose_item_list_view)
    ListView mListView;
	/*********************************************************************************************************************/
	protected ConstantAdapter mAdapter;

	/*********************************************************************************************************************/	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.ui_choose_item);
		// Binding has to come before initView and init, since both use the bound list, title and
		// button.
		ButterKnife.bind(this);
		ExitSelHospital.getInstance().addActivity(this);
		initActivity();
		
		initView();
		init();

		Log.e(TAG, "onCreate():extra_title:" + extra_title);
		Log.e(TAG, "onCreate():extra_id:" + extra_id);
	}

	@Nullable
	@OnClick(R.id.ui_choose_item_back)
	void onClick_ui_choose_item_back() {
		finish();
	}

	@Override
	protected void onDestroy() {
		// Drops any request still tagged with this activity, so no response callback touches the
		// views after the activity is gone.
		VolleyUtil.getQueue(ui).cancelAll(this);
		super.onDestroy();
	}





	protected void initView() {
		
		mAdapter = new ConstantAdapter();
		mListView.setAdapter(mAdapter);
		// The listener takes the Item from the adapter's getItem and hands it to the overridable
		// click hook.
		mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View arg1, int position, long id) {
				Item item = (Item) parent.getItemAtPosition(position);
				Override__onItemClick(item);
			}
		});
	}

	/**
	 * Runs after initView, so the adapter exists before executeTask can refresh it. When the
	 * intent has no title extra, extra_title becomes null and setTitle logs that case.
	 */
	@Deprecated
	protected void init() {

		if (getIntent() != null) {
			extra_title = getIntent().getStringExtra(EXTRA_TITLE);
			extra_id = getIntent().getStringExtra(EXTRA_ID);
			from=getIntent().getStringExtra("from");
		}
		if (!TextUtils.isEmpty(from)){
			bottom_Button.setVisibility(View.VISIBLE);
		}else {
			bottom_Button.setVisibility(View.GONE);
		}
		setTitle(extra_title);
		executeTask(Override__getUrl());
	}

	protected void setTitle(String extra_title) {
		this.extra_title = extra_title;
		if (this.extra_title == null) {
			Log.e(TAG, "this.extra_title == null");
		}
		if (ui_choose_item_title == null) {
			Log.e(TAG, "ui_choose_item_title == null");
		}
		ui_choose_item_title.setText(this.extra_title);
	}
	/**
	 * Intent extra keys written by openUI and read back in init.
	 */
	public static final String EXTRA_TITLE = "EXTRA_TITLE";
	public static final String EXTRA_ID = "EXTRA_ID";

	/**
	 * Starts the screen from the application context with a title and the id sent to the server.
	 * No "from" extra is set, so the bottom button stays hidden.
	 */
	public static void openUI(Activity activity, String title, String id) {
		Intent i = new Intent(activity.getApplicationContext(), ChooseItemUI.class);
		i.putExtra(ChooseItemUI.EXTRA_TITLE, title);
		i.putExtra(ChooseItemUI.EXTRA_ID, id);
		activity.startActivity(i);
	}

	//去自由输入医院
	@Nullable
	@OnClick(R.id.bottom_Button)
	void onbottom_Button(){
		startActivity(new Intent(this, InputChooseAreaActivity.class));
	}

	protected void executeTask(final String url) {

		Log.w(TAG, "url:" + url);
		// A null url ends the call before the progress dialog appears, which lets a subclass skip
		// loading.
		if (url == null) {
			return;
		}
		mDialog.show();
		RequestQueue queue = VolleyUtil.getQueue(ui);
		// Cancelling earlier requests tagged with this activity means only the latest request can
		// fill the list.
		queue.cancelAll(this);

		StringRequest stringRequest = new StringRequest(Request.Method.POST, url, new Response.Listener<String>() {
			@Override
			public void onResponse(String result) {
				mDialog.dismiss();
				Log.w(TAG, "result:" + result);
				mItems.clear();
				// The parser only appends, so the clear just above stops a repeated load from
				// doubling the rows.
				Override_handlerHttpData(result);
				mAdapter.notifyDataSetChanged();
			}
		}, new Response.ErrorListener() {
			@Override
			public void onErrorResponse(VolleyError error) {
				mDialog.dismiss();
				// A failed request leaves the previous rows in mItems as they were.
				ToastUtil.showToast(context, "http failed");
			}
		}) {
			@Override
			protected Map<String, String> getParams() throws AuthFailureError {
				return Override_getParams();
			}
		};

		// 超时设置：10秒，不重试
		stringRequest.setRetryPolicy(new DefaultRetryPolicy(10000, 0, 0.0F));
		// The cancelAll calls here and in onDestroy match requests by this tag.
		stringRequest.setTag(this);

		queue.add(stringRequest);
	}

	protected String Override__getUrl() {
		String url = Constants.check_getHospitals;
		Log.w(TAG, "Override__getUrl():" + url);
		return url;
	}

	protected Map<String, String> Override_getParams() {

		Map<String, String> params = new HashMap<String, String>();
		// Volley calls getParams when it builds the body, so the token is read at send time.
		params.put("access_token", ImSdk.getInstance().accessToken);
		params.put("id", extra_id);
		return params;
	}

	/**
	 * Only a resultCode of 1 fills the list. Any other code shows resultMsg as a toast, and a null
	 * bean does nothing, so the list stays empty after the clear.
	 */
	protected void Override_handlerHttpData(String result) {

		ChooseOrganization2Bean bean = GJson.parseObject(result, ChooseOrganization2Bean.class);

		if (bean != null) {
			if (bean.resultCode == 1) {
				Log.w(TAG, "result:" + result);
				if (bean.data!=null){
					for (ChooseOrganization2Bean.Data datas : bean.data){
						Item item = new Item();
						// The numeric country field becomes the parent id as text, so a country of
						// 3 gives "3".
						item.parentID = String.valueOf(datas.country);
						item.id = datas.id;
						item.name = datas.name;
						mItems.add(item);
					}
				}

			} else {
				ToastUtil.showToast(context, bean.resultMsg);
			}
		}
	}

	protected void Override__onItemClick(Item item) {

		if (item == null) {
			return;
		}
		Log.w(TAG, "Override__onItemClick():item.toString():" + item.toString());
		// By default observers get message id 0 with the tapped Item as payload, and the screen
		// then closes.
		mObserverUtil.sendObserver(ui, Override__getObserverMsgId(), item);
		finish();
	}

	protected int Override__getObserverMsgId() {
		return ChooseItemUI.observer_msg_choose;
	}
	public static final int observer_msg_choose = 0;

	/*******************************************************************************************************************/
	@Nullable
	@BindView(R.id.bottom_Button)
    Button bottom_Button;
	/**
	 * Empty hook that runs after binding and before initView.
	 */
	public	void initActivity(){}
	
	/*******************************************************************************************************************/
	public static class Item implements Serializable {
		private static final long serialVersionUID = 1L;

		public String parentID;
		public String id;
		public String name;
		public int type;
		public boolean isNext;
		public boolean isRoot;
		public Object object;

		public String toString() {
			return "isRoot:" + isRoot + ",parentID:" + parentID + ",id:" + id + ",name:" + name + ",isNext:" + isNext;

		}
	}

	/**********************************************************************/
	protected class ConstantAdapter extends BaseAdapter {

		public int getCount() {
			if (mItems == null) {
				return 0;
			}
			return mItems.size();
		}

		public Object getItem(int position) {
			if (mItems == null) {
				return null;
			}
			return mItems.get(position);

		}

		/**
		 * The id is the row position, so ids change when the list is reloaded.
		 */
		public long getItemId(int position) {
			return position;
		}

		public View getView(int position, View convertView, ViewGroup parent) {

			if (mItems == null) {
				return null;
			}
			Item item = mItems.get(position);
			if (convertView == null) {
				convertView = LayoutInflater.from(context).inflate(R.layout.row_constant_select, parent, false);
			}
			// The row layout's root must be a TextView, because the recycled or inflated view is
			// cast to one directly.
			TextView tv = (TextView) convertView;
			tv.setText(item.name);
			return convertView;
		}
	}
}
