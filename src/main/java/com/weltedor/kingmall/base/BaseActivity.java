package com.weltedor.kingmall.base;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.view.View;

import butterknife.ButterKnife;

import com.gyf.barlibrary.ImmersionBar;
import com.weltedor.kingmall.R;
import com.weltedor.kingmall.utils.ActivityCollector;
import com.weltedor.kingmall.utils.DialogUtil;
import com.weltedor.kingmall.utils.ToastUtils;
import com.weltedor.kingmall.utils.intent.IntentUtils;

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
        setContentView(getLayoutContentId());
        ButterKnife.bind(this);
        try {
            IntentUtils.init(this);
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }
        ActivityCollector.addActivity(this);
        mImmersionBar = ImmersionBar.with(this);
        if (isUseImmersionBar) {
            mImmersionBar.keyboardEnable(true, 34).navigationBarWithKitkatEnable(false).init();
        }
        initView();
        initData();
    }

    @Override
    protected void onDestroy() {
        ActivityCollector.removeActivity(this);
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
     * Called by WalletPayPassActivity with the pay password the user entered.
     */
    public void onPayPsdSuccess(String psd) {
    }
}
