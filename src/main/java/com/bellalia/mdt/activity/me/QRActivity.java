/*
 * Shows the signed-in user's name, department, title and avatar from the login info held by the
 * application, then requests the user's QR code image URL and loads it into an image view. The
 * view fields are filled by ButterKnife.bind through the matching binding class. They are optional
 * bindings, so a view missing from the layout leaves its field null.
 */
package com.bellalia.mdt.activity.me;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.bellalia.common.async.SimpleResultListenerV2;
import com.bellalia.common.utils.VolleyUtil;
import com.bellalia.edc.entity.LoginRegisterResult;
import com.bellalia.healthplanlibrary.activity.BaseActivity;
import com.bellalia.imsdk.net.ImCommonRequest;
import com.bellalia.imsdk.service.ImRequestManager;
import com.bellalia.mdt.MyApplication;
import com.bellalia.mdt.R;
import com.bellalia.mdt.UrlConstants;
import com.bellalia.mdt.entity.QrCodeVO;
import com.nostra13.universalimageloader.core.ImageLoader;

public class QRActivity extends BaseActivity {




    @Nullable
    @BindView(R.id.qr_avatar)
    ImageView avatar_img;
    @Nullable
    @BindView(R.id.qr_hospital)
    TextView mHospital;
    @Nullable
    @BindView(R.id.qr_name)
    TextView mName;
    @Nullable
    @BindView(R.id.qr_occupation)
    TextView mOccupation;
    @Nullable
    @BindView(R.id.qr_QR_code)
    ImageView qrCode_img;



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_qr);
        ButterKnife.bind(this);

        // With no cached login info the profile views stay blank, but the QR request is still
        // sent.
        LoginRegisterResult userInfo = MyApplication.getInstance().mUserInfo;
        //设置界面的值
        if (userInfo != null) {
            mName.setText(userInfo.user.name);
            mHospital.setText(userInfo.user.doctor.departments);
            mOccupation.setText(userInfo.user.doctor.title);
            ImageLoader.getInstance().displayImage(userInfo.user.headPicFileName, avatar_img);
        }

        getQrCode();
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);

        switch (v.getId()) {

        }
    }

    /**
     * The progress dialog is shown after the request is queued, and both callbacks dismiss it. On
     * success the response is parsed as a QrCodeVO. A null object or an empty URL leaves the QR
     * image empty. Errors close the dialog without telling the user.
     */
    private void getQrCode() {
        SimpleResultListenerV2 listener = new SimpleResultListenerV2() {
            @Override
            public void onSuccess(String result) {
                QrCodeVO qrCodeVO = JSON.parseObject(result, QrCodeVO.class);
                if (qrCodeVO != null && !TextUtils.isEmpty(qrCodeVO.getUrl())) {
                    ImageLoader.getInstance().displayImage(qrCodeVO.getUrl(), qrCode_img);
                }
                getProgressDialog().dismiss();
            }

            @Override
            public void onError(String error) {
                getProgressDialog().dismiss();
            }
        };

        // No parameters are sent; the request carries only the URL.
        String url = UrlConstants.getUrl("/mdt/user/getQrCode");

        final ImCommonRequest request = new ImCommonRequest(url, null
                , ImRequestManager.makeSucListener(listener), ImRequestManager.makeErrListener(listener)
        );
        VolleyUtil.getQueue(mThis).add(request);
        getProgressDialog().show();

    }
}
