/*
 * Shows a patient's recipe items as rows with a thumbnail and a name, and opens a detail screen
 * when a row is tapped. The constructor copies the given items into the adapter's own list.
 * getView then inflates a row or reuses one through ViewHolder, and fills in the image and name.
 * The click extras come from the three constructor strings, not from the row's item, so every
 * tapped row starts the detail screen with the same recipe, patient id and name.
 */
package com.bellalia.mediecinelibraryrealize.adapter;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bellalia.common.media.net.CustomImagerLoader;
import com.bellalia.common.utils.CommonUtils;
import com.bellalia.mediecinelibraryrealize.R;
import com.bellalia.mediecinelibraryrealize.activity.MediecDetialActivity;
import com.bellalia.mediecinelibraryrealize.entity.PatientMedieBoxs;
import com.bellalia.mediecinelibraryrealize.entity.PatientMedieBoxs.Info.RecipeDetailList;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.List;

public class MedieAdapter extends BaseAdapter {

	private Context mContext;
	/**
	 * The adapter owns this copy, filled by addAll in the constructor, so later adds or removes on
	 * the caller's list are not seen here.
	 */
	private List<RecipeDetailList> mRecipeDetailLists = new ArrayList<PatientMedieBoxs.Info.RecipeDetailList>();
	private String id_2;
	private String patientId;
	private String patientName;

	/**
	 * mRecipeDetailLists must not be null, because addAll is called on it directly.
	 */
	public MedieAdapter(Context context, List<RecipeDetailList> mRecipeDetailLists,String id_2,String patientId,String patientName) {
		this.mContext = context;
		this.mRecipeDetailLists.clear();
		this.mRecipeDetailLists.addAll(mRecipeDetailLists);
		this.id_2=id_2;
		this.patientId=patientId;
		this.patientName=patientName;
	}
	@Override
	public int getCount() {
		return mRecipeDetailLists.size();
	}

	@Override
	public Object getItem(int position) {
		return mRecipeDetailLists.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder vh = null;
		// A new row is inflated and its views are looked up once, then the holder is stored as the
		// tag so that reused rows skip findViewById.
		if (convertView == null) {
			vh = new ViewHolder();
			convertView = LayoutInflater.from(mContext).inflate(R.layout.item_meidie, null);
			vh.ivMedie = (ImageView) convertView.findViewById(R.id.ivMedie);
			vh.tvName = (TextView) convertView.findViewById(R.id.tvName);
			vh.vAll = (LinearLayout) convertView.findViewById(R.id.vAll);
			convertView.setTag(vh);
		}else{
			vh = (ViewHolder) convertView.getTag();
		}
		RecipeDetailList recipeDetailList = mRecipeDetailLists.get(position);
		if(recipeDetailList!=null){
			String url=recipeDetailList.goodsImageUrl;
			String goodsTitle=recipeDetailList.goodsTitle;
			// The same drawable is passed for both the loading and the failure image, so a missing
			// or failed URL looks the same as one still loading.
			CustomImagerLoader.getInstance().loadImage(vh.ivMedie, url,R.drawable.image_download_fail_icon ,R.drawable.image_download_fail_icon );
			String tradeName=recipeDetailList.goodsTradeName;
			String goodsGeneralName=recipeDetailList.goodsGeneralName;
			// The trade name takes priority over the general name when present; the fallback text
			// appears only when both are empty.
			if(!TextUtils.isEmpty(tradeName)){
				goodsGeneralName=tradeName;
			}
			if(TextUtils.isEmpty(goodsGeneralName)){
				vh.tvName.setText("无");
			}else{
				// Example: GBK uses 2 bytes per Chinese character, so a four-character name (8
				// bytes) shows whole and a five-character one (10 bytes) is shortened.
				try {
					// Names longer than 8 GBK bytes are cut to 7 bytes plus an ellipsis
					if(goodsGeneralName.getBytes("GBK").length<=8){
						vh.tvName.setText(goodsGeneralName);
					}else{
						goodsGeneralName = CommonUtils.getSubString(goodsGeneralName, 7, "GBK")+"...";
						vh.tvName.setText(goodsGeneralName);
					}
				} catch (UnsupportedEncodingException e) {
					e.printStackTrace();
				}catch(Exception e){
					e.printStackTrace();
				}
			}
			// A new listener is set on each bind, so a reused row does not keep the handler from
			// its earlier position.
			vh.vAll.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					Intent intent = new Intent(mContext, MediecDetialActivity.class);
					intent.putExtra("recipe_id",id_2);
					intent.putExtra("Patientid",patientId);
					intent.putExtra("name",patientName);
					mContext.startActivity(intent);
				}
			});
		}
		return convertView;
	}
	private class ViewHolder {
		LinearLayout vAll;
		ImageView ivMedie;
		TextView tvName;
	}

}
