/*
 * Serializable plain data holder that groups doctor, patient and assistant ids with order fields
 * such as payment time, remaining ask count, charge mode and group id; it has no behaviour.
 */
package com.bellalia.common.bean;

import java.io.Serializable;

public class ImBussinessPo implements Serializable {
		
		public String doctorId;
		
		public String patientId;
		
		public String patientUserId;
		
		public String asstId;
		
		public long payTime;
		
		public int leftAskTimes;
		
		public String patientHeadPic;
		
		public String patientName;
		
		public int chargeMode;
									
		public String orderId;
		
		public String imGroupId;
		
		public String unionId;
		
		public String illCaseId;

		public int unfinishedCount;
		//订单类型
		public int orderType;

		public int sourceType;//划转来源
}
