/*
 * Binds picture entries of a picture-picking grid. Each cell shows the remote image if the entry
 * has one, otherwise the local file, or an add icon when the local path is the marker "add". Each
 * cell also has a delete icon, shown only when the entry asks for it, which reports its position
 * back to the hosting publish or comment screen through delPic.
 */
package com.bellalia.community.adapter;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bellalia.common.utils.ImageLoaderHelper;
import com.bellalia.community.R;
import com.bellalia.community.activity.PublishActivity;
import com.bellalia.community.activity.SendCommentActivity;
import com.bellalia.community.model.PictureModel;
import com.nostra13.universalimageloader.core.DisplayImageOptions;

public class GridImgAdapter extends BaseAdapter<PictureModel> {
    private GridImgAdapter.ViewHolder holder;
    /**
     * Null when the single-argument constructor is used; a delete click then matches neither
     * screen and does nothing.
     */
    private Activity mActivity;
    private PictureModel mBean;

    public GridImgAdapter(Context context, Activity activity) {
        super(context);
        mActivity = activity;
    }

    public GridImgAdapter(Context context) {
        super(context);
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {

        if (convertView == null) {
            holder = new ViewHolder();
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_picture_layout, null);
            holder.mImageView = getViewById(convertView, R.id.iv_pic);
            holder.img_del = getViewById(convertView, R.id.img_del);
            // The holder goes under a keyed tag because the plain tag is overwritten with the
            // local path further down.
            convertView.setTag(R.id.iv_pic, holder);
        } else {
            holder = (GridImgAdapter.ViewHolder) convertView.getTag(R.id.iv_pic);
        }

        // Cells are bound only when the parent holds exactly as many children as the position,
        // e.g. position 2 once two children are already added. Otherwise the view is returned as
        // it is.
        if (parent.getChildCount() == position) {
            mBean = dataSet.get(position);
            String netImg = dataSet.get(position).getNetImg();
            String localImg = dataSet.get(position).getLocalImg();
            // the uploading screens find the picture's row by its local path
            convertView.setTag(localImg);
            if(dataSet.get(position).isShowDel()) {
                holder.img_del.setVisibility(View.VISIBLE);
            }else{
                holder.img_del.setVisibility(View.GONE);
            }

            int resId = R.drawable.no_load1;
            if (TextUtils.isEmpty(netImg)) {
                if (localImg.equals("add")) {
                    holder.mImageView.setImageResource(R.drawable.add_pot);
                } else {
                    ImageLoaderHelper.getInstance().displayImage("file://" + localImg, holder.mImageView, new DisplayImageOptions.Builder().showImageForEmptyUri(resId).showImageOnFail(resId).showImageOnLoading(resId).build(), true);
                }
            } else {
                ImageLoaderHelper.getInstance().displayImage(netImg, holder.mImageView, new DisplayImageOptions.Builder().showImageForEmptyUri(resId).showImageOnFail(resId).showImageOnLoading(resId).build(), true);
            }
            // The position travels in the delete icon's tag and is read back on click, so the
            // listener does not rely on the captured parameter.
            holder.img_del.setTag(position);
            holder.img_del.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    int pos = (int)v.getTag();
                    if (mActivity instanceof PublishActivity) {
                        ((PublishActivity)mActivity).delPic(pos);
                    } else if(mActivity instanceof SendCommentActivity) {
                        ((SendCommentActivity)mActivity).delPic(pos);
                    }
                }
            });
        }
        return convertView;
    }
    private class ViewHolder {
        public ImageView mImageView;
        public ImageView img_del;

    }
}
