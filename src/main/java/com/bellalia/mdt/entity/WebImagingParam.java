/*
 * Carries a material id, an illHistoryInfoId and an isWYImage flag.
 */
package com.bellalia.mdt.entity;

public class WebImagingParam {

    public String materialId;
    public boolean isWYImage;
    public String illHistoryInfoId;
}
