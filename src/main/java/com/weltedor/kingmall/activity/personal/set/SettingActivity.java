/*
 * Shows the account settings screen. Each row opens its own settings activity, and the back icon
 * takes the same route as the system back key. onResume refreshes the phone number and avatar from
 * SharedPreferencesHelper each time the screen comes back into view, so edits made in the opened
 * screens show on return. The exit button asks for confirmation first and logs out only after the
 * user confirms.
 */
package com.weltedor.kingmall.activity.personal.set;

import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.weltedor.kingmall.R;
import com.weltedor.kingmall.base.BaseActivity;
import com.weltedor.kingmall.main.MainActivity;
import com.weltedor.kingmall.utils.ActivityCollector;
import com.weltedor.kingmall.utils.CommonUtil;
import com.weltedor.kingmall.utils.GlideUtils;
import com.weltedor.kingmall.utils.SharedPreferencesHelper;
import com.weltedor.kingmall.view.dialog.OnDialogViewClickListener;
import com.weltedor.kingmall.view.dialog.RadishDialog;

public class SettingActivity extends BaseActivity {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.rl_address)
    RelativeLayout rlAddress;
    @BindView(R.id.rl_personal_set)
    RelativeLayout rlPersonalSet;
    @BindView(R.id.rl_pay_set)
    RelativeLayout rlPaySet;
    @BindView(R.id.rl_login_pwd)
    RelativeLayout rlLoginPwd;
    @BindView(R.id.rl_bind_bank)
    RelativeLayout rlBindBank;
    @BindView(R.id.btn_exit)
    Button btnExit;
    @BindView(R.id.rl_change_phone)
    RelativeLayout rlChangePhone;
    @BindView(R.id.rl_tongyong)
    RelativeLayout rlTongyong;
    @BindView(R.id.rl_about_app)
    RelativeLayout rlAboutApp;
    @BindView(R.id.iv_icon)
    ImageView ivIcon;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.rl_bind_account)
    RelativeLayout rlBindAccount;

    @Override
    public void initView() {
        setStatusBar();
    }

    @Override
    public int getLayoutContentId() {
        return R.layout.activity_setting;
    }

    /**
     * Nothing is loaded here; all displayed data comes from onResume.
     */
    @Override
    public void initData() {

    }

    @Override
    protected void onResume() {
        super.onResume();
        // An empty stored phone leaves tvPhone unchanged, keeping whatever was shown before.
        if (!TextUtils.isEmpty(SharedPreferencesHelper.getUserPhone())) {
            tvPhone.setText(SharedPreferencesHelper.getUserPhone() + "");
        }
        if (!TextUtils.isEmpty(SharedPreferencesHelper.getUserImg())) {
            // The avatar is drawn cropped to a circle and is requested only when a value is
            // stored.
            GlideUtils.getInstance().loadCircleImage(this, SharedPreferencesHelper.getUserImg(), ivIcon);
        }
    }


    @OnClick({R.id.iv_back, R.id.rl_address, R.id.rl_personal_set, R.id.rl_pay_set
            , R.id.rl_login_pwd, R.id.rl_bind_bank, R.id.rl_change_phone, R.id.rl_tongyong, R.id.rl_about_app, R.id.btn_exit,R.id.rl_bind_account})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                // Goes through onBackPressed, the same route as the system back key.
                onBackPressed();
                break;
            case R.id.rl_tongyong:
                openActivity(TongYongActivity.class);
                break;
            case R.id.rl_address:
                openActivity(AddressListActivity.class);
                break;
            case R.id.rl_personal_set:
                openActivity(PersonalDataActivity.class);
                break;
            case R.id.rl_pay_set:
                openActivity(PayPwdManagerActivity.class);
                break;
            case R.id.rl_login_pwd:
                openActivity(ModifyLoginPwdActivty.class);
                break;
            case R.id.rl_bind_bank:
                openActivity(MyBankListActivity.class);
                break;
            case R.id.rl_change_phone:
                openActivity(ChangePhoneActivity.class);
                break;
            case R.id.rl_about_app:
                openActivity(AboutAppActivity.class);
                break;
            case R.id.btn_exit:
                // Logout happens only after the user confirms in the dialog.
                exitAlter();
                break;
            case R.id.rl_bind_account:
                openActivity(BindAccountActivity.class);
                break;
        }
    }

    /**
     * 确定退出程序弹窗
     */
    private void exitAlter() {
        new RadishDialog.Builder(this)
                .setView(R.layout.dialog_alter)
                .setText(R.id.dialog_message, "确定退出？")
                .setClick(R.id.dialog_submit, new OnDialogViewClickListener() {
                    @Override
                    public void onClick(RadishDialog dialog, View view) {
                        // On confirm, the dialog is dismissed first and then the token and user id
                        // are cleared. ActivityCollector.removeAll runs next, and MainActivity is
                        // started last, so the new main screen opens after the stored session is
                        // gone.
                        dialog.dismiss();
                        SharedPreferencesHelper.clearTokenAndUserId();
                        ActivityCollector.removeAll();
                        CommonUtil.startIntent(SettingActivity.this, MainActivity.class);
                    }
                })
                .setClick(R.id.dialog_cancel, new OnDialogViewClickListener() {
                    @Override
                    public void onClick(RadishDialog dialog, View view) {
                        // Cancel just closes the dialog; no stored data changes.
                        dialog.dismiss();
                    }
                }).show();
    }
}
