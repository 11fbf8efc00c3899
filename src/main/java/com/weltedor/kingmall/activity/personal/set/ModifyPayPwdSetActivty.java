/*
 * Lets the user set a pay password by typing it twice. The submit button checks the first field
 * for emptiness and the two values for a match, then hands the trimmed value as payPass for
 * user/setPayPass to CommonUtil.submitNetAndFinish, together with a success message.
 */
package com.weltedor.kingmall.activity.personal.set;

import android.widget.EditText;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.weltedor.kingmall.R;
import com.weltedor.kingmall.base.BaseActivity;
import com.weltedor.kingmall.utils.CommonUtil;
import com.weltedor.kingmall.utils.HttpParamsUtils;
import com.weltedor.kingmall.view.SubmitButton;

public class ModifyPayPwdSetActivty extends BaseActivity {

    @BindView(R.id.et_pwd)
    EditText etPwd;
    @BindView(R.id.btn_submit)
    SubmitButton btnSubmit;
    @BindView(R.id.et_pwd_confirm)
    EditText etPwdConfirm;
    @BindView(R.id.ll)
    LinearLayout ll;

    @Override
    public int getLayoutContentId() {
        return R.layout.activity_pay_pwd_set;
    }

    @Override
    public void initData() {

    }

    @Override
    public void initView() {
        // Ties both password inputs to the submit button, as the other screens here do with their
        // own inputs.
        btnSubmit.setRelaViews(etPwd,etPwdConfirm);
        CommonUtil.initTitle(this,"设置支付密码",ll);
    }

    @OnClick(R.id.btn_submit)
    public void onViewClicked() {

        // Only etPwd goes to checkViewEmpty. An empty confirmation is then caught by the match
        // test below whenever etPwd has text other than spaces.
        if(CommonUtil.checkViewEmpty("请输入支付密码",etPwd)){

            return;
        }
        // Both values are trimmed before the comparison, and the trimmed first value is what gets
        // sent.
        if(!etPwd.getText().toString().trim().equals(etPwdConfirm.getText().toString().trim())){
            showShortToast("两次密码不一致");
            return;
        }

        CommonUtil.submitNetAndFinish(this, "user/setPayPass",
                HttpParamsUtils.getInstance().put("payPass", etPwd.getText().toString().trim()).getParams(),"设置成功!");
    }
}
