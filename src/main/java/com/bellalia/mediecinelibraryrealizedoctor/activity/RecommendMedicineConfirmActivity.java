/*
 * Shows the medicines in the shared cart for confirmation, lets the doctor edit each one's usage
 * and dosage, and submits them all as one recipe. onCreate loads the cart from MedicineList into
 * the list adapter. Tapping a row opens EditMedieActivity prefilled from that row's first usage
 * entry; onActivityResult puts the edited usage at the front of that row's list and writes the
 * cart back. The confirm button calls request(ADD_RECIPE), and doInBackground builds the request
 * from ids stored in preferences plus each cart item's first usage. onSuccess then passes the cart
 * to DataChanges.info, or opens CreationMedieListActivity when that is null, and clears the stored
 * ids.
 */
package com.bellalia.mediecinelibraryrealizedoctor.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.bellalia.common.bean.DrugResult;
import com.bellalia.common.http.HttpException;
import com.bellalia.common.json.JsonMananger;
import com.bellalia.common.media.utils.ImageUtil;
import com.bellalia.common.media.utils.MActivityManager;
import com.bellalia.common.media.utils.MedicineApplication;
import com.bellalia.common.media.utils.SharedPreferenceUtil;
import com.bellalia.common.media.utils.ToastUtils;
import com.bellalia.common.media.config.UserInfo;
import com.bellalia.mediecinelibraryrealizedoctor.R;
import com.bellalia.mediecinelibraryrealizedoctor.adapter.ChoicedItemadapter;
import com.bellalia.mediecinelibraryrealizedoctor.entity.DataChanges;
import com.bellalia.mediecinelibraryrealizedoctor.entity.GoodsUsagesGoods;
import com.bellalia.mediecinelibraryrealizedoctor.entity.MedicieItem;
import com.bellalia.mediecinelibraryrealizedoctor.entity.MedicineInfo;
import com.bellalia.mediecinelibraryrealizedoctor.entity.MedicineList;
import com.bellalia.mediecinelibraryrealizedoctor.model.request.AddRecipeRequest;
import com.bellalia.mediecinelibraryrealizedoctor.model.results.AddRecipeResponse;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class RecommendMedicineConfirmActivity extends BaseActivity implements View.OnClickListener {
    private ListView refreshlistview;
    private ChoicedItemadapter adapter;
    /**
     * Cart list loaded in initData. onActivityResult edits it in place, using the row position
     * echoed back by the editor.
     */
    private List<MedicineInfo> info;



    /**
     * Request code for the usage editor; only results carrying this code are handled in
     * onActivityResult.
     */
    private static final int ADD_DRUG_USAGE=108;//添加用法用量
    /**
     * Request code for submitting the recipe, matched in both doInBackground and onSuccess.
     */
    private static final int ADD_RECIPE=101;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_recommend_medicine_confirm);
        findViewById(R.id.tv_confirm).setOnClickListener(this);
        findViewById(R.id.tv_right).setOnClickListener(this);
        findViewById(R.id.btn_back).setOnClickListener(this);
        adapter=new ChoicedItemadapter(this);
        refreshlistview = (ListView) getViewById(R.id.refreshlistview);
        refreshlistview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The adapter was filled from info, so this position indexes the same entry there.
                // That is why it is sent as an extra and read back in onActivityResult.
                MedicineInfo item = (MedicineInfo) adapter.getItem(position);
                Intent intent=new Intent(RecommendMedicineConfirmActivity.this,EditMedieActivity.class);
                intent.putExtra("title","编辑用法用量");
                intent.putExtra("position",position);
                intent.putExtra("ImageUrl",item.goods$image_url);
                intent.putExtra("Name",item.title);
                intent.putExtra("Manufacturer",item.goods$manufacturer);
                intent.putExtra("Pack_specification",item.getDrugSpec());
                // Only the first usage entry prefills the editor. onActivityResult inserts each
                // new edit at index 0, so this is the latest edit made on this screen.
                if(item.goods_usages_goods!=null&&item.goods_usages_goods.size()>0){
                    String patients = item.goods_usages_goods.get(0).patients;
                    GoodsUsagesGoods.Period period = item.goods_usages_goods.get(0).period;
                    String quantity = item.goods_usages_goods.get(0).quantity;
                    String times = item.goods_usages_goods.get(0).times;
                    String method=item.goods_usages_goods.get(0).method;
                    String days=item.goods_usages_goods.get(0).days;
                    intent.putExtra("method",method);
                    intent.putExtra("days",days);
                    intent.putExtra("patients",patients);
                    intent.putExtra("quantity",quantity);
                    // Period extras are sent only when a period exists, so without one the editor
                    // receives no periodNum, periodTime or unitText.
                    if(period!=null){
                        intent.putExtra("periodNum",period.number);
                        intent.putExtra("periodTime",period.unit);
                        intent.putExtra("unitText",period.medieUnit);
                    }
                    intent.putExtra("times",times);
                }
                // Sent even when the item has no usage entries, so the editor still gets a general
                // description.
                intent.putExtra("usagedes",item.generalUsageDes);
                startActivityForResult(intent, ADD_DRUG_USAGE);
            }
        });
        refreshlistview.setAdapter(adapter);
        initData();
    }

    private void initData() {
        // Reads the cart from the MedicineList singleton; the same list is read again when the
        // recipe is built.
        info= MedicineList.getMedicineList().getShopingcard(this);
        adapter.refreshData(info);
    }



    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.tv_right) {
            SharedPreferenceUtil.getString(this, "from_mode", "");
            Intent intent=new Intent(this,PreparedMedieActivity.class);
            startActivity(intent);
        } else if (id == R.id.tv_confirm) {
            // The dialog is closed in onSuccess or onFailure, whichever handles the result.
            showLoadingDialog();
            request(ADD_RECIPE);
        } else if (id == R.id.btn_back) {
            finish();
        }
    }

    @Override
    public Object doInBackground(int requestCode) throws HttpException {
        // Only ADD_RECIPE is built here; every other code goes to the base class.
        switch (requestCode){
            case ADD_RECIPE:
                AddRecipeRequest request=new AddRecipeRequest();
                SharedPreferenceUtil.getString(this, "from_mode", "");
                // Missing keys give an empty string, which is then sent as the id.
                String doctorId = SharedPreferenceUtil.getString(this, "doctorId", "");
                String orderId=SharedPreferenceUtil. getString(this, "orderId", "");
                String patientId=SharedPreferenceUtil.getString(this, "patientId","");
                SharedPreferenceUtil. getString(this, "patientName","");
                String groupId = SharedPreferenceUtil.getString(this, "groupId", "");
                request.orderId=orderId;
                // Every request from this screen carries type "2".
                request.type="2";
                request.doctorId=doctorId;
                request.patientId=patientId;
                request.userId= UserInfo.getInstance(this).getId();
                request.groupId=groupId;
                // Reads the cart again instead of using the info field.
                List<MedicineInfo> shopingcard = MedicineList.getMedicineList().getShopingcard(this);
                List<MedicieItem> list=new ArrayList<MedicieItem>();
                for (int i=0;i<shopingcard.size();i++){
                    MedicineInfo medicineInfo = shopingcard.get(i);
                    MedicieItem item=new MedicieItem();
                    item.goodsId=medicineInfo.goods.id;
                    // Converted to text by concatenation, so a count of 3 becomes "3".
                    item.goodsNumber=medicineInfo.num+"";
                    List<GoodsUsagesGoods> goods_usages_goods = medicineInfo.goods_usages_goods;
                    // Items with no usage entry are sent with only goodsId and goodsNumber.
                    if(goods_usages_goods!=null&&goods_usages_goods.size()>0){
                        GoodsUsagesGoods firstUsage = goods_usages_goods.get(0);
                        item.patients=firstUsage.patients;
                        // Period number, units, dose quantity and days are filled only when a
                        // period is present. Days is also skipped when empty. A null medieUnit
                        // becomes the text "null" through the concatenation.
                        if(firstUsage.period!=null){
                            item.periodNum=firstUsage.period.number+"";
                            item.periodUnit=firstUsage.period.unit;
                            item.doseUnit=firstUsage.period.medieUnit+"";
                            item.doseQuantity=firstUsage.quantity;
                            if(!TextUtils.isEmpty(firstUsage.days)){
                                item.doseDays=firstUsage.days;
                            }
                        }
                        item.periodTimes=firstUsage.times;
                        // A null or empty method is sent as an empty string.
                        if(TextUtils.isEmpty(firstUsage.method)){
                            item.doseMothod="";
                        }else {
                            item.doseMothod=firstUsage.method+"";
                        }
                    }
                    list.add(item);
                }
                // Gson turns the detail list into a JSON array string, which travels in
                // detailJson.
                String s = new Gson().toJson(list);
                request.detailJson=s;
                return mAction.addRecipe(request);
        }
        return super.doInBackground(requestCode);
    }

    @Override
    public void onSuccess(int requestCode, Object result) {
        closeLoadingDialog();
        switch (requestCode){
            case ADD_RECIPE:
                // A null result or one of another type is ignored; the dialog is already closed.
                if(result!=null&&result instanceof AddRecipeResponse){
                    AddRecipeResponse response= (AddRecipeResponse) result;
                    if(response.isSuccess()){
                        AddRecipeResponse.Data data = response.data;
                        onSaveMeidice(data);
                        // The stored ids are cleared only on success, so a rejected submission
                        // keeps them for another try.
                        SharedPreferenceUtil.putString(this,"from_mode","");
                        SharedPreferenceUtil.putString(this,"orderId","");
                        SharedPreferenceUtil. putString(this, "doctorId", "");
                        SharedPreferenceUtil.putString(this, "patientId","");
                        SharedPreferenceUtil. putString(this, "patientName","");
                        SharedPreferenceUtil.putString(this, "groupId", "");
                    }else {
                        // On rejection the server message is shown and the cart and preferences
                        // stay as they are.
                        ToastUtils.showToast(this,response.getResultMsg());
                    }

                }
                break;
        }
    }

    @Override
    public void onFailure(int requestCode, int state, Object result) {
        super.onFailure(requestCode, state, result);
        closeLoadingDialog();
    }

    /**
     * Passes the submitted cart to the registered DataChanges.info listener, or opens
     * CreationMedieListActivity when there is none. Both paths close the medicine activities.
     */
    public  void onSaveMeidice(AddRecipeResponse.Data data) {
        List<MedicineInfo> shopingcard= MedicineList.getMedicineList().getShopingcard(this);//我们当前处方单
        try {
            if (DataChanges.info==null){
                MActivityManager.getInstance().finishAllActivityMedie();
                Intent intent = new Intent(this, CreationMedieListActivity.class);
                startActivity(intent);
            }else if(DataChanges.info!=null){
                // The ip and session from the app config are used to build full image URLs for
                // each item.
                HashMap<String, String> map = MedicineApplication.getMapConfig();
                String ip = map.get("ip");
                String session = map.get("session");
                for (int i=0;i<shopingcard.size();i++){
                    try {
                        // The deepCopy result replaces the list entry only when it has an image
                        // field. goods$image_url is preferred over goods$image, and items with
                        // neither keep their original object.
                        MedicineInfo info = (MedicineInfo)shopingcard.get(i).deepCopy();
                        if (info.goods$image_url != null) {
                            info.goods$image_url = ImageUtil.getUrl(info.goods$image_url, ip, session, 1);
                            shopingcard.set(i, info);
                        }else if (info.goods$image != null) {
                            info.goods$image_url = ImageUtil.getUrl(info.goods$image, ip, session, 1);
                            shopingcard.set(i, info);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                // Without response data, items are handed on without reminderId or patient
                // details.
                if (data!=null){
                    for(MedicineInfo info:shopingcard){
                        info.reminderId=data.id;
                        info.patientId=data.patientId;
                        info.patientName=data.patientName;
                    }
                }
                DataChanges.info.DateChangeNotify(shopingcard);//这里是购物车
                MActivityManager.getInstance().finishAllActivityMedie();
                // Cleared after notifying, so a later success with no new listener takes the first
                // branch.
                DataChanges.info=null;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode){
            case ADD_DRUG_USAGE:
                // A cancelled editor or missing data changes nothing.
                if (resultCode==RESULT_OK&&data!=null) {
                    // Defaults to row 0 if the editor did not echo a position.
                    int position = data.getIntExtra("position", 0);
                    String stringExtra = data.getStringExtra("result");
                    DrugResult result= JsonMananger.jsonToBean(stringExtra,DrugResult.class);
                    // Positions outside the current list are ignored, so a stale result cannot
                    // index past the end.
                    if (info != null && info.size() > position) {
                        MedicineInfo mMedicineInfo= info.get(position);
                        GoodsUsagesGoods goodsUsagesGoods= new GoodsUsagesGoods();
                        goodsUsagesGoods.patients=result.getPatients();
                        goodsUsagesGoods.quantity=result.getQuantity();
                        goodsUsagesGoods.times=result.getTimes();
                        GoodsUsagesGoods.Period period=goodsUsagesGoods.new Period();
                        if (!TextUtils.isEmpty(result.getDays())){
                            goodsUsagesGoods.days=result.getDays();
                        }
                        if (!TextUtils.isEmpty(result.getMethod())){
                            goodsUsagesGoods.method=result.getMethod();
                        }
                        // Unit and medieUnit are set before the number is parsed, so they are kept
                        // even if the number does not parse; the period is still attached below.
                        period.unit=result.getUnit();
                        period.medieUnit=result.getMedieUnit();
                        try {
                            // A number that fails to parse is logged, and period.number keeps
                            // whatever value it had.
                            period.number=Integer.valueOf(result.getNumber());
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        goodsUsagesGoods.period=period;
                        goodsUsagesGoods.usageDes=result.getUsageTitle();
                        goodsUsagesGoods.doasTitle=result.getDoasTitle();
                        // The new usage goes in front of older entries, which stay behind it. A
                        // null or empty list is replaced by a new one-element list.
                        if(mMedicineInfo.goods_usages_goods!=null&&mMedicineInfo.goods_usages_goods.size()>0){
                            mMedicineInfo.goods_usages_goods.add(0,goodsUsagesGoods);
                        }else {
                            mMedicineInfo.goods_usages_goods=new ArrayList<>();
                            mMedicineInfo.goods_usages_goods.add(goodsUsagesGoods);
                        }
                        // Method and days are each prefixed with two spaces, and only when
                        // present, so missing parts add nothing.
                        String method="";
                        if(!TextUtils.isEmpty(goodsUsagesGoods.method)){
                            method= "  "+goodsUsagesGoods.method;
                        }
                        String days="";
                        if(!TextUtils.isEmpty(goodsUsagesGoods.days)){
                            days= "  "+goodsUsagesGoods.days;
                        }
                        // A quantity of "0" is shown as 每次适量 instead of a dose. For example,
                        // patients "A", number 1, unit "日", times "3", quantity "2", medieUnit "片"
                        // and method "口服" give "A  1日3次  每次2片  口服".
                        if("0".equals(goodsUsagesGoods.quantity)){
                            mMedicineInfo.usageDes = goodsUsagesGoods.patients + "  " + goodsUsagesGoods.period.number+ goodsUsagesGoods.period.unit + goodsUsagesGoods.times + "次" +
                                    "  每次适量"  + method + days;
                        }else {
                            mMedicineInfo.usageDes = goodsUsagesGoods.patients + "  " + goodsUsagesGoods.period.number+ goodsUsagesGoods.period.unit + goodsUsagesGoods.times + "次" +
                                    "  每次" + goodsUsagesGoods.quantity + goodsUsagesGoods.period.medieUnit + method + days;
                        }
                        // Redraws the list so the row shows the new usageDes.
                        adapter.refreshData(info);
                        // the cart keeps the edit, so the recipe sent carries it
                        MedicineList.getMedicineList().setShoppingcard(this, info);
                    }
                }
                break;
        }
    }
}
