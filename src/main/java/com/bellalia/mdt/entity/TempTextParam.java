package com.bellalia.mdt.entity;

import com.bellalia.healthplanlibrary.entity.ImageInfo;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * A text field of the case (主诉, 现病史 ...) with its pictures, as CommonInputActivity edits it.
 */
public class TempTextParam implements Serializable {
    public String text;
    public ArrayList<ImageInfo> imageList;
    /** "1" when the pictures are to be turned into text by the server */
    public String imgToWord;

    public TempTextParam() {
    }

    public TempTextParam(String text) {
        this.text = text;
    }
}
