/*
 * Binds each goods line of an order into an item_order_goods row. Each row shows the name, the
 * spec, the unit price, a quantity prefixed with X, and a rounded image loaded through GlideUtils.
 * The isShare flag given at construction decides whether the share button is visible, and taps on
 * that button are sent to the adapter's child-click listener.
 */
package com.weltedor.kingmall.adapter;

import android.content.Context;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.blankj.utilcode.util.SizeUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.weltedor.kingmall.R;
import com.weltedor.kingmall.bean.OrderBean;
import com.weltedor.kingmall.utils.GlideUtils;

import java.util.List;

public class RvOrderGoodsAdapter extends BaseQuickAdapter<OrderBean.DataBean.GoodslistBean, BaseViewHolder> {
    private final Context context;
    /**
     * Set once in the constructor, so every row of this adapter shows or hides the share button
     * the same way.
     */
    private final boolean isShare;

    public RvOrderGoodsAdapter(Context context, boolean isShare, @Nullable List<OrderBean.DataBean.GoodslistBean> data) {
        super(R.layout.item_order_goods, data);
        this.context = context;
        this.isShare = isShare;
    }

    @Override
    protected void convert(BaseViewHolder helper, OrderBean.DataBean.GoodslistBean item) {
        // Concatenating with an empty string turns each getter's value into text, so a null value
        // would be shown as the word null; a quantity of 3 reads X3.
        helper.setText(R.id.tv_goods_name, "" + item.getGoodsName())
                .setText(R.id.tv_goods_specification, "" + item.getGoodsSpec())
                .setText(R.id.tv_goods_price, "" + item.getGoodsPerFee())
                .setText(R.id.tv_goods_number, "X" + item.getGoodsNum())
                .addOnClickListener(R.id.tv_order_share);
        ImageView ivGoodsImage = helper.getView(R.id.iv_goods_image);
        TextView tvOrderShare = helper.getView(R.id.tv_order_share);
        if (isShare) {
            tvOrderShare.setVisibility(View.VISIBLE);
        } else {
            tvOrderShare.setVisibility(View.GONE);
        }
        // The 2 dp corner radius is converted to pixels for the screen's density before the load.
        GlideUtils.getInstance().loadCornerImage(context, item.getGoodsImg(), SizeUtils.dp2px(2), ivGoodsImage);
    }
}
