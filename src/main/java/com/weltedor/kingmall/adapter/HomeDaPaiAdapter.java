/*
 * Binds one goods card per item in the item_home_dapai layout: the price after a currency sign,
 * monthly sales after a fixed label, the goods name, and the main image. GlideUtils draws the
 * image with 4dp rounded corners, using the context field kept by BaseQuickAdapter.
 */
package com.weltedor.kingmall.adapter;

import android.widget.ImageView;

import com.blankj.utilcode.util.SizeUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.weltedor.kingmall.R;
import com.weltedor.kingmall.bean.GoodsListBean;
import com.weltedor.kingmall.utils.GlideUtils;

public class HomeDaPaiAdapter extends BaseQuickAdapter<GoodsListBean.DataBean, BaseViewHolder> {

    public HomeDaPaiAdapter() {
        super(R.layout.item_home_dapai);
    }

    @Override
    protected void convert(BaseViewHolder helper, GoodsListBean.DataBean item) {
        helper.setText(R.id.tv_price, "￥" + item.getGoodsPrice());
        helper.setText(R.id.tv_sales, "月销:" + item.getGoodsSaleNum());
        helper.setText(R.id.tv_title, item.getGoodsName());
        ImageView imageView = helper.getView(R.id.iv_dapai);
        // dp2px turns the 4dp radius into pixels for the screen's density.
        GlideUtils.getInstance().loadCornerImage(mContext, item.getGoodsMainImg(), SizeUtils.dp2px(4), imageView);
    }
}
