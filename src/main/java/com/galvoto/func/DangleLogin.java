/*
 * Bridges the SDK login dialog to ActionScript: call stores the context, resumes the SDK instance
 * and opens the dialog. On success the listener packs mid, username, nickname and token into JSON
 * with flag "login" and dispatches it. Errors are only logged, and also shown as alerts when the
 * flag is on.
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

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 *  登陆
 */

public class DangleLogin implements FREFunction {

	private Downjoy downjoy;
	private JSONObject json;
	private JSONArray array;
	private String jsonStr;
	
	private String TAG = "DangleLogin";
	
	private FREContext _context;
	
	/**
	 * Opens the login dialog, when the SDK has been initialised, and returns null at once. The
	 * result reaches the caller later as a status event, and only on success.
	 */
	@Override
	public FREObject call(final FREContext context, FREObject[] args) {
		Log.d(TAG, "登录");
		// Stored so that sendMsgBacktoAs, run later from the listener, dispatches on this context;
		// each new call overwrites it.
		_context = context;
		
		downjoy = Downjoy.getInstance();
		//激活
		if( downjoy != null ) {
			downjoy.resume(context.getActivity());				
		} else {
			return null;
		}
		//登录
		downjoy.openLoginDialog(context.getActivity(), new CallbackListener() {
		           
			@Override
		       public void onLoginSuccess(Bundle values) {
		        String mid = values.getString("dj_mid"), username = values.getString("dj_username"),
		      		  nickname = values.getString("dj_nickname"),
		      		  token = values.getString("dj_token");
		       // The shown message leaves out the token, which goes only into the dispatched JSON.
		       allFunc.getInstance(context).showMsg("mid:" + mid + "\nusername:" + username + "\nnickname:" + nickname, TAG);
		       //json
		       json = new JSONObject();
		       try {
		    	   // The ActionScript side receives this JSON text as the event level, for example
		    	   // {"flag":"login","mid":"1001",...}. With org.json, putting a null value
		    	   // removes the key, so bundle fields that are missing are simply absent.
		    	   json.put("flag", "login");
		    	   json.put("mid", mid);
		    	   json.put("username", username);
		    	   json.put("nickname", nickname);
		    	   json.put("token", token);
			       //发送
			       sendMsgBacktoAs( json.toString() );	
		       } catch (JSONException e) {
				e.printStackTrace();
		       }		   
		   }
		
		    @Override
		    public void onLoginError(DownjoyError error) {
		        int errorCode = error.getMErrorCode();
		        String msg = error.getMErrorMessage();
		        allFunc.getInstance(context).showMsg("onLoginError:"+ errorCode + "|" +msg, TAG);
		   }
	
		    @Override
		     public void onError(Error error) {
		        String msg = error.getMessage();
		        allFunc.getInstance(context).showMsg("onError:" + msg, TAG);
		   }	    
		});		

	    return null;
	}

	private void sendMsgBacktoAs(String msg) {
		// 消息含登录token，不写入日志
		Log.d(TAG, "sendMsgBacktoAs");
		// The event is queued for ActionScript with code "DangleLogin" and the JSON string as its
		// level.
		_context.dispatchStatusEventAsync(TAG, msg);
	}
}
