/*
 * Models a doctor introduction with public fields and no accessors: DoctorIntroInfo holds profile
 * data plus lists of Care and Expertise entries, and each Care nests its own DoctoreRatios list.
 */
package com.bellalia.healthplanlibrary.patient.http.bean;

import java.util.List;

public class DoctorIntroInfoResponse {

    public DoctorIntroInfo data;

    public static class DoctorIntroInfo {
        public String packId;
        public long price;
        public String cureNum;
        public String doctorName;
        public String doctorePic;
        public String skill;
        public String introduction;
        public String onLineState;
        public int timeLimit;
        public int replyCount;
        public int role;
        public boolean isFree;

        public List<Care> care;
        public List<Expertise> expertise;

        /**
         * Care, Expertise and DoctoreRatios are non-static inner classes, so each instance belongs
         * to an instance of its enclosing class.
         */
        public class Care{
            /**
             * Here packId and price are ints, while DoctorIntroInfo declares packId as String and
             * price as long.
             */
            public int packId;
            public String name;
            public int price;

            public List<DoctoreRatios> doctoreRatios;

            public class DoctoreRatios{
                public String userId;
                public String doctoreName;
                public String doctorePic;
                public int ratioNum;
                public int groupType;
                public int receiveRemind;
            }
        }

        public class Expertise {
            public String id;
            public String name;
            public String alias;
            public int docNum;
            public String remark;

        }
    }
}
