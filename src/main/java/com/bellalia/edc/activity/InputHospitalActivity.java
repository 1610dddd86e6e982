/*
 * Lets the user type the name for an item passed in the "item" Intent extra. init reads that
 * serializable item and sets the title by its type: type 1 gives the medical-institution title,
 * type 2 the department title, and any other type leaves the title as the layout has it. On OK, a
 * non-empty trimmed name is written to the item and sent through mObserverUtil with id 1. The
 * screen finishes and ExitSelHospital's exit runs whether or not anything was sent.
 */
package com.bellalia.edc.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bellalia.edc.projectshare.ui.ChooseItemUI;
import com.bellalia.healthplanlibrary.doctor.common.BaseActivity;
import com.bellalia.healthplanlibrary.doctor.utils.ExitSelHospital;
import com.bellalia.mdt.R;

public class InputHospitalActivity extends BaseActivity {
    private static final String TAG = "InputHospitalActivity";
    @Nullable@BindView(R.id.ui_my_introduce_editText)
    EditText hospital;
    @Nullable@BindView(R.id.title)
    TextView title;

    ChooseItemUI.Item item;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ui_small_editview);
        ButterKnife.bind(this);
        init();
    }

    private void init() {
        item = (ChooseItemUI.Item) getIntent().getSerializableExtra("item");
        if (item!=null){
            if (item.type==1) {
                title.setText("医疗机构");
            }else if (item.type==2) {
                title.setText("科室");
            }
        }

    }

    @Nullable@OnClick(R.id.ui_my_introduce_button_ok)
    void onClickAddHospital(){
        // With no item or blank text nothing is sent, but the screen still closes below.
        if (item!=null&&!hospital.getText().toString().trim().isEmpty()) {
            item.name = hospital.getText().toString().trim();
            mObserverUtil.sendObserver(ui, 1, item);
        }
        finish();
        ExitSelHospital.getInstance().exit();
    }

    /**
     * Back only finishes this screen; it sends nothing and does not call exit.
     */
    @Nullable@OnClick(R.id.back_btn)
    void onBackBtnClicked(){
        finish();
    }
}
