package com.galvoto.func;

import android.util.Log;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREObject;
import com.galvoto.activity.allFunc;
import com.downjoy.CallbackListener;
import com.downjoy.Downjoy;
import com.downjoy.DownjoyError;

public class DangleLogout implements FREFunction {
	
	private Downjoy downjoy;
	
	private String TAG = "DangleLogout"; 

	/**
	 * Logs out through the SDK, when there is an instance. On success the instance is destroyed
	 * and the field cleared, so this object holds no reference afterwards.
	 */
	@Override
	public FREObject call(final FREContext context, FREObject[] args) {
		Log.d(TAG, "登出游戏");		
		//登出游戏
		downjoy = Downjoy.getInstance();
		if( downjoy == null ) {
			return null;
		}
		downjoy.logout(context.getActivity(), new CallbackListener() {
			
    		@Override
            public void onLogoutSuccess() {
				allFunc.getInstance(context).showMsg("logout ok", TAG);
				//断开链接
				if( downjoy != null ) {
					downjoy.destroy();
				}				
				downjoy = null;
            }
    		@Override
            public void onLogoutError(DownjoyError error) {
                int errorCode = error.getMErrorCode();
                String msg = error.getMErrorMessage();
                // Logout errors are only shown, and nothing is sent back to the caller.
                allFunc.getInstance(context).showMsg("onLogoutError:" + errorCode + "|" + msg, TAG);
            }
    		@Override
            public void onError(Error error) {
                String msg = error.getMessage();
                allFunc.getInstance(context).showMsg("onError:" + msg, TAG);
            }	
		});
		return null;
	}

}
