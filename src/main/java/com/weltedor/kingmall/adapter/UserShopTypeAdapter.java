/*
 * Shows shop categories, each with its name and a marker icon that is visible only on the row
 * whose id equals the selected category id. setSelectCatId stores the id and redraws every row,
 * and the selected row's layout position is recorded while that row is bound, so getSelectPosition
 * reflects it only after binding.
 */
package com.weltedor.kingmall.adapter;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.weltedor.kingmall.R;
import com.weltedor.kingmall.bean.UserShopTypeBean;

public class UserShopTypeAdapter extends BaseQuickAdapter<UserShopTypeBean.ShopCatsBean, BaseViewHolder> {
    public UserShopTypeAdapter() {
        super(R.layout.item_shop_type);
    }

    /**
     * -1 until setSelectCatId is called; convert compares each row's id against it.
     */
    private int catId = -1;
    private int position = -1;

    @Override
    protected void convert(BaseViewHolder helper, UserShopTypeBean.ShopCatsBean item) {
        helper.setText(R.id.tv_item, item.getCatName());
        View view = helper.getView(R.id.iv_item);
        if (item.getId() == catId) {
            view.setVisibility(View.VISIBLE);
            // Set as a side effect of binding, so it is updated only when the matching row is
            // drawn.
            position = helper.getLayoutPosition();
        } else {
            view.setVisibility(View.GONE);
        }
    }

    public void setSelectCatId(int catId) {
        this.catId = catId;
        notifyDataSetChanged();
    }

    public int getSelectCatId() {
        return catId;
    }

    public int getSelectPosition() {
        return position;
    }
}
