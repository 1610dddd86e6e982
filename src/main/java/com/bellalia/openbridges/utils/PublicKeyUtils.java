/*
 * Requests the RSA public key used to encrypt the payment password digest. On success it passes
 * the key and its id to the caller's callback; on failure it sends handler message 10002.
 */
package com.bellalia.openbridges.utils;

import android.content.Context;
import android.os.Handler;

import com.bellalia.common.media.config.UserInfo;
import com.bellalia.common.media.entity.Result;
import com.bellalia.common.media.net.HttpManager;
import com.bellalia.common.utils.GsonUtil;
import com.bellalia.openbridges.app.Constants;
import com.bellalia.openbridges.entity.EncrytKey;
import com.bellalia.openbridges.entity.SetPassWord;

import java.util.ArrayList;
import java.util.HashMap;

public class PublicKeyUtils {

    public static void getRSAPublicKey(final Context context, String password, final Handler handler, final ManagerPyPasswordUtil.getPublicKeyCallBack
            callBack) {
        // The "publickey" field carries the JSON of a SetPassWord holding the company and user
        // ids; the session and ids are also sent as plain fields.
        SetPassWord psw = new SetPassWord();
        psw.companyId = UserInfo.getInstance(context).getCompanyId();
        psw.userId = UserInfo.getInstance(context).getId();
        String parm = GsonUtil.getGson().toJson(psw);
        HashMap<String, String> map = new HashMap<>();
        map.put("access_token", UserInfo.getInstance(context).getSesstion());
        map.put("publickey", parm);
        map.put("companyId", UserInfo.getInstance(context).getCompanyId());
        map.put("userId", UserInfo.getInstance(context).getId());

        HttpManager<Result> httpManager = new HttpManager<>();
        String url = "" + Constants.GET_PUBLIC_KEY;
        httpManager.post(context, url,
                EncrytKey.class, map, new HttpManager.OnHttpListener<Result>() {
                    @Override
                    public void onSuccess(Result result) {
                        // A success code with EncrytKey data calls back with status 1, the key and
                        // its id; checkByPayKeyAndPay uses the id as redisKey. A success code
                        // without such data fires neither the callback nor a handler message.
                        // Appending "" turns a null key or id into the text "null".
                        if (result.resultCode == 1) {
                            if (result instanceof EncrytKey) {
                                if (((EncrytKey) result).data != null) {
                                    EncrytKey encrytKey = (EncrytKey) result;
                                    callBack.callback(1, encrytKey.data.publicKey + "", encrytKey.data.id + "");
                                }
                            }
                        } else {
                            // A non-success code and a transport failure both send 10002, the same
                            // message PayDataProcess sends on failure.
                            handler.sendEmptyMessage(10002);
                        }
                    }

                    @Override
                    public void onFailure(Exception error, String msg, int resultCode) {
                        handler.sendEmptyMessage(10002);
                    }

                    @Override
                    public void onSuccess(ArrayList<Result> result) {

                    }
                }, false, 1);
    }
}
