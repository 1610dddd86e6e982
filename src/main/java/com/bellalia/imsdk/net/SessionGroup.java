/*
 * Sends group-management requests to the IM server through Volley, turning each body, a map or a
 * request-param object, into a JSON map first. Requests that return a group (create, add members,
 * fetch info) share one listener that parses the reply and passes it to both registered callbacks:
 * the raw GroupInfo2Bean.Data to one and a ChatGroupPo built from it to the other, with a TYPE_
 * constant naming the request. Notice, manager and transfer calls hand the caller's listener
 * straight through. setBanned also rewrites the stored group's manager JSON before forwarding.
 */
package com.bellalia.imsdk.net;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.bellalia.common.async.SimpleResultListenerV2;
import com.bellalia.common.utils.VolleyUtil;
import com.bellalia.imsdk.db.dao.ChatGroupDao;
import com.bellalia.imsdk.db.po.ChatGroupPo;
import com.bellalia.imsdk.entity.GroupBannedReqParam;
import com.bellalia.imsdk.entity.GroupChatReqParam;
import com.bellalia.imsdk.entity.GroupInfo2Bean;
import com.bellalia.imsdk.entity.GroupIssueReqParam;
import com.bellalia.imsdk.entity.GroupTransferReqParam;
import com.bellalia.imsdk.service.ImRequestManager;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Group (session) requests: create, add members, fetch info, notices, managers, owner transfer and
 * muting. Group results come back through SessionGroupCallback / SessionGroupCallbackNew; the
 * others through the SimpleResultListenerV2 passed in.
 */
public class SessionGroup {
    /** updateType of onGroupInfo: a group was created */
    public static final int TYPE_CREATE = 1;
    /** a group's info was fetched */
    public static final int TYPE_INFO = 2;
    /** members were added */
    public static final int TYPE_ADD_USER = 3;

    /**
     * Receives the group exactly as parsed from the reply.
     */
    public interface SessionGroupCallback {
        void onGroupInfo(GroupInfo2Bean.Data data, int updateType);

        void onGroupInfoFailed(String msg);
    }

    /**
     * Receives the same result converted through ChatGroupPo.fromGroupData.
     */
    public interface SessionGroupCallbackNew {
        void onGroupInfo(ChatGroupPo group, int updateType);

        void onGroupInfoFailed(String msg);
    }

    /**
     * Used as given, not reduced to the application context, when getting the Volley queue.
     */
    private Context mContext;
    /**
     * Both callbacks may be set at once, and each hears every group result. They belong to the
     * instance, so concurrent requests on one SessionGroup all report to the same callbacks and
     * can be told apart only by updateType.
     */
    private SessionGroupCallback mCallback;
    private SessionGroupCallbackNew mCallbackNew;

    public SessionGroup(Context context) {
        mContext = context;
    }

    public void setCallback(SessionGroupCallback callback) {
        mCallback = callback;
    }

    public void setCallbackNew(SessionGroupCallbackNew callback) {
        mCallbackNew = callback;
    }

    private void post(String url, Object body, SimpleResultListenerV2 listener) {
        // Serializing and then parsing turns any body into a field-name map; e.g. a
        // GroupChatReqParam with gid "g1" becomes {"gid":"g1","userIdList":[...]}.
        Map<String, Object> map = JSON.parseObject(JSON.toJSONString(body));
        ImCommonRequest request = new ImCommonRequest(url, map,
                ImRequestManager.makeSucListener(listener), ImRequestManager.makeErrListener(listener));
        VolleyUtil.getQueue(mContext).add(request);
    }

    /**
     * A new listener for each request captures updateType, so callbacks can tell a create from an
     * info fetch or a member add.
     */
    private SimpleResultListenerV2 groupListener(final int updateType) {
        return new SimpleResultListenerV2() {
            @Override
            public void onSuccess(String data) {
                GroupInfo2Bean.Data group = null;
                try {
                    // The data string is parsed as the group itself.
                    group = JSON.parseObject(data, GroupInfo2Bean.Data.class);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // A parse failure goes through onError with a fixed message, so both callbacks see
                // it as an ordinary failure.
                if (group == null) {
                    onError("获取会话组失败");
                    return;
                }
                if (mCallback != null) {
                    mCallback.onGroupInfo(group, updateType);
                }
                if (mCallbackNew != null) {
                    // The conversion runs only when this callback is set; the other callback gets
                    // the unconverted object.
                    mCallbackNew.onGroupInfo(ChatGroupPo.fromGroupData(group), updateType);
                }
            }

            @Override
            public void onError(String msg) {
                if (mCallback != null) {
                    mCallback.onGroupInfoFailed(msg);
                }
                if (mCallbackNew != null) {
                    mCallbackNew.onGroupInfoFailed(msg);
                }
            }
        };
    }

    /**
     * Creates a group of the users for a business type (e.g. "3_3").
     */
    public void createGroup(List<String> userIds, String bizType) {
        Map<String, Object> body = new HashMap<>();
        body.put("userIdList", userIds);
        body.put("bizType", bizType);
        // The resulting group is reported with updateType TYPE_CREATE.
        post(PollingURLs.createGroup(), body, groupListener(TYPE_CREATE));
    }

    public void addGroupUser(List<String> userIds, String gid) {
        GroupChatReqParam param = new GroupChatReqParam();
        param.gid = gid;
        param.userIdList = userIds;
        post(PollingURLs.addGroupUser(), param, groupListener(TYPE_ADD_USER));
    }

    public void getGroupInfo(String gid) {
        Map<String, Object> body = new HashMap<>();
        body.put("gid", gid);
        post(PollingURLs.getGroupInfo(), body, groupListener(TYPE_INFO));
    }

    /**
     * Fetches a group; the SessionGroupCallbackNew receives it as a ChatGroupPo.
     */
    public void getGroupInfoNew(String gid) {
        // Sends the same request as getGroupInfo, so both callbacks fire if both are set.
        getGroupInfo(gid);
    }

    /**
     * Publishes (or with an id, edits) a group notice.
     */
    public void issue(String gid, String noticeId, String content, SimpleResultListenerV2 listener) {
        GroupIssueReqParam param = new GroupIssueReqParam();
        param.gid = gid;
        param.id = noticeId;
        param.content = content;
        post(PollingURLs.addNotice(), param, listener);
    }

    public void delete(String noticeId, SimpleResultListenerV2 listener) {
        Map<String, Object> body = new HashMap<>();
        body.put("id", noticeId);
        post(PollingURLs.delNotice(), body, listener);
    }

    /**
     * A page of the group's notices older than ts ("0" for the newest page).
     */
    public void getList(String gid, String ts, SimpleResultListenerV2 listener) {
        Map<String, Object> body = new HashMap<>();
        body.put("gid", gid);
        body.put("ts", ts);
        post(PollingURLs.noticeList(), body, listener);
    }

    public void addManager(List<String> ids, String gid, SimpleResultListenerV2 listener) {
        Map<String, Object> body = new HashMap<>();
        body.put("gid", gid);
        body.put("userIdList", ids);
        // value true grants the manager role; delManager sends the same request with false.
        body.put("value", true);
        post(PollingURLs.setManager(), body, listener);
    }

    public void delManager(List<String> ids, String gid, SimpleResultListenerV2 listener) {
        Map<String, Object> body = new HashMap<>();
        body.put("gid", gid);
        body.put("userIdList", ids);
        body.put("value", false);
        post(PollingURLs.setManager(), body, listener);
    }

    public void transferOwner(String toUserId, String gid, SimpleResultListenerV2 listener) {
        GroupTransferReqParam param = new GroupTransferReqParam();
        param.gid = gid;
        param.toUserId = toUserId;
        // Only gid and toUserId go out; the local group record is not touched.
        post(PollingURLs.transferGroup(), param, listener);
    }

    /**
     * Turns muting of all members on or off; on success the local group record follows.
     */
    public void setBanned(final boolean banned, final String gid, final SimpleResultListenerV2 listener) {
        GroupBannedReqParam param = new GroupBannedReqParam();
        param.gid = gid;
        param.value = banned;
        // Wraps the caller's listener so the local record is updated before the caller hears of
        // success.
        post(PollingURLs.bannedGroup(), param, new SimpleResultListenerV2() {
            @Override
            public void onSuccess(String data) {
                ChatGroupDao dao = new ChatGroupDao();
                ChatGroupPo po = dao.queryForId(gid);
                // A group missing locally is not created, but the listener is still told of
                // success.
                if (po != null) {
                    ChatGroupPo.ChatGroupManager manager = null;
                    try {
                        // po.manager holds JSON text. If it parses to nothing or fails, the
                        // defaults from makeDefManager are used, and only banned is changed on
                        // them.
                        manager = JSON.parseObject(po.manager, ChatGroupPo.ChatGroupManager.class);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    if (manager == null) manager = ChatGroupPo.makeDefManager();
                    manager.banned = banned;
                    po.manager = JSON.toJSONString(manager);
                    dao.saveGroup(po);
                }
                if (listener != null) listener.onSuccess(data);
            }

            @Override
            public void onError(String msg) {
                if (listener != null) listener.onError(msg);
            }

            @Override
            public void onDone() {
                // onDone is forwarded as well, so the caller's cleanup still runs.
                if (listener != null) listener.onDone();
            }
        });
    }
}
