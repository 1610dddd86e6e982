/*
 * Shows patients in a gallery as an avatar and user name, with one selected item drawn larger,
 * animated and on a different background. setSelectItem stores the chosen index and redraws the
 * list; getView then sizes, animates and colours each avatar by comparing its position with that
 * index. The avatar URL is built from the user's server address and session through
 * ImageUtil.getUrl, and a missing logo falls back to the default head icon.
 */
package com.bellalia.mediecinelibraryrealize.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bellalia.common.media.utils.ImageUtil;
import com.bellalia.common.media.config.UserInfo;
import com.bellalia.common.media.net.CustomImagerLoader;
import com.bellalia.mediecinelibraryrealize.R;
import com.bellalia.mediecinelibraryrealize.entity.Patients;

import java.util.List;

public class ImageGalleryAdapter extends android.widget.BaseAdapter{
	
	/**
	 * Left null by the one-argument constructor, in which case getCount reports 0.
	 */
	List<Patients.patient> patients;
	private Context context;
	/**
	 * Starts at 0, so the first patient is drawn as selected until setSelectItem picks another.
	 */
	private int selectItem;
	Animation animation;
	Animation animationSmall;
	public ImageGalleryAdapter(Context context,
			List<Patients.patient> patients) {
		this.patients = patients;
		this.context = context;
		// The two animations are loaded once and shared by every row's image view.
		animation = AnimationUtils.loadAnimation(this.context, R.anim.my_scale_action);
		animationSmall = AnimationUtils.loadAnimation(this.context, R.anim.my_scalebigaction);
	}
	public ImageGalleryAdapter(Context context) {
		this.context = context;
		animation = AnimationUtils.loadAnimation(this.context, R.anim.my_scale_action);
		animationSmall = AnimationUtils.loadAnimation(this.context, R.anim.my_scalebigaction);
	}
	
	public int getCount() {
		return patients == null ? 0 : patients.size();
	}

	public Object getItem(int position) {
		return patients.get(position);
	}

	/**
	 * Redraws only when the index actually changes, which avoids rebinding every row for a
	 * repeated selection.
	 */
	public void setSelectItem(int selectItem) {
        if (this.selectItem != selectItem) {
            this.selectItem = selectItem;
            notifyDataSetChanged();
        }
    }
	public long getItemId(int position) {
		return position;
	}

	public View getView(final int position, View convertView, ViewGroup parent) {
		final int pos = position;
		final Patients.patient patient = (Patients.patient) getItem(pos);
		ViewHolder holder ;
		View v = null;
		if(convertView == null){
			holder = new ViewHolder();
			v = View.inflate(context, R.layout.adapter_imagegallery, null);
			holder.imageView = (ImageView)v.findViewById(R.id.image);
			holder.textView = (TextView) v.findViewById(R.id.text);
			v.setTag(holder);
		}else{
			holder = (ViewHolder) convertView.getTag();
			v = convertView;
		}
		
		if(patient.logo != null){
			// The server address comes from the "ipnotport" entry of the IP map and is joined with
			// the session, with 200 passed to getUrl.
			String ip=UserInfo.getInstance(context).getIP().get("ipnotport");
			String sesstion=UserInfo.getInstance(context).getSesstion();
			String img_url=ImageUtil.getUrl(patient.logo, ip, sesstion, 200);
			CustomImagerLoader.getInstance().loadImage(holder.imageView, img_url, R.drawable.head_icon, R.drawable.head_icon);
		}else{
			holder.imageView.setImageResource(R.drawable.head_icon);
		}
		holder.textView.setText(patient.user_name);
		// getDimension returns pixels; a selected item gets a square side of galleryweight plus
		// galleryimagewidth, e.g. 60 plus 20 gives 80 by 80, and the int casts drop any fraction.
		float defaultwith = context.getResources().getDimension(R.dimen.galleryweight);
		if(selectItem == pos){
			float imagewith = context.getResources().getDimension(R.dimen.galleryimagewidth);
			holder.imageView.setLayoutParams(new LinearLayout.LayoutParams((int)(defaultwith + imagewith),(int) (defaultwith +imagewith)));
			holder.imageView.startAnimation(animation);
			holder.imageView.setBackgroundResource(R.drawable.btn_bulk_63aeea);
		}
		else{
			// Unselected items go back to the plain galleryweight square, so a reused row that was
			// once selected shrinks again.
			holder.imageView.setLayoutParams(new LinearLayout.LayoutParams((int)( defaultwith),(int) ( defaultwith)));
			holder.imageView.startAnimation(animationSmall);
			holder.imageView.setBackgroundResource(R.drawable.btn_bulk_d6d6d6);
		}
		
		return v;
	}

	final class ViewHolder {
		public ImageView imageView;
		public TextView textView;
		
	}

	

}
