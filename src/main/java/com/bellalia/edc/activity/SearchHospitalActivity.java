/*
 * Hospital search screen: each edit to the search box posts the box's trimmed text to the hospital
 * lookup endpoint. It turns the JSON reply into a list of selectable items and shows either that
 * list or a prompt to enter the hospital by hand. Choosing a row passes the item to sendObserver
 * with observer_msg_choose and closes the screen, while the manual-entry paths open
 * InputChooseAreaActivity instead. The hospitals list is shared: the response handler refills it
 * and the item click listener reads it by position.
 */
package com.bellalia.edc.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.EditText;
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
import com.bellalia.edc.adapter.SearchHospitalAdapter;
import com.bellalia.edc.http.bean.ChooseOrganization2Bean;
import com.bellalia.edc.projectshare.ui.ChooseItemUI;
import com.bellalia.edc.utils.Constants;
import com.bellalia.healthplanlibrary.doctor.common.BaseActivity;
import com.bellalia.healthplanlibrary.doctor.utils.ExitSelHospital;
import com.bellalia.mdt.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * 搜索医院Activity
 */
public class SearchHospitalActivity extends BaseActivity implements TextWatcher{
	
	/**
	 * Message code passed to sendObserver along with the chosen hospital item.
	 */
	public static final int observer_msg_choose = 1;

	/**
	 * Read from the "from" extra; when it is non-empty, a manual-entry footer row is added to the
	 * list.
	 */
	private String from;
	private InputMethodManager mInputMethodManager;

	@Nullable @BindView(R.id.search_edit) EditText mSearchEditText;

	@Nullable @BindView(R.id.search_content_container) View mSearchContainer;

	@Nullable @BindView(R.id.search_list) ListView mSearchListView;
	@Nullable @BindView(R.id.tag_name_tv) TextView tag_name_tv;
	private SearchHospitalAdapter mSearchHospitalAdapter;
	/**
	 * Refilled on each successful response. The adapter is built from this same list, so a row's
	 * position indexes it directly.
	 */
	ArrayList<ChooseItemUI.Item>hospitals=new ArrayList<ChooseItemUI.Item>();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.search_hospital);
		ButterKnife.bind(this);
		initView();
	}

	/**
	 * 绑定布局
	 */
	private void initView() {
		if (getIntent() != null) {
			from = getIntent().getStringExtra("from");
		}
		mInputMethodManager = (InputMethodManager) this
				.getSystemService(Context.INPUT_METHOD_SERVICE);
		mSearchEditText.addTextChangedListener(this);
		// The results area starts hidden and only becomes visible once a response arrives for
		// non-empty text.
		mSearchContainer.setVisibility(View.GONE);
		// Touching the list hides the keyboard. Returning false leaves the touch to the list, so
		// scrolling and item clicks still work.
		mSearchListView.setOnTouchListener(new View.OnTouchListener() {

			@Override
			public boolean onTouch(View v, MotionEvent event) {
				mInputMethodManager.hideSoftInputFromWindow(
						mSearchEditText.getWindowToken(), 0);
				return false;
			}
		});
		mSearchListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view,
									int position, long id) {
				// position indexes hospitals directly, which matches because the adapter was built
				// from the same list.
				mObserverUtil.sendObserver(ui,observer_msg_choose,hospitals.get(position));
				finish();
				ExitSelHospital.getInstance().exit();
			}
		});
		if (!TextUtils.isEmpty(from)) {
			// The view is inflated with a null parent, so its height is set explicitly, at 100
			// pixels.
			TextView addView = (TextView) LayoutInflater.from(this).inflate(R.layout.row_sort_patient_tag, null);
			addView.setHeight(100);
			addView.setText("没有找到？手动输入所在医院名称");
			addView.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					Intent intent = new Intent(context,InputChooseAreaActivity.class);
					startActivity(intent);
					finish();
				}
			});
			mSearchListView.addFooterView(addView);
		}
	}

	@Nullable @OnClick(R.id.cancel) void onClickedBack() {
		finish();
	}

	@Nullable
	@OnClick(R.id.tag_name_tv)
	void tag_name_tvClicked() {
		startActivity(new Intent(context,InputChooseAreaActivity.class));
		finish();
	}

	
	@Override
	public void beforeTextChanged(CharSequence s, int start, int count,
			int after) {
		
	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
		// Every keystroke triggers a lookup, and getAutoHospital cancels the pending one first.
		getAutoHospital(s);
	}

	@Override
	public void afterTextChanged(Editable s) {
		
	}
	/**
	 * 获取自动完成的医院信息
	 */
	public void getAutoHospital(final CharSequence sequence) {
		RequestQueue mQueue = VolleyUtil.getQueue(this);
		// Cancels every request tagged with this activity, so a lookup still pending from an
		// earlier keystroke is dropped before the new one is queued.
		mQueue.cancelAll(this);
		StringRequest request = new StringRequest(Request.Method.POST,
				Constants.BASE_GETHOSPITAL,
				new com.android.volley.Response.Listener<String>() {

					@Override
					public void onResponse(String response) {
						// The typed sequence is passed on only to decide which views to show.
						getAutoResponse(response,sequence);

					}
				}, new com.android.volley.Response.ErrorListener() {

					@Override
					public void onErrorResponse(VolleyError error) {
						ToastUtil.showErrorNet(context);
					}
				}) {
			@Override
			protected Map<String, String> getParams() throws AuthFailureError {
				Map<String, String> params = new HashMap<String, String>();
				params.put("name", mSearchEditText.getText().toString()
						.trim());
				return params;
			}
		};
		// A 5-second timeout with no retries, so a slow lookup ends in the error toast instead of
		// being repeated.
		request.setRetryPolicy(new DefaultRetryPolicy(5000, 0, 1.0f));
		request.setTag(this);
		mQueue.add(request);

	}

	protected void getAutoResponse(String response,CharSequence s) {
		ChooseOrganization2Bean bean = GJson.parseObject(response, ChooseOrganization2Bean.class);
		// Only resultCode 1 updates the screen. A null bean or any other code leaves the list and
		// views as they were.
		if (bean != null && bean.resultCode == 1) {
			if (bean.data != null) {
				hospitals.clear();
				for ( ChooseOrganization2Bean.Data data: bean.data) {
					ChooseItemUI.Item item = new ChooseItemUI.Item();
					// country becomes the item's parent id as a string, and type is fixed at 1 for
					// every hospital item.
					item.parentID=String.valueOf(data.country);
					item.id=data.id;
					item.name= data.name;
					item.type=1;
					hospitals.add(item);
				}
			}
			showDataList(s);
		}
	}
	private void showDataList(CharSequence sequence) {
		// Empty text hides the results area, even though a response was received for it.
		if(TextUtils.isEmpty(sequence)){
			mSearchContainer.setVisibility(View.INVISIBLE);
		}else{
			mSearchContainer.setVisibility(View.VISIBLE);
			// When there are no matches, the manual-entry prompt is shown in place of the list.
			if(hospitals.size()<=0){
				mSearchListView.setVisibility(View.GONE);
				tag_name_tv.setVisibility(View.VISIBLE);
			}else{
				tag_name_tv.setVisibility(View.GONE);
				mSearchListView.setVisibility(View.VISIBLE);
				// A new adapter is built on each response rather than the old one being notified.
				mSearchHospitalAdapter = new SearchHospitalAdapter(this,hospitals);
				mSearchListView.setAdapter(mSearchHospitalAdapter);
				mSearchListView.setTextFilterEnabled(true);
				
			}
		}
		
	}

}
