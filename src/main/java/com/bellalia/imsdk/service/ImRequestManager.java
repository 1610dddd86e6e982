/*
 * Wraps small IM server calls. Each request builds a parameter map, turns a SimpleResultListenerV2
 * into Volley success and error listeners through DCommonRequest, and adds an ImCommonRequest to
 * the Volley queue of the SDK context. sendImage instead builds a local image ChatMessagePo and
 * passes it to MessageSenderV2. makeMsgDigest maps a message to a short text for session lists.
 */
package com.bellalia.imsdk.service;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.android.volley.Response;
import com.bellalia.common.async.SimpleResultListener;
import com.bellalia.common.async.SimpleResultListenerV2;
import com.bellalia.common.toolbox.DCommonRequest;
import com.bellalia.common.utils.VolleyUtil;
import com.bellalia.imsdk.ImSdk;
import com.bellalia.imsdk.db.po.ChatMessagePo;
import com.bellalia.imsdk.entity.ChatMessageV2;
import com.bellalia.imsdk.entity.ForwardMsgInfo;
import com.bellalia.imsdk.net.ImCommonRequest;
import com.bellalia.imsdk.net.MessageSenderV2;
import com.bellalia.imsdk.net.PollingURLs;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

/**
 * Small IM requests: result listeners, forwarding and sending an already uploaded image.
 */
public class ImRequestManager {

    /**
     * resultCode 1 gives onSuccess(data); any other reply gives onError(message); onDone follows.
     */
    public static Response.Listener<String> makeSucListener(SimpleResultListenerV2 listener) {
        // Delegates unchanged to DCommonRequest, so every IM request shares that result contract.
        return DCommonRequest.makeSucListener(listener);
    }

    public static Response.ErrorListener makeErrListener(SimpleResultListenerV2 listener) {
        // The error side of the same contract: a network failure reaches listener through this
        // wrapper.
        return DCommonRequest.makeErrListener(listener);
    }

    /**
     * Forwards a message (or a custom card) into a group. style overrides the info's template when
     * not 0.
     */
    public static void forwardMsg(ForwardMsgInfo info, String groupId, int style,
                                  final SimpleResultListener callback) {
        // Adapts the V2 listener to the caller's simpler callback and discards the reply data;
        // with a null callback the forward's outcome is not reported.
        SimpleResultListenerV2 listener = new SimpleResultListenerV2() {
            @Override
            public void onSuccess(String data) {
                if (callback != null) callback.onSuccess();
            }

            @Override
            public void onError(String msg) {
                if (callback != null) callback.onError(msg);
            }
        };
        if (info == null) {
            // With no info, the error is reported synchronously through the same listener and no
            // request is sent.
            listener.onError("转发内容为空");
            return;
        }
        Map<String, Object> params = new HashMap<>();
        params.put("gid", groupId);
        params.put("type", info.type);
        // For example, style 3 sends 3, while style 0 sends info.style.
        params.put("style", style != 0 ? style : info.style);
        params.put("msgId", info.msgId);
        // Every field of info is put into the map even when null; which fields apply depends on
        // info.type.
        params.put("msgIdList", info.msgIdList);
        params.put("merge", info.merge);
        params.put("title", info.title);
        params.put("desc", info.desc);
        params.put("url", info.url);
        params.put("picUrl", info.picUrl);
        params.put("footer", info.footer);
        params.put("params", info.params);
        ImCommonRequest request = new ImCommonRequest(PollingURLs.forwardMsg(), params,
                makeSucListener(listener), makeErrListener(listener));
        // Only queues the request; the outcome reaches the callback later through the listeners
        // above.
        VolleyUtil.getQueue(ImSdk.getInstance().context).add(request);
    }

    /**
     * Sends an image that is already on the server (url) into a group as an image message.
     */
    public static void sendImage(String url, String name, long size, int width, int height,
                                 String groupId, MessageSenderV2.MessageSendCallbackV2 callback,
                                 String key) {
        ChatMessagePo msg = new ChatMessagePo();
        msg.type = ChatMessagePo.TYPE_IMAGE;
        // A random UUID gives each send its own clientMsgId, the key under which ImSpUtils stores
        // a message's local file path.
        msg.clientMsgId = UUID.randomUUID().toString();
        msg.groupId = groupId;
        msg.fromUserId = ImSdk.getInstance().userId;
        ChatMessageV2.ImageMsgParam param = new ChatMessageV2.ImageMsgParam();
        param.uri = url;
        // Without a key, the url also serves as key, so getFileUrl finds an address from either
        // field.
        param.key = TextUtils.isEmpty(key) ? url : key;
        param.name = name;
        // The byte count is stored as a string in the param.
        param.size = String.valueOf(size);
        param.width = width;
        param.height = height;
        // The param is serialized to JSON in the same ImageMsgParam shape that onClickImage parses
        // back.
        msg.param = JSON.toJSONString(param);
        msg.requestState = 4;
        // Sending, and calling the callback, are left to the MessageSenderV2 instance.
        MessageSenderV2.getInstance(ImSdk.getInstance().context).sendMessage(msg, callback);
    }

    /**
     * One-line text of a message for session lists.
     */
    public static String makeMsgDigest(ChatMessagePo msg) {
        // Image, voice, video, file and link messages give fixed bracketed labels; every other
        // type, text included, returns its content unchanged, which may be null.
        switch (msg.type) {
            case ChatMessagePo.TYPE_IMAGE:
                return "[图片]";
            case ChatMessagePo.TYPE_VOICE:
                return "[语音]";
            case ChatMessagePo.TYPE_VIDEO:
                return "[视频]";
            case ChatMessagePo.TYPE_FILE:
                return "[文件]";
            case ChatMessagePo.TYPE_IMG_TEXT:
                return "[链接]";
            default:
                return msg.content;
        }
    }
}
