/*
 * Settings screen whose single entry opens LangSetActivity and whose label shows the current
 * speech language read from shared preferences.
 */
package com.bellalia.mdt.activity.me;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.bellalia.healthplanlibrary.activity.BaseActivity;
import com.bellalia.mdt.R;
import com.bellalia.mdt.util.SpUtils;

/**
 * 通用设置界面
 *
 */
public class CommonSetActivity extends BaseActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_com_setting);

		findViewById(R.id.layout_about).setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		if(v.getId() == R.id.layout_about) {
			startActivity(new Intent(mThis, LangSetActivity.class));
		}
	}

	/**
	 * Runs on every return, so a choice made in LangSetActivity shows at once. Missing keys
	 * default to zh_cn and mandarin. Under zh_cn, an accent outside the three known ones leaves
	 * the label unchanged, and any language other than zh_cn or en_us shows Mandarin.
	 */
	@Override
	protected void onResume() {
		super.onResume();

		String language = SpUtils.getSp().getString("language", "zh_cn");
		String accent = SpUtils.getSp().getString("accent", "mandarin");
		TextView textView = (TextView)findViewById(R.id.tv_version);
		if ("zh_cn".equals(language)){
			if("mandarin".equals(accent)){
				textView.setText("普通话");
			}
			if("cantonese".equals(accent)){
				textView.setText("粤语");
			}
			if("henanese".equals(accent)){
				textView.setText("河南话");
			}
		}else if ("en_us".equals(language)){
			textView.setText("英语");
		}else{
			textView.setText("普通话");
		}

	}
}
