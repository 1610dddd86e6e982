/*
 * Displays a swipeable full-screen gallery of image URLs passed in the Intent, with a page counter
 * and a menu. The menu can save the current image to the public Pictures folder after a
 * storage-permission request. Opening the menu also downloads the current image into the cache and
 * asks the medical service to decode a QR code from it. On success the menu gains a second option
 * that passes the decoded URL back to that service. mPosition, kept in sync by the page listener,
 * is the shared state that both menu actions read.
 */
package com.bellalia.common.ui;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.support.annotation.RequiresApi;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.baoyz.actionsheet.ActionSheet;
import com.bellalia.common.R;
import com.bellalia.common.adapter.ImageGalleryAdapter;
import com.bellalia.common.toolbox.SingleMediaScanner;
import com.bellalia.common.utils.Md5Util;
import com.bellalia.common.utils.RequesPermission;
import com.bellalia.common.utils.ToastUtil;
import com.bellalia.router.medical.proxy.MedicalPaths;
import com.bellalia.router.medical.services.IMedicalCommonServices;
import com.koushikdutta.async.future.FutureCallback;
import com.koushikdutta.ion.Ion;
import com.koushikdutta.ion.builder.Builders;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class MultiImageViewerActivity extends FragmentActivity implements View.OnClickListener {
    /**
     * Holds the URL decoded from the current image. It is reset every time the menu opens and set
     * only by the newest QR check.
     */
    private String mQrCodeUrl;
    private ActionSheet mMenu;
    /**
     * Increases with each QR check and marks which check's result is still wanted.
     */
    private int mQrCheckId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.common_multi_image_viewer_activity);
        setTheme(R.style.ActionSheetStyleiOS7);
        initVariables();
        initView();
    }

    private int mPosition;
    private List<String> mImageUrls;
    private TextView mCurrentPage;
    private TextView mTotalPage;
    private ViewPager mViewPager;
    private ImageView iv_menu_image;
    private ImageGalleryAdapter mImageGalleryAdapter;

    private void initView() {
        mCurrentPage = (TextView) findViewById(R.id.currentPage);
        mTotalPage = (TextView) findViewById(R.id.totalCount);

        // Pages are shown 1-based, so position 0 displays "1".
        mCurrentPage.setText("" + (mPosition + 1));
        // The "imageUrls" extra must be present; a missing extra leaves mImageUrls null.
        mTotalPage.setText("" + mImageUrls.size());

        mViewPager = (ViewPager) findViewById(R.id.viewPager);
        mViewPager.setOnPageChangeListener(mOnPageChangeListener);

        mImageGalleryAdapter = new ImageGalleryAdapter(this, this, mImageUrls);
        mViewPager.setAdapter(mImageGalleryAdapter);

        // The starting page is set after the adapter so that the pager has pages to select.
        mViewPager.setCurrentItem(mPosition);
        iv_menu_image = (ImageView) findViewById(R.id.iv_menu_image);
        iv_menu_image.setOnClickListener(this);
    }

    private void initVariables() {
        Intent intent = getIntent();
        // Without a "position" extra the gallery opens on the first image.
        int position = intent.getIntExtra("position", 0);
        mPosition = position;
        ArrayList<String> imageUrls = intent.getStringArrayListExtra("imageUrls");
        mImageUrls = imageUrls;
    }

    private final ViewPager.OnPageChangeListener mOnPageChangeListener = new ViewPager.OnPageChangeListener() {

        @Override
        public void onPageSelected(int index) {
            // Keeps mPosition current, because saving and QR checking both read it.
            mPosition = index;
            mCurrentPage.setText("" + (mPosition + 1));
        }

        @Override
        public void onPageScrolled(int arg0, float arg1, int arg2) {

        }

        @Override
        public void onPageScrollStateChanged(int arg0) {

        }
    };

    @RequiresApi(api = Build.VERSION_CODES.FROYO)
    private void saveImg(String imgUrl) {
        // Saves into the shared public Pictures directory and creates it when missing. If it
        // cannot be created, the user gets a toast and nothing is downloaded.
        File file = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        if(!file.exists()){
            if(!file.mkdirs()){
                ToastUtil.showToast(MultiImageViewerActivity.this,"存储失败.请确认外部存储状态是否正常");
                return;
            }
        }

        // The file name is the MD5 of the URL plus ".png", so saving the same URL again overwrites
        // the same file. checkIsQrCodeImage downloads under the same name into the app cache.
        String name = Md5Util.toMD5(imgUrl) + ".png";
        // Final so that the callback can pass it to the media scanner.
        final File picFile = new File(file,name);
        Builders.Any.B by = Ion.with(this).load(imgUrl);
        by.write(picFile)
                .setCallback(new FutureCallback<File>() {
                    @Override
                    public void onCompleted(Exception e, File file) {
                        String res = "图片保存失败";
                        if(e == null){
                            res = "图片已保存";
                        }
                        ToastUtil.showToast(MultiImageViewerActivity.this,res);
                        // The media scan is started whether or not the download succeeded.
                        new SingleMediaScanner(MultiImageViewerActivity.this, picFile);
                    }
                });
    }

    private ActionSheet.ActionSheetListener menuListener = new ActionSheet.ActionSheetListener() {

        @RequiresApi(api = Build.VERSION_CODES.FROYO)
        @Override
        public void onOtherButtonClick(ActionSheet actionSheet, int index) {
            // Index 0 is always "save". Index 1 exists only after updateMenu added the QR option.
            if( index ==0){
                // The URL is captured before the asynchronous permission request, so swiping
                // meanwhile does not change which image is saved.
                final String url = mImageUrls.get(mPosition);
                RequesPermission.requsetFileRW(MultiImageViewerActivity.this, new RequesPermission.RequestPermissionCallback() {
                    @Override
                    public void onResultPermission(boolean granted, boolean allRefused, boolean neverAskAgain) {
                        // A denied permission does nothing, with no message to the user.
                        if(granted){

                            saveImg(url);
                        }

                    }

                });

            }else if (index == 1){
                // Uses the URL from the newest successful QR decode.
                MedicalPaths.SERVICES_MEDICAL_COMMON.navigation().handleQrCodeUrl(MultiImageViewerActivity.this,mQrCodeUrl);
            }
        }

        @Override
        public void onDismiss(ActionSheet actionSheet, boolean isCancle) {

        }
    };

    @RequiresApi(api = Build.VERSION_CODES.FROYO)
    public void showMenu() {
        // The QR check starts before the sheet is built. Its asynchronous result updates the sheet
        // only if mMenu is set by then.
        checkIsQrCodeImage();
        mMenu = ActionSheet.createBuilder(this, getSupportFragmentManager())
                .setCancelButtonTitle("取消")
                .setOtherButtonTitles("保存到手机")
                .setCancelableOnTouchOutside(true).setListener(menuListener)
                .show();

    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.iv_menu_image) {
            showMenu();
        }
    }

    @RequiresApi(api = Build.VERSION_CODES.FROYO)
    private void checkIsQrCodeImage() {

        this.mQrCodeUrl = null;
        // Example: the menu opens on page 2, so the id becomes 1. The user closes it, swipes and
        // reopens, so the id becomes 2. A late success from the first check compares 1 with 2 and
        // is ignored, which keeps it from attaching the wrong image's QR URL.
        final int checkId = ++mQrCheckId;
        String imgUrl = mImageUrls.get(mPosition);
        // An empty URL or an unusable cache directory silently leaves the menu without a QR
        // option.
        if (TextUtils.isEmpty(imgUrl)) {
            return;
        }
        File file = getCacheDir();
        if(!file.exists()){
            if(!file.mkdirs()){
                return;
            }
        }
        // Uses the same MD5-based name as saveImg, but in the private cache, so repeated checks of
        // one URL overwrite one cache file.
        String name = Md5Util.toMD5(imgUrl)+".png";
        File picFile = new File(file,name);
        Builders.Any.B by = Ion.with(this).load(imgUrl);
        by.write(picFile)
                .setCallback(new FutureCallback<File>() {
                    @Override
                    public void onCompleted(Exception e, File file) {
                        // A failed download is ignored silently, and the menu then keeps only the
                        // save option.
                        if (e == null) {
                            MedicalPaths.SERVICES_MEDICAL_COMMON.navigation().decodeQrCodeImage(MultiImageViewerActivity.this, file.getPath(), new IMedicalCommonServices.QRCodeCallBack() {
                                @Override
                                public void onSuccess(String url) {
                                    if (checkId != mQrCheckId) {
                                        return;
                                    }
                                    mQrCodeUrl = url;
                                    if (mMenu != null) {
                                        // Replaces the titles so that the sheet lists both
                                        // options, making index 1 available to the listener.
                                        mMenu.updateMenu("保存到手机", "识别图中二维码");
                                    }
                                }
                            });
                        }
                    }
                });

    }
}
