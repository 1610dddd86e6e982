/*
 * Shows a doctor's certification record and lets the user edit it: name, hospital, department,
 * title, avatar and up to three certificate images. On start, init asks the server for the record
 * (a Volley POST) and for the certificate list (answered through handler), then fills the views.
 * The edit button switches between view and edit mode; choices from the selection screens come
 * back through onEvent and are written into both the labels and authInfo. Picked images are
 * cropped, uploaded through UploadEngine7Niu with progress shown on the grid cell, and their URLs
 * replace the local paths in selectedPicture and mNetImageUrls. Submitting checks the fields,
 * waits until no upload is running, and sends everything in updateBasicInfo.
 */
package com.bellalia.edc.activity;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.volley.AuthFailureError;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.baoyz.actionsheet.ActionSheet;
import com.bellalia.common.json.GJson;
import com.bellalia.common.toolbox.DCommonRequest;
import com.bellalia.common.utils.Logger;
import com.bellalia.common.utils.Observer;
import com.bellalia.common.utils.ToastUtil;
import com.bellalia.common.utils.UIHelper;
import com.bellalia.common.utils.VolleyUtil;
import com.bellalia.common.widget.DonutProgress;
import com.bellalia.community.activity.PhotoViewerActivity;
import com.bellalia.edc.db.UserDao;
import com.bellalia.edc.entity.AuthInfo;
import com.bellalia.edc.entity.CherkImg;
import com.bellalia.edc.entity.User;
import com.bellalia.edc.entity.event.VerifiedEvent;
import com.bellalia.edc.http.HttpCommClient;
import com.bellalia.edc.http.bean.CertPathResponse;
import com.bellalia.edc.http.bean.MyAuth2Bean;
import com.bellalia.edc.projectshare.ui.ChooseItemUI;
import com.bellalia.edc.utils.Constants;
import com.bellalia.edc.utils.StringJsonObjectRequest;
import com.bellalia.gallery.CustomGalleryActivity;
import com.bellalia.healthplanlibrary.doctor.adapter.GridImgAdapter;
import com.bellalia.healthplanlibrary.doctor.common.BaseActivity;
import com.bellalia.healthplanlibrary.doctor.utils.CameraUtil;
import com.bellalia.healthplanlibrary.doctor.utils.FileUtil;
import com.bellalia.healthplanlibrary.doctor.utils.volley.ObjectResult;
import com.bellalia.imsdk.ImSdk;
import com.bellalia.imsdk.net.UploadEngine7Niu;
import com.bellalia.mdt.R;
import com.bellalia.mdt.util.AppCommonUtils;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.io.File;
import java.io.FileNotFoundException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

/**
 * 认证状态界面
 */
public class MyAuthUI extends BaseActivity implements Observer, ActionSheet.ActionSheetListener,
        AdapterView.OnItemLongClickListener, AdapterView.OnItemClickListener {

    private static final String TAG = MyAuthUI.class.getSimpleName();
    // 定义REQUEST码
    public static final int observer_update_image = 11301;
    /**
     * After a successful submit, this code is sent under MyAuthUI.class with authInfo attached,
     * but only when the record's status is 2.
     */
    public static final int msg_observer_modify = 11302;
    /**
     * Request code for the camera capture that takePhoto starts.
     */
    private static final int REQUEST_CODE_CAPTURE_CROP_PHOTO = 1000;
    /**
     * Result code for gallery picks. Avatar picks and certificate picks both use it; avatarOrAuth
     * tells the crop step which target the image belongs to.
     */
    private static final int REQUEST_CODE_PICK_CROP_PHOTO = 2000;
    /**
     * Result code for the crop screen. Its output goes to mNewPhotoUri, which is chosen before the
     * crop starts.
     */
    private static final int REQUEST_CODE_CROP_PHOTO = 3000;

    /**
     * ButterKnife fills these views in onCreate, so nothing may touch them before ButterKnife.bind
     * has run.
     */
    @Nullable
    @BindView(R.id.basicInfoActivity_avatar)
    ImageView basicInfoActivity_avatar;

    @Nullable
    @BindView(R.id.img_avatar_arrow)
    ImageView img_avatar_arrow;

    @Nullable
    @BindView(R.id.ui_auth_status_edit_or_sumbit)
    Button ui_auth_status_edit_or_sumbit;

    @Nullable
    @BindView(R.id.ui_auth_status_cause_failed)
    TextView ui_auth_status_cause_failed;

    @Nullable
    @BindView(R.id.ui_auth_status_name_arrow)
    ImageView ui_auth_status_name_arrow;

    @Nullable
    @BindView(R.id.ui_auth_status_name_value)
    TextView ui_auth_status_name_value;

    @Nullable
    @BindView(R.id.ui_auth_status_hospital_value)
    TextView ui_auth_status_hospital_value;

    @Nullable
    @BindView(R.id.ui_auth_status_departments_value)
    TextView ui_auth_status_departments_value;

    @Nullable
    @BindView(R.id.ui_auth_status_departments_arrow)
    ImageView ui_auth_status_departments_arrow;

    @Nullable
    @BindView(R.id.ui_auth_status_hospital_arrow)
    ImageView ui_auth_status_hospital_arrow;

    @Nullable
    @BindView(R.id.ui_auth_status_job_arrow)
    ImageView ui_auth_status_job_arrow;

    @Nullable
    @BindView(R.id.ui_auth_status_job_value)
    TextView ui_auth_status_job_value;

    @Nullable
    @BindView(R.id.ui_auth_status_result)
    TextView ui_auth_status_result;

    @Nullable
    @BindView(R.id.ui_auth_status_result_imageView)
    ImageView ui_auth_status_result_imageView;

    @Nullable
    @BindView(R.id.img_avatar_layout)
    RelativeLayout img_avatar_layout;

    @Nullable
    @BindView(R.id.ui_auth_status_result_layout)
    LinearLayout ui_auth_status_result_layout;


    @Nullable
    @BindView(R.id.ui_auth_status_back)
    Button ui_auth_status_back;


    /**
     * Extras key for the caller's User, written by both openUI overloads.
     */
    public static final String key_bean = "key_bean";
    /**
     * Extras key for the entry mode. A nonzero value makes back and the back button log out, and
     * keeps the screen open after a submit so the record is reloaded.
     */
    public static final String key_from = "key_from";
    private int from = 0;
    @Nullable
    @BindView(R.id.gridview)
    GridView gridView;
    /**
     * Progress ring drawn over the avatar while the avatar upload runs.
     */
    @BindView(R.id.donut_progress)
    DonutProgress mDonutProgress;
    /**
     * Static reference to the most recently created instance, assigned in onCreate.
     */
    public static MyAuthUI instance;

    /**
     * True while the screen is in edit mode. setEditStatus keeps it in step with the views, and
     * each field click handler does nothing while it is false.
     */
    boolean isEdit = false;
    /**
     * Set to 1 before an avatar pick so that the crop result goes to the avatar. Any other value
     * sends the crop result to the certificate slot at clickPosition.
     */
    public int avatarOrAuth = 0;
    public int haveAvatar = 0;

    /**
     * The last sender and item received in onEvent. __hospitalId is sent as doctor.hospitalId on
     * submit, but only when it is non-empty.
     */
    protected Object __observer = null;
    protected ChooseItemUI.Item __item = null;
    protected String __hospitalId = null;

    private GridImgAdapter adapter;
    /**
     * Server copy of the record. The updata* methods write into it and updateBasicInfo reads it.
     * It stays null until the first successful fetch.
     */
    AuthInfo authInfo;


    /**
     * The grid's data: server URLs, bare local paths of images still uploading, and, in edit mode
     * with fewer than three images, the ADDPIC placeholder as the last entry.
     */
    private List<String> selectedPicture;
    /**
     * Grid index of the last tapped cell. The action sheet, the delete dialog, the viewer and
     * saveLocalPath all read it later, so it must be set before any of them runs.
     */
    private int clickPosition;
    /**
     * The what code that getCertPath's reply carries into handler.
     */
    private static final int GET_CERT_PATH = 111;
    /**
     * Walking index used by checkNeedUpload across selectedPicture.
     */
    private int qiniuNum = 0;
    /**
     * Receives the certificate ids from the cert-path reply, and the remote paths that
     * checkNeedUpload collects.
     */
    private List<String> urlArray;
    /**
     * Comma-joined remote paths built by checkNeedUpload.
     */
    private String doctorsImage;
    /**
     * Marker entry for the "add image" cell. It is compared by value wherever the list is edited.
     */
    private String ADDPIC;
    /**
     * Avatar URL. It starts as the SDK's current avatar, is replaced by the uploaded URL, and is
     * sent as headPicFileName on submit whenever it is non-empty.
     */
    private String headPicFileName;
    private boolean updateAvater = false;
    private boolean updateCert = false;
    /**
     * Cropped avatar file. Leaving edit mode clears it.
     */
    private File mCurrentFile;
    /**
     * Cropped avatar Uri. After a successful submit it is broadcast with observer_update_image.
     */
    private Uri mAvatarPhotoUri;
    /**
     * Output Uri for the current crop. It is saved in the instance state so the crop result can
     * still be read if the activity is recreated while the crop screen is open.
     */
    private Uri mNewPhotoUri;
    /**
     * Remote certificate URLs sent as doctorsImage. Uploads add to it or replace entries in place,
     * and deletions remove from it.
     */
    private List<String> mNetImageUrls = new ArrayList<>();
    /**
     * The certificate entry being replaced through the "修改" action, or null when a new image is
     * added. uploadImage captures it and then clears it.
     */
    private String mCurrentUpdateImageUrl;
    private boolean isTakePicture = false;

    /**
     * Registers as an observer of the six selection screens so that their choices reach onEvent.
     * onDestroy removes the same six registrations.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ui_auth_status);
        ButterKnife.bind(this);
        // Exposes this activity through the static field.
        instance = this;
        mObserverUtil.addObserver(ChooseOrganizationUI.class, this);
        mObserverUtil.addObserver(ChooseDepartmentUI.class, this);
        mObserverUtil.addObserver(ChooseJobTitleUI.class, this);
        mObserverUtil.addObserver(SearchHospitalActivity.class, this);
        mObserverUtil.addObserver(InputHospitalActivity.class, this);
        mObserverUtil.addObserver(InputChooseAreaActivity.class, this);

        setTheme(R.style.ActionSheetStyleiOS7);

        // Runs only after the views are bound, because init touches gridView and the labels right
        // away.
        init();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // 在Activity被系统杀死的时候保存图片列表和编辑状态
        ArrayList<String> list = new ArrayList<>();
        // Copies the list into an ArrayList because putStringArrayList needs that type while
        // selectedPicture is declared as List.
        list.addAll(selectedPicture);
        outState.putStringArrayList("pictureList", list);
        outState.putInt("clickPosition", clickPosition);
        outState.putInt("avatarOrAuth", avatarOrAuth);
        outState.putBoolean("isEdit", isEdit);
        // Keeps the crop target so that a crop result that arrives after recreation still finds
        // its file.
        outState.putParcelable("newPhotoUri", mNewPhotoUri);

        Logger.v("InstanceStateLog", "onSaveInstanceState ; " + isEdit);
        Logger.v("InstanceStateLog", "onSaveInstanceState ; " + clickPosition);
        Logger.v("InstanceStateLog", "onSaveInstanceState ; " + avatarOrAuth);
        Logger.v("InstanceStateLog", "onSaveInstanceState ; " + selectedPicture.size());

        super.onSaveInstanceState(outState);
    }

    @Override
    public void onRestoreInstanceState(Bundle savedInstanceState) {
        // 在这里获取之前存放的数据
        super.onRestoreInstanceState(savedInstanceState);
        // Replaces the empty list that init created in onCreate with the saved one.
        selectedPicture = savedInstanceState.getStringArrayList("pictureList");
        clickPosition = savedInstanceState.getInt("clickPosition", 0);
        avatarOrAuth = savedInstanceState.getInt("avatarOrAuth", 0);
        // Falls back to edit mode when the key is missing.
        isEdit = savedInstanceState.getBoolean("isEdit", true);
        mNewPhotoUri = savedInstanceState.getParcelable("newPhotoUri");
        // Applies the restored mode to the views, and adds or removes the placeholder to match it.
        setEditStatus(isEdit);

        Logger.v("InstanceStateLog", "onRestoreInstanceState ; " + isEdit);
        Logger.v("InstanceStateLog", "onRestoreInstanceState ; " + clickPosition);
        Logger.v("InstanceStateLog", "onRestoreInstanceState ; " + avatarOrAuth);
        Logger.v("InstanceStateLog", "onRestoreInstanceState ; " + selectedPicture.size());
    }

    /**
     * Receives a choice from a selection screen. Item type 1 is a hospital, 2 a department and 3 a
     * job title; other types are stored but change nothing on screen.
     */
    @Override
    public void onEvent(Object observer, int what, int arg1, int arg2, Object data) {
        if (observer == null) {
            return;
        }
        __observer = observer;
        // The data is expected to be a ChooseItemUI.Item or null; a null item stops after logging.
        __item = (ChooseItemUI.Item) data;
        Logger.w(TAG, "onEvent():observer:" + observer.getClass().getName() + ",what:" + what + ",arg1:" + arg1 +
                ",arg2:" + arg2);

        if (__item != null) {
            if (__item.type == 1) {
                // An empty id is stored as "", so updateBasicInfo leaves doctor.hospitalId out. A
                // hospital typed in without an id therefore sends only its name.
                if (!TextUtils.isEmpty(__item.id)) {
                    __hospitalId = __item.id;
                } else {
                    __hospitalId = "";
                }
                updataAuthHospital(__item.name);
            } else if (__item.type == 2) {
                updataAuthDepartments(__item.name);
            } else if (__item.type == 3) {
                updataAuthJob(__item.name);
            }
        }
    }

    /**
     * Unregisters the six screens registered in onCreate, so that no events reach a destroyed
     * activity.
     */
    @Override
    protected void onDestroy() {
        mObserverUtil.removeObserver(ChooseOrganizationUI.class, this);
        mObserverUtil.removeObserver(ChooseDepartmentUI.class, this);
        mObserverUtil.removeObserver(ChooseJobTitleUI.class, this);
        mObserverUtil.removeObserver(SearchHospitalActivity.class, this);
        mObserverUtil.removeObserver(InputHospitalActivity.class, this);
        mObserverUtil.removeObserver(InputChooseAreaActivity.class, this);
        super.onDestroy();
    }

    /**
     * Reads the entry mode, builds the grid state, starts both network requests, applies view mode
     * and shows the current avatar.
     */
    protected void init() {

        Intent intent = getIntent();
        if (intent != null) {
            Bundle bundle = intent.getExtras();
            if (bundle != null) {
                // getInt returns 0 when the extra is missing, so callers that do not pass key_from
                // get the ordinary close-on-back behaviour.
                from = bundle.getInt(key_from);
            }
        }

        ADDPIC = "drawable://2131230840";
        // The lists must exist before setEditStatus and the handler use them, so they are created
        // here, ahead of those calls.
        selectedPicture = new ArrayList<String>();
        urlArray = new ArrayList<String>();
        adapter = new GridImgAdapter(this);
        gridView.setOnItemClickListener(this);
        gridView.setOnItemLongClickListener(this);


        gridView.setAdapter(adapter);

        // The record fetch and the certificate fetch run independently, and either one may answer
        // first.
        executeGetAuthInfoTask(Constants.doctor_getCheckInfo);
        User user = UserDao.getInstance().getUserByUserId(ImSdk.getInstance().userId);
        // Seeds the hospital id from the stored user, so a submit without a new hospital choice
        // still sends the existing id.
        if (!TextUtils.isEmpty(user.getHospitalId())) {
            __hospitalId = user.getHospitalId();
        }
        // The reply arrives at handler with what set to GET_CERT_PATH.
        HttpCommClient.getInstance().getCertPath(this, handler, GET_CERT_PATH);

        Logger.v("InstanceStateLog", "initisSaveInstance ; " + isEdit);
        // isEdit is still false here unless restored state changed it, so the screen opens in view
        // mode.
        setEditStatus(isEdit);

        headPicFileName = ImSdk.getInstance().userAvatar;
        Logger.e(TAG, "avatarUri:" + headPicFileName);
        // Any non-empty avatar URL sets haveAvatar to 1.
        if (headPicFileName != null && headPicFileName.length() > 0) {
            ImageLoader.getInstance().displayImage(headPicFileName, basicInfoActivity_avatar);
            haveAvatar = 1;
            if (!headPicFileName.contains("/default")) {
                haveAvatar = 1;
            }
        }
    }

    protected void setMyName(String name) {
        ui_auth_status_name_value.setText(name);
    }

    /**
     * Changes the label, and also authInfo when it exists, so a later submit sends the new name.
     * Before the record has loaded, only the label changes.
     */
    public void updataMyName(String name) {
        setMyName(name);
        if (authInfo != null) {
            authInfo.name = name;
        }
    }

    /**
     * Changes the label and the authInfo field in the same way as updataMyName; the same pattern
     * holds for department and job title below.
     */
    public void updataAuthHospital(String hospital) {
        ui_auth_status_hospital_value.setText(hospital);
        if (authInfo != null) {
            authInfo.hospital = hospital;
        }
    }

    public void updataAuthDepartments(String departments) {
        ui_auth_status_departments_value.setText(departments);
        if (authInfo != null) {
            authInfo.departments = departments;
        }
    }

    public void updataAuthJob(String job) {
        ui_auth_status_job_value.setText(job);
        if (authInfo != null) {
            authInfo.title = job;
        }
    }

    /**
     * Status 7 uses a fixed text. Every other status indexes the string array at status - 1, so
     * status 3 shows item 2; a status below 1 or beyond the array length throws. Statuses 3, 4 and
     * 5 also show the server's remark and the failure icon.
     */
    protected void setAuthStatusText(int status) {
        String[] ui_auth_status_items = context.getResources().getStringArray(R.array.my_certification_status);
        if (status == 7) {
            ui_auth_status_result.setText("平台未认证");
            ui_auth_status_cause_failed.setVisibility(View.GONE);
            ui_auth_status_result_imageView.setImageResource(R.drawable.validation_waiting);
        } else {
            if (ui_auth_status_items != null) {
                ui_auth_status_result.setText(ui_auth_status_items[status - 1]);
            }
            if (status == 1) {
                ui_auth_status_cause_failed.setVisibility(View.GONE);
                ui_auth_status_result_imageView.setImageResource(R.drawable.validation_success);
            } else if (status == 2) {
                ui_auth_status_cause_failed.setVisibility(View.GONE);
                ui_auth_status_result_imageView.setImageResource(R.drawable.validation_waiting);
            } else if (status == 3) {
                if (authInfo != null) {
                    ui_auth_status_cause_failed.setVisibility(View.VISIBLE);
                    ui_auth_status_cause_failed.setText(authInfo.remark);
                }
                ui_auth_status_result_imageView.setImageResource(R.drawable.validation_failure);
            } else if (status == 4) {
                if (authInfo != null) {
                    ui_auth_status_cause_failed.setVisibility(View.VISIBLE);
                    ui_auth_status_cause_failed.setText(authInfo.remark);
                }
                ui_auth_status_result_imageView.setImageResource(R.drawable.validation_failure);
            } else if (status == 5) {
                if (authInfo != null) {
                    ui_auth_status_cause_failed.setVisibility(View.VISIBLE);
                    ui_auth_status_cause_failed.setText(authInfo.remark);
                }
                ui_auth_status_result_imageView.setImageResource(R.drawable.validation_failure);
            }
        }
    }

    /**
     * The edit/submit button is visible only for statuses 2, 3 and 7; it is hidden for all other
     * values.
     */
    protected void setEditButton(int status) {
        if (status == 2) {
            ui_auth_status_edit_or_sumbit.setVisibility(View.VISIBLE);
        } else if (status == 3) {
            ui_auth_status_edit_or_sumbit.setVisibility(View.VISIBLE);
        } else if (status == 1) {
            ui_auth_status_edit_or_sumbit.setVisibility(View.GONE);
        } else if (status == 4) {
            ui_auth_status_edit_or_sumbit.setVisibility(View.GONE);
        } else if (status == 5) {
            ui_auth_status_edit_or_sumbit.setVisibility(View.GONE);
        } else if (status == 7) {
            ui_auth_status_edit_or_sumbit.setVisibility(View.VISIBLE);
        } else {
            ui_auth_status_edit_or_sumbit.setVisibility(View.GONE);
        }
    }

    /**
     * Switches all editing affordances together and records the mode last.
     */
    protected void setEditStatus(boolean isEdit) {

        if (isEdit) {
            ui_auth_status_edit_or_sumbit.setText("提交");
            ui_auth_status_name_arrow.setVisibility(View.VISIBLE);
            ui_auth_status_hospital_arrow.setVisibility(View.VISIBLE);
            ui_auth_status_departments_arrow.setVisibility(View.VISIBLE);
            ui_auth_status_job_arrow.setVisibility(View.VISIBLE);
            img_avatar_arrow.setVisibility(View.VISIBLE);
            // Entering edit mode appends the add placeholder only when fewer than three entries
            // exist and none is present yet. For example, [c1, c2] becomes [c1, c2, ADDPIC], while
            // three entries stay as they are.
            if (selectedPicture.size() < 3 && !selectedPicture.contains(ADDPIC)) {
                selectedPicture.add(ADDPIC);
                adapter.setDataSet(selectedPicture);
                adapter.notifyDataSetChanged();
                Logger.v("InstanceStateLog", "setEditStatustrue ; " + selectedPicture.size());
            }


        } else {
            // Leaving edit mode also throws away a pending avatar file and both update flags, so a
            // later submit starts from a clean state.
            ui_auth_status_edit_or_sumbit.setText("编辑");
            ui_auth_status_name_arrow.setVisibility(View.GONE);
            ui_auth_status_hospital_arrow.setVisibility(View.GONE);
            ui_auth_status_departments_arrow.setVisibility(View.GONE);
            ui_auth_status_job_arrow.setVisibility(View.GONE);
            img_avatar_arrow.setVisibility(View.GONE);
            mCurrentFile = null;
            updateCert = false;
            updateAvater = false;
            // Only a trailing placeholder is removed: [u1, ADDPIC] becomes [u1], while [u1, u2,
            // u3] stays unchanged.
            if (selectedPicture.size() > 0 && ADDPIC.equals(selectedPicture.get(selectedPicture.size() - 1))) {
                selectedPicture.remove(selectedPicture.size() - 1);
                adapter.setDataSet(selectedPicture);
                adapter.notifyDataSetChanged();
                Logger.v("InstanceStateLog", "setEditStatusfalse ; " + selectedPicture.size());
            }
        }
        this.isEdit = isEdit;
    }

    // 他方调用该UI
    public static void openUI(Context context, User user) {
        Intent intent = new Intent(context, MyAuthUI.class);
        // The new-task flag lets this start from a context that is not an activity.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra(key_bean, user);
        context.startActivity(intent);
    }

    public static void openUI(Context context, User user, int from) {
        Intent intent = new Intent(context, MyAuthUI.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra(key_bean, user);
        intent.putExtra(key_from, from);
        context.startActivity(intent);
    }

    /**
     * Chains gallery pick, then crop, then either avatar upload or certificate upload, steered by
     * avatarOrAuth. Any other request code is ignored.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        Logger.w(TAG, "onActivityResult():requestCode:" + requestCode + ",resultCode:" + resultCode);
        switch (requestCode) {
            case REQUEST_CODE_PICK_CROP_PHOTO:
                if (resultCode != RESULT_OK) {
                    avatarOrAuth = 0;
                    return;
                }

                // The gallery returns its choices under allPath, and only the first one is used. A
                // missing or empty array cancels the flow the same way a cancelled pick does.
                String[] allpath = data.getStringArrayExtra("allPath");
                if (allpath == null || allpath.length == 0) {
                    avatarOrAuth = 0;
                    return;
                }
                String path = allpath[0];
                Uri uri = Uri.fromFile(new File(path));
                // Each crop writes to a fresh output Uri. onSaveInstanceState keeps it so the
                // result survives recreation.
                mNewPhotoUri = CameraUtil.getOutputMediaFileUri(context, CameraUtil.MEDIA_TYPE_IMAGE);
                if (avatarOrAuth == 1) {
                    // An avatar crop is forced to a 1:1 aspect at 300 by 300; a certificate crop
                    // keeps the image's own proportions.
                    CameraUtil.cropImage(this, uri, mNewPhotoUri, REQUEST_CODE_CROP_PHOTO, 1, 1, 300, 300);
                } else {
                    CameraUtil.cropImageNoOutputXY(this, uri, mNewPhotoUri, REQUEST_CODE_CROP_PHOTO, 0, 0);//从裁剪界面发出,图片可以不拉伸
                }
                break;
            case REQUEST_CODE_CROP_PHOTO:
                // A cancelled crop only resets avatarOrAuth to 0.
                if (resultCode == RESULT_OK) {
                    isTakePicture = false;
                    Logger.v("InstanceStateLog", "CameraUtil ; " + clickPosition);
                    Logger.v("InstanceStateLog", "CameraUtil ; " + avatarOrAuth);
                    Logger.v("InstanceStateLog", "CameraUtil ; " + selectedPicture.size());
                    if (mNewPhotoUri != null) {
                        Logger.e(TAG, "--------mNewPhotoUri:" + mNewPhotoUri);
                        // Avatar path: shows the crop, keeps the file and Uri for submit, resets
                        // the target flag and starts the upload. The upload's URL only reaches the
                        // server on the next submit.
                        if (avatarOrAuth == 1) {
                            ImageLoader.getInstance().displayImage(mNewPhotoUri.toString(), basicInfoActivity_avatar);
                            mCurrentFile = new File(mNewPhotoUri.getPath());
                            mAvatarPhotoUri = mNewPhotoUri;
                            setAvatarOrAuth(0);
                            haveAvatar = 1;
                            executeUploadAvatarTask(mCurrentFile);
                        } else {
                            // Certificate path: puts the image into the grid at clickPosition and
                            // starts its upload.
                            saveLocalPath(mNewPhotoUri.toString());
                        }
                    } else {
                        ToastUtil.showToast(context, R.string.c_crop_failed);
                    }
                } else {
                    avatarOrAuth = 0;
                }
                break;
            default:
                break;
        }
    }

    //********裁剪后的图片在服务器url生成前保存本地路径***********
    private void saveLocalPath(String localPath) {
        if(localPath.contains("file://")){
            localPath = localPath.replace("file://","");
        }
        // Overwrites the tapped entry, which is either the placeholder or the image being changed.
        selectedPicture.set(clickPosition, localPath);
        // Restores the add cell when there is room. Tapping the placeholder in [u1, ADDPIC] gives
        // [u1, p] and then [u1, p, ADDPIC]; tapping it in [u1, u2, ADDPIC] gives [u1, u2, p] with
        // nothing appended.
        if (selectedPicture.size() < 3 && !ADDPIC.equals(selectedPicture.get(selectedPicture.size() - 1))) { //添加一个占位图
            selectedPicture.add(ADDPIC);
        }
        adapter.setDataSet(selectedPicture);
        adapter.notifyDataSetChanged();
        // The upload starts after the adapter update, so that progress callbacks can find the new
        // cell.
        uploadImage(localPath);
    }

    //********修改姓名***********
    @Nullable
    @OnClick(R.id.ui_auth_status_name_layout)
    void ui_auth_status_name_layout() {
        // Opens the name editor only in edit mode, with the current name, or null before the
        // record has loaded.
        if (isEdit) {
            String name = null;
            if (authInfo != null) {
                name = authInfo.name;
            }
            MyModifyNameUI.openUI(context, "修改姓名", name, 1);
        }
    }

    //********修改头像***********
    @Nullable
    @OnClick(R.id.img_avatar_layout)
    void onClick_img_avatar_layout() {
        if (isEdit) {
            // Marks the pending pick as an avatar pick before the gallery opens; onActivityResult
            // reads this flag.
            setAvatarOrAuth(1);
            CustomGalleryActivity.openUi(this, false, REQUEST_CODE_PICK_CROP_PHOTO);
        }
    }

    //********修改执业医院***********

    @Nullable
    @OnClick(R.id.ui_auth_status_hospital_layout)
    void onClick_ui_auth_status_hospital_layout() {
        if (isEdit) {
            // Opens the hospital choice in edit mode. A choice comes back through onEvent from the
            // screens registered in onCreate.
            ChooseAreaUI.openUI(ui, TAG);
        }
    }

    //********修改科室***********
    @Nullable
    @OnClick(R.id.ui_auth_status_departments_layout)
    void onClick_ui_auth_status_departments_layout() {
        if (isEdit) {
            ChooseDepartmentUI.openUI(ui, "选择科室", "");
        }
    }

    //********修改职称***********
    @Nullable
    @OnClick(R.id.ui_auth_status_job_layout)
    void onClick_ui_auth_status_job_layout() {
        if (isEdit) {
            ChooseJobTitleUI.openUI(ui, "选择职称", "222");
        }
    }

    //********返回***********
    @Nullable
    @OnClick(R.id.ui_auth_status_back)
    void onClick_back() {
        // Same rule as onBackPressed: with a nonzero entry mode, back logs out instead of closing
        // the screen.
        if (from != 0) {
            logout();
        } else {
            finish();
        }
    }

    /**
     * In view mode this enters edit mode. In edit mode it submits, but only when no upload is
     * running, all four text fields are filled and at least one real certificate image is present.
     */
    @Nullable
    @OnClick(R.id.ui_auth_status_edit_or_sumbit)
    void onClick_switchEditStatus() {
        if (isEdit) {
            // Blocks the submit while any avatar or certificate upload is still in flight, because
            // otherwise its URL would be missing from the request.
            if (mUploadingPictureCount > 0) {
                ToastUtil.showToast(MyAuthUI.this, R.string.uploading_picture_tips);
                return;
            }
            if (TextUtils.isEmpty(ui_auth_status_name_value.getText().toString())) {
                ToastUtil.showToast(this, "请完善所有资料");
                return;
            }
            if (TextUtils.isEmpty(ui_auth_status_hospital_value.getText().toString())) {
                ToastUtil.showToast(this, "请完善所有资料");
                return;
            }
            if (TextUtils.isEmpty(ui_auth_status_departments_value.getText().toString())) {
                ToastUtil.showToast(this, "请完善所有资料");
                return;
            }
            if (TextUtils.isEmpty(ui_auth_status_job_value.getText().toString())) {
                ToastUtil.showToast(this, "请完善所有资料");
                return;
            }

            // Counts real images by leaving out the placeholder. [ADDPIC] counts 0 and is
            // rejected; [u1, ADDPIC] counts 1 and passes.
            if (selectedPicture.size() - (selectedPicture.contains(ADDPIC) ? 1 : 0) < 1) {
                ToastUtil.showToast(this, "请完善所有资料");
                return;
            }
            // Normalises a missing hospital id to "", which updateBasicInfo then leaves out.
            if (__hospitalId == null || __hospitalId.length() <= 0) {
                __hospitalId = "";
            }
            if (!mDialog.isShowing()) {
                mDialog.setMessage("正在上传");
                mDialog.show();
            }

            File file = mCurrentFile;

            // updateBasicInfo replaces the "正在上传" message with its own.
            updateBasicInfo();
        } else {
            setEditStatus(true);
        }
    }

    //获取数据
    protected void executeGetAuthInfoTask(String uri) {
        Logger.w(TAG, "url:" + uri);
        if (uri == null) {
            return;
        }

        RequestQueue queue = VolleyUtil.getQueue(ui);
        // Drops queued requests tagged with this activity before adding the new one, so a repeated
        // fetch does not stack up.
        queue.cancelAll(this);
        DCommonRequest request = new DCommonRequest(ui, Request.Method.POST, uri,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String result) {
                        Logger.w(TAG, "result:" + result);
                        MyAuth2Bean bean = GJson.parseObject(
                                result, MyAuth2Bean.class);
                        if (bean != null) {
                            if (bean.resultCode == 1) {
                                authInfo = bean.data;
                                if (authInfo != null) {
                                    setAuthStatusText(authInfo.status);
                                    setEditButton(authInfo.status);
                                    setMyName(authInfo.name);
                                    if (authInfo != null) {
                                        ui_auth_status_hospital_value.setText(authInfo.hospital);
                                        ui_auth_status_departments_value.setText(authInfo.departments);
                                        ui_auth_status_job_value.setText(authInfo.title);
                                    }
                                }
                            } else {
                                ToastUtil.showToast(context, bean.resultMsg);
                            }
                        }
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                ToastUtil.showToast(context, "http failed");
            }
        }) {
            @Override
            protected Map<String, String> getParams()
                    throws AuthFailureError {//在这里添加你要传递的参数
                Map<String, String> map = new HashMap<String, String>();
                map.put("access_token", ImSdk.getInstance().accessToken);
                return map;
            }
        };
        // Ten-second timeout with no retries.
        request.setRetryPolicy(new DefaultRetryPolicy(10 * 1000, 0, 0.0f));
        queue.add(request);
    }

    public void setAvatarOrAuth(int avatarOrAuthFlag) {
        this.avatarOrAuth = avatarOrAuthFlag;
    }

    @Override
    public void onDismiss(ActionSheet actionSheet, boolean isCancel) {
    }

    /**
     * Action sheet indexes follow the button titles set in onItemClick: 0 is change, 1 is delete,
     * 2 is the large view.
     */
    @Override
    public void onOtherButtonClick(ActionSheet actionSheet, int index) {
        if (index == 0) {
            //修改
            mCurrentUpdateImageUrl = selectedPicture.get(clickPosition);
            CustomGalleryActivity.openUi(this, false, REQUEST_CODE_PICK_CROP_PHOTO);
        } else if (index == 1) {
            //删除
            if (selectedPicture != null && selectedPicture.size() <= 2) {
                ToastUtil.showToast(context, "上传证书不能少于一张");
            } else {
                delDialog();
            }
        } else if (index == 2) {
            //查看大图
            photoViewer();
        }
    }

    private void takePhoto() {
        mNewPhotoUri = CameraUtil.getOutputMediaFileUri(context, CameraUtil.MEDIA_TYPE_IMAGE);
        CameraUtil.captureImage(this, mNewPhotoUri, REQUEST_CODE_CAPTURE_CROP_PHOTO);
    }

    private void selectPhoto() {
        CameraUtil.pickImageSimple(this, REQUEST_CODE_PICK_CROP_PHOTO);
    }

    /**
     * A nonzero entry mode turns back into logout; otherwise the screen just closes.
     */
    @Override
    public void onBackPressed() {
        if (from != 0) {
            logout();
        } else {
            finish();
        }
    }

    private void logout() {
        AppCommonUtils.logout();
    }

    //GridView Item点击
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        String path = adapter.getDataSet().get(position);
        clickPosition = position;
        if (isEdit) {
            if (path.equals(ADDPIC)) {
                mCurrentUpdateImageUrl = null;
                CustomGalleryActivity.openUi(this, false, REQUEST_CODE_PICK_CROP_PHOTO);
            } else {
                ActionSheet.createBuilder(this, getSupportFragmentManager())
                        .setCancelButtonTitle("取消")
                        .setOtherButtonTitles("修改", "删除", "查看大图").setCancelableOnTouchOutside(true)
                        .setListener(this).show();
            }
        } else {
            photoViewer();
        }
    }

    public void photoViewer() {
        String path = selectedPicture.get(clickPosition);
        if (!path.contains("http://") && !path.contains("https://")) {
            if (!path.contains("file://")) {
                path = "file://" + path;
            }
        }

        Intent intent;
        intent = new Intent(this, PhotoViewerActivity.class);
        intent.putExtra("intent_extra_image_url", path);
        startActivity(intent);
    }

    @Override
    public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {

        // Returning false leaves the long press unconsumed.
        return false;
    }

    //删除证件照弹窗
    public void delDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(MyAuthUI.this);
        builder.setMessage("确认删除吗？");
        builder.setTitle("提示");
        builder.setPositiveButton("确认",
                new android.content.DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        String filePath = selectedPicture.remove(clickPosition);
                        // Removing a local path that is not in the URL list leaves that list
                        // unchanged.
                        mNetImageUrls.remove(filePath);

                        // Deleting [u1, u2, u3] at index 0 gives [u2, u3] and then [u2, u3,
                        // ADDPIC]; an emptied list gets just the placeholder.
                        if (selectedPicture.size() == 0) {
                            selectedPicture.add(ADDPIC);
                        } else if (selectedPicture.size() < 3 && selectedPicture.size() > 0 &&
                                !ADDPIC.equals(selectedPicture.get(selectedPicture.size() - 1))) {
                            selectedPicture.add(ADDPIC);
                        }
                        adapter.setDataSet(selectedPicture);
                        adapter.notifyDataSetChanged();
                    }
                });

        builder.setNegativeButton("取消",
                new android.content.DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                });
        builder.create().show();

    }

    //更新头像到七牛
    @Deprecated
    private void executeUploadAvatarTask2(File file) {
        if (!file.exists()) {
            return;
        }

        File tempFile;
        try {
            tempFile = FileUtil.compressImageToFile(file.getPath(), 50);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
            ToastUtil.showToast(context, R.string.upload_avatar_failed);
            return;
        }
        UploadEngine7Niu.UploadObserver7Niu uoserver = new UploadEngine7Niu.UploadObserver7Niu() {
            @Override
            public void onUploadSuccess(String uploadedFilePath) {
                setHeadPicToServer(uploadedFilePath);
            }

            @Override
            public void onUploadFailure(String failReason) {
                mDialog.dismiss();
                ToastUtil.showToast(context, R.string.upload_avatar_failed);
            }
        };
        UploadEngine7Niu.uploadFileCommon(tempFile.getPath(), uoserver, "avatar");
    }


    /**
     * Only records the new avatar URL; the server gets it with the next updateBasicInfo call.
     */
    private void setHeadPicToServer(String url) {
        headPicFileName = url;
        updateAvater = true;
    }

    private void checkNeedUpload(String path) {

        if (path.contains("http://")) {
            urlArray.add(path);
            qiniuNum = qiniuNum + 1;
            if (qiniuNum < selectedPicture.size() - 1) {
                String nextPath = selectedPicture.get(qiniuNum);
                if (!nextPath.equals(ADDPIC)) {
                    if(nextPath.contains("file://")){
                        nextPath = nextPath.replace("file://","");
                    }
                    checkNeedUpload(nextPath);
                }
            } else {
                // With [h1, ADDPIC], qiniuNum becomes 1 after h1, and 1 < 1 fails. The code lands
                // here, "h1," is trimmed to "h1", and the record is submitted.
                if (qiniuNum == 3 || qiniuNum == 1) {
                    doctorsImage = "";
                    for (String s : urlArray) {
                        doctorsImage = doctorsImage + s + ",";
                    }
                    if (!TextUtils.isEmpty(doctorsImage)) {
                        doctorsImage = doctorsImage.substring(0, doctorsImage.lastIndexOf(","));
                    }
                    updateCert = true;
                    updateBasicInfo();
                }
                if (qiniuNum == 2) {
                    if (selectedPicture.get(qiniuNum).equals(ADDPIC)) {
                        doctorsImage = "";
                        for (String s : urlArray) {
                            doctorsImage = doctorsImage + s + ",";
                        }
                        if(!TextUtils.isEmpty(doctorsImage)) {
                            doctorsImage = doctorsImage.substring(0, doctorsImage.lastIndexOf(","));
                        }

                        updateCert = true;
                        updateBasicInfo();
                    } else {
                        String nextPath = selectedPicture.get(qiniuNum);
                        if (!nextPath.equals(ADDPIC)) {
                            if(nextPath.contains("file://")){
                                nextPath = nextPath.replace("file://","");
                            }
                            checkNeedUpload(nextPath);
                        }
                    }
                }
            }
        } else {
            uploadImage(path);
        }
    }

    /**
     * Number of uploads still running, counting both the avatar and the certificates. The submit
     * button refuses to send while it is above zero.
     */
    private int mUploadingPictureCount;

    /**
     * Counts the upload as started, compresses the image, and uploads the result. If compression
     * fails, the original file is uploaded instead.
     */
    private void uploadImage(final String localPath) {
        mUploadingPictureCount++;
        String filePath;
        try {
            filePath = FileUtil.compressImageToFile2(localPath, 70).getAbsolutePath();
        } catch (FileNotFoundException e) {
            e.printStackTrace();
            // 压缩失败时上传原图
            filePath = localPath;
        }
        // The listeners capture the local path, which is used to find the grid cell and the list
        // entry, and the URL being replaced, both as they are at this moment.
        UploadEngine7Niu.uploadPatientFile(filePath,
                new FileUpListener(localPath, mCurrentUpdateImageUrl),
                new FileProgressListener(localPath));
        // Cleared right after capture, so the next added image is treated as new.
        mCurrentUpdateImageUrl = null;
    }

    /**
     * Carries one upload's local path and replaced URL from uploadImage to its callbacks.
     */
    private class FileUpListener implements UploadEngine7Niu.UploadObserver7Niu {
        String path;
        String updateImageUrl;

        public FileUpListener(String path, String updateImageUrl) {
            this.path = path;
            this.updateImageUrl = updateImageUrl;
        }

        @Override
        public void onUploadSuccess(String url) {
            // The cell state is reset before the list entry changes from the local path to the
            // URL.
            uploadComplete(path);
            addListPic(url, path, updateImageUrl);
        }

        @Override
        public void onUploadFailure(String err) {
            uploadFailure(path);
            ToastUtil.showToast(context, "上传证书失败");
        }
    }

    /**
     * Swaps a finished upload's local path for its URL. If the entry was deleted during the
     * upload, indexOf returns -1 and the result is dropped. When replacing, mNetImageUrls [u1, u2]
     * with u2 replaced by n becomes [u1, n]; a new image is appended.
     */
    private void addListPic(String newUrl, String localPath, String updateImageUrl) {
        int i = selectedPicture.indexOf(localPath);
        if (i == -1) {
            return;
        }
        selectedPicture.set(i, newUrl);
        if (updateImageUrl != null) {
            int oldIndex = mNetImageUrls.indexOf(updateImageUrl);
            if (oldIndex != -1) {
                mNetImageUrls.set(oldIndex, newUrl);
            }
        } else {
            mNetImageUrls.add(newUrl);
        }
    }

    /**
     * Forwards progress for one upload to the grid cell found by its local path.
     */
    private class FileProgressListener implements UploadEngine7Niu.UploadProgress7Niu {
        private String mLocalPath;

        public FileProgressListener(String localPath) {
            mLocalPath = localPath;
        }

        @Override
        public void onProgress(double progress) {
            updateProgressBar(mLocalPath, progress);
        }

    }

    /**
     * Decrements the in-flight count and clears the dim effect and ring. The cell is looked up by
     * its local-path tag; if no view carries that tag, only the count changes.
     */
    private void uploadComplete(String path) {
        mUploadingPictureCount--;
        View view = gridView.findViewWithTag(path);
        if (view != null) {
            ImageView imageView = (ImageView) view.findViewById(R.id.iv_pic);
            imageView.setAlpha(1.0f);
            DonutProgress donutProgress = (DonutProgress) view.findViewById(R.id.donut_progress);
            donutProgress.setVisibility(View.GONE);
        }
    }

    /**
     * Decrements the count and hides the ring. The local path stays in the list, and a submit does
     * not send it because it never reaches mNetImageUrls.
     */
    private void uploadFailure(String path) {
        mUploadingPictureCount--;
        View view = gridView.findViewWithTag(path);
        if (view != null) {
            DonutProgress donutProgress = (DonutProgress) view.findViewById(R.id.donut_progress);
            donutProgress.setVisibility(View.GONE);
        }
    }

    /**
     * Progress from 0 to 1 becomes a whole percent by truncation, so 0.374 shows as 37; the image
     * is dimmed while the ring is shown.
     */
    private void updateProgressBar(String path, double progress) {
        int percent = (int) (progress * 100);
        View view = gridView.findViewWithTag(path);
        if (view != null) {
            ImageView imageView = (ImageView) view.findViewById(R.id.iv_pic);
            imageView.setAlpha(0.4f);
            DonutProgress donutProgress = (DonutProgress) view.findViewById(R.id.donut_progress);
            donutProgress.setVisibility(View.VISIBLE);
            donutProgress.setProgress(percent);
        }
    }

    /**
     * Joins the URLs with commas and no trailing comma: [a, b, c] gives "a,b,c", an empty list
     * gives "", and null also gives "".
     */
    private String makeImageUrls(List<String> urlDataSet) {
        if (urlDataSet == null) {
            return "";
        }
        StringBuilder sb = new StringBuilder();
        int size = urlDataSet.size();
        for (int i = 0; i < size; i++) {
            sb.append(urlDataSet.get(i));
            if (i < (size - 1)) {
                sb.append(",");
            }
        }
        return sb.toString();
    }

    /**
     * Sends the whole record. Text fields come from authInfo when it exists, the avatar URL and
     * certificate URLs are added only when present, and the access token is always added.
     */
    private void updateBasicInfo() {
        // Restarts the dialog so it shows the submit message even when the caller already showed
        // it.
        if (mDialog.isShowing()) {
            mDialog.dismiss();
        }
        mDialog.setMessage("正在提交");
        mDialog.show();
        Map<String, String> params = new HashMap<>();
        if (authInfo != null) {
            params.put("name", authInfo.name);
            params.put("doctor.hospital", authInfo.hospital);
            if (!TextUtils.isEmpty(__hospitalId)) {
                params.put("doctor.hospitalId", __hospitalId);
            }
            params.put("doctor.departments", authInfo.departments);
            params.put("doctor.title", authInfo.title);
        }
        params.put("access_token", ImSdk.getInstance().accessToken);
        if (!TextUtils.isEmpty(headPicFileName)) {
            params.put("headPicFileName", headPicFileName);
        }
        if (!mNetImageUrls.isEmpty()) {
            params.put("doctorsImage", makeImageUrls(mNetImageUrls));
        }

        StringJsonObjectRequest request = new StringJsonObjectRequest<>(this, Constants.USER_UPDATE, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError volleyError) {
                mDialog.dismiss();
                ToastUtil.showErrorNet(MyAuthUI.this);
            }
        }, new StringJsonObjectRequest.Listener<Void>() {
            @Override
            public void onResponse(ObjectResult<Void> result) {
                // Result code 1 means success. The avatar, the observers, the local user name, the
                // edit mode and the VerifiedEvent are then updated in that order.
                if (result.getResultCode() == 1) {
                    mDialog.dismiss();
                    ImSdk.getInstance().changeAvatar(headPicFileName);
                    ImageLoader.getInstance().displayImage(headPicFileName, basicInfoActivity_avatar);
                    if (headPicFileName != null) {
                        headPicFileName.isEmpty();
                    }

                    if (mAvatarPhotoUri != null) {
                        mObserverUtil.sendObserver(MyAuthUI.class, observer_update_image, mAvatarPhotoUri);
                    }

                    // Only a record with status 2 updates the local user's stored name.
                    if (authInfo != null && authInfo.status == 2) {
                        mObserverUtil.sendObserver(MyAuthUI.class, msg_observer_modify, authInfo);
                        User user = UserDao.getInstance().getUserByUserId(
                                ImSdk.getInstance().userId);
                        if (user != null) {
                            user.setName(authInfo.name);
                            UserDao.getInstance().updateName(user.getUserId(),
                                    user.getName());
                        }
                    }
                    ToastUtil.showToast(context, "提交成功");
                    setEditStatus(false);
                    EventBus.getDefault().post(new VerifiedEvent("2"));
                    // With a nonzero entry mode the screen stays open and reloads the record;
                    // otherwise it closes.
                    if (from != 0) {
                        executeGetAuthInfoTask(Constants.doctor_getCheckInfo);
                    } else {
                        finish();
                    }
                } else {
                    mDialog.dismiss();
                    ToastUtil.showToast(MyAuthUI.this, result.getResultMsg());
                }
            }
        }, Void.class, params);
        // Same timeout and no-retry policy as the record fetch.
        request.setRetryPolicy(new DefaultRetryPolicy(10 * 1000, 0, 0.0f));
        this.addDefaultRequest(request);
    }

    //更新头像到七牛
    private void executeUploadAvatarTask(File file) {
        if (!file.exists()) {
            return;
        }

        File tempFile;
        try {
            tempFile = FileUtil.compressImageToFile(file.getPath(), 50);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
            ToastUtil.showToast(context, R.string.upload_avatar_failed);
            return;
        }
        UploadEngine7Niu.UploadObserver7Niu uoserver = new UploadEngine7Niu.UploadObserver7Niu() {
            @Override
            public void onUploadSuccess(String uploadedFilePath) {
                // The counter and the view are reset before the URL is stored for the next submit.
                onUploadComplete(uploadedFilePath);
                setHeadPicToServer(uploadedFilePath);
            }

            @Override
            public void onUploadFailure(String failReason) {
                // Failure undoes the count that onUploadStart added, so that submit is not blocked
                // forever.
                mUploadingPictureCount--;
                basicInfoActivity_avatar.setAlpha(1.0f);
                mDonutProgress.setVisibility(View.GONE);
                ToastUtil.showToast(context, R.string.upload_avatar_failed);
            }
        };
        UploadEngine7Niu.UploadProgress7Niu progress = new UploadEngine7Niu.UploadProgress7Niu() {

            @Override
            public void onProgress(double progress) {
                onUploadProgress(progress);
            }
        };
        // Counts the upload and shows the local preview before the upload starts, so callbacks
        // always find the counter already incremented.
        onUploadStart(tempFile.getAbsolutePath());
        UploadEngine7Niu.uploadFileCommon(tempFile.getPath(), uoserver, "avatar", progress);
    }

    protected void onUploadStart(String uri) {
        mUploadingPictureCount++;
        basicInfoActivity_avatar.setAlpha(0.4f);
        ImageLoader.getInstance().displayImage("file://" + uri, basicInfoActivity_avatar);
        mDonutProgress.setVisibility(View.VISIBLE);
    }

    protected void onUploadProgress(double percent) {
        // Converts 0..1 progress to a whole percent for the ring.
        mDonutProgress.setProgress((int) (percent * 100));
    }

    protected void onUploadComplete(String uri) {
        mUploadingPictureCount--;
        basicInfoActivity_avatar.setAlpha(1.0f);
        mDonutProgress.setVisibility(View.GONE);
    }


    /**
     * Receives the certificate list request's reply. arg1 == 1 carries a CertPathResponse in obj;
     * any other arg1 carries an error message string.
     */
    protected Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == GET_CERT_PATH) {
                if (mDialog != null && mDialog.isShowing()) {
                    mDialog.dismiss();
                }
                if (msg.arg1 == 1) {
                    final CertPathResponse certPathResponse = (CertPathResponse) msg.obj;
                    if (certPathResponse.isSuccess()) {
                        if (certPathResponse.getData() != null) {
                            // Empties the grid list and refills it with the server's URLs, adds
                            // the same URLs to mNetImageUrls and the ids to urlArray. No
                            // placeholder is added here; entering edit mode adds it.
                            selectedPicture.removeAll(selectedPicture);
                            for (CherkImg cherkImg : certPathResponse.getData()) {
                                selectedPicture.add(cherkImg.getUrl());
                                mNetImageUrls.add(cherkImg.getUrl());
                                urlArray.add(cherkImg.getId());
                            }
                            adapter.setDataSet(selectedPicture);
                            adapter.notifyDataSetChanged();
                        }

                    } else {
                        ToastUtil.showToast(MyAuthUI.this, certPathResponse.getResultMsg());
                    }
                } else {
                    String err = (String) msg.obj;
                    UIHelper.ToastMessage(MyAuthUI.this, err);
                }
            }
        }
    };


}
