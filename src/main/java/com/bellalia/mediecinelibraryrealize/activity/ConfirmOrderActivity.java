/*
 * Shows an order confirmation screen for a recipe at one drug shop and submits the order. On
 * creation it reads the shop id, recipe id, patient data and saved coordinates, then starts the
 * default-address and shop-info requests. Each request code has a case in doInBackground for the
 * call and a case in onSuccess for the reply, and onFailure treats every failed request alike. The
 * shop reply fills drugShopInfo, which later steps share: its deliveryType (1 pick-up, 2 delivery)
 * and its outOfStore flag decide how confirm_btn submits, and its goodsList feeds the drug list
 * adapter. A successful submit opens the success screen, and that screen's OK result closes this
 * one too.
 */
package com.bellalia.mediecinelibraryrealize.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.baoyz.actionsheet.ActionSheet;
import com.bellalia.common.http.BaseResponse;
import com.bellalia.common.http.HttpException;
import com.bellalia.common.utils.ToastUtil;
import com.bellalia.common.widget.NoScrollerListView;
import com.bellalia.common.widget.dialog.MessageDialog;
import com.bellalia.common.media.utils.SharedPreferenceUtil;
import com.bellalia.common.media.utils.ToastUtils;
import com.bellalia.common.media.config.UserInfo;
import com.bellalia.common.media.net.CustomImagerLoader;
import com.bellalia.mediecinelibraryrealize.R;
import com.bellalia.mediecinelibraryrealize.adapter.MediecConfirmAdapter;
import com.bellalia.mediecinelibraryrealize.entity.AddressInfo;
import com.bellalia.mediecinelibraryrealize.entity.RecomendData;
import com.bellalia.mediecinelibraryrealize.entity.RecomendsGoodsList;
import com.bellalia.mediecinelibraryrealize.model.results.AddressResponse;
import com.bellalia.mediecinelibraryrealize.model.results.DrugShopResponse;
import com.bellalia.mediecinelibraryrealize.utils.AddressUtils;

import java.util.List;

/**
 * 确认订单界面
 */
public class ConfirmOrderActivity extends HaveTitleBaseActivity {

    /**
     * Request codes 1001 to 1003 name background calls handled in doInBackground and onSuccess;
     * they are a separate number space from the activity result codes 101 and 102 below.
     */
    private static final int REQUEST_SHOP_INFO = 1003; //药店数据
    public static final String VALUE_DRUG_SHOP_ID = "shop_id";
    /**
     * Extra key under which the shop info is handed to the success screen after a successful
     * submit.
     */
    public static final String VALUE_DRUG_SHOP_INFO = "drug_shop_info";  //药店信息
    private static final int REQUEST_CONMIT_ORDER = 1002; //提交订单
    public static final String VALUE_RECIPE_ID = "recipe_id";
    private String shopId, recipeId;

    private static final int REQUEST_DETAULT_ADDRESS = 1001; //默认地址
    /**
     * Extra key for the address passed to the success screen, added only for delivery orders.
     */
    public static final String VALUE_ADDRESS_INFO = "address_info";
    public static final String VALUE_PATIENT_ID = "patientId";
    public static final String VALUE_PATIENT_NAME = "patientName";

    /**
     * Request code for both the address picker and the new-address screen; onActivityResult reads
     * an "addressInfo" extra from either one.
     */
    private static final int RETURN_ADDRESS = 101;
    /**
     * Request code for the success screen; its OK result makes this activity finish with OK as
     * well.
     */
    private static final int RETURN_UP_PAGE = 102;

    private String patientId, patientName;

    private Button confirm_btn;
    private ImageView shop_img, right_img;
    private TextView get_drug_type_txt, shop_name_txt, shop_address_txt, consignee_name_txt, phone_txt, address_txt, drug_list_count_txt;
    private NoScrollerListView lvMediec;  //药品清单
    private LinearLayout drug_list_tip_layout;
    private RelativeLayout get_drug_type_layout, address_layout, empty_address_layout;
    /**
     * Saved coordinates as strings, "0" when nothing is stored, sent with the shop-info request.
     */
    private String latitude, longitude;
    /**
     * Shop reply shared by the whole flow; null until REQUEST_SHOP_INFO succeeds, and onClick
     * refuses to submit while it is null.
     */
    private RecomendData drugShopInfo;
    private MediecConfirmAdapter adapter;
    /**
     * Chosen or default delivery address; null means no address, which blocks submitting a
     * delivery order.
     */
    private AddressInfo addressInfo;
    private MessageDialog deleteDialog, checkDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.mediec_confirm_order_activity);
        setTheme(R.style.ActionSheetGreenBtn);
        // initData must run before initView, because initView starts the requests that read
        // recipeId, shopId and the coordinates.
        initData();
        initView();
        // drugShopInfo is still null at this point, so this call fills nothing; the shop reply
        // calls setData again.
        setData();
    }

    private void initData() {
        Intent intent = getIntent();
        shopId = intent.getStringExtra(VALUE_DRUG_SHOP_ID);
        recipeId = intent.getStringExtra(VALUE_RECIPE_ID);
        latitude = SharedPreferenceUtil.getString(ConfirmOrderActivity.this, "mLatitude", "0");
        longitude = SharedPreferenceUtil.getString(ConfirmOrderActivity.this, "mLongitude", "0");
        patientId = getIntent().getStringExtra(VALUE_PATIENT_ID);
        patientName = getIntent().getStringExtra(VALUE_PATIENT_NAME);
    }

    private void initView() {
        setTitle(getString(R.string.confirm_order_str));

        confirm_btn = (Button) getViewById(R.id.confirm_btn);
        confirm_btn.setOnClickListener(this);

        shop_img = (ImageView) findViewById(R.id.shop_img);
        shop_name_txt = (TextView) findViewById(R.id.shop_name_txt);
        shop_address_txt = (TextView) findViewById(R.id.shop_address_txt);

        get_drug_type_layout = (RelativeLayout) findViewById(R.id.get_drug_type_layout);
        get_drug_type_layout.setOnClickListener(this);
        get_drug_type_txt = (TextView) findViewById(R.id.get_drug_type_txt);
        right_img = (ImageView) findViewById(R.id.right_img);

        address_layout = (RelativeLayout) findViewById(R.id.address_layout);
        address_layout.setOnClickListener(this);
        consignee_name_txt = (TextView) findViewById(R.id.consignee_name_txt);
        phone_txt = (TextView) findViewById(R.id.phone_txt);
        address_txt = (TextView) findViewById(R.id.address_txt);

        empty_address_layout = (RelativeLayout) findViewById(R.id.empty_address_layout);
        empty_address_layout.setOnClickListener(this);

        lvMediec = (NoScrollerListView) findViewById(R.id.lvMediec);
        lvMediec.setFocusable(false);
        //删除处方内容
        lvMediec.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
                // An order keeps at least one drug: with one item left, a long press only shows a
                // toast and nothing is removed.
                if (adapter.getCount() == 1) {
                    ToastUtil.showToast(ConfirmOrderActivity.this, getString(R.string.order_drug_only));
                } else {
                    final RecomendsGoodsList deleteDrugInfo = (RecomendsGoodsList) parent.getAdapter().getItem(position);
                    if (deleteDrugInfo != null) {
                        deleteDialog = new MessageDialog(ConfirmOrderActivity.this, null, getString(R.string.sure), getString(R.string.cancel), String.format(getString(R.string.delete_drug_str), deleteDrugInfo.title), false);
                        deleteDialog.setBtn2ClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                deleteDialog.dismiss();
                            }
                        });
                        deleteDialog.setBtn1ClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                deleteDialog.dismiss();
                                List<RecomendsGoodsList> mediecList = adapter.getData();
                                // Removes the drug from the adapter's own list, then hands the
                                // list back with resetData so the view redraws.
                                mediecList.remove(deleteDrugInfo);

                                // checkOutOfStore only ever sets the flag to true, so it is
                                // cleared first and recomputed from the remaining drugs; deleting
                                // the only out-of-stock drug therefore lets the order submit
                                // without the warning.
                                drugShopInfo.outOfStore = false;
                                checkOutOfStore(mediecList);
                                adapter.resetData(mediecList);
                                // The count follows the list, e.g. deleting one of 3 drugs shows
                                // 2.
                                drug_list_count_txt.setText(String.format(getResources().getString(R.string.drug_list_count), String.valueOf(mediecList.size())));
                            }
                        });
                        deleteDialog.show();
                    }
                }
                return false;
            }
        });

        drug_list_tip_layout = (LinearLayout) findViewById(R.id.drug_list_tip_layout);
        drug_list_count_txt = (TextView) findViewById(R.id.drug_list_count_txt);

        // One loading dialog covers both startup requests; the shop-info reply dismisses it.
        showDialog();
        request(REQUEST_DETAULT_ADDRESS);
        request(REQUEST_SHOP_INFO);
    }

    /**
     * Shows the shop logo, name and address from drugShopInfo, and resets the delivery type to
     * pick-up (1) on every call.
     */
    private void setData() {
        if (drugShopInfo != null) {
            if (!TextUtils.isEmpty(drugShopInfo.logoUrl)) {
                CustomImagerLoader.getInstance().loadImage(shop_img, drugShopInfo.logoUrl, R.drawable.icon_shop, R.drawable.icon_shop);
            } else {
                shop_img.setBackgroundResource(R.drawable.icon_shop);
            }

            if (!TextUtils.isEmpty(drugShopInfo.companyName)) {
                shop_name_txt.setText(drugShopInfo.companyName);
            }
            if (!TextUtils.isEmpty(drugShopInfo.address)) {
                if (!TextUtils.isEmpty(drugShopInfo.distance)) {
                    // With both address and distance, the address_str format joins them; without a
                    // distance only the address is shown.
                    shop_address_txt.setText(String.format(getResources().getString(R.string.address_str), drugShopInfo.address, drugShopInfo.distance));
                } else {
                    shop_address_txt.setText(drugShopInfo.address);
                }
            }

            // doorService "2" hides the arrow on the delivery row; onClick opens the delivery
            // chooser only when doorService is "1".
            if (!TextUtils.isEmpty(drugShopInfo.doorService) && "2".equals(drugShopInfo.doorService)) {
                right_img.setVisibility(View.GONE);
            }
            // Pick-up is the default, so an order can be submitted without an address.
            drugShopInfo.deliveryType = 1;
        }
    }

    //设置药品清单
    private void setDrugData(List<RecomendsGoodsList> mediecList) {
        // A null or empty list hides the list and its header; otherwise a new adapter is built
        // each time and filled.
        if (mediecList != null && mediecList.size() > 0) {
            // Runs before the adapter is filled so outOfStore reflects the shop's initial goods;
            // drugShopInfo must be non-null here because checkOutOfStore writes to it.
            checkOutOfStore(mediecList);
            adapter = new MediecConfirmAdapter(ConfirmOrderActivity.this);
            lvMediec.setAdapter(adapter);
            drug_list_tip_layout.setVisibility(View.VISIBLE);
            lvMediec.setVisibility(View.VISIBLE);
            drug_list_count_txt.setText(String.format(getResources().getString(R.string.drug_list_count), String.valueOf(mediecList.size())));
            adapter.addData(mediecList);
            adapter.notifyDataSetChanged();
        } else {
            drug_list_tip_layout.setVisibility(View.GONE);
            lvMediec.setVisibility(View.GONE);
        }
    }


    /**
     * 是否有缺货
     *
     * @param mediecList
     */
    private void checkOutOfStore(List<RecomendsGoodsList> mediecList) {
        // Sets drugShopInfo.outOfStore to true at the first drug with isOwn 0 or valid 1, e.g. for
        // [isOwn 1, isOwn 0] it stops at the second; it never sets the flag back to false, and a
        // null or empty list changes nothing.
        if (mediecList == null || mediecList.size() <= 0) return;
        for (int i = 0; i < mediecList.size(); i++) {
            RecomendsGoodsList drugInfo = mediecList.get(i);
            if ((drugInfo.isOwn != null && drugInfo.isOwn == 0) || (drugInfo.valid != null && drugInfo.valid == 1)) {
                drugShopInfo.outOfStore = true;
                break;
            }
        }
    }

    /**
     * 地址信息
     *
     * @param address
     */
    private void setAddressLayout(AddressInfo address) {
        // Fills only the name, phone and address texts; which address layout is visible is set by
        // showAddress and showEmptyAddress, and empty fields leave the earlier text in place.
        if (address != null) {
            if (!TextUtils.isEmpty(address.getName())) {
                consignee_name_txt.setText(String.format(getResources().getString(R.string.consignee_name), address.getName()));
            }
            if (!TextUtils.isEmpty(address.getContactPhone())) {
                phone_txt.setText(address.getContactPhone());
            }

            StringBuffer address_sb = new StringBuffer();
            // Region text built by AddressUtils from the province, city and county, followed by
            // the street address.
            address_sb.append(AddressUtils.getAddress(this, address.getAreaProvince(), address.getAreaCity(), address.getAreaCounty()));
            if (!TextUtils.isEmpty(address.getAddress())) {
                address_sb.append(address.getAddress());
            }
            if (!TextUtils.isEmpty(address_sb.toString())) {
                address_txt.setText(address_sb.toString());
            }
        }
    }


    //获取药品id
    private String getdrugIds() {
        // Joins the recipeDetailId of each drug still in the adapter with commas, e.g. ids 7, 8, 9
        // give "7,8,9" and a single drug gives "7"; a missing adapter or an empty list gives an
        // empty string, so drugs deleted by long press are left out of the order.
        StringBuffer sb = new StringBuffer();
        if (adapter != null) {
            List<RecomendsGoodsList> dataList = adapter.getData();
            if (dataList != null && dataList.size() > 0) {
                for (int i = 0; i < dataList.size(); i++) {
                    RecomendsGoodsList info = dataList.get(i);
                    if (i == dataList.size() - 1) {
                        sb.append(info.recipeDetailId);
                    } else {
                        sb.append(info.recipeDetailId);
                        sb.append(",");
                    }
                }
            }
        }
        return sb.toString();
    }

    //显示地址布局
    private void showAddress() {
        address_layout.setVisibility(View.VISIBLE);
        empty_address_layout.setVisibility(View.GONE);
    }

    //显示空地址
    private void showEmptyAddress() {
        empty_address_layout.setVisibility(View.VISIBLE);
        address_layout.setVisibility(View.GONE);
    }

    //缺货提示
    private void showOutOfStoreDialog() {
        // Warns about out-of-stock drugs; confirming still submits the order, while cancelling
        // only closes the dialog.
        checkDialog = new MessageDialog(ConfirmOrderActivity.this, null, getString(R.string.sure), getString(R.string.cancel), getString(R.string.out_of_store_str), false);
        checkDialog.setBtn2ClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                checkDialog.dismiss();
            }
        });
        checkDialog.setBtn1ClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                checkDialog.dismiss();
                conmitOrder();
            }
        });
        checkDialog.show();
    }

    private void conmitOrder() {
        // Shows the loading dialog that the submit reply or onFailure dismisses.
        showDialog();
        request(REQUEST_CONMIT_ORDER);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        int id = v.getId();
        if (id == R.id.confirm_btn) {
            //1--药店自取,2--送货上门
            if (drugShopInfo == null) {
                ToastUtil.showToast(ConfirmOrderActivity.this, getResources().getString(R.string.data_failed));
                return;
            }
            // Delivery (2) needs an address; pick-up (1) submits without one.
            if (drugShopInfo.deliveryType == 2 && null == addressInfo) {
                ToastUtil.showToast(ConfirmOrderActivity.this, getResources().getString(R.string.please_input_consignee_info));
                return;
            }

            // With out-of-stock drugs the user must confirm the warning before the submit request
            // starts.
            if (drugShopInfo.outOfStore) {
                showOutOfStoreDialog();
            } else {
                conmitOrder();
            }
        } else if (id == R.id.get_drug_type_layout) {
            //送货上门有效
            if (drugShopInfo != null && "1".equals(drugShopInfo.doorService)) {
                ActionSheet.createBuilder(ConfirmOrderActivity.this, getSupportFragmentManager())
                        .setCancelButtonTitle(getResources().getString(R.string.cancel))
                        .setOtherButtonTitles(getResources().getString(R.string.own_get), getResources().getString(R.string.send_drug))
                        .setCancelableOnTouchOutside(true)
                        .setListener(new ActionSheet.ActionSheetListener() {
                            @Override
                            public void onOtherButtonClick(ActionSheet actionSheet, int index) {
                                // Index 0 is pick-up and hides both address layouts; index 1 is
                                // delivery and shows the filled address layout when an address
                                // exists, else the empty one that leads to adding an address.
                                if (index == 0) {
                                    get_drug_type_txt.setText(getResources().getString(R.string.own_get));
                                    //更改布局
                                    address_layout.setVisibility(View.GONE);
                                    empty_address_layout.setVisibility(View.GONE);
                                    drugShopInfo.deliveryType = 1;
                                } else if (index == 1) {
                                    drugShopInfo.deliveryType = 2;
                                    get_drug_type_txt.setText(getResources().getString(R.string.send_drug));
                                    if (addressInfo != null) {
                                        showAddress();
                                    } else {
                                        showEmptyAddress();
                                    }
                                }
                            }

                            @Override
                            public void onDismiss(ActionSheet actionSheet, boolean b) {
                            }
                        }).show();
            }
        } else if (id == R.id.address_layout) {
            startActivityForResult(new Intent(ConfirmOrderActivity.this, ChoiceAddressActivity.class), RETURN_ADDRESS);
        } else if (id == R.id.empty_address_layout) {
            Intent intent = new Intent(ConfirmOrderActivity.this, AddNewAddressActivity.class);
            // With no address yet, the new-address screen opens with "isfirst" set; its result
            // also comes back through RETURN_ADDRESS.
            intent.putExtra("isfirst", true);
            startActivityForResult(intent, RETURN_ADDRESS);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case RETURN_ADDRESS:
                // An OK result with a null address shows the empty layout, otherwise the address
                // is filled and shown; a cancelled result keeps the previous address.
                if (resultCode == RESULT_OK && data != null) {
                    addressInfo = (AddressInfo) data.getSerializableExtra("addressInfo");
                    if (addressInfo == null) {
                        showEmptyAddress();
                    } else {
                        setAddressLayout(addressInfo);
                        showAddress();
                    }
                }
                break;
            case RETURN_UP_PAGE:
                if (resultCode == RESULT_OK) {
                    // Passes OK up to this screen's caller, so the whole flow closes behind the
                    // success screen.
                    setResult(RESULT_OK, new Intent());
                    finish();
                }
                break;
        }
    }

    @Override
    public Object doInBackground(int requestCode) throws HttpException {
        switch (requestCode) {
            case REQUEST_SHOP_INFO:
                return mAction.getDrugShopInfo(recipeId, shopId, latitude, longitude);
            case REQUEST_DETAULT_ADDRESS:
                return mAction.getDefaultAddress(UserInfo.getInstance(this).getId());
            case REQUEST_CONMIT_ORDER:
                // Delivery orders send the address fields and pick-up orders send empty strings in
                // their place; both send the comma-joined drug ids from getdrugIds. onClick checks
                // addressInfo for delivery before any submit.
                if (2 == drugShopInfo.deliveryType) {
                    return mAction.conmitOrder(recipeId, drugShopInfo.id, UserInfo.getInstance(this).getId(), String.valueOf(drugShopInfo.deliveryType), addressInfo.getAddress(), addressInfo.getName(), addressInfo.getContactPhone(), addressInfo.getAreaProvince(), addressInfo.getAreaCity(), addressInfo.getAreaCounty(), getdrugIds());
                }
                return mAction.conmitOrder(recipeId, drugShopInfo.id, UserInfo.getInstance(this).getId(), String.valueOf(drugShopInfo.deliveryType), "", "", "", "", "", "", getdrugIds());
        }
        // Codes without a case here go to the base class.
        return super.doInBackground(requestCode);
    }

    @Override
    public void onSuccess(int requestCode, Object result) {
        super.onSuccess(requestCode, result);
        switch (requestCode) {
            case REQUEST_SHOP_INFO: //药店数据
                dismissDialog();
                if (result != null && result instanceof DrugShopResponse) {
                    DrugShopResponse response = (DrugShopResponse) result;
                    // setData runs again now that the shop is known, which resets deliveryType to
                    // 1; the drug list is built only when the reply carries data.
                    drugShopInfo = response.data;
                    setData();
                    if (drugShopInfo != null) {
                        setDrugData(drugShopInfo.goodsList);
                    }
                }
                break;
            case REQUEST_CONMIT_ORDER: //提交订单
                dismissDialog();
                if (result != null) {
                    BaseResponse response = (BaseResponse) result;
                    // On success the shop info, the address (delivery only) and the patient data
                    // go to the success screen, opened for a result so its OK can close this one.
                    if (response.isSuccess()) {
                        ToastUtils.showToast(ConfirmOrderActivity.this, getString(R.string.mediec_order_succ));

                        Intent intent = new Intent(ConfirmOrderActivity.this, OrderSuccActivity.class);
                        intent.putExtra(VALUE_DRUG_SHOP_INFO, drugShopInfo);
                        if (2 == drugShopInfo.deliveryType) {
                            intent.putExtra(VALUE_ADDRESS_INFO, addressInfo);
                        }
                        intent.putExtra(VALUE_PATIENT_ID, patientId);
                        intent.putExtra(VALUE_PATIENT_NAME, patientName);
                        startActivityForResult(intent, RETURN_UP_PAGE);
                    } else {
                        // A rejected submit shows the server message, or a default text when that
                        // message is empty.
                        ToastUtils.showToast(ConfirmOrderActivity.this, TextUtils.isEmpty(response.getResultMsg()) ? getString(R.string.mediec_order_failed) : response.getResultMsg());
                    }
                } else {
                    ToastUtil.showToast(ConfirmOrderActivity.this, getResources().getString(R.string.data_failed));
                }
                break;
            case REQUEST_DETAULT_ADDRESS:
                // Cleared first so a failed or empty reply leaves no earlier address behind, and a
                // delivery order then needs a new choice.
                addressInfo = null;
                if (result != null) {
                    AddressResponse addressResponse = (AddressResponse) result;
                    if (addressResponse.isSuccess()) {
                        addressInfo = addressResponse.getData();
                        // Fills texts only; which address layout is visible still waits for the
                        // delivery choice.
                        setAddressLayout(addressInfo);
                    } else {
                        ToastUtil.showToast(ConfirmOrderActivity.this, addressResponse.getResultMsg());
                    }
                } else {
                    ToastUtil.showToast(ConfirmOrderActivity.this, getResources().getString(R.string.data_failed));
                }
                break;
        }
    }

    @Override
    public void onFailure(int requestCode, int state, Object result) {
        super.onFailure(requestCode, state, result);
        // Any failed request, whatever its code, dismisses the loading dialog and shows the same
        // generic toast.
        dismissDialog();
        ToastUtil.showToast(ConfirmOrderActivity.this, getResources().getString(R.string.data_failed));
    }
}
