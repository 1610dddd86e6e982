/*
 * Builds one text row per cart medicine: the title, then " x" and the count, then the usage on a
 * second line when there is one. It shows the rows in a plain ListView, and the empty view appears
 * when the cart gives no rows. The back button only closes the screen.
 */
package com.bellalia.mediecinelibraryrealizedoctor.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.bellalia.mediecinelibraryrealizedoctor.R;
import com.bellalia.mediecinelibraryrealizedoctor.entity.MedicineInfo;
import com.bellalia.mediecinelibraryrealizedoctor.entity.MedicineList;

import java.util.ArrayList;
import java.util.List;

/**
 * 用药清单：the medicines of the recommendation just made (the cart), each with its count and
 * usage.
 */
public class CreationMedieListActivity extends BaseActivity implements View.OnClickListener {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.mediec_creation_medie_list_activity);
        ((TextView) findViewById(R.id.tv_title)).setText("用药清单");
        findViewById(R.id.rl_back).setOnClickListener(this);
        ListView listView = (ListView) findViewById(R.id.listview);
        listView.setEmptyView(findViewById(R.id.no_content_info));
        // The loop below reads fields of each entry, so the cart list and its items must not be
        // null here.
        List<MedicineInfo> cart = MedicineList.getMedicineList().getShopingcard(this);
        List<String> rows = new ArrayList<String>();
        for (MedicineInfo info : cart) {
            // A missing title starts the row empty, so it reads "  x2" instead of the
            // StringBuilder failing on null.
            StringBuilder row = new StringBuilder(TextUtils.isEmpty(info.title) ? "" : info.title);
            // For example, title "阿莫西林" with num 2 gives "阿莫西林  x2".
            row.append("  x").append(info.num);
            if (!TextUtils.isEmpty(info.usageDes)) {
                row.append("\n用法用量：").append(info.usageDes);
            }
            rows.add(row.toString());
        }
        // The platform's single-item layout shows each row in one TextView, and the "\n" added for
        // the usage puts it on its own line.
        listView.setAdapter(new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1, rows));
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.rl_back) {
            finish();
        }
    }
}
