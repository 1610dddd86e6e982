/*
 * Shows a paged list of point records for the point account whose id arrives as the "id" intent
 * extra. initView builds the title, a header entry that opens a web page explaining the points,
 * and a pull-to-refresh list. Pulling down resets mPageIndex to 0 and pulling up advances it, and
 * either pull then calls initData, which shows a loading dialog and posts a request for that page.
 * The HttpManager callbacks then replace or append the adapter's rows and update paging, or roll
 * the page index back on failure. mPageIndex is the state shared by the pull handlers, the request
 * and both callbacks.
 */
package com.bellalia.mediecinelibraryrealize.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewStub;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bellalia.common.media.entity.Result;
import com.bellalia.common.media.net.HttpManager;
import com.bellalia.common.media.config.UserInfo;
import com.bellalia.mediecinelibraryrealize.R;
import com.bellalia.mediecinelibraryrealize.adapter.PatientPointDetailAdapter;
import com.bellalia.mediecinelibraryrealize.entity.PatientPointsDetail;
import com.bellalia.mediecinelibraryrealizedoctor.entity.Constants;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class PatientPointDetailActivity extends BaseActivity implements View.OnClickListener,
        HttpManager.OnHttpListener<Result> {
    private TextView mTitleTv;
    private TextView mSaveTv;
    private RelativeLayout mPlusLayout;
    private PullToRefreshListView mRefreshListView;
    private PatientPointDetailAdapter mPointDetailAdapter;
    /**
     * Zero-based page index sent as pageIndex; onSuccess also reads it to decide whether existing
     * rows are cleared.
     */
    private int mPageIndex = 0;
    private int mPageSize = 15;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
        initData();
    }

    private void initView() {
        setContentView(R.layout.activity_patient_point_detail_layout);
        mTitleTv = (TextView) findViewById(R.id.tv_title);
        mTitleTv.setText("积分明细");
        String title = getIntent().getStringExtra("title");
        if (!TextUtils.isEmpty(title)) {
            mTitleTv.setText("积分明细-" + title);
        }

        RelativeLayout sub = (RelativeLayout) findViewById(R.id.ll_sub);
        ViewStub vStub = (ViewStub) findViewById(R.id.vstub_title);
        // The header layout is inflated into ll_sub, and the explanation text and its clickable
        // container are found inside this inflated view.
        View subView =  ViewStub.inflate(this, R.layout.layout_modi_time, sub);
        mSaveTv = (TextView) subView.findViewById(R.id.tv_save);
        mSaveTv.setText("积分说明");
        mPlusLayout = (RelativeLayout) subView.findViewById(R.id.rl_plus);
        mPlusLayout.setOnClickListener(this);
        mPlusLayout.setVisibility(View.GONE);

        findViewById(R.id.rl_back).setOnClickListener(this);

        mRefreshListView = (PullToRefreshListView) findViewById(R.id.list_view);
        // BOTH enables pull-down to reload from the first page and pull-up to load the next page.
        mRefreshListView.setMode(PullToRefreshBase.Mode.BOTH);
        mPointDetailAdapter = new PatientPointDetailAdapter(this);
        mRefreshListView.setAdapter(mPointDetailAdapter);
        mRefreshListView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                mPageIndex = 0;
                initData();
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                // The index is advanced before the request; onFailure steps it back so that the
                // next pull-up asks for the same page again.
                mPageIndex += 1;
                initData();
            }
        });
    }

    private void initData() {
        showLoadingDialog();
        getPointDetail();
    }

    private void getPointDetail() {
        HashMap<String, String> params = new HashMap<>();
        String token = UserInfo.getInstance(this).getSesstion();
        params.put("access_token", token);
        String id = getIntent().getStringExtra("id");
        params.put("userPointsId", id);
        params.put("pageIndex", mPageIndex + "");
        params.put("pageSize", mPageSize + "");
        // The response is parsed into PatientPointsDetail and delivered to this activity's
        // onSuccess or onFailure.
        new HttpManager().post(this, Constants.GET_POINTS_DETAIL, PatientPointsDetail.class, params,
                this, false, 1);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (R.id.rl_plus == id) {
            Intent intent = new Intent(this, WebActivity.class);
            intent.putExtra("title", "积分说明");
            intent.putExtra("url", Constants.WEB_URL_POINTS_INFO);
            startActivity(intent);
        } else if (R.id.rl_back == id) {
            finish();
        }
    }

    @Override
    public void onSuccess(ArrayList<Result> results) {

    }

    @Override
    public void onSuccess(Result results) {
        // The loading dialog is closed only when a PatientPointsDetail arrives, while the refresh
        // indicator is stopped below in every case.
        if (results != null && results instanceof PatientPointsDetail) {
            closeLoadingDialog();
            PatientPointsDetail points = (PatientPointsDetail) results;
            List<PatientPointsDetail.DataEntity.PageDataEntity> list = points.getData().getPageData();
            // Page 0 means a fresh load, so old rows are dropped before the new ones are added;
            // later pages are appended.
            if (mPageIndex == 0) {
                mPointDetailAdapter.removeAllData();
            }
            mPointDetailAdapter.addData(list);
            mPointDetailAdapter.notifyDataSetChanged();
            // doPageInfo receives a one-based page number (index 2 gives page 3) together with the
            // server total and the page size of 15.
            points.doPageInfo(mRefreshListView, mPageIndex + 1, points.getData().getTotal(), mPageSize);
        }
        mRefreshListView.onRefreshComplete();
    }

    @Override
    public void onFailure(Exception e, String errorMsg, int requestCode) {
        closeLoadingDialog();
        // Undoes the increment from a failed pull-up; the index never goes below 0, so a failed
        // pull-down stays on page 0.
        if (mPageIndex > 0) {
            mPageIndex -= 1;
        }
        mRefreshListView.onRefreshComplete();
    }
}
