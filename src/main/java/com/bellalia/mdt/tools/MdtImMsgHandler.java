/*
 * Routes taps on chat messages inside a ChatActivityV2 to the matching screen or lookup. Tapping
 * another user's avatar requests that user's doctor profile over Volley, shows the activity's
 * progress dialog until the reply arrives, and then opens a profile popup built from the parsed
 * DoctorInfo. Taps on text-and-link messages and on image-and-text messages stop early with a
 * toast when mModel reports removal from the group. Otherwise they read the message's JSON param,
 * or the map returned by getParam, and pick a target activity from its type and bizType codes,
 * passing ids as intent extras. One bizType first asks the server whether a check item is finished
 * before choosing between two screens.
 */
package com.bellalia.mdt.tools;

import android.app.Dialog;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.bellalia.common.adapter.ViewHolder;
import com.bellalia.common.async.SimpleResultListenerV2;
import com.bellalia.common.http.BaseResponse;
import com.bellalia.common.json.EmptyResult;
import com.bellalia.common.utils.QuiclyHttpUtils;
import com.bellalia.common.utils.ToastUtil;
import com.bellalia.common.utils.VolleyUtil;
import com.bellalia.edc.activity.CheckProjectDetailActivity;
import com.bellalia.edc.activity.EdcWebActivity;
import com.bellalia.edc.activity.HomeWebActivity;
import com.bellalia.edc.activity.PatientEvaluateActivity;
import com.bellalia.healthplanlibrary.doctor.Constants;
import com.bellalia.healthplanlibrary.doctor.activity.BloodNormalActivity;
import com.bellalia.healthplanlibrary.doctor.activity.PlanCheckItemActivity;
import com.bellalia.healthplanlibrary.doctor.activity.PlanFeedbackActivity;
import com.bellalia.healthplanlibrary.doctor.activity.PlanItemListActivity;
import com.bellalia.healthplanlibrary.doctor.activity.PlanMedicineManagerActivity;
import com.bellalia.imsdk.activities.ChatActivityV2;
import com.bellalia.imsdk.adapter.ChatAdapterV2;
import com.bellalia.imsdk.db.po.ChatGroupPo;
import com.bellalia.imsdk.db.po.ChatMessagePo;
import com.bellalia.imsdk.entity.ChatMessageV2;
import com.bellalia.imsdk.entity.ImgTextMsgV2;
import com.bellalia.imsdk.net.ImCommonRequest;
import com.bellalia.imsdk.out.ImMsgHandler;
import com.bellalia.imsdk.service.ImRequestManager;
import com.bellalia.mdt.R;
import com.bellalia.mdt.UrlConstants;
import com.bellalia.mdt.entity.DoctorInfo;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.HashMap;
import java.util.Map;

/**
 * Uses mContext and mModel inherited from ImMsgHandler; the constructor only forwards the chat
 * activity to the parent.
 */
public class MdtImMsgHandler extends ImMsgHandler {


    public MdtImMsgHandler(ChatActivityV2 activity) {
        super(activity);
    }

    @Override
    public void onClickOtherUser(ChatMessagePo po, ChatAdapterV2 adapter) {
        // Avatar taps ignore the adapter and only need the sender's id to look up the profile.
        fetchDocInfo(po.fromUserId);
    }

    /**
     * Does nothing unless the context is a ChatActivityV2, because it borrows that activity's
     * mDialog as the loading indicator. The dialog is shown before the request and dismissed in
     * both the success and error callbacks, so every outcome clears it.
     */
    public void fetchDocInfo(String fromUserId) {
        if (!(mContext instanceof ChatActivityV2)) {
            return;
        }
        final ChatActivityV2 act = (ChatActivityV2) mContext;
        act.mDialog.show();
        SimpleResultListenerV2 listener = new SimpleResultListenerV2() {
            @Override
            public void onSuccess(String dataStr) {
                // Dismissing before parsing means the indicator goes away even if parsing or
                // building the popup throws.
                act.mDialog.dismiss();
                DoctorInfo info = JSON.parseObject(dataStr, DoctorInfo.class);
                showDoctorDialog(info);
            }

            @Override
            public void onError(String errMsg) {
                act.mDialog.dismiss();
                // errMsg from the listener is shown unchanged.
                ToastUtil.showToast(act, errMsg);
            }
        };
        String url = UrlConstants.getUrl("/mdt/user/getDoctorInfo");
        Map<String, Object> params = new HashMap<>();
        // The endpoint takes the sender id under the key userId.
        params.put("userId", fromUserId);
        ImCommonRequest request = new ImCommonRequest(url, params,
                ImRequestManager.makeSucListener(listener),
                ImRequestManager.makeErrListener(listener));
        // fetchDocInfo returns right away; the result arrives later through the listener above.
        VolleyUtil.getQueue(mContext).add(request);

    }


    /**
     * Builds a popup from dialog_doc_info: the avatar is loaded by Universal Image Loader from
     * info.avatar, name and department are joined by a hyphen (name N and department D give
     * "N-D"), then hospital and title fill their own fields.
     */
    private void showDoctorDialog(DoctorInfo info) {
        Dialog dialog = new Dialog(mContext, R.style.MsgMenuDialog);
        View view = LayoutInflater.from(mContext).inflate(R.layout.dialog_doc_info, null);
        ViewHolder holder = ViewHolder.get(mContext, view);
        ImageView iv = (ImageView) holder.getView(R.id.iv_avatar);
        ImageLoader.getInstance().displayImage(info.avatar, iv);
        holder.setText(R.id.tv_name, info.name + "-" + info.department);
        holder.setText(R.id.tv_hospital, info.hospital);
        holder.setText(R.id.tv_title, info.title);
        dialog.setContentView(view);
        // Tapping outside the content closes the dialog.
        dialog.setCanceledOnTouchOutside(true);
        dialog.show();
    }

    @Override
    public void onClickTextAndUri(ChatMessagePo po, ChatAdapterV2 adapter, View holder) {
        // Removed members get only a toast and no navigation, the same check that onClickMpt6
        // makes.
        if (mModel.isRemovedFromGroup()) {
            ToastUtil.showToast(mContext, "您已被移出该群聊");
            return;
        }
        // po.param is JSON holding bizParam, a map of loosely typed values read below.
        ChatMessageV2.TextAndUriMsgParam param = JSON.parseObject(po.param, ChatMessageV2.TextAndUriMsgParam.class);
        ChatGroupPo.ChatGroupParam groupParam = JSON.parseObject(mModel.getGroupPo().param, ChatGroupPo.ChatGroupParam.class);

        Map<String, String> map = getParam(po);

        if (param.bizParam != null) {
            // String.valueOf turns a missing key into the text "null", which isEmpty does not
            // catch, so the guard also tests the raw get() results for null.
            String type = String.valueOf(param.bizParam.get("type"));
            String careItemId = String.valueOf(param.bizParam.get("careItemId"));
            if (param.bizParam.get("type") == null || param.bizParam.get("careItemId") == null
                    || TextUtils.isEmpty(type) || TextUtils.isEmpty(careItemId))
                return;
            // A title is picked for several type codes, but only the code 50 branch below passes
            // it on.
            String title = "";
            if ("10".equals(type)) {
                title = "病情跟踪";
            }
            if ("20".equals(type)) {
                title = "用药关怀";
            }
            if ("30".equals(type)) {
                title = "生活量表";
            }
            if ("40".equals(type)) {
                title = "调查表";
            }
            if ("50".equals(type)) {
                title = "检查检验项";
            }
            if ("80".equals(type)) {
                title = "求助";
            }
            // Code 50 opens the check-item plan screen with its careItemId; code 60 opens
            // BloodNormalActivity with patientId and checkupId, the latter sent under the extra
            // checkUpId. Any other code does nothing.
            if ("50".equals(type)) {
                Intent intent = new Intent(mContext, PlanCheckItemActivity.class);
                intent.putExtra("title", title);
                intent.putExtra("careItemId", careItemId);
                mContext.startActivity(intent);
            } else if ("60".equals(type)) {
                Intent intent = new Intent(mContext, BloodNormalActivity.class);
                intent.putExtra("patientId", String.valueOf(param.bizParam.get("patientId")));
                intent.putExtra("checkUpId", String.valueOf(param.bizParam.get("checkupId")));
                mContext.startActivity(intent);
            }

        }

    }

    @Override
    public void onClickMpt6(ChatMessagePo po, ChatAdapterV2 adapter, View holder) {
        if (mModel.isRemovedFromGroup()) {
            ToastUtil.showToast(mContext, "您已被移出该群聊");
            return;
        }
        // When getParam returns null, the message is treated as a plain web link.
        Map<String, String> map = getParam(po);
        final ImgTextMsgV2 imgTextMsgV2 = getImgTextMsgV2(po);

        if (map == null) {
            // Without a map, only a non-empty url opens HomeWebActivity; otherwise the tap is
            // ignored.
            if (!TextUtils.isEmpty(imgTextMsgV2.url)) {
                Intent intent = new Intent(mContext, HomeWebActivity.class);
                intent.putExtra("WebActivity", imgTextMsgV2.url);
                intent.putExtra("WebActivityFrom", 1);
                // The second putExtra on the same key replaces the first, so a title containing
                // the hospital word sends 10 instead of 1.
                if (!TextUtils.isEmpty(imgTextMsgV2.title) && imgTextMsgV2.title.indexOf("医院") > -1) {
                    intent.putExtra("WebActivityFrom", 10);
                }
                mContext.startActivity(intent);
            }
            return;
        }
        // bizType chooses the route: 62 queries the server first, 51 opens EdcWebActivity, 7 opens
        // a health-plan screen by type and status, and 16 opens the patient evaluation screen; any
        // other value does nothing.
        String bizType = map.get("bizType");
        if ("62".equals(bizType)) {
            // Declared final so the async callback can pass it to CheckProjectDetailActivity.
            final String checkItemId = map.get("bizId");
            Map<String, String> params = new HashMap<String, String>();
            params.put("checkItemId", checkItemId );
            QuiclyHttpUtils.request(Constants.IS_CHECK_BILL_FINISH, params, BaseResponse.class, new QuiclyHttpUtils.Callback<BaseResponse>() {
                @Override
                public void call(boolean success, BaseResponse response, String responseStr) {
                    // On failure the body is parsed as EmptyResult so its resultMsg can be shown;
                    // an empty body or a parse failure falls back to the generic network-error
                    // toast.
                    if (!success) {
                        if (!TextUtils.isEmpty(responseStr)) {
                            EmptyResult result = null;
                            try {
                                result = JSON.parseObject(responseStr, EmptyResult.class);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            ToastUtil.showToast(mContext, result != null ? result.resultMsg : "网络请求失败，请稍后再试");
                        } else {
                            ToastUtil.showToast(mContext, "网络请求失败，请稍后再试");
                        }
                        return;
                    }
                    // A missing data object or flag lands in the catch and leaves result false, so
                    // the tap goes to the check detail screen instead of the blood result screen;
                    // dataJson is only read in the true branch, where parsing succeeded.
                    boolean result = false;
                    JSONObject dataJson = null;
                    try {
                        dataJson = JSON.parseObject(responseStr).getJSONObject("data");
                        result = dataJson.getBoolean("isCheckItemFinish");
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    if (result) {
                        Intent intent = new Intent(mContext, BloodNormalActivity.class);
                        intent.putExtra("checkUpId", dataJson.getString("checkUpId"));
                        intent.putExtra("patientId", dataJson.getString("patientId"));
                        mContext.startActivity(intent);
                    } else {
                        Intent intent = new Intent(mContext, CheckProjectDetailActivity.class);
                        intent.putExtra("checkItemId", checkItemId);
                        mContext.startActivity(intent);
                    }
                }

            });

        } else if ("51".equals(bizType)) {
            Intent intent = new Intent(mContext, EdcWebActivity.class);
            if (imgTextMsgV2 == null)
                return;

            // A comma splits the url into page and share addresses: "a,b" gives url a and shareUrl
            // b. With the -1 limit a trailing comma still yields a second element, so "a," gives
            // shareUrl "". Elements after the second are dropped. Without a comma, both extras get
            // the same address.
            if (imgTextMsgV2.url.contains(",")) {
                String[] urls = imgTextMsgV2.url.split(",", -1);
                intent.putExtra("url", urls[0]);
                intent.putExtra("shareUrl", urls[1]);
            } else {
                intent.putExtra("url", imgTextMsgV2.url);
                intent.putExtra("shareUrl", imgTextMsgV2.url);
            }

            intent.putExtra("from", "im");
            intent.putExtra("title", imgTextMsgV2.title);
            intent.putExtra("description", imgTextMsgV2.content);
            intent.putExtra("copy", imgTextMsgV2.pic);
            intent.putExtra("hide", true);
            // bizId from the map goes out as urlId.
            intent.putExtra("urlId", map.get("bizId"));
            mContext.startActivity(intent);
        } else if ("7".equals(bizType)) {
            String type = map.get("type");
            // The title comes from the image-and-text message itself, not from the type code.
            String title = getImgTextMsgV2(po).getTitle();
            if ("20".equals(type)) {
                Intent intent = new Intent(mContext, PlanMedicineManagerActivity.class);
                intent.putExtra("title", title);
                intent.putExtra("careItemId", map.get("careItemId"));
                mContext.startActivity(intent);
            } else if ("50".equals(type)) {
                Intent intent = new Intent(mContext, PlanCheckItemActivity.class);
                intent.putExtra("title", title);
                intent.putExtra("careItemId", map.get("careItemId"));
                mContext.startActivity(intent);
            } else if ("10".equals(type) || "30".equals(type) || "40".equals(type)) {
                // Statuses 0 and 1 open the item list, and 2 and 3 open the feedback screen with
                // the answer-sheet ids; any other status does nothing. refObjectId and
                // refObjectVer are sent as lifeScaleId and version.
                String status = map.get("status");
                if ("0".equals(status) || "1".equals(status)) {
                    Intent intent = new Intent(mContext, PlanItemListActivity.class);
                    intent.putExtra("title", title);
                    intent.putExtra("careItemId", map.get("careItemId"));
                    mContext.startActivity(intent);
                }
                if ("2".equals(status) || "3".equals(status)) {
                    Intent intent = new Intent(mContext, PlanFeedbackActivity.class);
                    intent.putExtra("title", title);
                    intent.putExtra("careItemId", map.get("careItemId"));
                    intent.putExtra("answerSheetId", map.get("answerSheetId"));
                    intent.putExtra("careItemSourceId", map.get("careItemSourceId"));
                    intent.putExtra("patientId", map.get("patientId"));
                    intent.putExtra("lifeScaleId", map.get("refObjectId"));
                    intent.putExtra("version", map.get("refObjectVer"));
                    intent.putExtra("type", type);
                    mContext.startActivity(intent);
                }
            }
        } else if ("16".equals(bizType)) {
            // No extras are passed, so the screen gets nothing from the message.
            Intent intent = new Intent(mContext, PatientEvaluateActivity.class);
            mContext.startActivity(intent);
        }
    }


}
