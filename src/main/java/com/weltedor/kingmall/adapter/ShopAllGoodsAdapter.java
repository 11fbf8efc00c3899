/*
 * Backs a list view of one shop's goods. Each row shows image, name, price and monthly sales, plus
 * either an add button with a cart-count badge or an AmountView stepper; the isClassGoods flag,
 * fixed at construction, picks which. The caller fills rows with setData or empties them with
 * clearData, registers listeners and refreshes the view itself, and getView binds each row from
 * the stored list. Add-button taps and stepper changes go to the AddGoodsListener with the bean
 * and a count. In class-goods mode a tap on the whole row goes to the OnItemClickListener.
 */
package com.weltedor.kingmall.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.SizeUtils;
import com.weltedor.kingmall.R;
import com.weltedor.kingmall.bean.GoodsListBean;
import com.weltedor.kingmall.utils.GlideUtils;
import com.weltedor.kingmall.view.AmountView;

import java.util.ArrayList;
import java.util.List;

public class ShopAllGoodsAdapter extends BaseAdapter {
    private final Context mContext;
    private final LayoutInflater inflater;
    private List<GoodsListBean.DataBean> dataList;
    /**
     * Chosen once at construction: true shows the stepper and enables row clicks, false shows the
     * add button and the count badge.
     */
    private boolean isClassGoods;

    public ShopAllGoodsAdapter(Context mContext) {
        super();
        this.mContext = mContext;
        inflater = LayoutInflater.from(mContext);
        dataList = new ArrayList<>();
    }

    public ShopAllGoodsAdapter(Context mContext, boolean isClassGoods) {
        this(mContext);
        this.isClassGoods = isClassGoods;
    }

    @Override
    public int getCount() {
        return dataList.size();
    }

    @Override
    public GoodsListBean.DataBean getItem(int position) {
        // Positions past the end, including any position on an empty list, yield null rather than
        // throwing.
        if (dataList.size() == 0 || dataList.size() <= position) {
            return null;
        }
        return dataList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        HolderView holderView = null;
        // Rows are recycled: a row is inflated and its HolderView stored as the tag only once, and
        // later binds reuse that tag.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_goodslist_liner_add, parent, false);
            holderView = new HolderView(convertView);
            convertView.setTag(holderView);
        } else {
            holderView = (HolderView) convertView.getTag();
        }

        // Visibility is reset on every bind because a recycled row keeps whatever state its last
        // bind left.
        if (isClassGoods) {
            holderView.v_add_to_car.setVisibility(View.GONE);
            holderView.tv_goods_count.setVisibility(View.GONE);
            holderView.amount_view.setVisibility(View.VISIBLE);
        } else {
            holderView.v_add_to_car.setVisibility(View.VISIBLE);
            holderView.tv_goods_count.setVisibility(View.VISIBLE);
            holderView.amount_view.setVisibility(View.GONE);
        }

        // Guards against a position beyond the list; such a row keeps its old contents, though the
        // mode visibility above still applies.
        if (position < dataList.size()) {
            GoodsListBean.DataBean bean = dataList.get(position);
            GlideUtils.getInstance().loadCornerImage(mContext, bean.getGoodsMainImg(), SizeUtils.dp2px(2), holderView.iv_icon);
            holderView.tv_name.setText(bean.getGoodsName());
            holderView.tv_price.setText(String.format("¥%s", bean.getGoodsPrice()));
            // The sales count is appended to a fixed prefix, e.g. 30 gives "月销30", just as a price
            // of 12.5 gives "¥12.5" above.
            holderView.tv_yue_xiao.setText(String.format("月销%s", bean.getGoodsSaleNum()));
            // The badge appears only outside class-goods mode and only for a positive cart count,
            // e.g. 3 shows "3" while 0 hides it.
            if (bean.shopCarGoodsNum > 0 && !isClassGoods) {
                holderView.tv_goods_count.setText(String.valueOf(bean.shopCarGoodsNum));
                holderView.tv_goods_count.setVisibility(View.VISIBLE);
            } else {
                holderView.tv_goods_count.setVisibility(View.GONE);
            }

            // Listeners are replaced on every bind so a recycled row reports the bean of its
            // current position; the add button always reports an amount of 1.
            holderView.v_add_to_car.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // mListener is read at click time, so a listener set after binding still
                    // receives clicks.
                    if (mListener != null) {
                        mListener.onAddClick(bean, 1);
                    }
                }
            });

            // The stepper starts from the bean's cart count and reports the new total amount, not
            // the step, to the same add listener.
            holderView.amount_view.setGoodsAmount(bean.shopCarGoodsNum);
            holderView.amount_view.setOnAmountChangeListener(new AmountView.OnAmountChangeListener() {
                @Override
                public void onAmountChange(View view, int amount, int step) {
                    if (mListener == null) {
                        return;
                    }
                    mListener.onAddClick(bean, amount);
                }
            });

            if (isClassGoods) {
                holderView.ll_parent.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (itemListener != null) {
                            itemListener.onItemClick(bean);
                        }
                    }
                });
            }
        }
        return convertView;
    }

    private final static class HolderView {
        LinearLayout ll_parent;
        ImageView iv_icon;
        TextView tv_goods_count;
        TextView tv_name;
        TextView tv_price;
        TextView tv_yue_xiao;
        View v_add_to_car;
        AmountView amount_view;

        HolderView(View view) {
            ll_parent = view.findViewById(R.id.ll_parent);
            iv_icon = view.findViewById(R.id.iv_icon);
            tv_goods_count = view.findViewById(R.id.tv_goods_count);
            tv_name = view.findViewById(R.id.tv_name);
            tv_price = view.findViewById(R.id.tv_price);
            tv_yue_xiao = view.findViewById(R.id.tv_yue_xiao);
            v_add_to_car = view.findViewById(R.id.v_add_to_car);
            amount_view = view.findViewById(R.id.amount_view);
        }
    }

    /**
     * Empties the current list in place; setData keeps the caller's list rather than a copy, so
     * this empties that list as well.
     */
    public void clearData() {
        if (dataList != null) {
            dataList.clear();
        }
    }

    /**
     * A null or empty list is ignored and the previous rows stay, so clearData is the way to show
     * nothing; no refresh is triggered here.
     */
    public void setData(List<GoodsListBean.DataBean> dataList) {
        if (dataList == null || dataList.size() == 0) {
            return;
        }
        this.dataList = dataList;
    }


    private AddGoodsListener mListener;
    private OnItemClickListener itemListener;

    public void setOnItemClickListener(OnItemClickListener itemListener) {
        this.itemListener = itemListener;
    }

    public void setAddGoodsListener(AddGoodsListener mListener) {
        this.mListener = mListener;
    }

    public interface AddGoodsListener {

        void onAddClick(GoodsListBean.DataBean bean, int amountNum);
    }

    public interface OnItemClickListener {
        void onItemClick(GoodsListBean.DataBean dataBean);
    }
}
