/*
 * Binds flash-sale goods into the shared linear goods layout: the price with a yuan sign in front,
 * the name, the monthly sales label, and the main image loaded through GlideUtils with 2dp rounded
 * corners.
 */
package com.weltedor.kingmall.adapter;

import android.widget.ImageView;

import com.blankj.utilcode.util.SizeUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.weltedor.kingmall.R;
import com.weltedor.kingmall.bean.FlashSalesListBean;
import com.weltedor.kingmall.utils.GlideUtils;

public class XianShiGouListAdpater extends BaseQuickAdapter<FlashSalesListBean.DataBean, BaseViewHolder> {
    public XianShiGouListAdpater() {
        super(R.layout.item_goodslist_liner);
    }

    @Override
    protected void convert(BaseViewHolder helper, FlashSalesListBean.DataBean item) {
        helper.setText(R.id.tv_price, "¥" + item.getGoodsPrice());
        // String concatenation always yields a String, so a null name is shown as the text null.
        helper.setText(R.id.tv_name, item.getGoodsName() + "");
        helper.setText(R.id.tv_yue_xiao, "月销" + item.getGoodsSaleNum());
        ImageView view = helper.getView(R.id.iv_icon);
        // dp2px converts 2dp to pixels for the screen density, so the corners look the same on
        // every screen.
        GlideUtils.getInstance().loadCornerImage(mContext, item.getGoodsMainImg(), SizeUtils.dp2px(2), view);
    }
}
