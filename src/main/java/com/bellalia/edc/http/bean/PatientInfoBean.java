/*
 * A patient profile reply. Its public Data holds area, age, name, head picture file name,
 * birthday, tags and sex. The class also declares its own public resultCode, resultMsg and
 * detailMsg beside what BaseResponse holds.
 */
package com.bellalia.edc.http.bean;

import com.bellalia.common.http.BaseResponse;

import java.io.Serializable;
import java.util.List;

public class PatientInfoBean extends BaseResponse {

	private static final long serialVersionUID = 1L;

	public Data data;
	public String detailMsg;
	public int resultCode;
	public String resultMsg;

    public static class Data implements Serializable {

		private static final long serialVersionUID = 1L;
		public String area;
        public int age;
        public String name;
        public String headPicFileName;
        /**
         * Primitive long, so it reads 0 when absent.
         */
        public long birthday;
        public List<String> tags;
        /**
         * Primitive int, so it reads 0 when absent.
         */
        public int sex;
    }
}
