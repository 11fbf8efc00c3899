/*
 * Shows the given title in the bar and loads the given URL in a WebView with JavaScript turned on.
 */
package com.weltedor.kingmall.utils.web;

import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.weltedor.kingmall.R;
import com.weltedor.kingmall.base.BaseActivity;
import com.weltedor.kingmall.utils.CommonUtil;
import com.weltedor.kingmall.utils.intent.IntentData;

/**
 * A web page under a title bar: the extras "title" and "url".
 */
public class BaseWebActivity extends BaseActivity {

    /**
     * Filled from the extras of the same names when IntentUtils.init runs on this activity;
     * otherwise the empty defaults stay.
     */
    @IntentData
    private String title = "";
    @IntentData
    private String url = "";

    @Override
    public int getLayoutContentId() {
        return R.layout.activity_base_web;
    }

    @Override
    public void initView() {
        setStatusBar();
        CommonUtil.initTitle(this, title, findViewById(R.id.ll));
    }

    @Override
    public void initData() {
        WebView webView = findViewById(R.id.web_view);
        webView.getSettings().setJavaScriptEnabled(true);
        // With a WebViewClient set, links open inside this WebView instead of leaving the app.
        webView.setWebViewClient(new WebViewClient());
        webView.loadUrl(url);
    }
}
