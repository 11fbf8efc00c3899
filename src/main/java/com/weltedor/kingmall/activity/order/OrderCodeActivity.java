/*
 * Shows an order's check code as text and as a QR image, 260 dp wide, of "order/check/" followed
 * by the code.
 */
package com.weltedor.kingmall.activity.order;

import android.widget.ImageView;
import android.widget.TextView;

import com.google.zxing.WriterException;
import com.weltedor.kingmall.R;
import com.weltedor.kingmall.base.BaseActivity;
import com.weltedor.kingmall.utils.CommonUtil;
import com.weltedor.kingmall.utils.DensityUtil;
import com.weltedor.kingmall.utils.QRCodeUtils;
import com.weltedor.kingmall.utils.intent.IntentData;

/**
 * The pickup code of an order, as text and as the QR the shop scans.
 */
public class OrderCodeActivity extends BaseActivity {

    /**
     * Code from the intent; with none, the text and the QR carry an empty code.
     */
    @IntentData
    private String checkCode = "";

    @Override
    public int getLayoutContentId() {
        return R.layout.activity_order_code;
    }

    @Override
    public void initView() {
        setStatusBar();
        CommonUtil.initTitle(this, "消费码", findViewById(R.id.ll));
    }

    @Override
    public void initData() {
        ((TextView) findViewById(R.id.tv_code)).setText("消费码：" + checkCode);
        // The QR is drawn at 260 dp converted to pixels; a WriterException only prints its stack
        // trace and leaves the image blank.
        try {
            ((ImageView) findViewById(R.id.iv_qrcode)).setImageBitmap(
                    QRCodeUtils.createQRCode("order/check/" + checkCode, DensityUtil.dip2px(this, 260)));
        } catch (WriterException e) {
            e.printStackTrace();
        }
    }
}
