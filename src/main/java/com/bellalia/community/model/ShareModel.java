/*
 * Share payload model holding an icon path, a title, an introduction and a result code. A nested
 * data object carries a URL and a list of image URLs. getShareName replaces a missing title with a
 * single space; the other getters return their fields unchanged, null included.
 */
package com.bellalia.community.model;

import com.bellalia.common.http.BaseModel;

import java.util.List;

public class ShareModel extends BaseModel {
    /**
     * 图标地址
     */
    private String certPath;
    /**
     * 标题
     */
    private String shareName;
    /**
     * 简介
     */
    private String introduction;
    /**
     * url,imgUrls
     */
    private data data;
    /**
     * 返回码
     */
    private int resultCode;

    public String getCertPath() {
        return certPath;
    }

    public void setCertPath(String certPath) {
        this.certPath = certPath;
    }

    public String getShareName() {
        // A null title becomes a single space rather than null, so callers can use the result
        // without a null check; an empty string is returned as it is.
        return shareName == null ? " " : shareName;
    }

    public void setShareName(String shareName) {
        this.shareName = shareName;
    }

    public String getIntroduction() {
        return introduction;
    }

    public void setIntroduction(String introduction) {
        this.introduction = introduction;
    }

    public int getResultCode() {
        return resultCode;
    }

    public void setResultCode(int resultCode) {
        this.resultCode = resultCode;
    }

    public data getData() {
        return data;
    }

    public void setData(data data) {
        this.data = data;
    }

    /**
     * Holds the link target and the image URL list; getImgUrls hands back the stored list itself,
     * so changes made by a caller show up here.
     */
    public class data {
       private String url;
        private List<String> imgUrls;

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public List<String> getImgUrls() {
            return imgUrls;
        }

        public void setImgUrls(List<String> imgUrls) {
            this.imgUrls = imgUrls;
        }
    }
}
