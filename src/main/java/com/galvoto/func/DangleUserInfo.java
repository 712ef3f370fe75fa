/*
 * Backs the user-info function: the listener reads seven profile fields from the result bundle and
 * converts level and creation date to numbers. It joins all of them into one multi-line message.
 * Errors from the SDK or from the call are shown the same way, with their code or text.
 */
package com.galvoto.func;

import android.os.Bundle;
import android.util.Log;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREObject;
import com.galvoto.activity.allFunc;
import com.downjoy.CallbackListener;
import com.downjoy.Downjoy;
import com.downjoy.DownjoyError;

/**
 * 请求该用户信息
 * */

public class DangleUserInfo implements FREFunction {

	private Downjoy downjoy;
	
	private String TAG = "DangleInfo";
	
	/**
	 * Fetches the profile asynchronously, when the SDK has been initialised, and returns null at
	 * once; the result is only shown through showMsg.
	 */
	@Override
	public FREObject call(final FREContext context, FREObject[] args) {
		Log.d(TAG, "获取用户信息");
		downjoy = Downjoy.getInstance();
		if( downjoy != null ) {
			downjoy.resume(context.getActivity());				
		} else {
			return null;
		}
		
		//用户资料
		downjoy.getInfo(context.getActivity(), new CallbackListener() {
		        
		    @Override
		   public void onInfoSuccess(Bundle values) {
		       // A key missing from the bundle yields a null string.
		       String mid = values.getString("dj_mid"), username = values.getString("dj_username"), nickname = values.getString("dj_nickname"),
		       gender = values.getString("dj_gender"), level = values.getString("dj_level"), avatarUrl = values.getString("dj_avatarUrl"), 
		       createdDate = values.getString("dj_createdDate");
		       // level and createdDate must be decimal text, for example "12" becomes 12. A null
		       // or non-numeric value makes the parse throw, so no message is shown.
		       int level_int = Integer.parseInt(level);
		       long createdDate_long = Long.parseLong(createdDate);
		       allFunc.getInstance(context).showMsg("mid: " + mid + "\n username: " + username + "\n nickname: " + nickname + "\n gender: " 
		    		   +  gender + "\n level: " + level_int + "\n avatarUrl: " + avatarUrl + "\n createdDate: " + createdDate_long, TAG);
		    		   
		   }
		    

		   @Override
		    public void onInfoError(DownjoyError error) {
		        // Error text uses the same "code|message" form as the other handlers.
		        int errorCode = error.getMErrorCode();
		        String msg = error.getMErrorMessage();
		        allFunc.getInstance(context).showMsg("onInfoError:" + errorCode + "|" + msg, TAG);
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
