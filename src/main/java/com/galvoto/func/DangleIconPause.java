/*
 * Pauses the Downjoy SDK instance if one exists, does nothing otherwise, and always returns null
 * to the caller.
 */
package com.galvoto.func;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREObject;
import com.downjoy.Downjoy;

public class DangleIconPause implements FREFunction {
	
	private Downjoy downjoy;
	
	private String TAG = "IconPause";

	@Override
	public FREObject call(FREContext context, FREObject[] args) {
		downjoy = Downjoy.getInstance();
		if( downjoy != null ) {
			downjoy.pause();			
		}
		return null;
	}

}
