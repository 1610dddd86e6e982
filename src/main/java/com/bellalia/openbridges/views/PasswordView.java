/*
 * Declares the contract for a password input view: reading, setting and clearing the value,
 * toggling visibility, choosing a PasswordType, and watching changes through GridPasswordView's
 * listener.
 */
package com.bellalia.openbridges.views;

interface PasswordView {
	
	public String getPassWord();   //获取密码
	
	public void togglePasswordVisibility(); //切换(密码)可见或不可见模式
	
	public void setPasswordVisibility(boolean passwordVisible); //设置密码模式可见或不可见模式
	
	public void clearPassword();    //清空密码
	
	public void setPassword(String password);   //设置密码 
	
	public void setPasswordType(PasswordType passwordType);  //设置密码模式
	
	public void setOnPasswordChangedListener(GridPasswordView.OnPasswordChangedListener onPasswordChangedListener); //设置密码变化监听

}
