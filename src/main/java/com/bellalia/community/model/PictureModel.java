package com.bellalia.community.model;

/**
 * One picture slot of a comment or topic being written: the local file, its uploaded url once
 * the upload finished, and whether the slot shows its delete button. localImg "add" marks the
 * add-picture slot.
 */
public class PictureModel {
    private String localImg;
    private String netImg;
    private boolean showDel;

    public String getLocalImg() {
        return localImg;
    }

    public void setLocalImg(String localImg) {
        this.localImg = localImg;
    }

    public String getNetImg() {
        return netImg;
    }

    public void setNetImg(String netImg) {
        this.netImg = netImg;
    }

    public boolean isShowDel() {
        return showDel;
    }

    public void setShowDel(boolean showDel) {
        this.showDel = showDel;
    }
}
