/*
 * Shows a form for adding a new consignee address or editing an existing one, and sends it to the
 * server through `mAction`. `initData` reads the launch intent and prepares the `AddressInfo`
 * model; `initView` then binds the views, and `setData` fills them in edit mode. In add mode a
 * location fix may fill in the region until the user picks one from `ChangeAddressPopupWindow`.
 * Submitting validates the fields and copies them into the model, then issues an add, edit or
 * delete request code. A successful response hands the model back to the caller with `RESULT_OK`.
 */
package com.bellalia.mediecinelibraryrealize.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.CompoundButton.OnCheckedChangeListener;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.baidu.location.BDLocation;
import com.bellalia.common.http.BaseResponse;
import com.bellalia.common.http.HttpException;
import com.bellalia.common.utils.StringUtils;
import com.bellalia.common.utils.ToastUtil;
import com.bellalia.common.widget.UISwitchButton;
import com.bellalia.common.widget.dialog.MessageDialog;
import com.bellalia.common.media.utils.ToastUtils;
import com.bellalia.common.media.config.UserInfo;
import com.bellalia.mediecinelibraryrealize.R;
import com.bellalia.mediecinelibraryrealize.entity.AddressInfo;
import com.bellalia.mediecinelibraryrealize.utils.AddressUtils;
import com.bellalia.mediecinelibraryrealize.utils.BaiduMapHelper;
import com.bellalia.mediecinelibraryrealize.utils.BaiduMapHelper.OnLocSuccess;
import com.bellalia.mediecinelibraryrealize.view.ChangeAddressPopupWindow;
import com.bellalia.mediecinelibraryrealize.view.ChangeAddressPopupWindow.OnAddressListener;

/**
 * 添加编辑新地址
 */
public class AddNewAddressActivity extends HaveTitleBaseActivity implements OnCheckedChangeListener {
	/**
	 * Request codes routed through `doInBackground`, `onSuccess` and `onFailure` to pick the
	 * server call and its messages.
	 */
	private static final int REQUEST_ADD = 1001;
	private static final int REQUEST_EDIT = 1002;
	private static final int REQUEST_DELETE = 1003;
	/**传递标记*/
	public static final String VIEW_TRANSMIT_FLAG = "flag";
	/**传递地址详情信息 Key*/
	public static final String VIEW_TRANSMIT_INFO = "addressInfo";
	/**传递默认标记*/
	public static final String VIEW_IS_FIRST = "isfirst";
	/**编辑地址*/
	public static final int EDIT = 1;
	/**新增地址*/
	public static final int ADD = 2;
	/**跳转标记*/
	private int flag;
	/**姓名*/
	private EditText name_et;
	/**电话*/
	private EditText phone_et;
	/**地址*/
	private TextView address_txt;
	/**详细地址*/
	private EditText detail_address_et;
	/**是否设为默认*/
	private UISwitchButton default_sbtn;
	/**添加地址按钮*/
	private Button add_address_btn;
	/**
	 * Model that is edited in place by the region popup, the default switch and `setAddressInfo`,
	 * then sent to the server and returned to the caller.
	 */
	private AddressInfo addressInfo;
	/**新建第一条地址为默认地址*/
	private boolean isFirst = false;
	/**是否改变*/
	private boolean isChanged = false;
	/**是否设为默认*/
	private int setDefault = 0;
	/**
	 * Confirmation for deleting the address; it is created each time the right title button is
	 * pressed.
	 */
	private MessageDialog deleteDialog;
	private MessageDialog returnDialog;
	private RelativeLayout address_layout;
	private ChangeAddressPopupWindow mChangeAddressPopWindow;
	private BaiduMapHelper mapHelper;
	/**
	 * Wheel indexes passed to the region popup in `setLoc`; `selectItem` and `setCurrentCity`
	 * overwrite these starting values.
	 */
	private int mAreaFirstIndex = 18;
	private int mAreaSecondIndex = 2;
	private int mAreaThirdIndex = 3;
	private boolean isFirstLoc = true;// 是否首次定位
	/**选中标记*/
	private boolean isChoice;
	/**
	 * Region text of the address being edited, computed once in `initData`; `checkChange` compares
	 * the label against it to detect a region change.
	 */
	private String oldAddress = "";

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// `initData` must run before `initView`, which reads `flag` to choose the title. `setData`
		// must run last because it writes into views that `initView` looks up.
		super.onCreate(savedInstanceState);
		setContentView(R.layout.mediec_add_new_address);
		initData();
		initView();
		setData();
	}
	
	private void initView () {
		if (flag == EDIT) {
			setTitle(getString(R.string.edit_consignee_address));
			setBtnRight(getString(R.string.delete));
		} else {
			setTitle(getString(R.string.add_consignee_address));
		}
		
		name_et = getViewById(R.id.name_et);
		// Any edit re-evaluates whether the submit button may be enabled.
		name_et.addTextChangedListener(new TextWatcher() {
			
			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
				
			}
			
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {
				
			}
			
			@Override
			public void afterTextChanged(Editable s) {
				checkSubmit();
			}
		});
		
		phone_et = getViewById(R.id.phone_et);
		phone_et.addTextChangedListener(new TextWatcher() {
			
			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
				
			}
			
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {
				
			}
			
			@Override
			public void afterTextChanged(Editable s) {
				checkSubmit();
			}
		});
		
		address_txt = getViewById(R.id.address_txt);
		
		detail_address_et = getViewById(R.id.detail_address_et);
		detail_address_et.addTextChangedListener(new TextWatcher() {
			
			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
				
			}
			
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {
				
			}
			
			@Override
			public void afterTextChanged(Editable s) {
				// `checkChange` recomputes `isChanged` from scratch, so this flag only matters
				// until then.
				isChanged = true;
				checkSubmit();
			}
		});
		address_layout = getViewById(R.id.address_layout);
		address_layout.setOnClickListener(this);
		
		default_sbtn = getViewById(R.id.default_sbtn);
		default_sbtn.setOnCheckedChangeListener(this);
		
		add_address_btn = getViewById(R.id.add_address_btn);
		add_address_btn.setOnClickListener(this);// 提交新增地址/编辑地址
		
		// Sets the initial disabled state. Later `setText` calls in `setData` fire the watchers
		// and re-check it.
		checkSubmit();
	}
	
	private void initData() {
		Intent intent = getIntent();
		// A missing flag is treated as `ADD`.
		flag = intent.getIntExtra(VIEW_TRANSMIT_FLAG, ADD);
		if (flag == EDIT) {// 编辑收货地址 传过来的是Address对象
			addressInfo = (com.bellalia.mediecinelibraryrealize.entity.AddressInfo) intent.getSerializableExtra(VIEW_TRANSMIT_INFO);
			// In edit mode the intent must carry an `AddressInfo`; its province, city and county
			// are turned into display text for later change detection.
			oldAddress = AddressUtils.getAddress(this, addressInfo.getAreaProvince(), addressInfo.getAreaCity(), addressInfo.getAreaCounty());
		} else {// 添加收货地址,是否是第一条收货记录
			isFirst = intent.getBooleanExtra(VIEW_IS_FIRST, false);
			addressInfo = new com.bellalia.mediecinelibraryrealize.entity.AddressInfo();
			addressInfo.setUserId(UserInfo.getInstance(this).getId());
			// The type starts at 2 (default) here; `setData` then settles it to 2 or 1 depending
			// on `isFirst`.
			addressInfo.setType(2);
			// 设置当前地址
			initLocation();
		}
	}
	
	private void setData() {
		if (flag == EDIT && addressInfo != null) {
			if (!TextUtils.isEmpty(addressInfo.getName())) {
				name_et.setText(addressInfo.getName());
			}
			if (!TextUtils.isEmpty(addressInfo.getContactPhone())) {
				phone_et.setText(addressInfo.getContactPhone());
			}
			if (!TextUtils.isEmpty(addressInfo.getLocation())) {
				address_txt.setText(AddressUtils.getAddress(this, addressInfo.getAreaProvince(), addressInfo.getAreaCity(), addressInfo.getAreaCounty()));
				setBlackFont();
			}
			if (!TextUtils.isEmpty(addressInfo.getAddress())) {
				detail_address_et.setText(addressInfo.getAddress());
			}
			// Keeps the type as loaded, so `checkChange` can tell whether the default switch was
			// toggled; `onCheckedChanged` alters only `addressInfo`.
			setDefault = addressInfo.getType();
			// Type 2 means default. A default address keeps the switch checked and disabled, so it
			// cannot be turned off here.
			if (2 == addressInfo.getType()) {
				default_sbtn.setChecked(true);
				default_sbtn.setEnabled(false);
			} else {
				default_sbtn.setChecked(false);
			}
			
			// Builds the popup from the stored region names so that `setCurrentCity` can copy its
			// resolved region and wheel indexes into the model and fields.
			mChangeAddressPopWindow = new ChangeAddressPopupWindow(this, addressInfo.getAreaProvince(), addressInfo.getAreaCity(), addressInfo.getAreaCounty(), true);
			mChangeAddressPopWindow.setCurrentLocal(addressInfo.getAreaProvince(), addressInfo.getAreaCity(), addressInfo.getAreaCounty());
			setCurrentCity();
		} else {
			// The first address a user adds is forced to be the default; otherwise it starts as
			// non-default (type 1).
			if (isFirst) {
				default_sbtn.setEnabled(false);
				default_sbtn.setChecked(true);
				addressInfo.setType(2);
			} else {
				default_sbtn.setChecked(false);
				addressInfo.setType(1);
			}
		}
	}

	private void setBlackFont() {
		address_txt.setTextColor(getResources().getColor(R.color.gray_333333));
	}
	
	private void checkChange() {
		// Fields are trimmed before comparing with the model. A null stored name, phone or detail
		// never equals the text, so it counts as changed.
		isChanged = 
		(!name_et.getText().toString().trim().equals(addressInfo.getName()) 
		|| !phone_et.getText().toString().trim().equals(addressInfo.getContactPhone())
		|| !address_txt.getText().toString().equals(oldAddress)
		|| !detail_address_et.getText().toString().trim().equals(addressInfo.getAddress())
		|| setDefault != addressInfo.getType());
		
		if (isChanged) {
			// The first button discards the edits and finishes; the second only closes the dialog
			// and stays on the form.
			returnDialog = new MessageDialog(this, null, getString(R.string.mediec_yes), getString(R.string.mediec_no), getString(R.string.cancel_option), false);
			returnDialog.setBtn2ClickListener(new OnClickListener() {
				
				@Override
				public void onClick(View v) {
					returnDialog.dismiss();
				}

			});
			returnDialog.setBtn1ClickListener(new OnClickListener() {
				
				@Override
				public void onClick(View v) {
					returnDialog.dismiss();
					finish();
				}
			});
			returnDialog.show();
		} else {
			finish();
		}
	}
	
	/**
	 * 选择所在地区
	 */
	private void setLoc() {
		// Hides the keyboard first so the popup shown at the bottom is not covered by it.
		InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE); 
		imm.hideSoftInputFromWindow(name_et.getWindowToken(), 0);

		// A new popup is built each time, opened at the last saved wheel indexes.
		mChangeAddressPopWindow = new ChangeAddressPopupWindow(this, mAreaFirstIndex, mAreaSecondIndex, mAreaThirdIndex);
		mChangeAddressPopWindow.showAtLocation(name_et, Gravity.BOTTOM, 0, 0);
		mChangeAddressPopWindow.setAddressListener(new OnAddressListener() {

			@Override
			public void onClick(String province, String city, String area, String address) {
				// The chosen region goes straight into the model and the label; the label text
				// later becomes the model's location in `setAddressInfo`.
				addressInfo.setAreaProvince(province);
				addressInfo.setAreaCity(city);
				addressInfo.setAreaCounty(area);
				addressInfo.setLocation(address);
				address_txt.setText(address);
				setBlackFont();
				checkSubmit();
			}
			
			@Override
			public void selectItem(int mAreaFirstIndex, int mAreaSecondIndex, int mAreaThirdIndex) {
				AddNewAddressActivity.this.mAreaFirstIndex = mAreaFirstIndex;
				AddNewAddressActivity.this.mAreaSecondIndex = mAreaSecondIndex;
				AddNewAddressActivity.this.mAreaThirdIndex = mAreaThirdIndex;
				
				// Marks a manual choice so a later location fix does not replace it.
				isChoice = true;
			}
			
		});
		
	}
	
	/**
	 * 设置当前地址
	 */
	private void initLocation() {
		mapHelper = new BaiduMapHelper();
		mapHelper.setRequestLocationListener(new OnLocSuccess() {
			
			@Override
			public void locSuccess(BDLocation location) {
				if (location == null)
					return;
				// Only GPS, network or cached fixes are used; other result types are ignored.
				if (location.getLocType() == BDLocation.TypeGpsLocation
						|| location.getLocType() == BDLocation.TypeNetWorkLocation
						|| location.getLocType() == BDLocation.TypeCacheLocation) {
					// Only the first usable fix fills the region. Any later usable fix stops
					// location updates.
					if (isFirstLoc) {
						isFirstLoc = false;
						
						// 存储当前位置
						if (!isChoice) {
							String province = location.getProvince();
							String city = location.getCity();
							// An empty district becomes "" so only province and city are appended.
							// For example, a fix with no district yields the province text
							// followed by the city text.
							String area = TextUtils.isEmpty(location.getDistrict()) ? "" : location.getDistrict();
							
							StringBuffer address = new StringBuffer().append(province).append(city).append(area);
							mChangeAddressPopWindow = new ChangeAddressPopupWindow(AddNewAddressActivity.this, province, city, area);
							mChangeAddressPopWindow.setCurrentLocal(province, city, area);
							addressInfo.setLocation(address.toString());
							setCurrentCity();
						}
						
					} else {
						if (mapHelper != null) {
							mapHelper.locationFinish();
						}
					}
				}
			}
		});
		// Results arrive through the `locSuccess` callback registered above.
		mapHelper.requestLocation(AddNewAddressActivity.this, 0);
	}
	
	/**
	 * 设置当前选中城市
	 */
	private void setCurrentCity() {
		// Reads the region and indexes resolved by the current popup, so `mChangeAddressPopWindow`
		// must be assigned first. Both callers build one just before calling this.
		addressInfo.setAreaProvince(mChangeAddressPopWindow.areaProvince);
		addressInfo.setAreaCity(mChangeAddressPopWindow.areaCity);
		addressInfo.setAreaCounty(mChangeAddressPopWindow.areaCounty);
		
		mAreaFirstIndex = mChangeAddressPopWindow.mAreaFirstIndex;
		mAreaSecondIndex = mChangeAddressPopWindow.mAreaSecondIndex;
		mAreaThirdIndex = mChangeAddressPopWindow.mAreaThirdIndex;
	}
	
	/**
	 * 检查是否能提交
	 */
	private void checkSubmit() {
		// The button is enabled only when all four fields are non-empty and the region label is
		// not the `please_choice` text. For example, a name and phone with the label still showing
		// `please_choice` leaves it disabled.
		boolean enabled = !(TextUtils.isEmpty(name_et.getText().toString())
				|| TextUtils.isEmpty(phone_et.getText().toString())
				|| TextUtils.isEmpty(address_txt.getText().toString())
				|| TextUtils.isEmpty(detail_address_et.getText().toString())
				|| getString(R.string.please_choice).equals(address_txt.getText().toString()));
		add_address_btn.setEnabled(enabled);
	}
	
	/**
	 * 设置地址信息
	 */
	private void setAddressInfo() {
		// Copies the raw, untrimmed text. The location is taken from the region label, overriding
		// any value set by the popup or the location fix.
		addressInfo.setName(name_et.getText().toString());
		addressInfo.setContactPhone(phone_et.getText().toString());
		addressInfo.setLocation(address_txt.getText().toString());
		addressInfo.setAddress(detail_address_et.getText().toString());
	}
	
	/**
	 * 返回到列表界面
	 */
	private void returnUpPage() {
		Intent intent = new Intent();
		// The caller receives the model as sent, with the same `addressInfo` returned after an
		// add, an edit or a delete.
		intent.putExtra(VIEW_TRANSMIT_INFO, addressInfo);
		setResult(Activity.RESULT_OK, intent);
		finish();
	}

	@Override
	protected void rightClick(View v) {
		super.rightClick(v);// 删除
		// The title's right button is set only in edit mode, so deletion applies to an existing
		// address.
		deleteDialog = new MessageDialog(this, null, getString(R.string.sure), getString(R.string.cancel), getString(R.string.delete_address), false);
		deleteDialog.setBtn2ClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				deleteDialog.dismiss();
			}
		});
		deleteDialog.setBtn1ClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				deleteDialog.dismiss();
				// The progress dialog opened here is closed in `onSuccess` or `onFailure`.
				showDialog();
				request(REQUEST_DELETE);
			}
		});
		deleteDialog.show();
	}

	@Override
	public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
		// Checked maps to type 2 (default) and unchecked to type 1, the same coding `setData`
		// reads.
		if (buttonView.getId() == R.id.default_sbtn) {
			if (isChecked) {
				addressInfo.setType(2);
			} else {
				addressInfo.setType(1);
			}
		}
	}
	
	@Override
	public void onClick(View v) {
		super.onClick(v);
		int id = v.getId();
		if (id == R.id.address_layout) {
			setLoc();
		} else if (id == R.id.add_address_btn) {// 提交新增地址/编辑地址
            // Repeats the checks behind the button's enabled state and adds a phone-format check.
            // Only the first failing field is reported.
            if (TextUtils.isEmpty(name_et.getText().toString())) {
                ToastUtil.showToast(this, getResources().getString(R.string.input_consignee_name));
                return;
            }
            if (TextUtils.isEmpty(phone_et.getText().toString())) {
                ToastUtil.showToast(this, getResources().getString(R.string.input_consignee_phone));
                return;
            }
            if (!StringUtils.isPhoneNumber(phone_et.getText().toString())){
                ToastUtil.showToast(this, getResources().getString(R.string.input_right_phone));
                return;
            }
            if (TextUtils.isEmpty(address_txt.getText().toString()) || getString(R.string.please_choice).equals(address_txt.getText().toString())) {
                ToastUtil.showToast(this, getResources().getString(R.string.input_consignee_address));
                return;
            }
            if (TextUtils.isEmpty(detail_address_et.getText().toString())) {
                ToastUtil.showToast(this, getResources().getString(R.string.input_consignee_detail_address));
                return;
            }
            // 提交新增地址/编辑地址
            setAddressInfo();
            // The same model goes to either the edit or the add request, chosen by the launch
            // flag.
            if (EDIT == flag) {	//编辑
            	showDialog();
            	request(REQUEST_EDIT);
            } else {//新增
            	showDialog();
            	request(REQUEST_ADD);
            }
		}
	}
	
	@Override
	public void leftBack() {
		// In edit mode, backing out goes through the unsaved-changes check instead of closing
		// directly.
		if (EDIT == flag) {
			checkChange();
		} else {
			super.leftBack();
		}
	}
	
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		boolean result = false;
		// For the back key in edit mode the superclass handler is skipped, so `checkChange` alone
		// decides whether the screen finishes.
		if (EDIT == flag && keyCode == KeyEvent.KEYCODE_BACK) {// 编辑收货地址
			checkChange();
		} else {
			result = super.onKeyDown(keyCode, event);
		}
		return result;
	}
	
	@Override
	protected void onDestroy() {
		if (mapHelper != null) {
			// Stops location updates so the callback no longer runs on a destroyed screen.
			mapHelper.locationFinish();
		}
		super.onDestroy();
	}

	@Override
	public Object doInBackground(int requestCode) throws HttpException {
		// Each request code used in this class maps to one `mAction` call. Delete sends only the
		// address id; other codes fall through to the superclass.
		switch (requestCode) {
			case REQUEST_ADD:
				return mAction.addAddress(addressInfo);
			case REQUEST_EDIT:
				return mAction.editAddress(addressInfo);
			case REQUEST_DELETE:
				return mAction.deleteAddress(addressInfo.getId());
		}
		return super.doInBackground(requestCode);
	}
	
	@Override
	public void onSuccess(int requestCode, Object result) {
		super.onSuccess(requestCode, result);
		dismissDialog();
		switch (requestCode) {
			case REQUEST_ADD:
				// A null result is treated as a data failure. A response that is not a success
				// shows the server message, or a fixed fallback when that message is empty.
				if (result != null) {
					BaseResponse baseResponse = (BaseResponse)result;
					if (baseResponse.isSuccess()) {
						ToastUtils.showToast(this, getString(R.string.mediec_add_succ));
						returnUpPage();
					} else {
						ToastUtils.showToast(this, TextUtils.isEmpty(baseResponse.getResultMsg()) ? getString(R.string.mediec_add_failed) : baseResponse.getResultMsg());
					}
				} else {
					ToastUtil.showToast(this, getResources().getString(R.string.data_failed));
				}
				break;
			case REQUEST_EDIT:
				if (result != null) {
					BaseResponse baseResponse = (BaseResponse)result;
					if (baseResponse.isSuccess()) {
						ToastUtils.showToast(this, getString(R.string.mediec_edit_succ));
						returnUpPage();
					} else {
						ToastUtils.showToast(this, TextUtils.isEmpty(baseResponse.getResultMsg()) ? getString(R.string.mediec_edit_failed) : baseResponse.getResultMsg());
					}
				} else {
					ToastUtil.showToast(this, getResources().getString(R.string.data_failed));
				}
				break;
			case REQUEST_DELETE:
				if (result != null) {
					BaseResponse baseResponse = (BaseResponse)result;
					if (baseResponse.isSuccess()) {
						ToastUtils.showToast(this, getString(R.string.mediec_delete_succ));
						// A successful delete also returns `RESULT_OK` with the model, like add
						// and edit.
						returnUpPage();
					} else {
						ToastUtils.showToast(this, TextUtils.isEmpty(baseResponse.getResultMsg()) ? getString(R.string.mediec_delete_failed) : baseResponse.getResultMsg());
					}
				} else {
					ToastUtil.showToast(this, getResources().getString(R.string.data_failed));
				}
				break;
		}
	}
	
	@Override
	public void onFailure(int requestCode, int error, Object msg) {
		super.onFailure(requestCode, error, msg);
		dismissDialog();
		// Every request code gets the same generic failure message.
		ToastUtil.showToast(this, getResources().getString(R.string.data_failed));
	}
	
}
