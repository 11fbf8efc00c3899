/*
 * Shows the user's orders as a paged, pull-to-refresh list, requesting order/getUserOrders with an
 * empty orderState. initView sets up the refresh layout, creates the order adapter and registers
 * the share and row click handlers. onResume and loadJPush reload page 1, and a pull-up asks for
 * the next page through the shared page field. Each response replaces orderBeanList and toggles
 * the empty-state text, and both click handlers look items up by position in that list. The first
 * loadData relies on initView having already created orderAdapter, since the adapter is handed to
 * CommonUtil.netRv.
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
import com.weltedor.kingmall.adapter.RvOrderAdapter;
import com.weltedor.kingmall.base.BaseFragment;
import com.weltedor.kingmall.bean.OrderBean;
import com.weltedor.kingmall.listener.NetListCallBack;
import com.weltedor.kingmall.utils.CommonUtil;
import com.weltedor.kingmall.utils.DialogUtil;

import java.util.ArrayList;
import java.util.List;

public class WaitShareFragment extends BaseFragment {

    @BindView(R.id.srl_wait)
    SmartRefreshLayout srlWait;
    @BindView(R.id.rv_wait)
    RecyclerView rvWait;
    /**
     * The 1-based page last requested; loadData overwrites it and load-more pre-increments it.
     */
    int page = 1;
    private RvOrderAdapter orderAdapter;
    /**
     * Adapter data and the lookup list for clicks; each response in loadData replaces this
     * reference.
     */
    private List<OrderBean.DataBean> orderBeanList = new ArrayList<>();
    @BindView(R.id.tv_empty)
    TextView tvEmpty;
    /**
     * Holds the last instance newInstance created and is reassigned on every call.
     */
    public static WaitShareFragment waitShareFragment;

    /**
     * Returns a fresh fragment for each host, kept as the latest one.
     */
    public static WaitShareFragment newInstance() {
        synchronized (WaitShareFragment.class) {
            waitShareFragment = new WaitShareFragment();
        }
        return waitShareFragment;
    }

    @Override
    public void loadJPush() {
        super.loadJPush();
        // Re-requests the first page after the base implementation runs.
        loadData(1);

    }

    @Override
    public void onResume() {
        super.onResume();
        // Refetching page 1 on every resume shows changes made while the fragment was hidden.
        loadData(1);
    }

    /**
     * Stores the requested page, then hands the adapter, the current list, the endpoint, the
     * params and the page to CommonUtil.netRv; for example, loadData(3) sends page=3 and limit=10.
     */
    private void loadData(int page) {
        this.page = page;
        HttpParams params = new HttpParams();
        params.put("page", page);
        params.put("limit", "10");
        // The state goes out as an empty string, while the shipments list sends 20 here.
        params.put("orderState", "");
        CommonUtil.netRv(new OrderBean(), orderAdapter, orderBeanList, "order/getUserOrders", params, page, new NetListCallBack<OrderBean.DataBean>() {

            @Override
            public void callBack(List<OrderBean.DataBean> response) {
                orderBeanList = response;
                // tvEmpty is null when the view is not bound, and the empty-state update is then
                // skipped.
                if(tvEmpty != null){
                    // A null or zero-size response shows the empty text; one or more orders hide
                    // it.
                    if(orderBeanList != null && orderBeanList.size() != 0){
                        tvEmpty.setVisibility(View.GONE);
                    }else {
                        tvEmpty.setVisibility(View.VISIBLE);
                    }
                }
            }
        });
    }


    @Override
    public void initView(View view) {

        // Load-more fires only on an explicit pull-up, and never when the list is shorter than the
        // screen.
        srlWait.setEnableAutoLoadMore(false);
        srlWait.setEnableLoadMoreWhenContentNotFull(false);
        srlWait.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // finishRefresh(2000) closes the header after 2000 ms, however long the request
                // takes.
                refreshlayout.finishRefresh(2000);
                loadData(1);
            }
        });
        srlWait.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                refreshlayout.finishLoadMore(2000);
                // The pre-increment updates the field before loadData copies it back, so page 1
                // becomes 2 and page=2 is requested.
                loadData(++page);
            }
        });

        srlWait.setPrimaryColorsId(R.color.colorBg, R.color.black);
        srlWait.setRefreshHeader(new ClassicsHeader(getContext()));
        srlWait.setRefreshFooter(new BallPulseFooter(getContext()).setSpinnerStyle(SpinnerStyle.Scale));

        // The share listener gets the order position and the goods position inside that order.
        orderAdapter = new RvOrderAdapter(getContext(), "", orderBeanList, new RvOrderAdapter.OnShareClickListener() {
            @Override
            public void onShareClick(int position, int goodsPosition) {

                // Both positions go straight into get calls, so they must lie within the current
                // orderBeanList and that order's goods list.
                OrderBean.DataBean.GoodslistBean goods = orderBeanList.get(position).getGoodslist().get(goodsPosition);
                // The goods name is both title and description, and the goods id is appended to
                // the share link; the "" prefix turns a null name into the text null.
                DialogUtil.showShareDailog(getActivity(), "" + goods.getGoodsName(), "https://shop.example/share/goods.html?goodsId=" + goods.getGoodsId(), "" + goods.getGoodsName());
            }
        });
        rvWait.setLayoutManager(new LinearLayoutManager(getContext()));
        rvWait.setAdapter(orderAdapter);
        orderAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int i) {
                // The tapped row's order id goes to OrderDetailActivity, with i indexing
                // orderBeanList directly.
                CommonUtil.startIntent(getActivity(), OrderDetailActivity.class, orderBeanList.get(i).getOrderId());
            }
        });
    }

    @Override
    public int getLayoutContentId() {
        return R.layout.fragment_wait_share;
    }

    /**
     * Nothing is prepared here; the list loads from onResume.
     */
    @Override
    public void initData() {

    }
}
