/*
 * Binds goods that can be bargained for into item_haggle_goods: title, price and a picture with
 * 4dp rounded corners. A tap on the tv_haggle view reports the view, the row position and the bean
 * to the listener, if one is set. The adapter keeps no selection state of its own.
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
 * Goods that can be bargained for, each with a bargain button.
 */
public class HaggleGoodsAdapter extends BaseQuickAdapter<GoodsListBean.DataBean, BaseViewHolder> {

    public interface OnItemHaggleClickListener {
        void haggle(View view, int position, GoodsListBean.DataBean bean);
    }

    private OnItemHaggleClickListener listener;

    public HaggleGoodsAdapter() {
        super(R.layout.item_haggle_goods);
    }

    public void setOnItemHaggleClickListener(OnItemHaggleClickListener listener) {
        this.listener = listener;
    }

    @Override
    protected void convert(final BaseViewHolder helper, final GoodsListBean.DataBean item) {
        helper.setText(R.id.tv_title, item.getGoodsName())
                .setText(R.id.tv_price, "￥" + item.getGoodsPrice());
        ImageView image = helper.getView(R.id.iv_icon);
        GlideUtils.getInstance().loadCornerImage(mContext, item.getGoodsMainImg(), SizeUtils.dp2px(4), image);
        helper.getView(R.id.tv_haggle).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    // getLayoutPosition is read at tap time, so it gives the row's position now,
                    // even if rows moved after binding.
                    listener.haggle(v, helper.getLayoutPosition(), item);
                }
            }
        });
    }
}
