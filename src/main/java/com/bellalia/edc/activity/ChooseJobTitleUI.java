/*
 * Job-title picker built on ChooseItemUI's hooks. It requests the title list with only the access
 * token and turns every entry into a row of type 3 with no further level. A click sends the chosen
 * item to the observer under observer_msg_choose and closes this screen.
 */
package com.bellalia.edc.activity;

import android.app.Activity;
import android.content.Intent;
import android.util.Log;

import com.bellalia.common.json.GJson;
import com.bellalia.common.utils.ToastUtil;
import com.bellalia.edc.http.bean.ChooseJobTitle2Bean;
import com.bellalia.edc.projectshare.ui.ChooseItemUI;
import com.bellalia.edc.utils.Constants;
import com.bellalia.imsdk.ImSdk;

import java.util.HashMap;
import java.util.Map;

/**
 * 选择职称
 *
 */
public class ChooseJobTitleUI extends ChooseItemUI {
	private static final String TAG = ChooseJobTitleUI.class.getSimpleName();
	public static final int observer_msg_choose = 1;
	
	
	
	
	
	@Override
	protected void init() {
		super.init();
		
		// Logs the hash code of ui, to tell instances apart in the log.
		Log.e(TAG, "aaa:" + ui.hashCode());
	}



	/**
	 * 打开UI
	 * @param activity
	 * @param titleName 标题名
	 * @param parentID 所属上级分类id
	 */
	public static void openUI(Activity activity, String titleName, String parentID) {
		Intent intent = new Intent(activity.getApplicationContext(), ChooseJobTitleUI.class);
		intent.putExtra("EXTRA_TITLE", titleName);
		intent.putExtra("EXTRA_ID", parentID);
		activity.startActivity(intent);
	}
	
	
	@Override
	protected String Override__getUrl() {
		String url = Constants.check_getTitles;
		
		Log.w(TAG, "Override__getUrl():" + url);
		
		return url;
	}



	@Override
	protected Map<String, String> Override_getParams() {
		// Only the access token is sent; no parent id is added to this request.
		Map<String, String> map = new HashMap<String, String>();
		map.put("access_token", ImSdk.getInstance().accessToken);
		
		return map;
	}



	@Override
	protected void Override_handlerHttpData(String result) {
		ChooseJobTitle2Bean parseObject = GJson.parseObject(result, ChooseJobTitle2Bean.class);
		if (parseObject != null) {
			if (parseObject.resultCode == 1) {
				Log.w(TAG, "result:" + result);
				
				if (parseObject.data != null) {
					for (ChooseJobTitle2Bean.Data y : parseObject.data) {
						Item item = new Item();
						item.isRoot = true;
						item.parentID = "0";
						
						item.id = y.id;
						item.name = y.name;
						item.type = 3;
						// Every title is a leaf, so every click is a final selection.
						item.isNext = false;
						item.object = y;
						
						mItems.add(item);
					}
				}
			}else {
				ToastUtil.showToast(context, parseObject.resultMsg);
			}
		}
	}
	
	
	@Override
	protected void Override__onItemClick(Item item) {
		if (item == null) {
			return;
		}
		
		Log.w(TAG, "Override__onItemClick():item.toString():" + item.toString());
		
		mObserverUtil.sendObserver(ui, Override__getObserverMsgId(), item);
		
		// Only this activity is finished after the observer is notified.
		finish();
	}
	
	
	@Override
	protected int Override__getObserverMsgId() {
		return observer_msg_choose;
	}



}
