/*
 * Shows shipment tracking for one order. On load it posts the order id to "order/getOrderSendInfo"
 * and parses the reply into a FollowInfoBean. It then fills the waybill-number and carrier labels
 * and lists the trace entries in a vertical RecyclerView. initView only sets the layout manager.
 * The adapter is created only after a successful reply, because its constructor needs the shipment
 * state from that reply.
 */
package com.weltedor.kingmall.activity.order;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;
import com.weltedor.kingmall.R;
import com.weltedor.kingmall.adapter.RvOrderFollowAdapter;
import com.weltedor.kingmall.base.BaseActivity;
import com.weltedor.kingmall.bean.FollowInfoBean;
import com.weltedor.kingmall.listener.onNormalRequestListener;
import com.weltedor.kingmall.utils.GsonUtils;
import com.weltedor.kingmall.utils.OkGoUtils;
import com.weltedor.kingmall.utils.intent.IntentData;

public class OrderFollowActivity extends BaseActivity {

    /**
     * Stays -1 unless set through the IntentData mechanism before initData runs; whatever value it
     * holds is sent as orderId.
     */
    @IntentData
    private int id = -1;
    @BindView(R.id.tv_order_number)
    TextView tvOrderNumber;
    @BindView(R.id.tv_order_company)
    TextView tvOrderCompany;
    @BindView(R.id.rv_order_follow)
    RecyclerView rvOrderFollow;

    private RvOrderFollowAdapter followAdapter;

    @Override
    public void initView() {
        rvOrderFollow.setLayoutManager(new LinearLayoutManager(this));

    }

    @Override
    public void initData() {
        HttpParams params = new HttpParams();
        params.put("orderId", id);
        OkGoUtils.progressRequest("order/getOrderSendInfo", this, params, new onNormalRequestListener() {
            @Override
            public void onSuccess(String result, int code) {
                // Only code 0 fills the screen; any other code leaves the labels empty and the
                // list without an adapter.
                if (code == 0) {
                    FollowInfoBean bean = GsonUtils.getGson().fromJson(result, FollowInfoBean.class);
                    tvOrderNumber.setText("订单号：" + bean.getSendNo());
                    tvOrderCompany.setText("承运人：" + bean.getSendCo());
                    // A new adapter is built for each successful reply and is given this reply's
                    // state, so the state and the traces passed to setNewData always come from the
                    // same response.
                    followAdapter = new RvOrderFollowAdapter(OrderFollowActivity.this, bean.getSendInfo().getState());
                    rvOrderFollow.setAdapter(followAdapter);
                    followAdapter.setNewData(bean.getSendInfo().getTraces());
                }
            }

            @Override
            public void onError(Response<String> response) {

            }
        });
    }

    @OnClick(R.id.iv_back)
    public void onViewClicked() {
        finish();
    }

    @Override
    public int getLayoutContentId() {
        return R.layout.activity_order_follow;
    }
}
