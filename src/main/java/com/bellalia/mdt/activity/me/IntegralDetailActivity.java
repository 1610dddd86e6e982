/*
 * Shows one points record passed in by the caller as a serialized MyIntegralVo under the extra
 * start_data.
 */
package com.bellalia.mdt.activity.me;

import android.os.Bundle;

import com.bellalia.common.adapter.ViewHolder;
import com.bellalia.common.utils.TimeUtils;
import com.bellalia.healthplanlibrary.activity.BaseActivity;
import com.bellalia.mdt.R;
import com.bellalia.mdt.entity.MyIntegralVo;

/**
 * 我的积分详情
 *
 */
public class IntegralDetailActivity extends BaseActivity {

	private ViewHolder mHolder;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_integral_detail);
		mHolder = ViewHolder.get(mThis, findViewById(R.id.root_view));

		// The caller must put a MyIntegralVo under start_data, since every field below is read
		// from it.
		MyIntegralVo vo = (MyIntegralVo) getIntent().getSerializableExtra("start_data");
		mHolder.setText(R.id.tv_point, String.valueOf(vo.number));
		// Type 1 is shown as income; every other value is shown as withdrawal.
		mHolder.setText(R.id.tv_type, vo.type==1? "收入":"提现");
		// createTime is a long turned into display text by TimeUtils.
		mHolder.setText(R.id.tv_time, TimeUtils.f_long_2_str(vo.createTime));

		mHolder.setText(R.id.tv_order_num, String.valueOf(vo.orderId));
		mHolder.setText(R.id.tv_source, vo.sourceString);
	}
}
