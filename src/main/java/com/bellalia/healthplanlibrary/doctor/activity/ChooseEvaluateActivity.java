/*
 * Shows a fixed list of five tumour-response assessments and returns the one tapped to the caller.
 * onCreate binds the adapter, initData fills it, and an item click puts the chosen text under
 * INTENT_RES with RESULT_OK before finishing. The back button finishes without setting a result,
 * so the caller receives the default cancelled result.
 */
package com.bellalia.healthplanlibrary.doctor.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.bellalia.common.adapter.CommonAdapterV2;
import com.bellalia.common.adapter.ViewHolder;
import com.bellalia.healthplanlibrary.R;
import com.bellalia.healthplanlibrary.doctor.common.BaseActivity;

import java.util.ArrayList;

public class ChooseEvaluateActivity extends BaseActivity {
    private ListView lv;
    private TextView tv_title;
    private EvaluateAdapter adapter;

    private final int GETCAREITEMDETAIL = 0x43;
    /**
     * Extra key under which the chosen assessment text is returned; callers read the result from
     * this key.
     */
    public static final String INTENT_RES = "RES";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.health_plan_choose_evaluate);
        tv_title = (TextView) getViewById(R.id.tv_title);
        adapter = new EvaluateAdapter(context);
        lv = (ListView)getViewById(R.id.refreshlistview);
        lv.setAdapter(adapter);
        initData();
        lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The list position picks the string, because getItemId gives every row the same
                // id.
                String itme = adapter.getItem(position);
                Intent intent = new Intent().putExtra(INTENT_RES, itme);
                setResult(RESULT_OK, intent);
                finish();
            }
        });
    }

    /**
     * The options are fixed strings, and the exact text chosen is what goes back to the caller.
     */
    private void initData() {
        ArrayList<String> list = new ArrayList<>();
        list.add("完全缓解：肿瘤完全消失，或完全无强化");
        list.add("部分缓解：肿瘤仍存在，较前明显缩小");
        list.add("疾病稳定：肿瘤仍存在，较前无明显改变");
        list.add("疾病进展：原有肿瘤较前明显增大，或出现新发肿瘤");
        list.add("无法评估");
        adapter.update(list);
    }

    @Override
    public void onLeftClick(View view) {
        finish();
    }

    /**
     * Fills each row through the shared ViewHolder helper, reusing convertView when the list
     * recycles a row.
     */
    private class EvaluateAdapter extends CommonAdapterV2<String> {
        public EvaluateAdapter(Context context) {
            super(context);
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder holder = ViewHolder.get(mContext, convertView, parent, R.layout.health_plan_item_evaluate, position);
            String item = getItem(position);
            holder.setText(R.id.tv_item_name, item);
            return holder.getConvertView();
        }

        @Override
        public long getItemId(int position) {
            // Every row reports id 0, so the id argument in the click listener is meaningless and
            // position must be used.
            return 0;
        }
    }

}
