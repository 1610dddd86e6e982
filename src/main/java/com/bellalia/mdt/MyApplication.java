package com.bellalia.mdt;

import android.app.Activity;
import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.bellalia.common.AppConfig;
import com.bellalia.common.BellaLiaApplication;
import com.bellalia.common.BellaliaBusinessCallBack;
import com.bellalia.common.bean.EnvChangeEvent;
import com.bellalia.common.toolbox.CommonUiTools;
import com.bellalia.common.utils.JumpHelper;
import com.bellalia.edc.activity.CheckProjectActivity;
import com.bellalia.edc.entity.LoginRegisterResult;
import com.bellalia.edc.utils.Constants;
import com.bellalia.edc.utils.MethodDispathHelper;
import com.bellalia.healthplanlibrary.doctor.DoctorHelper;
import com.bellalia.healthplanlibrary.patient.PatientHelper;
import com.bellalia.healthplanlibrary.patient.http.bean.DiseaseType;
import com.bellalia.imsdk.ImSdk;
import com.bellalia.imsdk.db.po.ChatGroupPo;
import com.bellalia.imsdk.db.po.ChatMessagePo;
import com.bellalia.imsdk.entity.EventPL;
import com.bellalia.imsdk.out.ImObserverManager;
import com.bellalia.imsdk.out.OnImSdkListener;
import com.bellalia.mdt.activity.me.VersionAlertActivity;
import com.bellalia.mdt.tools.OrderDataManager;
import com.bellalia.mdt.util.AppCommonUtils;
import com.bellalia.mdt.util.ChatActivityUtilsV2;
import com.bellalia.mdt.util.ImEventUtils;
import com.bellalia.mdt.util.SpUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import java.io.File;
import java.util.List;

/**
 * The MDT doctor app. The common application (and DcApplication below it) starts the modules
 * listed in QLaunchManager through RouterDispatch and initialises DcRouter, so nothing of that is
 * repeated here. This class keeps the signed-in user and the voice directory, points the older
 * address tables (edc, health plan, IM) at the current environment, and registers the business
 * callbacks (forced logout, update) and the IM listener (group lists, events, opening a chat).
 */
public class MyApplication extends BellaLiaApplication {

    private static MyApplication instance;

    /**
     * The signed-in user; restored from preferences at start, set again on each login.
     */
    public LoginRegisterResult mUserInfo;

    /**
     * Where voice messages are downloaded to.
     */
    public String mVoicesDir;

    public static MyApplication getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        instance = this;
        super.onCreate();

        File voices = new File(getFilesDir(), "voices");
        if (!voices.exists()) {
            voices.mkdirs();
        }
        mVoicesDir = voices.getAbsolutePath();

        // The address tables built at class load get the current environment's address.
        Constants.changeIp(AppConfig.getEnvi());
        EventBus.getDefault().register(this);

        ImSdk.getInstance().init(this);
        ImObserverManager.setImSdkListener(new OnImSdkListener() {
            @Override
            public void onEvent(EventPL eventPL) {
                ImEventUtils.handleEvent(eventPL);
            }

            @Override
            public void onGroupList(List<ChatGroupPo> data) {
                OrderDataManager.getInstance().refreshChatGroup();
            }

            @Override
            public void goTargetGroup(Context context, String groupId) {
                ChatActivityUtilsV2.openUI(context, groupId, null);
            }

            @Override
            public void goTargetMsg(Context context, ChatMessagePo msg) {
                ChatActivityUtilsV2.openUI(context, msg.groupId, msg.msgId);
            }
        });
        mUserInfo = SpUtils.getUser();

        // The signed-in doctor, as the health-plan library and the common helpers ask for it.
        MethodDispathHelper user = new MethodDispathHelper();
        DoctorHelper.init(user);
        JumpHelper.init(user);
        // The check-item search (a health-plan screen that edc's check-project picker opens) hands
        // the picked item back through PatientHelper; it goes on to the check-project screen.
        PatientHelper.init(new PatientHelper.MethodDispath() {
            @Override
            public String getUserId() {
                return user.getUserId();
            }

            @Override
            public int getUserType() {
                return user.getUserType();
            }

            @Override
            public String getTelephone() {
                return user.getTelephone();
            }

            @Override
            public String getToken() {
                return user.getToken();
            }

            @Override
            public void LoginOutApp() {
                user.LoginOutApp();
            }

            @Override
            public boolean isLogin() {
                return user.isLogin();
            }

            @Override
            public JumpHelper.AppType getAppType() {
                return user.getAppType();
            }

            @Override
            public String getPatientId() {
                return user.getPatientId();
            }

            @Override
            public void AttentionSearchActivity(List<DiseaseType> attentionList) {
            }

            @Override
            public void updateCheckProject(List<DiseaseType> expertise) {
                if (CheckProjectActivity.instance != null) {
                    CheckProjectActivity.instance.updateCheckProject(JSON.parseArray(JSON.toJSONString(expertise),
                            com.bellalia.healthplanlibrary.doctor.http.bean.DiseaseType.class));
                }
            }
        });

        setCallBack(new BellaliaBusinessCallBack() {
            @Override
            public void LoginOutApp(Activity activity) {
                AppCommonUtils.logout();
            }

            @Override
            public void updateApp(Activity activity) {
                VersionAlertActivity.openUi(activity != null ? activity : MyApplication.this,
                        getString(R.string.app_name), CommonUiTools.getDownLoadUrl(MyApplication.this));
            }
        });
    }

    /**
     * The environment was switched: the address tables follow it.
     */
    @Subscribe
    public void onEvent(EnvChangeEvent event) {
        if (event.ipModel != null) {
            Constants.changeIp(event.ipModel.url);
        }
    }

    @Override
    public boolean isDebug() {
        return (getApplicationInfo().flags & android.content.pm.ApplicationInfo.FLAG_DEBUGGABLE) != 0;
    }
}
