package com.bellalia.healthplanlibrary.entity;

import com.bellalia.healthplanlibrary.adapter.UpImgGridAdapter;

import java.io.Serializable;

/**
 * One picture of a record: path is the address shown in lists (compressed picture), origin the
 * full-size one opened on tap. An uploaded grid picture has one address for both.
 */
public class ImageInfo implements Serializable {

    public String path;
    public String origin;

    public ImageInfo() {
    }

    public ImageInfo(String path) {
        this.path = path;
        this.origin = path;
    }

    /**
     * The address to open full screen: origin when given, else path.
     */
    public String getShowUrl() {
        if (origin != null && origin.length() > 0) {
            return origin;
        }
        return path;
    }

    public static ImageInfo fromUpImg(UpImgGridAdapter.UpImgGridItem item) {
        ImageInfo info = new ImageInfo();
        info.path = item.url;
        info.origin = item.origin != null ? item.origin : item.url;
        return info;
    }
}
