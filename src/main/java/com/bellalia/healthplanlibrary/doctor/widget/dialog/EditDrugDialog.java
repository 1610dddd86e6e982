/*
 * Bottom dialog that shows one drug's title, manufacturer, pack specification and image, then
 * lists the usages fetched for it from the server. onCreate fills the header and asks
 * HttpCommClient for the drug's usages, passing mHandler and GETUSAGEBYID. The reply comes back as
 * a Message, and handleMessage feeds the rows from getItemData to EditDrugAdapter. Row taps mark
 * the selection and go to onItemClickListener. The cancel and add-usage views only call their
 * listeners and never close the dialog themselves.
 */
package com.bellalia.healthplanlibrary.doctor.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bellalia.common.utils.UIHelper;
import com.bellalia.common.widget.NoScrollerListView;
import com.bellalia.healthplanlibrary.R;
import com.bellalia.healthplanlibrary.doctor.adapter.EditDrugAdapter;
import com.bellalia.healthplanlibrary.doctor.http.HttpCommClient;
import com.bellalia.healthplanlibrary.doctor.http.bean.FindPackDrugViewData;
import com.bellalia.healthplanlibrary.doctor.http.bean.GetUsageByDrugIdData;
import com.bellalia.healthplanlibrary.doctor.http.bean.GetUsageByDrugIdResponsne;
import com.bellalia.healthplanlibrary.doctor.http.bean.Usages;
import com.bellalia.healthplanlibrary.doctor.utils.CommonUitls;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class EditDrugDialog extends Dialog implements View.OnClickListener {

	/**
	 * Sent with the request as the what code and matched in handleMessage to pick out its reply.
	 */
	private final int GETUSAGEBYID = 23333;

	private Context mContext;
	private RelativeLayout layout_add_usage;
	private ImageView btn_cancel,head_img;
	private TextView tv_name,tv_company,tv_info;
	private NoScrollerListView listview;
	private EditDrugAdapter adapter;
	private AdapterView.OnItemClickListener onItemClickListener;
	/**
	 * Kept only for callers through its getter and setter; nothing in this class reads it.
	 */
	private int executeTime;
	private FindPackDrugViewData data;
	/**
	 * Built without a Looper argument, so it runs on the looper of the thread that creates the
	 * dialog; the adapter and toast calls need that to be the main thread.
	 */
	private Handler mHandler=new Handler(){
		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {
				case GETUSAGEBYID: // 修改药品用法结果
					// An arg1 of 1 is handled as a reply carrying the response in obj; any other
					// arg1 shows obj as toast text.
					if (1 == msg.arg1) {
						if (null == msg.obj) {
							break;
						}
						GetUsageByDrugIdResponsne response = (GetUsageByDrugIdResponsne) msg.obj;
						// A failed response or one without data leaves the list unchanged.
						if (null != response && response.isSuccess() && response.getData() != null) {
							// The data field from the constructor is the template copied into
							// every row.
							adapter.setDataSet(getItemData(data,response.getData()));
							adapter.notifyDataSetChanged();
						}
					} else {
						UIHelper.ToastMessage(mContext, String.valueOf(msg.obj));
					}
			}
		}
	};

	/**
	 * Leaves data null, so onCreate shows no drug details and makes no request.
	 */
	public EditDrugDialog(Context context, int theme) {
		super(context, theme);
		this.mContext = context;
	}

	public EditDrugDialog(Context context, FindPackDrugViewData data) {
		super(context, R.style.bottom_dialog);
		this.mContext = context;
		this.data = data;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.setContentView(R.layout.layout_dialog_drug);

		Window window = getWindow();
		WindowManager.LayoutParams params = window.getAttributes();
		params.flags = WindowManager.LayoutParams.FLAG_DIM_BEHIND;
		params.dimAmount = 0.5f;
		window.setGravity(Gravity.BOTTOM);
		window.setAttributes(params);
		window.setLayout(RelativeLayout.LayoutParams.MATCH_PARENT,
				RelativeLayout.LayoutParams.WRAP_CONTENT);

		tv_name = (TextView) findViewById(R.id.tv_name);
		tv_company = (TextView) findViewById(R.id.tv_company);
		tv_info = (TextView) findViewById(R.id.tv_info);
		head_img = (ImageView) findViewById(R.id.head_img);
		btn_cancel = (ImageView) findViewById(R.id.btn_cancel);
		btn_cancel.setOnClickListener(this);

		layout_add_usage = (RelativeLayout) findViewById(R.id.layout_add_usage);
		layout_add_usage.setOnClickListener(this);

		adapter = new EditDrugAdapter(mContext);
		listview = (NoScrollerListView) findViewById(R.id.listview);
		listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				// The selection is marked and forwarded only when a listener is set; otherwise
				// taps change nothing.
				if(onItemClickListener!=null){
					adapter.setSelPosition(position);
					adapter.notifyDataSetChanged();
					onItemClickListener.onItemClick(parent,view,position,id);
				}
			}
		});
		listview.setAdapter(adapter);

		// Only the constructor that takes a drug sets data; its goods id is sent as text to fetch
		// the usages.
		if (null != data){
			tv_name.setText(data.getTitle());
			tv_company.setText(data.getManufacturer());
			tv_info.setText(data.getPackSpecification());
			ImageLoader.getInstance().displayImage(data.getImageUrl(),head_img, CommonUitls.getOptions());
			HttpCommClient.getInstance().getUsageByDrugId1(mContext,mHandler,GETUSAGEBYID,String.valueOf(data.getGoodsId()));
		}
	}

	/**
	 * One row per usage, each copying the drug's fields (its list position too, so the edit goes
	 * back to that row) and carrying that usage. No usages, or
	 * null goodsData, gives an empty list.
	 */
	private List<FindPackDrugViewData> getItemData(FindPackDrugViewData data, GetUsageByDrugIdData goodsData){
		// A new list on each call, so each reply replaces the rows rather than adding to them.
		List<FindPackDrugViewData> list = new CopyOnWriteArrayList<>();
		if (null != goodsData){
			List<Usages> usages = goodsData.getUsages();
			if (null != usages && usages.size() > 0){
				for (Usages usage : usages){
					FindPackDrugViewData newData = new FindPackDrugViewData();
					newData.setManufacturer(data.getManufacturer());
					newData.setGeneralName(data.getGeneralName());
					newData.setImageUrl(data.getImageUrl());
					newData.setGoodsId(data.getGoodsId());
					newData.setPackSpecification(data.getPackSpecification());
					newData.setSpecification(data.getSpecification());
					newData.setPosition(data.getPosition());
					newData.setReminder(data.getReminder());
					newData.setDateSeq(data.getDateSeq());
					newData.setTitle(data.getTitle());
					newData.setTotalQuantity(data.getTotalQuantity());
					newData.setUsage(usage);
					list.add(newData);
				}
			}
		}
		return list;
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		// Closes on any touch the dialog's views leave unhandled, such as one outside its window.
		this.dismiss();
		return true;
	}

	@Override
	public void onClick(View v) {
		// Neither branch dismisses; a listener that wants the dialog closed must call dismiss
		// itself.
		int id = v.getId();
		if (id == R.id.btn_cancel) {
			if(cancelListener!=null){
				cancelListener.onClick(v);
			}
		} else if (id == R.id.layout_add_usage) {
			if(addListener!=null){
				addListener.onClick(v);
			}
		}
	}

	private View.OnClickListener addListener;
	private View.OnClickListener cancelListener;

	public View.OnClickListener getAddListener() {
		return addListener;
	}

	public void setAddListener(View.OnClickListener addListener) {
		this.addListener = addListener;
	}

	public View.OnClickListener getCancelListener() {
		return cancelListener;
	}

	public void setCancelListener(View.OnClickListener cancelListener) {
		this.cancelListener = cancelListener;
	}

	public AdapterView.OnItemClickListener getOnItemClickListener() {
		return onItemClickListener;
	}

	public void setOnItemClickListener(AdapterView.OnItemClickListener onItemClickListener) {
		this.onItemClickListener = onItemClickListener;
	}

	public int getExecuteTime() {
		return executeTime;
	}

	public void setExecuteTime(int executeTime) {
		this.executeTime = executeTime;
	}
}
