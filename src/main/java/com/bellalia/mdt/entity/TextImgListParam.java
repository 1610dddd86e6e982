/*
 * Pairs free text with a list of images, as used for DiseaseInfo's imaging and pathology.
 */
package com.bellalia.mdt.entity;

import com.bellalia.healthplanlibrary.entity.ImageInfo;

import java.io.Serializable;
import java.util.ArrayList;

public class TextImgListParam implements Serializable {
    public String text;
    public ArrayList<ImageInfo> imageList;
}
