/*
 * Shows a detail page for one archived file and drives its download and opening through the shared
 * ArchiveLoader. onCreate reads the item from the intent, binds the views, sets the bottom bar
 * from the loader's current task state, inflates a subclass layout into the container and asks the
 * server whether the file is in the user's files. Download progress arrives as EventBus events
 * filtered by the item's url. Each event redraws the bottom bar and, once the task is done, calls
 * the onDownloadFinished hook. Subclasses supply the content layout and may override the button
 * text logic and the two hooks.
 */
package com.bellalia.imsdk.activities;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bellalia.common.BellaLiaBaseActivity;
import com.bellalia.common.bean.FileSizeBean;
import com.bellalia.common.utils.JumpHelper;
import com.bellalia.common.utils.ProgressDialogUtil;
import com.bellalia.common.utils.QuiclyHttpUtils;
import com.bellalia.common.utils.StringUtils;
import com.bellalia.common.utils.TBSWebViewUtils;
import com.bellalia.common.utils.UIHelper;
import com.bellalia.common.widget.LoginClick;
import com.bellalia.imsdk.R;
import com.bellalia.imsdk.archive.ArchiveUtils;
import com.bellalia.imsdk.archive.OperationFilesBottomDialog;
import com.bellalia.imsdk.archive.download.ArchiveLoader;
import com.bellalia.imsdk.archive.download.ArchiveTaskInfo;
import com.bellalia.imsdk.archive.entity.ArchiveItem;
import com.bellalia.imsdk.archive.entity.ReturnBooleanResponse;
import com.bellalia.imsdk.net.PollingURLs;
import com.tencent.smtt.sdk.QbSdk;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 *  文件item详情基类
 *
 */
public abstract class ArchiveItemDetailActivity extends BellaLiaBaseActivity implements View.OnClickListener{
    protected TextView tvTitle;
    private TextView mShare;
    /**
     * Set once in onCreate from the "archiveItem" extra; every download, open and server call
     * below is keyed on it.
     */
    protected ArchiveItem mItem;
    private ProgressBar mProBar;
    private View vBtmDownload;
    private Button btnAction;
    private TextView downloading_str_txt;
    private RelativeLayout click_btn_layout;
    private ImageButton ibCancelDl;
    /**
     * Built lazily on the first tap of the more button and then reused.
     */
    private OperationFilesBottomDialog bottomDialog;
    private ImageView more_btn;
    private FrameLayout mContainer;
    /**
     * Stays false until the server check in isInMyFileList answers true; a failed request also
     * leaves it false.
     */
    private boolean isInMyFiles;

    @Override
    protected void onCreate(Bundle extras) {
        super.onCreate(extras);
        setContentView(R.layout.im_archive_detail_ui);
        setTheme(R.style.ActionSheetStyleiOS7);
        // Registered before any view work so that no download event for this item is missed;
        // onDestroy unregisters it.
        EventBus.getDefault().register(this);

        mItem = (ArchiveItem) getIntent().getSerializableExtra("archiveItem");
        if (TextUtils.isEmpty(mItem.receiveUserId)) {
            // A missing receiver id falls back to the signed-in user's id from JumpHelper.
            mItem.receiveUserId = JumpHelper.method.getUserId();
        }
        initView();
        // initView must run first because refreshBtmView writes to the views it binds.
        refreshBtmView();
        loadContentView();
        isInMyFileList();
    }

    private void loadContentView() {
        mContainer = (FrameLayout) findViewById(R.id.container);
        // Inflated with attachToRoot false so the container's layout params apply; the view is
        // added by hand just below.
        View contentView = LayoutInflater.from(this).inflate(getContentViewLayoutResId(), mContainer, false);
        if (contentView != null) {
            mContainer.addView(contentView);
            onContentViewLoaded(contentView);
        }
    }

    private void initView() {
        tvTitle = (TextView) findViewById(R.id.tv_title);
        mProBar = (ProgressBar)findViewById(R.id.progressBar);
        vBtmDownload = findViewById(R.id.ll_downloading);
        btnAction = (Button)findViewById(R.id.btn_action);
        more_btn = (ImageView) findViewById(R.id.more_btn);
        more_btn.setOnClickListener(this);
        if(mItem.hideMoreAction){
            more_btn.setVisibility(View.GONE);
        }
        downloading_str_txt = (TextView)findViewById(R.id.downloading_str_txt);
        click_btn_layout = (RelativeLayout)findViewById(R.id.click_btn_layout);
        ibCancelDl = (ImageButton)findViewById(R.id.ibtn_cancel_download);

        findViewById(R.id.back_btn).setOnClickListener(this);
        mShare = (TextView) findViewById(R.id.share);
        mShare.setOnClickListener(LoginClick.newClick(this));
        ibCancelDl.setOnClickListener(this);

        tvTitle.setText(mItem.name);
        mShare.setVisibility(View.GONE);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(ArchiveLoader.DownloadChangeEvent event) {
        // Events can still arrive while the page is closing, for example right after openFile has
        // called finish.
        if (isFinishing()) {
            return;
        }
        // The loader posts events for every file, so only those whose url matches this item are
        // handled.
        if (!StringUtils.strEquals(event.url, mItem.url)) {
            return;
        }
        refreshBtmView();

        ArchiveTaskInfo info = ArchiveLoader.getInstance().getInfo(mItem);
        // state 3: download finished
        if (info != null && info.state == ArchiveTaskInfo.STATE_DOWNLOAD_OK) {
            onDownloadFinished();
        }
    }

    //刷新底部文件下载进度条
    private void refreshBtmView() {
        ArchiveTaskInfo info = ArchiveLoader.getInstance().getInfo(mItem);
        // state 2: downloading
        if (info.state == ArchiveTaskInfo.STATE_IN_DOWNLOADIN) {
            vBtmDownload.setVisibility(View.VISIBLE);
            click_btn_layout.setVisibility(View.GONE);
            mProBar.setMax(info.totalLength);
            // The text pairs the scaled byte count from getCurrentProgress with the item's total
            // size string.
            downloading_str_txt.setText("下载中… (" + getCurrentProgress(info) + "/" + mItem.getSizeStr() + ")");
            mProBar.setProgress(info.downLength);
        } else {
            vBtmDownload.setVisibility(View.GONE);
            click_btn_layout.setVisibility(View.VISIBLE);

            changeActionBtnStatus(info.state,mItem.getSizeStr());
        }
    }

    private String getCurrentProgress(ArchiveTaskInfo info) {
        if (info == null) {
            return "";
        }
        int totalSize = 0;
        try {
            totalSize = Integer.parseInt(mItem.size);
        } catch (NumberFormatException e) {
            e.printStackTrace();
            // A size that is not an integer shows as "0" rather than a scaled value.
            return "0";
        }
        // The loader's counts are turned into a share of the item's own size. For example,
        // downLength 50 of totalLength 200 with size "4000" gives 0.25 × 4000 = 1000, which
        // FileSizeBean then formats.
        float downloadingSize = info.downLength * 1.0f / info.totalLength * totalSize;
        FileSizeBean sizeBean = new FileSizeBean((int) downloadingSize);
        return sizeBean.getSizeStr();
    }

    // 子类控制ActionButton的文字
    protected void changeActionBtnStatus(int state, String sizeStr) {
        // For a finished download, a supported type is opened at once when the TBS core is ready;
        // otherwise the button is hidden. When the core is not ready it is initialized for a later
        // visit.
        if(state == ArchiveTaskInfo.STATE_DOWNLOAD_OK) {
            if (QbSdk.isTbsCoreInited()) {
                //如果肯打开的文件直接关闭当前页面
                if (ArchiveUtils.isFileTypeSupported(mItem.suffix)) {
                    btnAction.setText("正在打开...");
                    // openFile finishes this activity, so the "opening" text is visible only
                    // briefly.
                    openFile();
                    btnAction.setVisibility(View.VISIBLE);
                } else {
                   btnAction.setVisibility(View.GONE);
                }
            }else {
                TBSWebViewUtils.initTbs(getApplicationContext());
                btnAction.setVisibility(View.GONE);
            }
        }else{
            btnAction.setVisibility(View.VISIBLE);
            // Supported types are labelled as online preview and the rest as download, but both
            // start the same download through downloadClickListener.
            if(ArchiveUtils.isFileTypeSupported(mItem.suffix)){
                btnAction.setText("在线预览(" + sizeStr + ")");
            }else {
                btnAction.setText("下载(" + sizeStr + ")");
            }
            btnAction.setOnClickListener(downloadClickListener);
        }
    }

    //点击下载
    private View.OnClickListener downloadClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            checkPermissionAndDownload();
        }
    };

    private void checkPermissionAndDownload() {
        // If UIHelper.checkMoreTemp returns false, nothing starts.
        if (!UIHelper.checkMoreTemp(true, ArchiveItemDetailActivity.this)) {
            return;
        }
        ArchiveLoader.getInstance().startDownload(mItem);
        // Redraws right away so the progress bar shows without waiting for the loader's first
        // event.
        refreshBtmView();
    }

    //在线打开文件
    private void openFile() {
        // Hands the absolute path of the downloaded local file to FileDisplayActivity, then closes
        // this page so back returns past it.
        FileDisplayActivity.show(this, ArchiveLoader.getInstance().getDownloadFile(mItem).getAbsolutePath(), mItem);
        finish();
    }

    /**
     * 当文件下载完成触发，
     * 可以立即打开文件。
     * 可以关闭当前页而关闭。
     */
    protected void onDownloadFinished() {}

    protected abstract int getContentViewLayoutResId();
    protected void onContentViewLoaded(View contentView) {}

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.back_btn) {
            finish();
        } else if (v.getId() == R.id.ibtn_cancel_download) {
            // Only tells the loader; the bottom bar changes when the loader's resulting event
            // comes back.
            ArchiveLoader.getInstance().cancelDownload(mItem);
        } else if (v.getId() == R.id.share) {
            // no action for share
        } else if (v.getId() == R.id.more_btn) {
            if(bottomDialog == null){
                // Because the dialog is created once, the file info and isInMyFiles are captured
                // at the first tap, and later changes are not shown.
                String fileInfo =  mItem.name+"("+mItem.getSizeStr() +")";
                bottomDialog = new OperationFilesBottomDialog(this,fileInfo,isInMyFiles, mItem);
            }
            bottomDialog.show();
        }
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this );
    }

    private void isInMyFileList() {
        ProgressDialogUtil.show(mDialog);
        // The file id is appended straight onto the query path.
        String url = PollingURLs.isNewInMyFiles()+mItem.fileId;
        QuiclyHttpUtils.createMap().get()
                .request(url, ReturnBooleanResponse.class, new QuiclyHttpUtils.Callback<ReturnBooleanResponse>() {
                    @Override
                    public void call(boolean success, ReturnBooleanResponse response, String errorMsg) {
                        // The progress dialog shown before the request is closed on both success
                        // and failure.
                        ProgressDialogUtil.dismiss(mDialog);
                        if (!success) {
                            isInMyFiles = false;
                            return;
                        }
                        isInMyFiles = response.isData();
                    }
                });
    }
}
