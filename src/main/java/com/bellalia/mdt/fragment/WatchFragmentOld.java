/*
 * Shows a pull-to-refresh list of orders fetched from the canViewOrderList endpoint. onCreateView
 * wires the list, adapter and empty text, then sends the first request; each pull sends the same
 * request again. On success the JSON array is parsed into OrderItem objects, pushed into the
 * adapter, and either the list or the empty text is shown; both success and error end the refresh
 * animation. useEventBus returns false for this fragment.
 */
package com.bellalia.mdt.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.android.volley.DefaultRetryPolicy;
import com.bellalia.common.utils.ToastUtil;
import com.bellalia.common.utils.VolleyUtil;
import com.bellalia.imsdk.net.ImCommonRequest;
import com.bellalia.mdt.R;
import com.bellalia.mdt.UrlConstants;
import com.bellalia.mdt.adapter.WatchAdapter;
import com.bellalia.mdt.entity.OrderItem;
import com.bellalia.mdt.listener.RequestHelperListener;
import com.bellalia.mdt.net.RequestHelper;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import java.util.HashMap;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class WatchFragmentOld extends BaseFragment implements
        PullToRefreshBase.OnRefreshListener<ListView> {

    public TextView tv_empty;
    public PullToRefreshListView mListView;
    private WatchAdapter watchAdapter;
    private List<OrderItem> list;


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rootView = super.onCreateView(inflater, container, savedInstanceState);
        // The adapter is built over this empty list; later results reach it through
        // watchAdapter.update, not through this shared reference.
        list = new CopyOnWriteArrayList<>();
        watchAdapter = new WatchAdapter(getActivity(), list);
        // Views are looked up by hand, since this class has no bound fields.
        tv_empty = (TextView) rootView.findViewById(R.id.tv_empty);
        mListView = (PullToRefreshListView) rootView.findViewById(R.id.list_view);
        mListView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
        mListView.setOnRefreshListener(this);

        mListView.setAdapter(watchAdapter);

        canViewOrderList();
        return rootView;
    }

    @Override
    protected boolean useEventBus() {
        return false;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    protected void canViewOrderList() {
        RequestHelperListener listener = new RequestHelperListener() {
            @Override
            public void onSuccess(String result) {
                list = JSON.parseArray(result, OrderItem.class);
                watchAdapter.update(list);
                // Visibility follows the adapter's count after the update, e.g. an empty JSON
                // array hides the list and shows tv_empty.
                if (watchAdapter.getCount() == 0) {
                    tv_empty.setVisibility(View.VISIBLE);
                    mListView.setVisibility(View.GONE);
                } else {
                    mListView.setVisibility(View.VISIBLE);
                    tv_empty.setVisibility(View.GONE);
                }
                mListView.onRefreshComplete();
            }

            @Override
            public void onError(String msg) {
                // On error the list keeps its previous items and only a toast is shown.
                ToastUtil.showToast(getActivity(), msg);
                mListView.onRefreshComplete();
            }
        };
        String url = UrlConstants.getUrl("/mdt/order/canViewOrderList");
        HashMap params = new HashMap<>();
        ImCommonRequest request = new ImCommonRequest(url, params,
                RequestHelper.makeSucListener(false, listener),
                RequestHelper.makeErrorListener(listener));

        // A 10-second timeout with 0 retries, so a slow request fails once and lands in onError
        // instead of being sent again.
        request.setRetryPolicy(new DefaultRetryPolicy(
                10000, 0,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        VolleyUtil.getQueue(getActivity()).add(request);
    }

    @Override
    public void onRefresh(PullToRefreshBase<ListView> refreshView) {
        canViewOrderList();
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_watch;
    }

}
