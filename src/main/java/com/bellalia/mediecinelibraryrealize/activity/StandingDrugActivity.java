/*
 * Shows the user's standing drugs in a list that is reloaded from the server every time the screen
 * resumes, including after returning from the drug-selection screen opened by the plus button.
 * Each request is issued with an action code; doInBackground maps the code to a server call, and
 * onSuccess or onFailure receives the outcome under the same code. Deleting goes through a
 * long-press confirmation that stores the item id in mid, which both the background call and the
 * success handler read.
 */
package com.bellalia.mediecinelibraryrealize.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewStub;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bellalia.common.http.BaseResponse;
import com.bellalia.common.http.HttpException;
import com.bellalia.common.widget.dialog.MessageDialog;
import com.bellalia.common.media.utils.ToastUtils;
import com.bellalia.mediecinelibraryrealize.R;
import com.bellalia.mediecinelibraryrealize.adapter.StandingDrugAdapter;
import com.bellalia.mediecinelibraryrealize.model.results.StandingDrugResponse;

/**
 * 常备药品
 */
public class StandingDrugActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Action codes passed to request(); the same values select the branch in doInBackground and
     * onSuccess.
     */
    private static final int GET_STANDING_DRUG = 1001;
    private static final int DELETE_DRUG = 1002;

    private ListView lvDrug;
    StandingDrugAdapter mAdapter;
    private TextView mTv_title;
    private RelativeLayout mRl_back;
    /**
     * Id of the drug being deleted, written on confirmation and read later by deleteDrug and
     * deleteItem, so a second confirmation before the first answer arrives overwrites it.
     */
    String mid;
    private RelativeLayout no_content;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_standing_drug);
        initView();
        initData();
    }

    private void initView() {
        lvDrug = (ListView) findViewById(R.id.lvDrug);


        mTv_title = (TextView) findViewById(R.id.tv_title);
        mTv_title.setText("常备药品");
        mRl_back = (RelativeLayout) findViewById(R.id.rl_back);
        mRl_back.setOnClickListener(this);
        RelativeLayout mSubContent = (RelativeLayout) findViewById(R.id.ll_sub);
        ViewStub stub = (ViewStub) findViewById(R.id.vstub_title);
        // Puts the plus-button layout into the ll_sub header container, so rl_plus can only be
        // found through the returned view.
        View view = ViewStub.inflate(StandingDrugActivity.this, R.layout.layout_plus_time, mSubContent);
        view.findViewById(R.id.rl_plus).setOnClickListener(this);
        lvDrug = (ListView) findViewById(R.id.lvDrug);
        no_content = (RelativeLayout) findViewById(R.id.no_content);
    }

    public void initData() {
        mAdapter = new StandingDrugAdapter(this);
        lvDrug.setAdapter(mAdapter);
        lvDrug.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
                // Reads the item from the adapter at the pressed position; it is final so the
                // confirm listener can use its id after the dialog opens.
                final StandingDrugResponse.Data data = (StandingDrugResponse.Data) ((StandingDrugAdapter) parent.getAdapter()).getItem(position);
                final MessageDialog messageDialog = new MessageDialog(StandingDrugActivity.this, null, "否", "是", "是否删除该常备药？");
                messageDialog.setBtn1ClickListener(new View.OnClickListener() {
                                                       @Override
                                                       public void onClick(View v) {
                                                           messageDialog.dismiss();
                                                       }
                                                   }
                );

                messageDialog.setBtn2ClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        showLoadingDialog();
                        mid = data.id;
                        request(DELETE_DRUG);
                        messageDialog.dismiss();
                    }
                });
                messageDialog.show();
                // Returning true consumes the long press, so no regular item click follows it.
                return true;
            }
        });

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Loading on every resume keeps the list current after drugs are added on the selection
        // screen.
        showLoadingDialog();
        request(GET_STANDING_DRUG);
    }


    @Override
    public Object doInBackground(int action) throws HttpException {
        switch (action) {
            case GET_STANDING_DRUG:
                return mAction.getDrugCollectionDetailListByUserId();
            case DELETE_DRUG:
                return mAction.deleteDrug(mid);
        }
        // Codes not handled here are passed to the base class.
        return super.doInBackground(action);
    }

    @Override
    public void onSuccess(int action, Object result) {
        // The loading dialog is closed before the switch, so it goes away for every action code.
        closeLoadingDialog();
        switch (action) {
            case DELETE_DRUG:
                if (result != null && result instanceof BaseResponse) {
                    if (((BaseResponse) result).isSuccess()) {
                        ToastUtils.showToast(this, "删除成功");
                        // The row is removed locally only when the server reports success, with no
                        // reload; a failed delete leaves the list and shows nothing.
                        mAdapter.deleteItem(mid);
                    }
                }
                break;
            case GET_STANDING_DRUG:
                if (result != null && result instanceof StandingDrugResponse) {
                    StandingDrugResponse resp = (StandingDrugResponse) result;
                    mAdapter.addData(resp.data);
                }

                // The empty placeholder is attached only after a load has answered, whether or not
                // the result had the expected type.
                lvDrug.setEmptyView(no_content);
                break;
        }
    }

    @Override
    public void onFailure(int action, int errCode, Object result) {
        // Failures only hide the loading dialog; the list keeps its current content and no message
        // is shown.
        closeLoadingDialog();
    }


    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.rl_back) {
            finish();
        } else if (view.getId() == R.id.rl_plus) {
            startActivity(new Intent(this, SelectDrugActivity.class));
        }
    }
}
