/*
 * Manages the payment password through server requests: setting it with an RSA-encrypted sign,
 * checking whether one is set, and turning password-free payment on or off for an app action.
 * Setting and cancelling first fetch a public key and a redis key through PublicKeyUtils, then
 * post a form built from the UserInfo session. A per-user flag in SharedPreferences caches the
 * server's answer, so isPasswordSet skips its request once the flag is true. Results reach callers
 * as Handler messages, as PayState posts on EventBus, or as a refresh through
 * PayBridgeUtils.isSetFreePassword.
 */
package com.bellalia.openbridges.utils;

import android.content.Context;
import android.os.Handler;

import com.bellalia.common.media.config.UserInfo;
import com.bellalia.common.media.entity.Result;
import com.bellalia.common.media.net.HttpManager;
import com.bellalia.common.media.utils.SharedPreferenceUtil;
import com.bellalia.common.media.utils.TimeUtils;
import com.bellalia.common.utils.MD5;
import com.bellalia.openbridges.app.Constants;
import com.bellalia.openbridges.entity.EncrytKey;
import com.bellalia.openbridges.entity.IsSetPassword;
import com.bellalia.openbridges.entity.PayBridgeModel;
import com.bellalia.openbridges.entity.PayEncrytKey;
import com.bellalia.openbridges.entity.PayState;

import java.security.NoSuchAlgorithmException;
import java.security.spec.InvalidKeySpecException;
import java.util.ArrayList;
import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;

public class ManagerPyPasswordUtil implements HttpManager.OnHttpListener{

    /**
     * Codes sent to the caller's Handler; in this class only ResetPassword_Success and
     * ResetPassword_Fail (the set-password request failed) are sent.
     */
    public static final int checkPasswordIsCorrect_Success = 10001;//密码验证成功
    public static final int checkPasswordIsCorrect_Fail = 10002;//密码验证失败
    public static final int ResetPassword_Success = 10003;//密码设置成功

    public static final int ResetPassword_Fail = 10004;//密码设置失败

    /**
     * UNUSE_PASSWORD_FLAG is the only flag read in this class: when passed as purchaseType it
     * makes toMD5 and toMD5_ put the user id in front.
     */
    public static final String UNUSE_PASSWORD_FLAG = "UNUSE";
    public static final String USE_PASSWORD_FLAG = "USE";
    public static final String ON_NOPASSWORD_FLAG = "on";
    public static final String OFF_NOPASSWORD_FLAG = "off";
    public static final String USEING_NOPASSWORD_FLAG = "NOPASSWORD";

    /**
     * Shared instance that getInstance creates on first use. All other work in this class is done
     * in static methods.
     */
    public static ManagerPyPasswordUtil encryptUtils;

    public static ManagerPyPasswordUtil getInstance() {
        if (encryptUtils == null) {
            encryptUtils = new ManagerPyPasswordUtil();
            return encryptUtils;
        } else {
            return encryptUtils;
        }
    }

    /**
     * Result of the public-key fetch. Callers here go on only when resultCode is 1; they use
     * publicKey to encrypt the sign and send redisKey back to the server with it.
     */
    public interface getPublicKeyCallBack {
        void callback(int resultCode, String publicKey, String redisKey);
    }

    /**
     * Returns an optional "userId|" prefix, then the MD5 of companyId-termId-word-purchaseType,
     * then "|" and the model timestamp. Example: userId u1, companyId c, termId t, word w,
     * purchaseType UNUSE and timestamp 123 give u1| + MD5(c-t-w-UNUSE) + |123. With purchaseType
     * USE the prefix is left off. A null purchaseType throws NullPointerException.
     */
    public static String toMD5(String userId, String companyId, String termId, String word, String purchaseType, PayBridgeModel model) {
        String str = "";
        if (purchaseType.equals(UNUSE_PASSWORD_FLAG)) {
            str += userId + "|";
        }
        word = companyId + "-" + termId + "-" + word + "-" + purchaseType;
        word = MD5.stringToMD5(word) + "|" + model.timestamp;
        return str + word;
    }

    /**
     * Same layout as toMD5, but word is left out of the hashed text. The MD5 covers only
     * companyId-termId-purchaseType, so the word argument does not change the result.
     */
    public static String toMD5_(String userId, String companyId, String termId, String word, String purchaseType, PayBridgeModel model) {
        String str = "";
        if (purchaseType.equals(UNUSE_PASSWORD_FLAG)) {
            str += userId + "|";
        }
        word = companyId + "-" + termId + "-" + purchaseType;
        word = MD5.stringToMD5(word) + "|" + model.timestamp;
        return str + word;
    }

    /**
     * Works in two steps: fetch the key data, then post the encrypted password. If the fetch
     * reports any code other than 1, nothing is posted from here.
     */
    public void setPyPassword(final Context context, final String passWord, final Handler handler) {
        PublicKeyUtils.getRSAPublicKey(context, passWord, handler, new getPublicKeyCallBack() {
            @Override
            public void callback(int resultCode, String publicKey, String redisKey) {
                if (resultCode == 1) {
                    setPyPasswordsRequset(context, passWord, publicKey, redisKey, handler);
                }
            }
        });

    }

    /**
     * Can be called directly when a public key and a redis key are already held.
     */
    public static void setPyPasswordsRequset(final Context context, final String passWord, final String publicKey, final String redisKey, final Handler handler) {
        HashMap<String, String> map = new HashMap<String, String>();
        String signPassWord = "";
        try {
            // The current time is added before encryption, giving password|time, so each sign
            // differs. If any exception is thrown, its stack trace is printed and the request
            // still goes out with an empty sign.
            String word = passWord + "|" + TimeUtils.getNowTime();
            signPassWord = RSAUtils.publicEncrypt(word, RSAUtils.getPublicKey(publicKey));
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        } catch (InvalidKeySpecException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
        map.put("companyId", UserInfo.getInstance(context).getCompanyId());
        map.put("userId", UserInfo.getInstance(context).getId());
        // The same id is sent under both userId and usrId.
        map.put("usrId", UserInfo.getInstance(context).getId());
        map.put("sign", signPassWord);
        map.put("redisKey", redisKey);
        map.put("access_token", UserInfo.getInstance(context).getSesstion());
        HttpManager<Result> manager = new HttpManager<>();
        // IsSetPassword is passed as the response class, which is why the cast in onSuccess can
        // work.
        manager.post(context, Constants.SET_PAY_PASSWORD + "", IsSetPassword.class, map, new HttpManager.OnHttpListener<Result>() {


            @Override
            public void onSuccess(ArrayList<Result> t) {

            }

            // All three checks must pass before the Handler hears success and the local flag is
            // saved: a Handler, resultCode 1 and data true. Any other resultCode (a server error or
            // an unreadable answer) is sent as ResetPassword_Fail. With a null handler the flag is
            // not saved.
            @Override
            public void onSuccess(Result t) {
                if (handler != null) {
                    if (t.resultCode == 1) {
                        IsSetPassword result = (IsSetPassword) t;
                        // If resultCode is 1 but data is false, no message is sent and the flag
                        // stays unchanged.
                        if (result.data) {
                            handler.sendEmptyMessage(ResetPassword_Success);
                            setPassword(context, true);
                        }
                    } else {
                        handler.sendEmptyMessage(ResetPassword_Fail);
                    }
                }
            }

            @Override
            public void onFailure(Exception ex, String ErrorMessage, int method) {
                if (handler != null) {
                    handler.sendEmptyMessage(ResetPassword_Fail);
                }
            }

        }, false, 1);
    }


    /**
     * Checks whether the user has a payment password, looking at the local flag first.
     * startsetPassword asks the host to open password setup when the server says none is set.
     * startPayAcitivity opens the payment screen when one is set. model may be null; that only
     * leaves the app fields out of the request, and it is still passed on to the screen.
     */
    public static void isPasswordSet(final Context context, final PayBridgeModel model, final boolean startsetPassword, final boolean startPayAcitivity) {
        HashMap<String, String> map = new HashMap<String, String>();
        map.put("companyId", UserInfo.getInstance(context).getCompanyId());
        map.put("userId", UserInfo.getInstance(context).getId());
        map.put("access_token", UserInfo.getInstance(context).getSesstion());
        String urlName = Constants.IS_PASSWORD_SET;
        if (model != null) {
            map.put("appId", model.appId);
            map.put("actionName", model.actionCode);
            map.put("actionCode", model.actionCode);
        }

        // already known to be set locally, no need to ask the server
        if (isSetPassword(context)) {
            // A locally cached true skips the request, so only startPayAcitivity has any effect.
            if (startPayAcitivity) {
                PayBridgeUtils.startPayAccordTypeActivity(context, model);
            }
            return;
        }
        new HttpManager<Result>().post(context, urlName + "", IsSetPassword.class, map, new HttpManager.OnHttpListener<Result>() {
            @Override
            public void onSuccess(ArrayList<Result> t) {

            }

            @Override
            public void onSuccess(Result t) {
                // Any other response type is ignored, and so are network failures, so in those
                // cases the local flag stays as it was.
                if (t instanceof IsSetPassword) {
                    IsSetPassword result = (IsSetPassword) t;
                    if (result.data) {
                        setPassword(context, true);
                        if (startPayAcitivity) {
                            PayBridgeUtils.startPayAccordTypeActivity(context, model);
                        }
                    } else {
                        // Stores false before asking the registered OpenInterface, if there is
                        // one, to start password setup.
                        setPassword(context, false);
                        if (OpenIterfaceInit.openInterface != null && startsetPassword)
                            OpenIterfaceInit.openInterface.startResetPassword(model);
                    }
                }
            }

            @Override
            public void onFailure(Exception ex, String ErrorMessage, int method) {
            }
        }, false, 1);
    }

    /**
     * The key is the current user id plus "setpassword", so each user on the device has their own
     * flag, which defaults to false.
     */
    public static boolean isSetPassword(Context context) {
        return SharedPreferenceUtil.getBoolean(context, UserInfo.getInstance(context).getId() + "setpassword", false);
    }

    /**
     * The PayState with status 7 is posted before the flag is written, so a subscriber that reacts
     * to it may still read the old value through isSetPassword. Storing false posts nothing.
     */
    public static void setPassword(Context context, boolean setTure) {
        if (setTure) {
            PayState payState = new PayState();
            payState.status = 7;
            EventBus.getDefault().post(payState);
        }

        SharedPreferenceUtil.putBoolean(context, UserInfo.getInstance(context).getId() + "setpassword", setTure);
    }


    /**
     * Turns password-free payment on (SET_NOPASSWORD) or off (CANCEL_NOPASSWORDLIST) for the
     * model's app and action, with no password sign. model must not be null. Any successful
     * response, whatever its resultCode, triggers a refresh through
     * PayBridgeUtils.isSetFreePassword; failures are dropped.
     */
    public static void setfreePassword(final Context context, final PayBridgeModel model, final boolean setOn) {
        HashMap<String, String> map = new HashMap<String, String>();
        map.put("companyId", UserInfo.getInstance(context).getCompanyId());
        map.put("userId", UserInfo.getInstance(context).getId());
        map.put("access_token", UserInfo.getInstance(context).getSesstion());
        map.put("appId", model.appId);
        map.put("actionName", model.actionCode);
        map.put("actionCode", model.actionCode);
        String urlname = Constants.CANCEL_NOPASSWORDLIST;
        if (setOn) {
            urlname = Constants.SET_NOPASSWORD;
        }

        new HttpManager<Result>().post(context, urlname + "", EncrytKey.class, map, new HttpManager.OnHttpListener<Result>() {
            @Override
            public void onSuccess(ArrayList<Result> t) {

            }

            @Override
            public void onSuccess(Result data) {
                PayBridgeUtils.isSetFreePassword(context, model);
            }

            @Override
            public void onFailure(Exception ex, String ErrorMessage, int method) {

            }
        }, false, 1);
    }


    /**
     * Cancels password-free payment with a signed request. The map is built first and is final, so
     * the key callback can add sign and redisKey to it.
     */
    public static void cancelfreePassword(final Context context, final PayBridgeModel model, final boolean setOn, final String passWord, final Handler handler) {
        final HashMap<String, String> maps = new HashMap<String, String>();
        maps.put("freePasswordFlag", "OFF");
        maps.put("companyId", UserInfo.getInstance(context).getCompanyId());
        maps.put("userId", UserInfo.getInstance(context).getId());
        maps.put("access_token", UserInfo.getInstance(context).getSesstion());
        maps.put("appId", model.appId);
        maps.put("actionName", model.actionCode);
        maps.put("actionCode", model.actionCode);
        final String url = Constants.CANCEL_NOPASSWORDLIST;
        PublicKeyUtils.getRSAPublicKey(context, passWord, handler, new getPublicKeyCallBack() {
            @Override
            public void callback(int resultCode, String publicKey, String redisKey) {
                if (resultCode == 1) {
                    String signPassWord = "";
                    try {
                        // The sign text is password|MD5(appId-actionCode-OFF)|time. For appId a
                        // and actionCode b, the hashed part is the MD5 of a-b-OFF, which ties the
                        // password to this cancel action.
                        String word = passWord + "|" + MD5.stringToMD5(model.appId + "-" + model.actionCode + "-" + "OFF") + "|" + TimeUtils.getNowTime();
                        signPassWord = RSAUtils.publicEncrypt(word, RSAUtils.getPublicKey(publicKey));
                    } catch (NoSuchAlgorithmException e) {
                        e.printStackTrace();
                    } catch (InvalidKeySpecException e) {
                        e.printStackTrace();
                    }
                    maps.put("sign", signPassWord);
                    maps.put("redisKey", redisKey);

                    new HttpManager<Result>().post(context, url + "", EncrytKey.class, maps, new HttpManager.OnHttpListener<Result>() {
                        @Override
                        public void onSuccess(ArrayList<Result> t) {

                        }

                        @Override
                        public void onSuccess(Result data) {
                            PayState payState = new PayState();
                            // resultCode 1 posts PayState status 3; any other code posts status 4
                            // with the server's resultMsg. Both cases then refresh the
                            // password-free state. Network failures post nothing.
                            if (data.resultCode == 1) {
                                payState.status = 3;
                            } else {
                                payState.status = 4;
                                payState.message = data.resultMsg;
                            }
                            EventBus.getDefault().post(payState);
                            PayBridgeUtils.isSetFreePassword(context, model);
                        }

                        @Override
                        public void onFailure(Exception ex, String ErrorMessage, int method) {

                        }
                    }, false, 1);
                }
            }
        });


    }


    @Override
    public void onSuccess(ArrayList t) {

    }

    @Override
    public void onSuccess(Result data) {
        if (data.resultCode == 1) {
            if (data instanceof EncrytKey) {
                EncrytKey result = (EncrytKey) data;
            } else if (data instanceof PayEncrytKey) {
                PayEncrytKey key = (PayEncrytKey) data;
            }
        }
    }

    @Override
    public void onFailure(Exception ex, String ErrorMessage, int method) {

    }
}
