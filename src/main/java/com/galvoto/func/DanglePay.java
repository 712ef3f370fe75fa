package com.galvoto.func;

import android.util.Log;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREObject;
import com.galvoto.activity.allFunc;
import com.downjoy.CallbackListener;
import com.downjoy.Downjoy;
import com.downjoy.DownjoyError;

/**
 * 支付
 * */

public class DanglePay implements FREFunction {

	private Downjoy downjoy;
	
	private String TAG = "DanglePay"; 
	
	/**
	 * These are defaults only; each call overwrites them from args, and the values persist on this
	 * object between calls.
	 */
	float money = 0.01f;
	
	String productName = "战神无双";
	
	String extInfo = "1234";
	

	@Override
	public FREObject call(final FREContext context, FREObject[] args) {
		Log.d(TAG, "充值中心");
		try {
			// args[0] is the amount as text, e.g. "6" or "0.5", args[1] the product name and
			// args[2] the extra info. If one is missing or the amount is not a number, no payment
			// opens and the error is shown, but any field already parsed keeps its new value.
			money = Float.parseFloat(args[0].getAsString());
			productName = args[1].getAsString();
			extInfo = args[2].getAsString();
		} catch (Exception e) {
			allFunc.getInstance(context).showMsg("onError:" + e.getMessage(), TAG);
			return null;
		}		
		downjoy = Downjoy.getInstance();
		if( downjoy != null ) {
			downjoy.resume(context.getActivity());				
		} else {
			return null;
		}
		
		//打开充值
		downjoy.openPaymentDialog(context.getActivity(), money, productName, extInfo, new CallbackListener() {

			@Override
		    public void onPaymentSuccess(String orderNo) {
		         // The payment result is only shown, and nothing is dispatched to the caller.
		         allFunc.getInstance(context).showMsg("payment success! \n orderNo:" + orderNo, TAG);       
		     }

			@Override
		     public void onPaymentError(DownjoyError error, String orderNo) {
		         int errorCode = error.getMErrorCode();
		         String msg = error.getMErrorMessage();
		         allFunc.getInstance(context).showMsg("onPaymentError:" + errorCode + "|" + msg + "\n orderNo:" + orderNo, TAG);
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
