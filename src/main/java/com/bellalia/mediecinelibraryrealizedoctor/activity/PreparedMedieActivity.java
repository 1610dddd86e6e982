/*
 * start puts the service type and the select mode in the intent. onCreate reads both, with 0 as
 * the default, and saves the caller's group id, from_mode and orderId into shared preferences. It
 * also wires the entry buttons and registers with EventBus, which onDestroy undoes. The cart count
 * is redrawn on resume, after a search pick and after clearing. Confirming needs a non-empty cart:
 * a non-zero prepareType posts DrugSelectOkEvent and closes, while 0 opens the recommendation
 * confirmation.
 */
package com.bellalia.mediecinelibraryrealizedoctor.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.bellalia.common.event.DrugSelectOkEvent;
import com.bellalia.common.media.utils.SharedPreferenceUtil;
import com.bellalia.common.media.utils.ToastUtils;
import com.bellalia.mediecinelibraryrealizedoctor.R;
import com.bellalia.mediecinelibraryrealizedoctor.entity.MedicineList;
import com.bellalia.mediecinelibraryrealizedoctor.model.event.DrugSelectMedicinesEvent;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 选药：the start of choosing medicines — search, recent choices, the drug categories and the
 * standing drugs — with the shopping cart at the bottom. Confirming goes on to the
 * recommendation, or, when started for a service (prepareType, e.g. 11 for the union store),
 * reports the choice to it by DrugSelectOkEvent.
 * The caller's context (doctor group, recommendation order) is kept for the confirmation.
 */
public class PreparedMedieActivity extends BaseActivity implements View.OnClickListener {

    /**
     * These are the keys onCreate reads, so callers that build their own intent must use them.
     */
    public static final String EXTRA_PREPARE_TYPE = "prepareType";
    public static final String EXTRA_DRUG_SELECT_MODE = "drugSelectMode";

    /**
     * A value of 0, which is also what an intent without the extra gives, makes confirm go to the
     * normal recommendation screen.
     */
    private int prepareType;
    private int drugSelectMode;
    private TextView choiceNumTv;

    public static void start(Context context, int prepareType, int drugSelectMode) {
        Intent intent = new Intent(context, PreparedMedieActivity.class);
        intent.putExtra(EXTRA_PREPARE_TYPE, prepareType);
        intent.putExtra(EXTRA_DRUG_SELECT_MODE, drugSelectMode);
        // The platform refuses to start an activity from a non-Activity context without
        // FLAG_ACTIVITY_NEW_TASK.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.mediec_prepared_medie_activity);
        Intent intent = getIntent();
        prepareType = intent.getIntExtra(EXTRA_PREPARE_TYPE, 0);
        drugSelectMode = intent.getIntExtra(EXTRA_DRUG_SELECT_MODE, 0);
        // The group id is written only when the extra is present, so a value stored earlier
        // survives a start without it.
        if (intent.hasExtra("doctorGroupid")) {
            SharedPreferenceUtil.putString(this, "groupId", intent.getStringExtra("doctorGroupid"));
        }
        String fromMode = intent.getStringExtra("from_mode");
        // orderId is stored only together with a non-empty from_mode, and may be null if the
        // intent lacks it.
        if (!TextUtils.isEmpty(fromMode)) {
            SharedPreferenceUtil.putString(this, "from_mode", fromMode);
            SharedPreferenceUtil.putString(this, "orderId", intent.getStringExtra("orderId"));
        }

        ((TextView) findViewById(R.id.tv_title)).setText("选择药品");
        findViewById(R.id.rl_back).setOnClickListener(this);
        findViewById(R.id.prepare_search).setOnClickListener(this);
        findViewById(R.id.prepare_recent).setOnClickListener(this);
        findViewById(R.id.prepare_category).setOnClickListener(this);
        findViewById(R.id.prepare_standing).setOnClickListener(this);
        findViewById(R.id.tv_choice_clear).setOnClickListener(this);
        findViewById(R.id.tv_choice_confirm).setOnClickListener(this);
        // The count view is bound before registering, because a delivered event calls
        // showCartCount.
        choiceNumTv = (TextView) findViewById(R.id.tv_choice_num);
        // Registering in onCreate and unregistering in onDestroy keeps this screen receiving picks
        // while search screens are open above it.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * A drug picked in the search results goes into the cart. Service type 11 is the union
     * store's selection, which is for the store's caller.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(DrugSelectMedicinesEvent event) {
        // A pick for service type 11 is ignored here; every other pick goes into the cart and the
        // count is redrawn.
        if (event.drugSelectServiceType != 11) {
            MedicineList.getMedicineList().addToShopingcard(this, event.medicineInfos);
            showCartCount();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The child screens opened below may change the cart, so the count is redrawn on each
        // return.
        showCartCount();
    }

    private void showCartCount() {
        // A cart of 3 medicines, for example, reads "已选3种药品".
        int count = MedicineList.getMedicineList().getShopingcard(this).size();
        choiceNumTv.setText("已选" + count + "种药品");
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.rl_back) {
            finish();
        } else if (id == R.id.prepare_search) {
            startActivity(new Intent(this, SearchActivity.class));
        } else if (id == R.id.prepare_recent) {
            Intent intent = new Intent(this, CollectChoiceMedieActivity.class);
            intent.putExtra("mode", 2);
            startActivity(intent);
        } else if (id == R.id.prepare_category) {
            startActivity(new Intent(this, ChoiceMedicineActivity.class));
        } else if (id == R.id.prepare_standing) {
            Intent intent = new Intent(this, CollectChoiceMedieActivity.class);
            intent.putExtra("mode", 1);
            startActivity(intent);
        } else if (id == R.id.tv_choice_clear) {
            // The clear button hands null to setShoppingcard and then redraws the count.
            MedicineList.getMedicineList().setShoppingcard(this, null);
            showCartCount();
        } else if (id == R.id.tv_choice_confirm) {
            // With an empty cart a toast asks for a choice and the screen stays open.
            if (MedicineList.getMedicineList().getShopingcard(this).isEmpty()) {
                ToastUtils.showToast(this, "请先选择药品");
                return;
            }
            // The event carries the mode and the type to the service that started this screen; the
            // cart is not cleared here.
            if (prepareType != 0) {
                EventBus.getDefault().post(new DrugSelectOkEvent(drugSelectMode, prepareType));
                finish();
            } else {
                // This screen stays below the confirmation, so returning to it runs onResume and
                // redraws the count.
                startActivity(new Intent(this, RecommendMedicineConfirmActivity.class));
            }
        }
    }
}
