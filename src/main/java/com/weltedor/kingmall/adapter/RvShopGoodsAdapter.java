/*
 * Binds ShopGoodsBean items into item_rv_shop_goods rows. Each row shows an image loaded without
 * rounded corners, the name, a price prefixed with ¥ and a monthly-sales count.
 */
package com.weltedor.kingmall.adapter;

import android.content.Context;
import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.weltedor.kingmall.R;
import com.weltedor.kingmall.bean.ShopGoodsBean;
import com.weltedor.kingmall.utils.GlideUtils;

import java.util.List;

public class RvShopGoodsAdapter extends BaseQuickAdapter<ShopGoodsBean, BaseViewHolder> {
    /**
     * This private field hides the mContext inherited from BaseQuickAdapter, so convert loads
     * images with the context passed to the constructor.
     */
    private final Context mContext;

    public RvShopGoodsAdapter(Context context, @Nullable List<ShopGoodsBean> data) {
        super(R.layout.item_rv_shop_goods, data);
        mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, ShopGoodsBean item) {
        ImageView imageView = helper.getView(R.id.iv_goods_image);
        GlideUtils.getInstance().loadNormalImage(mContext, item.getImageUrl(), imageView);
        // A price of 25 reads ¥25, and a sales count of 8 reads 月销8.
        helper.setText(R.id.tv_goods_name, item.getName())
                .setText(R.id.tv_goods_price, "¥" + item.getPrice())
                .setText(R.id.tv_goods_xiaoliang, "月销" + item.getXiaoliang());
    }
}
