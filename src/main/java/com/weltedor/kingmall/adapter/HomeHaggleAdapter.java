/*
 * Binds goods into the item_home_qianggou layout, the same layout HomeQiangGouAdapter uses: the
 * price after a currency sign, and the main image with 2dp rounded corners. The constructor stores
 * the given context in the base class's mContext field, which convert passes to GlideUtils.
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

public class HomeHaggleAdapter extends BaseQuickAdapter<GoodsListBean.DataBean, BaseViewHolder> {


    public HomeHaggleAdapter(Context context) {
        super(R.layout.item_home_qianggou);
        this.mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, GoodsListBean.DataBean item) {
        helper.setText(R.id.tv_qianggou_name, "¥" + item.getGoodsPrice());
        ImageView imageView = helper.getView(R.id.iv_qianggou);
        GlideUtils.getInstance().loadCornerImage(mContext,item.getGoodsMainImg(), SizeUtils.dp2px(2),imageView);
    }
}
