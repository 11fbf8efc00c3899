/*
 * Collects a six-digit payment password on an on-screen number keyboard and acts on it according
 * to the mode string in para: verifying a payment, setting a password, recovering one with an SMS
 * code, or changing the old one. initViews sets the title and prompt for the mode and wires the
 * keyboard listener. Each insert appends a digit, and when six are entered the listener moves a
 * small state machine held in oldPassWord and passWord. When the entries are complete and any
 * confirmation matches, doBusiness sends the request or notifies the waiting activity.
 */
package com.weltedor.kingmall.view.psdset;

import android.inputmethodservice.Keyboard;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.lzy.okgo.model.HttpParams;
import com.weltedor.kingmall.R;
import com.weltedor.kingmall.base.BaseActivity;
import com.weltedor.kingmall.utils.ActivityCollector;
import com.weltedor.kingmall.utils.CommonUtil;
import com.weltedor.kingmall.utils.HttpParamsUtils;
import com.weltedor.kingmall.utils.intent.IntentData;

public class WalletPayPassActivity extends BaseActivity {
    @BindView(R.id.fl)
    FrameLayout fl;
    @BindView(R.id.showPrice)
    TextView showPrice;
    private GridPasswordView gpvPlateNumber;

    private TextView tv_result;

    /**
     * Null means "not yet entered", so these two fields record how far through the entry steps the
     * user is; they are only set, never reset, within one activity instance.
     */
    private String oldPassWord = null;
    private String passWord = null;

    /**
     * Selects the mode and must equal one of the four constants below; any other value shows an
     * empty title and prompt, and completed input then does nothing.
     */
    @IntentData
    private String para = "";

    @IntentData
    private String code = "";

    @IntentData
    private String clazz = "";

    @IntentData
    private String phone = "";
    public static final String Pay = "Pay";
    public static final String SetPsd = "SetPsd";
    public static final String ReSet = "ReSet";
    public static final String ReSetPsd = "ReSetPsd";

    @Override
    public int getLayoutContentId() {
        return R.layout.activity_set_pay_pass;
    }

    @Override
    public void initData() {

    }

    /**
     * Called only from the keyboard listener once the mode's entries are complete, so passWord
     * (and oldPassWord for ReSetPsd) are non-null here.
     */
    private void doBusiness() {
        if (para == null) return;

        if (TextUtils.equals(para, SetPsd)) {
            LogUtils.e("原密码: ******");
            CommonUtil.submitNetAndFinish(this, "user/setPayPass", HttpParamsUtils.getInstance()
                    .put("payPass", passWord).getParams(), "设置成功!");
        } else if (TextUtils.equals(para, Pay)) {
            LogUtils.e("原密码: ******");
            // clazz is a fully qualified class name used to look up the activity that opened this
            // screen through ActivityCollector; if the class is not found the error is only
            // printed and the screen still finishes without a callback.
            if (!TextUtils.isEmpty(clazz)) {
                try {
                    ActivityCollector.getActivity(Class.forName(clazz)).onPayPsdSuccess(passWord);
                } catch (ClassNotFoundException e) {
                    e.printStackTrace();
                }
            }
            finish();
        } else if (TextUtils.equals(para, ReSet)) {
            LogUtils.e("原密码: ******");
            // Recovery builds its parameters directly so it can send the phone number and
            // verification code alongside the new password.
            HttpParams params = new HttpParams();
            params.put("telephone", phone);
            params.put("payPass", passWord);
            params.put("code", code);
            CommonUtil.submitNetAndFinish(this, "user/setPayPassword", params, "设置密码成功");


        } else if (TextUtils.equals(para, ReSetPsd)) {
            LogUtils.e("原密码: ******");
            CommonUtil.submitNetAndFinish(this, "user/changeUserPayPass", HttpParamsUtils.getInstance()
                    .put("priPass", oldPassWord).put("newPass", passWord).getParams(), "修改密码成功");
        }

    }

    @Override
    public void initView() {

        initViews();

    }

    public void initViews() {
        LogUtils.e("para:" + para);
        tv_result = findViewById(R.id.showResult);
        String title = "";
        String price = "";
        // With no mode the method returns before the password view and keyboard are set up,
        // leaving the screen without input handling.
        if (para == null) return;

        if (TextUtils.equals(para, Pay)) {
            title = "输入支付密码";
        } else if (TextUtils.equals(para, SetPsd)) {
            title = "设置支付密码";
            price = "请输入新密码";
        } else if (TextUtils.equals(para, ReSet)) {
            price = "请输入新密码";
            title = "找回密码";
            // Recovery re-reads code and phone from the extras named "code" and "phone", replacing
            // whatever the injected fields held.
            code = getIntent().getStringExtra("code");
            phone = getIntent().getStringExtra("phone");
        } else if (TextUtils.equals(para, ReSetPsd)) {
            price = "请输入旧密码";
            title = "重置支付密码";
        }

        showPrice.setText(price);

        CommonUtil.initTitle(this, title, fl);
        gpvPlateNumber = findViewById(R.id.gpvPlateNumber);
        gpvPlateNumber.setPasswordVisibility(true);
        // 初始化密码键盘
        final XKeyboardView viewKeyboard = findViewById(R.id.view_keyboard);

        viewKeyboard.setKeyboard(new Keyboard(this, R.xml.keyboard_number));
        viewKeyboard.setVisibility(View.VISIBLE);


        // Digits arrive only through this listener, so the step logic lives here rather than in
        // the password view's own callbacks.
        viewKeyboard.setIOnKeyboardListener(new XKeyboardView.IOnKeyboardListener() {
            @Override
            public void onInsertKeyEvent(String key) {
                gpvPlateNumber.appendPassword(key);


                // Length is checked after trimming, and only an exact count of six triggers a
                // step; shorter input just keeps the keyboard enabled.
                if (gpvPlateNumber.getPassWord().trim().length() == 6) {

                    // The keyboard is disabled while a full entry is processed; the next insert
                    // that leaves fewer than six characters re-enables it through the else branch.
                    viewKeyboard.setEnabled(false);
                    if (TextUtils.equals(para, SetPsd)) {
                        // SetPsd and ReSet take two entries: the first is stored and the grid
                        // cleared, the second is compared with it, and only a match calls
                        // doBusiness. A mismatch clears the grid but keeps the first entry, so the
                        // user retries only the confirmation.
                        if (passWord == null) {
                            passWord = gpvPlateNumber.getPassWord();
                            ToastUtils.showLong("请确认密码");
                            showPrice.setText("请确认密码");
                            gpvPlateNumber.clearPassword();
                        } else {
                            String other = gpvPlateNumber.getPassWord().trim();
                            if (TextUtils.equals(passWord, other)) {
                                LogUtils.e("设置密码中……");
                                ToastUtils.showLong("正在设置密码……");
                                doBusiness();
                            } else {
                                ToastUtils.showLong("密码错误，请重新输入");
                                showPrice.setText("密码错误，请重新输入");
                                gpvPlateNumber.clearPassword();
                            }
                        }
                    } else if (TextUtils.equals(para, Pay)) {
                        // Pay needs one entry, so each full entry is passed on at once.
                        passWord = gpvPlateNumber.getPassWord();
                        doBusiness();
                    } else if (TextUtils.equals(para, ReSet)) {
                        if (passWord == null) {
                            passWord = gpvPlateNumber.getPassWord();
                            ToastUtils.showLong("请确认密码");
                            showPrice.setText("请确认密码");
                            gpvPlateNumber.clearPassword();
                        } else {
                            String other = gpvPlateNumber.getPassWord().trim();
                            if (TextUtils.equals(passWord, other)) {
                                ToastUtils.showLong("密码正确");
                                showPrice.setText("");
                                doBusiness();
                            } else {
                                ToastUtils.showLong("两次密码不一致，请重新输入");
                                showPrice.setText("请确认密码");
                                gpvPlateNumber.clearPassword();
                            }
                        }
                    } else if (TextUtils.equals(para, ReSetPsd)) {
                        // ReSetPsd takes three entries. For example, typing 111111, 222222, then
                        // 222222 stores oldPassWord=111111 and passWord=222222, and the matching
                        // third entry sends priPass=111111 and newPass=222222.
                        if (oldPassWord == null) {
                            oldPassWord = gpvPlateNumber.getPassWord();
                            ToastUtils.showLong("请输入新密码");
                            showPrice.setText("请输入新密码");
                            gpvPlateNumber.clearPassword();
                        } else {
                            if (passWord == null) {
                                passWord = gpvPlateNumber.getPassWord();
                                ToastUtils.showLong("请确认密码");
                                showPrice.setText("请确认密码");
                                gpvPlateNumber.clearPassword();
                            } else {
                                String other = gpvPlateNumber.getPassWord().trim();
                                if (TextUtils.equals(passWord, other)) {
                                    ToastUtils.showLong("密码正确");
                                    showPrice.setText("");
                                    doBusiness();
                                } else {
                                    ToastUtils.showLong("两次密码不一致，请重新输入");
                                    showPrice.setText("请确认密码");
                                    gpvPlateNumber.clearPassword();
                                }
                            }
                        }
                    }
                } else {
                    viewKeyboard.setEnabled(true);
                }

            }

            @Override
            public void onDeleteKeyEvent() {
                // Delete only removes from the grid; stored entries in oldPassWord and passWord
                // are untouched.
                gpvPlateNumber.deletePassword();

            }

            @Override
            public void onFinishKeyEvent() {
            }

        });
        // Called right after setPasswordVisibility(true), so whether digits end up shown or masked
        // depends on how GridPasswordView toggles that flag.
        gpvPlateNumber.togglePasswordVisibility();
        gpvPlateNumber.setOnPasswordChangedListener(new GridPasswordView.OnPasswordChangedListener() {

            @Override
            public void onTextChanged(String psw) {
            }

            @Override
            public void onInputFinish(String psw) {
            }

            // Returning true allows input at every index; the keyboard is made visible again
            // whenever the grid is about to accept a character.
            @Override
            public boolean beforeInput(int index) {
                viewKeyboard.setVisibility(View.VISIBLE);

                return true;
            }

        });
    }
}
