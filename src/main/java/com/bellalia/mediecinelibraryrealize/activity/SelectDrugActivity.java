/*
 * A menu screen titled "选择药品" that only opens other screens, each started with extra "mode" set to
 * 1. Tapping the search field opens SearchActivity, rl_classes opens ChoiceMedicineActivity and
 * rl_near opens CollectChoiceMedieActivity; the back area finishes the screen.
 */
package com.bellalia.mediecinelibraryrealize.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bellalia.mediecinelibraryrealize.R;
import com.bellalia.mediecinelibraryrealizedoctor.activity.ChoiceMedicineActivity;
import com.bellalia.mediecinelibraryrealizedoctor.activity.CollectChoiceMedieActivity;
import com.bellalia.mediecinelibraryrealizedoctor.activity.SearchActivity;

public class SelectDrugActivity extends BaseActivity implements View.OnClickListener {
    private TextView mTv_title;
    private RelativeLayout mRl_back;
    private RelativeLayout rl_near;
    private RelativeLayout rl_classes;
    private EditText et_search;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_drug);
        initView();
    }

    private void initView() {
        mTv_title=(TextView)findViewById(R.id.tv_title);
        mTv_title.setText("选择药品");
        mRl_back=(RelativeLayout)findViewById(R.id.rl_back);
        mRl_back.setOnClickListener(this);
        rl_near=(RelativeLayout)findViewById(R.id.rl_near);
        rl_classes=(RelativeLayout)findViewById(R.id.rl_classes);
        et_search=(EditText)findViewById(R.id.et_search);
        rl_near.setOnClickListener(this);
        rl_classes.setOnClickListener(this);
        // The search field is used only as a click target that opens SearchActivity; nothing typed
        // here is read.
        et_search.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if(v.getId()==R.id.rl_back)
        {
            finish();
        }else if(v.getId()==R.id.et_search)
        {
            Intent intent=new Intent(SelectDrugActivity.this,SearchActivity.class);
            // All three targets receive the same mode value, 1.
            intent.putExtra("mode",1);
            startActivity(intent);
        }else if(v.getId()==R.id.rl_classes)
        {
            Intent intent=new Intent(SelectDrugActivity.this,ChoiceMedicineActivity.class);
            intent.putExtra("mode",1);
            startActivity(intent);
        }else if(v.getId()==R.id.rl_near)
        {
            Intent intent=new Intent(SelectDrugActivity.this,CollectChoiceMedieActivity.class);
            intent.putExtra("mode",1);
            startActivity(intent);
        }
    }
}
