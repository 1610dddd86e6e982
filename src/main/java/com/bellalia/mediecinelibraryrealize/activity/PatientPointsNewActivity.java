/*
 * Shows the signed-in patient's points in a pull-to-refresh list and reloads it from the server on
 * create, on pull-down, and when an update-points event arrives on the event bus. Each reload
 * shows a loading dialog and posts the session token. The HTTP callbacks then close the dialog,
 * end the pull indicator, and either pass the parsed data to the adapter or install an empty view
 * once. Header buttons open a points-explanation web page, go back, or launch a QR scanner screen
 * in another package.
 */
package com.bellalia.mediecinelibraryrealize.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewStub;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bellalia.common.media.entity.Result;
import com.bellalia.common.media.net.HttpManager;
import com.bellalia.common.media.config.UserInfo;
import com.bellalia.mediecinelibraryrealize.R;
import com.bellalia.mediecinelibraryrealize.adapter.PatientPointAdapter;
import com.bellalia.mediecinelibraryrealize.entity.PatientPointsItemData;
import com.bellalia.mediecinelibraryrealizedoctor.entity.Constants;
import com.bellalia.mediecinelibraryrealizedoctor.model.event.DrugEventConstant;
import com.bellalia.mediecinelibraryrealizedoctor.model.event.DrugEventType;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import java.util.ArrayList;
import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class PatientPointsNewActivity extends BaseActivity implements View.OnClickListener, HttpManager.OnHttpListener<Result>{
    private TextView mTitleTv;// 标题
    private TextView mSaveTv;// 积分说明
    private PullToRefreshListView mRefreshListView;
    private PatientPointAdapter mPatientPointAdapter;//数据适配器
    private RelativeLayout mPlusLayout;//积分说明按钮布局
    /**
     * Makes sure the empty view is inflated and attached at most once; it is never reset, so later
     * empty results reuse the view set the first time.
     */
    private boolean mHasSetEmpty;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Pairs with the unregister in onDestroy; without it the bus would keep delivering to, and
        // holding, a finished activity.
        EventBus.getDefault().register(this);
        initView();
        initData();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * MAIN mode delivers on the UI thread, so initData can show a dialog directly; event codes
     * other than UPDATE_MY_POINT are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(DrugEventType eventType) {
        switch (eventType.what) {
            // 积分刷新事件
            case DrugEventConstant.UPDATE_MY_POINT:
                initData();
                break;
        }

    }

    private void initView() {
        setContentView(R.layout.activity_patient_points_new);
        mTitleTv = (TextView) findViewById(R.id.tv_title);
        mTitleTv.setText("我的积分");
        RelativeLayout container = (RelativeLayout) findViewById(R.id.ll_sub);
        ViewStub buStub = (ViewStub) findViewById(R.id.vstub_title);
        // The extra title-bar layout is inflated straight into the ll_sub container, and the label
        // and plus button are then looked up inside that inflated view rather than the whole
        // window.
        View layoutView = ViewStub.inflate(this, R.layout.layout_modi_time, container);
        mSaveTv = (TextView) layoutView.findViewById(R.id.tv_save);
        mSaveTv.setText("积分说明");

        mPlusLayout = (RelativeLayout) layoutView.findViewById(R.id.rl_plus);
        mPlusLayout.setOnClickListener(this);
        findViewById(R.id.rl_back).setOnClickListener(this);
        mRefreshListView = (PullToRefreshListView) findViewById(R.id.list_view);
        mPatientPointAdapter = new PatientPointAdapter(this);
        mRefreshListView.setAdapter(mPatientPointAdapter);
        // Only pull-down reloads; pull-up has an empty body, so the list is always loaded as one
        // whole set.
        mRefreshListView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {

            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                initData();
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
            }
        });
        findViewById(R.id.scan_point_iv).setOnClickListener(this);
     }

    /**
     * Called from onCreate, pull-down and the bus event; every call shows a dialog that only the
     * HTTP callbacks close.
     */
    private void initData() {
        showLoadingDialog();
        getAllPointInfo();
    }

    /**
     * 获取当前积分信息
     */
    private void getAllPointInfo(){
        HashMap<String,String> params = new HashMap<>();
        params.put("access_token", UserInfo.getInstance(this).getSesstion());
        // The class argument sets the type the response is parsed into, which onSuccess(Result)
        // checks before using it.
        new HttpManager<>().post(this, Constants.GET_USER_POINTS,
                PatientPointsItemData.class, params, this, false, 1);
    }


    @Override
    public void onClick(View v) {
        int i = v.getId();
        if (R.id.rl_plus == i) { //积分说明
            Intent mIntent = new Intent(PatientPointsNewActivity.this, JsWebActivity.class);
            mIntent.putExtra("url", Constants.WEB_URL_POINTS_INFO);
            startActivity(mIntent);
        } else if (R.id.rl_back == i) {
            finish();
        } else if (R.id.scan_point_iv == i) {
            // 跳转二维码扫描页面
            Intent intent = new Intent();
            // Targets the scanner by explicit package and class name, so startActivity throws if
            // that component is not installed.
            intent.setClassName("com.bellalia.dgrouppatient", "com.bellalia.projectshare.ui.QRCodeScannerUI");
            intent.putExtra("userTpye", 1/*userType*/);
            PatientPointsNewActivity.this.startActivity(intent);
        }
    }




    @Override
    public void onFailure(Exception error, String msg, int what) {
        closeLoadingDialog();
        // Ends the pull indicator on failure too; otherwise the list would stay stuck in the
        // refreshing state.
        mRefreshListView.onRefreshComplete();
        new HttpManager<>().showErrToast(this, what);
    }

    @Override
    public void onSuccess(Result result) {
                // A null result or one of another type is skipped entirely: the dialog stays open
                // and the refresh is not completed.
                if (result != null && result instanceof PatientPointsItemData) {
                    closeLoadingDialog();
                    PatientPointsItemData pointsData = (PatientPointsItemData) result;
                    if (null != pointsData.data){
                        // Only a non-empty list replaces the adapter data; an empty list leaves
                        // earlier items in place, e.g. three items from a previous load stay
                        // visible.
                        if (pointsData.data.userGoodsPointsList != null && pointsData.data.userGoodsPointsList.size() > 0) {
                            mPatientPointAdapter.setData(pointsData.data);
                            mPatientPointAdapter.notifyDataSetChanged();
                        } else {
                            if (!mHasSetEmpty) {
                                View view = LayoutInflater.from(this).inflate(R.layout.empty_paient_point, null);
                                mRefreshListView.setEmptyView(view);
                                mHasSetEmpty = true;
                            }
                        }
                    }
                    // Runs for any points result, even when its data field is null.
                    mRefreshListView.onRefreshComplete();
                }
    }

    @Override
    public void onSuccess(ArrayList<Result> results) {

    }

}
