/*
 * Binds goods-list items for the user-liked section into the shared linear goods layout: the main
 * image with 2dp rounded corners, the name, the price with a yuan sign, and the monthly sales
 * label.
 */
package com.weltedor.kingmall.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.blankj.utilcode.util.SizeUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.weltedor.kingmall.R;
import com.weltedor.kingmall.bean.GoodsListBean;
import com.weltedor.kingmall.utils.GlideUtils;

/**
 * 商品列表里 用户喜爱
 */
public class YourLikeListAdapter extends BaseQuickAdapter<GoodsListBean.DataBean, BaseViewHolder> {
    public YourLikeListAdapter(Context mContext) {
        super(R.layout.item_goodslist_liner);

        // Stores the given context in the inherited field, which convert passes to GlideUtils to
        // load images.
        this.mContext = mContext;
    }

    @Override
    protected void convert(BaseViewHolder helper, GoodsListBean.DataBean item) {
        ImageView view = helper.getView(R.id.iv_icon);
        GlideUtils.getInstance().loadCornerImage(mContext, item.getGoodsMainImg(), SizeUtils.dp2px(2), view);
        helper.setText(R.id.tv_name, item.getGoodsName());
        helper.setText(R.id.tv_price, "¥" + item.getGoodsPrice());
        helper.setText(R.id.tv_yue_xiao, "月销" + item.getGoodsSaleNum());
    }
}
