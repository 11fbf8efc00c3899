/*
 * Shows the user's orders from "order/getUserOrders" filtered by orderState "10", with
 * pull-to-refresh, paging and an empty-state label. It also starts payment and cancellation.
 * initView builds RvOrderAdapter over orderBeanList and routes taps: items open
 * OrderDetailActivity, tv_wyfk opens OrderPayActivity, and tv_qxdd shows CancelOrderDialog.
 * Confirming the dialog calls loadNet, which posts the order id and reloads page 1 when the result
 * code is 0. loadData, run on resume, push, refresh and load-more, hands the adapter, list and
 * params to CommonUtil.netRv and takes back the list through its callback.
 */
package com.weltedor.kingmall.fragment.order;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import butterknife.BindView;

import com.blankj.utilcode.util.SizeUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.SpinnerStyle;
import com.scwang.smartrefresh.layout.footer.BallPulseFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.weltedor.kingmall.R;
import com.weltedor.kingmall.activity.order.OrderDetailActivity;
import com.weltedor.kingmall.activity.order.OrderPayActivity;
import com.weltedor.kingmall.adapter.RvOrderAdapter;
import com.weltedor.kingmall.base.BaseFragment;
import com.weltedor.kingmall.bean.OrderBean;
import com.weltedor.kingmall.bean.OrderDetailBean;
import com.weltedor.kingmall.dialog.CancelOrderDialog;
import com.weltedor.kingmall.listener.NetListCallBack;
import com.weltedor.kingmall.listener.onNormalRequestListener;
import com.weltedor.kingmall.utils.CommonUtil;
import com.weltedor.kingmall.utils.DialogUtil;
import com.weltedor.kingmall.utils.OkGoUtils;
import com.weltedor.kingmall.utils.ToastUtils;
import com.weltedor.kingmall.utils.intent.IntentUtils;

import java.util.ArrayList;
import java.util.List;

public class WaitPayFragment extends BaseFragment {

    @BindView(R.id.srl_wait)
    SmartRefreshLayout srlWait;
    @BindView(R.id.rv_wait)
    RecyclerView rvWait;
    /**
     * Current page, set by loadData and incremented by load-more before each request.
     */
    int page = 1;
    private RvOrderAdapter orderAdapter;
    private List<OrderBean.DataBean> orderBeanList = new ArrayList<>();

    @BindView(R.id.tv_empty)
    TextView tvEmpty;

    /**
     * Replaced on every newInstance call, so it refers to the most recently created instance.
     */
    public static WaitPayFragment fragment;

    public static WaitPayFragment newInstance() {
        synchronized (WaitPayFragment.class) {
            fragment = new WaitPayFragment();
        }
        return fragment;
    }

    @Override
    public void loadJPush() {
        super.loadJPush();
        // A push refetches page 1 after the base handling.
        loadData(1);
    }

    @Override
    public int getLayoutContentId() {
        return R.layout.fragment_wait_pay;
    }

    @Override
    public void initData() {

    }

    @Override
    public void onResume() {
        super.onResume();
        // Each resume refetches page 1, so returning from payment or detail shows the server's
        // current list.
        loadData(1);
    }

    /**
     * page is the page number; 1 replaces the list, higher values are passed to netRv to
     * append.
     */
    private void loadData(int page) {
        this.page = page;
        HttpParams params = new HttpParams();
        params.put("page", page);
        params.put("limit", "10");
        // The same filter value is given to RvOrderAdapter below.
        params.put("orderState", "10");
        CommonUtil.netRv(new OrderBean(),
                orderAdapter,
                orderBeanList,
                "order/getUserOrders",
                params, page, new NetListCallBack<OrderBean.DataBean>() {
                    @Override
                    public void callBack(List<OrderBean.DataBean> orderBeans) {
                        // The field now points to the callback's list, which later taps index by
                        // position.
                        orderBeanList = orderBeans;
                        // tvEmpty can be null when the callback runs with no bound view; in that
                        // case only the field is updated.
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
        // Pages beyond the first load only on an explicit pull-up over a list that fills the
        // screen.
        srlWait.setEnableAutoLoadMore(false);
        srlWait.setEnableLoadMoreWhenContentNotFull(false);
        srlWait.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // finishRefresh(2000) closes the header after a fixed 2000 ms, independent of the
                // request.
                refreshlayout.finishRefresh(2000);
                loadData(1);

            }
        });
        srlWait.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                refreshlayout.finishLoadMore(2000);
                // The field is incremented first; for example, page 2 becomes 3 and page 3 is
                // requested.
                loadData(++page);

            }
        });
        srlWait.setPrimaryColorsId(R.color.colorBg, R.color.black);//设置主题颜色
        srlWait.setRefreshHeader(new ClassicsHeader(getContext()));//指定为经典Header
        srlWait.setRefreshFooter(new BallPulseFooter(getContext()).setSpinnerStyle(SpinnerStyle.Scale));
        // "10" matches the orderState sent in loadData.
        orderAdapter = new RvOrderAdapter(getContext(), "10", orderBeanList, new RvOrderAdapter.OnShareClickListener() {
            @Override
            public void onShareClick(int position, int goodsPosition) {
                // The share dialog receives the goods name and id of one entry: goodsPosition
                // inside order position.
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
                    case R.id.tv_wyfk:  //去支付
                        // Payment gets an OrderDetailBean.OrderBean converted from the list item,
                        // not the list item itself.
                        IntentUtils.getInstance().with(getActivity(), OrderPayActivity.class)
                                .putSerializable("bean", new OrderDetailBean.OrderBean(orderBeanList.get(position)))
                                .start();
                        break;
                    case R.id.tv_qxdd:
                        // Only the order id goes to the dialog; the request is sent only if the
                        // user confirms.
                        showCancelOrderDialog(orderBeanList.get(position).getOrderId());
                        break;
                }
            }
        });
        orderAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                CommonUtil.startIntent(getActivity(), OrderDetailActivity.class, orderBeanList.get(position).getOrderId());
            }
        });
    }

    /**
     * orderId is final so the confirm callback can capture it.
     */
    private void showCancelOrderDialog(final int orderId) {
        CancelOrderDialog cancelOrderDialog = new CancelOrderDialog(getContext(), new CancelOrderDialog.OnClickListener() {
            @Override
            public void onConfirmClick() {
                // The message "取消订单" becomes the toast prefix, so success shows "取消订单成功".
                loadNet("order/userCancleOrder", "取消订单", orderId);
            }
        });
        cancelOrderDialog.show();
        // The window attributes are changed after show().
        Window dialogWindow = cancelOrderDialog.getWindow();

        WindowManager.LayoutParams attributes = dialogWindow.getAttributes();
        attributes.gravity = Gravity.CENTER;
        // dp2px converts the 280×140 dp size to pixels for the current screen density.
        attributes.width = SizeUtils.dp2px(280);
        attributes.height = SizeUtils.dp2px(140);
        dialogWindow.setAttributes(attributes);
        // The transparent background leaves only the dialog's own layout visible.
        dialogWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }

    /**
     * Shared by any order action: url picks the endpoint and msg prefixes the success toast.
     */
    private void loadNet(String url, final String msg, int orderId) {
        HttpParams params = new HttpParams();
        params.put("orderId", orderId);
        OkGoUtils.normalRequest(url, params, new onNormalRequestListener() {
            @Override
            public void onSuccess(String response, int code) {
                // Only code 0 shows a toast and reloads; other codes and onError change nothing on
                // screen.
                if (code == 0) {
                    ToastUtils.showShortToast(getActivity(), msg + "成功");
                    // Reloading page 1 replaces the list, so it matches the server after the
                    // action.
                    loadData(1);
                }
            }

            @Override
            public void onError(Response<String> response) {
            }
        });
    }
}
