/*
 * Lists the cities of one province from the bundled asset city.json. The province id and the area
 * label come from the "id" and "area" intent extras. Loading goes through BaseActivity's request,
 * doInBackground and onSuccess/onFailure cycle, which runs on create and again on each
 * pull-to-refresh. Picking a city returns RESULT_OK with "area" set to the old label plus the city
 * name, then closes the screen. onActivityResult forwards any child result unchanged and closes
 * too.
 */
package com.bellalia.edc.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import com.bellalia.common.http.HttpException;
import com.bellalia.common.json.JsonMananger;
import com.bellalia.edc.adapter.CityAdapter;
import com.bellalia.edc.http.bean.City;
import com.bellalia.healthplanlibrary.doctor.common.BaseActivity;
import com.bellalia.mdt.R;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.listener.PauseOnScrollListener;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

public class CityActivity extends BaseActivity implements View.OnClickListener, AdapterView.OnItemClickListener, PullToRefreshBase.OnRefreshListener<ListView> {
	private String id;
	private String area;
	private TextView tv_title;
	private Button btn_left;
	/**
	 * Passed to request; the callbacks in this class don't branch on it.
	 */
	private final int GETAREA = 1698;
	private PullToRefreshListView refreshlistview;
    private CityAdapter adapter;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.city_layout);
		id = getIntent().getStringExtra("id");
		area = getIntent().getStringExtra("area");
		tv_title = getViewById(R.id.tv_title);
		tv_title.setText(area);
		btn_left = getViewById(R.id.btn_left);
		btn_left.setText("选择地区");
		btn_left.setOnClickListener(this);
		refreshlistview = getViewById(R.id.refreshlistview);
		refreshlistview.setOnScrollListener(new PauseOnScrollListener(
				ImageLoader.getInstance(), true, true));
		refreshlistview.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
		refreshlistview.setOnItemClickListener(this);
		refreshlistview.setOnRefreshListener(this);
		adapter=new CityAdapter(context);
		refreshlistview.setAdapter(adapter);
		if(mDialog!=null){
			mDialog.show();
		}
		request(GETAREA);
	}
	
	@Override
	public Object doInBackground(int what) throws HttpException {
		try {
			// The whole asset is read and parsed on every load, then filtered in memory.
			InputStream in=context.getAssets().open("city.json");
			String json;
			try {
				json=inputSteamToString(in);
			} finally {
				// Closed in finally so the stream is released even if reading fails.
				in.close();
			}
			ArrayList<City> resultcity=new ArrayList<City>();
			List<City> list= JsonMananger.jsonToList(json, City.class);
			if (list!=null && list.size()>0) {
				for (City city : list) {
					// Keeps only cities whose province id equals the "id" extra; a null extra
					// matches nothing, giving an empty list.
					if (city.getProID().equals(id)) {
						resultcity.add(city);
					}
				}
			}
			return resultcity;
		} catch (IOException e) {
			e.printStackTrace();
		}
		return null;
	}
	
	/**
	 * Reads in 1024-byte chunks and decodes as UTF-8 only once all bytes are collected, so
	 * multi-byte characters split across chunks still decode correctly.
	 */
	public String inputSteamToString(InputStream in) throws IOException {
		ByteArrayOutputStream out=new ByteArrayOutputStream();
		byte[] buffer=new byte[1024];
		int len=-1;
		while((len=in.read(buffer, 0, buffer.length))!=-1){
			out.write(buffer, 0, len);
		}
		return new String(out.toByteArray(), "UTF-8");
	}
	
	@SuppressWarnings("unchecked")
	@Override
	public void onSuccess(int what, Object obj) {
		super.onSuccess(what, obj);
		// The refresh indicator and the dialog are cleared first on both success and failure, so
		// neither is left spinning.
		refreshlistview.onRefreshComplete();
		if(mDialog!=null&&mDialog.isShowing()){
			mDialog.dismiss();
		}
		if (obj!=null) {
			ArrayList<City> list=(ArrayList<City>) obj;
			adapter.setDataSet(list);
			adapter.notifyDataSetChanged();
		}
		// The empty view is set whenever no cities are held, including after a null result on
		// first load.
		if(adapter.getDataSet()==null||adapter.getDataSet().size()==0){
			refreshlistview.setEmptyView(LayoutInflater.from(this).inflate(R.layout.layout_empty, null));
		}
	}
	
	@Override
	public void onFailure(int what, int error, Object obj) {
		super.onFailure(what, error, obj);
		refreshlistview.onRefreshComplete();
		if(mDialog!=null&&mDialog.isShowing()){
			mDialog.dismiss();
		}
	}
	
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// The pull-to-refresh list counts its header as row 0, so position 1 maps to the first
		// city.
		City city=adapter.getDataSet().get(position-1);
		// The target class doesn't matter here; the intent only carries the result back to the
		// caller.
		Intent data=new Intent(this, CityActivity.class);
		// For example, area "Province" and city "Town" return "Province Town".
		data.putExtra("area", area+" "+city.getName());
		setResult(RESULT_OK, data);
		finish();
	}
	
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Passes the child's result code and data straight back to this screen's caller, then
		// closes.
		setResult(resultCode, data);
		finish();
	}

	@Override
	public void onRefresh(PullToRefreshBase<ListView> refreshView) {
		// Pull-to-refresh repeats the same load as onCreate, with the dialog shown again.
		if(mDialog!=null){
			mDialog.show();
		}
		request(GETAREA);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.btn_left:
			finish();
			break;
		}
	}
	
}
