/*
 * Serializable user profile, plus the contracts a host supplies for payments. Pay fetches user
 * info by token and starts a payment for an app id, and it reports back through PayAPPInfoCallBack
 * with a token and a PayBridgeModel.
 */
package com.bellalia.openbridges.app;

import android.content.Context;

import com.bellalia.openbridges.entity.PayBridgeModel;

import java.io.Serializable;

public class PayUserInfo implements Serializable{
    public String userHeaderIcon;
    public String userId;
    public String depart;
    public String userName;
    public String title;
    public String token;

    public static abstract class Pay{
        /**
         * The context argument is accepted but not stored.
         */
        public Pay(Context context){

        }
        public abstract void startPayActivity(String appId, PayAPPInfoCallBack callBack);
        public abstract PayUserInfo getUserInfo(String token);
    }
    public interface PayAPPInfoCallBack{
        public void startActivityPay(String token, PayBridgeModel model);
    }
    public interface PayAPPInfo{
        public void getAppInfo(String appId, PayAPPInfoCallBack callBack);
    }
}
