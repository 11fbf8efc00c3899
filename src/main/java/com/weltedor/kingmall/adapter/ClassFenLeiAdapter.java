/*
 * Renders home-page category tiles, each with a name and a round icon.
 */
package com.weltedor.kingmall.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.weltedor.kingmall.R;
import com.weltedor.kingmall.bean.IndexCatsList;
import com.weltedor.kingmall.utils.GlideUtils;

public class ClassFenLeiAdapter extends BaseQuickAdapter<IndexCatsList.CatsBean, BaseViewHolder> {
    public ClassFenLeiAdapter() {
        super(R.layout.item_home_class);
    }

    @Override
    protected void convert(BaseViewHolder holder, IndexCatsList.CatsBean catsBean) {

        holder.setText(R.id.tv_class_name, catsBean.getCatName());
        ImageView ivIcon = holder.getView(R.id.iv_class);
        // The last item in the data shows the bundled more icon in place of its own, while its
        // name still comes from the data. In a one-item list, that item shows only this icon.
        if (holder.getLayoutPosition() == getData().size() - 1) {
            GlideUtils.getInstance().loadCircleImage(mContext, R.mipmap.icon_more_cricle, ivIcon);
        } else {
            GlideUtils.getInstance().loadCircleImage(mContext, catsBean.getCatIcon(), ivIcon);
        }

    }
}
