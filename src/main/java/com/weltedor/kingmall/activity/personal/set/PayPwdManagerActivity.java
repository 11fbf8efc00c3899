/*
 * A menu for the pay password. Each of its three rows opens its own screen for setting, changing
 * or recovering the password, and nothing is loaded or kept here.
 */
package com.weltedor.kingmall.activity.personal.set;

import android.view.View;

import com.weltedor.kingmall.R;
import com.weltedor.kingmall.base.BaseActivity;
import com.weltedor.kingmall.utils.CommonUtil;

/**
 * The pay password: set it, change it, or recover it by text message.
 */
public class PayPwdManagerActivity extends BaseActivity implements View.OnClickListener {

    @Override
    public int getLayoutContentId() {
        return R.layout.activity_pay_pwd_manager;
    }

    @Override
    public void initView() {
        setStatusBar();
        CommonUtil.initTitle(this, "支付密码", findViewById(R.id.ll));
        // All three rows share this activity as their listener, and onClick tells them apart by
        // id.
        findViewById(R.id.rl_set_pwd).setOnClickListener(this);
        findViewById(R.id.rl_modify_pwd).setOnClickListener(this);
        findViewById(R.id.rl_back_pwd).setOnClickListener(this);
    }

    @Override
    public void initData() {
    }

    @Override
    public void onClick(View v) {
        // Each row maps to one activity; a click on any other view matches no case and does
        // nothing.
        switch (v.getId()) {
            case R.id.rl_set_pwd:
                openActivity(ModifyPayPwdSetActivty.class);
                break;
            case R.id.rl_modify_pwd:
                openActivity(ModifyPayPwdActivty.class);
                break;
            case R.id.rl_back_pwd:
                openActivity(ModifyPayPwdBackActivty.class);
                break;
        }
    }
}
