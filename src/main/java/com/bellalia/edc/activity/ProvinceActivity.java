/*
 * Lets the user pick an area and returns it to the caller as an "area" string extra with
 * RESULT_OK. onCreate wires the back button, four shortcut labels and a list, then calls
 * request(GETAREA). doInBackground parses the bundled province.json asset into a list of Province,
 * and onSuccess loads that list into the adapter or shows an empty view. Tapping a province either
 * finishes at once with its name or opens CityActivity, whose result this activity passes straight
 * back to its own caller before finishing.
 */
package com.bellalia.edc.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.TextView;

import com.bellalia.common.http.HttpException;
import com.bellalia.common.json.JsonMananger;
import com.bellalia.common.widget.NoScrollerListView;
import com.bellalia.edc.adapter.ProvinceAdapter;
import com.bellalia.edc.http.bean.Province;
import com.bellalia.healthplanlibrary.doctor.common.BaseActivity;
import com.bellalia.mdt.R;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;

public class ProvinceActivity extends BaseActivity implements View.OnClickListener, AdapterView.OnItemClickListener{
	private TextView tv_title,tv_beijing,tv_shanghai,tv_guangzhou,tv_shenzhen;
	private Button btn_left;
	
	private ProvinceAdapter adapter;
	private NoScrollerListView refreshlistview;
	
	/**
	 * Code passed to request() and received back as "what"; the callbacks here never check it
	 * because this is the only request made.
	 */
	private final int GETAREA = 1698;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.province_layout);
		
		tv_title = (TextView) getViewById(R.id.tv_title);
		tv_title.setText("选择地区");
		
		btn_left = (Button) getViewById(R.id.btn_left);
		btn_left.setOnClickListener(this);
		
		tv_beijing = (TextView) getViewById(R.id.tv_beijing);
		tv_beijing.setOnClickListener(this);
		tv_shanghai = (TextView) getViewById(R.id.tv_shanghai);
		tv_shanghai.setOnClickListener(this);
		tv_guangzhou = (TextView) getViewById(R.id.tv_guangzhou);
		tv_guangzhou.setOnClickListener(this);
		tv_shenzhen = (TextView) getViewById(R.id.tv_shenzhen);
		tv_shenzhen.setOnClickListener(this);
		
		refreshlistview = (NoScrollerListView) getViewById(R.id.refreshlistview);
		refreshlistview.setOnItemClickListener(this);
		adapter = new ProvinceAdapter(context);
		refreshlistview.setAdapter(adapter);
		
		// The dialog is shown before the load and dismissed in both onSuccess and onFailure, so
		// either outcome closes it.
		if(mDialog != null)
			mDialog.show();
		request(GETAREA);
	}
	@Override
	public Object doInBackground(int what) throws HttpException {
		// Reads from the app's assets, not the network; an IOException yields null, which
		// onSuccess treats as no data, and the stream is closed in finally whether parsing
		// succeeds or not.
		InputStream in = null;
		try {
			in = context.getAssets().open("province.json");
			String area = inputSteamToString(in);
			return JsonMananger.jsonToList(area, Province.class);
		} catch (IOException e) {
			e.printStackTrace();
			return null;
		} finally {
			if (in != null) {
				try {
					in.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
		}
	}
	/**
	 * Copies the whole stream in 1024-byte chunks and decodes only at the end, so a multi-byte
	 * UTF-8 character split across two chunks still decodes correctly; a 2500-byte file is read as
	 * 1024, 1024 and 452 bytes before read returns -1.
	 */
	public String inputSteamToString(InputStream in) throws IOException{  
		ByteArrayOutputStream baos = new ByteArrayOutputStream();  
        byte[] temp= new byte[1024];  
        int size = 0;  
        while((size=in.read(temp, 0, temp.length))!=-1){  
            baos.write(temp, 0, size);  
        }  
          
        String data = new String(baos.toByteArray(), "UTF-8");  
          
        return data;  
    }
	@Override
	public void onSuccess(int what, Object result) {
		super.onSuccess(what, result);
		if(mDialog != null && mDialog.isShowing())
			mDialog.dismiss();
		// A null result leaves whatever the adapter already held untouched.
		if(result != null) {
			ArrayList<Province> datas = (ArrayList<Province>) result;
			adapter.setDataSet(datas);
			adapter.notifyDataSetChanged();
		}
		// The empty view is attached only when the adapter ends up with no rows, either because
		// nothing was loaded or because the parsed list was empty.
		if(adapter.getDataSet() == null || adapter.getDataSet().size() == 0) {
			View v = LayoutInflater.from(this).inflate(R.layout.layout_empty, null);
			refreshlistview.setEmptyView(v);
		}
	}
	@Override
	public void onFailure(int what, int error, Object msg) {
		super.onFailure(what, error, msg);
		if(mDialog != null && mDialog.isShowing())
			mDialog.dismiss();
	}
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long rowId) {
		// position indexes directly into the adapter's data set.
		Province bean = adapter.getDataSet().get(position);
		String id = bean.getProID();
		// These provinces have no city level, so the selection ends here
		if("1".equals(id) || "2".equals(id) || "9".equals(id) ||
				"27".equals(id) || "32".equals(id) || "33".equals(id) ||
				"34".equals(id) ||"35".equals(id)) {
			Intent data = new Intent();
			data.putExtra("area",bean.getName());
			setResult(RESULT_OK, data);
			finish();
		} else {
			// Every other province continues to CityActivity with its id and name under request
			// code 100.
			Intent intent = new Intent(this,CityActivity.class);
			intent.putExtra("id", bean.getProID());
			intent.putExtra("area",bean.getName());
			startActivityForResult(intent, 100);
		}
	}
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		setResult(resultCode, data);
		finish();
	}
	@Override
	public void onClick(View v) {
		switch(v.getId()) {
		case R.id.btn_left:
			finish();
			break;
		// Each shortcut label finishes with a fixed area string instead of going through the list;
		// the Guangzhou and Shenzhen strings put the province name before the city name, separated
		// by a space.
		case R.id.tv_beijing://北京
			Intent data = new Intent();
			data.putExtra("area","北京市");
			setResult(RESULT_OK, data);
			finish();
			break;
		case R.id.tv_shanghai://上海
			data = new Intent();
			data.putExtra("area","上海市");
			setResult(RESULT_OK, data);
			finish();
			break;
		case R.id.tv_guangzhou://广州
			data = new Intent();
			data.putExtra("area","广东省 广州市");
			setResult(RESULT_OK, data);
			finish();
			break;
		case R.id.tv_shenzhen://深圳
			data = new Intent();
			data.putExtra("area","广东省 深圳市");
			setResult(RESULT_OK, data);
			finish();
			break;
		default:break;
		}
	}
	
	
}
