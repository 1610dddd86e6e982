/*
 * Shows image paths in a grid. The ADDPIC marker string shows the add-picture drawable, http or
 * https URLs load at full opacity, and any other path loads as a local file dimmed to 40% alpha.
 * The holder is kept under a keyed tag, so the plain tag can carry the bound path for callers
 * reading the view.
 */
package com.bellalia.healthplanlibrary.patient.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bellalia.common.utils.ImageLoaderHelper;
import com.bellalia.healthplanlibrary.R;

public class GridImgAdapter extends BaseAdapter<String> {
    private ViewHolder holder;
    	 /**
    	  * Entries equal to this exact string render as the add tile, so callers insert it into
    	  * the data set to show that tile.
    	  */
    	 private String ADDPIC = "drawable://" + R.drawable.group_chat_add;
    	 public GridImgAdapter(Context context) {
 		super(context);
 	}
    	 
    	 private class ViewHolder {
             public ImageView mImageView;
         }
    	 
 		@Override
         public View getView(int position, View convertView, ViewGroup parent) {
             String filePath = null;
             if (convertView == null) {
                 holder = new ViewHolder();
                 convertView = LayoutInflater.from(mContext)
                         .inflate(R.layout.patient_item_p, null);
                 holder.mImageView = (ImageView) convertView.findViewById(R.id.iv_pic);
                 convertView.setTag(R.id.tag_key_add_patient_disease_activity_gridview,
                         holder);
             } else {
                 holder = (ViewHolder) convertView.getTag(R.id.tag_key_add_patient_disease_activity_gridview);
             }
            
             // Binding only happens when the parent's child count equals position, e.g. position 3
             // binds only while the grid holds exactly 3 children; otherwise the view is returned
             // unchanged with filePath left null.
             if (parent.getChildCount() == position) {
                 filePath = dataSet.get(position);
                 // Restores full opacity because a recycled view may still be dimmed from a local
                 // image.
                 holder.mImageView.setAlpha(1f);
                 
                 // Entries must not be null, because a null path falls through to the contains
                 // calls in the else branch.
                 if (!TextUtils.isEmpty(filePath) && filePath.equals(ADDPIC)) {
                     holder.mImageView.setImageResource(R.drawable.group_chat_add);
                 } else {
                 	//如果是网络图片
                     if(filePath.contains("http://") || filePath.contains("https://")){
                    	 // Any path containing an http or https scheme is passed to the loader
                    	 // unchanged.
                    	 ImageLoaderHelper.getInstance().displayImage(filePath,holder.mImageView);
                     }else{//本地图片
                    	 holder.mImageView.setAlpha(0.4f);
                         ImageLoaderHelper.getInstance().displayImage("file://" + filePath, holder.mImageView);
                     }
                     
                 }
             }
             // The plain tag receives the bound path, or null when binding was skipped; the holder
             // stays intact under its keyed tag.
             convertView.setTag(filePath);
             return convertView;
         }
}
