/*
 * Binds one review picture in the nested grid, sizing its cell as a square before loading the
 * image with rounded corners.
 */
package com.weltedor.kingmall.adapter;

import android.view.ViewGroup;
import android.widget.ImageView;

import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.weltedor.kingmall.R;
import com.weltedor.kingmall.app.MyApplication;
import com.weltedor.kingmall.bean.GoodCommentsBean;
import com.weltedor.kingmall.utils.GlideUtils;

public class CommentsListImageAdapter  extends BaseQuickAdapter<GoodCommentsBean.DataBean.ImgsBean, BaseViewHolder> {
    public CommentsListImageAdapter(){
        super(R.layout.item_comment_list_image);
    }
    @Override
    protected void convert(BaseViewHolder holder, GoodCommentsBean.DataBean.ImgsBean item) {
        ImageView ivImage = holder.getView(R.id.iv_image);
        ViewGroup.LayoutParams params = ivImage.getLayoutParams();
        // Each cell is a third of the screen width after 40dp of margins. At 1080px and density 3,
        // (1080 - 120) / 3 gives 320px. Width and height are set equal so the cell stays square.
        int width = (int) ((double) (ScreenUtils.getScreenWidth() - SizeUtils.dp2px(40)) / 3.0);
        params.height = params.width = width;
        ivImage.setLayoutParams(params);
        GlideUtils.getInstance().loadCornerImage(MyApplication.mContext, item.getImg(), 7, ivImage);
    }
}
