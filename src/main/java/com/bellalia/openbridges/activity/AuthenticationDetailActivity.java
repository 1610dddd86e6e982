/*
 * Shows one authorization's details (app icon, app name, limit and update time) from the
 * PayBridgeModel passed under the "mode" extra. The icon URL is looked up by app id through
 * OpenIterfaceInit.getAppInfo. Tapping tv_cancel sets screenState to 1 on the model and opens
 * PayActivity with it under "model" and flag "3" in a new task. The activity registers with
 * EventBus in onCreate and unregisters in onDestroy.
 */
package com.bellalia.openbridges.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bellalia.common.media.net.CustomImagerLoader;
import com.bellalia.common.media.utils.TimeUtils;
import com.bellalia.openbridges.R;
import com.bellalia.openbridges.entity.PayBridgeModel;
import com.bellalia.openbridges.entity.PayState;
import com.bellalia.openbridges.utils.OpenIterfaceInit;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class AuthenticationDetailActivity extends PayBaseActivity {
	PayBridgeModel info;
	ImageView iv_image;
	TextView tv_appname;
	TextView tv_authorizenum;
	TextView tv_authorizetime;
	Handler handler =new Handler(){
		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
		}
	};
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_authenticationdetail);
		EventBus.getDefault().register(this);
		// The extra must be present, because info's fields are read below without a null check.
		info = (PayBridgeModel)getIntent().getSerializableExtra("mode");
		findViewById(R.id.tv_cancel).setOnClickListener(this);
		setTitle("授权详情");
		iv_image = (ImageView) findViewById(R.id.iv_image);
		tv_appname = (TextView) findViewById(R.id.tv_appname);
		tv_authorizenum = (TextView) findViewById(R.id.tv_authorizenum);
		tv_authorizetime= (TextView) findViewById(R.id.tv_authorizetime);
		
		PayBridgeModel model= OpenIterfaceInit.getAppInfo(info.appId, "");
		// When getAppInfo finds nothing, an empty URL is passed together with the default
		// drawable.
		String url = model!=null?model.headPic:"";
		 CustomImagerLoader.getInstance().loadImageFillet(iv_image, url, R.drawable.open_litterapp_defaut);
		 tv_appname.setText(info.appName);
		 // Concatenating with an empty string makes this call the text overload of setText,
		 // whatever the type of limit.
		 tv_authorizenum.setText(""+info.limit);
		 tv_authorizetime.setText(TimeUtils.getTimeDay6(info.updateTime));
	}
	
	@Override
	public void onClick(View v) {
		super.onClick(v);
		if (v.getId() == R.id.tv_cancel) {
			startPay();
		}
	}
	
	public void startPay() {
		// The model is changed before it is put into the intent, so PayActivity receives
		// screenState 1.
		info.screenState = 1;
		Intent intent = new Intent(this,PayActivity.class);
		intent.putExtra("model", info);
		intent.putExtra("flag", "3");
		intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);//跳转到新的task栈，而不是本应用的
		startActivity(intent);
	}
	
	@Subscribe(threadMode = ThreadMode.MAIN)
	public void onEventMainThread(PayState state) {
		switch (state.status) {
			
		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Pairs with the register in onCreate; without it the bus would keep a reference to the
		// destroyed activity.
		EventBus.getDefault().unregister(this);
	}
	
}
