/*
 * Group chat screen that merges messages stored in the local database with those fetched from the
 * server. onCreate reads the group from the database and builds the header, list and input bar. It
 * then loads a first local page, fetches newer messages and, when the subclass asks, fetches the
 * group's business data. While the screen is resumed, a main-thread handler repeats
 * fetchNewMessages every five seconds, and EventBus events for new or retracted messages trigger
 * extra fetches or redraws. Each outgoing message is added to the adapter at once, uploaded first
 * when it carries a file, and handed to MessageSenderV2, whose callbacks give it back to the
 * adapter.
 */
package com.bellalia.imsdk.activities;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.provider.MediaStore;
import android.support.v4.content.FileProvider;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.bellalia.common.async.SimpleResultListenerV2;
import com.bellalia.common.utils.RequesPermission;
import com.bellalia.common.utils.VolleyUtil;
import com.bellalia.imsdk.ImSdk;
import com.bellalia.imsdk.R;
import com.bellalia.imsdk.adapter.ChatAdapterV2;
import com.bellalia.imsdk.db.dao.ChatGroupDao;
import com.bellalia.imsdk.db.dao.ChatMessageDao;
import com.bellalia.imsdk.db.po.ChatGroupPo;
import com.bellalia.imsdk.db.po.ChatMessagePo;
import com.bellalia.imsdk.entity.ChatMessageV2;
import com.bellalia.imsdk.entity.GroupInfo2Bean;
import com.bellalia.imsdk.entity.ImgTextMsgV2;
import com.bellalia.imsdk.entity.MoreItem;
import com.bellalia.imsdk.entity.event.MsgRetractEvent;
import com.bellalia.imsdk.entity.event.NewMsgEvent;
import com.bellalia.imsdk.net.ImCommonRequest;
import com.bellalia.imsdk.net.MessageSenderV2;
import com.bellalia.imsdk.net.PollingURLs;
import com.bellalia.imsdk.net.SessionGroup;
import com.bellalia.imsdk.net.UploadEngine7Niu;
import com.bellalia.imsdk.out.ImMsgHandler;
import com.bellalia.imsdk.out.MsgUiModel;
import com.bellalia.imsdk.service.ImRequestManager;
import com.bellalia.imsdk.utils.ImSpUtils;
import com.bellalia.imsdk.utils.ImUtils;
import com.bellalia.imsdk.views.ChatContentView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.io.Closeable;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

/**
 * A group chat. Messages load from the local database and the server; new ones arrive by polling
 * while the screen is shown. The text box sends text, the "more" panel photos, camera shots and
 * files. Subclasses give the header (onLoadHeaderLayout / onHeaderLayoutLoaded), the message
 * handler (makeMsgHandler), the panel items and react to the group's business data
 * (needBizParam / onBusinessData).
 *
 * Extras: intent_extra_group_id (required), intent_extra_group_name, intent_extra_group_user_list,
 * intent_extra_need_send_message with title / content / url (a card sent on opening).
 */
public abstract class ChatActivityV2 extends ImBaseActivity implements MsgUiModel,
        MessageSenderV2.MessageSendCallbackV2 {
    public static final String INTENT_EXTRA_GROUP_ID = "intent_extra_group_id";
    public static final String INTENT_EXTRA_GROUP_NAME = "intent_extra_group_name";
    public static final String INTENT_EXTRA_GROUP_USER_LIST = "intent_extra_group_user_list";

    /**
     * Request codes matched in onActivityResult. A subclass that starts its own activities for
     * result must use other codes, or its results are routed here.
     */
    protected static final int REQ_PICK_PHOTO = 3001;
    protected static final int REQ_TAKE_PHOTO = 3002;
    protected static final int REQ_ARCHIVE = 3003;

    /**
     * Both the first local page and each server fetch ask for at most 20 messages.
     */
    private static final int PAGE_SIZE = 20;
    /**
     * Five seconds between polls, counted from the end of one mPollTask run to the next.
     */
    private static final long POLL_INTERVAL = 5 * 1000L;

    /**
     * Required extra: with an empty id, fetchNewMessages and fetchBizStatus return without sending
     * a request.
     */
    public String mGroupId;
    /**
     * Null when the database has no row for this group. isRemovedFromGroup then answers false.
     */
    protected ChatGroupPo groupPo;
    protected ChatGroupDao groupDao;
    protected ChatMessageDao msgDao;
    /**
     * Rebuilt as a new object by makeGroupInfoFromPo whenever groupPo or mUserList changes.
     */
    protected GroupInfo2Bean.Data mGroupInfo;
    /**
     * Taken from the intent extra when present, otherwise parsed from the stored group's member
     * JSON. It may stay null.
     */
    protected List<GroupInfo2Bean.Data.UserInfo> mUserList;

    protected View mChatBottomView;
    /** container above the input bar for subclasses' extra bars */
    protected ViewGroup mBtmExtraCotainer2;
    protected ChatContentView mChatContentView;
    protected ChatAdapterV2 mAdapter;
    protected ImMsgHandler mMsgHandler;
    protected EditText mInput;
    protected GridView mMorePanel;
    protected View mHeaderView;
    private TextView mTitleView;

    private MessageSenderV2 mSender;
    /**
     * Set by takePhoto and read in onActivityResult when the camera returns.
     */
    private File mCameraFile;
    /**
     * Follows onResume and onPause. The poll task checks it and stops without rescheduling when it
     * is false.
     */
    private boolean mResumed;
    /**
     * Prevents overlapping fetches. It is set before a request and cleared in onDone, so a poll
     * that comes while a request is in flight is dropped.
     */
    private boolean mFetching;
    /**
     * Handler on the main looper, so both tasks run on the UI thread and can touch views.
     */
    private final Handler mUiHandler = new Handler(Looper.getMainLooper());

    /**
     * Each run reposts itself, which forms the poll loop. onResume starts the loop and onPause
     * removes the pending run.
     */
    private final Runnable mPollTask = new Runnable() {
        @Override
        public void run() {
            if (!mResumed) return;
            fetchNewMessages();
            // Rescheduled even when fetchNewMessages returns at once because a fetch is still in
            // flight, so the loop keeps going.
            mUiHandler.postDelayed(this, POLL_INTERVAL);
        }
    };

    /**
     * Runnable form of fetchBizStatus, so updateBusinessDelay can cancel a pending run and post a
     * single new one.
     */
    private final Runnable mBizTask = new Runnable() {
        @Override
        public void run() {
            fetchBizStatus();
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.im_chat_activity_v2);
        mGroupId = getIntent().getStringExtra(INTENT_EXTRA_GROUP_ID);
        groupDao = new ChatGroupDao();
        msgDao = new ChatMessageDao();
        // The database is read before any view is built, so the header and the member list can use
        // the stored group.
        groupPo = groupDao.queryForId(mGroupId);
        // A member list from the intent is used first. The stored member JSON is parsed only when
        // the extra is absent.
        mUserList = (List<GroupInfo2Bean.Data.UserInfo>) getIntent().getSerializableExtra(INTENT_EXTRA_GROUP_USER_LIST);
        if (mUserList == null && groupPo != null && !TextUtils.isEmpty(groupPo.groupUsers)) {
            mUserList = JSON.parseArray(groupPo.groupUsers, GroupInfo2Bean.Data.UserInfo.class);
        }
        // Must run after mUserList is settled, because it copies that list into
        // mGroupInfo.userList.
        makeGroupInfoFromPo();

        mChatContentView = (ChatContentView) findViewById(R.id.chat_list);
        mChatBottomView = findViewById(R.id.chat_bottom);
        mBtmExtraCotainer2 = (ViewGroup) findViewById(R.id.btm_extra_container2);
        mInput = (EditText) findViewById(R.id.et_input);
        mMorePanel = (GridView) findViewById(R.id.more_panel);

        // Order is header, then body, then bottom. These steps call subclass hooks such as
        // onLoadHeaderLayout, makeMsgHandler and getMorePanelData during super.onCreate, before
        // any subclass code that follows its own super call.
        initHeader();
        initBody();
        initBottom();

        mSender = MessageSenderV2.getInstance(this);
        // Registered here and unregistered in onDestroy. The onEventMainThread methods receive
        // events only while registered.
        EventBus.getDefault().register(this);

        // The local page comes first, so the list is filled before the server answers.
        // fetchNewMessages then asks only for messages newer than the latest one shown.
        loadLocalMessages();
        fetchNewMessages();
        // Opening the chat marks the group as read. onPause and each successful fetch do the same.
        groupDao.clearUnread(mGroupId);

        // Either way, onBusinessData runs once on opening: directly here, or from the fetch
        // callback on success or failure.
        if (needBizParam()) {
            fetchBizStatus();
        } else {
            onBusinessData();
        }
        // The card is sent after the history has loaded, so it is added after the existing
        // messages.
        if (getIntent().getBooleanExtra("intent_extra_need_send_message", false)) {
            sendCardFromIntent(getIntent());
        }
    }

    /**
     * Always creates a new Data object, so anyone holding an earlier one keeps the old values.
     */
    private void makeGroupInfoFromPo() {
        mGroupInfo = new GroupInfo2Bean.Data();
        mGroupInfo.gid = mGroupId;
        if (groupPo != null) {
            mGroupInfo.gname = groupPo.name;
            mGroupInfo.gpic = groupPo.gpic;
            mGroupInfo.type = groupPo.type;
            mGroupInfo.notify = groupPo.getNotityState();
            mGroupInfo.creator = groupPo.creator;
        }
        if (mUserList != null) {
            // Copied into an array, so later changes to mUserList show up here only after another
            // call.
            mGroupInfo.userList = mUserList.toArray(new GroupInfo2Bean.Data.UserInfo[mUserList.size()]);
        }
    }

    /**
     * Uses a subclass header when onLoadHeaderLayout returns one. The title and back button are
     * looked up by id and skipped when that layout lacks them.
     */
    private void initHeader() {
        ViewGroup container = (ViewGroup) findViewById(R.id.privateChat_actionBar);
        mHeaderView = onLoadHeaderLayout(container);
        if (mHeaderView == null) {
            mHeaderView = LayoutInflater.from(this).inflate(R.layout.im_chat_header_default, container, false);
        }
        container.addView(mHeaderView);
        mTitleView = (TextView) mHeaderView.findViewById(R.id.title);
        // The intent name comes first and the stored group name is the fallback. With neither, the
        // layout's own title text stays.
        String name = getIntent().getStringExtra(INTENT_EXTRA_GROUP_NAME);
        if (TextUtils.isEmpty(name) && groupPo != null) {
            name = groupPo.name;
        }
        if (mTitleView != null && !TextUtils.isEmpty(name)) {
            mTitleView.setText(name);
        }
        View back = mHeaderView.findViewById(R.id.back_btn);
        if (back != null) {
            back.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    finish();
                }
            });
        }
        // Called last, after the title and back button are set up, so a subclass can change either
        // one.
        onHeaderLayoutLoaded(mHeaderView);
    }

    private void initBody() {
        mMsgHandler = makeMsgHandler();
        mAdapter = new ChatAdapterV2(this, mMsgHandler);
        mChatContentView.setChatAdapter(mAdapter);
        // The member info map is built from mUserList. fetchBizStatus replaces it when the server
        // returns members.
        mChatContentView.setUserInfo(ImUtils.userList2UserInfoMap(mUserList));
        mChatContentView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Tapping any message closes the more panel.
                hideMorePanel();
            }
        });
    }

    private void initBottom() {
        findViewById(R.id.btn_send).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // sendText ignores blank input and clears the box only after its checks pass.
                sendText(mInput.getText().toString());
            }
        });
        findViewById(R.id.btn_more).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mMorePanel.getVisibility() == View.VISIBLE) {
                    hideMorePanel();
                } else {
                    showMorePanel();
                }
            }
        });
        // All pages are flattened into one list, so the grid shows every item of every page in
        // order, and null pages are skipped. The list is built once, at creation.
        final List<MoreItem> items = new ArrayList<>();
        for (int i = 0; i < getMorePanelCount(); i++) {
            List<MoreItem> page = getMorePanelData(i);
            if (page != null) items.addAll(page);
        }
        mMorePanel.setAdapter(new BaseAdapter() {
            @Override
            public int getCount() {
                return items.size();
            }

            @Override
            public Object getItem(int position) {
                return items.get(position);
            }

            @Override
            public long getItemId(int position) {
                return position;
            }

            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                // Rows are reused, and the icon and name are always set again, so a recycled view
                // shows the right item.
                if (convertView == null) {
                    convertView = LayoutInflater.from(ChatActivityV2.this).inflate(R.layout.im_chat_more_item, parent, false);
                }
                MoreItem item = items.get(position);
                ((ImageView) convertView.findViewById(R.id.img)).setImageResource(item.resId);
                ((TextView) convertView.findViewById(R.id.text_view)).setText(item.name);
                return convertView;
            }
        });
        mMorePanel.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The panel closes before the hook runs, so an item that opens another screen
                // leaves the panel hidden on return.
                hideMorePanel();
                onPanelItemClick(items.get(position).resId);
            }
        });
    }

    private void showMorePanel() {
        mMorePanel.setVisibility(View.VISIBLE);
    }

    private void hideMorePanel() {
        if (mMorePanel != null) mMorePanel.setVisibility(View.GONE);
    }

    // ------------------------------------------------------------------ hooks for subclasses

    /**
     * The header view, inflated into parent (not attached); null gives the default header.
     */
    protected View onLoadHeaderLayout(ViewGroup parent) {
        return null;
    }

    protected void onHeaderLayoutLoaded(View headerView) {
    }

    protected ImMsgHandler makeMsgHandler() {
        return ImSdk.getInstance().getImSdkListener().makeMsgHandler(this, this);
    }

    /** whether the group's business status is fetched from the server on opening */
    protected boolean needBizParam() {
        return false;
    }

    /** groupPo holds the group's latest business data */
    protected void onBusinessData() {
    }

    /** whether members are shown with their names */
    protected boolean showByRole() {
        return false;
    }

    protected int getMorePanelCount() {
        return 1;
    }

    /**
     * Items of one page of the "more" panel; each item's icon id is also its key in
     * onPanelItemClick.
     */
    protected List<MoreItem> getMorePanelData(int index) {
        // Returns photo then camera for any index. If a subclass raises getMorePanelCount without
        // overriding this method, the same two items appear once per page.
        List<MoreItem> data = new ArrayList<>();
        data.add(new MoreItem(getString(R.string.chat_poto), R.drawable.im_tool_photo_button_bg));
        data.add(new MoreItem(getString(R.string.chat_camera), R.drawable.im_tool_camera_button_bg));
        return data;
    }

    /**
     * A panel item was tapped: photo and camera are handled here.
     */
    public void onPanelItemClick(int resId) {
        // Icon resource ids act as keys, so two items with the same icon cannot be told apart.
        // Other ids are ignored here and left to overriding subclasses.
        if (resId == R.drawable.im_tool_photo_button_bg) {
            pickPhoto();
        } else if (resId == R.drawable.im_tool_camera_button_bg) {
            takePhoto();
        }
    }

    // ------------------------------------------------------------------ MsgUiModel

    @Override
    public String getGroupId() {
        return mGroupId;
    }

    @Override
    public int chatType() {
        return 0;
    }

    @Override
    public boolean shouldSendSecret() {
        return false;
    }

    @Override
    public boolean isRemovedFromGroup() {
        // False when the group is not stored locally. sendText checks this before sending.
        return groupPo != null && groupPo.isRemoved();
    }

    @Override
    public boolean isObserveMode() {
        return false;
    }

    @Override
    public ChatGroupPo getGroupPo() {
        return groupPo;
    }

    // ------------------------------------------------------------------ lifecycle

    @Override
    protected void onResume() {
        super.onResume();
        mResumed = true;
        // Removing the callback first keeps a single pending poll even if onResume runs twice. The
        // first poll comes five seconds after resume, since onCreate has already fetched once.
        mUiHandler.removeCallbacks(mPollTask);
        mUiHandler.postDelayed(mPollTask, POLL_INTERVAL);
    }

    @Override
    protected void onPause() {
        super.onPause();
        mResumed = false;
        // The flag is cleared and the pending poll removed, so polling stops until the next
        // onResume.
        mUiHandler.removeCallbacks(mPollTask);
        // Messages seen while the chat was open do not count as unread after leaving.
        groupDao.clearUnread(mGroupId);
    }

    @Override
    protected void onDestroy() {
        // Both pending tasks are dropped, so neither runs after destruction. The isRegistered
        // check avoids unregistering a subscriber that EventBus does not hold.
        mUiHandler.removeCallbacks(mPollTask);
        mUiHandler.removeCallbacks(mBizTask);
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        super.onDestroy();
    }

    @Override
    public void setTitle(CharSequence title) {
        // Keeps the custom header's title in step with Activity.setTitle. mTitleView is null
        // before initHeader, or when the header has no title view.
        super.setTitle(title);
        if (mTitleView != null) {
            mTitleView.setText(title);
        }
    }

    // ------------------------------------------------------------------ messages

    private void loadLocalMessages() {
        // Reads from the local store starting at offset 0, with at most PAGE_SIZE rows.
        List<ChatMessagePo> list = msgDao.queryMessages(mGroupId, 0, PAGE_SIZE);
        mAdapter.addMessages(list);
        mChatContentView.scrollToBottom();
    }

    /**
     * Time of the newest message known to the server. It walks back from the end and takes the
     * first message that has requestState 1 or came from someone else, so the local clock times of
     * your own unconfirmed messages are skipped. For example, with [other at 100, mine state 1 at
     * 200, mine pending at 300] it returns 200. With no such message it returns 0, which is sent
     * as ts.
     */
    private long latestTime() {
        List<ChatMessagePo> data = mAdapter.getData();
        for (int i = data.size() - 1; i >= 0; i--) {
            if (data.get(i).requestState == 1 || !data.get(i).isMySend()) {
                return data.get(i).sendTime;
            }
        }
        return 0;
    }

    /**
     * Fetches messages of the group newer than the latest shown one, stores and shows them.
     */
    protected void fetchNewMessages() {
        // One request at a time: a call during a fetch returns at once, and the poll loop tries
        // again five seconds later.
        if (mFetching || TextUtils.isEmpty(mGroupId)) {
            return;
        }
        mFetching = true;
        SimpleResultListenerV2 listener = new SimpleResultListenerV2() {
            @Override
            public void onSuccess(String data) {
                List<ChatMessagePo> list = null;
                try {
                    // The reply may be an object with a list field or a bare array. Both shapes
                    // are handled, and a parse error on the first try retries the bare-array form.
                    JSONObject obj = JSON.parseObject(data);
                    if (obj != null && obj.containsKey("list")) {
                        list = JSON.parseArray(obj.getString("list"), ChatMessagePo.class);
                    } else {
                        list = JSON.parseArray(data, ChatMessagePo.class);
                    }
                } catch (Exception e) {
                    try {
                        list = JSON.parseArray(data, ChatMessagePo.class);
                    } catch (Exception e2) {
                        e2.printStackTrace();
                    }
                }
                // Nothing changes on an empty or unreadable reply, or once the activity is
                // finishing. mFetching is still reset in onDone.
                if (list == null || list.isEmpty() || isFinishing()) {
                    return;
                }
                for (ChatMessagePo po : list) {
                    // Fetched messages get the group id when it is missing and state 1, so
                    // latestTime counts them as known to the server.
                    if (po.groupId == null) po.groupId = mGroupId;
                    po.requestState = 1;
                }
                // Saved before display, so the next local load includes them. The read mark is set
                // again because these messages were just shown.
                msgDao.saveMessages(list);
                mAdapter.addMessages(list);
                mChatContentView.scrollToBottom();
                groupDao.clearUnread(mGroupId);
            }

            @Override
            public void onDone() {
                mFetching = false;
            }
        };
        Map<String, Object> params = new HashMap<>();
        params.put("gid", mGroupId);
        // ts is latestTime(), so each poll continues from the newest server-known message shown.
        // count caps one reply at 20.
        params.put("ts", latestTime());
        params.put("count", PAGE_SIZE);
        ImCommonRequest request = new ImCommonRequest(PollingURLs.msgList(), params,
                ImRequestManager.makeSucListener(listener), ImRequestManager.makeErrListener(listener));
        VolleyUtil.getQueue(this).add(request);
    }

    /**
     * Asks the server for new messages now instead of waiting for the next poll.
     */
    protected void pollImmediately() {
        // Goes through the same guard as polling, so it does nothing while a fetch is in flight.
        fetchNewMessages();
    }

    /**
     * Sends the text typed in as a text message; it shows in the list at once.
     */
    protected void sendText(String text) {
        // Whitespace-only input is ignored and stays in the box.
        if (TextUtils.isEmpty(text) || TextUtils.isEmpty(text.trim())) {
            return;
        }
        // A member who has been removed gets a toast, and the typed text stays.
        if (isRemovedFromGroup()) {
            Toast.makeText(this, "您已被移出该群聊", Toast.LENGTH_SHORT).show();
            return;
        }
        ChatMessagePo msg = newMessage(ChatMessagePo.TYPE_TEXT);
        msg.content = text;
        // The box is cleared before sending, so the text does not come back if the send fails.
        mInput.setText("");
        sendMessage(msg);
    }

    /**
     * Fills the sender fields from ImSdk and adds a random clientMsgId, which sendImage also uses
     * as the key for the file path. sendTime is the device clock in milliseconds.
     */
    protected ChatMessagePo newMessage(int type) {
        ChatMessagePo msg = new ChatMessagePo();
        msg.type = type;
        msg.groupId = mGroupId;
        msg.clientMsgId = UUID.randomUUID().toString();
        msg.fromUserId = ImSdk.getInstance().userId;
        msg.userName = ImSdk.getInstance().userName;
        msg.userPic = ImSdk.getInstance().userAvatar;
        msg.sendTime = System.currentTimeMillis();
        return msg;
    }

    /**
     * Shows the message and sends it (uploading its file first when it has one).
     */
    protected void sendMessage(ChatMessagePo msg) {
        // Shown first so the user sees it at once. The upload and sender callbacks later work on
        // this same object.
        mAdapter.addMessage(msg);
        mChatContentView.scrollToBottom();
        // Image, voice and video types, and subtypes 2 and 3, need their file uploaded first. A
        // message already marked uploaded goes straight to the sender.
        boolean hasFile = msg.type == ChatMessagePo.TYPE_IMAGE || msg.type == ChatMessagePo.TYPE_VOICE
                || msg.type == ChatMessagePo.TYPE_VIDEO || msg.subType == 2 || msg.subType == 3;
        if (hasFile && !msg.isUploaded()) {
            UploadEngine7Niu.uploadFile(msg, new UploadEngine7Niu.FileUploadObserver7Niu() {
                @Override
                public void onFileUploadSuccess(ChatMessagePo chatMessage) {
                    // After a good upload the state becomes 4 and the normal send follows. On
                    // failure, state 5 is saved to the database, the list is redrawn, and nothing
                    // is sent.
                    chatMessage.requestState = 4;
                    mSender.sendMessage(chatMessage, ChatActivityV2.this);
                }

                @Override
                public void onFileUploadFailure(ChatMessagePo chatMessage) {
                    chatMessage.requestState = 5;
                    msgDao.saveMessage(chatMessage);
                    mAdapter.notifyDataSetChanged();
                }
            }, null);
        } else {
            mSender.sendMessage(msg, this);
        }
    }

    private void sendCardFromIntent(Intent intent) {
        String title = intent.getStringExtra("title");
        String content = intent.getStringExtra("content");
        String url = intent.getStringExtra("url");
        // A card needs a title or a url. With neither, nothing is sent.
        if (TextUtils.isEmpty(title) && TextUtils.isEmpty(url)) {
            return;
        }
        ImgTextMsgV2 card = new ImgTextMsgV2();
        card.title = title;
        card.content = content;
        card.digest = content;
        card.url = url;
        // The content text serves as both body and digest, and the message text is the title. The
        // card itself travels as JSON in param.
        card.style = 1;
        ChatMessagePo msg = newMessage(ChatMessagePo.TYPE_IMG_TEXT);
        msg.content = title;
        msg.param = JSON.toJSONString(card);
        sendMessage(msg);
    }

    /**
     * Sends a local image file as an image message.
     */
    protected void sendImage(String path) {
        File file = new File(path);
        // A missing file is dropped without any notice.
        if (!file.exists()) {
            return;
        }
        BitmapFactory.Options opts = new BitmapFactory.Options();
        // Decodes bounds only: it reads width and height without loading the pixels, so a large
        // photo needs no bitmap memory here.
        opts.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, opts);
        ChatMessagePo msg = newMessage(ChatMessagePo.TYPE_IMAGE);
        // The local path is kept under this message's clientMsgId.
        ImSpUtils.setMsgFilePath(msg.clientMsgId, path);
        ChatMessageV2.ImageMsgParam param = new ChatMessageV2.ImageMsgParam();
        param.name = file.getName();
        param.size = String.valueOf(file.length());
        param.width = opts.outWidth;
        param.height = opts.outHeight;
        msg.param = JSON.toJSONString(param);
        sendMessage(msg);
    }

    @Override
    public void sendSuccessed(ChatMessagePo msg, String imgUrl, String msgId, long voiceLength) {
        // Success and failure both hand the message back to addMessage, so its row shows the new
        // state. On failure a toast follows when the server gave an error text.
        mAdapter.addMessage(msg);
    }

    @Override
    public void sendFailed(ChatMessagePo message, int errorCode, String errorMsg) {
        mAdapter.addMessage(message);
        if (!TextUtils.isEmpty(errorMsg)) {
            Toast.makeText(this, errorMsg, Toast.LENGTH_SHORT).show();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(NewMsgEvent event) {
        // Reloads the group row and fetches only when the row shows unread messages. If the row is
        // gone, groupPo stays as it was.
        ChatGroupPo po = groupDao.queryForId(mGroupId);
        if (po != null) {
            groupPo = po;
            if (po.unreadCount > 0) {
                fetchNewMessages();
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(MsgRetractEvent event) {
        // A retract event with no gid applies to any open chat. With a message, the message goes
        // to addMessage; otherwise the whole list is redrawn.
        if (event.gid == null || event.gid.equals(mGroupId)) {
            if (event.msg != null) {
                mAdapter.addMessage(event.msg);
            } else {
                mAdapter.notifyDataSetChanged();
            }
        }
    }

    // ------------------------------------------------------------------ business data

    /**
     * Fetches the group from the server; its business status and param replace the stored ones
     * and onBusinessData follows.
     */
    protected void fetchBizStatus() {
        // Like fetchNewMessages, it needs a group id. On success and on failure alike,
        // onBusinessData runs unless the activity is finishing.
        if (TextUtils.isEmpty(mGroupId)) {
            return;
        }
        SessionGroup sessionGroup = new SessionGroup(this);
        sessionGroup.setCallbackNew(new SessionGroup.SessionGroupCallbackNew() {
            @Override
            public void onGroupInfo(ChatGroupPo group, int updateType) {
                if (isFinishing()) return;
                // Merges into the stored row: business status and param always replace the stored
                // ones, while name, members and manager replace them only when the server sent a
                // value. With no stored row, the server's group is saved as it is.
                ChatGroupPo old = groupDao.queryForId(mGroupId);
                if (old != null) {
                    old.bizStatus = group.bizStatus;
                    old.param = group.param;
                    if (group.name != null) old.name = group.name;
                    if (group.groupUsers != null) old.groupUsers = group.groupUsers;
                    if (group.manager != null) old.manager = group.manager;
                    group = old;
                }
                groupDao.saveGroup(group);
                groupPo = group;
                // New members update both mUserList and the list's user map before mGroupInfo is
                // rebuilt.
                if (group.groupUsers != null) {
                    mUserList = JSON.parseArray(group.groupUsers, GroupInfo2Bean.Data.UserInfo.class);
                    mChatContentView.setUserInfo(ImUtils.userList2UserInfoMap(mUserList));
                }
                makeGroupInfoFromPo();
                onBusinessData();
            }

            @Override
            public void onGroupInfoFailed(String msg) {
                if (!isFinishing()) {
                    onBusinessData();
                }
            }
        });
        sessionGroup.getGroupInfoNew(mGroupId);
    }

    /**
     * Fetches the business status again a little later (the server may still be updating it).
     */
    protected void updateBusinessDelay() {
        // Any pending delayed fetch is dropped first, so several calls within two seconds lead to
        // a single fetch, two seconds after the last call.
        mUiHandler.removeCallbacks(mBizTask);
        mUiHandler.postDelayed(mBizTask, 2000);
    }

    /**
     * Room at the bottom of the list, e.g. under a bar shown over it.
     */
    protected void setBottomPadding(int px) {
        mChatContentView.setPadding(mChatContentView.getPaddingLeft(), mChatContentView.getPaddingTop(),
                mChatContentView.getPaddingRight(), px);
        // With clipToPadding off, rows scroll into the padded area instead of being cut at its
        // edge.
        mChatContentView.setClipToPadding(false);
        mChatContentView.scrollToBottom();
    }

    protected void resetBottomPadding() {
        setBottomPadding(0);
    }

    // ------------------------------------------------------------------ photos and files

    protected void pickPhoto() {
        Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        intent.setType("image/*");
        // If no app can pick a photo, a toast is shown instead of letting the exception escape.
        try {
            startActivityForResult(intent, REQ_PICK_PHOTO);
        } catch (Exception e) {
            Toast.makeText(this, "无法打开相册", Toast.LENGTH_SHORT).show();
        }
    }

    protected void takePhoto() {
        // Photos go to a camera folder in the app cache, named by the current milliseconds.
        File dir = new File(getCacheDir(), "camera");
        if (!dir.exists()) dir.mkdirs();
        mCameraFile = new File(dir, "im_" + System.currentTimeMillis() + ".jpg");
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // From Android 7 the camera app is handed the file through the app's file provider.
        intent.putExtra(MediaStore.EXTRA_OUTPUT, Build.VERSION.SDK_INT >= Build.VERSION_CODES.N
                ? FileProvider.getUriForFile(this, RequesPermission.getPackageName(this) + ".fileProvider", mCameraFile)
                : Uri.fromFile(mCameraFile));
        try {
            startActivityForResult(intent, REQ_TAKE_PHOTO);
        } catch (Exception e) {
            Toast.makeText(this, "无法打开相机", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Opens the user's files to send some of them into this group.
     */
    protected void clickArchive() {
        Intent intent = new Intent(this, MyFilesActivity.class);
        // On return, onActivityResult only fetches new messages from the server and reads no files
        // from the result.
        intent.putExtra("files_itme_type", 4);
        intent.putExtra("gid", mGroupId);
        startActivityForResult(intent, REQ_ARCHIVE);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any result other than OK is ignored for all three request codes.
        if (resultCode != Activity.RESULT_OK) {
            return;
        }
        // A picked image is first turned into a readable local path. The camera result is checked
        // only by whether mCameraFile exists, since the camera writes to that file and returns no
        // data.
        if (requestCode == REQ_PICK_PHOTO && data != null && data.getData() != null) {
            String path = copyToCache(data.getData());
            if (path != null) sendImage(path);
        } else if (requestCode == REQ_TAKE_PHOTO && mCameraFile != null && mCameraFile.exists()) {
            sendImage(mCameraFile.getAbsolutePath());
        } else if (requestCode == REQ_ARCHIVE) {
            fetchNewMessages();
        }
    }

    private String copyToCache(Uri uri) {
        // file URIs are used as they are. Other URIs are first asked for a DATA column path, and
        // the bytes are copied into the cache only when that path is missing or the file does not
        // exist.
        if ("file".equals(uri.getScheme())) {
            return uri.getPath();
        }
        String[] proj = {MediaStore.Images.Media.DATA};
        try {
            Cursor cursor = getContentResolver().query(uri, proj, null, null, null);
            if (cursor != null) {
                try {
                    if (cursor.moveToFirst()) {
                        String path = cursor.getString(0);
                        if (path != null && new File(path).exists()) return path;
                    }
                } finally {
                    cursor.close();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        File dir = new File(getCacheDir(), "pick");
        if (!dir.exists()) dir.mkdirs();
        File out = new File(dir, "im_" + System.currentTimeMillis() + ".jpg");
        InputStream in = null;
        OutputStream os = null;
        try {
            in = getContentResolver().openInputStream(uri);
            // A null stream returns null before the target file is created.
            if (in == null) return null;
            os = new FileOutputStream(out);
            byte[] buf = new byte[8192];
            int len;
            while ((len = in.read(buf)) != -1) os.write(buf, 0, len);
            // Closed here so that errors on close reach the catch and give null. The finally block
            // then closes both streams again and ignores any error.
            os.close();
            in.close();
            return out.getAbsolutePath();
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        } finally {
            closeQuietly(os);
            closeQuietly(in);
        }
    }

    /**
     * Close that accepts null and swallows errors, used only for cleanup in the finally block
     * above.
     */
    private static void closeQuietly(Closeable c) {
        if (c == null) return;
        try {
            c.close();
        } catch (Exception ignored) {
        }
    }
}
