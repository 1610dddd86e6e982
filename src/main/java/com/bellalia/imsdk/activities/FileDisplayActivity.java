/*
 * Shows a preview of one archived file and offers a menu of file operations. show() puts a path
 * and an ArchiveItem into the launching intent, and onCreate reads them back. It then wires the
 * title, back and more buttons, and lets the SuperFileView2 get the path through its listener to
 * display the file. At the same time it asks the server whether the file is already in the user's
 * files, and that answer is passed to the operations dialog when the more button is first pressed.
 */
package com.bellalia.imsdk.activities;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.bellalia.common.BellaLiaBaseActivity;
import com.bellalia.common.superfileview.SuperFileView2;
import com.bellalia.common.utils.JumpHelper;
import com.bellalia.common.utils.ProgressDialogUtil;
import com.bellalia.common.utils.QuiclyHttpUtils;
import com.bellalia.imsdk.R;
import com.bellalia.imsdk.archive.OperationFilesBottomDialog;
import com.bellalia.imsdk.archive.entity.ArchiveItem;
import com.bellalia.imsdk.archive.entity.ReturnBooleanResponse;
import com.bellalia.imsdk.net.PollingURLs;

import java.io.File;

public class FileDisplayActivity extends BellaLiaBaseActivity implements View.OnClickListener {
  /**
   * Local path of the file to preview, taken from the "path" extra and read only when the file
   * view asks for it.
   */
  private String filePath;

  //返回按钮
  protected Button backBtn;
  //标题
  protected TextView  title;
  //右上角更多按钮
  protected ImageView imgRight;
  //更多操作列表dialog
  private OperationFilesBottomDialog bottomDialog;

  private SuperFileView2 mSuperFileView; // 进行展示一下文件预览

  protected ArchiveItem mItem;

  /**
   * Result of the server check; stays false until a successful response arrives.
   */
  private boolean isInMyFiles;

  @Override
  protected void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setTheme(R.style.ActionSheetStyleiOS7);

    super.setContentView(R.layout.im_activity_file_display_lay);

    mItem = (ArchiveItem) getIntent().getSerializableExtra("archiveItem");
    // An item with no receiver id falls back to the signed-in user's id.
    if (TextUtils.isEmpty(mItem.receiveUserId)){
      mItem.receiveUserId = JumpHelper.method.getUserId();
    }

    // show() stores the path with putSerializable, but the value is a String, so getStringExtra
    // reads it back.
    filePath = getIntent().getStringExtra("path");

    init();

    isInMyFileList();
  }

  /**
   * 初始化
   */
  public void init(){
    //返回按钮
    backBtn = (Button) findViewById(R.id.back_btn);
    backBtn.setOnClickListener(this);
    //标题
    title = (TextView) findViewById(R.id.title);
    if (mItem!=null) {
      title.setText(mItem.name);
      title.setVisibility(View.VISIBLE);
    }

    //更多按钮
    imgRight = (ImageView) findViewById(R.id.img_right);
    imgRight.setOnClickListener(this);

    if (mItem.hideMoreAction){
      imgRight.setVisibility(View.GONE);
    }

    mSuperFileView = (SuperFileView2) findViewById(R.id.mSuperFileView);
    // Registered before show() is called, so the view can call back for the file to display.
    mSuperFileView.setOnGetFilePathListener(new SuperFileView2.OnGetFilePathListener() {
      @Override
      public void onGetFilePath(SuperFileView2 mSuperFileView2) {
        getFilePathAndShowFile(mSuperFileView2);
      }
    });
    mSuperFileView.show();
  }

  private void getFilePathAndShowFile(SuperFileView2 mSuperFileView2) {
    mSuperFileView2.displayFile(new File(filePath));
  }

  @Override
  public void onClick(View v) {
    int viewId = v.getId();
    if(viewId == R.id.img_right){
      onMoreClick();
    }
    else if(viewId == R.id.back_btn){
      onBackPressed();
    }
  }

  /**
   * 点击更多按钮，显示操作列表
   */
  protected void onMoreClick() {

    // Built once and then reused; isInMyFiles is copied in at that moment, so a server reply that
    // arrives after the first tap does not reach the dialog.
    if (bottomDialog == null) {
      String dialogTitle = mItem.name + "("+mItem.getSizeStr()+")";
      bottomDialog = new OperationFilesBottomDialog(this, dialogTitle, isInMyFiles, mItem);
    }
    bottomDialog.show();
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    // Stops the preview when the screen is destroyed.
    if (mSuperFileView != null) {
      mSuperFileView.onStopDisplay();
    }
  }

  public static void show(Context context, String filePath, ArchiveItem item) {
    Intent i = new Intent(context, FileDisplayActivity.class);
    Bundle bundle = new Bundle();
    bundle.putSerializable("path", filePath);
    bundle.putSerializable("archiveItem", item);
    i.putExtras(bundle);
    context.startActivity(i);
  }

  /**
   * Sends a GET to isNewInMyFiles() with the fileId appended, while the progress dialog is shown.
   */
  private void isInMyFileList() {
    ProgressDialogUtil.show(mDialog);
    QuiclyHttpUtils.createMap().get()
            .request(  PollingURLs.isNewInMyFiles()+mItem.fileId,
                    ReturnBooleanResponse.class, new QuiclyHttpUtils.Callback<ReturnBooleanResponse>() {
                      @Override
                      public void call(boolean success, ReturnBooleanResponse result, String msg) {
                        // Dismissed on both success and failure so the spinner does not stay up.
                        ProgressDialogUtil.dismiss(mDialog);
                        if (!success){
                          isInMyFiles = false;
                          return;
                        }
                        isInMyFiles = result.isData();
                      }
                    });
  }
}
