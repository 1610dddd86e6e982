/*
 * Bottom bar for a drug picker that shows how many units are selected, lists the chosen drugs and
 * hands the list back on confirm. The caller passes its drug list through setMedicineInfoList, and
 * fillDrugBottomViewData filters it to items with a positive num, sums their counts into the
 * badges and pushes the filtered list into the adapter. Tapping the cart icons or the summary
 * texts toggles between the collapsed bar (rl_ivnum) and the expanded list (rl_list), touching
 * btn_tra collapses it, and tapping a row opens an editor for that drug's usage. Changes reported
 * by the adapter, and taps on confirm, are forwarded to the registered
 * DrugSelectBottomViewListener.
 */
package com.bellalia.mediecinelibraryrealizedoctor.widget;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bellalia.common.media.config.UserInfo;
import com.bellalia.mediecinelibraryrealizedoctor.R;
import com.bellalia.mediecinelibraryrealizedoctor.activity.EditMedieActivity;
import com.bellalia.mediecinelibraryrealizedoctor.adapter.ChoiceItemNumInterface;
import com.bellalia.mediecinelibraryrealizedoctor.adapter.ChoicedItemadapter;
import com.bellalia.mediecinelibraryrealizedoctor.entity.MedicineInfo;

import java.util.ArrayList;
import java.util.List;

public class DrugSelectBottomView extends LinearLayout implements  View.OnClickListener{

	/**
	 * Request code for the usage editor started from a list row; the hosting Activity receives the
	 * result in its onActivityResult under this code.
	 */
	public static final int REQUEST_CODE_ADD_USAGE = 100;
	ListView horizontal_list;
	TextView btn_clean;
	Button iv_num;
	TextView tv_alertnullnum;
	ImageView ivbuycar;
	TextView tv_num_tip;
	Button iv_num_listtitle;
	ImageView ivbuycar_listtitle;
	TextView btn_confirm;
	RelativeLayout rl_ivnum;
	RelativeLayout rl_list;
	ChoicedItemadapter choicedAdapter;
	
	private Context context;
	/**
	 * After setMedicineInfoList this holds the caller's own list by reference, so clearing it here
	 * also empties the caller's list; it starts empty so the view can render before any data is
	 * set.
	 */
	private ArrayList<MedicineInfo> medicineInfoList = new ArrayList<>();
	
	public DrugSelectBottomView(final Context context) {
		this(context,null);
		this.context = context;
	}

	public DrugSelectBottomView(final Context context, AttributeSet attrs) {
		this(context, attrs, 0);
		this.context = context;
	}

	/**
	 * 自定义控件
	 * @param context
	 */
	public DrugSelectBottomView(final Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		this.context = context;
		// Inflates with this view as the attached root, so the findViewById calls below search the
		// inflated children.
		LayoutInflater.from(context).inflate(R.layout.layout_choicelist, this, true);
		rl_list = (RelativeLayout) findViewById(R.id.rl_list);
		horizontal_list = (ListView) findViewById(R.id.horizontal_list);
		iv_num = (Button) findViewById(R.id.iv_num);
		ivbuycar = (ImageView) findViewById(R.id.ivbuycar);
		ivbuycar.setOnClickListener(this);
		btn_clean = (TextView) findViewById(R.id.btn_clean);
		btn_clean.setOnClickListener(this);
		iv_num_listtitle = (Button) findViewById(R.id.iv_num_listtitle);
		tv_alertnullnum = (TextView) findViewById(R.id.tv_alertnullnum);
		tv_alertnullnum.setOnClickListener(this);
		tv_num_tip = (TextView) findViewById(R.id.tv_num_tip);
		tv_num_tip.setOnClickListener(this);
		ivbuycar_listtitle = (ImageView) findViewById(R.id.ivbuycar_listtitle);
		ivbuycar_listtitle.setOnClickListener(this);
		btn_confirm = (TextView) findViewById(R.id.btn_confirm);
		btn_confirm.setOnClickListener(this);
				
		rl_ivnum = (RelativeLayout) findViewById(R.id.rl_ivnum);
		choicedAdapter = new ChoicedItemadapter(context);
		// When the adapter reports a change, the bar is rebuilt from medicineInfoList rather than
		// from the list passed in, so counts edited on the shared MedicineInfo objects show up;
		// the listener is told afterwards.
		choicedAdapter.setNumChoices(new ChoiceItemNumInterface() {
			
			@Override
			public void getList(final List<MedicineInfo> clist) {
				
				DrugSelectBottomView.this.fillDrugBottomViewData();
				
				if(null != drugSelectBottomViewListener)
				{
					drugSelectBottomViewListener.onDrugChange();
				}
			}
		});
		horizontal_list.setAdapter(choicedAdapter);
		// Consumes every touch on btn_tra and collapses to the bar, so touches there never reach
		// views behind it.
		findViewById(R.id.btn_tra).setOnTouchListener(new OnTouchListener() {
			
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				rl_list.setVisibility(View.GONE);
				rl_ivnum.setVisibility(View.VISIBLE);
				return true;
			}
		});
		horizontal_list.setOnItemClickListener( new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position,long id) {
				///打开编辑
				if(!UserInfo.getInstance(context).getUserType().equals("3")){
					return ;
				}
				// position indexes the filtered adapter list, not medicineInfoList: with [A num 0,
				// B num 2], B is at position 0 here but at index 1 in the full list.
				MedicineInfo medicineInfo = (MedicineInfo) parent.getAdapter().getItem(position);
				
				Intent intent = new Intent(context, EditMedieActivity.class);
				intent.putExtra("title", "编辑用法用量");
				intent.putExtra("position", position);
				intent.putExtra("ImageUrl", medicineInfo.goods$image_url);
				intent.putExtra("Name", medicineInfo.title);
				intent.putExtra("Manufacturer", medicineInfo.goods$manufacturer);
				intent.putExtra("Pack_specification", medicineInfo.getDrugSpec());

				// Only the first usage entry is passed to the editor; when there is none, the
				// editor gets just the general usage text.
				if(medicineInfo.goods_usages_goods != null && medicineInfo.goods_usages_goods.size() > 0){
					String patentStr = medicineInfo.goods_usages_goods.get(0).patients;
					int periodNum = medicineInfo.goods_usages_goods.get(0).period.number;
					String periodTime = medicineInfo.goods_usages_goods.get(0).period.unit;
					String peiodNumut = medicineInfo.goods_usages_goods.get(0).quantity;
					String times = medicineInfo.goods_usages_goods.get(0).times;
					String unitText = medicineInfo.goods_usages_goods.get(0).period.medieUnit;
					String method = medicineInfo.goods_usages_goods.get(0).method;
					String days = medicineInfo.goods_usages_goods.get(0).days;

					intent.putExtra("method",method);
					intent.putExtra("days",days);
					intent.putExtra("patients",patentStr);
					intent.putExtra("quantity",peiodNumut);
					intent.putExtra("periodNum",periodNum);
					intent.putExtra("periodTime",periodTime);
					intent.putExtra("unitText",unitText);
					intent.putExtra("times",times);
				}
				// The cast that follows requires this view to be created with an Activity context;
				// any other context throws ClassCastException.
				intent.putExtra("usagedes",medicineInfo.generalUsageDes);
				((Activity) context).startActivityForResult(intent, REQUEST_CODE_ADD_USAGE);
			}

		});
	}
	
	/**
	 * Callbacks to the host: onDrugChange after the adapter reports an edit, and onConfirm with
	 * the full unfiltered list, including items whose num is 0.
	 */
	public interface DrugSelectBottomViewListener
	{
		public void onDrugChange();
		public void onConfirm(ArrayList<MedicineInfo> medicineInfoList);
	}
	
	DrugSelectBottomViewListener drugSelectBottomViewListener;
	
	public void setDrugSelectBottomViewListener(
			DrugSelectBottomViewListener drugSelectBottomViewListener) {
		this.drugSelectBottomViewListener = drugSelectBottomViewListener;
	}
	
	public void setMedicineInfoList(ArrayList<MedicineInfo> medicineInfoList) {
		// A null list is replaced by an empty one so the loops and size checks below never meet
		// null.
		this.medicineInfoList = medicineInfoList == null ? new ArrayList<MedicineInfo>() : medicineInfoList;
		fillDrugBottomViewData();
	}
	
	/**
	 * 重新显示填充选择的药品
	 */
	public void fillDrugBottomViewData()
	{
		// Example: nums 2, 0, 3 give totalNum 5 and a two-item list for the adapter, while showNum
		// reports three drugs because it counts the whole list.
		List<MedicineInfo> clist = new ArrayList<MedicineInfo>();
		int totalNum = 0;
		for (int i = 0; i < medicineInfoList.size(); i++) {
			if (medicineInfoList.get(i).num > 0) {
				totalNum += medicineInfoList.get(i).num;
				clist.add(medicineInfoList.get(i));
			}
		}

		showtotalNum(totalNum);
		/**
		 * 展示数据更新
		 */
		choicedAdapter.refreshData(clist);
	}
	
	/**
	 * 切换显示状态
	 */
	public void changeViewState()
	{
		// Toggles between list and bar; the refill afterwards forces the bar back when
		// medicineInfoList is empty, so the list cannot be opened with nothing selected.
		if (rl_list.getVisibility() == View.VISIBLE) {
			rl_list.setVisibility(View.GONE);
			rl_ivnum.setVisibility(View.VISIBLE);
		} else {
			rl_list.setVisibility(View.VISIBLE);
			rl_ivnum.setVisibility(View.GONE);
		}
		fillDrugBottomViewData();
	}
	
	private void showtotalNum(int totalNum) {
		// A zero total hides both badges and makes confirm unclickable, so taps on confirm do
		// nothing while nothing is counted.
		if (totalNum == 0) {
			iv_num.setText("" + totalNum);
			iv_num_listtitle.setText("" + totalNum);
			iv_num.setVisibility(View.INVISIBLE);
			iv_num_listtitle.setVisibility(View.INVISIBLE);
			btn_confirm.setBackgroundColor(Color.parseColor("#CCCCCC"));
			btn_confirm.setClickable(false);
		} else {
			btn_confirm.setClickable(true);
			btn_confirm.setBackgroundColor(Color.parseColor("#24BC92"));
			iv_num.setText("" + totalNum);
			iv_num_listtitle.setText("" + totalNum);
			iv_num.setVisibility(View.VISIBLE);
			iv_num_listtitle.setVisibility(View.VISIBLE);
		}
		// showNum runs on every refill, so the cart icons and the summary text follow the current
		// list size.
		showNum();
	}
	
	private void showNum() {
		int num = medicineInfoList.size();
		if (num == 0) {
			tv_alertnullnum.setText("尚未选择药品");
			ivbuycar_listtitle.setBackgroundResource(R.drawable.icon_goods_car_n);
			ivbuycar.setBackgroundResource(R.drawable.icon_goods_car_n);
			rl_list.setVisibility(View.GONE);
			rl_ivnum.setVisibility(View.VISIBLE);
		} else {
			tv_alertnullnum.setText("已选择了" + num + "种药品");
			tv_num_tip.setText("已选择了" + num + "种药品");
			ivbuycar_listtitle.setBackgroundResource(R.drawable.icon_goods_car_s);
			ivbuycar.setBackgroundResource(R.drawable.icon_goods_car_s);
		}

	}

	@Override
	public void onClick(View v) {
		
		// The two cart icons and both summary texts all toggle the expanded list.
		if(v.getId() == R.id.ivbuycar
				|| v.getId() == R.id.ivbuycar_listtitle
				|| v.getId() == R.id.tv_num_tip
				|| v.getId() == R.id.tv_alertnullnum){
			
			changeViewState();
			
		}
		else if(v.getId() == R.id.btn_clean){
			// Clears the shared list in place, refills to reset the badges and adapter, then
			// collapses to the bar.
			medicineInfoList.clear();
			fillDrugBottomViewData();
			rl_list.setVisibility(View.GONE);
			rl_ivnum.setVisibility(View.VISIBLE);
		}
		else if(v.getId() == R.id.btn_confirm){
			// The listener receives the live list, not a copy, so later changes made through this
			// view are visible to it.
			if(null != drugSelectBottomViewListener)
			{
				drugSelectBottomViewListener.onConfirm(medicineInfoList);
			}
		}
	}

}
