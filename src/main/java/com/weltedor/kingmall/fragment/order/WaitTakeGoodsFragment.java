/*
 * Shows the user's orders awaiting receipt (state 30) in a pull-to-refresh list and handles the
 * buttons on each order card. Lifecycle hooks, the refresh header and the load-more footer all go
 * through loadData, which asks CommonUtil.netRv for one page of ten orders. The resulting list
 * comes back through a callback that also shows or hides the empty text. Every click handler looks
 * up orderBeanList by adapter position, so that list and the adapter have to stay in step.
 * Confirming receipt runs showDialog and then loadNet, and a successful reply reloads the first
 * page.
 */
package com.weltedor.kingmall.fragment.order;

import android.graphics.Bitmap;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.zxing.WriterException;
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
import com.weltedor.kingmall.activity.order.AllOrderActivity;
import com.weltedor.kingmall.activity.order.ApplyForRefundActivity;
import com.weltedor.kingmall.activity.order.OrderCodeActivity;
import com.weltedor.kingmall.activity.order.OrderDetailActivity;
import com.weltedor.kingmall.activity.order.OrderFollowActivity;
import com.weltedor.kingmall.adapter.RvOrderAdapter;
import com.weltedor.kingmall.base.BaseFragment;
import com.weltedor.kingmall.bean.OrderBean;
import com.weltedor.kingmall.listener.NetListCallBack;
import com.weltedor.kingmall.listener.onNormalRequestListener;
import com.weltedor.kingmall.utils.CommonUtil;
import com.weltedor.kingmall.utils.DensityUtil;
import com.weltedor.kingmall.utils.DialogUtil;
import com.weltedor.kingmall.utils.OkGoUtils;
import com.weltedor.kingmall.utils.QRCodeUtils;
import com.weltedor.kingmall.utils.ToastUtils;
import com.weltedor.kingmall.utils.intent.IntentUtils;
import com.weltedor.kingmall.view.dialog.RadishDialog;

import io.rong.imkit.RongIM;
import io.rong.imlib.model.CSCustomServiceInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * 待收货
 */

public class WaitTakeGoodsFragment extends BaseFragment {

  /**
   * Holds the latest fragment newInstance made; each host gets a fresh one with its own list and
   * page state.
   */
  public static WaitTakeGoodsFragment fragment;
  @BindView(R.id.rv_wait)
  RecyclerView rvWait;
  @BindView(R.id.srl_wait)
  SmartRefreshLayout srlWait;
  @BindView(R.id.tv_empty)
  TextView tvEmpty;
  /**
   * Current page number, set by every loadData call, so a refresh resets it to 1 and each
   * load-more moves it forward by one.
   */
  int page = 1;
  private RvOrderAdapter orderAdapter;
  /**
   * Backing list for the adapter and the lookup table for all click handlers; each loadData
   * callback replaces it with a new list.
   */
  private List<OrderBean.DataBean> orderBeanList = new ArrayList<>();

  /**
   * Creates a fresh fragment under the class lock.
   */
  public static WaitTakeGoodsFragment newInstance() {
    synchronized (WaitTakeGoodsFragment.class) {
      fragment = new WaitTakeGoodsFragment();
    }
    return fragment;
  }

  @Override
  public void loadJPush() {
    super.loadJPush();

    // Reloads from page 1 when this hook fires, which drops the current paging position.
    loadData(1);

  }

  @Override
  public void onResume() {
    super.onResume();

    // Fetches the first page again each time the fragment resumes, for example after coming back
    // from a detail, refund or logistics screen opened below.
    loadData(1);

  }

  private void loadData(int page) {
    // Stored first so that the load-more listener's ++page continues from the page that was
    // actually requested.
    this.page = page;
    HttpParams params = new HttpParams();
    params.put("page", page);
    params.put("limit", "10");
    params.put("orderState", "30");//待确认收货30状态
    // netRv gets the adapter, the current list and the page, and reports that page's orders
    // through the callback; the adapter is the one built in initView and is passed as is.
    CommonUtil.netRv(new OrderBean(), orderAdapter, orderBeanList, "order/getUserOrders", params,
        page, new NetListCallBack<OrderBean.DataBean>() {
          @Override
          public void callBack(List<OrderBean.DataBean> list) {
            // Replaces the field so that later clicks look up positions in the list this callback
            // delivered.
            orderBeanList = list;
            // tvEmpty can be null when the reply arrives after the bound views are gone, and then
            // the visibility update is skipped.
            if (tvEmpty != null) {
              // A null or empty list shows the empty text; for example, zero orders returned makes
              // it VISIBLE, and any order hides it.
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
  public int getLayoutContentId() {
    return R.layout.fragment_wait_take_goods;
  }

  @Override
  public void initData() {

  }

  @Override
  public void initView(View view) {
    // Load-more fires only on an explicit pull, and never while the list is shorter than the
    // screen.
    srlWait.setEnableAutoLoadMore(false);
    srlWait.setEnableLoadMoreWhenContentNotFull(false);
    srlWait.setOnRefreshListener(new OnRefreshListener() {
      @Override
      public void onRefresh(RefreshLayout refreshlayout) {
        // The spinner closes after 2000 ms whatever happens to the request.
        refreshlayout.finishRefresh(2000);
        loadData(1);
      }
    });
    srlWait.setOnLoadMoreListener(new OnLoadMoreListener() {
      @Override
      public void onLoadMore(RefreshLayout refreshLayout) {
        refreshLayout.finishLoadMore(2000);
        // Pre-increment: with page 1 loaded, this requests page 2, and loadData then stores 2.
        loadData(++page);
      }
    });
    srlWait.setPrimaryColorsId(R.color.colorBg, R.color.black);
    srlWait.setRefreshHeader(new ClassicsHeader(getContext()));
    srlWait.setRefreshFooter(
        new BallPulseFooter(getContext()).setSpinnerStyle(SpinnerStyle.Scale));

    // The "30" passed here matches the orderState sent in loadData.
    orderAdapter = new RvOrderAdapter(getContext(), "30", orderBeanList,
        new RvOrderAdapter.OnShareClickListener() {
          @Override
          public void onShareClick(int position, int goodsPosition) {
            // position picks the order and goodsPosition picks the item in its goods list; the
            // item's name becomes the share title and text, and its goods id goes into the link.
            OrderBean.DataBean.GoodslistBean bean = orderBeanList.get(position).getGoodslist()
                .get(goodsPosition);
            DialogUtil.showShareDailog(getActivity(), bean.getGoodsName() + "",
                "https://shop.example/share/goods.html?goodsId=" + bean.getGoodsId(),
                bean.getGoodsName() + "");
          }
        });
    rvWait.setLayoutManager(new LinearLayoutManager(getContext()));
    rvWait.setAdapter(orderAdapter);
    orderAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
      @Override
      public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        switch (view.getId()) {
          case R.id.tv_lxsj2:
          case R.id.tv_lxsj3:
            // Opens the call dialog when the order has a shop phone number; otherwise it opens a
            // customer service chat.
            if (orderBeanList.get(position) != null && !TextUtils.isEmpty(
                orderBeanList.get(position)
                    .getShopPhone())) {
              DialogUtil.showCallDialog(getActivity(),
                  orderBeanList.get(position).getShopPhone());
            } else {
              CSCustomServiceInfo csInfo = new CSCustomServiceInfo.Builder()
                  .nickName("融云")
                  .build();
              RongIM.getInstance()
                  .startCustomerServiceChat(getActivity(), "YOUR_CUSTOMER_SERVICE_ID", "", csInfo);
            }
            break;
          case R.id.tv_ckwl:
            // The logistics screen gets only the order id.
            CommonUtil.startIntent(getActivity(), OrderFollowActivity.class,
                orderBeanList.get(position).getOrderId());
            break;
          case R.id.tv_sqtk2:
          case R.id.tv_sqtk3:
            // The refund screen gets the whole order object together with type 2.
            IntentUtils.getInstance()
                .with(getActivity(), ApplyForRefundActivity.class)
                .putSerializable("bean", orderBeanList.get(position))
                .putInt("type", 2)
                .start();
            break;
          case R.id.tv_qrsh:
            // Asks for confirmation first; the order id and its distribution status go unchanged
            // to the receive request.
            showDialog("order/receiveOrder", "确认收货",
                orderBeanList.get(position).getOrderId(), orderBeanList.get(position).getDistributionStatus());
            break;
          case R.id.tv_xfm:
            // Opens a separate screen that shows the order's check code.
            IntentUtils.getInstance()
                .with(getActivity(), OrderCodeActivity.class)
                .putString("checkCode", orderBeanList.get(position).getCheckCode())
                .start();
            break;
        }
      }
    });
    orderAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
      @Override
      public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Tapping the card body opens the order details by order id.
        CommonUtil.startIntent(getActivity(), OrderDetailActivity.class,
            orderBeanList.get(position).getOrderId());
      }
    });
  }

  /**
   * The prompt is msg followed by a question mark; loadNet runs only from the callback handed to
   * showAlterDialog.
   */
  private void showDialog(String url, final String msg, final int orderId, int distributionStatus) {
    CommonUtil.showAlterDialog(getActivity(), msg + "?",
        new CommonUtil.OnAlterDialogCallBack() {

          @Override
          public void callBack(RadishDialog dialog, View view) {
            loadNet(url, msg, orderId, distributionStatus);
          }
        });
  }

  /**
   * Posts orderId and distributionStatus to url; only a reply status of 0 leads to the toast, the
   * tab switch and the reload.
   */
  private void loadNet(String url, final String msg, final int orderId, final int distributionStatus) {
    HttpParams params = new HttpParams();
    params.put("orderId", orderId);
    params.put("distributionStatus", distributionStatus);

    OkGoUtils.normalRequest(url, params, new onNormalRequestListener() {
      @Override
      public void onError(Response<String> response) {
      }

      @Override
      public void onSuccess(String data, int status) {
        if (status == 0) {
          ToastUtils.showShortToast(getActivity(), msg + "成功");
          // When the host is AllOrderActivity, its pager jumps to the first tab before this page
          // reloads.
          if (getActivity() instanceof AllOrderActivity) {
            ((AllOrderActivity) getActivity()).setCurrentItem(0);
          }
          loadData(1);
        }
      }
    });
  }

  //展示二维码
  private void showqr(OrderBean.DataBean bean) {
    // Builds the QR dialog; the code encodes the order/check path plus the check code, at 260 dp
    // converted to pixels.
    View qr = View.inflate(getActivity(), R.layout.dialog_qrcode, null);
    ImageView iv = qr.findViewById(R.id.iv_qrcode);
    try {
      Bitmap mBitmap = QRCodeUtils.createQRCode("order/check/" + bean.getCheckCode(),
          DensityUtil.dip2px(getActivity(), 260));
      iv.setImageBitmap(mBitmap);
    } catch (WriterException e) {
      e.printStackTrace();
    }
    new RadishDialog.Builder(getActivity())
        .setView(qr)
        .show();

  }
}
