/*
 * Department picker built on ChooseItemUI's hooks: it supplies the request URL and parameters,
 * turns the response into Item rows and decides what a click does. Each department becomes a row
 * of type 2, marked as having children unless the server flags it as a leaf. Clicking a leaf sends
 * it to the observer and calls ExitSelHospital's exit. Clicking a parent opens another
 * ChooseDepartmentUI one level down. The entry named "其他科室" goes to InputHospitalActivity instead.
 */
package com.bellalia.edc.activity;

import android.app.Activity;
import android.content.Intent;
import android.util.Log;

import com.bellalia.common.json.GJson;
import com.bellalia.common.utils.ToastUtil;
import com.bellalia.edc.http.bean.ChooseDepartment2Bean;
import com.bellalia.edc.projectshare.ui.ChooseItemUI;
import com.bellalia.edc.utils.Constants;
import com.bellalia.healthplanlibrary.doctor.utils.ExitSelHospital;
import com.bellalia.imsdk.ImSdk;

import java.util.HashMap;
import java.util.Map;

/**
 * 选择科室
 *
 */
public class ChooseDepartmentUI extends ChooseItemUI {
	private static final String TAG = ChooseDepartmentUI.class.getSimpleName();
	
	/**
	 * 打开UI
	 * @param activity 前一个UI
	 * @param titleName 本UI标题
	 * @param parentID 所属父分类ID
	 */
	public static void openUI(Activity activity, String titleName, String parentID) {
		// The intent is built on the application context but started from the calling activity;
		// title and parent id travel as EXTRA_TITLE and EXTRA_ID.
		Intent intent = new Intent(activity.getApplicationContext(), ChooseDepartmentUI.class);
		intent.putExtra("EXTRA_TITLE", titleName);
		intent.putExtra("EXTRA_ID", parentID);
		activity.startActivity(intent);
	}
	
	
	
	@Override
	protected String Override__getUrl() {
		String url = Constants.check_getDepts;
		
		Log.w(TAG, "Override__getUrl():" + url);
		
		return url;
	}



	@Override
	protected Map<String, String> Override_getParams() {
		Map<String, String> map = new HashMap<String, String>();
		map.put("access_token", ImSdk.getInstance().accessToken);
		
		// The id is sent only when extra_id is non-empty, so the top-level request carries just
		// the access token.
		if (extra_id != null && extra_id.length() > 0) {
			Log.w(TAG, "Override_getParams():extra_id:" + extra_id);
			map.put("id", extra_id);
		}
		return map;
	}



	@Override
	protected void Override_handlerHttpData(String result) {
		ChooseDepartment2Bean parseObject = GJson.parseObject(result, ChooseDepartment2Bean.class);
		if (parseObject != null) {
			// resultCode 1 means success; any other code shows resultMsg as a toast, and an
			// unparseable response is ignored silently.
			if (parseObject.resultCode == 1) {
				Log.w(TAG, "result:" + result);
				
				if (parseObject.data != null) {
					for (ChooseDepartment2Bean.Data y : parseObject.data) {
						Item item = new Item();
						// Every row is marked as a root with parent "0", whatever level of the
						// tree is being shown.
						item.isRoot = true;
						item.parentID = "0";
						
						item.id = y.id;
						item.name = y.name;
						item.type = 2;		//科室
						
						// isLeaf 1 means no further level and 0 means one exists; any other value
						// leaves isNext as Item sets it by default.
						if (y.isLeaf == 1) {
							item.isNext = false;
							
						}else if (y.isLeaf == 0) {
							item.isNext = true;
						}
						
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
		
		Log.w(TAG, "Override__onItemClick():item.toString:" + item.toString());
		
		// Matched on the exact display name, so a renamed entry on the server would fall through
		// to the normal handling.
		if ("其他科室".equals(item.name)) {
			Intent intent = new Intent(this, InputHospitalActivity.class);
			intent.putExtra("item", item);
			startActivity(intent);
			
		}else {
			
			if (!item.isNext) {
				// Sends the item under message id 1 (observer_msg_choose), then calls
				// ExitSelHospital's exit.
				mObserverUtil.sendObserver(ui, Override__getObserverMsgId(), item);
				ExitSelHospital.getInstance().exit();
			}else {
				// Each deeper level is a new activity on the stack, with the clicked item's id as
				// its parent.
				openUI(ui, "选择科室二级分类", item.id);
			}
		}
	}



	@Override
	protected int Override__getObserverMsgId() {
		return observer_msg_choose;
	}



	public static final int observer_msg_choose = 1;
}
