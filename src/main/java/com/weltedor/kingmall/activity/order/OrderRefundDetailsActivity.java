/*
 * Shows the details of one order's refund, fetched by the order id that arrives through the
 * intent-injected id field. Once the layout's views are bound, initView sets up two vertical
 * lists. initData posts the id to the refund-info endpoint, parses a successful reply into bean,
 * and loadData then fills the goods list, the trace list and the header texts from that bean.
 * loadJPush reruns the same fetch, so a refresh goes through that path too. Tapping a goods row
 * opens GoodsDetailActivity for that row's goods id, and the back arrow closes the screen.
 */
package com.weltedor.kingmall.activity.order;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;
import com.weltedor.kingmall.R;
import com.weltedor.kingmall.activity.GoodsDetailActivity;
import com.weltedor.kingmall.adapter.RvOrderFollowAdapter;
import com.weltedor.kingmall.adapter.RvRefundAdapter;
import com.weltedor.kingmall.base.BaseActivity;
import com.weltedor.kingmall.bean.OrderRefundDetailBean;
import com.weltedor.kingmall.listener.onNormalRequestListener;
import com.weltedor.kingmall.utils.GsonUtils;
import com.weltedor.kingmall.utils.OkGoUtils;
import com.weltedor.kingmall.utils.intent.IntentData;
import com.weltedor.kingmall.utils.intent.IntentUtils;

public class OrderRefundDetailsActivity extends BaseActivity {
    @BindView(R.id.tv_state)
    TextView tvState;
    @BindView(R.id.tv_date)
    TextView tvDate;
    @BindView(R.id.tv_price)
    TextView tvPrice;
    /**
     * Filled from the launching intent's extras; stays -1 when the caller supplied none, and that
     * -1 is still sent as orderId.
     */
    @IntentData
    private int id = -1;
    @BindView(R.id.rv_goods)
    RecyclerView rvGoods;
    @BindView(R.id.rv_wuliu)
    RecyclerView rvWuliu;
    private RvRefundAdapter refundAdapter;
    private RvOrderFollowAdapter followAdapter;
    @BindView(R.id.tv_order_number)
    TextView tvOrderNumber;
    @BindView(R.id.tv_order_time)
    TextView tvOrderTime;
    @BindView(R.id.tv_tuikuan_number)
    TextView tvTuikuanNumber;
    /**
     * Last successfully parsed reply; loadData reads only this field, so it must be assigned
     * before loadData runs.
     */
    private OrderRefundDetailBean bean;

    @Override
    public void initView() {
        setStatusBar();
        rvGoods.setLayoutManager(new LinearLayoutManager(this));
        rvWuliu.setLayoutManager(new LinearLayoutManager(this));
    }

    /**
     * After the base class handles the push, the whole refund record is fetched again and redrawn.
     */
    @Override
    public void loadJPush() {
        super.loadJPush();
        initData();
    }

    @Override
    public void initData() {
        HttpParams params = new HttpParams();
        params.put("orderId", id);
        OkGoUtils.progressRequest("order/getRefundInfo", this, params, new onNormalRequestListener() {
            @Override
            public void onSuccess(String s, int code) {
                // Any other code leaves bean and the screen as they were.
                if (code == 0) {
                    bean = GsonUtils.getGson().fromJson(s, OrderRefundDetailBean.class);
                    loadData();
                }
            }

            @Override
            public void onError(Response<String> response) {

            }
        });
    }

    private void loadData() {
        if (bean != null) {
            OrderRefundDetailBean.RefundBean refund = bean.getRefund();
            // The goods adapter and its click listener are created on the first load only; later
            // loads swap in the new goods list with setNewData.
            if (refundAdapter == null) {
                refundAdapter = new RvRefundAdapter(this, refund.getGoodslist());
                rvGoods.setAdapter(refundAdapter);
                refundAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                        // Reads the list the adapter shows now, which a reload may have swapped.
                        IntentUtils.getInstance().with(OrderRefundDetailsActivity.this, GoodsDetailActivity.class)
                                .putInt("id", refundAdapter.getData().get(position).getGoodsId()).start();
                    }
                });
            } else {
                refundAdapter.setNewData(refund.getGoodslist());
            }
            // The trace adapter is rebuilt on every load because the trace state is passed to its
            // constructor; when there is no trace, the previous adapter stays in place.
            if (bean.getTrace() != null) {
                followAdapter = new RvOrderFollowAdapter(this, bean.getTrace().getState());
                rvWuliu.setAdapter(followAdapter);
                followAdapter.setNewData(bean.getTrace().getTraces());
            }
            // Shows the reply time when one exists, otherwise the apply time, so a refund without
            // a reply shows when it was requested.
            if (TextUtils.isEmpty(refund.getReplyTime()))
                tvDate.setText("" + refund.getApplyTime());
            else {
                tvDate.setText("" + refund.getReplyTime());
            }
            tvPrice.setText("" + refund.getRefundFee());
            tvOrderNumber.setText("订单编号：" + refund.getOrderNo());
            tvOrderTime.setText("申请时间：" + refund.getApplyTime());
            tvTuikuanNumber.setText("退款编号：" + refund.getRefundNo());
            String state = "";
            // Maps 0 to rejected, 1 to refund succeeded and 2 to applying; any other value leaves
            // the state text blank.
            switch (refund.getRefundState()) {
                case 0:
                    state = "被驳回";
                    break;
                case 1:
                    state = "退款成功";
                    break;
                case 2:
                    state = "申请中";
                    break;
            }
            tvState.setText(state);
        }
    }


    @OnClick(R.id.iv_back)
    public void onViewClicked() {
        finish();
    }

    @Override
    public int getLayoutContentId() {
        return R.layout.activity_order_refund_details;
    }
}
