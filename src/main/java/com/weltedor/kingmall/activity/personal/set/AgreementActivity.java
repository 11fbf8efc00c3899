/*
 * Shows a fixed agreement page from its layout. The only behaviour is a back arrow that closes the
 * screen, and no data is loaded.
 */
package com.weltedor.kingmall.activity.personal.set;

import android.view.View;

import com.weltedor.kingmall.R;
import com.weltedor.kingmall.base.BaseActivity;

/**
 * Shows the user and payment agreement.
 */
public class AgreementActivity extends BaseActivity {

    @Override
    public int getLayoutContentId() {
        return R.layout.activity_agreement;
    }

    @Override
    public void initView() {
        setStatusBar();
        // The back arrow just finishes this activity and returns to whichever screen opened it.
        findViewById(R.id.iv_back).setOnClickListener(new View.OnClickListener() {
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
