/*
 * Keeps one OrderDataManager per user id, holding that user's order chat groups and a tip-count
 * object loaded from the server. refreshChatGroup reloads the groups from the local database on a
 * new thread and then posts NewMsgEvent. fetchInfo reloads the tip data over Volley and posts
 * OrderTipEvent. Listeners read cgList or mTipInfo after those events, and both fields are
 * replaced whole rather than edited in place.
 */
package com.bellalia.mdt.tools;

import android.util.Log;

import com.alibaba.fastjson.JSON;
import com.android.volley.Request;
import com.bellalia.common.async.SimpleResultListenerV2;
import com.bellalia.common.toolbox.DCommonRequestV2;
import com.bellalia.common.utils.VolleyUtil;
import com.bellalia.imsdk.ImSdk;
import com.bellalia.imsdk.db.dao.ChatGroupDao;
import com.bellalia.imsdk.db.po.ChatGroupPo;
import com.bellalia.imsdk.entity.event.NewMsgEvent;
import com.bellalia.imsdk.utils.ImUtils;
import com.bellalia.mdt.MyApplication;
import com.bellalia.mdt.UrlConstants;
import com.bellalia.mdt.entity.OrderTipInfoV2;
import com.bellalia.mdt.entity.event.OrderTipEvent;
import com.bellalia.mdt.util.AppImUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class OrderDataManager {
    public static final String KEY_PATIENT = "patient";


    public String userId;

    public List<ChatGroupPo> cgList = new ArrayList<>();//订单聊天对话
    public OrderTipInfoV2 mTipInfo = new OrderTipInfoV2();

    public OrderDataManager(String userId) {
        this.userId = userId;
    }

    /**
     * Entries are never removed here, so each user id seen keeps its manager for the life of the
     * process.
     */
    private static HashMap<String, OrderDataManager> instanceMap = new HashMap<>();


    /**
     * Uses the logged-in user's id. Like the overload, it is synchronized on the class, so two
     * threads cannot create two managers for one id.
     */
    public synchronized static OrderDataManager getInstance() {
        return OrderDataManager.getInstance(ImUtils.getLoginUserId());
    }

    public synchronized static OrderDataManager getInstance(String userId) {
        OrderDataManager instance = instanceMap.get(userId);
        if (instance == null) {
            instance = new OrderDataManager(userId);
            instanceMap.put(userId, instance);
        }
        return instance;
    }

    public void refreshChatGroup() {
        new Thread() {
            @Override
            public void run() {
                List<ChatGroupPo> list = new ChatGroupDao(MyApplication.getInstance(), userId).queryInBizType(AppImUtils.getBizTypeListOrder());
                // cgList is swapped for a new list rather than filled, so a reader already holding
                // the old list keeps a consistent snapshot.
                cgList = list;
                EventBus.getDefault().post(new NewMsgEvent());
            }
        }.start();
    }

    public List<ChatGroupPo> listInBizTypes(String[] bizTypes) {
        if (bizTypes == null) {
            // null means no filter and returns cgList itself, not a copy; a non-null array returns
            // a new list in cgList order.
            return cgList;
        }
        List<ChatGroupPo> list = new ArrayList<>();
        HashSet<String> set = new HashSet<>(Arrays.asList(bizTypes));
        for (ChatGroupPo po : cgList) {
            if (set.contains(po.bizType)) {
                list.add(po);
            }
        }
        return list;
    }

    public void fetchInfo() {
        SimpleResultListenerV2 inListener = new SimpleResultListenerV2() {
            @Override
            public void onSuccess(String dataStr) {
                Log.e("dataStr", "" + dataStr);
                mTipInfo = JSON.parseObject(dataStr, OrderTipInfoV2.class);
                // OrderTipEvent is posted on both success and error; after an error, mTipInfo
                // keeps its previous value.
                EventBus.getDefault().post(new OrderTipEvent());
            }

            @Override
            public void onError(String errMsg) {
                EventBus.getDefault().post(new OrderTipEvent());
            }
        };
        String url = UrlConstants.getUrl("/health/index2/doctor-count");
        // 0 = GET
        DCommonRequestV2 inRequest = new DCommonRequestV2(Request.Method.GET, url, inListener);
        VolleyUtil.getQueue(ImSdk.getInstance().context).add(inRequest);
    }

    public void refreshAll() {
        fetchInfo();
    }
}
