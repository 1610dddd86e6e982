/*
 * Lets the user pick an address from a pull-to-refresh list and hands the choice back to the
 * caller as an "addressInfo" extra with RESULT_OK. Loading goes through the base activity's
 * request cycle: request(GET_ADDRESS_LIST) leads to doInBackground fetching the addresses for the
 * id held by UserInfo. After that, onSuccess or onFailure refills the adapter and stops the
 * refresh indicator. Adding or editing opens AddNewAddressActivity for a result, and a RESULT_OK
 * from it reloads the list. Tapping a row returns that address, while either back action returns
 * the first type 2 entry or null.
 */
package com.bellalia.mediecinelibraryrealize.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ListView;

import com.bellalia.common.http.HttpException;
import com.bellalia.common.utils.ToastUtil;
import com.bellalia.common.media.config.UserInfo;
import com.bellalia.mediecinelibraryrealize.R;
import com.bellalia.mediecinelibraryrealize.adapter.ChoiceAddressAdapter;
import com.bellalia.mediecinelibraryrealize.entity.AddressInfo;
import com.bellalia.mediecinelibraryrealize.model.results.AddressListResponse;
import com.bellalia.mediecinelibraryrealize.view.NoDataView;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.listener.PauseOnScrollListener;

public class ChoiceAddressActivity extends HaveTitleBaseActivity implements PullToRefreshBase.OnRefreshListener2<ListView>, AdapterView.OnItemClickListener {

    /**
     * doInBackground, onSuccess and onFailure all switch on this code to recognize the
     * address-list call.
     */
    private final int GET_ADDRESS_LIST = 1001;

    private PullToRefreshListView listView;
    private Button add_address_btn;
    private ChoiceAddressAdapter adapter;

    /**
     * Both add and edit launches use this one request code, so onActivityResult reloads the list
     * after either.
     */
    private static final int RETURN_ADDRESS = 101;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.mediec_choice_address_activity);
        initView();
        initData();
    }

    private void initView() {
        setTitle(getResources().getString(R.string.choice_address));

        add_address_btn = (Button) getViewById(R.id.add_address_btn);
        // The activity itself is the listener, and its onClick override handles this button after
        // calling super.onClick.
        add_address_btn.setOnClickListener(this);

        listView = (PullToRefreshListView) getViewById(R.id.listview);
        // The anonymous subclass hooks editAddress so a row's edit action opens the editor with
        // flag EDIT and that row's AddressInfo.
        adapter = new ChoiceAddressAdapter(ChoiceAddressActivity.this) {
            @Override
            public void editAddress(AddressInfo info) {
                super.editAddress(info);
                Intent intent = new Intent(ChoiceAddressActivity.this, AddNewAddressActivity.class);
                intent.putExtra("flag", AddNewAddressActivity.EDIT);
                intent.putExtra("addressInfo", info);
                ChoiceAddressActivity.this.startActivityForResult(intent, RETURN_ADDRESS);
            }
        };
        // Image loading pauses while the list scrolls and while it flings.
        listView.setOnScrollListener(new PauseOnScrollListener(ImageLoader.getInstance(), true, true));
        // Only pull-down is enabled, which is why onPullUpToRefresh is left empty.
        listView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
        listView.setOnRefreshListener(this);
        listView.setOnItemClickListener(this);
        listView.setAdapter(adapter);

        NoDataView.setViewData(ChoiceAddressActivity.this, listView);
    }

    private void initData() {
        // This dialog is dismissed in onSuccess or onFailure. Pull-to-refresh calls requestData
        // directly and shows no dialog.
        showDialog();
        requestData();
    }

    private void requestData() {
        request(GET_ADDRESS_LIST);
    }

    private void returnPage(AddressInfo info) {
        Intent intent = new Intent();
        intent.putExtra("addressInfo", info);
        setResult(RESULT_OK, intent);
        finish();
    }

    private void returnForKeyCodeBack() {
        // With no addresses the result is still RESULT_OK, but it carries a null address.
        if (adapter == null || adapter.getDataSet().size() == 0) {
            returnPage(null);
            return;
        }
        // return the default address (type 2)
        for (int i = 0; i < adapter.getDataSet().size(); i++) {
            // The first match wins, so for types [1, 2, 2] the entry at index 1 is returned.
            AddressInfo info = adapter.getItem(i);
            if (2 == info.getType()) {
                returnPage(info);
                return;
            }
        }
        // When no entry has type 2, the caller receives null.
        returnPage(null);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        if (v.getId() == R.id.add_address_btn) {
            Intent intent = new Intent(this, AddNewAddressActivity.class);
            intent.putExtra("flag", AddNewAddressActivity.ADD);
            // isfirst is sent only when the list is missing or empty.
            if (null == adapter || null == adapter.getDataSet() || adapter.getDataSet().size() == 0) {
                intent.putExtra("isfirst", true);
            }
            startActivityForResult(intent, RETURN_ADDRESS);
        }
    }

    @Override
    public void leftBack() {
        returnForKeyCodeBack();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            returnForKeyCodeBack();
            // returnForKeyCodeBack has already called finish, so the default back handling is
            // skipped by not calling super.
            return false;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The item is resolved through the adapter the clicked list view reports, not through the
        // field.
        AddressInfo info = (AddressInfo) parent.getAdapter().getItem(position);
        if (null != info)
            returnPage(info);
    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
        requestData();
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {

    }

    @Override
    public Object doInBackground(int what) throws HttpException {
        switch (what) {
            case GET_ADDRESS_LIST:
                return mAction.getAddressList(UserInfo.getInstance(ChoiceAddressActivity.this).getId());
        }
        return super.doInBackground(what);
    }

    @Override
    public void onSuccess(int what, Object obj) {
        super.onSuccess(what, obj);
        dismissDialog();
        switch (what) {
            case GET_ADDRESS_LIST:
                // The refresh indicator is stopped before any branch, so it never stays spinning
                // after a reply.
                listView.onRefreshComplete();
                if (null != obj) {
                    AddressListResponse info = (AddressListResponse) obj;
                    if (!info.isSuccess()) {
                        ToastUtil.showToast(ChoiceAddressActivity.this, info.getResultMsg());
                    } else {
                        if (null != adapter) {
                            // Clearing first means a successful reply with no data leaves the list
                            // empty instead of stale.
                            adapter.removeAll();
                            adapter.notifyDataSetChanged();
                        }
                        if (null != info.getData() && info.getData().size() > 0) {
                            adapter.addData(info.getData());
                            adapter.notifyDataSetChanged();
                        }
                    }
                } else {
                    // A null reply is reported with the same message as a network failure.
                    ToastUtil.showToast(ChoiceAddressActivity.this, getResources().getString(R.string.data_failed));
                }
                break;
        }
    }

    @Override
    public void onFailure(int what, int statusCode, Object obj) {
        super.onFailure(what, statusCode, obj);
        switch (what) {
            case GET_ADDRESS_LIST:
                dismissDialog();
                listView.onRefreshComplete();
                // Existing rows are kept on failure; only the dialog and refresh state are reset.
                ToastUtil.showToast(ChoiceAddressActivity.this, getResources().getString(R.string.data_failed));
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == RETURN_ADDRESS && resultCode == RESULT_OK) {
            // The reload shows the loading dialog again because it goes through initData.
            initData();
        }
    }
}
