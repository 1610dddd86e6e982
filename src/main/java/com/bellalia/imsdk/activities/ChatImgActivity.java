/*
 * Shows a chat's image addresses in a swipeable pager with a "current/total" label, and lets the
 * image in view be saved to the app's pictures folder. onCreate reads and clamps the intent extras
 * and hands the list to GalleryAdapter. A page listener keeps mPosition in step with the selected
 * page, and showMenu and saveImage both read that same mPosition, so the sheet acts on the page in
 * view. Saving downloads through Ion into a file and reports the outcome with a toast.
 */
package com.bellalia.imsdk.activities;

import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.support.v4.view.ViewPager;
import android.widget.TextView;

import com.baoyz.actionsheet.ActionSheet;
import com.bellalia.common.utils.ToastUtil;
import com.bellalia.imsdk.R;
import com.bellalia.imsdk.adapter.GalleryAdapter;
import com.koushikdutta.async.future.FutureCallback;
import com.koushikdutta.ion.Ion;

import java.io.File;
import java.util.ArrayList;

/**
 * Full-screen pager over the images of a chat ("imageUrls", starting at "position"). A long press
 * offers to save the image shown to the phone.
 */
public class ChatImgActivity extends ImBaseActivity {
    /**
     * Never null after onCreate: a missing extra becomes an empty list, so later code checks only
     * sizes, not null.
     */
    private ArrayList<String> mImageUrls;
    private int mPosition;
    private TextView mIndex;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.im_chat_img_activity);
        setTheme(R.style.ActionSheetStyleImImg);
        Intent intent = getIntent();
        mImageUrls = intent.getStringArrayListExtra("imageUrls");
        if (mImageUrls == null) {
            mImageUrls = new ArrayList<>();
        }
        mPosition = intent.getIntExtra("position", 0);
        // An out-of-range start falls back to the first page; for example, 7 with five images
        // becomes 0. With an empty list any value becomes 0.
        if (mPosition < 0 || mPosition >= mImageUrls.size()) {
            mPosition = 0;
        }
        mIndex = (TextView) findViewById(R.id.tv_index);
        ViewPager pager = (ViewPager) findViewById(R.id.image_pager);
        pager.setAdapter(new GalleryAdapter(this, this, mImageUrls));
        pager.setCurrentItem(mPosition);
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                mPosition = position;
                showIndex();
            }
        });
        // The listener fires only on later page changes, so the label for the starting page has to
        // be set here.
        showIndex();
    }

    private void showIndex() {
        if (mImageUrls.isEmpty()) {
            mIndex.setText("");
        } else {
            // The label is one-based: page index 2 of 5 images reads "3/5".
            mIndex.setText((mPosition + 1) + "/" + mImageUrls.size());
        }
    }

    public void showMenu() {
        ActionSheet.createBuilder(this, getSupportFragmentManager())
                .setCancelButtonTitle("取消")
                .setOtherButtonTitles("保存到手机")
                .setCancelableOnTouchOutside(true)
                .setListener(new ActionSheet.ActionSheetListener() {
                    @Override
                    public void onDismiss(ActionSheet actionSheet, boolean isCancel) {
                    }

                    @Override
                    public void onOtherButtonClick(ActionSheet actionSheet, int index) {
                        // Index 0 is the only other button. The size check stops an empty list,
                        // where mPosition is still 0, from being read.
                        if (index == 0 && mPosition < mImageUrls.size()) {
                            saveImage(mImageUrls.get(mPosition));
                        }
                    }
                }).show();
    }

    private void saveImage(String url) {
        // When external storage gives no directory, a "pictures" folder in internal storage is
        // used instead.
        File dir = getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        if (dir == null) {
            dir = new File(getFilesDir(), "pictures");
        }
        if (!dir.exists() && !dir.mkdirs()) {
            ToastUtil.showToast(this, "图片保存失败");
            return;
        }
        if (url.startsWith("file://")) {
            ToastUtil.showToast(this, "图片已保存");
            return;
        }
        // The name comes from the address's hash, so the same address always maps to the same file
        // name.
        final File file = new File(dir, "im_" + Math.abs(url.hashCode()) + ".jpg");
        Ion.with(this).load(url).write(file).setCallback(new FutureCallback<File>() {
            @Override
            public void onCompleted(Exception e, File result) {
                ToastUtil.showToast(ChatImgActivity.this, e == null ? "图片已保存" : "图片保存失败");
            }
        });
    }
}
