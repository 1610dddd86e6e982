package com.bellalia.mediecinelibraryrealizedoctor.entity;

/**
 * Every field is a String, including counts such as doseDays and periodTimes.
 */
public class MedicieItem {
    // 商品Id
    public String goodsId;

    // 自定义商品编号
    public String goodsNumber;

    // 总天数
    public String doseDays;

    //用药方法
    public String doseMothod;

    //每天/次用量
    public String doseQuantity;

    //最小用量单位
    public String doseUnit;

    //间隔天数
    public String periodNum;

    //单位天/周/月
    public String periodUnit;

    //每天用药几次
    public String periodTimes;

    //注意事项
    public String patients;
}
