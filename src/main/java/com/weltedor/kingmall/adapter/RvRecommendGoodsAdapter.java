/*
 * Shows recommended goods as rows with a price prefixed with ¥, the name, a monthly-sales label
 * and a 2 dp rounded main image. The data list is handed to the base adapter at construction.
 */
package com.weltedor.kingmall.adapter;

import android.content.Context;
import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.blankj.utilcode.util.SizeUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.weltedor.kingmall.R;
import com.weltedor.kingmall.bean.GoodsListBean;
import com.weltedor.kingmall.utils.GlideUtils;

import java.util.List;

public class RvRecommendGoodsAdapter extends BaseQuickAdapter<GoodsListBean.DataBean, BaseViewHolder> {
    private final Context context;

    public RvRecommendGoodsAdapter(Context context, @Nullable List<GoodsListBean.DataBean> data) {
        super(R.layout.item_rv_recommend_goods, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, GoodsListBean.DataBean dataBean) {
        ImageView ivImage = helper.getView(R.id.iv_goods_image);
        // A price of 19.9 is shown as ¥19.9, and a sale count of 120 as 月销120, which reads as
        // monthly sales 120.
        helper.setText(R.id.tv_price, "¥" + dataBean.getGoodsPrice())
                .setText(R.id.tv_name, dataBean.getGoodsName())
                .setText(R.id.tv_xiaoliang, "月销" + dataBean.getGoodsSaleNum());
        // The image is loaded through the shared GlideUtils instance with a 2 dp corner radius
        // converted to pixels.
        GlideUtils.getInstance().loadCornerImage(mContext, dataBean.getGoodsMainImg(), SizeUtils.dp2px(2), ivImage);
    }
}
