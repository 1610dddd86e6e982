/*
 * Shows a dim, bottom-anchored panel of actions on one archive item: send it to a chat screen,
 * save it to the user's files over HTTP, open the downloaded copy in another app, or cancel.
 * onCreate builds the window, sets which rows are visible from isInMyFiles and the loader's task
 * state, and routes every click through onClick. onClick runs the chosen action and then dismisses
 * the dialog. The save request's callback changes isInMyFiles and can hide the save row again.
 */
package com.bellalia.imsdk.archive;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.content.FileProvider;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.MimeTypeMap;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bellalia.common.http.StringResponse;
import com.bellalia.common.utils.QuiclyHttpUtils;
import com.bellalia.common.utils.RequesPermission;
import com.bellalia.common.utils.ToastUtil;
import com.bellalia.imsdk.R;
import com.bellalia.imsdk.archive.download.ArchiveLoader;
import com.bellalia.imsdk.archive.download.ArchiveTaskInfo;
import com.bellalia.imsdk.archive.entity.ArchiveItem;
import com.bellalia.imsdk.net.PollingURLs;
import com.bellalia.router.medical.proxy.MedicalPaths;

import java.io.File;

public class OperationFilesBottomDialog extends Dialog implements View.OnClickListener {

    /**
     * Intent extra key that openOtherApp uses to pass the item's display name along with the view
     * intent.
     */
    public static final String EXTRA_FILE_NAME = "fileName";

    private Context                 context;
    protected TextView              messageTxt;
    protected LinearLayout          sendFriendsLayout;
    protected LinearLayout          saveFilesLayout;
    protected LinearLayout          otherApplyLayout;
    protected Button                btmCancelBtn;
    private String                  message;
    private View.OnClickListener    sendListener;
    private View.OnClickListener    saveListener;
    private View.OnClickListener    openListener;
    private View.OnClickListener    cancelListener;
    private ArchiveItem             info;
    /**
     * Decides whether the save row is shown: true hides it, false shows it. The save callback
     * rewrites it.
     */
    private boolean                 isInMyFiles;

    public OperationFilesBottomDialog(Context context, String message, boolean isInMyFiles, ArchiveItem info) {
        super(context, R.style.bottom_dialog);
        this.context = context;
        this.message = message;
        this.isInMyFiles = isInMyFiles;
        this.info = info;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.im_operation_files_bottom_dialog);

        Window window = getWindow();
        final WindowManager.LayoutParams p = window.getAttributes();
        // Assigning rather than OR-ing the flags leaves FLAG_DIM_BEHIND as the only window flag,
        // so the 0.5 dim amount below applies behind the panel.
        p.flags = WindowManager.LayoutParams.FLAG_DIM_BEHIND;
        p.dimAmount = 0.5f;
        window.setGravity(Gravity.BOTTOM);
        window.setAttributes(p);
        // Full width and content height make the panel span the bottom edge without covering the
        // whole screen.
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);

        messageTxt = (TextView) findViewById(R.id.message_txt);
        sendFriendsLayout = (LinearLayout) findViewById(R.id.send_friends_layout);
        saveFilesLayout = (LinearLayout) findViewById(R.id.save_files_layout);
        otherApplyLayout = (LinearLayout) findViewById(R.id.other_apply_layout);
        btmCancelBtn = (Button) findViewById(R.id.btm_cancel_btn);
        messageTxt.setText(message);

        //是否显示其他应用打开
        isShowOpenOtherBtn();

        //是否显示保存按钮
        isShowSaveBtn();

        sendFriendsLayout.setOnClickListener(this);
        saveFilesLayout.setOnClickListener(this);
        otherApplyLayout.setOnClickListener(this);
        btmCancelBtn.setOnClickListener(this);

    }

    /**
     * Dialog calls this for touches its views did not handle, such as taps outside the panel. Each
     * one dismisses the dialog and is consumed by returning true.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // 触摸外部取消
        dismiss();
        return true;
    }

    @Override
    public void onClick(View v) {
        // Each branch runs its action first and dismisses afterwards. Only cancel calls a
        // caller-supplied listener, and only when one has been set.
        int id = v.getId();
        if (id == R.id.send_friends_layout) {
            //发送文件
            sendMsg();
            this.dismiss();
        } else if (id == R.id.save_files_layout) {
            //保存
            saveFile();
            this.dismiss();
        } else if (id == R.id.other_apply_layout) {
            //打开其他应用
            openOtherApp();
            this.dismiss();
        } else if (id == R.id.btm_cancel_btn) {
            if (cancelListener != null) {
                cancelListener.onClick(v);
            }
            this.dismiss();
        }
    }

    public View.OnClickListener getSendListener() {
        return sendListener;
    }

    public void setSendListener(View.OnClickListener sendListener) {
        this.sendListener = sendListener;
    }

    public View.OnClickListener getSaveListener() {
        return saveListener;
    }

    public void setSaveListener(View.OnClickListener saveListener) {
        this.saveListener = saveListener;
    }

    public View.OnClickListener getOpenListener() {
        return openListener;
    }

    public void setOpenListener(View.OnClickListener openListener) {
        this.openListener = openListener;
    }

    public View.OnClickListener getCancelListener() {
        return cancelListener;
    }

    public void setCancelListener(View.OnClickListener cancelListener) {
        this.cancelListener = cancelListener;
    }

    /**
     * 是否显示保存按钮
     */
    private void isShowSaveBtn() {
        // GONE rather than INVISIBLE, so a hidden row takes up no space in the panel.
        saveFilesLayout.setVisibility(isInMyFiles ? View.GONE : View.VISIBLE);
    }

    /**
     * 是否显示打开其他应用（仅下载完成时显示）
     */
    private void isShowOpenOtherBtn() {
        // Looks up the loader's task for this item. The open row is shown only when a task exists
        // and its state equals 3; a null task hides it.
        ArchiveTaskInfo dtaskInfo = ArchiveLoader.getInstance().getInfo(info);
        otherApplyLayout.setVisibility(dtaskInfo != null && 3 == dtaskInfo.state
                ? View.VISIBLE : View.GONE);
    }

    /**
     * 发送文件
     */
    private void sendMsg() {
        // Starts the chat history route from the dialog's context, passing the item's fileId and
        // setting IsMyFilesJump to true.
        MedicalPaths.ActivityEducationChatHistory.create()
                .setFiles(info.fileId)
                .setIsMyFilesJump(true)
                .start(context);
    }

    /**
     * 保存文件
     */
    private void saveFile() {
        // Posts the item's fileId to the save endpoint. The callback receives a status flag, the
        // parsed StringResponse and a reason string.
        QuiclyHttpUtils.createMap()
                .put("fileId", info.fileId)
                .request(PollingURLs.newSaveFiles(), StringResponse.class, new QuiclyHttpUtils.Callback<StringResponse>() {

                    @Override
                    public void call(boolean status, StringResponse response, String relreson) {
                        if (!status) {
                            isInMyFiles = false;
                            // Shows the server's resultMsg when the response exists and the
                            // message is non-empty, and a fixed failure text otherwise.
                            ToastUtil.showToast(context, response != null && !TextUtils.isEmpty(response.getResultMsg())
                                    ? response.getResultMsg() : "保存失败");
                            return;
                        }

                        // On success the flag is set before isShowSaveBtn runs, so the refresh
                        // reads true and hides the save row.
                        isInMyFiles = true;
                        //刷新保存按钮显示
                        isShowSaveBtn();

                        ToastUtil.showToast(context, "保存成功");
                    }
                });
    }


    /**
     * 打开其他应用
     */
    private void openOtherApp() {
        // The local file comes from the loader for this item, and the Uri built below points at
        // it.
        File downloadFile = ArchiveLoader.getInstance().getDownloadFile(info);
        Intent intent = new Intent(Intent.ACTION_VIEW);
        String type = MimeTypeMap.getSingleton().getMimeTypeFromExtension(info.suffix);
        if (type == null) type = "*/*";
        Uri path = Build.VERSION.SDK_INT >= Build.VERSION_CODES.N
                ? FileProvider.getUriForFile(context, RequesPermission.getPackageName(context) + ".fileProvider", downloadFile)
                : Uri.fromFile(downloadFile);
        intent.setDataAndType(path, type);
        // Without this grant the receiving app could not read the content Uri handed out above.
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        intent.putExtra(EXTRA_FILE_NAME, info.name);
        // startActivity throws ActivityNotFoundException when no installed app handles the type.
        // The broad catch turns that into a toast instead of a crash.
        try {
            context.startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
            ToastUtil.showToast(context, "未找到可以打开此文件的程序");
        }
    }
}
