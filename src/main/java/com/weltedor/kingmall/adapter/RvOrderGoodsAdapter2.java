/*
 * Binds order goods lines into item_order_goods2 rows showing the name, spec, unit price, a
 * quantity prefixed with X and a 2 dp rounded image. Unlike the share-aware variant, it takes no
 * flag and never changes any view's visibility. Taps on tv_order_share are still registered for
 * the child-click listener.
 */
package com.weltedor.kingmall.adapter;

import android.content.Context;
import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.blankj.utilcode.util.SizeUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.weltedor.kingmall.R;
import com.weltedor.kingmall.bean.OrderBean;
import com.weltedor.kingmall.utils.GlideUtils;

import java.util.List;

public class RvOrderGoodsAdapter2 extends BaseQuickAdapter<OrderBean.DataBean.GoodslistBean, BaseViewHolder> {
    private final Context context;

    public RvOrderGoodsAdapter2(Context context, @Nullable List<OrderBean.DataBean.GoodslistBean> data) {
        super(R.layout.item_order_goods2, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, OrderBean.DataBean.GoodslistBean item) {
        // Name and spec are passed to setText as they are, while price and quantity are turned
        // into text by concatenation, so a quantity of 2 shows X2.
        helper.setText(R.id.tv_goods_name, item.getGoodsName())
                .setText(R.id.tv_goods_specification, item.getGoodsSpec())
                .setText(R.id.tv_goods_price, "" + item.getGoodsPerFee())
                .setText(R.id.tv_goods_number, "X" + item.getGoodsNum())
                .addOnClickListener(R.id.tv_order_share);
        ImageView ivGoodsImage = helper.getView(R.id.iv_goods_image);
        GlideUtils.getInstance().loadCornerImage(context, item.getGoodsImg(), SizeUtils.dp2px(2), ivGoodsImage);
    }
}
