package com.bellalia.edc.http.bean;

import java.io.Serializable;

/**
 * Standalone reply holder with public fields. It does not extend BaseResponse, so it declares
 * resultCode and resultMsg itself.
 */
public class HeaderByIdBean implements Serializable {

    private static final long serialVersionUID = 1L;
    /**
     * resultCode : 1 resultMsg : current userId is illegal, detailMsg :
     * data : [{"headPicFileName": ..., "name": ...}]
     */
    public Data[] data;
    /**
     * When unset, resultCode reads 0, the int default.
     */
    public int resultCode;
    public String resultMsg;

    public static class Data {
        public String headPicFileName;
        public String name;
    }
}
