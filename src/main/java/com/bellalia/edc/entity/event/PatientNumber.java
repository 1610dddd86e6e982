package com.bellalia.edc.entity.event;

/**
 * 我的医生列表页中，病例列表页面的患者数量
 * 例如：在某个医生的所有患者页，修改了其中的患者信息，返回到
 * 原界面的时候，会显示所有患者的数目
 */
public class PatientNumber {
}
