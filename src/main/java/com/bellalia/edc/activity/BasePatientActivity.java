/*
 * Base activity with form helpers for patient screens: relation pickers, a birthday picker that
 * rejects future dates and fills in the age, a sex picker, and an avatar flow. The avatar flow
 * starts with setAvatar or the action sheet buttons (camera or gallery). onActivityResult sends
 * the picked or captured picture to a crop step and then uploads the cropped file through
 * UploadEngine7Niu. mNewPhotoUri carries state between these steps. It first holds the camera's
 * output file, is then replaced by the crop target before each crop starts, and is read back once
 * the crop returns. Subclasses learn of upload progress through the empty onUploadStart,
 * onUploadProgress and onUploadComplete hooks.
 */
package com.bellalia.edc.activity;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.content.FileProvider;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.baoyz.actionsheet.ActionSheet;
import com.bellalia.common.utils.RequesPermission;
import com.bellalia.common.utils.StringUtils;
import com.bellalia.common.utils.TimeUtils;
import com.bellalia.common.utils.ToastUtil;
import com.bellalia.edc.widget.MenuDialog;
import com.bellalia.gallery.CustomGalleryActivity;
import com.bellalia.healthplanlibrary.doctor.common.BaseActivity;
import com.bellalia.healthplanlibrary.doctor.utils.CameraUtil;
import com.bellalia.healthplanlibrary.doctor.widget.dialog.TimeDialog;
import com.bellalia.imsdk.net.UploadEngine7Niu;
import com.bellalia.imsdk.utils.FileUtil;
import com.bellalia.mdt.R;

import java.io.File;
import java.io.FileNotFoundException;
import java.util.Calendar;
import java.util.Locale;

public class BasePatientActivity extends BaseActivity implements ActionSheet.ActionSheetListener {

    private static final String TAG = BasePatientActivity.class.getSimpleName();
    private static final int REQUEST_CODE_CAPTURE_CROP_PHOTO = 1;
    private static final int REQUEST_CODE_PICK_CROP_PHOTO = 2;
    private static final int REQUEST_CODE_CROP_PHOTO = 3;

    private MenuDialog menuDialog;
    private String[] contact_list;
    /**
     * Camera target while capturing, then crop target; each crop request overwrites it.
     */
    private Uri mNewPhotoUri;
    /**
     * Set by setAvatar for subclass use; the upload flow itself never reads it.
     */
    private ImageView mAvatarView;
    private File mCurrentFile;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * 显示联系人的dialog，供子类调用
     */
    public void showContactDialog(final View relation, Context context) {
        // Any open menu is closed before a new one replaces it, so only one shows at a time.
        if (menuDialog != null && menuDialog.isShowing())
            menuDialog.dismiss();
        // The listener reads this field, so a tap maps position to the array loaded by the latest
        // call.
        contact_list = getResources().getStringArray(R.array.contact_list);

        menuDialog = new MenuDialog(context, contact_list);
        menuDialog.setOnMenuItemClickListener(new MenuDialog.OnMenuItemClickListener() {
            @Override
            public void onMenuItemClick(int position) {
                ((TextView) relation).setText(contact_list[position]);
            }
        });
        menuDialog.show();
    }

    /**
     * 显示联系人的dialog，供子类调用
     */
    public void showContactDialog2(final View relation, Context context) {
        if (menuDialog != null && menuDialog.isShowing())
            menuDialog.dismiss();
        // Same as showContactDialog but fills the choices from contact_list2.
        contact_list = getResources().getStringArray(R.array.contact_list2);

        menuDialog = new MenuDialog(context, contact_list);
        menuDialog.setOnMenuItemClickListener(new MenuDialog.OnMenuItemClickListener() {
            @Override
            public void onMenuItemClick(int position) {
                ((TextView) relation).setText(contact_list[position]);
            }
        });
        menuDialog.show();
    }

    /**
     * 生日的dialog，供子类调用
     */
    public void showBirthdayDialog(final View birthday, final View age, String birthday_str, Context context) {
        // With no birthday yet, the picker opens on today's date.
        if (birthday_str == null || birthday_str.isEmpty())
            birthday_str = getDateStr();
        TimeDialog timeDialog = new TimeDialog(context, birthday_str);
        timeDialog.setOnTimeResultListener(new TimeDialog.OnTimeResultListener() {
            @Override
            public void onTimeResult(String tv) {
                //比较tv的时间是不是大于今天，大于今天的话不允许选择
                //比较日期
                Calendar calendar = Calendar.getInstance();
                int currYear = calendar.get(Calendar.YEAR);
                int currMonth = calendar.get(Calendar.MONTH) + 1;
                int currDay = calendar.get(Calendar.DAY_OF_MONTH);
                // Expects tv shaped as yyyy-MM-dd, since year, month and day are cut from fixed
                // offsets 0-4, 5-7 and 8-10.
                int selYear = Integer.parseInt(tv.substring(0, 4));
                int selMonth = Integer.parseInt(tv.substring(5, 7));
                int selDay = Integer.parseInt(tv.substring(8, 10));
                // Compares year, then month, then day; a date equal to today passes, and one with
                // the same year and month but a day later is rejected.
                if ((selYear - currYear) > 0) {
                    ToastUtil.showToast(BasePatientActivity.this, "出生年月不能大于今天");
                    return;
                } else if ((selYear - currYear) == 0) {
                    if ((selMonth - currMonth) > 0) {
                        ToastUtil.showToast(BasePatientActivity.this, "出生年月不能大于今天");
                        return;
                    } else if ((selMonth - currMonth) == 0) {
                        if ((selDay - currDay) > 0) {
                            ToastUtil.showToast(BasePatientActivity.this, "出生年月不能大于今天");
                            return;
                        }
                    }
                }
                updateBrithday(birthday, age, tv);
            }
        });
        timeDialog.show();
    }

    /**
     * dialog点击更新生日的界面，供子类重写调用
     */
    protected void updateBrithday(View birthday, View age, String tv) {
        ((TextView) birthday).setText(tv);

        //设置年龄
        if (tv != null && !tv.isEmpty()) {
            // The age is worked out from the picked date and the current time; if getAgeStr
            // returns null the age view is left as it was.
            long s_str_2_long = TimeUtils.s_str_2_long(tv);
            long currentTimeMillis = System.currentTimeMillis();
            String ageStr = StringUtils.getAgeStr(s_str_2_long, currentTimeMillis);
            if (ageStr != null)
                ((TextView) age).setText(ageStr);
        }
    }

    private String getDateStr() {
        Calendar calendar = Calendar.getInstance(Locale.CHINA);
        int year = calendar.get(Calendar.YEAR);
        int mouth = calendar.get(Calendar.MONTH) + 1;
        int day = calendar.get(Calendar.DAY_OF_MONTH);
        // Produces yyyy-MM-dd with zero padding, the same shape onTimeResult parses; a month of 3
        // becomes "03".
        return year + "-" + formatTime(mouth) + "-" + formatTime(day);
    }

    private String formatTime(int time) {
        return time >= 10 ? "" + time : "0" + time;
    }

    public void openSexDialog(final View sex, int sexValue) {
        ActionSheet.createBuilder(this, getSupportFragmentManager())
                .setCancelButtonTitle("取消")
                .setOtherButtonTitles("男", "女")
                .setCancelableOnTouchOutside(true)
                .setListener(new ActionSheet.ActionSheetListener() {
                    @Override
                    public void onDismiss(ActionSheet actionSheet, boolean isCancel) {
                    }

                    @Override
                    public void onOtherButtonClick(ActionSheet actionSheet, int index) {
                        // Button 0 maps to sex value 1 and button 1 to value 2, the same 1-based
                        // values showSex takes.
                        if (index == 0) {
                            showSex(sex, 1);
                        }
                        if (index == 1) {
                            showSex(sex, 2);
                        }
                    }
                }).show();
    }

    public void showSex(View sex, int sexi) {
        // Values are 1-based indexes into R.array.sex, so 1 shows the first entry; 0 means no
        // value.
        if (sexi == 0)//数据有问题时不设置
            return;
        String[] sexs = context.getResources().getStringArray(R.array.sex);
        if (sexs != null)
            ((TextView) sex).setText(sexs[sexi - 1]);
    }

    /**
     * 需要上传头像的时候调用
     *
     * @param imageview
     */
    void setAvatar(View imageview) {
        mAvatarView = (ImageView) imageview;
        CustomGalleryActivity.openUi(this, false, 2);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        if (requestCode == REQUEST_CODE_PICK_CROP_PHOTO) {
            if (resultCode != RESULT_OK) {
                return;
            }
            String[] allPath = intent.getStringArrayExtra("allPath");
            if (allPath == null || allPath.length == 0) {
                return;
            }
            String path = allPath[0];
            Uri uri;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                uri = FileProvider.getUriForFile(this, RequesPermission.getPackageName(this) + ".fileProvider",
                        new File(path));
            } else {
                uri = Uri.fromFile(new File(path));
            }
            // A fresh output URI becomes the crop target, and the crop result is later read from
            // this field.
            mNewPhotoUri = CameraUtil.getOutputMediaFileUri(context, CameraUtil.MEDIA_TYPE_IMAGE);
            CameraUtil.cropImage(this, uri, mNewPhotoUri, REQUEST_CODE_CROP_PHOTO, 1, 1, 300, 300);
        } else if (requestCode == REQUEST_CODE_CAPTURE_CROP_PHOTO) {
            if (resultCode != RESULT_OK || mNewPhotoUri == null) {
                return;
            }
            // At this point mNewPhotoUri still holds the file takePhoto gave the camera, so its
            // path is read before it is replaced.
            File captured = new File(mNewPhotoUri.getPath());
            Uri uri;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                uri = FileProvider.getUriForFile(this, RequesPermission.getPackageName(this) + ".fileProvider",
                        captured);
            } else {
                uri = Uri.fromFile(captured);
            }
            mNewPhotoUri = CameraUtil.getOutputMediaFileUri(context, CameraUtil.MEDIA_TYPE_IMAGE);
            CameraUtil.cropImage(this, uri, mNewPhotoUri, REQUEST_CODE_CROP_PHOTO, 1, 1, 300, 300);
        } else if (requestCode == REQUEST_CODE_CROP_PHOTO) {
            // A cancelled crop is ignored without any message.
            if (resultCode == RESULT_OK) {
                if (mNewPhotoUri != null) {
                    mCurrentFile = new File(mNewPhotoUri.getPath());
                    executeUploadAvatarTask(mCurrentFile);
                } else {
                    ToastUtil.showToast(context, R.string.c_crop_failed);
                }
            }
        }
    }

    private void executeUploadAvatarTask(File currentFile) {
        // A missing crop file ends the upload silently.
        if (!currentFile.exists()) {
            return;
        }
        File outFile = null;
        try {
            // The upload sends the compressed copy, not the cropped file itself.
            outFile = FileUtil.compressImageToFile(currentFile.getPath(), 50);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
            ToastUtil.showToast(context, R.string.upload_avatar_failed);
            return;
        }
        UploadEngine7Niu.UploadObserver7Niu uploadObserver = new UploadEngine7Niu.UploadObserver7Niu() {
            @Override
            public void onUploadSuccess(String fileId) {
                onUploadComplete(fileId);
            }

            @Override
            public void onUploadFailure(String errorMessage) {
                // Failure dismisses mDialog, the inherited dialog that subclasses may show from
                // onUploadStart.
                mDialog.dismiss();
                ToastUtil.showToast(context, R.string.upload_avatar_failed);
            }
        };
        UploadEngine7Niu.UploadProgress7Niu progress = new UploadEngine7Niu.UploadProgress7Niu() {
            @Override
            public void onProgress(double percent) {
                onUploadProgress(percent);
            }
        };
        // Subclasses hear of the start before the upload call begins.
        onUploadStart(outFile.getAbsolutePath());
        UploadEngine7Niu.uploadFileCommon(outFile.getPath(), uploadObserver, "avatar",
                progress);
    }

    /**
     * Empty hook; subclasses override it to show progress.
     */
    protected void onUploadProgress(double percent) {

    }

    protected void onUploadStart(String path) {

    }

    /**
     * Receives the file id from the successful upload; empty unless a subclass overrides it.
     */
    protected void onUploadComplete(String fileUrl) {
    }

    @Override
    public void onDismiss(ActionSheet actionSheet, boolean isCancel) {

    }

    @Override
    public void onOtherButtonClick(ActionSheet actionSheet, int index) {
        Log.w(TAG, "onOtherButtonClick():index:" + index);
        if (index == 0) {
            takePhoto();
        } else {
            selectPhoto();
        }
    }

    private void takePhoto() {
        // The capture target is stored first so that the capture branch of onActivityResult can
        // find the photo.
        mNewPhotoUri = CameraUtil.getOutputMediaFileUri(context, CameraUtil.MEDIA_TYPE_IMAGE);
        CameraUtil.captureImage(this, mNewPhotoUri, REQUEST_CODE_CAPTURE_CROP_PHOTO);
    }

    private void selectPhoto() {
        CameraUtil.pickImageSimple(this, REQUEST_CODE_PICK_CROP_PHOTO);
    }
}
