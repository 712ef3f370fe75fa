/*
 * Logs messages under a tag and, when ConstGlobal.showAlert is true, also shows them as an alert
 * on the stored context's activity.
 */
package com.galvoto.activity;

import android.util.Log;

import com.adobe.fre.FREContext;
import com.downjoy.util.Util;

/**
 * 所有功能集合
 * */

public class allFunc {

	public static allFunc instance;
	
	public FREContext _context;
	
	public static allFunc getInstance(FREContext ctx){
		if ( instance == null ) {
			instance = new allFunc();
		}
		// Each call rebinds the shared instance to the caller's context, so alerts go to the most
		// recent one.
		if( instance._context != ctx ){
			instance._context = ctx;
		}
		return instance;
	}
	
	/* 信息提示*/
	public void showMsg(String info, String title) {
		Log.d(title, info);
		if( ConstGlobal.showAlert == true ) {
			Util.alert(_context.getActivity(), info);			
		}
	}
	
}
