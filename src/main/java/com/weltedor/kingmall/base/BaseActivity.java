package com.weltedor.kingmall.base;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;

import butterknife.ButterKnife;

import com.alipay.sdk.app.PayTask;
import com.gyf.barlibrary.ImmersionBar;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.weltedor.kingmall.R;
import com.weltedor.kingmall.app.MyApplication;
import com.weltedor.kingmall.bean.PayAliCallbackBean;
import com.weltedor.kingmall.bean.PayResult;
import com.weltedor.kingmall.bean.PayWxCallbackBean;
import com.weltedor.kingmall.utils.ActivityCollector;
import com.weltedor.kingmall.utils.AppUtil;
import com.weltedor.kingmall.utils.DialogUtil;
import com.weltedor.kingmall.utils.GsonUtils;
import com.weltedor.kingmall.utils.ToastUtils;
import com.weltedor.kingmall.utils.intent.IntentUtils;
import com.weltedor.kingmall.wxapi.WXPayEntryActivity;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.Map;

/**
 * Base of every screen: sets the layout, binds the views, fills the @IntentData fields, then calls
 * initView and initData. Open screens are tracked in ActivityCollector.
 */
public abstract class BaseActivity extends AppCompatActivity {

    protected ImmersionBar mImmersionBar;
    /**
     * Set in getLayoutContentId to draw the screen under a transparent status bar.
     */
    protected boolean isUseImmersionBar;

    public abstract int getLayoutContentId();

    public abstract void initView();

    public abstract void initData();

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getLayoutContentId runs before isUseImmersionBar is read, so a subclass can set the flag
        // there.
        setContentView(getLayoutContentId());
        // Views exist only after setContentView, so binding must come after it.
        ButterKnife.bind(this);
        try {
            // The @IntentData fields are filled before initView and initData read them. If access
            // fails it is only logged, and those fields keep their defaults.
            IntentUtils.init(this);
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }
        // Registered here and removed in onDestroy, so the collector holds only open screens.
        ActivityCollector.addActivity(this);
        // Always created, because setStatusBar, setImmersionBar and onDestroy use it even when the
        // flag is off.
        mImmersionBar = ImmersionBar.with(this);
        if (isUseImmersionBar) {
            mImmersionBar.keyboardEnable(true, WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN
                    | WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN).navigationBarWithKitkatEnable(false).init();
        }
        // Runs after binding and intent data, so both methods can use the views and the
        // @IntentData fields.
        initView();
        initData();
    }

    @Override
    protected void onDestroy() {
        ActivityCollector.removeActivity(this);
        // Released before super.onDestroy, while the window still exists.
        mImmersionBar.destroy();
        super.onDestroy();
    }

    /**
     * White status bar with dark text.
     */
    public void setStatusBar() {
        mImmersionBar.statusBarColor(R.color.colorWhite)
                .statusBarDarkFont(true, 0.2f)
                .navigationBarColor(R.color.colorWhite)
                .fullScreen(false)
                .init();
    }

    /**
     * Transparent status bar over the screen's own header.
     */
    public void setImmersionBar() {
        mImmersionBar.statusBarColor(R.color.colorTransparent)
                .statusBarDarkFont(true, 0.2f)
                .navigationBarColor(R.color.black)
                .fullScreen(false)
                .init();
    }

    public void showShortToast(String text) {
        ToastUtils.showShortToast(this, text);
    }

    /**
     * Offers to share a page; the anchor is the screen the offer belongs to.
     */
    public void showSharePop(View anchor, String url, String title, String description, String imageUrl) {
        DialogUtil.showShareDailog(this, title, url, description);
    }

    public void openActivity(Class<?> cls) {
        // No extras are added.
        openActivity(cls, null);
    }

    public void openActivity(Class<?> cls, Bundle bundle) {
        Intent intent = new Intent(this, cls);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        startActivity(intent);
    }

    /**
     * A push notice arrived; screens that show notices reload.
     */
    public void loadJPush() {
    }

    /**
     * Called by WXPayEntryActivity when a WeChat payment succeeded.
     */
    public void wxPaySuccess() {
    }

    /**
     * Answers a pay request by the way chosen (its radio button id): an answer with no sign is paid
     * already; otherwise Alipay (rb_ali) or WeChat (rb_wchat) pay it in their app, and any other way
     * is not supported. paid runs once the payment is done, except for WeChat, whose success comes back
     * through wxPaySuccess.
     */
    protected void payOnline(final String result, int way, final Runnable paid) {
        try {
            // If result is not JSON or has no "sign", the JSONException is only logged. No payment
            // starts, paid never runs and the user sees nothing.
            String sign = new JSONObject(result).getString("sign");
            if (TextUtils.isEmpty(sign)) {
                // An empty sign means nothing is left to pay outside the app, so paid runs at once
                // on the calling thread.
                paid.run();
            } else if (way == R.id.rb_ali) {
                alipay(result, paid);
            } else if (way == R.id.rb_wchat) {
                // paid is not passed on; a WeChat success comes back through wxPaySuccess instead.
                wxPay(result);
            } else {
                // Any other way only shows a toast, and paid does not run.
                ToastUtils.showShortToast(this, "暂不支持银行卡支付");
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    private void wxPay(final String result) {
        AppUtil.checkWchat(this, new AppUtil.AppCheckCallback() {
            @Override
            public void callBack() {
                // Here "sign" is an object whose WeChat fields are copied one by one into the
                // PayReq.
                PayWxCallbackBean.SignBean sign = GsonUtils.getGson().fromJson(result, PayWxCallbackBean.class).getSign();
                PayReq req = new PayReq();
                req.appId = sign.getAppId();
                req.partnerId = sign.getPartnerId();
                req.prepayId = sign.getPrepayId();
                req.packageValue = sign.getPackageValue();
                req.nonceStr = sign.getNonceStr();
                req.timeStamp = sign.getTimeStamp();
                req.sign = sign.getSign();
                // Static, and set before sendReq, so WXPayEntryActivity can reach this screen when
                // the result returns.
                WXPayEntryActivity.activity = BaseActivity.this;
                MyApplication.api.sendReq(req);
            }
        });
    }

    private void alipay(final String result, final Runnable paid) {
        AppUtil.checkAli(this, new AppUtil.AppCheckCallback() {
            @Override
            public void callBack() {
                // For Alipay, "sign" is the order string itself.
                final String orderInfo = GsonUtils.getGson().fromJson(result, PayAliCallbackBean.class).getSign();
                // payV2 blocks until the Alipay flow ends, so it must run off the main thread;
                // true shows Alipay's loading view.
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        final Map<String, String> payResult = new PayTask(BaseActivity.this).payV2(orderInfo, true);
                        // The result is handled on the UI thread because paid and the toast touch
                        // the screen.
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                String status = new PayResult(payResult).getResultStatus();
                                // 9000 is Alipay's success status and 6001 means the user
                                // cancelled. Any other status is shown as its raw code.
                                if (TextUtils.equals(status, "9000")) {
                                    paid.run();
                                } else {
                                    ToastUtils.showShortToast(BaseActivity.this, TextUtils.equals(status, "6001") ? "支付取消" : status);
                                }
                            }
                        });
                    }
                }).start();
            }
        });
    }

    /**
     * Called by WalletPayPassActivity with the pay password the user entered.
     */
    public void onPayPsdSuccess(String psd) {
    }
}
