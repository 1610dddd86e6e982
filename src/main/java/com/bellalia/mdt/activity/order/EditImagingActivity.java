/*
 * Screen for adding or editing one imaging or pathology record. It reads a JSON start parameter
 * from the intent. When a material id is present, it loads the existing record from the server.
 * The user then picks images, text and a check time, and the screen posts them back. The endpoint
 * path is chosen the same way for loading and saving, and the isWYImage flag takes precedence over
 * the type extra. Saving is refused until a time is set and every grid item of a non-WY record has
 * a url; on success the screen returns RESULT_OK and closes.
 */
package com.bellalia.mdt.activity.order;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.android.volley.Request;
import com.bellalia.common.adapter.ViewHolder;
import com.bellalia.common.async.SimpleResultListenerV2;
import com.bellalia.common.utils.TimeUtils;
import com.bellalia.common.utils.ToastUtil;
import com.bellalia.common.utils.VolleyUtil;
import com.bellalia.gallery.CustomGalleryActivity;
import com.bellalia.healthplanlibrary.activity.BaseActivity;
import com.bellalia.healthplanlibrary.activity.ViewImgActivity;
import com.bellalia.healthplanlibrary.adapter.UpImgGridAdapter;
import com.bellalia.healthplanlibrary.doctor.widget.dialog.TimeDialog;
import com.bellalia.healthplanlibrary.entity.ImageInfo;
import com.bellalia.mdt.R;
import com.bellalia.mdt.UrlConstants;
import com.bellalia.healthplanlibrary.patient.ui.WebActivity;
import com.bellalia.mdt.entity.ImagingInfo;
import com.bellalia.mdt.entity.WebImagingParam;
import com.bellalia.mdt.net.MdtRequest;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 编辑影像资料
 */

public class EditImagingActivity extends BaseActivity{

    /**
     * Request code the gallery is opened with from the add tile of the grid.
     */
    private static final int REQ_CODE_ADD = 1001;
    /**
     * Intent extra selecting the record kind. A missing extra reads as 0, which is TYPE_IMAGING;
     * any value other than TYPE_IMAGING is treated as pathology when building URLs.
     */
    public static String INTENT_TYPE = "type";
    public static int TYPE_IMAGING = 0;
    public static int TYPE_PATHOLOGY = 1;
    private GridView gv;
    private WebImagingParam mStartData;
    private View vRoot;
    private TextView tvTime;
    private EditText etContent;
    private UpImgGridAdapter mAdapter;
    /**
     * Check time in milliseconds, the same unit as System.currentTimeMillis used in
     * showTimeDialog. 0 means no time chosen: commitData refuses to save, and the time dialog
     * starts at the current time.
     */
    private long mTime;
    private int mType;
    /**
     * Record returned by fetchData. It stays null for new records or until the load succeeds, so
     * tapping a WY image does nothing before then.
     */
    private ImagingInfo mInfo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit_imaging);
        // start_data carries a WebImagingParam as a JSON string; a missing extra yields null and
        // ends the screen just below.
        mStartData = JSON.parseObject(getIntent().getStringExtra("start_data"),WebImagingParam.class);
        mType = getIntent().getIntExtra(INTENT_TYPE,0);
        if(mStartData == null){
            ToastUtil.showToast(mThis,"数据错误");
            // The return stops the rest of setup, which dereferences mStartData throughout.
            finish();return;
        }
        vRoot = findViewById(R.id.root_layout);
        ViewHolder holder = ViewHolder.get(mThis,vRoot);
        if(mType == TYPE_PATHOLOGY){
            holder.setText(R.id.title,"病理资料");
        }
        gv = (GridView) findViewById(R.id.gv);
        tvTime = (TextView) findViewById(R.id.tv_time);
        etContent = (EditText) findViewById(R.id.et_content);
        mAdapter = new UpImgGridAdapter(mThis);
        // A WY record is shown as a single icon image, so the grid is limited to one entry and its
        // delete control is hidden.
        if(mStartData.isWYImage){
            mAdapter.setMaxNum(1);
            mAdapter.setHideDelete(true);
        }
        // An empty materialId means a new record with nothing to load; otherwise the fields are
        // filled in when fetchData's request succeeds.
        if(!TextUtils.isEmpty(mStartData.materialId)){
            fetchData();
        }
        gv.setAdapter(mAdapter);
        gv.setOnItemClickListener(itemClick);
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.btn_confirm:
                commitData();
                break;
            case R.id.ll_time:
                showTimeDialog();
                break;
        }
    }

    /**
     * Loads the record named by materialId with a GET; e.g. a non-WY pathology entry with id 42
     * reads /illhistory/record/pathology/42. The progress dialog is shown after the request is
     * queued and dismissed by either callback.
     */
    private void fetchData() {
        String url;
        if(mStartData.isWYImage){
            url = UrlConstants.getUrl("/illhistory/record/imagingWeiyun");
        }else if(mType == TYPE_IMAGING){
            url = UrlConstants.getUrl("/illhistory/record/imaging");
        }else{
            url = UrlConstants.getUrl("/illhistory/record/pathology");
        }
        url += "/" + mStartData.materialId;
        SimpleResultListenerV2 listener = new SimpleResultListenerV2() {
            @Override
            public void onSuccess(String json) {
                getProgressDialog().dismiss();
                ImagingInfo info = JSON.parseObject(json,ImagingInfo.class);
                mInfo = info;
                // Non-WY records carry a list of images, while a WY record is shown through its
                // iconUrl wrapped as one ImageInfo.
                if(!mStartData.isWYImage){
                    mAdapter.addPicUrlList(info.imageList);
                }else{
                    ImageInfo iconImage = new ImageInfo();
                    iconImage.path = info.iconUrl;
                    mAdapter.addPicUrl(iconImage);
                }
                mAdapter.notifyDataSetChanged();
                ViewHolder holder = ViewHolder.get(mThis,vRoot);
                holder.setText(R.id.et_content,info.text);
                // Copying checkTime into mTime lets a loaded record be saved again without
                // reopening the time dialog.
                mTime = info.checkTime;
                holder.setText(R.id.tv_time, TimeUtils.s_long_2_str(info.checkTime));
            }

            @Override
            public void onError(String e) {
                ToastUtil.showToast(mThis,e);
                getProgressDialog().dismiss();
            }
        };
        MdtRequest req = new MdtRequest(Request.Method.GET,url,listener);
        VolleyUtil.getQueue(mThis).add(req);
        getProgressDialog().show();
    }

    /**
     * Saves with a POST to the same path fetchData chooses. With a materialId the id is appended;
     * otherwise the base path is used and illHistoryInfoId is sent in the body instead.
     */
    private void commitData() {
        HashMap<String, Object> params = new HashMap<>();
        String url;
        if(mStartData.isWYImage){
            url = UrlConstants.getUrl("/illhistory/record/imagingWeiyun");
        }else if(mType == TYPE_IMAGING){
            url = UrlConstants.getUrl("/illhistory/record/imaging");
        }else{
            url = UrlConstants.getUrl("/illhistory/record/pathology");
        }
        if(!TextUtils.isEmpty(mStartData.materialId)){
            url += "/" + mStartData.materialId;
        }else{
            params.put("illHistoryInfoId",mStartData.illHistoryInfoId);
        }
        SimpleResultListenerV2 listener = new SimpleResultListenerV2() {
            @Override
            public void onSuccess(String json) {
                getProgressDialog().dismiss();
                ToastUtil.showToast(mThis,"提交成功");
                setResult(Activity.RESULT_OK);
                finish();
            }

            @Override
            public void onError(String e) {
                ToastUtil.showToast(mThis,e);
                getProgressDialog().dismiss();
            }
        };
        // Validation runs after the listener is built but before anything is queued, so an early
        // return sends nothing and shows no progress dialog.
        if(mTime == 0){
            ToastUtil.showToast(mThis,"请选择时间");
            return ;
        }
        params.put("text",etContent.getText().toString());
        params.put("checkTime",mTime);
        // WY records send no imageList. For the others, every grid item must already have a url,
        // and a single empty url aborts the whole save.
        if(!mStartData.isWYImage){
            List<ImageInfo> list = new ArrayList<>();
            for(UpImgGridAdapter.UpImgGridItem item : mAdapter.getData()){
                if(TextUtils.isEmpty(item.url)){
                    ToastUtil.showToast(mThis,"还有图片未成功上传");
                    return ;
                }else{
                    list.add(ImageInfo.fromUpImg(item));
                }
            }
            params.put("imageList",list);
        }
        MdtRequest req = new MdtRequest(Request.Method.POST,url,listener);
        req.setJsonObject(params);
        VolleyUtil.getQueue(mThis).add(req);
        getProgressDialog().show();
    }

    /**
     * The add tile opens the multi-select gallery. Other tiles open the image viewer at that
     * position for normal records, or the record's htmlUrl in a web page for WY records once mInfo
     * has loaded.
     */
    private AdapterView.OnItemClickListener itemClick = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            if(mAdapter.getItem(position).isAdd){
                CustomGalleryActivity.openUi(mThis, true, REQ_CODE_ADD);
            }else if(!mStartData.isWYImage){
                ViewImgActivity.OpenUi(mThis,mAdapter.getImageInfoList(),position);
            }else if(mInfo != null){
                Intent it = new Intent(mThis, WebActivity.class).putExtra("url",mInfo.htmlUrl);
                startActivity(it);
            }
        }
    };
    /**
     * 相册选择
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Cancelled picks and results without an allPath array leave the grid unchanged.
        if (resultCode != RESULT_OK)
            return;
        String[] paths = data.getStringArrayExtra("allPath");
        if (paths == null)
            return;
        for (String s : paths) {
            // Each picked path is added as a local picture; commitData rejects any item whose url
            // is still empty.
            mAdapter.addLocalPic(s, true);
        }
        mAdapter.notifyDataSetChanged();
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Opens the time picker preset to the chosen time, or to now when none is set. The picked
     * string is parsed back into mTime and shown as-is in tvTime.
     */
    private void showTimeDialog() {
        long time = mTime;
        if(time == 0) time = System.currentTimeMillis();
        TimeDialog dialog = new TimeDialog(mThis,TimeUtils.s_long_2_str(time));
        dialog.setOnTimeResultListener(new TimeDialog.OnTimeResultListener() {
            @Override
            public void onTimeResult(String time) {
                mTime = TimeUtils.s_str_2_long(time);
                tvTime.setText(time);
            }
        });
        dialog.show();
    }
}
