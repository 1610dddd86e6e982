/*
 * Keeps two per-user recent-search histories in SharedPreferences, one of address models and one
 * of shop records. Each is a JSON array stored under a key ending in the current user id. A save
 * reads the stored list, drops an earlier equal entry, puts the new one first, trims to 20 and
 * writes back. Reads return null when nothing is stored or after clearing.
 */
package com.bellalia.mediecinelibraryrealize.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.bellalia.common.Cts;
import com.bellalia.common.json.JsonMananger;
import com.bellalia.common.utils.JumpHelper;
import com.bellalia.mediecinelibraryrealize.entity.LocationModel;
import com.bellalia.mediecinelibraryrealize.entity.RecomendData;

import java.util.ArrayList;
import java.util.List;

/**
 * 存储搜索地址的历史记录
 *
 */
public class SearchAddressHelper {

	public static SearchAddressHelper helper ;
	
	/**
	 * The preferences file is opened when the object is built, so Cts.getContext() must already be
	 * set by then.
	 */
	private SharedPreferences sp = Cts.getContext().getSharedPreferences( "mediec_shop", Context.MODE_PRIVATE);
	
	public void saveData ( LocationModel model ) {
		String oldData = sp.getString(getSpKey(), null);
		List<LocationModel> list = new ArrayList<LocationModel>();
		if (!TextUtils.isEmpty(oldData)) {
			list = JsonMananger.jsonToList(oldData, LocationModel.class);
		}
		//先查重
		//相同的去掉
		for(int i = 0 ; i <list.size() ; i++){
			// Entries match by address text, and only the first match is removed, since each save
			// already keeps the list free of repeats.
			if(list.get(i).getAddress().equals(model.getAddress())){
				list.remove(i);
				break ;
			}
		}
		
		
		list.add(0, model);
		final int MAX_LEN = 20;
		if (list.size() > MAX_LEN) {
			// The index stays at MAX_LEN because each removal shifts the next item down; 21
			// entries become 20 after one pass.
			for (int i = MAX_LEN; i < list.size();) {
				list.remove(i);
			}
		}
		String newData = JsonMananger.beanToJson(list);
		// commit() writes synchronously, so the caller waits until the list is stored.
		sp.edit().putString(getSpKey(), newData).commit();
	}
	
	public void saveShopData ( RecomendData data ) {
		String oldData = sp.getString(getShopSpKey(), null);
		List<RecomendData> list = new ArrayList<RecomendData>();
		if (!TextUtils.isEmpty(oldData)) {
			list = JsonMananger.jsonToList(oldData, RecomendData.class);
		}
		//先查重
		//相同的去掉
		for(int i = 0 ; i <list.size() ; i++){
			// Shop entries match by their id field rather than by address.
			if(list.get(i).id.equals(data.id)){
				list.remove(i);
				break ;
			}
		}
		
		
		list.add(0, data);
		final int MAX_LEN = 20;
		if (list.size() > MAX_LEN) {
			for (int i = MAX_LEN; i < list.size();) {
				list.remove(i);
			}
		}
		String newData = JsonMananger.beanToJson(list);
		sp.edit().putString(getShopSpKey(), newData).commit();
	}
	
	public List<LocationModel> getSearchHistory () {
		String data = sp.getString(getSpKey(), null) ;
		List<LocationModel> list = null;
		if (!TextUtils.isEmpty(data)) {
			list = JsonMananger.jsonToList(data, LocationModel.class) ;
		}
		return list;
	}
	
	public List<RecomendData> getSearchShopHistory () {
		String data = sp.getString(getShopSpKey(), null) ;
		List<RecomendData> list = null;
		if (!TextUtils.isEmpty(data)) {
			list = JsonMananger.jsonToList(data, RecomendData.class) ;
		}
		return list;
	}
	
	public void deleteAll () {
		// An empty string, not a removed key, is written; getSearchHistory then returns null
		// through its isEmpty check.
		sp.edit().putString(getSpKey(), "").commit();
	}
	
	public void deleteShopAll () {
		sp.edit().putString(getShopSpKey(), "").commit();
	}
	
	public static final String searchHistoryDataStr = "search_address_history_data" ;
	public static final String searchShopDataStr = "search_shop_history_data" ;
	
	private String getSpKey () {
		// The key is built from the user id at call time, so switching users switches histories.
		return searchHistoryDataStr + "_" + JumpHelper.method.getUserId();
	}
	private String getShopSpKey () {
		return searchShopDataStr + "_" + JumpHelper.method.getUserId();
	}
	
}
