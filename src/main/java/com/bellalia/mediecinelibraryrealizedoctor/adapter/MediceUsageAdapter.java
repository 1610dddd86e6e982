/*
 * Shows the usage options for a medicine as tappable text rows and tracks a checked option through
 * each entry's isCheck flag. Tapping a row unchecks every other entry, toggles the tapped one and
 * redraws. Checked rows get the selected background and white text, and the rest get the plain
 * style. getCheckedUsage reads the result back and falls back to the first entry when nothing is
 * checked.
 */
package com.bellalia.mediecinelibraryrealizedoctor.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.bellalia.mediecinelibraryrealizedoctor.R;
import com.bellalia.mediecinelibraryrealizedoctor.entity.GoodsUsagesGoods;

import java.util.List;

public class MediceUsageAdapter extends BaseAdapter {

	private Context mContext;
	private List<GoodsUsagesGoods> mList;
	public MediceUsageAdapter(Context mContext, List<GoodsUsagesGoods> list) {
		this.mContext = mContext;
		this.mList = list;
	}
	
	public void setList(List<GoodsUsagesGoods> list) {
		this.mList = list;
		notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		return mList == null ? 0 : mList.size();
	}

	@Override
	public Object getItem(int position) {
		return mList.get(position);
	}

	@Override
	public View getView(int position, View view, ViewGroup parent) {
		final ViewHolder holder ;
		if(view == null){
			holder = new ViewHolder();
			view = LayoutInflater.from(mContext).inflate(R.layout.item_chose_medice_usage, null);
			holder.usage_txt = (TextView) view.findViewById(R.id.usage_txt);
			view.setTag(holder);
		}else{
			holder = (ViewHolder) view.getTag();
		}
		
		final GoodsUsagesGoods goodsUsagesGoods = mList.get(position);
		if(goodsUsagesGoods != null){
			String patientTxt ;
			// The label is patients, two spaces, number+unit+times+"次", two spaces, then
			// "每次"+quantity+medieUnit. For example, number 3 and times 2 give "3" + unit + "2次".
			String timeTxt = goodsUsagesGoods.period.number + goodsUsagesGoods.period.unit +goodsUsagesGoods.times+"次";
			String useTxt = "每次"+goodsUsagesGoods.quantity + goodsUsagesGoods.period.medieUnit ;

			patientTxt = goodsUsagesGoods.patients + "  ";
			// The built text is stored back on the entity, so usageDes is filled for an entry once
			// its row has been shown.
			goodsUsagesGoods.usageDes = patientTxt + timeTxt+"  "+useTxt;
			holder.usage_txt.setText(goodsUsagesGoods.usageDes);
		}
		
		// The listener is attached even for a null entry, and its click handler returns early in
		// that case.
		holder.usage_txt.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View arg0) {
				if(goodsUsagesGoods == null){
					return;
				}
				// resetUsage skips the tapped entry, so its own state survives until the toggle
				// below. Tapping an already checked row therefore leaves no row checked.
				resetUsage(goodsUsagesGoods);
				if(goodsUsagesGoods.isCheck){
					goodsUsagesGoods.isCheck = false;
				}else{
					goodsUsagesGoods.isCheck = true;
				}
				
				// Redraws every row so the background and text colour match the new isCheck
				// values.
				notifyDataSetChanged();
			}
		});
		
		if(goodsUsagesGoods != null && goodsUsagesGoods.isCheck){
			holder.usage_txt.setBackgroundResource(R.drawable.bg_usage_s);
			holder.usage_txt.setTextColor(0xffffffff);
		}else{
			holder.usage_txt.setBackgroundResource(R.drawable.bg_usage_n);
			holder.usage_txt.setTextColor(Color.parseColor("#666666"));
		}
		return view;
	}

	class ViewHolder {
		TextView usage_txt;
	}
	
	public void resetUsage(GoodsUsagesGoods g){
		// With a null or empty list there is nothing to clear.
		if(mList == null || mList.isEmpty()){
			return;
		}
		
		for(int i= 0 ; i< mList.size() ; i++){
			GoodsUsagesGoods goodsUsagesGoods = mList.get(i);
			// Null entries are skipped, and the entry that equals g keeps its current isCheck
			// value.
			if(goodsUsagesGoods != null && !g.equals(goodsUsagesGoods)){
				goodsUsagesGoods.isCheck = false;
			}
		}
	}
	
	public GoodsUsagesGoods getCheckedUsage(){
		if(mList == null || mList.isEmpty()){
			return null;
		}
		
		GoodsUsagesGoods result = null;
		
		for(int i= 0 ; i< mList.size() ; i++){
			GoodsUsagesGoods goodsUsagesGoods = mList.get(i);
			if(goodsUsagesGoods.isCheck){
				result = goodsUsagesGoods;
				break;
			}
		}
		
		// When no entry is checked, the first entry is returned as the default choice.
		if(result == null){
			result = mList.get(0);
		}
		
		return result;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}
}
