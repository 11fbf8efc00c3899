/*
 * Collects complaint text and posts it, together with the shop id from the intent, to the
 * report-shop endpoint. The request and the success toast are handed to
 * CommonUtil.submitNetAndFinish.
 */
package com.weltedor.kingmall.activity.personal;

import android.view.View;
import android.widget.EditText;

import com.weltedor.kingmall.R;
import com.weltedor.kingmall.base.BaseActivity;
import com.weltedor.kingmall.utils.CommonUtil;
import com.weltedor.kingmall.utils.HttpParamsUtils;
import com.weltedor.kingmall.utils.MyUrl;
import com.weltedor.kingmall.utils.intent.IntentData;

/**
 * A complaint about the shop of the extra "id".
 */
public class ShopComplainActivity extends BaseActivity {

    /**
     * Holds -1 unless it is set from the intent. The submit sends whatever it holds as shopId,
     * with no check here.
     */
    @IntentData
    private int id = -1;

    @Override
    public int getLayoutContentId() {
        return R.layout.activity_shop_complain;
    }

    @Override
    public void initView() {
        setStatusBar();
        CommonUtil.initTitle(this, "投诉商家", findViewById(R.id.ll));
        final EditText etContent = findViewById(R.id.et_content);
        findViewById(R.id.btn_submit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Sends nothing when checkViewEmpty reports the content empty; the prompt text is
                // passed to it.
                if (CommonUtil.checkViewEmpty("请输入投诉内容", etContent)) {
                    return;
                }
                // The reason is trimmed before sending, so leading and trailing spaces never reach
                // the server.
                CommonUtil.submitNetAndFinish(ShopComplainActivity.this, MyUrl.reportShop, HttpParamsUtils.getInstance()
                        .put("shopId", id)
                        .put("repReason", etContent.getText().toString().trim())
                        .getParams(), "投诉成功!");
            }
        });
    }

    @Override
    public void initData() {
    }
}
