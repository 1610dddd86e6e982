/*
 * Point-balance helpers. They format the tip summary text, keep the user's balance in shared
 * preferences under a key per user id, and refresh that stored value from the server.
 */
package com.bellalia.openbridges.utils;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.bellalia.common.media.config.UserInfo;
import com.bellalia.common.media.entity.Result;
import com.bellalia.common.media.net.HttpManager;
import com.bellalia.common.media.utils.SharedPreferenceUtil;
import com.bellalia.openbridges.entity.PointModel;

import java.util.ArrayList;
import java.util.HashMap;

public class PointUtils {

    /**
     * Makes the view visible only when num > 0 and never hides it. With num 8 and pot 40 the text
     * is "等8人已打赏40积分 >"; with num 3 it is "3人已打赏40积分 >".
     */
    public static void showPoint(TextView name, int num, int pot) {
        if (num > 0) {
            name.setVisibility(View.VISIBLE);
        }
        String qiu = null;
        if (num > 5) {
            qiu = "等" + num + "人已打赏";

        } else {
            qiu = num + "人已打赏";
        }
        qiu = qiu + pot + "积分";
        name.setText(qiu + " >");
    }

    /**
     * The key is the user id followed by "lastpoint", so each user has a separate balance; "0" is
     * returned when nothing is stored.
     */
    public static String getUserPoint(Context context) {
        return SharedPreferenceUtil.getString(context, UserInfo.getInstance(context).getId() + "lastpoint", "0");
    }

    public static void setUserPoint(Context context, String point) {
        SharedPreferenceUtil.putString(context, UserInfo.getInstance(context).getId() + "lastpoint", point);

    }

    /**
     * Posts the session, company and user ids to the balance endpoint. On a PointModel reply with
     * data, the balance is stored through setUserPoint; resultCode is not checked and failures are
     * ignored. PayDataProcess.HttpLister calls this after a successful payment.
     */
    public static void getPoint(final Context context) {
        HashMap<String, String> map = new HashMap<>();
        map.put("access_token", UserInfo.getInstance(context).getSesstion());
        map.put("access-token", UserInfo.getInstance(context).getSesstion());
        map.put("companyId", UserInfo.getInstance(context).getCompanyId());
        map.put("userId", UserInfo.getInstance(context).getId());
        HttpManager<Result> httpManager = new HttpManager<>();
        String url = "/integral/user/queryBalance";
        httpManager.post(context, url,
                PointModel.class, map, new HttpManager.OnHttpListener<Result>() {
                    @Override
                    public void onSuccess(Result result) {
                        if (result instanceof PointModel) {
                            PointModel model = (PointModel) result;

                            if (model.data != null) {
                                setUserPoint(context, model.data.balance + "");
                            }

                        }
                    }

                    @Override
                    public void onFailure(Exception error, String msg, int resultCode) {

                    }

                    @Override
                    public void onSuccess(ArrayList<Result> result) {

                    }
                }, false, 1);
    }
}
