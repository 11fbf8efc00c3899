/*
 * Shows the shared title bar, and in initData a label made of the app name, " v" and VersionUtil's
 * version string.
 */
package com.weltedor.kingmall.activity.personal.set;

import android.widget.TextView;

import com.weltedor.kingmall.R;
import com.weltedor.kingmall.base.BaseActivity;
import com.weltedor.kingmall.utils.CommonUtil;
import com.weltedor.kingmall.utils.version.VersionUtil;

/**
 * The app's name and version.
 */
public class AboutAppActivity extends BaseActivity {

    @Override
    public int getLayoutContentId() {
        return R.layout.activity_about_app;
    }

    @Override
    public void initView() {
        setStatusBar();
        CommonUtil.initTitle(this, "关于我们", findViewById(R.id.ll));
    }

    /**
     * The label is built here rather than in initView, once the layout is in place.
     */
    @Override
    public void initData() {
        ((TextView) findViewById(R.id.tv_version)).setText(getString(R.string.app_name) + " v" + VersionUtil.getAppVersion());
    }
}
