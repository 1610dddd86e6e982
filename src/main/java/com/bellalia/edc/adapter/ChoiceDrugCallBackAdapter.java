/*
 * Lists chosen medicines, each with an image, a title, a specification line and an add/subtract
 * quantity control. The image comes from goods$image, then from goods$image_url, and otherwise a
 * failure icon is shown. The quantity control is made visible and given a listener only when the
 * item's count is above zero. A change writes the new count into the item, and a count of zero
 * removes the row, calling listIsNull if the list becomes empty, before the rows refresh.
 * resetData replaces the list in the same way as the other adapters.
 */
package com.bellalia.edc.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bellalia.common.utils.CommonUtils;
import com.bellalia.community.adapter.BaseAdapter;
import com.bellalia.mdt.R;
import com.bellalia.common.media.net.CustomImagerLoader;
import com.bellalia.medicine.view.AddAndSubView;
import com.bellalia.mediecinelibraryrealizedoctor.entity.MedicineInfo;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.List;

public class ChoiceDrugCallBackAdapter extends BaseAdapter<MedicineInfo>{
	private ViewHolder holder;
	private Context context;
	
	public class ViewHolder {
		TextView total_txt;
		TextView drug_name_txt;
		ImageView durg_img;
		AddAndSubView subview_add;
	}

	public ChoiceDrugCallBackAdapter(Context context) {
		super(context);
		this.context = context;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			holder = new ViewHolder();
			convertView = LayoutInflater.from(context).inflate(R.layout.choice_drug_callback_item, null);
			
			holder.total_txt = (TextView) getViewById(convertView, R.id.total_txt);
			holder.drug_name_txt = (TextView) getViewById(convertView, R.id.drug_name_txt);
			holder.durg_img = (ImageView) getViewById(convertView, R.id.durg_img);
			holder.subview_add = (AddAndSubView) getViewById(convertView, R.id.subview_add);
			
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		final MedicineInfo item = dataSet.get(position);
	    
	    if(item != null) {
	    	// An empty goods$image falls back to goods$image_url.
	    	String picUrl = item.goods$image;
	    	if(TextUtils.isEmpty(picUrl)) {
	    		picUrl = item.goods$image_url;
	    	}
	    	if (!TextUtils.isEmpty(picUrl)) {
				CustomImagerLoader.getInstance().loadImage(holder.durg_img,picUrl);
			}else{
				holder.durg_img.setImageResource(R.drawable.image_download_fail_icon);
			}
	    	
	    	//名字
	    	if(!TextUtils.isEmpty(item.title)) {
	    		holder.drug_name_txt.setText(item.title);
	    	}else{
	    		holder.drug_name_txt.setText("");
	    	}
	    	
	    	final String pack_specification = item.goods$pack_specification;
			String specification = item.goods$specification;
			//若规格为空，显示  无
			if(TextUtils.isEmpty(specification)){
				holder.total_txt.setText("无");
			}
			//若规格不为空,判断长度 
			else{
				try {
					// Length is measured in GBK bytes, where ASCII characters take one byte and
					// Chinese characters take two. A 10-letter ASCII specification (10 bytes) is
					// shown whole, while one of 7 Chinese characters (14 bytes) is cut with
					// getSubString at 11 and followed by "...".
					if(specification.getBytes("GBK").length<=12){
						holder.total_txt.setText(specification+""+"  "+pack_specification);
					}else{
						String str_data = CommonUtils.getSubString(specification, 11, "GBK") + "...";
						holder.total_txt.setText(str_data+""+"  "+pack_specification);
					}
				} catch (UnsupportedEncodingException e) {
					e.printStackTrace();
				} catch (Exception e) {
					e.printStackTrace();
				}
			}

	    	// The size, listener setup and button images are applied on every bind, including
	    	// recycled rows.
	    	holder.subview_add.setButtonLayoutParm(34, 34);
	    	holder.subview_add.setViewListener();
	    	holder.subview_add.setButtonBgResource(R.drawable.imports, R.drawable.addpress);

			// Rows whose count is zero or below skip this block entirely and get no change
			// listener from this call.
			if (item.getNum() > 0) {
		    	holder.subview_add.setSubVisiAble();
					holder.subview_add.setVisibility(View.VISIBLE);
					holder.subview_add.setNum(item.getNum());
					// Captures this row's holder because the holder field is overwritten by every
					// later getView call; without it the listener would update whichever row was
					// bound last.
					final ViewHolder rowHolder = holder;

					holder.subview_add.setOnNumChangeListener(new AddAndSubView.OnNumChangeListener() {
						@Override
						public void onNumChange(View view, int num) {
							if (item != null) {
								// The count is overwritten only while the stored value is zero or
								// more.
								if (item.num >= 0) {
									item.num = num;
									dataSet.set(position, item);
								}
							}
							rowHolder.subview_add.setNum(item.num);
							if (num > 0) {
								rowHolder.subview_add.setVisibility(View.VISIBLE);
								rowHolder.subview_add.setSubVisiAble();
							} else {
								// Removes by the position captured when the row was bound;
								// notifyDataSetChanged below rebinds the rows so the remaining
								// items get fresh positions and listeners.
								dataSet.remove(position);
								if (dataSet.size() <= 0) {
									listIsNull();
								}
							}
							notifyDataSetChanged();
						}
					});
		    }
	    	
	    }
	    
		return convertView;
	}
	
	@Override
	public void resetData(List<MedicineInfo> data) {
		if (data == null || data.isEmpty()) {
			dataSet = new ArrayList<MedicineInfo>();
		} else {
			dataSet = data;
		}
		notifyDataSetChanged();
	}
	
	/**
	 * Called by the quantity listener when removing an item empties the list; the body is empty
	 * here, so an override supplies any reaction.
	 */
	public void listIsNull(){
		
	};
}
