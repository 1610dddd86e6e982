/*
 * Hosts the doctor's health-care page: a pager of fragments with a radio-button tab bar, started
 * with intent extras that are handed on to the care-plan fragment. The radio group and pager
 * listeners keep the selected tab and the visible page in step, and a fragment's initViews runs
 * the first time its page is selected. onCareAdd checks the doctor's authorization before opening
 * the care or follow-up plan library for a result. onActivityResult branches on the result code,
 * either refreshing a fragment or passing the result back to this activity's caller and closing.
 */
package com.bellalia.healthplanlibrary.doctor.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.bellalia.common.AppConfig;
import com.bellalia.common.widget.NoScrollerViewPager;
import com.bellalia.healthplanlibrary.R;
import com.bellalia.healthplanlibrary.doctor.DoctorHelper;
import com.bellalia.healthplanlibrary.doctor.adapter.TabPagerAdapter;
import com.bellalia.healthplanlibrary.doctor.common.BaseActivity;
import com.bellalia.healthplanlibrary.doctor.common.BaseFragment;
import com.bellalia.healthplanlibrary.doctor.utils.CommonUitls;
import com.bellalia.healthplanlibrary.doctor.widget.dialog.OnlyHospitalDialog;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

public class HealthCareMainActivity extends BaseActivity implements RadioGroup.OnCheckedChangeListener, ViewPager.OnPageChangeListener {
    private RadioGroup healthCareGroup;
    private RadioButton radio_care;
    private RadioButton radio_follow;
    private NoScrollerViewPager viewPager;
    private TabPagerAdapter pagerAdapter;
    private List<Fragment> fragmentList;
    private HashSet<Integer> hashset;
    private String from;
    private boolean sendFlag = false;
    private int index = 0;

    private String gid;
    private String userId;
    private String sessionId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.health_care_layout);

        from = this.getIntent().getStringExtra(Params.from);
        // A non-empty gid later forces this flag to true, whatever the extra says.
        sendFlag = getIntent().getBooleanExtra(Params.sendFlag, false);
        index = getIntent().getIntExtra(Params.index, 0);
        gid = getIntent().getStringExtra(Params.gid);

        userId = getIntent().getStringExtra(Params.userId);
        sessionId = getIntent().getStringExtra(Params.sessionId);

        if (!TextUtils.isEmpty(gid)) {
            sendFlag = true;
        }


        initViews();
    }

    /**
     * Shared keys for this activity's intent extras and for the arguments bundle passed to the
     * care fragment.
     */
    public static class Params {
        public static final String from = "from";
        public static final String sendFlag = "sendFlag";
        public static final String index = "index";

        public static final String gid = "gid";
        public static final String userId = "userId";
        public static final String sessionId = "sessionId";

    }

    /**
     * Called once from onCreate, after the extras are read, because the fragment arguments are
     * built from those fields.
     */
    public void initViews() {

        // Records which pages have already had initViews run; page 0 is pre-added so
        // onPageSelected never initializes the first fragment a second time.
        hashset = new HashSet<Integer>();
        hashset.add(0);
        fragmentList = new ArrayList<>();

        HealthCarFragment fragmentHealthCar = new HealthCarFragment();
        Bundle bundle = new Bundle();
        bundle.putString(Params.from, from);
        bundle.putBoolean(Params.sendFlag, sendFlag);
        bundle.putString(Params.gid, gid);
        bundle.putString(Params.userId, userId);
        bundle.putString(Params.sessionId, sessionId);
        fragmentHealthCar.setArguments(bundle);
        fragmentList.add(fragmentHealthCar);


        radio_care = (RadioButton) getViewById(R.id.radio_care);
        radio_follow = (RadioButton) getViewById(R.id.radio_follow);

        healthCareGroup = (RadioGroup) getViewById(R.id.healthCareGroup);
        healthCareGroup.setOnCheckedChangeListener(this);
        // The tab bar is built and wired but hidden, so tabs change only through code such as the
        // index switch below.
        healthCareGroup.setVisibility(View.GONE);

        pagerAdapter = new TabPagerAdapter(getSupportFragmentManager());
        pagerAdapter.setFragments(fragmentList);

        viewPager = (NoScrollerViewPager) findViewById(R.id.viewPager);
        viewPager.setAdapter(pagerAdapter);
        // The limit equals the page count, so no fragment is destroyed when another page is shown.
        viewPager.setOffscreenPageLimit(fragmentList.size());

        // Checking a radio button fires onCheckedChanged, which moves the pager; an index other
        // than 0 or 1 leaves the group unchecked.
        switch (index) {
            case 0:
                healthCareGroup.check(R.id.radio_care);
                break;
            case 1:
                healthCareGroup.check(R.id.radio_follow);
                break;
        }
    }

    @Override
    public void onPageScrollStateChanged(int arg0) {

    }

    @Override
    public void onPageScrolled(int arg0, float arg1, int arg2) {

    }

    /**
     * Page indices here match the order of fragmentList, and any other page index only initializes
     * the fragment without touching the radio buttons.
     */
    @Override
    public void onPageSelected(int arg0) {
        // The set makes initialization lazy and one-time: selecting page 1, then 0, then 1 runs
        // initViews on page 1 only once.
        if (!hashset.contains(arg0)) {
            hashset.add(arg0);
            BaseFragment baseFragment = (BaseFragment) fragmentList.get(arg0);
            baseFragment.initViews();
        }
        switch (arg0) {
            case 0:
                radio_care.setChecked(true);
                break;
            case 1:
                radio_follow.setChecked(true);
                break;
        }
    }

    @Override
    public void onLeftClick(View v) {
        finish();
    }

    @Override
    public void onCheckedChanged(RadioGroup arg0, int arg1) {
        if (arg1 == R.id.radio_care) {
            viewPager.setCurrentItem(0);
        } else if (arg1 == R.id.radio_follow) {
            viewPager.setCurrentItem(1);
        }
    }

    /**
     * Fires a production analytics event after any branch except the early return for a missing
     * authorization.
     */
    public void onCareAdd(View v) {

        if (CommonUitls.isNoAuthSuccess(this)) {
            CommonUitls.showAuthDialog(this);
            return;
        }

        // Hospital status "1" combined with a personal status other than "1" shows the
        // qualification dialog instead of opening a library.
        if (DoctorHelper.method.getHospitalStatus().equals("1") && !DoctorHelper.method.getStatus().equals("1")) {
            OnlyHospitalDialog qualificationDialog = new OnlyHospitalDialog(this);
            qualificationDialog.setConfirmListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Statuses other than "2" and "3" go to the registration upload screen,
                    // started by its action name with an onlyHospital marker; "2" and "3" go to
                    // the authorization screen in a new task.
                    if (!DoctorHelper.method.getStatus().equals("2") && !DoctorHelper.method.getStatus().equals("3")) {
                        Intent intent = new Intent();
                        intent.setAction("mdt.com.bellalia.ui.account.RegisterUploadActivity");
                        intent.putExtra("onlyHospital", "onlyHospital");
                        startActivity(intent);
                    } else {
                        Intent intent = new Intent();
                        intent.setAction("mdt.com.bellalia.doctor.ui.me.MyAuthUI");
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        context.startActivity(intent);
                    }
                    qualificationDialog.dismiss();
                }
            });
            qualificationDialog.show();
        } else if (viewPager.getCurrentItem() == 0) {
            //选择模板或其他的
            startActivityForResult(new Intent(mThis, HealthLibActivity.class), 1000);
        } else {
            startActivityForResult(new Intent(mThis, FollowLibActivity.class), 1000);
        }
        if (AppConfig.isProEnv(this)) {
            MobclickAgent.onEvent(this, "ys_sy_jkgh_dktj_click");
        }
    }

    /**
     * Only the result code is checked, not the request code, so results from either library and
     * from the fragments' own requests all pass through here.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == FollowLibActivity.ADDFOLLOWDOCTOR) {
            FollowupFragment about = (FollowupFragment) fragmentList.get(1);
            about.sendRequest();
        }
        if (resultCode == HealthLibActivity.PACKCAREADD) {
            HealthCarFragment about = (HealthCarFragment) fragmentList.get(0);
            about.sendRequest();
        }
        // A send result from either fragment is forwarded unchanged to this activity's caller, and
        // the activity closes.
        if (resultCode == HealthCarFragment.SENDCARE_CODE) {
            setResult(resultCode, data);
            finish();
        }

        if (resultCode == FollowupFragment.SENDFOLLOW_CODE) {
            setResult(resultCode, data);
            finish();
        }
    }
}
