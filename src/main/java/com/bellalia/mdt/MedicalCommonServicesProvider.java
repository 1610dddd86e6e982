package com.bellalia.mdt;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.support.v4.app.FragmentActivity;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.bellalia.healthplanlibrary.patient.ui.WebActivity;
import com.bellalia.mdt.util.AppCommonUtils;
import com.bellalia.router.medical.services.IMedicalCommonServices;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.ChecksumException;
import com.google.zxing.FormatException;
import com.google.zxing.NotFoundException;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;

import java.util.Map;

/**
 * The app's side of the common medical services that common's screens look up by this path
 * (MedicalPaths.SERVICES_MEDICAL_COMMON): reading the QR code in a picture and opening its address.
 * Members no screen of this app calls do what the app has for them (logout), or nothing.
 */
@Route(path = "/services_medical_common_1226675846/service/medical/common")
public class MedicalCommonServicesProvider implements IMedicalCommonServices {

    @Override
    public void init(Context context) {

    }

    @Override
    public String checkSecondAuth(boolean showDialog, int flag) {
        return null;
    }

    @Override
    public boolean checkSecondAuthDialog() {
        return false;
    }

    @Override
    public boolean checkDoctorPatientService() {
        return false;
    }

    @Override
    public boolean checkJPKTService() {
        return false;
    }

    @Override
    public boolean checkFunOpen(String module) {
        return false;
    }

    @Override
    public void deleteReadByType(String eventType, String subType, String bizId) {

    }

    @Override
    public void switchMainMode(int menuIndex, boolean fromPaySuccess) {

    }

    /**
     * Reads the QR code in the picture file; the callback gets its text only when one is found.
     */
    @Override
    public void decodeQrCodeImage(FragmentActivity activity, String imgpath, QRCodeCallBack callBack) {
        Bitmap bitmap = BitmapFactory.decodeFile(imgpath);
        if (bitmap == null) {
            return;
        }
        int width = bitmap.getWidth(), height = bitmap.getHeight();
        int[] pixels = new int[width * height];
        bitmap.getPixels(pixels, 0, width, 0, 0, width, height);
        try {
            String text = new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(
                    new RGBLuminanceSource(width, height, pixels)))).getText();
            callBack.onSuccess(text);
        } catch (NotFoundException | ChecksumException | FormatException e) {
            // 图中没有二维码
        }
    }

    @Override
    public void logout() {
        AppCommonUtils.logout();
    }

    @Override
    public void queryRedPoint(Map<String, String> params) {

    }

    @Override
    public void decodeQrCodeImageAndRedirect(final FragmentActivity activity, String imgPath) {
        decodeQrCodeImage(activity, imgPath, new QRCodeCallBack() {
            @Override
            public void onSuccess(String url) {
                handleQrCodeUrl(activity, url);
            }
        });
    }

    /**
     * Opens the address in the app's web page, as the app opens other links.
     */
    @Override
    public void handleQrCodeUrl(Activity activity, String url, Object... objs) {
        activity.startActivity(new Intent(activity, WebActivity.class).putExtra("url", url));
    }
}
