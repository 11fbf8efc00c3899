/*
 * Binds each shop row in item_circle: name, description, a star rating from the shop score, a
 * picture with 4dp rounded corners and, when known, the distance.
 */
package com.weltedor.kingmall.adapter;

import android.widget.ImageView;

import com.blankj.utilcode.util.SizeUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.weltedor.kingmall.R;
import com.weltedor.kingmall.bean.CircleShopsListBean;
import com.weltedor.kingmall.utils.GlideUtils;
import com.weltedor.kingmall.utils.RatingBar;

/**
 * Shops with picture, description, rating and distance.
 */
public class ShopsListAdpater extends BaseQuickAdapter<CircleShopsListBean.DataBean, BaseViewHolder> {

    public ShopsListAdpater(int type) {
        super(R.layout.item_circle);
    }

    @Override
    protected void convert(BaseViewHolder helper, CircleShopsListBean.DataBean item) {
        // Joining with "" turns the values into text; a null value shows as the word "null".
        helper.setText(R.id.tv_shop_name, "" + item.getShopName())
                .setText(R.id.tv_desc, "" + item.getShopDesc());
        if (item.getJuli() != null) {
            // Above 100 the value is divided by 1000 and shown with "km"; 100 or less is shown
            // as-is with "m", so 100 shows as "100m".
            helper.setText(R.id.tv_right, item.getJuli() > 100 ? item.getJuli() / 1000 + "km" : item.getJuli() + "m");
        }
        RatingBar ratingBar = helper.getView(R.id.rb_shop);
        ratingBar.setStar(item.getShopScore());
        ImageView ivShop = helper.getView(R.id.iv_shop);
        GlideUtils.getInstance().loadCornerImage(mContext, item.getShopHeadImg(), SizeUtils.dp2px(4), ivShop);
    }
}
