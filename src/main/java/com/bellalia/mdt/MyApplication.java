package com.bellalia.mdt;

import android.app.Activity;

import com.bellalia.common.AppConfig;
import com.bellalia.common.BellaLiaApplication;
import com.bellalia.common.BellaliaBusinessCallBack;
import com.bellalia.common.bean.EnvChangeEvent;
import com.bellalia.common.toolbox.CommonUiTools;
import com.bellalia.edc.entity.LoginRegisterResult;
import com.bellalia.edc.utils.Constants;
import com.bellalia.edc.utils.MethodDispathHelper;
import com.bellalia.healthplanlibrary.doctor.DoctorHelper;
import com.bellalia.imsdk.ImSdk;
import com.bellalia.mdt.activity.me.VersionAlertActivity;
import com.bellalia.mdt.util.AppCommonUtils;
import com.bellalia.mdt.util.SpUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import java.io.File;

/**
 * The MDT doctor app. The common application (and DcApplication below it) starts the modules
 * listed in QLaunchManager through RouterDispatch and initialises DcRouter, so nothing of that is
 * repeated here. This class keeps the signed-in user and the voice directory, points the older
 * address tables (edc, health plan, IM) at the current environment, and registers the business
 * callbacks (forced logout, update).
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
        mUserInfo = SpUtils.getUser();

        // The signed-in doctor, as the health-plan library asks for it.
        DoctorHelper.init(new MethodDispathHelper());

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
