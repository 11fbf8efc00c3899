/*
 * Mirrors three stored notice settings onto switches and writes each change straight back.
 * initData reads the stored strings and sets each switch, then attaches one shared listener. That
 * listener picks the setting by which switch fired and saves "1" or "0".
 */
package com.weltedor.kingmall.activity.personal.set;

import android.widget.CompoundButton;
import android.widget.Switch;

import com.weltedor.kingmall.R;
import com.weltedor.kingmall.base.BaseActivity;
import com.weltedor.kingmall.utils.CommonUtil;
import com.weltedor.kingmall.utils.SharedPreferencesHelper;

/**
 * Whether notices make a sound, vibrate, and show system notices; each switch is kept at once.
 * A switch never touched is on.
 */
public class MessageNoticeSetActivity extends BaseActivity implements CompoundButton.OnCheckedChangeListener {

    private Switch swVoice;
    private Switch swShock;
    private Switch swSystem;

    @Override
    public int getLayoutContentId() {
        return R.layout.activity_message_notice_set;
    }

    @Override
    public void initView() {
        setStatusBar();
        CommonUtil.initTitle(this, "消息通知", findViewById(R.id.ll));
        swVoice = findViewById(R.id.sw_voice);
        swShock = findViewById(R.id.sw_shock);
        swSystem = findViewById(R.id.sw_system);
    }

    @Override
    public void initData() {
        // Any stored value other than "0" turns the switch on, so only an explicit "0" shows it
        // off.
        swVoice.setChecked(!"0".equals(SharedPreferencesHelper.getSettingVoice()));
        swShock.setChecked(!"0".equals(SharedPreferencesHelper.getSettingShock()));
        swSystem.setChecked(!"0".equals(SharedPreferencesHelper.getSettingSystem()));
        // Listeners are attached after the initial setChecked calls, so loading the saved state
        // does not trigger saves of the same values.
        swVoice.setOnCheckedChangeListener(this);
        swShock.setOnCheckedChangeListener(this);
        swSystem.setOnCheckedChangeListener(this);
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        String value = isChecked ? "1" : "0";
        if (buttonView == swVoice) {
            SharedPreferencesHelper.saveSettingVoice(value);
        } else if (buttonView == swShock) {
            SharedPreferencesHelper.saveSettingShock(value);
        } else {
            SharedPreferencesHelper.saveSettingSystem(value);
        }
    }
}
