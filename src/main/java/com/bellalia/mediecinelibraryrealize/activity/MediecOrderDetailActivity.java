/*
 * Shows one medicine purchase order that is loaded from the server by its id. onCreate runs
 * initData first, which reads the order id, the launch flag and the stored device coordinates. It
 * then runs initView, which binds the views, opens a progress dialog and starts
 * REQUEST_ORDER_DETAIL. doInBackground answers that code with mAction.getOrderDetail. onSuccess
 * and onFailure both dismiss the dialog. A successful response is kept in info and passed to
 * setData, which fills the status, shop, delivery and drug list views. Clicks on the shop block or
 * on the confirm button read info, so most of them do nothing until the response has arrived.
 */
package com.bellalia.mediecinelibraryrealize.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bellalia.common.http.HttpException;
import com.bellalia.common.utils.TimeUtils;
import com.bellalia.common.utils.ToastUtil;
import com.bellalia.common.widget.NoScrollerListView;
import com.bellalia.common.media.utils.SharedPreferenceUtil;
import com.bellalia.common.media.net.CustomImagerLoader;
import com.bellalia.mediecinelibraryrealize.R;
import com.bellalia.mediecinelibraryrealize.adapter.DrugDetailAdapter;
import com.bellalia.mediecinelibraryrealize.entity.OrderDetailInfo;
import com.bellalia.mediecinelibraryrealize.model.results.OrderDetailResponse;
import com.bellalia.mediecinelibraryrealize.utils.AddressUtils;

public class MediecOrderDetailActivity extends HaveTitleBaseActivity {

	/**
	 * Request code that links the request() call in initView to the matching branches in
	 * doInBackground and onSuccess.
	 */
	private static final int REQUEST_ORDER_DETAIL = 1001;
	private String orderId;
	private TextView order_no_txt;
	private TextView order_type_txt;
	private ImageView location_img;
	private LinearLayout done_layout;
	private TextView order_get_time_txt;
	private TextView drug_get_time_txt;
	private TextView refused_reason_txt;
	private ImageView shop_img;
	private TextView shop_name_txt;
	private TextView shop_address_txt;
	private RelativeLayout shop_info_layout;
	private TextView get_drug_type_txt;
	private TextView consignee_name_txt;
	private TextView phone_txt;
	private TextView address_txt;
	private NoScrollerListView lvMediec;
	private LinearLayout drug_list_tip_layout;
	private TextView drug_list_count_txt;
	private DrugDetailAdapter adapter;
	private View done_line_view;
	private RelativeLayout confirm_layout;
	private Button confirm_btn;
	/**
	 * Device coordinates kept as strings from shared preferences, "0" when none were stored, and
	 * sent with the detail request.
	 */
	private String latitude, longtitude;
	/**
	 * Order from the last successful response; it stays null until onSuccess sets it and is read
	 * by onClick and by the adapter override in setData.
	 */
	private OrderDetailInfo info;
	public static final String ORDER_ID = "orderId";
	public static final String LATITUDE = "latitude";
	public static final String LONGITUDE = "longitude";
	/**
	 * initData reads this extra with default 0, which replaces the field's initial value of 1, so
	 * a launch without the extra takes the flag-0 path in onClick.
	 */
	public static final String FLAG = "flag";
	//flag 0:从待买药的药单跳转过来的 1:从购买单列表跳转过来的
	private int flag = 1;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.mediec_order_detail);
		setTheme(R.style.ActionSheetStyleiOS7);
		// initData has to run before initView, because initView starts the request that sends
		// orderId and the coordinates.
		initData();
		initView();
	}

	private void initData() {
		Intent intent = getIntent();
		orderId = intent.getStringExtra(ORDER_ID);
		latitude = SharedPreferenceUtil.getString(this, "mLatitude", "0");
		longtitude = SharedPreferenceUtil.getString(this, "mLongitude", "0");
		flag = intent.getIntExtra(FLAG, 0);
	}

	private void initView() {
		setTitle(getString(R.string.order_detail_str));
		order_no_txt = getViewById(R.id.order_no_txt);
		order_type_txt = getViewById(R.id.order_type_txt);
		location_img = getViewById(R.id.location_img);
		done_layout = getViewById(R.id.done_layout);
		order_get_time_txt = getViewById(R.id.order_get_time_txt);
		drug_get_time_txt = getViewById(R.id.drug_get_time_txt);
		refused_reason_txt = getViewById(R.id.refused_reason_txt);
		confirm_layout = getViewById(R.id.confirm_layout);
		shop_info_layout = getViewById(R.id.shop_info_layout);
		shop_info_layout.setOnClickListener(this);
		confirm_btn = getViewById(R.id.confirm_btn);
		confirm_btn.setOnClickListener(this);
		shop_img = (ImageView) findViewById(R.id.shop_img);
		shop_name_txt = (TextView) findViewById(R.id.shop_name_txt);
		shop_address_txt = (TextView) findViewById(R.id.shop_address_txt);
		get_drug_type_txt = (TextView) findViewById(R.id.get_drug_type_txt);
		consignee_name_txt = (TextView) findViewById(R.id.consignee_name_txt);
		phone_txt = (TextView) findViewById(R.id.phone_txt);
		address_txt = (TextView) findViewById(R.id.address_txt);
		lvMediec = (NoScrollerListView) findViewById(R.id.lvMediec);
		lvMediec.setFocusable(false);
		drug_list_tip_layout = (LinearLayout) findViewById(R.id.drug_list_tip_layout);
		drug_list_count_txt = (TextView) findViewById(R.id.drug_list_count_txt);
		done_line_view = getViewById(R.id.done_line_view);
		// Both onSuccess and onFailure dismiss this dialog, so it closes whatever the outcome.
		showDialog();
		request(REQUEST_ORDER_DETAIL);
	}

	/**
	 * Lays out the screen by order status. Status 1 shows the waiting time. Status 2 shows the
	 * receive time. Status 3 shows the receive time and the sale time. Status 5 turns the label
	 * red, hides the confirm button and shows the reason. Any other status leaves the label empty
	 * in the default orange. Views that a branch does not touch keep their state from the layout.
	 */
	private void setData(OrderDetailInfo infos) {
		if (!TextUtils.isEmpty(infos.getSalesOrderId())) {
			order_no_txt.setText(String.format(getString(R.string.order_no), infos.getSalesOrderId()));
		}
		String order_type_str = "";
		int order_type_color = getResources().getColor(R.color.color_F5A623);
		switch (infos.getStatus()) {
		//待接单
		case 1:
			// The waiting interval is computed from the response's server time and the order's
			// create time, so the device clock plays no part in it.
			order_type_str = String.format(getString(R.string.wait_order_time),
					TimeUtils.getTimeInterval(Long.valueOf(infos.getServerTime()), Long.valueOf(infos.getCreateTime())));
			break;
		//待买药
		case 2:
			// Delivery type 2 and every other type differ only in the label; both branches show
			// the done block with the receive time.
			if (2 == infos.getDeliveryType()) {//配送
				order_type_str = getString(R.string.wait_drug_shop);
				done_layout.setVisibility(View.VISIBLE);
				order_get_time_txt.setText(String.format(getString(R.string.order_get_time), TimeUtils.f_long_3_str(infos.getReceiveTime())));
			} else {
				order_type_str = getString(R.string.oneself_get);
				done_layout.setVisibility(View.VISIBLE);
				order_get_time_txt.setText(String.format(getString(R.string.order_get_time), TimeUtils.f_long_3_str(infos.getReceiveTime())));
			}
			// Only status 3 fills the sale time, so here the sale time line and its divider are
			// hidden.
			done_line_view.setVisibility(View.GONE);
			drug_get_time_txt.setVisibility(View.GONE);
			break;
			//已完成
		case 3:
			order_type_str = getString(R.string.order_done);
			done_layout.setVisibility(View.VISIBLE);
			order_get_time_txt.setText(String.format(getString(R.string.order_get_time), TimeUtils.f_long_3_str(infos.getReceiveTime())));
			drug_get_time_txt.setText(String.format(getString(R.string.drug_get_time), TimeUtils.f_long_3_str(infos.getSalesTime())));
			break;
			//已拒绝
		case 5:
			order_type_str = getString(R.string.drug_shop_refuse);
			// Refused orders replace the default orange with the red color chosen here.
			order_type_color = getResources().getColor(R.color.color_FF7D86);
			confirm_layout.setVisibility(View.GONE);
			refused_reason_txt.setVisibility(View.VISIBLE);
			if (!TextUtils.isEmpty(infos.getReason())) {
				refused_reason_txt.setText(String.format(getString(R.string.refused_reason), infos.getReason()));
			}
			break;

		default:
			break;
		}
		order_type_txt.setTextColor(order_type_color);
		order_type_txt.setText(order_type_str);
		// Without a logo URL the default shop icon is set as the background instead of being
		// loaded.
		if (!TextUtils.isEmpty(infos.getLogoUrl())) {
			CustomImagerLoader.getInstance().loadImage(shop_img, infos.getLogoUrl(), R.drawable.icon_shop, R.drawable.icon_shop);
		} else {
			shop_img.setBackgroundResource(R.drawable.icon_shop);
		}
		if (!TextUtils.isEmpty(infos.getCompanyName())) {
			shop_name_txt.setText(infos.getCompanyName());
		}
		if (!TextUtils.isEmpty(infos.getStoreAddress())) {
			// When a distance is present it is formatted next to the store address; otherwise the
			// bare address is shown.
			if (!TextUtils.isEmpty(infos.getDistance())) {
				shop_address_txt.setText(String.format(getResources().getString(R.string.address_str), infos.getStoreAddress(), infos.getDistance()));
			} else {
				shop_address_txt.setText(infos.getStoreAddress());
			}
		}
		// Only delivery type 2 shows the consignee name, phone and address, with the address
		// prefixed by the province, city and county text from AddressUtils; any other type hides
		// these views.
		if (2 == infos.getDeliveryType()) {
			get_drug_type_txt.setText(String.format(getString(R.string.get_drug_type), getString(R.string.send_drug)));
			location_img.setVisibility(View.VISIBLE);
			consignee_name_txt.setVisibility(View.VISIBLE);
			phone_txt.setVisibility(View.VISIBLE);
			address_txt.setVisibility(View.VISIBLE);
			if (!TextUtils.isEmpty(infos.getName())) {
				consignee_name_txt.setText(String.format(getResources().getString(R.string.consignee_name), infos.getName()));
			}
			if (!TextUtils.isEmpty(infos.getContactPhone())) {
				phone_txt.setText(infos.getContactPhone());
			}
			if (!TextUtils.isEmpty(infos.getAddress())) {
				address_txt.setText(AddressUtils.getAddress(this, infos.getAreaProvince(), infos.getAreaCity(), infos.getAreaCounty()) + infos.getAddress());
			}
		} else {
			get_drug_type_txt.setText(String.format(getString(R.string.get_drug_type), getString(R.string.own_get)));
			location_img.setVisibility(View.GONE);
			consignee_name_txt.setVisibility(View.GONE);
			phone_txt.setVisibility(View.GONE);
			address_txt.setVisibility(View.GONE);
		}
		// A new adapter is built on each call, and an empty or null goods list hides both the list
		// and its header.
		if (infos.getGoodsInfo() != null && infos.getGoodsInfo().size() > 0) {
			// This override shows the buy number only for completed orders (status 3). It reads
			// the field info rather than infos, which works because onSuccess assigns info before
			// calling setData.
			adapter = new DrugDetailAdapter(this) {
				public void setBuyNumber (String buyNum, TextView txt) {
					super.setBuyNumber(buyNum, txt);
					if (3 != info.getStatus()) {
						return;
					}
					if (!TextUtils.isEmpty(buyNum) && txt != null) {
						txt.setVisibility(View.VISIBLE);
						txt.setText(buyNum);
					}
				}
			};
			lvMediec.setAdapter(adapter);
			drug_list_tip_layout.setVisibility(View.VISIBLE);
			lvMediec.setVisibility(View.VISIBLE);
			drug_list_count_txt.setText(String.format(getResources().getString(R.string.drug_list_count), String.valueOf(infos.getGoodsInfo().size())));
			adapter.addData(infos.getGoodsInfo());
			adapter.notifyDataSetChanged();
		} else {
			drug_list_tip_layout.setVisibility(View.GONE);
			lvMediec.setVisibility(View.GONE);
		}
	}

	@Override
	public void onClick(View v) {
		super.onClick(v);
		int id = v.getId();
		// Opens MedicineRemindActivity in drug-shop-info mode and passes the recipe, store, shop
		// coordinates and order status.
		if (id == R.id.shop_info_layout) {
			if (info == null) {
				return;
			}
			Intent intent = new Intent(this, MedicineRemindActivity.class);
			intent.putExtra("mode", MedicineRemindActivity.MODE_DRUG_SHOP_INFO);
			intent.putExtra("recipeId", info.getRecipeId());
			intent.putExtra("drugStoreId", info.getDrugStoreId());
			intent.putExtra("mShopLatitude", info.getLatitude());
			intent.putExtra("mShopLongitude", info.getLongitude());
			intent.putExtra("orderStatus", info.getStatus());
			startActivity(intent);
		} else if (id == R.id.confirm_btn) {
			// Flag 1 just closes the screen; any other flag opens the recipe detail for this
			// order's patient and then closes this screen.
			if (flag == 1) {
				finish();
			} else {
				if (info == null) {
					return;
				}
				Intent intent = new Intent(this, MediecDetialActivity.class);
				intent.putExtra("recipe_id", info.getRecipeId());
				intent.putExtra("Patientid", info.getPatientId());
				intent.putExtra("name", info.getName());
				startActivity(intent);
				finish();
			}
		}
	}



	@Override
	public Object doInBackground(int what) throws HttpException {
		switch (what) {
		case REQUEST_ORDER_DETAIL:
			// The longitude is passed before the latitude in this call.
			return mAction.getOrderDetail(orderId, longtitude, latitude);
		default:
			break;
		}
		// Request codes not handled here go to the base class.
		return super.doInBackground(what);
	}

	@Override
	public void onSuccess(int what, Object obj) {
		super.onSuccess(what, obj);
		dismissDialog();
		switch (what) {
		case REQUEST_ORDER_DETAIL:
			// A null result shows the generic failure toast, and an unsuccessful response shows
			// the server's message. A successful response with no data changes nothing and leaves
			// info null.
			if (obj != null) {
				OrderDetailResponse data = (OrderDetailResponse) obj;
				if (!data.isSuccess()) {
					ToastUtil.showToast(this, data.getResultMsg());
				} else {
					if (data.getData() != null) {
						info = data.getData();
						setData(data.getData());
					}
				}
			} else {
				ToastUtil.showToast(this, getResources().getString(R.string.data_failed));
			}
			break;
		default:
			break;
		}
	}


	@Override
	public void onFailure(int what, int status, Object obj) {
		super.onFailure(what, status, obj);
		dismissDialog();
		// Failures of any request code show the same generic message.
		ToastUtil.showToast(this, getResources().getString(R.string.data_failed));
	}
}
