/*
 * Turns patient medicine-box records into per-patient reminder data, and then into patient list
 * rows. getAlarm makes one AlarmData per box, in input order. Its alarmsTimes list holds one entry
 * per dose record, carrying the name, title, id, time, time type and a done flag. getPatients
 * copies each AlarmData's patient name, id, logo and three counters into a patient row, so passing
 * getAlarm's output to it gives one row per original box. Both methods are static and keep no
 * state.
 */
package com.bellalia.mediecinelibraryrealize.utils.JsonUtils;

import android.text.TextUtils;

import com.bellalia.mediecinelibraryrealize.entity.AlarmsTime;
import com.bellalia.mediecinelibraryrealize.entity.PatientBoxs;
import com.bellalia.mediecinelibraryrealize.entity.Patients;
import com.bellalia.mediecinelibraryrealize.utils.AlarmData;

import java.util.ArrayList;
import java.util.List;

public class BoxTransLate {


	/**
	 * 将医药箱的数据转成提醒的数据
	 */
	public static ArrayList<AlarmData> getAlarm(ArrayList<PatientBoxs> contentList) {
		ArrayList<ArrayList<com.bellalia.mediecinelibraryrealize.entity.AlarmsTime.AlarmsTimeInfo>> arrayList = new ArrayList<ArrayList<AlarmsTime.AlarmsTimeInfo>>();
		ArrayList<AlarmData> alarmList = new ArrayList<AlarmData>();
		// A null or empty input returns an empty list rather than null. A box whose doseRecordList
		// is null or empty still yields an AlarmData, with an empty reminder list.
		if (contentList != null && contentList.size() > 0) {
			for (int j = 0; j < contentList.size(); j++) {
				AlarmData alarmData = new AlarmData();
				com.bellalia.mediecinelibraryrealize.entity.PatientBoxs boxData = contentList.get(j);
				ArrayList<AlarmsTime.AlarmsTimeInfo> alarmsTimeList = new ArrayList<AlarmsTime.AlarmsTimeInfo>();
				// AlarmsTimeInfo is an inner class, so each box needs one enclosing AlarmsTime
				// instance before its reminder entries can be created below.
				com.bellalia.mediecinelibraryrealize.entity.AlarmsTime alarmsTime = new com.bellalia.mediecinelibraryrealize.entity.AlarmsTime();
				if (boxData.doseRecordList != null && boxData.doseRecordList.size() > 0) {
					for (int i = 0; i < boxData.doseRecordList.size(); i++) {
						com.bellalia.mediecinelibraryrealize.entity.AlarmsTime.AlarmsTimeInfo alarmsTimeInfo = alarmsTime.new AlarmsTimeInfo();
						com.bellalia.mediecinelibraryrealize.entity.PatientBox doseRecord = boxData.doseRecordList.get(i);
						alarmsTimeInfo.goods_name = doseRecord.goodsName;
						alarmsTimeInfo.title = doseRecord.title;
						alarmsTimeInfo.id = doseRecord.id;
						alarmsTimeInfo.time = doseRecord.reminderTime;
						alarmsTimeInfo.time_type = doseRecord.timeType;
						// Only the exact string "2" marks a reminder as done, so "1", an empty
						// string or null all give false. The empty check runs first, so a null
						// record never reaches equals.
						if (!TextUtils.isEmpty(doseRecord.reminderRecord) && doseRecord.reminderRecord.equals("2")) {
							alarmsTimeInfo.is_done = true;
						} else {
							alarmsTimeInfo.is_done = false;
						}
						alarmsTimeList.add(alarmsTimeInfo);

					}
				}
				arrayList.add(alarmsTimeList);
				alarmData.alarmsTimes = alarmsTimeList;
				alarmData.patientName = boxData.patientName;
				alarmData.patientId = boxData.patientId;
				alarmData.logo = boxData.patientIconPath;
				alarmData.recipeNumber = boxData.recipeNumber;
				alarmData.reminderNumer = boxData.reminderNumer;
				alarmData.pointsNumber = boxData.pointsNumber;
				alarmList.add(alarmData);
			}
		}
		return alarmList;
	}

	/**
	 * 将提醒数据转成患者列表数据
	 */
	public static List<Patients.patient> getPatients(ArrayList<AlarmData> getDaojushijian) {
		List<Patients.patient> patients = new ArrayList<Patients.patient>();
		// Null or empty input returns an empty list. Each AlarmData maps to one patient row in the
		// same order, and each inner patient gets its own Patients outer instance.
		if (getDaojushijian != null && getDaojushijian.size() > 0) {
			for (int i = 0; i < getDaojushijian.size(); i++) {
				Patients person = new Patients();
				Patients.patient patientchild = person.new patient();
				AlarmData daojushijianData = getDaojushijian.get(i);
				patientchild.num_recipes = daojushijianData.recipeNumber;
				patientchild.num_remind = daojushijianData.reminderNumer;
				patientchild.logo = daojushijianData.logo;
				patientchild.num_dhs = daojushijianData.pointsNumber;
				patientchild.id = daojushijianData.patientId;
				patientchild.user_name = daojushijianData.patientName;
				patients.add(patientchild);
			}
		}

		return patients;
	}

}
