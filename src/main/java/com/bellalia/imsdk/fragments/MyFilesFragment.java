/*
 * Lists the current user's files of one type, fetched from the server 12 per page. Pulling down
 * reloads from page 0, and pulling up requests the next page. Arguments supply the file type, the
 * item layout type and a list of already-checked items. That checked state is copied by file id
 * onto each page as it arrives. Tapping an item toggles its check and reports it through the
 * choice or cancel listener. The jump listener opens a detail screen with the whole loaded list
 * attached. The host can reset or add check marks through updateData and refreshChoice.
 */
package com.bellalia.imsdk.fragments;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bellalia.common.utils.JumpHelper;
import com.bellalia.common.utils.ProgressDialogUtil;
import com.bellalia.common.utils.QuiclyHttpUtils;
import com.bellalia.common.utils.ToastUtil;
import com.bellalia.imsdk.R;
import com.bellalia.imsdk.adapter.FilesItemAdapter;
import com.bellalia.imsdk.archive.entity.ArchiveItem;
import com.bellalia.imsdk.archive.entity.MyFilesResponse;
import com.bellalia.imsdk.net.PollingURLs;
import com.bellalia.imsdk.utils.NewAppArchiveUtils;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshRecyclerView;

import java.util.List;

public class MyFilesFragment extends ImlBaseFragment implements PullToRefreshBase.OnRefreshListener2<RecyclerView> {

    /**
     * Argument key for the file type, sent as the request's fileType. The value "0" also triggers
     * loading when the view is first created.
     */
    public static final String FILES_TYPE = "files_type";
    public static final String FILES_ITEM_TYPE = "files_itme_type";
    public static final String CHECKED_LIST = "checked_list";
    /**
     * Request code used when the jump listener opens the detail screen.
     */
    public static final int REQ_CODE_ARCHIVE_DETAIL = 101;
    private String fileType;
    protected PullToRefreshRecyclerView recyclerView;
    private FilesItemAdapter adapter;

    /**
     * Items checked before this fragment was shown, read from the arguments. This class never adds
     * to or removes from the list. It is used only to mark matching items and to find the index
     * reported on cancel.
     */
    private List<ArchiveItem> checkedList;
    public OnChoiceItemListener choiceItemListener;
    public OnCancelItemListener cancelItemListener;
    protected LinearLayout llEmpty;
    protected TextView noDataTxt;

    /**
     * Next page to request. It is reset to PAGE_START on refresh and advanced by one only after a
     * non-empty page arrives.
     */
    private int pageIndex = 0;
    private int filesItemType;
    /**
     * Sent as pageSize on every request, so each successful page adds at most this many items.
     */
    private final static int pageSize = 12;
    /**
     * Limits the automatic first load to once per fragment instance, even if the view is
     * recreated.
     */
    private boolean isFirst = true;
    private static final int PAGE_START = 0;

    @Override
    public int getLayoutResource() {
        return R.layout.im_my_files_fragment;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Arguments are read before initView because the adapter is built with filesItemType.
        if (getArguments() != null) {
            fileType = getArguments().getString(FILES_TYPE);
            checkedList = (List<ArchiveItem>) getArguments().getSerializable(CHECKED_LIST);
            filesItemType = getArguments().getInt(FILES_ITEM_TYPE);
        }
        initView(view);
        // Only file type "0" loads itself here. Other types load when initData or initViews is
        // called.
        if ("0".equals(fileType) && isFirst) {//第一次显示时初始化数据
            isFirst = false;
            initData();
        }
        // Listeners are attached after initView because they are set on the adapter it creates.
        initListener();
    }


    @Override
    public void onPullDownToRefresh(PullToRefreshBase<RecyclerView> refreshView) {
        // Pull-down discards paging and fetches page 0 again.
        refreshData();
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase<RecyclerView> refreshView) {
        // Pull-up fetches pageIndex, which already points one past the last page loaded.
        getFilesList();
    }


    /**
     * Shows the loading dialog, then reloads from the first page.
     */
    public void initData() {
        ProgressDialogUtil.show(mDialog); //显示加载对话框
        refreshData();
    }

    @Override
    public void initViews() {
        //加载初始化数据
        ProgressDialogUtil.show(mDialog); //显示加载对话框
        // Same behaviour as initData.
        refreshData();
    }


    private void initView(View view) {
        recyclerView = (PullToRefreshRecyclerView) view.findViewById(R.id.recycler_view);
        // BOTH enables pull-down and pull-up, routed to the two callbacks above.
        recyclerView.setMode(PullToRefreshBase.Mode.BOTH);
        recyclerView.setOnRefreshListener(this);
        RecyclerView mRecyclerView = recyclerView.getRefreshableView();
        LinearLayoutManager manager = new LinearLayoutManager(getContext());
        mRecyclerView.setLayoutManager(manager);
        mRecyclerView.setItemAnimator(new DefaultItemAnimator());
        // The adapter starts empty; getFilesList fills it through addData.
        adapter = new FilesItemAdapter(getContext(), filesItemType);
        mRecyclerView.setAdapter(adapter);
        noDataTxt = (TextView) view.findViewById(R.id.no_data_txt);
        llEmpty  = (LinearLayout) view.findViewById(R.id.ll_empty);

    }

    private void initListener() {

        adapter.setOnItemSelectedListener(new FilesItemAdapter.OnItemSelectedListener() {
            @Override
            public void onItemSelected(int pos) {
                // Ignores taps while the list is empty.
                if (adapter == null || adapter.getList() == null || adapter.getList().size() == 0) {
                    return;
                }
                ArchiveItem archiveItem = adapter.getList().get(pos);
                if (archiveItem == null) {
                    return;
                }
                if (archiveItem.isCheck) {//取消选择
                    archiveItem.isCheck = false;
                    // Looks up the item in checkedList by fileId and reports its index there, not
                    // its adapter position. If checkedList is null or has no match, no listener is
                    // called.
                    for (int i = 0; checkedList != null && i < checkedList.size(); i++) {
                        ArchiveItem tempItem = checkedList.get(i);
                        if (tempItem.fileId.equals(archiveItem.fileId)) {
                            if (cancelItemListener != null) {
                                cancelItemListener.onCancelItem(i);
                            }
                            break;
                        }
                    }
                } else { //选择
                    archiveItem.isCheck = true;
                    // The item object itself is passed, so the host receives the same instance
                    // whose isCheck was just set.
                    if (choiceItemListener != null) {
                        choiceItemListener.onChoiceItem(archiveItem);
                    }
                }
                // Redraws the whole list so the check mark updates.
                adapter.notifyDataSetChanged();

            }

            @Override
            public void onItemClick(ArchiveItem item) {

            }
        });

        //进入文件详情界面
        adapter.setOnJumpNextActivityListener(new FilesItemAdapter.OnJumpNextActivityListener() {
            @Override
            public void onItemSelected(int pos) {
                if (adapter == null || adapter.getList() == null || adapter.getList().size() == 0) {
                    return;
                }
                // The whole current list is attached to the tapped item before it is handed to the
                // detail screen.
                ArchiveItem archiveItem = adapter.getList().get(pos);
                if (archiveItem == null) {
                    return;
                }
                archiveItem.items = adapter.getList();
                NewAppArchiveUtils.goArchiveDetailActivity(getActivity(), REQ_CODE_ARCHIVE_DETAIL, archiveItem, "myFiles");
            }
        });
    }

    /**
     * Called when an item becomes checked, either by a tap or by refreshChoice.
     */
    public static interface OnChoiceItemListener {
        public void onChoiceItem(ArchiveItem archiveItem);
    }

    /**
     * Receives the item's index in checkedList, not its adapter position.
     */
    public static interface OnCancelItemListener {
        public void onCancelItem(int pos);
    }

    public void setOnChoiceItemListener(OnChoiceItemListener choiceItemListener) {
        this.choiceItemListener = choiceItemListener;
    }


    public void setOnCancelItemListener(OnCancelItemListener cancelItemListener) {
        this.cancelItemListener = cancelItemListener;
    }


    /**
     * 将已选中的状态同步到新加载的数据
     *
     * @param list
     */
    private void syncData(List<ArchiveItem> list) {
        // With nothing checked beforehand, new items keep the isCheck values they arrived with.
        if (checkedList == null || checkedList.size() == 0) {
            return;
        }
        // Each checked item is matched against the new page, so the cost is the checked count
        // times the page size.
        for (int i = 0; i < checkedList.size(); i++) {
            compareData(checkedList.get(i), list);
        }
    }

    /**
     * Sets isCheck on the first item in dots whose fileId equals the checked item's. It never
     * clears a flag.
     */
    private void compareData(ArchiveItem checkedItem, List<ArchiveItem> dots) {
        if (checkedItem == null) {
            return;
        }
        if (dots == null || dots.size() == 0) {
            return;
        }
        for (int i = 0; i < dots.size(); i++) {
            ArchiveItem archiveItem = dots.get(i);
            if (checkedItem.fileId.equals(archiveItem.fileId)) {
                archiveItem.isCheck = true;
                break;
            }
        }
    }

    /**
     * Marks the matching loaded item, redraws, and reports the item to choiceItemListener as a tap
     * would.
     */
    public void refreshChoice(ArchiveItem checkedItem) {
        if (adapter == null || adapter.getList() == null) {
            return;
        }
        compareData(checkedItem, adapter.getList());
        adapter.notifyDataSetChanged();
        if (choiceItemListener != null) {
            choiceItemListener.onChoiceItem(checkedItem);
        }
    }

    /**
     * Replaces all check marks. Every loaded item is cleared first, then each item in mNewList
     * checks its match by fileId. Example: loaded A, B, C with B checked and mNewList [C] leaves
     * only C checked.
     */
    public void updateData(List<ArchiveItem> mNewList) {
        if (adapter == null || adapter.getList() == null)
            return;

        for (int i = 0; i < adapter.getList().size(); i++) {
            adapter.getList().get(i).isCheck = false;
        }
        // A null or empty list leaves every item unchecked.
        if (mNewList == null || mNewList.size() == 0) {
            adapter.notifyDataSetChanged();
            return;
        }

        for (int i = 0; i < mNewList.size(); i++) {
            ArchiveItem checkedItem = mNewList.get(i);
            for (int j = 0; j < adapter.getList().size(); j++) {
                ArchiveItem tempItem = adapter.getList().get(j);
                if (checkedItem.fileId.equals(tempItem.fileId)) {
                    tempItem.isCheck = true;
                    break;
                }
            }
        }
        adapter.notifyDataSetChanged();

    }


    /**
     * Swaps the list for the empty view; the next response swaps them back.
     */
    private void setEmptyView(){
        llEmpty.setVisibility(View.VISIBLE);
        recyclerView.getRefreshableView().setVisibility(View.GONE);

    }


    /**
     * Resets paging first, so a non-empty response clears the old items before adding page 0.
     */
    private void refreshData() {
        pageIndex = PAGE_START;
        getFilesList();
    }
    /**
     * Runs when a successful response has no items. On the first page it shows the empty view,
     * leaving any old items in the hidden adapter. On later pages it toasts that there is no more
     * data.
     */
    private void requestNoData(){
        if (pageIndex == PAGE_START) {//第一页无数据
            setEmptyView();
        } else if (pageIndex != PAGE_START) {//已经加载到底了
            ToastUtil.showToast(getContext(), getResources().getString(R.string.no_more_data));
        } else if (pageIndex == PAGE_START && adapter != null) {//清空数据
            adapter.getList().clear();
            adapter.notifyDataSetChanged();
        }
    }
    /**
     * 获取文件列表
     */
    private void getFilesList() {
        // pageIndex and pageSize are sent as strings, and fileNameKey is always sent empty.
        QuiclyHttpUtils.createMap()
                .put("pageIndex", "" + pageIndex)
                .put("pageSize", "" + pageSize)
                .put("ownerId", JumpHelper.method.getUserId())
                .put("fileType", fileType)
                .put("fileNameKey", "")
                .toRequestJson()
                .request(PollingURLs.getMyFilesList(), MyFilesResponse.class, new QuiclyHttpUtils.Callback<MyFilesResponse>() {

                    @Override
                    public void call(boolean success, MyFilesResponse response, String msg) {
                        // The dialog and the refresh indicator are closed on every outcome,
                        // including failure.
                        ProgressDialogUtil.dismiss(mDialog); //关闭加载对话框
                        recyclerView.onRefreshComplete();
                        // The list is shown and the empty view hidden on every response;
                        // setEmptyView swaps them back when the first page fails or is empty.
                        recyclerView.getRefreshableView().setVisibility(View.VISIBLE);
                        llEmpty.setVisibility(View.GONE);
                        if (!success) {//请求失败
                            // On failure of the first page the empty view is shown; a failed
                            // later page keeps the items already loaded. The server message is
                            // preferred for the toast.
                            if (pageIndex == PAGE_START) {
                                setEmptyView();
                            }
                            ToastUtil.showToast(getContext(), (response != null && !TextUtils.isEmpty(response.getResultMsg())) ? response.getResultMsg() : getResources().getString(R.string.data_failed));
                            return;
                        }
                        //请求成功
                        if (response.data != null && response.data.pageData != null && response.data.pageData.size() != 0) {
                            // Old items are cleared only when page 0 returns data, so a pull-down
                            // keeps showing them until the new page arrives.
                            if (pageIndex == PAGE_START && adapter != null && adapter.getList() != null && adapter.getList().size() > 0) { //每次刷新数据加载第一页的数据
                                adapter.getList().clear();
                            }
                            // Checked state is applied before the items join the adapter, so they
                            // first appear already checked.
                            syncData(response.data.pageData);
                            adapter.addData(response.data.pageData);
                            adapter.notifyDataSetChanged();
                            // A failed or empty page leaves pageIndex unchanged, so the next
                            // pull-up asks for the same page again.
                            pageIndex++;
                        } else {
                            requestNoData();
                        }
                    }

                });

    }


}
