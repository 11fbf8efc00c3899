/*
 * Binds goods rows in a linear list layout: a rounded main image, the name, the price with a yuan
 * sign and the monthly sales count. The constructor stores the given context in the base adapter's
 * mContext, and the image loading in convert uses it.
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

public class PinpaiListAdapter extends BaseQuickAdapter<GoodsListBean.DataBean, BaseViewHolder> {

    public PinpaiListAdapter(Context context) {
        super(R.layout.item_goodslist_liner);
        this.mContext = context;
    }


    @Override
    protected void convert(BaseViewHolder helper, GoodsListBean.DataBean item) {
        ImageView iv = helper.getView(R.id.iv_icon);
        GlideUtils.getInstance().loadCornerImage(mContext, item.getGoodsMainImg(), SizeUtils.dp2px(2), iv);

        helper.setText(R.id.tv_name, item.getGoodsName());
        // The price and the sales number are appended as they are, so a price of 12 shows as
        // "¥12".
        helper.setText(R.id.tv_price, "¥" + item.getGoodsPrice());
        helper.setText(R.id.tv_yue_xiao, "月销" + item.getGoodsSaleNum());

    }
}
