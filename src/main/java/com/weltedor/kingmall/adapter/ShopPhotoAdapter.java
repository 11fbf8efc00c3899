/*
 * Shows shop photos in a grid of square, rounded-corner thumbnails sized so four fit across
 * MyApplication.width.
 */
package com.weltedor.kingmall.adapter;

import android.content.Context;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.blankj.utilcode.util.SizeUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.weltedor.kingmall.R;
import com.weltedor.kingmall.app.MyApplication;
import com.weltedor.kingmall.bean.ShopPhotoBean;
import com.weltedor.kingmall.utils.GlideUtils;

public class ShopPhotoAdapter extends BaseQuickAdapter<ShopPhotoBean.DataBean, BaseViewHolder> {
    public ShopPhotoAdapter(Context mContext) {
        super(R.layout.item_rv_shop_photo);
        // Stores the context in the inherited mContext, which convert passes to the image loader.
        this.mContext = mContext;
    }

    @Override
    protected void convert(BaseViewHolder helper, ShopPhotoBean.DataBean item) {
        ImageView imageView = helper.getView(R.id.iv_item);
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) imageView.getLayoutParams();
        // Side length is MyApplication.width minus 40dp, split four ways; e.g. width 1080 with
        // 40dp at 120px gives 240px per side, used for both width and height.
        int mWidth = (MyApplication.width - SizeUtils.dp2px(40)) / 4;
        layoutParams.width = layoutParams.height = mWidth;
        imageView.setLayoutParams(layoutParams);

        GlideUtils.getInstance().loadCornerImage(mContext, item.getImg(), SizeUtils.dp2px(2), imageView);
    }
}
