/*
 * Lists location search results, showing each place name with the current search text coloured
 * green and the address below it. Callers set the search text with setSearchStr and the items
 * through the base adapter's dataSet, and getView reads both when binding each row.
 */
package com.bellalia.mediecinelibraryrealize.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bellalia.common.utils.CommonUtils;
import com.bellalia.mediecinelibraryrealize.R;
import com.bellalia.mediecinelibraryrealize.entity.LocationModel;

/**
 * 搜索地址的搜索结果列表
 */
public class SearchLocationAdapter extends BaseAdapter<LocationModel> {

    private Context mContext;
    private LayoutInflater layoutInflater;


    public SearchLocationAdapter(Context context) {

        super(context);
        this.mContext = context;
        this.layoutInflater = LayoutInflater.from(context);
        // The highlight colour is resolved once here and reused for every row.
        greenColor = context.getResources().getColor(R.color.color_23BA91);
    }

    private String searchStr;
    /**
     * Only stores the text. Rows already on screen change only after the next rebind, so callers
     * have to refresh the list themselves.
     */
    public void setSearchStr(String searchStr) {
        this.searchStr = searchStr;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        if (convertView == null) {
            convertView = layoutInflater.inflate(R.layout.mediec_search_address_item, null);
            holder = new ViewHolder();
            holder.mLocationLayout = (RelativeLayout) convertView.findViewById(R.id.item_location_layout);
            holder.selectedImg = (ImageView) convertView.findViewById(R.id.selected_img);
            holder.locationTitle = (TextView) convertView.findViewById(R.id.location_name);
            holder.locationDetail = (TextView) convertView.findViewById(R.id.location_detail);

            convertView.setTag(holder);

        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        LocationModel data = dataSet.get(position);
        // With a non-empty search string, the name goes through CommonUtils.getColorSpannBuilder
        // with that string as the only term to colour. Null or empty shows the plain name.
        if (!TextUtils.isEmpty(searchStr)) {
            holder.locationTitle.setText(CommonUtils.getColorSpannBuilder(greenColor, data.getName(), new String[]{searchStr}));
        } else {
            holder.locationTitle.setText(data.getName());
        }

        holder.locationDetail.setText(data.getAddress());
        // The selection mark is hidden on every row in this list.
        holder.selectedImg.setVisibility(View.GONE);

        return convertView;
    }

    /**
     * A single holder field is overwritten on each getView call and only carries the current row's
     * views within that call.
     */
    private ViewHolder holder;
    private int greenColor;//文字变色的绿色

    private class ViewHolder {

        RelativeLayout mLocationLayout;
        ImageView selectedImg;
        TextView locationTitle;
        TextView locationDetail;
    }
}
