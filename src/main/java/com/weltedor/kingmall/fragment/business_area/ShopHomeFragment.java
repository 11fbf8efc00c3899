/*
 * Shows a shop's web page inside the layout's RelativeLayout container. newInstance returns one
 * shared instance kept in a static field, which getFragment also returns. setUrl creates a
 * WebView, inserts it at index 0 of the container, configures it and loads the url. It needs the
 * views bound and an attached activity, because it uses mLlWeb and getActivity. When each page
 * finishes loading, the WebView is measured again with no size limit so it can report its content
 * size.
 */
package com.weltedor.kingmall.fragment.business_area;

import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.RelativeLayout;

import butterknife.BindView;

import com.just.agentweb.AgentWeb;
import com.weltedor.kingmall.R;
import com.weltedor.kingmall.adapter.RvShopGoodsAdapter;
import com.weltedor.kingmall.base.BaseFragment;
import com.weltedor.kingmall.bean.ShopGoodsBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 商家页面
 */

public class ShopHomeFragment extends BaseFragment {
    @BindView(R.id.ll)
    RelativeLayout mLlWeb;
    private AgentWeb.PreAgentWeb ready;
    /**
     * Created on the first newInstance call and handed out again afterwards.
     */
    private static ShopHomeFragment fragment;
    private List<ShopGoodsBean> shopGoodsBeanList = new ArrayList<>();
    private RvShopGoodsAdapter shopGoodsAdapter;

    public static ShopHomeFragment getFragment() {
        return fragment;
    }

    public static ShopHomeFragment newInstance() {
        // Only the first call creates the fragment and its empty arguments; later calls return the
        // same object.
        if (fragment == null) {
            fragment = new ShopHomeFragment();
            Bundle args = new Bundle();
            fragment.setArguments(args);
        }
        return fragment;
    }

    private int webHeight = 0;

    /**
     * Each call adds another WebView; any added earlier stay in the container.
     */
    public void setUrl(String url) {
        // Full width, with the height wrapping the content.
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);


        WebView webView = new WebView(getActivity());

        mLlWeb.addView(webView, 0, layoutParams);

        //支持javascript
        WebSettings webSettings = webView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setUseWideViewPort(true);// 设置此属性，可任意比例缩放。 是否使用画面缩放功能
        webSettings.setLoadWithOverviewMode(true);// 缩放至屏幕的大小 是否让WebView浏览器显示概览模式网页，如果页面宽度超出了WebView的宽度，为了保证正常显示页面，就把页面按一定的比例显示。
        webSettings.setSupportZoom(false);// 是否支持放大、缩小
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        webSettings.setBuiltInZoomControls(false);
        // LOAD_NO_CACHE fetches from the network instead of the HTTP cache.
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        webSettings.setAllowFileAccess(false); // 不允许访问本地文件
        webSettings.setAppCacheEnabled(true);// 应用可以有缓存
        webSettings.setDomStorageEnabled(true); // 启用DOM storage API
        webSettings.setDatabaseEnabled(true);   // 启用数据库api
        webSettings.setGeolocationEnabled(true); // 启用地理定位
        webSettings.setAllowFileAccessFromFileURLs(false);
        webSettings.setAllowUniversalAccessFromFileURLs(false);//保留同源策略
        webSettings.setRenderPriority(WebSettings.RenderPriority.HIGH);
        webSettings.setPluginState(WebSettings.PluginState.ON);
        webSettings.setAppCacheEnabled(true);//开启缓存
        // 1024 × 1024 × 5 = 5,242,880 bytes, that is 5 MB of app cache.
        webSettings.setAppCacheMaxSize(1024 * 1024 * 5);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // The mixed content mode setter exists only from Lollipop, hence the version check.
            webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }
        webView.setWebViewClient(new WebViewClient() {

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);

                // A size of 0 with UNSPECIFIED sets no limit, so the measured height follows the
                // loaded page's content.
                int w = View.MeasureSpec.makeMeasureSpec(0,
                        View.MeasureSpec.UNSPECIFIED);
                int h = View.MeasureSpec.makeMeasureSpec(0,
                        View.MeasureSpec.UNSPECIFIED);
                // 重新测量
                webView.measure(w, h);

            }

        });

        webView.loadUrl(url);


    }

    @Override
    public int getLayoutContentId() {
        return R.layout.fragment_shop_home;
    }

    @Override
    public void initView(View view) {

    }

    @Override
    public void initData() {

    }
}
