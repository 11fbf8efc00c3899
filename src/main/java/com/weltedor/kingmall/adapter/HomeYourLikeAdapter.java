/*
 * Binds goods cards into item_home_dapai with the same fields as HomeDaPaiAdapter: the price after
 * a currency sign, monthly sales after a fixed label, the goods name, and the main image. The only
 * binding difference is the image's corner radius, 8dp instead of 4dp.
 */
package com.weltedor.kingmall.adapter;

import android.widget.ImageView;

import com.blankj.utilcode.util.SizeUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.weltedor.kingmall.R;
import com.weltedor.kingmall.bean.GoodsListBean;
import com.weltedor.kingmall.utils.GlideUtils;

public class HomeYourLikeAdapter extends BaseQuickAdapter<GoodsListBean.DataBean, BaseViewHolder> {

    public HomeYourLikeAdapter() {
        super(R.layout.item_home_dapai);
    }

    @Override
    protected void convert(BaseViewHolder helper, GoodsListBean.DataBean item) {

        helper.setText(R.id.tv_price,"￥"+item.getGoodsPrice());
        helper.setText(R.id.tv_sales,"月销:"+item.getGoodsSaleNum());
        helper.setText(R.id.tv_title,item.getGoodsName());
        ImageView imageView = helper.getView(R.id.iv_dapai);
        GlideUtils.getInstance().loadCornerImage(mContext,item.getGoodsMainImg(), SizeUtils.dp2px(8),imageView);
    }
}
