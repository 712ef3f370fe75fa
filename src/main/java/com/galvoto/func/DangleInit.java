/*
 * Sets the alert flag from the first argument and makes the activity full screen. It then
 * initialises the Downjoy SDK with fixed merchant, app, server and key values, enables the
 * floating icon after login at location 6, and resumes the SDK. The other handlers look the
 * instance up with the no-argument getInstance and skip their work when it is null.
 */
package com.galvoto.func;

import android.util.Log;
import android.view.Window;
import android.view.WindowManager;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREObject;
import com.galvoto.activity.ConstGlobal;
import com.downjoy.Downjoy;

/**
 * 初始化
 * */

public class DangleInit implements FREFunction {

	private Downjoy downjoy;
	
	private String TAG = "DangleInit";
	
	private final String merchantId = "YOUR_MERCHANT_ID";//商户编号
    private final String appId = "YOUR_APP_ID";//游戏编号
    private final String serverSeqNum = "1";//服务器号
    private final String appKey = "YOUR_APP_KEY";//游戏密钥	
	
	@Override
	public FREObject call(FREContext context, FREObject[] args) {
		Log.d(TAG, "初始化");
		//是否提示
		try {
			// Only "1" and "0" change the flag, and any other value leaves it as it was. A missing
			// or null argument throws inside the try, where it is caught and printed.
			if( ("1").equals(args[0].getAsString()) ) {
				ConstGlobal.showAlert = true;
			}else if( ("0").equals(args[0].getAsString()) ){
				ConstGlobal.showAlert = false;
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		
		//全屏
		Window win = context.getActivity().getWindow();
		WindowManager.LayoutParams winParams = win.getAttributes();
		winParams.flags |= WindowManager.LayoutParams.FLAG_FULLSCREEN;
		win.setAttributes(winParams);	
		
		//初始化
		this.downjoy = Downjoy.getInstance(context.getActivity(), merchantId, appId, serverSeqNum, appKey);		
		
		// 登录成功显示悬浮icon
        downjoy.showDownjoyIconAfterLogined(true);
        // icon的位置
        downjoy.setInitLocation(6);
		// 激活pause 
		if( downjoy != null ) {
			downjoy.resume(context.getActivity());				
		}	
		
        return null;
	}

}
