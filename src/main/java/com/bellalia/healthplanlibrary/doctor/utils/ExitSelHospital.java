package com.bellalia.healthplanlibrary.doctor.utils;

import android.app.Activity;

import java.util.LinkedList;
import java.util.List;

/**
 * Keeps the screens of one multi-level pick (hospital, department, check item ...) so that the
 * last level can close them all at once with exit().
 */
public class ExitSelHospital {

	private static ExitSelHospital instance;
	private final List<Activity> activityList = new LinkedList<Activity>();

	private ExitSelHospital() {
	}

	public static synchronized ExitSelHospital getInstance() {
		if (instance == null) {
			instance = new ExitSelHospital();
		}
		return instance;
	}

	public void addActivity(Activity activity) {
		if (activity != null && !activityList.contains(activity)) {
			activityList.add(activity);
		}
	}

	public void removeActivity(Activity activity) {
		activityList.remove(activity);
	}

	/**
	 * Finishes every kept screen and forgets them.
	 */
	public void exit() {
		for (Activity activity : activityList) {
			if (activity != null && !activity.isFinishing()) {
				activity.finish();
			}
		}
		activityList.clear();
	}
}
