/*
 * Lets the user pick the speech language and stores it in shared preferences as a language code
 * plus an accent. Arrows 1 to 4 mark Mandarin, Cantonese, Henanese and English. onResume shows the
 * arrow for the stored choice. A tap stores the new choice and finishes, so the calling screen
 * re-reads the preferences when it resumes.
 */
package com.bellalia.mdt.activity.me;

import android.os.Bundle;
import android.view.View;

import com.bellalia.healthplanlibrary.activity.BaseActivity;
import com.bellalia.mdt.R;
import com.bellalia.mdt.util.SpUtils;

/**
 * 语言设置
 */


public class LangSetActivity extends BaseActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_lang_setting);

		findViewById(R.id.layout_putonghua).setOnClickListener(this);
		findViewById(R.id.layout_yueyu).setOnClickListener(this);
		findViewById(R.id.layout_henanhua).setOnClickListener(this);
		findViewById(R.id.layout_english).setOnClickListener(this);

		// Sets the languageflag preference to false every time this screen is created.
		SpUtils.edit().putBoolean("languageflag", false).apply();
	}

	@Override
	public void onClick(View v) {
		// Each case shows one arrow, hides the other three, writes language and accent, then
		// closes the screen; any id not listed does nothing.
		switch (v.getId()){
			case R.id.layout_putonghua:
				findViewById(R.id.about_arrow1).setVisibility(View.VISIBLE);
				findViewById(R.id.about_arrow2).setVisibility(View.GONE);
				findViewById(R.id.about_arrow3).setVisibility(View.GONE);
				findViewById(R.id.about_arrow4).setVisibility(View.GONE);
				SpUtils.edit().putString("language", "zh_cn").apply();
				SpUtils.edit().putString("accent", "mandarin").apply();
				finish();
				break;
			case R.id.layout_yueyu:
				findViewById(R.id.about_arrow2).setVisibility(View.VISIBLE);
				findViewById(R.id.about_arrow1).setVisibility(View.GONE);
				findViewById(R.id.about_arrow3).setVisibility(View.GONE);
				findViewById(R.id.about_arrow4).setVisibility(View.GONE);
				SpUtils.edit().putString("language", "zh_cn").apply();
				SpUtils.edit().putString("accent", "cantonese").apply();
				finish();
				break;
			case R.id.layout_henanhua:
				findViewById(R.id.about_arrow3).setVisibility(View.VISIBLE);
				findViewById(R.id.about_arrow2).setVisibility(View.GONE);
				findViewById(R.id.about_arrow1).setVisibility(View.GONE);
				findViewById(R.id.about_arrow4).setVisibility(View.GONE);
				SpUtils.edit().putString("language", "zh_cn").apply();
				SpUtils.edit().putString("accent", "henanese").apply();
				finish();
				break;
			case R.id.layout_english:
				findViewById(R.id.about_arrow4).setVisibility(View.VISIBLE);
				findViewById(R.id.about_arrow2).setVisibility(View.GONE);
				findViewById(R.id.about_arrow3).setVisibility(View.GONE);
				findViewById(R.id.about_arrow1).setVisibility(View.GONE);
				// English stores an empty accent; the readers shown here check the accent only
				// under zh_cn.
				SpUtils.edit().putString("language", "en_us").apply();
				SpUtils.edit().putString("accent", "").apply();
				finish();
				break;
		}
	}

	 @Override
	    protected void onResume() {
	        super.onResume();
			// Same defaults as the settings screen: missing keys mean zh_cn and mandarin, so a
			// first visit marks Mandarin.
			String language = SpUtils.getSp().getString("language", "zh_cn");
			String accent = SpUtils.getSp().getString("accent", "mandarin");
			// Under zh_cn an unknown accent matches none of the three checks and leaves the arrows
			// as the layout set them; any language besides zh_cn and en_us falls back to the
			// Mandarin arrow.
			if ("zh_cn".equals(language)){
				if("mandarin".equals(accent)){
					findViewById(R.id.about_arrow1).setVisibility(View.VISIBLE);
					findViewById(R.id.about_arrow2).setVisibility(View.GONE);
					findViewById(R.id.about_arrow3).setVisibility(View.GONE);
					findViewById(R.id.about_arrow4).setVisibility(View.GONE);
				}
				if("cantonese".equals(accent)){
					findViewById(R.id.about_arrow2).setVisibility(View.VISIBLE);
					findViewById(R.id.about_arrow1).setVisibility(View.GONE);
					findViewById(R.id.about_arrow3).setVisibility(View.GONE);
					findViewById(R.id.about_arrow4).setVisibility(View.GONE);
				}
				if("henanese".equals(accent)){
					findViewById(R.id.about_arrow3).setVisibility(View.VISIBLE);
					findViewById(R.id.about_arrow2).setVisibility(View.GONE);
					findViewById(R.id.about_arrow1).setVisibility(View.GONE);
					findViewById(R.id.about_arrow4).setVisibility(View.GONE);
				}
			}else if ("en_us".equals(language)){
				findViewById(R.id.about_arrow4).setVisibility(View.VISIBLE);
				findViewById(R.id.about_arrow2).setVisibility(View.GONE);
				findViewById(R.id.about_arrow3).setVisibility(View.GONE);
				findViewById(R.id.about_arrow1).setVisibility(View.GONE);
			}else{
				findViewById(R.id.about_arrow1).setVisibility(View.VISIBLE);
				findViewById(R.id.about_arrow2).setVisibility(View.GONE);
				findViewById(R.id.about_arrow3).setVisibility(View.GONE);
				findViewById(R.id.about_arrow4).setVisibility(View.GONE);
			}

	 }
}
