/*
 * Binds category shortcuts. Each item shows its name and a circular icon, which GlideUtils loads
 * from the item's icon address except at two fixed positions.
 */
package com.weltedor.kingmall.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.weltedor.kingmall.R;
import com.weltedor.kingmall.bean.IndexCatsList;
import com.weltedor.kingmall.utils.GlideUtils;

public class HomeFenLeiAdapter extends BaseQuickAdapter<IndexCatsList.CatsBean, BaseViewHolder> {
    public HomeFenLeiAdapter() {
        super(R.layout.item_home_class);
    }

    @Override
    protected void convert(BaseViewHolder helper, IndexCatsList.CatsBean item) {
        helper.setText(R.id.tv_class_name, item.getCatName());
        ImageView imageView = helper.getView(R.id.iv_class);
        // Layout positions 0 and 9 ignore the item's icon and show bundled drawables, while every
        // other position uses getCatIcon. Because layout position is used, adding a header to this
        // adapter would shift which items get the bundled images.
        if (helper.getLayoutPosition() == 0) {
            GlideUtils.getInstance().loadCircleImage(mContext, R.mipmap.kanjiagou, imageView);
        } else if (helper.getLayoutPosition() == 9) {
            GlideUtils.getInstance().loadCircleImage(mContext, R.mipmap.home_list_ic_ticket_nor, imageView);
        } else {
            GlideUtils.getInstance().loadCircleImage(mContext, item.getCatIcon(), imageView);
        }
    }
}
