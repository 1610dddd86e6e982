/*
 * Hospital picker built on ChooseItemUI's hooks. It requests hospitals for extra_id and turns each
 * one into a row of type 1 with no further level. The row's parentID is taken from the hospital's
 * country. Clicking the entry named "无所在医院" opens InputHospitalActivity to enter a hospital by
 * hand. Any other entry is sent to the observer, then ExitSelHospital's exit is called.
 */
package com.bellalia.edc.activity;

import android.app.Activity;
import android.content.Intent;
import android.util.Log;

import com.bellalia.common.json.GJson;
import com.bellalia.common.utils.ToastUtil;
import com.bellalia.edc.http.bean.ChooseOrganization2Bean;
import com.bellalia.edc.projectshare.ui.ChooseItemUI;
import com.bellalia.edc.utils.Constants;
import com.bellalia.healthplanlibrary.doctor.utils.ExitSelHospital;
import com.bellalia.imsdk.ImSdk;

import java.util.HashMap;
import java.util.Map;

public class ChooseOrganizationUI extends ChooseItemUI {
	
	private static final String TAG = ChooseOrganizationUI.class.getSimpleName();

	
	/**
	 * 打开UI
	 * @param activity 前一个UI
	 * @param titleName 本UI标题
	 * @param parentID 所属父分类ID
	 */
	public static void openUI(Activity activity, String titleName, String parentID) {
		
		Intent intent = new Intent(activity.getApplicationContext(), ChooseOrganizationUI.class);
		intent.putExtra("EXTRA_TITLE", titleName);
		intent.putExtra("EXTRA_ID", parentID);
		activity.startActivity(intent);
	}
	
	/**
	 * Same as the three-argument openUI, but also passes a "from" extra.
	 */
	public static void openUI(Activity activity, String titleName, String parentID,String from) {
		
		Intent intent = new Intent(activity.getApplicationContext(), ChooseOrganizationUI.class);
		intent.putExtra("EXTRA_TITLE", titleName);
		intent.putExtra("EXTRA_ID", parentID);
		intent.putExtra("from", from);
		activity.startActivity(intent);
	}
	
	
	
	@Override
	protected String Override__getUrl() {
		String url = Constants.check_getHospitals;
		
		Log.w(TAG, "Override__getUrl():" + url);
		
		return url;
	}



	@Override
	protected Map<String, String> Override_getParams() {
		Map<String, String> map = new HashMap<String, String>();
		map.put("access_token", ImSdk.getInstance().accessToken);
		// The + "" concatenation means the "id" key is always present, and a null extra_id is sent
		// as the text "null".
		map.put("id", extra_id+"");
		
		return map;
	}



	@Override
	protected void Override_handlerHttpData(String result) {
		ChooseOrganization2Bean parseObject = GJson.parseObject(result, ChooseOrganization2Bean.class);
		if (parseObject != null) {
			// resultCode 1 means success; any other code shows resultMsg as a toast, and an
			// unparseable response is ignored.
			if (parseObject.resultCode == 1) {
				Log.w(TAG, "result:" + result);
				if (parseObject.data != null) {
					for (ChooseOrganization2Bean.Data y: parseObject.data) {
						Item item = new Item();
						item.isRoot = true;
						// parentID holds the hospital's country value as a string, not a parent
						// row id.
						item.parentID = y.country + "";
						
						item.id = y.id;
						item.name = y.name;
						item.isNext = false;
						item.type = 1;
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
		
		// Matched on the exact display name; this row hands the item to InputHospitalActivity
		// instead of finishing the selection.
		if ("无所在医院".equals(item.name)) {
			Intent intent = new Intent(this, InputHospitalActivity.class);
			intent.putExtra("item", item);
			startActivity(intent);
			
		}else {
			Log.w(TAG, "Override__onItemClick():item.toString():" + item.toString());
			// Sends the item under message id 1, then calls ExitSelHospital's exit.
			mObserverUtil.sendObserver(ui, Override__getObserverMsgId(), item);
			ExitSelHospital.getInstance().exit();
		}
	}

	@Override
	protected int Override__getObserverMsgId() {
		return observer_msg_choose;
	}

	public static final int observer_msg_choose = 1;
}
