/*
 * Data holder extending Result that carries a list of dose reminder records, each with ids,
 * reminder and dose times, status text and goods fields.
 */
package com.bellalia.mediecinelibraryrealize.entity;

import com.bellalia.common.media.entity.Result;

import java.util.List;

public class ReminderRecordEntity extends Result {
    public List<Data> data;
    public class Data{
       public String doseReminderId;//提醒id
       public String reminderTime;//提醒时间
       public String titleTime;//日期
       public String reminderRecord;//用药状态 1 已经提醒   2 跳过   3 稍后提醒
       public String goodsTitle;//商品标题
       public String goodsId;//商品id
        public String id;
        /**
         * Timestamps are longs, unlike the String times above.
         */
        public long creatorDate;
        public long updatorDate;
        public String patientId;
        public String doseDate;
    }
}
