package com.bellalia.edc.entity;

/**认证状态*/
public class AuthStatus {
    /** 认证通过*/
    public static final int Auth_Successed  = 1;
    /** 认证中*/
    public static final int Authing         = 2;
    /** 认证不通过*/
    public static final int Auth_Failed     = 3;
    /** 拒绝通过(暂时)*/
    public static final int Temporarily_Disable = 4;
    /** 拒绝通过(永久)*/
    public static final int Permanently_Disabled = 5;
    /**无需认证*/
    public static final int No_Authing = 7;
}
