/*
 * Resumes the Downjoy SDK against the context's current activity when an instance exists; with
 * none it does nothing, and it always returns null.
 */
package com.galvoto.func;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREObject;
import com.downjoy.Downjoy;

/**
 * 重新激活
 * */


public class DangleIconResume implements FREFunction {
	
	private Downjoy downjoy;
	
	private String TAG = "IconResume";

	@Override
	public FREObject call(FREContext context, FREObject[] args) {
		downjoy = Downjoy.getInstance();
		if( downjoy != null ) {
			downjoy.resume(context.getActivity());				
		}
		return null;
	}

}
