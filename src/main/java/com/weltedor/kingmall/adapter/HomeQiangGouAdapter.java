/*
 * Binds flash-sale goods into the item_home_qianggou layout: the price after a currency sign, and
 * the main image with 2dp rounded corners loaded by GlideUtils. The constructor stores the given
 * context in the base class's mContext so that convert can pass it to the image loader. Binding
 * matches HomeHaggleAdapter except for the bean type.
 */
package com.weltedor.kingmall.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.blankj.utilcode.util.SizeUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.weltedor.kingmall.R;
import com.weltedor.kingmall.bean.FlashSalesListBean;
import com.weltedor.kingmall.utils.GlideUtils;

public class HomeQiangGouAdapter extends BaseQuickAdapter<FlashSalesListBean.DataBean, BaseViewHolder> {


    public HomeQiangGouAdapter(Context context) {
        super(R.layout.item_home_qianggou);
        this.mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, FlashSalesListBean.DataBean item) {
        helper.setText(R.id.tv_qianggou_name, "¥" + item.getGoodsPrice());
        ImageView imageView = helper.getView(R.id.iv_qianggou);
        GlideUtils.getInstance().loadCornerImage(mContext,item.getGoodsMainImg(), SizeUtils.dp2px(2),imageView);
    }
}
