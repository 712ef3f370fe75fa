/*
 * Extension entry point: createContext ignores the requested type and returns a new DangleContext.
 */
package com.galvoto.ane;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREExtension;

/**
 * 主调用类
 * */

public class DangleExtension implements FREExtension{
	
	@Override
	public void initialize() {

	}
	@Override
	public void dispose() {

	}
	
	@Override
	public FREContext createContext(String contextType) {
		return new DangleContext();
	}

}
