/*
 * Collects and submits a drug-use report for an order, made of a swipeable list of chosen drugs, a
 * free-text field and up to eight photos. Drugs come from the launching intent or from
 * SelectDrugActivity. Each drug can be filled in through CompleteDrugUseActivity and is written
 * back into the list by index. Picked photos are compressed and uploaded at once, with progress
 * drawn on the grid cell found by its path tag, and a pending count blocks submission until every
 * upload has answered. On submit the drugs become JSON and the uploaded image keys are joined with
 * commas, both sent through HttpComm; the reply arrives on the handler, which finishes with
 * RESULT_OK on success.
 */
package com.bellalia.edc.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import com.bellalia.common.utils.DisplayUtil;
import com.bellalia.common.utils.StringUtils;
import com.bellalia.common.utils.TimeUtils;
import com.bellalia.common.utils.ToastUtil;
import com.bellalia.common.widget.DonutProgress;
import com.bellalia.common.widget.NoScrollerGridView;
import com.bellalia.common.widget.NoScrollerListView;
import com.bellalia.common.widget.swipeListview.SwipeListView;
import com.bellalia.community.activity.BaseActivity;
import com.bellalia.community.activity.PhotoViewerActivity;
import com.bellalia.edc.adapter.ChoiceDrugCallBackAdapter;
import com.bellalia.edc.adapter.DrugUseConditionDrugAdapter;
import com.bellalia.edc.entity.DrugInfosItem;
import com.bellalia.gallery.CustomGalleryActivity;
import com.bellalia.healthplanlibrary.doctor.entity.DrugInfo;
import com.bellalia.healthplanlibrary.doctor.http.HttpComm;
import com.bellalia.healthplanlibrary.doctor.http.HttpCommClient;
import com.bellalia.healthplanlibrary.doctor.http.bean.ImgBean;
import com.bellalia.healthplanlibrary.doctor.utils.FileUtil;
import com.bellalia.healthplanlibrary.entity.DrugUseItem;
import com.bellalia.imsdk.net.UploadEngine7Niu;
import com.bellalia.mdt.R;
import com.bellalia.mediecinelibraryrealizedoctor.entity.MedicineInfo;
import com.google.gson.Gson;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.io.FileNotFoundException;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Acts as its own click listener and as the text watcher of the editor. The fields below are
 * shared between the UI callbacks and the upload listeners, which find grid cells and list entries
 * by local file path.
 */
public class DrugUseConditionActivity extends BaseActivity implements View.OnClickListener,
        TextWatcher {

    private SwipeListView drug_list;// 药品信息
    private EditText drug_use_et;// 用药情况编辑框
    private Button add_btn;
    private Button submit_btn;

    private NoScrollerGridView gridview;// 图片
    private NoScrollerListView listview;// 回调药品
    private GridAdapter adapter;
    public boolean isShowDel;// 是否显示删除删除图片的按钮
    /**
     * Local paths of the photos in grid order. While there are fewer than eight photos, the ADDPIC
     * marker sits last and shows the add tile; uploadImages inserts new paths just before it.
     */
    private ArrayList<String> selectedPicture = new ArrayList<String>();
    /**
     * Marker value compared with equals to tell the add tile from a photo path; getUrlStr also
     * skips it.
     */
    private String ADDPIC = "add";
    private LayoutInflater inflater;
    private DrugUseConditionDrugAdapter drugUseConditionDrugAdapter;
    // 正在上传的图片数量
    private int mUploadingPictureCount;
    // 已上传的图片
    private List<ImgBean> mListBean = new ArrayList<ImgBean>();
    /**
     * Local paths whose upload has started but not yet answered; when it empties, an upload
     * callback dismisses the dialog.
     */
    private ArrayList<String> uploadList = new ArrayList<String>();
    /**
     * Maps each uploaded local path to the key the upload engine returned for it.
     */
    private Map<String, String> uploadedKeys = new HashMap<String, String>();
    private HttpComm client;
    private String from;
    private String groupId;// 医患组id
    private String orderId;// 订单ID
    // 回调的药品信息
    private ChoiceDrugCallBackAdapter listAdapter;
    private String choiceDrugStr = "";
    private boolean isEditText = false;// 输入框是否有输入
    private boolean isChoiceDrug = false;// 是否选择了药品
    private boolean isImg = false;// 是否选择了图片

    /**
     * Request codes that onActivityResult uses to route results from the gallery, the drug picker
     * and the completion screen.
     */
    private static final int REQUEST_PICK = 1101;
    private static final int REQUEST_DRUG = 0x4;// 添加药品重新返回
    /**
     * Used as msg.what for the addDrugCase reply, so the handler can tell this reply from other
     * messages.
     */
    private static final int COMMIT_USE_DRUG = 1;// 提交用药情况处理消息

    private static final int REQUEST_COMPLETE_USE = 1102;// 完成药品用药情况填写
    /**
     * Set by goComplete before it opens the completion screen, and read when the result comes back
     * to replace the same list slot.
     */
    private int mCurrentIndex;// 正在填写完成用药情况的药品在列表中的位置
    private String setDrugGoodsIds = ""; // 当前药品goods_id

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // initView must run before initData, because initData attaches an adapter to drug_list.
        // initClick comes last because it uses the grid and its adapter.
        setContentView(R.layout.drug_use_condition);
        from = getIntent().getStringExtra("from");
        initView();
        initData();
        initClick();
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            // 选择药品
            case R.id.add_btn:
                Intent intents = new Intent(this, SelectDrugActivity.class);
                // Passes the current drug list so the picker can start from the drugs already
                // chosen.
                if (null != drugUseConditionDrugAdapter && null != drugUseConditionDrugAdapter.getmList()) {
                    intents.putExtra("druglist", (Serializable) drugUseConditionDrugAdapter.getmList());
                }
                startActivityForResult(intents, REQUEST_DRUG);
                break;
            // 发送
            case R.id.submit_btn:
                // Blocks submission while any upload has not yet reported success or failure, so
                // that getUrlStr sees every finished image.
                if (mUploadingPictureCount > 0) {
                    ToastUtil.showToast(this, R.string.uploading_picture_tips);
                    return;
                }
                String money = drug_use_et.getText().toString();
                // A report needs at least one drug or some text in the editor. Photos alone do not
                // count; money holds the editor text.
                if ((drugUseConditionDrugAdapter == null || drugUseConditionDrugAdapter.getmList()
                        .size() == 0) && money.equals("")) {
                    ToastUtil.showToast(this, "请选择用药情况");
                    return;
                }
                // Stays an empty string when no drug adapter exists. When an adapter exists with
                // an empty list, Gson turns the list into "[]".
                String druge="";
                if (null != drugUseConditionDrugAdapter){
                    List<DrugInfosItem> drugInfos = new ArrayList<>();
                    if (drugUseConditionDrugAdapter.getmList() .size() > 0) {
                        for (int i = 0; i < drugUseConditionDrugAdapter
                                .getmList().size(); i++) {
                            DrugInfo info = drugUseConditionDrugAdapter.getmList().get(
                                    i);
                            DrugUseItem item = info.getUseItem();
                            // Every drug must have a start time. The first drug without one stops
                            // the whole submit, and no request is sent.
                            if (TextUtils.isEmpty(item.drugTime)){
                                ToastUtil.showToast(this, "请设置用药时间");
                                return;
                            }
                            DrugInfosItem drugsInfo = new DrugInfosItem();
                            drugsInfo.setDrugId(item.getId());
                            drugsInfo.ifFake = info.ifFake;
                            drugsInfo.drugName = info.getDrugName();
                            // The start time string is converted by TimeUtils.s_str_2_long and
                            // sent as a decimal string. The end time is optional and is added only
                            // when set.
                            drugsInfo.setTime(TimeUtils.s_str_2_long(item.getDrugTime()) + "");
                            if (!TextUtils.isEmpty(item.drugEndTime))
                                drugsInfo.endTime = TimeUtils.s_str_2_long(item.drugEndTime) + "";
                            drugsInfo.usage = info.getDrugDesp();

                            drugInfos.add(drugsInfo);
                        }
                    }
                    Gson gson = new Gson();
                    druge = gson.toJson(drugInfos);
                }


                // The dialog stays up until the handler receives COMMIT_USE_DRUG.
                showDialog();
                // The reply is posted to handler with COMMIT_USE_DRUG. The image part is the
                // comma-joined key list from getUrlStr, and is empty when no upload has succeeded.
                client.addDrugCase(this, handler, COMMIT_USE_DRUG, orderId,
                        druge,money, getUrlStr());
                break;
        }
    }

    private String getDateStr() {
        Calendar calendar = Calendar.getInstance(Locale.CHINA);
        int year = calendar.get(Calendar.YEAR);
        int month = calendar.get(Calendar.MONTH) + 1;
        int day = calendar.get(Calendar.DAY_OF_MONTH);
        String m = formatTime(month);
        String d = formatTime(day);
        return year + "-" + m + "-" + d;
    }

    private String formatTime(int time) {
        return time < 10 ? ("0" + time) : time + "";
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Any non-empty text marks the editor as filled and enables the submit button.
        if (!TextUtils.isEmpty(drug_use_et.getText().toString())) {
            isEditText = true;
            commitBtnVisible();
        } else {
            isEditText = false;
            commitBtnInvisible();
        }
    }

    @Override
    public void afterTextChanged(Editable s) {
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed results are ignored, so data is read only when the called screen
        // reported success.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case REQUEST_PICK:
                    // The gallery returns the chosen local paths under "allPath"; an empty choice
                    // changes nothing.
                    String[] allPathes = data.getStringArrayExtra("allPath");
                    if (allPathes == null || allPathes.length == 0) {
                        return;
                    }
                    uploadImages(allPathes);

                    break;
                // 选择药品
                case REQUEST_DRUG:
                    // The adapter is rebuilt from the picker's returned list, so that list
                    // replaces the earlier one, including any usage already filled in.
                    List<DrugInfo> listDrugInfo = (List<DrugInfo>) data
                            .getSerializableExtra("druglist");
                    drugUseConditionDrugAdapter = new DrugUseConditionDrugAdapter(this,
                            DisplayUtil.dip2px(this, 60f),
                            new DrugUseConditionDrugAdapter.IOnItemRightClickListener() {
                                @Override
                                public void onRightClick(View v, int position) {
                                    // A swipe's right-side action removes the drug at that
                                    // position from the list that is later submitted.
                                    drugUseConditionDrugAdapter.getmList().remove(position);
                                    drugUseConditionDrugAdapter.notifyDataSetChanged();
                                }
                            }
                    );
                    drugUseConditionDrugAdapter.setmList(listDrugInfo);
                    drugUseConditionDrugAdapter.notifyDataSetChanged();
                    drug_list.setAdapter(drugUseConditionDrugAdapter);
                    break;

                case REQUEST_COMPLETE_USE:
                    DrugInfo drugInfo = (DrugInfo) data.getSerializableExtra("res");
                    if (drugInfo != null) {
                        // The list may have shrunk while the completion screen was open, so the
                        // stored index is checked before the entry is replaced.
                        if (drugUseConditionDrugAdapter != null
                                && drugUseConditionDrugAdapter.getmList().size() > mCurrentIndex) {
                            drugUseConditionDrugAdapter.getmList().set(mCurrentIndex, drugInfo);
                            drugUseConditionDrugAdapter.notifyDataSetChanged();
                        }
                    }
                    break;
            }
        }

    }

    private void initView() {
        setTitle(getResources().getString(R.string.drug_use_condition));

        inflater = LayoutInflater.from(this);

        drug_list = (SwipeListView) getViewById(R.id.drug_list);
        // Matches the 60dp right-side width given to the drug adapter, so the revealed action fits
        // the swipe distance.
        drug_list.setRightViewWidth(DisplayUtil.dip2px(this, 60f));
        drug_list.requestFocus();
        drug_use_et = (EditText) getViewById(R.id.drug_use_et);
        drug_use_et.addTextChangedListener(this);
        add_btn = (Button) getViewById(R.id.add_btn);
        add_btn.setOnClickListener(this);
        submit_btn = (Button) getViewById(R.id.submit_btn);
        submit_btn.setOnClickListener(this);
        gridview = (NoScrollerGridView) getViewById(R.id.gridview);
        // 默认的添加图片
        selectedPicture.add(ADDPIC);

        adapter = new GridAdapter();
        gridview.setAdapter(adapter);

        // 回调的药品信息
        listview = (NoScrollerListView) getViewById(R.id.listview);
        // When the callback list becomes empty, the drug-chosen flag is cleared and the list is
        // hidden.
        listAdapter = new ChoiceDrugCallBackAdapter(this) {
            @Override
            public void listIsNull() {
                super.listIsNull();
                isChoiceDrug = false;
                commitBtnInvisible();
                listview.setVisibility(View.GONE);
                listAdapter.notifyDataSetChanged();
            }
        };
        listview.setAdapter(listAdapter);
    }

    /**
     * Draws one cell per entry of selectedPicture: the add tile for ADDPIC, or else the photo with
     * an optional delete badge driven by isShowDel.
     */
    class GridAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            return selectedPicture.size();
        }

        @Override
        public Object getItem(int position) {
            return null;
        }

        @Override
        public long getItemId(int position) {
            return 0;
        }

        ViewGroup.LayoutParams params = new AbsListView.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // A new cell is inflated on every call instead of reusing convertView, so each cell
            // carries the tags set for its current position.
            convertView = inflater.inflate(R.layout.item_p, null);
            ImageView imageView = (ImageView) convertView
                    .findViewById(R.id.iv_pic);
            ImageView img_del = (ImageView) convertView
                    .findViewById(R.id.img_del);
            String str = selectedPicture.get(position);
            if (!TextUtils.isEmpty(str) && str.equals(ADDPIC)) {
                imageView.setImageResource(R.drawable.icon_addpic_unfocused);
                img_del.setVisibility(View.GONE);
            } else {
                if (str.startsWith("http")) {
                    ImageLoader.getInstance().displayImage(str, imageView);
                } else {
                    ImageLoader.getInstance().displayImage("file://" + str, imageView);
                }

                if (isShowDel) {
                    img_del.setVisibility(View.VISIBLE);
                } else {
                    img_del.setVisibility(View.GONE);
                }
            }
            // The delete badge carries its position so the shared click code can pass it to
            // delPicture.
            img_del.setTag(position);
            img_del.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    int tag = Integer.parseInt(String.valueOf(view.getTag()));
                    delPicture(tag);
                }
            });

            // Tagging the cell with its path lets the upload callbacks find it with
            // findViewWithTag(path) and update its progress and alpha.
            convertView.setTag(str);
            return convertView;
        }

    }

    private void initData() {
        Intent intent = getIntent();
        groupId = intent.getStringExtra("groupId");
        orderId = intent.getStringExtra("orderId");
        // A drug list passed in by the caller prefills the screen with the same swipe-to-remove
        // behaviour as a picker result.
        if (null != intent.getSerializableExtra("listDrugInfo")) {
            List<DrugInfo> listDrugInfo = (List<DrugInfo>) intent.getSerializableExtra("listDrugInfo");
            drugUseConditionDrugAdapter = new DrugUseConditionDrugAdapter(this, DisplayUtil.dip2px(this, 60f),new DrugUseConditionDrugAdapter.IOnItemRightClickListener() {
                @Override
                public void onRightClick(View v, int position) {
                    drugUseConditionDrugAdapter.getmList().remove(position);
                    drugUseConditionDrugAdapter.notifyDataSetChanged();
                }
            });
            drugUseConditionDrugAdapter.setmList(listDrugInfo);
            drugUseConditionDrugAdapter.notifyDataSetChanged();
            drug_list.setAdapter(drugUseConditionDrugAdapter);
        }

        client = HttpCommClient.getInstance();
    }

    /**
     * Stores the position, then opens the completion screen for that drug. The edited DrugInfo
     * returns as "res" and replaces this slot in onActivityResult.
     */
    public void goComplete(int position) {
        mCurrentIndex = position;
        DrugInfo drugInfo = drugUseConditionDrugAdapter.getItem(position);
        Intent intent = new Intent(this, CompleteDrugUseActivity.class);
        intent.putExtra("drugInfo", drugInfo);
        startActivityForResult(intent, REQUEST_COMPLETE_USE);
    }

    /**
     * 事件监听器
     */
    private void initClick() {
        gridview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                String path = selectedPicture.get(position);
                if (path.equals(ADDPIC)) {
                    // The gallery may return at most the free slots. For example, with three
                    // photos it allows 8 - 3 = 5.
                    CustomGalleryActivity.openUi(DrugUseConditionActivity.this, true, REQUEST_PICK, 8 - getPicNum());
                } else {
                    Intent intent = new Intent(DrugUseConditionActivity.this,
                            PhotoViewerActivity.class);
                    intent.putExtra("intent_extra_image_url",
                            StringUtils.thumbnailUrl2originalUrl(path));
                    startActivity(intent);
                    // Opening a photo also leaves delete mode.
                    isShowDel = false;
                    adapter.notifyDataSetChanged();
                }
            }
        });
        gridview.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
                String str = selectedPicture.get(position);
                if (!str.equals(ADDPIC)) {
                    isShowDel = true;
                    adapter.notifyDataSetChanged();
                }
                // Returning true consumes the long press, so no item click follows it.
                return true;
            }
        });


    }

    private void getJsonStr(List<MedicineInfo> listInfo) {
        choiceDrugStr = "";
        // json转换类
        if (null != listInfo && !listInfo.isEmpty()) {
            try {
                JSONArray array = new JSONArray();
                for (int i = 0; i < listInfo.size(); i++) {
                    MedicineInfo info = listInfo.get(i);
                    if (null != info) {
                        JSONObject json = new JSONObject();
                        json.put("drugName", info.title);
                        json.put("specification", info.goods$specification);
                        json.put("packSpecification", info.goods$pack_specification);
                        json.put("drugImageUrl", info.goods$image);
                        json.put("manufacturer", info.goods$manufacturer);
                        json.put("drugId", info.goodId);
                        json.put("drugCount", info.num);
                        array.put(json);
                    }
                }
                if (null != array && array.length() > 0) {
                    choiceDrugStr = array.toString();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * 图片url https://xxx,https://xxx
     */
    private String getUrlStr() {
        // Joins the uploaded keys in upload order and trims the trailing comma. For example, beans
        // "k1" and "k2" give "k1,k2," and then "k1,k2"; with no beans the result is "".
        StringBuilder urlStr = new StringBuilder();
        if (null != mListBean && mListBean.size() > 0) {
            for (int i = 0; i < mListBean.size(); i++) {
                String url=mListBean.get(i).getNetImg();
                // Entries equal to the add marker are left out of the list.
                if (!url.equals(ADDPIC)) {
                    urlStr.append(mListBean.get(i).getNetImg()+",");
                }
            }
            String contentString = urlStr.toString();
            if (!contentString.isEmpty()) {
                contentString=contentString.substring(0, contentString.lastIndexOf(","));
            }
            return contentString;

        }

        return "";
    }

    /**
     * 发送按钮可用
     */
    private void commitBtnVisible() {
        submit_btn.setEnabled(true);
    }

    private void commitBtnInvisible() {
        if (!isEditText && !isChoiceDrug && !isImg) {
        }
    }

    /**
     * Counts photos only. For example, [a, b, ADDPIC] gives 3 - 1 = 2.
     */
    private int getPicNum() {
        int num = selectedPicture.size();
        if (selectedPicture.contains(ADDPIC))
            num--;
        return num;
    }

    /**
     * 删除图片数据
     */
    public void delPicture(int position) {
        // For a local path, the first bean with the same local path is removed. A photo whose
        // upload has not finished has no bean yet, and its late success is dropped in
        // onUploadSuccess because the path is gone from the grid.
        if (!selectedPicture.get(position).startsWith("http")) {
            for (int i = 0; i < mListBean.size(); i++) {
                if (mListBean.get(i).getLocalImg().equals(
                        selectedPicture.get(position))) {
                    mListBean.remove(i);
                    break;
                }
            }
        } else {
            mListBean.remove(position);
        }

        // The grid entry is removed after its bean, because the bean lookup reads the path at this
        // position.
        selectedPicture.remove(position);

        // The add tile comes back once a slot is free. For example, eight photos with no tile,
        // less one, gives seven photos plus the tile.
        if (selectedPicture.size() < 8 && !selectedPicture.contains(ADDPIC)) {
            selectedPicture.add(ADDPIC);
        }

        adapter.notifyDataSetChanged();

        // With no uploaded image left, the photo flag is cleared.
        if (null == mListBean || mListBean.size() <= 0) {
            isImg = false;
            commitBtnInvisible();
        }
    }

    private void uploadImages(String[] allPathes) {
        if (allPathes == null || allPathes.length == 0) {
            return;
        }
        // Choosing photos counts as input and enables the submit button before any upload
        // finishes.
        isImg = true;
        commitBtnVisible();
        // The count goes up by the whole batch at once and down by one in each success or failure
        // callback, so submit stays blocked until every file has answered.
        mUploadingPictureCount += allPathes.length;
        // Inserts before the last entry, which is the add tile, so it stays last. For example, [a,
        // b, ADDPIC] plus c, d gives [a, b, c, d, ADDPIC].
        selectedPicture.addAll(selectedPicture.size() - 1, Arrays.asList(allPathes));
        // Past eight entries the grid is full. For example, seven photos plus two new ones gives
        // nine photos and the tile; removing the tile leaves eight photos at most, since the
        // gallery limit was the number of free slots.
        if (selectedPicture.size() > 8) {
            selectedPicture.remove(ADDPIC);
        }
        adapter.notifyDataSetChanged();
        // All uploads start here and finish in any order; each listener keeps its own path.
        for (String item : allPathes) {
            uploadImage(item, allPathes);
        }
    }

    private void uploadImage(String imagePath, String[] mImagePathes) {

        String compressimage = imagePath;
        try {
            // The file is compressed before upload. If it can't be found, the original path is
            // uploaded instead.
            compressimage = FileUtil.compressImage(imagePath, 100);// 压缩
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        }

        // Pending work is tracked by the original path, not the compressed one, because grid tags
        // and selectedPicture use the original path.
        uploadList.add(imagePath);
        UploadEngine7Niu.uploadPatientFile(compressimage,
                new FileUpListener(imagePath, mImagePathes),
                new FileProgressListener(imagePath));
    }

    /**
     * Forwards upload progress for one file to updateProgressBar, keyed by the file's original
     * path.
     */
    private class FileProgressListener implements
            UploadEngine7Niu.UploadProgress7Niu {
        private String mLocalPath;

        public FileProgressListener(String path) {
            mLocalPath = path;
        }

        @Override
        public void onProgress(double percent) {
            updateProgressBar(mLocalPath, percent);
        }
    }

    /**
     * Holds the original path of one upload. mImagePathes is the batch the file belonged to.
     */
    private class FileUpListener implements UploadEngine7Niu.UploadObserver7Niu {
        String path;
        String[] mImagePathes;


        public FileUpListener(String path, String[] mImagePathes) {
            this.path = path;
            this.mImagePathes = mImagePathes;
        }

        @Override
        public void onUploadSuccess(String attached) {
            // Releases one pending count and restores the cell before the result is recorded.
            uploadComplete(path);

            // The pending entry is cleared here, so the dialog check below sees the current size.
            uploadedKeys.put(path, attached);
            uploadList.remove(path);

            // Each successful upload is added to mListBean at once, unless its picture was
            // deleted from the grid meanwhile.
            if (selectedPicture.contains(path)) {
                ImgBean imgBean = new ImgBean();
                imgBean.setLocalImg(path);
                imgBean.setNetImg(attached);
                mListBean.add(imgBean);
            }
            // The dialog is dismissed when no upload is left pending.
            if (uploadList.size() == 0) {
                mDialog.dismiss();
            }
        }

        @Override
        public void onUploadFailure(String attached) {
            // A failure also releases one pending count, so a failed photo does not block submit,
            // though it adds no key to the report.
            uploadFailure(path);
            uploadList.remove(path);
            if (uploadList.size() == 0) {
                mDialog.dismiss();
            }

            // Shown once for each failed file.
            ToastUtil.showToast(DrugUseConditionActivity.this, "图片上传失败");
        }
    }

    private void uploadComplete(final String imagePath) {
        // Shared by every finished upload. If the cell is not on screen, only the counter changes.
        mUploadingPictureCount--;
        View imageView = gridview.findViewWithTag(imagePath);
        if (imageView != null) {
            ImageView pictureImageView = (ImageView) imageView
                    .findViewById(R.id.iv_pic);
            pictureImageView.setAlpha(1f);

            DonutProgress donutProgress = (DonutProgress) imageView
                    .findViewById(R.id.donut_progress);
            donutProgress.setVisibility(View.GONE);
        }

    }

    private void uploadFailure(final String imagePath) {
        mUploadingPictureCount--;
        // Unlike uploadComplete, this hides the progress ring but leaves the picture's alpha as it
        // was.
        View imageView = gridview.findViewWithTag(imagePath);
        if (imageView != null) {
            DonutProgress donutProgress = (DonutProgress) imageView
                    .findViewById(R.id.donut_progress);
            donutProgress.setVisibility(View.GONE);
        }
    }

    private void updateProgressBar(final String imagePath, final double percent) {
        // The engine's fraction is scaled to a whole percent. For example, 0.374 gives 37.
        int per = (int) (percent * 100);

        View imageView = gridview.findViewWithTag(imagePath);
        if (imageView != null) {
            ImageView pictureImageView = (ImageView) imageView
                    .findViewById(R.id.iv_pic);
            // The picture is dimmed while its upload runs; uploadComplete sets the alpha back to
            // 1.
            pictureImageView.setAlpha(0.4f);

            DonutProgress donutProgress = (DonutProgress) imageView
                    .findViewById(R.id.donut_progress);
            donutProgress.setVisibility(View.VISIBLE);
            donutProgress.setProgress(per);
        }

    }


    /**
     * Both helpers check for a null dialog. The upload listeners call mDialog.dismiss() directly
     * instead.
     */
    private void showDialog() {
        if (mDialog != null) {
            mDialog.show();
        }
    }

    private void dismissDialog() {
        if (mDialog != null && mDialog.isShowing()) {
            mDialog.dismiss();
        }
    }

    /**
     * Receives the addDrugCase reply through msg.what and msg.arg1. On success it returns
     * RESULT_OK to the caller and closes the screen.
     */
    private Handler handler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            int what = msg.what;

            if (what == COMMIT_USE_DRUG) {
                dismissDialog();
                // arg1 equal to 1 means success; any other value keeps the screen open so the user
                // can try again.
                if (msg.arg1 == 1) {
                    ToastUtil.showToast(DrugUseConditionActivity.this, "提交成功");
                    Intent intent = new Intent();
                    setResult(Activity.RESULT_OK, intent);
                    finish();
                } else {
                    ToastUtil.showToast(DrugUseConditionActivity.this, "提交失败");
                }
            }
        }
    };

}
