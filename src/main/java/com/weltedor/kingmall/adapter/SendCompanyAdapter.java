/*
 * Lists delivery companies by name and shows an indicator view on the one whose id equals the
 * selected id. It also records that row's position while binding.
 */
package com.weltedor.kingmall.adapter;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.weltedor.kingmall.R;
import com.weltedor.kingmall.bean.SendCompanyBean;

public class SendCompanyAdapter extends BaseQuickAdapter<SendCompanyBean.SendCosBean, BaseViewHolder> {

    /**
     * -1 means no company is selected.
     */
    private int catId = -1;
    private int position = -1;

    public SendCompanyAdapter() {
        super(R.layout.item_shop_type);
    }

    @Override
    protected void convert(BaseViewHolder helper, SendCompanyBean.SendCosBean item) {
        helper.setText(R.id.tv_item, item.getCompanyName());
        View view = helper.getView(R.id.iv_item);
        if (item.getId() == catId) {
            view.setVisibility(View.VISIBLE);
            // The position is recorded only while a matching row is bound, so it stays -1 until
            // then. It is not cleared when the selection changes, so read it after the list has
            // rebound.
            position = helper.getLayoutPosition();
        } else {
            view.setVisibility(View.GONE);
        }
    }

    public void setSelectCatId(int catId) {
        this.catId = catId;
        // A full rebind moves the indicator to the row carrying the new id.
        notifyDataSetChanged();
    }

    public int getSelectCatId() {
        return catId;
    }

    public int getSelectPosition() {
        return position;
    }
}
