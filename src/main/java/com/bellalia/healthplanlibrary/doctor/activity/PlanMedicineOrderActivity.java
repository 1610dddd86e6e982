/*
 * Screen for a plan's medicine order, built from the health_medicine_manager_layout layout, that
 * reacts to background replies through mHandler. Replies arrive as Messages whose what field is
 * ADDORDERDRUG or FINDORDERDRUG, and mHandler first dismisses the shared mDialog progress dialog.
 * Only a successful BaseResponse to ADDORDERDRUG shows a toast, reports UDPATE_SUC_CODE through
 * setResult and closes the screen. The back button closes it with no result.
 */
package com.bellalia.healthplanlibrary.doctor.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bellalia.common.http.BaseResponse;
import com.bellalia.common.utils.UIHelper;
import com.bellalia.common.widget.NoScrollerListView;
import com.bellalia.healthplanlibrary.R;
import com.bellalia.healthplanlibrary.doctor.common.BaseActivity;
import com.bellalia.healthplanlibrary.patient.adapter.PlanMedicineAdapter;

public class PlanMedicineOrderActivity extends BaseActivity implements View.OnClickListener,AdapterView.OnItemLongClickListener,AdapterView.OnItemClickListener{
    private LinearLayout layout_empty;
    private TextView tv_add;
    private NoScrollerListView swipeListView;
    private Button btn_submit;
    private PlanMedicineAdapter adapter;
    private String drugReiceJson;
    private String orderid;
    /**
     * Result code handed to setResult after the add request succeeds, so the screen that opened
     * this one can tell a saved order from a plain close.
     */
    public static int UDPATE_SUC_CODE=0x45;
    public static String packId="0";
    /**
     * Message what codes that mHandler switches on; the sender must use these same values.
     */
    private final int ADDORDERDRUG=0x5f;
    private final int FINDORDERDRUG=0x171;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.health_medicine_manager_layout);

    }



    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {

        // The Intent is read only for RESULT_OK, since a cancelled result can deliver a null
        // Intent; "result" is the key PlanMedicineSetActivity uses for its JSON.
        if (resultCode== RESULT_OK) {
            String result = data.getStringExtra("result");

        }
    }

    @Override
    public void onClick(View v) {

    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

    }

    @Override
    public boolean onItemLongClick(AdapterView<?> parent, View view, final int position, long id) {

        // Returning true consumes the long press, so Android does not also send a normal item
        // click for the same touch.
        return true;
    }
    public void deleteDoctor(final String configID){




    }



    @Override
    public void onLeftClick(View v) {
        finish();
    }


    /**
     * The no-argument Handler binds to the Looper of the thread that creates the activity, so
     * replies run on the UI thread where toasts, setResult and finish are allowed.
     */
    private Handler mHandler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what){
                case ADDORDERDRUG:
                    // The progress dialog is closed before the reply is inspected, so it goes away
                    // on every outcome; the checks avoid dismissing a dialog that is absent or
                    // already hidden.
                    if(mDialog!=null&&mDialog.isShowing()) {
                        mDialog.dismiss();
                    }
                    // Only arg1 equal to 1 goes on to read msg.obj; any other value ends this case
                    // once the dialog is closed.
                    if(msg.arg1==1){
                        if(msg.obj!=null){

                            // msg.obj is cast to BaseResponse, so the sender must put that type
                            // there; on failure its string form becomes the toast text.
                            if(((BaseResponse) msg.obj).isSuccess()){
                                UIHelper.ToastMessage(PlanMedicineOrderActivity.this, "设置成功！");
                                setResult(UDPATE_SUC_CODE);
                                PlanMedicineOrderActivity.this.finish();
                            }else {
                                UIHelper.ToastMessage(PlanMedicineOrderActivity.this,String.valueOf(msg.obj));
                            }
                        }else {
                            // msg.obj is null on this path, so String.valueOf gives the text
                            // "null".
                            UIHelper.ToastMessage(PlanMedicineOrderActivity.this,String.valueOf(msg.obj));
                        }
                    }

                    break;

                case FINDORDERDRUG:
                    if(mDialog!=null&&mDialog.isShowing()) {
                        mDialog.dismiss();
                    }
                    break;
            }
        }
    };
}
