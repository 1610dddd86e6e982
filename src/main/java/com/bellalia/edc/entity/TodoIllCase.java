/*
 * Serializable to-do case for one patient, with ids, a creation time, patient details, a status
 * code and optional picture URLs. Serializing an instance also serializes user and picUrls, so
 * PatientDetail must be Serializable.
 */
package com.bellalia.edc.entity;

import com.bellalia.mdt.entity.PatientDetail;

import java.io.Serializable;
import java.util.ArrayList;

public class TodoIllCase implements Serializable{

	public String id;
	public long createTime;		//时间
	public String userId;		//患者Id
	public int orderId;
	public String doctorId;
	public PatientDetail user;	//患者信息
	public int status;	//0:新申请 100:已签约
	public ArrayList<String> picUrls;	//可能为空，根据url显示图片
}
