/*
 * Serializable response for a doctor's introduction. It holds a result code and message, plus a
 * nested Data block with introduction text, skill text and an array of Expertise entries.
 */
package com.bellalia.edc.entity;

import java.io.Serializable;

public class DocIntroData implements Serializable{
	private static final long serialVersionUID = 1L;

    public static class Data implements Serializable {
        private static final long serialVersionUID = 1L;
        public String introduction;
        public String skill;
        /**
         * Null until it is filled. Each element carries its own id, department and name.
         */
        public Expertise[] expertise;

        public static class Expertise implements Serializable {
        	private static final long serialVersionUID = 1L;
            public String id;
            public String department;
            public String name;
        }
    }

    public int resultCode;
    public String resultMsg;
    public Data data;

}
