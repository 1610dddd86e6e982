/*
 * Shows the messages bundled inside a forwarded chat message. The ChatMessagePo passed in the
 * intent carries a JSON param whose bizParam holds a list of message ids. fetchMsg posts those ids
 * to the server and loads the returned messages into ForwardAdapter. The adapter draws each
 * message as text, as a card (nested forward, link or file) or as a picture. It hands avatars,
 * file URLs and some clicks to the ImMsgHandler built in onCreate. A nested forward card reopens
 * this screen for itself through openUi, so forwards can be opened level by level, and the
 * right-hand action forwards the whole bundle again by its message id.
 */
package com.bellalia.imsdk.activities;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.bellalia.common.adapter.CommonAdapterV2;
import com.bellalia.common.adapter.ViewHolder;
import com.bellalia.common.async.SimpleResultListenerV2;
import com.bellalia.common.bean.FileSizeBean;
import com.bellalia.common.toolbox.DCommonRequestV2;
import com.bellalia.common.utils.BitmapUtils;
import com.bellalia.common.utils.StringUtils;
import com.bellalia.common.utils.TimeUtils;
import com.bellalia.common.utils.ToastUtil;
import com.bellalia.common.utils.VolleyUtil;
import com.bellalia.common.widget.RatioFrameLayout;
import com.bellalia.imsdk.ImSdk;
import com.bellalia.imsdk.R;
import com.bellalia.imsdk.adapter.ChatAdapterV2;
import com.bellalia.imsdk.archive.ArchiveUtils;
import com.bellalia.imsdk.archive.entity.ArchiveItem;
import com.bellalia.imsdk.db.po.ChatMessagePo;
import com.bellalia.imsdk.entity.ChatMessageV2;
import com.bellalia.imsdk.entity.ForwardMsgInfo;
import com.bellalia.imsdk.entity.ImgTextMsgV2;
import com.bellalia.imsdk.lisener.ImageLoadingFromUrlListener;
import com.bellalia.imsdk.net.PollingURLs;
import com.bellalia.imsdk.out.DefaultMsgUiModel;
import com.bellalia.imsdk.out.ImMsgHandler;
import com.bellalia.imsdk.out.ImObserverManager;
import com.bellalia.imsdk.out.OnImSdkListener;
import com.bellalia.imsdk.utils.HtmlUtils;
import com.bellalia.imsdk.utils.ImSpUtils;
import com.bellalia.imsdk.utils.ImUtils;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.io.File;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ImForwardDetailActivity extends ImBaseActivity {
    private ListView lv;
    private ForwardAdapter mAdapter;
    /**
     * Message being viewed, read from the "message_po" extra. It is null if the screen was started
     * without that extra, and fetchMsg then closes the screen.
     */
    private ChatMessagePo mForwardMsg;
    /**
     * Built from the SDK listener with a default UI model. ForwardAdapter uses it for avatars,
     * image URLs, opening archives and link card clicks, so it must be set before the first
     * getView.
     */
    private ImMsgHandler msgHandler;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.im_activity_forward_detail);
        mForwardMsg = (ChatMessagePo) getIntent().getSerializableExtra("message_po");

        msgHandler = ImSdk.getInstance().getImSdkListener().makeMsgHandler(mThis, new DefaultMsgUiModel());
        lv = (ListView) findViewById(R.id.list_view);
        mAdapter = new ForwardAdapter(mThis);
        lv.setAdapter(mAdapter);
        // Called only after the adapter is attached, because the response callback writes into
        // mAdapter and reads its first and last items.
        fetchMsg();
    }

    @Override
    public void onRightClick(View view) {
        // Re-forwards the whole bundle by its id rather than by its content. The app-level
        // listener gets the first chance; when it is absent or returns false, the SDK's own
        // ChatGroupActivity is opened with the ForwardMsgInfo as the "msgInfo" extra.
        ForwardMsgInfo info = new ForwardMsgInfo(ForwardMsgInfo.TYPE_ID);
        info.msgId = mForwardMsg.msgId;
        OnImSdkListener imSdkListener = ImObserverManager.imSdkListener;
        if (imSdkListener == null || !imSdkListener.onForwardMessage(mThis, info)) {
            mThis.startActivity(new Intent(mThis, ChatGroupActivity.class).putExtra("msgInfo", info));
        }
    }

    private void fetchMsg() {
        ImgTextMsgV2 mpt = null;
        if (mForwardMsg != null) {
            mpt = JSON.parseObject(mForwardMsg.param, ImgTextMsgV2.class);
        }
        // A missing message, an unparsable param or an absent bizParam leaves no id list to ask
        // for, so the user is told and the screen is closed. The return is needed because finish
        // does not stop this method.
        if (mpt == null || mpt.bizParam == null) {
            ToastUtil.showToast(mThis, "数据异常");
            finish();
            return;
        }
        // The id list is stored as a JSON array string under "msgIdList" inside bizParam, so it is
        // parsed a second time here.
        List<String> msgIdList = JSON.parseArray(mpt.bizParam.get("msgIdList"), String.class);

        SimpleResultListenerV2 listener = new SimpleResultListenerV2() {
            @Override
            public void onSuccess(String result) {
                // The result is a JSON array of full messages. update replaces the adapter's
                // content, and only a non-empty list sets the header.
                List<ChatMessagePo> messagePos = JSON.parseArray(result, ChatMessagePo.class);
                mAdapter.update(messagePos);
                if (mAdapter.getCount() > 0) {
                    ChatMessagePo first = (ChatMessagePo) mAdapter.getItem(0);
                    ChatMessagePo last = (ChatMessagePo) mAdapter.getItem(mAdapter.getCount() - 1);
                    // The header spans the day strings of the first and last returned items. When
                    // both format to the same string a single day is shown, otherwise "start-end".
                    String start = TimeUtils.d_long_2_str_d(first.sendTime);
                    String end = TimeUtils.d_long_2_str_d(last.sendTime);
                    TextView tvTime = (TextView) findViewById(R.id.tv_time_range);
                    if (TextUtils.equals(start, end)) {
                        tvTime.setText(start);
                    } else {
                        tvTime.setText(start + "-" + end);
                    }
                }
            }
        };
        // The ids are sent as the JSON object {"msgIdList": [...]} through the shared Volley
        // queue, and the response arrives in the listener above.
        DCommonRequestV2 request =
                new DCommonRequestV2(1, PollingURLs.msgListByIds(), listener);
        Map<String, Object> map = new HashMap<>();
        map.put("msgIdList", msgIdList);
        request.setJsonObject(map);
        VolleyUtil.getQueue(mThis).add(request);
    }


    /**
     * Entry point for this screen, used both from outside and from a nested forward card. The
     * message travels as a Serializable extra under the same "message_po" key that onCreate reads.
     */
    public static void openUi(Activity mThis, ChatMessagePo forwardMsg) {
        mThis.startActivity(new Intent(mThis,ImForwardDetailActivity.class).putExtra("message_po",forwardMsg));
    }

    /**
     * Rows are recycled through ViewHolder, so getView resets every view it may change (avatar
     * visibility and the three content layouts) before filling in the one that fits the message
     * type.
     */
    private class ForwardAdapter extends CommonAdapterV2<ChatMessagePo> {

        public ForwardAdapter(Context ctx) {
            super(ctx);
        }

        @Override
        public long getItemId(int i) {
            return 0;
        }

        @Override
        public View getView(int i, View convertView, ViewGroup viewGroup) {
            ViewHolder holder =
                    ViewHolder.get(mContext, convertView, viewGroup, R.layout.im_item_forward_detail, i);
            final ChatMessagePo item = (ChatMessagePo) getItem(i);
            
            // The avatar is made visible first because a recycled row may still be INVISIBLE. It
            // is then hidden when the previous row has the same sender, so for senders A, A, B
            // only rows 0 and 2 show a head. INVISIBLE keeps the avatar's space in the layout.
            holder.setVisibility(R.id.chat_head_iv, View.VISIBLE);
            if (i > 0) {
                ChatMessagePo previous = (ChatMessagePo) getItem(i - 1);
                if (TextUtils.equals(item.fromUserId, previous.fromUserId)) {
                    holder.setVisibility(R.id.chat_head_iv, View.INVISIBLE);
                }
            }
            holder.setText(R.id.tv_name, item.userName);
            msgHandler.showHeadPic((ImageView)holder.getView(R.id.chat_head_iv), item.userPic);
            holder.setVisible(R.id.tv_content, false);
            holder.setVisible(R.id.layout_pic, false);
            holder.setVisible(R.id.layout_card, false);
            
            holder.setText(R.id.tv_time, TimeUtils.getMsgTimeStr(item.sendTime));
            // Forward and TYPE_MPT17 messages share the card layout, as do files. Images use the
            // picture layout, and every other type falls back to the text view.
            if (item.type == ChatMessagePo.TYPE_FORWARD || item.type == ChatMessagePo.TYPE_MPT17){
                handleCard(holder, item);
            }else if( item.type == ChatMessagePo.TYPE_FILE) {
                showFileMessage(holder,item);
            } else if (item.type == ChatMessagePo.TYPE_IMAGE) {
                showImageMessage(holder, item);
            } else {
                holder.setVisible(R.id.tv_content, true);
                // Type 20 gets a fixed placeholder label instead of its content.
                if (item.type == 20) {
                    holder.setText(R.id.tv_content, "[红包]");
                } else {
                    // Special characters are replaced and each newline becomes CRLF before
                    // HtmlUtils builds the styled text that the view shows.
                    CharSequence charSequence = HtmlUtils.transform200SpanString(StringUtils.replaceSpecialChar(item.content).replaceAll("\n", "\r\n"), true);
                    holder.setText(R.id.tv_content, charSequence);
                }
            }
            
            return holder.getConvertView();
        }

        /**
         * Forward cards show up to four lines of content and no picture, and a tap opens a nested
         * detail screen. MPT17 cards show a one-line digest with the picture or a default link
         * icon. Both kinds take their title from the parsed param.
         */
        private void handleCard(ViewHolder holder, final ChatMessagePo item) {
            holder.setVisible(R.id.layout_card, true );
            final ImgTextMsgV2 mpt = JSON.parseObject(item.param, ImgTextMsgV2.class);
            if (mpt == null) return;
            TextView tvCard = (TextView) holder.getView(R.id.tv_card_content);
            if (item.type == ChatMessagePo.TYPE_FORWARD) {
                holder.setText(R.id.tv_card_content, mpt.content);
                holder.setVisible(R.id.iv_card_pic, false);
                tvCard.setMaxLines(4);
                holder.getView(R.id.layout_card).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        openUi(mThis,item);
                    }
                });
            } else {
                tvCard.setMaxLines(1);
                holder.setText(R.id.tv_card_content, mpt.digest);
                holder.setVisible(R.id.iv_card_pic, true);
                if (!TextUtils.isEmpty(mpt.pic)) {
                    ImageLoader.getInstance().displayImage(mpt.pic, (ImageView) holder.getView(R.id.iv_card_pic), ImUtils.getNormalImageOptions());
                } else {
                    holder.setImageResource(R.id.iv_card_pic, R.drawable.im_default_link);
                }
                holder.getView(R.id.layout_card).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Style 1 opens the URL in ImWebActivity; any other style is handed to the
                        // message handler.
                        if (mpt.style == 1) {
                            mContext.startActivity(new Intent(mContext, ImWebActivity.class).putExtra("url", mpt.url));
                        } else {
                            msgHandler.onClickNewMpt17(item, view);
                        }
                    }
                });
            }
            holder.setText(R.id.tv_card_title, mpt.title);
        }
        private void showFileMessage(ViewHolder holder, final ChatMessagePo chatMessage) {
            holder.setVisible(R.id.layout_card, true);
            // A missing or unparsable param is replaced by an empty ArchiveMsgParam, so an
            // ArchiveItem can still be built and clicked.
            ChatMessageV2.ArchiveMsgParam archiveMsgParam = JSON.parseObject(chatMessage.param, ChatMessageV2.ArchiveMsgParam.class);
            if (archiveMsgParam == null) {
                archiveMsgParam = new ChatMessageV2.ArchiveMsgParam();
            }
            final ArchiveItem item = new ArchiveItem(archiveMsgParam.key, archiveMsgParam.uri, archiveMsgParam.name, archiveMsgParam.format, archiveMsgParam.size);
            ImageView imageView = (ImageView) holder.getView(R.id.iv_card_pic);
            String mime = StringUtils.getMimeType(item.suffix);
            // Files whose suffix maps to an image MIME type get a 100x100 thumbnail requested
            // through query parameters appended to the URL. Other files get an icon chosen by
            // suffix.
            if (mime != null && mime.startsWith("image")) {
                ImageLoader.getInstance().displayImage(item.url + "?imageView2/3/h/100/w/100", imageView, ImUtils.getNormalImageOptions());
            } else {
                imageView.setImageResource(ArchiveUtils.getFileIcon(item.suffix));
            }

            // The size arrives as a string. If it does not parse, size stays at 0 and FileSizeBean
            // formats that value.
            int size = 0;
            try {
                size = Integer.parseInt(item.size);
            } catch (NumberFormatException e) {
                e.printStackTrace();
            }
            FileSizeBean fileSizeBean = new FileSizeBean(size);
            holder.setText(R.id.tv_card_content, fileSizeBean.getSizeStr());
            holder.setText(R.id.tv_card_title, archiveMsgParam.name);
            holder.getView(R.id.layout_card).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    msgHandler.goArchiveItem(item, chatMessage);
                }
            });
        }


        private void showImageMessage(final ViewHolder holder, final ChatMessagePo po) {
            holder.setVisible(R.id.layout_pic, true);
            boolean isLocal = false;
            String localPath = null;
            // Messages sent from this device may still have the original file on disk, found by
            // clientMsgId. When the stored path points to a missing file, the stored path is
            // cleared and the remote image is used instead.
            if (po.isMySend()) {
                localPath = ImSpUtils.getMsgFilePath(po.clientMsgId);
                if (!TextUtils.isEmpty(localPath)) {
                    File file = new File(localPath);
                    if (file != null && file.exists()) {
                        isLocal = true;
                    } else {
                        ImSpUtils.setMsgFilePath(po.clientMsgId, null);
                    }
                }
            }
            final ChatMessageV2.ImageMsgParam param = JSON.parseObject(po.param, ChatMessageV2.ImageMsgParam.class);
            final RatioFrameLayout layoutPic = (RatioFrameLayout) holder.getView(R.id.layout_pic);
            final ImageView ivPic = (ImageView) holder.getView(R.id.iv_pic);
            if (isLocal) {
                int[] wh = BitmapUtils.getImageWH(localPath);
                if (wh != null && wh.length == 2) {
                    // The frame ratio is wh[1] divided by wh[0], so a result of {400, 300} gives
                    // 0.75.
                    layoutPic.setRatio(wh[1] * 1.0f / wh[0]);
                }
                ImageLoader.getInstance().displayImage("file://" + localPath, ivPic, ImUtils.getNormalImageOptions());
            } else {
                // For remote images the ratio comes from the height and width in the message
                // param, e.g. 300/400 = 0.75, and the row's progress bar is handed to the loading
                // listener. Nothing is loaded when the handler returns no original URL.
                ChatAdapterV2.FileInfo fileInfo = msgHandler.getFileUrl(param);
                if (!TextUtils.isEmpty(fileInfo.oriUrl)) {
                    layoutPic.setRatio(param.height * 1.0f / param.width);
                    BitmapUtils.getImageWH(param.width, param.height);
                    ImageLoader.getInstance().displayImage(fileInfo.oriUrl, ivPic, ImUtils.getNormalImageOptions(), new ImageLoadingFromUrlListener((ProgressBar) holder.getView(R.id.progress)));
                }
            }
        }



        private void setWidthAndHeight(View view, int width, int height) {
            ViewGroup.LayoutParams lp = view.getLayoutParams();
            lp.width = width;
            lp.height = height;
            view.setLayoutParams(lp);
        }


    }
}
