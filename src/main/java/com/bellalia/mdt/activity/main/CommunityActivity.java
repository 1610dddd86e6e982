package com.bellalia.mdt.activity.main;

import android.os.Bundle;

import com.bellalia.community.fragments.CommunityHomeFragment;
import com.bellalia.healthplanlibrary.activity.BaseActivity;

/**
 * The community's home. JumpHelper.jumpToCommunity opens it through JumpHelperActivity; its
 * extras ("page", and "id", the column to show first) are the fragment's arguments.
 */
public class CommunityActivity extends BaseActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null) {
            return;
        }
        CommunityHomeFragment fragment = new CommunityHomeFragment();
        fragment.setArguments(getIntent().getExtras());
        getSupportFragmentManager().beginTransaction()
                .add(android.R.id.content, fragment)
                .commit();
    }
}
