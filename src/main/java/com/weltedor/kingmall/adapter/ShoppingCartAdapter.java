/*
 * Renders the shopping cart as one row per shop, each holding a nested ShoppingCartItemAdapter
 * list of that shop's goods, and keeps the shop checkbox and the goods checkboxes in step. Events
 * from the nested list and from the shop row first update the ShopCarBean in memory. They then go
 * to the OnShopItemClickListener together with the shop's current layout position. Ticking the
 * shop selects or clears all its goods, while changing a single good recomputes whether the shop
 * counts as selected.
 */
package com.weltedor.kingmall.adapter;

import android.app.Activity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.weltedor.kingmall.R;
import com.weltedor.kingmall.bean.ShoppingCartBean;

public class ShoppingCartAdapter extends BaseQuickAdapter<ShoppingCartBean.ShopCarBean, BaseViewHolder> {
    private final Activity activity;
    private OnShopItemClickListener listener;

    public ShoppingCartAdapter(Activity activity) {
        super(R.layout.item_shopping_cart);
        this.activity = activity;
    }

    @Override
    protected void convert(BaseViewHolder helper, ShoppingCartBean.ShopCarBean item) {
        // The checkbox is set from the model on every bind, since a recycled row may still show
        // another shop's state.
        CheckBox iv_select = helper.getView(R.id.iv_select);
        iv_select.setChecked(item.isSelect());

        helper.setText(R.id.tv_shop_name, "" + item.getShopName());
        RecyclerView rv_goods = helper.getView(R.id.rv_goods);
        // A new layout manager and nested adapter are created on each bind, so the nested list
        // always shows this shop's goods.
        rv_goods.setLayoutManager(new LinearLayoutManager(mContext));
        final ShoppingCartItemAdapter adapter = new ShoppingCartItemAdapter(activity);
        rv_goods.setAdapter(adapter);
        adapter.setNewData(item.getGoods());
        adapter.setOnGoodsItemClickListener(new ShoppingCartItemAdapter.OnGoodsItemClickListener() {
            @Override
            public void itemClick(View view, int childPosition, ShoppingCartBean.ShopCarBean.GoodsBean goods) {
                if (listener != null) {
                    listener.itemGoodClick(view, childPosition, goods);
                }
            }

            @Override
            public void itemSelect(View view, int childPosition, ShoppingCartBean.ShopCarBean.GoodsBean goods) {
                // Writes the reported goods back at its index before the shop flag is recomputed
                // from the list.
                item.getGoods().set(childPosition, goods);
                // If a good was ticked, or the shop was not ticked, the shop becomes selected only
                // when every good is; e.g. with 2 of 3 goods ticked, ticking the third checks the
                // shop. Otherwise a good was cleared while the shop was ticked, so the shop flag
                // flips to unselected.
                if (goods.isSelect() || !item.isSelect()) {
                    boolean allSelected = true;
                    for (int i = 0; i < item.getGoods().size(); i++) {
                        if (!item.getGoods().get(i).isSelect()) {
                            allSelected = false;
                            break;
                        }
                    }
                    item.setSelect(allSelected);
                    iv_select.setChecked(item.isSelect());
                } else {
                    item.setSelect(!item.isSelect());
                    iv_select.setChecked(item.isSelect());
                }
                if (listener != null) {
                    // getLayoutPosition is read when the event fires, so the reported position is
                    // the row's current one rather than its position at bind time.
                    listener.itemGoodSelect(view, helper.getLayoutPosition(), childPosition, item, goods);
                }
            }

            @Override
            public void itemAmount(View view, int childPosition, ShoppingCartBean.ShopCarBean.GoodsBean goods, int amount, int step) {
                item.getGoods().set(childPosition, goods);
                if (listener != null) {
                    listener.itemGoodAmount(view, helper.getLayoutPosition(), childPosition, item, goods, amount, step);
                }
            }
        });

        helper.getView(R.id.tv_shop_name).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.itemClick(v, helper.getLayoutPosition(), item);
                }
            }
        });

        iv_select.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A CheckBox toggles itself before its click listener runs, so isChecked already
                // holds the new state, which is then pushed down to every good.
                boolean select = iv_select.isChecked();
                item.setSelect(select);
                for (int i = 0; i < item.getGoods().size(); i++) {
                    ShoppingCartBean.ShopCarBean.GoodsBean goodsBean = item.getGoods().get(i);
                    goodsBean.setSelect(select);
                    adapter.setNewData(item.getGoods());
                }
                if (listener != null) {
                    listener.itemSelect(iv_select, helper.getLayoutPosition(), item);
                }
            }
        });
    }

    /**
     * Callbacks fire after the adapter has updated the shop and goods beans; parentPosition is the
     * shop row's layout position and childPosition is the good's index within that shop.
     */
    public interface OnShopItemClickListener {
        void itemGoodClick(View view, int childPosition, ShoppingCartBean.ShopCarBean.GoodsBean goods);

        void itemGoodSelect(View view, int parentPosition, int childPosition, ShoppingCartBean.ShopCarBean bean, ShoppingCartBean.ShopCarBean.GoodsBean goods);

        void itemGoodAmount(View view, int parentPosition, int childPosition, ShoppingCartBean.ShopCarBean bean, ShoppingCartBean.ShopCarBean.GoodsBean goods, int amount,int step);

        void itemClick(View view, int parentPosition, ShoppingCartBean.ShopCarBean shopCar);

        void itemSelect(View view, int parentPosition, ShoppingCartBean.ShopCarBean shopCar);
    }

    public void setOnShopItemClickListener(OnShopItemClickListener listener) {
        this.listener = listener;
    }
}
