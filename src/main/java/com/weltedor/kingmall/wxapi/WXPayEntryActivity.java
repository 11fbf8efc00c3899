/*
 * Receives WeChat Pay results for the app and reports them. The shared SDK instance dispatches
 * both the launching intent and any later intents to onResp. For pay responses, success is
 * forwarded to whichever BaseActivity is stored in the static activity field, and cancel or
 * failure shows a toast. The activity finishes after each response.
 */
package com.weltedor.kingmall.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.weltedor.kingmall.app.MyApplication;
import com.weltedor.kingmall.base.BaseActivity;

public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler{
	
	/**
	 * The screen to notify on payment success; it is skipped when null.
	 */
	public static BaseActivity activity;
	private IWXAPI iwxapi;
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		LogUtils.e("WXPayEntryActivity");
		iwxapi = MyApplication.api;
		iwxapi.handleIntent(getIntent(), this);
	}

	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		// Replaces the stored intent so getIntent returns the latest one, then dispatches it like
		// the one in onCreate.
		setIntent(intent);
        iwxapi.handleIntent(intent, this);
	}

	@Override
	public void onResp(BaseResp resp) {
		// Responses of other types skip the toasts but still reach finish below.
		if (resp.getType()==ConstantsAPI.COMMAND_PAY_BY_WX){
			LogUtils.e("\n微信transaction："+resp.transaction+
					"\n微信errStr："+resp.errStr+"\n微信openId："+resp.openId+
					 "\n微信errCode："+ resp.errCode);
			if (resp.errCode==BaseResp.ErrCode.ERR_OK){
				//支付成功
				if (activity!=null){
					activity.wxPaySuccess();
				}
			}else if (resp.errCode==BaseResp.ErrCode.ERR_USER_CANCEL){
				ToastUtils.showShort("取消支付！");
			}else {
				ToastUtils.showShort("支付失败！");
			}
		}
		finish();
	}

	@Override
	public void onReq(BaseReq req) {
		
	}

}
