/*
 * Shows the user's orders with orderState 20 as a paged, pull-to-refresh list and handles the
 * actions offered on each order. initView sets up the refresh layout, creates the order adapter
 * and registers the row and child-view click handlers. onResume, loadJPush and a pull-down reload
 * page 1, while a pull-up requests the next page through the shared page field. Child clicks
 * either contact the seller, open the refund screen or post a request through loadNet, which
 * reloads page 1 when the server answers with code 0. Every handler finds its order by position in
 * orderBeanList, which each response replaces.
 */
package com.weltedor.kingmall.fragment.order;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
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
import com.weltedor.kingmall.activity.order.ApplyForRefundActivity;
import com.weltedor.kingmall.activity.order.OrderDetailActivity;
import com.weltedor.kingmall.adapter.RvOrderAdapter;
import com.weltedor.kingmall.base.BaseFragment;
import com.weltedor.kingmall.bean.OrderBean;
import com.weltedor.kingmall.dialog.CancelOrderDialog;
import com.weltedor.kingmall.listener.NetListCallBack;
import com.weltedor.kingmall.listener.onNormalRequestListener;
import com.weltedor.kingmall.utils.CommonUtil;
import com.weltedor.kingmall.utils.DialogUtil;
import com.weltedor.kingmall.utils.OkGoUtils;
import com.weltedor.kingmall.utils.ToastUtils;
import com.weltedor.kingmall.utils.intent.IntentUtils;

import io.rong.imkit.RongIM;
import io.rong.imlib.model.CSCustomServiceInfo;

import java.util.ArrayList;
import java.util.List;

public class WaitShipmentsFragment extends BaseFragment {

    @BindView(R.id.srl_wait)
    SmartRefreshLayout srlWait;
    @BindView(R.id.rv_wait)
    RecyclerView rvWait;
    /**
     * The 1-based page last requested; load-more increments it and every reload resets it to 1.
     */
    int page = 1;
    private RvOrderAdapter orderAdapter;
    /**
     * Adapter data and the lookup list for every click handler; loadData's callback replaces this
     * reference.
     */
    private List<OrderBean.DataBean> orderBeanList = new ArrayList<>();
    @BindView(R.id.tv_empty)
    TextView tvEmpty;
    /**
     * Holds the last instance newInstance created and is reassigned on each call.
     */
    public static WaitShipmentsFragment fragment;

    /**
     * A fresh fragment for each host, kept as the latest one.
     */
    public static WaitShipmentsFragment newInstance() {
        synchronized (WaitShipmentsFragment.class) {
            fragment = new WaitShipmentsFragment();
        }
        return fragment;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloading page 1 on resume shows state changes made on other screens, such as a refund
        // request.
        loadData(1);
    }

    @Override
    public void loadJPush() {
        super.loadJPush();
        // Re-requests the first page after the base implementation runs.
        loadData(1);
    }

    /**
     * Sends the same request as the share list but with orderState 20; after two load-mores, page
     * is 3 and the request carries page=3, limit=10, orderState=20.
     */
    private void loadData(int page) {
        this.page = page;
        HttpParams params = new HttpParams();
        params.put("page", page);
        params.put("limit", "10");
        params.put("orderState", "20");
        CommonUtil.netRv(new OrderBean(), orderAdapter, orderBeanList, "order/getUserOrders", params, page, new NetListCallBack<OrderBean.DataBean>() {

            @Override
            public void callBack(List<OrderBean.DataBean> response) {
                // The click handlers index this new list from now on.
                orderBeanList = response;
                // The empty-text update is skipped while tvEmpty is unbound, and any order hides
                // the text.
                if (tvEmpty != null) {
                    if (orderBeanList != null && orderBeanList.size() != 0) {
                        tvEmpty.setVisibility(View.GONE);
                    } else {
                        tvEmpty.setVisibility(View.VISIBLE);
                    }
                }
            }
        });
    }


    @Override
    public void initView(View view) {

        // Load-more needs an explicit pull-up and stays off while the list is shorter than the
        // screen.
        srlWait.setEnableAutoLoadMore(false);
        srlWait.setEnableLoadMoreWhenContentNotFull(false);
        srlWait.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // The header closes after 2000 ms, whether or not the request has finished.
                refreshlayout.finishRefresh(2000);
                loadData(1);
            }
        });
        srlWait.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                refreshlayout.finishLoadMore(2000);
                // ++page stores the next page first, so page 1 becomes 2 and page=2 is requested.
                loadData(++page);
            }
        });

        srlWait.setPrimaryColorsId(R.color.colorBg, R.color.black);
        srlWait.setRefreshHeader(new ClassicsHeader(getContext()));
        srlWait.setRefreshFooter(new BallPulseFooter(getContext()).setSpinnerStyle(SpinnerStyle.Scale));

        // The adapter receives the same state code, 20, that the request filters on.
        orderAdapter = new RvOrderAdapter(getContext(), "20", orderBeanList, new RvOrderAdapter.OnShareClickListener() {
            @Override
            public void onShareClick(int position, int goodsPosition) {

                // Both positions must lie within the current orderBeanList and that order's goods
                // list.
                OrderBean.DataBean.GoodslistBean goods = orderBeanList.get(position).getGoodslist().get(goodsPosition);
                DialogUtil.showShareDailog(getActivity(), "" + goods.getGoodsName(), "https://shop.example/share/goods.html?goodsId=" + goods.getGoodsId(), "" + goods.getGoodsName());
            }
        });
        rvWait.setLayoutManager(new LinearLayoutManager(getContext()));
        rvWait.setAdapter(orderAdapter);


        // Dispatches on the clicked view's id; any id not listed does nothing.
        orderAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int i) {
                int id = view.getId();
                switch (id) {
                    //联系卖家
                    case R.id.tv_lxsj:
                        // A non-empty shop phone opens the call dialog; a null order or an empty
                        // phone falls back to a RongIM customer service chat.
                        if (orderBeanList.get(i) != null && !TextUtils.isEmpty(orderBeanList.get(i).getShopPhone())) {
                            DialogUtil.showCallDialog(getActivity(), orderBeanList.get(i).getShopPhone());
                        } else {
                            // startCustomerServiceChat takes a CSCustomServiceInfo, built here
                            // with only a nickname.
                            CSCustomServiceInfo csInfo = new CSCustomServiceInfo.Builder().nickName("融云").build();
                            RongIM.getInstance().startCustomerServiceChat(getActivity(), "YOUR_CUSTOMER_SERVICE_ID", "", csInfo);
                        }
                        break;
                    //申请退款
                    case R.id.tv_sqtk:
                        // The order object goes to the refund screen as Serializable. Type 1 is
                        // what the refund screen receives from this screen.
                        IntentUtils.getInstance().with(getActivity(), ApplyForRefundActivity.class)
                                .putSerializable("bean", orderBeanList.get(i))
                                .putInt("type", 1)
                                .start();
                        break;
                    //催单
                    case R.id.tv_wycd:
                        // Posts the order id to order/cuidan, and the message text becomes the
                        // start of the success toast.
                        loadNet("order/cuidan", "催单", orderBeanList.get(i).getOrderId());
                        break;
                }
            }
        });
        orderAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int i) {
                // The tapped row's order id goes to OrderDetailActivity.
                CommonUtil.startIntent(getActivity(), OrderDetailActivity.class, orderBeanList.get(i).getOrderId());
            }
        });

    }

    /**
     * Posts orderId to the given endpoint through OkGoUtils.normalRequest. Only code 0 shows msg
     * followed by the success suffix and reloads page 1. Other codes and errors give no toast and
     * no reload.
     */
    private void loadNet(String url, String msg, int orderId) {
        HttpParams params = new HttpParams();
        params.put("orderId", orderId);
        OkGoUtils.normalRequest(url, params, new onNormalRequestListener() {
            @Override
            public void onSuccess(String json, int code) {
                if (code == 0) {
                    ToastUtils.showShortToast(getActivity(), msg + "成功");
                    // Restarting at page 1 refetches the list, so the acted-on order shows its new
                    // state.
                    loadData(1);
                }
            }

            @Override
            public void onError(Response<String> response) {

            }
        });
    }

    /**
     * On confirm, the order id is posted to order/userCancleOrder through loadNet, which toasts
     * and reloads on code 0.
     */
    private void showCancelOrderDialog(final int orderId) {
        final CancelOrderDialog dialog = new CancelOrderDialog(getContext(), new CancelOrderDialog.OnClickListener() {
            @Override
            public void onConfirmClick() {
                loadNet("order/userCancleOrder", "取消订单", orderId);
            }
        });
        dialog.show();

        // After show(), the window is set to a centered fixed-size box with a transparent
        // background, so only the dialog's own layout is drawn.
        Window window = dialog.getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.gravity = Gravity.CENTER;
        // dp2px scales by display density, so at density 2.0 the width is 560 px and the height
        // 280 px.
        lp.width = SizeUtils.dp2px(280); //宽高可设置具体大小
        lp.height = SizeUtils.dp2px(140);

        window.setAttributes(lp);
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }

    @Override
    public int getLayoutContentId() {
        // Supplies the layout that the bound views srl_wait, rv_wait and tv_empty are looked up
        // in.
        return R.layout.fragment_wait_shipments;
    }

    @Override
    public void initData() {

    }
}
