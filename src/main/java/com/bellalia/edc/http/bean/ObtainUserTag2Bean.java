package com.bellalia.edc.http.bean;

public class ObtainUserTag2Bean {

    /**
     * resultCode : 1
     * resultMsg : current userId is illegal
     * detailMsg :
     * data : ["nephropathy"]
     */

    public int resultCode;
    public String resultMsg;
    public String detailMsg;
    /**
     * An array of tag strings, with one entry in the sample. It is null when unset.
     */
    public String[] data;
}
