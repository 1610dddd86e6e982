package com.bellalia.mediecinelibraryrealizedoctor.entity;

/**
 * periodNum is an int here but a String in MedicieItem.
 */
public class DrugUsege {
    //服用次数
    public String times;
    //时间间隔
    public int periodNum;
    //时间间隔单位
    public String unit;
    //服用时间(cron表达式)
    public String periodTime;
    //服用数量
    public String quantity;
    //服用方法 例如：口服
    public String method;
    //注意事项 例如：饭前、饭后
    public String patients;
    //时间说明 例如：1日3次
    public String unitText;
}
