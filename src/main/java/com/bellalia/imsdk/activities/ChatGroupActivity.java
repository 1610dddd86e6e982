/*
 * Shows the user's chat groups and sends or forwards content into the group the user picks. The
 * group list is loaded on a background task. Tapping a row opens a confirmation dialog. Confirming
 * takes one of four routes, chosen by msgType, sharePic and msgInfo: upload a local image and send
 * it as an image message, send a remote image, fill a URL template and issue a GET, or forward
 * msgInfo through ImRequestManager. The intent extras are read once in onCreate and shared by all
 * handlers. The activity is registered on EventBus from onCreate to onDestroy, so it can post
 * CreateChatEvent and receive SendImgEvent.
 */
package com.bellalia.imsdk.activities;

import android.app.ProgressDialog;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.bellalia.common.async.SimpleResultListener;
import com.bellalia.common.http.BaseResponse;
import com.bellalia.common.utils.FileUtils;
import com.bellalia.common.utils.ProgressDialogUtil;
import com.bellalia.common.utils.QuiclyHttpUtils;
import com.bellalia.common.utils.ToastUtil;
import com.bellalia.common.widget.dialog.MessageDialog;
import com.bellalia.imsdk.ImSdk;
import com.bellalia.imsdk.R;
import com.bellalia.imsdk.adapter.ChatGroupAdapter;
import com.bellalia.imsdk.db.dao.ChatGroupDao;
import com.bellalia.imsdk.db.po.ChatGroupPo;
import com.bellalia.imsdk.db.po.ChatMessagePo;
import com.bellalia.imsdk.entity.ChatMessageV2;
import com.bellalia.imsdk.entity.ForwardMsgInfo;
import com.bellalia.imsdk.entity.event.CreateChatEvent;
import com.bellalia.imsdk.entity.event.SendImgEvent;
import com.bellalia.imsdk.net.MessageSenderV2;
import com.bellalia.imsdk.net.UploadEngine7Niu;
import com.bellalia.imsdk.out.ImObserverManager;
import com.bellalia.imsdk.service.ImRequestManager;
import com.bellalia.imsdk.utils.ImSpUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ChatGroupActivity extends ImBaseActivity implements View.OnClickListener, MessageSenderV2.MessageSendCallbackV2 {
    public static final String TAG = "ChatGroupActivity";

    /**
     * Filled only by InitTask.onPostExecute. The adapter is built on this same list, so
     * notifyDataSetChanged is enough to show the added rows.
     */
    private List<ChatGroupPo> mList = new ArrayList<>();
    private ChatGroupAdapter mAdapter;
    /**
     * Comes from the "msgInfo" extra and may be null. onClick can replace it with a TYPE_CREAT
     * info. When it is non-null and msgType matches none of the special types, confirming calls
     * forwardMsg.
     */
    private ForwardMsgInfo msgInfo;
    private String msgType;
    private MessageSenderV2 mMessageSender;
    /**
     * Map taken from the "params" extra. "share_pic" gives sharePic, while "id" and "url" are read
     * by getMsgData.
     */
    private Map<String, String> params;
    private String sharePic;
    /**
     * Holds the progress dialog of the certificate-forward route so the asynchronous failure
     * callback in sendImageFromNet can dismiss it.
     */
    private ProgressDialog mForwardDialog;
    /**
     * getMsgData compares these keys with the "type" extra to pick which placeholders to fill.
     */
    private final String  TYPE_CASE_MSG ="type_case_msg";
    private final String  TYPE_EREAD_CONTENT ="type_eread_content";
    private final String  TYPE_EREAD_PROMOTION ="type_eread_promotion";
    private final String  TYPE_PATH_MSG ="type_path_msg";
    private final String  TYPE_POST_MSG ="type_post_msg";
    private final String  UNION_TYPE_POST_MSG ="union_type_post_msg";
    private final String  TYPE_QC_MSG ="type_qc_msg";
    public final static String KEY_CLASS_SCHEDULE_CERT_FORWARD = "key_class_schedule_cert_forward";//凭证转发

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.vchat_menber_activity);
        // The extras are cast without a check, so an extra of another type throws
        // ClassCastException here.
        msgInfo = (ForwardMsgInfo) getIntent().getSerializableExtra("msgInfo");
        msgType =getIntent().getStringExtra("type");
        params = (Map<String, String>) getIntent().getSerializableExtra("params");
        if(params != null){
            sharePic = params.get("share_pic");
        }
        TextView tv_title = findViewById(R.id.tv_title);
        tv_title.setText("选择医生");

        mAdapter = new ChatGroupAdapter(this, mList);
        ListView listView = (ListView) findViewById(R.id.list_view);
        listView.setAdapter(mAdapter);
        listView.setOnItemClickListener(itemClickListener);

        findViewById(R.id.btn_confirm).setVisibility(View.GONE);
        findViewById(R.id.back_btn).setOnClickListener(this);
        findViewById(R.id.create_chat).setOnClickListener(this);
        // The task finishes after onCreate returns, so the list stays empty until onPostExecute
        // adds the groups.
        new InitTask().execute();
        // Routes sendSuccessed and sendFailed of this activity for messages sent through
        // mMessageSender, which is the image path of sendImg.
        initMessageSender();
        EventBus.getDefault().register(this);
    }

    private void initMessageSender() {
        mMessageSender = MessageSenderV2.getInstance(this);
        mMessageSender.setMessageSendCallbackListener(this);
    }

    private AdapterView.OnItemClickListener itemClickListener = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
            // position indexes mList directly because the adapter shows that same list in the same
            // order.
            final ChatGroupPo item = mList.get(position);
            showMessageDialog(item);
        }
    };

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.back_btn) {
            finish();
        } else if (v.getId() == R.id.create_chat) {
            // sharePic takes precedence and posts an event carrying a fixed string. Otherwise a
            // non-empty msgType builds a fresh creation info carrying params and the type.
            // Otherwise the existing msgInfo is posted as is, even when it is null.
            if(!TextUtils.isEmpty(sharePic)){
                EventBus.getDefault().post(new CreateChatEvent("wwhappy"));
            }else if(!TextUtils.isEmpty(msgType)){

                msgInfo = new ForwardMsgInfo(ForwardMsgInfo.TYPE_CREAT);
                msgInfo.params = params;
                msgInfo.msg_type = msgType;
                EventBus.getDefault().post(new CreateChatEvent(msgInfo));
            }else{
                EventBus.getDefault().post(new CreateChatEvent(msgInfo));
            }
        }
    }

    private void showMessageDialog(ChatGroupPo chatGroupPo) {
        final ChatGroupPo item = chatGroupPo;
        MessageDialog messageDialog = new MessageDialog(this, "确定发送给：\n" + chatGroupPo.name);
        messageDialog.setBtn1ClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The order of checks matters. A "type_post_img" type with a sharePic uploads the
                // local file. The QC and certificate types go to getMsgData. A null msgInfo sends
                // any other non-empty type to getMsgData and does nothing when the type is empty.
                // Only the remaining case forwards msgInfo. Example: type "type_case_msg" with no
                // msgInfo leads to getMsgData.
                if(!TextUtils.isEmpty(msgType) && msgType.equals("type_post_img") && !TextUtils.isEmpty(sharePic)){
                    sendImg(item.groupId,new File(sharePic));
                }else if(!TextUtils.isEmpty(msgType) && msgType.equals(TYPE_QC_MSG)){
                    getMsgData(item.groupId,params);
                }else if(!TextUtils.isEmpty(msgType) && msgType.equals(KEY_CLASS_SCHEDULE_CERT_FORWARD)){
                    getMsgData(item.groupId,params);
                }else if(msgInfo == null){
                    if(!TextUtils.isEmpty(msgType)){
                        getMsgData(item.groupId,params);
                    }
                }else{
                    forwardMsg(item.groupId);
                }
            }
        });
        messageDialog.show();
    }

    @Override
    public void sendSuccessed(ChatMessagePo message, String toId, String msgId, long errorCode) {
        // After an image message is sent, it is marked with requestState 1, onlySent 1 and the
        // server msgId, and the activity closes.
        ProgressDialogUtil.dismiss(mDialog);
        message.requestState = 1;
        message.onlySent = 1;
        message.msgId = msgId;
        ToastUtil.showToast(this.mThis, "分享成功");
        finish();
    }

    @Override
    public void sendFailed(ChatMessagePo message, int errorCode, String errorMsg) {
        ProgressDialogUtil.dismiss(mDialog);
        // A failed send records requestState 2 and still closes the activity.
        message.requestState = 2;
        ToastUtil.showToast(this.mThis, "分享失败");
        finish();
    }

    private void forwardMsg(String groupId) {
        SimpleResultListener callback = new SimpleResultListener() {
            @Override
            public void onSuccess() {
                ToastUtil.showToast(ChatGroupActivity.this.mThis, "转发成功");
                ChatGroupActivity.this.finish();
            }

            @Override
            public void onError(String error) {
                ToastUtil.showToast(ChatGroupActivity.this.mThis, error);
                ChatGroupActivity.this.mDialog.dismiss();
            }
        };

        // On success the activity closes. On error it shows the error text, dismisses mDialog and
        // stays open so another group can be picked.
        ImRequestManager.forwardMsg(msgInfo, groupId, 0, callback);
    }

    /**
     * 转发消息
     */
    public void getMsgData(final  String groupId , Map<String, String> params){
        // Without a group or params nothing is sent; only a toast is shown.
        if(TextUtils.isEmpty(groupId) || params == null){
            ToastUtil.showToast(mThis,"参数为null");
            return;
        }

        final ProgressDialog dialog = ProgressDialogUtil.init(ChatGroupActivity.this);
        ProgressDialogUtil.show(dialog,"转发中...");
        String url = null;
        // "id" fills the template placeholder and "url" is the template itself. Example: for
        // type_eread_content, the template "…?type={type}&id={id}&sid={sessionGroupId}" with id
        // "42" and group "g1" becomes "…?type=2&id=42&sid=g1". The promotion type uses 1 for
        // {type}.
        String id = params.get("id");
        String imageUri = params.get("url");
        // The certificate route fills no template. It keeps the dialog in mForwardDialog and sends
        // the image at "url" as a chat image.
        if (KEY_CLASS_SCHEDULE_CERT_FORWARD.equals(msgType)) {
            String sessionGroupId = groupId;
            mForwardDialog = dialog;
            sendImageFromNet(sessionGroupId, imageUri);
            return;

        } else if (TYPE_CASE_MSG.equals(msgType)) {
            url = imageUri.replace("{diseaseId}",id).replace("{sessionGroupId}",groupId);
        } else if (TYPE_EREAD_CONTENT.equals(msgType)) {
            url = imageUri.replace("{type}","2").replace("{id}",id).replace("{sessionGroupId}",groupId);
        } else if (TYPE_EREAD_PROMOTION.equals(msgType)) {
            url = imageUri.replace("{type}","1").replace("{id}",id).replace("{sessionGroupId}",groupId);
        } else if (TYPE_PATH_MSG.equals(msgType)) {
            url = imageUri.replace("{disgnosisId}",id).replace("{sessionGroupId}",groupId);
        } else if (TYPE_POST_MSG.equals(msgType)) {
            url = imageUri.replace("{questionId}",id).replace("{sessionGroupId}",groupId);
        } else if (UNION_TYPE_POST_MSG.equals(msgType)) {
            url = imageUri.replace("{postId}",id).replace("{gid}",groupId);
        }else if(TYPE_QC_MSG.equals(msgType)){
            url = imageUri.replace("{courseId}",id).replace("{sessionGroupId}",groupId);
        }

        // A msgType that matches no template leaves url null. The dialog is then closed and
        // nothing is sent, with no message to the user.
        if (TextUtils.isEmpty(url)) {
            ProgressDialogUtil.dismiss(dialog);
            return;
        }

        // The response body is not read; isSuccess alone decides between closing the activity and
        // showing the failure toast.
        QuiclyHttpUtils.createMap().get().request(url,BaseResponse.class,new QuiclyHttpUtils.Callback<BaseResponse>(){
            @Override
            public void call(boolean isSuccess, BaseResponse baseResponse,String msg) {
                ProgressDialogUtil.dismiss(dialog);
                if(isSuccess){
                    ToastUtil.showToast(ChatGroupActivity.this.mThis, "转发成功");
                    ChatGroupActivity.this.finish();
                }else {
                    ToastUtil.showToast(ChatGroupActivity.this.mThis, "请求网络数据失败");
                    return;
                }
            }
        });
    }

    private void sendImageFromNet(String groupId, String imageUri) {
        // Sends the remote URI as an image message with a fixed 636 by 1020 size, zero length and
        // empty strings. It uses its own callback rather than the activity's sendSuccessed and
        // sendFailed.
        ImRequestManager.sendImage(imageUri, "", 0L, 636, 1020,
                groupId, new MessageSenderV2.MessageSendCallbackV2() {
                    @Override
                    public void sendSuccessed(ChatMessagePo message, String toId, String msgId, long errorCode) {
                        ToastUtil.showToast(ChatGroupActivity.this.mThis, "转发成功");
                        ChatGroupActivity.this.finish();
                    }

                    @Override
                    public void sendFailed(ChatMessagePo message, int errorCode, String errorMsg) {
                        ProgressDialogUtil.dismiss(mForwardDialog);
                        ToastUtil.showToast(ChatGroupActivity.this.mThis, "请求网络数据失败");
                    }
                }, "");
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(SendImgEvent event) {
        // The event supplies only the target group. The file is always sharePic from the intent.
        sendImg(event.groupId,new File(sharePic));
    }

    /**
     * Upload callback used by sendImg. A successful upload hands the message to mMessageSender,
     * whose result then arrives in sendSuccessed or sendFailed.
     */
    private UploadEngine7Niu.FileUploadObserver7Niu observer7Niu =new UploadEngine7Niu.FileUploadObserver7Niu() {
            @Override
            public void onFileUploadSuccess(ChatMessagePo chatMessage) {
                // After a successful upload the message is marked with state 4 and then sent. A
                // failed upload records state 5, closes the spinner and is not retried.
                chatMessage.requestState = 4;
                mMessageSender.sendMessage(chatMessage);
            }

            @Override
            public void onFileUploadFailure(ChatMessagePo chatMessage) {
                chatMessage.requestState = 5;
                ProgressDialogUtil.dismiss(mDialog);
                ToastUtil.showToast(ChatGroupActivity.this.mThis, "分享失败");
            }
    };
    private void sendImg(String groupId ,File file){
        // Returns silently when the group is missing or the file does not exist.
        if(TextUtils.isEmpty(groupId) || !file.exists()){return;}
        String path = file.getAbsolutePath();
        long size = file.length();
        // The file is decoded only to read the width and height stored in the message param.
        Bitmap mBitmap = BitmapFactory.decodeFile(path);
        ChatMessagePo msg = new ChatMessagePo();
        msg.type = ChatMessagePo.TYPE_IMAGE;
        // The random clientMsgId is the key under which ImSpUtils stores the local file path, so
        // the file can later be found from the message.
        msg.clientMsgId = UUID.randomUUID().toString();
        ImSpUtils.setMsgFilePath(msg.clientMsgId, path);
        ChatMessageV2.ImageMsgParam param = new ChatMessageV2.ImageMsgParam();
        param.name = FileUtils.getFileNameWithEx(path);
        param.size = "" + size;
        param.width = mBitmap.getWidth();
        param.height = mBitmap.getHeight();
        msg.param = JSON.toJSONString(param);
        msg.fromUserId = ImSdk.getInstance().userId;
        msg.groupId = groupId;
        if (TextUtils.isEmpty(msg.clientMsgId)) {
            msg.clientMsgId = UUID.randomUUID().toString();
        }
        msg.status = 0;
        msg.requestState = 0;
        // type was set to TYPE_IMAGE above, so this condition holds here. isUploaded decides
        // between uploading first and sending directly.
        if (msg.type == ChatMessagePo.TYPE_VOICE || msg.type == ChatMessagePo.TYPE_IMAGE || msg.type == ChatMessagePo.TYPE_VIDEO ||
                msg.subType == 2 || msg.subType == 3) {
            if (msg.isUploaded() == false) {
                // 如果未上传，则按状态上传
                ProgressDialogUtil.show(mDialog);
                // The spinner shown just above stays open until the observer's failure path or the
                // sender callbacks dismiss it.
                UploadEngine7Niu.uploadFile(msg, observer7Niu, null);
            } else {
                mMessageSender.sendMessage(msg, null);
            }
        } else {
            // 发送消息
            mMessageSender.sendMessage(msg, null);
        }
    }
    @Override
    protected void onDestroy() {
        // Matches the register call in onCreate so EventBus stops delivering SendImgEvent to a
        // destroyed activity.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }
    // 填充集合数据
    private class InitTask extends AsyncTask<Void, Void, List<ChatGroupPo>> {

        @Override
        protected List<ChatGroupPo> doInBackground(Void... params) {
            // Runs off the main thread. The SDK listener builds the forward list from this DAO.
            ChatGroupDao dao = new ChatGroupDao();
            return ImObserverManager.imSdkListener.makeForwardGroupList(dao);
        }

        @Override
        protected void onPostExecute(List<ChatGroupPo> list) {
            // Runs on the main thread and appends to the existing list rather than replacing it.
            mList.addAll(list);
            mAdapter.notifyDataSetChanged();
        }
    }



}
