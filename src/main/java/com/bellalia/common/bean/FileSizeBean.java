package com.bellalia.common.bean;

import java.util.Locale;

/**
 * A file size in bytes with its readable form (B, K, M, G).
 */
public class FileSizeBean {
    public long size;

    public FileSizeBean(long size) {
        this.size = size;
    }

    /**
     * e.g. 512 → "512B", 2048 → "2.00K", 3145728 → "3.00M"
     */
    public String getSizeStr() {
        if (size < 0) {
            return "0B";
        }
        if (size < 1024) {
            return size + "B";
        }
        double k = size / 1024.0;
        if (k < 1024) {
            return String.format(Locale.getDefault(), "%.2fK", k);
        }
        double m = k / 1024.0;
        if (m < 1024) {
            return String.format(Locale.getDefault(), "%.2fM", m);
        }
        return String.format(Locale.getDefault(), "%.2fG", m / 1024.0);
    }
}
