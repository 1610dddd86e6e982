package com.bellalia.mediecinelibraryrealize.entity;

import java.io.Serializable;
import java.util.List;

/**
 * The patient's points, one entry per medicine.
 */
public class PatientPointsItem implements Serializable {
    public List<Data> userGoodsPointsList;

    /**
     * The points left for one medicine, the doctors who give points for it, and its community
     * column.
     */
    public static class Data implements Serializable {
        public String userPointsId;
        public String goodsGroupId;
        public String title;
        public String manufacturer;
        public int leftPointsNum;
        public List<DoctorInfo> diagnoseInfos;
        public List<CommunityData> communityColumn;

        /**
         * A community column about the medicine.
         */
        public static class CommunityData implements Serializable {
            public String id;
            public String name;
        }
    }
}
