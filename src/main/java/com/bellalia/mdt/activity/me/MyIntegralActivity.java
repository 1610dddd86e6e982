/*
 * Shows the user's point total and a paged, pull-to-refresh history of point changes grouped under
 * month headings. onCreate sets up the list and then sends two independent GET requests:
 * fetchPoint writes the total into a text view, and fetchList appends one page of up to 50 entries
 * to the adapter. reqPage holds the next page to request. Pulling down resets it to 0 and clears
 * the list, pulling up requests reqPage, and each successful page advances it. Tapping a row opens
 * IntegralDetailActivity with that entry.
 */
package com.bellalia.mdt.activity.me;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;
import com.android.volley.Request.Method;
import com.bellalia.common.adapter.CommonAdapterV2;
import com.bellalia.common.adapter.ViewHolder;
import com.bellalia.common.async.SimpleResultListenerV2;
import com.bellalia.common.json.PageTemplate;
import com.bellalia.common.toolbox.DCommonRequestV2;
import com.bellalia.common.utils.TimeUtils;
import com.bellalia.common.utils.ToastUtil;
import com.bellalia.common.utils.VolleyUtil;
import com.bellalia.healthplanlibrary.activity.BaseActivity;
import com.bellalia.mdt.R;
import com.bellalia.mdt.UrlConstants;
import com.bellalia.mdt.entity.MyIntegralVo;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import java.util.Calendar;
import java.util.HashMap;

public class MyIntegralActivity extends BaseActivity {
	
	private ViewHolder mHolder;
	private PullToRefreshListView lv;
	private IntegralAdapter mAdapter;
	/**
	 * Index of the next page to load. It starts at 0 and is incremented only after a page's
	 * entries are appended, so a failed or empty response leaves it unchanged and the next pull-up
	 * asks for the same page again.
	 */
	private int reqPage;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_my_integral);
		
		mHolder = ViewHolder.get(mThis, findViewById(R.id.root_view));
		lv = (PullToRefreshListView) mHolder.getView(R.id.lv_history);
		
		lv.setMode(PullToRefreshBase.Mode.BOTH);
		lv.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {

			@Override
			public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
				reqPage = 0;//下拉刷新
				// Clearing before the page-0 request removes stale rows at once; the list stays
				// empty until the response arrives.
				mAdapter.getData().clear();
				mAdapter.notifyDataSetChanged();
				fetchList(0);
			}

			@Override
			public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
				fetchList(reqPage);
			}
		});
		// The refresh listener above reads mAdapter only when a pull happens, by which time this
		// assignment has run.
		mAdapter = new IntegralAdapter(mThis);
		lv.setAdapter(mAdapter);
		
		
		// The two requests run concurrently; their response order does not matter because they
		// update different views.
		fetchPoint();
		fetchList(0);
	}
	
	private void fetchPoint() {
		String url = UrlConstants.getUrl("/integral/user/my/integral");
		
		//请求结果回调
		SimpleResultListenerV2 listener = new SimpleResultListenerV2() {
			
			@Override
			public void onSuccess(String data) {
				// The response body is shown as-is as the point total.
				mHolder.setText(R.id.tv_my_point, data);
			}
			
			@Override
			public void onError(String errmsg) {
				ToastUtil.showToast(mThis, errmsg);
			}
		};
		
		DCommonRequestV2 mRequest = new DCommonRequestV2(Method.GET, url, listener);
		VolleyUtil.getQueue(getApplicationContext()).add(mRequest);
	}
	
	private void fetchList(final int page) {
		String url = UrlConstants.getUrl("/integral/user/my/integral/page");
		
		//请求结果回调
		SimpleResultListenerV2 listener = new SimpleResultListenerV2() {
			
			@Override
			public void onSuccess(String data) {
				// Drops responses for a page that is no longer current. For example, if a
				// pull-down resets reqPage to 0 while page 2 is still in flight, page 2's late
				// response is ignored instead of being appended after the fresh page 0.
				if(page != reqPage){
					return;
				}
				PageTemplate<MyIntegralVo> pt = JSON.parseObject(data, new TypeReference<PageTemplate<MyIntegralVo>>(){});
				// A null result or missing pageData leaves both the list and reqPage unchanged.
				if (pt == null || pt.pageData == null) {
					return;
				}
				mAdapter.getData().addAll(pt.pageData);
				mAdapter.notifyDataSetChanged();
				reqPage++;
			}
			
			@Override
			public void onError(String errmsg) {
				ToastUtil.showToast(mThis, errmsg);
			}
			
			@Override
			public void onDone() {
				// Stops the pull-to-refresh indicator after the request finishes.
				lv.onRefreshComplete();
			}
		};
		
		HashMap<String, String> params = new HashMap<String, String>();
		// The page index is zero-based as sent: the first load and every pull-down send 0.
		params.put("pageIndex", String.valueOf(page));
		params.put("pageSize", "50");
		
		DCommonRequestV2 mRequest = new DCommonRequestV2(Method.GET, url, listener);
		mRequest.setParams(params);
		VolleyUtil.getQueue(getApplicationContext()).add(mRequest);
	}
	
	private class IntegralAdapter extends CommonAdapterV2<MyIntegralVo> {

		public IntegralAdapter(Context con) {
			super(con);
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			ViewHolder holder = ViewHolder.get(mThis, convertView, parent, R.layout.item_my_integral_list, position);
			final MyIntegralVo item = getItem(position);
			// A month header is shown only when this row's month label differs from the previous
			// row's. Row 0 compares against null, so it always gets one. Same-month entries that
			// are not adjacent each get their own header.
			String date = makeMonthStr(item.createTime);
			String lastDate = position > 0 ? makeMonthStr(getItem(position - 1).createTime) :  null;
			
			if(TextUtils.equals(date, lastDate)){
				holder.setVisible(R.id.tv_title, false);
			}else{
				holder.setVisible(R.id.tv_title, true);
				holder.setText(R.id.tv_title, date);
			}
			
			holder.setText(R.id.tv_name, item.remark);
			
			// Type 1 is a gain and is shown with "+" in blue; any other type is shown with "-" in
			// the dark color.
			holder.setTextColor(R.id.tv_change, item.type == 1 ? 0xFF3763B9 : getColor(R.color.dark_black_color));
			holder.setText(R.id.tv_change, (item.type == 1 ? "+" : "-") + item.number);
			
			holder.setText(R.id.tv_time, TimeUtils.md_long_2_str(item.createTime));
			holder.getConvertView().setOnClickListener(new View.OnClickListener() {
				
				@Override
				public void onClick(View v) {
					// Passing the entry object through putExtra requires MyIntegralVo to be
					// Serializable or Parcelable.
					startActivity(new Intent(mThis, IntegralDetailActivity.class).putExtra("start_data", item));
				}
			});
			return holder.getConvertView();
		}

		@Override
		public long getItemId(int position) {
			return 0;
		}
		
	}
	
	/**
	 * Builds the month label from a millisecond timestamp in the device's default time zone. The
	 * year is prefixed only when it differs from the current year. Calendar.MONTH is zero-based,
	 * so March yields 2 and the +1 gives "3月"; a March entry from an earlier year becomes
	 * "<year>年3月".
	 */
	private String makeMonthStr(long timestamp){
		Calendar ca = Calendar.getInstance();
		ca.setTimeInMillis(timestamp);
		Calendar now = Calendar.getInstance();
		int month = ca.get(Calendar.MONTH) + 1;
		if(ca.get(Calendar.YEAR) == now.get(Calendar.YEAR)){
			return month + "月";
		}else{
			return ca.get(Calendar.YEAR) + "年" + month + "月";
		}
	}

}
