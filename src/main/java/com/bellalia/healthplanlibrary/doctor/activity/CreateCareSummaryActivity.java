/*
 * Builds the screen where a doctor writes a care summary for one consultation order: advice text,
 * recorded voice notes, pictures, recommended checks with dates, suspected diseases, drugs, an
 * evaluation and an optional follow-up schedule. onCreate wires the views, reads the intent extras
 * and, when an order id is present, asks HttpCommClient for the order detail and its care plan,
 * whose replies come back as messages to mHandler. Pictures and voice files upload as soon as they
 * are added. Their keys and URLs are collected so that save() can check the inputs and post
 * everything in one Volley request. Child screens report back through onActivityResult, and the
 * public upAttations, upDiseases, update and updateUsage methods replace the lists the adapters
 * show.
 */
package com.bellalia.healthplanlibrary.doctor.activity;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONException;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.TypeReference;
import com.android.volley.AuthFailureError;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.baoyz.actionsheet.ActionSheet;
import com.bellalia.common.async.SimpleResultListenerV2;
import com.bellalia.common.http.BaseResponse;
import com.bellalia.common.json.JsonMananger;
import com.bellalia.common.toolbox.DCommonRequest;
import com.bellalia.common.utils.CacheManager;
import com.bellalia.common.utils.DisplayUtil;
import com.bellalia.common.utils.FileUtils;
import com.bellalia.common.utils.JumpHelper;
import com.bellalia.common.utils.Logger;
import com.bellalia.common.utils.StringUtils;
import com.bellalia.common.utils.TimeUtils;
import com.bellalia.common.utils.ToastUtil;
import com.bellalia.common.utils.UIHelper;
import com.bellalia.common.utils.VolleyUtil;
import com.bellalia.common.utils.downloader.DownloadListener;
import com.bellalia.common.utils.downloader.Downloader;
import com.bellalia.common.utils.downloader.FailReason;
import com.bellalia.common.widget.DonutProgress;
import com.bellalia.common.widget.swipeListview.SwipeListView;
import com.bellalia.gallery.CustomGalleryActivity;
import com.bellalia.healthplanlibrary.R;
import com.bellalia.healthplanlibrary.doctor.Constants;
import com.bellalia.healthplanlibrary.doctor.adapter.CreateCaresummaryCheckAdapter;
import com.bellalia.healthplanlibrary.doctor.adapter.CreateCaresummaryDrugAdapter;
import com.bellalia.healthplanlibrary.doctor.adapter.MedUsageAdapter;
import com.bellalia.healthplanlibrary.doctor.adapter.TreatmentRecordPictureAdapter;
import com.bellalia.healthplanlibrary.doctor.common.BaseActivity;
import com.bellalia.healthplanlibrary.doctor.entity.CreateCaresummaryCheckItem;
import com.bellalia.healthplanlibrary.doctor.entity.DrugInfo;
import com.bellalia.healthplanlibrary.doctor.entity.DrugInfoRequest;
import com.bellalia.healthplanlibrary.doctor.entity.TreatmentRecord;
import com.bellalia.healthplanlibrary.doctor.http.HttpCommClient;
import com.bellalia.healthplanlibrary.doctor.http.bean.CareTemplateDetailData;
import com.bellalia.healthplanlibrary.doctor.http.bean.DiseaseType;
import com.bellalia.healthplanlibrary.doctor.http.bean.DoctorGroup;
import com.bellalia.healthplanlibrary.doctor.http.bean.DrugResult;
import com.bellalia.healthplanlibrary.doctor.http.bean.ImgBean;
import com.bellalia.healthplanlibrary.doctor.http.bean.OrderDetailResponse;
import com.bellalia.healthplanlibrary.doctor.http.bean.QueryCarePlanByOrderResponse;
import com.bellalia.healthplanlibrary.doctor.http.bean.RecipeDetailList;
import com.bellalia.healthplanlibrary.doctor.http.bean.Usage;
import com.bellalia.healthplanlibrary.doctor.http.bean.UsageDataResponse;
import com.bellalia.healthplanlibrary.doctor.utils.CameraUtil;
import com.bellalia.healthplanlibrary.doctor.utils.CommonUitls;
import com.bellalia.healthplanlibrary.doctor.utils.FileUtil;
import com.bellalia.healthplanlibrary.doctor.utils.volley.ArrayResult;
import com.bellalia.healthplanlibrary.doctor.utils.volley.ObjectResult;
import com.bellalia.healthplanlibrary.doctor.widget.dialog.TimeDialog;
import com.bellalia.healthplanlibrary.doctor.widget.tag.TagBaseAdapter;
import com.bellalia.healthplanlibrary.doctor.widget.tag.TagCloudLayout;
import com.bellalia.imsdk.ImSdk;
import com.bellalia.imsdk.net.UploadEngine7Niu;
import com.bellalia.imsdk.utils.audio.IMRecordController;
import com.bellalia.imsdk.utils.audio.RecordListener;
import com.bellalia.imsdk.utils.audio.VoicePlayer;
import com.bellalia.common.media.net.CustomImagerLoader;
import com.bellalia.mediecinelibraryrealizedoctor.entity.MedicineInfo;
import com.bellalia.mediecinelibraryrealizedoctor.utils.CompareDatalogic;
import com.google.gson.Gson;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Acts as three listeners at once: the ActionSheet choice (camera or gallery), tag clicks through
 * itemClick, and view clicks, which onClick sorts by view id.
 */
public class CreateCareSummaryActivity extends BaseActivity implements ActionSheet.ActionSheetListener , TagCloudLayout.TagItemClickListener, View.OnClickListener {
    private static final String TAG = CreateCareSummaryActivity.class.getSimpleName();
    private TagCloudLayout disease_layout_tag;
    private SwipeListView check_list,drug_list;
    private TextView add_attention,add_med_suggestion,back,tvEvaluate;
    /**
     * Set in onCreate. onDestroy clears it only while it still points at this activity, so the
     * field always refers to the live screen or is null.
     */
    public static CreateCareSummaryActivity instance;
    private CreateCaresummaryCheckAdapter createCaresummaryCheckAdapter;
    private CreateCaresummaryDrugAdapter createCaresummaryDrugdapter;

    private GridView mGridView;
    /**
     * Local paths of the pictures in the grid. While there is room, ADDPIC is the last entry, and
     * new paths are inserted in front of it. The adapter shares this list, so every change must be
     * followed by notifyDataSetChanged.
     */
    private List<String> mImageUrls;
    private Button mRecordBtn;
    private TextView mRecordTips;
    private LinearLayout mVoiceLayout;
    private EditText mConsultSuggestion;

    private RelativeLayout mChangeGroupLayout;
    private TextView mSelectedNameTv;
    private List<DoctorGroup> mGroupListDatas;
    private int mTreatmentRecordId;
    private static final int REQUEST_CODE_CHANGE_GROUP = 100;
    private static final int REQUEST_CODE_SCHEDULE = 101;
    private static final int REQUEST_CODE_EVALUATE = 102;

    private static final int REQUEST_CODE_CAPTURE_PHOTO = 1;
    private static final int REQUEST_CODE_PICK_PHOTO = 2;

    private TreatmentRecordPictureAdapter mAdapter;
    private IMRecordController mRecordController;
    private VoicePlayer mVoicePlayer;
    /**
     * URLs of uploaded voice notes, each ending in "?timeLong=" plus the length in seconds. Entry
     * i belongs to the i-th child of mVoiceLayout, and both click handlers depend on that match.
     */
    private List<String> mNetVoiceUrls;

    private AnimationDrawable mCurrentAnimation;

    /**
     * Voice files are cached under this external-storage folder. playVoice looks for an existing
     * file here before downloading, and init points the Downloader at the same folder.
     */
    public String mAppDir = Environment.getExternalStorageDirectory()+"/Android/data/com.bellalia.dgrouppatient";
    public String mVoicesDir = mAppDir + "/voices";
    private Uri mNewPhotoUri;
    private static final int REQUEST_DRUG = 4;
    private DiseaseType defaultType2;
    /**
     * diseaseList is always defaultType2 followed by mDiseases, so tag position p matches
     * mDiseases index p - 1. expertiseList mirrors mAttentions for the check adapter.
     */
    private List<DiseaseType> expertiseList,diseaseList,mAttentions = new ArrayList<>();
    private List<DiseaseType> getAttentions = new ArrayList<>();
    private List<CreateCaresummaryCheckItem> checkItemList;
    public static final String ADDPIC = "add_image_flag";
    public static final int ADD_USAGE = 32;
    public static final String INTENT_EXTRA_IMAGE_URL = "intent_extra_image_url";
    public static final String INTENT_PACKAGE_IMAGE_URL = "intent_package_image_url";
    /**
     * Message codes for mHandler. Each request passes one of them, and the matching case in
     * handleMessage handles the reply.
     */
    private final int GETDISEASES = 55;
    private final int GETUSAGEBYID = 56;
    private TagBaseAdapter diseaseAdapter;

    private String orderId,mGroupId,mGroupName,mManufacturer,mPackSpecification;
    private int mPackType, pos;
    private Button finish,push_to_guide,countersign_and_finish;
    private OrderDetailResponse res;
    private LinearLayout record_layout,diseasedata_layout;
    private TextView all_record,tv_schedule_name;
    private PopupWindow mMedSuggPopWindow;
    private MedUsageAdapter medUsageAdapter;
    private ImageView img;
    private List<RecipeDetailList> medSuggDatas = new ArrayList<>();
    private TextView tv_diseasedata,hint_guide;
    private boolean isOver, isSubmitGuide = true,pushToGuide = false;
    private int recordStatus;

    public String submitvoicemsg = "为了能让患者更准确的了解您的咨询意见，您录入的语音，将先由导医帮助转为文字，再由您确认并结束服务。";
    public String submitvoicehint = "如您不需要导医帮忙，您可将语音删除后直接结束服务。";

    private List<DiseaseType> mDiseases = new ArrayList<>();
    private List<DiseaseType> getDiseases = new ArrayList<>();

    private boolean isMedsugModify = true;
    private boolean isChecksugModify = true;
    private final int OVERSERVER = 3453;
    private final int GETCHECKSUGGEST = 54;
    private final int GETDISEASEDATA = 2301;
    private final int QUERYCARETEMPLATEDETAIL = 2342;

    /**
     * Local paths whose upload is still pending. When it becomes empty, the finished batch is
     * turned into ImgBeans.
     */
    private ArrayList<String> uploadList = new ArrayList<>();
    /**
     * Local-path and uploaded-key pairs for finished pictures. getUrlStr builds the pics parameter
     * from these, and dialog removes a pair when its picture is deleted.
     */
    private List<ImgBean> mListBean = new ArrayList<>();
    /**
     * Holds upload keys by local path only until the batch ends. addUploadedBeans then moves them
     * into mListBean and clears the map.
     */
    private Map<String, String> uploadedKeys = new HashMap<>();
    private String mIllHistoryInfoId = "";
    private String from;
    private String fromurl;
    private String carePlanId;
    private boolean toGoSchedule;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_create_care_summary);
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
        setTheme(R.style.ActionSheetStyleiOS7);
        instance = this;
        // Order matters: initView must find the views first, because init sets the grid adapter,
        // initData writes the group name into mSelectedNameTv, and initAttention binds the list
        // adapters.
        initView();
        init();
        initData();
        initAttention();
        // Without an order id, neither the order detail nor the care plan is requested, so the
        // patient line stays empty and carePlanId stays unset until the schedule row is tapped.
        if(!TextUtils.isEmpty(orderId)) {
            getDisease();
            HttpCommClient.getInstance().queryCarePlanByOrder(context,mHandler,QUERYCARETEMPLATEDETAIL,orderId);
        }
    }

    private void initData() {
        orderId = getIntent().getStringExtra("orderId");
        isOver = getIntent().getBooleanExtra("isOver", false);
        mGroupId = getIntent().getStringExtra("groupId");
        mGroupName = getIntent().getStringExtra("groupName");
        mPackType = getIntent().getIntExtra("packType", 0);
        recordStatus = getIntent().getIntExtra("recordStatus", 0);
        from = getIntent().getStringExtra("from");
        fromurl = getIntent().getStringExtra("fromurl");
        mSelectedNameTv.setText(mGroupName);
        // Keeps the empty-string default when the extra is absent. The value is only passed on to
        // the patient course screen.
        if(getIntent().getStringExtra("mIllHistoryInfoId")!=null){
            mIllHistoryInfoId =getIntent().getStringExtra("mIllHistoryInfoId");
        }
    }

    private void initView() {
        tvEvaluate = (TextView) findViewById(R.id.tv_evaluate);
        tv_schedule_name = (TextView) findViewById(R.id.tv_schedule_name);
        check_list = getViewById(R.id.check_list);
        // These widths match the right-view widths given to the check adapter (40 dp) and the drug
        // adapter (60 dp), so the swipe reveals the delete button exactly.
        check_list.setRightViewWidth(DisplayUtil.dip2px(context, 40));//设置右侧显示的宽度
        drug_list = getViewById(R.id.drug_list);
        drug_list.setRightViewWidth(DisplayUtil.dip2px(this, 60));//设置右侧显示的宽度
        mConsultSuggestion = getViewById(R.id.consult_suggestion);
        mGridView = getViewById(R.id.gridview);
        mGridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Any click on a grid holding nine or more cells shows the limit toast before the
                // cell itself is handled.
                if (parent.getCount() >= 9) {
                    ToastUtil.showToast(CreateCareSummaryActivity.this, "最多只能上传8张图片");
                }
                if (ADDPIC.equals(mAdapter.getItem(position))) {
                    if (parent.getCount() >= 9) {
                        ToastUtil.showToast(CreateCareSummaryActivity.this, "最多只能上传8张图片");
                    } else {
                        // The gallery is limited to the slots left after the pictures already in
                        // the grid, the add cell excluded. Example: 3 pictures leave 5.
                        CustomGalleryActivity.openUi(CreateCareSummaryActivity.this, true, 2, 8 - (mImageUrls.size() - 1));
                    }
                } else {
                    // Any cell other than the add cell holds a picture URL. It is turned from a
                    // thumbnail into the original URL before the viewer opens.
                    String url = (String) mAdapter.getItem(position);
                    Intent intent = new Intent();
                    intent.setAction("mdt.com.bellalia.projectshare.ui.PhotoViewerActivity");
                    intent.putExtra(INTENT_EXTRA_IMAGE_URL, StringUtils.thumbnailUrl2originalUrl(url));
                    startActivity(intent);
                }
            }
        });
        mGridView.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(AdapterView<?> parent, View view, final int position, long id) {
                // A long press on the add cell does nothing.
                if (ADDPIC.equals(mAdapter.getItem(position))) {
                    return true;
                }
                dialog(position);
                return true;
            }
        });

        back = getViewById(R.id.back);
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        mRecordBtn = getViewById(R.id.record);
        mRecordTips = getViewById(R.id.record_tips);
        mVoiceLayout = getViewById(R.id.voice_layout);
        add_attention = getViewById(R.id.add_attention);
        add_med_suggestion = getViewById(R.id.add_med_suggestion);
        record_layout = getViewById(R.id.record_layout);
        all_record = getViewById(R.id.all_record);
        diseasedata_layout = getViewById(R.id.diseasedata_layout);
        diseasedata_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Does nothing until the order detail reply has filled res, because the doctor and
                // patient ids come from it.
                if(res == null || res.getData()==null ||res.getData().getOrderVo() == null)
                    return;
                Intent intent = new Intent();
                intent.setAction("mdt.com.bellalia.dgroupdoctor.ui.patientcase.PatientCourseActivity");
                intent.putExtra("doctorId",res.getData().getOrderVo().getDoctorId());
                intent.putExtra("patientId",res.getData().getOrderVo().getPatientId());
                intent.putExtra("mIllHistoryInfoId", mIllHistoryInfoId);
                startActivity(intent);
            }
        });
        tv_diseasedata = getViewById(R.id.tv_diseasedata);
        mChangeGroupLayout = getViewById(R.id.change_group_layout);
        mSelectedNameTv = getViewById(R.id.change_group_tv_selectedname);
        finish = getViewById(R.id.finish);
        hint_guide = getViewById(R.id.hint_guide);
        push_to_guide = getViewById(R.id.push_to_guide);
        countersign_and_finish = getViewById(R.id.countersign_and_finish);
        add_attention.setOnClickListener(this);
        add_med_suggestion.setOnClickListener(this);
        mChangeGroupLayout.setOnClickListener(this);
        push_to_guide.setOnClickListener(this);
        finish.setOnClickListener(this);
        countersign_and_finish.setOnClickListener(this);
    }

    //初始化ListView
    private void initAttention() {
        expertiseList = new ArrayList<>();
        checkItemList = new ArrayList<>();
        defaultType2 = new DiseaseType();
        // Clears the cached selections so that a new screen starts with no checks chosen.
        CommonUitls.clearSelectAttention("SelectAttention");
        CacheManager.clearCache(CreateCareSummaryActivity.class.getSimpleName()+"Attention");
        createCaresummaryCheckAdapter = new CreateCaresummaryCheckAdapter(this, DisplayUtil.dip2px(this, 40), new CreateCaresummaryCheckAdapter.IOnItemRightClickListener() {
            @Override
            public void onRightClick(View v, int position) {
                // Removes the row at the same index from both adapter lists so that check items
                // stay aligned with their attentions.
                createCaresummaryCheckAdapter.getmList().remove(position);
                createCaresummaryCheckAdapter.getCheckItemList().remove(position);
                createCaresummaryCheckAdapter.notifyDataSetChanged();
                CommonUitls.clearSelectAttention("SelectDisease");
                CacheManager.writeObject(mDiseases,CreateCareSummaryActivity.class.getSimpleName()+"Disease");
            }
        });

        createCaresummaryCheckAdapter.setmList(expertiseList);
        createCaresummaryCheckAdapter.setCheckItemList(checkItemList);
        check_list.setAdapter(createCaresummaryCheckAdapter);
        createCaresummaryCheckAdapter.notifyDataSetChanged();

        check_list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, final View view, final int position, long id) {
                // The picker starts at the current time. The chosen text goes into the row and
                // into the check item at the same position, and save() later converts it to
                // milliseconds.
                TimeDialog dialog = new TimeDialog(CreateCareSummaryActivity.this, TimeUtils.s_long_2_str(System.currentTimeMillis()));
                dialog.setOnTimeResultListener(new TimeDialog.OnTimeResultListener() {
                    @Override
                    public void onTimeResult(String time) {
                        ((TextView)view.findViewById(R.id.check_time)).setText(time);
                        ((TextView)view.findViewById(R.id.check_time)).setTextColor(getResources().getColor(R.color.black));
                        createCaresummaryCheckAdapter.getCheckItemList().get(position).setSuggestCheckTime(time);
                    }
                });
                dialog.show();
            }
        });

        diseaseList = new ArrayList<>();
        // A placeholder tag with the add flag always sits at index 0 of diseaseList. Tapping it
        // opens the disease picker instead of selecting a disease.
        defaultType2.setName("疑似疾病");
        defaultType2.setAddFlag(true);
        diseaseList.add(defaultType2);
        CommonUitls.clearSelectAttention("SelectDisease");
        CacheManager.clearCache(CreateCareSummaryActivity.class.getSimpleName()+"Disease");
        diseaseAdapter = new TagBaseAdapter(context);

        disease_layout_tag = (TagCloudLayout) getViewById(R.id.disease_layout_tag);
        disease_layout_tag.setItemClickListener(new TagCloudLayout.TagItemClickListener() {
            @Override
            public void itemClick(int position) {
                if (position == 0) {
                    Intent intent = new Intent();
                    intent.setAction("mdt.com.bellalia.ui.treatment.DiseaseSelectActivity");
                    startActivity(intent);
                } else {
                    String curId = diseaseAdapter.getmList().get(position).getId();
                    if (((DiseaseType) diseaseAdapter.getmList().get(position)).isDeleteFlag()) {
                        // The placeholder shifts indices by one. For example, tapping tag 2
                        // removes mDiseases[1] and diseaseList[2]. A tag without the delete flag
                        // is only marked as current.
                        mDiseases.remove(position - 1);
                        diseaseList.remove(position);
                        diseaseAdapter.setmList(diseaseList);
                        diseaseAdapter.notifyDataSetChanged();
                    } else {
                        diseaseAdapter.setCurId(curId);
                        diseaseAdapter.notifyDataSetChanged();
                    }
                    // After any change, the disease cache is rewritten from mDiseases so that it
                    // matches what is shown.
                    CommonUitls.clearSelectAttention("SelectDisease");
                    CacheManager.writeObject(mDiseases,CreateCareSummaryActivity.class.getSimpleName()+"Disease");
                }
            }
        });

        disease_layout_tag.setAdapter(diseaseAdapter);
        diseaseAdapter.setmList(diseaseList);
        diseaseAdapter.notifyDataSetChanged();
    }

    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case GETDISEASEDATA://订单详情
                    if(mDialog!=null && mDialog.isShowing())mDialog.dismiss();
                    // arg1 == 1 marks a successful request with the response bean in obj.
                    // Otherwise obj carries the error text, which is shown as a toast.
                    if (msg.arg1 == 1) {
                        if (msg.obj != null) {
                            res = (OrderDetailResponse) msg.obj;
                            OrderDetailResponse dataResp = (OrderDetailResponse) msg.obj;
                            if (dataResp.isSuccess() && null != dataResp.getData()) {
                                String finalSex = "";
                                // Sex code 1 maps to 男 and 2 to 女. Any other code leaves it out.
                                // For example, code 1 with age "35岁" gives "name，男，35". With an
                                // unknown code and the age "null", only the name is shown.
                                if(dataResp.getData().getOrderVo().getSex() == 1){
                                    finalSex = "男";
                                }else if(dataResp.getData().getOrderVo().getSex() == 2){
                                    finalSex = "女";
                                }
                                String patientName = dataResp.getData().getOrderVo().getPatientName();
                                String age = dataResp.getData().getOrderVo().getPatientAge();
                                if(age!=null && age.contains("岁"))age = age.replace("岁","");

                                if(TextUtils.isEmpty(finalSex)){
                                    if(!TextUtils.isEmpty(age) && !"null".equals(age))patientName = patientName + "，" + age;
                                }else {
                                    if(!TextUtils.isEmpty(age) && !"null".equals(age))patientName = patientName + "，" + finalSex + "，" + age;
                                    else patientName = patientName + "，" + finalSex;
                                }

                                tv_diseasedata.setText(patientName);

                            }
                        }
                    } else {
                        UIHelper.ToastMessage(CreateCareSummaryActivity.this, String.valueOf(msg.obj));
                    }
                    break;
                case GETCHECKSUGGEST://推荐检查
                    if (getAttentions != null) {
                        // Appends to the current attentions, rewrites the cache, and rebuilds one
                        // check item per attention with an empty time. This means every time must
                        // be picked again before save() will accept them.
                        mAttentions.addAll(getAttentions);
                        CacheManager.writeObject(mAttentions, CreateCareSummaryActivity.class.getSimpleName()+"Attention");
                        expertiseList.clear();
                        expertiseList.addAll(mAttentions);
                        checkItemList.clear();
                        for (int i = 0; i < mAttentions.size();i++){
                            CreateCaresummaryCheckItem createCaresummaryCheckItem = new CreateCaresummaryCheckItem();
                            createCaresummaryCheckItem.setCheckupId(mAttentions.get(i).getId());
                            createCaresummaryCheckItem.setSuggestCheckTime("");
                            checkItemList.add(createCaresummaryCheckItem);
                        }
                        createCaresummaryCheckAdapter.setCheckItemList(checkItemList);
                        createCaresummaryCheckAdapter.setmList(expertiseList);
                        createCaresummaryCheckAdapter.notifyDataSetChanged();
                    }
                    break;
                case GETDISEASES://关联疾病
                    if (getDiseases != null) {
                        // Appends to mDiseases and rebuilds diseaseList with the placeholder
                        // first, keeping the p / p - 1 index mapping.
                        mDiseases.addAll(getDiseases);
                        CacheManager.writeObject(mDiseases, CreateCareSummaryActivity.class.getSimpleName()+"Disease");
                        diseaseList.clear();
                        diseaseList.add(defaultType2);
                        diseaseList.addAll(mDiseases);
                        diseaseAdapter.setmList(diseaseList);
                        diseaseAdapter.notifyDataSetChanged();
                    }
                    break;

                case GETUSAGEBYID:
                    if (msg.arg1 == 1) {
                        if (msg.obj != null) {
                            UsageDataResponse dataResp = (UsageDataResponse) msg.obj;
                            // Shows the drug image, stores its URL on medSuggDatas at index pos,
                            // and keeps the manufacturer and pack specification only when a usage
                            // list came back. The dialog is dismissed on both paths.
                            if (dataResp.isSuccess() && null != dataResp.data) {
                                CustomImagerLoader.getInstance().loadImage(img, dataResp.data.imageUrl);
                                medSuggDatas.get(pos).setImageUrl(dataResp.data.imageUrl);
                                if (dataResp.data.getDrugUsegeList() != null) {
                                    mManufacturer = dataResp.data.getManufacturer();
                                    mPackSpecification = dataResp.data.getPackSpecification();
                                }
                                if (medUsageAdapter != null)
                                    medUsageAdapter.setmList(dataResp.data.getDrugUsegeList());
                            }
                        }
                        mDialog.dismiss();
                    } else {
                        mDialog.dismiss();
                        UIHelper.ToastMessage(CreateCareSummaryActivity.this, String.valueOf(msg.obj));
                    }
                    break;
                case OVERSERVER:

                    if(mDialog!=null && mDialog.isShowing())mDialog.dismiss();
                    if (msg.arg1 == 1) {
                        if (msg.obj != null) {
                            BaseResponse response = JsonMananger
                                    .jsonToBean(String.valueOf(msg.obj), BaseResponse.class);
                            // Ending the service is only the first step for a finished order. On
                            // success, save() then sends the summary itself.
                            if (response.isSuccess()){
                                save();
                            }
                        }else {
                            UIHelper.ToastMessage(CreateCareSummaryActivity.this, String.valueOf(msg.obj));
                        }
                    } else {
                        UIHelper.ToastMessage(CreateCareSummaryActivity.this, String.valueOf(msg.obj));
                    }
                    break;
                case QUERYCARETEMPLATEDETAIL://是否有已创建日程
                    if(mDialog!=null && mDialog.isShowing())mDialog.dismiss();
                    if (msg.arg1 == 1) {
                        if (msg.obj != null) {
                            QueryCarePlanByOrderResponse response = (QueryCarePlanByOrderResponse) msg.obj;
                            if (response.isSuccess()){
                                CareTemplateDetailData data = response.getData();
                                // The template id becomes carePlanId. If the schedule row was
                                // tapped before the id was known, toGoSchedule makes this reply
                                // open the schedule screen.
                                carePlanId = data.getTemplateId();
                                if(toGoSchedule){
                                    goSchedule();
                                }
                            }
                        }else {
                            UIHelper.ToastMessage(mThis, String.valueOf(msg.obj));
                        }
                    } else {
                        UIHelper.ToastMessage(mThis, String.valueOf(msg.obj));
                    }
                    break;
            }
        }
    };

    /**
     * Shows the progress dialog and requests the order detail. The GETDISEASEDATA case dismisses
     * the dialog and fills in the patient line.
     */
    private void getDisease() { //    疾病资料    回显
        if(mDialog!=null)mDialog.show();
        HttpCommClient.getInstance().getOrderDetail(context, mHandler, GETDISEASEDATA, orderId);
    }

    @Override
    public void itemClick(int position) {
        // When check suggestions can't be changed, tag clicks are ignored. Otherwise the attention
        // cache is rewritten from mAttentions.
        if (!isChecksugModify) return;

        CommonUitls.clearSelectAttention("SelectAttention");
        CacheManager.writeObject(mAttentions,CreateCareSummaryActivity.class.getSimpleName()+"Attention");
    }

    private void init() {
        mImageUrls = new ArrayList<>();
        mNetVoiceUrls = new ArrayList<>();

        // The grid starts with only the add cell, and uploadImages always inserts pictures before
        // it at size - 1.
        mImageUrls.add(ADDPIC);
        mAdapter = new TreatmentRecordPictureAdapter(this, mImageUrls, R.layout.grid_view_item_treatment_record_picture);
        mGridView.setAdapter(mAdapter);

        // Downloads for voice playback are written into mVoicesDir, the same folder playVoice
        // checks first.
        Downloader.getInstance().init(mVoicesDir);
        mVoicePlayer = new VoicePlayer();

        mRecordController = new IMRecordController(this);
        mRecordController.setRecordListener(new RecordListener() {
            @Override
            public void onRecordSuccess(String path, int timeLen) {
                mRecordTips.setText(R.string.treatment_voice_1);
                mRecordBtn.setBackgroundResource(R.drawable.record_nomal);
                Logger.i(TAG, "record filePath=" + path);
                Logger.i(TAG, "record timeLen=" + timeLen);

                // A finished recording is uploaded at once. The voice row only appears after the
                // upload succeeds.
                uploadVoice(path, timeLen);
            }

            @Override
            public void onRecordStart() {
                mRecordTips.setText(R.string.treatment_voice_2);
                mRecordBtn.setBackgroundResource(R.drawable.record_pressed);
            }

            @Override
            public void onRecordCancel() {
                mRecordTips.setText(R.string.treatment_voice_1);
                mRecordBtn.setBackgroundResource(R.drawable.record_nomal);
            }
        });

        // The record controller works as the button's touch listener, so pressing and releasing
        // the button drives onRecordStart, onRecordSuccess and onRecordCancel.
        mRecordBtn.setOnTouchListener(mRecordController);
    }
    /**
     * Replaces the attentions rather than appending to them. Each new check item takes the
     * attention's id with an empty time, so save() rejects the form until every row has a date.
     */
    public void upAttations(List<DiseaseType> attations){
        expertiseList.clear();
        expertiseList.addAll(attations);
        mAttentions.clear();
        mAttentions.addAll(attations);
        checkItemList.clear();
        for (int i = 0; i < mAttentions.size();i++){
            CreateCaresummaryCheckItem createCaresummaryCheckItem = new CreateCaresummaryCheckItem();
            createCaresummaryCheckItem.setCheckupId(mAttentions.get(i).getId());
            createCaresummaryCheckItem.setSuggestCheckTime("");
            checkItemList.add(createCaresummaryCheckItem);
        }
        createCaresummaryCheckAdapter.setCheckItemList(checkItemList);
        createCaresummaryCheckAdapter.setmList(expertiseList);
        createCaresummaryCheckAdapter.notifyDataSetChanged();
    }
    /**
     * Replaces the diseases and rebuilds diseaseList with the placeholder at index 0.
     */
    public void upDiseases(List<DiseaseType> diseases){
        diseaseList.clear();
        diseaseList.add(defaultType2);
        diseaseList.addAll(diseases);
        mDiseases.clear();
        mDiseases.addAll(diseases);
        diseaseAdapter.setmList(diseaseList);
        diseaseAdapter.notifyDataSetChanged();
    }
    private void addVoice(String path, final int timeLen) {

        // Inflates one voice row into mVoiceLayout. uploadVoice has already added its URL to
        // mNetVoiceUrls, so the new child's index matches the new URL's index.
        View view = LayoutInflater.from(this).inflate(R.layout.treatment_a_voice, mVoiceLayout, false);
        final LinearLayout voice_layout = (LinearLayout) view.findViewById(R.id.voice_layout);
        ImageView delete = (ImageView) view.findViewById(R.id.delete);
        final TextView time_len = (TextView) view.findViewById(R.id.time_len);
        time_len.setText(timeLen + "s");
        delete.setVisibility(View.VISIBLE);
        mVoiceLayout.addView(view);

        voice_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The row's index in mVoiceLayout selects the URL. The "?timeLong=" suffix is cut
                // off before playing. For example, "…/v.amr?timeLong=12" becomes "…/v.amr".
                int index = mVoiceLayout.indexOfChild((View) v.getParent());
                if (index < mNetVoiceUrls.size()) {
                    String url = mNetVoiceUrls.get(index);
                    int startIndex = url.lastIndexOf("?timeLong=");
                    if (startIndex != -1) {
                        url = url.substring(0, startIndex);
                    }
                    ImageView anim = (ImageView) v.findViewById(R.id.play_anim);
                    playVoice(url, anim);
                }
            }
        });


        delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int index = mVoiceLayout.indexOfChild((View) v.getParent());
                // The view and its URL are removed at the same index to keep both lists aligned.
                // The record area is shown again because a successful upload hides it.
                mVoiceLayout.removeViewAt(index);
                mNetVoiceUrls.remove(index);
                record_layout.setVisibility(View.VISIBLE);
            }
        });

    }

    /**
     * Checks the form in order: no picture still uploading, at least one kind of content, advice
     * length, and a date on every check. Only then does it build the request fields.
     */
    public void save() {
        if (mUploadingPictureCount > 0) {
            ToastUtil.showToast(this, R.string.uploading_picture_tips);
            return;
        }

        // Stops only when all four are empty: advice text, voice notes, checks, and drugs. Any one
        // of them is enough to continue.
        if (TextUtils.isEmpty(mConsultSuggestion.getText().toString().trim()) && (mNetVoiceUrls == null || mNetVoiceUrls.size() <= 0) &&
                (createCaresummaryCheckAdapter.getCheckItemList() == null || createCaresummaryCheckAdapter.getCheckItemList().size() <= 0) &&
                (createCaresummaryDrugdapter == null || createCaresummaryDrugdapter.getmList() == null || createCaresummaryDrugdapter.getmList().size() <= 0)){
            ToastUtil.showToast(this, "请填写医嘱内容");
            return;
        }

        // The limit is checked with > 1000, so at most 1000 characters are accepted.
        if(mConsultSuggestion.getText().toString()!=null&&mConsultSuggestion.getText().toString().length()>1000){
            ToastUtil.showToast(this, "咨询结果最多输入1000个文字");
            return;
        }

        Gson gson = new Gson();
        // Despite its name, true means every check has a time. A single empty time turns it false
        // and stops the save.
        boolean isCheckTimeNull = true;
        for (int i = 0; i < createCaresummaryCheckAdapter.getCheckItemList().size(); i++) {
            CreateCaresummaryCheckItem checkItem = createCaresummaryCheckAdapter.getCheckItemList().get(i);
            if (checkItem.getSuggestCheckTime().equals("") || checkItem.getSuggestCheckTime() == null) {
                isCheckTimeNull = false;
            }
        }
        if (!isCheckTimeNull) {
            ToastUtil.showToast(this, "请设置检查时间");
            return;
        }
        List<CreateCaresummaryCheckItem> checkItems = createCaresummaryCheckAdapter.getCheckItemList();
        // Each item's time string is replaced with its millisecond value while serializing, so the
        // serialized checkAdvice carries numbers rather than display text. The picked text is put
        // back afterwards.
        List<String> checkTimes = new ArrayList<>();
        for (CreateCaresummaryCheckItem item : checkItems) {
            checkTimes.add(item.getSuggestCheckTime());
            item.setSuggestCheckTime(TimeUtils.s_str_2_long(item.getSuggestCheckTime()) + "");
        }

        String attentionAcvice = "";
        attentionAcvice = gson.toJson(checkItems);
        for (int i = 0; i < checkItems.size(); i++) {
            checkItems.get(i).setSuggestCheckTime(checkTimes.get(i));
        }
        String diseaseIds = "";
        // Joins disease ids with commas and cuts off the trailing one. For example, ids 3 and 7
        // give "3,7,", which becomes "3,7".
        if(mDiseases.size()>0){
            for(int i=0; i<mDiseases.size(); i++){
                diseaseIds = diseaseIds + mDiseases.get(i).getId() + ",";

            }
            if (!diseaseIds.isEmpty())diseaseIds = diseaseIds.substring(0,diseaseIds.lastIndexOf(","));
        }
        List<DrugInfoRequest> drugInfoRequestList = new ArrayList<>();
        // Each drug is sent as its id plus its description text as the dosage.
        if(createCaresummaryDrugdapter!=null && createCaresummaryDrugdapter.getmList()!=null) {
            for (int i=0;i<createCaresummaryDrugdapter.getmList().size();i++){
                DrugInfo drugInfo = createCaresummaryDrugdapter.getmList().get(i);
                DrugInfoRequest drugInfoRequest = new DrugInfoRequest();
                drugInfoRequest.setDrugId(drugInfo.getId());
                drugInfoRequest.setDosage(drugInfo.getDrugDesp());
                drugInfoRequestList.add(drugInfoRequest);
            }
        }
        // The suggest argument is passed as an empty string and isNeedHelp as null, so isNeedHelp
        // is left out of the request.
        updateTreatmentRecord(attentionAcvice,diseaseIds,"",gson.toJson(drugInfoRequestList),null,tvEvaluate.getText().toString());
        // appendSchedule is sent right after the summary request, without waiting for its reply,
        // and only when a schedule was picked.
        if(!TextUtils.isEmpty(mScheduleId)){
            appendSchedule();
        }
    }

    public void dialog(final int position) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage("确认删除吗？");
        builder.setTitle("提示");
        builder.setPositiveButton("确认", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Removes the first ImgBean whose local path matches, so a deleted picture is no
                // longer sent in pics. Then the path itself is removed from the grid.
                for(int i=0;i<mListBean.size();i++){
                    if(mListBean.get(i).getLocalImg().equals(mImageUrls.get(position))){
                        mListBean.remove(i);
                        break;
                    }
                }
                mImageUrls.remove(position);
                mAdapter.notifyDataSetChanged();

            }
        });
        builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        builder.create().show();
    }

    private void queryDoctorGroup() {
        RequestQueue requestQueue = VolleyUtil.getQueue(this);
        // Cancels any earlier request with the same tag so that only the newest reply is handled.
        requestQueue.cancelAll("queryDoctorGroup");

        DCommonRequest request = new DCommonRequest(this, Request.Method.POST, Constants.GET_NORNALGROUPS, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                handleQueryDoctorGroup(response);
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                ToastUtil.showErrorNet(CreateCareSummaryActivity.this);
            }
        }) {
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                Map<String, String> params = new HashMap<>();
                params.put("access_token", JumpHelper.method.getToken());
                return params;
            }
        };

        // Waits 5 seconds with no retries. A failure only shows the network error toast.
        request.setRetryPolicy(new DefaultRetryPolicy(5000, 0, 0f));
        request.setTag("queryDoctorGroup");
        requestQueue.add(request);
    }

    private void handleQueryDoctorGroup(String json) {
        ArrayResult<DoctorGroup> result = new ArrayResult<DoctorGroup>();

        try {
            JSONObject obj = JSON.parseObject(json);
            result.setResultCode(obj.getIntValue("resultCode"));
            result.setResultMsg(obj.getString("resultMsg"));
            // resultCode 1 means success. The group list is kept for the change-group screen, and
            // the switch row ends up hidden when the list is parsed.
            if (result.getResultCode() == 1) {
                String data = obj.getString("data");
                if (!TextUtils.isEmpty(data)) {
                    List<DoctorGroup> groups = JSON.parseArray(data, DoctorGroup.class);
                    result.setData(groups);
                }

                List<DoctorGroup> groups = result.getData();
                if (groups != null) {
                    mGroupListDatas = groups;

                    if (mGroupListDatas.size() > 0) {
                        mChangeGroupLayout.setVisibility(View.GONE);
                    } else {
                        mChangeGroupLayout.setVisibility(View.GONE);
                    }

                    if (mPackType == 3) {
                        mChangeGroupLayout.setVisibility(View.GONE);
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void updateTreatmentRecord(final String  checkAdvice, final String diseaseIds,final String suggest,final String drugAdvice,final String isNeedHelp,final String evaluationMsg) {
        RequestQueue requestQueue = VolleyUtil.getQueue(this);
        // Cancels any earlier request with this tag, so pressing send twice keeps only one request
        // in flight.
        requestQueue.cancelAll("updateTreatmentRecord");

        DCommonRequest request = new DCommonRequest(this, Request.Method.POST, Constants.SUBMIT_INSTRUCT, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                ObjectResult<TreatmentRecord> result = null;
                try {
                    result = JSON.parseObject(response, new TypeReference<ObjectResult<TreatmentRecord>>() {});
                } catch (JSONException e) {
                    Logger.d(TAG, "parse error=" + e.getMessage());
                }
                if (result != null && result.getResultCode() == 1) {
                    setResult(RESULT_OK);
                    finish();
                    ToastUtil.showToast(CreateCareSummaryActivity.this, "创建成功");
                } else {
                    ToastUtil.showToast(CreateCareSummaryActivity.this, "创建失败");
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                ToastUtil.showErrorNet(CreateCareSummaryActivity.this);
            }
        }) {
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                Map<String, String> params = new HashMap<String, String>();
                params.put("access_token", JumpHelper.method.getToken());
                // The order id is read again from the intent, not from the orderId field.
                params.put("orderId",getIntent().getStringExtra("orderId"));
                if (mGroupId != null && !mGroupId.isEmpty()) {
                    params.put("groupId", mGroupId);
                    params.put("messageGroupId", mGroupId);
                }

                // An id of 0 is sent as an empty string.
                if (0 == mTreatmentRecordId) {
                    params.put("id","");
                }else {
                    params.put("id", "" + mTreatmentRecordId);
                }

                // Advice text, the drug and check JSON, and the evaluation text are always sent.
                // pics is added only when at least one picture has an uploaded key.
                params.put("treatAdvise", mConsultSuggestion.getText().toString());
                params.put("drugAdvice", drugAdvice);
                params.put("checkAdvice", checkAdvice);
                params.put("evaluationMsg",evaluationMsg);
                String picUrls = getUrlStr();

                if (isNeedHelp!= null && !isNeedHelp.isEmpty()) {
                    params.put("isNeedHelp", isNeedHelp);
                }
                if (!TextUtils.isEmpty(picUrls)) {
                    params.put("pics", picUrls);
                }

                return params;
            }
        };

        // Waits 20 seconds with no retries. Only resultCode 1 finishes the screen with RESULT_OK.
        // A parse error leaves result null and shows the failure toast.
        request.setRetryPolicy(new DefaultRetryPolicy(20 * 1000, 0, 0f));
        request.setTag("updateTreatmentRecord");
        requestQueue.add(request);
    }

    /**
     * Joins the uploaded keys in mListBean order with commas. For example, keys k1 and k2 give
     * "k1,k2". No beans give an empty string.
     */
    private String getUrlStr() {
        String picUrls = "";

        if (mListBean != null && mListBean.size() > 0) {
            String urls = "";
            for (int i = 0; i < mListBean.size(); i++) {
                urls += mListBean.get(i).getNetImg() + ",";
            }
            if (!urls.isEmpty())picUrls = urls.substring(0, urls.lastIndexOf(","));
            else picUrls = urls;
        }

        return picUrls;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Cancelled results are dropped here, so every case below expects data to be present.
        if (resultCode != RESULT_OK) {
            return;
        }

        switch (requestCode) {
            case REQUEST_CODE_PICK_PHOTO:
                String[] allPath = data.getStringArrayExtra("allPath");
                if(allPath == null || allPath.length == 0)return;
                uploadImages(allPath);
                break;
            case ADD_USAGE:
                if (mMedSuggPopWindow != null && mMedSuggPopWindow.isShowing()) {
                    mMedSuggPopWindow.dismiss();
                }
                // Copies the usage from the usage screen into the suggestion at the given
                // position. Days are set only when given, while number and times are always parsed
                // as integers.
                int position = data.getIntExtra("position", 0);
                String resultstr = data.getStringExtra("result");
                DrugResult result = JsonMananger.jsonToBean(resultstr, DrugResult.class);
                if (medSuggDatas != null && medSuggDatas.size() > position) {
                    medSuggDatas.get(position).setDoseUnit(result.getMedieUnit());
                    medSuggDatas.get(position).setDoseQuantity(result.getQuantity());
                    medSuggDatas.get(position).setDoseMothod(result.getMethod());
                    medSuggDatas.get(position).setPatients(result.getPatients());
                    if (!TextUtils.isEmpty(result.getDays())){
                        medSuggDatas.get(position).setDoseDays(Integer.parseInt(result.getDays()));
                    }
                    medSuggDatas.get(position).setPeriodNum(Integer.valueOf(result.getNumber()));
                    medSuggDatas.get(position).setPeriodUnit(result.getUnit());
                    medSuggDatas.get(position).setPeriodTimes(Integer.parseInt(result.getTimes()));
                    medSuggDatas.get(position).setUsageDesp("");
                }
                break;
            case REQUEST_CODE_CHANGE_GROUP:
                Bundle bundle = data.getExtras();
                String groupName = bundle.getString("groupName");
                String groupId = bundle.getString("groupId");
                if (groupId != null) {
                    // Drug suggestions are cleared only when a different group is chosen. Picking
                    // the same group keeps them.
                    if (!groupId.equals(mGroupId)) {
                        medSuggDatas.clear();
                    }
                    mGroupId = groupId;
                }
                if (groupName != null)
                    mSelectedNameTv.setText(groupName);
                break;
            case REQUEST_DRUG:
                List<DrugInfo> druglist = (List<DrugInfo>) data.getSerializableExtra("druglist");
                // Each result creates a new drug adapter for the returned list. Swiping a row
                // removes it from that list.
                createCaresummaryDrugdapter = new CreateCaresummaryDrugAdapter(this, DisplayUtil.dip2px(this, 60), new CreateCaresummaryDrugAdapter.IOnItemRightClickListener() {
                    @Override
                    public void onRightClick(View v, int position) {
                        createCaresummaryDrugdapter.getmList().remove(position);
                        createCaresummaryDrugdapter.notifyDataSetChanged();
                    }
                });
                createCaresummaryDrugdapter.setmList(druglist);
                createCaresummaryDrugdapter.notifyDataSetChanged();
                drug_list.setAdapter(createCaresummaryDrugdapter);
                break;

            case REQUEST_CODE_SCHEDULE://随访日程
                CareTemplateDetailData detailData
                        = (CareTemplateDetailData) data.getSerializableExtra("CareTemplateDetailData");
                tv_schedule_name.setText(detailData.getCareName());
                // The chosen template's id becomes mScheduleId. save() checks it and sends it as
                // followId in appendSchedule.
                mScheduleId = detailData.getTemplateId();

                break;
            case REQUEST_CODE_EVALUATE:
                String res = data.getStringExtra("RES");
                // The returned text is shown and later sent as evaluationMsg.
                tvEvaluate.setText(res);
                break;
        }
    }

    /**
     * Goes up by the batch size and down once for each success or failure. save() refuses to run
     * while it is above zero.
     */
    private int mUploadingPictureCount;

    private void uploadImages(String[] imagePathes) {
        if (imagePathes == null || imagePathes.length == 0) return;
        mUploadingPictureCount += imagePathes.length;

        // Inserting at size - 1 keeps the add cell last. For example, 5 pictures plus the add cell
        // make 6 entries. Adding 3 more gives 9, which is over 8, so the add cell is removed and 8
        // pictures remain.
        mImageUrls.addAll(mImageUrls.size() - 1, Arrays.asList(imagePathes));
        if (mImageUrls.size() > 8) mImageUrls.remove(ADDPIC);
        mAdapter.notifyDataSetChanged();
        for (String picture : imagePathes) {
            uploadImage(picture, imagePathes);
        }
    }


    private void uploadImage(String localPath, String[] picArr) {

        String newLocalPath = "";
        try {
            // Uploads a compressed copy. If the file isn't found, it falls back to the original
            // path. Progress and result are still reported under the original path.
            newLocalPath = FileUtil.compressImage(localPath, 100);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
            newLocalPath = localPath;
        }
        // The original path is the pending key here, in the listeners, and as the grid cell's tag.
        uploadList.add(localPath);
        UploadEngine7Niu.uploadPatientFile(newLocalPath, new FileUpListener(localPath, picArr), new FileProgressListener(localPath));
    }

    private void uploadComplete(String localPath) {
        mUploadingPictureCount--;

        // The cell is found by its tag. When it is scrolled off screen, only the counter changes.
        View view = mGridView.findViewWithTag(localPath);
        if (view != null) {
            ((ImageView) view.findViewById(R.id.picture)).setAlpha(1.0f);
            ((DonutProgress) view.findViewById(R.id.donut_progress)).setVisibility(View.GONE);
        }
    }

    private void uploadFailure(String localPath) {
        mUploadingPictureCount--;

        // A failed picture stays in the grid without an uploaded key, so addUploadedBeans makes no
        // bean for it and it is never sent.
        View view = mGridView.findViewWithTag(localPath);
        if (view != null) {
            ((DonutProgress) view.findViewById(R.id.donut_progress)).setVisibility(View.GONE);
        }
    }

    private void updateProgressBar(String localPath, double progress) {
        // The upload fraction becomes a percentage. For example, 0.375 gives 37. The picture is
        // dimmed while the ring is shown.
        int percent = (int) (progress * 100);
        View view = mGridView.findViewWithTag(localPath);
        if (view != null) {
            ((ImageView) view.findViewById(R.id.picture)).setAlpha(0.4f);

            DonutProgress progressBar = (DonutProgress) view.findViewById(R.id.donut_progress);
            progressBar.setVisibility(View.VISIBLE);
            progressBar.setProgress(percent);
        }
    }

    private void uploadVoice(String path, final int timeLen) {
        // The progress dialog blocks input until the upload reports back.
        mDialog.show();
        UploadEngine7Niu.uploadPatientFile(path, new UploadEngine7Niu.UploadObserver7Niu() {

            @Override
            public void onUploadSuccess(String msg) {
                // The length is added as a suffix so that showVoice can read it back later. The
                // record area is hidden once a voice note exists.
                mNetVoiceUrls.add(msg + "?timeLong=" + timeLen);
                addVoice(msg, timeLen);
                mDialog.dismiss();
                record_layout.setVisibility(View.GONE);
            }

            @Override
            public void onUploadFailure(String msg) {
                mDialog.dismiss();
            }
        });
    }

    @Override
    public void onOtherButtonClick(ActionSheet actionSheet, int index) {
        // Button 0 opens the camera. Any other button opens the picker.
        if (index == 0) {
            fromCamera();
        } else {
            fromPhoto();
        }
    }

    public void fromPhoto() {
        CameraUtil.pickImageSimple(this, REQUEST_CODE_PICK_PHOTO);
    }

    public void fromCamera() {
        // The output URI is created first and kept, so the camera writes the photo to a known
        // place.
        mNewPhotoUri = CameraUtil.getOutputMediaFileUri(this, CameraUtil.MEDIA_TYPE_IMAGE);
        CameraUtil.captureImage(this, mNewPhotoUri, REQUEST_CODE_CAPTURE_PHOTO);
    }

    @Override
    public void onDismiss(ActionSheet actionSheet, boolean isCancel) {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Recording and playback are stopped so that neither outlives the screen.
        recordCancel();
        if (mVoicePlayer != null) {
            mVoicePlayer.stop();
        }
        if (instance == this) {
            instance = null;
        }
    }

    private void addUploadedBeans() {
        // Walks the grid in order, so beans follow the picture order. The add cell and failed
        // pictures have no key and are skipped.
        for (String localImg : mImageUrls) {
            String key = uploadedKeys.get(localImg);
            if (key != null) {
                ImgBean bean = new ImgBean();
                bean.setLocalImg(localImg);
                bean.setNetImg(key);
                mListBean.add(bean);
            }
        }
        uploadedKeys.clear();
    }

    private void recordCancel() {
        if (mRecordController != null) {
            mRecordController.cancel();
        }
    }

    /**
     * One listener per picture. picArr is the whole batch it belongs to. ImgBeans are built once
     * every pending upload has finished.
     */
    private class FileUpListener implements UploadEngine7Niu.UploadObserver7Niu {
        String path;
        String[] picArr;

        public FileUpListener(String path, String[] picArr) {
            this.path = path;
            this.picArr = picArr;
        }

        @Override
        public void onUploadSuccess(String s) {
            uploadComplete(path);
            uploadedKeys.put(path, s);
            uploadList.remove(path);
            // ImgBeans are only built once no upload is pending. One bean is made for every grid
            // path that was uploaded, with the uploaded key taken from uploadedKeys by local path.
            if (uploadList.size() == 0) {
                mDialog.dismiss();
                addUploadedBeans();
            }
        }

        @Override
        public void onUploadFailure(String s) {
            uploadFailure(path);
            uploadList.remove(path);
            if (uploadList.size() == 0) {
                mDialog.dismiss();
                addUploadedBeans();
            }
            ToastUtil.showToast(context, "图片上传失败");
        }
    }

    /**
     * Forwards each progress callback for one picture to updateProgressBar, keyed by its original
     * local path.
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

    private void showVoice() {
        // Builds a row for each stored voice URL. An empty URL stops the loop, and any rows after
        // it are not shown.
        if (mNetVoiceUrls == null || mNetVoiceUrls.isEmpty()) return;

        final int len = mNetVoiceUrls.size();
        for (int i = 0; i < len; i++) {
            String url = mNetVoiceUrls.get(i);
            if (TextUtils.isEmpty(url)) return;

            final String timeLen;
            int index = url.lastIndexOf("?timeLong=");
            if (index == -1) {
                timeLen = "";
            } else {
                // The length is the text after the 10-character marker "?timeLong=". For example,
                // "x?timeLong=12" gives "12". Without the marker, the row shows just "s".
                timeLen = url.substring(index + 10);
            }

            View view = LayoutInflater.from(this).inflate(R.layout.treatment_a_voice, mVoiceLayout, false);
            LinearLayout voiceLayout = (LinearLayout) view.findViewById(R.id.voice_layout);
            TextView timeLayout = (TextView) view.findViewById(R.id.time_len);
            ImageView delete = (ImageView) view.findViewById(R.id.delete);

            timeLayout.setText(timeLen + "s");
            delete.setVisibility(View.VISIBLE);
            mVoiceLayout.addView(view);

            voiceLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    int index = mVoiceLayout.indexOfChild((View) v.getParent());
                    // The check uses the count from when the rows were built, not the current list
                    // size.
                    if (index < len) {
                        String url = mNetVoiceUrls.get(index);
                        int startIndex = url.lastIndexOf("?timeLong=");
                        if (startIndex != -1) {
                            url = url.substring(0, startIndex);
                        }
                        ImageView anim = (ImageView) v.findViewById(R.id.play_anim);
                        playVoice(url, anim);
                    }
                }
            });


            delete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    int index = mVoiceLayout.indexOfChild((View) v.getParent());
                    mVoiceLayout.removeViewAt(index);
                    mNetVoiceUrls.remove(index);
                    record_layout.setVisibility(View.VISIBLE);
                }
            });
        }
    }

    private void playVoice(String url, final ImageView imageView) {
        if (TextUtils.isEmpty(url)) return;

        // The file name from the URL is looked up in mVoicesDir. A cached file plays at once.
        // Otherwise the file is downloaded and played when the download completes, and a failed
        // download plays nothing.
        String fileName = FileUtils.getFileNameWithEx(url);
        final String filePath = mVoicesDir + File.separator + fileName;
        File file = new File(filePath);
        if (file.exists()) {
            play(filePath, imageView);
        } else {
            //利用另外一个类进行下载
            Downloader.getInstance().addDownload(url, new DownloadListener() {
                @Override
                public void onStarted(String url, View view) {

                }

                @Override
                public void onFailed(String url, FailReason fail, View view) {

                }

                @Override
                public void onComplete(String uri, String fileName, View view) {
                    Logger.d(TAG, "download voice uri = " + uri);
                    Logger.d(TAG, "download voice filePath = " + fileName);
                    play(fileName, imageView);
                }

                @Override
                public void onCancelled(String url, View view) {

                }
            });
        }
    }

    private void play(String filePath, ImageView imageView) {
        // The row's background animation shows playback. Another clip that is still playing is
        // stopped and reset to frame 0 first.
        final AnimationDrawable ad = (AnimationDrawable) imageView.getBackground();

        if (mCurrentAnimation != null && mCurrentAnimation.isRunning() && !mCurrentAnimation.equals(ad)) {
            mCurrentAnimation.stop();
            mCurrentAnimation.selectDrawable(0);
            mVoicePlayer.stop();
        }

        // The listener is set again on each play so that finishing or failing resets this row's
        // animation.
        mVoicePlayer.setOnMediaStateChangeListener(new VoicePlayer.OnMediaStateChange() {
            @Override
            public void onFinishPlay(MediaPlayer mp) {
                ad.stop();
                ad.selectDrawable(0);
                mCurrentAnimation = null;
            }

            @Override
            public void onErrorPlay() {
                ad.stop();
                ad.selectDrawable(0);
                mCurrentAnimation = null;
            }

            @Override
            public void onSecondsChange(int seconds) {
            }
        });

        // Works as a toggle: tapping a row that isn't playing starts it, and tapping it while it
        // plays stops it.
        if (!ad.isRunning()) {
            ad.start();
            mCurrentAnimation = ad;
            mVoicePlayer.play(filePath);
        } else {
            ad.stop();
            ad.selectDrawable(0);
            mCurrentAnimation = null;
            mVoicePlayer.stop();
        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.add_attention) { // 添加推荐检查
            Intent intent = new Intent();
            intent.setAction("mdt.com.bellalia.ui.treatment.AttentionSelectActivity");
            startActivity(intent);
        } else if (id == R.id.add_med_suggestion) { //医嘱
            Intent intent1 = new Intent();
            intent1.setAction("mdt.com.bellalia.dgroupdoctor.ui.drug.SelectDrugActivity");
            if(createCaresummaryDrugdapter!=null && createCaresummaryDrugdapter.getmList()!=null) {
                intent1.putExtra("druglist", (Serializable) createCaresummaryDrugdapter.getmList());
            }
            startActivityForResult(intent1, REQUEST_DRUG);
        } else if (id == R.id.cancel) {
            if (mMedSuggPopWindow != null && mMedSuggPopWindow.isShowing()) {
                mMedSuggPopWindow.dismiss();
            }
        } else if (id == R.id.change_group_layout) {
            Intent intent2 = new Intent();
            intent2.setAction("mdt.com.bellalia.ui.treatment.ChangeGroupActivity");
            intent2.putExtra("doctorGroups", (Serializable) mGroupListDatas);
            intent2.putExtra("groupId", mGroupId);
            startActivityForResult(intent2, REQUEST_CODE_CHANGE_GROUP);
        } else if (id == R.id.push_to_guide) { // 推给导医
            // Sending to the guide sets both flags before the shared save path runs.
            isSubmitGuide = false;
            pushToGuide = true;
            save();
        } else if (id == R.id.finish) { // 发送建议
            // For a finished order, the service is ended first, and the OVERSERVER reply calls
            // save(). Otherwise save() runs at once.
            if (isOver) {
                if(mDialog!=null)mDialog.show();
                HttpCommClient.getInstance().overServer(context, mHandler, OVERSERVER, orderId);
            } else {
                save();
            }
        } else if (id == R.id.countersign_and_finish) { // 发送建议
            isSubmitGuide = false;
            save();
        } else if (id == R.id.layout_schedule) {
            // Without a known care plan id, the plan is fetched first and the reply opens the
            // schedule.
            if(TextUtils.isEmpty(carePlanId)){
                toGoSchedule = true;
                HttpCommClient.getInstance().queryCarePlanByOrder(context,mHandler,QUERYCARETEMPLATEDETAIL,orderId);
            }else {
                goSchedule();
            }
        } else if (id == R.id.layout_evaluate) {
            Intent intentEvaluate = new Intent(this,ChooseEvaluateActivity.class);
            startActivityForResult(intentEvaluate,REQUEST_CODE_EVALUATE);
        }
    }
    /**
     * Opens the schedule screen for the current care plan. Its result arrives as
     * REQUEST_CODE_SCHEDULE.
     */
    private void goSchedule() {
        Intent intent1 = new Intent(this,FollowScheduleActivity.class);
        intent1.putExtra("carePlanId",carePlanId);
        startActivityForResult(intent1,REQUEST_CODE_SCHEDULE);
    }

    /**
     * Merges picked medicines into medSuggDatas by goods id. For example, an entry for goods g1
     * with number 2 plus an incoming g1 with num 3 becomes 5. An unmatched medicine becomes a new
     * entry.
     */
    protected void analysisMedData(List<MedicineInfo> medicineInfos) {
        if (medicineInfos == null) return;
        for (int i = 0; i < medicineInfos.size(); i++) {
            String goodId = "";
            if (medicineInfos.get(i).goods != null)
                goodId = medicineInfos.get(i).goods.id;
            boolean isAdd = true;
            for (RecipeDetailList medSuggData : medSuggDatas) {
                if (goodId.equals(medSuggData.getGoodsId())) {
                    medSuggData.setGoodsNumber(medSuggData.getGoodsNumber()
                            + medicineInfos.get(i).num);
                    isAdd = false;
                }
            }
            if (isAdd) {
                RecipeDetailList data = new RecipeDetailList();
                // A new entry takes its usage only from the first usage in the list, and only the
                // fields that are present.
                if (medicineInfos.get(i).goods_usages_goods != null && medicineInfos.get(i).goods_usages_goods.size() > 0) {
                    if(!TextUtils.isEmpty(medicineInfos.get(i).generalUsageDes))
                        data.setGeneralUsageDes(medicineInfos.get(i).generalUsageDes);
                    data.setPatients(medicineInfos.get(i).goods_usages_goods.get(0).patients);
                    data.setDoseMothod(medicineInfos.get(i).goods_usages_goods.get(0).method);
                    if (!TextUtils.isEmpty(medicineInfos.get(i).goods_usages_goods.get(0).quantity))
                        data.setDoseQuantity(medicineInfos.get(i).goods_usages_goods.get(0).quantity);
                    if(!TextUtils.isEmpty(medicineInfos.get(i).goods_usages_goods.get(0).times))
                        data.setPeriodTimes(Integer.parseInt(medicineInfos.get(i).goods_usages_goods.get(0).times));
                    if (medicineInfos.get(i).goods_usages_goods.get(0).period != null) {
                        data.setPeriodNum(medicineInfos.get(i).goods_usages_goods.get(0).period.number);
                        data.setPeriodUnit(medicineInfos.get(i).goods_usages_goods.get(0).period.unit);
                        data.setDoseUnit(medicineInfos.get(i).goods_usages_goods.get(0).period.medieUnit);
                    }
                }

                String goodName = "";
                if(medicineInfos.get(i).goods!=null)
                    goodName = medicineInfos.get(i).goods.title;
                // The display title is chosen from the general name, the trade name and the goods
                // title.
                data.setGoodsTitle(CompareDatalogic.getShowName(medicineInfos.get(i).goods$general_name,
                        medicineInfos.get(i).goods$trade_name, goodName));
                data.setGoodsNumber(medicineInfos.get(i).num);
                data.setGoodsManufacturer(medicineInfos.get(i).goods$manufacturer);
                data.setGoodsPackSpecification(medicineInfos.get(i).goods$pack_specification);
                data.setGoodsSpecification(medicineInfos.get(i).goods$specification);
                data.setImageUrl(medicineInfos.get(i).image_url);
                if(medicineInfos.get(i).goods != null)data.setGoodsId(medicineInfos.get(i).goods.id);
                medSuggDatas.add(data);
            }
        }
    }

    public void update(List<RecipeDetailList> medSuggDatas) {
        // Replaces the list reference, so later reads and writes by position use the caller's
        // list.
        this.medSuggDatas = medSuggDatas;
    }

    public void updateUsage(Usage usage, int position) {
        // Writes one usage into the suggestion at position and resets its days to 0. Times are set
        // only when given.
        medSuggDatas.get(position).setPeriodNum(usage.getPeriodNum());
        medSuggDatas.get(position).setPeriodUnit(usage.getPeriodTime());
        if (!TextUtils.isEmpty(usage.getTimes())){
            medSuggDatas.get(position).setPeriodTimes(Integer.parseInt(usage.getTimes()));
        }
        medSuggDatas.get(position).setPatients(usage.getPatients());
        medSuggDatas.get(position).setDoseMothod(usage.getMethod());
        medSuggDatas.get(position).setDoseQuantity(String.valueOf(usage.getQuantity()));
        medSuggDatas.get(position).setDoseUnit(usage.getUnitText());
        medSuggDatas.get(position).setDoseDays(0);
        if (mMedSuggPopWindow != null && mMedSuggPopWindow.isShowing()) {
            mMedSuggPopWindow.dismiss();
        }
    }

    private String mScheduleId;//随访日程
    /**
     * Posts the chosen follow item (mScheduleId) to the care plan (carePlanId). Its token comes
     * from ImSdk rather than JumpHelper. The only feedback is a toast.
     */
    private void appendSchedule(){
        String url = Constants.APPEND_CARE_ITEMS;
        SimpleResultListenerV2 _listener = new SimpleResultListenerV2() {
            @Override
            public void onSuccess(String s) {
                ToastUtil.showToast(mThis,"日程已添加");
            }

            @Override
            public void onError(String s) {
                ToastUtil.showToast(mThis,s);
            }
        };
        Request<String> request = new DCommonRequest(Request.Method.POST,
                url,
                DCommonRequest.makeSucListener(_listener),
                DCommonRequest.makeErrListener(_listener)) {
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                Map<String, String> map = new HashMap<>();
                map.put("access_token", ImSdk.getInstance().accessToken);
                map.put("carePlanId",carePlanId);
                map.put("followId",mScheduleId);
                return map;
            }
        };
        VolleyUtil.getQueue(getApplicationContext()).add(request);
    }

}
