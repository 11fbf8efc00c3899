/*
 * Shows a user's submissions together with any reply. Type 0 binds the fields of one kind of
 * record, and any other type binds another kind that also names a related item. In both cases a
 * status of 0 means there is no reply yet, so the reply time is left blank and a fixed placeholder
 * replaces the reply text.
 */
package com.weltedor.kingmall.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.weltedor.kingmall.R;
import com.weltedor.kingmall.bean.LiuYanReplyBean;
import com.weltedor.kingmall.utils.CommonUtil;

public class LiuYanReplyAdapter extends BaseQuickAdapter<LiuYanReplyBean.DataBean, BaseViewHolder> {
    /**
     * Fixed at construction: 0 picks the first branch in convert, and every other value picks the
     * second.
     */
    private final int type;

    public LiuYanReplyAdapter(int type) {
        super(R.layout.item_liuyan_reply);
        this.type = type;
    }

    @Override
    protected void convert(BaseViewHolder helper, LiuYanReplyBean.DataBean item) {
        if (type == 0) {
            // setGone with false hides the item-name view, so this branch never needs to set its
            // text.
            helper.setText(R.id.tv_time1, CommonUtil.getStr(item.getCreateTime()))
                    .setText(R.id.tv_type, "留言")
                    .setText(R.id.tv_time2, item.getFeedStatus() == 0 ? "" : CommonUtil.getStr(item.getReplyTime()))
                    .setText(R.id.tv_content1, CommonUtil.getStr(item.getContent()))
                    .setGone(R.id.tv_shop_name, false)
                    .setText(R.id.tv_content2, item.getFeedStatus() == 0 ? "暂无回复" : CommonUtil.getStr(item.getReply()));
        } else {
            // Here setGone with true shows the item-name view, filled from getItemName, and the
            // status comes from getRepStatus rather than getFeedStatus.
            helper.setText(R.id.tv_time1, CommonUtil.getStr(item.getCreateTime()))
                    .setText(R.id.tv_type, "投诉")
                    .setText(R.id.tv_time2, item.getRepStatus() == 0 ? "" : CommonUtil.getStr(item.getReplyTime()))
                    .setText(R.id.tv_content1, CommonUtil.getStr(item.getRepContent()))
                    .setText(R.id.tv_shop_name, CommonUtil.getStr(item.getItemName()))
                    .setGone(R.id.tv_shop_name, true)
                    .setText(R.id.tv_content2, item.getRepStatus() == 0 ? "暂无回复" : CommonUtil.getStr(item.getReply()));
        }
    }
}
