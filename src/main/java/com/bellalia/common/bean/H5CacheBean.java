/*
 * Models the reply listing offline H5 packages. On top of BaseResponse's code and message, data
 * carries a keys list and h5Data entries, each describing one package by key, url, hash and two
 * version strings. sourceJson and filePath are transient: they are left out of serialized forms
 * and hold only values set locally after parsing.
 */
package com.bellalia.common.bean;

import com.bellalia.common.http.BaseResponse;

import java.util.List;

/**
 * The list of offline H5 packages: each entry names a zip (key) with its download url and
 * versions. sourceJson keeps the raw reply so it can be saved as is.
 */
public class H5CacheBean extends BaseResponse {
    /**
     * Not filled by parsing; whoever reads the reply must set it to the raw text.
     */
    public transient String sourceJson;
    public Data data;

    public Data getData() {
        return data;
    }

    public void setData(Data data) {
        this.data = data;
    }

    public static class Data {
        /**
         * keys and h5Data are separate lists, and nothing here ties their order or size to each
         * other.
         */
        public List<String> keys;
        public List<H5Data> h5Data;

        public List<String> getKeys() {
            return keys;
        }

        public void setKeys(List<String> keys) {
            this.keys = keys;
        }

        public List<H5Data> getH5Data() {
            return h5Data;
        }

        public void setH5Data(List<H5Data> h5Data) {
            this.h5Data = h5Data;
        }
    }

    public static class H5Data {
        /** 包名（解压后的子目录名） */
        public String key;
        public String url;
        public String hash;
        /** 大版本 */
        public String b_v;
        /** 小版本 */
        public String m_v;
        /** 下载后本地文件路径 */
        public transient String filePath;

        public String getKey() {
            return key;
        }

        public void setKey(String key) {
            this.key = key;
        }

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public String getHash() {
            return hash;
        }

        public void setHash(String hash) {
            this.hash = hash;
        }

        public String getB_v() {
            return b_v;
        }

        public void setB_v(String b_v) {
            this.b_v = b_v;
        }

        public String getM_v() {
            return m_v;
        }

        public void setM_v(String m_v) {
            this.m_v = m_v;
        }

        public String getFilePath() {
            return filePath;
        }

        public void setFilePath(String filePath) {
            this.filePath = filePath;
        }

        @Override
        public String toString() {
            // filePath is left out, so two entries that print alike may still point to different
            // local files.
            return "H5Data{key='" + key + "', url='" + url + "', hash='" + hash + "', b_v='" + b_v + "', m_v='" + m_v + "'}";
        }
    }
}
