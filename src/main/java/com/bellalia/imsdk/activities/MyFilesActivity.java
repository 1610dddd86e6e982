/*
 * Lets the user pick files from their business disk, which is shown as tabbed categories. The
 * picks are either returned to the caller or sent to a group. onCreate binds the views first, then
 * requests the disk info. Only a successful response (resultCode 1) builds one NewMyFilesFragment
 * per files_type title and attaches them to the ViewPager and tabs. All fragments share
 * checkedList: their choice and cancel callbacks add and remove entries and refresh the bottom
 * selection bar. The confirm button handles type 4 by posting comma-joined file ids with the group
 * id, and any other type by returning the list as the result. A search screen can add a pick to
 * the current tab, and key presses go to the current tab's fragment first.
 */
package com.bellalia.imsdk.activities;

import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bellalia.common.BellaLiaBaseActivity;
import com.bellalia.common.http.BaseResponse;
import com.bellalia.common.utils.DcToastUtil;
import com.bellalia.common.utils.ProgressDialogUtil;
import com.bellalia.common.utils.QuiclyHttpUtils;
import com.bellalia.common.utils.ToastUtil;
import com.bellalia.dcuser.model.data.DcUserDB;
import com.bellalia.imsdk.R;
import com.bellalia.imsdk.adapter.MyFilesStatePagerAdapter;
import com.bellalia.imsdk.archive.entity.ArchiveItem;
import com.bellalia.imsdk.archive.entity.BusinessDiskInfo;
import com.bellalia.imsdk.fragments.NewMyFilesFragment;
import com.bellalia.imsdk.net.PollingURLs;
import com.bellalia.net.DcNet;
import com.bellalia.net.bean.RequestBean;
import com.bellalia.net.bean.ResponseBean;
import com.bellalia.net.response.SimpleResponseCallback;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

/**
 * 我的文件
 *
 */

public class MyFilesActivity extends BellaLiaBaseActivity implements View.OnClickListener{

    private String[] slidingTitles;
    private BusinessDiskInfo diskInfo;
    /**
     * Filled only after disk info loads; while it is empty, onKeyDown falls back to default
     * handling.
     */
    private List<NewMyFilesFragment> fragments = new ArrayList<>();
    private MyFilesStatePagerAdapter adapter;
    /**
     * Request code for MyFilesSearchActivity, handled in onActivityResult.
     */
    public static final int REQ_CODE_SEARCH_CHOICE = 102;

    /**
     * 选中的文件List
     */
    public List<ArchiveItem> checkedList;
    public static final String INTENT_CHECK_LIST = "checkList";

    public static final String INTENT_CONFIRM_TEXT = "confirmText";

    private int initPage = 0;
    /**
     * Tracks the selected tab so search results go to the fragment the user is viewing.
     */
    private int currentPage = initPage;

    //pager监听
    public ViewPager.OnPageChangeListener pageListener = new ViewPager.OnPageChangeListener() {
        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        }

        @Override
        public void onPageSelected(int position) {
            currentPage = position;
            // The initial page counts as already set up, so selecting it refreshes with updateData
            // instead of calling initViews.
            if(position == initPage){
                hashSet.add(position);
            }
            // Example: the first time page 2 is selected, 2 is added and initViews runs; selecting
            // page 2 again calls updateData(checkedList) so it reflects picks made on other tabs.
            if(!hashSet.contains(position)){
                hashSet.add(position);
                fragments.get(position).initViews();
            } else {
                fragments.get(position).updateData(checkedList);
            }
            container.setCurrentItem(position);
        }

        @Override
        public void onPageScrollStateChanged(int state) {
        }
    };

    private int filesItemType;
    private String gid;
    private String[] filesTypesArray;
    private ArchiveItem searchInfo;
    /**
     * Positions whose fragment has been set up through page selection.
     */
    private HashSet<Integer> hashSet;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        super.setContentView(R.layout.im_my_files);
        // initView must come first, because the network callback started in initData uses
        // container and tabs.
        initView();
        initData();
    }

    protected Button backBtn;
    protected TextView title;
    protected RelativeLayout rlTitleBar;
    protected TextView editTxt;
    protected RelativeLayout searchLayout;
    protected TextView searchHit;
    protected TabLayout tabs;
    protected ViewPager container;
    protected TextView selectedTxt;
    protected Button sureBtn;
    protected RelativeLayout choiceLayout;

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.back_btn) {
            onBackPressed();
        } else if(v.getId() == R.id.search_layout && diskInfo != null){
            Intent intent = new Intent(this, MyFilesSearchActivity.class);
            intent.putExtra("accountId", diskInfo.getId());
            int type = filesItemType;
            // Types 2 and 4 are both passed to the search screen as type 3; other types pass
            // through unchanged.
            if(filesItemType == 2) {
                type = 3;
            } else if(filesItemType == 4) {
                type = 3;
            }
            intent.putExtra("files_itme_type", type);
            startActivityForResult(intent, REQ_CODE_SEARCH_CHOICE);
        }else if(v.getId() == R.id.sure_btn){
            // An empty selection makes the confirm button do nothing.
            if(null != checkedList && checkedList.size() != 0){
                if(filesItemType == 4){
                    // Builds ids without a trailing comma; e.g. picks a, b, c give "a,b,c".
                    StringBuffer fileIds = new StringBuffer();
                    for (int i = 0; i < checkedList.size(); i++) {
                        if (i == checkedList.size() - 1) {
                            fileIds.append(checkedList.get(i).fileId);
                        } else {
                            fileIds.append(checkedList.get(i).fileId).append(",");
                        }
                    }
                    sendFiles(fileIds.toString());
                } else {
                    Intent intent = new Intent();
                    intent.putExtra("checked_list", (Serializable)checkedList);
                    setResult(RESULT_OK, intent);
                    finish();
                }
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode != RESULT_OK) {
            return;
        }
        switch (requestCode) {
        // A file chosen on the detail screen is passed straight back to this screen's caller,
        // closing it.
        case NewMyFilesFragment.REQ_CODE_ARCHIVE_DETAIL:
            ArchiveItem archiveItem = (ArchiveItem)data.getSerializableExtra("archiveItem");
            Intent intent = new Intent();
            intent.putExtra("archiveItem", archiveItem);
            setResult(RESULT_OK, intent);
            finish();
            break;
            
        case REQ_CODE_SEARCH_CHOICE:
            // Type 1 ignores picks made on the search screen.
            if (filesItemType == 1) {
                return;
            }
            searchInfo = (ArchiveItem) data.getSerializableExtra("archiveItem");
            if (searchInfo == null) {
                return;
            }
            // A file already in checkedList (same fileId) is not added again.
            for (int i = 0; i < checkedList.size(); i++) {
                if (checkedList.get(i).fileId.equals(searchInfo.fileId)) {
                    return;
                }
            }
            // The pick goes to the fragment on the current tab, which is expected to report it
            // back through its choice callback.
            fragments.get(currentPage).refreshChoice(searchInfo);
            break;
            
        default:
            break;
        }
    }
    
    private void initData() {
        hashSet = new HashSet<>();
        checkedList = (List<ArchiveItem>) getIntent().getSerializableExtra("checkList");
        if(null == checkedList){
            checkedList = new ArrayList<>();
        }
        Intent intent = getIntent();
        // The type defaults to 2 when the caller gives none.
        filesItemType = intent.getIntExtra("files_itme_type", 2);
        gid = intent.getStringExtra("gid");
        slidingTitles = getResources().getStringArray(R.array.files_type);
        filesTypesArray = new String[] { "0", "1", "2", "3", "4", "5" };
        ProgressDialogUtil.show(mDialog);
        // The disk info URL is the base address, then the current user id, then "/2".
        DcNet.with(this).doAsynRequest(
                new RequestBean.Builder().setUrl(PollingURLs.getDiskInfo() + DcUserDB.getUserId() + "/2").setMethod("GET"),
                new SimpleResponseCallback<BusinessDiskInfo>() {

                    @Override
                    public void onSuccessful(String originData, ResponseBean<BusinessDiskInfo> rb) {
                        // Only resultCode 1 builds the tabs; any other code shows the server
                        // message and leaves the pager empty. The failure callback does nothing,
                        // and onFinish dismisses the progress dialog.
                        if (rb.resultCode == 1) {
                            diskInfo = rb.data;
                            initTabColumn();
                            initFragments();
                        } else {
                            DcToastUtil.showToast(MyFilesActivity.this, rb.resultMsg);
                        }
                    }

                    @Override
                    public void onFailure(int resultCode, String resultMsg, String originData, ResponseBean<BusinessDiskInfo> rb) {
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                        ProgressDialogUtil.dismiss(mDialog);
                    }
                });
    }

    /**
     * 初始化Fragment
     */
    private void initTabColumn() {
        // Clearing first keeps the list at one fragment per title even if this runs again.
        // getFragments reads diskInfo, so this must run after diskInfo is set.
        fragments.clear();
        for (int i = 0; i < slidingTitles.length; i++) {
            fragments.add(getFragments(i));
        }
    }

    private void initFragments() {
        // The adapter gets its own list copy, built from the fragments just created.
        adapter = new MyFilesStatePagerAdapter(getSupportFragmentManager(), new ArrayList(fragments), slidingTitles);
        container.setAdapter(adapter);
        container.addOnPageChangeListener(pageListener);
        tabs.setupWithViewPager(container);
        tabs.getTabAt(initPage).select();
        // A limit equal to the tab count keeps every fragment alive, so their views and state
        // persist while switching tabs.
        container.setOffscreenPageLimit(fragments.size());
    }

    private void initView() {
        backBtn = (Button) findViewById(R.id.back_btn);
        backBtn.setOnClickListener(this);
        title = (TextView) findViewById(R.id.title);
        editTxt = (TextView) findViewById(R.id.edit_txt);
        rlTitleBar = (RelativeLayout) findViewById(R.id.rl_title_bar);
        searchHit = (TextView) findViewById(R.id.search_hit);
        searchLayout = (RelativeLayout) findViewById(R.id.search_layout);
        searchLayout.setOnClickListener(this);
        tabs = (TabLayout) findViewById(R.id.tabs);
        tabs.setTabMode(TabLayout.MODE_SCROLLABLE);
        container = (ViewPager) findViewById(R.id.container);
        tabs.setupWithViewPager(container);
        selectedTxt = (TextView) findViewById(R.id.selected_txt);
        sureBtn = (Button) findViewById(R.id.sure_btn);
        sureBtn.setOnClickListener(this);
        String BtnText = getIntent().getStringExtra(INTENT_CONFIRM_TEXT);
        if(!TextUtils.isEmpty(BtnText)) {
            sureBtn.setText(BtnText);
        }
        choiceLayout = (RelativeLayout) findViewById(R.id.choice_layout);
    }

    /**
     * The bottom bar shows the pick count when at least one file is picked and hides otherwise.
     */
    private void setTxtText(int size) {
        if(size > 0){
            showBottom();
            selectedTxt.setText(String.format(getString(R.string.files_choice_file), size));
        } else {
            hiddenBottom();
        }
    }

    private void showBottom() {
        choiceLayout.setVisibility(View.VISIBLE);
    }

    private void hiddenBottom() {
        choiceLayout.setVisibility(View.GONE);
    }

    private NewMyFilesFragment getFragments(int fileType) {
        NewMyFilesFragment fragment = new NewMyFilesFragment();
        fragment.setOnChoiceItemListener(new NewMyFilesFragment.OnChoiceItemListener() {
            @Override
            public void onChoiceItem(ArchiveItem info) {
                checkedList.add(info);
                setTxtText(checkedList.size());
            }
        });
        fragment.setOnCancelItemListener(new NewMyFilesFragment.OnCancelItemListener() {
            @Override
            public void onCancelItem(int position) {
                // A cancel with nothing picked is ignored.
                if(checkedList == null || checkedList.size() == 0){
                    return;
                }
                // Removes by the index the fragment reports, which must match the entry's position
                // in the shared checkedList.
                checkedList.remove(position);
                setTxtText(checkedList.size());
            }
        });

        Bundle args = new Bundle();
        args.putSerializable("checked_list", (Serializable)checkedList);
        args.putInt("files_itme_type", filesItemType);
        args.putInt("FILE_TYPE", fileType);
        // diskInfo must be loaded here; fragments are created only from the success callback.
        args.putString("accountId", diskInfo.getId());
        fragment.setArguments(args);
        return fragment;
    }

    private void sendFiles(String fileId) {
        QuiclyHttpUtils.createMap().put("fileIds", fileId).put("groupId", gid).request(PollingURLs.sendNewFiles(), BaseResponse.class, new QuiclyHttpUtils.Callback<BaseResponse>() {

            @Override
            public void call(boolean success, BaseResponse data, String error) {
                if (success) {
                    setResult(RESULT_OK);
                    finish();
                } else {

                    // Shows the server's message when there is one, else a generic "send failed"
                    // text.
                    ToastUtil.showToast(MyFilesActivity.this, data != null && !TextUtils.isEmpty(data.getResultMsg()) ? data.getResultMsg() : "发送失败");
                }
            }

        });
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if(fragments == null || fragments.size() == 0){
            return super.onKeyDown(keyCode, event);
        }
        // The pager's current item indexes fragments, whose order matches the tab order.
        NewMyFilesFragment fragment = fragments.get(container.getCurrentItem());
        boolean handle = fragment.onKeyDown(keyCode, event);
        if (handle) {
            return true;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }
}
