/*
 * Maps three binding kinds to the integer codes 10, 20 and 30; fromCode reverses this and returns
 * null for any other value, such as 0 or 15.
 */
package com.branelia.kingdoms.BD.protocol;

public enum BindingType {
	
	/**
	 * 通过手机绑定
	 */
	BINDING_MOBILE(10),
	
	/**
	 * 电子信箱绑定
	 */
	BINDING_EMAIL(20),
	
	/**
	 * 绑定身份证
	 */
	BINDING_IDCARD(30);
	
	public final int code;
	
	private BindingType(int code){
		this.code = code;
	}
	
	public static BindingType fromCode(int code){
		switch (code) {
		case 10:
			return BINDING_MOBILE;
		case 20:
			return BINDING_EMAIL;
		case 30:
			return BINDING_IDCARD;
		default:
			return null;
		}
	}
}
