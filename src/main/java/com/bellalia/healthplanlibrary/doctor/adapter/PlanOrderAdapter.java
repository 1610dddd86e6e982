/*
 * Builds the rows of a care-plan schedule list, one row per Ghnr item, grouped under a date header
 * that appears only when an item's day title differs from the row before it. getView resets each
 * recycled row and sets the icon and summary by item type (10, 20, 30, 40, 50, 60, 80). It then
 * adds status labels and header styling driven by the sessionStatus the host sets. Row taps go to
 * handlerItemData, which picks the next screen by type and status; header taps ask the host
 * PlanOrderActivity to change that day's schedule date. Long-pressing a type 10 or 50 row asks for
 * confirmation, posts a delete request and reloads the plan through the host.
 */
package com.bellalia.healthplanlibrary.doctor.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SectionIndexer;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.android.volley.AuthFailureError;
import com.android.volley.Request;
import com.bellalia.common.AppConfig;
import com.bellalia.common.async.SimpleResultListenerV2;
import com.bellalia.common.http.BaseResponse;
import com.bellalia.common.toolbox.DCommonRequest;
import com.bellalia.common.utils.QuiclyHttpUtils;
import com.bellalia.common.utils.ToastUtil;
import com.bellalia.common.utils.VolleyUtil;
import com.bellalia.common.widget.CustomDialog;
import com.bellalia.common.widget.NoScrollerGridView;
import com.bellalia.healthplanlibrary.R;
import com.bellalia.healthplanlibrary.doctor.Constants;
import com.bellalia.healthplanlibrary.doctor.activity.BloodNormalActivity;
import com.bellalia.healthplanlibrary.doctor.activity.PlanCheckItemActivity;
import com.bellalia.healthplanlibrary.doctor.activity.PlanCheckItemsActivity;
import com.bellalia.healthplanlibrary.doctor.activity.PlanFeedbackActivity;
import com.bellalia.healthplanlibrary.doctor.activity.PlanItemListActivity;
import com.bellalia.healthplanlibrary.doctor.activity.PlanMedicineManagerActivity;
import com.bellalia.healthplanlibrary.doctor.activity.PlanOrderActivity;
import com.bellalia.healthplanlibrary.doctor.http.bean.ChecksItem;
import com.bellalia.healthplanlibrary.doctor.http.bean.Ghnr;
import com.bellalia.imsdk.ImSdk;
import com.umeng.analytics.MobclickAgent;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Rows come from the inherited dataSet, and section lookup keys on the first letter of each item's
 * day title.
 */
public class PlanOrderAdapter extends BaseAdapter<Ghnr> implements
		SectionIndexer {

	/**
	 * Extra key that handlerItemData sets to true when it opens an article's web page.
	 */
	public static final String INTENT_NO_CACHE = "noCache";

	/**
	 * Per-row scratch values are filled while one row is bound and then handed to showItemInfo.
	 * getView resets all four before each row, so a row never shows what the previous row left
	 * behind.
	 */
	private String reply = "";
	private List<String> imglist = null;
	private String count = "";
	private String level = "";
	/**
	 * Holds the views of the row being bound right now; showItemInfo writes into it, so it is
	 * valid only inside a getView call.
	 */
	private ViewHolder holder;
	private GridImgAdapter imgAdapter;
	private PlanOrderActivity planOrderActivity;
	/**
	 * Session state set by the host; getView reads 15, 4 and 5 to show the day arrow and colour
	 * the date, and reads 3 and 4 to disable the header.
	 */
	private int sessionStatus;
	/**
	 * These three ids are only passed on as extras when handlerItemData opens the feedback page.
	 */
	private String orderid;
	private String groupId;
	private String patientId;

	public PlanOrderAdapter(Context context) {
		super(context);

	}

	@SuppressLint("InflateParams")
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// A new view is inflated and its children are looked up once; a recycled view reuses the
		// holder stored in its tag.
		if (convertView == null) {
			holder = new ViewHolder();
			convertView = mInflater.inflate(
					R.layout.health_plan_order_item_layout, null);
			holder.tv_item_title = (TextView) convertView
					.findViewById(R.id.tv_item_title);
			holder.item_img = (ImageView) convertView
					.findViewById(R.id.item_img);
			holder.img_right = (ImageView) convertView
					.findViewById(R.id.img_right);
			holder.img_day_arrow = (ImageView) convertView
					.findViewById(R.id.img_day_arrow);
			holder.tv_time = (TextView) convertView.findViewById(R.id.tv_time);
			holder.tv_statu = (TextView) convertView
					.findViewById(R.id.tv_statu);
			holder.tv_reply = (TextView) convertView
					.findViewById(R.id.tv_reply);
			holder.tv_num = (TextView) convertView.findViewById(R.id.tv_num);
			holder.tv_error = (TextView) convertView
					.findViewById(R.id.tv_error);
			holder.tv_endtime = (TextView) convertView
					.findViewById(R.id.tv_endtime);
			holder.catalog = (TextView) convertView.findViewById(R.id.catalog);

			holder.layout_item_top = (LinearLayout) convertView
					.findViewById(R.id.layout_item_top);
			holder.layout_item_head = (LinearLayout) convertView
					.findViewById(R.id.layout_item_head);
			holder.layout_item_info = (LinearLayout) convertView
					.findViewById(R.id.layout_item_info);
			holder.itemGridView = (NoScrollerGridView) convertView
					.findViewById(R.id.itemGridView);
			// The image grid is made inert so a tap on a thumbnail falls through to the row
			// instead of being taken by the grid.
			holder.itemGridView.setFocusable(false);
			holder.itemGridView.setEnabled(false);
			holder.itemGridView.setClickable(false);
			holder.itemGridView.setPressed(false);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}

		Ghnr ghnr = this.dataSet.get(position);

		// Everything below starts from a neutral state because a recycled view still carries the
		// texts, visibility and listeners of whatever row it showed before.
		reply = "";
		imglist = null;
		count = "";
		level = "";
		holder.tv_endtime.setText("");
		holder.tv_time.setText(ghnr.getSendTime());
		holder.tv_item_title.setText(ghnr.getTitle());
		holder.tv_item_title.setSingleLine(false);
		holder.img_right.setVisibility(View.VISIBLE);
		holder.img_day_arrow.setVisibility(View.GONE);
		holder.layout_item_info.setVisibility(View.GONE);
		holder.tv_reply.setText("");
		holder.tv_reply.setVisibility(View.GONE);
		holder.tv_num.setText("");
		holder.itemGridView.setVisibility(View.GONE);
		holder.tv_error.setText("");
		holder.tv_error.setVisibility(View.VISIBLE);
		holder.tv_error.setTextColor(mContext.getResources().getColor(
				R.color.yellow));
		holder.catalog.setTextColor(mContext.getResources().getColor(
				R.color.gray_333333));
		// The item sits in the tag so the listener reads the item bound to this view at tap time.
		holder.layout_item_top.setTag(ghnr);
		holder.layout_item_top.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				Ghnr item = (Ghnr) v.getTag();
				handlerItemData(item);
			}
		});
		// Long press is cleared here and added back only for types 10 and 50, so a recycled view
		// never keeps a delete action from an earlier row.
		holder.layout_item_top.setOnLongClickListener(null);
		// The first row always shows its date header; later rows show it only when their day title
		// differs from the previous item's, so items of one day sit under one header.
		if (position == 0) {
			holder.layout_item_head.setVisibility(View.VISIBLE);
			holder.catalog.setText(ghnr.getFullDateStr());
		} else {
			if (dataSet.get(position - 1) != null) {
				String previousDayTitle = dataSet.get(position - 1).getDaytitle();
				if (ghnr.getDaytitle().equals(previousDayTitle)) {
					holder.layout_item_head.setVisibility(View.GONE);
				} else {
					holder.layout_item_head.setVisibility(View.VISIBLE);
					holder.catalog.setText(ghnr.getFullDateStr());
				}
			}
		}

		holder.layout_item_head.setTag(ghnr);
		holder.layout_item_head.setEnabled(true);
		holder.layout_item_head
				.setOnClickListener(new View.OnClickListener() {

					@Override
					public void onClick(View v) {
						Ghnr item = (Ghnr) v.getTag();
						// While no host is set, a header tap does nothing.
						if (planOrderActivity != null) {
							planOrderActivity.updateScheduleDate(
									item.getSchedulePlanId(),
									item.getFullDateStr());
						}
					}
				});

		// The blocks for types 10, 30 and 40 read the same fields from different sub-objects:
		// message count, level, upload time when status is 2 or 3, and the patient's text and
		// images.
		if (ghnr.getType() == 10) {
			holder.layout_item_top.setOnLongClickListener(new LongClickDel(ghnr));
			holder.item_img
					.setBackgroundResource(R.drawable.ic_health_illness_following);
			if (ghnr.getIllnessTrack() != null) {
				count = ghnr.getIllnessTrack().getMessageCount();
				level = ghnr.getIllnessTrack().getLevel();

				if (ghnr.getStatus() == 2 || ghnr.getStatus() == 3) {
					holder.tv_endtime.setText("上传于 "
							+ ghnr.getIllnessTrack().getAnswerCreateTimeStr());
				}

				if (ghnr.getIllnessTrack().getPatientMessage() != null) {
					imglist = ghnr.getIllnessTrack().getPatientMessage()
							.getImages();
					reply = ghnr.getIllnessTrack().getPatientMessage()
							.getMessage();
				}
				showItemInfo(reply, count, level, imglist);
			}
		}

		if (ghnr.getType() == 20) {
			holder.item_img
					.setBackgroundResource(R.drawable.ic_health_pills);
		}

		if (ghnr.getType() == 30) {
			holder.item_img
					.setBackgroundResource(R.drawable.ic_health_liangbiao);
			if (ghnr.getLifeScaleItem() != null) {
				count = ghnr.getLifeScaleItem().getMessageCount();
				level = ghnr.getLifeScaleItem().getLevel();

				if (ghnr.getStatus() == 2 || ghnr.getStatus() == 3) {
					holder.tv_endtime.setText("上传于 "
							+ ghnr.getLifeScaleItem().getAnswerCreateTimeStr());
				}

				if (ghnr.getLifeScaleItem().getPatientMessage() != null) {
					imglist = ghnr.getLifeScaleItem().getPatientMessage()
							.getImages();
					reply = ghnr.getLifeScaleItem().getPatientMessage()
							.getMessage();
				}
				showItemInfo(reply, count, level, imglist);
			}
		}

		if (ghnr.getType() == 40) {
			holder.item_img
					.setBackgroundResource(R.drawable.ic_health_investigation);
			if (ghnr.getSurveyItem() != null) {
				count = ghnr.getSurveyItem().getMessageCount();
				level = ghnr.getSurveyItem().getLevel();

				if (ghnr.getStatus() == 2 || ghnr.getStatus() == 3) {
					holder.tv_endtime.setText("上传于 "
							+ ghnr.getSurveyItem().getAnswerCreateTimeStr());
				}

				if (ghnr.getSurveyItem().getPatientMessage() != null) {
					imglist = ghnr.getSurveyItem().getPatientMessage()
							.getImages();
					reply = ghnr.getSurveyItem().getPatientMessage().getMessage();
				}

				showItemInfo(reply, count, level, imglist);

			}
		}

		// Check items keep the title to one ellipsized line and build their summary from the check
		// list rather than from a patient message.
		if (ghnr.getType() == 50) {
			holder.layout_item_top.setOnLongClickListener(new LongClickDel(ghnr));
			holder.item_img.setBackgroundResource(R.drawable.ic_health_check);
			holder.tv_item_title.setSingleLine(true);
			holder.tv_item_title.setEllipsize(TextUtils.TruncateAt.valueOf("END"));
			if (ghnr.getCheckItem() != null) {
				imglist = new ArrayList<String>();
				List<ChecksItem> list = ghnr.getCheckItem().getChecks();
				if (list != null && list.size() > 0) {
					for (ChecksItem ci : list) {
						if (ci.getImages() != null && ci.getImages().size() > 0) {
							for (String p : ci.getImages()) {
								// The guard is checked before each add, so collection stops once
								// five paths are held; showItemInfo then shows at most three of
								// them.
								if (imglist.size() <= 4) {
									imglist.add(p);
								}
							}
						}
					}
				}

				// count is the number of checks, so parseInt always gets a digit string; with two
				// checks count is "2" and reply takes the first check's results.
				count = String.valueOf(list != null ? list.size() : 0);
				if(Integer.parseInt(count)>0){
					reply = ghnr.getCheckItem().getChecks().get(0).getResults();
				}
				
				showItemInfo(reply, count, level, imglist);
				// Type 50 rows hide the count that showItemInfo just made visible, and they show
				// no upload time.
				holder.tv_num.setVisibility(View.GONE);

				if (ghnr.getStatus() == 2 || ghnr.getStatus() == 3) {
					holder.tv_endtime.setText(null);
				}
			}
		}

		// Statuses 2 and 3 show the info line, labelled as uploaded for type 50, or as answered
		// (2) or viewed (3) for the other types.
		if (ghnr.getStatus() == 2) {
			if (ghnr.getType() == 50) {
				holder.layout_item_info.setVisibility(View.VISIBLE);
				holder.tv_statu.setText("已上传");
			} else {
				holder.layout_item_info.setVisibility(View.VISIBLE);
				holder.tv_statu.setText("已回答");
			}

		}

		if (ghnr.getStatus() == 3) {
			if (ghnr.getType() == 50) {
				holder.layout_item_info.setVisibility(View.VISIBLE);
				holder.tv_statu.setText("已上传");
			} else {
				holder.layout_item_info.setVisibility(View.VISIBLE);
				holder.tv_statu.setText("已查看");
			}

		}

		// Status 4 is handled only for type 10; the row is marked unanswered and expired, and the
		// count and level label are hidden.
		if (ghnr.getStatus() == 4 && ghnr.getType() == 10) {
			holder.layout_item_info.setVisibility(View.VISIBLE);
			holder.tv_statu.setText("未回答，已失效");
			holder.tv_num.setVisibility(View.GONE);
			holder.tv_error.setVisibility(View.GONE);
		}

		// A pending check (status 1) is still labelled as uploaded once it has at least one image.
		if (ghnr.getStatus() == 1 && ghnr.getType() == 50) {
			if (imglist != null && imglist.size() > 0) {
				holder.layout_item_info.setVisibility(View.VISIBLE);
				holder.tv_statu.setText("已上传");
			}
		}

		// The chevron is dropped whenever the info line is shown, so a row shows one or the other.
		if (holder.layout_item_info.getVisibility() == View.VISIBLE) {
			holder.img_right.setVisibility(View.GONE);
		}

		// The two checks overlap on 4: the arrow is shown and then hidden again and the header is
		// disabled, while the date keeps the accent colour. For 15 or 5 the header stays enabled
		// with the arrow; for 3 it is disabled, with no arrow and the default colour.
		if (sessionStatus == 15 || sessionStatus == 4 || sessionStatus == 5) {
			holder.img_day_arrow.setVisibility(View.VISIBLE);
			holder.catalog.setTextColor(mContext.getResources().getColor(
					R.color.action_bar_bg_color));
		}
		if (sessionStatus == 4 || sessionStatus == 3) {
			holder.layout_item_head.setEnabled(false);
			holder.img_day_arrow.setVisibility(View.GONE);
		}

		// This runs after the status step, so a notice never shows a chevron, even when no info
		// line is visible.
		if (ghnr.getType() == 60) {
			holder.item_img.setBackgroundResource(R.drawable.ic_health_notice);
			holder.img_right.setVisibility(View.GONE);
		}
		
		if (ghnr.getType() == 80) {
			holder.item_img.setBackgroundResource(R.drawable.article_icon);
		}
		
		
		return convertView;
	}

	/**
	 * Keeps the item of the row it was attached to; returning true consumes the long press so no
	 * click follows it.
	 */
	private class LongClickDel implements View.OnLongClickListener {

		Ghnr data;

		public LongClickDel(Ghnr data) {
			this.data = data;
		}

		@Override
		public boolean onLongClick(View v) {
			showDelDialog(data);
			return true;
		}

	}

	/**
	 * The confirm button deletes and then dismisses; cancel only dismisses.
	 */
	private void showDelDialog(final Ghnr data) {

		CustomDialog.CustomClickEvent eventListener = new CustomDialog.CustomClickEvent() {

			@Override
			public void onDismiss(CustomDialog dialog) {
				dialog.dismiss();

			}

			@Override
			public void onClick(CustomDialog dialog) {
				deleteItem(data);
				dialog.dismiss();
			}
		};

		String msg = "确认删除 " + data.getTitle() + " ?";
		new CustomDialog.Builder(mContext, eventListener).setMessage(msg)
				.setPositive("确定").setNegative("取消").create().show();

	}

	/**
	 * Posts the access token and careItemId to the delete endpoint. On success the host's
	 * queryCarePlanByOrder reloads the list, so planOrderActivity must be set before a delete is
	 * confirmed; on error the message is toasted through the SDK context.
	 */
	private void deleteItem(final Ghnr data) {
		final String url = Constants.DEL_CARE_ITEM;
		SimpleResultListenerV2 lis = new SimpleResultListenerV2() {

			@Override
			public void onSuccess(String response) {
				planOrderActivity.queryCarePlanByOrder();
			}

			@Override
			public void onError(String errorMsg) {
				ToastUtil.showToast(ImSdk.getInstance().context, errorMsg);
			}
		};

		DCommonRequest request = new DCommonRequest(Request.Method.POST, url,
				DCommonRequest.makeSucListener(lis),
				DCommonRequest.makeErrListener(lis)) {
			@Override
			protected Map<String, String> getParams() throws AuthFailureError {
				Map<String, String> map = new HashMap<String, String>();
				map.put("access_token",
						ImSdk.getInstance().accessToken);
				map.put("careItemId",
						data.getId());
				return map;
			}
		};
		// The request goes on the Volley queue obtained for the SDK's context, not for this
		// adapter's context.
		VolleyUtil.getQueue(ImSdk.getInstance().context).add(request);

	}

	/**
	 * Fills the info area of the row in the holder field: reply text, count, level label and up to
	 * three thumbnails. The reply and the grid are hidden when they have nothing to show.
	 */
	@SuppressWarnings("deprecation")
	private void showItemInfo(String reply, String count, String level,
			List<String> imglist) {
		holder.tv_reply.setText(reply);
		holder.tv_num.setText(count);
		holder.tv_num.setVisibility(View.VISIBLE);
		// Only levels "2" and "3" set the label text. Other levels leave tv_error empty, as getView
		// cleared it.
		if ("2".equals(level)) {
			holder.tv_error.setText("异常");
			holder.tv_error.setTextColor(mContext.getResources().getColor(
					R.color.yellow));
		}
		if ("3".equals(level)) {
			holder.tv_error.setText("危险");
			holder.tv_error.setTextColor(mContext.getResources().getColor(
					R.color.red));
		}
		if (imglist != null && imglist.size() > 0) {
			// The grid gets a fresh list and adapter on every bind, so a recycled row never keeps
			// the thumbnails of an earlier item; of five paths, only the first three are copied.
			CopyOnWriteArrayList<String> imagelist = new CopyOnWriteArrayList<String>();
			if (imglist.size() > 3) {
				for (int i = 0; i < 3; i++) {
					if (i <= imglist.size()) {
						imagelist.add(imglist.get(i));

					}
				}
			} else {
				imagelist.addAll(imglist);
			}
			holder.itemGridView.setVisibility(View.VISIBLE);
			imgAdapter = new GridImgAdapter(mContext);
			imgAdapter.setDataSet(imagelist);
			holder.itemGridView.setAdapter(imgAdapter);
			imgAdapter.notifyDataSetChanged();
		} else {
			holder.itemGridView.setVisibility(View.GONE);
		}

		if (TextUtils.isEmpty(reply)) {
			holder.tv_reply.setVisibility(View.GONE);
		} else {
			holder.tv_reply.setVisibility(View.VISIBLE);
		}
	}

	/**
	 * Every position maps to section 0.
	 */
	@Override
	public int getSectionForPosition(int position) {
		return 0;
	}

	/**
	 * Section 33 maps to the top. Otherwise the first item whose upper-cased day title starts with
	 * the section character is found, and the index after it is returned (a match at index 2 gives
	 * 3); -1 means no match. Day titles must be non-empty here, since charAt(0) is read.
	 */
	@Override
	public int getPositionForSection(int section) {
		if (section == 33) {
			return 0;
		}
		for (int i = 0; i < getCount(); i++) {
			String sortStr = dataSet.get(i).getDaytitle();
			char firstChar = sortStr.toUpperCase().charAt(0);
			if (firstChar == section) {
				return i + 1;
			}
		}
		return -1;

	}

	/**
	 * No section labels are supplied.
	 */
	@Override
	public Object[] getSections() {
		return null;
	}

	/**
	 * Views of one row, found once at inflation and kept in the row's tag.
	 */
	class ViewHolder {
		TextView catalog;
		TextView tv_item_title;
		ImageView item_img;
		ImageView img_right;
		TextView tv_time;
		TextView tv_statu;
		TextView tv_reply;
		TextView tv_num;
		TextView tv_error;
		TextView tv_endtime;
		LinearLayout layout_item_top;
		LinearLayout layout_item_head;
		LinearLayout layout_item_info;
		ImageView img_day_arrow;
		NoScrollerGridView itemGridView;

	}

	/**
	 * Picks the next screen from the tapped item's type and, for some types, from its status;
	 * types with no branch here, such as 60, do nothing on tap.
	 */
	private void handlerItemData(final Ghnr dataitem) {
		if (dataitem.getType() == 10 || dataitem.getType() == 30
				|| dataitem.getType() == 40) {
			// Statuses 0, 1 and 4 open the item's list page; 2 and 3 open the feedback page with
			// the session ids set on this adapter. The life-scale id and version are added only
			// when that sub-object exists.
			if (dataitem.getStatus() == 0 || dataitem.getStatus() == 1
					|| dataitem.getStatus() == 4) {
				Intent intent = new Intent(mContext,
						PlanItemListActivity.class);
				intent.putExtra("title", dataitem.getTitle());
				intent.putExtra("careItemId", dataitem.getId());
				mContext.startActivity(intent);
			}

			if (dataitem.getStatus() == 2 || dataitem.getStatus() == 3) {
				Intent intent = new Intent(mContext,
						PlanFeedbackActivity.class);
				intent.putExtra("title", dataitem.getTitle());
				intent.putExtra("careItemId", dataitem.getId());
				intent.putExtra("careItemSourceId", dataitem.getSourceId());
				intent.putExtra("type", String.valueOf(dataitem.getType()));
				intent.putExtra("groupId", groupId);
				intent.putExtra("orderId", orderid);
				intent.putExtra("patientId", patientId);
				if (dataitem.getLifeScaleItem() != null) {
					intent.putExtra("lifeScaleId", dataitem.getLifeScaleItem()
							.getLifeScaleId());
					intent.putExtra("version", dataitem.getLifeScaleItem()
							.getVersion());
				}
				intent.putExtra("type", String.valueOf(dataitem.getType()));
				mContext.startActivity(intent);
			}
		}

		if (dataitem.getType() == 20) {
			// The analytics event is sent only in the production environment.
			if(AppConfig.isProEnv(getContext())){
				MobclickAgent.onEvent(getContext(), "ys_hz_jkgh_yygh_click,");
			}
			
			Intent intent = new Intent(mContext,
					PlanMedicineManagerActivity.class);
			intent.putExtra("careItemId", dataitem.getId());
			intent.putExtra("CarePlanId", dataitem.getCarePlanId());
			mContext.startActivity(intent);
		}

		if (dataitem.getType() == 50) {
			// A missing check item or one without a bill id opens the single check page. With a
			// bill id, a tap does nothing unless at least one check exists.
			if (dataitem.getCheckItem() == null || dataitem.getCheckItem().getCheckBillId() == null
					|| dataitem.getCheckItem().getCheckBillId().equals("")) {
				Intent intent = new Intent(mContext, PlanCheckItemActivity.class);
				intent.putExtra("title", dataitem.getTitle());
				intent.putExtra("careItemId", dataitem.getId());
				mContext.startActivity(intent);
			} else {
				if (dataitem.getCheckItem() != null && (dataitem.getCheckItem().getChecks() != null && dataitem.getCheckItem().getChecks().size() > 0)) {
					// 检查项集合为0， 则不进行跳转
					HashMap<String, String> params = new HashMap<>();
					params.put("checkItemId",
							dataitem.getCheckItem().getChecks().get(0)
									.getCheckItemId());

					// Several checks open the multi-check page with the whole list, while a single
					// check first asks the server whether its bill is finished.
					if (dataitem.getCheckItem().getChecks().size() > 1) {
						Intent intent = new Intent(mContext,
								PlanCheckItemsActivity.class);
						// 关联的检验项目
						intent.putExtra(
								"listChecks",
								(Serializable) dataitem.getCheckItem()
										.getChecks());

						mContext.startActivity(intent);
					} else {
						QuiclyHttpUtils.request(Constants.IS_CHECK_BILL_FINISH,
								params, BaseResponse.class,
								new QuiclyHttpUtils.Callback<BaseResponse>() {
									@Override
									public void call(boolean success,
													 BaseResponse response, String json) {
										if (success) {
											JSONObject data = null;
											boolean isCheckItemFinish = false;
											// If the body cannot be parsed, isCheckItemFinish
											// stays false and the detail page opens, so data is
											// read only on the finished branch, where parsing has
											// succeeded.
											try {
												data = JSON.parseObject(json).getJSONObject("data");
												isCheckItemFinish = data.getBoolean("isCheckItemFinish");
											} catch (Exception e) {
												e.printStackTrace();
											}

											if (isCheckItemFinish) {
												// 跳转血常规
												Intent in = new Intent(mContext, BloodNormalActivity.class);
												in.putExtra("checkUpId", data.getString("checkUpId"));
												in.putExtra("patientId", data.getString("patientId"));
												mContext.startActivity(in);

											} else {
												// 跳转检查项目详情
												Intent intent = new Intent();
												// The detail screen is started by action string
												// rather than by class, with the first check's id.
												intent.setAction("mdt.com.bellalia.ui.me.CheckProjectDetailActivity");
												intent.putExtra("checkItemId", dataitem.getCheckItem().getChecks().get(0).getCheckItemId());
												mContext.startActivity(intent);
											}
										} else {
											// On failure the raw json is appended to the toast
											// text.
											ToastUtil.showToast(mContext, "网络请求失败，请稍后再试" + json);
										}
									}
								});
					}
				}
			}
		}

		
		//健康宣教的文章处理
		if (dataitem.getType() == 80) {
			// Articles open in a web page started by action string, with the document's url and
			// title and the no-cache flag set.
			Intent intent = new Intent();
			intent.setAction("mdt.com.bellalia.ui.WebActivity");
			intent.putExtra("url", dataitem.getDocumentItem().getUrl());
			intent.putExtra("title", dataitem.getDocumentItem().getTitle());
			intent.putExtra(INTENT_NO_CACHE, true);
			mContext.startActivity(intent);
		}
		
	}

	/**
	 * Host activity used by header taps, which check it for null, and by the delete success
	 * callback.
	 */
	public PlanOrderActivity getPlanOrderActivity() {
		return planOrderActivity;
	}

	public void setPlanOrderActivity(PlanOrderActivity planOrderActivity) {
		this.planOrderActivity = planOrderActivity;
	}

	public int getSessionStatus() {
		return sessionStatus;
	}

	public void setSessionStatus(int sessionStatus) {
		this.sessionStatus = sessionStatus;
	}

	public String getOrderid() {
		return orderid;
	}

	public void setOrderid(String orderid) {
		this.orderid = orderid;
	}

	public String getGroupId() {
		return groupId;
	}

	public void setGroupId(String groupId) {
		this.groupId = groupId;
	}

	public String getPatientId() {
		return patientId;
	}

	public void setPatientId(String patientId) {
		this.patientId = patientId;
	}

}
