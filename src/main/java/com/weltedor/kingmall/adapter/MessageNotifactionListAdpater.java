/*
 * Binds message-notification rows. Each row shows the message title and then, depending on the
 * message mode, either a nested list of the order's goods or plain content text. For mode 1 every
 * bind builds a fresh inner adapter, and tapping any goods entry opens the order detail screen
 * with the order id parsed from the message tag.
 */
package com.weltedor.kingmall.adapter;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.weltedor.kingmall.R;
import com.weltedor.kingmall.activity.order.OrderDetailActivity;
import com.weltedor.kingmall.bean.MessageBean;
import com.weltedor.kingmall.utils.CommonUtil;

public class MessageNotifactionListAdpater extends BaseQuickAdapter<MessageBean.DataBean, BaseViewHolder> {
    public MessageNotifactionListAdpater() {
        super(R.layout.item_message_notifaction);
    }

    @Override
    protected void convert(BaseViewHolder helper, final MessageBean.DataBean item) {
        helper.setText(R.id.tv_title, item.getMsgTitle());
        final RecyclerView recyclerView = helper.getView(R.id.recyclerView);
        final TextView textView = helper.getView(R.id.tv_content);
        // Both views are toggled in each branch because row views are recycled: a row first bound
        // as mode 1 and then reused for another mode must hide its goods list again.
        if (item.getMsgMode() == 1) {
            recyclerView.setVisibility(View.VISIBLE);
            textView.setVisibility(View.GONE);
            recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
            MessageNotiItemAdapter messageNotiItemAdapter = new MessageNotiItemAdapter();
            recyclerView.setAdapter(messageNotiItemAdapter);
            messageNotiItemAdapter.setNewData(item.getOrderGoods());
            messageNotiItemAdapter.setOnItemClickListener(new OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    // The tag is parsed as an integer on each tap, so a tag that is not a decimal
                    // integer makes parseInt throw at click time.
                    CommonUtil.startIntent(mContext, OrderDetailActivity.class, Integer.parseInt(item.getTag()));
                }
            });
        } else {
            helper.setText(R.id.tv_content, item.getMsgContent());
            recyclerView.setVisibility(View.GONE);
            textView.setVisibility(View.VISIBLE);
        }

    }
}
