/*
 * Mirrors a reply with a result code, message and a Data block; besides the introduction and skill
 * shown in the sample, Data also carries an array of Expertise entries, each with id, name and
 * department.
 */
package com.bellalia.edc.http.bean;

import java.io.Serializable;

/*
	"data":{
		"introduction":"XXXXXXX",
		"skill":"XXXXXX"
	}
*/
public class DocIntroData implements Serializable {

    private static final long serialVersionUID = 1L;

    public int resultCode;
    public String resultMsg;
    public Data data;

    public static class Data implements Serializable {
        private static final long serialVersionUID = 1L;

        //医生简介
        public String introduction;
        //医生擅长
        public String skill;

        /**
         * Null when not set; no empty array is created by default.
         */
        public Expertise[] expertise;

        public static class Expertise implements Serializable {
            private static final long serialVersionUID = 1L;

            public String id;
            public String name;
            //科室名字
            public String department;
        }
    }

}
