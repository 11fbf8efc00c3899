/*
 * Binds each favourite goods row: the title, the price with a yuan sign, a picture with 4dp
 * rounded corners and a check box. The check box shows only while manage mode is on, and
 * setManager rebinds every row so a mode change shows at once. A tap on the box writes the new
 * checked state into the row's bean first and then reports it to the listener, so the bean's
 * select flag keeps the selection when rows are rebound or recycled.
 */
package com.weltedor.kingmall.adapter;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;

import com.blankj.utilcode.util.SizeUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.weltedor.kingmall.R;
import com.weltedor.kingmall.bean.UserCollectGoodsBean;
import com.weltedor.kingmall.utils.GlideUtils;

/**
 * Favourite goods; in manage mode each row has a check box.
 */
public class FavoriteAdapter extends BaseQuickAdapter<UserCollectGoodsBean.DataBean, BaseViewHolder> {

    public interface OnShopItemClickListener {
        void itemSelect(View v, int position, UserCollectGoodsBean.DataBean bean);
    }

    /**
     * Read in convert for every row; change it only through setManager, which triggers the rebind.
     */
    private boolean manage;
    private OnShopItemClickListener listener;

    public FavoriteAdapter() {
        super(R.layout.item_favorite);
    }

    public void setManager(boolean manage) {
        this.manage = manage;
        notifyDataSetChanged();
    }

    public void setOnShopItemClickListener(OnShopItemClickListener listener) {
        this.listener = listener;
    }

    @Override
    protected void convert(final BaseViewHolder helper, final UserCollectGoodsBean.DataBean item) {
        helper.setText(R.id.tv_title, item.getGoodsName())
                .setText(R.id.tv_price, "￥" + item.getGoodsPrice());
        ImageView image = helper.getView(R.id.iv_icon);
        GlideUtils.getInstance().loadCornerImage(mContext, item.getGoodsMainImg(), SizeUtils.dp2px(4), image);
        final CheckBox select = helper.getView(R.id.iv_select);
        select.setVisibility(manage ? View.VISIBLE : View.GONE);
        // Holders are recycled, so the box must be set from the bean on each bind, or it would
        // show the state of whatever row used the view before.
        select.setChecked(item.isSelect());
        select.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The bean is updated before the listener runs, so the listener already sees the
                // new select flag.
                item.setSelect(select.isChecked());
                if (listener != null) {
                    // The position is read when the tap happens, not when the row was bound, so it
                    // stays right after rows move.
                    listener.itemSelect(v, helper.getLayoutPosition(), item);
                }
            }
        });
    }
}
