package com.bellalia.openbridges.views;

/**
 * Input modes passed to PasswordView.setPasswordType.
 */
public enum PasswordType {
	NUMBER,//数字密码   
	TEXT, //文本信息       
	TEXTVISIBLE,//可见密码     
	TEXTWEB,
}
