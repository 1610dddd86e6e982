/*
 * Shows a static example-photo screen with a fixed title and a back image that closes it.
 */
package com.bellalia.edc.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.bellalia.healthplanlibrary.doctor.common.BaseActivity;
import com.bellalia.mdt.R;

public class ExamplePhotoActivity extends BaseActivity implements View.OnClickListener {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_example_photo);
        ((TextView)findViewById(R.id.title_text)).setText(R.string.please_example_photo);
        findViewById(R.id.title_back_image).setOnClickListener(this);
    }

    /**
     * Only the back image registers this listener, so any click handled here acts as the back
     * button.
     */
    @Override
    public void onClick(View view) {
        onBackPressed();
    }
}
