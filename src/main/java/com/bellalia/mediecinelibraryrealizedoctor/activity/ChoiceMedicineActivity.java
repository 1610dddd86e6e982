/*
 * Lets the user browse drug categories as a drill-down tree and pick drugs from paged lists.
 * Layout wiring runs inside setContentView, and then the whole category tree is fetched once and
 * indexed by deptId into drugCategoryArrayMap, so deeper levels are read locally. Tapping a
 * category row pushes a breadcrumb onto listsTitle, shows that category's subcategories and
 * requests the first page of its drugs; back() pops a crumb and reloads the level above. Network
 * callbacks fill lists_select_parents and lists_childrens and post to handler, which redraws the
 * breadcrumb (what 0) or feeds the adapter (what 1).
 */
package com.bellalia.mediecinelibraryrealizedoctor.activity;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bellalia.common.bean.DrugResult;
import com.bellalia.common.json.JsonMananger;
import com.bellalia.common.media.net.HttpManager;
import com.bellalia.common.utils.QuiclyHttpUtils;
import com.bellalia.medicine.common.utils.IllEntity;
import com.bellalia.mediecinelibraryrealizedoctor.R;
import com.bellalia.mediecinelibraryrealizedoctor.adapter.CategoryDrugAdapter;
import com.bellalia.mediecinelibraryrealizedoctor.entity.DrugCategoryTree;
import com.bellalia.mediecinelibraryrealizedoctor.entity.DrugData;
import com.bellalia.mediecinelibraryrealizedoctor.entity.DrugListResponse;
import com.bellalia.mediecinelibraryrealizedoctor.entity.GoodsUsagesGoods;
import com.bellalia.mediecinelibraryrealizedoctor.entity.MedicineInfo;
import com.bellalia.mediecinelibraryrealizedoctor.entity.Pharmacological;
import com.bellalia.mediecinelibraryrealizedoctor.utils.DataUtils;
import com.bellalia.mediecinelibraryrealizedoctor.utils.Json.DrugChange;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class ChoiceMedicineActivity extends BaseSearchActivity implements HttpManager.OnHttpListener, BaseSearchActivity.CleanAllRefreshinferface, PullToRefreshBase.OnRefreshListener2 {

    public static String groupID;

    TextView tv_patient;
    LinearLayout no_content_info;
    /**
     * 父布局
     **/
    ListView listview_medicine_parents;
    ArrayList<IllEntity> original_parents;

    /**
     * 子类布局
     **/
    ArrayList<MedicineInfo> lists_childrens;
    /**
     * Request code matched in onActivityResult; its result carries a list position and a
     * DrugResult JSON string.
     */
    private static final int ADD_USAGE = 102;//添加用法
    /**
     * Breadcrumb path from the root, one entry per level drilled into; the last entry is the
     * category currently shown.
     */
    List<Pharmacological.Data> listsTitle;
    ArrayList<MedicineInfo> mergedMedicineInfos;

    int position = 0;
    TextView tv_title;
    RelativeLayout rl_back;
    private View mGrayLayout;
    /**
     * Zero-based page number. onPullUpToRefresh increments it before fetching, a failed fetch
     * rolls it back, and drilling into or back to a category resets it to 0.
     */
    private int pageIndex = 0;
    private int pageSize = 20;
    /**
     * Category whose drugs are listed; onPullUpToRefresh reuses it to fetch the next page of the
     * same category.
     */
    private String pharmacoId = "";
    String title = "全部药品";

    /**
     * Builds HTML for the breadcrumb: every crumb except the last is green and followed by " > ".
     * For titles [A, B] the result is green 全部药品 > green A > B. With no titles it is green 全部药品
     * followed by a trailing " > ".
     */
    private String getNavigationTitle(){
        StringBuilder sb = new StringBuilder();
        if(listsTitle.size() == 0){
            sb.append("<font color='#24BC92'>").append("全部药品").append("</font>").append(" > ");
        }else {
            sb.append("<font color='#24BC92'>");
            sb.append("全部药品");
            sb.append("</font>");
            sb.append(" > ");
            for (int i = 0; i < listsTitle.size(); i++) {
                if (i != listsTitle.size() - 1) {
                    sb.append("<font color='#24BC92'>");
                    sb.append(listsTitle.get(i).name);
                    sb.append("</font>");
                    sb.append(" > ");
                } else {
                    sb.append(listsTitle.get(i).name);
                }
            }
        }
        return sb.toString();
    }
    /**
     * Created with the default Handler constructor, so messages run on the thread that built the
     * activity. pageIndex is read when a message is handled, not when it is sent.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 0:
                    String currentTitle = getNavigationTitle();
                    tv_patient.setText(Html.fromHtml(currentTitle));
                    break;
                case 1:
                    //首次加载
                    if(pageIndex == 0){
                        // On the first page the adapter gets categories and drugs together; later
                        // pages only append drugs.
                        childrenAdapter.addEntityAndDrug(lists_childrens,lists_select_parents);
                    }else{
                        childrenAdapter.addMediciePageData(lists_childrens);
                    }
                    // The empty view shows no_content_info whenever the adapter ends up with no
                    // rows.
                    listview_medicine_children.setEmptyView(no_content_info);
                    closeLoadingDialog();
                    break;
            }
        }
    };

    private List<DrugCategoryTree.DrugCategory> catList;

    /**
     * Maps a category's deptId to its direct children. Only categories with at least one child get
     * an entry; a repeated deptId keeps the last children put.
     */
    private HashMap<String,List<DrugCategoryTree.DrugCategory>> drugCategoryArrayMap = new HashMap<>();
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // All view and list setup happens inside the overridden setContentView, so tv_patient and
        // listsTitle exist before the next lines use them.
        setContentView(R.layout.acitivity_choicemedicine);
        showLoadingDialog();
        tv_patient.setText(Html.fromHtml(getNavigationTitle()));
        requestDrugCategoryTree();
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        initdata();

        getBuyCarData(true,false);
        getInterface();
        TextView et_search = (TextView) findViewById(R.id.et_search);
        et_search.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(ChoiceMedicineActivity.this, SearchActivity.class);
                intent.putExtra("drugSelectServiceType", drugSelectServiceType);
                intent.putExtra("drugSelectMode", drugSelectMode);
                // Request code 3 starts the search screen with the current select type and mode.
                startActivityForResult(intent, 3);
            }
        });
        // The lists are created here, before any request callback or handler message can read
        // them.
        lists_childrens = new ArrayList<>();
        mergedMedicineInfos = new ArrayList<>();
        listsTitle = new ArrayList<>();
        findViewById(R.id.ll_layout).setBackgroundResource(R.color.translate);
        listview_medicine_children = (PullToRefreshListView) findViewById(R.id.listview_medicine_children);
        // Paging stays off until a request returns a full page.
        listview_medicine_children.setMode(PullToRefreshBase.Mode.DISABLED);
        listview_medicine_parents = (ListView) findViewById(R.id.listview_medicine_parents);
        tv_patient = (TextView) findViewById(R.id.tv_patient);
        tv_title = (TextView) findViewById(R.id.tv_title);
        tv_title.setText("选择药品");
        tv_title.setOnClickListener(this);
        no_content_info = (LinearLayout) findViewById(R.id.no_content_info);
        rl_back = (RelativeLayout) findViewById(R.id.rl_back);
        rl_back.setOnClickListener(this);
        original_parents = new ArrayList<>();
        childrenAdapter = new CategoryDrugAdapter(this, choice);
        listview_medicine_children.getRefreshableView().setAdapter(childrenAdapter);
        listview_medicine_children.setOnRefreshListener(this);
        listview_medicine_children.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The listener's position counts one row before the adapter's items, so position -
                // 1 indexes the adapter. Only category rows (Pharmacological.Data) drill down;
                // drug rows are ignored here.
                if (childrenAdapter.getItem(position - 1) instanceof Pharmacological.Data) {
                    Pharmacological.Data entity = (Pharmacological.Data) childrenAdapter.getItem(position - 1);
                    boolean is = false;
                    // The entry is not appended when its name matches an existing title or it
                    // shares a parent with one, which keeps one crumb per level.
                    for (int j = 0; j < listsTitle.size(); j++) {
                        if (listsTitle.get(j).name.equals(entity.name)) {
                            is = true;
                            break;
                        } else if (entity.parent.equals(listsTitle.get(j).parent)) {
                            is = true;
                            break;
                        }
                    }

                    if (!is)
                        listsTitle.add(entity);
                    // The breadcrumb is redrawn even when no crumb was added.
                    handler.sendEmptyMessage(0);

                    if (entity == null) {
                        getIlls("0");
                        listview_medicine_children.setMode(PullToRefreshBase.Mode.DISABLED);
                        lists_childrens.clear();
                        return;
                    }

                    // Subcategories are shown first. pageIndex is reset before the handler
                    // processes the queued message, so that message is treated as a first page.
                    getIlls(entity.id);
                    pageIndex = 0;
                    pharmacoId = entity.id;
                    getMedieList(entity.id);
                }
            }
        });

        mGrayLayout = (View) findViewById(R.id.gray_layout);
        mGrayLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping the gray overlay only closes the suggestion popup when it is showing.
                if (mMedSuggPopWindow != null && mMedSuggPopWindow.isShowing()) {
                    mMedSuggPopWindow.dismiss();
                }
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the usage screen's OK result with data is handled here; the popup is closed first.
        if (requestCode == ADD_USAGE && resultCode == RESULT_OK  && data != null) {
            if (mMedSuggPopWindow != null && mMedSuggPopWindow.isShowing()) {
                mMedSuggPopWindow.dismiss();
            }

            // position indexes lists_childrens, which holds only the latest page. An index at or
            // beyond its size skips the update.
            int position = data.getIntExtra("position", 0);
            DrugResult drugResult = JsonMananger.jsonToBean(data.getStringExtra("result"), DrugResult.class);
            if (lists_childrens != null && lists_childrens.size() > position) {
                MedicineInfo medicineInfo = lists_childrens.get(position);
                GoodsUsagesGoods goodsUsagesGoods = new GoodsUsagesGoods();
                goodsUsagesGoods.patients = drugResult.getPatients();
                goodsUsagesGoods.quantity = drugResult.getQuantity();
                goodsUsagesGoods.times = drugResult.getTimes();
                if (!TextUtils.isEmpty(drugResult.getDays()))
                    goodsUsagesGoods.days = drugResult.getDays();
                if (!TextUtils.isEmpty(drugResult.getMethod()))
                    goodsUsagesGoods.method = drugResult.getMethod();
                // Period is an inner class, so it is created through the goodsUsagesGoods
                // instance.
                GoodsUsagesGoods.Period period = goodsUsagesGoods.new Period();
                // Unit and medieUnit are set before the number is parsed, so they are kept even if
                // the number does not parse.
                period.unit = drugResult.getUnit();
                period.medieUnit = drugResult.getMedieUnit();
                try {
                    period.number = Integer.valueOf(drugResult.getNumber());
                } catch (Exception e) {
                    e.printStackTrace();
                }
                goodsUsagesGoods.period = period;
                goodsUsagesGoods.usageDes = drugResult.getUsageTitle();
                goodsUsagesGoods.doasTitle = drugResult.getDoasTitle();

                // 更新适用范围
                if (medicineInfo.goods_usages_goods == null
                        || medicineInfo.goods_usages_goods.size() <= 0) {
                    medicineInfo.goods_usages_goods = new ArrayList<>();
                    medicineInfo.goods_usages_goods.add(goodsUsagesGoods);
                } else {
                    medicineInfo.goods_usages_goods.add(0, goodsUsagesGoods);
                }

                String method = "";
                if (!TextUtils.isEmpty(goodsUsagesGoods.method)) {
                    method = "  " + goodsUsagesGoods.method;
                }

                String days = "";
                if (!TextUtils.isEmpty(goodsUsagesGoods.days)) {
                    days = "  " + goodsUsagesGoods.days;
                }

                // A quantity of "0" means an unfixed dose. For example, patients "P", number 1,
                // unit "U", times "3" and quantity "2" with medieUnit "M" give "P  1U3次  每次2M".
                // With quantity "0" the text is "P  1U3次  每次适量". A non-empty method or days is
                // appended after two spaces.
                if ("0".equals(goodsUsagesGoods.quantity)) {
                    medicineInfo.usageDes = goodsUsagesGoods.patients + "  " + goodsUsagesGoods.period.number +
                            goodsUsagesGoods.period.unit + goodsUsagesGoods.times + "次" + "  每次适量" + method + days;
                } else {
                    medicineInfo.usageDes = goodsUsagesGoods.patients + "  " + goodsUsagesGoods.period.number +
                            goodsUsagesGoods.period.unit + goodsUsagesGoods.times + "次" + "  每次" + goodsUsagesGoods.quantity +
                            goodsUsagesGoods.period.medieUnit + method + days;
                }

                childrenAdapter.notifyDataSetChanged();
            }
        }

        // The detail screen (request code 200) returns the item's position and whether it was
        // added to the prescription or collected.
        if (resultCode == RESULT_OK && requestCode == 200) {
            MedicineInfo medicineInfo = (MedicineInfo) data.getSerializableExtra("key_medicine_info");
            int position = data.getIntExtra("key_medicine_info_position", 0);
            boolean isAddToPrescription = data.getBooleanExtra("key_is_add_to_prescription", false);
            boolean isCollect = data.getBooleanExtra("key_is_collect", false);
            // The position defaults to 0, so a missing extra updates the first adapter row.
            if (position >= 0) {
                MedicineInfo _medicineInfo = (MedicineInfo) childrenAdapter.getItem(position);
                // Adding to the prescription raises the item's count by one; the collect flag is
                // copied over unchanged.
                if (isAddToPrescription)
                    _medicineInfo.num++;
                _medicineInfo.is_doctor_cb = isCollect;
                childrenAdapter.refresh(position, _medicineInfo);
            }
        }
    }


    public void getMedieList(String id) {
        // pharmacoId is recorded before the request, so later paging fetches from this category.
        pharmacoId = id;
        requestSubMedicineListByParentId(pharmacoId);
    }

    /**
     * 根据药品分类查询相应子类药品
     *
     * @param deptId
     */
    private void requestSubMedicineListByParentId(String deptId) {
        showLoadingDialog();
        HashMap<String, Object> map = new HashMap<String, Object>();
        // Sends the category id plus the current pageIndex and pageSize; the caller sets pageIndex
        // first.
        map.put("deptId", deptId);
        map.put("pageIndex", pageIndex);
        map.put("pageSize", pageSize);
        QuiclyHttpUtils.createMap(map).post().request("drug/goods/getGoodsByParam", DrugListResponse.class, new QuiclyHttpUtils.Callback<DrugListResponse>() {
            @Override
            public void call(boolean isSuccess, DrugListResponse returnValues, String msg) {
                closeLoadingDialog();
                // The loading dialog and the pull-to-refresh spinner are cleared on both success
                // and failure.
                listview_medicine_children.onRefreshComplete();
                if (isSuccess) {
                    ArrayList<DrugData> pageList = returnValues.data.pageData;
                    if (pageList != null && pageList.size() > 0) {
                        // A full page suggests more data. With pageSize 20, 20 rows enable
                        // pull-from-end and 7 rows disable it.
                        if (pageList.size() >= pageSize) {
                            listview_medicine_children.setMode(PullToRefreshBase.Mode.PULL_FROM_END);
                        } else {
                            listview_medicine_children.setMode(PullToRefreshBase.Mode.DISABLED);
                        }
                    } else {
                        listview_medicine_children.setMode(PullToRefreshBase.Mode.DISABLED);
                    }
                    ArrayList<MedicineInfo> medicineList = DrugChange.getMedicineList(pageList);
                    // lists_childrens is replaced, not appended to, so it holds only this page;
                    // the adapter keeps the earlier pages.
                    lists_childrens.clear();
                    lists_childrens.addAll(medicineList);
                    handler.sendEmptyMessage(1);
                } else if (pageIndex > 0) {
                    pageIndex--;
                }
            }
        });
    }

    private void requestDrugCategoryTree() {
        showLoadingDialog();
        HashMap<String, Object> map = new HashMap<String, Object>();
        QuiclyHttpUtils.createMap(map).get().request("drug/goodsDept/getEnabledGoodsDept", DrugCategoryTree.class, new QuiclyHttpUtils.Callback<DrugCategoryTree>() {
            @Override
            public void call(boolean isSuccess, DrugCategoryTree returnValues, String msg) {
                closeLoadingDialog();
                if (isSuccess) {
                    // The tree is fetched and indexed once; deeper levels later come from
                    // drugCategoryArrayMap.
                    catList = returnValues.data;
                    if(catList != null && catList.size() > 0) {
                        for (int i = 0; i < catList.size(); i++) {
                            constructDrugCategoryTreeMap(catList.get(i));
                        }
                        // An empty deptId selects the root list, catList.
                        fillDrugCategoryData("");
                    }
                }
            }
        });
    }

    /**
     * Shows the subcategories of deptId, or of the root when deptId is empty. lists_select_parents
     * is always cleared, but message 1 is sent only when the new list is non-empty. A leaf
     * category has no map entry, so get returns null.
     */
    private void fillDrugCategoryData(String deptId){
        List<Pharmacological.Data> list = new ArrayList<>();
        if(TextUtils.isEmpty(deptId)){
            list = DrugChange.getDrugCategoryAdapterList(catList);
        }else{
            list = DrugChange.getDrugCategoryAdapterList(drugCategoryArrayMap.get(deptId));
        }
            lists_select_parents.clear();
            if(list != null && list.size() > 0) {
                lists_select_parents.addAll(list);
                handler.sendEmptyMessage(1);
            }
    }

    /**
     * Depth-first walk that records every node with children, at any depth, under its deptId.
     */
    public void constructDrugCategoryTreeMap(DrugCategoryTree.DrugCategory drugCategory) {
        List<DrugCategoryTree.DrugCategory> children = drugCategory.children;
        if (children != null && children.size() > 0) {
            drugCategoryArrayMap.put(drugCategory.deptId, children);
            for (int j = 0; j < children.size(); j++) {
                DrugCategoryTree.DrugCategory child = children.get(j);
                constructDrugCategoryTreeMap(child);
            }
        }
    }
    /**
     * 返回
     */
    public void back() {
        // Drops the last crumb and reloads the category above it from its first page.
        if (listsTitle.size() > 0) {
            listsTitle.remove(listsTitle.size() - 1);
            handler.sendEmptyMessage(0);
            listview_medicine_children.getRefreshableView().setSelection(0);
            if (listsTitle.size() > 0) {
                String id = listsTitle.get(listsTitle.size() - 1).id;
                getIlls(id);
                pageIndex = 0;
                pharmacoId = id;
                getMedieList(id);
            } else {
                // Back at the root: drugs are cleared, paging is disabled and the root categories
                // are shown.
                pageIndex = 0;
                listview_medicine_children.setMode(PullToRefreshBase.Mode.DISABLED);
                lists_childrens.clear();
                getIlls("");
            }
        } else {
            // With no crumbs left, back closes the screen.
            finish();
        }
    }

    /**
     * 通过 盘数量变化进行更新数据
     */
    public void refreshData() {

        //查询处方笺可用药品数
        getBuyCarData(true,false);
        // The adapter's own list is refilled in place, and mergedMedicineInfos keeps the merged copy.
        ArrayList<MedicineInfo> medicineInfoList = (ArrayList<MedicineInfo>) childrenAdapter.getMedicineInfoList();
        // The merge result becomes mergedMedicineInfos, then is copied into the adapter's own list
        // in place so the adapter keeps its list object.
        ArrayList<MedicineInfo> list = DataUtils.getList(false, this, mergedMedicineInfos, medicineInfoList);
        mergedMedicineInfos.clear();
        mergedMedicineInfos.addAll(list);

        medicineInfoList.clear();
        medicineInfoList.addAll(mergedMedicineInfos);
        childrenAdapter.notifyDataSetChanged();
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        if (v.getId() == R.id.rl_back) {
            back();
        } else if (v.getId() == R.id.tv_title) {//清空数据
            // commit() writes the cleared MEDICINE_INFO preferences synchronously.
            SharedPreferences sp = getSharedPreferences("MEDICINE_INFO", MODE_PRIVATE);
            sp.edit().clear().commit();
        }
    }


    /**
     * 添加父容器数据
     *
     * @param deptId
     */
    public void getIlls(String deptId) {
        fillDrugCategoryData(deptId);
    }


    @Override
    public void onBackPressed() {
        back();
    }

    @Override
    public void refreshClear(boolean isPartClear) {
        if (isPartClear) {
            List<MedicineInfo> mList = childrenAdapter.getMedicineInfoList();
            // Partial clear zeroes the count of every loaded drug without refetching; a full clear
            // goes through refreshData.
            for (int i = 0; i < mList.size(); i++) {
                mList.get(i).num = 0;
            }

            childrenAdapter.notifyDataSetChanged();
        } else {
            refreshData();
        }
    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase refreshView) {

    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase refreshView) {
        // Fetches the next page of the current category; the callback rolls pageIndex back on
        // failure.
        pageIndex++;
        getMedieList(pharmacoId);
    }

    @Override
    public BaseSearchActivity.CleanAllRefreshinferface getInterface() {
        return this;
    }
}
