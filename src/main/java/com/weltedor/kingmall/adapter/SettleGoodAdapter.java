/*
 * Binds each goods line inside a shop row, showing a corner-rounded main image, the name, the
 * spec, the unit price and the quantity.
 */
package com.weltedor.kingmall.adapter;

import android.widget.ImageView;

import com.blankj.utilcode.util.SizeUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.weltedor.kingmall.R;
import com.weltedor.kingmall.bean.SettleCartBean;
import com.weltedor.kingmall.utils.GlideUtils;

public class SettleGoodAdapter extends BaseQuickAdapter<SettleCartBean.ShopGoodsBean.GoodsBean, BaseViewHolder> {

    public SettleGoodAdapter() {
        super(R.layout.item_order_goods);
    }

    @Override
    protected void convert(BaseViewHolder helper, SettleCartBean.ShopGoodsBean.GoodsBean item) {
        ImageView ivGoodPic = helper.getView(R.id.iv_goods_image);
        // The corner radius is 2 dp, converted to pixels for the current screen.
        GlideUtils.getInstance().loadCornerImage(mContext, item.getGoodsMainImg(), SizeUtils.dp2px(2), ivGoodPic);
        helper.setText(R.id.tv_goods_name, "" + item.getGoodsName());
        helper.setText(R.id.tv_goods_specification, "规格："+item.getGoodsSpec());
        helper.setText(R.id.tv_goods_price, "" + item.getGoodsPerFee());
        // The quantity is shown with an X prefix, so 3 appears as X3.
        helper.setText(R.id.tv_goods_number, "X" + item.getGoodsNum());
    }
}
