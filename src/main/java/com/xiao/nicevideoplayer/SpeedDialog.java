/*
 * Dialog that lets the user pick one of four playback speeds (1.0X, 1.25X, 1.5X, 2.0X), placed
 * according to the screen orientation. In onCreate it builds the SpeedModel list and hands it to a
 * SpeedAdapter. It then marks the row at the position given to the constructor. On a tap it marks
 * only the tapped row and reports that row's index through OnDialogResultListener. The listener
 * must be set before a row is tapped, since the click handler calls it without a null check.
 */
package com.xiao.nicevideoplayer;

import android.app.Dialog;
import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ListView;

import java.util.ArrayList;
import java.util.List;

public class SpeedDialog extends Dialog {
    private Context mContext;
    private ListView mListView;
    private SpeedAdapter adapter;
    /**
     * -1 means no row starts selected; the one-argument constructor leaves it at that value.
     */
    private int mPosition = -1;
    private OnDialogResultListener onDialogResultListener;

    public interface OnDialogResultListener {
        /**
         * Receives the tapped row index boxed as an Integer, from 0 for 1.0X up to 3 for 2.0X.
         */
        public void onDialogResult(Object result);
    }

    public void setOnDialogResultListener(OnDialogResultListener listener) {
        this.onDialogResultListener = listener;
    }

    public SpeedDialog(@NonNull Context context) {
        super(context, R.style.DialogRight);
        mContext = context;
    }

    public SpeedDialog(@NonNull Context context, int position) {
        super(context, R.style.DialogRight);
        mContext = context;
        mPosition = position;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_select_speed);

        final Window window = getWindow();
        final WindowManager.LayoutParams lp = window.getAttributes();
        final Resources resources = mContext.getResources();
        final int orientation = resources.getConfiguration().orientation;
        // Landscape docks the dialog bottom right at 30% of the display width and full height,
        // while portrait spans the full width at the bottom with wrapped height. Both dim what is
        // behind by half, and any other orientation keeps the style's defaults.
        if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
            lp.flags = WindowManager.LayoutParams.FLAG_DIM_BEHIND;
            lp.dimAmount = 0.5f;
            window.setGravity(Gravity.BOTTOM | Gravity.RIGHT);
            window.setAttributes(lp);
            // For example, a display 1920 pixels wide gives a dialog 576 pixels wide.
            int width = (int) (window.getWindowManager().getDefaultDisplay().getWidth() * 0.3);
            window.setLayout(width, ViewGroup.LayoutParams.MATCH_PARENT);
        } else if (orientation == Configuration.ORIENTATION_PORTRAIT) {
            lp.flags = WindowManager.LayoutParams.FLAG_DIM_BEHIND;
            lp.dimAmount = 0.5f;
            window.setGravity(Gravity.BOTTOM);
            window.setAttributes(lp);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }

        mListView = (ListView) findViewById(R.id.list_view);
        adapter = new SpeedAdapter(mContext);
        mListView.setAdapter(adapter);

        final List<SpeedModel> list = new ArrayList<>();
        SpeedModel speedModel1 = new SpeedModel();
        speedModel1.setName("1.0X");
        speedModel1.setSelected(false);
        list.add(speedModel1);
        SpeedModel speedModel2 = new SpeedModel();
        speedModel2.setName("1.25X");
        speedModel2.setSelected(false);
        list.add(speedModel2);
        SpeedModel speedModel3 = new SpeedModel();
        speedModel3.setName("1.5X");
        speedModel3.setSelected(false);
        list.add(speedModel3);
        SpeedModel speedModel4 = new SpeedModel();
        speedModel4.setName("2.0X");
        speedModel4.setSelected(false);
        list.add(speedModel4);
        // The adapter keeps this same list object, so the setSelected calls below show up after
        // notifyDataSetChanged without passing the list again.
        adapter.addData(list);

        // Only the row whose index equals mPosition is selected; a position of 4 or more selects
        // nothing.
        if(mPosition >= 0) {
            for (int i = 0; i < list.size(); i++) {
                if(i == mPosition) {
                    list.get(i).setSelected(true);
                    break;
                }
            }
        }

        adapter.notifyDataSetChanged();
        mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Every other row is cleared so exactly one stays selected; for example, tapping
                // 1.5X at index 2 selects it and deselects indexes 0, 1 and 3.
                for (int i = 0; i < list.size(); i++) {
                    if (position == i) {
                        list.get(i).setSelected(true);
                    } else {
                        list.get(i).setSelected(false);
                    }
                }
                adapter.notifyDataSetChanged();
                // Nothing here dismisses the dialog after the result is reported.
                onDialogResultListener.onDialogResult(position);
            }
        });
    }
}
