/*
 * Binds order rows for one order list whose status tab is fixed by the type string passed to the
 * constructor. Each row shows the shop, date, goods count, total and extra fees, and shows only
 * the action panel that matches the type. The row also registers its action buttons as child-click
 * views for the owner's child-click listener. The order's goods appear in a nested list: tapping a
 * goods entry opens the order detail, and its share button is reported through
 * OnShareClickListener with both the order row and the goods position.
 */
package com.weltedor.kingmall.adapter;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.weltedor.kingmall.R;
import com.weltedor.kingmall.activity.order.OrderDetailActivity;
import com.weltedor.kingmall.bean.OrderBean;
import com.weltedor.kingmall.utils.CommonUtil;

import java.util.List;

/*
* 订单列表适配器
* */
public class RvOrderAdapter extends BaseQuickAdapter<OrderBean.DataBean, BaseViewHolder> {
    private final Context context;
    /**
     * Status code for the whole list, one of "10", "20", "30", "40" or the empty string; convert
     * switches on it for every row.
     */
    private final String type;
    private final OnShareClickListener onShareClickListener;

    public RvOrderAdapter(Context context, String type, @Nullable List<OrderBean.DataBean> data, OnShareClickListener shareClickListener) {
        super(R.layout.item_order, data);
        this.context = context;
        this.type = type;
        this.onShareClickListener = shareClickListener;
    }



    @Override
    protected void convert(final BaseViewHolder helper, final OrderBean.DataBean item) {
        RecyclerView rvGoods = helper.getView(R.id.rv_goods);
        TextView tvOrderState = helper.getView(R.id.tv_order_state);
        String orderTime = item.getOrderTime();
        // Keeps only the text before the first space, so "day time" becomes "day"; a time without
        // a space stays whole, and an empty or null time is passed through unchanged.
        if(!TextUtils.isEmpty(orderTime)) {
            String[] split = orderTime.split(" ");
            if(null != split && split.length > 0){
                orderTime = split[0];
            }
        }
        StringBuffer sb = new StringBuffer();
        // Fee note: postType 1 adds the freight part, and an installation fee above 0 adds its
        // part after it; with neither, the note is an empty string.
        if (item.getPostType() == 1) {
            sb.append("含运费(￥" + item.getPostFee() + ")");
        }
        if (item.getInstallationFee() > 0) {
            sb.append("安装费(￥" + item.getInstallationFee() + ")");
        }

        // The base adapter routes clicks on each id registered with addOnClickListener to the
        // child-click listener that the owner sets on this adapter, together with the row
        // position.
        helper.setText(R.id.tv_shop_name, item.getShopName())
                .setText(R.id.tv_date, orderTime)
                .setText(R.id.tv_goods_number, "共" + item.getOrderGoodsNum() + "件商品")
                .setText(R.id.tv_price, item.getOrderFee() + "")
                .setText(R.id.tv_freight_price,sb.toString())
                .addOnClickListener(R.id.tv_qxdd)
                .addOnClickListener(R.id.tv_wyfk)
                .addOnClickListener(R.id.tv_wycd)
                .addOnClickListener(R.id.tv_lxsj)
                .addOnClickListener(R.id.tv_sqtk)
                .addOnClickListener(R.id.tv_lxsj2)
                .addOnClickListener(R.id.tv_sqtk2)
                .addOnClickListener(R.id.tv_ckwl)
                .addOnClickListener(R.id.tv_qrsh)
                .addOnClickListener(R.id.tv_xfm)
                .addOnClickListener(R.id.tv_lxsj3)
                .addOnClickListener(R.id.tv_sqtk3)
                .addOnClickListener(R.id.tv_qpj);
        RelativeLayout rlBottom = helper.getView(R.id.rl_bottom);
        RelativeLayout rlDfk = helper.getView(R.id.rl_dfk);
        LinearLayout rlDfh = helper.getView(R.id.rl_dfh);
        LinearLayout rlDshOnline = helper.getView(R.id.rl_dsh_online);
        RelativeLayout rlDsh = helper.getView(R.id.rl_dsh);
        RelativeLayout rlDpj = helper.getView(R.id.rl_dpj);
        // Every panel is hidden first because row views are recycled. The switch then reveals at
        // most one panel, and a type outside the handled cases leaves all of them hidden and does
        // not set the state text.
        rlDfk.setVisibility(View.GONE);
        rlDfh.setVisibility(View.GONE);
        rlDshOnline.setVisibility(View.GONE);
        rlDsh.setVisibility(View.GONE);
        rlDpj.setVisibility(View.GONE);
        rlBottom.setVisibility(View.VISIBLE);
        switch (type) {
            case "10":
                tvOrderState.setText("待付款");
                rlDfk.setVisibility(View.VISIBLE);
                break;
            case "20":
                tvOrderState.setText("待发货");
                rlDfh.setVisibility(View.VISIBLE);
                break;
            case "30":
                tvOrderState.setText("待收货");
                // For orders awaiting receipt, postType 1 selects the online panel and any other
                // postType selects the other panel.
                if (item.getPostType() == 1) {
                    rlDshOnline.setVisibility(View.VISIBLE);
                } else {
                    rlDsh.setVisibility(View.VISIBLE);
                }
                break;
            case "40":
                tvOrderState.setText("待评价");
                rlDpj.setVisibility(View.VISIBLE);
                break;
            // The empty type hides the whole bottom bar, so no action buttons show.
            case "":
                tvOrderState.setText("待分享");
                rlBottom.setVisibility(View.GONE);
                break;
        }

        // The flag passed to the goods adapter is true only for the empty (待分享) type.
        RvOrderGoodsAdapter rvOrderGoodsAdapter = new RvOrderGoodsAdapter(context, "".equals(type), item.getGoodslist());
        rvGoods.setLayoutManager(new LinearLayoutManager(context));
        rvGoods.setAdapter(rvOrderGoodsAdapter);

        rvOrderGoodsAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.tv_order_share://子条目的分享按钮
                         // helper.getAdapterPosition() is read at click time so the outer row
                         // index stays correct after the list shifts; position is the index of the
                         // goods inside that order.
                         onShareClickListener.onShareClick(helper.getAdapterPosition(), position);
                        break;
                    default:
                        break;
                }
            }
        });

        rvOrderGoodsAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Every goods entry in a row opens the same order detail, keyed by that row's
                // order id.
                CommonUtil.startIntent(mContext, OrderDetailActivity.class, item.getOrderId());
            }
        });

    }

    //分享按钮的接口
    public interface OnShareClickListener {
        /**
         * orderPosition indexes this adapter's rows, and goodsPosition indexes the goods inside
         * that order.
         */
        void onShareClick(int orderPosition, int goodsPosition);
    }
}
