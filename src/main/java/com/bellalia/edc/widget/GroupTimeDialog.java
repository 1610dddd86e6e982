/*
 * Builds a centred list dialog of DoctorGroup rows through the nested Builder, which is the only
 * way to construct it because the constructor is private. Callers set a title, the items with an
 * item-click callback, optional positions to re-enable and a tag for the adapter, then call
 * create. create inflates the layout, wires the clicks, fills a GroupTimeAdapter and sizes the
 * window. Item clicks pass the dialog and the row position to onItemListClick. The cancel text
 * only notifies GroupTimeClickEvent without dismissing, and touches outside do not close the
 * dialog.
 */
package com.bellalia.edc.widget;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Point;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.bellalia.edc.adapter.GroupTimeAdapter;
import com.bellalia.healthplanlibrary.doctor.http.bean.DoctorGroup;
import com.bellalia.mdt.R;

import java.util.ArrayList;
import java.util.List;

public class GroupTimeDialog extends Dialog {

    private GroupTimeDialog(Context context, int theme) {
        super(context, theme);
    }

    /**
     * 销毁事件
     */
    public interface GroupTimeClickEvent {
        public void onDismiss(GroupTimeDialog dialog);
    }

    public static class Builder implements View.OnClickListener {
        private Context context;
        private TextView titleTv;
        private TextView cancel;
        private String title;
        private String fromTag;
        private ListView listView;
        private String negative;
        private View contentView;
        /**
         * Assigned by create and read at click time by both handlers, so callbacks receive the
         * most recently created dialog.
         */
        private GroupTimeDialog dialog;
        private List<DoctorGroup> datas;
        private GroupTimeClickEvent clickEvent;
        private onItemListClick clickListener;
        /**
         * Indexes into datas whose groups create marks as enabled; each must be a valid index of
         * the list passed to setItem.
         */
        List<Integer> positions;


        public Builder setTitle(String title) {
            this.title = title;
            return this;
        }

        public Builder(Context context, GroupTimeClickEvent clickEvent) {
            this.context = context;
            this.clickEvent = clickEvent;
        }


        public Builder setPositions(List<Integer> positions) {
            this.positions = positions;
            return this;
        }

        /**
         * A null list is replaced by an empty one so the adapter never gets null, but if setItem
         * is never called, datas stays null.
         */
        public Builder setItem(List<DoctorGroup> datas, onItemListClick clickListener) {
            if (datas != null) {
                this.datas = datas;
            } else {
                this.datas = new ArrayList<>();
            }
            this.clickListener = clickListener;
            return this;
        }

        public Builder setFromTag(String fromTag) {
            this.fromTag = fromTag;
            return this;
        }

        public Builder setContentView(View v) {
            this.contentView = v;
            return this;
        }

        public GroupTimeDialog create() {
            LayoutInflater inflater = (LayoutInflater) context
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            dialog = new GroupTimeDialog(context, R.style.Dialog);
            dialog.setCanceledOnTouchOutside(false);
            View layout = inflater.inflate(R.layout.dialog_group_time, null);
            dialog.addContentView(layout, new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));
            titleTv = (TextView) layout.findViewById(R.id.title);
            listView = (ListView) layout.findViewById(R.id.list);
            cancel = (TextView) layout.findViewById(R.id.cancel);
            cancel.setOnClickListener(this);
            listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View itemView, int position, long id) {
                    if (clickListener != null) clickListener.onClick(dialog, position);
                }
            });

            if (title != null && !title.isEmpty()) {
                titleTv.setText(title);
            }
            // Mutates the caller's DoctorGroup objects in place; this requires setItem to have
            // been called first, and an index outside the list throws.
            if (positions != null) {
                for (int i = 0; i < positions.size(); i++) {
                    DoctorGroup group = datas.get(positions.get(i));
                    group.setDisable(false);
                }
            }
            GroupTimeAdapter adapter = new GroupTimeAdapter(context);
            adapter.setDataSet(datas);
            // Without a tag, the adapter keeps whatever default it has.
            if (fromTag != null) {
                adapter.setFromTag(fromTag);
            }
            listView.setAdapter(adapter);
            // Must follow the dialog assignment above because it reads that dialog's window.
            setDialogAttribute();
            return dialog;
        }

        @Override
        public void onClick(View v) {
            // Only notifies the owner; closing the dialog is up to the GroupTimeClickEvent
            // implementation.
            if (v.getId() == R.id.cancel && clickEvent != null) {
                clickEvent.onDismiss(dialog);
                return;
            }
        }

        private void setDialogAttribute() {
            // The cast requires the Builder's context to be an Activity; any other Context throws
            // ClassCastException here.
            Display display = ((Activity) context).getWindowManager().getDefaultDisplay();
            WindowManager.LayoutParams lp = dialog.getWindow().getAttributes();
            Point displaySize = new Point();
            display.getSize(displaySize);
            // For example, a 1080-pixel-wide display gives 1080 × 0.87 = 939.6, which the int cast
            // truncates to 939.
            lp.width = (int) (displaySize.x * 0.87f);    //设置宽度
            lp.height = WindowManager.LayoutParams.WRAP_CONTENT; //设置高度
            dialog.getWindow().setAttributes(lp);
            dialog.getWindow().setGravity(Gravity.CENTER);
        }
    }

    /**
     * 接口 列表项的点击动作
     */
    public interface  onItemListClick {
        public void onClick(GroupTimeDialog dialog, int position);
    }
}
