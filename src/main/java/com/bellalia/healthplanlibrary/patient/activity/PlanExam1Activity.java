package com.bellalia.healthplanlibrary.patient.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.bellalia.common.json.JsonMananger;
import com.bellalia.healthplanlibrary.patient.http.bean.PatientUnfinishedData;

import java.util.ArrayList;
import java.util.List;

/**
 * Answering the questions of a tracking item (type 10, 病情跟踪) or a scale (type 30, 量表). Opened
 * either for one care item ("careItemId", "title", "type") or for the plan's pending items of
 * those types ("popUnfinishedData", a JSON list): then the first one is answered, and after it is
 * submitted the next one opens, until none is left.
 */
public class PlanExam1Activity extends PlanExamActivity {

	public static final String KEY_UNFINISHED = "popUnfinishedData";

	private List<PatientUnfinishedData> mRemaining = new ArrayList<PatientUnfinishedData>();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		Intent intent = getIntent();
		String unfinished = intent.getStringExtra(KEY_UNFINISHED);
		if (TextUtils.isEmpty(intent.getStringExtra("careItemId")) && !TextUtils.isEmpty(unfinished)) {
			List<PatientUnfinishedData> list = null;
			try {
				list = JsonMananger.jsonToList(unfinished, PatientUnfinishedData.class);
			} catch (Exception e) {
				e.printStackTrace();
			}
			if (list != null && !list.isEmpty()) {
				PatientUnfinishedData first = list.get(0);
				intent.putExtra("careItemId", first.getId());
				intent.putExtra("type", String.valueOf(first.getType()));
				intent.putExtra("title", titleOf(first, intent.getStringExtra("title")));
				mRemaining.addAll(list.subList(1, list.size()));
			}
		}
		super.onCreate(savedInstanceState);
	}

	private static String titleOf(PatientUnfinishedData data, String fallback) {
		if (data.getType() == 30 && data.getLifeScaleItem() != null
				&& !TextUtils.isEmpty(data.getLifeScaleItem().getLifeScaleName())) {
			return data.getLifeScaleItem().getLifeScaleName();
		}
		if (data.getType() == 10) {
			return "病情跟踪";
		}
		return fallback;
	}

	/**
	 * The answer sheet was submitted when the base screen closes itself; the next pending item
	 * then opens.
	 */
	@Override
	public void onSuccess(int requestCode, Object result) {
		super.onSuccess(requestCode, result);
		if (isFinishing() && !mRemaining.isEmpty()) {
			Intent next = new Intent(this, PlanExam1Activity.class);
			next.putExtra(KEY_UNFINISHED, JsonMananger.beanToJson(mRemaining));
			startActivity(next);
			mRemaining.clear();
		}
	}
}
