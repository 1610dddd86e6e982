package com.bellalia.edc.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListView;
import android.widget.GridView;
import android.widget.ImageView;

import com.alibaba.fastjson.JSON;
import com.bumptech.glide.Glide;
import com.bellalia.common.adapter.CommonAdapterV2;
import com.bellalia.common.adapter.ViewHolder;
import com.bellalia.common.async.SimpleResultListenerV2;
import com.bellalia.common.utils.TimeUtils;
import com.bellalia.common.utils.ToastUtil;
import com.bellalia.common.utils.UIHelper;
import com.bellalia.common.utils.VolleyUtil;
import com.bellalia.common.widget.CustomDialog;
import com.bellalia.edc.adapter.IllRecordListAdapter;
import com.bellalia.edc.entity.TodoIllCase;
import com.bellalia.edc.http.HttpCommClient;
import com.bellalia.edc.http.bean.GetIllRecordListResponse;
import com.bellalia.healthplanlibrary.doctor.common.BaseActivity;
import com.bellalia.healthplanlibrary.entity.BooleanRes;
import com.bellalia.imsdk.ImSdk;
import com.bellalia.imsdk.utils.ImUtils;
import com.bellalia.mdt.R;
import com.bellalia.mdt.UrlConstants;
import com.bellalia.mdt.activity.main.MainActivity;
import com.bellalia.mdt.activity.main.ViewPicUrlsActivity;
import com.bellalia.mdt.net.MdtRequest;
import com.bellalia.mdt.util.OrderUtils;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshExpandableListView;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class HandleNewIllCaseActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Request code used when a record is opened with startActivityForResult.
     */
    private static final int REQUEST_CODE = 1;
    private View vRoot;
    private GridView gvPic;
    private ImgGridAdapter mImgAdapter;
    private TodoIllCase mIllCase;

    private PullToRefreshExpandableListView expandableListView;
    /**
     * Message code shared by the record request in initData and the branch in mHandler.
     */
    private final int getIllRecordList = 1;
    /**
     * Backing list that the adapter holds by reference; it is cleared and refilled in place so the
     * adapter keeps seeing it.
     */
    private List<GetIllRecordListResponse.Data.PatientIllRecordList> patientIllRecordList = new ArrayList<>();
    private IllRecordListAdapter illRecordListAdapter;
    /**
     * Ensures all groups are expanded only on the first non-empty load, so later refreshes keep
     * the groups the user collapsed.
     */
    private boolean isFirst = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_handle_new_ill_case);
        initView();
    }

    private void initView() {
        vRoot = findViewById(R.id.root_layout);
        gvPic = (GridView) findViewById(R.id.grid_view);
        mImgAdapter = new ImgGridAdapter(mThis);
        gvPic.setAdapter(mImgAdapter);

        ViewHolder holder = ViewHolder.get(mThis, vRoot);

        // The extra must be present; its user and picUrls fields are dereferenced right away with
        // no null check.
        mIllCase = (TodoIllCase) getIntent().getSerializableExtra("start_data");
        mImgAdapter.update(mIllCase.picUrls);
        holder.setText(R.id.tv_name, mIllCase.user.name);
        // Shows sex and age separated by one space, for example a sex string and "35" give "<sex>
        // 35".
        holder.setText(R.id.tv_info, String.format(Locale.CHINA, "%s %s",
                OrderUtils.getSexStr(mIllCase.user.sex),
                mIllCase.user.ageStr));
        holder.setText(R.id.tv_desc, "申请时间: " + TimeUtils.a_long_3_str(mIllCase.createTime));
        ImageLoader.getInstance().displayImage(mIllCase.user.headPicFileName, (ImageView) holder.getView(R.id.ivHead), ImUtils.getAvatarNormalImageOptions());

        // Passes the literal "from" as the third argument, and both selection callbacks are left
        // empty because this screen only views records.
        illRecordListAdapter = new IllRecordListAdapter(this, patientIllRecordList, "from") {
            @Override
            public void addPatientIllness(GetIllRecordListResponse.Data.PatientIllRecordList illRecordList) {

            }

            @Override
            public void haveSelect(boolean have) {

            }
        };
        expandableListView = getViewById(R.id.expandablelist);
        expandableListView.getRefreshableView().setAdapter(illRecordListAdapter);
        // Only pull-down is enabled, so onPullUpToRefresh is not triggered.
        expandableListView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
        expandableListView.setFocusable(false);
        expandableListView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ExpandableListView>() {

            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ExpandableListView> refreshView) {
                initData();
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ExpandableListView> refreshView) {

            }
        });
        expandableListView.setDescendantFocusability(ViewGroup.FOCUS_AFTER_DESCENDANTS);
        expandableListView.getRefreshableView().setOnChildClickListener(childClickListener);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloading on every resume covers the first load and shows records added in
        // AddPatientActivity or PatientCourseActivity after returning.
        initData();
    }

    private void initData() {
        // mDialog comes from the base class and is dismissed by mHandler when the reply arrives.
        mDialog.show();
        // Requests the records of the patient in the case, viewed as the signed-in doctor.
        HttpCommClient.getInstance().getIllRecordList(this, mHandler, getIllRecordList, mIllCase.userId, ImSdk.getInstance().userId);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.btn_add) {
            // Passes the patient id on; new records appear through the reload in onResume.
            startActivity(new Intent(mThis, AddPatientActivity.class).putExtra("patientId", mIllCase.userId));
        }
    }

    @Override
    public void onRightClick(View v) {
        // sendDone is wired to the dialog's onDismiss callback, while onClick only closes the
        // dialog.
        CustomDialog.CustomClickEvent event = new CustomDialog.CustomClickEvent() {
            @Override
            public void onClick(CustomDialog dialog) {
                dialog.dismiss();
            }

            @Override
            public void onDismiss(CustomDialog dialog) {
                sendDone();
                dialog.dismiss();
            }
        };
        new CustomDialog.Builder(mThis, event)
                .setMessage("请确认已为患者新建或维护完病历")
                .setPositive("等等再说").setNegative("已完成").create().show();
    }

    private void sendDone() {
        // The case id and "/handled" are appended to what getUrl returns for the path, so id 42
        // gives that string followed by "42/handled".
        String url = UrlConstants.getUrl("/illhistory/maintainApply/") + mIllCase.id + "/handled";
        SimpleResultListenerV2 listener = new SimpleResultListenerV2() {

            @Override
            public void onSuccess(String content) {
                // On success this shows a toast, brings MainActivity forward with CLEAR_TOP so
                // activities above it are cleared if it is in the task, sets RESULT_OK and
                // finishes. A false flag only shows a retry toast.
                BooleanRes res = JSON.parseObject(content, BooleanRes.class);
                if (res.success) {
                    ToastUtil.showToast(mThis, "处理完成");
                    startActivity(new Intent(mThis, MainActivity.class).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
                    setResult(RESULT_OK);
                    finish();
                } else {
                    ToastUtil.showToast(mThis, "处理失败请稍后重试");
                }
            }

            @Override
            public void onError(String errorMsg) {
                ToastUtil.showToast(mThis, errorMsg);
            }
        };
        // 1 = POST
        MdtRequest req = new MdtRequest(1, url, listener);
        // Queued on the Volley queue obtained with the application context.
        VolleyUtil.getQueue(getApplicationContext()).add(req);
    }

    private Handler mHandler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == getIllRecordList) {
                // Stops the pull-to-refresh indicator whatever the outcome.
                expandableListView.onRefreshComplete();
                if (mDialog != null && mDialog.isShowing()) {
                    mDialog.dismiss();
                }
                if (msg.arg1 == 1) {
                    if (msg.obj != null && msg.obj instanceof GetIllRecordListResponse) {
                        final GetIllRecordListResponse response = (GetIllRecordListResponse) msg.obj;
                        // A null or empty record list leaves the previous entries in place instead
                        // of clearing them.
                        if (response.getData() != null && response.getData().getPatientIllRecordList() != null && response.getData().getPatientIllRecordList().size() > 0) {

                            patientIllRecordList.clear();
                            patientIllRecordList.addAll(response.getData().getPatientIllRecordList());
                            illRecordListAdapter.notifyDataSetChanged();

                            if (isFirst) {
                                // Read before any group is expanded, so no child rows are counted
                                // yet.
                                int groupCount = expandableListView.getRefreshableView().getCount();
                                for (int i = 0; i < groupCount; i++) {
                                    expandableListView.getRefreshableView().expandGroup(i);
                                }
                                isFirst = false;
                            }
                        }
                    }
                } else {
                    // On failure msg.obj is cast to String for the toast.
                    UIHelper.ToastMessage(mThis, (String) msg.obj);
                }
            }
        }

    };

    private ExpandableListView.OnChildClickListener childClickListener = new ExpandableListView.OnChildClickListener() {
        @Override
        public boolean onChildClick(ExpandableListView parent, View v, int groupPosition,
                                    int childPosition, long id) {
            // Ignores taps on views without a ChildHolder tag; returning false leaves the default
            // click handling in place.
            if (v == null || v.getTag() == null)
                return false;
            if (!(v.getTag() instanceof IllRecordListAdapter.ChildHolder))
                return false;
            IllRecordListAdapter.ChildHolder tag = (IllRecordListAdapter.ChildHolder) v.getTag();
            Intent intent = new Intent(mThis, PatientCourseActivity.class);
            // The doctor id comes from the tapped row's holder, while the patient and info ids are
            // read from patientIllRecordList by position. This lookup depends on the adapter
            // laying out groups and children in the same order as that list.
            intent.putExtra("doctorId", tag.illRecordList.getDoctorId());
            intent.putExtra("patientId", patientIllRecordList.get(groupPosition).getPatientId());
            intent.putExtra("mIllHistoryInfoId",
                    patientIllRecordList.get(groupPosition).getIllHistoryInfoItems().get(childPosition).getInfoId());


            String from = "from";
            if (!TextUtils.isEmpty(from) && "SelectCase".equals(from)) {
                intent.putExtra("from", "SelectCase");
            } else {
                intent.putExtra("from", "patientMeterial");
            }
            startActivityForResult(intent, REQUEST_CODE);
            return false;
        }
    };

    /**
     * Read-only grid of picture URLs. The delete button and state label are hidden, each item id
     * is 0, and a tap opens the full-screen viewer at the tapped position.
     */
    private class ImgGridAdapter extends CommonAdapterV2<String> {

        public ImgGridAdapter(Context context) {
            super(context);
        }

        @Override
        public long getItemId(int position) {
            return 0;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder holder = ViewHolder.get(mContext, convertView, parent, R.layout.up_img_grid_item, position);
            holder.setVisibility(R.id.btn_delete, View.GONE);
            holder.setVisibility(R.id.tv_state, View.GONE);
            String url = getItem(position);
            Glide.with(mContext).load(url).into((ImageView) holder.getView(R.id.iv_pic));
            holder.getConvertView().setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    // Gives the viewer its own copy of the adapter's URL list, together with the
                    // tapped index.
                    ViewPicUrlsActivity.OpenUi(mThis, new ArrayList<String>(mData), position);
                }
            });
            return holder.getConvertView();
        }
    }
}
