/*
 * Shows one inviter's name, avatar and a grid of the people they invited into a group, with a
 * summary line of the total. onCreate reads groupId, groupName and an Inviter from the intent
 * extras and, only when the inviter is present, asks HttpCommClient for that inviter's invite
 * list; the reply arrives in mHandler under GETINVITELISTBYID. Tapping an invitee who has invited
 * others opens another instance of this same activity for them, so drill-downs stack up. Every
 * instance registers with ExitSelHospital, and onCloseClick calls its exit.
 */
package com.bellalia.edc.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.bellalia.common.utils.UIHelper;
import com.bellalia.common.widget.NoScrollerGridView;
import com.bellalia.edc.adapter.InvitationAdapter;
import com.bellalia.edc.http.HttpCommClient;
import com.bellalia.edc.http.bean.GetMyInviteListByIdResponse;
import com.bellalia.edc.http.bean.Inviter;
import com.bellalia.healthplanlibrary.doctor.common.BaseActivity;
import com.bellalia.healthplanlibrary.doctor.utils.ExitSelHospital;
import com.bellalia.mdt.R;
import com.nostra13.universalimageloader.core.ImageLoader;

public class RecInvitationActivity extends BaseActivity implements AdapterView.OnItemClickListener{

	/**
	 * Value the reply carries in msg.what; mHandler ignores any other value.
	 */
	private final int GETINVITELISTBYID = 0x00017308;
	
	private Button btn_invitation, btn_close;
	private ImageView img_head;
	private TextView tv_name, tv_info;	
	
	private NoScrollerGridView refreshlistview;
	private InvitationAdapter adapter;
	
	/**
	 * groupId and groupName are passed unchanged to each nested instance, so the whole chain stays
	 * on the same group.
	 */
	private String groupId;
	
	private String groupName;
	private Inviter inviter;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.circle_invitation_layout);
		
		groupId = getIntent().getStringExtra("groupId");
		inviter = (Inviter) getIntent().getSerializableExtra("inviter");
		groupName = getIntent().getStringExtra("groupName");
		
		ExitSelHospital.getInstance().addActivity(this);
		
		img_head = (ImageView) getViewById(R.id.img_head);
		tv_info = (TextView) getViewById(R.id.tv_info);
		btn_invitation = (Button) getViewById(R.id.btn_invitation);
		btn_invitation.setVisibility(View.GONE);
		btn_close = (Button) getViewById(R.id.btn_close);
		btn_close.setVisibility(View.VISIBLE);
		tv_name = (TextView) getViewById(R.id.tv_name);
		
		adapter = new InvitationAdapter(this);
		refreshlistview = (NoScrollerGridView) getViewById(R.id.refreshlistview);
		refreshlistview.setAdapter(adapter);
		refreshlistview.setOnItemClickListener(this);
		
		// Without an inviter no request is made, so the name, avatar and grid stay empty and no
		// dialog is shown.
		if(this.inviter != null) {
			tv_name.setText(this.inviter.getName());
			ImageLoader.getInstance().displayImage(inviter.getHeadPicFilePath(), img_head);
			if(mDialog != null)
				mDialog.show();
			HttpCommClient.getInstance().getMyInviteListById(context, mHandler, GETINVITELISTBYID, groupId,inviter.getInviteeId());
		}
	}
	@Override
	public void onLeftClick(View view) {
		finish();
	}
	public void onCloseClick(View view) {
		ExitSelHospital.getInstance().exit();
	}
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long rowId) {
		Inviter model = adapter.getDataSet().get(position);
		if(model != null){
			// An invitee with zero invites gets a toast naming them instead of opening an empty
			// nested screen.
			if (model.getInviteCount() == 0) {
				Toast.makeText(context, model.getName() + "还没邀请人进集团", Toast.LENGTH_LONG).show();
			} else {
				Intent intent = new Intent(this,RecInvitationActivity.class);
				intent.putExtra("groupId", groupId);
				intent.putExtra("groupName", groupName);
				intent.putExtra("inviter", model);
				startActivity(intent);
			}
		}
	}
	/**
	 * 处理邀请列表请求的结果
	 */
	private Handler mHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			switch(msg.what) {
			case GETINVITELISTBYID:
				if(mDialog != null && mDialog.isShowing())
					mDialog.dismiss();
				// arg1 == 1 marks a delivered reply; any other value takes the else branch, which
				// uses msg.obj's string form as the toast text.
				if(msg.arg1 == 1) {
					if(msg.obj != null) {
						GetMyInviteListByIdResponse response = (GetMyInviteListByIdResponse) msg.obj;
						// A reply that is not successful shows a toast once the dialog is
						// gone.
						if(response.isSuccess()) {
							if(response.getData() != null && response.getData() != null) {
								// The summary joins the inviter's name, the total from the
								// response and groupName; a total of 5 puts 5 between the two
								// fixed phrases.
								if(inviter != null)
									tv_info.setText(inviter.getName()+"已经邀请"
											  +response.getData().getTotal()+
											  "人加入"+groupName);
								// Clearing before adding makes each reply replace the grid rather
								// than append to it.
								adapter.removeAll();
								adapter.addData(response.getData().getPageData());
								adapter.notifyDataSetChanged();
							}
						} else {
							UIHelper.ToastMessage(RecInvitationActivity.this, "获取邀请列表失败");
						}
					}
				} else {
					if(mDialog != null && mDialog.isShowing())
						mDialog.dismiss();
					UIHelper.ToastMessage(RecInvitationActivity.this, String.valueOf(msg.obj));
				}
				break;
			}
		}
	};
}
