/*
 * Offers a long-press action sheet for a remote image, with a button to save it to the public
 * Pictures directory and, if the image holds a QR code, a button to pass the decoded text to the
 * medical common service. A long press reads the subclass-supplied URL. A cached decode shows both
 * buttons at once; otherwise only the save button is shown while a background download-and-decode
 * runs, and on success it caches the result and updates the open sheet. The long press, the async
 * callbacks and the button handler share mImgUrl, mQrCodeUrl and mMenu.
 */
package com.bellalia.common.utils;

import android.os.Build;
import android.os.Environment;
import android.support.annotation.RequiresApi;
import android.support.v4.app.FragmentActivity;
import android.text.TextUtils;
import android.view.View;

import com.baoyz.actionsheet.ActionSheet;
import com.bellalia.common.toolbox.SingleMediaScanner;
import com.bellalia.router.medical.proxy.MedicalPaths;
import com.bellalia.router.medical.services.IMedicalCommonServices;
import com.koushikdutta.async.future.FutureCallback;
import com.koushikdutta.ion.Ion;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

public abstract class AbsQRCodeHelper implements View.OnLongClickListener, ActionSheet.ActionSheetListener {

    private FragmentActivity mActivity;
    private String mQrCodeUrl, mImgUrl;
    private ActionSheet mMenu;

    /**
     * Maps an image URL to its decoded QR text so repeat long presses on the same image skip the
     * download and decode; only successful decodes are stored.
     */
    private Map<String, String> mCache;

    public AbsQRCodeHelper(FragmentActivity activity){
        mCache = new HashMap<>();
        mActivity = activity;
    }


    @Override
    public boolean onLongClick(View v) {
        mImgUrl = getImageUrl();
        // Returning false leaves the long press unconsumed, so nothing is shown when the subclass
        // has no URL.
        if(TextUtils.isEmpty(mImgUrl)){
            return false;
        }

        // A cached empty string counts as not decoded and triggers a fresh decode.
        if(mCache.containsKey(mImgUrl) && !TextUtils.isEmpty(mCache.get(mImgUrl))){
            mQrCodeUrl = mCache.get(mImgUrl);
            mMenu = getActionSheet("保存到手机", "识别图中二维码");
            return true;
        }

        // The decode finishes later; updateMenu then swaps this single-button sheet for the
        // two-button one.
        checkIsQrCodeImage();
        mMenu = getActionSheet("保存到手机");
        return true;
    }

    /**
     * Button indexes reported to onOtherButtonClick follow the order of buttonTitles, so index 0
     * is save and index 1 is recognize.
     */
    private  ActionSheet getActionSheet(String ... buttonTitles){
        return ActionSheet.createBuilder(mActivity, mActivity.getSupportFragmentManager())
                .setCancelButtonTitle("取消")
                .setOtherButtonTitles(buttonTitles)
                .setCancelableOnTouchOutside(true)
                .setListener(this).show();
    }

    @Override
    public void onDismiss(ActionSheet actionSheet, boolean isCancle) {

    }

    @Override
    public void onOtherButtonClick(ActionSheet actionSheet, int index) {
        if(index == 0){
            RequesPermission.requsetFileRW(mActivity, new RequesPermission.RequestPermissionCallback() {
                @Override
                @RequiresApi(api = Build.VERSION_CODES.FROYO)
                public void onResultPermission(boolean granted, boolean allRefused, boolean neverAskAgain) {
                    if(granted){
                        saveImg();
                    }
                }
            });

        }else if(index == 1){
            // Index 1 only exists in the two-button sheet, which is shown only after mQrCodeUrl
            // was set from the cache or a decode.
            MedicalPaths.SERVICES_MEDICAL_COMMON.navigation().handleQrCodeUrl(mActivity, mQrCodeUrl);
        }
    }

    @RequiresApi(api = Build.VERSION_CODES.FROYO)
    private void checkIsQrCodeImage(){
        // A later long press can replace mImgUrl before this decode ends, so the result is cached
        // under this copy and shown only if it still matches the current image.
        final String imgUrl = mImgUrl;
        RequesPermission.requsetFileRW(mActivity, new RequesPermission.RequestPermissionCallback() {
            @Override
            public void onResultPermission(boolean granted, boolean allRefused, boolean neverAskAgain) {
                if(granted){
                    // Clears the earlier image's result so it does not linger while this image is
                    // decoded.
                    mQrCodeUrl = null;
                    File storageDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
                    // If the directory can't be created, decoding is skipped and the sheet keeps
                    // only the save button.
                    if (!storageDir.exists() && !storageDir.mkdirs()) {
                        return;
                    }
                    downloadImage(storageDir, new FutureCallback<File>() {
                        @Override
                        public void onCompleted(Exception e, final File file) {
                            // On a download error no decode is attempted and nothing is cached.
                            if(e == null){
                                MedicalPaths.SERVICES_MEDICAL_COMMON.navigation()
                                        .decodeQrCodeImage(mActivity, file.getPath(), new IMedicalCommonServices.QRCodeCallBack() {
                                            @Override
                                            public void onSuccess(String result) {
                                                mCache.put(imgUrl, result);
                                                if(TextUtils.equals(imgUrl, mImgUrl)){
                                                    mQrCodeUrl = result;
                                                    updateMenu();
                                                }
                                            }
                                        });
                            }
                        }
                    });
                }
            }
        });
    }


    private  void updateMenu(){
        // The decode callback thread isn't fixed, so the sheet is updated on the UI thread.
        mActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if(mMenu != null){
                    mMenu.updateMenu("保存到手机", "识别图中二维码");
                }
            }
        });
    }


    @RequiresApi(api = Build.VERSION_CODES.FROYO)
    private void saveImg(){
        if(TextUtils.isEmpty(mImgUrl)){
            return;
        }

        File storageDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        if (!storageDir.exists() && !storageDir.mkdirs()) {
            ToastUtil.showToast(mActivity, "存储失败.请确认外部存储状态是否正常");
            return;
        }

        downloadImage(storageDir, new FutureCallback<File>() {
            @Override
            public void onCompleted(Exception e, File file) {
                String msg = e == null ? "图片已保存" : "图片保存失败";

                ToastUtil.showToast(mActivity, msg);
                new SingleMediaScanner(mActivity, file);
            }
        });
    }

    private void downloadImage(File storageDir, FutureCallback<File> callback){
        // The file name depends only on the URL, so saving and decoding the same image write the
        // same file instead of duplicates.
        String fileName = Md5Util.toMD5(mImgUrl) + ".png";
        File file = new File(storageDir, fileName);
        Ion.with(mActivity).load(mImgUrl).write(file).setCallback(callback);
    }

    /**
     * Returns the URL of the image behind the pressed view; null or empty suppresses the sheet.
     */
    protected abstract String getImageUrl();
}
