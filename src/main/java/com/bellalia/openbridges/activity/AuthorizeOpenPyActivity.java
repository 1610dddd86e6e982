/*
 * An activity whose only behaviour is to call PayBaseActivity's onCreate, adding no layout of its
 * own.
 */
package com.bellalia.openbridges.activity;

import android.os.Bundle;

public class AuthorizeOpenPyActivity  extends PayBaseActivity {
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}
}
