package com.bellalia.mediecinelibraryrealizedoctor.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.bellalia.common.media.entity.Result;
import com.bellalia.common.media.net.HttpManager;
import com.bellalia.common.media.utils.ToastUtils;
import com.bellalia.mediecinelibraryrealizedoctor.R;
import com.bellalia.mediecinelibraryrealizedoctor.adapter.CategoryDrugAdapter;
import com.bellalia.mediecinelibraryrealizedoctor.adapter.ChoiceItemNumInterface;
import com.bellalia.mediecinelibraryrealizedoctor.adapter.ChoiceMedicineSetStangDrugAdapter;
import com.bellalia.mediecinelibraryrealizedoctor.entity.MedicineInfo;
import com.bellalia.mediecinelibraryrealizedoctor.entity.MedicineList;
import com.bellalia.mediecinelibraryrealizedoctor.entity.Pharmacological;
import com.bellalia.mediecinelibraryrealizedoctor.model.event.DrugSelectMedicinesEvent;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Base of the screens where the doctor picks medicines into the shopping cart. The counts set in
 * the list (through choice) go into the cart; the bottom bar shows how many medicines are chosen,
 * empties the cart, or goes on to the confirmation.
 */
@SuppressWarnings("rawtypes")
public abstract class BaseSearchActivity extends BaseActivity implements View.OnClickListener,
        HttpManager.OnHttpListener {

    /**
     * Lets the screen show the cart again: isPartClear only zeroes the shown counts, otherwise
     * the list is rebuilt from the cart.
     */
    public interface CleanAllRefreshinferface {
        void refreshClear(boolean isPartClear);
    }

    /** Receives the list after a count changed and puts it into the cart. */
    protected ChoiceItemNumInterface choice;
    /** A popup the screen may open over the list; closed on back and on the gray layer. */
    protected PopupWindow mMedSuggPopWindow;

    private TextView choiceNumTv;

    /* The lists of the picking screens: the drug list with its categories, and the standing-drug
       list with the screen's mode (1 standing drugs, 2 recent choices). */
    protected CategoryDrugAdapter childrenAdapter;
    protected PullToRefreshListView listview_medicine_children;
    protected ArrayList<Pharmacological.Data> lists_select_parents = new ArrayList<Pharmacological.Data>();
    protected ChoiceMedicineSetStangDrugAdapter mChoiceMedicineSetStangDrugAdapter;
    protected int mMode;
    /** The service the choice is made for, and how it is made; handed on to the search. */
    protected int drugSelectServiceType;
    protected int drugSelectMode;

    public abstract CleanAllRefreshinferface getInterface();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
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
        if (event.drugSelectServiceType != 11) {
            MedicineList.getMedicineList().addToShopingcard(this, event.medicineInfos);
            getBuyCarData(true, false);
        }
    }

    /**
     * Sets up the cart link and the bottom bar; call after setContentView.
     */
    protected void initdata() {
        drugSelectServiceType = getIntent().getIntExtra("drugSelectServiceType", 0);
        drugSelectMode = getIntent().getIntExtra("drugSelectMode", 0);
        choice = new ChoiceItemNumInterface() {
            @Override
            public void getList(List<MedicineInfo> list) {
                mergeIntoCart(list);
                getBuyCarData(true, false);
            }
        };
        choiceNumTv = (TextView) findViewById(R.id.tv_choice_num);
        View clear = findViewById(R.id.tv_choice_clear);
        if (clear != null) {
            clear.setOnClickListener(this);
        }
        View confirm = findViewById(R.id.tv_choice_confirm);
        if (confirm != null) {
            confirm.setOnClickListener(this);
        }
    }

    /**
     * Writes the counts of the given medicines into the cart: a count above 0 adds or updates the
     * medicine, 0 takes it out.
     */
    protected void mergeIntoCart(List<MedicineInfo> list) {
        if (list == null) {
            return;
        }
        ArrayList<MedicineInfo> cart = MedicineList.getMedicineList().getShopingcard(this);
        for (MedicineInfo info : list) {
            if (info == null) {
                continue;
            }
            int index = cart.indexOf(info);
            if (info.num > 0) {
                if (index >= 0) {
                    cart.set(index, info);
                } else {
                    cart.add(info);
                }
            } else if (index >= 0) {
                cart.remove(index);
            }
        }
        MedicineList.getMedicineList().setShoppingcard(this, cart);
    }

    /**
     * Shows the number of chosen medicines in the bottom bar (refreshCount), and with
     * showToast tells it in a toast too. Returns the cart.
     */
    protected ArrayList<MedicineInfo> getBuyCarData(boolean refreshCount, boolean showToast) {
        ArrayList<MedicineInfo> cart = MedicineList.getMedicineList().getShopingcard(this);
        if (refreshCount && choiceNumTv != null) {
            choiceNumTv.setText("已选" + cart.size() + "种药品");
        }
        if (showToast) {
            ToastUtils.showToast(this, "已选" + cart.size() + "种药品");
        }
        return cart;
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.tv_choice_clear) {
            MedicineList.getMedicineList().setShoppingcard(this, null);
            getBuyCarData(true, false);
            CleanAllRefreshinferface refresh = getInterface();
            if (refresh != null) {
                refresh.refreshClear(true);
            }
        } else if (v.getId() == R.id.tv_choice_confirm) {
            if (MedicineList.getMedicineList().getShopingcard(this).isEmpty()) {
                ToastUtils.showToast(this, "请先选择药品");
                return;
            }
            startActivity(new Intent(this, RecommendMedicineConfirmActivity.class));
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (choice != null) {
            getBuyCarData(true, false);
        }
    }

    @Override
    public void onBackPressed() {
        if (mMedSuggPopWindow != null && mMedSuggPopWindow.isShowing()) {
            mMedSuggPopWindow.dismiss();
            return;
        }
        super.onBackPressed();
    }

    @Override
    public void onSuccess(Result result) {
        closeLoadingDialog();
        if (result != null && !result.isSuccess() && !TextUtils.isEmpty(result.getResultMsg())) {
            ToastUtils.showToast(this, result.getResultMsg());
        }
    }

    @Override
    public void onSuccess(ArrayList result) {
        closeLoadingDialog();
    }

    @Override
    public void onFailure(Exception exception, String msg, int state) {
        closeLoadingDialog();
        if (!TextUtils.isEmpty(msg)) {
            ToastUtils.showToast(this, msg);
        }
    }
}
