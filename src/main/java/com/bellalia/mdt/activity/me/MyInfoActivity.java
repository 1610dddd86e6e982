/*
 * Shows the signed-in doctor's profile, read from the login result cached in MyApplication. The
 * view is refreshed in every onResume, so edits made on other screens appear when the user
 * returns. Changing the avatar takes two steps. First the picked file is uploaded through
 * UploadEngine7Niu. Then the returned address is posted to /mdt/user/updateAvatar. Only after the
 * server accepts it is the address written into the cached user, saved, passed to ImSdk, shown,
 * and announced with an AvatarChangeEvent.
 */
package com.bellalia.mdt.activity.me;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import com.bellalia.common.utils.ToastUtil;
import com.bellalia.common.utils.VolleyUtil;
import com.bellalia.edc.activity.MyGoodActivity;
import com.bellalia.edc.activity.MyIntroduceUI;
import com.bellalia.edc.entity.LoginRegisterResult;
import com.bellalia.edc.entity.User;
import com.bellalia.gallery.CustomGalleryActivity;
import com.bellalia.healthplanlibrary.activity.BaseActivity;
import com.bellalia.imsdk.ImSdk;
import com.bellalia.imsdk.net.ImCommonRequest;
import com.bellalia.imsdk.net.UploadEngine7Niu;
import com.bellalia.imsdk.utils.ImSpUtils;
import com.bellalia.mdt.MyApplication;
import com.bellalia.mdt.R;
import com.bellalia.mdt.UrlConstants;
import com.bellalia.mdt.entity.event.AvatarChangeEvent;
import com.bellalia.mdt.listener.RequestHelperListener;
import com.bellalia.mdt.net.RequestHelper;
import com.bellalia.mdt.util.SpUtils;
import com.nostra13.universalimageloader.core.ImageLoader;

import org.greenrobot.eventbus.EventBus;

import java.util.HashMap;
import java.util.Map;

import butterknife.ButterKnife;

/**
 * 我的资料: the signed-in doctor's avatar, name, phone, hospital, department, title, introduction
 * and skill, with the entries to the QR code, a new avatar, the introduction and the skill.
 * Views and handlers are bound by MyInfoActivity_ViewBinding. The skill editors refresh this
 * screen through instance.fetchSkill().
 */
public class MyInfoActivity extends BaseActivity {
    private static final int REQ_AVATAR = 1;

    /**
     * Set in onCreate and cleared in onDestroy, so it is null while no screen is alive. Because
     * the field is static, it keeps the activity reachable until then.
     */
    public static MyInfoActivity instance;

    /**
     * These fields are assigned by ButterKnife.bind in onCreate; any use before that sees null.
     */
    public TextView tvName;
    public TextView tvPhone;
    public TextView tvDepartment;
    public TextView tvDocTitle;
    public TextView tvHospital;
    public TextView tvIntro;
    public TextView tvSkill;
    public ImageView ivAvatar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_info);
        ButterKnife.bind(this);
        instance = this;
    }

    @Override
    protected void onResume() {
        super.onResume();
        showUser();
    }

    @Override
    protected void onDestroy() {
        // A newer screen may already have replaced the reference. Clearing it only when it still
        // points here keeps that newer screen reachable.
        if (instance == this) {
            instance = null;
        }
        super.onDestroy();
    }

    /**
     * Returns null when there is no login result or it holds no user, so every caller checks for
     * null.
     */
    private User getSignedUser() {
        LoginRegisterResult info = MyApplication.getInstance().mUserInfo;
        return info == null ? null : info.user;
    }

    private void showUser() {
        User user = getSignedUser();
        // Without a signed-in user the views keep their layout defaults, and fetchSkill is not
        // reached from here.
        if (user == null) {
            return;
        }
        tvName.setText(user.name);
        tvPhone.setText(user.telephone);
        tvHospital.setText(user.getHospital());
        tvDepartment.setText(user.getDepartments());
        tvDocTitle.setText(user.doctor == null ? null : user.doctor.title);
        tvIntro.setText(user.doctor == null ? null : user.doctor.introduction);
        ImageLoader.getInstance().displayImage(user.headPicFileName, ivAvatar);
        fetchSkill();
    }

    /**
     * Shows the skill the skill editors saved last, and keeps it in the signed-in user.
     */
    public void fetchSkill() {
        // The stored skill wins when it is non-empty. If it differs from the cached user's skill,
        // it is copied in and the whole login result is saved again. When the stored skill is
        // empty, the user's own skill is shown and nothing is saved. Example: stored "A" and user
        // "B" shows "A" and saves it; stored empty and user "B" shows "B".
        String skill = ImSpUtils.spCommon().getString("doctor_skill", null);
        User user = getSignedUser();
        if (TextUtils.isEmpty(skill) && user != null && user.doctor != null) {
            skill = user.doctor.skill;
        } else if (user != null && user.doctor != null && !TextUtils.equals(skill, user.doctor.skill)) {
            user.doctor.skill = skill;
            SpUtils.saveUser(MyApplication.getInstance().mUserInfo);
        }
        tvSkill.setText(skill);
    }

    public void myQrPage() {
        startActivity(new Intent(mThis, QRActivity.class));
    }

    public void chooseAvatar() {
        CustomGalleryActivity.openUi(mThis, false, REQ_AVATAR);
    }

    public void editIntro() {
        User user = getSignedUser();
        // A missing user or doctor record opens the editor with null text.
        MyIntroduceUI.openUI(mThis, "个人介绍", user == null || user.doctor == null ? null : user.doctor.introduction);
    }

    public void onClick_skill_layout() {
        startActivity(new Intent(mThis, MyGoodActivity.class));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the avatar request is handled, and only when it came back with data.
        if (requestCode != REQ_AVATAR || data == null) {
            return;
        }
        // Only the first path is uploaded. A missing or empty array returns before the dialog is
        // shown.
        String[] paths = data.getStringArrayExtra(CustomGalleryActivity.EXTRA_ALL_PATH);
        if (paths == null || paths.length == 0) {
            return;
        }
        // The dialog stays up across both steps. An upload failure closes it; otherwise the
        // callbacks in saveAvatar do.
        getProgressDialog().show();
        UploadEngine7Niu.uploadPatientFile(paths[0], new UploadEngine7Niu.UploadObserver7Niu() {
            @Override
            public void onUploadSuccess(String url) {
                saveAvatar(url);
            }

            @Override
            public void onUploadFailure(String msg) {
                getProgressDialog().dismiss();
                ToastUtil.showToast(mThis, "头像上传失败");
            }
        });
    }

    private void saveAvatar(final String url) {
        RequestHelperListener listener = new RequestHelperListener() {
            @Override
            public void onSuccess(String data) {
                getProgressDialog().dismiss();
                User user = getSignedUser();
                if (user != null) {
                    // The cached user changes only after the server accepted the address, so a
                    // failed save leaves the old address in place.
                    user.headPicFileName = url;
                    SpUtils.saveUser(MyApplication.getInstance().mUserInfo);
                }
                ImSdk.getInstance().changeAvatar(url);
                ImageLoader.getInstance().displayImage(url, ivAvatar);
                // The event tells other subscribers that the avatar changed; this screen has
                // already updated its own view.
                EventBus.getDefault().post(new AvatarChangeEvent());
            }

            @Override
            public void onError(String errMsg) {
                getProgressDialog().dismiss();
                ToastUtil.showToast(mThis, errMsg);
            }
        };
        Map<String, String> params = new HashMap<>();
        params.put("headPicFileName", url);
        ImCommonRequest request = new ImCommonRequest(UrlConstants.getUrl("/mdt/user/updateAvatar"), params,
                RequestHelper.makeSucListener(false, listener), RequestHelper.makeErrorListener(listener));
        VolleyUtil.getQueue(mThis).add(request);
    }
}
