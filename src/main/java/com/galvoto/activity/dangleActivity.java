/*
 * Stand-alone activity that, on creation, goes full screen and initialises the Downjoy SDK with
 * fixed merchant and app values. It sets the floating icon to show after login at location 6, then
 * opens the login dialog. Each login outcome is shown as an alert.
 */
package com.galvoto.activity;

import android.app.Activity;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.downjoy.CallbackListener;
import com.downjoy.Downjoy;
import com.downjoy.DownjoyError;
import com.downjoy.util.Util;

/**
 * 单机 
 * */

public class dangleActivity extends Activity {
	
	private Downjoy downjoy;	

    private View view;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		
		Log.d("dangleActivity", "创建成功");
	
		//全屏
		Window win = getWindow();
		WindowManager.LayoutParams winParams = win.getAttributes();
		// OR-ing in the flag keeps any window flags that are already set.
		winParams.flags |= WindowManager.LayoutParams.FLAG_FULLSCREEN;
		win.setAttributes(winParams);
		
		//初始化
		downjoy = Downjoy.getInstance(this, "YOUR_MERCHANT_ID", "YOUR_APP_ID", "1", "YOUR_APP_KEY");
		//登录成功显示悬浮icon
		downjoy.showDownjoyIconAfterLogined(true);
		//icon的位置
		downjoy.setInitLocation(6);
		//登录
          downjoy.openLoginDialog(this, new CallbackListener() {
             
     @Override
         public void onLoginSuccess(Bundle values) {
         // Fields are read from the result bundle by key; a missing key gives null, which appears
         // as "null" in the alert.
         String mid = values.getString("dj_mid"), username = values.getString("dj_username"),
       		  nickname = values.getString("dj_nickname"),
       		  token = values.getString("dj_token");
         Util.alert(dangleActivity.this, "mid:" + mid + "\nusername:" + username + "\nnickname:" + nickname + "\ntoken:" + token);

    }

     @Override
      public void onLoginError(DownjoyError error) {
        // SDK-level login failures carry a numeric code, and the alert shows it as "code|message".
        int errorCode = error.getMErrorCode();
        String msg = error.getMErrorMessage();
        Util.alert(dangleActivity.this, "onLoginError:" + errorCode + "|" + msg);
    }

    @Override
     public void onError(Error error) {
        String msg = error.getMessage();
        Util.alert(dangleActivity.this, "onError:" + msg);
    }
});

}

}
