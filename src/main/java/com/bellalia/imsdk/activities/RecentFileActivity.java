/*
 * Lists recent cloud-disk files fetched by a POST request and lets the user select several to send
 * to the group whose id arrives in the "gid" extra. getDate runs on create and on every
 * pull-to-refresh, replacing the adapter's data and switching between the list and the empty view.
 * The adapter owns the data and the selection, reporting counts so the choice bar shows only while
 * something is selected. Sending joins the selected file ids with commas and posts them with the
 * group id; on success the activity returns RESULT_OK and closes, on failure it shows a message
 * and stays open.
 */
package com.bellalia.imsdk.activities;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.bellalia.common.BellaLiaBaseActivity;
import com.bellalia.common.http.BaseResponse;
import com.bellalia.common.media.utils.ToastUtils;
import com.bellalia.common.utils.ProgressDialogUtil;
import com.bellalia.common.utils.QuiclyHttpUtils;
import com.bellalia.common.utils.ToastUtil;
import com.bellalia.imsdk.R;
import com.bellalia.imsdk.adapter.RecentFileAdapter;
import com.bellalia.imsdk.archive.entity.CloudDiskRecentFileInfo;
import com.bellalia.imsdk.net.PollingURLs;
import com.bellalia.imsdk.utils.NewAppArchiveUtils;
import com.bellalia.net.DcNet;
import com.bellalia.net.bean.RequestBean;
import com.bellalia.net.bean.ResponseBean;
import com.bellalia.net.response.SimpleResponseCallback;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshRecyclerView;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public class RecentFileActivity extends BellaLiaBaseActivity
{
    private TextView tvSelected;
    private View choiceLayout;

    private PullToRefreshRecyclerView rvRecentFile;

    /**
     * Created with the activity, so it is ready before onCreate attaches it to the list and
     * registers its listeners.
     */
    private RecentFileAdapter adapter = new RecentFileAdapter();

    private View btnBack;
    private View emptyContainer;
    private View btnSend;
    private String gid;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setBackgroundDrawable(null);
        setContentView(R.layout.activity_recent_file);
        // May be null if the caller left out the extra; it is forwarded unchanged as groupId when
        // sending.
        gid = getIntent().getStringExtra("gid");

        btnBack = findViewById(R.id.back_btn);

        rvRecentFile = (PullToRefreshRecyclerView) findViewById(R.id.rv_recent_file);
        tvSelected = (TextView) findViewById(R.id.selected_txt);
        choiceLayout = findViewById(R.id.choice_layout);
        emptyContainer = findViewById(R.id.empty_container);
        btnSend = findViewById(R.id.sure_btn);


        RecyclerView refreshableView = rvRecentFile.getRefreshableView();
        refreshableView.setLayoutManager(new LinearLayoutManager(this));
        refreshableView.setAdapter(adapter);

        getDate();
        initListener();
    }

    public void initListener()
    {
        btnBack.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        rvRecentFile.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener<RecyclerView>()
        {
            @Override
            public void onRefresh(PullToRefreshBase<RecyclerView> refreshView) {
                getDate();
            }
        });
        adapter.setOnItemClickListener(new Function1<CloudDiskRecentFileInfo, Unit>()
        {
            @Override
            public Unit invoke(CloudDiskRecentFileInfo info) {
                // The clicked item is given the adapter's whole list before the detail screen
                // opens; the number 16 is passed to the detail launcher as it stands.
                info.setItems(adapter.getData());
                NewAppArchiveUtils.goArchiveDetailActivity(RecentFileActivity.this.mThis, 16, info.toArchiveItem(), null);
                return null;
            }
        });
        adapter.setOnSelectCountListener(new RecentFileAdapter.OnSelectCountListener()
        {
            @Override
            public void onSelectCount(int selectCount, int totalCount) {
                // The choice bar is hidden while no file is selected; the count is formatted into
                // the files_choice_file string.
                choiceLayout.setVisibility(selectCount == 0 ? View.GONE : View.VISIBLE);
                tvSelected.setText(getString(R.string.files_choice_file, selectCount));
            }
        });
        btnSend.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v) {
                List<CloudDiskRecentFileInfo> checkedList = adapter.getCheckedList();
                // Nothing is sent when the adapter returns no list or an empty selection.
                if (checkedList == null || checkedList.size() == 0) {
                    return;
                }

                // Commas go only between ids, so selected ids a, b and c give "a,b,c" with no
                // trailing comma.
                StringBuilder builder = new StringBuilder();
                for (int i = 0; i < checkedList.size(); i++) {
                    if (i == checkedList.size() - 1) {
                        builder.append(checkedList.get(i).getFileId());
                    } else {
                        builder.append(checkedList.get(i).getFileId()).append(",");
                    }
                }
                sendFiles(builder.toString());
            }
        });
    }

    public void getDate() {
        // The dialog shown here is dismissed in onFinish, which also ends the pull-to-refresh
        // indicator.
        ProgressDialogUtil.show(mDialog);
        DcNet.with(this).doAsynRequest(new RequestBean.Builder().setUrl(PollingURLs.getRecentFileList()).setMethod("POST"),
                new SimpleResponseCallback<List<CloudDiskRecentFileInfo>>()
                {
                    @Override
                    public void onSuccessful(String tag, ResponseBean<List<CloudDiskRecentFileInfo>> response) {
                        // Only resultCode 1 replaces the data; any other code shows the server's
                        // message and keeps the current list.
                        if (response.resultCode == 1) {
                            adapter.setData(response.data);
                            // The list and the empty container are opposites: zero items hides the
                            // list and shows the empty view.
                            rvRecentFile.getRefreshableView().setVisibility(adapter.getItemCount() == 0 ? View.GONE : View.VISIBLE);
                            emptyContainer.setVisibility(adapter.getItemCount() == 0 ? View.VISIBLE : View.GONE);
                        } else {
                            ToastUtils.showToast(RecentFileActivity.this, response.resultMsg);
                        }
                    }

                    @Override
                    public void onFailure(int errCode, String errMsg, String errTip, ResponseBean<List<CloudDiskRecentFileInfo>> response) {
                        ToastUtils.showToast(RecentFileActivity.this, errMsg);
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                        rvRecentFile.onRefreshComplete();
                        ProgressDialogUtil.dismiss(mDialog);
                    }
                });
    }


    private void sendFiles(String fileIds) {
        QuiclyHttpUtils.createMap()
                .put("fileIds", fileIds)
                .put("groupId", gid)
                .request(PollingURLs.sendNewFiles(), BaseResponse.class, new QuiclyHttpUtils.Callback<BaseResponse>()
                {
                    @Override
                    public void call(boolean success, BaseResponse resp, String msg) {
                        if (!success) {
                            // Falls back to a fixed failure text when there is no response or its
                            // message is empty.
                            String errMsg = resp != null && !TextUtils.isEmpty(resp.getResultMsg()) ? resp.getResultMsg() : "发送失败";
                            ToastUtil.showToast(RecentFileActivity.this, errMsg);
                        } else {
                            // RESULT_OK tells the caller the files were sent before this screen
                            // closes.
                            setResult(RESULT_OK);
                            finish();
                        }
                    }
                });
    }

}
