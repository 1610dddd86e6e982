package com.bellalia.mdt.entity;

import com.bellalia.healthplanlibrary.entity.ImageInfo;

import java.util.List;

public class ImagingInfo {
    public int type;  // 0 表示类型一般检测检测(元数据),但界面控制不一样, 4 图像检查报告 5 化验检测报告,6检测检查报告

    /*类型1的使用以下字段，且text字段用来显示文字*/
    public int status; // 报告解析状态. 0:暂无解析 1:等待解析 2:完成解析
    public String illHistoryRecordId; // 类型1;该报告对应的病历id
    public String openPath; // 点开后展示的页面路径(包括:打开文件,就诊单,进入网页)

    /*类型2(影像),类型3(病理)使用以下字段（包括text文字，imageList图片地址）*/
    public List<ImageInfo> imageList; //类型2/3所用,显示压缩图片(为空时无图),点击跳到大图,显示origin原图(大图)
    /**
     * Types 2 and 3 show imageList instead of this icon.
     */
    public String iconUrl; // 0,1, 4,5,6 小方图;
    public String htmlUrl;
    /**
     * Shared field: type 1 shows it as its label, types 2 and 3 show it beside their images.
     */
    public String text;
    public long checkTime; // 时间
}
