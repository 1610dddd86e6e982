/*
 * Keeps the chat's messages in one list ordered by send time and turns each into a row.
 * addMessages and addMessage merge incoming messages by id and then sort, while removeByMsgId and
 * clear edit the same list; each of these ends with a redraw. getView reuses one Holder per row
 * and sets direction, bubble, name and avatar from whether the message is the user's own.
 * bindTime, bindState and bindContent then fill the time line, the send state and the body. Sender
 * name and avatar come from the map given to setUserInfo, falling back to the message's own
 * fields, and taps go to the ImMsgHandler together with the message.
 */
package com.bellalia.imsdk.adapter;

import android.app.Activity;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.bellalia.imsdk.R;
import com.bellalia.imsdk.db.po.ChatMessagePo;
import com.bellalia.imsdk.entity.ChatMessageV2;
import com.bellalia.imsdk.entity.GroupInfo2Bean.Data.UserInfo;
import com.bellalia.imsdk.entity.ImgTextMsgV2;
import com.bellalia.imsdk.out.ImMsgHandler;
import com.bellalia.imsdk.utils.HtmlUtils;
import com.bellalia.imsdk.utils.ImSpUtils;
import com.bellalia.imsdk.utils.ImUtils;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * Rows of a chat: own messages on the right, others on the left with avatar and name, a time line
 * when more than five minutes passed since the previous message. Taps go to the ImMsgHandler.
 */
public class ChatAdapterV2 extends BaseAdapter {
    /**
     * Five minutes in milliseconds (5 × 60 × 1000 = 300000); bindTime shows a time line only when
     * the gap to the previous row is strictly larger than this.
     */
    private static final long TIME_GAP = 5 * 60 * 1000L;

    /** addresses of an image: the original and a thumbnail */
    public static class FileInfo {
        public String oriUrl;
        public String thumbUrl;
    }

    private final Activity mActivity;
    /**
     * Receives every tap and loads every avatar; getView calls it for each row, so it must not be
     * null.
     */
    private final ImMsgHandler mHandler;
    /**
     * The rows, kept in ascending sendTime order by addMessages; getData hands out this same list.
     */
    private final List<ChatMessagePo> mList = new ArrayList<>();
    /**
     * Sender details keyed by fromUserId; an entry with a non-empty name or pic wins over the
     * message's userName and userPic.
     */
    private Map<String, UserInfo> mUserMap = new HashMap<>();

    public ChatAdapterV2(Activity activity, ImMsgHandler handler) {
        this.mActivity = activity;
        this.mHandler = handler;
    }

    public void setUserInfo(Map<String, UserInfo> userMap) {
        // A null map becomes an empty one, so the lookup in getView never meets null; a given map
        // is kept by reference.
        mUserMap = userMap == null ? new HashMap<String, UserInfo>() : userMap;
        notifyDataSetChanged();
    }

    public List<ChatMessagePo> getData() {
        // Returns the live list, not a copy; edits made through it show only after the next
        // redraw.
        return mList;
    }

    /**
     * Puts the messages in (a message already shown, by msgId or clientMsgId, is replaced) and keeps
     * the rows in time order.
     */
    public void addMessages(List<ChatMessagePo> list) {
        // A null list changes nothing and skips the redraw.
        if (list == null) return;
        for (ChatMessagePo po : list) {
            // A match replaces the old row in place, otherwise the message is appended. Each added
            // message is in mList at once, so a second copy in the same input replaces the first:
            // two entries with msgId "m1" leave one row, the later one.
            int idx = indexOf(po);
            if (idx >= 0) {
                mList.set(idx, po);
            } else {
                mList.add(po);
            }
        }
        // Collections.sort is stable, so messages with equal sendTime keep their order after the
        // merge; a replaced message moves if its sendTime changed.
        java.util.Collections.sort(mList, new java.util.Comparator<ChatMessagePo>() {
            @Override
            public int compare(ChatMessagePo a, ChatMessagePo b) {
                return a.sendTime < b.sendTime ? -1 : (a.sendTime == b.sendTime ? 0 : 1);
            }
        });
        notifyDataSetChanged();
    }

    public void addMessage(ChatMessagePo po) {
        List<ChatMessagePo> one = new ArrayList<>();
        one.add(po);
        // Wraps the single message so it goes through the same merge, sort and redraw as a batch.
        addMessages(one);
    }

    private int indexOf(ChatMessagePo po) {
        // Linear scan that returns the first row that matches, trying msgId before clientMsgId on
        // each row. Empty ids never match, so a message whose two ids are both empty is always
        // appended as a new row.
        for (int i = 0; i < mList.size(); i++) {
            ChatMessagePo m = mList.get(i);
            if (!TextUtils.isEmpty(po.msgId) && po.msgId.equals(m.msgId)) return i;
            if (!TextUtils.isEmpty(po.clientMsgId) && po.clientMsgId.equals(m.clientMsgId)) return i;
        }
        return -1;
    }

    public void removeByMsgId(String msgId) {
        // Walks backwards so a removal does not shift rows still to be visited, and every row with
        // that msgId goes. A null msgId removes nothing but still redraws.
        for (int i = mList.size() - 1; i >= 0; i--) {
            if (msgId != null && msgId.equals(mList.get(i).msgId)) {
                mList.remove(i);
            }
        }
        notifyDataSetChanged();
    }

    public void clear() {
        mList.clear();
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return mList.size();
    }

    @Override
    public ChatMessagePo getItem(int position) {
        return mList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position serves as the id, so ids change when messages are inserted or re-sorted.
        return position;
    }

    static class Holder {
        TextView tvTime;
        LinearLayout layoutRow;
        ImageView ivHead;
        TextView tvName;
        TextView tvContent;
        ImageView ivPic;
        TextView tvState;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        Holder h;
        // Views are inflated and looked up once per new row; recycled rows take the Holder back
        // from the tag.
        if (convertView == null) {
            convertView = LayoutInflater.from(mActivity).inflate(R.layout.im_chat_item_v2, parent, false);
            h = new Holder();
            h.tvTime = (TextView) convertView.findViewById(R.id.tv_time);
            h.layoutRow = (LinearLayout) convertView.findViewById(R.id.layout_row);
            h.ivHead = (ImageView) convertView.findViewById(R.id.chat_head_iv);
            h.tvName = (TextView) convertView.findViewById(R.id.tv_name);
            h.tvContent = (TextView) convertView.findViewById(R.id.tv_content);
            h.ivPic = (ImageView) convertView.findViewById(R.id.iv_pic);
            h.tvState = (TextView) convertView.findViewById(R.id.tv_send_state);
            convertView.setTag(h);
        } else {
            h = (Holder) convertView.getTag();
        }
        final ChatMessagePo po = mList.get(position);
        // Runs before the notify check, so notify rows get their time-line visibility set here and
        // their text replaced below.
        bindTime(h, position, po);

        boolean mine = po.isMySend();
        // own messages: right aligned, avatar after the bubble
        h.layoutRow.setLayoutDirection(mine ? View.LAYOUT_DIRECTION_RTL : View.LAYOUT_DIRECTION_LTR);
        h.tvContent.setBackgroundResource(mine ? R.drawable.im_chat_bubble_mine : R.drawable.im_chat_bubble_other);
        // The lookup yields null when the map has no entry for the sender.
        UserInfo user = mUserMap.get(po.fromUserId);
        String name = user != null && !TextUtils.isEmpty(user.name) ? user.name : po.userName;
        String pic = user != null && !TextUtils.isEmpty(user.pic) ? user.pic : po.userPic;
        h.tvName.setText(name);
        // Own messages show no name.
        h.tvName.setVisibility(mine ? View.GONE : View.VISIBLE);
        mHandler.showHeadPic(h.ivHead, pic);
        // The listener is cleared for own messages because a recycled view may still hold one from
        // another row.
        h.ivHead.setOnClickListener(mine ? null : new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mHandler.onClickOtherUser(po, ChatAdapterV2.this);
            }
        });

        // Notify messages reuse the time line for their content, hide the bubble row and return
        // before the state and content are bound.
        if (po.type == ChatMessagePo.TYPE_NOTIFY) {
            h.layoutRow.setVisibility(View.GONE);
            h.tvTime.setVisibility(View.VISIBLE);
            h.tvTime.setText(po.content);
            return convertView;
        }
        // Needed because the recycled view may last have shown a notify message with the row
        // hidden.
        h.layoutRow.setVisibility(View.VISIBLE);
        bindState(h, po);
        bindContent(h, po);
        return convertView;
    }

    private void bindTime(Holder h, int position, ChatMessagePo po) {
        // Position 0 always shows a time. Example: previous row at 10:00:00 and this one at
        // 10:06:00 give 360000 > 300000, so the time shows; rows exactly five minutes apart show
        // none.
        boolean show = position == 0 || po.sendTime - mList.get(position - 1).sendTime > TIME_GAP;
        h.tvTime.setVisibility(show ? View.VISIBLE : View.GONE);
        if (show) {
            // Month-day hour:minute, e.g. 03-15 10:06; a new formatter is built on each call.
            h.tvTime.setText(new SimpleDateFormat("MM-dd HH:mm", Locale.CHINA).format(new Date(po.sendTime)));
        }
    }

    private void bindState(Holder h, ChatMessagePo po) {
        // Only own messages show a state. requestState 1 hides the label, 2 and 5 show the failure
        // text, and every other value, 0 included, shows the sending text.
        if (!po.isMySend()) {
            h.tvState.setVisibility(View.GONE);
            return;
        }
        h.tvState.setVisibility(View.VISIBLE);
        switch (po.requestState) {
            case 1:
                h.tvState.setText("");
                h.tvState.setVisibility(View.GONE);
                break;
            case 2:
            case 5:
                h.tvState.setText("发送失败");
                break;
            default:
                h.tvState.setText("发送中");
                break;
        }
    }

    private void bindContent(Holder h, final ChatMessagePo po) {
        // Visibility and both click listeners are reset first, since a recycled row may have shown
        // a message of another type.
        h.ivPic.setVisibility(View.GONE);
        h.tvContent.setVisibility(View.VISIBLE);
        h.tvContent.setOnClickListener(null);
        h.ivPic.setOnClickListener(null);
        // status 2 replaces the body with the recalled text for any type and leaves no tap
        // handler.
        if (po.status == 2) {
            h.tvContent.setText("[消息已撤回]");
            return;
        }
        switch (po.type) {
            case ChatMessagePo.TYPE_IMAGE: {
                h.tvContent.setVisibility(View.GONE);
                h.ivPic.setVisibility(View.VISIBLE);
                // Only own messages look for a local copy, keyed by clientMsgId; if the path is
                // empty or the file is gone, the thumbnail address from the handler is loaded.
                String local = po.isMySend() ? ImSpUtils.getMsgFilePath(po.clientMsgId) : null;
                if (!TextUtils.isEmpty(local) && new File(local).exists()) {
                    ImageLoader.getInstance().displayImage("file://" + local, h.ivPic, ImUtils.getNormalImageOptions());
                } else {
                    ChatMessageV2.ImageMsgParam param = parse(po.param, ChatMessageV2.ImageMsgParam.class);
                    ImageLoader.getInstance().displayImage(mHandler.getFileUrl(param).thumbUrl, h.ivPic, ImUtils.getNormalImageOptions());
                }
                h.ivPic.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mHandler.onClickImage(po, ChatAdapterV2.this, v);
                    }
                });
                break;
            }
            case ChatMessagePo.TYPE_VOICE: {
                ChatMessageV2.VoiceMsgParam param = parse(po.param, ChatMessageV2.VoiceMsgParam.class);
                // A missing or unparsable param shows 0 seconds; time 12 gives the voice label
                // followed by 12 and a double quote.
                h.tvContent.setText("[语音] " + (param == null ? 0 : param.time) + "\"");
                break;
            }
            case ChatMessagePo.TYPE_VIDEO:
                h.tvContent.setText("[视频]");
                h.tvContent.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mHandler.onClickVideo(po, ChatAdapterV2.this, v);
                    }
                });
                break;
            case ChatMessagePo.TYPE_FILE: {
                ChatMessageV2.ArchiveMsgParam param = parse(po.param, ChatMessageV2.ArchiveMsgParam.class);
                // The file label is followed by the name, or by nothing when there is no name.
                h.tvContent.setText("[文件] " + (param == null || param.name == null ? "" : param.name));
                h.tvContent.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mHandler.onClickArchive(po, ChatAdapterV2.this, v);
                    }
                });
                break;
            }
            case ChatMessagePo.TYPE_IMG_TEXT:
            case ChatMessagePo.TYPE_MPT17:
            case ChatMessagePo.TYPE_FORWARD: {
                ImgTextMsgV2 card = parse(po.param, ImgTextMsgV2.class);
                // Title and digest default to empty, and the digest falls back to content. With an
                // empty digest only the title shows: title "Notice" with digest and content null
                // gives "Notice". Otherwise title and digest appear on two lines.
                String title = card == null ? "" : (card.title == null ? "" : card.title);
                String digest = card == null ? "" : (card.digest != null ? card.digest : (card.content == null ? "" : card.content));
                h.tvContent.setText(TextUtils.isEmpty(digest) ? title : title + "\n" + digest);
                h.tvContent.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The three card types share one listener; TYPE_IMG_TEXT goes to
                        // onClickMpt6, while TYPE_MPT17 and TYPE_FORWARD go to onClickNewMpt17.
                        if (po.type == ChatMessagePo.TYPE_IMG_TEXT) {
                            mHandler.onClickMpt6(po, ChatAdapterV2.this, v);
                        } else {
                            mHandler.onClickNewMpt17(po, v);
                        }
                    }
                });
                break;
            }
            case ChatMessagePo.TYPE_DOC:
                // Falls back to a fixed label when content is empty.
                h.tvContent.setText(TextUtils.isEmpty(po.content) ? "[复诊单]" : po.content);
                h.tvContent.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mHandler.onClickDocMsg(po, ChatAdapterV2.this, v);
                    }
                });
                break;
            case ChatMessagePo.TYPE_TEXT_URI:
                // Same HtmlUtils transform as the default case, but with the flag false.
                h.tvContent.setText(HtmlUtils.transform200SpanString(po.content, false));
                h.tvContent.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mHandler.onClickTextAndUri(po, ChatAdapterV2.this, v);
                    }
                });
                break;
            // Shown as a fixed label with no tap handler.
            case 20:
                h.tvContent.setText("[红包]");
                break;
            default:
                // Any other type is shown as transformed text with no tap handler.
                h.tvContent.setText(HtmlUtils.transform200SpanString(po.content, true));
                break;
        }
    }

    private static <T> T parse(String json, Class<T> cls) {
        // Null or empty JSON gives null, and any exception from fastjson is turned into null, so
        // callers get null instead of an exception.
        if (TextUtils.isEmpty(json)) return null;
        try {
            return JSON.parseObject(json, cls);
        } catch (Exception e) {
            return null;
        }
    }
}
