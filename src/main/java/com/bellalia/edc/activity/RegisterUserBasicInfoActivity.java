/*
 * Collects a doctor's name, institution, department, title and avatar, then posts them to the
 * user-update endpoint. When the screen is opened from login, or with the onlyHospital extra, the
 * fields are prefilled from the locally stored user. The picker screens report each choice back
 * through the shared observer registry into onEvent, which fills the text views and the hospitalId
 * and deptId fields. An avatar goes from pick to crop to compression to upload, and the returned
 * key replaces headPicFileName. While an upload is running, mUploadingPictureCount blocks the
 * submit step. On success the local user record is updated and the upload screen opens.
 */
package com.bellalia.edc.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.StrictMode;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.Selection;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.baoyz.actionsheet.ActionSheet;
import com.bellalia.common.utils.Observer;
import com.bellalia.common.utils.ObserverUtil;
import com.bellalia.common.utils.StringUtils;
import com.bellalia.common.utils.ToastUtil;
import com.bellalia.common.widget.DonutProgress;
import com.bellalia.edc.db.UserDao;
import com.bellalia.edc.entity.User;
import com.bellalia.edc.projectshare.ui.ChooseItemUI;
import com.bellalia.edc.utils.Constants;
import com.bellalia.edc.utils.StringJsonObjectRequest;
import com.bellalia.edc.widget.RegisterSuccessDialog;
import com.bellalia.gallery.CustomGalleryActivity;
import com.bellalia.healthplanlibrary.doctor.common.BaseActivity;
import com.bellalia.healthplanlibrary.doctor.utils.CameraUtil;
import com.bellalia.healthplanlibrary.doctor.utils.CommonUitls;
import com.bellalia.healthplanlibrary.doctor.utils.FileUtil;
import com.bellalia.healthplanlibrary.doctor.utils.volley.ObjectResult;
import com.bellalia.imsdk.ImSdk;
import com.bellalia.imsdk.net.UploadEngine7Niu;
import com.bellalia.mdt.R;
import com.bellalia.mdt.util.AppCommonUtils;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.display.RoundedBitmapDisplayer;

import java.io.File;
import java.io.FileNotFoundException;
import java.util.HashMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.regex.PatternSyntaxException;

public class RegisterUserBasicInfoActivity extends BaseActivity implements
        View.OnClickListener, Observer, ActionSheet.ActionSheetListener {
    private static final String TAG = RegisterUserBasicInfoActivity.class
            .getSimpleName();
    /**
     * onActivityResult branches on the pick and crop codes, and also on 2001 for the upload screen
     * opened by registerBasicInfo.
     */
    private static final int REQUEST_CODE_CROP_PHOTO = 3;
    private static final int REQUEST_CODE_CAPTURE_CROP_PHOTO = 1;
    private static final int REQUEST_CODE_PICK_CROP_PHOTO = 2;

    /**
     * Static and shared across all instances and screens. Pickers notify observers registered
     * under their own class, on BaseActivity's instance, so this is that same instance.
     */
    public static ObserverUtil mObserverUtil;

    static {
        // The field is always null when the class loads, so this always aliases BaseActivity's
        // registry, and every addObserver and removeObserver call below goes to that shared
        // instance.
        if (mObserverUtil == null) {
            mObserverUtil = BaseActivity.mObserverUtil;
        }
    }

    /**
     * Holds the last object that notified onEvent; it is written there and not read elsewhere in
     * this class.
     */
    protected Object __observer;
    /**
     * Holds the last chosen item: type 1 is an institution, 2 a department and 3 a title.
     */
    protected ChooseItemUI.Item __item = null;

    private String hospital;
    /**
     * The id is sent only when non-empty, so an institution chosen without an id is submitted by
     * name alone; deptId follows the same rule.
     */
    private String hospitalId;
    private String departments;
    private String deptId;
    private String title;
    private String name;
    /**
     * Holds either the stored avatar URL from the local user or the key returned by the latest
     * successful upload, and it is submitted only when non-empty.
     */
    private String headPicFileName;
    /**
     * Compared against "login", which prefills the fields and makes back mean logout, and against
     * "register", which shows the success dialog.
     */
    private String from;
    private boolean headImgFlag = false;
    /**
     * When non-empty, a successful save opens the upload screen for result 2001, and that result
     * then finishes this screen too.
     */
    private String onlyHospital = null;
    @Nullable
    @BindView(R.id.name_edit)
    EditText mNameEdit;

    @Nullable
    @BindView(R.id.hospital_edit)
    TextView mHospitalTv;

    @Nullable
    @BindView(R.id.department_edit)
    TextView mDepartmentTv;

    @Nullable
    @BindView(R.id.title_edit)
    TextView mTitleTv;

    @Nullable
    @BindView(R.id.img_cover)
    ImageView img_cover;

    @Nullable
    @BindView(R.id.next_step_btn)
    Button mNextStepBtn;

    @Nullable
    @BindView(R.id.back_step_btn)
    Button btn_back;

    @BindView(R.id.donut_progress)
    DonutProgress mDonutProgress;

    @BindView(R.id.tv_exsample_jump)
    TextView tv_exsample_jump;

    private RegisterSuccessDialog registerSuccessDialog;

    /**
     * Incremented in onUploadStart and decremented on upload success or failure; any value above
     * zero makes the next-step button refuse to submit.
     */
    private int mUploadingPictureCount;
    private File mCurrentFile;

    /**
     * The destination for the camera or crop output, kept across the external activity so that the
     * crop result can locate the file.
     */
    private Uri mNewPhotoUri;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_register_user_basic_info);
        setTheme(R.style.ActionSheetStyleiOS7);
        // The content view must be set before binding so that the annotated views can be found.
        ButterKnife.bind(this);
        initView();

        // Registers under each picker class whose events carry a ChooseItemUI.Item; the list must
        // match the removals in onDestroy, or the registry keeps a reference to a finished
        // activity.
        mObserverUtil.addObserver(ChooseOrganizationUI.class, this);
        mObserverUtil.addObserver(ChooseDepartmentUI.class, this);
        mObserverUtil.addObserver(ChooseJobTitleUI.class, this);
        mObserverUtil.addObserver(SearchHospitalActivity.class, this);
        mObserverUtil.addObserver(InputHospitalActivity.class, this);
        mObserverUtil.addObserver(InputChooseAreaActivity.class, this);

        StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
        StrictMode.setVmPolicy(builder.build());
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2) {
            builder.detectFileUriExposure();
        }
    }

    private void initView() {
        onlyHospital = getIntent().getStringExtra("onlyHospital");
        if (getIntent().hasExtra("from")) {
            from = getIntent().getStringExtra("from");
        }
        // The && binds tighter than ||, so prefill runs when from is "login" or when onlyHospital
        // is exactly "onlyHospital", whatever from holds.
        if (!TextUtils.isEmpty(from) && from.equals("login") || "onlyHospital".equals(onlyHospital)) {
            User user = UserDao.getInstance().getUserByUserId(ImSdk.getInstance().userId);
            if (user != null) {
                name = user.getName();
                hospital = user.getHospital();
                hospitalId = user.getHospitalId();
                departments = user.getDepartments();
                deptId = user.getDeptId();
                title = user.getTitle();
                headPicFileName = user.getHeadPicFileName();
                if (!TextUtils.isEmpty(name)) {
                    // When the stored name equals the telephone number, the name field is left
                    // empty so that the user types a real name.
                    if (!name.equals(user.getTelephone())) {
                        mNameEdit.setText(name);

                        // Puts the cursor after the prefilled name.
                        Editable etext = mNameEdit.getText();
                        Selection.setSelection(etext, etext.length());
                    }
                }

                if (!TextUtils.isEmpty(hospital)) {
                    mHospitalTv.setText(hospital);
                }
                if (!TextUtils.isEmpty(departments)) {
                    mDepartmentTv.setText(departments);
                }
                if (!TextUtils.isEmpty(title)) {
                    mTitleTv.setText(title);
                }
                // Paths containing "/default" are not loaded, so the placeholder drawable stays in
                // the ImageView.
                if (!TextUtils.isEmpty(headPicFileName) && !headPicFileName.contains("/default")) {
                    headImgFlag = true;
                    Uri uri = Uri.parse(headPicFileName);
                    ImageLoader.getInstance().displayImage(uri.toString(), img_cover, getCircleRoundeOptions(R.drawable.docor_icon));
                }
            }
        } else if (!TextUtils.isEmpty(from) && from.equals("register")) {
            showRegisterSuccessDialog();
        }

        // Filters on every change; setText calls this method again, but filtered text passes the
        // filter unchanged, so the loop stops after one pass. Because of the trim, typing "Wang "
        // drops the trailing space at once, so the next letters join directly, as in "WangLi".
        mNameEdit.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before,
                                      int count) {
                String realContent = mNameEdit.getText().toString();
                String input = mNameEdit.getText().toString();
                String filtered = stringFilter(input.toString());
                if (!input.equals(filtered)) {
                    mNameEdit.setText(filtered);
                    mNameEdit.setSelection(filtered.length());
                }
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }


    public void showRegisterSuccessDialog() {
        // The dialog ignores outside touches and closes itself 2000 ms later through a Handler on
        // the main thread.
        registerSuccessDialog = new RegisterSuccessDialog.Builder(this).create();
        registerSuccessDialog.setCanceledOnTouchOutside(false);
        registerSuccessDialog.show();
        Handler handler = new Handler();
        handler.postDelayed(new Runnable() {
            public void run() {
                registerSuccessDialog.dismiss();
            }
        }, 2000);
    }

    @Nullable
    @OnClick(R.id.tv_exsample_jump)
    void onExsamplePhotoClicked() {
        Intent exIntent = new Intent(RegisterUserBasicInfoActivity.this, ExamplePhotoActivity.class);
        startActivity(exIntent);
    }

    @Nullable
    @OnClick(R.id.hospital_edit)
    void onClick_hospital_text() {
        // Institution choices come back later through onEvent as type-1 items.
        ChooseAreaUI.openUI(ui, TAG);
    }

    @Nullable
    @OnClick(R.id.department_edit)
    void onClick_department_text() {
        // The title passed here is the same text that onNextStepBtnClicked treats as "no
        // department chosen".
        ChooseDepartmentUI.openUI(ui, "选择科室", "");
    }

    @Nullable
    @OnClick(R.id.title_edit)
    void onClick_title_text() {
        ChooseJobTitleUI.openUI(ui, "选择职称", "222");
    }

    /**
     * @Title: onClick_img_cover
     * @Description: 选择头像
     */
    @Nullable
    @OnClick(R.id.img_cover)
    void onClick_img_cover() {
        CustomGalleryActivity.openUi(this, false, 2);
    }

    @Nullable
    @OnClick(R.id.next_step_btn)
    void onNextStepBtnClicked() {
        // Ignores rapid repeat taps so that one press sends one request.
        if (CommonUitls.isFastClick())
            return;

        // Despite its name, this holds the institution text.
        final String userName = mHospitalTv.getText().toString();

        final String dept = mDepartmentTv.getText().toString();
        final String title = mTitleTv.getText().toString();
        String name = mNameEdit.getText().toString();

        // Checks run in order (name, institution, department, title, pending upload), and the
        // first failure focuses its field, shows a toast and stops.
        if (!StringUtils.isUserName(name)) {
            mNameEdit.requestFocus();
            ToastUtil.showToast(RegisterUserBasicInfoActivity.this, R.string.wrong_user_name);
            return;

        }

        // An empty field, or one still holding this fixed prompt text, counts as no choice.
        if (TextUtils.isEmpty(userName) || "选择医疗机构".equals(userName)) {
            mHospitalTv.requestFocus();
            ToastUtil.showToast(this, R.string.institution_empty_error);
            return;
        }

        if (TextUtils.isEmpty(dept) || "选择科室".equals(dept)) {
            mDepartmentTv.requestFocus();
            ToastUtil.showToast(this, R.string.department_empty_error);
            return;
        }


        if (TextUtils.isEmpty(title) || "选择职称".equals(title)) {
            mTitleTv.requestFocus();
            ToastUtil.showToast(this, R.string.title_empty_error);
            return;
        }

        // An upload in flight has not yet written its key into headPicFileName, so submitting now
        // would send the old avatar.
        if (mUploadingPictureCount > 0) {
            ToastUtil.showToast(this, R.string.uploading_picture_tips);
            return;
        }

        // Passes whatever headPicFileName holds now, whether the stored URL, the uploaded key or
        // null.
        setHeadPicToServer(headPicFileName);
    }

    /**
     * 返回
     */
    @Nullable
    @OnClick(R.id.back_step_btn)
    void onBackStepBtnClicked() {
        // Users who arrived from login are logged out instead of returned to the previous screen,
        // matching doBack.
        if ("login".equals(from)) {
            logout();
        } else {
            finish();
        }

    }

    @Override
    public void onBackPressed() {
        doBack();
    }

    private void doBack() {
        if (!TextUtils.isEmpty(from) && from.equals("login")) {
            logout();
        } else {
            finish();
        }
    }

    @Override
    public void onClick(View v) {
    }

    @Override
    public void onEvent(Object observable, int what, int arg1, int arg2,
                        Object obj) {
        // A null source is ignored, so no fields change.
        if (observable == null)
            return;
        __observer = observable;

        // obj must be a ChooseItemUI.Item or null; any other type makes this cast throw.
        __item = (ChooseItemUI.Item) obj;

        Log.w(TAG, "onEvent():observer:" + observable.getClass().getName()
                + ",what:" + what + ",arg1:" + arg1 + ",arg2:" + arg2);

        if (__item != null) {
            // For a chosen institution with an empty id, hospitalId becomes "", so
            // registerBasicInfo leaves out doctor.hospitalId and sends only the name.
            if (__item.type == 1) {
                mHospitalTv.setText(__item.name);
                if (!TextUtils.isEmpty(__item.id)) {
                    hospitalId = __item.id;
                } else {
                    hospitalId = "";
                }
            } else if (__item.type == 2) {
                mDepartmentTv.setText(__item.name);
                if (!TextUtils.isEmpty(__item.id)) {
                    deptId = __item.id;
                } else {
                    deptId = "";
                }
            } else if (__item.type == 3) {
                // Titles store only their text; no id is kept or sent.
                mTitleTv.setText(__item.name);
            }
        }

    }

    /**
     * Builds the avatar options: corners rounded with radius 15, the given drawable shown for an
     * empty URI or a failed load, and results cached in memory and on disk.
     */
    public static DisplayImageOptions getCircleRoundeOptions(int id) {
        return new DisplayImageOptions.Builder().showImageForEmptyUri(id)
                .showImageOnFail(id).displayer(new RoundedBitmapDisplayer(15))
                .cacheInMemory(true).cacheOnDisk(true).build();
    }

    @Override
    protected void onDestroy() {
        // Mirrors the six registrations in onCreate.
        mObserverUtil.removeObserver(ChooseOrganizationUI.class, this);
        mObserverUtil.removeObserver(ChooseDepartmentUI.class, this);
        mObserverUtil.removeObserver(ChooseJobTitleUI.class, this);
        mObserverUtil.removeObserver(SearchHospitalActivity.class, this);
        mObserverUtil.removeObserver(InputHospitalActivity.class, this);
        mObserverUtil.removeObserver(InputChooseAreaActivity.class, this);

        super.onDestroy();
    }

    @Override
    public void onDismiss(ActionSheet actionSheet, boolean isCancel) {
    }

    @Override
    public void onOtherButtonClick(ActionSheet actionSheet, int index) {
        // Button 0 opens the camera, and any other index opens the gallery.
        if (index == 0) {
            takePhoto();
        } else {
            selectPhoto();
        }
    }

    private void takePhoto() {
        // The output Uri is stored in the field because the camera writes there and the result
        // callback has no other way to find the file.
        mNewPhotoUri = CameraUtil.getOutputMediaFileUri(context, CameraUtil.MEDIA_TYPE_IMAGE);

        CameraUtil.captureImage(this, mNewPhotoUri,
                REQUEST_CODE_CAPTURE_CROP_PHOTO);
    }

    /**
     * 从图库中选择
     */
    private void selectPhoto() {
        CameraUtil.pickImageSimple(this, REQUEST_CODE_PICK_CROP_PHOTO);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == REQUEST_CODE_PICK_CROP_PHOTO) {
            if (resultCode != RESULT_OK) {
                return;
            }
            // The picked file paths arrive as a String array under "allPath"; a missing or empty
            // array ends handling silently.
            String allPath[] = data.getStringArrayExtra("allPath");
            if (allPath == null || allPath.length == 0) {
                return;
            }
            String filePath = allPath[0];
            Uri uri = Uri.fromFile(new File(filePath));

            // A fresh output Uri receives the cropped copy, at a 1:1 aspect and 300×300 output,
            // and the crop returns under REQUEST_CODE_CROP_PHOTO.
            mNewPhotoUri = CameraUtil.getOutputMediaFileUri(context, CameraUtil.MEDIA_TYPE_IMAGE);
            CameraUtil.cropImage(this, uri, mNewPhotoUri,
                    REQUEST_CODE_CROP_PHOTO, 1, 1, 300, 300);
        } else if (requestCode == REQUEST_CODE_CROP_PHOTO) {
            if (resultCode == RESULT_OK) {
                if (mNewPhotoUri != null) {
                    mCurrentFile = new File(mNewPhotoUri.getPath());
                    ImageLoader.getInstance().displayImage("file://" + mNewPhotoUri.getPath(), img_cover, getCircleRoundeOptions(R.drawable.docor_icon));
                    if (!TextUtils.isEmpty(mNewPhotoUri.getPath())) {
                        headImgFlag = true;
                    }
                    executeUploadAvatarTask(mCurrentFile);
                } else {
                    ToastUtil.showToast(context, R.string.c_crop_failed);
                }
            }
        } else if (2001 == requestCode) {
            // The upload screen opened with onlyHospital signals completion with result code 2001
            // and that extra, so this screen also closes.
            if (2001 == resultCode && data.hasExtra("onlyHospital")) {
                finish();
            }
        }
    }

    private void executeUploadAvatarTask(File file) {
        // A missing cropped file ends the upload quietly, with no toast and no counter change.
        if (!file.exists()) {
            return;
        }
        File resultFile;
        try {
            // A compressed copy is what gets uploaded; if that step throws FileNotFoundException,
            // the dialog is closed and a failure toast shown before any counter change.
            resultFile = FileUtil.compressImageToFile(file.getPath(), 50);

        } catch (FileNotFoundException e) {
            e.printStackTrace();
            mDialog.dismiss();
            ToastUtil.showToast(context, R.string.upload_avatar_failed);
            return;
        }
        // Success hands the key to onUploadComplete; failure undoes onUploadStart and reloads the
        // previous avatar from headPicFileName, which still holds the last good value.
        UploadEngine7Niu.UploadObserver7Niu observer = new UploadEngine7Niu.UploadObserver7Niu() {

            @Override
            public void onUploadSuccess(String key) {
                onUploadComplete(key);

            }

            @Override
            public void onUploadFailure(String error) {

                mUploadingPictureCount--;
                img_cover.setAlpha(1.0f);
                mDonutProgress.setVisibility(View.GONE);
                ImageLoader.getInstance().displayImage(headPicFileName, img_cover, getCircleRoundeOptions(R.drawable.docor_icon));
                mDialog.dismiss();
                ToastUtil.showToast(context, R.string.upload_avatar_failed);
            }
        };

        UploadEngine7Niu.UploadProgress7Niu progress = new UploadEngine7Niu.UploadProgress7Niu() {

            @Override
            public void onProgress(double value) {
                onUploadProgress(value);
            }
        };

        // The counter is incremented before the upload call, so every decrement in a callback
        // follows its increment and the count never drops below zero.
        onUploadStart(resultFile.getAbsolutePath());
        UploadEngine7Niu.uploadFileCommon(resultFile.getPath(), observer,
                "avatar", progress);
    }

    private void setHeadPicToServer(String headPicFileName) {
        mDialog.show();
        // Values are re-read from the views at submit time, so they match what the user sees.
        String hospital = mHospitalTv.getText().toString();
        String departments = mDepartmentTv.getText().toString();
        String title = mTitleTv.getText().toString();
        final String name = mNameEdit.getText().toString();
        this.headPicFileName = headPicFileName;
        registerBasicInfo(hospital, departments, title, name);
    }

    /**
     * @param hospital
     * @param departments
     * @param title
     * @param name
     * @Title: registerBasicInfo
     * @Description: 注册
     */
    private void registerBasicInfo(final String hospital,
                                   final String departments, final String title, final String name) {

        // Required fields are always sent; the ids and the avatar key are added only when
        // non-empty.
        HashMap<String, String> map = new HashMap<String, String>();
        map.put("name", name);
        map.put("doctor.hospital", hospital);

        if (!TextUtils.isEmpty(hospitalId)) {
            map.put("doctor.hospitalId", hospitalId);
        }
        map.put("doctor.departments", departments);
        if (!TextUtils.isEmpty(deptId)) {
            map.put("doctor.deptId", deptId);
        }

        map.put("doctor.title", title);

        map.put("access_token", ImSdk.getInstance().accessToken);
        if (!TextUtils.isEmpty(headPicFileName)) {
            map.put("headPicFileName", headPicFileName);
        }

        // Cancels any earlier request with the same tag, so repeated submits leave only the newest
        // one in flight.
        cancelAll("registerbasicinfo");
        StringJsonObjectRequest request = new StringJsonObjectRequest<Void>(this,
                Constants.USER_UPDATE, new Response.ErrorListener() {

            @Override
            public void onErrorResponse(VolleyError arg0) {
                mDialog.dismiss();
                ToastUtil.showErrorNet(RegisterUserBasicInfoActivity.this);
            }
        }, new StringJsonObjectRequest.Listener<Void>() {
            @Override
            public void onResponse(ObjectResult<Void> result) {
                // A result code of 1 means success; the local user is updated only if it exists,
                // and the avatar is changed in either case.
                if (result.getResultCode() == 1) {
                    User user = UserDao.getInstance().getUserByUserId(ImSdk.getInstance().userId);
                    if (user != null) {
                        user.setName(name);
                        user.setHospitalName(hospital);
                        user.setDepartments(departments);
                        user.setTitle(title);
                        UserDao.getInstance().saveUserLogin(user);
                    }
                    ImSdk.getInstance().changeAvatar(headPicFileName);

                    // With onlyHospital set, the upload screen is opened for result 2001, so that
                    // its completion also closes this screen.
                    if (!TextUtils.isEmpty(onlyHospital)) {
                        Intent uploadIntent = new Intent(RegisterUserBasicInfoActivity.this, RegisterUploadActivity.class);

                        uploadIntent.putExtra("onlyHospital", "onlyHospital");
                        startActivityForResult(uploadIntent, 2001);
                        mDialog.dismiss();
                    } else {
                        Intent uploadIntent = new Intent(RegisterUserBasicInfoActivity.this, RegisterUploadActivity.class);

                        startActivity(uploadIntent);
                        mDialog.dismiss();
                    }
                } else {
                    mDialog.dismiss();
                    // The server's message is shown when present; otherwise the fixed error string
                    // is shown.
                    if (TextUtils.isEmpty(result.getResultMsg())) {
                        ToastUtil.showToast(RegisterUserBasicInfoActivity.this, R.string.register_baseinfo_error);
                    } else {
                        ToastUtil.showToast(RegisterUserBasicInfoActivity.this, result.getResultMsg());
                    }

                }
            }

        }, Void.class, map);
        // Volley uses a 10 s timeout with one retry; a backoff multiplier of 0 keeps the retry at
        // 10 s instead of growing it.
        request.setRetryPolicy(new DefaultRetryPolicy(10000, 1, 0f));
        request.setTag("registerbasicinfo");
        addDefaultRequest(request);
    }

    /**
     * @param str
     * @throws PatternSyntaxException
     * @Title: stringFilter
     * @Description: 过滤特殊字符
     */
    public static String stringFilter(String str)
            throws PatternSyntaxException {
        // Removes / : * ? < > | " newline and tab (the "\\:" is an escaped colon, so backslash
        // itself stays); "a/b?c " becomes "abc" after the trim.
        String regEx = "[/\\:*?<>|\"\n\t]";
        Pattern p = Pattern.compile(regEx);
        Matcher m = p.matcher(str);
        return m.replaceAll("").trim();
    }

    private void logout() {
        AppCommonUtils.logout();
    }

    protected void onUploadStart(String path) {
        // Dims the avatar to 40% opacity and shows the progress ring until success or failure
        // restores it.
        mUploadingPictureCount++;
        img_cover.setAlpha(0.4f);
        mDonutProgress.setVisibility(View.VISIBLE);
    }

    protected void onUploadProgress(double value) {
        // Scales the fraction to a percent and truncates it, so 0.375 shows as 37.
        mDonutProgress.setProgress((int) (value * 100));
    }

    protected void onUploadComplete(String key) {
        // The returned key replaces the previous avatar and is sent on the next submit.
        headPicFileName = key;
        mUploadingPictureCount--;
        img_cover.setAlpha(1.0f);
        mDonutProgress.setVisibility(View.GONE);
    }
}
