/*
 * Shows one care plan, loaded by its ID, and opens editors for its name, description, price,
 * expert group and medication, or sends the plan to a patient. Every server call posts its result
 * to mHandler with a request code. The handler dismisses the progress dialog, then updates the
 * views or navigates, and some branches run queryCarePlanByOne again. Editors are started for a
 * result, and onActivityResult reloads the plan when one of four result codes comes back. A local
 * broadcast on ACTION_RECEIVE_MESSAGE also reloads it until onDestroy removes the receiver, and
 * the last response is kept in data and doctorRatios for the click handlers to read.
 */
package com.bellalia.healthplanlibrary.doctor.activity;

import android.annotation.SuppressLint;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.bellalia.common.AppConfig;
import com.bellalia.common.http.BaseResponse;
import com.bellalia.common.json.JsonMananger;
import com.bellalia.common.utils.BroadcastManager;
import com.bellalia.common.utils.CacheManager;
import com.bellalia.common.utils.TimeUtils;
import com.bellalia.common.utils.UIHelper;
import com.bellalia.common.widget.NoScrollerListView;
import com.bellalia.healthplanlibrary.R;
import com.bellalia.healthplanlibrary.doctor.DoctorHelper;
import com.bellalia.healthplanlibrary.doctor.adapter.PlanEditAdapter;
import com.bellalia.healthplanlibrary.doctor.common.BaseActivity;
import com.bellalia.healthplanlibrary.doctor.http.HttpCommClient;
import com.bellalia.healthplanlibrary.doctor.http.bean.CareTemplateDetailData;
import com.bellalia.healthplanlibrary.doctor.http.bean.CareTemplateDetailResponse;
import com.bellalia.healthplanlibrary.doctor.http.bean.CircleFriend;
import com.bellalia.healthplanlibrary.doctor.http.bean.DoctoreRatios;
import com.bellalia.healthplanlibrary.doctor.utils.CommonUitls;
import com.bellalia.healthplanlibrary.doctor.widget.dialog.HealthShareDialog;
import com.bellalia.imsdk.db.dao.ChatGroupDao;
import com.bellalia.imsdk.db.dao.ChatMessageDao;
import com.bellalia.imsdk.db.po.ChatGroupPo;
import com.bellalia.imsdk.utils.ImUtils;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.umeng.analytics.MobclickAgent;

import java.io.File;
import java.io.FileOutputStream;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

/**
 * The activity is its own click listener, so onClick dispatches on the clicked view's ID for every
 * row and button registered in onCreate.
 */
public class PlanEditActivity extends BaseActivity implements View.OnClickListener {

    /**
     * These codes are matched against msg.what in mHandler's switch, so each must differ from the
     * others.
     */
    public final static int PACKCAREADD = 26;
    /**
     * 发送计划给患者接口返回code
     */
    public final static int SENDPAYORDERBYNOTICE = 2213;
    /**
     * 通过一个计划ID查询一条计划信息
     */
    private final int QUERYCAREPLANBYONE = 232;
    /**
     * 医生编辑服务包内容后刷新整个服务包数据返回接口
     */
    private final int QUERYCARETEMPLATEDETAIL = 2342;

    private String packId;// 整个计划关联
    /**
     * Group ID forwarded to the editors and the send call; getStringExtra gives null when the
     * extra is absent.
     */
    private String groupId;
    /**
     * Chat group ID, read only on the send path to find the patient and to count today's messages.
     */
    private String gid;
    /**
     * Caller tag: "HomeNotificationActivity" makes the screen read-only, and
     * "ServicePackageActivity" turns on the direct-send path.
     */
    private String from;
    private ScrollView scrollview;
    /**
     * False when the extra is missing, which keeps the send button hidden.
     */
    private boolean sendFlag;

    private TextView tv_title;
    private TextView tv_right;
    private TextView tv_name;
    private TextView tv_price;
    private LinearLayout layout_price;
    private LinearLayout layout_name;
    private TextView tv_desc;
    private LinearLayout layout_desc;
    private NoScrollerListView refreshlistview;
    private TextView tv_submit;
    private PlanEditAdapter adapter;
    private ImageView img_head1,img_head2,img_head3;
    private TextView tv_doctornum;
    private LinearLayout layout_doctor;
    private LinearLayout layout_line_drug;
    private LinearLayout layout_drug;
    private TextView tv_drugnum;
    private TextView tv_drugtxt;
    /**
     * Last plan loaded by queryCarePlanByOne; it stays null until the first success, and the click
     * handlers check it before opening an editor.
     */
    private CareTemplateDetailData data;
    /**
     * Expert-group members taken from data, reused by the expert-group click to build the list for
     * the member screen.
     */
    private List<DoctoreRatios> doctorRatios;

    /**
     * Bound to the looper of the thread that builds the activity, the main thread, so views can be
     * touched here. An arg1 of 1 marks a response whose obj is the parsed body; for other arg1
     * values obj becomes toast text.
     */
    @SuppressLint("HandlerLeak") private Handler mHandler = new Handler() {
        @SuppressLint("HandlerLeak") @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
            case QUERYCAREPLANBYONE:
                // Dismissed before any checks, so the dialog also closes on failure.
                if (mDialog != null && mDialog.isShowing()) {
                    mDialog.dismiss();
                }
                if (msg.arg1 == 1) {
                    if(msg.obj != null){
                        CareTemplateDetailResponse res = (CareTemplateDetailResponse) msg.obj;
                        if (res.isSuccess()) {
                            data = res.getData();

                            // Any status other than "1" disables sending and hides sharing, but
                            // the rest of the plan is still filled in below.
                            if(!data.getStatus().equals("1")){
                                tv_right.setVisibility(View.GONE);
                                tv_submit.setText("计划暂时无法使用");
                                tv_submit.setEnabled(false);
                                tv_submit.setBackgroundResource(R.color.gray_999999);

                                UIHelper.ToastMessage(PlanEditActivity.this,"计划暂时无法使用，计划可能被集团禁止使用，或您已退出集团。");
                            }

                            tv_name.setText(data.getCareName());
                            // 计划价格
                            tv_price.setText("￥" + BigDecimal.valueOf(data.getPrice(), 2).stripTrailingZeros().toPlainString());
                            tv_desc.setText(data.getCareDesc());
                            tv_drugnum.setText("用药关怀（"+data.getCount()+"）");
                            tv_drugtxt.setText(data.getMedicalName());
                            adapter.setDataSet(CommonUitls.getGhnrList(data));
                            adapter.notifyDataSetChanged();

                            // All three avatars are hidden first, so a reload with fewer members
                            // leaves no stale picture.
                            img_head1.setVisibility(View.GONE);
                            img_head2.setVisibility(View.GONE);
                            img_head3.setVisibility(View.GONE);

                            doctorRatios = data.getDoctoreRatios();

                            if(doctorRatios != null && doctorRatios.size() > 0){
                                // 先专家
                                for(DoctoreRatios doctoreRatios : doctorRatios){
                                    // The label uses the first member with group type 1 plus the
                                    // total member count, e.g. three members give "<name>专家组 (3)";
                                    // with no such member the label keeps its earlier text.
                                    if(doctoreRatios.getGroupType() == 1){
                                        tv_doctornum.setText(doctoreRatios.getDoctoreName()+"专家组"+" ("+doctorRatios.size()+")");
                                        break;
                                    }
                                }

                                // Avatars fill from the right: one member uses img_head3, two use
                                // img_head2 and img_head3, and three or more show only the first
                                // three.
                                if(doctorRatios.size() == 1){
                                    img_head3.setVisibility(View.VISIBLE);
                                    ImageLoader.getInstance().displayImage(doctorRatios.get(0).getDoctorePic(), img_head3, CommonUitls.getPlanOptions());
                                }
                                if(doctorRatios.size() == 2){
                                    img_head2.setVisibility(View.VISIBLE);
                                    img_head3.setVisibility(View.VISIBLE);
                                    ImageLoader.getInstance().displayImage(doctorRatios.get(0).getDoctorePic(), img_head2, CommonUitls.getPlanOptions());
                                    ImageLoader.getInstance().displayImage(doctorRatios.get(1).getDoctorePic(), img_head3, CommonUitls.getPlanOptions());
                                }
                                if(doctorRatios.size() >= 3){
                                    img_head1.setVisibility(View.VISIBLE);
                                    img_head2.setVisibility(View.VISIBLE);
                                    img_head3.setVisibility(View.VISIBLE);
                                    ImageLoader.getInstance().displayImage(doctorRatios.get(0).getDoctorePic(), img_head1, CommonUitls.getPlanOptions());
                                    ImageLoader.getInstance().displayImage(doctorRatios.get(1).getDoctorePic(), img_head2, CommonUitls.getPlanOptions());
                                    ImageLoader.getInstance().displayImage(doctorRatios.get(2).getDoctorePic(), img_head3, CommonUitls.getPlanOptions());
                                }
                            }
                        } else {
                            UIHelper.ToastMessage(PlanEditActivity.this, String.valueOf(msg.obj));
                        }
                    } else {
                        UIHelper.ToastMessage(PlanEditActivity.this, String.valueOf(msg.obj));
                    }
                }
                // Runs on every outcome and returns the view to the top after the list content may
                // have changed.
                scrollview.smoothScrollTo(0, 0);
                break;
            case SENDPAYORDERBYNOTICE:
                if (mDialog != null && mDialog.isShowing()) {
                    mDialog.dismiss();
                }
                if (msg.arg1 == 1) {
                    if (msg.obj != null) {
                        // On success, starts whichever activity answers the fixed action string,
                        // with CLEAR_TOP and a patientFlag extra, then closes this screen; an
                        // unsuccessful body leaves the screen as it is.
                        if (((BaseResponse) msg.obj).isSuccess()) {
                            UIHelper.ToastMessage(mThis, "发送成功！");
                            Intent intent2 = new Intent();
                            intent2.setAction("mdt.com.bellalia.doctor.ui.MainActivity");
                            intent2.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                            intent2.putExtra("patientFlag", true);
                            startActivity(intent2);
                            finish();
                        }
                    } else {
                        UIHelper.ToastMessage(mThis, String.valueOf(msg.obj));
                    }
                } else {
                    UIHelper.ToastMessage(mThis, String.valueOf(msg.obj));
                }
                break;
            case PACKCAREADD:
                if (mDialog != null && mDialog.isShowing()) {
                    mDialog.dismiss();
                }
                if (msg.arg1 == 1) {
                    // A successful add hides the send button.
                    if (msg.obj != null && ((BaseResponse) msg.obj).isSuccess()) {
                        tv_submit.setVisibility(View.GONE);
                    }
                } else {
                    UIHelper.ToastMessage(PlanEditActivity.this, String.valueOf(msg.obj));
                }
                break;
            case QUERYCARETEMPLATEDETAIL:
                if (mDialog != null && mDialog.isShowing()) {
                    mDialog.dismiss();
                }
                if (msg.arg1 == 1) {
                    if(msg.obj != null){
                        BaseResponse res = (BaseResponse) msg.obj;
                        // On success the whole plan is queried again, so every view matches the
                        // server.
                        if (res.isSuccess()) {
                            UIHelper.ToastMessage(PlanEditActivity.this, "修改成功！");
                            queryCarePlanByOne();
                        }
                    }
                } else {
                    UIHelper.ToastMessage(PlanEditActivity.this, String.valueOf(msg.obj));
                }
                break;
            }
        }
    };

    /**
     * Reads the extras, binds views and listeners, applies the read-only mode, starts the first
     * query and registers the reload receiver; the adapter is set before the query so the handler
     * has something to fill.
     */
    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.health_plan_edit_layout);
        // Plan ID; the query, the editors and the send call all depend on it.
        packId = getIntent().getStringExtra("id");
        groupId = getIntent().getStringExtra("groupId");
        from = getIntent().getStringExtra("from");
        gid = getIntent().getStringExtra("gid");
        sendFlag = getIntent().getBooleanExtra("sendFlag",false);
        scrollview = (ScrollView) getViewById(R.id.scrollview);
        tv_title = (TextView) getViewById(R.id.tv_title);
        tv_title.setFocusable(true);
        tv_title.setFocusableInTouchMode(true);
        tv_title.requestFocus();
        tv_title.setText("计划详情");
        tv_right = (TextView) getViewById(R.id.tv_right);
        tv_right.setOnClickListener(this);
        tv_right.setVisibility(View.GONE);
        tv_name = (TextView) getViewById(R.id.tv_name);
        layout_name = (LinearLayout) getViewById(R.id.layout_name);
        layout_name.setOnClickListener(this);
        tv_price = (TextView) getViewById(R.id.tv_price);
        layout_price = (LinearLayout) getViewById(R.id.layout_price);
        layout_price.setOnClickListener(this);
        tv_desc = (TextView) getViewById(R.id.tv_desc);
        layout_desc = (LinearLayout) getViewById(R.id.layout_desc);
        layout_desc.setOnClickListener(this);
        tv_submit = (TextView) getViewById(R.id.tv_submit);
        tv_submit.setOnClickListener(this);
        tv_submit.setText("发送");
        tv_submit.setVisibility(View.VISIBLE);
        // The send button is shown only when the caller asked for it with sendFlag.
        if (!sendFlag) {
            tv_submit.setVisibility(View.GONE);
        }
        img_head1 = (ImageView) getViewById(R.id.img_head1);
        img_head2 = (ImageView) getViewById(R.id.img_head2);
        img_head3 = (ImageView) getViewById(R.id.img_head3);
        tv_doctornum = (TextView) getViewById(R.id.tv_doctornum);
        layout_doctor = (LinearLayout) getViewById(R.id.layout_doctor);
        layout_doctor.setOnClickListener(this);
        layout_drug = (LinearLayout) getViewById(R.id.layout_drug);
        layout_drug.setOnClickListener(this);
        tv_drugnum = (TextView) getViewById(R.id.tv_drugnum);
        tv_drugtxt = (TextView) getViewById(R.id.tv_drugtxt);
        layout_line_drug = (LinearLayout) getViewById(R.id.layout_line_drug);
        adapter = new PlanEditAdapter(context, this);
        refreshlistview = (NoScrollerListView) getViewById(R.id.refreshlistview);
        refreshlistview.setAdapter(adapter);
        // When opened from the notification screen, every editable row is disabled, its indicator
        // drawables are removed, and both sharing and sending are hidden.
        if ("HomeNotificationActivity".equals(from)) {
            tv_name.setEnabled(false);
            layout_name.setEnabled(false);
            tv_name.setCompoundDrawables(null, null, null, null);
            layout_doctor.setEnabled(false);
            getViewById(R.id.img_doczoom_right).setVisibility(View.GONE);
            layout_price.setEnabled(false);
            tv_price.setCompoundDrawables(null, null, null, null);
            tv_desc.setEnabled(false);
            layout_desc.setEnabled(false);
            ((TextView) getViewById(R.id.tv_desc_title)).setCompoundDrawables(null, null, null, null);

            tv_right.setVisibility(View.GONE);
            tv_submit.setVisibility(View.GONE);
        }
        scrollview.smoothScrollTo(0, 0);
        // First load; the result arrives in mHandler under QUERYCAREPLANBYONE.
        queryCarePlanByOne();//整个计划查詢

        // Any local broadcast with this action reloads the plan; the receiver stays until
        // onDestroy.
        BroadcastManager.getInstance(this).addAction(ACTION_RECEIVE_MESSAGE, new BroadcastReceiver() {
            @Override public void onReceive(Context context, Intent intent) {
                String action = intent.getAction();
                if (!TextUtils.isEmpty(action) && ACTION_RECEIVE_MESSAGE.equals(action)) {
                    queryCarePlanByOne();
                }
            }
        });
    }

    /**
     * 查询一个计划所对应的服务包数据
     */
    private void queryCarePlanByOne() {
        // The dialog shown here is dismissed by the handler branch; when mDialog is null the query
        // still runs without it.
        if (mDialog != null) {
            mDialog.show();
        }
        HttpCommClient.getInstance().queryCarePlanByOne(context, mHandler, QUERYCAREPLANBYONE, packId);//查询整个计划
    }

    @Override public void onLeftClick(View v) {
        finish();
    }

    @Override public void onClick(View v) {
        Intent intent;
        int id = v.getId();
        if (id == R.id.tv_right) {
            // Sharing needs the loaded plan, so a click before the first response does nothing.
            if (data != null) {
                HealthShareDialog dialog = new HealthShareDialog(this, data, String.valueOf(packId));
                dialog.show();
            }
        } else if (id == R.id.layout_desc) {//备注
            // Name and description share one editor, told apart by the from extra; the price goes
            // in whole units by integer division, e.g. 12050 becomes "120".
            if(data != null && !TextUtils.isEmpty(packId)){
                intent = new Intent(this, PlanEditInfoActivity.class);
                intent.putExtra("from", "description");
                intent.putExtra("id", packId);
                intent.putExtra("groupId", groupId);
                intent.putExtra("careName", data.getCareName());
                intent.putExtra("price", String.valueOf(data.getPrice()/100));
                intent.putExtra("description", data.getCareDesc());
                startActivityForResult(intent, 100);
            }
        } else if (id == R.id.layout_price) {//价格
            // The price screen edits the loaded plan's price and its free-help settings.
            if (data != null && !TextUtils.isEmpty(packId)) {
                // Unlike the text editors, this screen gets the raw price and the whole plan
                // object.
                intent = new Intent(this, PlanEditInfoPriceActivity.class);
                intent.putExtra("id", packId);
                intent.putExtra("groupId", groupId);
                intent.putExtra("careName", data.getCareName());
                // in hundredths, as the price screen keeps and sends it
                intent.putExtra("price", String.valueOf(data.getPrice()));
                intent.putExtra("description", data.getCareDesc());
                intent.putExtra("data", data);
                startActivityForResult(intent, 100);
            }
        } else if (id == R.id.layout_doctor) {//专家组
            // Each member is copied into a CircleFriend: the remind flag becomes "1" or "0" and
            // the ratio text is parsed to an int, so a non-numeric ratio throws
            // NumberFormatException here.
            List<CircleFriend> doctors = new ArrayList<>();
            if (doctorRatios != null && doctorRatios.size() > 0) {
                for (DoctoreRatios docFood : doctorRatios) {
                    CircleFriend cf = new CircleFriend();
                    cf.setHeadPicFileName(docFood.getDoctorePic());
                    cf.setUserId(docFood.getUserId());
                    cf.setName(docFood.getDoctoreName());
                    cf.setAppointment(docFood.getAppointment());
                    if(docFood.isReceiveRemind()){
                        cf.setIsReceiveRemind("1");
                    } else {
                        cf.setIsReceiveRemind("0");
                    }

                    cf.setFengcheng(Integer.parseInt(docFood.getRatioNum()));
                    doctors.add(cf);
                }
            }
            // The list is passed twice, to the cache under the target's simple class name and as a
            // JSON extra, and the plan ID is set in a static field of the target before it starts.
            if(!TextUtils.isEmpty(packId)){
                intent = new Intent(this, PlanDoctorManagerActivity.class);
                CacheManager.writeObject(doctors, PlanDoctorManagerActivity.class.getSimpleName());
                intent.putExtra("doctors", JsonMananger.beanToJson(doctors));
                PlanDoctorManagerActivity.packId = String.valueOf(packId);
                startActivityForResult(intent, PlanDoctorManagerActivity.UDPATE_SUC_CODE);
            }
        } else if (id == R.id.tv_submit) {
            // Direct sending happens only for the service package caller, where the chat group
            // yields the patient.
            if ("ServicePackageActivity".equals(from)) {
                ChatGroupDao chatGroupDao = new ChatGroupDao(PlanEditActivity.this, ImUtils.getLoginUserId());
                ChatGroupPo chatGroup = chatGroupDao.queryForId(gid);
                String patientID = DoctorHelper.method.getPatientTarget(chatGroup);
                List<String> userTag = DoctorHelper.method.getUserTag();
                // When the patient is in the user's tag list and the chat group has no message
                // from local midnight through the next 86400000 ms (24 hours), one message of type
                // 5 is sent first; its reply goes to a fresh Handler and is never read.
                if(userTag != null && userTag.size() > 0){
                    for(String tag : userTag){
                        if(tag.equals(patientID)){
                            // 第一次判断是否发送患教，发送当天就不再发送
                            ChatMessageDao chatMessageDao = new ChatMessageDao();
                            // Midnight of today as a timestamp, built from the current date string
                            // plus " 00:00:00".
                            long nowtime = TimeUtils.getTimeStamp(TimeUtils.getCurrentTimeSimple() + " 00:00:00");
                            long count = chatMessageDao.countBetweenTime(gid, nowtime, nowtime + 86400000);
                            if (count == 0) {
                                HttpCommClient.getInstance().sendMessageToPatient(PlanEditActivity.this, new Handler(), 100, Integer.parseInt(patientID), 5, "");
                            }
                        }
                    }
                }
                // With a patient, the plan is sent right away with type "4" and the reply is
                // handled under SENDPAYORDERBYNOTICE; without one, the patient picker opens with
                // the group ID.
                if (patientID != null) {
                    if (mDialog != null) {
                        mDialog.show();
                    }
                    HttpCommClient.getInstance().sendPayOrderByNotice3(context, mHandler, SENDPAYORDERBYNOTICE, String.valueOf(packId), patientID, groupId, "4");
                } else {
                    intent = new Intent(PlanEditActivity.this, HealthPatientActivity.class);
                    intent.putExtra("packId", String.valueOf(packId));
                    intent.putExtra("from", PlanEditActivity.class.getSimpleName());
                    intent.putExtra("groupId",groupId);
                    startActivity(intent);
                    // The analytics event is recorded only when AppConfig reports the production
                    // environment.
                    if (AppConfig.isProEnv(this)) {
                        MobclickAgent.onEvent(context, "ys_sy_jkgh_fsjh_click");
                    }
                }
            } else {
                // Any other caller goes to the patient picker without a group ID.
                intent = new Intent(PlanEditActivity.this, HealthPatientActivity.class);
                intent.putExtra("packId", String.valueOf(packId));
                intent.putExtra("from", PlanEditActivity.class.getSimpleName());
                startActivity(intent);
                if (AppConfig.isProEnv(this)) {
                    MobclickAgent.onEvent(context, "ys_sy_jkgh_fsjh_click");
                }
            }
        } else if (id == R.id.layout_name) {//整个计划名称
            if(data != null && !TextUtils.isEmpty(packId)) {
                intent = new Intent(this, PlanEditInfoActivity.class);
                intent.putExtra("from", "name");
                intent.putExtra("id", packId);
                intent.putExtra("groupId", groupId);
                intent.putExtra("careName", data.getCareName());
                intent.putExtra("price", String.valueOf(data.getPrice()/100));
                intent.putExtra("description", data.getCareDesc());
                startActivityForResult(intent, 100);
            }
        } else if (id == R.id.layout_drug) {//新增药物
            if (data != null) {
                // The medication editor is keyed by the plan's template ID and execute time, not
                // by packId.
                intent = new Intent(this, PlanMedicineManagerActivity.class);
                intent.putExtra("careItemId", data.getTemplateId());
                intent.putExtra("executeTime", data.getExecuteTime());
                intent.putExtra("from", PlanEditActivity.class.getSimpleName());
                startActivityForResult(intent,126);
            }
        }
    }

    /**
     * Request codes are not checked; a result code matching any of the four below reloads the
     * plan.
     */
    @Override protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // 子页面返回后查询最新数据
        if (resultCode == PlanEditInfoActivity.RESULT_DESC) {
            queryCarePlanByOne();
        }
        if(resultCode == PlanEditInfoActivity.RESULT_NAME){
            queryCarePlanByOne();
        }
        if(resultCode == PlanEditInfoPriceActivity.RESULT_PRICE){
            queryCarePlanByOne();
        }
        // 增加药物回调
        if(resultCode == PlanEditInfoActivity.RESULT_DRUG){
            queryCarePlanByOne();
        }
    }

    // 定义广播ACTION
    public static final String ACTION_RECEIVE_MESSAGE = "plan.edit.recevie";

    @Override protected void onDestroy() {
        // The receiver is removed before super so that no reload reaches a destroyed screen.
        BroadcastManager.getInstance(this).destroy(ACTION_RECEIVE_MESSAGE);
        super.onDestroy();
    }

    /**
     * 确保缓存目录中的图片存在
     * @return 图片路径，失败时为null
     */
    private String initImagePath() {
        // Returns the path of the cached launcher icon and writes the icon there first if it is
        // absent; any Throwable is printed and yields null.
        String cachePath = null;
        try {
            // The path is the cache directory from the mob tools helper joined directly to the
            // file name.
            String path = com.mob.tools.utils.R.getCachePath(this, null) + "ic_launcher.png";
            File file = new File(path);
            if (!file.exists()) {
                // Written beside the file and moved in whole, so a failed write leaves no file.
                File part = new File(path + ".part");
                Bitmap pic = BitmapFactory.decodeResource(getResources(), R.drawable.ic_launcher);
                FileOutputStream fos = new FileOutputStream(part);
                try {
                    // PNG is lossless, so the quality value of 100 has no effect.
                    pic.compress(Bitmap.CompressFormat.PNG, 100, fos);
                    fos.flush();
                } finally {
                    // The stream is closed in finally, so a failed compress still releases the
                    // file handle.
                    fos.close();
                }
                part.renameTo(file);
            }
            // The same path is returned whether the file was already there or was just written.
            cachePath = path;
        } catch(Throwable t) {
            t.printStackTrace();
        }
        return cachePath;
    }

}
