/*
 * Binds a list of DrugInfo entries to rows that each have a left content area and a right delete
 * button, whose width is passed in at construction. The list arrives only through setmList, which
 * also redraws the list. It must be set before the adapter is attached, because getCount reads it
 * directly. Tapping the right button passes the row position to the supplied
 * IOnItemRightClickListener. Tapping anywhere else on the row calls goComplete on the owning
 * DrugUseConditionActivity with that position.
 */
package com.bellalia.edc.adapter;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bellalia.edc.activity.DrugUseConditionActivity;
import com.bellalia.healthplanlibrary.doctor.entity.DrugInfo;
import com.bellalia.healthplanlibrary.entity.DrugUseItem;
import com.bellalia.mdt.R;

import java.util.List;

/**
 * 用药状况.用药信息. 适配器
 */
public class DrugUseConditionDrugAdapter extends BaseAdapter {
    /**
     * Held as the concrete activity type rather than a plain Context because row taps call its
     * goComplete method; it is also used to inflate rows.
     */
    private DrugUseConditionActivity mContext = null;
    private List<DrugInfo> mList;
    /**
     * Pixel width given to the right-hand delete area of every row.
     */
    private int mRightWidth = 0;
    /**
     * May be null, in which case tapping the delete area does nothing.
     */
    private IOnItemRightClickListener mListener = null;

    /**
     * @param mRightWidth 右侧按钮宽度
     */
    public DrugUseConditionDrugAdapter(DrugUseConditionActivity context, int mRightWidth, IOnItemRightClickListener listener) {
        mContext = context;
        this.mRightWidth = mRightWidth;
        mListener = listener;
    }

    @Override
    public int getCount() {
        // mList starts unset, so setmList must be called before the list asks for a count.
        return mList.size();
    }

    @Override
    public DrugInfo getItem(int i) {
        return mList.get(i);
    }

    @Override
    public long getItemId(int i) {
        // The row position doubles as its id.
        return i;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {

        ViewHolder vh = null;
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.drug_use_condition_drug_item, parent, false);
            vh = new ViewHolder();
            vh.item_left = (RelativeLayout) convertView.findViewById(R.id.item_left);
            vh.drug_name = (TextView) convertView.findViewById(R.id.drug_name);
            vh.drug_desc = (TextView) convertView.findViewById(R.id.drug_desc);
            vh.content_layout = (LinearLayout) convertView.findViewById(R.id.content_layout);
            vh.check_arrow = (ImageView) convertView.findViewById(R.id.check_arrow);
            vh.check_time = (TextView) convertView.findViewById(R.id.check_time);
            vh.check_end_time = (TextView) convertView.findViewById(R.id.check_end_time);
            vh.item_right = (RelativeLayout) convertView.findViewById(R.id.item_right);
            vh.item_right_txt = (TextView) convertView.findViewById(R.id.item_right_txt);

            // The holder is stored as the view's tag so recycled rows skip the findViewById
            // lookups.
            convertView.setTag(vh);
        } else {
            vh = (ViewHolder) convertView.getTag();
        }
        // Resets any horizontal scroll left on a recycled row, so a row that was scrolled sideways
        // appears at its start when reused for another item.
        vh.content_layout.scrollTo(0, 0);

        final DrugInfo item = mList.get(position);

        LinearLayout.LayoutParams lp1 = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT);
        vh.item_left.setLayoutParams(lp1);

        // Layout params are rebuilt on every bind, so a recycled row always gets the current
        // mRightWidth for its right part.
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(mRightWidth, ViewGroup.LayoutParams.MATCH_PARENT);
        vh.item_right.setLayoutParams(lp);

        vh.drug_name.setText(item.getDrugName());
        vh.drug_desc.setText(item.getDrugDesp());

        vh.item_right_txt.setText("删除");
        // A fresh listener is set on each bind so the captured position matches the item now shown
        // in a recycled view.
        vh.item_right.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if (mListener != null) {
                    mListener.onRightClick(v, position);
                }
            }
        });

        // getUseItem must return non-null here. An empty start or end time clears that TextView's
        // text.
        DrugUseItem ui = mList.get(position).getUseItem();
        if (!TextUtils.isEmpty(ui.drugTime)) {
            vh.check_time.setText(ui.drugTime);
        } else {
            vh.check_time.setText("");
        }
        if (!TextUtils.isEmpty(ui.drugEndTime)) {
            vh.check_end_time.setText(ui.drugEndTime);
        } else {
            vh.check_end_time.setText("");
        }

        // The whole row gets a new listener on each bind for the same reason, passing the current
        // adapter position to goComplete.
        convertView.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                mContext.goComplete(position);
            }
        });

        return convertView;
    }

    private class ViewHolder {
        private RelativeLayout item_left;
        private ImageView check_arrow;
        private TextView drug_name;
        private TextView drug_desc;
        private LinearLayout content_layout;
        private TextView check_time;
        private TextView check_end_time;

        private RelativeLayout item_right;
        private TextView item_right_txt;
    }

    /**
     * 单击事件监听器
     */
    public interface IOnItemRightClickListener {
        /**
         * Receives the clicked delete view and the row position.
         */
        public void onRightClick(View v, int position);
    }

    public List<DrugInfo> getmList() {
        return mList;
    }

    /**
     * Keeps the caller's list reference, so later edits to that list show only after another
     * notifyDataSetChanged.
     */
    public void setmList(List<DrugInfo> mList) {
        this.mList = mList;
        this.notifyDataSetChanged();
    }
}
