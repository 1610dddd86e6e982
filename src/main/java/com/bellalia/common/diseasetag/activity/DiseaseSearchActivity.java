/*
 * Searches disease tags by keyword and lets the user check or uncheck results, keeping a running
 * list of chosen tags that starts from the list passed in through the intent. Each text change
 * sends a server search, and which endpoint it uses depends on whether non-leaf tags may be
 * chosen. processData then marks results as checked and copies their editFlag from the chosen
 * list, matching by id. Chosen tags are shown in a bottom tag cloud, and tapping one there removes
 * it and unchecks the matching result. Back or cancel returns the chosen list as RESULT_OK data.
 * The finish button instead saves it through CommonUtils, posts a CommEvent and asks AppManager to
 * close SelectDiseaseCatActivity.
 */
package com.bellalia.common.diseasetag.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SimpleItemAnimator;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bellalia.common.AppManager;
import com.bellalia.common.CommEvent;
import com.bellalia.common.BellaLiaBaseActivity;
import com.bellalia.common.R;
import com.bellalia.common.adapter.quickutil.QuickRecyclerAdapter;
import com.bellalia.common.diseasetag.adapter.DiseaseSearchAdapter;
import com.bellalia.common.diseasetag.adapter.DiseaseTagAdapter;
import com.bellalia.common.diseasetag.bean.DiseaseTagTreeResponse;
import com.bellalia.common.utils.CommonUtils;
import com.bellalia.common.utils.MiscUitl;
import com.bellalia.common.utils.QuiclyHttpUtils;
import com.bellalia.common.utils.ToastUtil;
import com.bellalia.common.widget.TagCloudLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class DiseaseSearchActivity extends BellaLiaBaseActivity implements DiseaseTagAdapter.DiseaseTagClickListener {

    /**
     * The same key carries the preselected list in and the final selection back out in
     * onBackPressed.
     */
    public static final String KEY_DISEASE_TAG_LIST = "key_disease_tag_list";
    public static final String KEY_CAN_SELECT_TWO_LEVEL = "key_can_select_two_level"; //是否可以选择两级菜单
    public static final String KEY_MAX_DISEASE_TAG_COUNT = "key_max_disease_tag_count"; //最大可以选择个数

    /**
     * When true, results come from getByNameWithoutPar; when false, from findLeafByName, and
     * processData skips marking non-leaf entries.
     */
    private boolean canSelectTwoLevel = true;
    /**
     * Integer.MAX_VALUE means there is no practical limit on how many tags can be chosen.
     */
    private int maxDiseaseTagCount = Integer.MAX_VALUE;

    //已选择的疾病
    private ArrayList<DiseaseTagTreeResponse.DiseaseTag> checkTagList;
    /** 搜索列表 */
    private RecyclerView diseaseRv;
    /** 搜索结果列表 adapter */
    private DiseaseSearchAdapter diseaseAdapter;
    /** 搜索结果列表数据 */
    private List<DiseaseTagTreeResponse.DiseaseTag> diseaseList;
    /** 输入框 */
    private EditText searchEt;
    /** 取消 */
    private TextView cancelTv;
    /** 已选择view */
    private LinearLayout tagLayout;
    /** 已选择列表 */
    private TagCloudLayout tagCloudLayout;
    /** 完成 */
    private TextView finishTv;
    /** 已选择项 adapter */
    private DiseaseTagAdapter diseaseTagAdapter;

    /**
     * The list travels as a Serializable ArrayList extra, and the selection comes back under
     * KEY_DISEASE_TAG_LIST with RESULT_OK when the user leaves by back or cancel.
     */
    public static void startForResult(Activity activity,
                                      ArrayList<DiseaseTagTreeResponse.DiseaseTag> list,
                                      int maxDiseaseTagCount, boolean canSelectTwoLevel, int requestCode) {
        Intent intent = new Intent(activity, DiseaseSearchActivity.class);
        intent.putExtra(KEY_DISEASE_TAG_LIST, list);
        intent.putExtra(KEY_CAN_SELECT_TWO_LEVEL, canSelectTwoLevel);
        intent.putExtra(KEY_MAX_DISEASE_TAG_COUNT, maxDiseaseTagCount);
        activity.startActivityForResult(intent, requestCode);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        super.setContentView(R.layout.activity_disease_search);

        // getSerializableExtra gives null when no list was passed, and the check after initView
        // replaces that with an empty list before any handler can read it.
        checkTagList = (ArrayList<DiseaseTagTreeResponse.DiseaseTag>) getIntent().getSerializableExtra(KEY_DISEASE_TAG_LIST);
        canSelectTwoLevel = getIntent().getBooleanExtra(KEY_CAN_SELECT_TWO_LEVEL, true);
        maxDiseaseTagCount = getIntent().getIntExtra(KEY_MAX_DISEASE_TAG_COUNT, Integer.MAX_VALUE);

        // This must run before the adapters below are built, because it looks up diseaseRv and
        // tagCloudLayout, which those adapters are attached to.
        initView();

        if (checkTagList == null) {
            checkTagList = new ArrayList<>();
        }

        diseaseAdapter = new DiseaseSearchAdapter(this);
        diseaseAdapter.setOnItemClickListener(new QuickRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(RecyclerView recyclerView, View view, int position) {
                DiseaseTagTreeResponse.DiseaseTag diseaseTag = diseaseAdapter.getList().get(position);

                // Tags with editFlag 1 are locked: they can be neither checked nor unchecked here,
                // and onTagClick applies the same rule.
                if (diseaseTag.editFlag == 1) {
                    return;
                }

                // The limit only blocks adding. With a maximum of 3 and 3 chosen, checking a
                // fourth gives 3 + 1 > 3 and shows a toast, while unchecking one of the three
                // still goes through.
                if (!diseaseTag.isCheck && checkTagList.size() + 1 > maxDiseaseTagCount) {
                    ToastUtil.showToast(DiseaseSearchActivity.this, "最多只能选择" + maxDiseaseTagCount + "个病种");
                    return;
                }

                // The flag is flipped first, so the branch below reads the new state: now
                // unchecked means remove from checkTagList, now checked means add.
                diseaseTag.isCheck = !diseaseTag.isCheck;

                diseaseAdapter.notifyItemChanged(position);

                if (!diseaseTag.isCheck) {
                    int removeIndex = 0;
                    for (int i = 0; i < checkTagList.size(); i++) {
                        // Entries are matched by id rather than by object, since search results
                        // are new objects while checkTagList may hold the ones passed in through
                        // the intent.
                        if (diseaseTag.id.equals(checkTagList.get(i).id)) {
                            removeIndex = i;
                            break;
                        }
                    }
                    checkTagList.remove(removeIndex);
                } else {
                    checkTagList.add(diseaseTag);
                }

                // Rebuilds the bottom tag cloud from checkTagList and shows it only when at least
                // one tag is chosen.
                initBottomView();

                // The keyboard is hidden 50 ms after the tap, through the search field's message
                // queue.
                searchEt.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        hideKeyWord(searchEt);
                    }
                }, 50);
            }
        });
        diseaseRv.setAdapter(diseaseAdapter);

        diseaseTagAdapter = new DiseaseTagAdapter(this);
        tagCloudLayout.setAdapter(diseaseTagAdapter);
        diseaseTagAdapter.setDiseaseTagClickListener(this);
    }

    private void initBottomView() {
        diseaseTagAdapter.setList(checkTagList);
        tagCloudLayout.setAdapter(diseaseTagAdapter);

        if (MiscUitl.isEmpty(checkTagList)) {
            tagLayout.setVisibility(View.GONE);
        } else {
            tagLayout.setVisibility(View.VISIBLE);
        }
    }

    private void initView() {
        diseaseRv = (RecyclerView) findViewById(R.id.rv_disease);
        // Change animations are turned off on the next line, so toggling a row through
        // notifyItemChanged redraws it without the default cross-fade.
        diseaseRv.setLayoutManager(new LinearLayoutManager(this));
        ((SimpleItemAnimator) diseaseRv.getItemAnimator()).setSupportsChangeAnimations(false);

        searchEt = (EditText) findViewById(R.id.edit_search);
        cancelTv = (TextView) findViewById(R.id.tv_cancel);
        cancelTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        searchEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Any edit hides the chosen-tag section; it comes back only when initBottomView
                // runs after a result is checked or unchecked.
                tagLayout.setVisibility(View.GONE);
                String content = s.toString().trim();
                // Whitespace-only input clears the results instead of searching; any other change
                // sends a new request, one per text change.
                if (TextUtils.isEmpty(content)) {
                    diseaseAdapter.setList(null);
                } else {
                    requestSearchDisease(content);
                }
            }
        });
        searchEt.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Returning false leaves the editor action to the default handling.
                return false;
            }
        });

        tagLayout = (LinearLayout) findViewById(R.id.layout_tag);
        tagCloudLayout = (TagCloudLayout) findViewById(R.id.layout_tag_cloud);
        finishTv = (TextView) findViewById(R.id.tv_finish);
        finishTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // This path does not call setResult. The selection is passed on through
                // CommonUtils.saveDiseaseTag and an EventBus CommEvent with code 7118, and then
                // AppManager is asked to remove and finish SelectDiseaseCatActivity.
                CommonUtils.saveDiseaseTag(checkTagList);
                EventBus.getDefault().post(new CommEvent(7118));

                AppManager.getAppManager().removeUpActivity(SelectDiseaseCatActivity.class);
                AppManager.getAppManager().finishActivity(SelectDiseaseCatActivity.class);
            }
        });
    }

    /**
     * Shows the progress dialog and queries by name. The callback always dismisses the dialog,
     * then either hands data.data to processData or toasts the server's result message, falling
     * back to msg when no response body came back.
     */
    public void requestSearchDisease(String keyword) {
        showDilog();
        HashMap<String, String> params = new HashMap<>();
        params.put("name", keyword);
        String url = canSelectTwoLevel ? "health/diseaseType/getByNameWithoutPar" : "health/diseaseType/findLeafByName";
        QuiclyHttpUtils.createMap(params).get().request(url,
                DiseaseTagTreeResponse.class, new QuiclyHttpUtils.Callback<DiseaseTagTreeResponse>() {
                    @Override
                    public void call(boolean success, DiseaseTagTreeResponse data, String msg) {
                        dismissDialog();

                        if (success) {
                            processData(data.data);
                        } else {
                            ToastUtil.showToast(DiseaseSearchActivity.this, data != null ? data.getResultMsg() : msg);
                        }
                    }
                });
    }

    /**
     * Syncs each result with the current selection by id. A result found in checkTagList is marked
     * checked and takes that entry's editFlag, so locked tags stay locked in the results; any
     * other result is unchecked with editFlag 0.
     */
    private void processData(List<DiseaseTagTreeResponse.DiseaseTag> list) {
        for (DiseaseTagTreeResponse.DiseaseTag diseaseTag : list) {
            if (!canSelectTwoLevel && !diseaseTag.leaf) {
                continue;
            }

            boolean isChecked = false;
            int editFlag = 0;
            for (int j = 0; j < checkTagList.size(); j++) {
                DiseaseTagTreeResponse.DiseaseTag checkTag = checkTagList.get(j);
                if (diseaseTag.id.equals(checkTag.id)) {
                    isChecked = true;
                    editFlag = checkTag.editFlag;
                    break;
                }
            }
            diseaseTag.editFlag = editFlag;
            diseaseTag.isCheck = isChecked;
        }
        // diseaseList keeps the shown results so onTagClick can uncheck the matching row.
        diseaseList = list;
        diseaseAdapter.setList(list);
    }

    /**
     * @Title: hideKeyWord
     * @Description: 隐藏键盘
     */
    private void hideKeyWord(EditText v) {
        InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        // Flag 0 requests no special hide behaviour from InputMethodManager.
        imm.hideSoftInputFromWindow(v.getWindowToken(),
                0);
    }

    @Override
    public void onTagClick(DiseaseTagTreeResponse.DiseaseTag tag) {
        if (tag.editFlag == 1) {
            return;
        }

        int removeIndex = 0;
        for (int i = 0; i < checkTagList.size(); i++) {
            if (tag.id.equals(checkTagList.get(i).id)) {
                removeIndex = i;
                break;
            }
        }
        checkTagList.remove(removeIndex);

        List<DiseaseTagTreeResponse.DiseaseTag> data = diseaseList;
        for (int i = 0; i < data.size(); i++) {
            DiseaseTagTreeResponse.DiseaseTag diseaseTag = data.get(i);
            if (tag.id.equals(diseaseTag.id)) {
                diseaseTag.isCheck = false;
                break;
            }
        }

        // Setting the same list again redraws the rows, so the unchecked state becomes visible.
        diseaseAdapter.setList(data);
        initBottomView();
    }

    @Override
    public void onBackPressed() {
        // Both back and the cancel button end here, so the selection as it stands, with any tags
        // added or removed on this screen, goes back as RESULT_OK.
        Intent intent = new Intent();
        intent.putExtra(KEY_DISEASE_TAG_LIST, checkTagList);

        setResult(RESULT_OK, intent);
        finish();
    }
}
