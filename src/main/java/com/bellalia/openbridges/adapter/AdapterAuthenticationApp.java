/*
 * Binds each granted app to a list row. On first use a row is inflated and its three views are
 * cached in a holder stored as the row's tag. Recycled rows reuse that holder. Each row is then
 * filled from the model at that position in the inherited dataSet.
 */
package com.bellalia.openbridges.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bellalia.common.media.net.CustomImagerLoader;
import com.bellalia.openbridges.R;
import com.bellalia.openbridges.entity.PayBridgeModel;

import java.util.List;

/**
 * Apps the user has granted password-free payment: icon, name and the granted limit.
 */
public class AdapterAuthenticationApp extends BaseAdapter<PayBridgeModel> {

    static class ViewHolder {
        ImageView iv_image;
        TextView tv_appname;
        TextView tv_appaction;
    }

    public AdapterAuthenticationApp(Context context, List<PayBridgeModel> data) {
        super(context, data);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            convertView = mInflater.inflate(R.layout.open_item_authentication_app, parent, false);
            holder = new ViewHolder();
            holder.iv_image = getViewById(convertView, R.id.iv_image);
            holder.tv_appname = getViewById(convertView, R.id.tv_appname);
            holder.tv_appaction = getViewById(convertView, R.id.tv_appaction);
            // Keeping the holder in the tag is what lets the else branch skip the view lookups
            // when a row is recycled.
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // The model is read by position, so the position must be within dataSet, which the list's
        // count keeps true.
        PayBridgeModel info = dataSet.get(position);
        CustomImagerLoader.getInstance().loadImageFillet(holder.iv_image, info.headPic, R.drawable.open_litterapp_defaut);
        holder.tv_appname.setText(info.appName);
        // With a limit of 100 the row reads "免密额度 100 积分".
        holder.tv_appaction.setText("免密额度 " + info.limit + " 积分");
        return convertView;
    }
}
