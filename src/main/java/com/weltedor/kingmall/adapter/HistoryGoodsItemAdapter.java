/*
 * Binds the goods seen on one day: price, a picture with 4dp rounded corners and a check box that
 * shows only in manage mode. A tap on the box stores the new checked state in the bean and then
 * reports it through itemSelect; a tap anywhere else on the row reports through itemClick. Both
 * callbacks get the row position read at tap time.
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
import com.weltedor.kingmall.bean.HistoryGoodsBean;
import com.weltedor.kingmall.utils.GlideUtils;

import java.util.List;

/**
 * The goods seen on one day; in manage mode each has a check box.
 */
public class HistoryGoodsItemAdapter extends BaseQuickAdapter<HistoryGoodsBean.DataBean.DateFootsBean, BaseViewHolder> {

    public interface OnGoodsItemClickListener {
        void itemClick(View view, int position, HistoryGoodsBean.DataBean.DateFootsBean data);

        void itemSelect(View view, int position, HistoryGoodsBean.DataBean.DateFootsBean data);
    }

    /**
     * Final, so the mode is fixed per adapter; showing or hiding the boxes needs a new adapter.
     */
    private final boolean manage;
    private OnGoodsItemClickListener listener;

    public HistoryGoodsItemAdapter(Activity activity, List<HistoryGoodsBean.DataBean.DateFootsBean> data, boolean manage) {
        // The given list becomes the adapter's data; the rows bound are the entries of this list.
        super(R.layout.item_history_goods_item, data);
        this.manage = manage;
    }

    public void setOnGoodsItemClickListener(OnGoodsItemClickListener listener) {
        this.listener = listener;
    }

    @Override
    protected void convert(final BaseViewHolder helper, final HistoryGoodsBean.DataBean.DateFootsBean item) {
        // Only the price is set as text; this row shows no title.
        helper.setText(R.id.tv_price, "￥" + item.getGoodsPrice());
        ImageView image = helper.getView(R.id.iv_icon);
        GlideUtils.getInstance().loadCornerImage(mContext, item.getGoodsMainImg(), SizeUtils.dp2px(4), image);
        final CheckBox select = helper.getView(R.id.iv_select);
        select.setVisibility(manage ? View.VISIBLE : View.GONE);
        // Set from the bean on every bind because recycled views would otherwise keep another
        // row's check state.
        select.setChecked(item.isSelect());
        select.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The bean changes before the listener runs, so itemSelect already sees the new
                // flag.
                item.setSelect(select.isChecked());
                if (listener != null) {
                    listener.itemSelect(v, helper.getLayoutPosition(), item);
                }
            }
        });
        // The whole row reports itemClick; the check box has its own listener, so a tap on it goes
        // to itemSelect.
        helper.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.itemClick(v, helper.getLayoutPosition(), item);
                }
            }
        });
    }
}
