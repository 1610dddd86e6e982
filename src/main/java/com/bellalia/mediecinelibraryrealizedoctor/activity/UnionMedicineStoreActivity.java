/*
 * Shows one union's medicine list page by page with search, and collects the doctor's picks in a
 * bottom selection view. The pageIndex and keyword fields are shared by the search box,
 * pull-to-refresh, onResume and requestMedicineList. Picks arrive from adapter count changes
 * (onNumChange) and from DrugSelectOkEvent after the platform picker. Both paths merge into
 * selectMedicineInfos, which constructDrugIdMap mirrors into the drugIdNumMap the adapter reads.
 * requestUnionList sets the caller's role, which decides whether the right-hand button shows and
 * whether picked drugs are also added to the union's store.
 */
package com.bellalia.mediecinelibraryrealizedoctor.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import com.bellalia.common.AppManager;
import com.bellalia.common.bean.DrugResult;
import com.bellalia.common.event.DrugSelectOkEvent;
import com.bellalia.common.http.BaseResponse;
import com.bellalia.common.json.JsonMananger;
import com.bellalia.common.utils.MiscUitl;
import com.bellalia.common.utils.QuiclyHttpUtils;
import com.bellalia.common.utils.ToastUtil;
import com.bellalia.common.utils.UIHelper;
import com.bellalia.mediecinelibraryrealizedoctor.R;
import com.bellalia.mediecinelibraryrealizedoctor.adapter.UnionMedicineAdapter;
import com.bellalia.mediecinelibraryrealizedoctor.entity.Constants;
import com.bellalia.mediecinelibraryrealizedoctor.entity.DrugData;
import com.bellalia.mediecinelibraryrealizedoctor.entity.DrugListResponse;
import com.bellalia.mediecinelibraryrealizedoctor.entity.GoodsUsagesGoods;
import com.bellalia.mediecinelibraryrealizedoctor.entity.MedicineInfo;
import com.bellalia.mediecinelibraryrealizedoctor.entity.MedicineList;
import com.bellalia.mediecinelibraryrealizedoctor.model.event.DrugSelectMedicinesEvent;
import com.bellalia.mediecinelibraryrealizedoctor.utils.Json.DrugChange;
import com.bellalia.mediecinelibraryrealizedoctor.widget.DrugSelectBottomView;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshRecyclerView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class UnionMedicineStoreActivity extends BaseActivity implements View.OnClickListener,
        PullToRefreshBase.OnRefreshListener2<RecyclerView>, UnionMedicineAdapter.DrugSelectCountChangeListener {

    /**
     * Built in setContentView and given the same drugIdNumMap instance, so it sees every rebuild
     * of that map.
     */
    private UnionMedicineAdapter unionMedicineAdapter;

    private PullToRefreshRecyclerView pullToRefreshRecyclerView;

    private RecyclerView unionDrugStoreRv;

    /**
     * Zero-based page number. It is reset to 0 on a new search, pull-down, resume or cleared
     * search, incremented on pull-up, and stepped back when a later page fails to load.
     */
    private int pageIndex = 0;
    /**
     * A response shorter than this means there are no more pages, so pulling up is turned off.
     */
    private int pageSize = 15;

    /**
     * Holds only the most recently fetched unfiltered page, not everything loaded so far; it is
     * assigned from each response.
     */
    private List<MedicineInfo> medicineInfoList;
    /**
     * Same as medicineInfoList, but for the latest page of a keyword search.
     */
    private List<MedicineInfo> searchMedicineInfoList;


    /**
     * Current search term; empty means the unfiltered list.
     */
    private String keyword = "";

    private String unionId;
    private String unionName;

    private DrugSelectBottomView drugSelectBottomView;

    /**
     * Read from the intent with default 1, then forwarded to the platform picker and in the
     * confirm event.
     */
    private int drugSelectMode;

    private EditText etSearch;
    private TextView tv_title;

    private TextView tvAddDrug;

    /**
     * Selected medicines, kept to one entry per goodId by the merge in the event handler and the
     * index lookup in onNumChange.
     */
    private ArrayList<MedicineInfo> selectMedicineInfos = new ArrayList<>();

    /**
     * Maps goodId to selected count and is rebuilt from selectMedicineInfos by constructDrugIdMap.
     */
    private HashMap<String, Integer> drugIdNumMap = new HashMap<>();


    /**
     * Set by requestUnionList when the caller's role is 1 or 2.
     */
    private boolean isUnionManager = false;
    private TextView tv_right;
    /**
     * True when the picker was opened from tv_right and false when opened from the highlighted
     * link; only the first case sends picked drugs to the server.
     */
    private boolean isAddFromManager = false;

    /**
     * Launches the screen with the three extras that setContentView reads back.
     */
    public static void start(Context context, String unionId, String unionName, int drugSelectMode) {
        Intent intent = new Intent(context, UnionMedicineStoreActivity.class);
        intent.putExtra("unionId", unionId);
        intent.putExtra("unionName", unionName);
        intent.putExtra("drugSelectMode", drugSelectMode);
        context.startActivity(intent);
    }

    /**
     * Same extras as start, but launched for a result under requestCode.
     */
    public static void startForResult(Activity activity, String unionId, String unionName, int drugSelectMode, int requestCode) {
        Intent intent = new Intent(activity, UnionMedicineStoreActivity.class);
        intent.putExtra("unionId", unionId);
        intent.putExtra("unionName", unionName);
        intent.putExtra("drugSelectMode", drugSelectMode);
        activity.startActivityForResult(intent, requestCode);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The overridden setContentView below does all intent reading and view wiring, so it runs
        // before EventBus registration.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.acitivity_union_medicine_store);
        EventBus.getDefault().register(this);
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        unionId = getIntent().getStringExtra("unionId");
        unionName = getIntent().getStringExtra("unionName");
        drugSelectMode = getIntent().getIntExtra("drugSelectMode", 1);


        tv_title = (TextView) findViewById(R.id.title);
        // This title from the extra is replaced by the server's union name once requestUnionList
        // succeeds.
        if (!TextUtils.isEmpty(unionName)) {
            tv_title.setText(unionName + "药品库");
        }
        tv_right = (TextView) findViewById(R.id.tv_right);
        tv_right.setOnClickListener(this);

        etSearch = (EditText) findViewById(R.id.et_search);
        etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Searches only on the keyboard's search action; returning false leaves the
                // default editor handling in place.
                if (actionId ==  EditorInfo.IME_ACTION_SEARCH) {
                    keyword = etSearch.getText().toString();
                    if (TextUtils.isEmpty(keyword)) {
                        ToastUtil.showToast(UnionMedicineStoreActivity.this, "请输入搜索关键词");
                        return false;
                    }
                    // A new search starts at page 0 so its response replaces the list instead of
                    // appending to it.
                    pageIndex = 0;
                    requestMedicineList(keyword);
                }
                return false;
            }
        });

        etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Only an empty box triggers work here; typing text does not search until the
                // search action.
                String searchText = etSearch.getText().toString();
                if (TextUtils.isEmpty(searchText)) {
                    // Clearing the search box shows medicineInfoList again, then reloads the
                    // unfiltered list from the first page.
                    keyword = "";
                    pageIndex = 0;
                    unionMedicineAdapter.setList(medicineInfoList);
                    requestMedicineList(keyword);
                }
            }
        });

        tvAddDrug = (TextView) findViewById(R.id.tv_add_drug);
        MiscUitl.setTextHighLightWithClick(tvAddDrug, "该医患之家内没有需要药品？从全部药品添加", "从全部药品添加", Color.parseColor("#24BC92"), new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opening the picker from this link never adds the picks to the union's store.
                isAddFromManager = false;
                jumpToPlatformDrugStore();
            }
        });


        pullToRefreshRecyclerView = (PullToRefreshRecyclerView) findViewById(R.id.rv_union_drug);
        pullToRefreshRecyclerView.setOnRefreshListener(this);
        // Starts with both pull directions; each response then narrows the mode.
        pullToRefreshRecyclerView.setMode(PullToRefreshBase.Mode.BOTH);
        unionDrugStoreRv = pullToRefreshRecyclerView.getRefreshableView();
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        unionDrugStoreRv.setLayoutManager(linearLayoutManager);
        unionMedicineAdapter = new UnionMedicineAdapter(this);
        unionMedicineAdapter.setDrugSelectCountChangeListener(this);
        unionMedicineAdapter.setDrugIdNumMap(drugIdNumMap);
        unionDrugStoreRv.setAdapter(unionMedicineAdapter);


        findViewById(R.id.btn_back).setOnClickListener(UnionMedicineStoreActivity.this);
        // Shows the refresh indicator before the first list load.
        pullToRefreshRecyclerView.setRefreshing(true);


        drugSelectBottomView = (DrugSelectBottomView) findViewById(R.id.drug_select_bottom_view);

        drugSelectBottomView.setDrugSelectBottomViewListener(new DrugSelectBottomView.DrugSelectBottomViewListener() {
            @Override
            public void onConfirm(ArrayList<MedicineInfo> medicineInfos) {
                // The event carries the mode, service type 11 and the confirmed medicines, then
                // the screen closes.
                EventBus.getDefault().post(new DrugSelectMedicinesEvent(drugSelectMode, 11, medicineInfos));
                finish();
            }

            @Override
            public void onDrugChange() {
                // 药品变化时刷新ui
                constructDrugIdMap();
                unionMedicineAdapter.notifyDataSetChanged();
            }
        });

        // The role lookup runs alongside the list loads; its result only matters once the picker
        // returns.
        requestUnionList();
    }


    @Override
    protected void onResume() {
        // onResume also follows onCreate, so the first medicine page is requested here.
        super.onResume();
        // Reloads the current list from the first page every time the screen comes back.
        pageIndex = 0;
        requestMedicineList(keyword);
    }

    /**
     * Requests page pageIndex of the union's goods filtered by keyword. The callback's keyword is
     * this parameter, not the field.
     */
    private void requestMedicineList(final String keyword) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("unionId", unionId);
        params.put("keyWord", keyword);
        params.put("pageIndex", pageIndex);
        params.put("pageSize", pageSize);
        QuiclyHttpUtils.createMap(params).get().request(Constants.LIST_UNION_GOODS, DrugListResponse.class, new QuiclyHttpUtils.Callback<DrugListResponse>() {
            @Override
            public void call(boolean isSucess, DrugListResponse response, String msg) {
                // The refresh indicator is stopped whatever the outcome.
                pullToRefreshRecyclerView.onRefreshComplete();
                if (isSucess) {
                    ArrayList<DrugData> data = response.data.pageData;
                    // With pageSize 15, 15 items keep both directions, 9 items allow only
                    // pull-down, and 0 items disable pulling entirely.
                    if (data != null && data.size() > 0) {
                        if (data.size() < pageSize) {
                            pullToRefreshRecyclerView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
                        } else {
                            pullToRefreshRecyclerView.setMode(PullToRefreshBase.Mode.BOTH);
                        }
                    } else {
                        pullToRefreshRecyclerView.setMode(PullToRefreshBase.Mode.DISABLED);
                    }
                    // The keyword passed to this call, not the field's current value, decides
                    // which list the page goes to.
                    if (TextUtils.isEmpty(keyword)) {
                        medicineInfoList = DrugChange.getMedicineList(data);
                        // pageIndex is read when the response arrives: page 0 replaces the
                        // adapter's list, later pages append.
                        if (pageIndex == 0) {
                            unionMedicineAdapter.setList(medicineInfoList);
                        } else {
                            unionMedicineAdapter.addList(medicineInfoList);
                        }
                    } else {
                        searchMedicineInfoList = DrugChange.getMedicineList(data);
                        if (pageIndex == 0) {
                            unionMedicineAdapter.setList(searchMedicineInfoList);
                        } else {
                            unionMedicineAdapter.addList(searchMedicineInfoList);
                        }
                    }

                } else if (pageIndex > 0) {
                    // A failed later page rolls the counter back, so the next pull-up asks for the
                    // same page again. For example, a pull-up from 0 to 1 that fails leaves it at
                    // 0.
                    pageIndex--;
                }
            }
        });
    }


    /**
     * Posts the comma-joined goods ids to the union's store behind a loading dialog, then reloads
     * the unfiltered list on success.
     */
    private void requestAddMedicines(String selectedDrugIds) {
        showLoadingDialog();
        HashMap<String, Object> params = new HashMap<>();
        params.put("unionId", unionId);
        params.put("goodsId", selectedDrugIds);
        QuiclyHttpUtils.createMap(params).post().request(Constants.ADD_UNION_GOODS, BaseResponse.class, new QuiclyHttpUtils.Callback<BaseResponse>() {
            @Override
            public void call(boolean isSucess, BaseResponse response, String msg) {
                closeLoadingDialog();
                if (!isSucess) {
                    // The server's message is preferred; the callback's msg is used when there is
                    // no response.
                    ToastUtil.showToast(UnionMedicineStoreActivity.this, response != null ? response.getResultMsg() : msg);
                } else {
                    requestMedicineList("");
                }
            }
        });
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.btn_back) {
            finish();
        }else if(v.getId() == R.id.tv_right) {
            isAddFromManager = true;
            jumpToPlatformDrugStore();
        }
    }

    /**
     * Handles a confirmed pick from the platform picker. Only service type 11 is processed.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(DrugSelectOkEvent event) {
        int drugSelectMode = event.drugSelectMode;
        int prepareType = event.drugSelectServiceType;
        if (prepareType == 11) {
            AppManager.getAppManager().removeUpActivity(UnionMedicineStoreActivity.class);
            // 获取购物车中的药品集合
            List<MedicineInfo> medicineInfos = MedicineList.getMedicineList().getShopingcard(this);
            int index;
            // The id string is built from the cart contents before they are merged or cleared.
            String selectedDrugIds = getSelectedDrugIds(medicineInfos);
            // Merges the cart into the selection by goodId. If the selection has A with num 2 and
            // the cart has A with num 3, A becomes 5; new goodIds are appended.
            for (int i = 0; i < medicineInfos.size(); i++) {
                MedicineInfo medicineInfo = medicineInfos.get(i);
                index = -1;
                for (int j = 0; j < selectMedicineInfos.size(); j++) {
                    MedicineInfo selected = selectMedicineInfos.get(j);
                    if (medicineInfo.goodId.equals(selected.goodId)) {
                        index = j;
                        break;
                    }
                }
                if (index == -1) {
                    selectMedicineInfos.add(medicineInfo);
                } else {
                    selectMedicineInfos.get(index).num += medicineInfo.num;
                }
            }

            drugSelectBottomView.setMedicineInfoList(selectMedicineInfos);

            constructDrugIdMap();
            // The cart is emptied after copying so the same items are not merged again by a later
            // event.
            MedicineList.getMedicineList().clearShopingcard();


            // The picks go to the server only when the caller manages the union and the picker was
            // opened from tv_right.
            if (isUnionManager && isAddFromManager) {
                requestAddMedicines(selectedDrugIds);
            }
        }

    }

    /**
     * Joins goodIds with commas and no trailing separator. For example, [A, B, C] gives "A,B,C"
     * and an empty list gives "".
     */
    private String getSelectedDrugIds(List<MedicineInfo> medicineInfos) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < medicineInfos.size(); i++) {
            if (i > 0) {
                sb.append(",");
                sb.append(medicineInfos.get(i).goodId);
            } else {
                sb.append(medicineInfos.get(i).goodId);
            }
        }
        return sb.toString();
    }


    /**
     * Opens the picker with service type 11; its outcome returns through DrugSelectOkEvent.
     */
    private void jumpToPlatformDrugStore() {
        PreparedMedieActivity.start(this, 11, drugSelectMode);
    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase<RecyclerView> refreshView) {
        // Pull-down reloads page 0 of the current keyword, replacing the list.
        pageIndex = 0;
        requestMedicineList(keyword);
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase<RecyclerView> refreshView) {
        // Pull-up asks for the next page; requestMedicineList steps the counter back if that
        // request fails.
        pageIndex++;
        requestMedicineList(keyword);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == DrugSelectBottomView.REQUEST_CODE_ADD_USAGE && resultCode == RESULT_OK && data != null) {
            int position = data.getIntExtra("position", 0);
            String resultStr = data.getStringExtra("result");
            DrugResult result = JsonMananger.jsonToBean(resultStr, DrugResult.class);

            // A position beyond the selection is ignored.
            if (selectMedicineInfos == null || selectMedicineInfos.size() <= position) {
                return;
            }

            MedicineInfo info = selectMedicineInfos.get(position);
            GoodsUsagesGoods goods = new GoodsUsagesGoods();
            goods.patients = result.getPatients();
            goods.quantity = result.getQuantity();
            goods.times = result.getTimes();
            GoodsUsagesGoods.Period period = goods.new Period();
            if (!TextUtils.isEmpty(result.getDays())) {
                goods.days = result.getDays();
            }
            if (!TextUtils.isEmpty(result.getMethod())) {
                goods.method = result.getMethod();
            }
            // Unit and medieUnit are set before the number is parsed, so they are kept even if the
            // number does not parse.
            period.unit = result.getUnit();
            period.medieUnit = result.getMedieUnit();
            // If the number does not parse, period.number keeps its default.
            try{
                period.number = Integer.valueOf(result.getNumber());
            } catch (Exception e) {
                e.printStackTrace();
            }

            goods.period = period;
            goods.usageDes = result.getUsageTitle();
            goods.doasTitle = result.getDoasTitle();

            // The new usage goes in front of any existing ones, which are kept.
            if (info.goods_usages_goods != null && info.goods_usages_goods.size() > 0) {
                info.goods_usages_goods.add(0, goods);
            } else {
                info.goods_usages_goods = new ArrayList<>();
                info.goods_usages_goods.add(goods);
            }
            // method and days are each prefixed with two spaces only when non-empty, so empty
            // values add nothing to usageDes.
            String method = "";
            if (!TextUtils.isEmpty(goods.method)) {
                method = "  " + goods.method;
            }
            String days = "";
            if (!TextUtils.isEmpty(goods.days)) {
                days = "  " + goods.days;
            }
            // A quantity of "0" writes the fixed as-needed wording in place of quantity and
            // medieUnit.
            if ("0".equals(goods.quantity)) {
                info.usageDes = goods.patients + "  " + goods.period.number + goods.period.unit + goods.times + "次  每次适量" + method + days;
            } else {
                info.usageDes = goods.patients + "  " + goods.period.number + goods.period.unit + goods.times + "次  每次" + goods.quantity + goods.period.medieUnit + method + days;
            }

            // The bottom view is reset so the updated usage text shows.
            drugSelectBottomView.setMedicineInfoList(selectMedicineInfos);
        }
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Matches the registration in onCreate.
        EventBus.getDefault().unregister(this);
    }


    @Override
    public void onNumChange(MedicineInfo info) {
        if (info.num > 0) {
            int index = getIndexFromSelectMedicineInfos(info);
            if (index == -1) {
                selectMedicineInfos.add(info);
            } else {
                selectMedicineInfos.get(index).num = info.num;
            }
        } else {
            int index = getIndexFromSelectMedicineInfos(info);
            selectMedicineInfos.remove(index);
        }
        drugSelectBottomView.setMedicineInfoList(selectMedicineInfos);
        // The map is rebuilt before notifying, so every row redraws from the new counts.
        constructDrugIdMap();
        unionMedicineAdapter.notifyDataSetChanged();
    }


    /**
     * Fetches the union detail at doctor-union/unions/{unionId} to learn the caller's role and the
     * union's name.
     */
    public void requestUnionList() {
        String api = "doctor-union/unions/" + unionId;
        QuiclyHttpUtils.createMap().get().request(api, ManageUnionDetailResponse.class, new QuiclyHttpUtils.Callback<ManageUnionDetailResponse>() {
            @Override
            public void call(boolean isSucess, ManageUnionDetailResponse response, String msg) {
                // 角色 1、2 可管理药品库
                if (response.isSuccess()) {
                    ManageUnionDetailResponse.ManageUnionDetail data = response.data;
                    // Roles 1 and 2 both count as manager; any other role clears the flag.
                    if (data.myRole == 1 || data.myRole == 2) {
                        isUnionManager = true;
                    } else {
                        isUnionManager = false;
                    }

                    // Overrides the title that was set from the intent extra.
                    tv_title.setText(data.name + "药品库");

                    if (isUnionManager) {
                        // tv_right opens the picker in add-to-store mode, so only managers see it.
                        tv_right.setVisibility(View.VISIBLE);
                    } else {
                        tv_right.setVisibility(View.GONE);
                    }
                } else {
                    UIHelper.ToastMessage(UnionMedicineStoreActivity.this, response != null ? response.getResultMsg() : msg);
                }
            }
        });

    }


    /**
     * Response shape for the union detail call; only myRole and name are read.
     */
    public static class ManageUnionDetailResponse  extends BaseResponse {
        public ManageUnionDetail data;

        public static class ManageUnionDetail {
            public int myRole;
            public String name;
        }

    }

    /**
     * Clears and refills in place because the adapter holds this same map instance. If goodIds
     * repeat, the later entry wins.
     */
    private void constructDrugIdMap() {
        drugIdNumMap.clear();
        for (int i = 0; i < selectMedicineInfos.size(); i++) {
            MedicineInfo medicineInfo = selectMedicineInfos.get(i);
            drugIdNumMap.put(medicineInfo.goodId, medicineInfo.num);

        }
    }

    /**
     * Linear search by goodId. Returns -1 when none matches, and always -1 when the given goodId
     * is null.
     */
    private int getIndexFromSelectMedicineInfos(MedicineInfo medicineInfo) {
        int index = -1;
        for (int i = 0; i < selectMedicineInfos.size(); i++) {
            MedicineInfo selected = selectMedicineInfos.get(i);
            if (medicineInfo.goodId != null && medicineInfo.goodId.equals(selected.goodId)) {
                index = i;
                break;
            }

        }
        return index;
    }
}
