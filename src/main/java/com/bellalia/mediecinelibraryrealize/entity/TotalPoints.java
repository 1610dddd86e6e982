package com.bellalia.mediecinelibraryrealize.entity;

import com.bellalia.common.media.entity.Result;

/**
 * 获取积分总数
 */
public class TotalPoints extends Result {
    //0为暂时暂无积分    30为可兑换3张优惠券，搜索页显示
    public int data;
}
