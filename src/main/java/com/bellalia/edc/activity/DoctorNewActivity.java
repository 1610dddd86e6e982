/*
 * Shows one group's details: its name, icon, member count, first root member, admin list and the
 * number of patients seen, and routes taps to other screens. initView reads the group identifiers
 * from the launching Intent and finds the views. Then groupInfo fires three HttpCommClient
 * requests that all report back through mHandler, each tagged with its own what code. mHandler
 * fills the header and adapter from the group response, toggles the invite button from the
 * permission response and writes the patient count. Tap handlers reuse the stored groupId, and two
 * of them forward the launching Intent with extra values added.
 */
package com.bellalia.edc.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.bellalia.common.utils.UIHelper;
import com.bellalia.edc.adapter.DoctorNewAdapter;
import com.bellalia.edc.entity.DoctorFilterItem;
import com.bellalia.edc.http.HttpCommClient;
import com.bellalia.edc.http.bean.GroupInfoResponse;
import com.bellalia.edc.http.bean.GroupPatientsCountResponse;
import com.bellalia.edc.http.bean.HasPermissionByInviteResponse;
import com.bellalia.edc.utils.EdcUtils;
import com.bellalia.edc.widget.HorizontalListView;
import com.bellalia.healthplanlibrary.doctor.common.BaseActivity;
import com.bellalia.imsdk.ImSdk;
import com.bellalia.mdt.R;
import com.nostra13.universalimageloader.core.ImageLoader;

public class DoctorNewActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Feeds the horizontal admin list; it is filled only by the group-info response in mHandler
     * and read back by position on item clicks.
     */
    private DoctorNewAdapter adapter;
    private Button back_step_btn;
    private TextView tv_group_name, tv_group_num;
    private ScrollView scrollview;
    private HorizontalListView grouplistview;
    private TextView tv_query_group, tv_query_dept, tv_query_name;
    private ImageView img_group;
    private Button data_set_button;
    private String from;
    private String groupId;
    private String groupType;
    private String parentId;
    private String groupName;
    private String groupCertStatus;
    private boolean groupFlag;
    private String groupIconPath;
    private String type;
    /**
     * Request codes passed to HttpCommClient and returned as msg.what; all three codes must stay
     * distinct because one handler serves every request.
     */
    private final int GETGROUPADDRBOOK = 234;
    private final int HASPERMISSIONBYINVITE = 235;
    private ImageView img_master;
    private TextView tv_master_name;
    /**
     * The first root of the group-info response; it stays null until that response arrives, so
     * taps on layout_master before then do nothing.
     */
    private DoctorFilterItem fzbean;
    private LinearLayout layout_master;

    /**
     * 当前圈子现在就诊病人数
     */
    private RelativeLayout group_patient_layout;
    /**
     * Shows the count from the patients-count response, e.g. a data value of 12 becomes
     * "12位患者就诊过".
     */
    private TextView group_patient_number_tv;
    private final static int GET_GROUP_PATINETS_COUNT = 1001;


    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case GETGROUPADDRBOOK:
                    // Only the group-info case closes the progress dialog, so the dialog stays up
                    // until that response arrives, whichever of the three comes back first.
                    if (mDialog != null && mDialog.isShowing())
                        mDialog.dismiss();
                    if (msg.arg1 == 1) {
                        if (msg.obj != null) {
                            GroupInfoResponse baseBean = (GroupInfoResponse) msg.obj;
                            if (baseBean.isSuccess()) {
                                // The first root becomes the master shown in the header; with an
                                // empty or null roots list the header keeps its layout defaults
                                // and fzbean stays null.
                                if (baseBean.getData().getRoots() != null
                                        && baseBean.getData().getRoots().size() > 0){
                                    fzbean = baseBean.getData().getRoots().get(0);
                                    tv_master_name.setText(fzbean.getName());
                                    ImageLoader.getInstance().displayImage(fzbean.getHeadPicFileName(), img_master);
                                }
                                // Skipped when the Intent gave no icon path; the group name shown
                                // next also comes from the Intent, not from the response.
                                if (!TextUtils.isEmpty(groupIconPath)) {
                                    ImageLoader.getInstance().displayImage(groupIconPath, img_group, EdcUtils.getOptions(R.drawable.ic_default_group));
                                }
                                tv_group_name.setText(groupName);
                                // Member count from the response, e.g. a count of 8 gives "共8人".
                                tv_group_num.setText("共" + baseBean.getData().getCount() + "人");
                                // The admins go to the list adapter, then notifyDataSetChanged
                                // redraws the horizontal list.
                                adapter.addData(baseBean.getData().getAdmins());
                                adapter.notifyDataSetChanged();
                            }
                        }
                    } else {
                        UIHelper.ToastMessage(DoctorNewActivity.this, msg.obj + "");
                    }
                    break;
                case HASPERMISSIONBYINVITE:
                    if (msg.arg1 == 1) {
                        if (msg.obj != null) {
                            HasPermissionByInviteResponse baseBean = (HasPermissionByInviteResponse) msg.obj;
                            if (baseBean.isSuccess() && baseBean.getData() != null) {
                                // A hasPermission value of "0" hides the invite button; any other
                                // value, including null, shows it, since the comparison starts
                                // from the literal.
                                if ("0".equals(baseBean.getData().getHasPermission())){
                                    data_set_button.setVisibility(View.GONE);
                                }else {
                                    data_set_button.setVisibility(View.VISIBLE);
                                }
                            }
                        }
                    } else {
                        UIHelper.ToastMessage(DoctorNewActivity.this, msg.obj + "");
                    }
                    break;
                case GET_GROUP_PATINETS_COUNT:
                    if (msg.arg1 == 1) {
                        if (msg.obj != null) {
                            GroupPatientsCountResponse countResponse = (GroupPatientsCountResponse) msg.obj;
                            if (countResponse != null){
                                // Written without checking isSuccess, so the data of any non-null
                                // response is shown.
                                group_patient_number_tv.setText(countResponse.getData()+"位患者就诊过");
                            }
                        }
                    } else {
                        UIHelper.ToastMessage(DoctorNewActivity.this, msg.obj + "");
                    }
                    break;
            }
        }
    };


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_group_new);
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        from = getIntent().getStringExtra("from");
        groupId = getIntent().getStringExtra("groupId");
        groupType = getIntent().getStringExtra("groupType");
        parentId = getIntent().getStringExtra("parentId");
        groupName = getIntent().getStringExtra("groupName");
        // Defaults to true when the launcher did not set it.
        groupFlag = getIntent().getBooleanExtra("groupFlag", true);
        groupIconPath = getIntent().getStringExtra("groupIconPath");
        groupCertStatus = getIntent().getStringExtra("certStatus");
        // This value is later sent to OfficeActivity as groupType, separate from the groupType
        // extra read above.
        type = getIntent().getStringExtra("type");


        layout_master = getViewById(R.id.layout_master);
        layout_master.setOnClickListener(this);

        scrollview = getViewById(R.id.scrollview);

        back_step_btn = getViewById(R.id.back_step_btn);
        back_step_btn.setOnClickListener(this);
        data_set_button = getViewById(R.id.data_set_button);
        data_set_button.setOnClickListener(this);
        tv_group_name = getViewById(R.id.tv_group_name);
        tv_group_num = getViewById(R.id.tv_group_num);
        img_group = getViewById(R.id.img_group);
        tv_master_name = getViewById(R.id.tv_master_name);
        img_master = getViewById(R.id.img_master);

        group_patient_layout = getViewById(R.id.group_patient_layout);
        group_patient_number_tv = getViewById(R.id.group_patient_number_tv);
        group_patient_layout.setOnClickListener(this);

        adapter = new DoctorNewAdapter(this);
        grouplistview = getViewById(R.id.grouplistview);
        grouplistview.setAdapter(adapter);
        grouplistview.setScrollView(scrollview);
        grouplistview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // Passes the tapped item's id as friendId, the current IM user's id as ownerId and
                // this screen's groupId to DoctorInfoActivity.
                DoctorFilterItem bean = adapter.getItem(i);
                Intent intent = new Intent(DoctorNewActivity.this, DoctorInfoActivity.class);
                intent.putExtra("ownerId", ImSdk.getInstance().userId);
                intent.putExtra("friendId", bean.getId());
                intent.putExtra("groupId",groupId);
                startActivity(intent);
            }
        });

        tv_query_group = getViewById(R.id.tv_query_group);
        tv_query_group.setOnClickListener(this);
        tv_query_dept = getViewById(R.id.tv_query_dept);
        tv_query_dept.setOnClickListener(this);
        tv_query_name = getViewById(R.id.tv_query_name);
        tv_query_name.setOnClickListener(this);

        mDialog.show();
        groupInfo();
    }

    /**
     * All three requests start together and may answer in any order; the handler treats each one
     * on its own, so one failing does not stop the others from updating the screen.
     */
    private void groupInfo() {
        if (mDialog != null)
            mDialog.show();
        HttpCommClient.getInstance().groupInfo(context, mHandler, GETGROUPADDRBOOK, groupId);
        HttpCommClient.getInstance().HasPermissionByInvite(context, mHandler, HASPERMISSIONBYINVITE, groupId);
        HttpCommClient.getInstance().getGroupPatientCount(context,mHandler,GET_GROUP_PATINETS_COUNT,groupId);
    }


    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.back_step_btn) {
            finish();
        } else if (id == R.id.data_set_button) {
            // Reuses the launching Intent, so every extra it carried goes along to
            // InvitationActivity; setClass retargets it and the puts overwrite same-named extras,
            // e.g. the certStatus read in initView is also sent as groupCertStatus.
            Intent invite = getIntent();
            invite.setClass(this, InvitationActivity.class);
            invite.putExtra("groupId", groupId);
            invite.putExtra("groupName", groupName);
            invite.putExtra("groupCertStatus", groupCertStatus);
            invite.putExtra("groupIconPath", groupIconPath);
            startActivity(invite);
        } else if (id == R.id.layout_master) {
            if (fzbean != null){
                Intent intent = new Intent(DoctorNewActivity.this, DoctorInfoActivity.class);
                intent.putExtra("ownerId", ImSdk.getInstance().userId);
                intent.putExtra("friendId", fzbean.getId());
                intent.putExtra("groupId",groupId);
                startActivity(intent);
            }
        } else if (id == R.id.tv_query_group) {
            // Reuses the launching Intent in the same way for OfficeActivity; here groupType is
            // overwritten with the value read from the "type" extra, and groupFlag is forced to
            // true.
            Intent oIntent = getIntent();
            oIntent.setClass(this, OfficeActivity.class);
            oIntent.putExtra("groupFlag", true);
            oIntent.putExtra("groupType", type);
            oIntent.putExtra("isCreateGroup", false);
            oIntent.putExtra("groupId", groupId);
            oIntent.putExtra("parentId", parentId);
            startActivity(oIntent);
        }
    }
}
