/*
 * Shows the user's orders from "order/getUserOrders" filtered by orderState "40", with
 * pull-to-refresh, paging and an empty-state label. initView sets up the refresh layout and builds
 * RvOrderAdapter over orderBeanList. loadData hands the adapter, list and params to
 * CommonUtil.netRv, and its callback replaces orderBeanList with the list it returns. Tapping an
 * item opens OrderDetailActivity, the tv_qpj child opens OrderEvaluateActivity, and share taps
 * open a share dialog for one goods entry. Page 1 is reloaded on every onResume and loadJPush
 * call.
 */
package com.weltedor.kingmall.fragment.order;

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
import com.weltedor.kingmall.activity.order.OrderDetailActivity;
import com.weltedor.kingmall.activity.order.OrderEvaluateActivity;
import com.weltedor.kingmall.adapter.RvOrderAdapter;
import com.weltedor.kingmall.base.BaseFragment;
import com.weltedor.kingmall.bean.OrderBean;
import com.weltedor.kingmall.listener.NetListCallBack;
import com.weltedor.kingmall.utils.CommonUtil;
import com.weltedor.kingmall.utils.DialogUtil;
import com.weltedor.kingmall.utils.intent.IntentUtils;

import java.util.ArrayList;
import java.util.List;

public class WaitEvaluateFragment extends BaseFragment {

    @BindView(R.id.srl_wait)
    SmartRefreshLayout srlWait;
    @BindView(R.id.rv_wait)
    RecyclerView rvWait;
    /**
     * Current page, reset to 1 on refresh, resume and push, and incremented for each load-more.
     */
    int page = 1;
    private RvOrderAdapter orderAdapter;
    private List<OrderBean.DataBean> orderBeanList = new ArrayList<>();
    /**
     * The latest fragment newInstance made; each call makes a fresh one for its host.
     */
    public static WaitEvaluateFragment fragment;

    @BindView(R.id.tv_empty)
    TextView tvEmpty;

    public static WaitEvaluateFragment newInstance() {
        synchronized (WaitEvaluateFragment.class) {
            fragment = new WaitEvaluateFragment();
        }
        return fragment;
    }

    @Override
    public void loadJPush() {
        super.loadJPush();
        // After the base push handling, the list is refetched from page 1.
        loadData(1);
    }

    @Override
    public int getLayoutContentId() {
        return R.layout.fragment_wait_evaluate;
    }

    @Override
    public void initData() {

    }

    @Override
    public void onResume() {
        super.onResume();
        loadData(1);
    }

    private void loadData(int page) {
        // The page is stored so that the next load-more continues from it.
        this.page = page;
        HttpParams params = new HttpParams();
        params.put("page", page);
        // limit and orderState are sent as strings, while page is sent as an int.
        params.put("limit", "10");
        // Same filter value that RvOrderAdapter receives below.
        params.put("orderState", "40");
        CommonUtil.netRv(new OrderBean(),
                orderAdapter,
                orderBeanList,
                "order/getUserOrders",
                params, page, new NetListCallBack<OrderBean.DataBean>() {
                    @Override
                    public void callBack(List<OrderBean.DataBean> orderBeans) {
                        // The click listeners index orderBeanList, so after this assignment they
                        // read the list delivered by the latest callback.
                        orderBeanList = orderBeans;
                        // tvEmpty can be null when the callback runs with no bound view; a null or
                        // empty list shows the empty label, and anything else hides it.
                        if (tvEmpty != null) {
                            if (orderBeanList == null || orderBeanList.size() == 0) {
                                tvEmpty.setVisibility(View.VISIBLE);
                            } else {
                                tvEmpty.setVisibility(View.GONE);
                            }
                        }
                    }
                });

    }

    @Override
    public void initView(View view) {
        // Load-more fires only on an explicit pull-up, and only when the list fills the screen.
        srlWait.setEnableAutoLoadMore(false);
        srlWait.setEnableLoadMoreWhenContentNotFull(false);
        srlWait.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // The header animation ends after 2000 ms no matter when the request returns.
                refreshlayout.finishRefresh(2000);
                loadData(1);

            }
        });
        srlWait.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                refreshlayout.finishLoadMore(2000);
                // The prefix increment updates the field before the call, so after page 1 the
                // request asks for page 2.
                loadData(++page);

            }
        });
        srlWait.setPrimaryColorsId(R.color.colorBg, R.color.black);//设置主题颜色
        srlWait.setRefreshHeader(new ClassicsHeader(getContext()));//指定为经典Header
        srlWait.setRefreshFooter(new BallPulseFooter(getContext()).setSpinnerStyle(SpinnerStyle.Scale));
        // The adapter is built around the current orderBeanList instance, with "40" as its
        // order-state argument.
        orderAdapter = new RvOrderAdapter(getContext(), "40", orderBeanList, new RvOrderAdapter.OnShareClickListener() {
            @Override
            public void onShareClick(int position, int goodsPosition) {
                // position picks the order and goodsPosition picks the goods entry inside that
                // order's goodslist.
                OrderBean.DataBean.GoodslistBean goodDetailBean = orderBeanList.get(position).getGoodslist().get(goodsPosition);
                DialogUtil.showShareDailog(getActivity(), "" + goodDetailBean.getGoodsName(), "https://shop.mall-share.example/share/goods.html?goodsId=" + goodDetailBean.getGoodsId(), goodDetailBean.getGoodsName() + "");
            }
        });
        rvWait.setLayoutManager(new LinearLayoutManager(getContext()));
        rvWait.setAdapter(orderAdapter);
        orderAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.tv_qpj:
                        // The whole order is passed as a Serializable under the key "bean".
                        IntentUtils.getInstance().with(getActivity(), OrderEvaluateActivity.class)
                                .putSerializable("bean", orderBeanList.get(position))
                                .start();
                        break;
                }
            }
        });
        orderAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Only the order id is passed to the detail screen.
                CommonUtil.startIntent(getActivity(), OrderDetailActivity.class, orderBeanList.get(position).getOrderId());
            }
        });
    }


}
