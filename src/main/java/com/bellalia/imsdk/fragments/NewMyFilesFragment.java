/*
 * Shows a user's archive files from the server, either as a folder tree the user can walk into
 * (fileType 0) or as a flat list filtered by fileType. onViewCreated reads the arguments, builds
 * the pull-to-refresh list and its adapter, loads the root folder for fileType 0 and then attaches
 * the adapter listeners. Folder listings go through getFilesList, which caches each level on
 * fileStack so onKeyDown can step back without a request; typed listings go through
 * getFilesTypeList. Selection lives in each item's isCheck flag, is seeded from checkedList, and
 * is reported to and refreshed by the host through the two listener interfaces, updateData and
 * refreshChoice.
 */
package com.bellalia.imsdk.fragments;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Pair;
import android.view.KeyEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.bellalia.common.utils.DcToastUtil;
import com.bellalia.common.utils.ProgressDialogUtil;
import com.bellalia.common.utils.ToastUtil;
import com.bellalia.imsdk.R;
import com.bellalia.imsdk.adapter.FilesItemAdapter;
import com.bellalia.imsdk.archive.entity.ArchiveItem;
import com.bellalia.imsdk.archive.entity.CloudDiskFileInfo;
import com.bellalia.imsdk.net.PollingURLs;
import com.bellalia.imsdk.utils.NewAppArchiveUtils;
import com.bellalia.net.DcNet;
import com.bellalia.net.bean.RequestBean;
import com.bellalia.net.bean.ResponseBean;
import com.bellalia.net.response.SimpleResponseCallback;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshRecyclerView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Stack;

public class NewMyFilesFragment extends ImlBaseFragment implements PullToRefreshBase.OnRefreshListener<RecyclerView> {
    public static final String FILE_TYPE = "FILE_TYPE";
    //账户id
    public static final String ACCOUNT_ID = "accountId";
    //父目录id
    public static final String PARENT_ID = "parentId";
    //已勾中的文件
    public static final String CHECKED_LIST = "checked_list";
    //选择文件列表类型
    public final static String FILES_ITEM_TYPE = "files_itme_type";
    public static final int REQ_CODE_ARCHIVE_DETAIL = 101;
    protected LinearLayout llEmpty;
    protected TextView noDataTxt;
    protected PullToRefreshRecyclerView recyclerView;
    private FilesItemAdapter adapter;
    /**
     * 0 selects the folder tree; any other value is sent to the server as the fileType filter.
     */
    private int fileType;
    //是否是第一次转向
    private boolean isFirst = true;
    private String accountId;
    /**
     * Only passed on to FilesItemAdapter's constructor.
     */
    private int filesItemType;
    /**
     * Selections handed in through the arguments, matched to loaded items by fileId. This fragment
     * only reads it; the index given to onCancelItem is a position in this list.
     */
    private List<ArchiveItem> checkedList;
    /**
     * Each entry pairs the parentId that was requested with the items it returned. The bottom
     * entry is the root level, which has a null parentId. Every successful getFilesList call
     * pushes a new entry, replacing the top one when it reloads the same parentId, and back
     * navigation pops one.
     */
    private Stack<Pair<String, List<ArchiveItem>>> fileStack = new Stack<>();
    /**
     * Both listeners may stay null; every call site checks before using them.
     */
    public OnChoiceItemListener choiceItemListener;
    public OnCancelItemListener cancelItemListener;

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Without arguments fileType stays 0 and accountId stays null, so the root folder is
        // requested.
        if (getArguments() != null) {
            fileType = getArguments().getInt(FILE_TYPE, 0);
            accountId = getArguments().getString(ACCOUNT_ID);
            checkedList = (List<ArchiveItem>) getArguments().getSerializable(CHECKED_LIST);
            filesItemType = getArguments().getInt(FILES_ITEM_TYPE);
        }
        // initView must run before initListener, which attaches listeners to the adapter it
        // creates.
        initView(view);
        // Only the folder tree loads here, and isFirst keeps a later onViewCreated on the same
        // instance from loading it again. Other file types load when initViews is called.
        if (fileType == 0 && isFirst) {
            isFirst = false;
            initData();
        }
        initListener();
    }

    @Override
    public int getLayoutResource() {
        return R.layout.im_my_files_fragment;
    }


    @Override
    public void onRefresh(PullToRefreshBase<RecyclerView> refreshView) {
        refreshData();
    }

    /**
     * The progress dialog shown here is dismissed in the request's onFinish, whether the request
     * succeeds or fails.
     */
    public void initData() {
        ProgressDialogUtil.show(mDialog);
        refreshData();
    }

    @Override
    public void initViews() {
        ProgressDialogUtil.show(mDialog);
        refreshData();
    }

    private void initView(View view) {
        recyclerView = (PullToRefreshRecyclerView) view.findViewById(R.id.recycler_view);
        // Only pull-down is enabled; it calls onRefresh, which reloads the level now shown.
        recyclerView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
        recyclerView.setOnRefreshListener(this);


        RecyclerView rv = recyclerView.getRefreshableView();
        rv.setLayoutManager(new LinearLayoutManager(getContext()));
        rv.setItemAnimator(new DefaultItemAnimator());
        adapter = new FilesItemAdapter(getContext(), filesItemType);
        rv.setAdapter(adapter);

        noDataTxt = (TextView) view.findViewById(R.id.no_data_txt);
        llEmpty = (LinearLayout) view.findViewById(R.id.ll_empty);
    }

    private void initListener() {
        adapter.setOnItemSelectedListener(new FilesItemAdapter.OnItemSelectedListener() {
            @Override
            public void onItemSelected(int postion) {
                // Ignores selection events while the list is empty or not yet set.
                if (adapter == null || adapter.getList() == null || adapter.getList().size() == 0) {
                    return;
                }
                ArchiveItem info = adapter.getList().get(postion);
                if (info == null) {
                    return;
                }
                // Unchecking looks up the first checkedList entry with the same fileId and reports
                // its index. If no entry matches, the host is not told. Checking reports the item
                // itself.
                if (info.isCheck) {
                    //取消选中
                    info.isCheck = false;
                    for (int i = 0; checkedList != null && i < checkedList.size(); i++) {
                        if (checkedList.get(i).fileId.equals(info.fileId)) {
                            if (cancelItemListener != null) {
                                cancelItemListener.onCancelItem(i);
                            }
                            break;
                        }
                    }
                } else {//选中本项
                    info.isCheck = true;
                    if (choiceItemListener != null) {
                        choiceItemListener.onChoiceItem(info);
                    }
                }
                adapter.notifyDataSetChanged();
            }

            // Opens a folder by requesting its contents with its fileId as parentId. The new level
            // is pushed only when the request succeeds, so after a failure the current level stays
            // on screen.
            @Override
            public void onItemClick(ArchiveItem item) {
                getFilesList(item.fileId);
            }
        });
        adapter.setOnJumpNextActivityListener(new FilesItemAdapter.OnJumpNextActivityListener() {
            @Override
            public void onItemSelected(int position) {
                if (adapter == null || adapter.getList() == null || adapter.getList().size() == 0) {
                    return;
                }
                ArchiveItem info = adapter.getList().get(position);
                if (info == null) {
                    return;
                }
                // Attaches the whole visible list to the item before opening the detail screen.
                // The result returns under REQ_CODE_ARCHIVE_DETAIL.
                info.items = adapter.getList();
                //跳转下个页面
                NewAppArchiveUtils.goArchiveDetailActivity(getActivity(), REQ_CODE_ARCHIVE_DETAIL, info, "myFiles");
            }
        });

    }

    public void setOnChoiceItemListener(OnChoiceItemListener listener) {
        this.choiceItemListener = listener;
    }

    public void setOnCancelItemListener(OnCancelItemListener listener) {
        this.cancelItemListener = listener;
    }

    /**
     * Marks freshly loaded items that are already in checkedList. It only sets flags, never clears
     * them. For example, checkedList ids [a, c] and loaded ids [a, b] leave a checked and b as
     * loaded, and c is ignored.
     */
    private void syncData(List<ArchiveItem> list) {
        if (checkedList == null || checkedList.size() == 0) {
            return;
        }
        for (int i = 0; i < checkedList.size(); i++) {
            compareData(checkedList.get(i), list);
        }
    }

    /**
     * Checks only the first item whose fileId equals info's. It does nothing for a null info or an
     * empty list.
     */
    private void compareData(ArchiveItem info, List<ArchiveItem> list) {
        if (info == null || list == null || list.size() == 0) {
            return;
        }
        for (int i = 0; i < list.size(); i++) {
            ArchiveItem item = list.get(i);
            if (info.fileId.equals(item.fileId)) {
                item.isCheck = true;
                break;
            }
        }
    }

    /**
     * Marks the matching visible item, then reports item to choiceItemListener as if the user had
     * picked it. The report is made even if no visible item matches.
     */
    public void refreshChoice(ArchiveItem item) {
        if (adapter == null || adapter.getList() == null) {
            return;
        }
        this.compareData(item, adapter.getList());
        adapter.notifyDataSetChanged();
        if (choiceItemListener != null) {
            choiceItemListener.onChoiceItem(item);
        }
    }

    /**
     * Treats mLst as the full current selection. It returns before anything else when the adapter
     * has no list, and in that case the cached levels are not synced either.
     */
    public void updateData(List<ArchiveItem> mLst) {
        if (adapter == null || adapter.getList() == null) {
            return;
        }
        // Cached folder levels are re-marked first, so stepping back shows the same selection.
        // Typed-list items never enter fileStack, so the loops below are what update them.
        syncCachedLevels(mLst);
        //遍历所有数据，将选中状态刷新
        //重置都为false
        for (int i = 0; i < adapter.getList().size(); i++) {
            adapter.getList().get(i).isCheck = false;
        }
        // A null or empty mLst leaves every visible item unchecked.
        if (mLst == null || mLst.size() == 0) {
            adapter.notifyDataSetChanged();
            return;
        }
        // For example, visible [a (checked), b] with mLst [b] ends as a unchecked and b checked.
        for (int i = 0; i < mLst.size(); i++) {
            ArchiveItem archive_item = mLst.get(i);
            for (int j = 0; j < adapter.getList().size(); j++) {
                ArchiveItem item = adapter.getList().get(j);
                if (archive_item.fileId.equals(item.fileId)) {
                    item.isCheck = true;
                    break;
                }
            }
        }
        adapter.notifyDataSetChanged();
    }


    /**
     * Every item of every cached level is cleared and then re-checked if mLst has its fileId. A
     * null mLst clears them all.
     */
    private void syncCachedLevels(List<ArchiveItem> mLst) {
        for (Pair<String, List<ArchiveItem>> level : fileStack) {
            for (ArchiveItem item : level.second) {
                item.isCheck = false;
                if (mLst == null) {
                    continue;
                }
                for (ArchiveItem checked : mLst) {
                    if (checked.fileId.equals(item.fileId)) {
                        item.isCheck = true;
                        break;
                    }
                }
            }
        }
    }

    /**
     * Switches between the empty layout and the inner RecyclerView.
     */
    private void setEmptyView(boolean empty) {
        if (empty) {
            llEmpty.setVisibility(View.VISIBLE);
            recyclerView.getRefreshableView().setVisibility(View.GONE);
        } else {
            llEmpty.setVisibility(View.GONE);
            recyclerView.getRefreshableView().setVisibility(View.VISIBLE);
        }
    }

    private void refreshData() {
        if (fileType == 0) {
            // Reloads the parentId at the top of the stack, or the root (null) when nothing is
            // cached yet. Because getFilesList replaces a top entry with the same parentId,
            // refreshing does not grow the stack. For example, [(null, root), (f1, …)] refreshed
            // requests f1 and is still two entries deep.
            String parentId = fileStack.isEmpty() ? null : fileStack.peek().first;
            getFilesList(parentId);
        } else {
            getFilesTypeList();
        }

    }

    private void getFilesList(final String parentId) {
        RequestBean.Builder builder = new RequestBean.Builder().setUrl(PollingURLs.getNewMyFilesList())
                .setMethod("POST")
                .putParam(ACCOUNT_ID, accountId);
        // A null or empty parentId is left out of the request, which asks for the root level.
        if (!TextUtils.isEmpty(parentId)) {
            builder.putParam(PARENT_ID, parentId);
        }
        //获取我的档案-自由目录列表数据
        DcNet.with(getContext()).doAsynRequest(builder, new SimpleResponseCallback<List<CloudDiskFileInfo>>() {
            @Override
            public void onSuccessful(String tag, ResponseBean<List<CloudDiskFileInfo>> response) {
                if (response.resultCode == 1) {
                    recyclerView.onRefreshComplete();
                    recyclerView.setVisibility(View.VISIBLE);
                    List<ArchiveItem> list = new ArrayList<ArchiveItem>();
                    for (CloudDiskFileInfo fileInfo : response.data) {
                        list.add(fileInfo.toArchiveItem());
                    }
                    // TextUtils.equals counts two nulls as equal, so reloading the root replaces
                    // the root entry instead of stacking a second one.
                    if (!fileStack.isEmpty() && TextUtils.equals(fileStack.peek().first, parentId)) {
                        fileStack.pop();
                    }
                    // The level is cached before syncData marks checked items, and the list is the
                    // same object, so the cached copy carries the marks too.
                    fileStack.push(new Pair<>(parentId, (List<ArchiveItem>) list));
                    syncData(list);
                    adapter.setData(list);
                    adapter.notifyDataSetChanged();
                    setEmptyView(adapter.getItemCount() == 0);
                } else {
                    // fileStack is left unchanged here, so back navigation still steps through the
                    // levels cached earlier.
                    setEmptyView(true);
                    ToastUtil.showToast(getContext(), response.resultMsg);
                }
            }

            @Override
            public void onFailure(int code, String msg, String errorMsg, ResponseBean<List<CloudDiskFileInfo>> response) {
                // Transport failures only show a toast; the list and fileStack keep their previous
                // state.
                DcToastUtil.showToast(getContext(), msg);
            }

            @Override
            public void onFinish() {
                super.onFinish();
                // onFinish runs after both outcomes, so the refresh indicator and the dialog are
                // always cleared.
                recyclerView.onRefreshComplete();
                ProgressDialogUtil.dismiss(mDialog);
            }
        });
    }

    /**
     * Returns true when back was handled by stepping up one folder level from the cache, with no
     * request. Returns false at the root, or in typed mode where the stack stays empty, so the
     * caller handles back. For example, a stack three deep pops to two and shows the second level.
     */
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (fileStack.size() <= 1) {
                return false;
            }
            fileStack.pop();//弹出当前文件列表
            adapter.setData(fileStack.peek().second);
            adapter.notifyDataSetChanged();
            setEmptyView(adapter.getItemCount() == 0);
            return true;
        }
        return false;
    }

    /**
     * 显示其他档案
     */
    private void getFilesTypeList() {
        //根据条件获取其他档案文件列表数据
        Map<String, Object> param = new HashMap<>();
        // Unlike getFilesList, the parameters are sent as one JSON body. sortAttr and sortType are
        // fixed values.
        param.put(ACCOUNT_ID, accountId);
        param.put("fileType", fileType);
        param.put("sortAttr", 2);
        param.put("sortType", -1);
        RequestBean.Builder builder = new RequestBean.Builder()
                .setUrl(PollingURLs.getFileByCondition())
                .setMethod("POST")
                .putParamJson(JSON.toJSONString(param));
        DcNet.with(getContext()).doAsynRequest(builder, new SimpleResponseCallback<List<CloudDiskFileInfo>>() {
            @Override
            public void onSuccessful(String tag, ResponseBean<List<CloudDiskFileInfo>> response) {
                // Results replace the visible list but are not pushed onto fileStack, so onKeyDown
                // and syncCachedLevels never see them.
                if (response.resultCode == 1) {
                    List<ArchiveItem> list = new ArrayList<ArchiveItem>();
                    for (CloudDiskFileInfo fileInfo : response.data) {
                        list.add(fileInfo.toArchiveItem());
                    }
                    //同步数据
                    syncData(list);
                    adapter.setData(list);
                    adapter.notifyDataSetChanged();
                    setEmptyView(adapter.getItemCount() == 0);
                } else {
                    setEmptyView(true);
                    // A non-1 result code shows the empty view along with the server's message.
                    DcToastUtil.showToast(getContext(), response.resultMsg);
                }
            }

            @Override
            public void onFailure(int code, String msg, String errorMsg, ResponseBean<List<CloudDiskFileInfo>> response) {
                DcToastUtil.showToast(getContext(), msg);
            }

            @Override
            public void onFinish() {
                super.onFinish();
                recyclerView.onRefreshComplete();
                ProgressDialogUtil.dismiss(mDialog);
            }
        });
    }

    /**
     * Called with an item that has just been checked, either by a tap or through refreshChoice.
     */
    public interface OnChoiceItemListener {
        void onChoiceItem(ArchiveItem info);
    }

    /**
     * position is an index into checkedList, not into the visible list.
     */
    public interface OnCancelItemListener {
        void onCancelItem(int position);
    }


}
