/*
 * Shows the user's small-change balance. It is fetched in onResume rather than initData, so the
 * figure is read again each time the screen comes back to the front. Taps on the four rows open
 * withdrawal (passing the last read balance), the commission list in wallet or order mode, or the
 * ranking.
 */
package com.weltedor.kingmall.activity.personal;

import android.view.View;
import android.widget.TextView;

import com.lzy.okgo.model.Response;
import com.weltedor.kingmall.R;
import com.weltedor.kingmall.activity.personal.set.WalletCashActivity;
import com.weltedor.kingmall.activity.personal.set.YongJinRankingActivity;
import com.weltedor.kingmall.base.BaseActivity;
import com.weltedor.kingmall.listener.onNormalRequestListener;
import com.weltedor.kingmall.utils.CommonUtil;
import com.weltedor.kingmall.utils.MyUrl;
import com.weltedor.kingmall.utils.OkGoUtils;
import com.weltedor.kingmall.utils.intent.IntentUtils;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The user's small change, with withdrawing it, the transaction records, and the commissions that
 * come into it with their ranking.
 */
public class SmallChargeActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Last balance parsed from the server. It is 0 until the first successful response, and it is
     * the value withdrawal receives as "wallet".
     */
    private double lingQian;
    private TextView tvMoney;

    @Override
    public int getLayoutContentId() {
        return R.layout.activity_small_charge;
    }

    @Override
    public void initView() {
        setStatusBar();
        CommonUtil.initTitle(this, "零钱", findViewById(R.id.ll));
        tvMoney = findViewById(R.id.tv_money);
        findViewById(R.id.tv_withdraw).setOnClickListener(this);
        findViewById(R.id.rl_jiaoyi).setOnClickListener(this);
        findViewById(R.id.rl_yongjin).setOnClickListener(this);
        findViewById(R.id.rl_ranking).setOnClickListener(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Sent with null params. Only status 0 updates the balance; other statuses, errors and
        // parse failures leave the previous value and text in place.
        OkGoUtils.normalRequest(MyUrl.getUserLingQianInfo, null, new onNormalRequestListener() {
            @Override
            public void onSuccess(String data, int status) {
                if (status == 0) {
                    try {
                        // Reads a nested object, e.g. {"lingqian":{"lingqian":12.5}} gives 12.5,
                        // shown as "12.5".
                        lingQian = new JSONObject(data).getJSONObject("lingqian").getDouble("lingqian");
                        tvMoney.setText(String.valueOf(lingQian));
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onError(Response<String> response) {
            }
        });
    }

    @Override
    public void initData() {
    }

    @Override
    public void onClick(View v) {
        // Only four views are registered, so the final else branch is the rl_jiaoyi row, which
        // opens the list in TYPE_ORDER mode.
        if (v.getId() == R.id.tv_withdraw) {
            // Tapped before the first response arrives, this passes 0.
            IntentUtils.getInstance().with(this, WalletCashActivity.class).putDouble("wallet", lingQian).start();
        } else if (v.getId() == R.id.rl_yongjin) {
            CommonUtil.startIntentType(this, YongJinListActivity.class, YongJinListActivity.TYPE_WALLET);
        } else if (v.getId() == R.id.rl_ranking) {
            CommonUtil.startIntent(this, YongJinRankingActivity.class);
        } else {
            CommonUtil.startIntentType(this, YongJinListActivity.class, YongJinListActivity.TYPE_ORDER);
        }
    }
}
