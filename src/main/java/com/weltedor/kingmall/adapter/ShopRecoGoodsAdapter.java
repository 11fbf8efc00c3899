/*
 * Binds recommended goods into grid cells that show image, name, price and monthly sales, each
 * cell half of the available width.
 */
package com.weltedor.kingmall.adapter;

import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.blankj.utilcode.util.SizeUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.weltedor.kingmall.R;
import com.weltedor.kingmall.app.MyApplication;
import com.weltedor.kingmall.bean.ShopRecoGoodsBean;
import com.weltedor.kingmall.utils.GlideUtils;

public class ShopRecoGoodsAdapter extends BaseQuickAdapter<ShopRecoGoodsBean.RecoGoodsBean, BaseViewHolder> {
    public ShopRecoGoodsAdapter() {
        super(R.layout.item_goodslist_grid0);
    }

    @Override
    protected void convert(BaseViewHolder helper, ShopRecoGoodsBean.RecoGoodsBean item) {
        LinearLayout ll = helper.getView(R.id.ll);
        ViewGroup.LayoutParams lp = ll.getLayoutParams();
        // Cell width is MyApplication.width minus 20dp, halved; e.g. 1080 with 20dp at 60px gives
        // 510px. Only the width changes, and the height stays as the layout defines it.
        int width = (MyApplication.width - SizeUtils.dp2px(20)) / 2;
        lp.width = width;
        ll.setLayoutParams(lp);
        ll.setGravity(Gravity.CENTER);
        ImageView iv_icon = helper.getView(R.id.iv_icon);
        GlideUtils.getInstance().loadCornerImage(mContext, item.getGoodsMainImg(), SizeUtils.dp2px(2), iv_icon);

        helper.setText(R.id.tv_name, item.getGoodsName());
        // Price and sales text are built by concatenation, e.g. a price of 9.9 gives "¥9.9".
        helper.setText(R.id.tv_price, "¥" + item.getGoodsPrice());
        helper.setText(R.id.tv_yue_xiao, "月销" + item.getGoodsSaleNum());
    }
}
