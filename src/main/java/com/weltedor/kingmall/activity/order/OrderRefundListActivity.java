/*
 * Lists the user's orders fetched with orderState 60 in pages of ten, with pull-to-refresh and
 * manual load-more. loadData records the requested page, asks CommonUtil.netRv to fill the
 * adapter, and keeps the returned list for click lookups and for toggling the empty-state text.
 * Page 1 is loaded on every onResume and after a push. Tapping the details button on a row opens
 * OrderRefundDetailsActivity with that row's order id.
 */
package com.weltedor.kingmall.activity.order;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lzy.okgo.model.HttpParams;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.SpinnerStyle;
import com.scwang.smartrefresh.layout.footer.BallPulseFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.weltedor.kingmall.R;
import com.weltedor.kingmall.adapter.RvOrderRefundAdapter;
import com.weltedor.kingmall.base.BaseActivity;
import com.weltedor.kingmall.bean.OrderBean;
import com.weltedor.kingmall.listener.NetListCallBack;
import com.weltedor.kingmall.utils.CommonUtil;

import java.util.ArrayList;
import java.util.List;

public class OrderRefundListActivity extends BaseActivity {
    /**
     * Last page requested; loadData overwrites it, so a refresh resets it to 1 and the next
     * load-more asks for 2.
     */
    int page = 1;
    @BindView(R.id.tv_empty)
    TextView tvEmpty;
    /**
     * Replaced by each callBack, and item clicks index into it, so it has to match the adapter
     * rows.
     */
    private List<OrderBean.DataBean> orderRefundBeanList = new ArrayList<>();
    @BindView(R.id.rv_order_refund)
    RecyclerView rvOrderRefund;
    @BindView(R.id.srl_order_refund)
    SmartRefreshLayout srlOrderRefund;
    SmartRefreshLayout srlWait;
    private RvOrderRefundAdapter refundAdapter;

    @Override
    public void initData() {

    }

    @Override
    public void initView() {
        tvEmpty.setText("暂无待退款订单");
        setStatusBar();
        // Load-more happens only when the user pulls up, never automatically and never while the
        // rows do not fill the screen.
        srlOrderRefund.setEnableAutoLoadMore(false);
        srlOrderRefund.setEnableLoadMoreWhenContentNotFull(false);
        srlOrderRefund.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // The header is closed 2000 ms later on a timer, whether or not the request has
                // finished.
                refreshLayout.finishRefresh(2000);
                loadData(1);
            }
        });
        srlOrderRefund.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                refreshLayout.finishLoadMore(2000);
                // The pre-increment advances the field before the call, e.g. page 3 requests page
                // 4.
                loadData(++page);
            }
        });
        srlOrderRefund.setPrimaryColorsId(R.color.colorBg, R.color.black);
        srlOrderRefund.setRefreshHeader(new ClassicsHeader(this));
        srlOrderRefund.setRefreshFooter(new BallPulseFooter(this).setSpinnerStyle(SpinnerStyle.Scale));
        refundAdapter = new RvOrderRefundAdapter(this);
        rvOrderRefund.setLayoutManager(new LinearLayoutManager(this));
        rvOrderRefund.setAdapter(refundAdapter);
        refundAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.tv_check_details:
                        // The row position looks up the order id in the list from the last
                        // callback.
                        CommonUtil.startIntent(OrderRefundListActivity.this, OrderRefundDetailsActivity.class, orderRefundBeanList.get(position).getOrderId());
                        break;
                }
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads page 1 whenever the screen comes back, so changes made on the details screen
        // show up.
        loadData(1);
    }

    @Override
    public void loadJPush() {
        super.loadJPush();
        loadData(1);
    }

    private void loadData(int page) {
        this.page = page;
        HttpParams params = new HttpParams();
        params.put("page", page);
        params.put("limit", "10");
        params.put("orderState", "60");
        CommonUtil.netRv(new OrderBean(), refundAdapter, orderRefundBeanList, "order/getUserOrders", params, page, new NetListCallBack<OrderBean.DataBean>() {
            @Override
            public void callBack(List<OrderBean.DataBean> list) {
                // A null or empty list shows the empty-state text; otherwise that text is hidden.
                orderRefundBeanList = list;
                if (orderRefundBeanList == null || orderRefundBeanList.size() == 0) {
                    tvEmpty.setVisibility(View.VISIBLE);
                } else {
                    tvEmpty.setVisibility(View.GONE);
                }
            }
        });
    }

    @Override
    public int getLayoutContentId() {
        return R.layout.activity_order_refund;
    }
}
