/*
 * Shows a paged list of goods that carry points, for the points source passed as the intent extra
 * "type". Pull-down resets pageIndex to 0 and pull-up advances it. Both go through initData, which
 * shows a loading dialog and posts the token, source, page index and page size to
 * Constants.GET_GOODS_HAS_POINTS. HttpManager reports back to this activity through onSuccess or
 * onFailure, which update the adapter, undo a page step that brought nothing, and each end the
 * pull-to-refresh state.
 */
package com.bellalia.mediecinelibraryrealize.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.bellalia.common.media.entity.Result;
import com.bellalia.common.media.net.HttpManager;
import com.bellalia.common.utils.ToastUtil;
import com.bellalia.common.media.config.UserInfo;
import com.bellalia.mediecinelibraryrealize.R;
import com.bellalia.mediecinelibraryrealize.adapter.GoodsHasPointsAdapter;
import com.bellalia.mediecinelibraryrealize.entity.GoodsHasPointResult;
import com.bellalia.mediecinelibraryrealizedoctor.entity.Constants;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class GoodsHasPointsActivity extends BaseActivity implements HttpManager.OnHttpListener<Result> {

    private PullToRefreshListView mRefreshListView;
    private GoodsHasPointsAdapter mGoodsHasPointsAdapter;
    /**
     * Defaults to 1 when the extra is missing. A value of 1 picks the store title in initView and
     * any other value the scan title; the value is also sent as pointsSource.
     */
    private int mPointsSource;
    /**
     * Zero-based page number of the next request; it is moved before the request is sent and moved
     * back in the callbacks when that page brings nothing.
     */
    private int pageIndex = 0;
    private int pageSize = 20;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initVariable();
        initView();
        initData();
    }

    private void initVariable() {
        mPointsSource = getIntent().getIntExtra("type", 1);
    }

    private void initView() {
        setContentView(R.layout.activity_goods_has_points_layout);
        findViewById(R.id.rl_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        ((TextView) findViewById(R.id.tv_title)).setText(getString(mPointsSource == 1 ? R.string.goods_has_points_store : R.string.goods_has_points_scan));
        mRefreshListView = (PullToRefreshListView) findViewById(R.id.goods_list_view);
        // BOTH enables pull-down and pull-up, feeding the two callbacks below.
        mRefreshListView.setMode(PullToRefreshBase.Mode.BOTH);
        mGoodsHasPointsAdapter = new GoodsHasPointsAdapter(this);
        mRefreshListView.setAdapter(mGoodsHasPointsAdapter);
        mRefreshListView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                pageIndex = 0;
                initData();
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                pageIndex++;
                initData();
            }
        });
    }

    private void initData() {
        showLoadingDialog();
        getAllPointInfo();
    }

    private void getAllPointInfo() {
        Map<String, String> params = new HashMap<>();
        params.put("access_token", UserInfo.getInstance(this).getSesstion());
        params.put("pointsSource", mPointsSource + "");
        params.put("pageIndex", pageIndex + "");
        params.put("pageSize", pageSize + "");

        new HttpManager<Result>().post(this, Constants.GET_GOODS_HAS_POINTS, GoodsHasPointResult.class, params, this, false, 1);
    }

    @Override
    public void onSuccess(Result result) {
        closeLoadingDialog();
        if (result != null && result instanceof GoodsHasPointResult) {
            GoodsHasPointResult pointsResult = (GoodsHasPointResult) result;
            if (pointsResult.getResultCode() == 1) {
                // Page 0 replaces the list and later pages append: with pageSize 20, after pulls
                // for pages 0 and 1 the adapter holds up to 40 rows.
                List<GoodsHasPointResult.DataEntity.PageDataEntity> pointList = pointsResult.getData().getPageData();
                if (pointList != null && !pointList.isEmpty()) {
                    if (pageIndex == 0) {
                        mGoodsHasPointsAdapter.clear();
                    }
                    mGoodsHasPointsAdapter.addData(pointList);
                    mGoodsHasPointsAdapter.notifyDataSetChanged();
                    pointsResult.doPageInfo(mRefreshListView, pageIndex, pointsResult.getData().getTotal());
                } else if (pageIndex == 0) {
                    mGoodsHasPointsAdapter.clear();
                    mGoodsHasPointsAdapter.notifyDataSetChanged();
                } else {
                    // An empty later page rolls the index back, so if page 2 comes back empty
                    // pageIndex returns to 1 and the next pull-up asks for page 2 again.
                    pageIndex--;
                }
            }
        }
        mRefreshListView.onRefreshComplete();
    }

    @Override
    public void onSuccess(ArrayList<Result> obj) {

    }

    @Override
    public void onFailure(Exception e, String error, int errorCode) {
        closeLoadingDialog();
        // The index is rolled back only above 0, so a failed page 0 request keeps it at 0, while a
        // failed page 3 request returns it to 2.
        if (pageIndex > 0) {
            pageIndex--;
        }
        ToastUtil.showToast(this, error);
        mRefreshListView.onRefreshComplete();
    }
}
