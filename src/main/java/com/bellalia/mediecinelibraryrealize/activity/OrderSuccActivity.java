/*
 * Confirmation screen shown after a medicine order is placed, built only from intent extras and
 * the stored device coordinates, with no network call. Delivery type 1 in the RecomendData extra
 * means self pickup: it shows the shop phone, which can be dialled, and the shop address, which
 * opens RoutePlanActivity. Any other type shows the consignee and the delivery address from the
 * AddressInfo extra. The finish button, the title back action and the hardware back key all go
 * through goBack, which returns RESULT_OK.
 */
package com.bellalia.mediecinelibraryrealize.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bellalia.common.utils.CommonUtils;
import com.bellalia.common.media.utils.SharedPreferenceUtil;
import com.bellalia.mediecinelibraryrealize.R;
import com.bellalia.mediecinelibraryrealize.entity.AddressInfo;
import com.bellalia.mediecinelibraryrealize.entity.RecomendData;
import com.bellalia.mediecinelibraryrealize.utils.AddressUtils;

public class OrderSuccActivity extends HaveTitleBaseActivity{

	private TextView get_type_txt, phone_txt, address_txt;
	private Button finish_btn;
	private String phone;
	private ImageView right_img;
	private RelativeLayout address_layout;
	private String mLatitude, mLongitude;
	private String patientId;
	private String patientName;
	private RecomendData drugShopInfo;
	private AddressInfo addressInfo;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.mediec_order_succ);
		initData();
		initView();
		setData();
	}
	
	private void initView() {
		setTitle(getString(R.string.mediec_order_succ_str));
		get_type_txt = getViewById(R.id.get_type_txt);
		phone_txt = getViewById(R.id.phone_txt);
		address_txt= getViewById(R.id.address_txt);
		finish_btn = getViewById(R.id.finish_btn);
		finish_btn.setOnClickListener(this);
		address_layout = getViewById(R.id.address_layout);
		right_img = getViewById(R.id.right_img);
	}
	
	private void initData () {
		mLatitude = SharedPreferenceUtil.getString(this, "mLatitude", "0");
		mLongitude = SharedPreferenceUtil.getString(this, "mLongitude", "0");
		Intent intent = getIntent();
		patientId = intent.getStringExtra("patientId");
		patientName = intent.getStringExtra("patientName");
		drugShopInfo = (RecomendData)intent.getSerializableExtra("drug_shop_info");
		// The address_info extra is read only for delivery type 2.
		if (drugShopInfo != null && 2 == drugShopInfo.deliveryType) {
			addressInfo = (AddressInfo)intent.getSerializableExtra("address_info");
		}
	}

	private void setData() {
		int color = getResources().getColor(R.color.color_F5A623);
		if (drugShopInfo != null) {
			if (1 == drugShopInfo.deliveryType) {//自己取药
				// CommonUtils.getColorSpannBuilder receives the orange color, the full sentence
				// and the pickup-type words to mark inside it.
				get_type_txt.setText(CommonUtils.getColorSpannBuilder(color, getString(R.string.drug_get_type_own), new String[]{getString(R.string.drug_shop_get)}));
				if (!TextUtils.isEmpty(drugShopInfo.contactPhone)) {
					phone = drugShopInfo.contactPhone;
					// The dial listener is attached only when the shop has a real phone; the
					// placeholder text is shown without a listener, so onClick never dials it.
					phone_txt.setOnClickListener(this);
				} else {
					phone = getString(R.string.mediec_no_now);
				}
				phone_txt.setText(String.format(getString(R.string.drug_shop_phone), phone));
				address_txt.setText(String.format(getString(R.string.drug_shop_address), drugShopInfo.address));
				address_layout.setOnClickListener(this);
				right_img.setVisibility(View.VISIBLE);
			} else {//配送
				get_type_txt.setText(CommonUtils.getColorSpannBuilder(color, getString(R.string.drug_get_type_send), new String[]{getString(R.string.send_drug)}));
				StringBuffer pBuffer = new StringBuffer();
				// Name and phone are joined with three spaces into the single consignee line.
				pBuffer.append(addressInfo.getName()).append("   ").append(addressInfo.getContactPhone());
				phone_txt.setText(String.format(getString(R.string.conignee_phone), pBuffer.toString()));
				StringBuffer buffer = new StringBuffer();
				// The province, city and county prefix is added only when a location is set; the
				// street address is appended on its own check, and if both are empty the layout's
				// default text stays.
				if (!TextUtils.isEmpty(addressInfo.getLocation())) {
					buffer.append(AddressUtils.getAddress(this, addressInfo.getAreaProvince(), addressInfo.getAreaCity(), addressInfo.getAreaCounty()));
				}
				if (!TextUtils.isEmpty(addressInfo.getAddress())) {
					buffer.append(addressInfo.getAddress());
				}
				if (!TextUtils.isEmpty(buffer.toString())) {
					address_txt.setText(String.format(getString(R.string.conignee_address), buffer.toString()));
				}
			}
		}
	}

	@Override
	public void onClick(View v) {
		super.onClick(v);
		if (v.getId() == R.id.finish_btn) {
			goBack();
		} else if (v.getId() == R.id.phone_txt) {
			if (!TextUtils.isEmpty(phone)) {
				Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone));      
				startActivity(intent);
			}
		} else if (v.getId() == R.id.address_layout) {
			// Leaves the handler when any coordinate string is empty. The stored device
			// coordinates default to "0", which is not empty, so they pass this check.
			if (TextUtils.isEmpty(mLatitude) || TextUtils.isEmpty(mLongitude) || TextUtils.isEmpty(String.valueOf(drugShopInfo.latitude)) || TextUtils.isEmpty(String.valueOf(drugShopInfo.longtitude))) {
				return;
			}
			Intent intent = new Intent(this, RoutePlanActivity.class);
			intent.putExtra("mLatitude", mLatitude);
			intent.putExtra("mLongitude", mLongitude);
			intent.putExtra("mShopLatitude", String.valueOf(drugShopInfo.latitude));
			intent.putExtra("mShopLongitude", String.valueOf(drugShopInfo.longtitude));
			startActivity(intent);
		}
	}

	@Override
	public void leftBack() {
		goBack();
	}

	/**
	 * Returns RESULT_OK with an empty intent before closing, so the caller gets the same result
	 * from every exit.
	 */
	private void goBack() {
		setResult(RESULT_OK, new Intent());
		finish();
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// The back key is consumed here so it leaves through goBack rather than the default back
		// handling.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			goBack();
			return false;
		}
		return super.onKeyDown(keyCode, event);
	}
}
