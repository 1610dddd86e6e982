/*
 * Shows a QR code image with the title and price passed in the intent, next to the signed-in
 * doctor's name, department, title, hospital and head picture. Everything is filled once in
 * onCreate. Both images are loaded through ImageLoader using option sets from CommonUitls. The
 * back control simply closes the screen.
 */
package com.bellalia.healthplanlibrary.doctor.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import java.math.BigDecimal;

import com.bellalia.healthplanlibrary.R;
import com.bellalia.healthplanlibrary.doctor.DoctorHelper;
import com.bellalia.healthplanlibrary.doctor.common.BaseActivity;
import com.bellalia.healthplanlibrary.doctor.utils.CommonUitls;
import com.nostra13.universalimageloader.core.ImageLoader;

public class PlanQrActivity extends BaseActivity implements View.OnClickListener {

	private ImageView item_img;
	private String qrCodePath;
	private String title;
	private String price;
	private TextView tv_name;
	private TextView tv_price;
	private TextView tv_item_name;
	private TextView tv_item_desc;
	private ImageView img_qr;
	private TextView tv_item_info;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.health_planqr);
		
		qrCodePath = getIntent().getStringExtra("qrCodePath");
		title = getIntent().getStringExtra("title");
		price = getIntent().getStringExtra("price");
		
		item_img = (ImageView) getViewById(R.id.item_img);
		img_qr = (ImageView) getViewById(R.id.img_qr);
		tv_name = (TextView) getViewById(R.id.tv_name);
		tv_price = (TextView) getViewById(R.id.tv_price);
		tv_item_name = (TextView) getViewById(R.id.tv_item_name);
		tv_item_desc = (TextView) getViewById(R.id.tv_item_desc);
		tv_item_info = (TextView) getViewById(R.id.tv_item_info);
		
		tv_name.setText(title);
		// The price extra is a numeric string in hundredths, so "1999" shows ￥19.99. A null extra
		// shows no amount, and a non-numeric extra is shown as given.
		tv_price.setText("￥" + formatPrice(price));
		// ImageLoader fetches the image asynchronously, so img_qr is filled after onCreate
		// returns.
		ImageLoader.getInstance().displayImage(qrCodePath, img_qr, CommonUitls.getOptions());

		// DoctorHelper.method is read with no null check, so it must be set before this screen
		// starts.
		tv_item_name.setText(DoctorHelper.method.getName());
		tv_item_desc.setText(DoctorHelper.method.getDepartments() + " - " + DoctorHelper.method.getTitle());
		tv_item_info.setText(DoctorHelper.method.getHospital());
		
		ImageLoader.getInstance().displayImage(DoctorHelper.method.getHeadPicFileName(), 
				item_img, CommonUitls.getHeadOptions());
		
	}

	/**
	 * Trims the text, parses it as a BigDecimal, moves the point two places left, drops trailing
	 * zeros and prints without an exponent. For example "2000" gives "20", "1990" gives "19.9" and
	 * " 5 " gives "0.05".
	 */
	private static String formatPrice(String cents) {
		if (cents == null) {
			return "";
		}
		try {
			return new BigDecimal(cents.trim()).movePointLeft(2).stripTrailingZeros().toPlainString();
		} catch (NumberFormatException e) {
			return cents;
		}
	}

	@Override
	public void onClick(View v) {
		
	}

	@Override
	public void onLeftClick(View v) {
		finish();
	}

}
