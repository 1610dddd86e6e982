/*
 * Lets the user walk down a disease category tree loaded from the "health/base/getDisease"
 * endpoint, tick disease tags at the leaf level and confirm the selection. navList holds the
 * breadcrumb path: clicking a category pushes it and loads its children, and back pops one level
 * and reloads. When a response's first item is a leaf, the list switches to DiseaseAdapter and
 * each row is checked against checkTagList, the shared selection, which the bottom tag cloud
 * mirrors. A search screen started for a result can replace the selection, and the finish button
 * saves it, posts an event and closes this screen.
 */
package com.bellalia.common.diseasetag.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bellalia.common.AppManager;
import com.bellalia.common.CommEvent;
import com.bellalia.common.BellaLiaBaseActivity;
import com.bellalia.common.R;
import com.bellalia.common.adapter.quickutil.QuickRecyclerAdapter;
import com.bellalia.common.diseasetag.adapter.DiseaseAdapter;
import com.bellalia.common.diseasetag.adapter.DiseaseCatAdapter;
import com.bellalia.common.diseasetag.adapter.DiseaseTagAdapter;
import com.bellalia.common.diseasetag.bean.DiseaseTagTreeResponse;
import com.bellalia.common.diseasetag.bean.DiseaseTagTreeResponse.DiseaseTag;
import com.bellalia.common.utils.CommonUtils;
import com.bellalia.common.utils.MiscUitl;
import com.bellalia.common.utils.QuiclyHttpUtils;
import com.bellalia.common.utils.ToastUtil;
import com.bellalia.common.widget.TagCloudLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * Implements the tag-click callback so tags tapped in the bottom tag cloud are removed from the
 * selection here.
 */
public class SelectDiseaseCatActivity extends BellaLiaBaseActivity implements DiseaseTagAdapter.DiseaseTagClickListener {
    private TextView navTv;
    private RecyclerView diseaseCatRv;
    private RelativeLayout searchLayout;
    private LinearLayout tagLayout;
    private TagCloudLayout tagCloudLayout;
    private TextView finishTv;
    private DiseaseCatAdapter diseaseCatAdapter;
    private DiseaseAdapter diseaseAdapter;
    private DiseaseTagAdapter diseaseTagAdapter;
    /**
     * Breadcrumb path: the first entry is a root node with an empty id, and the last entry is the
     * category whose children are shown.
     */
    private List<DiseaseTag> navList;
    /**
     * Always the last entry of navList; in leaf mode it may also be put at the top of the list as
     * a selectable row.
     */
    private DiseaseTag currentDiseaseTag;
    /**
     * The most recently loaded list; in leaf mode it is the same list given to diseaseAdapter, so
     * changing its items changes what the rows show.
     */
    private List<DiseaseTag> diseaseList;
    /**
     * The current selection, matched to list rows by id rather than by object; tags with editFlag
     * 1 are locked and cannot be removed.
     */
    private ArrayList<DiseaseTag> checkTagList;
    /**
     * When false, tags passed in are locked and the bottom area is hidden while nothing is
     * selected.
     */
    private boolean supportEdit;
    private View sepView;
    // 是否可以选择二级分类
    private boolean canSelectTwoLevel = true;
    /**
     * Selection cap; the default Integer.MAX_VALUE means no limit unless the caller passes one.
     */
    private int maxDiseaseTagCount = Integer.MAX_VALUE;

    public static final String KEY_DISEASE_TAG_LIST = "key_disease_tag_list";
    public static final String KEY_DISEASE_TAG_EDIT = "key_disease_tag_edit";
    public static final String KEY_CAN_SELECT_TWO_LEVEL = "key_can_select_two_level";
    public static final String KEY_MAX_DISEASE_TAG_COUNT = "key_max_disease_tag_count";

    /**
     * Unlike the other two overloads, this one sets the edit flag; the others leave it to default
     * to false.
     */
    public static void start(Context context, ArrayList<DiseaseTag> tagList, boolean editFlag) {
        Intent intent = new Intent(context, SelectDiseaseCatActivity.class);
        intent.putExtra(KEY_DISEASE_TAG_LIST, tagList);
        intent.putExtra(KEY_DISEASE_TAG_EDIT, editFlag);
        context.startActivity(intent);
    }

    public static void start(Context context, ArrayList<DiseaseTag> tagList) {
        Intent intent = new Intent(context, SelectDiseaseCatActivity.class);
        intent.putExtra(KEY_DISEASE_TAG_LIST, tagList);
        context.startActivity(intent);
    }

    /**
     * Leaves the edit flag unset, so the tags passed in become locked.
     */
    public static void start(Context context, ArrayList<DiseaseTag> tagList, int maxCount, boolean canSelectTwoLevel) {
        Intent intent = new Intent(context, SelectDiseaseCatActivity.class);
        intent.putExtra(KEY_DISEASE_TAG_LIST, tagList);
        intent.putExtra(KEY_CAN_SELECT_TWO_LEVEL, canSelectTwoLevel);
        intent.putExtra(KEY_MAX_DISEASE_TAG_COUNT, maxCount);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        super.setContentView(R.layout.activity_select_disease_cat);
        initView();

        // Root breadcrumb entry; its empty id makes requestDiseaseList send no parentId, which
        // loads the top level.
        navList = new ArrayList<>();
        currentDiseaseTag = new DiseaseTag();
        currentDiseaseTag.id = "";
        currentDiseaseTag.name = "按病种查找";
        currentDiseaseTag.leaf = false;
        navList.add(currentDiseaseTag);

        checkTagList = (ArrayList<DiseaseTag>) getIntent().getSerializableExtra(KEY_DISEASE_TAG_LIST);
        supportEdit = getIntent().getBooleanExtra(KEY_DISEASE_TAG_EDIT, false);
        canSelectTwoLevel = getIntent().getBooleanExtra(KEY_CAN_SELECT_TWO_LEVEL, true);
        maxDiseaseTagCount = getIntent().getIntExtra(KEY_MAX_DISEASE_TAG_COUNT, Integer.MAX_VALUE);
        if (checkTagList == null) {
            checkTagList = new ArrayList<>();
        }
        // Without edit support, every tag that was already selected is marked editFlag 1 so that
        // neither click handler can remove it.
        if (!supportEdit) {
            for (int i = 0; i < checkTagList.size(); i++) {
                checkTagList.get(i).editFlag = 1;
            }
        }

        diseaseCatAdapter = new DiseaseCatAdapter(this);
        diseaseCatAdapter.setOnItemClickListener(new QuickRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(RecyclerView parent, View view, int position) {
                // Drilling into a category pushes it onto the breadcrumb before loading, so
                // onBackPressed can pop back to it.
                currentDiseaseTag = diseaseCatAdapter.getList().get(position);
                navList.add(currentDiseaseTag);
                navTv.setText(Html.fromHtml(getNavigationTitle()));
                requestDiseaseList(currentDiseaseTag.id);
            }
        });
        diseaseAdapter = new DiseaseAdapter(this);
        diseaseAdapter.setCanSelectTwoLevel(canSelectTwoLevel);
        diseaseAdapter.setOnItemClickListener(new QuickRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(RecyclerView parent, View view, int position) {
                DiseaseTag diseaseTag = diseaseAdapter.getList().get(position);
                // Locked tags ignore clicks.
                if (diseaseTag.editFlag == 1) {
                    return;
                }
                // The cap applies only when adding: with max 3 and 3 tags selected, ticking a
                // fourth gives 3 + 1 > 3 and shows a toast, while unticking still works.
                if (!diseaseTag.isCheck && checkTagList.size() + 1 > maxDiseaseTagCount) {
                    ToastUtil.showToast(SelectDiseaseCatActivity.this, "最多只能选择" + maxDiseaseTagCount + "个病种");
                    return;
                }
                diseaseTag.isCheck = !diseaseTag.isCheck;
                diseaseAdapter.notifyItemChanged(position);
                if (!diseaseTag.isCheck) {
                    // The selected entry is found by id because the selection may hold other
                    // objects than the adapter rows, for example those passed in the Intent.
                    int index = 0;
                    for (int i = 0; i < checkTagList.size(); i++) {
                        if (diseaseTag.id.equals(checkTagList.get(i).id)) {
                            index = i;
                            break;
                        }
                    }
                    checkTagList.remove(index);
                } else {
                    checkTagList.add(diseaseTag);
                }
                // Redraws the bottom tag cloud so it matches the changed selection.
                initBottomView();
            }
        });
        // Category mode is shown first; requestDiseaseList swaps adapters on each response.
        diseaseCatRv.setAdapter(diseaseCatAdapter);
        navTv.setText(Html.fromHtml(getNavigationTitle()));
        requestDiseaseList("");

        diseaseTagAdapter = new DiseaseTagAdapter(this);
        tagCloudLayout.setAdapter(diseaseTagAdapter);
        diseaseTagAdapter.setDiseaseTagClickListener(this);

        // In edit mode the bottom area is shown at once, even when empty; otherwise it is first
        // filled on a selection change or a search result.
        if (supportEdit) {
            initBottomView();
        }
    }

    private void initView() {
        navTv = findViewById(R.id.tv_nav);
        diseaseCatRv = findViewById(R.id.rv_disease_cat);
        diseaseCatRv.setLayoutManager(new LinearLayoutManager(this));
        searchLayout = findViewById(R.id.layout_search);
        searchLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Request code 100 is the one onActivityResult handles to take back the selection.
                DiseaseSearchActivity.startForResult(SelectDiseaseCatActivity.this, checkTagList, maxDiseaseTagCount, canSelectTwoLevel, 100);
            }
        });
        tagLayout = findViewById(R.id.layout_tag);
        tagCloudLayout = findViewById(R.id.layout_tag_cloud);
        finishTv = findViewById(R.id.tv_finish);
        finishTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Saves the selection, posts event 7118 for listeners and closes this screen
                // through AppManager.
                CommonUtils.saveDiseaseTag(checkTagList);
                EventBus.getDefault().post(new CommEvent(7118));
                AppManager.getAppManager().removeUpActivity(SelectDiseaseCatActivity.class);
                AppManager.getAppManager().finishActivity(SelectDiseaseCatActivity.class);
            }
        });
        findViewById(R.id.back_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });
        sepView = findViewById(R.id.line_sep);
    }

    /**
     * Shows a progress dialog, then posts parentId only when it is non-empty. On success, the
     * first item's leaf flag decides the mode: leaf lists go through processData into
     * diseaseAdapter, and others go to diseaseCatAdapter.
     */
    public void requestDiseaseList(String parentId) {
        showDilog();
        HashMap map = new HashMap<>();
        if (!TextUtils.isEmpty(parentId)) {
            map.put("parentId", parentId);
        }
        QuiclyHttpUtils.createMap(map).post().request("health/base/getDisease", DiseaseTagTreeResponse.class, new QuiclyHttpUtils.Callback<DiseaseTagTreeResponse>() {
            @Override
            public void call(boolean success, DiseaseTagTreeResponse baseBean, String msg) {
                dismissDialog();
                if (success) {
                    diseaseList = baseBean.data;
                    // An empty or null data list counts as non-leaf, so it shows as an empty
                    // category list.
                    boolean isLeaf = MiscUitl.isEmpty(baseBean.data) ? false : baseBean.data.get(0).leaf;
                    if (isLeaf) {
                        sepView.setVisibility(View.VISIBLE);
                        diseaseCatRv.setAdapter(diseaseAdapter);
                        processData(baseBean.data);
                    } else {
                        sepView.setVisibility(View.GONE);
                        diseaseCatRv.setAdapter(diseaseCatAdapter);
                        diseaseCatAdapter.setList(baseBean.data);
                    }
                } else {
                    // Uses the server's message when a response object exists, otherwise the
                    // callback's message.
                    ToastUtil.showToast(SelectDiseaseCatActivity.this, baseBean != null ? baseBean.getResultMsg() : msg);
                }
            }
        });
    }

    /**
     * Builds the rows shown at leaf level and marks each row checked when its id is in
     * checkTagList.
     */
    private void processData(List<DiseaseTag> list) {
        List<DiseaseTag> resultList = new ArrayList<>();
        // Puts the parent category at the top as a row of its own, so the second level can be
        // chosen directly.
        if (canSelectTwoLevel){
            resultList.add(currentDiseaseTag);
        }
        resultList.addAll(list);
        for (DiseaseTag diseaseTag : resultList) {
            boolean isCheck = false;
            int editFlag = 0;
            for (int i = 0; i < checkTagList.size(); i++) {
                DiseaseTag checkedTag = checkTagList.get(i);
                if (diseaseTag.id.equals(checkedTag.id)) {
                    isCheck = true;
                    editFlag = checkedTag.editFlag;
                    break;
                }
            }
            // When editing is off, the locked flag is copied from the matching selected tag, and
            // unmatched rows get 0; in edit mode row flags stay as loaded.
            if (!supportEdit) {
                diseaseTag.editFlag = editFlag;
            }
            diseaseTag.isCheck = isCheck;
        }
        // Keeps diseaseList as the exact list held by the adapter, so onTagClick and
        // onActivityResult change the same row objects.
        diseaseList = resultList;
        diseaseAdapter.setList(resultList);
    }

    /**
     * Example: navList [root "按病种查找", A, B] gives the root and A in blue, each followed by " > ",
     * then plain B as the current level.
     */
    private String getNavigationTitle() {
        StringBuilder s = new StringBuilder();
        for (int i = 0; i < navList.size(); i++) {
            if (i != navList.size() - 1) {
                s.append("<font color='#4BA7F7'>");
                s.append(navList.get(i).name);
                s.append("</font>");
                s.append(" > ");
            } else {
                s.append(navList.get(i).name);
            }
        }
        return s.toString();
    }

    /**
     * Pops the current level; if only the root was left, the pop empties the path and the screen
     * finishes, otherwise the new last entry is reloaded. Example: path [root, A] pops to [root],
     * and the top level is fetched with an empty id.
     */
    @Override
    public void onBackPressed() {
        if (!MiscUitl.isEmpty(navList)) {
            DiseaseTag tag = navList.get(navList.size() - 1);
            navList.remove(tag);
            if (MiscUitl.isEmpty(navList)) {
                finish();
            } else {
                currentDiseaseTag = navList.get(navList.size() - 1);
                navTv.setText(Html.fromHtml(getNavigationTitle()));
                requestDiseaseList(currentDiseaseTag.id);
            }
        } else {
            finish();
        }
    }

    @Override
    public void onTagClick(DiseaseTag tag) {
        // Locked tags stay in the cloud and cannot be removed.
        if (tag.editFlag == 1) {
            return;
        }
        int index = 0;
        for (int i = 0; i < checkTagList.size(); i++) {
            if (tag.id.equals(checkTagList.get(i).id)) {
                index = i;
                break;
            }
        }
        checkTagList.remove(index);
        // A path of size 3 (root plus two categories) is taken as the leaf level, where
        // diseaseList holds the visible rows.
        if (navList.size() == 3) {
            // 如果当前处于三级界面，刷新三级列表状态
            for (int i = 0; i < diseaseList.size(); i++) {
                if (tag.id.equals(diseaseList.get(i).id)) {
                    diseaseList.get(i).isCheck = false;
                    break;
                }
            }
            // The same list is set again so the adapter redraws the cleared check mark.
            diseaseAdapter.setList(diseaseList);
        }
        initBottomView();
    }

    private void initBottomView() {
        // Setting the adapter on the tag cloud again after the list changes makes it rebuild its
        // child tags.
        diseaseTagAdapter.setList(checkTagList);
        tagCloudLayout.setAdapter(diseaseTagAdapter);
        if (supportEdit) {
            // 编辑状态，永远显示
            tagLayout.setVisibility(View.VISIBLE);
        } else {
            if (MiscUitl.isEmpty(checkTagList)) {
                tagLayout.setVisibility(View.GONE);
            } else {
                tagLayout.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == 100) {
                // Replaces the whole selection with the list the search screen returns, so
                // removals made there also apply here.
                checkTagList = (ArrayList<DiseaseTag>) data.getSerializableExtra(KEY_DISEASE_TAG_LIST);
                if (checkTagList == null) {
                    checkTagList = new ArrayList<>();
                }
                initBottomView();
                // Only the leaf level shows check marks, so only then are the visible rows matched
                // again against the new selection.
                if (navList.size() == 3) {
                    List<DiseaseTag> list = diseaseList;
                    // Nothing to mark when no leaf rows were loaded.
                    if (MiscUitl.isEmpty(list)) {
                        return;
                    }
                    for (DiseaseTag diseaseTag : list) {
                        boolean isCheck = false;
                        for (int i = 0; i < checkTagList.size(); i++) {
                            DiseaseTag checkedTag = checkTagList.get(i);
                            if (diseaseTag.id.equals(checkedTag.id)) {
                                isCheck = true;
                                break;
                            }
                        }
                        diseaseTag.isCheck = isCheck;
                    }
                    diseaseAdapter.setList(list);
                }
            }
        }
    }
}
