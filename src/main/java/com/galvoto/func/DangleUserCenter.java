package com.galvoto.func;

import android.util.Log;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREObject;
import com.galvoto.activity.allFunc;
import com.downjoy.CallbackListener;
import com.downjoy.Downjoy;

/**
 * 用户中心
 * */

public class DangleUserCenter implements FREFunction {

	private Downjoy downjoy;
	
	private String TAG = "DangleCenter"; 
	
	/**
	 * Opens the member center, when the SDK has been initialised, and returns null at once;
	 * results are only shown, never returned or dispatched.
	 */
	@Override
	public FREObject call(final FREContext context, FREObject[] args) {
		Log.d(TAG, "用户中心");
		
		downjoy = Downjoy.getInstance();
		if( downjoy != null ) {
			downjoy.resume(context.getActivity());				
		} else {
			return null;
		}
		
		//打开用户中心
		downjoy.openMemberCenterDialog(context.getActivity(), new CallbackListener() {
		            
		@Override
		       public void onSwitchAccountAndRestart() {
		    		// An account switch is only reported; no event tells the caller to restart.
		    		allFunc.getInstance(context).showMsg("切换账号", TAG);		      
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
