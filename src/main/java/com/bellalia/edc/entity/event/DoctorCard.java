package com.bellalia.edc.entity.event;

/**
 * 医生名片控件改变事件
 */
public class DoctorCard {
}
