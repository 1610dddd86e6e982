/*
 * Adapter that shows a list of SpeedModel rows, one TextView each. The row whose model reports
 * itself selected is coloured with speed_selected, and every other row is white. The list passed
 * to addData is held by reference, so callers change the models and then call notifyDataSetChanged
 * to redraw. Rows are recycled through a ViewHolder stored in each view's tag.
 */
package com.xiao.nicevideoplayer;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.List;

public class SpeedAdapter extends BaseAdapter {

    private Context mContext;
    private LayoutInflater mLayoutInflater;
    private List<SpeedModel> mListData;

    public SpeedAdapter(Context context) {
        super();
        this.mContext = context;
        mLayoutInflater = LayoutInflater.from(mContext);
    }

    /**
     * Keeps the caller's list object itself without copying, and sends no change notification.
     */
    public void addData(List<SpeedModel> data) {
        mListData = data;
    }

    public class ViewHolder {
        TextView txt_name;
    }

    @Override
    public int getCount() {
        // A null list, as before addData is called, counts as zero rows.
        return (mListData != null) ? mListData.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        // Returns the position number, not the SpeedModel at that position.
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder vh;
        View view;
        // A fresh row is inflated only when no recycled view is passed in; a recycled view already
        // carries its holder in its tag.
        if (convertView == null) {
            vh = new ViewHolder();
            view = mLayoutInflater.inflate(R.layout.dialog_item_speed, null);
            vh.txt_name = (TextView) view.findViewById(R.id.txt_name);
            view.setTag(vh);
        } else {
            vh = (ViewHolder) convertView.getTag();
            view = convertView;
        }
        SpeedModel data = mListData.get(position);
        vh.txt_name.setText(data.getName());
        // Both branches set a colour because a recycled row may still show the previous row's
        // selected colour.
        if (data.isSelected()) {
            vh.txt_name.setTextColor(mContext.getResources().getColor(R.color.speed_selected));
        } else {
            vh.txt_name.setTextColor(mContext.getResources().getColor(R.color.white));
        }
        return view;
    }

}
