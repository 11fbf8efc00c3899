/*
 * Changes the login password. The fields are bound by ButterKnife, and the submit button is linked
 * to the three password fields. Its click checks that all fields are filled and that new and
 * confirm match. Only then does CommonUtil.submitNetAndFinish send the old and new password along
 * with a success message.
 */
package com.weltedor.kingmall.activity.personal.set;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.weltedor.kingmall.R;
import com.weltedor.kingmall.base.BaseActivity;
import com.weltedor.kingmall.utils.CommonUtil;
import com.weltedor.kingmall.utils.HttpParamsUtils;
import com.weltedor.kingmall.utils.MyUrl;
import com.weltedor.kingmall.view.SubmitButton;

/**
 * Changes the login password: the old one, then the new one twice.
 */
public class ModifyLoginPwdActivty extends BaseActivity {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.et_pwd_old)
    EditText etPwdOld;
    @BindView(R.id.et_pwd_new)
    EditText etPwdNew;
    @BindView(R.id.et_pwd_confirm)
    EditText etPwdConfirm;
    @BindView(R.id.btn_quren)
    SubmitButton btnQuren;

    @Override
    public int getLayoutContentId() {
        return R.layout.activity_modify_login_pwd;
    }

    @Override
    public void initView() {
        setStatusBar();
        btnQuren.setRelaViews(etPwdOld, etPwdNew, etPwdConfirm);
    }

    @Override
    public void initData() {
    }

    @OnClick({R.id.iv_back, R.id.btn_quren})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.btn_quren:
                // Emptiness is tested on the raw text, so a field holding only spaces passes here;
                // the comparison and the request use trimmed text.
                if (TextUtils.isEmpty(etPwdOld.getText().toString()) || TextUtils.isEmpty(etPwdNew.getText().toString())
                        || TextUtils.isEmpty(etPwdConfirm.getText().toString())) {
                    showShortToast("请将数据填写完整");
                    return;
                }
                // Both values are trimmed before comparing, so "abc1 " and "abc1" count as equal,
                // and "abc1" is what gets sent.
                if (!etPwdNew.getText().toString().trim().equals(etPwdConfirm.getText().toString().trim())) {
                    showShortToast("两次密码不一致");
                    return;
                }
                // The confirm text is not sent; only the old and new passwords go to the server,
                // under priPass and newPass.
                CommonUtil.submitNetAndFinish(this, MyUrl.changeUserPassword, HttpParamsUtils.getInstance()
                        .put("priPass", etPwdOld.getText().toString().trim())
                        .put("newPass", etPwdNew.getText().toString().trim())
                        .getParams(), "修改密码成功");
                break;
        }
    }
}
