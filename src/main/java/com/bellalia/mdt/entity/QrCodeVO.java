package com.bellalia.mdt.entity;

/**
 * Answer of the QR code request: the address of the doctor's QR code picture.
 */
public class QrCodeVO {
    private String url;

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
