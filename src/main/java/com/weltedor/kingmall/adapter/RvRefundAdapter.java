/*
 * Draws the goods of a single refund order inside the nested list built by RvOrderRefundAdapter.
 * Each goods line becomes one item_order_goods3 row with its name, spec, a quantity prefixed with
 * X and a 2 dp rounded image. No price is bound in these rows.
 */
package com.weltedor.kingmall.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.blankj.utilcode.util.SizeUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.weltedor.kingmall.R;
import com.weltedor.kingmall.bean.OrderBean;
import com.weltedor.kingmall.utils.GlideUtils;

import java.util.List;

public class RvRefundAdapter extends BaseQuickAdapter<OrderBean.DataBean.GoodslistBean, BaseViewHolder> {
    private final Context context;

    public RvRefundAdapter(Context context, List<OrderBean.DataBean.GoodslistBean> data) {
        super(R.layout.item_order_goods3, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, OrderBean.DataBean.GoodslistBean item) {
        // The spec is converted by empty-string concatenation while the name is passed as is. Taps
        // on tv_order_share are registered with this inner adapter's own child-click listener, not
        // with the outer list's.
        helper.setText(R.id.tv_goods_name, item.getGoodsName())
                .setText(R.id.tv_goods_specification, "" + item.getGoodsSpec())
                .setText(R.id.tv_goods_number, "X" + item.getGoodsNum())
                .addOnClickListener(R.id.tv_order_share);
        ImageView ivGoodsImage = helper.getView(R.id.iv_goods_image);
        GlideUtils.getInstance().loadCornerImage(context, item.getGoodsImg(), SizeUtils.dp2px(2), ivGoodsImage);
    }
}
