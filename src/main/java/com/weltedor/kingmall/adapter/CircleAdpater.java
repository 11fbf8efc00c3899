/*
 * Binds nearby shops into rows with a name, a description, a distance label, a star rating and a
 * rounded head image.
 */
package com.weltedor.kingmall.adapter;

import android.widget.ImageView;

import com.blankj.utilcode.util.SizeUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.weltedor.kingmall.R;
import com.weltedor.kingmall.bean.CircleIndexShopBean;
import com.weltedor.kingmall.utils.GlideUtils;
import com.weltedor.kingmall.utils.RatingBar;

public class CircleAdpater extends BaseQuickAdapter<CircleIndexShopBean.DataBean.ShopsBean, BaseViewHolder> {
    public CircleAdpater() {
        super(R.layout.item_circle);
    }

    @Override
    protected void convert(BaseViewHolder holder, CircleIndexShopBean.DataBean.ShopsBean circleIndexShopBean) {

        holder.setText(R.id.tv_shop_name, "" + circleIndexShopBean.getShopName());
        holder.setText(R.id.tv_desc, "" + circleIndexShopBean.getShopDesc());
        // The distance label is cleared when the value is null, so a recycled row shows no other
        // shop's distance.
        if (circleIndexShopBean.getJuli() != null) {
            // Values above 100 are divided by 1000 and labelled km. Values of 100 and below keep
            // the raw value and are labelled m.
            if (circleIndexShopBean.getJuli() > 100) {
                holder.setText(R.id.tv_right, circleIndexShopBean.getJuli() / 1000 + "km");
            } else {
                holder.setText(R.id.tv_right, circleIndexShopBean.getJuli() + "m");
            }
        } else {
            holder.setText(R.id.tv_right, "");
        }

        RatingBar ratingBar = holder.getView(R.id.rb_shop);

        ratingBar.setStar(circleIndexShopBean.getShopScore());

        ImageView ivShop = holder.getView(R.id.iv_shop);
        // The corner radius is 4dp converted to pixels for the current screen density.
        GlideUtils.getInstance().loadCornerImage(mContext, circleIndexShopBean.getShopHeadImg(), SizeUtils.dp2px(4), ivShop);
    }
}
