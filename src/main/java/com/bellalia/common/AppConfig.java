/*
 * Keeps the selectable server environments and the current one in static state shared by the whole
 * app. init fills ipModels once and then builds the network client, whose setup reads getCurIp, so
 * the list must exist before any lookup. getCurIp resolves the current model lazily: first the
 * cached field, then JSON saved in preferences, then an older preference entry, then the default
 * env. changeIp caches and saves the chosen model, passes its qiniuIp to QiNiuUtils, updates
 * Constants.IP and posts an EnvChangeEvent on the default EventBus.
 */
package com.bellalia.common;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;
import android.view.View;

import com.alibaba.fastjson.JSON;
import com.bellalia.common.async.NetCheckIntercept;
import com.bellalia.common.bean.EnvChangeEvent;
import com.bellalia.common.http.BaseAction;
import com.bellalia.common.utils.ChainedMap;
import com.bellalia.common.utils.QiNiuUtils;
import com.bellalia.common.utils.UIHelper;
import com.bellalia.common.widget.dialog.MessageEditTextDialog;
import com.bellalia.dcuser.model.data.DcUserDB;
import com.bellalia.net.Constants;
import com.bellalia.net.DCHttpConfiguration;
import com.bellalia.net.DcNet;
import com.bellalia.router.simpleImpl.DApplicationLike;

import java.util.ArrayList;
import java.util.Arrays;

import okhttp3.Headers;
import okhttp3.Interceptor;

import org.greenrobot.eventbus.EventBus;

/**
 * 环境Ip配置
 */
public class AppConfig {

    /**
     * Index of the hand-edited model. changeEnvi and changeEnviNotNotice open the input dialog for
     * position 0, and that dialog edits the model at this index.
     */
    public static final int DEBUG_IP_POSTION = 0;
    /**
     * Env that compatIpModel falls back to when nothing is stored; "www" is also the only env
     * isProEnv reports as production.
     */
    public static String DEFAUL_ENV = "www";
    public static final String IM_PRO_DEF_WEBSOCKET = "http://websocket.service.example";

    public static String devEnviIp = "192.168.3.231";

    public static String testEnviIp = "testapi.service.example";

    public static String proTestEnviIp = "preapi.service.example";
    public static String demoEnviIp = "demoapi.service.example";

    public static String proEnviIp = "api.service.example";


    /**
     * Order matters: index 0 is the hand-edited entry and index 5, the "www" entry, is the
     * fallback in getIpModeByEnv and compatIpModel. getAppConfigTitle follows this order, so a
     * menu position maps straight to an index.
     */
    public static ArrayList<IpModel> ipModels = new ArrayList<>();
    /**
     * Older preference file, read and then cleared by compatIpModel; like SP_IPCONFIG, its name
     * doubles as the key of its single value.
     */
    public static final String SHAREDPREFERENCES_NAME = "envi_ip";
    public static final String SP_IPCONFIG = "sp_ipconfig";
    /**
     * Built once when the class loads, so later changes to the IP fields above do not update these
     * strings.
     */
    public static String devEnvi = "http://" + devEnviIp;
    public static String proEnvi = "https://" + proEnviIp;
    public static String testHttpEnvi = "http://" + testEnviIp;
    public static String testEnvi = "https://" + testEnviIp;
    public static String proTestEnvi = "https://" + proTestEnviIp;
    private static IpModel curIpModel;

    public static void init() {
        // Stops repeat runs, including the nested call that initNet makes through getCurIp.
        if (!ipModels.isEmpty()) {
            return;
        }
        ipModels.add(new IpModel("调试环境抓包", "debug", devEnviIp, false, ".test.file.storage.example"));//测IP
        ipModels.add(new IpModel("开发环境抓包", "dev", devEnviIp, false, ".dev.file.storage.example"));//开发环境ip
        ipModels.add(new IpModel("测试环境抓包", "test", testEnviIp, false, ".test.file.storage.example"));

        // A second "test" entry: getIpModeByEnv("test") returns the first match, at index 2, and
        // never reaches this one at index 3.
        ipModels.add(new IpModel("测试环境", "test", testEnviIp, true, ".test.file.storage.example"));
        ipModels.add(new IpModel("生产测试环境", "pre", proTestEnviIp, true, ".file.storage.example"));
        ipModels.add(new IpModel("生产环境", "www", proEnviIp, true, ".file.storage.example").setWebSocket(IM_PRO_DEF_WEBSOCKET));
        ipModels.add(new IpModel("演示环境", "demo", demoEnviIp, true, ".test.file.storage.example"));
        // Must come after the adds. initNet calls getCurIp, which calls init again, and only the
        // now non-empty list stops that nested call from adding every model twice.
        initNet();
    }

    private static void initNet() {
        Application app = BellaLiaApplication.getUniqueInstance();
        DcUserDB.init(app);
        String userAgent = BaseAction.getUserAgent(app);
        DCHttpConfiguration configuration = new DCHttpConfiguration.Builder()
                .setCommonHeaders(new Headers.Builder()
                        .set("device", "android")
                        .set("User-Agent", userAgent)
                        .set("User-Agent".toLowerCase(), userAgent)
                        .build())
                .setCommonParams(new ChainedMap<String, String>().put("device", "android").build())
                .setInterceptors(Arrays.<Interceptor>asList(new NetCheckIntercept()))
                .build();
        DcNet.init(configuration);
        // Seeds the request base address. On a first launch with nothing saved, getCurIp also
        // stores the default model through changeIp.
        Constants.IP = getCurIp().url;
    }

    public static String[] getAppConfigTitle() {
        // Does not call init, so before init has run this returns an empty array.
        String[] str = new String[ipModels.size()];
        for (int i = 0; i < ipModels.size(); i++) {
            str[i] = ipModels.get(i).title;
        }
        return str;
    }

    public static void showIpInput(final Context context) {
        // The dialog is attached to the current activity, while the passed context serves only the
        // toasts and changeIp.
        final MessageEditTextDialog dialog = new MessageEditTextDialog(AppManager.getAppManager().currentActivity(), null);
        dialog.setBtn1ClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String ip = dialog.getIpMessage();
                String websocket = dialog.getWebSocket();
                if (TextUtils.isEmpty(ip)) {
                    UIHelper.ToastMessage(context, "请输入IP或者域名");
                    return;
                }
                if (!ip.startsWith("http")) {
                    ip = "http://" + ip;
                }
                // The paths that follow the address begin with "/".
                if (ip.endsWith("/")) {
                    ip = ip.substring(0, ip.length() - 1);
                }
                // Edits the shared model at index 0 in place, so the typed address stays in the
                // list for the rest of the process.
                IpModel ipModel = ipModels.get(DEBUG_IP_POSTION);
                ipModel.setDebugIp(ip);
                // An empty websocket field keeps the model's previous value. Unlike the address,
                // no trailing slash is removed.
                if (!TextUtils.isEmpty(websocket)) {
                    if (!websocket.startsWith("http")) {
                        websocket = "http://" + websocket;
                    }
                    ipModel.setWebSocket(websocket);
                }
                changeIp(context, ipModel);
                UIHelper.ToastMessage(context, ipModel.title + ":" + ipModel.url);
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    public static void changeIp(Context context, IpModel ipModel) {
        init();
        // Cached before Constants.IP is set below, so getCurIp returns this model instead of
        // reading preferences.
        AppConfig.curIpModel = ipModel;
        context.getSharedPreferences(SP_IPCONFIG, Context.MODE_PRIVATE).edit().putString(SP_IPCONFIG, JSON.toJSONString(ipModel)).apply();
        QiNiuUtils.changeEnv(ipModel.qiniuIp);
        Constants.IP = getCurIp().url;
        // Posted last, once the cache, the storage host and Constants.IP all reflect the new
        // model.
        EventBus.getDefault().post(new EnvChangeEvent(ipModel));
    }

    /**
     * Returns the first model whose env matches: "test" gives index 2, while null or an unknown
     * env gives index 5. It does not call init, so on an empty list get(5) throws
     * IndexOutOfBoundsException.
     */
    public static IpModel getIpModeByEnv(String env) {
        for (IpModel ipModel : ipModels) {
            if (TextUtils.equals(env, ipModel.env)) {
                return ipModel;
            }
        }
        return ipModels.get(5);
    }

    public static void changeEnvi(int position, Context context) {
        // For position 0 the switch happens only when the dialog's button is pressed; other
        // positions switch at once.
        if (position == 0) {
            showIpInput(context);
        } else {
            IpModel ipModel = ipModels.get(position);
            changeIp(context, ipModel);
            UIHelper.ToastMessage(context, ipModel.title + ":" + ipModel.url);
        }
    }

    public static void changeEnviNotNotice(int position, Context context) {
        if (position == 0) {
            showIpInput(context);
        } else {
            changeIp(context, ipModels.get(position));
        }
    }

    public static IpModel getCurIp() {
        init();
        if (curIpModel != null) {
            return curIpModel;
        }
        SharedPreferences share = BellaLiaApplication.getUniqueInstance().getSharedPreferences(SP_IPCONFIG, Context.MODE_PRIVATE);
        String ipSp = share.getString(SP_IPCONFIG, null);
        IpModel ipModel = compatIpModel(JSON.parseObject(ipSp, IpModel.class));
        // Only when nothing was stored is the resolved model saved through changeIp, so the next
        // launch reads it back; this also posts an EnvChangeEvent.
        if (TextUtils.isEmpty(ipSp)) {
            changeIp(DApplicationLike.app, ipModel);
        }
        curIpModel = ipModel;
        return ipModel;
    }

    /**
     * Migrates from the older store. An old url equal to some model's url selects that model;
     * otherwise the DEFAUL_ENV model is used, and index 5 after that.
     */
    private static IpModel compatIpModel(IpModel ipModel) {
        if (ipModel != null) {
            return ipModel;
        }
        //兼容处理。
        SharedPreferences spOld = BellaLiaApplication.getUniqueInstance().getSharedPreferences(SHAREDPREFERENCES_NAME, Context.MODE_PRIVATE);
        String url = spOld.getString(SHAREDPREFERENCES_NAME, "");
        //将旧存储删除
        spOld.edit().clear().apply();

        // The old file is already cleared at this point, so this lookup runs at most once even
        // when no model matches.
        if (!TextUtils.isEmpty(url)) {
            for (IpModel ipModel1 : ipModels) {
                if (url.equals(ipModel1.url)) {
                    return ipModel1;
                }
            }
        }
        for (IpModel ipModel1 : ipModels) {
            if (DEFAUL_ENV.equals(ipModel1.env)) {
                return ipModel1;
            }
        }
        return ipModels.get(5);
    }

    public static String getWebSocket() {
        init();
        return getCurIp().webSocket;
    }


    /**
     * The arguments are ignored, so the result equals getEnvi().
     */
    public static String getEnvi(Context context, String... qiniuIp) {
        init();
        return getCurIp().url;
    }


    public static String getEnvi() {
        init();
        return getCurIp().url;
    }

    public static boolean isProEnv(Context... context) {//默认是生产环境
        init();
        return "www".equals(getCurIp().env);
    }


}
