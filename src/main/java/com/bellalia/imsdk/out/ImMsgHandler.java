/*
 * Turns taps on messages in a chat list into navigation. Each tap method parses the message's JSON
 * param with fastjson into its own param type. When that yields something usable, it starts an SDK
 * screen (image viewer, full-screen video, web page, forward detail or file detail) or passes the
 * message to the app-level listener in ImObserverManager. A parse failure is printed and treated
 * as a missing param, so a malformed message makes the tap do nothing. The activity held here is
 * both the Context of every Intent and the one that starts it.
 */
package com.bellalia.imsdk.out;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.alibaba.fastjson.JSON;
import com.bellalia.imsdk.activities.ChatActivityV2;
import com.bellalia.imsdk.activities.ChatImgActivity;
import com.bellalia.imsdk.activities.ImForwardDetailActivity;
import com.bellalia.imsdk.activities.ImWebActivity;
import com.bellalia.imsdk.activities.VideoFullScreenActivity;
import com.bellalia.imsdk.adapter.ChatAdapterV2;
import com.bellalia.imsdk.archive.entity.ArchiveItem;
import com.bellalia.imsdk.db.po.ChatMessagePo;
import com.bellalia.imsdk.entity.ChatMessageV2;
import com.bellalia.imsdk.entity.ImgTextMsgV2;
import com.bellalia.imsdk.utils.ImUtils;
import com.bellalia.imsdk.utils.NewAppArchiveUtils;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;
import java.util.Map;

/**
 * What happens when a message in a chat list is tapped. The app overrides the hooks it handles
 * itself (OnImSdkListener.makeMsgHandler); the defaults open the SDK's own screens.
 */
public class ImMsgHandler {
    /**
     * Every Intent is built from this activity and started by it, so it has to stay usable for as
     * long as the handler is.
     */
    protected Activity mContext;
    protected MsgUiModel mModel;

    public ImMsgHandler(Activity activity, MsgUiModel model) {
        this.mContext = activity;
        // A null model is replaced by a DefaultMsgUiModel, so subclasses reading mModel get an
        // object rather than null.
        this.mModel = model != null ? model : new DefaultMsgUiModel();
    }

    /**
     * For a chat screen, which is its own model.
     */
    public ImMsgHandler(ChatActivityV2 activity) {
        // The chat activity is passed twice, once as the launching Activity and once as the
        // MsgUiModel, which it must implement for this call to compile.
        this(activity, activity);
    }

    // ---------------------------------------------------------------- helpers

    public ImgTextMsgV2 getImgTextMsgV2(ChatMessagePo po) {
        // A null message or empty param returns before parsing, and malformed JSON also ends in
        // null, so callers only have to check for null.
        if (po == null || TextUtils.isEmpty(po.param)) {
            return null;
        }
        try {
            return JSON.parseObject(po.param, ImgTextMsgV2.class);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * The business parameters of a card message, or null when it has none.
     */
    public Map<String, String> getParam(ChatMessagePo po) {
        // Null when the message has no param, the param does not parse, or the parsed card has no
        // bizParam.
        ImgTextMsgV2 msg = getImgTextMsgV2(po);
        return msg == null ? null : msg.bizParam;
    }

    public void showHeadPic(ImageView imageView, String url) {
        // Loads the image into the view asynchronously through Universal Image Loader, using the
        // circular avatar options from ImUtils.
        ImageLoader.getInstance().displayImage(url, imageView, ImUtils.getAvatarCircleImageOptions());
    }

    /**
     * Addresses of an image message: the original and a small thumbnail of it.
     */
    public ChatAdapterV2.FileInfo getFileUrl(ChatMessageV2.ImageMsgParam param) {
        // The returned FileInfo is never null; with no param or no address, both of its fields
        // stay unset.
        ChatAdapterV2.FileInfo info = new ChatAdapterV2.FileInfo();
        if (param == null) {
            return info;
        }
        // uri is preferred, and key is used only when uri is null or empty.
        String url = !TextUtils.isEmpty(param.uri) ? param.uri : param.key;
        if (!TextUtils.isEmpty(url)) {
            info.oriUrl = url;
            // An address that already holds a "?" is reused unchanged as the thumbnail, so no
            // second query string is appended; any other address gets the fixed resize query
            // added.
            info.thumbUrl = url.contains("?") ? url : url + "?imageView2/2/w/300";
        }
        return info;
    }

    protected void openWeb(String url) {
        // A null or empty URL opens nothing.
        if (TextUtils.isEmpty(url)) {
            return;
        }
        mContext.startActivity(new Intent(mContext, ImWebActivity.class).putExtra(ImWebActivity.INTENT_URL, url));
    }

    // ---------------------------------------------------------------- taps

    /**
     * A tap on another member's avatar; the app shows that member.
     */
    public void onClickOtherUser(ChatMessagePo po, ChatAdapterV2 adapter) {
        // The adapter is not used; the message goes to the app-level listener.
        ImObserverManager.imSdkListener.goTargetMsg(mContext, po);
    }

    public void onClickImage(ChatMessagePo po, ChatAdapterV2 adapter, View v) {
        ChatMessageV2.ImageMsgParam param = null;
        // If parsing fails, param stays null and getFileUrl below returns an empty FileInfo.
        try {
            param = JSON.parseObject(po.param, ChatMessageV2.ImageMsgParam.class);
        } catch (Exception e) {
            e.printStackTrace();
        }
        ArrayList<String> urls = new ArrayList<>();
        // Only messages this user sent look for a local copy, through the path that ImSpUtils
        // stored under their clientMsgId.
        String local = po.isMySend() ? com.bellalia.imsdk.utils.ImSpUtils.getMsgFilePath(po.clientMsgId) : null;
        // If the stored path's file no longer exists, the remote original is used instead.
        if (!TextUtils.isEmpty(local) && new java.io.File(local).exists()) {
            urls.add("file://" + local);
        } else {
            String url = getFileUrl(param).oriUrl;
            // With no local file and no remote address, nothing opens.
            if (TextUtils.isEmpty(url)) return;
            urls.add(url);
        }
        Intent intent = new Intent(mContext, ChatImgActivity.class);
        // The viewer gets a list with a single image and opens at its first entry.
        intent.putStringArrayListExtra("imageUrls", urls);
        intent.putExtra("position", 0);
        mContext.startActivity(intent);
    }

    public void onClickVideo(ChatMessagePo po, ChatAdapterV2 adapter, View v) {
        ChatMessageV2.VideoMsgParam param = null;
        try {
            param = JSON.parseObject(po.param, ChatMessageV2.VideoMsgParam.class);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // A failed parse and a video without a uri both end the tap silently.
        if (param == null || TextUtils.isEmpty(param.uri)) return;
        mContext.startActivity(new Intent(mContext, VideoFullScreenActivity.class).putExtra("videoUrl", param.uri));
    }

    /**
     * Text with a link: the link opens in the IM web page.
     */
    public void onClickTextAndUri(ChatMessagePo po, ChatAdapterV2 adapter, View holder) {
        ChatMessageV2.TextAndUriMsgParam param = null;
        try {
            param = JSON.parseObject(po.param, ChatMessageV2.TextAndUriMsgParam.class);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // openWeb itself skips an empty uri, so only a failed parse needs checking here.
        if (param != null) {
            openWeb(param.uri);
        }
    }

    /**
     * Image-and-text card: its page opens in the IM web page.
     */
    public void onClickMpt6(ChatMessagePo po, ChatAdapterV2 adapter, View holder) {
        ImgTextMsgV2 msg = getImgTextMsgV2(po);
        if (msg != null) {
            openWeb(msg.url);
        }
    }

    /**
     * A forwarded bundle or card: bundles (type 24) open their detail, other cards their page.
     */
    public void onClickNewMpt17(ChatMessagePo po, View view) {
        // A forward bundle opens its detail screen with the whole message and skips the card
        // parsing below.
        if (po.type == ChatMessagePo.TYPE_FORWARD) {
            ImForwardDetailActivity.openUi(mContext, po);
            return;
        }
        // Any other type is read as an image-and-text card; without a parsable card, nothing
        // opens.
        ImgTextMsgV2 msg = getImgTextMsgV2(po);
        if (msg != null) {
            openWeb(msg.url);
        }
    }

    /**
     * A follow-up (document) card; the app decides what opens.
     */
    public void onClickDocMsg(ChatMessagePo msg, ChatAdapterV2 adapter, View v) {
        // The adapter and view are unused; the app's listener receives only the activity and the
        // message.
        ImObserverManager.imSdkListener.goTargetMsg(mContext, msg);
    }

    /**
     * A file message: opens the file's detail screen.
     */
    public void goArchiveItem(ArchiveItem item, ChatMessagePo po) {
        // The caller's item is changed in place and gets the message's id, sender and send time;
        // with a null message it opens as the caller built it.
        if (po != null) {
            item.msgId = po.msgId;
            item.sendUserId = po.fromUserId;
            item.sendDate = po.sendTime;
        }
        NewAppArchiveUtils.goArchiveDetailActivity(mContext, item);
    }

    public void onClickArchive(ChatMessagePo po, ChatAdapterV2 adapter, View v) {
        ChatMessageV2.ArchiveMsgParam param = null;
        try {
            // A parse failure leaves param null, and the method returns below without opening
            // anything.
            param = JSON.parseObject(po.param, ChatMessageV2.ArchiveMsgParam.class);
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (param == null) {
            return;
        }
        // The file param's key, uri, name, format and size build the item, then goArchiveItem adds
        // the message metadata and opens it.
        goArchiveItem(new ArchiveItem(param.key, param.uri, param.name, param.format, param.size), po);
    }
}
