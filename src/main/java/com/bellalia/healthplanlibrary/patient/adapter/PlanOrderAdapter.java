/*
 * Binds a list of health plan items (Ghnr) to list rows and sends a tap on a row to the screen
 * that fits the item's type and status. getView reuses a row's cached ViewHolder and shows a date
 * header when an item's daytitle differs from the one before it. It then picks an icon by type and
 * sets the status label, level badge and enabled state by status and type. Clicks start screens
 * through the PlanOderActivity given to the constructor, and several of them read patientId, gid
 * and orderId, which must be set through their setters before a row is tapped. For a check item
 * with a single check, a server query decides which screen opens; getPositionForSection maps a
 * section character to a row by the first letter of each daytitle.
 */
package com.bellalia.healthplanlibrary.patient.adapter;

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
import com.bellalia.common.http.BaseResponse;
import com.bellalia.common.utils.QuiclyHttpUtils;
import com.bellalia.common.utils.TimeUtils;
import com.bellalia.common.utils.ToastUtil;
import com.bellalia.healthplanlibrary.R;
import com.bellalia.healthplanlibrary.doctor.http.bean.PatientPlanChecksItemObj;
import com.bellalia.healthplanlibrary.patient.Constants;
import com.bellalia.healthplanlibrary.patient.activity.BloodNormalActivity;
import com.bellalia.healthplanlibrary.patient.activity.PatientPlanCheckItemsActivity;
import com.bellalia.healthplanlibrary.patient.activity.PlanCheckItemActivity;
import com.bellalia.healthplanlibrary.patient.activity.PlanExam1Activity;
import com.bellalia.healthplanlibrary.patient.activity.PlanExamActivity;
import com.bellalia.healthplanlibrary.patient.activity.PlanFeedbackActivity;
import com.bellalia.healthplanlibrary.patient.activity.PlanOderActivity;
import com.bellalia.healthplanlibrary.patient.http.bean.Ghnr;
import com.bellalia.healthplanlibrary.patient.ui.WebActivity;
import com.bellalia.mediecinelibraryrealize.activity.AdviceActivity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Rows are read by position from the inherited dataSet; mInflater and mContext also come from
 * BaseAdapter, since this class does not declare them.
 */
public class PlanOrderAdapter extends BaseAdapter<Ghnr> implements
		SectionIndexer {
	/**
	 * Holder of the row most recently bound by getView; it is shared across calls, so it is only
	 * valid within the current getView call.
	 */
	private ViewHolder holder;

	/**
	 * Activity that clicks start screens from; several branches finish it after starting the next
	 * screen, which closes the plan list.
	 */
	private PlanOderActivity planOderActivity;

	/**
	 * Builds or reuses a row for the item at position, fills it for that item's type and status,
	 * and attaches the click routing.
	 */
	@SuppressLint("InflateParams")
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		View view = convertView;
		// A null convertView means there is no row to recycle: inflate one and cache its child
		// views in a new holder stored as the view's tag, so later rebinds skip findViewById.
		if (view == null) {
			holder = new ViewHolder();
			// Inflating with a null parent drops the root's layout_ attributes, which is the
			// warning InflateParams suppresses.
			view = mInflater.inflate(
					R.layout.patient_health_plan_edit_item_layout, null);
			holder.tv_item_title = (TextView) view
					.findViewById(R.id.tv_item_title);
			holder.tv_endtime = (TextView) view.findViewById(R.id.tv_endtime);
			holder.item_img = (ImageView) view.findViewById(R.id.item_img);
			holder.tv_time = (TextView) view.findViewById(R.id.tv_time);
			holder.tv_statu = (TextView) view.findViewById(R.id.tv_statu);
			holder.tv_error = (TextView) view.findViewById(R.id.tv_error);
			holder.tv_num = (TextView) view.findViewById(R.id.tv_num);
			holder.catalog = (TextView) view.findViewById(R.id.catalog);

			holder.layout_item = (LinearLayout) view
					.findViewById(R.id.layout_item);
			holder.layout_planitem = (LinearLayout) view
					.findViewById(R.id.layout_planitem);
			holder.layout_item_head = (LinearLayout) view
					.findViewById(R.id.layout_item_head);
			holder.layout_item_info = (LinearLayout) view
					.findViewById(R.id.layout_item_info);
			holder.layout_item_info.setVisibility(View.GONE);

			view.setTag(holder);
		} else {
			holder = (ViewHolder) view.getTag();
		}
		final Ghnr data = dataSet.get(position);
		// The item is stored as the clickable layout's tag, and onClick reads it back from the
		// view, so the click acts on the item bound when the tap happens.
		holder.layout_item.setTag(data);
		holder.layout_item.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				Ghnr data = (Ghnr) v.getTag();
				// The item's full date string is turned into a long and compared with the current
				// time in milliseconds. An item whose date is still ahead opens the appointment
				// screen by intent action and returns, so none of the type branches below run for
				// it.
				long time = TimeUtils.s_str_2_long(data.getFullDateStr());
				if (System.currentTimeMillis() < time) {
					planOderActivity.startActivity(new Intent()
							.setAction("mdt.com.bellalia.dgrouppatient.ui.home.AppointmentOrderActivity"));
					return;
				}
				// The type branches are separate ifs on distinct codes, so at most one runs.
				// Within each, status 1 starts the fill-in screen and finishes the list, and
				// status 2 or 3 opens the feedback screen for a result.
				if (data.getType() == 10) {
					if (data.getStatus() == 1) {
						Intent intent = new Intent(planOderActivity,
								PlanExam1Activity.class);
						intent.putExtra("title", data.getTitle());
						intent.putExtra("careItemId", data.getId());
						intent.putExtra("type", String.valueOf(data.getType()));
						planOderActivity.startActivityForResult(intent, 0);
						planOderActivity.finish();
					}
					if (data.getStatus() == 2 || data.getStatus() == 3) {
						Intent intent = new Intent(planOderActivity,
								PlanFeedbackActivity.class);
						intent.putExtra("title", data.getTitle());
						intent.putExtra("careItemId", data.getId());

						intent.putExtra("type", String.valueOf(data.getType()));
						planOderActivity.startActivityForResult(intent, 0);
					}

				}

				// 量表
				if (data.getType() == 30) {
					// Type 30 in status 1 uses startActivity rather than startActivityForResult
					// and then finishes the list.
					if (data.getStatus() == 1) {
						Intent intent = new Intent(planOderActivity,
								PlanExam1Activity.class);
						intent.putExtra("title", data.getTitle());
						intent.putExtra("type", String.valueOf(data.getType()));
						intent.putExtra("careItemId", data.getId());
						planOderActivity.startActivity(intent);
						planOderActivity.finish();
					}
					if (data.getStatus() == 2 || data.getStatus() == 3) {
						Intent intent = new Intent(planOderActivity,
								PlanFeedbackActivity.class);
						intent.putExtra("title", data.getTitle());

						// Besides the item id, the type 30 feedback screen gets the source id, the
						// caller's simple class name, the adapter's patientId, and the life scale
						// id and version; getLifeScaleItem() must be non-null here.
						intent.putExtra("careItemSourceId", data.getSourceId());
						intent.putExtra("from",
								PlanOderActivity.class.getSimpleName()); // 标示从哪点过去

						intent.putExtra("type", String.valueOf(data.getType()));
						intent.putExtra("careItemId", data.getId());
						intent.putExtra("patientId", patientId);

						intent.putExtra("lifeScaleId", data.getLifeScaleItem()
								.getLifeScaleId());
						intent.putExtra("version", data.getLifeScaleItem()
								.getVersion());
						planOderActivity.startActivityForResult(intent, 0);

					}
				}

				// 调查问卷
				if (data.getType() == 40) {
					// Type 40 in status 1 opens PlanExamActivity rather than PlanExam1Activity,
					// passing only the title and item id.
					if (data.getStatus() == 1) {
						Intent intent = new Intent(planOderActivity,
								PlanExamActivity.class);
						intent.putExtra("title", data.getTitle());
						intent.putExtra("careItemId", data.getId());
						planOderActivity.startActivity(intent);
						planOderActivity.finish();
					}
					if (data.getStatus() == 2 || data.getStatus() == 3) {
						Intent intent = new Intent(planOderActivity,
								PlanFeedbackActivity.class);
						intent.putExtra("title", data.getTitle());
						intent.putExtra("careItemId", data.getId());
						intent.putExtra("type", String.valueOf(data.getType()));
						planOderActivity.startActivityForResult(intent, 0);
					}
				}
				// 用药提醒
				if (data.getType() == 20) {
					// Any status other than 0 opens the advice screen for the item's recipe, but
					// only when medical care data is present; otherwise the tap does nothing.
					if (data.getStatus() != 0) {
						if (data.getMedicalCare() != null) {
							Intent intent = new Intent();
							intent.setClass(planOderActivity,
									AdviceActivity.class);
							intent.putExtra("recipe_id", data.getMedicalCare()
									.getRecipeId());
							intent.putExtra("name", "");
							intent.putExtra("from", "PlanOderActivity");
							planOderActivity.startActivity(intent);
						}
					}
				}
				// 检查提醒
				if (data.getType() == 50) {
					if (data.getStatus() != 0) {
						// Only the check item's list of checks is used; a missing check item or a
						// null or empty list makes the tap do nothing.
						if (data.getCheckItem() != null
								&& data.getCheckItem().getChecks() != null
								&& data.getCheckItem().getChecks().size() > 0) {
							// The first check's id is read before the count is tested, but it and
							// params are only used when there is exactly one check.
							final String checkItemId = data.getCheckItem()
									.getChecks().get(0).getCheckItemId();
							Map<String, String> params = new HashMap<String, String>();
							params.put("checkItemId", checkItemId);
							// 第一个项目下含有多个检查项
							if (data.getCheckItem().getChecks().size() > 1) {
								List<PatientPlanChecksItemObj> listChecks = new ArrayList<PatientPlanChecksItemObj>();
								for (int i = 0; i < data.getCheckItem()
										.getChecks().size(); i++) {
									PatientPlanChecksItemObj checkItem = new PatientPlanChecksItemObj();
									checkItem.setCheckItemName(data.getCheckItem()
											.getChecks().get(i).getName());
									checkItem.setCheckItemId(data.getCheckItem()
											.getChecks().get(i).getCheckItemId());
									listChecks.add(checkItem);
								}
								Intent intent = new Intent(getContext(),
										PatientPlanCheckItemsActivity.class);
								intent.putExtra("listChecks",
										(Serializable) listChecks);
								getContext().startActivity(intent);
							} else {
								// An empty or null id opens the manual check item screen, and
								// the finish query below is not sent in that case.
								if (checkItemId == null || checkItemId.equals("")) {
									Intent intent = new Intent(mContext,
											PlanCheckItemActivity.class);
									intent.putExtra("title", data.getTitle());
									intent.putExtra("careItemId", data.getId());
									mContext.startActivity(intent);
									return;
								}
								// With one non-empty check id, the server is asked whether that
								// check item is finished, and the screen to open is chosen in the
								// callback.
								QuiclyHttpUtils
										.request(Constants.IS_CHECK_BILL_FINISH,
												params, BaseResponse.class,
												new QuiclyHttpUtils.Callback<BaseResponse>() {
													// Inside the callback the parameter named data is
													// the BaseResponse and hides the outer Ghnr item; on
													// success the code parses the third argument,
													// errorMsg, as the JSON reply.
													@Override
													public void call(
															boolean success,
															BaseResponse data,
															String errorMsg) {
														// On failure a toast shows a fixed message with
														// errorMsg appended.
														if (!success) {
															ToastUtil
																	.showToast(
																			mContext,
																			"网络请求失败，请稍后再试"
																					+ errorMsg);
														} else {
															boolean isCheckFinish = false;
															JSONObject dataJobj = null;
															// Any exception while parsing the reply or reading
															// data.isCheckItemFinish is caught and printed,
															// leaving isCheckFinish false so the else branch
															// runs.
															try {
																JSONObject json = JSON
																		.parseObject(errorMsg);
																dataJobj = json
																		.getJSONObject("data");
																isCheckFinish = dataJobj
																		.getBoolean("isCheckItemFinish");
															} catch (Exception e) {
																e.printStackTrace();
															}
															if (isCheckFinish) {
																// A finished check opens BloodNormalActivity with
																// checkUpId and patientId taken from the reply's
																// data object, not from the adapter's patientId
																// field.
																Intent intent = new Intent(
																		mContext,
																		BloodNormalActivity.class);
																intent.putExtra(
																		"checkUpId",
																		dataJobj.getString("checkUpId"));
																intent.putExtra(
																		"patientId",
																		dataJobj.getString("patientId"));
																mContext.startActivity(intent);
															} else {
																// An unfinished check opens the detail screen by
																// intent action with the adapter's gid and orderId
																// and the queried check id.
																Intent intent = new Intent();
																intent.setAction("mdt.ui.pay.PateintDetailActivity");
																intent.putExtra(
																		"gid",
																		gid);
																intent.putExtra(
																		"orderId",
																		orderId);
																intent.putExtra(
																		"checkItemId",
																		checkItemId);
																mContext.startActivity(intent);
															}
														}
													}
												});
							}
						}
					}
				}

				// 文章
				if (data.getType() == 80) {
					// Articles open in WebActivity with no status or date-independent check of
					// their own; getDocumentItem() must be non-null for type 80 items.
					Intent intent = new Intent(mContext, WebActivity.class);
					intent.putExtra("url", data.getDocumentItem().getUrl());
					intent.putExtra("title", data.getDocumentItem().getTitle());
					intent.putExtra("noCache", true);
					mContext.startActivity(intent);
				}
			}
		});
		// The header color and visibility are set on every bind because a recycled row keeps the
		// values of its previous item.
		holder.catalog.setTextColor(mContext.getResources().getColor(
				R.color.gray_aaaaaa));
		// The first row always shows a header; a later row shows one only when its daytitle
		// differs from the previous item's, so items sharing a daytitle sit under one header.
		// Example: daytitles X, X, Y give headers at positions 0 and 2. The header text is the
		// full date string, not the daytitle, and getDaytitle() must be non-null since equals is
		// called on it.
		if (position == 0) {
			holder.layout_item_head.setVisibility(View.VISIBLE);
			holder.catalog.setText(data.getFullDateStr());
		} else {
			String previousDaytitle = dataSet.get(position - 1).getDaytitle();
			if (data.getDaytitle().equals(previousDaytitle)) {
				holder.layout_item_head.setVisibility(View.GONE);
			} else {
				holder.layout_item_head.setVisibility(View.VISIBLE);
				holder.catalog.setText(data.getFullDateStr());
			}
		}
		// 恢复默认
		holder.tv_item_title.setSingleLine(false);
		if (data.getType() == 10) {
			holder.item_img
					.setBackgroundResource(R.drawable.ic_health_illness_following);
		}
		// 用药 gone
		if (data.getType() == 20) {
			holder.item_img.setBackgroundResource(R.drawable.ic_health_pills);
			holder.layout_item_info.setVisibility(View.GONE);
		}
		// 量表
		if (data.getType() == 30) {
			holder.item_img.setBackgroundResource(R.drawable.ic_health_liangbiao);
		}
		// 调查问卷
		if (data.getType() == 40) {
			holder.item_img.setBackgroundResource(R.drawable.ic_health_investigation);
		}
		// 检查提醒gone
		if (data.getType() == 50) {
			holder.item_img.setBackgroundResource(R.drawable.ic_health_check);
			// Type 50 titles are cut to one line with an ellipsis at the end.
			holder.tv_item_title.setSingleLine(true);
			holder.tv_item_title.setEllipsize(TextUtils.TruncateAt
					.valueOf("END"));
			holder.layout_item_info.setVisibility(View.GONE);
		}
		// 嘱托 gone
		if (data.getType() == 60) {
			holder.item_img.setBackgroundResource(R.drawable.ic_health_notice);
			holder.layout_item.setEnabled(true);
			holder.layout_item_info.setVisibility(View.GONE);
		}
		// 文章
		if (data.getType() == 80) {
			holder.item_img.setBackgroundResource(R.drawable.article_icon);
			holder.layout_item.setEnabled(true);
			holder.layout_item_info.setVisibility(View.GONE);
		}
		// The info row is hidden for every item here; only status 2 and 3 (types 10, 30, 40 and
		// 50) and status 4 (type 10) show it again below.
		holder.layout_item_info.setVisibility(View.GONE);
		// Status 0 disables the row for types 10, 20, 30, 40 and 50, and a disabled view does not
		// fire its click listener, so these items cannot be opened. Types 60 and 80 only clear the
		// end text and stay enabled from the type block above.
		if (data.getStatus() == 0) {
			// 关注/量表/调查问卷 未生成
			if (data.getType() == 10 || data.getType() == 30
					|| data.getType() == 40) {
				holder.tv_endtime.setText("未生成");
				holder.tv_endtime.setTextColor(mContext.getResources().getColor(
						R.color.gray_aaaaaa));
				holder.layout_item.setEnabled(false);
			}
			if (data.getType() == 20) {
				holder.tv_endtime.setText("");
				holder.tv_endtime.setTextColor(mContext.getResources().getColor(
						R.color.action_bar_bg_color));
				holder.layout_item.setEnabled(false);
			}
			if (data.getType() == 50) {
				holder.tv_endtime.setText("未生成");
				holder.tv_endtime.setTextColor(mContext.getResources().getColor(
						R.color.gray_aaaaaa));
				holder.layout_item.setEnabled(false);
			}
			if (data.getType() == 60) {
				holder.tv_endtime.setText("");
			}
			if (data.getType() == 80) {
				holder.tv_endtime.setText("");
			}
		}
		// Status 1 enables the row and shows an action label in the highlight color: one label for
		// types 10, 30 and 40, another for types 20 and 50.
		if (data.getStatus() == 1) {
			if (data.getType() == 10 || data.getType() == 30
					|| data.getType() == 40) {
				holder.tv_endtime.setText("马上填写>");
				holder.tv_endtime.setTextColor(mContext.getResources().getColor(
						R.color.action_bar_bg_color));
				holder.layout_item.setEnabled(true);
			}
			if (data.getType() == 20) {
				holder.tv_endtime.setText("查看>");
				holder.tv_endtime.setTextColor(mContext.getResources().getColor(
						R.color.action_bar_bg_color));
				holder.layout_item.setEnabled(true);
			}
			if (data.getType() == 50) {
				holder.tv_endtime.setText("查看>");
				holder.tv_endtime.setTextColor(mContext.getResources().getColor(
						R.color.action_bar_bg_color));
				holder.layout_item.setEnabled(true);
			}
			if (data.getType() == 60) {
				holder.tv_endtime.setText("");
			}
			if (data.getType() == 80) {
				holder.tv_endtime.setText("");
			}
		}
		// Status 2 shows the answered state for types 10, 30 and 40 with a level badge: level 2
		// and level 3 each get their own orange text, and any other level hides the badge but
		// keeps its space (INVISIBLE). The message count and the answer's upload time follow.
		// Example: a type 30 item at level 3 shows the deeper orange badge.
		if (data.getStatus() == 2) {
			if (data.getType() == 10) {
				holder.layout_item.setEnabled(true);
				holder.layout_item_info.setVisibility(View.VISIBLE);
				holder.tv_statu.setText("已回答");
				// getIllnessTrack() is read for its level before the null check below, so type 10
				// items in status 2 or 3 must carry one.
				if (data.getIllnessTrack().getLevel() == 2) {
					holder.tv_error.setVisibility(View.VISIBLE);
					holder.tv_error.setTextColor(mContext.getResources()
							.getColor(R.color.orange_ffab48));
					holder.tv_error.setText("异常");
				} else if (data.getIllnessTrack().getLevel() == 3) {
					holder.tv_error.setVisibility(View.VISIBLE);
					holder.tv_error.setTextColor(mContext.getResources()
							.getColor(R.color.orange_fe6a43));
					holder.tv_error.setText("危险");
				} else {
					holder.tv_error.setVisibility(View.INVISIBLE);
				}
				holder.tv_num.setVisibility(View.VISIBLE);
				holder.tv_num.setText(String.valueOf(data.getIllnessTrack()
						.getMessageCount()));
				if (data.getIllnessTrack() != null) {
					holder.tv_endtime.setText("上传于 "
							+ data.getIllnessTrack().getAnswerCreateTimeStr());
					holder.tv_endtime.setTextColor(mContext.getResources()
							.getColor(R.color.gray_aaaaaa));
				}

			}
			if (data.getType() == 30) {
				holder.tv_endtime.setText("");
				holder.layout_item.setEnabled(true);
				holder.layout_item_info.setVisibility(View.VISIBLE);
				holder.tv_statu.setText("已回答");
				if (data.getLifeScaleItem().getLevel() == 2) {
					holder.tv_error.setVisibility(View.VISIBLE);
					holder.tv_error.setTextColor(mContext.getResources()
							.getColor(R.color.orange_ffab48));
					holder.tv_error.setText("异常");
				} else if (data.getLifeScaleItem().getLevel() == 3) {
					holder.tv_error.setVisibility(View.VISIBLE);
					holder.tv_error.setTextColor(mContext.getResources()
							.getColor(R.color.orange_fe6a43));
					holder.tv_error.setText("危险");
				} else {
					holder.tv_error.setVisibility(View.INVISIBLE);
				}
				holder.tv_num.setVisibility(View.VISIBLE);
				holder.tv_num.setText(String.valueOf(data.getLifeScaleItem()
						.getMessageCount()));
				if (data.getLifeScaleItem() != null) {
					holder.tv_endtime.setText("上传于 "
							+ data.getLifeScaleItem()
									.getAnswerCreateTimeStr());
					holder.tv_endtime.setTextColor(mContext.getResources()
							.getColor(R.color.gray_aaaaaa));
				}
			}
			if (data.getType() == 40) {
				holder.tv_endtime.setText("");
				holder.layout_item.setEnabled(true);
				holder.layout_item_info.setVisibility(View.VISIBLE);
				holder.tv_statu.setText("已回答");
				if (data.getSurveyItem().getLevel() == 2) {
					holder.tv_error.setVisibility(View.VISIBLE);
					holder.tv_error.setTextColor(mContext.getResources()
							.getColor(R.color.orange_ffab48));
					holder.tv_error.setText("异常");
				} else if (data.getSurveyItem().getLevel() == 3) {
					holder.tv_error.setVisibility(View.VISIBLE);
					holder.tv_error.setTextColor(mContext.getResources()
							.getColor(R.color.orange_fe6a43));
					holder.tv_error.setText("危险");
				} else {
					holder.tv_error.setVisibility(View.INVISIBLE);
				}
				holder.tv_num.setVisibility(View.VISIBLE);
				holder.tv_num.setText(String.valueOf(data.getSurveyItem()
						.getMessageCount()));
				if (data.getSurveyItem() != null) {
					holder.tv_endtime.setText("上传于 "
							+ data.getSurveyItem().getAnswerCreateTimeStr());
					holder.tv_endtime.setTextColor(mContext.getResources()
							.getColor(R.color.gray_aaaaaa));
				}
			}
			if (data.getType() == 20) {
				holder.tv_endtime.setText("查看>");
				holder.tv_endtime.setTextColor(mContext.getResources().getColor(
						R.color.action_bar_bg_color));
				holder.layout_item.setEnabled(true);
			}
			// Check items in status 2 or 3 show an uploaded label with both the badge and the
			// count hidden.
			if (data.getType() == 50) {
				holder.tv_endtime.setText("");
				holder.layout_item.setEnabled(true);
				holder.layout_item_info.setVisibility(View.VISIBLE);
				holder.tv_statu.setText("已上传");
				holder.tv_error.setVisibility(View.INVISIBLE);
				holder.tv_num.setVisibility(View.INVISIBLE);
			}
			if (data.getType() == 60) {
				holder.tv_endtime.setText("");
			}
			if (data.getType() == 80) {
				holder.tv_endtime.setText("");
			}
		}
		// Status 3 mirrors status 2 with a different state label, except that a level other than 2
		// or 3 shows a green label instead of hiding the badge.
		if (data.getStatus() == 3) {
			if (data.getType() == 10) {
				holder.layout_item.setEnabled(true);
				holder.layout_item_info.setVisibility(View.VISIBLE);
				holder.tv_statu.setText("医生已查看");
				if (data.getIllnessTrack().getLevel() == 2) {
					holder.tv_error.setVisibility(View.VISIBLE);
					holder.tv_error.setTextColor(mContext.getResources()
							.getColor(R.color.orange_ffab48));
					holder.tv_error.setText("异常");
				} else if (data.getIllnessTrack().getLevel() == 3) {
					holder.tv_error.setVisibility(View.VISIBLE);
					holder.tv_error.setTextColor(mContext.getResources()
							.getColor(R.color.orange_fe6a43));
					holder.tv_error.setText("危险");
				} else {
					holder.tv_error.setVisibility(View.VISIBLE);
					holder.tv_error.setTextColor(mContext.getResources()
							.getColor(R.color.green_39cf63));
					holder.tv_error.setText("正常");
				}
				holder.tv_num.setVisibility(View.VISIBLE);
				holder.tv_num.setText(String.valueOf(data.getIllnessTrack()
						.getMessageCount()));
				if (data.getIllnessTrack() != null) {
					holder.tv_endtime.setText("上传于 "
							+ data.getIllnessTrack().getAnswerCreateTimeStr());
					holder.tv_endtime.setTextColor(mContext.getResources()
							.getColor(R.color.gray_aaaaaa));
				}

			}
			if (data.getType() == 30) {
				holder.tv_endtime.setText("");
				holder.layout_item.setEnabled(true);
				holder.layout_item_info.setVisibility(View.VISIBLE);
				holder.tv_statu.setText("医生已查看");
				if (data.getLifeScaleItem().getLevel() == 2) {
					holder.tv_error.setVisibility(View.VISIBLE);
					holder.tv_error.setTextColor(mContext.getResources()
							.getColor(R.color.orange_ffab48));
					holder.tv_error.setText("异常");
				} else if (data.getLifeScaleItem().getLevel() == 3) {
					holder.tv_error.setVisibility(View.VISIBLE);
					holder.tv_error.setTextColor(mContext.getResources()
							.getColor(R.color.orange_fe6a43));
					holder.tv_error.setText("危险");
				} else {
					holder.tv_error.setVisibility(View.VISIBLE);
					holder.tv_error.setTextColor(mContext.getResources()
							.getColor(R.color.green_39cf63));
					holder.tv_error.setText("正常");
				}
				holder.tv_num.setVisibility(View.VISIBLE);
				holder.tv_num.setText(String.valueOf(data.getLifeScaleItem()
						.getMessageCount()));
				if (data.getLifeScaleItem() != null) {
					holder.tv_endtime.setText("上传于 "
							+ data.getLifeScaleItem()
									.getAnswerCreateTimeStr());
					holder.tv_endtime.setTextColor(mContext.getResources()
							.getColor(R.color.gray_aaaaaa));
				}
			}
			if (data.getType() == 40) {
				holder.tv_endtime.setText("");
				holder.layout_item.setEnabled(true);
				holder.layout_item_info.setVisibility(View.VISIBLE);
				holder.tv_statu.setText("医生已查看");
				if (data.getSurveyItem().getLevel() == 2) {
					holder.tv_error.setVisibility(View.VISIBLE);
					holder.tv_error.setTextColor(mContext.getResources()
							.getColor(R.color.orange_ffab48));
					holder.tv_error.setText("异常");
				} else if (data.getSurveyItem().getLevel() == 3) {
					holder.tv_error.setVisibility(View.VISIBLE);
					holder.tv_error.setTextColor(mContext.getResources()
							.getColor(R.color.orange_fe6a43));
					holder.tv_error.setText("危险");
				} else {
					holder.tv_error.setVisibility(View.VISIBLE);
					holder.tv_error.setTextColor(mContext.getResources()
							.getColor(R.color.green_39cf63));
					holder.tv_error.setText("正常");
				}
				holder.tv_num.setVisibility(View.VISIBLE);
				holder.tv_num.setText(String.valueOf(data.getSurveyItem()
						.getMessageCount()));
				if (data.getSurveyItem() != null) {
					holder.tv_endtime.setText("上传于 "
							+ data.getSurveyItem().getAnswerCreateTimeStr());
					holder.tv_endtime.setTextColor(mContext.getResources()
							.getColor(R.color.gray_aaaaaa));
				}
			}
			if (data.getType() == 20) {
				holder.tv_endtime.setText("查看>");
				holder.tv_endtime.setTextColor(mContext.getResources().getColor(
						R.color.action_bar_bg_color));
				holder.layout_item.setEnabled(true);
			}
			if (data.getType() == 50) {
				holder.tv_endtime.setText("");
				holder.layout_item.setEnabled(true);
				holder.layout_item_info.setVisibility(View.VISIBLE);
				holder.tv_statu.setText("已上传");
				holder.tv_error.setVisibility(View.INVISIBLE);
				holder.tv_num.setVisibility(View.INVISIBLE);
			}
			if (data.getType() == 60) {
				holder.tv_endtime.setText("");
			}
			if (data.getType() == 80) {
				holder.tv_endtime.setText("");
			}
		}
		// Status 4 is handled only for type 10: the row is disabled and the info row shows the
		// expired label without a badge or count; other types get no status-specific settings
		// here.
		if (data.getStatus() == 4) {
			if (data.getType() == 10) {
				holder.tv_endtime.setText("");
				holder.layout_item.setEnabled(false);
				holder.layout_item_info.setVisibility(View.VISIBLE);
				holder.tv_statu.setText("未回答，已失效");
				holder.tv_error.setVisibility(View.INVISIBLE);
				holder.tv_num.setVisibility(View.INVISIBLE);
			}
		}
		// Article titles come from the document item; every other type uses the item's own title.
		if (data.getType() == 80) {
			holder.tv_item_title.setText(data.getDocumentItem().getTitle());
		} else {
			holder.tv_item_title.setText(data.getTitle());
		}
		holder.tv_time.setText(data.getSendTime());
		return view;
	}

	/**
	 * The context goes to BaseAdapter; planOderActivity is the activity that clicks start screens
	 * from and may finish.
	 */
	public PlanOrderAdapter(Context context, PlanOderActivity planOderActivity) {
		super(context);
		this.planOderActivity = planOderActivity;
	}

	/**
	 * Set by the owning screen through the setters below; patientId, gid and orderId are read when
	 * a row is tapped, so they must be set before then.
	 */
	private String sessionStatus;// 会话状态
	private String patientId;
	private String gid;
	private String orderId;

	public String getSessionStatus() {
		return sessionStatus;
	}

	public void setSessionStatus(String session_Status) {
		this.sessionStatus = session_Status;
	}

	public String getPatientId() {
		return patientId;
	}

	public void setPatientId(String patientId) {
		this.patientId = patientId;
	}

	public String getGid() {
		return gid;
	}

	public void setGid(String gid) {
		this.gid = gid;
	}

	public String getOrderId() {
		return orderId;
	}

	public void setOrderId(String orderId) {
		this.orderId = orderId;
	}

	/**
	 * Caches a row's child views so getView can rebind a recycled row without looking them up
	 * again.
	 */
	class ViewHolder {
		TextView tv_item_title;
		TextView tv_statu;
		TextView tv_endtime;
		TextView tv_time;
		TextView tv_error;
		TextView tv_num;
		TextView catalog;
		ImageView item_img;
		LinearLayout layout_item;
		LinearLayout layout_planitem;
		LinearLayout layout_item_head;
		LinearLayout layout_item_info;
	}

	/**
	 * Returns the row for a section character: '!' maps to 0; otherwise the first item whose
	 * upper-cased daytitle starts with section is returned as its index plus one, or -1 when none
	 * matches. Example: daytitles 'a…', 'b…' and section 'B' give 2. Every daytitle scanned must
	 * be non-empty, since its first character is read.
	 */
	@Override
	public int getPositionForSection(int section) {
		if (section == '!') {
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
	 * Every position reports section 0, and getSections below supplies no section objects.
	 */
	@Override
	public int getSectionForPosition(int position) {
		return 0;
	}

	@Override
	public Object[] getSections() {
		return null;
	}
}
