package com.bellalia.mediecinelibraryrealizedoctor.entity;

import java.io.Serializable;

/**
 * One usage of a medicine: method (e.g. 口服), patients (注意事项, e.g. 饭后), times a period,
 * quantity each time, the period itself, and for how many days.
 */
public class GoodsUsagesGoods implements Serializable {
    //用药方法
    public String method;
    //注意事项
    public String patients;
    //每个周期服用次数
    public String times;
    //每次用量
    public String quantity;
    //用药天数
    public String days;
    //周期
    public Period period;
    //用法标题
    public String doasTitle;
    //用法说明
    public String usageDes;
    //是否选中
    public boolean isCheck;

    /**
     * The period: every number unit (unit as sent, e.g. "day"; dataUnit as shown, e.g. 天); text is
     * the period as shown and medieUnit the dose unit (e.g. 片).
     */
    public class Period implements Serializable {
        public int number;
        public String unit;
        public String dataUnit;
        public String text;
        public String medieUnit;
    }
}
