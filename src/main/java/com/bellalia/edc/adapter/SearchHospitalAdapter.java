/*
 * List adapter that shows each item's name in a single text view per row. It reads directly from
 * the list given to the constructor, and each row's id is its position.
 */
package com.bellalia.edc.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.bellalia.edc.projectshare.ui.ChooseItemUI;
import com.bellalia.mdt.R;

import java.util.List;

public class SearchHospitalAdapter extends BaseAdapter {

    private Context mContext;
    private List<ChooseItemUI.Item> mHospitals;
    private LayoutInflater mInflater;
    /**
     * The list is kept by reference, so later changes to it appear after notifyDataSetChanged.
     */
    public SearchHospitalAdapter(Context context, List<ChooseItemUI.Item> objects) {
        mContext = context;
        mHospitals = objects;
        mInflater = LayoutInflater.from(mContext);
    }
    @Override
    public int getCount() {
        return mHospitals.size();
    }

    @Override
    public ChooseItemUI.Item getItem(int position) {
        return mHospitals.get(position);
    }
    @Override
    public long getItemId(int position) {
        return position;
    }
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = convertView;
        // A recycled row is reused as it is and only a null convertView inflates a new one; the
        // name text is set again on every call.
        if(view == null){
            view = mInflater.inflate(R.layout.item_search_hospital, null);
        }
        ((TextView)view.findViewById(R.id.search_province)).setText(mHospitals.get(position).name);
        return view;
    }
}
