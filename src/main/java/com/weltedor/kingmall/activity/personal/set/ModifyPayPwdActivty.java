/*
 * Lets the user change the pay password by entering the old one and the new one twice, and links
 * to screens for setting a pay password or recovering it by phone. initView ties the confirm
 * button to the three inputs. onViewClicked handles every bound click and tells the views apart by
 * id. On confirm, the inputs are checked for emptiness and for matching new values before the
 * trimmed old and new values go to the user/changeUserPayPass request.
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
import com.weltedor.kingmall.view.SubmitButton;

public class ModifyPayPwdActivty extends BaseActivity {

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
        return R.layout.activity_modify_pay_pwd;
    }

    @Override
    public void initData() {

    }

    @Override
    public void initView() {
        setStatusBar();
    // Passes the three password inputs to the submit button, as the other screens here do with
    // their own inputs.
    btnQuren.setRelaViews(etPwdOld,etPwdNew,etPwdConfirm);
    }

    @OnClick({R.id.iv_back, R.id.btn_quren, R.id.tv_set_psd, R.id.tv_pwd_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.btn_quren:
                // Emptiness is tested on the untrimmed text, so a field holding only spaces passes
                // this check and is sent as an empty string after trim().
                if (TextUtils.isEmpty(etPwdOld.getText().toString()) || TextUtils.isEmpty(etPwdNew.getText().toString()) || TextUtils.isEmpty(
                        etPwdConfirm.getText().toString())) {
                    showShortToast("请将数据填写完整");
                    return;
                }
                // The comparison runs after trim, so "123 " and "123" count as equal.
                if (!etPwdNew.getText().toString().trim().equals(etPwdConfirm.getText().toString().trim())) {
                    showShortToast("两次密码不一致");
                    return;
                }

                // Only the old and new values are sent. The confirmation field serves only the
                // local match check above.
                CommonUtil.submitNetAndFinish(this, "user/changeUserPayPass", HttpParamsUtils.getInstance()
                        .put("priPass", etPwdOld.getText().toString().trim())
                        .put("newPass", etPwdNew.getText().toString().trim())
                        .getParams(), "修改密码成功");
                break;
            case R.id.tv_set_psd:
                CommonUtil.startIntent(this, ModifyPayPwdSetActivty.class);
                break;

            case R.id.tv_pwd_back:
                CommonUtil.startIntent(this, ModifyPayPwdBackActivty.class);
                break;
        }
    }


}
