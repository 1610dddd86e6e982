/*
 * Public-field data holder extending BaseModel for one recommended goods item: its identity,
 * pricing, pack and maker details, plus flag fields.
 */
package com.bellalia.mediecinelibraryrealize.entity;

import com.bellalia.common.http.BaseModel;

public class RecomendsGoodsList extends BaseModel {
    public String goodsId;
    public String imageUrl;
    public String title;
    public String packSpecification;
    public String packUnitText;
    public String specification;
    public double price;
    public double originalPrice;
    public int buyNumber;
    public String generalName;//商品名、通用名
    public String tradeName;//商品名、商品名
    public String manufacturer;//药品生产厂家
    /**
     * These flags are held as String, while the flags below are nullable Integer, so callers must
     * compare the two kinds differently.
     */
    public String isCert;//是否关注  0 没关注  1 已关注
    public String isExchange;//0 不可兑换   1可兑换
    public String recipeDetailId;//处方/订单id
    public Integer goodsNumber;//库存
    public Integer isOwn;//是否本院
    public Integer hasPoints;//是否有积分
    public Integer valid;//是否删除
}
