package com.bellalia.healthplanlibrary.doctor.utils;

import com.bellalia.healthplanlibrary.doctor.http.bean.CheckSuggestItemResponse;
import com.bellalia.healthplanlibrary.doctor.http.bean.PateintDetailBean;

import java.util.List;

/**
 * Callbacks of CheckProjectHelper.
 */
public class CheckProjectListener {

	/**
	 * 设置检查项目的回调: the check targets of a check were loaded, or the filled-in check was
	 * committed.
	 */
	public interface SetCheckProject {
		void loadCheckTarget(List<CheckSuggestItemResponse.DataBean> list);

		void commitCheckProject(boolean commit);

		void onFailed(String message);
	}

	/**
	 * 检查项目的回调: a filled-in check was loaded.
	 */
	public interface CheckProject {
		void getCheckProject(PateintDetailBean.DataBean bean);

		void onFailed(String message);
	}
}
