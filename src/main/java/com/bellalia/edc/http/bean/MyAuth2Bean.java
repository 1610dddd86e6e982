package com.bellalia.edc.http.bean;

import com.bellalia.edc.entity.AuthInfo;

public class MyAuth2Bean {

    /**
     * resultCode : 1
     * resultMsg : current userId is illegal
     * detailMsg :
     * data : {"checkReason":"","checkStatus":"REJECT","caCheckStatus":"NO_SUBMIT","caPersonalSignStatus":"NO_SUBMIT","caOrganizationSignStatus":"NO_SUBMIT", "titleName":""}
     */

    public int resultCode;
    public String resultMsg;
    public String detailMsg;
    /**
     * Status values arrive inside AuthInfo as text, such as "REJECT" and "NO_SUBMIT".
     */
    public AuthInfo data;

}
