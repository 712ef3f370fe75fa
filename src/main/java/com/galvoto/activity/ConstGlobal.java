/*
 * Holds a static flag that allFunc.showMsg checks before showing alerts.
 */
package com.galvoto.activity;

/**
 * 公用变量
 * */
public class ConstGlobal  {

	public static boolean showAlert = false; //是否打开弹出提示框 
	
}
