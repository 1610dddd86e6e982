/*
 * Activity that adds nothing to BaseActivity's creation.
 */
package com.bellalia.community;

import android.os.Bundle;
import android.support.annotation.Nullable;

import com.bellalia.community.activity.BaseActivity;

public class Test extends BaseActivity {
	@Override
	protected void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}
}
