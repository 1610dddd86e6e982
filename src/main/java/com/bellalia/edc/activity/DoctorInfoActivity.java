/*
 * Shows a doctor's profile and the friend actions that go with it. onResume sends three
 * HttpCommClient requests, and their replies come back through mHandler, keyed by the message-code
 * constants. The doctor-friend reply sets friend and calls initView, which reads the local
 * greenDAO tables (CircleFriender, CircleDoctor, CircleGroup) to decide which button rows,
 * department row and telephone row are visible. The friends reply rewrites the CircleFriender
 * table and runs initView again, and the intro reply fills in the skill and introduction text.
 * Click handlers send accept, add, group-add or delete requests, whose replies also land in
 * mHandler, or open a chat through SessionGroup with this activity as callback.
 */
package com.bellalia.edc.activity;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bellalia.common.http.BaseResponse;
import com.bellalia.common.utils.Logger;
import com.bellalia.common.utils.StringUtils;
import com.bellalia.common.utils.ToastUtil;
import com.bellalia.common.utils.UIHelper;
import com.bellalia.common.widget.CustomDialog;
import com.bellalia.community.http.action.CommunityClick;
import com.bellalia.edc.db.FriendDao;
import com.bellalia.edc.db.UserDao;
import com.bellalia.edc.db.circle.CircleDoctorDao;
import com.bellalia.edc.db.circle.CircleFriender;
import com.bellalia.edc.db.circle.CircleGroup;
import com.bellalia.edc.db.circle.CircleGroupDao;
import com.bellalia.edc.db.circle.DBManager;
import com.bellalia.edc.entity.AnyEventType;
import com.bellalia.edc.entity.DoctorIntroResponse;
import com.bellalia.edc.entity.User;
import com.bellalia.edc.http.HttpCommClient;
import com.bellalia.edc.http.bean.ApplyAddResponse;
import com.bellalia.edc.http.bean.DoctorInfoBean;
import com.bellalia.edc.http.bean.GetFriendsResponse;
import com.bellalia.edc.im.entity.Friend;
import com.bellalia.edc.utils.DeleteFriend;
import com.bellalia.edc.utils.EdcUtils;
import com.bellalia.healthplanlibrary.doctor.common.BaseActivity;
import com.bellalia.healthplanlibrary.doctor.db.CircleDoctor;
import com.bellalia.imsdk.ImSdk;
import com.bellalia.imsdk.entity.GroupInfo2Bean;
import com.bellalia.imsdk.net.SessionGroup;
import com.bellalia.mdt.R;
import com.nostra13.universalimageloader.core.ImageLoader;

import de.greenrobot.dao.query.QueryBuilder;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * Implements SessionGroupCallback so createChatGroup can receive the group-creation result, and
 * View.OnClickListener for the consult_doctor view that initView wires up by hand.
 */
public class DoctorInfoActivity extends BaseActivity implements SessionGroup.SessionGroupCallback,View.OnClickListener {

    private final static String TAG = DoctorInfoActivity.class.getSimpleName();

    @Nullable  @BindView(R.id.back_step_btn) Button btn_back;
    @Nullable  @BindView( R.id.delete_btn) Button delete_btn;
   
    @Nullable   @BindView(R.id.department_layout) LinearLayout department_layout;
    @Nullable   @BindView(R.id.telephone_layout) LinearLayout telephone_layout;
    @Nullable   @BindView(R.id.skill_layout) LinearLayout skill_layout;
    @Nullable   @BindView(R.id.info_layout) LinearLayout info_layout;
    @Nullable   @BindView(R.id.profession_layout) LinearLayout profession_layout;
    @Nullable   @BindView(R.id.doctor_skill) TextView doctor_skill;
    @Nullable   @BindView(R.id.doctor_profession) TextView doctor_profession;
    @Nullable   @BindView(R.id.doctor_name) TextView doctor_name;
    @Nullable   @BindView(R.id.doctor_no) TextView doctor_no;
    @Nullable   @BindView(R.id.doctor_avatar) ImageView doctor_avatar;

    @Nullable   @BindView(R.id.department_arrow) ImageView department_arrow;
    @Nullable   @BindView(R.id.telephone_arrow) ImageView telephone_arrow;

    @Nullable   @BindView(R.id.send_message_btn) Button send_message_button;

    @Nullable   @BindView(R.id.add_friend_btn) Button add_friend_btn;
    @Nullable   @BindView(R.id.add_friend_btn2) Button add_friend_btn2;

    @Nullable   @BindView(R.id.send_message_btn2) Button send_message_btn2;
    @Nullable   @BindView(R.id.bottom_Button) LinearLayout bottom_Button;

    @Nullable   @BindView(R.id.send_message_btn3) Button send_message_btn3;

    @Nullable   @BindView(R.id.doctor_online_company) TextView doctor_online_company;
    //职称
    @Nullable   @BindView(R.id.doctor_position) TextView doctor_position;
    //科室
    @Nullable   @BindView(R.id.doctor_department) TextView doctor_department;

    @Nullable   @BindView(R.id.button_layout) LinearLayout button_layout;
    @Nullable   @BindView(R.id.button_layout2) RelativeLayout button_layout2;
    @Nullable   @BindView(R.id.button_layout3) RelativeLayout button_layout3;

    @Nullable   @BindView(R.id.button_layout4) RelativeLayout button_layout4;

    @Nullable   @BindView(R.id.doctor_telephone) TextView doctor_telephone;
    @Nullable   @BindView(R.id.doctor_introduce) TextView doctor_introduce;

    @Nullable  @BindView( R.id.doctor_info_message) ImageView doctor_info_message;
    @Nullable  @BindView( R.id.doctor_info_call) ImageView doctor_info_call;

    @Nullable  @BindView( R.id.consult_doctor) TextView consult_doctor;

    /**
     * The doctor being shown, set only by a successful GETDOCTORFRIEND reply and null until then.
     * initView, the click handlers and the delete and add flows all read it.
     */
    private Friend friend;
    private User user;
    private String ownerId;//我的id
    private String friendId;//朋友id
    private String addFriend;
    /**
     * Group id from the intent. It is passed to getDoctorFriend, and when it is empty initView may
     * fill in the doctor's group from the local CircleDoctor table.
     */
    private String groupId;
    private String skill = "";
    private String introduction = "";

    /**
     * Values for msg.what. Each request hands one to HttpCommClient, and mHandler switches on it
     * to pick the reply handler, so the values must stay distinct.
     */
    private final int GET_REPLAY_ADD = 6002;
    private final int GETFRIENDS = 1233;
    private final int GETDOCTORFRIEND = 1234;
    private final int GETDOCTORINTRO = 1235;
    private final int DELETEFRIEND = 1236;
    private final int APPLYADD = 1237;
    private final int ADDGROUPFRIEND = 2231;
    /**
     * Entry mode from the intent's "status" extra, 0 when absent. Mode 1 shows button_layout4 for
     * strangers and hides the add row. Mode 3 turns add_friend_btn into an accept button that
     * replies to request mId. A successful accept sets the mode to 2.
     */
    private int mStatus;

    private String mFrom;
    private String mId = "";
    /**
     * Consultation price divided by 100 using integer division, so a price of 2550 gives 25. Set
     * only for consultation members.
     */
    private int mPriceStr;
    private String mRequireStr;
    
    private String groupLists = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.circle_doctor_info);
        ButterKnife.bind(this);
        // initData has to run here, before onResume, because the requests sent there read friendId
        // and groupId.
        initData();

        CommunityClick.onClick(getApplicationContext(), CommunityClick.pg_yszy);
    }

    @Override
    protected void onResume() {
        // Hidden until initView decides whether this is someone else's profile. Whichever of the
        // three replies arrives first dismisses the progress dialog shown here.
        bottom_Button.setVisibility(View.GONE);
        mDialog.show();
        // These requests run on every resume, so coming back from another screen reloads the
        // friend list, the profile and the intro.
        HttpCommClient.getInstance().getFriends(context, mHandler, GETFRIENDS);
        // Only this response sets friend. The friends response runs initView again once friend is
        // set, and the intro response fills its own views, so they can arrive in any order.
        HttpCommClient.getInstance().getDoctorFriend(context, mHandler, GETDOCTORFRIEND,friendId,groupId);
        HttpCommClient.getInstance().getDoctorIntro(context, mHandler, GETDOCTORINTRO, friendId);

        super.onResume();
    }

    private void initData() {
        this.ownerId = this.getIntent().getStringExtra("ownerId");
        this.friendId = this.getIntent().getStringExtra("friendId");
        this.groupId = this.getIntent().getStringExtra("groupId");
        this.addFriend = this.getIntent().getStringExtra("addFriend");
        Logger.d("tester","ownerId=="+ownerId+"friendId=="+friendId+"addFriend=="+addFriend);
        
        // The signed-in IM user id replaces the intent's ownerId, so the ownerId extra only
        // reaches the log line above.
        this.ownerId = ImSdk.getInstance().userId;

        //添加好友请求 进入
        mFrom = getIntent().getStringExtra("from");
        // status defaults to 0, the normal profile mode; mId is the request id used when
        // accepting.
        mStatus = getIntent().getIntExtra("status",0);
        mId = getIntent().getStringExtra("mId");
    }

    /**
     * isMyGroup is worked out again on every initView. isSameGroup is only ever set to true and
     * is never reset, so after one true result it stays true through later reloads.
     */
    private boolean isSameGroup = false;
    private boolean isMyGroup = false;
    /**
     * Runs after a successful GETDOCTORFRIEND, and again after GETFRIENDS once friend is set.
     * Everything inside the friend block needs friend.getUserId() to be non-null.
     */
    private void initView() {
        this.info_layout.setVisibility(View.VISIBLE);

        // Registers this activity's onClick for consult_doctor by hand, alongside the ButterKnife
        // @OnClick bindings.
        consult_doctor = (TextView) getViewById(R.id.consult_doctor);
        consult_doctor.setOnClickListener(this);
          
        user = UserDao.getInstance().getUserByUserId(ImSdk.getInstance().userId);
        if(friend != null) {

            // 判断是否是我的朋友
            List<CircleFriender> friends = DBManager.getInstance(this.context).getDaoSession().getCircleFrienderDao().loadAll();
            // Reset before the scan so that a doctor dropped from the friend list since an earlier
            // load is no longer treated as a friend.
            isMyGroup = false;
             
            // Linear scan over every locally stored friend, matching on user id. With no rows, the
            // doctor counts as a stranger.
            for(int i = 0;i<friends.size();i++){
                if(friends.get(i).getUserId().equals(friend.getUserId())){
                    isMyGroup = true;
                }
            }
            
            //判断是否是同一个组织
            List<CircleDoctor> doctor =new ArrayList<CircleDoctor>();
            // Any CircleDoctor row with this doctor id marks the doctor as being in the same
            // organisation. The first such row also feeds the group fallback further down.
            QueryBuilder<CircleDoctor> doctorQueryBuilder = DBManager.getInstance(this.context).getDaoSession().getCircleDoctorDao().queryBuilder();
            doctorQueryBuilder.where(CircleDoctorDao.Properties.DoctorId.eq(friend.getUserId()));
            List<CircleDoctor> list = doctorQueryBuilder.list();

            if(list != null && list.size()>0) {
                isSameGroup = true;
            }
             
            //数据库中包含数据
            if(isSameGroup) {  // Y
               if(!TextUtils.isEmpty(friend.getContactWay())) { //Y

                   if(!isMyGroup && friend != null){
                       button_layout.setVisibility(View.GONE);
                       button_layout2.setVisibility(View.GONE);
                       add_friend_btn.setVisibility(View.VISIBLE);
                       send_message_btn2.setVisibility(View.GONE);
                       button_layout3.setVisibility(View.VISIBLE);
                       department_layout.setVisibility(View.VISIBLE);
                       telephone_layout.setVisibility(View.VISIBLE);
                   } else {
                       button_layout.setVisibility(View.VISIBLE);
                       button_layout2.setVisibility(View.GONE);
                       add_friend_btn.setVisibility(View.VISIBLE);
                       send_message_btn2.setVisibility(View.GONE);
                       button_layout3.setVisibility(View.GONE);
                       department_layout.setVisibility(View.VISIBLE);
                       telephone_layout.setVisibility(View.VISIBLE);
                   }
               } else {    //N

                   if(!isMyGroup && friend != null){
                       button_layout.setVisibility(View.GONE);
                       button_layout2.setVisibility(View.GONE);
                       add_friend_btn.setVisibility(View.VISIBLE);
                       send_message_btn2.setVisibility(View.GONE);
                       button_layout3.setVisibility(View.VISIBLE);
                       department_layout.setVisibility(View.VISIBLE);
                       telephone_layout.setVisibility(View.GONE);
                   } else {
                       button_layout.setVisibility(View.VISIBLE);
                       button_layout2.setVisibility(View.GONE);
                       add_friend_btn.setVisibility(View.VISIBLE);
                       send_message_btn2.setVisibility(View.GONE);
                       button_layout3.setVisibility(View.GONE);
                       department_layout.setVisibility(View.VISIBLE);
                       telephone_layout.setVisibility(View.GONE);
                   }
               }
            } else {  // N
                if(!isMyGroup && friend != null){
                    button_layout.setVisibility(View.GONE);
                    button_layout2.setVisibility(View.VISIBLE);
                    add_friend_btn.setVisibility(View.VISIBLE);
                    send_message_btn2.setVisibility(View.GONE);
                    button_layout3.setVisibility(View.GONE);
                    department_layout.setVisibility(View.GONE);
                    telephone_layout.setVisibility(View.GONE);
                } else {
                    button_layout.setVisibility(View.VISIBLE);
                    button_layout2.setVisibility(View.GONE);
                    add_friend_btn.setVisibility(View.VISIBLE);
                    send_message_btn2.setVisibility(View.GONE);
                    button_layout3.setVisibility(View.GONE);
                    department_layout.setVisibility(View.GONE);
                    telephone_layout.setVisibility(View.GONE);
                }
            }

            // On one's own profile, the department and phone rows appear when data exists, arrows
            // mark them as editable, and the bottom action bar stays hidden. For another doctor,
            // the phone row is not clickable and the call and message icons are shown instead.
            if (friend.getUserId().equals(ImSdk.getInstance().userId)) {
                if (!TextUtils.isEmpty(friend.getGroupId()))
                    this.department_layout.setVisibility(View.VISIBLE);
                    
                if (!TextUtils.isEmpty(friend.getContactWay()))
                    this.telephone_layout.setVisibility(View.VISIBLE);
                    
                department_layout.setClickable(true);
                department_arrow.setVisibility(View.VISIBLE);
                telephone_layout.setClickable(true);
                telephone_arrow.setVisibility(View.VISIBLE);
                bottom_Button.setVisibility(View.GONE);
            } else {
                department_layout.setClickable(true);
                department_arrow.setVisibility(View.VISIBLE);
                telephone_layout.setClickable(false);
                doctor_info_message.setVisibility(View.VISIBLE);
                doctor_info_call.setVisibility(View.VISIBLE);
                telephone_arrow.setVisibility(View.GONE);
                bottom_Button.setVisibility(View.VISIBLE);
            }

            // Applies only when no group id came with the intent. If the doctor's group is missing
            // from the local CircleGroup table but a CircleDoctor row exists, the first row's
            // group id, group name, department name and department id replace friend's values, so
            // the labels below and onDepartmentBtnClicked use the locally known group.
            if(TextUtils.isEmpty(groupId)) {
                if(!TextUtils.isEmpty(friend.getGroupId())) {
                    // 查询是否存在组的数据
                    CircleGroupDao dao = DBManager.getInstance(this.context).getDaoSession().getCircleGroupDao();
                    QueryBuilder<CircleGroup> queryBuilder = dao.queryBuilder();
                    queryBuilder.where(CircleGroupDao.Properties.Id.eq(friend.getGroupId()));
                    List<CircleGroup> groupList = queryBuilder.list();
                    
                    if(isSameGroup && (groupList == null || groupList.size() == 0) && list != null && list.size() > 0) {//在本地查不到医生所在组的数据
                        friend.setGroupId(list.get(0).getGroupId());
                        QueryBuilder<CircleGroup> nameQueryBuilder = dao.queryBuilder();
                        nameQueryBuilder.where(CircleGroupDao.Properties.Id.eq(list.get(0).getGroupId()));
                        List<CircleGroup> groupName = nameQueryBuilder.list();
                        if(groupName != null && groupName.size()>=1) {
                            friend.setGroupName(groupName.get(0).getName());
                        }
                        friend.setDepartmentName(list.get(0).getDepartmentName());
                        friend.setDepartmentId(list.get(0).getDepartmentId());
                    }
                }
            }   
            
            this.doctor_name.setText(friend.getName());
            
            // An empty avatar URL falls back to the bundled default doctor picture.
            String avatarUrl = StringUtils.getAvatarUrl(friend.getUserId(), friend.getHeadPicFileName());
            if (!TextUtils.isEmpty(avatarUrl))
                ImageLoader.getInstance().displayImage(avatarUrl, this.doctor_avatar);
            else
                this.doctor_avatar.setImageResource(R.drawable.doctor_normal);

            String doctorNum = friend.getDoctorNum();
            doctor_no.setText("医生号： " + doctorNum);

            if (!TextUtils.isEmpty(friend.getGroupName())) {
                this.doctor_online_company.setText(friend.getGroupName());
            }

            String title = friend.getTitle();
            if (!TextUtils.isEmpty(title)) {
                this.doctor_position.setText(title);
                
            }

            // With no department name but a group id, the label "未分配" is shown.
            // onDepartmentBtnClicked compares against that exact text, so the two strings must
            // stay identical.
            if (!TextUtils.isEmpty(friend.getDepartmentName())) {
                this.doctor_department.setText(friend.getDepartmentName());
                this.doctor_department.setVisibility(View.VISIBLE);
            } else {
                if(friend.getGroupId() != null) {
                    this.doctor_department.setText("未分配");
                }
            }
            
            // The number is written only when the doctor has a group id. The call and SMS handlers
            // read it back from this view, so without it they do nothing.
            if(friend.getGroupId() != null) {
                if (!TextUtils.isEmpty(friend.getContactWay())) {
                    String contactWay = friend.getContactWay();
                    this.doctor_telephone.setText(contactWay);
                }
            }

            String hospital = friend.getHospital();
            String departments = friend.getDepartments();
            String doctorTitle = friend.getTitle();
            String profession = "";

            // Builds "departments-title\nhospital" from the non-empty parts: Cardiology, Chief and
            // City Hospital give "Cardiology-Chief\nCity Hospital", while empty departments with
            // title Chief give "-Chief".
            if(!TextUtils.isEmpty(departments)) {
                profession = profession + departments;
            }

            if(!TextUtils.isEmpty(doctorTitle)) {
                profession = profession + "-" + doctorTitle;
            }

            if(!TextUtils.isEmpty(hospital)) {
                profession = profession + "\n" + hospital;
            }

            Logger.v(TAG, profession);

            this.doctor_profession.setText(profession);
        }

        // Runs whether or not friend is set, and after the block above, so these mode rules
        // override the add_friend_btn, send_message_btn2 and button_layout3 settings made there.
        if(mStatus == 1) {
            //添加好友页面入口

            if(isMyGroup) {
                //这是自己的朋友
                button_layout4.setVisibility(View.GONE);
            } else {
                //不是自己的朋友
                button_layout4.setVisibility(View.VISIBLE);
            }

            add_friend_btn.setVisibility(View.GONE);
            send_message_btn2.setVisibility(View.GONE);
            button_layout3.setVisibility(View.GONE);
        } else {
            button_layout4.setVisibility(View.GONE);

            // Accept mode: this same button now triggers getReplyAdd in onAddFriendBtnClicked.
            if(mStatus == 3) {
                add_friend_btn.setText("接受");
            }
        }
    }

    /**
     * Starts the screen from any Context; FLAG_ACTIVITY_NEW_TASK lets a non-activity context
     * launch it. No groupId, status or mId is passed, so the screen opens in normal mode with an
     * empty groupId.
     */
    public static void openUI(Context context , String ownerId , String friendId , String addFriend){
        Intent intent = new Intent(context,DoctorInfoActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra("ownerId", ownerId);
        intent.putExtra("friendId", friendId);
        intent.putExtra("addFriend", addFriend);
        context.startActivity(intent);
    }

    @Nullable
    @OnClick(R.id.back_step_btn)
    void onBackStepBtnClicked() {
        finish();
    }
    @Nullable
    @OnClick(R.id.doctor_info_call)
    void onCallBtnClicked() {
        // The number comes from the displayed text, not from friend, so this works only after
        // initView has filled doctor_telephone. ACTION_CALL dials directly and needs the
        // CALL_PHONE permission.
        String telephone = doctor_telephone.getText().toString();
        if (!TextUtils.isEmpty(telephone)) {
            Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + telephone));
            startActivity(intent);
        }
    }
    @Nullable
    @OnClick(R.id.doctor_info_message)
    void onMessageBtnClicked() {
        String telephone = doctor_telephone.getText().toString();
        if (!TextUtils.isEmpty(telephone)) {
            // Opens an SMS composer addressed to the displayed number, with an empty body.
            Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.parse("smsto:"+telephone));
            intent.putExtra("sms_body", "");
            startActivity(intent);
        }
    }
    
    @Nullable
    @OnClick({R.id.department_layout})
    void onDepartmentBtnClicked() {
        // Relies on friend having been set by GETDOCTORFRIEND. The activity's own intent is
        // reused, so its original extras travel to ModifyGroupDepartmentActivity along with the
        // new ones.
        String departmentId = "";
        if(!TextUtils.isEmpty(friend.getDepartmentId()))
            departmentId = friend.getDepartmentId();

        // The two branches differ only in isMe: 1 for one's own profile, 0 otherwise. An
        // unassigned department is sent as "-" plus the group id, so group 17 gives Id "-17".
        // Nothing is started when friend has no group id.
        if(friend.getUserId().equals(ImSdk.getInstance().userId)) {
            Intent intent = this.getIntent();
            intent.setClass(this,ModifyGroupDepartmentActivity.class);

            if(TextUtils.isEmpty(departmentId) && doctor_department.getText().toString().equals("未分配")) {
                intent.putExtra("Id", "-" + friend.getGroupId());
                intent.putExtra("groupId", friend.getGroupId());
                intent.putExtra("isMe", 1);
                intent.putExtra("departName", "未分配");
            } else {
                intent.putExtra("Id", departmentId);
                intent.putExtra("groupId", friend.getGroupId());
                intent.putExtra("isMe", 1);
                intent.putExtra("departName",doctor_department.getText().toString());
            }
           
            if(friend.getGroupId() != null) {
                this.startActivity(intent);
            }
        } else {
            Intent intent = this.getIntent();
            intent.setClass(this,ModifyGroupDepartmentActivity.class);

            if(TextUtils.isEmpty(departmentId) && doctor_department.getText().toString().equals("未分配")) {
                intent.putExtra("Id", "-" + friend.getGroupId());
                intent.putExtra("groupId", friend.getGroupId());
                intent.putExtra("isMe", 0);
                intent.putExtra("departName", "未分配");
            } else {
                intent.putExtra("Id", departmentId);
                intent.putExtra("groupId", friend.getGroupId());
                intent.putExtra("isMe", 0);
                intent.putExtra("departName",doctor_department.getText().toString());
            }
            if(friend.getGroupId() != null) {
                this.startActivity(intent);
            }
        }
    }
    
    @Nullable
    @OnClick(R.id.telephone_layout)
    void onTelephoneClicked() {

    }

    @Nullable
    @OnClick({R.id.intro_layout})
    void onIntroduceBtnClicked() {

    }

    @Nullable
    @OnClick(R.id.send_message_btn)
    void onSendMessageBtnClicked() {
        // Each of the three send buttons opens a chat with the doctor through createChatGroup; the
        // outcome arrives in onGroupInfo or onGroupInfoFailed.
        createChatGroup(friend.getUserId());
    }

    @Nullable
    @OnClick(R.id.send_message_btn2)
    void onSendMessageBtn2Clicked() {
        createChatGroup(friend.getUserId());
    }

    @Nullable
    @OnClick(R.id.send_message_btn3)
    void onSendMessageBtn3Clicked() {
        createChatGroup(friend.getUserId());
    }

    @Nullable
    @OnClick(R.id.add_friend_btn)
    void onAddFriendBtnClicked() {
        // In accept mode, the reply is sent against request mId and lands in GET_REPLAY_ADD.
        // Otherwise the doctor is added directly through addDoctor only when settings exist and
        // doctorVerify is not 1. When verification is required or settings are null, the tap sends
        // nothing.
        if(mStatus == 3) {
            mDialog.show();
            HttpCommClient.getInstance().getReplyAdd(context,mHandler,GET_REPLAY_ADD,mId);
        } else {

            if (friend.getSettings() != null) {
                int isNeed = friend.getSettings().getDoctorVerify();
                // doctorVerify 1表示加好友需要验证
                if (isNeed != 1) {
                    Logger.w(TAG, "加好友不需要验证");
                    addDoctor();
                }

            }
        }
    }

    @Nullable
    @OnClick(R.id.add_friend_btn2)
    void onAddFriendBtn2Clicked() {
        // Adds the doctor through addGroupFriend with the signed-in user id. The reply lands in
        // ADDGROUPFRIEND, which keeps the screen open.
        if(friend != null) {
            mDialog.show();
            HttpCommClient.getInstance().addGroupFriend(context, mHandler, ADDGROUPFRIEND, friend.getUserId(), ImSdk.getInstance().userId);
        }
    }

    @Nullable
    @OnClick(R.id.delete_btn)
    void onDeleteBtnClicked() {

        showDeleteDialog();
    }

    /**
     * Confirming closes the dialog, shows the progress dialog and sends deleteFriend; on success
     * the DELETEFRIEND reply finishes the activity. onDismiss only closes the dialog.
     */
    public  void showDeleteDialog() {
        new CustomDialog.Builder(this, new CustomDialog.CustomClickEvent() {
            @Override
            public void onDismiss(CustomDialog dialog) {
                dialog.dismiss();
            }

            @Override
            public void onClick(CustomDialog dialog) {
                dialog.dismiss();
                mDialog.show();
                HttpCommClient.getInstance().deleteFriend(context,mHandler,DELETEFRIEND, friend.getUserId());
            }
        }).setTitle("删除好友")
                .setMessage("同时会将我从对方的好友列表中删除不再接受此人消息").
                setPositive("确定").setNegative("取消").create().show();
    }

    /**
     * Created on the main thread, so every reply runs on the UI thread, where the views can be
     * touched. Each case treats arg1 == 1 as a delivered response with the parsed body in obj.
     * Other arg1 values are ignored, except in GET_REPLAY_ADD, which toasts obj.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch(msg.what){
                case GET_REPLAY_ADD: {
                    mDialog.dismiss();
                    if(msg.arg1 == 1){
                        if(msg.obj != null){
                            BaseResponse response = (BaseResponse) msg.obj;
                            if(response.isSuccess()){
                                // Leaving mode 3 means later initView runs no longer label the
                                // button as accept, and further taps on add_friend_btn take the
                                // normal add path.
                                mStatus = 2;
                                button_layout.setVisibility(View.VISIBLE);
                                button_layout2.setVisibility(View.GONE);
                                add_friend_btn.setVisibility(View.GONE);
                                send_message_btn2.setVisibility(View.GONE);
                                button_layout3.setVisibility(View.GONE);
                                
                                // Posts an AnyEventType on the default EventBus so that registered
                                // subscribers can react to the accepted request.
                                EventBus.getDefault().post(new AnyEventType(9899));
                            }
                        }
                    } else {
                        UIHelper.ToastMessage(DoctorInfoActivity.this,String.valueOf(msg.obj));
                    }
                }
                break;

                case GETFRIENDS: {
                    if (mDialog != null && mDialog.isShowing()) {
                        mDialog.dismiss();
                    }
                    if (msg.arg1 == 1) {
                        if (msg.obj != null) {
                            GetFriendsResponse response = (GetFriendsResponse) msg.obj;
                            if (response.isSuccess()) {
                                if (response.getData() != null) {
                                    if (response.getData().getUsers() != null) {
                                        // Clears the stored friends before handing the new list to
                                        // EdcUtils.saveFrindData, then runs initView again so
                                        // isMyGroup is computed against the table as it now
                                        // stands. If friend is not set yet, the GETDOCTORFRIEND
                                        // reply will run initView itself.
                                        DBManager.getInstance(context).getDaoSession().getCircleFrienderDao().deleteAll();
                                        EdcUtils.saveFrindData(response.getData().getUsers(), context);
                                        if (friend != null) {
                                            initView();
                                        }
                                    }
                                }
                            }
                        }
                    }
                    break;
                }

                case GETDOCTORFRIEND:
                    if(mDialog!=null && mDialog.isShowing()){
                        mDialog.dismiss();
                    }
                    if(msg.arg1 == 1) {
                        if(msg.obj != null) {
                            DoctorInfoBean response = (DoctorInfoBean) msg.obj;
                            if(response.resultCode == 1) {
                                if(response.data != null) {
                                    friend = response.data;
                                    
                                    // Only consultation members get the consult entry, along with
                                    // a stored price and requirement; for everyone else it is
                                    // hidden.
                                    if(friend.isConsultationMember == 1) {
                                        consult_doctor.setVisibility(View.VISIBLE);
                                        mPriceStr = friend.getConsultationPrice()/100;
                                        mRequireStr = friend.getConsultationRequired();
                                    } else {
                                        consult_doctor.setVisibility(View.GONE);
                                    }
                                    
                                    // Runs even if the GETFRIENDS reply has not arrived yet; that
                                    // reply will run initView again.
                                    initView();
                                }
                            }
                        }
                    }
                    break;
                case GETDOCTORINTRO: {
                    if (mDialog != null && mDialog.isShowing()) {
                        mDialog.dismiss();
                    }
                    if (msg.arg1 == 1) {
                        if (msg.obj != null) {
                            DoctorIntroResponse response = (DoctorIntroResponse) msg.obj;
                            if (response.isSuccess()) {

                                if(response.getData().getExpertise() != null) {
                                    // Joins the expertise names with the full-width comma "，" and
                                    // cuts off the trailing one, so names A and B give "A，B，" and
                                    // then "A，B". An empty list yields an empty string and the
                                    // "暂无" placeholder.
                                    String diseaseNames = "";
                                    for (int i = 0; i < response.getData().getExpertise().size(); i++) {
                                        diseaseNames += response.getData().getExpertise().get(i).getName() + "，";
                                    }

                                    if(diseaseNames.contains("，")){
                                        diseaseNames = diseaseNames.substring(0,diseaseNames.lastIndexOf("，"));
                                    }
                                    if(!TextUtils.isEmpty(diseaseNames)) {
                                        doctor_skill.setText(diseaseNames);
                                    } else {
                                        doctor_skill.setText("暂无");
                                    }
                                } else {
                                    doctor_skill.setText("暂无");
                                }

                                // A null or empty introduction also shows "暂无".
                                introduction = response.getData().getIntroduction();
                                if(!TextUtils.isEmpty(introduction)) {
                                    doctor_introduce.setText(introduction);
                                } else {
                                    doctor_introduce.setText("暂无");
                                }
                            }
                        }
                    }
                    break;
                }

                case DELETEFRIEND: {
                    if (mDialog != null && mDialog.isShowing()) {
                        mDialog.dismiss();
                    }
                    if (msg.arg1 == 1) {
                        if (msg.obj != null) {
                            BaseResponse response = (BaseResponse) msg.obj;
                            if (response.isSuccess()) { //成功
                                ToastUtil.showToast(DoctorInfoActivity.this.context, response.getResultMsg());
                                // Removes the doctor locally through DeleteFriend, requests the
                                // friend list again and closes the screen.
                                DeleteFriend.getInstance(DoctorInfoActivity.this.context, friend.getUserId()).deleteFriend();
                                HttpCommClient.getInstance().getFriends(context, mHandler, GETFRIENDS);
                                DoctorInfoActivity.this.finish();
                            } else {

                                ToastUtil.showToast(DoctorInfoActivity.this.context,response.getResultMsg());
                            }
                        }
                    }
                    break;
                }

                case APPLYADD: {
                    if (mDialog != null && mDialog.isShowing()) {
                        mDialog.dismiss();
                    }

                    if (msg.arg1 == 1) {
                        if (msg.obj != null) {
                            ApplyAddResponse response = (ApplyAddResponse) msg.obj;
                            if (response.isSuccess()) { //成功
                                // The new friend is given the signed-in user as owner before
                                // FriendDao stores it. A chat with that user is then opened and
                                // the screen closes.
                                Friend data = response.getData();
                                data.setOwnerId(ImSdk.getInstance().userId);
                                FriendDao.getInstance().createOrUpdateFriend(data);
                                //将好友添加到数据库中
                                ToastUtil.showToast(DoctorInfoActivity.this.context, "添加成功");
                                HttpCommClient.getInstance().getFriends(context, mHandler, GETFRIENDS);
                                createChatGroup(data.getUserId());
                                DoctorInfoActivity.this.finish();
                                
                            } else {
                                ToastUtil.showToast(DoctorInfoActivity.this.context, response.getResultMsg());
                            }
                        }
                    }

                    break;
                }
                        
                case ADDGROUPFRIEND:{
                    if (mDialog != null && mDialog.isShowing()) {
                        mDialog.dismiss();
                    }
                    if (msg.arg1 == 1) {
                        if (msg.obj != null) {
                            ApplyAddResponse response = (ApplyAddResponse) msg.obj;
                            if (response.isSuccess()) { //成功
                                Friend data = response.getData();
                                data.setOwnerId(ImSdk.getInstance().userId);
                                FriendDao.getInstance().createOrUpdateFriend(data);
                                //将好友添加到数据库中
                                ToastUtil.showToast(DoctorInfoActivity.this.context, "添加成功");
                                HttpCommClient.getInstance().getFriends(context, mHandler, GETFRIENDS);
                                
                                // Unlike APPLYADD, this case stays on the page: the friend row
                                // replaces the stranger rows, and showAddGroupDialog explains
                                // where to find the new friend.
                                button_layout.setVisibility(View.VISIBLE);
                                button_layout2.setVisibility(View.GONE);
                                add_friend_btn.setVisibility(View.VISIBLE);
                                send_message_btn2.setVisibility(View.GONE);
                                button_layout3.setVisibility(View.GONE);
                                showAddGroupDialog();
                            } else {
                                ToastUtil.showToast(DoctorInfoActivity.this.context, response.getResultMsg());
                            }
                        }
                    }
                    break;
                }
            }

        }
    };

    /**
     * Sends applyAdd for the current doctor; the reply lands in APPLYADD.
     */
    private void addDoctor() {
        Logger.w(TAG, "addDoctor()");
        mDialog.show();
        HttpCommClient.getInstance().applyAdd(context,mHandler,APPLYADD,friend.getUserId());
    }
    /**
     * A single-button notice; both callbacks just close it.
     */
    public  void showAddGroupDialog() {
        new CustomDialog.Builder(this, new CustomDialog.CustomClickEvent() {
            @Override
            public void onDismiss(CustomDialog dialog) {
                dialog.dismiss();
            }

            @Override
            public void onClick(CustomDialog dialog) {
                dialog.dismiss();
            }
        }).setTitle("如何查看添加的好友")
                .setMessage("在\"圈子\"，\"同行好友\"中，你可以查看已经添加的好友").
                setPositive("知道了").create().show();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any screen started for a result that returns RESULT_OK triggers a friend-list reload,
        // which runs initView again once friend is set.
        if (resultCode == RESULT_OK){
            HttpCommClient.getInstance().getFriends(context, mHandler, GETFRIENDS);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

    }

    @Override
    protected void onPostResume() {
        super.onPostResume();

    }

    /**
     * Builds a one-member list for SessionGroup.createGroup, with this activity as callback and
     * the fixed second argument "3_3".
     */
    private void createChatGroup(String userId) {
        List<String> users = new ArrayList<>();
        users.add(userId);
        SessionGroup mSessionGroup = new SessionGroup(this);
        mSessionGroup.setCallback(this);
        mSessionGroup.createGroup(users, "3_3");
    }

    @Override
    public void onGroupInfo(GroupInfo2Bean.Data group, int sendMsgId) {
    }

    @Override
    public void onGroupInfoFailed(String errMsg) {
        // A failed chat creation shows a toast; a successful one reaches onGroupInfo.
        ToastUtil.showToast(this,"创建会话失败");
    }

    /**
     * 问诊医生
     * 
     */

    @Override
    public void onClick(View view) {
        int id = view.getId();
        switch (id) {
            case R.id.consult_doctor:
                break;
        }
    }
}
