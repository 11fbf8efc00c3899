/*
 * Shows browsing history grouped by date. Each outer row holds a date label, an optional group
 * checkbox and a three-column inner grid filled by a HistoryGoodsItemAdapter built from that
 * date's goods. The manage flag, changed through setManager, decides whether checkboxes appear on
 * both levels, and every rebind recreates the inner adapter with the current flag. Selection lives
 * on the beans themselves: the two selection handlers in convert keep the group flag consistent
 * with its children's flags, then report the change to the single registered
 * OnShopItemClickListener.
 */
package com.weltedor.kingmall.adapter;

import android.app.Activity;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.weltedor.kingmall.R;
import com.weltedor.kingmall.bean.HistoryGoodsBean;

public class HistoryListAdapter extends BaseQuickAdapter<HistoryGoodsBean.DataBean, BaseViewHolder> {

    private final Activity activity;
    /**
     * Read on every bind; change it through setManager so that all rows are redrawn.
     */
    private boolean manage = false;

    public HistoryListAdapter(Activity activity) {
        super(R.layout.item_history_goods);
        this.activity = activity;
    }

    @Override
    protected void convert(final BaseViewHolder helper, final HistoryGoodsBean.DataBean item) {
        helper.setText(R.id.tv_date, "" + item.getFootDate());
        final CheckBox iv_select = helper.getView(R.id.iv_select);
        if (manage) {
            iv_select.setVisibility(View.VISIBLE);
        } else {
            iv_select.setVisibility(View.GONE);
        }
        iv_select.setChecked(item.isSelect());
        RecyclerView recyclerView = helper.getView(R.id.rv);
        // A new layout manager and inner adapter are made on each bind, so a recycled row never
        // keeps the goods of the date it showed before.
        recyclerView.setLayoutManager(new GridLayoutManager(mContext, 3));
        final HistoryGoodsItemAdapter adapter = new HistoryGoodsItemAdapter(activity, item.getDateFoots(), manage);
        recyclerView.setAdapter(adapter);
        adapter.setOnGoodsItemClickListener(new HistoryGoodsItemAdapter.OnGoodsItemClickListener() {
            @Override
            public void itemClick(View view, int position, HistoryGoodsBean.DataBean.DateFootsBean data) {
                if (listener != null)
                    listener.itemGoodClick(view, position, data);
            }

            @Override
            public void itemSelect(View view, int position, HistoryGoodsBean.DataBean.DateFootsBean data) {
                // Writes the changed child back into the group's list so that the group check
                // below sees its new state.
                item.getDateFoots().set(position, data);
                // Unchecking one child of a fully selected group clears the group flag at once,
                // with no scan, because the group can no longer be complete.
                if (!data.isSelect() && item.isSelect()) {
                    item.setSelect(!item.isSelect());
                    iv_select.setChecked(item.isSelect());
                } else {
                    // Otherwise the group counts as selected only if all children are: two of
                    // three checked gives false, and an empty list gives true.
                    boolean select = true;
                    for (int i = 0; i < item.getDateFoots().size(); i++) {
                        if (!item.getDateFoots().get(i).isSelect()) {
                            select = false;
                            break;
                        }
                    }
                    item.setSelect(select);
                   iv_select.setChecked(item.isSelect());
                }
                // The layout position is read at click time, so it matches the row's current place
                // in the list rather than its place at bind time.
                if (listener != null)
                    listener.itemGoodSelect(view, helper.getLayoutPosition(), position, item, data);
            }
        });
        iv_select.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The checkbox has already toggled when onClick runs, so its state is the new
                // selection to apply to the group and every child.
                boolean select = iv_select.isChecked();
                item.setSelect(select);
                for (int i = 0; i < item.getDateFoots().size(); i++) {
                    item.getDateFoots().get(i).setSelect(select);
                    // Hands the updated list back to the inner adapter so that the child
                    // checkboxes redraw.
                    adapter.setNewData(item.getDateFoots());
                }
                if (listener != null)
                    listener.itemSelect(iv_select, helper.getLayoutPosition(), item);
            }
        });

    }

    /**
     * Null until setOnShopItemClickListener is called; every callback checks it before use.
     */
    private OnShopItemClickListener listener;

    public void setOnShopItemClickListener(OnShopItemClickListener listener) {
        this.listener = listener;
    }

    public interface OnShopItemClickListener {
        void itemClick(View view, int groupPosition, HistoryGoodsBean.DataBean data);

        void itemSelect(View view, int groupPosition, HistoryGoodsBean.DataBean data);

        void itemGoodClick(View view, int position, HistoryGoodsBean.DataBean.DateFootsBean data);

        void itemGoodSelect(View view, int groupPosition, int position, HistoryGoodsBean.DataBean groupData, HistoryGoodsBean.DataBean.DateFootsBean data);
    }

    public void setManager(boolean manage) {
        this.manage = manage;
        // Rebinds all rows so that checkbox visibility and each newly built inner adapter pick up
        // the new flag.
        notifyDataSetChanged();
    }
}
