/*
 * Binds each business-circle section: a title taken from ConstansUtils.Cricle_Type by the
 * section's type, a more button, and a nested list of its shops with its own CircleAdpater. Clicks
 * on more and on a shop go to a single listener set through setItemClickListener. Each call passes
 * the section and, for a shop click, the shop itself.
 */
package com.weltedor.kingmall.adapter;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.weltedor.kingmall.R;
import com.weltedor.kingmall.bean.CircleIndexShopBean;
import com.weltedor.kingmall.utils.ConstansUtils;

/**
 * The business-circle sections: a title with "more" and the section's shops.
 */
public class CricleIndexShopAdapter extends BaseQuickAdapter<CircleIndexShopBean.DataBean, BaseViewHolder> {

    /**
     * Callback for this adapter's clicks; positions are layout positions read at click time, and
     * with no listener set, clicks are ignored.
     */
    public interface CircleIndexShopClickListener {
        void moreClick(View view, int position, CircleIndexShopBean.DataBean data);

        void itemChildClick(View view, int parentPosition, int position, CircleIndexShopBean.DataBean data, CircleIndexShopBean.DataBean.ShopsBean shops);
    }

    private CircleIndexShopClickListener listener;

    public CricleIndexShopAdapter() {
        super(R.layout.item_cricle_index_shop);
    }

    public void setItemClickListener(CircleIndexShopClickListener listener) {
        this.listener = listener;
    }

    @Override
    protected void convert(final BaseViewHolder helper, final CircleIndexShopBean.DataBean item) {
        int type = item.getCircleType();
        // Types start at 1: type 1 shows Cricle_Type[0], while 0, a negative value, or one beyond
        // the array's length shows an empty title.
        helper.setText(R.id.tv_title, type > 0 && type <= ConstansUtils.Cricle_Type.length ? ConstansUtils.Cricle_Type[type - 1] : "");
        helper.getView(R.id.tv_more).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    // getLayoutPosition is read when clicked, not when bound, so the position
                    // stays current after rows move.
                    listener.moreClick(v, helper.getLayoutPosition(), item);
                }
            }
        });
        // Each bind gives the nested list a new layout manager and adapter, so a recycled row
        // never keeps another section's shops.
        RecyclerView rv = helper.getView(R.id.rv);
        rv.setLayoutManager(new LinearLayoutManager(mContext));
        CircleAdpater shops = new CircleAdpater();
        shops.setNewData(item.getShops());
        shops.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                if (listener != null) {
                    // The nested position picks the shop from the same section's list that was
                    // handed to the nested adapter.
                    listener.itemChildClick(view, helper.getLayoutPosition(), position, item, item.getShops().get(position));
                }
            }
        });
        rv.setAdapter(shops);
    }
}
