/*
 * Abstract list adapter that shows each search-history entry as a tag text view and hands the
 * tapped entry's history text to the subclass's onItemClick.
 */
package com.bellalia.imsdk.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bellalia.imsdk.R;
import com.bellalia.imsdk.archive.entity.SearchFilesTagModel;

import java.util.List;

public abstract class SearchFilesTagAdapter extends FilesBaseAdapter{
	
	private List<SearchFilesTagModel> dataSet;
	private ViewHolder holder;
	public SearchFilesTagAdapter(Context context) {
		super(context);
	}
	
	/**
	 * Keeps the list by reference and does not notify observers, so the view needs a separate
	 * refresh; a null list gives a count of zero.
	 */
	public void addData(List<SearchFilesTagModel> dataSet){
		this.dataSet = dataSet;
	}
	
	class ViewHolder {
		TextView tag_btn;
	}


	@Override
	public int getCount() {
		return (dataSet == null) ? 0 : dataSet.size();
	}


	@Override
	public String getItem(int position) {
		// Returns the position as text rather than the model, e.g. position 3 gives "3".
		return "" + position;
	}


	@Override
	public long getItemId(int position) {
		return position;
	}


	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			holder = new ViewHolder();
			convertView = mInflater.inflate(R.layout.im_tagview, null);	
			holder.tag_btn = (TextView) convertView.findViewById(R.id.tag_btn);
			
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder)convertView.getTag();
		}
		
		final String history = dataSet.get(position).getHistory();
		holder.tag_btn.setText(history);
		holder.tag_btn.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// The history text is captured at bind time, so a recycled view reports the entry
				// it currently shows.
				onItemClick(history);
			}
		});

		return convertView;
	}
	
	
	public abstract void onItemClick(String history);
	
		
}
