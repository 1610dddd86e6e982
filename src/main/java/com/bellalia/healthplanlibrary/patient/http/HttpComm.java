/*
 * Declares the patient-side server calls. Each takes a Context, the Handler that will receive the
 * result and the what code its Message carries; HttpCommImpl sends most of them through
 * MyHttpClient.post, which requires the Context to be an Activity.
 */
package com.bellalia.healthplanlibrary.patient.http;

import android.content.Context;
import android.os.Handler;

public interface HttpComm {

	public void videoGraphy(Context context, Handler handler, int what, String patientId);

	public void getPatientInfo(Context context, Handler handler, int what, String illHistoryInfoId);

	public void getCheckReport(Context context, Handler handler, int what, String patientId);

	public void queryBindBankAccount(Context context, Handler handler, int what);

	public void registerDeviceToken(Context context, Handler handler, int what, String deviceToken, String deviceSerial, String model);

	public void getCheckSuggest(Context context, Handler handler, int what, String parentId);

	public void searchCheckSuggest(Context context, Handler handler, int what, String keyWords);

	/**
	 * checkTime is a millisecond value, which HttpCommImpl sends as a decimal string.
	 */
	public void commitCheckProject(Context context, Handler handler, int what, String checkId, String orderId, String checkupId, String checkupName, long
			checkTime, String result, String pics);

	public void getCheckItemByClassify(Context context, Handler handler, int what, String checkUpId, String patientId);

	public void generateLinkByCarePlan(Context context, Handler handler, int what, String orderId, String type, String dateTime, String orderCareId);

	public void findOrderDrug(Context context, Handler handler, int what, String orderId);

}
