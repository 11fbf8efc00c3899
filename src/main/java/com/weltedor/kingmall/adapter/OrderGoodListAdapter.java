/*
 * Binds the goods lines of an order: a corner-rounded product image, the name, the spec with a
 * label prefix, the unit price and the quantity.
 */
package com.weltedor.kingmall.adapter;

import android.widget.ImageView;

import com.blankj.utilcode.util.SizeUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.weltedor.kingmall.R;
import com.weltedor.kingmall.bean.OrderBean;
import com.weltedor.kingmall.utils.GlideUtils;

public class OrderGoodListAdapter extends BaseQuickAdapter<OrderBean.DataBean.GoodslistBean, BaseViewHolder> {

    public OrderGoodListAdapter() {
        super(R.layout.item_order_goods);
    }

    @Override
    protected void convert(BaseViewHolder helper, OrderBean.DataBean.GoodslistBean item) {
        ImageView imageView = helper.getView(R.id.iv_goods_image);
        // The 2 dp corner radius is converted to pixels for the current screen density before the
        // image loads.
        GlideUtils.getInstance().loadCornerImage(mContext, item.getGoodsImg(), SizeUtils.dp2px(2), imageView);
        helper.setText(R.id.tv_goods_name, item.getGoodsName() + "");
        helper.setText(R.id.tv_goods_specification, "规格：" + item.getGoodsSpec());
        helper.setText(R.id.tv_goods_price, "" + item.getGoodsPerFee());
        // The quantity shows as "X" followed by the count, so 3 becomes "X3".
        helper.setText(R.id.tv_goods_number, "X" + item.getGoodsNum() + "");

    }
}
