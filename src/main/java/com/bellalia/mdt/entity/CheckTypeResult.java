/*
 * Holds one check report: a time, free text, images, an imgToWord string and its check categories.
 */
package com.bellalia.mdt.entity;

import com.bellalia.healthplanlibrary.entity.ImageInfo;

import java.io.Serializable;
import java.util.ArrayList;

public class CheckTypeResult implements Serializable {
    public long time;
    public String text;
    public ArrayList<ImageInfo> imageList;
    public String imgToWord;
    public ArrayList<CheckType> typeList;
}
