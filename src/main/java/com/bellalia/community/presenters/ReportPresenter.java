/*
 * The constructor registers the presenter with its view, and the view then drives the calls.
 * initData copies the topic and author from the intent into fields that setMulitClickText and
 * report read later. start fills reportTypes, and report looks up the chosen reason by its
 * position in that list. So start must succeed before report can send anything, and initData must
 * run first, or the ids sent and the author link are null.
 */
package com.bellalia.community.presenters;

import android.content.Context;
import android.content.Intent;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.style.ClickableSpan;
import android.view.View;

import com.bellalia.common.http.BaseResponse;
import com.bellalia.community.R;
import com.bellalia.community.activity.PersonalHomepageActivity;
import com.bellalia.community.contract.ReportContract;
import com.bellalia.community.data.ReportSource;
import com.bellalia.community.model.results.ReportResult;

import java.util.ArrayList;
import java.util.List;

/**
 * 举报：loads the report reasons, enables the submit button when there is something to send, and
 * sends the report of the topic given in the intent (topicId, topicTitle, userName of its
 * author, userId of its author).
 */
public class ReportPresenter implements ReportContract.Presenter {

	private ReportSource source;
	private ReportContract.View mView;
	private String topicId;
	private String topicTitle;
	private String userName;
	private String userId;
	/** The reasons as loaded, in the order shown. */
	private List<ReportResult.DataBean> reportTypes = new ArrayList<ReportResult.DataBean>();

	public ReportPresenter(ReportSource source, ReportContract.View view) {
		this.source = source;
		this.mView = view;
		// Hands this presenter to the view, so the view can call back on it as soon as it is
		// constructed.
		this.mView.setPresenter(this);
	}

	@Override
	public void start() {
		mView.showLoadingDialog();
		source.getReportType(new ReportSource.CallBack<ReportResult>() {
			@Override
			public void onCallBack(ReportResult result) {
				mView.hideLoadingDialog();
				// A null result, a failed result and a result without data all go to the view as a
				// failure, and reportTypes keeps its earlier list.
				if (result == null || !result.isSuccess() || result.getData() == null) {
					mView.onReportType(false, null);
					return;
				}
				reportTypes = result.getData();
				List<String> names = new ArrayList<String>();
				for (ReportResult.DataBean type : reportTypes) {
					// A null entry gets an empty name and is not dropped, so positions in names
					// stay aligned with reportTypes for report.
					names.add(type == null ? "" : type.getName());
				}
				mView.onReportType(true, names);
			}
		});
	}

	@Override
	public void initData(Intent intent) {
		topicId = intent.getStringExtra("topicId");
		topicTitle = intent.getStringExtra("topicTitle");
		userName = intent.getStringExtra("userName");
		userId = intent.getStringExtra("userId");
	}

	/**
	 * "fontText gotoText": gotoText (the author's name) is coloured and opens the author's
	 * homepage; the topic title goes below it.
	 */
	@Override
	public void setMulitClickText(final Context mContext, String fontText, String gotoText) {
		SpannableStringBuilder builder = new SpannableStringBuilder(fontText == null ? "" : fontText);
		if (!TextUtils.isEmpty(gotoText)) {
			// The span starts right after fontText; for fontText "By " and gotoText "Ann", it
			// covers characters 3 to 6.
			int start = builder.length();
			builder.append(gotoText);
			final int color = mContext.getResources().getColor(R.color.head_title_bg_color);
			builder.setSpan(new ClickableSpan() {
				@Override
				public void onClick(View widget) {
					// With no author id from the intent, the coloured name does nothing when
					// tapped.
					if (TextUtils.isEmpty(userId)) {
						return;
					}
					Intent intent = new Intent(mContext, PersonalHomepageActivity.class);
					intent.putExtra("friendId", userId);
					mContext.startActivity(intent);
				}

				@Override
				public void updateDrawState(TextPaint ds) {
					ds.setColor(color);
					ds.setUnderlineText(false);
				}
			}, start, builder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
		}
		mView.setTopicText(builder, topicTitle == null ? "" : topicTitle);
	}

	public String getUserName() {
		return userName;
	}

	@Override
	public void handleButtonStatus(String text) {
		// Whitespace-only text counts as empty, so "  " keeps the button disabled.
		mView.refreshButtonStatus(!TextUtils.isEmpty(text == null ? null : text.trim()));
	}

	/**
	 * rptId is the position of the chosen reason in the list given to onReportType.
	 */
	@Override
	public void report(String reportText, String rptId) {
		String typeCode = null;
		try {
			// For rptId "1" with three loaded reasons this picks the second; "5", "-1" or "x"
			// leave typeCode null.
			int index = Integer.parseInt(rptId);
			if (index >= 0 && index < reportTypes.size() && reportTypes.get(index) != null) {
				ReportResult.DataBean type = reportTypes.get(index);
				typeCode = TextUtils.isEmpty(type.getCode()) ? type.getId() : type.getCode();
			}
		} catch (NumberFormatException e) {
			typeCode = null;
		}
		if (typeCode == null) {
			mView.onReport(false, "请选择举报类型");
			return;
		}
		mView.showLoadingDialog();
		// The topic and author ids are the ones initData read and may be null if it was never
		// called.
		source.report(topicId, userId, typeCode, reportText, new ReportSource.CallBack<BaseResponse>() {
			@Override
			public void onCallBack(BaseResponse result) {
				mView.hideLoadingDialog();
				// A null response counts as a failure, and the view then receives a null message.
				boolean success = result != null && result.isSuccess();
				mView.onReport(success, result == null ? null : result.getResultMsg());
			}
		});
	}
}
