/*
 * Shows the user's recently chosen drugs in a list and keeps that list in step with the cart, drug
 * collections and usage edits. onCreate builds the views through setContentView, then getData
 * posts for the recent drugs. onSuccess(Result) turns each returned record into a MedicineInfo
 * held in recentMedicineInfos, the one list that either adapter shows. The intent's "mode" extra
 * picks the adapter: mode 1 uses ChoiceMedicineSetStangDrugAdapter, and any other value uses
 * CategoryDrugAdapter. addDrug and deleteDrug start background requests that doInBackground runs
 * and onSuccess(int, Object) applies. refreshClear and onActivityResult change entries of the list
 * in place and hand it back to the adapter.
 */
package com.bellalia.mediecinelibraryrealizedoctor.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bellalia.common.bean.DrugResult;
import com.bellalia.common.http.BaseResponse;
import com.bellalia.common.http.HttpException;
import com.bellalia.common.json.JsonMananger;
import com.bellalia.common.media.config.UserInfo;
import com.bellalia.common.media.entity.Result;
import com.bellalia.common.media.net.HttpManager;
import com.bellalia.common.media.utils.ToastUtils;
import com.bellalia.mediecinelibraryrealizedoctor.R;
import com.bellalia.mediecinelibraryrealizedoctor.adapter.CategoryDrugAdapter;
import com.bellalia.mediecinelibraryrealizedoctor.adapter.ChoiceMedicineSetStangDrugAdapter;
import com.bellalia.mediecinelibraryrealizedoctor.adapter.SetStandingDrugInterface;
import com.bellalia.mediecinelibraryrealizedoctor.entity.Constants;
import com.bellalia.mediecinelibraryrealizedoctor.entity.GoodsUsagesGoods;
import com.bellalia.mediecinelibraryrealizedoctor.entity.MedicineEntity;
import com.bellalia.mediecinelibraryrealizedoctor.entity.MedicineInfo;
import com.bellalia.mediecinelibraryrealizedoctor.entity.MedicineList;
import com.bellalia.mediecinelibraryrealizedoctor.entity.RecentDrugResult;
import com.bellalia.mediecinelibraryrealizedoctor.model.results.AddDrugResponse;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**选择最近的选药界面*/
public class CollectChoiceMedieActivity extends BaseSearchActivity implements View.OnClickListener, BaseSearchActivity.CleanAllRefreshinferface,SetStandingDrugInterface{

    /**
     * List that shows recentMedicineInfos through whichever adapter the mode chose; its bottom
     * margin is zeroed in mode 1.
     */
    ListView listview;
    /**
     * Backing list for both adapters. onSuccess(Result) rebuilds it, and the other callbacks only
     * mutate its entries, so adapter positions and list indexes refer to the same items.
     */
    ArrayList<MedicineInfo> recentMedicineInfos;
    /**
     * Shown by the ListView as its empty view once the first recent-drug response has been
     * handled.
     */
    LinearLayout no_content_info;
    /**
     * Set only when mode is not 1. In mode 1 it stays null, which is why refreshClear checks it
     * before use.
     */
    CategoryDrugAdapter adapter;

    TextView tv_title;
    /**
     * Gray overlay; tapping it dismisses mMedSuggPopWindow if that window is showing.
     */
    private View mGrayLayout;

    /**
     * All view setup runs here rather than in onCreate. onCreate calls this before getData(), so
     * recentMedicineInfos, the adapters and the empty view exist before the recent-drug response can arrive.
     */
    @Override
    public void setContentView(int contentView) {
        super.setContentView(contentView);
        // The base-class setup calls run before any view lookups here, and getBuyCarData(true,
        // false) starts cart loading while the views are still being bound.
        initdata();
        getBuyCarData(true, false);
        getInterface();
        findViewById(R.id.rl_back).setOnClickListener(this);
        tv_title = (TextView) findViewById(R.id.tv_title);
        tv_title.setText("最近的选药");
        listview = (ListView) findViewById(R.id.listview);
        findViewById(R.id.rl_back).setOnClickListener(this);
        recentMedicineInfos = new ArrayList();
        // Mode defaults to 2 when the extra is absent, so only an explicit 1 selects the
        // collection adapter.
        mMode = getIntent().getIntExtra("mode", 2);
        if (1 == mMode) {
            mChoiceMedicineSetStangDrugAdapter = new ChoiceMedicineSetStangDrugAdapter(this, this);
            // Mode 1 hides the bottom bar and drops the list's bottom margin, so the list reaches
            // the bottom of the screen.
            findViewById(R.id.vBottom).setVisibility(View.GONE);
            listview.setAdapter(mChoiceMedicineSetStangDrugAdapter);
            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) listview.getLayoutParams();
            params.bottomMargin = 0;
            listview.setLayoutParams(params);
        } else {
            // Any mode other than 1 uses CategoryDrugAdapter, built with the base class's choice
            // value.
            adapter = new CategoryDrugAdapter(this, choice);
            listview.setAdapter(adapter);
        }

        no_content_info = (LinearLayout) findViewById(R.id.no_content_info);
        mGrayLayout = (View) findViewById(R.id.gray_layout);
        mGrayLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mMedSuggPopWindow != null && mMedSuggPopWindow.isShowing()) {
                    mMedSuggPopWindow.dismiss();
                }
            }
        });
    }

    /**
     * Posts the session token and user id to the recent-drugs endpoint. The response comes back
     * through onSuccess(Result) as a RecentDrugResult, or through onFailure; both close the
     * loading dialog opened here.
     */
    private void getData() {
        HashMap<String, String> maps = new HashMap<>();
        maps.put("access_token", UserInfo.getInstance(this).getSesstion());
        maps.put("userId", UserInfo.getInstance(this).getId());
        showLoadingDialog();
        new HttpManager().post(this, Constants.GET_DRUG_RECENTS, RecentDrugResult.class, maps, this, false, 1);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setContentView must run before getData so that recentMedicineInfos and the adapters
        // exist when the response arrives.
        setContentView(R.layout.activity_nearchoice);
        getData();
    }



    @Override
    public void onClick(View v) {
        // The base class handles its own clicks first; only the back button is handled here.
        super.onClick(v);
        if (v.getId() == R.id.rl_back) {
            Intent data = new Intent();
            // The back button returns result code 5 with an empty intent, not RESULT_OK.
            setResult(5,data);
            finish();
        }
    }


    @Override
    public void refreshClear(boolean isClean) {
        if (isClean) {
            if (recentMedicineInfos != null && recentMedicineInfos.size() > 0) {
                for (int i = 0; i < recentMedicineInfos.size(); i++) {
                    recentMedicineInfos.get(i).num = 0;
                }
                if (adapter != null) {
                    adapter.setList(recentMedicineInfos);
                }
            }
        } else {
            //更新购物车
            MedicineList temShopingcard = MedicineList.getMedicineList();
            List<MedicineInfo> gouwucheArray = temShopingcard.getShopingcard(this);

            if (recentMedicineInfos != null && recentMedicineInfos.size() > 0) {

                if ((gouwucheArray != null && gouwucheArray.size() > 0)) {
                    for (int i = 0; i < recentMedicineInfos.size(); i++) {
                        MedicineInfo info = recentMedicineInfos.get(i);
                        String goodId = info.goodId;
                        for (int j = 0; j < gouwucheArray.size(); j++) {
                            MedicineInfo cartInfo = gouwucheArray.get(j);
                            String cartGoodId = cartInfo.goodId;
                            if (goodId.equals(cartGoodId)) {
                                info.num = cartInfo.num;

                            }
                        }
                    }
                }
                if (adapter != null) {
                    adapter.setList(recentMedicineInfos);
                }
            }
        }
    }

    @Override
    public void onSuccess(Result result) {
        closeLoadingDialog();
        if (result != null) {
            if (result.getResultCode() == 1) {
                if (result instanceof RecentDrugResult) {
                    RecentDrugResult recentDrugResult = (RecentDrugResult) result;
                    // An empty or null data array leaves the previous list untouched, because the
                    // clear below is skipped. The adapter is still refreshed and the empty view
                    // still set.
                    if(recentDrugResult.data != null && recentDrugResult.data.size()>0){

                        recentMedicineInfos.clear();
                        // Each record is mapped field by field into the MedicineInfo shape the
                        // adapters read. goodId and goods.id both take goodsId, while id takes the
                        // record's own id.
                        for(int i = 0;i<recentDrugResult.data.size() ; i++){
                            RecentDrugResult.Data data = recentDrugResult.data.get(i);
                            MedicineInfo medicineInfo = new MedicineInfo();
                            medicineInfo.is_doctor_cb = data.goods.collected;
                            medicineInfo.valid = data.goods.valid;
                            medicineInfo.manual = data.goods.manual;
                            medicineInfo.generalUsageDes = data.goods.generalUsageDes;
                            medicineInfo.indicationsDes = data.goods.indicationsDes;
                            medicineInfo.goodId = data.goodsId;
                            MedicineEntity medicineEntity = new MedicineEntity();
                            medicineInfo.goods = medicineEntity.new Goods();
                            medicineInfo.goods.id = data.goodsId;
                            medicineInfo.goods.title = data.goods.title;
                            medicineInfo.goods$biz_type = medicineInfo.new GoodBizType();
                            medicineInfo.goods$biz_type.name = data.goods.productTypeText;
                            medicineInfo.goods$biz_type.title = data.goods.productTypeText;
                            medicineInfo.goods$form = medicineInfo.new GoodForm();
                            medicineInfo.goods$form.name = data.goods.formText;
                            medicineInfo.goods$general_name = data.goods.generalName;
                            medicineInfo.goods$image = data.goods.imageUrl;
                            medicineInfo.goods$image_url = data.goods.imageUrl;
                            medicineInfo.goods$manufacturer = data.goods.manufacturer;
                            medicineInfo.goods$number = data.goods.number;
                            medicineInfo.goods$pack_specification = data.goods.packSpecification;
                            medicineInfo.goods$specification =data.goods.specification;
                            medicineInfo.goods$trade_name = data.goods.tradeName;
                            medicineInfo.goods$type = medicineInfo.new GoodType();
                            medicineInfo.goods$type.title = data.goods.manageTypeText;

                            // goods_usages_goods always starts as a fresh list, so a record with
                            // no usages still yields an empty, non-null list.
                            medicineInfo.goods_usages_goods = new ArrayList<>();
                            if(data.goods.drugUsegeList != null && data.goods.drugUsegeList.size()>0){

                                for(int j = 0;j<data.goods.drugUsegeList.size() ; j++){
                                    RecentDrugResult.Data.Goods.DrugUsegeList drugUsegeList = data.goods.drugUsegeList.get(j);
                                    GoodsUsagesGoods goodsUsagesGoods = new GoodsUsagesGoods();
                                    goodsUsagesGoods.method = drugUsegeList.method;
                                    goodsUsagesGoods.patients = drugUsegeList.patients;
                                    goodsUsagesGoods.period = goodsUsagesGoods.new Period();
                                    goodsUsagesGoods.period.number = drugUsegeList.periodNum;
                                    goodsUsagesGoods.period.text = String.valueOf(drugUsegeList.periodNum);
                                    goodsUsagesGoods.period.unit = drugUsegeList.periodTime;
                                    goodsUsagesGoods.quantity = drugUsegeList.quantity;
                                    goodsUsagesGoods.times = drugUsegeList.times;
                                    goodsUsagesGoods.period.medieUnit = drugUsegeList.unitText;
                                    medicineInfo.goods_usages_goods.add(goodsUsagesGoods);
                                    // usageDes is rewritten on every pass, so it describes the
                                    // last usage in the list. Example: patients "P", periodNum 1,
                                    // periodTime "日", times 3, quantity 2, unitText "片" gives "P
                                    // 1日3次  每次2片".
                                    medicineInfo.usageDes = goodsUsagesGoods.patients+"  "+drugUsegeList.periodNum+drugUsegeList.periodTime+drugUsegeList.times+"次  每次"+drugUsegeList.quantity+drugUsegeList.unitText;
                                }
                            }

                            medicineInfo.id = data.id;
                            medicineInfo.packUnitText = data.goods.packUnitText;
                            medicineInfo.title = data.goods.title;
                            medicineInfo.trade_name = data.goods.tradeName;
                            recentMedicineInfos.add(medicineInfo);
                        }
                    }
                    // The list is handed to the adapter the mode chose, because only that adapter
                    // was created.
                    if (1 == mMode) {
                        mChoiceMedicineSetStangDrugAdapter.addData(recentMedicineInfos);
                    } else {
                        adapter.setList(recentMedicineInfos);
                    }
                    listview.setEmptyView(no_content_info);
                } else  {
                    super.onSuccess(result);
                }
            } else {
                ToastUtils.showResultToast(this, result);
            }
        }
    }

    @Override
    public void onFailure(Exception error, String msg, int flag) {
        // The base class handles the failure, and then the loading dialog from getData is closed.
        super.onFailure(error, msg, flag);
        closeLoadingDialog();
    }

    /**
     * ADD_DRUG and DELETE_DRUG are background request codes shared by request, doInBackground and
     * onSuccess(int, Object). ADD_USAGE is the activity request code that onActivityResult
     * matches.
     */
    private final static int ADD_DRUG = 1001;
    private final static int ADD_USAGE = 101;
    private final static int DELETE_DRUG = 1002;

    @Override
    public void addDrug(String goodId, int position) {
        showLoadingDialog();
        this.goodId = goodId;
        this.position = position;
        request(ADD_DRUG);
    }

    @Override
    public void deleteDrug(String id, int position) {
        showLoadingDialog();
        this.goodId = id;
        this.position = position;
        request(DELETE_DRUG);
    }

    /**
     * Shared between the drug calls and their callbacks: goodId names the drug in the request and
     * in the match, and position picks the row to redraw.
     */
    String goodId;
    int position = 0;
    @Override
    public Object doInBackground(int requestConde) throws HttpException {
        switch (requestConde) {
            case ADD_DRUG:
                return mAction.addDrugCollection(goodId, UserInfo.getInstance(this).getUserType());
            case DELETE_DRUG:
                return mAction.deleteDrug(goodId);
        }
        return super.doInBackground(requestConde);
    }

    @Override
    public void onSuccess(int requestCode, Object result) {
        // The base class sees every result first; then the dialog opened by addDrug or deleteDrug
        // is closed.
        super.onSuccess(requestCode, result);
        closeLoadingDialog();
        switch (requestCode) {
            case ADD_DRUG:
                if (result != null && result instanceof AddDrugResponse) {
                    AddDrugResponse addDrugResponse = (AddDrugResponse) result;
                    if (addDrugResponse.isSuccess()) {
                        ToastUtils.showToast(this,"已收藏到药品库");
                        // Only the first item whose goodId matches is updated. The redrawn row is
                        // the stored position, not the loop index i, and it goes through the
                        // mode-1 adapter.
                        for (int i = 0; i < recentMedicineInfos.size(); i++) {
                            MedicineInfo info = recentMedicineInfos.get(i);
                            if (goodId.equals(info.goodId)) {
                                info.is_doctor_cb = true;
                                // The collection id from the response is kept on the item
                                // alongside the collected flag.
                                info.drugCollectionId = addDrugResponse.data.drugCollectionId;
                                mChoiceMedicineSetStangDrugAdapter.updateSingleRow(listview, position);
                                break;
                            }
                        }
                    }
                }
                break;
            case DELETE_DRUG:
                if (result != null && result instanceof BaseResponse) {
                    BaseResponse addDrugResponse = (BaseResponse) result;
                    if (addDrugResponse.isSuccess()) {
                        ToastUtils.showToast(this,"已取消收藏");
                        for (int i = 0; i < recentMedicineInfos.size(); i++) {
                            MedicineInfo info = recentMedicineInfos.get(i);
                            if (goodId.equals(info.goodId)) {
                                // Removing a collection clears only the flag; drugCollectionId
                                // keeps its old value.
                                info.is_doctor_cb = false;
                                mChoiceMedicineSetStangDrugAdapter.updateSingleRow(listview, position);
                                break;
                            }
                        }
                    }
                }
                break;
        }
    }

    @Override
    public void onFailure(int requestCode, int errorCode, Object result) {
        // The base class handles the failure, and then the dialog from addDrug or deleteDrug is
        // closed.
        super.onFailure(requestCode, errorCode, result);
        closeLoadingDialog();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Usage edit result: "position" (default 0) names the item, and "result" holds the usage
        // as JSON, parsed into DrugResult.
        if (requestCode == ADD_USAGE && resultCode == RESULT_OK && data != null) {
            if (mMedSuggPopWindow != null && mMedSuggPopWindow.isShowing()) {
                mMedSuggPopWindow.dismiss();
            }
            int currentposition = data.getIntExtra("position", 0);
            String usage = data.getStringExtra("result");
            DrugResult drugResult = JsonMananger.jsonToBean(usage, DrugResult.class);
            // Positions at or past the list size are ignored.
            if (recentMedicineInfos != null && recentMedicineInfos.size() > currentposition) {
                MedicineInfo medicineInfo = recentMedicineInfos.get(currentposition);
                GoodsUsagesGoods goodsUsagesGoods = new GoodsUsagesGoods();
                goodsUsagesGoods.patients = drugResult.getPatients();
                goodsUsagesGoods.quantity = drugResult.getQuantity();
                goodsUsagesGoods.times = drugResult.getTimes();
                // Days and method are copied only when non-empty, so empty values leave those
                // fields unset.
                if (!TextUtils.isEmpty(drugResult.getDays()))
                    goodsUsagesGoods.days = drugResult.getDays();
                if (!TextUtils.isEmpty(drugResult.getMethod()))
                    goodsUsagesGoods.method = drugResult.getMethod();
                GoodsUsagesGoods.Period period = goodsUsagesGoods.new Period();
                // Unit and medieUnit are set before the number is parsed, so they are kept even if
                // the number does not parse.
                period.unit = drugResult.getUnit();
                period.medieUnit = drugResult.getMedieUnit();
                try {
                    period.number = Integer.valueOf(drugResult.getNumber());
                } catch (Exception e) {
                    // A non-numeric number is only logged, so the usage is still stored with
                    // period.number unset by this step.
                    e.printStackTrace();
                }
                goodsUsagesGoods.period = period;
                goodsUsagesGoods.usageDes = drugResult.getUsageTitle();
                goodsUsagesGoods.doasTitle = drugResult.getDoasTitle();

                // The new usage is inserted at the front of the list, so index 0 always holds the
                // latest edit.
                if (medicineInfo.goods_usages_goods != null && medicineInfo.goods_usages_goods.size() > 0) {
                    medicineInfo.goods_usages_goods.add(0, goodsUsagesGoods);
                } else {
                    medicineInfo.goods_usages_goods = new ArrayList<>();
                    medicineInfo.goods_usages_goods.add(goodsUsagesGoods);
                }
                String method_prefix = "";
                if (!TextUtils.isEmpty(goodsUsagesGoods.method))
                    method_prefix = "  " + goodsUsagesGoods.method;

                String days_prefix = "";
                if (!TextUtils.isEmpty(goodsUsagesGoods.days))
                    days_prefix = "  " + goodsUsagesGoods.days;

                // A quantity of "0" is written as 每次适量 in place of a quantity and unit. Example:
                // patients "P", number 1, unit "日", times "3", quantity "2", medieUnit "片", days
                // "D" gives "P  1日3次  每次2片  D". With quantity "0" it gives "P  1日3次  每次适量  D".
                if ("0".equals(goodsUsagesGoods.quantity))
                    medicineInfo.usageDes = goodsUsagesGoods.patients + "  "
                            + goodsUsagesGoods.period.number
                            + goodsUsagesGoods.period.unit
                            + goodsUsagesGoods.times + "次  每次适量"
                            + method_prefix + days_prefix;
                else
                    medicineInfo.usageDes = goodsUsagesGoods.patients + "  "
                            + goodsUsagesGoods.period.number
                            + goodsUsagesGoods.period.unit
                            + goodsUsagesGoods.times
                            + "次  每次"
                            + goodsUsagesGoods.quantity
                            + goodsUsagesGoods.period.medieUnit
                            + method_prefix + days_prefix;
                // The change reaches the screen through CategoryDrugAdapter.
                adapter.setList(recentMedicineInfos);
            }
        }

        // Request 200 returns one item's new state: its position, whether it was added to the
        // prescription, and whether it is collected.
        if (resultCode == RESULT_OK && requestCode == 200) {
            MedicineInfo medicineInfo = (MedicineInfo) data.getSerializableExtra("key_medicine_info");
            int position_ = data.getIntExtra("key_medicine_info_position", 0);
            boolean isAddToPrescription = data.getBooleanExtra("key_is_add_to_prescription", false);
            boolean isCollect = data.getBooleanExtra("key_is_collect", false);
            // A negative position skips the update. Adding to the prescription raises the count by
            // exactly 1, and the collected flag is always overwritten with the returned value.
            if (position_ >= 0) {
                MedicineInfo infoAtIndex = (MedicineInfo) adapter.getItem(position_);
                if (isAddToPrescription) {
                    infoAtIndex.num += 1;
                }

                infoAtIndex.is_doctor_cb = isCollect;
                adapter.refresh(position_, infoAtIndex);
            }
        }
    }


    @Override
    public BaseSearchActivity.CleanAllRefreshinferface getInterface() {
        return this;

    }

}
