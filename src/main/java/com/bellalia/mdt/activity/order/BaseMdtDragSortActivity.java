package com.bellalia.mdt.activity.order;

import android.app.Activity;
import android.content.ClipData;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.DragEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.bellalia.common.adapter.CommonAdapterV2;
import com.bellalia.common.adapter.ViewHolder;
import com.bellalia.healthplanlibrary.activity.BaseActivity;
import com.bellalia.healthplanlibrary.utils.MdtConstants;
import com.bellalia.mdt.R;
import com.bellalia.mdt.entity.MdtOptionResult;

import java.util.ArrayList;
import java.util.List;

/**
 * A list of chosen options (currentData, passed in as "start_data") that the user puts in order
 * by long-pressing an item and dragging it onto another one. The title bar's right button opens
 * the chooser (subclasses); the chooser's answer (request code 1, "result") replaces the list.
 * Back returns the list in its new order under "result".
 */
public abstract class BaseMdtDragSortActivity extends BaseActivity {

    protected MdtOptionResult currentData;
    protected DragAdapter mAdapter;
    protected ListView mListView;
    private TextView tvEmpty;
    private TextView tvText;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mdt_drag_sort);
        String title = getIntent().getStringExtra(MdtConstants.INTENT_TITLE);
        if (!TextUtils.isEmpty(title)) {
            ((TextView) findViewById(R.id.title)).setText(title);
        }
        currentData = (MdtOptionResult) getIntent().getSerializableExtra(MdtConstants.INTENT_START_DATA);
        if (currentData == null) {
            currentData = new MdtOptionResult();
        }
        if (currentData.array == null) {
            currentData.array = new ArrayList<>();
        }
        initData();

        tvEmpty = (TextView) findViewById(R.id.tv_empty);
        tvText = (TextView) findViewById(R.id.tv_text);
        mListView = (ListView) findViewById(R.id.list_view);
        mAdapter = new DragAdapter(currentData.array);
        mListView.setAdapter(mAdapter);
        refreshEmpty();
    }

    /**
     * Reads the subclass's extras; runs in onCreate before the list is built.
     */
    protected abstract void initData();

    /**
     * The row of one item; by default its text.
     */
    protected View getAdapterView(DragAdapter adapter, int position, View convertView, ViewGroup parent) {
        ViewHolder holder = ViewHolder.get(mThis, convertView, parent, R.layout.drag_text_item, position);
        holder.setText(R.id.text_view, adapter.getItem(position).getText());
        return holder.getConvertView();
    }

    /**
     * The chooser came back with nothing chosen.
     */
    protected void onEmptyRes() {
    }

    /**
     * The chooser came back with fewer than two items (nothing to put in order).
     */
    protected void onLessThanTwoRes() {
    }

    /**
     * Shows the free text, and the empty hint when there are neither items nor text.
     */
    protected void refreshEmpty() {
        boolean noText = TextUtils.isEmpty(currentData.text);
        tvText.setVisibility(noText ? View.GONE : View.VISIBLE);
        tvText.setText(currentData.text);
        tvEmpty.setVisibility(mAdapter.getCount() == 0 && noText ? View.VISIBLE : View.GONE);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode != Activity.RESULT_OK || requestCode != 1 || data == null) {
            return;
        }
        MdtOptionResult result = (MdtOptionResult) data.getSerializableExtra(MdtConstants.INTENT_RESULT);
        if (result == null) {
            return;
        }
        currentData = result;
        if (currentData.array == null) {
            currentData.array = new ArrayList<>();
        }
        mAdapter.update(currentData.array);
        if (currentData.array.size() < 2) {
            onLessThanTwoRes();
        }
        if (currentData.array.size() == 0 && TextUtils.isEmpty(currentData.text)) {
            onEmptyRes();
        }
        refreshEmpty();
    }

    @Override
    public void onBackPressed() {
        currentData.array = new ArrayList<>(mAdapter.getData());
        setResult(Activity.RESULT_OK, new Intent().putExtra(MdtConstants.INTENT_RESULT, currentData));
        finish();
    }

    /**
     * Moves the item at from to position to.
     */
    private void move(int from, int to) {
        List<MdtOptionResult.MdtOptionItem> data = mAdapter.getData();
        if (from == to || from < 0 || to < 0 || from >= data.size() || to >= data.size()) {
            return;
        }
        MdtOptionResult.MdtOptionItem item = data.remove(from);
        data.add(to, item);
        mAdapter.notifyDataSetChanged();
    }

    /**
     * The options list; each row can be dragged onto another row to take its place.
     */
    public class DragAdapter extends CommonAdapterV2<MdtOptionResult.MdtOptionItem> {

        public DragAdapter(List<MdtOptionResult.MdtOptionItem> data) {
            super(mThis, data);
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            View view = getAdapterView(this, position, convertView, parent);
            view.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    ClipData clip = ClipData.newPlainText("position", String.valueOf(position));
                    v.startDrag(clip, new View.DragShadowBuilder(v), position, 0);
                    return true;
                }
            });
            view.setOnDragListener(new View.OnDragListener() {
                @Override
                public boolean onDrag(View v, DragEvent event) {
                    if (event.getAction() == DragEvent.ACTION_DROP && event.getLocalState() instanceof Integer) {
                        move((Integer) event.getLocalState(), position);
                    }
                    return true;
                }
            });
            return view;
        }
    }
}
