package com.bellalia.edc.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bellalia.common.utils.ImageLoaderHelper;
import com.bellalia.healthplanlibrary.doctor.adapter.BaseAdapter;
import com.bellalia.healthplanlibrary.doctor.utils.CommonUitls;
import com.bellalia.mdt.R;
import com.nostra13.universalimageloader.core.ImageLoader;

/**
 * 添加图片的图片项列表
 */
public class ImageGridAdapter extends BaseAdapter<String>{

    private ViewHolder holder;
    /**
     * Compared by exact string equality with dataSet entries to pick out the add-picture item.
     */
    private String ADDPIC="drawable://2131230840";

    public ImageGridAdapter(Context context) {
        super(context);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_papers_img, null);
            holder.mImageView = (ImageView) convertView.findViewById(R.id.imageView);
            // The keyed tag keeps the holder apart from the plain tag set at the end of getView,
            // which would otherwise overwrite it.
            convertView.setTag(R.id.tag_key_register_upload_activity_gridview, holder);
        } else {
            holder = (ViewHolder) convertView.getTag(R.id.tag_key_register_upload_activity_gridview);
        }

        final String photoName;
        // An image is loaded only when the parent's current child count equals this position,
        // meaning the view is being added next. Otherwise the image is left as it is and photoName
        // is null.
        if (parent.getChildCount() == position) {
            photoName = dataSet.get(position);
            // The add item and web links go through ImageLoader, while local files go through
            // ImageLoaderHelper.
            if(ADDPIC.equals(photoName)){
                ImageLoader.getInstance().displayImage(photoName,holder.mImageView,CommonUitls.getOptions());
            }else if(photoName.contains("http://") || photoName.contains("https://")){
                ImageLoader.getInstance().displayImage(photoName,holder.mImageView,CommonUitls.getOptions());
            }else if(photoName.contains("file://")){
                ImageLoaderHelper.getInstance().displayImage(photoName,holder.mImageView,CommonUitls.getOptions());
            }else{
                ImageLoaderHelper.getInstance().displayImage("file://"+photoName,holder.mImageView,CommonUitls.getOptions());
            }

        } else {
            photoName = null;
        }
        // The plain tag then carries the loaded path, or null when nothing was loaded, for code
        // that reads it back from the view.
        convertView.setTag(photoName);
        return convertView;
    }


    public class ViewHolder {
        public ImageView mImageView;
    }
}
