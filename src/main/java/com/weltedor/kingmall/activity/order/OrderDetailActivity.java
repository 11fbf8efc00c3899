/*
 * Shows the detail screen for one order, identified by id. On every resume, and whenever loadJPush
 * fires, loadDataNet fetches the order and stores it in orderBean. loadData then fills the goods
 * list, address, prices and times, and reveals only the action panel that matches the order's
 * status code. It also starts a one-second countdown: daojishi seeds timeDiv, and then the handler
 * and time() keep passing control back and forth until fewer than 1000 ms remain. Button clicks
 * act on the stored orderBean and open payment, refund, review or tracking screens. Cancel and
 * confirm-receipt first ask for confirmation and then post through loadNet, which either closes
 * the screen or reloads it.
 */
package com.weltedor.kingmall.activity.order;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.zxing.WriterException;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;
import com.weltedor.kingmall.R;
import com.weltedor.kingmall.activity.GoodsDetailActivity;
import com.weltedor.kingmall.activity.ShopDetailActivity;
import com.weltedor.kingmall.adapter.RvOrderGoodsAdapter2;
import com.weltedor.kingmall.base.BaseActivity;
import com.weltedor.kingmall.bean.OrderBean;
import com.weltedor.kingmall.bean.OrderDetailBean;
import com.weltedor.kingmall.listener.onNormalRequestListener;
import com.weltedor.kingmall.utils.CommonUtil;
import com.weltedor.kingmall.utils.DensityUtil;
import com.weltedor.kingmall.utils.DialogUtil;
import com.weltedor.kingmall.utils.GsonUtils;
import com.weltedor.kingmall.utils.OkGoUtils;
import com.weltedor.kingmall.utils.QRCodeUtils;
import com.weltedor.kingmall.utils.ToastUtils;
import com.weltedor.kingmall.utils.intent.IntentData;
import com.weltedor.kingmall.utils.intent.IntentUtils;
import com.weltedor.kingmall.view.dialog.RadishDialog;

import io.rong.imkit.RongIM;
import io.rong.imlib.model.CSCustomServiceInfo;

import java.util.ArrayList;
import java.util.List;

public class OrderDetailActivity extends BaseActivity {

    @BindView(R.id.tv_address_name)
    TextView tvAddressName;
    @BindView(R.id.tv_address_mobile)
    TextView tvAddressMobile;
    @BindView(R.id.tv_address_content)
    TextView tvAddressContent;
    @BindView(R.id.tv_shop_name)
    TextView tvShopName;
    @BindView(R.id.rv_goods)
    RecyclerView rvGoods;
    @BindView(R.id.tv_order_price)
    TextView tvOrderPrice;
    @BindView(R.id.tv_order_freight)
    TextView tvOrderFreight;
    @BindView(R.id.tv_order_number)
    TextView tvOrderNumber;
    @BindView(R.id.tv_order_create_time)
    TextView tvOrderCreateTime;
    @BindView(R.id.tv_order_pay_time)
    TextView tvOrderPayTime;
    @BindView(R.id.tv_order_shipment_time)
    TextView tvOrderShipmentTime;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    /**
     * Order id sent as "orderId" by both loadDataNet and loadNet, and passed to the tracking
     * screen; -1 is its initial value.
     */
    @IntentData
    private int id = -1;

    @BindView(R.id.tv_wyfk)
    TextView tvWyfk;
    @BindView(R.id.tv_qxdd)
    TextView tvQxdd;
    @BindView(R.id.rl_dfk)
    RelativeLayout rlDfk;
    @BindView(R.id.tv_wycd)
    TextView tvWycd;
    @BindView(R.id.rl_dfh)
    LinearLayout rlDfh;
    @BindView(R.id.tv_qrsh)
    TextView tvQrsh;
    @BindView(R.id.rl_dsh)
    RelativeLayout rlDsh;
    @BindView(R.id.tv_qpj)
    TextView tvQpj;
    @BindView(R.id.tv_sqtk)
    TextView tvSqtk;
    @BindView(R.id.rl_dpj)
    RelativeLayout rlDpj;
    @BindView(R.id.tv_xfm)
    TextView tvXfm;
    @BindView(R.id.rl_dsh_online)
    LinearLayout rlDshOnline;
    @BindView(R.id.tv_order_date)
    TextView tvOrderDate;

    /**
     * Null until the first successful load; loadData, the countdown and most click handlers read
     * it.
     */
    private OrderDetailBean.OrderBean orderBean;
    private RvOrderGoodsAdapter2 goodsAdapter;
    /**
     * loadData replaces this field with the order's own list; the item click listener reads the
     * field, so a clicked position indexes the same list the adapter shows.
     */
    private List<OrderBean.DataBean.GoodslistBean> goodsBeanList = new ArrayList<>();
    @BindView(R.id.tv_order_state)
    TextView tvOrderState;
    @BindView(R.id.tv_lxsj)
    TextView tvLxsj;
    @BindView(R.id.rl_phone)
    FrameLayout rlPhone;
    @BindView(R.id.tv_lxsj2)
    TextView tvLxsj2;
    @BindView(R.id.tv_sqtk2)
    TextView tvSqtk2;
    @BindView(R.id.tv_lxsj3)
    TextView tvLxsj3;
    @BindView(R.id.tv_sqtk3)
    TextView tvSqtk3;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.tv_ckwl)
    TextView tvCkwl;
    @BindView(R.id.tv_order_installation)
    TextView tvOrderInstallation;
    @BindView(R.id.rel_installation)
    RelativeLayout relInstallation;

    @Override
    public int getLayoutContentId() {
        return R.layout.activity_waitpayorder;
    }

    @Override
    public void initView() {
        setStatusBar();
        // The adapter starts with the empty list and is refilled through setNewData on each load.
        goodsAdapter = new RvOrderGoodsAdapter2(this, goodsBeanList);
        rvGoods.setLayoutManager(new LinearLayoutManager(this));
        rvGoods.setAdapter(goodsAdapter);
        goodsAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
                // Opens the product page for the tapped row, using position i in goodsBeanList to
                // pick the goods id.
                IntentUtils.getInstance().with(OrderDetailActivity.this, GoodsDetailActivity.class)
                        .putInt("id", goodsBeanList.get(i).getGoodsId())
                        .start();
            }
        });
    }

    @Override
    public void initData() {

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads on every resume, so changes made on screens opened from here (payment, refund,
        // review) show up when the user returns.
        loadDataNet();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Drops any pending countdown tick so the handler does not touch views after the activity
        // is gone.
        handler.removeMessages(0);
    }

    @Override
    public void loadJPush() {
        super.loadJPush();
        // A push notification also refetches the order, since its status may have changed on the
        // server.
        loadDataNet();
    }

    private void loadDataNet() {
        HttpParams params = new HttpParams();
        params.put("orderId", id);
        // A progress request, unlike the plain request in loadNet; only errorNo 0 is parsed, and
        // any other outcome leaves the screen as it was.
        OkGoUtils.progressRequest("order/getUserOrderInfo", this, params, new onNormalRequestListener() {
            @Override
            public void onSuccess(String data, int errorNo) {
                if (0 == errorNo) {
                    OrderDetailBean bean = GsonUtils.getGson().fromJson(data, OrderDetailBean.class);
                    orderBean = bean.getOrder();
                    loadData();
                }
            }

            @Override
            public void onError(Response<String> response) {

            }
        });
    }

    private void loadData() {
        // Runs first so the countdown always restarts from the freshly loaded value.
        daojishi();
        goodsBeanList = orderBean.getGoodslist();
        goodsAdapter.setNewData(goodsBeanList);
        // postType 2 is shown as in-store consumption ("到店消费"), so the receiver phone and address
        // rows are hidden; any other value shows the receiver's name, phone and address.
        if (orderBean.getPostType() == 2) {
            tvAddressName.setText("到店消费");
            tvAddressMobile.setVisibility(View.GONE);
            tvAddressContent.setVisibility(View.GONE);
        } else {
            tvAddressName.setText("收货人:" + orderBean.getReceiverName());
            tvAddressMobile.setText("" + orderBean.getReceiverTel());
            tvAddressContent.setText("收货地址：" + orderBean.getReceiverAddr());
            tvAddressMobile.setVisibility(View.VISIBLE);
            tvAddressContent.setVisibility(View.VISIBLE);
        }
        tvShopName.setText("" + orderBean.getShopName());
        tvOrderPrice.setText("" + orderBean.getOrderFee());
        tvOrderNumber.setText("订单编号：" + orderBean.getOrderNo());
        tvOrderCreateTime.setText("创建时间：" + orderBean.getOrderTime());
        tvOrderPayTime.setText("付款时间：" + orderBean.getPayTime());
        tvOrderShipmentTime.setText("发货时间：" + orderBean.getSendTime());
        // Only postType 1 shows the order's postage; every other type shows a zero fee.
        if (orderBean.getPostType() == 1) {
            tvOrderFreight.setText("¥" + orderBean.getPostFee());
        } else {
            tvOrderFreight.setText("¥0.00");
        }
        // The installation row appears only for a positive fee.
        if (orderBean.getInstallationFee() > 0) {
            relInstallation.setVisibility(View.VISIBLE);
            tvOrderInstallation.setText("￥" + orderBean.getInstallationFee());
        } else {
            relInstallation.setVisibility(View.GONE);
        }
        // Every status-dependent view is hidden first, so a reload after a status change never
        // leaves the previous status's panel showing. A status code not listed below leaves them
        // all hidden and keeps the earlier state text.
        rlDfk.setVisibility(View.GONE);
        tvOrderPayTime.setVisibility(View.GONE);
        rlDfh.setVisibility(View.GONE);
        tvOrderShipmentTime.setVisibility(View.GONE);
        rlDsh.setVisibility(View.GONE);
        rlDpj.setVisibility(View.GONE);
        rlPhone.setVisibility(View.GONE);
        rlDshOnline.setVisibility(View.GONE);
        switch (orderBean.getOrderStatus()) {
            // 0 cancelled, 1 refunding, 2 returning, 3 exchanging; the three in-progress states
            // show only the contact panel.
            case 0:
                tvOrderState.setText("已取消");
                break;
            case 1:
                rlPhone.setVisibility(View.VISIBLE);
                tvOrderState.setText("退款中");

                break;
            case 2:
                rlPhone.setVisibility(View.VISIBLE);
                tvOrderState.setText("退货中");
                break;
            case 3:
                rlPhone.setVisibility(View.VISIBLE);
                tvOrderState.setText("换货中");
                break;
            // 10 awaiting payment shows the pay/cancel panel; 20 awaiting shipment adds the
            // payment time and the urge-shipment panel.
            case 10:
                rlDfk.setVisibility(View.VISIBLE);
                tvOrderState.setText("待付款");

                break;
            case 20:
                tvOrderPayTime.setVisibility(View.VISIBLE);
                rlDfh.setVisibility(View.VISIBLE);
                tvOrderState.setText("待发货");

                break;
            case 30:
                // 30 awaiting receipt: delivery orders (postType 1) get the online panel, and
                // everything else gets the other receipt panel.
                if (orderBean.getPostType() == 1) {
                    rlDshOnline.setVisibility(View.VISIBLE);
                } else {
                    rlDsh.setVisibility(View.VISIBLE);
                }
                tvOrderPayTime.setVisibility(View.VISIBLE);
                tvOrderShipmentTime.setVisibility(View.VISIBLE);
                tvOrderState.setText("待收货");

                break;
            // 40 awaiting review shows the review/refund panel; 50 completed shows only the times.
            case 40:
                tvOrderPayTime.setVisibility(View.VISIBLE);
                tvOrderShipmentTime.setVisibility(View.VISIBLE);
                rlDpj.setVisibility(View.VISIBLE);
                tvOrderState.setText("待评价");

                break;
            case 50:
                tvOrderPayTime.setVisibility(View.VISIBLE);
                tvOrderShipmentTime.setVisibility(View.VISIBLE);
                tvOrderState.setText("已完成");

                break;
        }
    }

    /**
     * Remaining auto-confirm time in milliseconds; time() lowers it by 1000 on each tick.
     */
    private long timeDiv;

    /**
     * Each tick renders the time and schedules the next one. Once 1000 ms or less remain, the
     * countdown line is hidden and no further tick is posted, which ends the chain.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (timeDiv > 1000) {
                time(timeDiv);

            } else {
                tvOrderDate.setVisibility(View.GONE);
            }
        }
    };

    private void daojishi() {
        // The value from getAutoReceiveDay is used directly as milliseconds by time().
        timeDiv = orderBean.getAutoReceiveDay();
        // A reload restarts the countdown, so the earlier tick chain stops first.
        handler.removeMessages(0);
        // Zero or negative means no countdown, so the line is hidden and no tick starts.
        if (timeDiv > 0) {
            handler.sendEmptyMessage(0);
        } else {
            tvOrderDate.setVisibility(View.GONE);
        }
    }

    /**
     * Shows the remaining time in milliseconds as days, hours, minutes and seconds
     * and schedules the next one-second tick.
     */
    public void time(long res) {
        long day = 0;
        long hour = 0;
        long min = 0;
        long sec = 0;
        String time = "剩余 ";
        // Integer division splits the total into parts. For example, res = 90061000 gives day 1
        // (86400000), hour 25−24 = 1, min 1501−1440−60 = 1 and sec 90061−86400−3600−60 = 1, shown
        // as "剩余 1天1时1分1秒".
        day = res / (24 * 60 * 60 * 1000);
        hour = (res / (60 * 60 * 1000) - day * 24);
        min = ((res / (60 * 1000)) - day * 24 * 60 - hour * 60);
        sec = (res / 1000) - day * 24 * 60 * 60 - hour * 60 * 60 - min * 60;
        time += day + "天";
        time += hour + "时";
        time += min + "分";
        time += sec + "秒 自动确认收货";
        tvOrderDate.setText(time);
        // Lowers the shared counter, not res, so the next tick shows one second less.
        timeDiv = timeDiv - 1000;
        // Re-arms the handler for one second later; daojishi and onDestroy clear these messages.
        handler.sendEmptyMessageDelayed(0, 1000);
    }

    @OnClick({R.id.iv_back, R.id.tv_qxdd, R.id.tv_wyfk, R.id.tv_wycd, R.id.tv_qrsh, R.id.tv_xfm, R.id.tv_sqtk,
            R.id.tv_qpj, R.id.tv_shop_name, R.id.tv_lxsj, R.id.tv_lxsj2, R.id.tv_lxsj3,
            R.id.tv_phone, R.id.tv_sqtk2, R.id.tv_sqtk3, R.id.tv_ckwl})
    public void onViewClicked(View view) {
        // Until the first load succeeds there is no order to act on; back and the call buttons
        // still work.
        int clicked = view.getId();
        if (orderBean == null && clicked != R.id.iv_back && clicked != R.id.tv_lxsj && clicked != R.id.tv_lxsj2
                && clicked != R.id.tv_lxsj3 && clicked != R.id.tv_phone) return;
        switch (view.getId()) {
            // Back closes the screen even if nothing has loaded.
            case R.id.iv_back:                    //返回
                finish();
                break;
            case R.id.tv_shop_name:
                // Opens the shop with the shop id taken from the loaded order.
                CommonUtil.startIntent(this, ShopDetailActivity.class, orderBean.getShopId());
                break;
            case R.id.tv_wyfk:                    //我要付款
                // Hands the whole loaded order to the payment screen.
                IntentUtils.getInstance().with(this, OrderPayActivity.class).putSerializable("bean", orderBean).start();
                break;
            case R.id.tv_qxdd:                    //取消订单
                // Cancel and confirm-receipt go through a confirmation dialog; urging shipment
                // below posts at once.
                showDialog("order/userCancleOrder", "取消订单");
                break;
            case R.id.tv_wycd:                    //我要催单
                loadNet("order/cuidan", "催单");
                break;
            case R.id.tv_qrsh:                    //确认收货
                showDialog("order/receiveOrder", "确认收货");
                break;
            case R.id.tv_xfm:
                // Passes the order's check code to the code screen.
                IntentUtils.getInstance().with(this, OrderCodeActivity.class)
                        .putString("checkCode", orderBean.getCheckCode())
                        .start();
                break;
            case R.id.tv_qpj:
                IntentUtils.getInstance().with(this, OrderEvaluateActivity.class)
                        .putSerializable("bean", new OrderBean.DataBean(orderBean))
                        .start();
                break;
            case R.id.tv_lxsj:
            case R.id.tv_lxsj2:
            case R.id.tv_lxsj3:
            case R.id.tv_phone:
                // Calls the shop when it has a phone number; otherwise, including when no order is
                // loaded, opens a customer-service chat through RongIM.
                if (null != orderBean && !TextUtils.isEmpty(orderBean.getShopPhone())) {
                    DialogUtil.showCallDialog(this, orderBean.getShopPhone());
                } else {
                    CSCustomServiceInfo.Builder builder = new CSCustomServiceInfo.Builder();
                    CSCustomServiceInfo csInfo = builder.nickName("融云").build();
                    RongIM.getInstance().startCustomerServiceChat(this, "YOUR_CUSTOMER_SERVICE_ID", "", csInfo);
                }
                break;
            case R.id.tv_sqtk:
            case R.id.tv_sqtk2:
            case R.id.tv_sqtk3:
                IntentUtils.getInstance().with(this, ApplyForRefundActivity.class)
                        .putSerializable("bean", new OrderBean.DataBean(orderBean))
                        .putInt("type", view.getId() == R.id.tv_sqtk ? 1 : 2)
                        .start();
                break;
            case R.id.tv_ckwl:
                // Tracking uses the activity's id field, not a value from orderBean.
                CommonUtil.startIntent(this, OrderFollowActivity.class, id);
                break;
        }
    }

    private void showqr() {
        View view = View.inflate(this, R.layout.dialog_qrcode, null);
        ImageView qrView = view.findViewById(R.id.iv_qrcode);
        try {
            // Encodes "order/check/" followed by the check code into a square bitmap 260 dp wide;
            // if encoding fails, the dialog still opens with an empty image.
            qrView.setImageBitmap(QRCodeUtils.createQRCode(
                    "order/check/" + orderBean.getCheckCode(), DensityUtil.dip2px(this, 260)));
        } catch (WriterException e) {
            e.printStackTrace();
        }
        new RadishDialog.Builder(this).setView(view).show();
    }

    private void showDialog(final String url, final String msg) {
        // The dialog text is the action name plus "?"; loadNet runs only from the confirm
        // callback.
        CommonUtil.showAlterDialog(this, msg + "?", new CommonUtil.OnAlterDialogCallBack() {
            @Override
            public void callBack(RadishDialog dialog, View view) {
                loadNet(url, msg);
            }
        });
    }

    private void loadNet(final String url, final String msg) {
        HttpParams params = new HttpParams();
        params.put("orderId", id);
        // Sends the same orderId to whichever endpoint the caller chose; only errorNo 0 counts as
        // success.
        OkGoUtils.normalRequest(url, params, new onNormalRequestListener() {
            @Override
            public void onSuccess(String data, int errorNo) {
                if (0 == errorNo) {
                    ToastUtils.showShortToast(OrderDetailActivity.this, msg + "成功");
                    // A cancelled order closes the screen after 500 ms so the success toast is
                    // visible first. Every other action reloads the order so the status panels
                    // update.
                    if (TextUtils.equals("order/userCancleOrder", url)) {
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                finish();
                            }
                        }, 500);
                    } else {
                        loadDataNet();
                    }
                }
            }

            @Override
            public void onError(Response<String> response) {

            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the @BindView fields and the @OnClick handler to this activity's inflated views.
        ButterKnife.bind(this);
    }
}
