/*
 * Keeps file-search history per user in the private "my_files" SharedPreferences, as one JSON
 * string under search_history_data plus the user id. The JSON maps each history text to an array
 * holding that text and its timestamp, so saving the same text again only replaces its timestamp.
 * getSearchHistory sorts entries by the model's natural ordering and, when more than 20 are
 * stored, rewrites storage with the first 20. deleteAll stores an empty string, which both readers
 * treat as no data.
 */
package com.bellalia.imsdk.archive;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.bellalia.common.Cts;
import com.bellalia.common.utils.JumpHelper;
import com.bellalia.imsdk.archive.entity.SearchFilesTagModel;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class FilesSearchHelper {
	private SharedPreferences sp = Cts.getContext().getSharedPreferences("my_files", Context.MODE_PRIVATE);
	public static final String searchHistoryDataStr = "search_history_data";
	public static FilesSearchHelper helper;
	
	/**
	 * 保存搜文件的History
	 */
	public void saveData(SearchFilesTagModel model){
		String data = sp.getString(getSpKey(), null);
		try {
			if (!TextUtils.isEmpty(data)) {
				// 已经存在data
				boolean addToExistData = false;
				JSONObject json = new JSONObject(data);
				Iterator<String> itr = json.keys();
				while (itr.hasNext()) {
					String key = itr.next();
					// The loop only finds an existing key; both branches end with json.put under
					// the history text, so an existing entry is overwritten in place.
					if (key.equals(model.getHistory())) { // 如果历史记录中有，就更新时间
						JSONArray array = new JSONArray();
						array.put(0, model.getHistory());
						array.put(1, model.getTimeStamp());
						json.put(key, array);
						addToExistData = true;
						break;
					}
				}
				if (!addToExistData) {
					JSONArray array = new JSONArray();
					array.put(0, model.getHistory());
					array.put(1, model.getTimeStamp());
					json.put(model.getHistory(), array);
				}
				sp.edit().putString(getSpKey(), json.toString()).commit();
			} else {
				JSONObject json = new JSONObject();
				JSONArray array = new JSONArray();
				array.put(0, model.getHistory());
				array.put(1, model.getTimeStamp());
				json.put(model.getHistory(), array);
				sp.edit().putString(getSpKey(), json.toString()).commit();
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}
	/**
	 * 获取search的历史记录
	 */
	public List<SearchFilesTagModel> getSearchHistory(){
		String data = sp.getString(getSpKey(), null);
		// Stays null when nothing is stored; a JSONException is only logged, and whatever was
		// collected so far is returned.
		List<SearchFilesTagModel> list = null;
		try {
			if (!TextUtils.isEmpty(data)) {
				JSONObject json = new JSONObject(data);
				Iterator<String> itr = json.keys();
				list = new ArrayList<SearchFilesTagModel>();
				while (itr.hasNext()) {
					String key = itr.next();
					JSONArray array = json.getJSONArray(key);
					if (array != null && array.length() > 0) {
						SearchFilesTagModel model = new SearchFilesTagModel();
						model.setHistory(array.getString(0));
						model.setTimeStamp(array.getLong(1));
						list.add(model);
					}
				}
				Collections.sort(list);
				// E.g. 25 stored entries are sorted, the first 20 are written back and returned,
				// and the other 5 are dropped from storage.
				if(list.size()>20){
					JSONObject keptJson = new JSONObject();
					List<SearchFilesTagModel> kept =  new ArrayList<SearchFilesTagModel>();
					for(int i=0;i<20;i++){
						JSONArray array = new JSONArray();
						SearchFilesTagModel model = list.get(i);
						array.put(0, model.getHistory());
						array.put(1, model.getTimeStamp());
						keptJson.put(model.getHistory(), array);
						kept.add(model);
					}
					sp.edit().putString(getSpKey(), keptJson.toString()).commit();//20个完了清除剩下的
					list.clear();
					list.addAll(kept);
				}
			} 
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return list;
	}
	
	public void deleteAll() {
		sp.edit().putString(getSpKey(), "").commit();
	}
	private String getSpKey() {
		// The user id in the key keeps each user's history separate.
		return searchHistoryDataStr + "_" + JumpHelper.method.getUserId();
	}

}
