/*
 * Test harness for the open bridge. Each button builds a request, serializes it with Gson and
 * sends it by method name through the bridge instance from DCOpenBridgeManager; the payment button
 * goes through DCInvokeBridge.call instead. onCreate must run first because it wires the click
 * listeners, finds the input fields and creates the shared callBack that every bridge call
 * receives. The two checkboxes are kept mutually exclusive, and only checkbox_state changes a
 * request. Two buttons do not use the bridge: one sets a payment password and one opens
 * OpenIntegralRewardActivity.
 */
package com.bellalia.openbridges.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;

import com.bellalia.common.media.utils.ToastUtils;
import com.bellalia.common.utils.GsonUtil;
import com.bellalia.makejar.DCInvokeBridge;
import com.bellalia.makejar.DCOpenBridgeManager;
import com.bellalia.makejar.OpenBridgeInterface;
import com.bellalia.openbridges.R;
import com.bellalia.openbridges.entity.BridgeForword;
import com.bellalia.openbridges.entity.CreaterModel;
import com.bellalia.openbridges.entity.JSIMUserIds;
import com.bellalia.openbridges.entity.JsUserInfo;
import com.bellalia.openbridges.entity.LittAppMeetingUserinfo;
import com.bellalia.openbridges.entity.MeetingUserInfo;
import com.bellalia.openbridges.entity.PayBridgeModel;
import com.bellalia.openbridges.entity.SelectPeopleBaseModel;
import com.bellalia.openbridges.utils.ManagerPyPasswordUtil;

import java.util.ArrayList;

/**
 * One onClick serves every button and calls PayBaseActivity's onClick before dispatching on the
 * view id.
 */
public class TestLitterApp extends PayBaseActivity implements View.OnClickListener {
    Button getIdentity;
    Button btn_pay;
    CheckBox checkbox_back;
    CheckBox checkbox_state;
    /**
     * The bridge instance is fetched once in onCreate and reused by every bridge call in onClick
     * except payment.
     */
    OpenBridgeInterface invokeDCAppBridge;
    /**
     * This result handler is shared by every request, and its body is empty, so results and
     * failure flags from bridge calls are not acted on.
     */
    OpenBridgeInterface.CallBack callBack;
    /**
     * These fields feed the forwardMessage request, and an empty field leaves the matching
     * BridgeForword field unset.
     */
    EditText et_forwardMessage_title;
    EditText et_forwardMessage_content;
    EditText et_forwardMessage_url;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.opendg_testlitterapp);
        // Each of these ids routes to this activity's onClick, where the branch is chosen by
        // comparing v.getId().
        findViewById(R.id.getIdentity).setOnClickListener(this);
        findViewById(R.id.getAddressBook).setOnClickListener(this);
        findViewById(R.id.getUserPage).setOnClickListener(this);
        findViewById(R.id.startMediaConference).setOnClickListener(this);
        findViewById(R.id.startPhoneConference).setOnClickListener(this);
        findViewById(R.id.forwardMessage).setOnClickListener(this);
        findViewById(R.id.startGroupChat).setOnClickListener(this);
        findViewById(R.id.getLocation).setOnClickListener(this);
        findViewById(R.id.getMap).setOnClickListener(this);
        findViewById(R.id.getGoodsGroup).setOnClickListener(this);
        findViewById(R.id.chooseQuestionnaire).setOnClickListener(this);
        findViewById(R.id.btn_reward).setOnClickListener(this);
        findViewById(R.id.btn_reward1).setOnClickListener(this);

        checkbox_back = (CheckBox) findViewById(R.id.checkbox_back);
        checkbox_state = (CheckBox) findViewById(R.id.checkbox_state);
        et_forwardMessage_title = (EditText) findViewById(R.id.et_forwardMessage_title);
        et_forwardMessage_content = (EditText) findViewById(R.id.et_forwardMessage_content);
        et_forwardMessage_url = (EditText) findViewById(R.id.et_forwardMessage_url);
        // btn_pay is the only button kept in a field; the others are wired by id and not stored.
        btn_pay = (Button) findViewById(R.id.btn_pay);btn_pay.setOnClickListener(this);


        // onClick uses this field without a null check, so it must be set here before any click
        // can arrive.
        invokeDCAppBridge = DCOpenBridgeManager.getOpenBridgeInstance();
        callBack = new OpenBridgeInterface.CallBack() {
            @Override
            public void callBack(boolean isCallSuccess, String result) {
            }
        };
        // Checking one box unchecks the other, so at most one is checked at a time. Unchecking a
        // box leaves the other alone, so both may be off.
        checkbox_back.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if(isChecked){
                    checkbox_state.setChecked(false);
                }
            }
        });
        checkbox_state.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if(isChecked){
                    checkbox_back.setChecked(false);
                }
            }
        });
    }

    @Override
    public void onClick(View v) {
        // The base class handles every click first, before this activity's own dispatch.
        super.onClick(v);
        int id = v.getId();
        // Each branch wraps its payload in a one-element list, so the bridge receives a JSON array
        // such as [{...}] even for a single object.
        if (id == R.id.getIdentity) {
            JsUserInfo userInfo  = new JsUserInfo() ;
            ArrayList<JsUserInfo> arrayList  = new ArrayList<JsUserInfo>();
            arrayList.add(userInfo);
            String  params = GsonUtil.getGson().toJson(arrayList);
            invokeDCAppBridge.callDCAppBridge("getIdentity",params,callBack);
        } else if (id == R.id.getAddressBook) {
            SelectPeopleBaseModel selectPeopleBaseModel = new SelectPeopleBaseModel();
            SelectPeopleBaseModel.WorkmateConfigModle models = new SelectPeopleBaseModel.WorkmateConfigModle();
            // workmateSelectable is sent as the string "1", together with a default workmateConfig
            // object in the same array entry.
            selectPeopleBaseModel.workmateSelectable = "1";
            selectPeopleBaseModel.workmateConfig = models;
            ArrayList<SelectPeopleBaseModel>  peopleBaseModelArrayList = new ArrayList<>();
            peopleBaseModelArrayList.add(selectPeopleBaseModel);
            String  params = GsonUtil.getGson().toJson(peopleBaseModelArrayList);
            invokeDCAppBridge.callDCAppBridge("getAddressBook",params,callBack);

        } else if (id == R.id.getUserPage) {
            // getUserPage targets one user by openId and leaves the other JsUserInfo fields at
            // their defaults.
            JsUserInfo  jsUserInfo = new JsUserInfo();
            jsUserInfo.openId =  "57c83590b522256c1280d22c";
            ArrayList<JsUserInfo>  userInfoList = new ArrayList<>();
            userInfoList.add(jsUserInfo);
            String  params = GsonUtil.getGson().toJson(userInfoList);
            invokeDCAppBridge.callDCAppBridge("getUserPage",params,callBack);

        } else if (id == R.id.startMediaConference) {
            // Both conference requests build the same payload, two participants with userType 10
            // and an empty meeting name. Only the bridge method name differs between them.
            MeetingUserInfo selfUserInfo = new MeetingUserInfo();
            selfUserInfo.openId =  "5874ecfbb5222557669ae59c";
            selfUserInfo.userType = 10;
            MeetingUserInfo otherUserInfo = new MeetingUserInfo();
            otherUserInfo.openId =  "57c83590b522256c1280d23b";
            otherUserInfo.userType = 10;
            ArrayList<MeetingUserInfo> meetingUsers = new ArrayList<>();
            meetingUsers.add(selfUserInfo);
            meetingUsers.add(otherUserInfo);
            LittAppMeetingUserinfo meetingUserinfo = new LittAppMeetingUserinfo();
            meetingUserinfo.meetingUsers = meetingUsers;
            LittAppMeetingUserinfo.Parameters parameters = new LittAppMeetingUserinfo.Parameters();
            parameters.meetingName = "";
            meetingUserinfo.parameters = parameters;
            ArrayList<LittAppMeetingUserinfo>  meetingInfoList = new ArrayList<>();
            meetingInfoList.add(meetingUserinfo);
            String  params = GsonUtil.getGson().toJson(meetingInfoList);
            invokeDCAppBridge.callDCAppBridge("startMediaConference",params,callBack);

        } else if (id == R.id.startPhoneConference) {
            MeetingUserInfo selfUserInfo = new MeetingUserInfo();
            selfUserInfo.openId =  "5874ecfbb5222557669ae59c";
            selfUserInfo.userType = 10;
            MeetingUserInfo otherUserInfo = new MeetingUserInfo();
            otherUserInfo.openId =  "57c83590b522256c1280d23b";
            otherUserInfo.userType = 10;
            ArrayList<MeetingUserInfo> meetingUsers = new ArrayList<>();
            meetingUsers.add(selfUserInfo);
            meetingUsers.add(otherUserInfo);
            LittAppMeetingUserinfo meetingUserinfo = new LittAppMeetingUserinfo();
            meetingUserinfo.meetingUsers = meetingUsers;
            LittAppMeetingUserinfo.Parameters parameters = new LittAppMeetingUserinfo.Parameters();
            parameters.meetingName = "";
            meetingUserinfo.parameters = parameters;
            ArrayList<LittAppMeetingUserinfo>  meetingInfoList = new ArrayList<>();
            meetingInfoList.add(meetingUserinfo);
            String  params = GsonUtil.getGson().toJson(meetingInfoList);
            invokeDCAppBridge.callDCAppBridge("startPhoneConference",params,callBack);

        } else if (id == R.id.forwardMessage) {
            BridgeForword forword = new BridgeForword();
            // TextUtils.isEmpty treats null and zero length as empty, so blank inputs are not set
            // on the request.
            if (!TextUtils.isEmpty(et_forwardMessage_title.getText())) {
                forword.title = et_forwardMessage_title.getText().toString();
            }
            if (!TextUtils.isEmpty(et_forwardMessage_content.getText())) {
                forword.content = et_forwardMessage_content.getText().toString();
            }
            if (!TextUtils.isEmpty(et_forwardMessage_url.getText())) {
                forword.url = et_forwardMessage_url.getText().toString();
            }
            // Only checkbox_state is read here. checkbox_back affects the request only by clearing
            // checkbox_state when it is checked.
            if (checkbox_state.isChecked()) {
                forword.backToWeb = "yes";
            }
            ArrayList<BridgeForword>  forwardList = new ArrayList<>();
            forwardList.add(forword);
            String  params = GsonUtil.getGson().toJson(forwardList);
            invokeDCAppBridge.callDCAppBridge("forwardMessage",params,callBack);

        } else if (id == R.id.startGroupChat) {
            // Group chat sends one JSIMUserIds entry that carries both open ids as a list, rather
            // than one entry per user.
            ArrayList<String>  openIds = new ArrayList<>();
            openIds.add("5874ecfbb5222557669ae59c");
            openIds.add("57c83590b522256c1280d23b");
            JSIMUserIds jsimUserIds = new JSIMUserIds();
            jsimUserIds.openIds = openIds;
            ArrayList<JSIMUserIds> userInfoArrayList = new ArrayList<>();
            userInfoArrayList.add(jsimUserIds);

            String  params = GsonUtil.getGson().toJson(userInfoArrayList);
            invokeDCAppBridge.callDCAppBridge("startGroupChat",params,callBack);

        } else if (id == R.id.getLocation) {
            // These three methods take no payload and receive an empty string instead of a JSON
            // array.
            invokeDCAppBridge.callDCAppBridge("getLocation","",callBack);
        } else if (id == R.id.getMap) {
            invokeDCAppBridge.callDCAppBridge("getMap","",callBack);
        } else if (id == R.id.getGoodsGroup) {
            invokeDCAppBridge.callDCAppBridge("getGoodsGroup","",callBack);
        } else if (id == R.id.chooseQuestionnaire) {
            // This sends the same payload shape as getIdentity, a single default JsUserInfo, under
            // a different method name.
            JsUserInfo userInfo  = new JsUserInfo() ;
            ArrayList<JsUserInfo> arrayList  = new ArrayList<JsUserInfo>();
            arrayList.add(userInfo);
            String  params = GsonUtil.getGson().toJson(arrayList);
            invokeDCAppBridge.callDCAppBridge("chooseQuestionnaire",params,callBack);
        } else if (id == R.id.btn_reward) {
            // This goes to ManagerPyPasswordUtil directly instead of the bridge, passing this
            // activity as the context and null as the last argument.
            ManagerPyPasswordUtil.getInstance().setPyPassword(this,"123456",null);
        } else if (id == R.id.btn_reward1) {
            CreaterModel userInfo  = new CreaterModel() ;
            userInfo.setHeadPic("");
            // The extras carry the topic, type, creator model and source tag to
            // OpenIntegralRewardActivity. oderId receives the clicked view id as an int.
            Intent intent = new Intent(this, OpenIntegralRewardActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.putExtra("topicId", "");
            intent.putExtra("type",  "1");
            intent.putExtra("userModel", userInfo);
            intent.putExtra("from", "wxt");
            intent.putExtra("", "microschool");
            intent.putExtra("oderId",id);
            startActivity(intent);
        } else if (id == R.id.btn_pay) {
            // The payment request gets a fee of 1, the current time in milliseconds as its
            // timestamp, and the fixed identifiers set below.
            PayBridgeModel payBridgeModel = new PayBridgeModel();
            payBridgeModel.feeAmount = 1;
            payBridgeModel.appId = "YOUR_APP_ID";
            payBridgeModel.describe = "支付";
            payBridgeModel.appName = "1002";
            payBridgeModel.payerOpenId = "001";
            payBridgeModel.appKey = "YOUR_APP_KEY";
            payBridgeModel.timestamp = System.currentTimeMillis();
            payBridgeModel.sign = "YOUR_SIGN";
            payBridgeModel.feeAmount = 1;
            payBridgeModel.prePayId = "abc00001";
            payBridgeModel.actionCode = "buy_coin";
            ArrayList<PayBridgeModel> payModelList = new ArrayList<>();
            payModelList.add(payBridgeModel);
            String  params = GsonUtil.getGson().toJson(payModelList);
            // Unlike the other requests, this goes through the static DCInvokeBridge.call under
            // "callPayModule". It still passes the shared callBack and the same one-element JSON
            // array.
            DCInvokeBridge.call("callPayModule",params,callBack);
        }
    }
    /**
     * Shows message as a toast only when removeSP is true, and does nothing otherwise.
     */
    public void process(boolean removeSP, String message) {
        if (removeSP) {
            ToastUtils.showToast(this, message);
        }

    }
}
