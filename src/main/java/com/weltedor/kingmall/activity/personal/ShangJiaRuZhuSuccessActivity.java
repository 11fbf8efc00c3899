/*
 * Shows the merchant-application result page under the shared title bar; tapping tv_back only
 * finishes this screen, and initData loads nothing.
 */
package com.weltedor.kingmall.activity.personal;

import android.view.View;

import com.weltedor.kingmall.R;
import com.weltedor.kingmall.base.BaseActivity;
import com.weltedor.kingmall.utils.CommonUtil;

/**
 * The merchant application was approved.
 */
public class ShangJiaRuZhuSuccessActivity extends BaseActivity {

    @Override
    public int getLayoutContentId() {
        return R.layout.activity_shangjiaruzhu_success;
    }

    @Override
    public void initView() {
        setStatusBar();
        CommonUtil.initTitle(this, "商家入驻", findViewById(R.id.ll));
        // Finishes just this activity, with no result set.
        findViewById(R.id.tv_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    public void initData() {
    }
}
