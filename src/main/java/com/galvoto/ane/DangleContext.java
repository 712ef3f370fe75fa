/*
 * Registers the native functions that the ActionScript side can call by name. getFunctions builds
 * a map from each string constant to a new handler instance, covering init, login, user center,
 * user info, pay, logout, and icon resume and pause. A call is looked up by its string key, so the
 * names the caller passes must match these constants exactly.
 */
package com.galvoto.ane;

import android.util.Log;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.galvoto.func.DangleIconPause;
import com.galvoto.func.DangleIconResume;
import com.galvoto.func.DangleInit;
import com.galvoto.func.DangleLogin;
import com.galvoto.func.DangleLogout;
import com.galvoto.func.DanglePay;
import com.galvoto.func.DangleUserCenter;
import com.galvoto.func.DangleUserInfo;

import java.util.HashMap;
import java.util.Map;

/**
 * fre
 * dangle初始化 登入 充值 用户中心 用户信息 退出
 * */

public class DangleContext extends FREContext {

	public static final String DANGLE_FUNCTION_INIT = "dangle_function_init";
	public static final String DANGLE_FUNCTION_LOGIN = "dangle_function_login";
	public static final String DANGLE_FUNCTION_USER_CENTER = "dangle_function_user_center";
	public static final String DANGLE_FUNCTION_USER_INFO = "dangle_function_user_info";
	public static final String DANGLE_FUNCTION_PAY_CENTER = "dangle_function_pay_center";
	public static final String DANGLE_FUNCTION_LOGOUT = "dangle_function_logout";
	public static final String DANGLE_FUNCTION_ICON_CREATE = "dangle_function_icon_create";
	public static final String DANGLE_FUNCTION_ICON_PAUSE = "dangle_function_icon_pause";
	public static final String DANGLE_FUNCTION_SHOW_ICON = "dangle_function_show_icon";
	
	@Override
	public void dispose() {

	}

	@Override
	public Map<String, FREFunction> getFunctions() {
		Log.d("Dangle", "请求开始");
		// A new map and new handler objects are built on every call, so handlers in different maps
		// share no fields.
		Map<String, FREFunction> functionMap = new HashMap<String, FREFunction>();
		
		functionMap.put(DANGLE_FUNCTION_INIT, new DangleInit());
		functionMap.put(DANGLE_FUNCTION_LOGIN, new DangleLogin());
		functionMap.put(DANGLE_FUNCTION_USER_CENTER, new DangleUserCenter());
		functionMap.put(DANGLE_FUNCTION_USER_INFO, new DangleUserInfo());
		functionMap.put(DANGLE_FUNCTION_PAY_CENTER, new DanglePay());
		functionMap.put(DANGLE_FUNCTION_LOGOUT, new DangleLogout());
		// The icon-create name is bound to DangleIconResume, so calling it resumes the SDK with
		// the current activity.
		functionMap.put(DANGLE_FUNCTION_ICON_CREATE, new DangleIconResume());
		functionMap.put(DANGLE_FUNCTION_ICON_PAUSE, new DangleIconPause());
		return functionMap;
	}

}
