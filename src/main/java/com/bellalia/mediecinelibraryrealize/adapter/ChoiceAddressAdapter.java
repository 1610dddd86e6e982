/*
 * Shows AddressInfo entries as list rows of consignee name, phone and full address. getView
 * inflates a row once, keeps its views in a ViewHolder set as the row's tag, and refills them on
 * each call, while resetData swaps the list and asks for a redraw. Type 2 addresses go through the
 * default_address format with part of the text colored, and tapping right_layout passes the row's
 * item to editAddress.
 */
package com.bellalia.mediecinelibraryrealize.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bellalia.common.utils.CommonUtils;
import com.bellalia.mediecinelibraryrealize.R;
import com.bellalia.mediecinelibraryrealize.entity.AddressInfo;
import com.bellalia.mediecinelibraryrealize.utils.AddressUtils;

import java.util.ArrayList;
import java.util.List;

public class ChoiceAddressAdapter extends BaseAdapter<AddressInfo> {

    private Context context;
    /**
     * Reassigned on every getView call, so it only ever refers to the holder of the row bound
     * last.
     */
    private ViewHolder holder;
    private int yellowColor;

    public ChoiceAddressAdapter(Context context) {
        super(context);
        this.context = context;
        yellowColor = context.getResources().getColor(R.color.color_FD8950);
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        if (view == null) {
            holder = new ViewHolder();
            view = LayoutInflater.from(context).inflate(R.layout.mediec_choice_address_item, null);
            holder.consignee_name_txt = (TextView) getViewById(view, R.id.consignee_name_txt);
            holder.phone_txt = (TextView) getViewById(view, R.id.phone_txt);
            holder.address_txt = (TextView) getViewById(view, R.id.address_txt);
            holder.right_layout = (RelativeLayout) getViewById(view, R.id.right_layout);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }
        final AddressInfo item = dataSet.get(i);
        if (item != null) {
            //收货人
            if (!TextUtils.isEmpty(item.getName())) {
                holder.consignee_name_txt.setText(item.getName());
            } else {
                // Empty values are written as "" so a recycled row never keeps the previous
                // entry's text.
                holder.consignee_name_txt.setText("");
            }
            //电话号码
            if (!TextUtils.isEmpty(item.getContactPhone())) {
                holder.phone_txt.setText(item.getContactPhone());
            } else {
                holder.phone_txt.setText("");
            }
            //详细地址
            if (!TextUtils.isEmpty(item.getAddress())) {
                //默认地址
                if (2 == item.getType()){
                    // Region names from AddressUtils are joined directly to the detail address and
                    // put into the default_address format; yellowColor and the default_address_str
                    // text are passed to CommonUtils to color that part.
                    String address_str = String.format(context.getString(R.string.default_address),AddressUtils.getAddress(mContext, item.getAreaProvince(), item.getAreaCity(), item.getAreaCounty()) + item.getAddress());
                    holder.address_txt.setText(CommonUtils.getColorSpannBuilder(yellowColor, address_str, new String[]{context.getString(R.string.default_address_str)}));
                }else {
                    holder.address_txt.setText(AddressUtils.getAddress(mContext, item.getAreaProvince(), item.getAreaCity(), item.getAreaCounty()) + item.getAddress());
                }
            } else {
                holder.address_txt.setText("");
            }
            // A new listener is set on every bind so the click captures this row's item, replacing
            // the one left from the row's earlier use.
            holder.right_layout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    editAddress(item);
                }
            });
        }
        return view;
    }

    @Override
    public void resetData(List<AddressInfo> dataSet) {
        // Null or empty input becomes a fresh empty list so getView never reads null; a non-empty
        // list is kept by reference, not copied.
        if (dataSet == null || dataSet.isEmpty()) {
            this.dataSet = new ArrayList<>();
        } else {
            this.dataSet = dataSet;
        }
        notifyDataSetChanged();
    }

    /**
     * The body is empty here; it is reached only from the right_layout click in getView, with that
     * row's item.
     */
    public void editAddress(AddressInfo item) {

    }

    private class ViewHolder {
        TextView consignee_name_txt, phone_txt, address_txt;
        RelativeLayout right_layout;
    }
}
