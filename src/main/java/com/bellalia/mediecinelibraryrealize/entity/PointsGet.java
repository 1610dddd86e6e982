/*
 * Data holder extending Result for a points listing: a list of point records plus an int total,
 * with each record nesting goods and unit objects.
 */
package com.bellalia.mediecinelibraryrealize.entity;

import com.bellalia.common.media.entity.Result;

import java.util.List;

public class PointsGet extends Result {
    public List<Point> info_list;
    public int num_dh;//合计兑换积分
    public static class Point {

        public String num_hqjf;//购买药品--->订单上绿色字体“获取积分”
        public String num_dh;
        public String id;
        public String number;//积分单编号
        public Goods$unit goods$unit;
        public Goods goods;
        public String packSpecification;
        public String patientName;
        public boolean is_receive;
        public long createtime;
        /**
         * Creation time is kept both as a long and as text, and nothing here keeps the two in
         * step.
         */
        public String created_time;

        public static class Goods{
            public String title;
        }

        public static class Goods$unit{
            public String id;
            public String title;
        }
    }
}
