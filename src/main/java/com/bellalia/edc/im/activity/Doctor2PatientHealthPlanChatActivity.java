/*
 * Runs the doctor side of a health-plan group chat on top of AppBaseChatActivity, and overlays the
 * chat with status banners, bottom bars and popups chosen from the group's business parameters.
 * onBusinessData parses groupPo.param into a ChatGroupParam and copies the order, patient and
 * price fields into member state. From there it either shows a top tip for the main order's
 * session status or, once a child order id exists, runs tuwenBusinessData for the child order's
 * status. Server calls made through HttpCommClient report back to mHandler by message code, and
 * the answers can replace the top tip with a help or warning banner. Creating a treatment record
 * is a request chain (queryTreatmentRecord, then possibly queryDoctorGroup and a group picker)
 * that fills groupId and group_name before createTreatementRecord opens the editor.
 */
package com.bellalia.edc.im.activity;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Html;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.TypeReference;
import com.android.volley.AuthFailureError;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.bellalia.common.AppConfig;
import com.bellalia.common.json.JsonMananger;
import com.bellalia.common.toolbox.DCommonRequest;
import com.bellalia.common.utils.Logger;
import com.bellalia.common.utils.TimeUtils;
import com.bellalia.common.utils.ToastUtil;
import com.bellalia.common.utils.UIHelper;
import com.bellalia.common.utils.VolleyUtil;
import com.bellalia.common.widget.CustomDialog;
import com.bellalia.common.widget.dialog.MessageDialog;
import com.bellalia.common.widget.floatview.FloatView;
import com.bellalia.edc.activity.CallPatientActivity;
import com.bellalia.edc.activity.CheckProjectActivity;
import com.bellalia.edc.activity.PatientCourseActivity;
import com.bellalia.edc.activity.TreatmentRecordActivity;
import com.bellalia.edc.widget.GroupTimeDialog;
import com.bellalia.edc.widget.HealthTipsDialog;
import com.bellalia.healthplanlibrary.doctor.Constants;
import com.bellalia.healthplanlibrary.doctor.activity.CheckReportActivity;
import com.bellalia.healthplanlibrary.doctor.activity.CreateCareSummaryActivity;
import com.bellalia.healthplanlibrary.doctor.activity.PlanDoneHelpActivity;
import com.bellalia.healthplanlibrary.doctor.activity.PlanFeedbackActivity;
import com.bellalia.healthplanlibrary.doctor.activity.PlanOrderActivity;
import com.bellalia.healthplanlibrary.doctor.entity.TreatmentRecord;
import com.bellalia.healthplanlibrary.doctor.http.HttpCommClient;
import com.bellalia.healthplanlibrary.doctor.http.bean.DoctorGroup;
import com.bellalia.healthplanlibrary.doctor.http.bean.GetUnfinishedResponse;
import com.bellalia.healthplanlibrary.doctor.http.bean.HelpRecord;
import com.bellalia.healthplanlibrary.doctor.http.bean.Unfinished;
import com.bellalia.healthplanlibrary.doctor.http.bean.WarningRecord;
import com.bellalia.healthplanlibrary.doctor.utils.volley.ArrayResult;
import com.bellalia.healthplanlibrary.entity.StatusResponse;
import com.bellalia.imsdk.ImSdk;
import com.bellalia.imsdk.adapter.ChatAdapterV2;
import com.bellalia.imsdk.db.dao.ChatGroupDao;
import com.bellalia.imsdk.db.po.ChatGroupPo;
import com.bellalia.imsdk.db.po.ChatMessagePo;
import com.bellalia.imsdk.entity.GroupInfo2Bean;
import com.bellalia.imsdk.entity.MoreItem;
import com.bellalia.imsdk.out.ImMsgHandler;
import com.bellalia.imsdk.utils.ImUtils;
import com.bellalia.mdt.R;
import com.bellalia.mdt.activity.AppBaseChatActivity;
import com.bellalia.mdt.activity.main.MdtSpecialDoctorActivity;
import com.bellalia.mdt.tools.MdtImMsgHandler;
import com.umeng.analytics.MobclickAgent;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class Doctor2PatientHealthPlanChatActivity extends AppBaseChatActivity implements OnClickListener {

    /**
     * Extra key for the group display name. Every openUI variant sets it, and onHeaderLayoutLoaded
     * reads it into groupName, which is then forwarded to the plan, care-summary and call screens.
     */
    public static final String INTENT_EXTRA_GROUP_NAME = "intent_extra_group_name";
    public static final int payConsultative = 2;
    public static final int TelConsultative = 3;
    public static final int integralConsultative = 12;
    private static final String TAG = "Doctor2PatientHealthPlanChatActivity";
    /**
     * Request codes checked in onActivityResult. A care-summary result always triggers
     * fetchBizStatus, while a plan-detail result triggers it only when the child screen returns
     * RESULT_OK.
     */
    private static final int REQ_CODE_CARE_SUMMARY = 1;
    private static final int REQ_CODE_PLAN_DETAIL = 100;
    private Button back_btn;
    /**
     * Alias of this activity. The anonymous listeners and mHandler use it where they need an
     * Activity or Context.
     */
    private Activity context = this;
    private TextView mRightButton;
    private PopupWindow mPopWindow;

    private RelativeLayout authStateTip_layout;
    private TextView order_desc;
    private TextView handle_button;
    /**
     * Mirrors groupPo.bizStatus, copied in onBusinessData. It is forwarded to the plan and course
     * screens, and the care-summary menu item only proceeds while it equals 15.
     */
    private int sessionStatus = 0;
    /**
     * Starts as the "intent_extra_order_id" extra. onBusinessData overwrites it with
     * param.orderId, after using its emptiness to decide whether to request unfinished items.
     */
    private String orderId;
    private View contentView_bottom;
    /**
     * Set to 1 at construction and not changed by any code in this class.
     */
    int doctorOrNurse = 1;
    private String mPatientId;
    private String mOrderCreateId;

	 /**
	  * Group name for the treatment-record editor. It is set together with groupId by
	  * handleQueryResponse, handleQueryDoctorGroup or the group picker, and is distinct from
	  * groupName, the chat group's display name.
	  */
	 private String group_name;
    private String illHistoryInfoId;
    private String mPatientName;
    private String mPatientSex;
    private String mPatientAge;
    private int mPackType;
    private PopupWindow imageTextPopupWindow;
    /**
     * Message codes for mHandler. GETDOCTORUNFINISHED1 only refreshes the top update banner,
     * GETDOCTORUNFINISHED also pops a help or warning dialog, and HAS_DATA routes to the report or
     * course screen.
     */
    private final int HAS_DATA = 1343;
    private final int GETDOCTORUNFINISHED = 7234;
    private final int GETDOCTORUNFINISHED1 = 7134;
    private String groupName = "";
    /**
     * Record status of the main order, copied from param.recordStatus and forwarded as an extra to
     * the plan, course, care-summary and report screens.
     */
    private int recordStatus = 0;
    private int orderType;
    private Long price;
    private int childSessionStatus;
    /**
     * Reset to false in onResume and set to true when the server reports unfinished help or
     * warning items. While it is true, session status 3 with a nonzero price does not show the
     * "patient paid / start plan" tip, so the update banner keeps the top slot.
     */
    private boolean unfinishFlag = false;
    /**
     * Id of the current child order. While it is null or empty, onBusinessData follows the
     * main-order path. Once it is set, tuwenBusinessData drives the UI, showTelDialog calls about
     * the child order, and queryTreatmentRecord looks records up by this id.
     */
    private String childOrderId;
    /**
     * Pack type of the child order. The value 3 takes the telephone path: the contact bottom
     * window, the countdown and timeout banner, and dismissal of the phone popup.
     */
    private int childPackType;
    private int childOrderType;
    /**
     * Bottom phone-contact popup. It is built lazily by showBottomTelWindow, reused on later
     * calls, and dismissed by resetAllPopupWindow.
     */
    private PopupWindow telPopupWindow;//获取联系方式弹窗
    /**
     * Filled only from a 1200 result in onActivityResult, taking the "url", "content" and "title"
     * extras.
     */
    private String mUrl;
    private String mContent;
    private String mTitle;
    /**
     * Gate for the image-text bottom popup. It is cleared when the doctor closes that popup, when
     * the free or child consultation has already been used, and when the child session reaches
     * status 3, so later status polls do not reopen the popup.
     */
    private boolean isTelPopupWindow = true;
    private MessageDialog telDialog;
    /**
     * Record status of the child order, copied from param.childOrder in onBusinessData.
     */
    private int childRecordStatus=0;
    private PopupWindow treatRecordPopupWindow;
    /**
     * Cleared when the doctor taps the phone on the floating view. From then on,
     * showBottomTelWindow returns at once and the bottom phone bar stays hidden for this activity
     * instance.
     */
    private boolean showTelPopupWindow = true;
    /**
     * Floating phone button. It is created only after the doctor closes the phone bottom bar,
     * shown in onResume, hidden in onPause and removed in onDestroy.
     */
    private FloatView floatView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The top tip window and the update banner are built here, so later status handling can
        // reuse the same windows instead of inflating new ones.
        super.onCreate(savedInstanceState);
        initPopWindow();
        intUpdateWindow();
        // The same receiver is registered twice, once per action. The single unregisterReceiver
        // call in onDestroy removes both registrations.
        registerReceiver(mReceiver, new IntentFilter("action.medicine.receive.message"));
        registerReceiver(mReceiver, new IntentFilter("action.help.receive.message"));
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Cleared before the refresh below, so the server answer decides again whether unfinished
        // items should suppress the paid tip.
        unfinishFlag = false;
        if (!TextUtils.isEmpty(orderId)) {
            // Asks the server for unfinished help or warning items on each resume. The answer
            // reaches mHandler as GETDOCTORUNFINISHED1, which updates only the banner and never
            // pops a dialog.
            HttpCommClient.getInstance().getDoctorUnfinished(context, mHandler, GETDOCTORUNFINISHED1, orderId);
        }
        if (floatView != null) {
            floatView.show();
        }
        // Re-checked on every resume, so a doctor removed from the group loses the input bar and
        // the menu button. Nothing here shows them again for members.
        initRightMenu();
    }

    private void initRightMenu() {
        if (isRemovedFromGroup()) {
            mChatBottomView.setVisibility(View.GONE);
            mRightButton.setVisibility(View.GONE);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();

        if (floatView != null) {
            floatView.hide();
        }
    }

    @Override
    protected View onLoadHeaderLayout(ViewGroup parent) {
        // The header is inflated with attachToRoot false; the base class decides where it is
        // placed.
        return LayoutInflater.from(this).inflate(R.layout.im_header_health_care_chat, parent, false);
    }

    @Override
    protected void onHeaderLayoutLoaded(View headerView) {
        headerView.findViewById(R.id.back_btn).setOnClickListener(this);
        mRightButton = (TextView) headerView.findViewById(R.id.right_menu);
        back_btn = (Button) headerView.findViewById(R.id.back_btn);
        back_btn.setOnClickListener(this);
        mRightButton.setOnClickListener(this);
        TextView mtitle = (TextView) headerView.findViewById(R.id.title);
        authStateTip_layout = (RelativeLayout) headerView.findViewById(R.id.authStateTip_layout);
        order_desc = (TextView) headerView.findViewById(R.id.order_desc);
        handle_button = (TextView) headerView.findViewById(R.id.handle_button);
        handle_button.setOnClickListener(this);
        // groupName and orderId come from the launch intent. onBusinessData may later replace
        // orderId with the value stored in the group's parameters.
        groupName = getIntent().getStringExtra(INTENT_EXTRA_GROUP_NAME);
        orderId = getIntent().getStringExtra("intent_extra_order_id");
        // The local group row, keyed by the logged-in user and the group-id extra, supplies the
        // patient id, the order creator id and the title. The title prefers the patient name and
        // falls back to the group name. If the row or its param is missing, these fields stay
        // unset until onBusinessData runs.
        ChatGroupDao dao = new ChatGroupDao(context, ImUtils.getLoginUserId());
        ChatGroupPo localGroup = dao.queryForId(getIntent().getStringExtra("intent_extra_group_id"));
        if (localGroup != null && localGroup.param != null) {
            ChatGroupPo.ChatGroupParam param = com.alibaba.fastjson.JSON.parseObject(localGroup.param, ChatGroupPo.ChatGroupParam.class);
            mPatientId = param.patientId;
            mOrderCreateId = param.orderCreatorId;
            if (!TextUtils.isEmpty(param.patientName)) {
                mtitle.setText(param.patientName);
            } else {
                mtitle.setText(localGroup.name);
            }
        }
        // The treatment-record bar is inflated here because it is placed into the base class's
        // extra bottom container.
        initTreatWindow();
    }

    /**
     * Views of the top tip window, rewritten by showTopTipsBySessionStatus. mAction is the "start
     * plan" button, routed to the R.id.action case of onClick.
     */
    private TextView mTips;
    private View mTipsLayout;
    private TextView mAction;

    private PopupWindow mTopPopWindow;

    private void initPopWindow() {
        View view = getLayoutInflater().inflate(R.layout.popwindow_healthcare_chat_top, null);
        mTips = (TextView) view.findViewById(R.id.tips);
        mTipsLayout = view.findViewById(R.id.tips_layout);
        mAction = (TextView) view.findViewById(R.id.action);
        mAction.setOnClickListener(this);
        // The window is full width and not focusable, so the chat input keeps the keyboard while
        // the tip is shown. The empty BitmapDrawable gives the window a background.
        mTopPopWindow = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        mTopPopWindow.setFocusable(false);
        mTopPopWindow.setBackgroundDrawable(new BitmapDrawable());

        // setWindowLayoutType is not public on every API level, so it is looked up by reflection
        try {
            // Scans the public methods for the first one named setWindowLayoutType and invokes it
            // with the constant shown. Any failure is only printed, and the popup keeps its
            // default layout type.
            Method[] methods = PopupWindow.class.getMethods();
            for (Method m : methods) {
                if (m.getName().equals("setWindowLayoutType")) {
                    m.invoke(mTopPopWindow, 1999);
                    break;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Reloads the member list from the activity intent and, when the list is present, rebuilds
        // the user-info map that the chat content view uses to render senders.
        mUserList = (List<GroupInfo2Bean.Data.UserInfo>) getIntent().getSerializableExtra("intent_extra_group_user_list");
        if (mUserList != null) {
            mChatContentView.setUserInfo(ImUtils.userList2UserInfoMap(mUserList));
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.right_menu:
                // A fresh menu popup is inflated on every tap. It is focusable so it receives
                // outside taps and Back, and it drops down 30 px below the menu button.
                View contentView = getLayoutInflater().inflate(R.layout.popwindow_doctor2patient_healthplan_right, null);
                addItemListener(contentView);
                mPopWindow = new PopupWindow(contentView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                mPopWindow.setFocusable(true);
                mPopWindow.setIgnoreCheekPress();
                mPopWindow.setBackgroundDrawable(new BitmapDrawable());
                mPopWindow.showAsDropDown(view, 0, 30);
                break;
            case R.id.handle_button:
                //创建病历：先查询是否存在诊疗记录，存在，跳转填写病历界面，反之，先选组后再填病历
                queryTreatmentRecord();
                break;
            case R.id.back_btn:
                finish();
                break;
            // "Continue" on the image-text bottom popup opens a confirmation dialog. Confirming
            // calls addFreeReplyCount for this group with a count of 3, and the result returns to
            // mHandler under message code 5.
            case R.id.continue_tv:
                if (AppConfig.isProEnv(this)) {
                    MobclickAgent.onEvent(context, "ys_hz_jkgh_zsgtjh_click,");
                }
               final MessageDialog messageDialog = new MessageDialog(this, "赠送3次", "取消", "赠送后、患者将获得3次图文咨询回复。3次回复后，服务将再次停止。");
                messageDialog.setBtn1ClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (AppConfig.isProEnv(Doctor2PatientHealthPlanChatActivity.this)) {
                            MobclickAgent.onEvent(context, "ys_hz_jkgh_qdzs_click,");
                        }
                        messageDialog.dismiss();
                        HttpCommClient.getInstance().addFreeReplyCount(Doctor2PatientHealthPlanChatActivity.this, mHandler, 5, mGroupId,3);
                    }
                });
                messageDialog.setBtn2ClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        messageDialog.dismiss();
                    }
                });
                messageDialog.show();
                break;
            case R.id.order_cancel:
                // Closing the image-text popup also clears isTelPopupWindow, so onBusinessData and
                // tuwenBusinessData will not reopen it. The padding is then restored and the
                // status is re-fetched.
                imageTextPopupWindow.dismiss();
                isTelPopupWindow = false;
                resetBottomPadding();
                fetchBizStatus();//调一下接口
                break;
            // This case and the R.id.action case both open PlanOrderActivity with the same order,
            // group, patient and status extras. The result comes back under REQ_CODE_PLAN_DETAIL
            // and refreshes the status on RESULT_OK.
            case R.id.phone:
                Intent intent =new Intent(this,PlanOrderActivity.class);
                intent.putExtra("sessionStatus",sessionStatus);
                intent.putExtra("recordStatus",recordStatus);
                intent.putExtra("orderid",orderId);
                intent.putExtra("groupId", mGroupId);
                intent.putExtra("mIllHistoryInfoId",illHistoryInfoId);
                intent.putExtra("doctorId", ImSdk.getInstance().userId);
                intent.putExtra("patientId",mPatientId);
                startActivityForResult(intent, REQ_CODE_PLAN_DETAIL);
                if (AppConfig.isProEnv(this)) {
                    MobclickAgent.onEvent(this, "ys_hz_jkgh_ghlc_click");
                }
                break;
            case R.id.action:
                Intent intent1 =new Intent(this,PlanOrderActivity.class);
                intent1.putExtra("sessionStatus",sessionStatus);
                intent1.putExtra("recordStatus",recordStatus);
                intent1.putExtra("groupId", mGroupId);
                intent1.putExtra("orderid",orderId);
                intent1.putExtra("mIllHistoryInfoId",illHistoryInfoId);
                intent1.putExtra("doctorId", ImSdk.getInstance().userId);
                intent1.putExtra("patientId",mPatientId);
                startActivityForResult(intent1, REQ_CODE_PLAN_DETAIL);
                break;
            default:
                break;
        }
    }

    private View healthcareLayout;
    private PopupWindow mTopUpdateWindow;

    /**
     * Builds the update banner once. initUpdateWindow only fills and shows this same layout, so
     * repeated server answers reuse one window.
     */
    private void intUpdateWindow() {
        healthcareLayout = getLayoutInflater().inflate(R.layout.popwindow_healthcare_chat_update, null);
        mTopUpdateWindow = new PopupWindow(healthcareLayout, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        mTopUpdateWindow.setFocusable(false);
        mTopUpdateWindow.setBackgroundDrawable(new BitmapDrawable());
    }

    /**
     * Fills the banner for one unfinished item. Type 1 (help) shows only a title, and its tap
     * opens PlanDoneHelpActivity for the help record's order. Type 2 (warning) adds a
     * time-and-count line, and its tap opens PlanFeedbackActivity with the item serialized to
     * JSON. Any other type leaves the texts as they were.
     */
    private void initUpdateWindow(final Unfinished item) {
        if (healthcareLayout == null) {
            return;
        }
        ImageView img_type = (ImageView) healthcareLayout.findViewById(R.id.img_type);
        TextView tv_typetxt = (TextView) healthcareLayout.findViewById(R.id.tv_typetxt);
        TextView tv_typeinfo = (TextView) healthcareLayout.findViewById(R.id.tv_typeinfo);

        healthcareLayout.findViewById(R.id.update_layout).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {

                if (item.getType() == 1) {//求助
                    Intent intent = new Intent(Doctor2PatientHealthPlanChatActivity.this, PlanDoneHelpActivity.class);
                    intent.putExtra("orderId", item.getHelpRecord().getOrderId());
                    intent.putExtra("groupId", mGroupId);
                    intent.putExtra("patientId", mPatientId);
                    startActivity(intent);
                }

                if (item.getType() == 2) {//异常
                    Intent intent = new Intent(Doctor2PatientHealthPlanChatActivity.this, PlanFeedbackActivity.class);
                    intent.putExtra("data", JsonMananger.beanToJson(item));
                    startActivity(intent);
                }
            }
        });
        // The window is shown before its texts are set. Because the views belong to the window's
        // own layout, the updates below appear in the window that is already showing.
        UIHelper.showPopAsDropdown(findViewById(R.id.privateChat_actionBar), mTopUpdateWindow, 0, 0);
        if (item.getType() == 1) {//求助
            tv_typeinfo.setVisibility(View.GONE);
            img_type.setBackgroundResource(R.drawable.help_nav);
            tv_typetxt.setText("患者求助");
        }
        if (item.getType() == 2) {//异常
            img_type.setBackgroundResource(R.drawable.ic_health_illness_following);
            tv_typetxt.setText("病情跟踪");
            tv_typeinfo.setVisibility(View.VISIBLE);
            if (item.getWarningRecord() != null && !TextUtils.isEmpty(item.getWarningRecord().getCreateTime())) {
                // createTime must be a numeric millisecond string, because Long.parseLong throws
                // NumberFormatException on anything else. The count line is written only if the
                // time formatter returns a non-empty string; with two warnings, the count part
                // ends in "2个异常".
                String s = TimeUtils.s_long_2_str1(Long.parseLong(item.getWarningRecord().getCreateTime()));
                if (!TextUtils.isEmpty(s))
                    tv_typeinfo.setText(s + "问题出现" + item.getWarningRecord().getWarningCount() + "个异常");
            }
        }
    }

    // 底部诊疗记录栏
    private void initTreatWindow() {
        // inflate is given a non-null root and attaches by default, so it returns that root.
        // contentView_bottom is therefore the extra bottom container itself, and hiding it hides
        // the whole container.
        contentView_bottom = getLayoutInflater().inflate(R.layout.popwindow_patient2doctor_treat_chat_bottom, mBtmExtraCotainer2);
        TextView start_txt = (TextView) contentView_bottom.findViewById(R.id.start_txt);
        TextView cancel_txt = (TextView) contentView_bottom.findViewById(R.id.cancel_txt);
        TextView cancel_button = (TextView) contentView_bottom.findViewById(R.id.cancel_button);
        // "Start" opens the record editor directly with whatever groupId and group_name already
        // hold, skipping the lookup chain that handle_button runs.
        start_txt.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                createTreatementRecord();
            }
        });
        // Both cancel controls hide the bar and restore the chat input, unless the doctor has been
        // removed from the group.
        cancel_button.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                contentView_bottom.setVisibility(View.GONE);
                if (!isRemovedFromGroup()) {
                    mChatBottomView.setVisibility(View.VISIBLE);
                }
            }
        });
        cancel_txt.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                contentView_bottom.setVisibility(View.GONE);
                if (!isRemovedFromGroup()) {
                    mChatBottomView.setVisibility(View.VISIBLE);
                }
            }
        });
        // Hidden at first. showTopTipsBySessionStatus reveals it for status 16 and hides it for
        // every other status.
        contentView_bottom.setVisibility(View.GONE);
    }

    /**
     * The launchers add FLAG_ACTIVITY_NEW_TASK so they also work from a non-Activity context. All
     * of them pass the name, group id and order id under the keys read in onHeaderLayoutLoaded.
     */
    public static void openUI(Context context, String name, String groupId, String orderId) {
        Intent intent = new Intent(context, Doctor2PatientHealthPlanChatActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra(INTENT_EXTRA_GROUP_NAME, name);
        intent.putExtra("intent_extra_group_id", groupId);
        intent.putExtra("intent_extra_order_id", orderId);
        context.startActivity(intent);
    }

    public static void openUI(Context context, String name, String groupId, String orderTo, String orderId) {
        Intent intent = new Intent(context, Doctor2PatientHealthPlanChatActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra(INTENT_EXTRA_GROUP_NAME, name);
        intent.putExtra("intent_extra_group_id", groupId);
        intent.putExtra("intent_extra_user_id", orderTo);
        intent.putExtra("intent_extra_order_id", orderId);
        context.startActivity(intent);
    }

    /**
     * Always sets the need-send flag to true, even when sendMsg is null. Keys absent from the map
     * become null string extras.
     */
    public static void openUI(Context context, String name, String groupId, String orderId, Map<String, String> sendMsg) {
        Intent intent = new Intent(context, Doctor2PatientHealthPlanChatActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra(INTENT_EXTRA_GROUP_NAME, name);
        intent.putExtra("intent_extra_group_id", groupId);
        intent.putExtra("intent_extra_order_id", orderId);
        intent.putExtra("intent_extra_need_send_message", true);
        if (sendMsg != null) {
            intent.putExtra("title", sendMsg.get("title"));
            intent.putExtra("content", sendMsg.get("content"));
            intent.putExtra("url", sendMsg.get("url"));
            intent.putExtra("copyPath", sendMsg.get("copyPath"));
            intent.putExtra("articleId", sendMsg.get("articleId"));
        }
        context.startActivity(intent);
    }

    /**
     * The share map is passed as a Serializable extra.
     */
    public static void openUIWithShare(Context context, String name, String groupId, String orderId, HashMap<String, Object> shareParam) {
        Intent intent = new Intent(context, Doctor2PatientHealthPlanChatActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra(INTENT_EXTRA_GROUP_NAME, name);
        intent.putExtra("intent_extra_group_id", groupId);
        intent.putExtra("intent_extra_order_id", orderId);
        intent.putExtra("intent_extra_share_param", shareParam);
        context.startActivity(intent);
    }

    /**
     * Called when a new child order id appears. It hides the countdown banner and the bottom
     * popups so the new child order's status starts from a clean screen.
     */
    private void resetView() {
        authStateTip_layout.setVisibility(View.GONE);
        resetAllPopupWindow();
    }

    /**
     * Dismisses only the image-text and phone popups that are currently showing. The bottom
     * padding is restored in every case, even if neither popup was up.
     */
    private void resetAllPopupWindow() {//当轮询 到订单过期时，如果底层有弹出窗口，则隐藏掉
        if (imageTextPopupWindow != null && imageTextPopupWindow.isShowing()) {
            imageTextPopupWindow.dismiss();
        }
        if (telPopupWindow != null && telPopupWindow.isShowing()) {
            telPopupWindow.dismiss();
        }
        resetBottomPadding();
    }

    @Override
    protected void onBusinessData() {
        // Without a loaded group row there are no business parameters, so nothing changes.
        if (groupPo == null) {
            return;
        }

        String bizParam = groupPo.param;
        ChatGroupPo.ChatGroupParam param = com.alibaba.fastjson.JSON.parseObject(bizParam, ChatGroupPo.ChatGroupParam.class);
        // The unfinished-items request is sent only when the launch intent gave no order id, using
        // the stored order id. It runs before orderId is overwritten, because when the intent did
        // provide an id, onResume has already sent this request.
        if (TextUtils.isEmpty(orderId)) {
            HttpCommClient.getInstance().getDoctorUnfinished(context, mHandler, GETDOCTORUNFINISHED1, param.orderId);
        }
        orderId = param.orderId;

        // The child-order reset runs only when the stored child id differs from the one already
        // seen. Repeated polls for the same child order therefore keep the current popups.
        if (param.childOrder != null && param.childOrder.orderId != null && !param.childOrder.orderId.equals(childOrderId)) {
            childOrderId = param.childOrder.orderId;
            childPackType = param.childOrder.packType;
            resetView();
        }
        illHistoryInfoId = param.illHistoryInfoId;

        mPatientId = param.patientId;
        mPatientName = param.patientName;
        mPatientSex = param.patientSex;
        mPatientAge = param.patientAge;
        orderType = param.orderType;
        recordStatus = param.recordStatus;

        sessionStatus = groupPo.bizStatus;
        // price is a boxed Long, and the comparisons with 0 below unbox it, so a param without a
        // price throws NullPointerException on those paths.
        price = param.price;

        // Without a child order, the main order's status drives the top tip, which is skipped for
        // bizStatus 0. The free-consultation popup applies only to order type 4 with price 0.
        if (TextUtils.isEmpty(childOrderId)) {

            if (groupPo.bizStatus != 0) {
                showTopTipsBySessionStatus(sessionStatus);
            }

            if (orderType == 4 && price == 0) {//健康方案免费咨询单
                if (param.beUseCount == 0) {//免费咨询一次都没用过
                    if (isTelPopupWindow) {
                        showImageTextBottomPopupWindow();
                    }
                } else {//免费咨询已用过
                    isTelPopupWindow = false;
                    if (imageTextPopupWindow != null && imageTextPopupWindow.isShowing()) {
                        imageTextPopupWindow.dismiss();
                        resetBottomPadding();
                    }

                }

            }
        } else {

            // With a child order, its own session status takes over. timeDelay is passed as 0, so
            // status 15 shows "0 minutes" left: Math.abs(0) gives 0.
            childRecordStatus = param.childOrder.recordStatus;
            childSessionStatus = param.childOrder.sessionStatus;
            tuwenBusinessData(param.childOrder.sessionStatus, 0, param.childOrder);
        }

    }

    private void showTopTipsBySessionStatus(int sessionState) {
        // Every status first restores the chat input (unless the doctor was removed) and hides the
        // treatment bar. Only case 16 then swaps them back.
        if (!isRemovedFromGroup()) {
            mChatBottomView.setVisibility(View.VISIBLE);
        }
        if (contentView_bottom != null && contentView_bottom.getVisibility() == View.VISIBLE) {
            contentView_bottom.setVisibility(View.GONE);
        }
        switch (sessionState) {
            case 2:
                // 展示支付中
                mTips.setText("等待患者支付");
                mTipsLayout.setBackgroundResource(R.color.serviceing_bg);
                mAction.setVisibility(View.GONE);
                // Each case shows the window only when it is not already showing. A status change
                // while it is visible updates its text and colour in place.
                if (mTopPopWindow != null && !mTopPopWindow.isShowing()) {
                    UIHelper.showPopAsDropdown(findViewById(R.id.privateChat_actionBar), mTopPopWindow, 0, 0);
                }
                break;
            case 3:
                // At status 3, a free plan (price 0) shows "waiting for the patient to accept". A
                // paid plan shows "patient paid" with a "start plan" button, unless unfinished
                // items were reported.
                if (price == 0) {
                    mTips.setText("等待患者接受计划");
                    mTipsLayout.setBackgroundResource(R.color.serviceing_bg);
                    mAction.setVisibility(View.GONE);
                    if (mTopPopWindow != null && !mTopPopWindow.isShowing()) {
                        UIHelper.showPopAsDropdown(findViewById(R.id.privateChat_actionBar), mTopPopWindow, 0, 0);
                    }
                } else {
                    if (!unfinishFlag) {
                        mTips.setText("患者已支付");
                        mTipsLayout.setBackgroundResource(R.color.green);
                        mAction.setText("开始计划");
                        mAction.setVisibility(View.VISIBLE);
                        if (mTopPopWindow != null && !mTopPopWindow.isShowing()) {
                            UIHelper.showPopAsDropdown(findViewById(R.id.privateChat_actionBar), mTopPopWindow, 0, 0);
                        }
                    }
                }

                break;
            case 16:
                // 展示底部诊疗记录栏
                if (contentView_bottom != null) {
                    if (imageTextPopupWindow != null && imageTextPopupWindow.isShowing()) {
                        imageTextPopupWindow.dismiss();
                        resetBottomPadding();
                    }
                    contentView_bottom.setVisibility(View.VISIBLE);
                    mChatBottomView.setVisibility(View.GONE);
                }
                break;
            case 17:
                // 展示取消
                String cancel_str_init = "已取消订单，本次咨询结束<br/>" + ((TextView) findViewById(R.id.title)).getText().toString() + "与您的订单已取消";
                mTips.setText(Html.fromHtml(cancel_str_init));
                mTipsLayout.setBackgroundResource(R.color.black);
                mAction.setVisibility(View.GONE);
                if (mTopPopWindow != null && !mTopPopWindow.isShowing()) {
                    UIHelper.showPopAsDropdown(findViewById(R.id.privateChat_actionBar), mTopPopWindow, 0, 0);
                }
                break;
            case 23:
                // 展示切换
                mTips.setText(getResources().getString(R.string.health_nu_regist));
                mTipsLayout.setBackgroundResource(R.color.serviceing_bg);
                mAction.setVisibility(View.GONE);
                if (mTopPopWindow != null && !mTopPopWindow.isShowing()) {
                    UIHelper.showPopAsDropdown(findViewById(R.id.privateChat_actionBar), mTopPopWindow, 0, 0);
                }
                break;
            // Any status without a case dismisses the top tip, including 15 and other in-progress
            // states.
            default:
                if (mTopPopWindow != null && mTopPopWindow.isShowing()) {
                    mTopPopWindow.dismiss();
                }
                break;
        }
    }

    private void addItemListener(View contentView) {
        // Each item of the right-hand menu opens a screen for the current order and group, then
        // dismisses the menu popup stored in mPopWindow.
        contentView.findViewById(R.id.treatment_record).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(Doctor2PatientHealthPlanChatActivity.this, TreatmentRecordActivity.class); // 诊疗记录
                intent.putExtra("intent_extra_order_id", orderId);
                Logger.v("TreatChat", "--------诊疗记录--" + orderId);
                startActivity(intent);
                mPopWindow.dismiss();
            }
        });

        contentView.findViewById(R.id.illness_info).setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View view) {
                if (AppConfig.isProEnv(Doctor2PatientHealthPlanChatActivity.this)) {
                    MobclickAgent.onEvent(context, "ys_hz_jkgh_bqzl_click");
                }
                mPopWindow.dismiss();
                Intent intent = new Intent(Doctor2PatientHealthPlanChatActivity.this, PatientCourseActivity.class);
                intent.putExtra("mIllHistoryInfoId", illHistoryInfoId);
                intent.putExtra("patientId", mPatientId);
                intent.putExtra("doctorId", mOrderCreateId);
                intent.putExtra("orderId", orderId);
                intent.putExtra("patientName", mPatientName);
                intent.putExtra("patientSex", mPatientSex);
                intent.putExtra("patientAge", mPatientAge);
                intent.putExtra("groupId", mGroupId);
                intent.putExtra("groupName", groupName);
                // Every screen opened from this chat passes packType 3.
                intent.putExtra("packType", 3);
                intent.putExtra("recordStatus", recordStatus);
                intent.putExtra("sessionStatus", sessionStatus);
                startActivity(intent);
            }
        });
        contentView.findViewById(R.id.health_care).setOnClickListener(new OnClickListener() {// 健康管理
            @Override
            public void onClick(View v) {
                Intent intent =new Intent(Doctor2PatientHealthPlanChatActivity.this,PlanOrderActivity.class);
                intent.putExtra("sessionStatus",sessionStatus);
                intent.putExtra("recordStatus",recordStatus);
                intent.putExtra("orderid",orderId);
                intent.putExtra("groupId", mGroupId);
                intent.putExtra("mIllHistoryInfoId",illHistoryInfoId);
                intent.putExtra("doctorId", ImSdk.getInstance().userId);
                intent.putExtra("patientId",mPatientId);
                intent.putExtra("groupName", groupName);
                startActivityForResult(intent, REQ_CODE_PLAN_DETAIL);
                mPopWindow.dismiss();
                if (AppConfig.isProEnv(Doctor2PatientHealthPlanChatActivity.this)) {
                    MobclickAgent.onEvent(Doctor2PatientHealthPlanChatActivity.this, "ys_hz_jkgh_ghlc_click");
                }
            }
        });

        contentView.findViewById(R.id.health_plan).setOnClickListener(new OnClickListener() {// 呼叫患者
            @Override
            public void onClick(View v) {
                if (AppConfig.isProEnv(Doctor2PatientHealthPlanChatActivity.this)) {
                    MobclickAgent.onEvent(Doctor2PatientHealthPlanChatActivity.this, "ys_hz_jkgh_mfdh_click");
                }
                // Confirms before calling. This menu path always calls about the main orderId,
                // while showTelDialog prefers the child order id.
                new CustomDialog.Builder(Doctor2PatientHealthPlanChatActivity.this, new CustomDialog.CustomClickEvent() {
					@Override
					public void onDismiss(CustomDialog builder) {
						builder.dismiss();
					}

					@Override
					public void onClick(CustomDialog builder) {
						builder.dismiss();
						Intent intent = new Intent(Doctor2PatientHealthPlanChatActivity.this, CallPatientActivity.class);
                        intent.putExtra("orderId", orderId);
                        intent.putExtra("groupId", mGroupId);
                        intent.putExtra("GroupName", groupName);
                        intent.putExtra("patientId", mPatientId);
                        startActivity(intent);
                        mPopWindow.dismiss();
					}
				}).setMessage("系统将同时呼叫双方，您的号码会隐藏，确定开始通话吗？").
                        setPositive("确定").setNegative("取消").create().show();
            }
        });

        contentView.findViewById(R.id.group_member).setOnClickListener(new OnClickListener() {// 群成员
            @Override
            public void onClick(View v) {
                // Refreshes mGroupInfo from the group row before opening the settings screen. If
                // groupPo is null, whatever mGroupInfo held before is passed.
                makeGroupInfo();
                GroupChatSetingUI.openUI(Doctor2PatientHealthPlanChatActivity.this, mGroupId, mGroupInfo, Doctor2PatientHealthPlanChatActivity.class.getSimpleName());
                mPopWindow.dismiss();
            }
        });

        contentView.findViewById(R.id.group).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });
        contentView.findViewById(R.id.contact_assistant).setOnClickListener(new OnClickListener() { // 联系助手
            @Override
            public void onClick(View v) {
            }
        });
        contentView.findViewById(R.id.setting).setOnClickListener(new OnClickListener() { // 设置
            @Override
            public void onClick(View v) {

            }
        });

        contentView.findViewById(R.id.care_summary).setOnClickListener(new OnClickListener() { // 医嘱

            @Override
            public void onClick(View v) {
                if (AppConfig.isProEnv(Doctor2PatientHealthPlanChatActivity.this)) {
                    MobclickAgent.onEvent(context, "ys_hz_jkgh_zxxj_click,");
                }
                // Care summaries may only be written while sessionStatus is 15. For any other
                // status, a toast is shown and the menu closes.
                if (sessionStatus != 15) {
                    ToastUtil.showToast(Doctor2PatientHealthPlanChatActivity.this, "进行中的计划才能填写医嘱");
                    mPopWindow.dismiss();
                    return;
                }
                Intent intent = new Intent(Doctor2PatientHealthPlanChatActivity.this, CreateCareSummaryActivity.class);
                intent.putExtra("orderId", orderId);
                intent.putExtra("groupId", mGroupId);
                intent.putExtra("groupName", groupName);
                intent.putExtra("packType", 3);
                intent.putExtra("recordStatus", recordStatus);
                intent.putExtra("mIllHistoryInfoId", illHistoryInfoId);
                startActivityForResult(intent, REQ_CODE_CARE_SUMMARY);
                mPopWindow.dismiss();
            }
        });
    }

    @Override
    public int chatType() {
        return 2;
    }

    @Override
    protected boolean showByRole() {
        return true;
    }

    /**
     * Fills mUserList from the group row's groupUsers JSON if it is still empty, then returns the
     * id of the first member with userType 1. The result is null when the list is missing or holds
     * no such member.
     */
    private String getPatientId() {
        if (mUserList == null && groupPo != null) {
            mUserList = JSON.parseArray(groupPo.groupUsers, GroupInfo2Bean.Data.UserInfo.class);
        }
        if (mUserList == null) {
            return null;
        }
        String patientId = null;
        for (GroupInfo2Bean.Data.UserInfo info : mUserList) {
            if (info.userType == 1) {
                patientId = info.id;
                break;
            }
        }
        return patientId;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(String gname) {
        setTitle(gname);
        mGroupInfo.gname = gname;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // A single unregisterReceiver removes both registrations made in onCreate. The floating
        // view is removed so it does not outlive the activity.
        EventBus.getDefault().unregister(this);
        unregisterReceiver(mReceiver);
        if (floatView != null) {
            floatView.removeFloatView();
        }
    }

    @Override
    protected int getMorePanelCount() {
        return 1;
    }

    @Override
    protected List<MoreItem> getMorePanelData(int index) {
        // One page of four items. The entries are identified by drawable id, so the MDT entry's
        // drawable must match the branch in onPanelItemClick.
        List<MoreItem> data = new ArrayList<>();
        data.add(new MoreItem(getString(R.string.chat_poto), R.drawable.im_tool_photo_button_bg));
        data.add(new MoreItem(getString(R.string.chat_camera), R.drawable.im_tool_camera_button_bg));
        data.add(new MoreItem(getString(R.string.chat_quick_reply), R.drawable.im_tool_quickreply_button_bg));
        data.add(new MoreItem("专家会诊", R.drawable.im_bottom_special_mdt));
        return data;
    }

    @Override
    public void onPanelItemClick(int resId) {
        super.onPanelItemClick(resId);
        // The panel click is dispatched by comparing the clicked item's drawable resource id.
        if (resId == R.drawable.im_tool_patient_education_material_button_bg) {

        } else if (resId == R.drawable.im_referral_button_normal) {

        } else if (resId == R.drawable.im_tool_archive_icon_normal) {
            clickArchive();
        } else if (resId == R.drawable.im_bottom_special_mdt) {
            // Expert consultation opens the MDT doctor list for this chat group.
            startActivity(new Intent(mThis, MdtSpecialDoctorActivity.class).putExtra("intent_extra_group_id", mGroupId));
        } else if (resId == R.drawable.im_tool_check_button_bg) {
            clickCheck(orderId);
        }
    }

    /**
     * Re-reads the group row from the DAO instead of using the field. The row must exist, because
     * groupPo.param is read without a null check; only the parsed param may be null.
     */
    protected void clickCheck(String orderId) {
        Intent intent = new Intent(this, CheckProjectActivity.class);
        ChatGroupPo groupPo = groupDao.queryForId(mGroupId);
        ChatGroupPo.ChatGroupParam mParam = JSON.parseObject(groupPo.param, ChatGroupPo.ChatGroupParam.class);
        if (mParam != null) {
            intent.putExtra("patientSex", mParam.patientSex);
        }
        intent.putExtra("gid", mGroupId);
        intent.putExtra("orderId", orderId);
        startActivity(intent);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case REQ_CODE_CARE_SUMMARY:
                // The care-summary screen also serves as the treatment-record editor, so returning
                // from either one re-fetches the business status.
                fetchBizStatus();
                break;
            case REQ_CODE_PLAN_DETAIL:
                if(resultCode == Activity.RESULT_OK) {
                    fetchBizStatus();
                }
                break;
            case 1200:
                if (resultCode == Activity.RESULT_OK) {
                    // Reads the url, content and title extras from a 1200 result returned with
                    // RESULT_OK.
                    mUrl = data.getStringExtra("url");
                    mContent = data.getStringExtra("content");
                    mTitle = data.getStringExtra("title");
                }

                break;
            default:
                break;
        }
    }

    @Override
    public void sendSuccessed(ChatMessagePo msg, String imgUrl, String msgId, long voiceLength) {
        super.sendSuccessed(msg, imgUrl, msgId, voiceLength);
        if (groupPo == null) {
            return;
        }

        String bizParam = groupPo.param;
        ChatGroupPo.ChatGroupParam param = com.alibaba.fastjson.JSON.parseObject(bizParam, ChatGroupPo.ChatGroupParam.class);

        int sessionStatus = groupPo.bizStatus;

        // Each successfully sent message id is reported to the server, but only when the group row
        // is loaded.
        cacheSendMsg(msgId);

    }

    // 缓存已发送的消息
    private void cacheSendMsg(final String msgId) {
        // The request is a fire-and-forget POST. The success listener comes from
        // VolleyUtil.getEmptyListener and no error listener is set. The form carries the access
        // token, the chat group id and the message id.
        DCommonRequest request = new DCommonRequest(Request.Method.POST, Constants.CACHE_SEND_MSG, VolleyUtil.getEmptyListener("cacheSendMsg"), null) {
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                Map<String, String> params = new HashMap<String, String>();
                params.put("access_token", ImSdk.getInstance().accessToken);
                params.put("messageGroupId", mGroupId);
                params.put("messageId", msgId);

                return params;
            }
        };
        VolleyUtil.getQueue(mThis).add(request);
    }

    /**
     * Shows the bottom popup offering 3 free replies. It steps aside when the treatment bar is
     * visible, so the two never appear together.
     */
    private void showImageTextBottomPopupWindow() {//圖文咨询「充值」窗口
        if (contentView_bottom != null && contentView_bottom.getVisibility() == View.VISIBLE) {
            return;
        }
        // Built once. Its "continue" and close buttons route to this activity's onClick (cases
        // continue_tv and order_cancel), and it is not focusable so the input keeps focus.
        if (imageTextPopupWindow == null) {
            View contentView = getLayoutInflater().inflate(R.layout.popwindow_d2p_chat_bottom, null);
            TextView continue_tv = (TextView) contentView.findViewById(R.id.continue_tv);
            ImageView order_cancel = (ImageView) contentView.findViewById(R.id.order_cancel);
            imageTextPopupWindow = new PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

            continue_tv.setOnClickListener(this);
            order_cancel.setOnClickListener(this);

            imageTextPopupWindow.setFocusable(false);
            imageTextPopupWindow.setBackgroundDrawable(new BitmapDrawable());
        }
        final View mainView = findViewById(R.id.main);
        // Showing is posted to the main view so it happens after the view is laid out and
        // attached, which showAtLocation needs. The chat is then padded by the popup's height so
        // messages are not hidden behind it.
        mainView.post(new Runnable() {
            @Override
            public void run() {
                imageTextPopupWindow.showAtLocation(mainView, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
                setBottomPadding(imageTextPopupWindow);

            }
        });
    }

    /**
     * Posts once more so the popup content has been measured after showing. Its measured height is
     * then passed to the inherited int overload that pads the chat list.
     */
    private void setBottomPadding(final PopupWindow pop) {

        if (pop != null && pop.getContentView() != null) {
            new Handler().post(new Runnable() {
                @Override
                public void run() {
                    setBottomPadding(pop.getContentView().getMeasuredHeight());
                }
            });

        }
    }

    /**
     * Drives the UI from a child order's session status. Pack type 3 (phone) gets the bottom phone
     * bar and the countdown or timeout banner; other pack types get the image-text popup
     * decisions.
     */
    private void tuwenBusinessData(int sessionStatus, final int timeDelay, ChatGroupPo.ChatGroupParam.ChildOrder childOrder) {
        switch (sessionStatus) {
            // At status 3, a phone pack shows the contact bar. For all pack types,
            // isTelPopupWindow is cleared so later polls do not create the image-text popup.
            case 3:
                authStateTip_layout.setVisibility(View.GONE);
                //判断是否是电话服务单，选择显示get联系方式布局
                if (childPackType == 3) {
                    showBottomTelWindow();
                }
                //图文咨询轮询時不在執行都創建圖文套餐的選擇
                isTelPopupWindow = false;


                break;
            case 4:
                authStateTip_layout.setVisibility(View.GONE);
                if (treatRecordPopupWindow != null && treatRecordPopupWindow.isShowing()) {
                    treatRecordPopupWindow.dismiss();
                    resetBottomPadding();
                }
                // Logs how many times the child order's consultation has been used; the branch
                // below depends on that count.
                Logger.d("yehj", "childOrder.beUseCount==" + childOrder.beUseCount);
                if (childPackType != 3 || (childPackType == 3 && sessionStatus == 4)) {
                    //电话的套餐被使用（即患者点了获取联系方式），则不显示圖文套餐选择布局（即“赠送3次”和“等待聊天”）的布局。
                    if (childOrder.beUseCount == 0) {//电话的套餐没有被使用
                        if (isTelPopupWindow) {//电话的套餐没有失效
                            showImageTextBottomPopupWindow();
                        }
                    } else {//电话的套餐被使用（即患者点了获取联系方式）
                        isTelPopupWindow = false;
                        if (imageTextPopupWindow != null && imageTextPopupWindow.isShowing()) {
                            imageTextPopupWindow.dismiss();
                            resetBottomPadding();
                        }
                    }

                } else {
                    if (imageTextPopupWindow != null && imageTextPopupWindow.isShowing()) {
                        imageTextPopupWindow.dismiss();
                        resetBottomPadding();
                    }
                }


                break;

            // At timeout, the banner becomes visible only for phone packs. It gets the timeout
            // colour and text, and the phone bar is closed because the call window has passed.
            // Business updates are requested again through updateBusinessDelay.
            case 16://套餐到期
                updateBusinessDelay();
                if (childPackType == 3) {
                    authStateTip_layout.setVisibility(View.VISIBLE);
                } else {
                    authStateTip_layout.setVisibility(View.GONE);
                }
                authStateTip_layout.setBackgroundColor(getResources().getColor(R.color.order_time_out));
                order_desc.setText("本次咨询订单已超时");
                if (childPackType == 3) {
                    if (telPopupWindow != null && telPopupWindow.isShowing()) {
                        telPopupWindow.dismiss();
                        resetBottomPadding();
                    }
                }
                updateBusinessDelay();
                break;
            // While in service, a phone pack shows a minute countdown using the absolute value of
            // timeDelay. A delay of -12 and a delay of 12 both show 12 minutes.
            case 15:
                if (childPackType == 3) {
                    authStateTip_layout.setVisibility(View.VISIBLE);
                } else {
                    authStateTip_layout.setVisibility(View.GONE);
                }
                authStateTip_layout.setBackgroundColor(getResources().getColor(R.color.serviceing_bg));
                order_desc.setText("距离本次咨询结束还有" + Math.abs(timeDelay) + "分钟");
                if (childPackType == 3) {
                    if (telPopupWindow != null && telPopupWindow.isShowing()) {
                        telPopupWindow.dismiss();
                        resetBottomPadding();
                    }
                }
                updateBusinessDelay();
                break;
            // Statuses 17 and 18 only hide the banner and leave any bottom popups as they are.
            case 17:
                authStateTip_layout.setVisibility(View.GONE);

                break;
            case 18:
                authStateTip_layout.setVisibility(View.GONE);

                break;
            default:
                break;
        }
    }

    //显示”获取联系方式“的布局
    private void showBottomTelWindow() {
        // Once the doctor has used the floating phone button, this bar is never shown again for
        // this activity instance.
        if (!showTelPopupWindow) {//窗口是否被用户隐藏
            return;
        }
        if (telPopupWindow == null) {
            View contentView = getLayoutInflater().inflate(R.layout.popwindow_patient2doctor_tel_chat_bottom, null);
            TextView appointment_time = (TextView) contentView.findViewById(R.id.appointment_time);
            TextView call_patient = (TextView) contentView.findViewById(R.id.call_patient);
            // Closing the bar hides every bottom popup and creates the floating phone button once.
            // Tapping that button disables the bar and opens the call dialog (reusing it if it
            // exists), so calling remains reachable without the bar.
            contentView.findViewById(R.id.tel_cancel).setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    //隐藏
                    resetAllPopupWindow();
                    //显示浮窗
                    if (floatView == null) {
                        floatView = new FloatView(Doctor2PatientHealthPlanChatActivity.this) {
                            @Override
                            public void phoneOnclick() {
                                showTelPopupWindow = false;
                                //获取联系方式
                                if (telDialog != null) {
                                    telDialog.show();
                                } else {
                                    showTelDialog();
                                }
                                if (AppConfig.isProEnv(Doctor2PatientHealthPlanChatActivity.this)) {
                                    MobclickAgent.onEvent(Doctor2PatientHealthPlanChatActivity.this, "ys_hz_twdd_dhdd_dh_click");
                                }

                            }
                        };
                    }

                }
            });
            // Returning here leaves telPopupWindow null. The next call therefore inflates and
            // wires the layout again.
            if (groupPo == null) {
                return;
            }
            String bizParam = groupPo.param;
            ChatGroupPo.ChatGroupParam param = com.alibaba.fastjson.JSON.parseObject(bizParam, ChatGroupPo.ChatGroupParam.class);
            // Relies on param.childOrder being present. This holds because tuwenBusinessData, the
            // caller, runs only when a child order id exists.
            appointment_time.setText("期望预约时间： " + param.childOrder.expectAppointmentInfo);
            call_patient.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (telDialog != null) {
                        telDialog.show();
                    } else {
                        showTelDialog();
                    }
                    if (AppConfig.isProEnv(Doctor2PatientHealthPlanChatActivity.this)) {
                        MobclickAgent.onEvent(Doctor2PatientHealthPlanChatActivity.this, "ys_hz_twdd_dhdd_dh_click");
                    }
                }
            });
            telPopupWindow = new PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            telPopupWindow.setFocusable(false);
            telPopupWindow.setBackgroundDrawable(new BitmapDrawable());
        }
        // Shown after layout for the same reason as the image-text popup. The chat is then padded
        // by the bar's height.
        final View mainView = findViewById(R.id.main);
        mainView.post(new Runnable() {
            @Override
            public void run() {
                telPopupWindow.showAtLocation(mainView, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
                setBottomPadding(telPopupWindow);

            }
        });
    }

    /**
     * The dialog is kept in telDialog, so later taps reuse it rather than building a new one.
     * Button 1 cancels and button 2 confirms.
     */
    private void showTelDialog() {
        telDialog = new MessageDialog(this, "取消", "确定", "系统将同时呼叫双方，您的号码会隐藏，确定开始通话吗？");
        telDialog.setBtn1ClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                telDialog.dismiss();
            }
        });
        telDialog.setBtn2ClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                telDialog.dismiss();
                Intent intent = new Intent(Doctor2PatientHealthPlanChatActivity.this, CallPatientActivity.class);
                // The call is placed about the child order when one exists, and otherwise about
                // the main order.
                if (childOrderId != null) {
                    intent.putExtra("orderId", childOrderId);
                } else {
                    intent.putExtra("orderId", orderId);
                }
                intent.putExtra("groupId", mGroupId);
                intent.putExtra("GroupName", groupName);
                intent.putExtra("patientId", mPatientId);
                startActivity(intent);
            }
        });
        telDialog.show();
    }

    private BroadcastReceiver mReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            final String action = intent.getAction();
            // Intents without an action are ignored.
            if (TextUtils.isEmpty(action)) {
                return;
            }
            if ("action.medicine.receive.message".equals(action)) {
            }
            if ("action.help.receive.message".equals(action)) {
                Logger.e("TAG", "-----------command-----------------" + action);
            }

        }
    };

    /**
     * First step of "create record". It shows the progress dialog and cancels any in-flight lookup
     * with the same tag, so repeated taps leave only one request. The lookup is by the child order
     * id.
     */
    private void queryTreatmentRecord() {
        mDialog.show();
        RequestQueue queue = VolleyUtil.getQueue(this);
        queue.cancelAll("queryTreatmentRecord");
        DCommonRequest request = new DCommonRequest(this, Request.Method.POST, Constants.QUERY_TREATMENT_RECORD_BY_ORDERID, new Response.Listener<String>() {
            @Override
            public void onResponse(String result) {
                mDialog.dismiss();
                handleQueryResponse(result);
            }
        }, new Response.ErrorListener() {

            @Override
            public void onErrorResponse(VolleyError error) {
                mDialog.dismiss();
                ToastUtil.showErrorNet(Doctor2PatientHealthPlanChatActivity.this);
            }
        }) {
            @Override
            protected Map<String, String> getParams() throws com.android.volley.AuthFailureError {
                Map<String, String> params = new HashMap<String, String>();
                params.put("access_token", ImSdk.getInstance().accessToken);
                params.put("orderId", childOrderId);
                return params;
            }
        };
        // 20-second timeout with no retries. A failure dismisses the dialog and shows the
        // network-error toast.
        request.setRetryPolicy(new DefaultRetryPolicy(20000, 0, 0));
        request.setTag("queryTreatmentRecord");
        queue.add(request);
    }

    /**
     * A parse failure or any resultCode other than 1 ends the chain silently, and the dialog is
     * already dismissed. With no record found, the flow falls back to the doctor's group list.
     * Otherwise the first record's group is used if it has one.
     */
    private void handleQueryResponse(String result) {
        ArrayResult<TreatmentRecord> ar = null;
        try {
            ar = com.alibaba.fastjson.JSON.parseObject(result,
                    new TypeReference<ArrayResult<TreatmentRecord>>() {
                    }.getType());
        } catch (RuntimeException e) {
            e.printStackTrace();
        }
        if (ar == null) {
            return;
        }
        if (ar.getResultCode() == 1) {
            if (ar.getData() == null || ar.getData().isEmpty()) {//如果根据订单id查找不到响应的诊疗记录，再根据医生id查询响应的集团列表。（此情况出现在根据图文订单成立的服务单中）
                queryDoctorGroup();
            } else {
                final TreatmentRecord record = ar.getData().get(0);
                //如果存在诊疗记录且带有集团id，调病历界面
                if (record.groupId != null) {
                    groupId = record.groupId;
                    group_name = record.groupName;
                    createTreatementRecord();
                } else {//如果诊疗记录存在，但是在创建诊所的时候，诊所的id和名字没有存上，也需要调接口查询。
                    queryDoctorGroup();
                }
            }

        }
    }

    /**
     * Organization group for the treatment-record editor, distinct from mGroupId, the chat group
     * id. It keeps its last value between runs of the lookup chain.
     */
    private String groupId;

    /**
     * Fetches the doctor's groups with the access token only. There is no progress dialog, and the
     * timeout is 5 seconds with no retries.
     */
    private void queryDoctorGroup() {

        RequestQueue queue = VolleyUtil.getQueue(Doctor2PatientHealthPlanChatActivity.this);
        queue.cancelAll("queryDoctorGroup");
        DCommonRequest request = new DCommonRequest(Doctor2PatientHealthPlanChatActivity.this, Request.Method.POST, Constants.GET_NORNALGROUPS, new Response.Listener<String>() {
            @Override
            public void onResponse(String result) {
                handleQueryDoctorGroup(result);
            }
        }, new Response.ErrorListener() {

            @Override
            public void onErrorResponse(VolleyError error) {
                ToastUtil.showErrorNet(Doctor2PatientHealthPlanChatActivity.this);
            }
        }) {
            @Override
            protected Map<String, String> getParams() throws com.android.volley.AuthFailureError {
                Map<String, String> params = new HashMap<String, String>();
                params.put("access_token", ImSdk.getInstance().accessToken);
                return params;
            }
        };
        request.setRetryPolicy(new DefaultRetryPolicy(5000, 0, 0));
        request.setTag("queryDoctorGroup");
        queue.add(request);
    }

    /**
     * Parses the response by hand. With resultCode 1: an empty list opens the editor with the
     * groupId already held, one group is picked automatically, and two or more open the picker.
     * Other result codes do nothing, and exceptions are only printed.
     */
    @SuppressWarnings("unchecked")
    private void handleQueryDoctorGroup(String result) {
        ArrayResult<DoctorGroup> ar = new ArrayResult<DoctorGroup>();
        try {
            JSONObject obj = com.alibaba.fastjson.JSON.parseObject(result);
            ar.setResultCode(obj.getIntValue("resultCode"));
            ar.setResultMsg(obj.getString("resultMsg"));
            if (ar.getResultCode() == 1) {
                String data = obj.getString("data");
                if (!TextUtils.isEmpty(data)) {
                    ar.setData(com.alibaba.fastjson.JSON.parseArray(data, DoctorGroup.class));
                }
                List<DoctorGroup> groupList = ar.getData();
                if (groupList == null || groupList.isEmpty()) {
                    // 创建诊疗记录
                    createTreatementRecord();
                } else {
                    if (groupList.size() > 1) {
                        showGroupDialog(groupList);
                    } else {
                        groupId = groupList.get(0).getId();
                        group_name = groupList.get(0).getName();
                        createTreatementRecord();
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Lets the doctor choose the group for the record. The choice sets groupId and group_name
     * before opening the editor, and dismissing the dialog ends the flow without opening it.
     */
    private void showGroupDialog(final List<DoctorGroup> groupList) {
        mDialog.dismiss();
        GroupTimeDialog mShareDialog = new GroupTimeDialog.Builder(this, new GroupTimeDialog.GroupTimeClickEvent() {

            @Override
            public void onDismiss(GroupTimeDialog builder) {
                builder.dismiss();
            }
        }).setTitle("请选择订单所属集团")
                .setFromTag("Doctor2PatientChatActivity")
                .setItem(groupList, new GroupTimeDialog.onItemListClick() {
                    @Override
                    public void onClick(GroupTimeDialog selectDialog, int position) {
                        DoctorGroup group = groupList.get(position);
                        groupId = group.getId();
                        group_name = group.getName();
                        createTreatementRecord();
                        selectDialog.dismiss();
                    }
                }).create();

        mShareDialog.setCanceledOnTouchOutside(true);
        mShareDialog.show();
    }

    /**
     * Opens the record editor for the main orderId, with isOver true and packType 3. The result
     * returns under REQ_CODE_CARE_SUMMARY, which re-fetches the business status.
     */
    private void createTreatementRecord() {

        Intent intent = new Intent(Doctor2PatientHealthPlanChatActivity.this, CreateCareSummaryActivity.class); // 诊疗记录
        intent.putExtra("orderId", orderId);
        intent.putExtra("groupId", groupId);
        intent.putExtra("groupName", group_name);
        intent.putExtra("packType", 3);
        intent.putExtra("isOver", true);
        intent.putExtra("mIllHistoryInfoId", illHistoryInfoId);
        startActivityForResult(intent, REQ_CODE_CARE_SUMMARY);
    }

    HealthTipsDialog tipsDialog;//求助提示框
    HealthTipsDialog healthTipsDialog;//异常提示框

    // 处理网络请求结果
    private Handler mHandler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                // Result of addFreeReplyCount (code 5). On success, polling runs at once, the
                // status is re-fetched and the padding is restored; on failure, msg.obj is shown
                // as the message.
                case 5:// 赠送免费回复次数
                    if (msg.arg1 == 1) {
                        pollImmediately();
                        fetchBizStatus();
                        resetBottomPadding();
                    } else {
                        UIHelper.ToastMessage(Doctor2PatientHealthPlanChatActivity.this, (String) msg.obj);
                    }
                    break;
                // A successful status answer opens the report screen when its data flag is true,
                // and the patient-course screen otherwise. An arg1 other than 1 is ignored.
                case HAS_DATA:
                    if (mDialog != null && mDialog.isShowing()) {
                        mDialog.dismiss();
                    }
                    if (msg.arg1 == 1) {
                        if (msg.obj != null) {
                            StatusResponse respons = (StatusResponse) msg.obj;
                            if (respons.isSuccess()) {
                                if (respons.getData().isStatus()) {
                                    Intent intent = new Intent(Doctor2PatientHealthPlanChatActivity.this, CheckReportActivity.class);
                                    intent.putExtra("mIllHistoryInfoId", illHistoryInfoId);
                                    intent.putExtra("patientId", mPatientId);
                                    intent.putExtra("doctorId", mOrderCreateId);
                                    intent.putExtra("orderId", orderId);
                                    intent.putExtra("groupId", mGroupId);
                                    intent.putExtra("groupName", groupName);
                                    intent.putExtra("packType", 3);
                                    intent.putExtra("recordStatus", recordStatus);
                                    intent.putExtra("sessionStatus", sessionStatus);
                                    startActivity(intent);
                                } else {

                                    Intent intent = new Intent(Doctor2PatientHealthPlanChatActivity.this, PatientCourseActivity.class);
                                    intent.putExtra("mIllHistoryInfoId", illHistoryInfoId);
                                    intent.putExtra("patientId", mPatientId);
                                    intent.putExtra("doctorId", mOrderCreateId);
                                    intent.putExtra("orderId", orderId);
                                    intent.putExtra("patientName", mPatientName);
                                    intent.putExtra("patientSex", mPatientSex);
                                    intent.putExtra("patientAge", mPatientAge);
                                    startActivity(intent);
                                }
                            } else {
                                ToastUtil.showToast(Doctor2PatientHealthPlanChatActivity.this, "获取数据失败");
                            }
                        } else {
                            UIHelper.ToastMessage(Doctor2PatientHealthPlanChatActivity.this, String.valueOf(msg.obj));
                        }

                    }
                    break;
                case GETDOCTORUNFINISHED1:
                    // The banner is dismissed first, so it stays hidden when the server reports no
                    // unfinished items.
                    if (mTopUpdateWindow != null) {

                        mTopUpdateWindow.dismiss();
                    }
                    if (msg.arg1 == 1) {
                        if (msg.obj != null) {
                            GetUnfinishedResponse response = (GetUnfinishedResponse) msg.obj;
                            if (response.isSuccess()) {
                                if (response.getData() != null && response.getData().size() > 0) {
                                    // Unfinished items hide the top tip and block the paid tip
                                    // through unfinishFlag. Only the first item of type 1 or 2 is
                                    // shown; items of other types are skipped.
                                    unfinishFlag = true;

                                    if (mTopPopWindow != null && mTopPopWindow.isShowing()) {
                                        mTopPopWindow.dismiss();
                                    }


                                    List<Unfinished> list = response.getData();
                                    for (Unfinished item : list) {
                                        item.setmGroupId(mGroupId);
                                        if (item.getType() == 1) {
                                            initUpdateWindow(item);
                                            break;
                                        } else if (item.getType() == 2) {
                                            initUpdateWindow(item);
                                            break;
                                        }
                                    }
                                }
                            }
                        }
                    } else {
                        // On failure, msg.obj is shown as the toast text.
                        UIHelper.ToastMessage(context, String.valueOf(msg.obj));
                    }
                    break;
                case GETDOCTORUNFINISHED:
                    // Any earlier help or warning dialog is closed, so each answer shows at most
                    // one new dialog.
                    if (healthTipsDialog != null && healthTipsDialog.isShowing()) {
                        healthTipsDialog.dismiss();
                    }
                    if (tipsDialog != null && tipsDialog.isShowing()) {
                        tipsDialog.dismiss();
                    }
                    if (mTopUpdateWindow != null) {

                        mTopUpdateWindow.dismiss();
                    }
                    if (msg.arg1 == 1) {
                        if (msg.obj != null) {
                            GetUnfinishedResponse response = (GetUnfinishedResponse) msg.obj;
                            if (response.isSuccess()) {
                                if (response.getData() != null && response.getData().size() > 0) {
                                    unfinishFlag = true;

                                    if (mTopPopWindow != null && mTopPopWindow.isShowing()) {
                                        mTopPopWindow.dismiss();
                                    }


                                    List<Unfinished> list = response.getData();
                                    for (final Unfinished item : list) {
                                        item.setmGroupId(mGroupId);
                                        if (item.getType() == 1) {
                                            initUpdateWindow(item);
                                            //求助提示框

                                            HelpRecord record = item.getHelpRecord();
                                            // The help dialog uses the help record's message.
                                            // Confirming closes the banner and opens
                                            // PlanDoneHelpActivity for that record's order.
                                            tipsDialog = new HealthTipsDialog(Doctor2PatientHealthPlanChatActivity.this, record.getHelpMsg(), 1);
                                            tipsDialog.setConfirmListener(new View.OnClickListener() {
                                                @Override
                                                public void onClick(View v) {
                                                    tipsDialog.dismiss();
                                                    if (mTopUpdateWindow != null) {
                                                        mTopUpdateWindow.dismiss();
                                                    }
                                                    Intent intent = new Intent(Doctor2PatientHealthPlanChatActivity.this, PlanDoneHelpActivity.class);
                                                    intent.putExtra("orderId", item.getHelpRecord().getOrderId());
                                                    intent.putExtra("groupId", mGroupId);
                                                    intent.putExtra("patientId", mPatientId);
                                                    startActivity(intent);
                                                }
                                            });
                                            tipsDialog.setCancelListener(new View.OnClickListener() {
                                                @Override
                                                public void onClick(View v) {
                                                    tipsDialog.dismiss();
                                                }
                                            });

                                            tipsDialog.show();
                                            break;
                                        } else if (item.getType() == 2) {
                                            initUpdateWindow(item);
                                            //异常跟踪提示框
                                            WarningRecord record = item.getWarningRecord();

                                            // The warning dialog text comes from a format resource
                                            // filled with the warning count. Confirming opens
                                            // PlanFeedbackActivity with the item as JSON.
                                            String str = getResources().getString(R.string.plan_alarm_format, String.valueOf(record.getWarningCount()));
                                            healthTipsDialog = new HealthTipsDialog(Doctor2PatientHealthPlanChatActivity.this, str, 2);//异常跟踪提示框
                                            healthTipsDialog.setConfirmListener(new View.OnClickListener() {
                                                @Override
                                                public void onClick(View v) {
                                                    healthTipsDialog.dismiss();
                                                    if (mTopUpdateWindow != null) {
                                                        mTopUpdateWindow.dismiss();
                                                    }
                                                    Intent intent = new Intent(Doctor2PatientHealthPlanChatActivity.this, PlanFeedbackActivity.class);
                                                    intent.putExtra("data", JsonMananger.beanToJson(item));
                                                    startActivity(intent);
                                                }

                                            });
                                            healthTipsDialog.setCancelListener(new View.OnClickListener() {
                                                @Override
                                                public void onClick(View v) {
                                                    healthTipsDialog.dismiss();
                                                }
                                            });

                                            healthTipsDialog.show();
                                            break;
                                        }
                                    }
                                }
                            }
                        }
                    } else {
                        UIHelper.ToastMessage(context, String.valueOf(msg.obj));
                    }
                    break;
            }
        }
    };

    @Override
    protected ImMsgHandler makeMsgHandler() {
        // Document messages open the check report for this chat's order, patient and group with
        // the current statuses.
        return new MdtImMsgHandler(this) {
            @Override
            public void onClickDocMsg(ChatMessagePo msg, ChatAdapterV2 adapter, View v) {
                // 跳转到报告界面
                Intent intent = new Intent(Doctor2PatientHealthPlanChatActivity.this, CheckReportActivity.class);
                intent.putExtra("doctorId", mOrderCreateId);
                intent.putExtra("patientId", mPatientId);
                intent.putExtra("orderId", orderId);
                intent.putExtra("groupId", mGroupId);
                intent.putExtra("groupName", groupName);
                intent.putExtra("packType", 3);
                intent.putExtra("recordStatus", recordStatus);
                intent.putExtra("mIllHistoryInfoId", illHistoryInfoId);
                intent.putExtra("sessionStatus", sessionStatus);
                startActivity(intent);
            }
        };
    }

    @Override
    protected boolean needBizParam() {
        return true;
    }

    /**
     * Rebuilds mGroupInfo from the group row. If the member list is empty, the new object's
     * userList is left unset.
     */
    public void makeGroupInfo() {
        if (groupPo == null) {
            return;
        }

        mGroupInfo = new GroupInfo2Bean.Data();
        mGroupInfo.gname = groupPo.name;
        mGroupInfo.gpic = groupPo.gpic;
        mGroupInfo.type = groupPo.type;
        mGroupInfo.notify = groupPo.getNotityState();

        if (mUserList == null || mUserList.isEmpty()) {
            return;
        }
        // The member list is copied into an array because the group info object stores members as
        // an array.
        GroupInfo2Bean.Data.UserInfo userList[] = new GroupInfo2Bean.Data.UserInfo[mUserList.size()];
        mUserList.toArray(userList);
        mGroupInfo.userList = userList;
    }

}
