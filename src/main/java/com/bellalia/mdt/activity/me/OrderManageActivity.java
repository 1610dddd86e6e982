/*
 * Lists the orders the current user manages, with a search box that filters by patient name.
 * fetchInfo sends the name (null on first load) to the managed-order endpoint, parses the response
 * as a JSON array of OrderItem, and replaces the adapter's data; an error shows a toast. Tapping a
 * row opens OrderManageDetailActivity with that order's id. The layout_empty view is shown
 * whenever the adapter has no rows.
 */
package com.bellalia.mdt.activity.me;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.bellalia.common.adapter.CommonAdapterV2;
import com.bellalia.common.adapter.ViewHolder;
import com.bellalia.common.utils.TimeUtils;
import com.bellalia.common.utils.ToastUtil;
import com.bellalia.common.utils.UIHelper;
import com.bellalia.common.utils.VolleyUtil;
import com.bellalia.healthplanlibrary.activity.BaseActivity;
import com.bellalia.imsdk.net.ImCommonRequest;
import com.bellalia.mdt.R;
import com.bellalia.mdt.UrlConstants;
import com.bellalia.mdt.entity.OrderItem;
import com.bellalia.mdt.listener.RequestHelperListener;
import com.bellalia.mdt.net.RequestHelper;
import com.bellalia.mdt.util.OrderUtils;

import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class OrderManageActivity extends BaseActivity {
	
	private OrderManagerAdapter mAdapter;
	protected ListView mListView;
	private EditText etName;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_order_manage);
		
		mAdapter = new OrderManagerAdapter(mThis);
		mListView = (ListView) findViewById(R.id.list_view);
		mListView.setAdapter(mAdapter);
		mListView.setOnItemClickListener(itemClick);
		mListView.setEmptyView(findViewById(R.id.layout_empty));
		etName = (EditText) findViewById(R.id.et_name);
		etName.setOnEditorActionListener(new TextView.OnEditorActionListener() {
			
			@Override
			public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
				// Only the keyboard's search action is consumed by returning true; other actions
				// return false so their default handling still runs.
				if (actionId == EditorInfo.IME_ACTION_SEARCH) {
					UIHelper.hideSoftInput(mThis, v);
					v.clearFocus();
					// Clearing first means the old results disappear while the new search is in
					// flight, and stay gone if it fails.
					mAdapter.update(null);
					// An empty box sends an empty string, which differs from the null sent on the
					// first load.
					String keyword = v.getText().toString();
					fetchInfo(keyword);
					return true;
				}
				return false;
			}
		});
		etName.clearFocus();
		// The first load passes null, so the parameter map holds a null value for patientName.
		fetchInfo(null);
	}
	
	protected void fetchInfo(String patientName) {
		RequestHelperListener reqInterface = new RequestHelperListener() {
			
			@Override
			public void onSuccess(String data) {
				getProgressDialog().dismiss();
				// For a null body parseArray returns null; update also receives null when a search
				// starts, so this leaves the list empty.
				List<OrderItem> items = JSON.parseArray(data, OrderItem.class);
				mAdapter.update(items);
			}
			
			@Override
			public void onError(String errMsg) {
				ToastUtil.showToast(mThis, errMsg);
				getProgressDialog().dismiss();
			}
		};

		String url = UrlConstants.getUrl("/mdt/order/myManagedOrderList");
		Map<String, String> map = new HashMap<String, String>();
		map.put("patientName", patientName);
		
		ImCommonRequest request = new ImCommonRequest(url, map, RequestHelper.makeSucListener(true, reqInterface), RequestHelper.makeErrorListener(reqInterface));
		
		VolleyUtil.getQueue(mThis).add(request);
	}
	

	
	private AdapterView.OnItemClickListener itemClick = new AdapterView.OnItemClickListener() {

		@Override
		public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
			// This ListView has no header view, so the click position maps directly to the adapter
			// index.
			OrderItem item = mAdapter.getItem(position);
			Intent intent = new Intent(mThis, OrderManageDetailActivity.class);
			intent.putExtra("orderId", item.orderId);
			startActivity(intent);
		}
	};
	
	
	
	private class OrderManagerAdapter extends CommonAdapterV2<OrderItem> {

		public OrderManagerAdapter(Context con) {
			super(con);
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			ViewHolder holder = ViewHolder.get(mContext, convertView, parent, R.layout.watch_order_list_item, position);
			OrderItem item = mData.get(position);
			holder.setText(R.id.tv_name, item.patientName);
			// Joins the sex text from OrderUtils with the age and the "岁" suffix, e.g. "<sex>
			// 45岁".
			holder.setText(R.id.tv_name_info, OrderUtils.getSexStr(item.patientSex) + " " + item.patientAge + "岁");
			holder.setText(R.id.tv_first_diagnose, "初步诊断：" + item.firstDiag);
			holder.setText(R.id.tv_mdt_group, "MDT小组：" + item.mdtGroupName);
			holder.setText(R.id.tv_doc_hospital, "(" + item.hospital + ")");
			holder.setText(R.id.tv_doc_manager, item.userName);
			// endTime is read as milliseconds since the epoch, because that is what new Date(long)
			// expects.
			holder.setText(R.id.tv_end_time, TimeUtils.b_format.format(new Date(item.endTime)));
			return holder.getConvertView();
		}

		@Override
		public long getItemId(int position) {
			// Every row reports id 0; row clicks use the position, not the id.
			return 0;
		}
	}
}
