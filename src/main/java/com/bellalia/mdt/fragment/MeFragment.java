/*
 * Shows the signed-in doctor's header and opens the account screens. The header is refilled from
 * MyApplication's user on every resume and whenever an AvatarChangeEvent is posted. Each go method
 * opens one screen with no extras through open.
 */
package com.bellalia.mdt.fragment;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bellalia.edc.activity.AppointmentOrderActivity;
import com.bellalia.edc.activity.PatientEvaluateActivity;
import com.bellalia.edc.entity.LoginRegisterResult;
import com.bellalia.healthplanlibrary.doctor.activity.HealthCareMainActivity;
import com.bellalia.mdt.MyApplication;
import com.bellalia.mdt.R;
import com.bellalia.mdt.activity.me.CanViewOrderActivity;
import com.bellalia.mdt.activity.me.InviteDoctorActivity;
import com.bellalia.mdt.activity.me.MyDrafActivity;
import com.bellalia.mdt.activity.me.MyInfoActivity;
import com.bellalia.mdt.activity.me.MyIntegralActivity;
import com.bellalia.mdt.activity.me.MyOrderActivity;
import com.bellalia.mdt.activity.me.SettingActivity;
import com.bellalia.mdt.entity.event.AvatarChangeEvent;
import com.nostra13.universalimageloader.core.ImageLoader;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * The "me" tab: the signed-in doctor's avatar, name and phone, and the entries to drafts, my
 * info, settings, my orders, care plans, watchable orders, points, appointments, comments and
 * inviting a doctor. Views and handlers are bound by MeFragment_ViewBinding.
 */
public class MeFragment extends BaseFragment {

    /**
     * Public so MeFragment_ViewBinding can set them once the view is inflated. They are null
     * before that.
     */
    public ImageView ivAvatar;
    public TextView tvName;
    public TextView tvTelephone;
    public RelativeLayout layout_my_draf;

    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_me;
    }

    @Override
    protected boolean useEventBus() {
        // Makes BaseFragment register this fragment with EventBus from onCreate to onDestroy, so
        // avatar changes arrive even while another screen is in front.
        return true;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Refreshing on every resume shows name, phone or avatar changes made on other screens
        // when the user comes back.
        showUser();
    }

    /**
     * Fills the header from the signed-in user; blank when nobody is signed in.
     */
    private void showUser() {
        // tvName is null until the views are bound, and then nothing is drawn. The other header
        // views are bound together with it.
        if (tvName == null) {
            return;
        }
        LoginRegisterResult info = MyApplication.getInstance().mUserInfo;
        // With no user, or a user without details, the header is blanked and the app icon is
        // shown.
        if (info == null || info.user == null) {
            tvName.setText("");
            tvTelephone.setText("");
            ivAvatar.setImageResource(R.drawable.mdt_icon);
            return;
        }
        tvName.setText(info.user.name);
        tvTelephone.setText(info.user.telephone);
        // The image loader loads the picture asynchronously from headPicFileName into the avatar
        // view.
        ImageLoader.getInstance().displayImage(info.user.headPicFileName, ivAvatar);
    }

    /**
     * MAIN delivery runs the handler on the UI thread whatever thread posted the event, so it can
     * touch the views.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(AvatarChangeEvent event) {
        showUser();
    }

    private void open(Class<?> clazz) {
        // A plain start with no extras; every go method below routes here.
        startActivity(new Intent(getActivity(), clazz));
    }

    public void goMyDraf() {
        open(MyDrafActivity.class);
    }

    public void goMyInfo() {
        open(MyInfoActivity.class);
    }

    public void goSetting() {
        open(SettingActivity.class);
    }

    public void goMyOrder() {
        open(MyOrderActivity.class);
    }

    public void goMyPlan() {
        open(HealthCareMainActivity.class);
    }

    public void goWatch() {
        open(CanViewOrderActivity.class);
    }

    public void goMyIntegral() {
        open(MyIntegralActivity.class);
    }

    public void goAppointment() {
        open(AppointmentOrderActivity.class);
    }

    public void goComment() {
        open(PatientEvaluateActivity.class);
    }

    public void goInvite() {
        open(InviteDoctorActivity.class);
    }
}
