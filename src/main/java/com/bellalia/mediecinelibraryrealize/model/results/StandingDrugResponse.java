/*
 * Response whose data field lists entries, each pairing a DrugData goods record with ids, creation
 * time, user and weight.
 */
package com.bellalia.mediecinelibraryrealize.model.results;

import com.bellalia.common.http.BaseResponse;
import com.bellalia.mediecinelibraryrealizedoctor.entity.DrugData;

import java.util.List;

public class StandingDrugResponse extends BaseResponse{

    public List<Data> data;

    /**
     * Data is a non-static inner class, so creating one in code needs an enclosing instance.
     */
    public class Data{
        public DrugData goods;
        public String goodsGroupGeneralName;
        public String goodsId;
        public String id;
        public long creatorDate;
        public int userId;
        public int weight;
    }
}
