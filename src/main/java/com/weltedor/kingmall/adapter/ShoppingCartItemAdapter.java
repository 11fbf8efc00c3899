/*
 * Binds the goods of one shop in the cart: name, spec, unit price, a picture with 4dp rounded
 * corners, a check box and an AmountView counter. Three kinds of tap go to one listener, each with
 * the row position read at tap time. A check-box tap writes the new state into the bean and then
 * calls itemSelect. A tap on the row calls itemClick. A counter change calls itemAmount.
 */
package com.weltedor.kingmall.adapter;

import android.app.Activity;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;

import com.blankj.utilcode.util.SizeUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.weltedor.kingmall.R;
import com.weltedor.kingmall.bean.ShoppingCartBean;
import com.weltedor.kingmall.utils.GlideUtils;
import com.weltedor.kingmall.view.AmountView;

/**
 * The goods of one shop in the cart: check box, picture, name, spec, price and count.
 */
public class ShoppingCartItemAdapter extends BaseQuickAdapter<ShoppingCartBean.ShopCarBean.GoodsBean, BaseViewHolder> {

    public interface OnGoodsItemClickListener {
        void itemClick(View view, int childPosition, ShoppingCartBean.ShopCarBean.GoodsBean goods);

        void itemSelect(View view, int childPosition, ShoppingCartBean.ShopCarBean.GoodsBean goods);

        /**
         * count and step come from AmountView unchanged; the listener must decide what to do with
         * them.
         */
        void itemAmount(View view, int childPosition, ShoppingCartBean.ShopCarBean.GoodsBean goods, int amount, int step);
    }

    private OnGoodsItemClickListener listener;

    public ShoppingCartItemAdapter(Activity activity) {
        super(R.layout.item_shopping_cart_goods);
    }

    public void setOnGoodsItemClickListener(OnGoodsItemClickListener listener) {
        this.listener = listener;
    }

    @Override
    protected void convert(final BaseViewHolder helper, final ShoppingCartBean.ShopCarBean.GoodsBean item) {
        helper.setText(R.id.tv_name, item.getGoodsName())
                .setText(R.id.tv_spec, item.getGoodsSpec())
                .setText(R.id.tv_price, "￥" + item.getGoodsPerFee());
        ImageView image = helper.getView(R.id.iv_icon);
        GlideUtils.getInstance().loadCornerImage(mContext, item.getGoodsMainImg(), SizeUtils.dp2px(4), image);
        final CheckBox select = helper.getView(R.id.iv_select);
        // Restored from the bean on each bind so a recycled view does not show another row's check
        // state.
        select.setChecked(item.isSelect());
        select.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Written before the listener runs, so itemSelect already sees the new flag.
                item.setSelect(select.isChecked());
                if (listener != null) {
                    listener.itemSelect(v, helper.getLayoutPosition(), item);
                }
            }
        });
        helper.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.itemClick(v, helper.getLayoutPosition(), item);
                }
            }
        });
        AmountView amount = helper.getView(R.id.amount_view);
        // The counter starts at the bean's goods number on each bind.
        amount.setGoodsAmount(item.getGoodsNum());
        amount.setOnAmountChangeListener(new AmountView.OnAmountChangeListener() {
            @Override
            public void onAmountChange(View view, int count, int step) {
                if (listener != null) {
                    // The bean's goods number is not changed here; only the listener sees the new
                    // count.
                    listener.itemAmount(view, helper.getLayoutPosition(), item, count, step);
                }
            }
        });
    }
}
