/*
 * Receives WeChat Pay results: the SDK hands the launching intent to onResp, which posts a
 * PaySuccessEvent with the error code and prepay id on the default EventBus and closes the
 * activity.
 */
package com.bellalia.dgroupdoctorcompany.wxapi;

import android.content.Intent;
import android.os.Bundle;

import com.bellalia.common.bean.PaySuccessEvent;
import com.bellalia.openbridges.R;
import com.bellalia.openbridges.activity.PayBaseActivity;
import com.bellalia.openbridges.app.Constants;
import com.tencent.mm.sdk.modelbase.BaseReq;
import com.tencent.mm.sdk.modelbase.BaseResp;
import com.tencent.mm.sdk.modelpay.PayResp;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

import org.greenrobot.eventbus.EventBus;

public class WXPayEntryActivity extends PayBaseActivity implements IWXAPIEventHandler {
	
    private IWXAPI api;
    String prepayId;
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.open_pay_result);
        api = WXAPIFactory.createWXAPI(this, Constants.WeiXinAppID);
        api.handleIntent(getIntent(), this);
	}

	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		setIntent(intent);
        // Handles the intent a reused instance receives, not only the one from onCreate.
        api.handleIntent(intent, this);
	}

	@Override
	public void onReq(BaseReq req) {
		
	}

	@Override
	public void onResp(BaseResp resp) {
		// 5: pay response
		if (resp.getType() == 5) {
				// The event is built and posted for every error code, so subscribers must check
				// errCode to tell success from failure.
				PaySuccessEvent event = new PaySuccessEvent(resp.errCode);
				if(resp.errCode == 0){
					resp.getClass().getName();
				}

			if (resp instanceof PayResp) {
				// prepayId is kept in a field, so a response that is not a PayResp reuses the
				// previous value.
				prepayId = ((PayResp) resp).prepayId;
			}
				event.prepayId=prepayId;
				EventBus.getDefault().post(event);
			finish();
		}
	}

}
