package com.bellalia.healthplanlibrary.doctor.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bellalia.healthplanlibrary.R;
import com.bellalia.healthplanlibrary.doctor.DoctorHelper;
import com.bellalia.healthplanlibrary.doctor.common.BaseActivity;
import com.bellalia.healthplanlibrary.doctor.utils.CommonUitls;
import com.nostra13.universalimageloader.core.ImageLoader;

/**
 * Shows a plan's QR code with its title and price, next to the current doctor's profile from
 * DoctorHelper.method.
 */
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
		// The price extra must be an integer string in hundredths. Integer division truncates, so
		// "1999" shows ￥19. A null or non-numeric extra throws NumberFormatException.
		tv_price.setText("￥" + Integer.parseInt(price) / 100);
		ImageLoader.getInstance().displayImage(qrCodePath, img_qr, CommonUitls.getOptions());

		tv_item_name.setText(DoctorHelper.method.getName());
		tv_item_desc.setText(DoctorHelper.method.getDepartments() + " - " + DoctorHelper.method.getTitle());
		tv_item_info.setText(DoctorHelper.method.getHospital());
		
		// Uses the head-image display options, separate from those used for the QR code.
		ImageLoader.getInstance().displayImage(DoctorHelper.method.getHeadPicFileName(), 
				item_img, CommonUitls.getHeadOptions());
		
	}

	@Override
	public void onClick(View v) {
		
	}

	@Override
	public void onLeftClick(View v) {
		finish();
	}

}
