/*
 * Shows an income list and three summary fields. onCreate fills the adapter with ten generated
 * rows and turns off pull-to-refresh. It then posts a request to Constants.URL_RECORDLIST with an
 * empty parameter map, expecting MyPointRecord, and routes the callbacks to this activity's
 * HttpManager.OnHttpListener methods.
 */
package com.bellalia.openbridges.activity;

import android.os.Bundle;
import android.widget.ListView;
import android.widget.TextView;

import com.bellalia.common.media.entity.Result;
import com.bellalia.common.media.net.HttpManager;
import com.bellalia.common.media.utils.TimeUtils;
import com.bellalia.openbridges.R;
import com.bellalia.openbridges.adapter.AdapterMyPointList;
import com.bellalia.openbridges.app.Constants;
import com.bellalia.openbridges.entity.MyPoint;
import com.bellalia.openbridges.entity.MyPointRecord;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import java.util.ArrayList;
import java.util.HashMap;

public class PayListActivity extends PayBaseActivity implements PullToRefreshBase.OnRefreshListener2<ListView>, HttpManager.OnHttpListener{
    PullToRefreshListView listview;
    ArrayList<MyPoint> datas;
    AdapterMyPointList myPointAdapter;
    TextView tv_point_account;
    TextView tv_todaypoint;
    TextView tv_monthpoint;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.paylist_activity);
        setTitle("讲堂收入");
        listview= (PullToRefreshListView) findViewById(R.id.lv_point);
         datas = new ArrayList<>();
        myPointAdapter = new AdapterMyPointList(this, datas);
        // Each row gets a name and point value from "0" to "9" and the current time from
        // TimeUtils.getNowTime. The rows go into the list the adapter already holds, so
        // notifyDataSetChanged below shows all ten.
        for (int i=0;i<10;i++){
            MyPoint myPoint=new MyPoint();
            myPoint.name=""+i;
            myPoint.point=""+i;
            myPoint.time= TimeUtils.getNowTime();
            datas.add(myPoint);
        }
        tv_point_account= (TextView) findViewById(R.id.tv_point_account);
        tv_todaypoint= (TextView) findViewById(R.id.tv_todaypoint);
        tv_monthpoint= (TextView) findViewById(R.id.tv_monthpoint);
        // With Mode.DISABLED, pull gestures do not start a refresh, so pulling never reaches
        // onPullDownToRefresh or onPullUpToRefresh.
        listview.setMode(PullToRefreshBase.Mode.DISABLED);
        listview.setAdapter(myPointAdapter);
        listview.setOnRefreshListener(this);
        myPointAdapter.notifyDataSetChanged();
        getList();
    }
    public void getList() {
        HashMap<String, String> params = new HashMap<String, String>();
        // This activity is passed as the listener, so the response comes back through
        // onSuccess(Result), onSuccess(ArrayList) or onFailure.
        new HttpManager().post(this, Constants.URL_RECORDLIST  + "", MyPointRecord.class, params, this, false, 1);
    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {

    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {

    }

    @Override
    public void onSuccess(Result result) {

    }

    @Override
    public void onFailure(Exception e, String msg, int errorNo) {

    }

    @Override
    public void onSuccess(ArrayList list) {

    }
}
