package com.bellalia.mediecinelibraryrealize.entity;

import com.bellalia.common.media.entity.Result;

import java.util.List;

public class ReminderInfoEntity extends Result {
        public Data data;

        /**
         * This is a non-static inner class, so each instance needs an enclosing
         * ReminderInfoEntity; it cannot be created on its own.
         */
        public class Data {
            public String title;//	String	药品名称
            public String specification;//	String	药品规格
            public String manufacturer;//	String	药品生产厂家
            public double price;//	药品金额
            public double originalPrice;//	原价
            /**
             * This is a String here, while RecomendsGoodsList types hasPoints as an Integer.
             */
            public String hasPoints;//	String	有无积分
            public String goodsImageUrl;//	String	药品图片URL
            public String packSpecification;//	String	计量规格
            public String drugStorelogo;//	String	药店logo图
            public String drugStoreName;//	String	药店名称
            public String address;//	String	药店地址
            public String openingTime;//	String	开店时间
            /**
             * This is an int 0/1, but medicalInsurance below is a String "0"/"1".
             */
            public int existsPubAcct;//	Int	是否存在公众号（0：否，1：是）
            /**
             * Only the number is stored here; the unit, m or km, is in distance, and the two must
             * be shown together.
             */
            public String distanceNum;//	String	距离
            public String distance;//	String	距离单位(m/km)
            public String medicalInsurance;//	String	是否医保（0：否，1：是）
            public String goodsId;
            public String businessText;
            public String doorService;
            public String contactPhone;
            /**
             * This is the same follow flag as isCert in RecomendsGoodsList, but typed as an int
             * here.
             */
            public int certState;//是否关注  1  0
            public List<FavorableBean> activityList;//优惠活动标签
            public List<RelevantGoods> relevantGoods;//相关商品
            public String closingTime;//营业时间
            public Integer isOwn;//是否本院
            public String drugStoreId;//公共帐号ID
            public String longtitude;//高德地图经度
            public String latitude;//高德地图纬度
            public Integer valid;//是否删除

            /**
             * This is also non-static, so it needs an enclosing Data instance.
             */
            public class RelevantGoods {
                public String id;
                public String title;//	String	药品名称
                public String specification;//	String	药品规格
                public String manufacturer;//	String	药品生产厂家
                public double price;//	药品金额
                public double originalPrice;//	原价
                public String hasPoints;//	String	有无积分
                public String imageUrl;//	String	药品图片URL
                public String packSpecification;//	String	计量规格
                public int certState;//是否关注  1  0
                public Integer isOwn;//是否本院
                public Integer valid;//是否删除
            }
        }
}
