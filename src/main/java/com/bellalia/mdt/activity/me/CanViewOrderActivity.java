/*
 * Hosts WatchFragmentOld in the layout_fragment container of an otherwise empty screen.
 */
package com.bellalia.mdt.activity.me;

import android.os.Bundle;

import com.bellalia.healthplanlibrary.activity.BaseActivity;
import com.bellalia.mdt.R;
import com.bellalia.mdt.fragment.WatchFragmentOld;

public class CanViewOrderActivity extends BaseActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_can_view_order);
        // On recreation the fragment manager restores the fragment tagged watch by itself, so
        // adding it only on a fresh start avoids a second copy.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.layout_fragment, new WatchFragmentOld(), "watch")
                    .commit();
        }
    }
}
