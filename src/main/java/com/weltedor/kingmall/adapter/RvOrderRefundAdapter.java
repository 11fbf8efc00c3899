/*
 * Lists refund orders, one row per order, showing the shop name and a status label mapped from the
 * order's status code. Each row also holds a nested vertical list of that order's goods, drawn by
 * RvRefundAdapter. Taps on the details button go to the child-click listener.
 */
package com.weltedor.kingmall.adapter;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.weltedor.kingmall.R;
import com.weltedor.kingmall.bean.OrderBean;

public class RvOrderRefundAdapter extends BaseQuickAdapter<OrderBean.DataBean, BaseViewHolder> {
    private final Context context;

    public RvOrderRefundAdapter(Context context) {
        super(R.layout.item_rv_order_refund);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, OrderBean.DataBean item) {
        // Codes 0, 1 and 2 map to rejected, refund succeeded and in progress; any other code
        // leaves the label empty.
        String status = "";
        switch (item.getOrderStatus()) {
            case 0:
                status = "被驳回";
                break;
            case 1:
                status = "退款成功";
                break;
            case 2:
                status = "申请中";
                break;
            default:
                break;
        }
        helper.setText(R.id.tv_shop_name, item.getShopName())
                .setText(R.id.tv_order_state, status)
                .addOnClickListener(R.id.tv_check_details);
        // A new inner adapter and layout manager are built on every bind, so a reused row shows
        // the goods of the order now bound to it rather than those of its previous order.
        RecyclerView rvGoods = helper.getView(R.id.rv_goods);
        RvRefundAdapter adapter = new RvRefundAdapter(context, item.getGoodslist());
        rvGoods.setLayoutManager(new LinearLayoutManager(context));
        rvGoods.setAdapter(adapter);
    }
}
