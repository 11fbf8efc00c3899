/*
 * Binds each goods entry of an order message into the item_item_message_notifaction layout: the
 * goods name as text, and the goods image loaded by GlideUtils with 2dp rounded corners.
 */
package com.weltedor.kingmall.adapter;

import android.widget.ImageView;

import com.blankj.utilcode.util.SizeUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.weltedor.kingmall.R;
import com.weltedor.kingmall.bean.MessageBean;
import com.weltedor.kingmall.utils.GlideUtils;

public class MessageNotiItemAdapter extends BaseQuickAdapter<MessageBean.DataBean.OrderGoodsBean, BaseViewHolder> {

    public MessageNotiItemAdapter() {
        super(R.layout.item_item_message_notifaction);
    }

    @Override
    protected void convert(BaseViewHolder helper, MessageBean.DataBean.OrderGoodsBean item) {
        helper.setText(R.id.tv_content, item.getGoodsName());
        ImageView imageView = helper.getView(R.id.iv_icon);
        // mContext is the context field kept by BaseQuickAdapter, and dp2px turns the radius into
        // pixels for the screen's density.
        GlideUtils.getInstance().loadCornerImage(mContext, item.getGoodsImg(), SizeUtils.dp2px(2), imageView);
    }
}
