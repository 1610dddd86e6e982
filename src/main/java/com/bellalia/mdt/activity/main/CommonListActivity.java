/*
 * Sets up a basic list screen: it inflates activity_common_list and stores its title, list, right
 * text button, right image button and bottom button in protected fields for subclasses to fill and
 * wire up. These fields stay null until super.onCreate has run.
 */
package com.bellalia.mdt.activity.main;

import android.os.Bundle;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.TextView;

import com.bellalia.healthplanlibrary.activity.BaseActivity;
import com.bellalia.mdt.R;

public class CommonListActivity extends BaseActivity {
	
	protected ListView mListView;
	protected TextView tvTitle;
	protected Button right_btn;
	protected ImageButton mRightImgBtn;
	protected Button btnBottom;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_common_list);
		tvTitle = (TextView) findViewById(R.id.title);
		mListView = (ListView) findViewById(R.id.list_view);
		right_btn = (Button) findViewById(R.id.right_btn);
		mRightImgBtn = (ImageButton) findViewById(R.id.right_img_btn);
		btnBottom = (Button) findViewById(R.id.btn_bottom);
	}
	
}
