/*
 * Loads the area list with one POST that carries the access token. The JSON reply is parsed into
 * mAreas and shown through the inner adapter. Picking a row passes that area's name and id, plus
 * the caller's from tag, to the next screen. Every successful response first clears the list, so a
 * reply that cannot be parsed or is rejected leaves it empty. A network error keeps the old list.
 * Requests carry the class tag, so starting a load cancels any load still pending.
 */
package com.bellalia.edc.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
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

import com.alibaba.fastjson.JSON;
import com.android.volley.AuthFailureError;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.bellalia.common.utils.ToastUtil;
import com.bellalia.common.utils.VolleyUtil;
import com.bellalia.edc.http.bean.ChooseArea2Bean;
import com.bellalia.edc.im.entity.Area;
import com.bellalia.edc.utils.Constants;
import com.bellalia.healthplanlibrary.doctor.common.BaseActivity;
import com.bellalia.healthplanlibrary.doctor.utils.ExitSelHospital;
import com.bellalia.imsdk.ImSdk;
import com.bellalia.mdt.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * First step of choosing the hospital: lists the areas the server knows. Tapping an area opens
 * the hospitals of that area (ChooseOrganizationUI); "search" opens the hospital search and the
 * bottom button lets the doctor type the hospital in. Every screen of this flow registers with
 * ExitSelHospital, so the one where the choice is made closes them all.
 */
public class ChooseAreaUI extends BaseActivity {

	/**
	 * Marks the area request; loadAreas cancels requests with this tag before adding its own, so a
	 * new load replaces a pending one.
	 */
	private static final String TAG = ChooseAreaUI.class.getSimpleName();

	/**
	 * Both views are nullable so the layout may leave them out; onCreate skips each one that is
	 * absent.
	 */
	@Nullable
	@BindView(R.id.ui_choose_item_title)
	TextView ui_choose_item_title;

	@Nullable
	@BindView(R.id.search)
	TextView search;

	@BindView(R.id.bottom_Button)
	Button bottom_Button;

	private ListView mListView;
	/**
	 * Backs the list view. It is filled only by a successful area reply and read by position in
	 * both the item click and the adapter.
	 */
	private final List<Area> mAreas = new ArrayList<Area>();
	private AreaAdapter mAdapter;
	/** The screen that opened this one; passed on so the next screens offer manual input. */
	private String from;

	/**
	 * @param activity the screen choosing a hospital
	 * @param from     that screen's tag
	 */
	public static void openUI(Activity activity, String from) {
		Intent intent = new Intent(activity, ChooseAreaUI.class);
		// Carries the caller's tag, which onCreate reads back and hands on to the search and
		// organization screens.
		intent.putExtra("from", from);
		activity.startActivity(intent);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.ui_choose_area);
		ButterKnife.bind(this);
		ExitSelHospital.getInstance().addActivity(this);

		from = getIntent().getStringExtra("from");
		if (ui_choose_item_title != null) {
			ui_choose_item_title.setText("选择地区");
		}
		if (search != null) {
			search.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					Intent intent = new Intent(ChooseAreaUI.this, SearchHospitalActivity.class);
					intent.putExtra("from", from);
					startActivity(intent);
				}
			});
		}
		mListView = (ListView) findViewById(R.id.ui_choose_item_list_view);
		mAdapter = new AreaAdapter();
		mListView.setAdapter(mAdapter);
		mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				// position indexes mAreas directly, because the adapter shows the list in the same
				// order with no header rows.
				Area area = mAreas.get(position);
				// The area id is passed in its string form; the from tag passes through unchanged.
				ChooseOrganizationUI.openUI(ui, area.getName(), String.valueOf(area.getId()), from);
			}
		});
		// Loads once per creation; nothing here reloads the list on resume.
		loadAreas();
	}

	/** 手动输入医院 */
	void onbottom_Button() {
		startActivity(new Intent(this, InputChooseAreaActivity.class));
	}

	void onClick_ui_choose_area_back() {
		finish();
	}

	private void loadAreas() {
		if (mDialog != null) {
			mDialog.show();
		}
		// Cancelling by tag before adding means a second call drops the first request's reply
		// instead of applying both.
		RequestQueue queue = VolleyUtil.getQueue(ui);
		queue.cancelAll(TAG);
		StringRequest request = new StringRequest(Request.Method.POST, Constants.check_getArea,
				new Response.Listener<String>() {
					@Override
					public void onResponse(String result) {
						dismissDialog();
						// Clearing comes before parsing, so a reply that fails to parse or has a
						// resultCode other than 1 leaves the list empty.
						mAreas.clear();
						ChooseArea2Bean bean = null;
						// fastjson throws a RuntimeException on malformed text. It is caught here,
						// so bean stays null and the adapter still refreshes below.
						try {
							bean = JSON.parseObject(result, ChooseArea2Bean.class);
						} catch (RuntimeException e) {
							e.printStackTrace();
							ToastUtil.showToast(context, "获取地区失败");
						}
						if (bean != null) {
							// Only resultCode 1 fills the list. Other codes show resultMsg when it
							// has text and are otherwise silent.
							if (bean.resultCode == 1) {
								if (bean.data != null) {
									for (Area area : bean.data) {
										mAreas.add(area);
									}
								}
							} else if (!TextUtils.isEmpty(bean.resultMsg)) {
								ToastUtil.showToast(context, bean.resultMsg);
							}
						}
						// Runs on every successful response, including rejected ones, so the list
						// view matches mAreas afterwards.
						mAdapter.notifyDataSetChanged();
					}
				}, new Response.ErrorListener() {
					@Override
					public void onErrorResponse(VolleyError error) {
						dismissDialog();
						ToastUtil.showToast(context, "获取地区失败");
					}
				}) {
			@Override
			protected Map<String, String> getParams() throws AuthFailureError {
				Map<String, String> params = new HashMap<String, String>();
				// Sent as a form field of the POST body; the token is read from the IM SDK when
				// the request builds its params.
				params.put("access_token", ImSdk.getInstance().accessToken);
				return params;
			}
		};
		request.setTag(TAG);
		// 10 s timeout, no retries and no backoff, so one failed attempt goes straight to the
		// error listener.
		request.setRetryPolicy(new DefaultRetryPolicy(10000, 0, 0.0F));
		queue.add(request);
	}

	private void dismissDialog() {
		if (mDialog != null && mDialog.isShowing()) {
			mDialog.dismiss();
		}
	}

	private class AreaAdapter extends BaseAdapter {

		@Override
		public int getCount() {
			return mAreas.size();
		}

		@Override
		public Object getItem(int position) {
			return mAreas.get(position);
		}

		@Override
		public long getItemId(int position) {
			// Row ids are plain positions, matching the id given to the click listener.
			return position;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			if (convertView == null) {
				// Recycled rows are reused as they are; the cast below needs the row layout's root
				// to be a TextView.
				convertView = LayoutInflater.from(context).inflate(R.layout.row_constant_select, parent, false);
			}
			((TextView) convertView).setText(mAreas.get(position).getName());
			return convertView;
		}
	}
}
