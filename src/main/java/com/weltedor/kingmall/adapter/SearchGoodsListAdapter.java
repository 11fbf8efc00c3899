/*
 * Shows search results either as a two-column grid or as a one-column list and can switch between
 * them at runtime. switchType swaps the row layout id the base adapter inflates, changes the span
 * count of the GridLayoutManager passed in, and forces a full rebind. convert binds the same
 * image, name, price and monthly-sales ids in both modes, so both layouts need those ids.
 */
package com.weltedor.kingmall.adapter;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;

import com.blankj.utilcode.util.SizeUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.weltedor.kingmall.R;
import com.weltedor.kingmall.bean.GoodsListBean;
import com.weltedor.kingmall.utils.GlideUtils;

public class SearchGoodsListAdapter extends BaseQuickAdapter<GoodsListBean.DataBean, BaseViewHolder> {
    /**
     * Type codes: 0 means grid and 1 means list; the type field holds the current code, and
     * switchType returns it.
     */
    private int item_grid = 0;
    private int item_liner = 1;
    private RecyclerView recyclerview;
    private GridLayoutManager manager;


    /**
     * The field starts at 1, so the three-argument constructor, which inflates the list layout and
     * leaves type alone, begins in list mode. The one-argument constructor sets grid.
     */
    private int type = 1;
    private Context ctx;

    public SearchGoodsListAdapter(Context ctx) {
        super(R.layout.item_goodslist_grid);
        this.ctx = ctx;
        this.type = item_grid;
    }

    public SearchGoodsListAdapter(Context ctx, RecyclerView recyclerview, GridLayoutManager manager) {
        super(R.layout.item_goodslist_liner);
        this.manager = manager;
        this.recyclerview = recyclerview;
        this.ctx = ctx;
    }

    @Override
    protected void convert(BaseViewHolder helper, GoodsListBean.DataBean item) {
        // Holders are kept out of the recycled pool, so rows created after a switch are inflated
        // from the current layout id instead of reusing views built from the other layout.
        helper.setIsRecyclable(false);
        ImageView imageview = helper.getView(R.id.iv_icon);
        GlideUtils.getInstance().loadCornerImage(mContext, item.getGoodsMainImg(), SizeUtils.dp2px(2), imageview);
        helper.setText(R.id.tv_name, item.getGoodsName());
        helper.setText(R.id.tv_price, "¥" + item.getGoodsPrice());
        helper.setText(R.id.tv_yue_xiao, "月销" + item.getGoodsSaleNum());
    }

    public int switchType() {
        if (type == item_grid) {
            type = item_liner;
            // mLayoutResId is the base adapter's layout id for newly created holders, so only rows
            // inflated after this point use the list layout.
            mLayoutResId = R.layout.item_goodslist_liner;
            if (null != manager)
                manager.setSpanCount(1);

        } else {
            type = item_grid;
            if (null != manager)
                manager.setSpanCount(2);
            mLayoutResId = R.layout.item_goodslist_grid;
        }
        // With the one-argument constructor there is no manager or RecyclerView, so only the
        // layout id and the type change.
        if (null != recyclerview)
            this.recyclerview.setLayoutManager(manager);
        notifyDataSetChanged();
        // Starting from grid, one call sets span 1, picks the list layout and returns 1; the next
        // call restores span 2 and the grid layout and returns 0.
        return type;
    }
}
