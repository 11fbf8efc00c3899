/*
 * Binds goods rows into a layout the caller chooses: title, price, monthly sales and a picture
 * with 4dp rounded corners. A tap on the add button hands that row's bean to the listener; no
 * position is passed.
 */
package com.weltedor.kingmall.adapter;

import android.view.View;
import android.widget.ImageView;

import com.blankj.utilcode.util.SizeUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.weltedor.kingmall.R;
import com.weltedor.kingmall.bean.GoodsListBean;
import com.weltedor.kingmall.utils.GlideUtils;

/**
 * Goods with an add-to-cart button.
 */
public class GoodsListAdapter extends BaseQuickAdapter<GoodsListBean.DataBean, BaseViewHolder> {

    public interface AddGoodsListener {
        void onAddClick(GoodsListBean.DataBean bean);
    }

    private AddGoodsListener listener;

    /**
     * convert looks up tv_title, tv_price, tv_sales, iv_icon and iv_add, so the layout given here
     * must contain all of them.
     */
    public GoodsListAdapter(int layoutResId) {
        super(layoutResId);
    }

    public void setAddGoodsListener(AddGoodsListener listener) {
        this.listener = listener;
    }

    @Override
    protected void convert(BaseViewHolder helper, final GoodsListBean.DataBean item) {
        helper.setText(R.id.tv_title, item.getGoodsName())
                .setText(R.id.tv_price, "￥" + item.getGoodsPrice())
                .setText(R.id.tv_sales, "月销:" + item.getGoodsSaleNum());
        ImageView image = helper.getView(R.id.iv_icon);
        GlideUtils.getInstance().loadCornerImage(mContext, item.getGoodsMainImg(), SizeUtils.dp2px(4), image);
        // A new click listener is attached on each bind so a recycled view reports its current
        // item; with no listener set, the tap does nothing.
        helper.getView(R.id.iv_add).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onAddClick(item);
                }
            }
        });
    }
}
