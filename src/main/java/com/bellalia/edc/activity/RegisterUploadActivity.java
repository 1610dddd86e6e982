/*
 * Lets the user fill up to three certificate image slots in a grid, uploads each image as soon as
 * it is cropped, and then submits the uploaded image URLs to the server. Tapping the add cell, or
 * choosing the modify option, opens a gallery. onActivityResult sends the first picked path into a
 * crop step, and the cropped file goes through saveLocalPath into uploadImage, which compresses it
 * and then uploads it. selectedPicture holds the grid entries, mNetImageUrls holds the URLs
 * confirmed by upload, and mUploadingPictureCount counts the uploads still running. The next
 * button submits only when no upload is pending and every image entry has a confirmed URL. The
 * server reply comes back through handler.
 */
package com.bellalia.edc.activity;

import android.app.AlertDialog;
import android.app.ProgressDialog;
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
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.baoyz.actionsheet.ActionSheet;
import com.bellalia.common.media.utils.ImageUtil;
import com.bellalia.common.toolbox.QiniuUploadTask;
import com.bellalia.common.utils.Logger;
import com.bellalia.common.utils.ToastUtil;
import com.bellalia.common.utils.UIHelper;
import com.bellalia.common.widget.DonutProgress;
import com.bellalia.community.activity.PhotoViewerActivity;
import com.bellalia.edc.adapter.ImageGridAdapter;
import com.bellalia.edc.http.HttpCommClient;
import com.bellalia.edc.http.bean.AddCheckImgResponse;
import com.bellalia.edc.utils.Constants;
import com.bellalia.edc.utils.StringJsonObjectRequest;
import com.bellalia.gallery.CustomGalleryActivity;
import com.bellalia.healthplanlibrary.doctor.common.BaseActivity;
import com.bellalia.healthplanlibrary.doctor.utils.CameraUtil;
import com.bellalia.healthplanlibrary.doctor.utils.volley.ObjectResult;
import com.bellalia.imsdk.ImSdk;
import com.bellalia.imsdk.net.UploadEngine7Niu;
import com.bellalia.mdt.MyApplication;
import com.bellalia.mdt.R;
import com.bellalia.mdt.fragment.MeFragment;
import com.bellalia.mdt.util.AppCommonUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

public class RegisterUploadActivity extends BaseActivity implements ActionSheet.ActionSheetListener, AdapterView.OnItemLongClickListener, AdapterView.OnItemClickListener {
    private static final int REQUEST_CODE_CAPTURE_CROP_PHOTO = 1;
    private static final int REQUEST_CODE_PICK_CROP_PHOTO = 2;
    private static final int REQUEST_CODE_CROP_PHOTO = 3;
    /**
     * Index of the grid cell last tapped. onItemClick sets it, and saveLocalPath, delDialog and
     * photoViewer act on the entry at this index, so it must still be valid when the crop result
     * or the dialog answer arrives.
     */
    int clickPosition;
    private static final String TAG = MeFragment.class.getSimpleName();
    private static final int ADD_CHERK_IMG = 112;
    protected ProgressDialog mProgressDialog;
    private File mCurrentFile;
    /**
     * Output URI of the pending crop. It is set before the crop starts and read back when
     * REQUEST_CODE_CROP_PHOTO returns; the returned Intent is not read for this.
     */
    private Uri mNewPhotoUri;
    /**
     * Sentinel entry for the add cell, compared with equals throughout. The list-editing code
     * keeps at most one, always as the last entry.
     */
    private String ADDPIC;
    private ImageGridAdapter adapter;
    @Nullable
    @BindView(R.id.get_call_code)
    TextView get_call_code;
    @Nullable
    @BindView(R.id.tvNoUpload)
    TextView tvNoUpload;
    @Nullable
    @BindView(R.id.title_tv)
    TextView title_tv;
    @Nullable
    @BindView(R.id.next_step_btn)
    Button mNextStepBtn;
    @Nullable
    @BindView(R.id.back_step_btn)
    Button btn_back;
    @Nullable
    @BindView(R.id.gridview)
    GridView gridView;
    @Nullable
    @BindView(R.id.sample_image_one)
    ImageView sample_image_one;
    @Nullable
    @BindView(R.id.sample_image_two)
    ImageView sample_image_two;
    @Nullable
    @BindView(R.id.sample_image_three)
    ImageView sample_image_three;
    @Nullable
    @BindView(R.id.update_photo_tip_layout)
    LinearLayout update_photo_tip_layout;


    /**
     * Grid entries in display order: the placeholder, a local file path while uploading, or the
     * remote URL once addListPic swaps it in.
     */
    private List<String> selectedPicture = new ArrayList<>();
    private List<String> urlArray = new ArrayList<>();
    private QiniuUploadTask uploadTask;
    private int qiniuNum = 0;
    private String onlyHospital = null;
    /**
     * URLs of finished uploads whose entries are still in the grid; these are what
     * onNextStepBtnClicked sends.
     */
    private List<String> mNetImageUrls  = new ArrayList<>();
    /**
     * Uploads started but not yet finished. uploadImage increments it; uploadComplete and
     * uploadFailure decrement it.
     */
    private int mUploadingPictureCount;
    Intent intent;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_register_upload);

        // Views must be bound before initView, which uses gridView, title_tv and mNextStepBtn.
        ButterKnife.bind(this);
        setTheme(R.style.ActionSheetStyleiOS7);

        initView();
    }


    private void initView() {
        ADDPIC = "drawable://2131230840";
        adapter = new ImageGridAdapter(this);
        gridView.setOnItemClickListener(this);
        gridView.setOnItemLongClickListener(this);
        gridView.setAdapter(adapter);

        // The list starts with only the placeholder, giving one add cell. With size 1, the check
        // below always dims the next button (alpha 120) and makes it unclickable.
        selectedPicture.add(ADDPIC);
        adapter.setDataSet(selectedPicture);
        adapter.notifyDataSetChanged();
        // A non-empty onlyHospital extra changes the title text and shows the sample-certificate
        // tip layout.
        onlyHospital = getIntent().getStringExtra("onlyHospital");
        if (!TextUtils.isEmpty(onlyHospital)) {
            title_tv.setText("申请平台认证");
            update_photo_tip_layout.setVisibility(View.VISIBLE);
        }
        if (selectedPicture.size() > 1) {
            mNextStepBtn.setBackgroundResource(R.drawable.button_green_bg);
            mNextStepBtn.getBackground().setAlpha(255);
            mNextStepBtn.setClickable(true);
        } else {
            mNextStepBtn.getBackground().setAlpha(120);
            mNextStepBtn.setClickable(false);
        }
    }

    @Nullable
    @OnClick(R.id.tvNoUpload)
    void onNoUpload(){
        AppCommonUtils.logout();
    }


    @Nullable
    @OnClick(R.id.back_step_btn)
    void onBackStepBtnClicked() {
        finish();
    }

    @Nullable
    @OnClick(R.id.sample_image_one)
    void sample_image_oneClicked(){
        goViewRes(R.drawable.zhengshu1);
    }

    @Nullable
    @OnClick(R.id.sample_image_two)
    void sample_image_twoClicked(){
        goViewRes(R.drawable.zhengshu2);
    }

    @Nullable
    @OnClick(R.id.sample_image_three)
    void sample_image_threeClicked(){
        goViewRes(R.drawable.zhengshu3);
    }

    private void goViewRes(int resId){
        Intent intent = new Intent(context, PhotoViewerActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // The drawable resource goes through ImageUtil.checkUrlForLoader, so PhotoViewerActivity
        // gets it in the same extra that photoViewer uses for paths and URLs.
        intent.putExtra("intent_extra_image_url", ImageUtil.checkUrlForLoader(null, resId));
        context.startActivity(intent);
    }

    @Nullable
    @OnClick(R.id.next_step_btn)
    void onNextStepBtnClicked() {
        if (selectedPicture.size() > 1) {
            // Submission is refused while any upload is still running, because mNetImageUrls is
            // not yet complete.
            if (mUploadingPictureCount > 0) {
                ToastUtil.showToast(this, R.string.uploading_picture_tips);
                return;
            }
            // Every non-placeholder entry must already be an uploaded URL. A local path left by a
            // failed upload stops submission with an upload-failed toast.
            for (String pic : selectedPicture) {
                if (!ADDPIC.equals(pic) && !mNetImageUrls.contains(pic)) {
                    ToastUtil.showToast(context, "上传证书失败");
                    return;
                }
            }
            // The reply arrives on handler with what set to ADD_CHERK_IMG.
            HttpCommClient.getInstance().addDoctorCheckImage(RegisterUploadActivity.this, handler, ADD_CHERK_IMG, makeImageUrls(mNetImageUrls));
        } else {
            ToastUtil.showToast(context, "请上传证书");
        }
    }




    /**
     * Joins the URLs with commas and no trailing separator; for example, [a, b, c] gives "a,b,c".
     * A null list and an empty list both give an empty string.
     */
    private String makeImageUrls(List<String> urlList) {
        if (urlList == null) {
            return "";
        }

        StringBuilder sb = new StringBuilder();
        int size = urlList.size();
        for (int i = 0; i < size; i++) {
            sb.append(urlList.get(i));
            if (i < size - 1) {
                sb.append(",");
            }
        }
        return sb.toString();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        Logger.w(TAG, "onActivityResult():requestCode:" + requestCode + ",resultCode:" + resultCode);
        // The gallery result carries the chosen file paths in the allPath extra. Only the first
        // path is used, and it is cropped into a fresh media URI kept in mNewPhotoUri.
        if (requestCode == REQUEST_CODE_PICK_CROP_PHOTO) {
            if (resultCode != RESULT_OK) {
                return;
            }
            String path[] = data.getStringArrayExtra("allPath");
            if (path == null || path.length == 0) {
                return;
            }
            String localPath = path[0];

            Uri newUri = Uri.fromFile(new File(localPath));
            mNewPhotoUri = CameraUtil.getOutputMediaFileUri(context, CameraUtil.MEDIA_TYPE_IMAGE);
            CameraUtil.cropImageNoOutputXY(this, newUri, mNewPhotoUri, REQUEST_CODE_CROP_PHOTO, 0, 0);
        } else if (requestCode == REQUEST_CODE_CROP_PHOTO) {
            // A cancelled crop changes nothing. A successful crop puts its output path into the
            // slot at clickPosition.
            if (resultCode == RESULT_OK) {
                if (mNewPhotoUri != null) {

                    mCurrentFile = new File(mNewPhotoUri.getPath());
                    Logger.e(TAG, "mNewPhotoUri:" + mNewPhotoUri);
                    Logger.e(TAG, "mCurrentFile:" + mCurrentFile);

                    saveLocalPath(mNewPhotoUri.getPath());
                } else {
                    ToastUtil.showToast(context, R.string.c_crop_failed);

                }
            }
        }
    }


    private void saveLocalPath(String path) {
        // Replaces the tapped slot. If that slot held an uploaded URL, the URL is dropped from
        // mNetImageUrls so the replaced image is not submitted; replacing the placeholder removes
        // nothing.
        String oldPath = selectedPicture.set(clickPosition, path);
        mNetImageUrls.remove(oldPath);

        //控制是否大于3
        if (selectedPicture.size() < 3 && !ADDPIC.equals(selectedPicture.get(selectedPicture.size() - 1))) {
            selectedPicture.add(ADDPIC);
        }

        adapter.setDataSet(selectedPicture);
        adapter.notifyDataSetChanged();

        // A size above 1 means at least one image entry, as in [p1, ADD], so the next button is
        // enabled.
        if (selectedPicture.size() > 1) {
            mNextStepBtn.setBackgroundResource(R.drawable.button_green_bg);
            mNextStepBtn.getBackground().setAlpha(255);
            mNextStepBtn.setClickable(true);
        } else {
            mNextStepBtn.getBackground().setAlpha(120);
            mNextStepBtn.setClickable(false);
        }

        uploadImage(path);
    }

    /**
     * 压缩后上传图片，压缩失败则上传原图
     */
    private void uploadImage(final String path) {
        // The upload is counted before compression starts, so onNextStepBtnClicked blocks
        // submission during compression too.
        mUploadingPictureCount++;
        File file = new File(path);
        Luban.get(this)
                .load(file)
                .putGear(Luban.THIRD_GEAR)
                .setCompressListener(new OnCompressListener() { //设置回调
                    @Override
                    public void onStart() {
                    }

                    @Override
                    public void onSuccess(File file) {
                        // Uploads the compressed file but keys both listeners by the original
                        // path, which is the value selectedPicture and the grid hold.
                        UploadEngine7Niu.uploadPatientFile(file.getAbsolutePath(), new FileUpListener(path), new FileProgressListener(path));
                    }

                    @Override
                    public void onError(Throwable e) {
                        // If compression fails, the original file is uploaded instead, still keyed
                        // by path.
                        UploadEngine7Niu.uploadPatientFile(path, new FileUpListener(path), new FileProgressListener(path));
                    }
                }).launch();
    }



    /**
     * Carries the local path so each progress callback updates the cell of its own image when
     * several uploads run at once.
     */
    private class FileProgressListener implements UploadEngine7Niu.UploadProgress7Niu {
        private String mLocalPath;

        public FileProgressListener(String localPath) {
            mLocalPath = localPath;
        }

        @Override
        public void onProgress(double percent) {
            updateProgressBar(mLocalPath, percent);
        }
    }

    private void addListPic(String url, String path) {
        // If the entry was deleted or replaced before its upload finished, indexOf returns -1 and
        // the URL is ignored, so it is never submitted. With duplicate paths, only the first match
        // is swapped.
        int index = selectedPicture.indexOf(path);
        if (index != -1) {
            selectedPicture.set(index, url);
            //添加上传图片地址
            mNetImageUrls.add(url);
        }

    }

    private void uploadComplete(String localPath) {
        // The counter drops before the view lookup so it stays balanced even when no cell with
        // this tag is found.
        mUploadingPictureCount--;
        View view = gridView.findViewWithTag(localPath);
        if (view == null) {
            return;
        }

        ImageView imageView = (ImageView) view.findViewById(R.id.imageView);
        imageView.setAlpha(1.0f);

        DonutProgress progressBar = (DonutProgress) view.findViewById(R.id.donut_progress);
        progressBar.setVisibility(View.GONE);
    }

    private void uploadFailure(String localPath) {
        // Only the progress ring is hidden; the entry keeps its local path, which makes
        // onNextStepBtnClicked refuse submission until that slot is replaced or deleted.
        mUploadingPictureCount--;
        View view = gridView.findViewWithTag(localPath);
        if (view == null) {
            return;
        }

        DonutProgress progressBar = (DonutProgress) view.findViewById(R.id.donut_progress);
        progressBar.setVisibility(View.GONE);
    }

    private void updateProgressBar(String localPath, double percent) {
        View view = gridView.findViewWithTag(localPath);
        if (view == null) {
            return;
        }

        ImageView imageView = (ImageView) view.findViewById(R.id.imageView);
        // Dims the image while it uploads; uploadComplete sets the alpha back to 1.0.
        imageView.setAlpha(0.4f);

        // percent is a fraction that is truncated to a whole percentage; for example, 0.375 gives
        // 37.
        int hPercent = (int) (percent * 100);

        DonutProgress progressBar = (DonutProgress) view.findViewById(R.id.donut_progress);
        progressBar.setVisibility(View.VISIBLE);
        progressBar.setProgress(hPercent);
    }

    /**
     * When arg1 is 1, obj is an AddCheckImgResponse; any other arg1 means obj is an error message
     * string.
     */
    protected Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == ADD_CHERK_IMG) {
                if (msg.arg1 == 1) {
                    AddCheckImgResponse response = (AddCheckImgResponse) msg.obj;
                    if (response.isSuccess()) {
                        if (response.getData() != null) {
                            // mDialog comes from BaseActivity. A successful response with data
                            // dismisses it, posts the status update and calls MyAuthUI.openUI for
                            // the current user.
                            if (mDialog.isShowing()) {
                                mDialog.dismiss();
                            }
                            updateStatus();
                            MyAuthUI.openUI(mThis, MyApplication.getInstance().mUserInfo.user,1);

                        }
                    } else {
                        ToastUtil.showToast(RegisterUploadActivity.this, response.getResultMsg());
                    }
                } else {
                    String errMsg = (String) msg.obj;
                    UIHelper.ToastMessage(RegisterUploadActivity.this, errMsg);
                }
            }
        }

    };

    /**
     * Posts userId and access_token to Constants.UPDATE_STATUS, and is skipped when the IM user id
     * is empty. The retry policy gives a 5000 ms timeout, one retry and a backoff multiplier of
     * 1.0; a network error shows a toast.
     */
    private void updateStatus(){
        String userId = ImSdk.getInstance().userId;
        String token = ImSdk.getInstance().accessToken;
        if(TextUtils.isEmpty(userId)){
            return;
        }
        final HashMap<String, String> params = new HashMap<>();
        params.put("userId", userId);
        params.put("access_token", token);
        StringJsonObjectRequest<String> req = new StringJsonObjectRequest<>(this,
                Constants.UPDATE_STATUS, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                ToastUtil.showErrorNet(context);
            }
        }, new StringJsonObjectRequest.Listener<String>() {
            @Override
            public void onResponse(ObjectResult<String> result) {
                if(result != null){
                    result.getResultCode();
                }
            }
        }, String.class, params);
        req.setRetryPolicy(new DefaultRetryPolicy(5000, 1, 1.0F));
        addDefaultRequest(req);
    }


    @Override
    public void onOtherButtonClick(ActionSheet actionSheet, int index) {
        // The index follows the order of setOtherButtonTitles in onItemClick. 0 reopens the
        // gallery so the new image replaces the slot at clickPosition, 1 asks to delete, and 2
        // shows the full image.
        if (index == 0) {
            CustomGalleryActivity.openUi(this, false, 2);
        } else if (index == 1) {
            delDialog();
        } else if (index == 2) {
            photoViewer();
        }
    }

    /**
     * 拍照
     */
    private void takePhoto() {
        mNewPhotoUri = CameraUtil.getOutputMediaFileUri(context, CameraUtil.MEDIA_TYPE_IMAGE);
        CameraUtil.captureImage(this, mNewPhotoUri, REQUEST_CODE_CAPTURE_CROP_PHOTO);
    }

    /**
     * 相册
     */
    private void selectPhoto() {
        CameraUtil.pickImageSimple(this, REQUEST_CODE_PICK_CROP_PHOTO);
    }

    @Override
    public void onBackPressed() {
        doBack();
    }

    private void doBack() {
        finish();
    }


    @Override
    public void onDismiss(ActionSheet actionSheet, boolean isCancel) {

    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Records the tapped index before branching, because the gallery result and the action
        // sheet both act on clickPosition later.
        String tag = adapter.getDataSet().get(position);
        this.clickPosition = position;
        if (tag.equals(ADDPIC)) {
            CustomGalleryActivity.openUi(this, false, 2);
        } else {
            ActionSheet.createBuilder(this, getSupportFragmentManager())
                    .setCancelButtonTitle("取消")
                    .setOtherButtonTitles("修改", "删除", "查看大图")
                    .setCancelableOnTouchOutside(true)
                    .setListener(this).show();
        }
    }

    @Override
    public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
        return false;//false-->同时触发两个监听
    }

    public void delDialog() {
        android.app.AlertDialog.Builder builder = new android.app.AlertDialog.Builder(this);
        builder.setMessage("确认删除吗？");
        builder.setTitle("提示");
        builder.setPositiveButton("确认", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Removes the tapped entry and its URL, if it was uploaded, then restores a
                // trailing placeholder when fewer than three entries remain. For example, [p1, p2,
                // p3] minus p2 gives [p1, p3, ADD].
                String picPath = selectedPicture.remove(clickPosition);
                mNetImageUrls.remove(picPath);
                if (selectedPicture.size() == 0) {
                    selectedPicture.add(ADDPIC);
                } else if (selectedPicture.size() < 3 && selectedPicture.size() > 0 && !ADDPIC.equals(selectedPicture.get(selectedPicture.size() - 1))) {
                    selectedPicture.add(ADDPIC);
                }

                adapter.setDataSet(selectedPicture);
                adapter.notifyDataSetChanged();
                if (selectedPicture.size() > 1) {
                    mNextStepBtn.setBackgroundResource(R.drawable.button_green_bg);
                    mNextStepBtn.getBackground().setAlpha(255);
                    mNextStepBtn.setClickable(true);
                } else {
                    mNextStepBtn.getBackground().setAlpha(120);
                    mNextStepBtn.setClickable(false);
                }
            }
        });
        builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        android.app.AlertDialog alert = builder.create();
        alert.show();
    }


    public void photoViewer() {
        Intent intent = new Intent(this, PhotoViewerActivity.class);
        // Passes the entry as stored, which is a local path or an uploaded URL depending on how
        // far its upload got.
        intent.putExtra("intent_extra_image_url", selectedPicture.get(clickPosition));
        startActivity(intent);
    }


    private class FileUpListener implements UploadEngine7Niu.UploadObserver7Niu {
        String path;

        public FileUpListener(String path) {
            this.path = path;
        }

        @Override
        public void onUploadSuccess(String success) {
            // The success string is stored by addListPic as the entry's remote address and is
            // later submitted as one of the image URLs.
            uploadComplete(path);
            addListPic(success, path);
        }
        @Override
        public void onUploadFailure(String error) {
            uploadFailure(path);
            ToastUtil.showToast(context, "上传证书失败");
        }
    }
}
