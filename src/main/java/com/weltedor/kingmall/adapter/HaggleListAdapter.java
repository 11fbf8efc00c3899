/*
 * Binds the user's bargains into the same item_haggle_goods layout as the bargain list, but its
 * tv_haggle view shows the bargain's state as text instead of acting as a button. The price shown
 * is the current price reached.
 */
package com.weltedor.kingmall.adapter;

import android.widget.ImageView;

import com.blankj.utilcode.util.SizeUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.weltedor.kingmall.R;
import com.weltedor.kingmall.bean.HaggleListBean;
import com.weltedor.kingmall.utils.GlideUtils;

/**
 * My bargains: the goods, the price reached so far and the state.
 */
public class HaggleListAdapter extends BaseQuickAdapter<HaggleListBean.DataBean, BaseViewHolder> {

    public HaggleListAdapter() {
        super(R.layout.item_haggle_goods);
    }

    @Override
    protected void convert(BaseViewHolder helper, HaggleListBean.DataBean item) {
        helper.setText(R.id.tv_title, item.getGoodsName())
                .setText(R.id.tv_price, "当前价 ￥" + item.getCurrentPrice())
                .setText(R.id.tv_haggle, item.getHaggleStatus() == 1 ? "已完成" : "砍价中");
        ImageView image = helper.getView(R.id.iv_icon);
        GlideUtils.getInstance().loadCornerImage(mContext, item.getGoodsMainImg(), SizeUtils.dp2px(4), image);
    }
}
